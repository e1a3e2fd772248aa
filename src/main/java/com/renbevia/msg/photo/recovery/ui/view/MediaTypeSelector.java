/*
 * A row of seven text tabs for choosing a media type, inflated from layout_media_selector and
 * exposed through a binding. The constructor checks that every tab exists, throwing with the name
 * of the first missing one, then attaches a click listener to each tab. dispatchSelection turns a
 * type code into a call to the registered SelectCallback, through AppUtils.onMediaSelectedDefault,
 * with the title resource for that type. Nothing is reported while no callback is set.
 */
package com.renbevia.msg.photo.recovery.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.databinding.LayoutMediaSelectorBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioClickListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageClickListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.VoiceClickListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.VideoClickListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AllClickListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DocumentClickListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StickerClickListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.LogUtil;

public final class MediaTypeSelector extends FrameLayout {
   @NonNull
   public final LayoutMediaSelectorBinding binding;
   /**
    * Set by callers and read at each dispatch, so replacing it takes effect on the next selection.
    */
   @Nullable
   public SelectCallback selectCallback;
   /**
    * The value 0 matches no case in dispatchSelection, so dispatching it reports nothing.
    */
   public static final int DEFAULT_TYPE = 0;

   public MediaTypeSelector(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
      View view = FrameLayout.inflate(context, R.layout.layout_media_selector, this);
      // Inflating with this view as root returns this view, so layout and both root arguments of
      // the binding are this selector.
      FrameLayout layout = (FrameLayout) view;

      // id of the first required child view that is missing from the layout
      int missingId = R.id.tv_all;
      TextView tvAll = (TextView) view.findViewById(R.id.tv_all);
      if (tvAll != null) {
         missingId = R.id.tv_audio;
         TextView tvAudio = (TextView) view.findViewById(R.id.tv_audio);
         if (tvAudio != null) {
            missingId = R.id.tv_document;
            TextView tvDocument = (TextView) view.findViewById(R.id.tv_document);
            if (tvDocument != null) {
               missingId = R.id.tv_image;
               TextView tvImage = (TextView) view.findViewById(R.id.tv_image);
               if (tvImage != null) {
                  missingId = R.id.tv_sticker;
                  TextView tvSticker = (TextView) view.findViewById(R.id.tv_sticker);
                  if (tvSticker != null) {
                     missingId = R.id.tv_video;
                     TextView tvVideo = (TextView) view.findViewById(R.id.tv_video);
                     if (tvVideo != null) {
                        missingId = R.id.tv_voice_msg;
                        TextView tvVoiceMsg = (TextView) view.findViewById(R.id.tv_voice_msg);
                        if (tvVoiceMsg != null) {
                           this.binding = new LayoutMediaSelectorBinding(layout, layout, tvAll, tvAudio,
                                   tvDocument, tvImage, tvSticker, tvVideo, tvVoiceMsg);
                           // Each listener is given this selector. The listeners are attached only
                           // after all seven tabs have been found and the binding has been built.
                           tvAll.setOnClickListener(new AllClickListener(this));
                           tvVoiceMsg.setOnClickListener(new VoiceClickListener(this));
                           tvImage.setOnClickListener(new ImageClickListener(this));
                           tvVideo.setOnClickListener(new VideoClickListener(this));
                           tvAudio.setOnClickListener(new AudioClickListener(this));
                           tvDocument.setOnClickListener(new DocumentClickListener(this));
                           tvSticker.setOnClickListener(new StickerClickListener(this));
                           return;
                        }
                     }
                  }
               }
            }
         }
      }
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Type codes are distinct powers of two: 1 images, 2 videos, 4 voice messages, 8 audio, 16
    * documents, 32 stickers and 4096 all. Code 64 is also accepted and reported as 32. Any other
    * code falls through the switch and reports nothing.
    */
   public final void dispatchSelection(int type, boolean isSelected) {
      switch (type) {
         // The All tab always reports true for isSelected, whatever the caller passed.
         case 4096: {
            SelectCallback selectCallback = this.selectCallback;
            if (selectCallback != null) {
               // The trailing arguments false, 8 and null are the same in every case, so only the
               // type, the title and the selection state differ between branches.
               AppUtils.onMediaSelectedDefault(selectCallback, 4096, LogUtil.getString(this, R.string.str_all, "getString(...)"), true, false, 8, null);
            }
            break;
         }
         case 1: {
            SelectCallback selectCallback = this.selectCallback;
            if (selectCallback != null) {
               AppUtils.onMediaSelectedDefault(selectCallback, 1, LogUtil.getString(this, R.string.str_images, "getString(...)"), isSelected, false, 8, null);
            }
            break;
         }
         case 2: {
            SelectCallback selectCallback = this.selectCallback;
            if (selectCallback != null) {
               AppUtils.onMediaSelectedDefault(selectCallback, 2, LogUtil.getString(this, R.string.str_videos, "getString(...)"), isSelected, false, 8, null);
            }
            break;
         }
         case 4: {
            SelectCallback selectCallback = this.selectCallback;
            if (selectCallback != null) {
               AppUtils.onMediaSelectedDefault(selectCallback, 4, LogUtil.getString(this, R.string.str_voice_messages, "getString(...)"), isSelected, false, 8, null);
            }
            break;
         }
         case 8: {
            SelectCallback selectCallback = this.selectCallback;
            if (selectCallback != null) {
               AppUtils.onMediaSelectedDefault(selectCallback, 8, LogUtil.getString(this, R.string.str_audio, "getString(...)"), isSelected, false, 8, null);
            }
            break;
         }
         case 16: {
            SelectCallback selectCallback = this.selectCallback;
            if (selectCallback != null) {
               AppUtils.onMediaSelectedDefault(selectCallback, 16, LogUtil.getString(this, R.string.str_documents, "getString(...)"), isSelected, false, 8, null);
            }
            break;
         }
         case 32:
         // Codes 32 and 64 share this branch, and both report type 32 with the stickers title, so
         // 64 is never passed on from here.
         case 64: {
            SelectCallback selectCallback = this.selectCallback;
            if (selectCallback != null) {
               AppUtils.onMediaSelectedDefault(selectCallback, 32, LogUtil.getString(this, R.string.str_stickers, "getString(...)"), isSelected, false, 8, null);
            }
         }
      }
   }

   /**
    * Selects a type as a tap on it would, under the name HomeActivity uses.
    */
   public final void scrollTo(int type, boolean isSelected) {
      dispatchSelection(type, isSelected);
   }

   @Nullable
   public final SelectCallback getSelectCallback() {
      return this.selectCallback;
   }

   public final void setSelectCallback(@Nullable SelectCallback value) {
      this.selectCallback = value;
   }

   /**
    * Receives the type code, the resolved title and the selection state for each dispatched
    * selection; dispatchSelection reaches it only through AppUtils.onMediaSelectedDefault.
    */
   public interface SelectCallback {
      void onMediaSelected(int type, @NonNull String title, boolean isSelected, boolean isRealSelect);
   }
}
