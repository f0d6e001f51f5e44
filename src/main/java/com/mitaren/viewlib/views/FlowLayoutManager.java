/*
 * A RecyclerView layout manager that wraps items left to right into lines. onMeasure does all the
 * placement: it creates and measures every item, stores each view in cachedViews and its rectangle
 * in layoutPoints, and sets the measured height. onLayoutChildren then places the stored views at
 * the stored rectangles. Vertical scrolling shifts the children within the content-height bounds,
 * and with one visible line, items past the first line are dropped.
 */
package com.mitaren.viewlib.views;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final String TAG = getClass().getName();
    /**
     * The current vertical scroll position, kept between 0 and mContentHeight - totalHeight.
     */
    private int mOffset;
    /**
     * The visible height inside the padding. totalWidth below is the width inside the padding.
     */
    private int totalHeight;
    private int totalWidth;
    /**
     * The distance from the top padding down to the lowest item bottom.
     */
    private int mContentHeight;
    private SparseArray<View> cachedViews = new SparseArray<>();
    private SparseArray<Rect> layoutPoints = new SparseArray<>();
    /**
     * When true, scrollVerticallyBy reports the full dy as consumed, even when clamped or when
     * there is nothing to scroll.
     */
    private boolean mIsFullyLayout;
    /**
     * The only value checked is 1, which stops layout at the first item that does not fit.
     */
    private int lines;
    private int horizontalSpace;
    private int verticalSpace;
    /**
     * The 1-based line counter that is stamped into each RectBean.
     */
    int lineNo = 1;

    private List<RectBean> rectBeans = new ArrayList<>();

    /**
     * Pairs a rectangle with its line. lineRight is filled only by reSet.
     */
    private class RectBean {
        public int lineNo;
        public Rect rect;
        public float lineRight;

        public RectBean(int lineNo, Rect rect) {
            this.lineNo = lineNo;
            this.rect = rect;
        }
    }

    public FlowLayoutManager(boolean isFullyLayout, int visibleLines, int horizontalSpace, int verticalSpace) {
        this.mIsFullyLayout = isFullyLayout;
        this.lines = visibleLines;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams
                (RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Views from the old adapter are dropped, and the next measure pass rebuilds everything.
        removeAllViews();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler,
                          RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        //div: starting
        removeAndRecycleAllViews(recycler);//先将当前视图分离缓存，再删除视图
        recycler.clear();//清除二级缓存
        cachedViews.clear();
        layoutPoints.clear();
        mContentHeight = 0;
        // Children are placed again from the top, so the scroll starts over too.
        mOffset = 0;
        totalWidth = widthSize - getPaddingRight() - getPaddingLeft();
        int offsetLeft = getPaddingLeft();
        int offsetTop = getPaddingTop();
        rectBeans.clear();
        lineNo = 1;

        //div: add subviews
        final int count = getItemCount();
        // top of the current line; offsetTop holds the lowest bottom reached so far
        int lineTop = offsetTop;
        // Every item is created and added, including off-screen ones, so the work grows with the
        // item count.
        for (int i = 0; i < count; i++) {
            final View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            cachedViews.put(i, child);
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            //div：排列子视图一行放不下，则换行
            if (childWidth > widthSize - getPaddingRight() - offsetLeft) {
                if (lines == 1) {
                    // the item that does not fit is not shown
                    removeAndRecycleView(child, recycler);
                    cachedViews.remove(i);
                    break;
                }
                offsetLeft = getPaddingLeft();
                // The next line starts verticalSpace below the lowest bottom so far. With bottom
                // 40 and verticalSpace 10, the new line's top is 50.
                lineTop = offsetTop + verticalSpace;
                lineNo++;
            }
            Rect rect = new Rect(offsetLeft, lineTop,
                    childWidth + offsetLeft, childHeight + lineTop);
            layoutPoints.put(i, rect);
            rectBeans.add(new RectBean(lineNo, rect));
            // The horizontal gap is added after each item, and it counts in the next item's fit
            // test.
            offsetLeft += childWidth + horizontalSpace;
            // offsetTop keeps the lowest bottom on the line, so the next line starts below its
            // tallest item.
            if (childHeight + lineTop >= offsetTop) {
                offsetTop = childHeight + lineTop;
            }
        }
        int needHeight = 0;
        mContentHeight = (offsetTop - getPaddingTop());
        needHeight = mContentHeight + getPaddingTop() + getPaddingBottom();
        int heightSizeAndState = 0;
        // EXACTLY takes the given height. AT_MOST clamps the need, so a need of 500 with a limit
        // of 400 gives 400 and leaves 100 to scroll. Otherwise the full need is used.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            heightSizeAndState = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            heightSizeAndState = needHeight > heightSize ? heightSize : needHeight;
        } else {
            heightSizeAndState = needHeight;
        }
        // The scroll range is mContentHeight minus this visible height.
        totalHeight = heightSizeAndState - getPaddingTop() - getPaddingBottom();
        setMeasuredDimension(widthSize, heightSizeAndState);
    }

    private void reSet(int heightMode) {
        // Only heightMode 1 changes anything. For every pair of entries on the same line, entry k
        // is moved right by half of totalWidth, and lineRight keeps the largest right edge seen.
        if (heightMode == 1) {
            for (int i = 0; i < rectBeans.size(); i++) {
                for (int k = rectBeans.size() - 1; k >= 0; k--) {// 从最后一个开始
                    if (rectBeans.get(i).lineNo == rectBeans.get(k).lineNo) {
                        if (rectBeans.get(k).lineRight < rectBeans.get(k).rect.right) {
                            rectBeans.get(k).lineRight = rectBeans.get(k).rect.right;
                        }

                        float space = (float) (totalWidth
                                - 0) / (float) (2);
                        rectBeans.get(k).rect.left = rectBeans.get(k).rect.left + (int) space;
                        rectBeans.get(k).rect.right = rectBeans.get(k).rect.right + (int) space;
                    }
                }
            }
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        try {
            // Indices run from 0 upward. The keys are contiguous because onMeasure stores 0..n-1
            // in order and stops at the first dropped item. Any exception is printed, and the
            // remaining children are not laid out.
            for (int i = 0; i < layoutPoints.size(); i++) {
                View child = cachedViews.get(i);
                Rect frame = layoutPoints.get(i);
                layoutDecorated(child, frame.left, frame.top, frame.right, frame.bottom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean canScrollHorizontally() {
        // Reports horizontal scrolling as possible, but scrollHorizontallyBy moves nothing and
        // returns dx as consumed.
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int travel = dx;
        return travel;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When the content fits, nothing moves. The method returns 0 unless in fully-layout mode,
        // where dy is reported as consumed.
        if ((mContentHeight - totalHeight) <= 0) {
            return !mIsFullyLayout ? 0 : dy;
        }
        int offsetY;
        int travel = dy;
        // Clamps to the range. With content 500, visible 400, offset 80 and dy 50, 130 exceeds
        // 100, so the offset becomes 100 and travel becomes 20.
        if (mOffset + dy < 0) {
            offsetY = 0;
            travel = 0 - mOffset;
        } else if (mOffset + dy > mContentHeight - totalHeight) {
            offsetY = mContentHeight - totalHeight;
            travel = offsetY - mOffset;
        } else {
            offsetY = mOffset + dy;
        }
        // Children move opposite to the scroll direction.
        offsetChildrenVertical(-travel);
        mOffset = offsetY;
        if (!mIsFullyLayout) {
            return travel;
        }
        // Reports the full dy even when clamped, so RecyclerView sees no unconsumed distance to
        // pass on.
        return dy;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }
}
