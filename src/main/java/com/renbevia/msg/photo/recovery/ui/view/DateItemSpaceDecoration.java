/*
 * Sets RecyclerView item offsets: items whose adapter view type is 100 get zero top and bottom
 * offsets, and every other item keeps the offsets RecyclerView passes in.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DateItemSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        int position= parent.getChildAdapterPosition(view);
        // The adapter null check comes first so that the view type lookups never run while no
        // adapter is set.
        if(parent.getAdapter()!=null&&parent.getAdapter().getItemViewType(position)== 100){
            if(position==0&&parent.getAdapter().getItemViewType(position)==100){
                outRect.top = 0;
            }else {
                outRect.top = 0;
            }
            outRect.bottom = 0;
        }
    }
}
