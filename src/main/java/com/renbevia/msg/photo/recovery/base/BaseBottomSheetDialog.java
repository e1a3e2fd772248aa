/*
 * Bottom-sheet dialog base that builds its content from a subclass view binding in onCreate, sizes
 * the window and then calls initView, so the binding is set before initView runs.
 */
package com.renbevia.msg.photo.recovery.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseBottomSheetDialog<VB extends ViewBinding> extends BottomSheetDialog {
    public VB binding;

    protected BaseBottomSheetDialog(Context context) {
        super(context);
    }

    public abstract VB createBinding();

    public abstract void initView();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = this.createBinding();
        this.setContentView(binding.getRoot());
        Window window = this.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions. The step is
            // skipped when there is no window.
            window.setLayout(-1, -1);
        }

        this.initView();
    }
}
