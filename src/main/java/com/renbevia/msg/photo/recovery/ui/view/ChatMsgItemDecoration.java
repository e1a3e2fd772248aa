package com.renbevia.msg.photo.recovery.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the rows of a conversation: 4dp between rows, 8dp above the first and 16dp below the
 * last, so the newest message clears the bottom edge.
 */
public final class ChatMsgItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        outRect.top = (int) ((position == 0 ? 8 : 4) * density);
        outRect.bottom = last ? (int) (16 * density) : 0;
    }
}
