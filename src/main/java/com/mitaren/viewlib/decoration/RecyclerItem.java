/*
 * A FrameLayout item view that sizes itself to one column of a list and pads itself so that
 * columns and rows are separated by set gaps. Callers chain `init`, `setPosition` and `set间距`,
 * then call `set`. That last call reads all the stored values, sets the layout width and applies
 * the padding. Log output is printed only after `open` has been called.
 */
package com.mitaren.viewlib.decoration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RecyclerItem extends FrameLayout {
    private boolean log = false;
    private void log(String str){
        if (log) Log.i("zzs", str);
    }

    int position;   // item 的 position

    float 列表宽度;
    int 项数;
    int 列数;

    float 横间距;
    float 竖间距;

    @SuppressLint("CustomViewStyleable")
    public RecyclerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 1，开启日志 */
    public void open(){
        log = true;
    }

    /**
     * Stores the list width and the column count that `set` divides with. The item count is only
     * written to the log.
     */
    public RecyclerItem init(float 列表宽度, int 项数, int 列数){
        this.列表宽度 = 列表宽度;
        this.项数 = 项数;
        this.列数 = 列数;

        log("列表宽度 =" + 项数 +"(" + 列数 +")= " + 列表宽度);

        return this;
    }

    /**
     * This must run after `init`, `setPosition` and `set间距`, and only once layout params exist.
     * Otherwise `getLayoutParams` returns null and writing to the width fails.
     */
    public void set() {
        // 1, 设置控件的大小=列表宽度 除以列数
        float 虚宽 = (列表宽度 / 列数);
        // The content width after padding is only logged. The view itself is given the full column
        // width.
        float 实宽 = 虚宽 - (横间距 - 横间距 / 列数);
        log("[" + position + "]" + "   虚宽 == " + 虚宽 + "         实宽 == " + 实宽);
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = (int) 虚宽;
        this.setLayoutParams(layoutParams);

        // 2，设置内间距
        int 左缩进 = 0;
        int 右缩进 = 0;
        // Padding depends on the column. Take 4 columns and a gap of 12: column 0 gets 0 and 9,
        // column 1 gets 3 and 6, column 2 gets 6 and 3, and column 3 gets 9 and 0. Each
        // neighbouring pair adds up to 12, and every column's content loses 9.
        if (position % 列数 == 0){
            // 左
            左缩进 = 0;
            // 右
            右缩进= (int) (横间距 - 横间距 / 列数);
        }else if (position % 列数 == 1){
            // 左
            左缩进= (int) (横间距 / 列数);
            // 右
            右缩进= (int) (横间距 - 2 * 横间距 / 列数);

        }else if (position % 列数 == 列数 - 1){
            // 左
            左缩进 = (int) (横间距 - 横间距 / 列数);
            // 右
            右缩进= 0;
        }else if (position % 列数 == 列数 - 2){
            // 左
            左缩进= (int) (横间距 / 2);
            // 右
            右缩进 = (int) (横间距 / 列数);
        }else{
            // 左
            左缩进= (int) (横间距 / 2);
            // 右
            右缩进 = (int) (横间距 / 2);
        }
        // Every row after the first gets the full vertical gap as top padding. The bottom is
        // always 0, so the gaps between rows stay equal.
        int 竖缩进 = 0;
        if (position / 列数 == 0){
            // 上
            竖缩进 = 0;
        }else{
            // 上
            竖缩进 = (int) (竖间距);
        }
        log("[" + position + "]" + "   左缩进 == " + 左缩进 + "         右缩进 == " + 右缩进);
        this.setPadding(左缩进, 竖缩进, 右缩进, 0);
    }

    // 1，设置位置
    public RecyclerItem setPosition(int position) {
        this.position = position;

        return this;
    }

    // 1，设置间距
    public RecyclerItem set间距(float 横间距, float 竖间距) {
        this.横间距 = 横间距;
        this.竖间距 = 竖间距;
        log("横间距 == " + 横间距 + "           竖间距 == " + 竖间距);

        return this;
    }
}
