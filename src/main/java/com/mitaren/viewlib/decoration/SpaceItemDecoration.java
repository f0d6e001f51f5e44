/*
 * Sets each RecyclerView item's offsets so that gaps of one size separate the items. The grid
 * branch needs both type 1 and a GridLayoutManager; every other case falls to the linear branch.
 * That branch reads orientation only from a LinearLayoutManager and treats any other manager as
 * vertical.
 */
package com.mitaren.viewlib.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of space px between items: type 0 for a linear list (along its orientation), type 1
 * for a grid (between columns and rows). includeEdge also puts the gap around the outside.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;
    private final int type;

    public SpaceItemDecoration(int space, int type) {
        this(space, false, type);
    }

    public SpaceItemDecoration(int space, boolean includeEdge, int type) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.type = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offsets at all.
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (type == 1 && manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            // The column comes from the position alone, which matches the layout only while each
            // item spans a single column.
            int column = position % spanCount;
            // Each column gives up the same share, so all cells keep one width.
            if (includeEdge) {
                // With space 12 and 3 columns, columns 0, 1 and 2 get left and right of 12/4, 8/8
                // and 4/12. Each column loses 16 in total, and neighbouring sides add up to 12.
                outRect.left = space - column * space / spanCount;
                outRect.right = (column + 1) * space / spanCount;
                if (position < spanCount) outRect.top = space;
                outRect.bottom = space;
            } else {
                // With space 12 and 3 columns, the columns get 0/8, 4/4 and 8/0. Neighbouring
                // sides still add up to 12, and the outer edges stay flush.
                outRect.left = column * space / spanCount;
                outRect.right = space - (column + 1) * space / spanCount;
                // Only rows after the first get a top gap, so the first row touches the top.
                if (position >= spanCount) outRect.top = space;
            }
            return;
        }
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        // Each item after the first gets the leading gap. The first gets it only with includeEdge,
        // so no gap is ever doubled.
        int before = position > 0 || includeEdge ? space : 0;
        // Only the last item gets a trailing gap, and only with includeEdge.
        int after = includeEdge && position == state.getItemCount() - 1 ? space : 0;
        if (horizontal) {
            outRect.left = before;
            outRect.right = after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }
}
