/*
 * Adds spacing around items in a RecyclerView that uses a GridLayoutManager. The spacing values
 * come from the constructor and from `set边距`. On every offset request, `getItemOffsets` reads the
 * span count and item count again, works out how many rows there are, and then finds the item's
 * row and column from its adapter position. Outer edges get the margins, and inner edges get half
 * of the spacing on each side, so two neighbours end up a full spacing apart.
 */
package com.mitaren.viewlib.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecoration extends RecyclerView.ItemDecoration {
    /**
     * Both values are refreshed in each `getItemOffsets` call, so changes to the span count or
     * item count take effect on the next layout pass.
     */
    private int 列数;
    private int 行数;

    /**
     * All four margins stay 0 until `set边距` is called.
     */
    private int 左边距;
    private int 右边距;
    private int 上边距;
    private int 下边距;

    private float 横间距;
    private float 竖间距;

    /**
     * @param 水平间距 横向间距
     * @param 垂直间距 纵向间距
     */
    public GridDecoration(int 水平间距, int 垂直间距){
        横间距 = 水平间距;
        竖间距 = 垂直间距;

        Log.i("zzs", "间距  == [" + 水平间距 + ", " + 垂直间距 + "]");
    }

    /*
     * 1，边框修饰
     *
     * */
    private void setGridLayoutSpaceItemDecoration(Rect outRect, View view, RecyclerView parent) {
        int 位置 = parent.getChildAdapterPosition(view);

        // The column is 1-based. For example, with 3 spans, position 7 gives 7 % 3 + 1 = 2, so it
        // is a middle column and gets half the spacing on both sides.
        int 列位置 = (位置) % 列数 + 1;
        if (列位置 == 1){
            outRect.left = 左边距;
        }else {
            // With a spacing of 20, each inner side gets 10, so adjacent items are 20 apart. An
            // odd value loses one pixel when cast to int, since 21 / 2 gives 10.
            outRect.left = (int) (横间距 / 2f);
        }
        if (列位置 == 列数){
            outRect.right = 右边距;
        }else {
            outRect.right = (int) (横间距 / 2f);
        }

        // The row is also 1-based. Position 7 with 3 spans is row 7 / 3 + 1 = 3. With 10 items
        // there are 4 rows, so row 3 is not the last and its bottom gets half the vertical
        // spacing.
        int 行位置 = (位置) / 列数 + 1;
        if (行位置 == 1){
            outRect.top = 上边距;
        }else {
            outRect.top = (int) (竖间距 / 2f);
        }
        if (行位置 == 行数){
            outRect.bottom = 下边距;
        }else {
            outRect.bottom = (int) (竖间距 / 2f);
        }

        Log.i("zzs", "[" + 行位置 + "." + 列位置 +"]  == {["+outRect.left + ", " + outRect.right + "], [" + outRect.top + ", " + outRect.bottom + "]}");

    }

    /*
     * 1，设置 item 周边留白
     *
     * */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast expects a GridLayoutManager; any other layout manager throws a
        // ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        列数 = layoutManager.getSpanCount();
        // This is a ceiling division. For example, 10 items over 3 spans gives 3 full rows plus a
        // partial one, 4 rows in total. That count decides which row gets the bottom margin.
        if (layoutManager.getItemCount() % 列数 == 0)
            行数 = layoutManager.getItemCount() / 列数;
        else
            行数 = layoutManager.getItemCount() / 列数 + 1;


        setGridLayoutSpaceItemDecoration(outRect, view, parent);
    }


    /**
     * @param c     画布
     * @param parent recyclerView
     * @param state 状态
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);


    }


    /**
     * These margins are read the next time offsets are computed, so a call made after layout only
     * shows up once the list lays out again.
     */
    public void set边距(int 左边距, int 右边距, int 上边距, int 下边距){
        this.左边距 = 左边距;
        this.右边距 = 右边距;
        this.上边距 = 上边距;
        this.下边距 = 下边距;

        Log.i("zzs", "边距  == [" + 左边距 + ", " + 右边距 + "]    [" + 上边距 + ", " + 下边距 + "]");

    }
}
