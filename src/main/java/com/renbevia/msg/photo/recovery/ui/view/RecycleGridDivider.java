/*
 * Supplies per-item spacing for a RecyclerView laid out by a GridLayoutManager, and needs that
 * layout manager because getItemOffsets casts to it. getItemOffsets finds each item's grid index,
 * and computeOffsets turns that index into left, top, right and bottom insets from spacing. When
 * ignoreViewType is false, the grid index is the running count held in itemIndex, so the offsets
 * depend on the order in which getItemOffsets is called. The paint is configured, but onDraw adds
 * no drawing of its own.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration {
    public int itemIndex = 0;
    public boolean ignoreViewType = true;
    public Paint mPaint;
    public int color = 0x00000000;
    public int spacing = 1;

    public RecycleGridDivider() {
        this.ignoreViewType = true;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(spacing);
    }

    /**
     * Fills rect as (left, top, right, bottom). The first row gets no top inset and every row gets
     * spacing below. The first column gets no left inset and double spacing on the right, the last
     * column gets the mirror of that, and the other columns get spacing on each side. Example:
     * spacing 1, spanCount 3, childIndex 4 is not in the first row and 4 % 3 = 1, so the middle
     * branch gives (1, 2, 1, 1). With spanCount 1 every index takes the left branch.
     */
    public final void computeOffsets(int childIndex, Rect rect, int spanCount) {
        if (childIndex < spanCount) {
            //offset top
            if (childIndex % spanCount == 0) {
                // left
                rect.set(0, 0, spacing * 2, spacing);
            } else if (childIndex % spanCount == spanCount - 1) {
                //right
                rect.set(spacing * 2, 0, 0, spacing);
            } else {
                //middle
                rect.set(spacing, 0, spacing, spacing);
            }
        } else {
            if (childIndex % spanCount == 0) {
                // left
                rect.set(0, spacing * 2, spacing * 2, spacing);
            } else if (childIndex % spanCount == spanCount - 1) {
                //right
                rect.set(spacing * 2, spacing * 2, 0, spacing);
            } else {
                //middle
                rect.set(spacing, spacing * 2, spacing, spacing);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int childCount = parent.getChildCount();
        int spanCount = layoutManager.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        if (ignoreViewType) {
            computeOffsets(position, outRect, spanCount);
        } else {
            RecyclerView.Adapter adapter = parent.getAdapter();
            int viewType = adapter.getItemViewType(position);
            // The counter restarts here, after any view type 0 item and at position childCount -
            // 1. Each run of non-zero typed items is therefore numbered from 0 as if it began a
            // new grid, while type 0 items leave outRect unchanged.
            if (position == 0) {
                itemIndex = 0;
            }
            // only items with a non-zero view type are counted and offset
            if (viewType != 0) {
                computeOffsets(itemIndex, outRect, spanCount);
                itemIndex++;
            } else {
                itemIndex = 0;
            }
            if (position == childCount - 1) {// last position
                itemIndex = 0;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
    }

}
