/*
 * Binds the media type list of layout_media_selector, which is inflated straight into an existing
 * parent instead of into a new root. inflate adds the layout's children to parent and then binds
 * the parent itself. rootView and selector are therefore the same FrameLayout, and the parent must
 * be a FrameLayout or the cast in bind throws. Each text view of the list is then found under that
 * parent with RequiredViews.find.
 */
package com.renbevia.msg.photo.recovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbevia.msg.photo.recovery.R;

/**
 * Media type list merged into MediaTypeSelector, which is both the root and the selector.
 */
public final class LayoutMediaSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout selector;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvSticker;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoiceMsg;

  public LayoutMediaSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout selector,
      @NonNull TextView tvAll,
      @NonNull TextView tvAudio,
      @NonNull TextView tvDocument,
      @NonNull TextView tvImage,
      @NonNull TextView tvSticker,
      @NonNull TextView tvVideo,
      @NonNull TextView tvVoiceMsg) {
    this.rootView = rootView;
    this.selector = selector;
    this.tvAll = tvAll;
    this.tvAudio = tvAudio;
    this.tvDocument = tvDocument;
    this.tvImage = tvImage;
    this.tvSticker = tvSticker;
    this.tvVideo = tvVideo;
    this.tvVoiceMsg = tvVoiceMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent and no attach flag, inflate attaches the new views to parent; its
    // return value is ignored and bind works on parent directly. Calling this twice on one parent
    // adds the children twice.
    inflater.inflate(R.layout.layout_media_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMediaSelectorBinding bind(@NonNull View rootView) {
    // rootView is passed for both root and selector because this binding has no separate top view
    // of its own; the list's children sit directly under the parent.
    return new LayoutMediaSelectorBinding((FrameLayout) rootView,
        (FrameLayout) rootView,
        RequiredViews.find(rootView, R.id.tv_all),
        RequiredViews.find(rootView, R.id.tv_audio),
        RequiredViews.find(rootView, R.id.tv_document),
        RequiredViews.find(rootView, R.id.tv_image),
        RequiredViews.find(rootView, R.id.tv_sticker),
        RequiredViews.find(rootView, R.id.tv_video),
        RequiredViews.find(rootView, R.id.tv_voice_msg));
  }
}
