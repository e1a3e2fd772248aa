/*
 * A RecyclerView adapter that shows a mixed list of recovered media (images, videos, GIFs,
 * stickers, audio, voice messages, documents) with date header rows between them. The init block
 * maps each numeric item type to a layout and registers the child views that report clicks. Both
 * convert overloads route by mediaType() to one bind method per type, passing a payload code, so
 * one bind method serves both full and partial redraws. The selectMode flag is read by every bind
 * method to swap between normal and selection layouts. Taps on the touch-range overlays flip an
 * item's selected flag, adjust selectedCount and request a checkbox-only redraw, and notifyPayload
 * lets outside code ask for the same kind of partial redraw.
 */
package com.renbevia.msg.photo.recovery.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renbevia.msg.photo.recovery.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatAdapterSource
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.DateEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.DocsEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.GifEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageEntity
import com.bumptech.glide.Glide
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaListItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.StickerEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter
import obnenia.deletedphotos.recover.deleted.message.ui.view.VideoEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.VoiceEntity

class MediaAdapter(data: MutableList<MediaListItem>) :
    BaseMultiItemQuickAdapter<MediaListItem, BaseViewHolder>(data), ChatAdapterSource<ChatItem> {
    /**
     * Read by every bind method, but assigning it redraws nothing; visible rows only switch layout
     * once they are rebound with payload 2 or a full bind.
     */
    var selectMode = false
    /**
     * Within this class it moves by exactly one for each toggle in setOnItemChildClick and is
     * never reset here, so it stays in step with the items' selected flags only if other code
     * clears both together.
     */
    var selectedCount = 0
    @JvmField var totalCount = 0

    init {
        // item types: 1 image, 2 video, 4 voice message, 8 audio, 16 document, 100 date, 32 sticker, 64 gif
        addItemType(1, R.layout.item_media_image)
        addItemType(2, R.layout.item_media_video)
        addItemType(4, R.layout.item_media_voice_msg)
        addItemType(8, R.layout.item_media_audio)
        addItemType(16, R.layout.item_media_doc)
        addItemType(100, R.layout.item_media_date)
        // Stickers reuse the image layout, which is why bindSticker can use the same view ids as
        // bindImage (iv_cover, v_touch_range_img).
        addItemType(32, R.layout.item_media_image)
        addItemType(64, R.layout.item_media_gif)
        // Clicks on these ids, in whichever layout contains them, are routed by the base adapter
        // to setOnItemChildClick below; an id missing from this list never reaches it.
        intArrayOf(
            R.id.iv_cover, R.id.cb_file_state,
            R.id.v_touch_ctrl, R.id.v_touch_more, R.id.iv_more, R.id.v_touch_range,
            R.id.v_touch_range_img, R.id.v_touch_range_video,
            R.id.v_touch_range_docs, R.id.cl_root_docs,
        ).forEach {
            getChildClickViewIds().add(it)
        }
    }

    /**
     * Selection toggling happens only in select mode and only for the four touch-range ids; every
     * other registered id, and every click outside select mode, only passes through to super.
     * Super runs in both cases, so a registered child-click listener is also told about selection
     * taps.
     */
    override fun setOnItemChildClick(view: View, position: Int) {
        if (selectMode) {
            if (view.id == R.id.v_touch_range
                || view.id == R.id.v_touch_range_img
                || view.id == R.id.v_touch_range_video
                || view.id == R.id.v_touch_range_docs
            ) {
                // The touch-range views belong to media layouts, so the row is assumed to hold a
                // MediaBean; if a date row could produce this click, the cast would throw.
                // Example: with selectedCount 3 and this item unselected, the flag becomes true
                // and the count becomes 4.
                val item = data[position] as MediaBean
                item.selected = !item.selected
                if (item.selected) {
                    selectedCount++
                } else {
                    selectedCount--
                }
                // Payload 4 reaches the payload overload of convert, where each bind method only
                // updates its checkbox, so cover and avatar images are not loaded again on every
                // tap.
                notifyItemChanged(position, 4)
            }
        }
        super.setOnItemChildClick(view, position)
    }

    // Payload codes: -1 full bind, 1 playback state only, 2 rebind without images, 4 selection state only
    override fun convert(
        holder: BaseViewHolder,
        item: MediaListItem,
        payloads: List<Any>,
    ) {
        // The base adapter sends binds that carry payloads here. Several payloads queued for the
        // same row can arrive together and are applied in order. Each must be an Int, or the cast
        // throws. Codes other than 1, 2 and 4 are skipped, so they change nothing. Date rows fall
        // to bindDate for any of the three codes.
        payloads.forEach { payload ->
            val code = payload as Int
            if (code == 4
                || code == 1
                || code == 2
            ) {
                when (item.mediaType()) {
                    1 -> bindImage(holder, item, code)
                    2 -> bindVideo(holder, item, code)
                    64 -> bindGif(holder, item, code)
                    16 -> bindDocs(holder, item, code)
                    8 -> bindAudio(holder, item, code)
                    4 -> bindVoiceMsg(holder, item, code)
                    32 -> bindSticker(holder, item, code)
                    else -> bindDate(holder, item)
                }
            }
        }
    }

    /**
     * A bind with no payload uses code -1, the only code that also loads images through Glide and
     * sets the deleted-tag group.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: MediaListItem,
    ) {
        when (item.mediaType()) {
            1 -> bindImage(holder, item, -1)
            2 -> bindVideo(holder, item, -1)
            64 -> bindGif(holder, item, -1)
            16 -> bindDocs(holder, item, -1)
            8 -> bindAudio(holder, item, -1)
            4 -> bindVoiceMsg(holder, item, -1)
            32 -> bindSticker(holder, item, -1)
            else -> bindDate(holder, item)
        }
    }

    /**
     * With a null payload the whole row is rebound through the two-argument convert (code -1);
     * otherwise the payload goes to the payload overload, so callers should pass one of the Int
     * codes 1, 2 or 4.
     */
    override fun notifyPayload(position: Int, payload: Any?) {
        if (payload != null) {
            notifyItemChanged(position, payload)
        } else {
            notifyItemChanged(position)
        }
    }

    /**
     * The element is cast without a check, so this throws ClassCastException if the item at that
     * position is not a ChatItem.
     */
    override fun chatItemAt(position: Int): ChatItem {
        return data[position] as ChatItem
    }

    /**
     * Called for every mediaType not matched above, so any unknown type is treated as a date row
     * and must actually be a DateEntity.
     */
    fun bindDate(
        holder: BaseViewHolder,
        bean: MediaListItem,
    ) {
        // This standalone cast throws for any other class; after it, Kotlin smart-casts bean so
        // that bean.date can be read.
        bean as DateEntity
        holder.setText(R.id.tv_date, TimeFormatter.formatDate(context, bean.date))
    }

    /**
     * Handles codes 4, -1 and 2; code 1 matches no branch, so a playback payload leaves a document
     * row unchanged.
     */
    fun bindDocs(
        holder: BaseViewHolder,
        item: MediaListItem,
        payload: Int,
    ) {
        val bean = item as DocsEntity
        val cbFileState = holder.getView<CheckBox>(R.id.cb_file_state)
        // The checkbox only displays state and does not toggle itself when tapped; the state lives
        // in bean.selected and changes through the v_touch_range_docs overlay instead.
        cbFileState.isClickable = false
        when (payload) {
            4 -> {
                // Outside select mode the box is forced unchecked even if bean.selected is still
                // true.
                cbFileState.isChecked = if (selectMode) bean.selected else false
            }

            -1,
            2,
                -> {
                val raw = bean.info.name
                // Names longer than 26 characters keep the first 13 and last 13 characters around
                // "...", giving 29 characters. Example: "abcdefghijklmnopqrstuvwxyz1234" (30)
                // becomes "abcdefghijklm...rstuvwxyz1234", while a name of exactly 26 characters
                // is shown whole.
                val name = if (raw.length > 26) {
                    raw.subSequence(0, 13).toString() +
                        "..." +
                        raw.subSequence(raw.length - 13, raw.length).toString()
                } else {
                    raw
                }
                holder.setText(R.id.tv_name, name)
                // Both branches explicitly show or hide every view they touch and set the time
                // text, because recycled holders may still carry the other mode's visibility.
                if (selectMode) {
                    holder.setVisible(R.id.v_touch_range_docs, true)
                    holder.setGone(R.id.tv_time_2, true)
                    holder.setVisible(R.id.tv_time_1, true)
                    holder.setText(R.id.tv_time_1, TimeFormatter.formatTime(bean.info.time))
                    holder.setVisible(R.id.cb_file_state, true)
                    cbFileState.isChecked = bean.selected
                } else {
                    holder.setGone(R.id.v_touch_range_docs, true)
                    holder.setGone(R.id.tv_time_1, true)
                    holder.setVisible(R.id.tv_time_2, true)
                    holder.setText(R.id.tv_time_2, TimeFormatter.formatTime(bean.info.time))
                    holder.setGone(R.id.cb_file_state, true)
                    cbFileState.isChecked = false
                }
                // Code 2 stops here, so changing modes does not restart the avatar load or reset
                // the deleted-tag label.
                if (payload == -1) {
                    Glide.with(context).load(bean.info.avatar).placeholder(
                        R.drawable.ic_place_holder_head
                    ).into(holder.getView<ImageView>(R.id.iv_header))
                    // The group is hidden explicitly when the tag is empty, so a recycled holder
                    // cannot keep a label left by a previous item.
                    if (bean.info.deletedTag.isNotEmpty()) {
                        holder.setVisible(R.id.gp_delete_info, true)
                        holder.setText(
                            R.id.tv_deleted_tag, context.getString(
                                R.string.media_deleted_doc,
                                bean.info.deletedTag
                            )
                        )
                    } else {
                        holder.setGone(R.id.gp_delete_info, true)
                    }
                }
            }
        }
    }

    /**
     * Unlike the image-style rows, this handles code 1 as well, so playback changes redraw only
     * the control icon and the seek bar.
     */
    fun bindAudio(
        holder: BaseViewHolder,
        item: MediaListItem,
        payload: Int,
    ) {
        val bean: AudioEntity = item as AudioEntity
        val ivCtrl = holder.getView<ImageView>(R.id.iv_ctrl)
        val seekbarProgress = holder.getView<SeekBar>(R.id.seekbar_progress)
        val cbFileState = holder.getView<CheckBox>(R.id.cb_file_state)
        cbFileState.isClickable = false
        when (payload) {
            4 -> {
                cbFileState.isChecked = if (selectMode) bean.selected else false
            }

            // While playing, the seek bar shows bean.progress; when not playing, it is reset to 0
            // rather than left at its last position.
            1 -> {
                if (bean.playing) {
                    ivCtrl.setImageResource(R.drawable.ic_audio_pause)
                    seekbarProgress.progress = bean.progress
                } else {
                    ivCtrl.setImageResource(R.drawable.ic_audio_play)
                    seekbarProgress.progress = 0
                }
            }

            -1,
            2,
                -> {
                // tv_time_2 is filled before the mode branch; the mode branch below fills it or
                // tv_time_1 again as well.
                holder.setText(R.id.tv_duration, TimeFormatter.formatDuration(bean.info.duration))
                holder.setText(
                    R.id.tv_time_2,
                    TimeFormatter.formatTime(bean.info.time)
                )
                // The playback state is applied again on full and mode rebinds, so a recycled
                // holder cannot show another item's pause icon or progress.
                if (bean.playing) {
                    ivCtrl.setImageResource(R.drawable.ic_audio_pause)
                    seekbarProgress.progress = bean.progress
                } else {
                    ivCtrl.setImageResource(R.drawable.ic_audio_play)
                    seekbarProgress.progress = 0
                }
                if (selectMode) {
                    // This layout's overlay is v_touch_range, one of the ids setOnItemChildClick
                    // treats as a selection toggle.
                    holder.setVisible(R.id.v_touch_range, true)
                    holder.setGone(R.id.tv_time_2, true)
                    holder.setVisible(R.id.tv_time_1, true)
                    holder.setText(R.id.tv_time_1, TimeFormatter.formatTime(bean.info.time))
                    holder.setVisible(R.id.cb_file_state, true)
                    cbFileState.isChecked = bean.selected
                } else {
                    holder.setGone(R.id.v_touch_range, true)
                    holder.setGone(R.id.tv_time_1, true)
                    holder.setVisible(R.id.tv_time_2, true)
                    holder.setText(R.id.tv_time_2, TimeFormatter.formatTime(bean.info.time))
                    holder.setGone(R.id.cb_file_state, true)
                    cbFileState.isChecked = false
                }
                // The avatar and deleted tag are loaded only on a full bind, as in the other bind
                // methods.
                if (payload == -1) {
                    Glide.with(context).load(bean.info.avatar).placeholder(
                        R.drawable.ic_place_holder_head
                    ).into(holder.getView<ImageView>(R.id.iv_header))
                    if (bean.info.deletedTag.isNotEmpty()) {
                        holder.setVisible(R.id.gp_delete_info, true)
                        holder.setText(
                            R.id.tv_deleted_tag, context.getString(
                                R.string.media_deleted_audio,
                                bean.info.deletedTag
                            )
                        )
                    } else {
                        holder.setGone(R.id.gp_delete_info, true)
                    }
                }
            }
        }
    }

    /**
     * Follows the same code handling as bindAudio (4, 1, -1, 2), but uses the voice-message layout
     * and deleted-label string.
     */
    fun bindVoiceMsg(
        holder: BaseViewHolder,
        item: MediaListItem,
        payload: Int,
    ) {
        // Voice messages are cast to VoiceEntity, not AudioEntity. Items of type 4 must be
        // that class.
        val bean: VoiceEntity = item as VoiceEntity
        val ivCtrl = holder.getView<ImageView>(R.id.iv_ctrl)
        val seekbarProgress = holder.getView<SeekBar>(R.id.seekbar_progress)
        val cbFileState = holder.getView<CheckBox>(R.id.cb_file_state)
        cbFileState.isClickable = false
        when (payload) {
            4 -> {
                cbFileState.isChecked = if (selectMode) bean.selected else false
            }

            // A playback-only redraw, driven by the same playing and progress fields as audio
            // rows.
            1 -> {
                if (bean.playing) {
                    ivCtrl.setImageResource(R.drawable.ic_audio_pause)
                    seekbarProgress.progress = bean.progress
                } else {
                    ivCtrl.setImageResource(R.drawable.ic_audio_play)
                    seekbarProgress.progress = 0
                }
            }

            -1,
            2,
                -> {

                holder.setText(R.id.tv_duration, TimeFormatter.formatDuration(bean.info.duration))
                holder.setText(R.id.tv_time_2, TimeFormatter.formatTime(bean.info.time))

                // This is applied again on full and mode rebinds so that recycled holders match
                // this item's playback state.
                if (bean.playing) {
                    ivCtrl.setImageResource(R.drawable.ic_audio_pause)
                    seekbarProgress.progress = bean.progress
                } else {
                    ivCtrl.setImageResource(R.drawable.ic_audio_play)
                    seekbarProgress.progress = 0
                }
                // Selection uses the v_touch_range overlay, so taps on it in select mode go
                // through the same toggle path as audio rows.
                if (selectMode) {
                    holder.setVisible(R.id.v_touch_range, true)
                    holder.setGone(R.id.tv_time_2, true)
                    holder.setVisible(R.id.tv_time_1, true)
                    holder.setText(R.id.tv_time_1, TimeFormatter.formatTime(bean.info.time))
                    holder.setVisible(R.id.cb_file_state, true)
                    cbFileState.isChecked = bean.selected
                } else {
                    holder.setGone(R.id.v_touch_range, true)
                    holder.setGone(R.id.tv_time_1, true)
                    holder.setVisible(R.id.tv_time_2, true)
                    holder.setText(R.id.tv_time_2, TimeFormatter.formatTime(bean.info.time))
                    holder.setGone(R.id.cb_file_state, true)
                    cbFileState.isChecked = false
                }
                // Only code -1 reloads the avatar and rewrites the deleted-tag group.
                if (payload == -1) {
                    Glide.with(context).load(bean.info.avatar).placeholder(
                        R.drawable.ic_place_holder_head
                    ).into(holder.getView<ImageView>(R.id.iv_header))
                    if (bean.info.deletedTag.isNotEmpty()) {
                        holder.setVisible(R.id.gp_delete_info, true)
                        holder.setText(
                            R.id.tv_deleted_tag, context.getString(
                                R.string.media_deleted_voice_msg,
                                bean.info.deletedTag
                            )
                        )
                    } else {
                        holder.setGone(R.id.gp_delete_info, true)
                    }
                }
            }
        }
    }

    /**
     * Has no code-1 branch, so playback payloads have no effect on video rows.
     */
    fun bindVideo(
        holder: BaseViewHolder,
        item: MediaListItem,
        payload: Int,
    ) {
        val bean: VideoEntity = item as VideoEntity
        val cbFileState = holder.getView<CheckBox>(R.id.cb_file_state)
        cbFileState.isClickable = false
        when (payload) {
            4 -> {
                cbFileState.isChecked = if (selectMode) bean.selected else false
            }

            -1,
            2,
                -> {
                if (selectMode) {
                    // v_touch_range_video is one of the overlay ids accepted by
                    // setOnItemChildClick, so it is what makes a video row selectable.
                    holder.setVisible(R.id.v_touch_range_video, true)
                    holder.setGone(R.id.tv_time_2, true)
                    holder.setVisible(R.id.tv_time_1, true)
                    holder.setText(R.id.tv_time_1, TimeFormatter.formatTime(bean.info.time))
                    holder.setVisible(R.id.cb_file_state, true)
                    cbFileState.isChecked = bean.selected
                } else {
                    holder.setGone(R.id.v_touch_range_video, true)
                    holder.setGone(R.id.tv_time_1, true)
                    holder.setVisible(R.id.tv_time_2, true)
                    holder.setText(R.id.tv_time_2, TimeFormatter.formatTime(bean.info.time))
                    holder.setGone(R.id.cb_file_state, true)
                    cbFileState.isChecked = false
                }
                if (payload == -1) {
                    // The cover is loaded from the file's own path with Glide, showing the file
                    // placeholder until the load finishes.
                    Glide.with(context).load(bean.info.path).placeholder(
                        R.drawable.ic_place_holder_file
                    ).into(holder.getView<ImageView>(R.id.iv_cover))
                    Glide.with(context).load(bean.info.avatar).placeholder(
                        R.drawable.ic_place_holder_head
                    ).into(holder.getView<ImageView>(R.id.iv_header))
                    if (bean.info.deletedTag.isNotEmpty()) {
                        holder.setVisible(R.id.gp_delete_info, true)
                        holder.setText(
                            R.id.tv_deleted_tag, context.getString(
                                R.string.media_deleted_video,
                                bean.info.deletedTag
                            )
                        )
                    } else {
                        holder.setGone(R.id.gp_delete_info, true)
                    }
                    // The duration label is written only on a full bind; a code-2 rebind keeps
                    // whatever text the holder already shows.
                    holder.setText(
                        R.id.tv_video_duration, TimeFormatter.formatDuration(bean.info.duration)
                    )
                }
            }
        }
    }

    /**
     * Binds into the shared image layout, so it uses the same ids and the same code handling (4,
     * -1, 2) as bindImage.
     */
    fun bindSticker(
        holder: BaseViewHolder,
        item: MediaListItem,
        payload: Int,
    ) {
        val bean: StickerEntity = item as StickerEntity
        val cbFileState = holder.getView<CheckBox>(R.id.cb_file_state)
        cbFileState.isClickable = false
        when (payload) {
            4 -> {
                cbFileState.isChecked = if (selectMode) bean.selected else false
            }

            -1,
            2,
                -> {
                // The image layout's overlay is v_touch_range_img, which setOnItemChildClick
                // accepts as a selection toggle.
                if (selectMode) {
                    holder.setVisible(R.id.v_touch_range_img, true)
                    holder.setGone(R.id.tv_time_2, true)
                    holder.setVisible(R.id.tv_time_1, true)
                    holder.setText(R.id.tv_time_1, TimeFormatter.formatTime(bean.info.time))
                    holder.setVisible(R.id.cb_file_state, true)
                    cbFileState.isChecked = bean.selected
                } else {
                    holder.setGone(R.id.v_touch_range_img, true)
                    holder.setGone(R.id.tv_time_1, true)
                    holder.setVisible(R.id.tv_time_2, true)
                    holder.setText(R.id.tv_time_2, TimeFormatter.formatTime(bean.info.time))
                    holder.setGone(R.id.cb_file_state, true)
                    cbFileState.isChecked = false
                }
                // The cover and avatar load only on a full bind, so mode switches and selection
                // taps leave the images as they are.
                if (payload == -1) {
                    Glide.with(context).load(bean.info.path).placeholder(
                        R.drawable.ic_place_holder_file
                    ).into(holder.getView<ImageView>(R.id.iv_cover))
                    Glide.with(context).load(bean.info.avatar).placeholder(
                        R.drawable.ic_place_holder_head
                    ).into(holder.getView<ImageView>(R.id.iv_header))
                    if (bean.info.deletedTag.isNotEmpty()) {
                        holder.setVisible(R.id.gp_delete_info, true)
                        holder.setText(
                            R.id.tv_deleted_tag, context.getString(
                                R.string.media_deleted_sticker,
                                bean.info.deletedTag
                            )
                        )
                    } else {
                        holder.setGone(R.id.gp_delete_info, true)
                    }
                }
            }
        }
    }

    /**
     * GIF rows handle codes 4, -1 and 2; a code-1 payload matches no branch.
     */
    fun bindGif(
        holder: BaseViewHolder,
        item: MediaListItem,
        payload: Int,
    ) {
        val bean: GifEntity = item as GifEntity
        val cbFileState = holder.getView<CheckBox>(R.id.cb_file_state)
        cbFileState.isClickable = false
        when (payload) {
            4 -> {
                cbFileState.isChecked = if (selectMode) bean.selected else false
            }

            -1,
            2,
                -> {
                // The GIF layout's selection overlay uses the v_touch_range_video id, so it goes
                // through the same toggle path as video rows.
                if (selectMode) {
                    holder.setVisible(R.id.v_touch_range_video, true)
                    holder.setGone(R.id.tv_time_2, true)
                    holder.setVisible(R.id.tv_time_1, true)
                    holder.setText(R.id.tv_time_1, TimeFormatter.formatTime(bean.info.time))
                    holder.setVisible(R.id.cb_file_state, true)
                    cbFileState.isChecked = bean.selected
                } else {
                    holder.setGone(R.id.v_touch_range_video, true)
                    holder.setGone(R.id.tv_time_1, true)
                    holder.setVisible(R.id.tv_time_2, true)
                    holder.setText(R.id.tv_time_2, TimeFormatter.formatTime(bean.info.time))
                    holder.setGone(R.id.cb_file_state, true)
                    cbFileState.isChecked = false
                }
                // The cover loads from the file path with the generic file placeholder, only on a
                // full bind.
                if (payload == -1) {
                    Glide.with(context).load(bean.info.path).placeholder(
                        R.drawable.ic_place_holder_file
                    ).into(holder.getView<ImageView>(R.id.iv_cover))
                    Glide.with(context).load(bean.info.avatar).placeholder(
                        R.drawable.ic_place_holder_head
                    ).into(holder.getView<ImageView>(R.id.iv_header))
                    // This label uses the media_deleted_sticker string resource, filled with the
                    // item's tag.
                    if (bean.info.deletedTag.isNotEmpty()) {
                        holder.setVisible(R.id.gp_delete_info, true)
                        holder.setText(
                            R.id.tv_deleted_tag, context.getString(
                                R.string.media_deleted_sticker,
                                bean.info.deletedTag
                            )
                        )
                    } else {
                        holder.setGone(R.id.gp_delete_info, true)
                    }
                }
            }
        }
    }

    /**
     * Handles codes 4, -1 and 2 in the same way as the sticker rows that share its layout; code 1
     * has no effect.
     */
    fun bindImage(
        holder: BaseViewHolder,
        item: MediaListItem,
        payload: Int,
    ) {
        val bean: ImageEntity = item as ImageEntity
        val cbFileState = holder.getView<CheckBox>(R.id.cb_file_state)
        cbFileState.isClickable = false
        when (payload) {
            4 -> {
                cbFileState.isChecked = if (selectMode) bean.selected else false
            }

            -1,
            2,
                -> {
                // In select mode the time moves from tv_time_2 to tv_time_1 and the checkbox
                // appears; the other branch reverses every change, so recycled holders end up
                // consistent.
                if (selectMode) {
                    holder.setVisible(R.id.v_touch_range_img, true)
                    holder.setGone(R.id.tv_time_2, true)
                    holder.setVisible(R.id.tv_time_1, true)
                    holder.setText(R.id.tv_time_1, TimeFormatter.formatTime(bean.info.time))
                    holder.setVisible(R.id.cb_file_state, true)
                    cbFileState.isChecked = bean.selected
                } else {
                    holder.setGone(R.id.v_touch_range_img, true)
                    holder.setGone(R.id.tv_time_1, true)
                    holder.setVisible(R.id.tv_time_2, true)
                    holder.setText(R.id.tv_time_2, TimeFormatter.formatTime(bean.info.time))
                    holder.setGone(R.id.cb_file_state, true)
                    cbFileState.isChecked = false
                }
                // Only code -1 loads the cover and avatar and sets the deleted-tag group; code 2
                // leaves them as already shown.
                if (payload == -1) {
                    Glide.with(context).load(bean.info.path).placeholder(
                        R.drawable.ic_place_holder_file
                    ).into(holder.getView<ImageView>(R.id.iv_cover))
                    Glide.with(context).load(bean.info.avatar).placeholder(
                        R.drawable.ic_place_holder_head
                    ).into(holder.getView<ImageView>(R.id.iv_header))
                    if (bean.info.deletedTag.isNotEmpty()) {
                        holder.setVisible(R.id.gp_delete_info, true)
                        holder.setText(
                            R.id.tv_deleted_tag, context.getString(
                                R.string.media_deleted_image,
                                bean.info.deletedTag
                            )
                        )
                    } else {
                        holder.setGone(R.id.gp_delete_info, true)
                    }
                }
            }
        }
    }
}
