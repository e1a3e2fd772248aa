/*
 * Feeds a RecyclerView with a chat history whose rows are date headers or messages of eight kinds:
 * text, image, video, gif, sticker, audio, voice and document, each with its own layout and
 * holder. The caller fills items and sends notify calls. getItemViewType passes each row's type to
 * onCreateViewHolder, and onBindViewHolder routes the row to a bind method for its kind. Each bind
 * method takes an Int payload code, so a partial update touches only the selection, play-state or
 * checkbox views. Selection state lives in selectionMode and selectedMessages, which every binder
 * reads; onMessageClick and selectAll change it and report the count to selectionListener. Click
 * listeners built in the binders all receive this adapter, the row's position and its entity.
 */
package com.renbevia.msg.photo.recovery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.renbevia.msg.photo.recovery.R
import com.renbevia.msg.photo.recovery.databinding.ItemRvChatAudioBinding
import com.renbevia.msg.photo.recovery.databinding.ItemRvChatDateBinding
import com.renbevia.msg.photo.recovery.databinding.ItemRvChatDocsBinding
import com.renbevia.msg.photo.recovery.databinding.ItemRvChatGifBinding
import com.renbevia.msg.photo.recovery.databinding.ItemRvChatImageBinding
import com.renbevia.msg.photo.recovery.databinding.ItemRvChatMsgBinding
import com.renbevia.msg.photo.recovery.databinding.ItemRvChatStickerBinding
import com.renbevia.msg.photo.recovery.databinding.ItemRvChatVideoBinding
import com.renbevia.msg.photo.recovery.databinding.ItemRvChatVoiceMsgBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioBubbleClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioControlClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioMoreClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioRootClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioUnknownClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatAdapterSource
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatRow
import obnenia.deletedphotos.recover.deleted.message.ui.view.DocsBubbleClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DocsRootClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DocsMoreClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DocsUnknownClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.GifBubbleClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.GifPlayClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.GifUnknownClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageBubbleClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageMoreClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageUnknownClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MsgBubbleClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.StickerBubbleClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.StickerMoreClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.StickerUnknownClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter
import obnenia.deletedphotos.recover.deleted.message.ui.view.VideoBubbleClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.VideoPlayClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.VideoUnknownClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.VoiceBubbleClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.VoiceControlClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.VoiceMoreClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.VoiceRootClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.VoiceUnknownClickListener

/**
 * notifyPayload, getItem and getFooterCount are the ChatAdapterSource side of the class. The
 * constructor's context is used for strings, colours, date formatting and Glide loads, while
 * inflation uses the parent view's context.
 */
class RvChatMsgAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ChatAdapterSource<ChatItem> {

    /**
     * Rows in display order, so an index here is an adapter position. Changing or replacing the
     * list sends no notification, so the caller must follow with a notify call, or itemCount and
     * the bound views drift apart. Every non-date row needs an entity: the binders leave a row
     * without one untouched, and selectAll throws on it.
     */
    @JvmField
    var items = ArrayList<ChatRow>()

    /**
     * Selected entities. contains and remove compare them with ChatEntity's equals. Binders read
     * this list to tick each checkbox; onMessageClick and selectAll change it and report its size.
     * Being an ArrayList, it keeps duplicates, so an entity that appears in two rows is added
     * twice by selectAll.
     */
    @JvmField
    var selectedMessages = ArrayList<ChatEntity>()

    /**
     * Called by onMessageClick on every tap, in or out of selection mode, after any selection
     * change.
     */
    @JvmField
    var itemClickListener: ItemClickListener? = null
    /**
     * Receives the new selection count after each change made by onMessageClick or selectAll.
     */
    @JvmField
    var selectionListener: SelectionListener? = null

    /**
     * Every binder reads this to show or hide the checkbox and the touch overlay. Setting it
     * repaints nothing, so visible rows keep their old look until they are rebound, for example by
     * notifyDataSetChanged or a payload of 2.
     */
    @JvmField
    var selectionMode = false

    /**
     * Forwards to notifyItemChanged, which reaches the three-argument onBindViewHolder with this
     * payload in its list. A non-null payload that is not an Int throws ClassCastException there.
     * A null payload makes RecyclerView do a full rebind of the row.
     */
    override fun notifyPayload(position: Int, payload: Any?) {
        notifyItemChanged(position, payload)
    }

    /**
     * Casts the stored row to ChatItem, so a row that is not a ChatItem throws ClassCastException.
     * getRow returns the same row without the cast.
     */
    override fun getItem(position: Int): ChatItem {
        return items[position] as ChatItem
    }

    /**
     * Outside selection mode this only forwards the tap. In selection mode it toggles the entity
     * and reports the new count: with 3 selected, a tap on a fourth reports 4, and a second tap on
     * it reports 3. It does not rebind the row, so the tick changes only at the row's next bind,
     * for example after notifyPayload with 2 or 4.
     */
    fun onMessageClick(chatEntity: ChatEntity, adapterPosition: Int, view: View) {
        if (selectionMode) {
            if (selectedMessages.contains(chatEntity)) {
                // Removes only the first equal entry, so a duplicate left by selectAll stays
                // selected after one tap.
                selectedMessages.remove(chatEntity)
            } else {
                selectedMessages.add(chatEntity)
            }
            selectionListener?.onSelectionChanged(selectedMessages.size)
        }
        // Runs in both modes, so the item listener also sees taps that only changed the selection.
        itemClickListener?.onItemClick(adapterPosition, view, chatEntity)
    }

    /**
     * Caches the text-message views from the binding once, so binders skip view lookups; the
     * binding itself is not kept. deleteInfoGroup is shown only for withdrawn messages.
     */
    class MsgViewHolder(binding: ItemRvChatMsgBinding) : RecyclerView.ViewHolder(binding.root) {
        val selectBox: CheckBox = binding.cbFileState
        val touchRange: View = binding.vTouchRange
        val timeText: TextView = binding.tvTime
        val bgLayout: ConstraintLayout = binding.clBgBubble
        val contentFrame: FrameLayout = binding.flContent
        val contentText: TextView = binding.tvContent
        val fromUserText: TextView = binding.tvFromUser
        val deleteInfoGroup: Group = binding.gpDeleteInfo
        val deletedTagText: TextView = binding.tvDeletedTag
    }

    /**
     * coverImage and imageTouchRange show the recovered picture. unknownFrame, with unknownContent
     * clickable inside it, takes their place when the entity has no media path.
     */
    class ImageViewHolder(binding: ItemRvChatImageBinding) : RecyclerView.ViewHolder(binding.root) {
        val selectBox: CheckBox = binding.cbFileState
        val touchRange: View = binding.vTouchRangeImg
        val timeText: TextView = binding.tvTime
        val unknownFrame: FrameLayout = binding.clUnknown
        val unknownContent: LinearLayout = binding.llUnknownContent
        val deletedTagText: TextView = binding.tvDeletedTag
        val coverImage: RoundedImageView = binding.ivCover
        val imageTouchRange: View = binding.vImageTouchRange
    }

    /**
     * videoGroup and unknownFrame are switched against each other depending on whether the entity
     * has a media path; durationText shows the entity's duration.
     */
    class VideoViewHolder(binding: ItemRvChatVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        val selectBox: CheckBox = binding.cbFileState
        val touchRange: View = binding.vTouchRange
        val timeText: TextView = binding.tvTime
        val durationText: TextView = binding.tvVideoDuration
        val unknownFrame: FrameLayout = binding.clVideoUnknown
        val coverImage: RoundedImageView = binding.ivVideoCover
        val videoGroup: Group = binding.gpVideo
        val unknownContent: LinearLayout = binding.llUnknownContent
        val deletedTagText: TextView = binding.tvDeletedTag
    }

    /**
     * Same fields as VideoViewHolder, read from the gif layout and switched the same way by
     * bindGif.
     */
    class GifViewHolder(binding: ItemRvChatGifBinding) : RecyclerView.ViewHolder(binding.root) {
        val selectBox: CheckBox = binding.cbFileState
        val touchRange: View = binding.vTouchRange
        val timeText: TextView = binding.tvTime
        val durationText: TextView = binding.tvVideoDuration
        val unknownFrame: FrameLayout = binding.clUnknown
        val coverImage: RoundedImageView = binding.ivVideoCover
        val videoGroup: Group = binding.gpVideo
        val unknownContent: LinearLayout = binding.llUnknownContent
        val deletedTagText: TextView = binding.tvDeletedTag
    }

    /**
     * Same fields as ImageViewHolder, read from the sticker layout and switched the same way by
     * bindSticker.
     */
    class StickerViewHolder(binding: ItemRvChatStickerBinding) : RecyclerView.ViewHolder(binding.root) {
        val selectBox: CheckBox = binding.cbFileState
        val touchRange: View = binding.vTouchRangeImg
        val timeText: TextView = binding.tvTime
        val unknownFrame: FrameLayout = binding.clUnknown
        val unknownContent: LinearLayout = binding.llUnknownContent
        val deletedTagText: TextView = binding.tvDeletedTag
        val coverImage: RoundedImageView = binding.ivCover
        val imageTouchRange: View = binding.vImageTouchRange
    }

    /**
     * ctrlButton and progressBar reflect the row's play state. touchCtrl, touchMore, rootLayout
     * and touchRange each get their own listener, and bgLayout is swapped with unknownFrame when
     * there is no media path.
     */
    class AudioViewHolder(binding: ItemRvChatAudioBinding) : RecyclerView.ViewHolder(binding.root) {
        val selectBox: CheckBox = binding.cbFileState
        val touchRange: View = binding.vTouchRange
        val timeText: TextView = binding.tvTime
        val durationText: TextView = binding.tvDuration
        val ctrlButton: ImageView = binding.ivCtrl
        val progressBar: SeekBar = binding.seekbarProgress
        val unknownFrame: FrameLayout = binding.clUnknown
        val bgLayout: ConstraintLayout = binding.clBg
        val rootLayout: ConstraintLayout = binding.clRootAudio
        val deletedTagText: TextView = binding.tvDeletedTag
        val unknownContent: LinearLayout = binding.llUnknownContent
        val touchCtrl: View = binding.vAudioTouchCtrl
        val touchMore: View = binding.vAudioTouchMore
    }

    /**
     * nameText shows the shortened file name. bgLayout is swapped with unknownFrame when there is
     * no media path, and moreButton gets its listener on both full and selection binds.
     */
    class DocsViewHolder(binding: ItemRvChatDocsBinding) : RecyclerView.ViewHolder(binding.root) {
        val selectBox: CheckBox = binding.cbFileState
        val touchRange: View = binding.vDocsTouchRange
        val timeText: TextView = binding.tvTime
        val nameText: TextView = binding.tvName
        val bgLayout: ConstraintLayout = binding.clBg
        val unknownFrame: FrameLayout = binding.clUnknown
        val unknownContent: LinearLayout = binding.llUnknownContent
        val rootLayout: ConstraintLayout = binding.clRootDocs
        val deletedTagText: TextView = binding.tvDeletedTag
        val moreButton: ImageView = binding.ivDocsMore
    }

    /**
     * Same shape as AudioViewHolder over the voice-message layout; bindVoice fills it exactly as
     * bindAudio fills that one.
     */
    class VoiceViewHolder(binding: ItemRvChatVoiceMsgBinding) : RecyclerView.ViewHolder(binding.root) {
        val selectBox: CheckBox = binding.cbFileState
        val touchRange: View = binding.vTouchRange
        val timeText: TextView = binding.tvTime
        val durationText: TextView = binding.tvDuration
        val ctrlButton: ImageView = binding.ivCtrl
        val progressBar: SeekBar = binding.seekbarProgress
        val unknownFrame: FrameLayout = binding.clUnknown
        val bgLayout: ConstraintLayout = binding.clBg
        val rootLayout: ConstraintLayout = binding.clRootVoiceMsg
        val deletedTagText: TextView = binding.tvDeletedTag
        val unknownContent: LinearLayout = binding.llUnknownContent
        val touchCtrl: View = binding.vVoiceMsgTouchCtrl
        val touchMore: View = binding.vVoiceMsgTouchMore
    }

    /**
     * Only the date text; date rows have no entity, checkbox or listeners.
     */
    class DateViewHolder(binding: ItemRvChatDateBinding) : RecyclerView.ViewHolder(binding.root) {
        val dateText: TextView = binding.tvDate
    }

    /**
     * Row types are distinct bit values, plus 100 for date rows. Type 0 has no constant and is the
     * plain text message. onCreateViewHolder and both onBindViewHolder overloads switch on these
     * constants, so a new type has to be added in all three places and in
     * isDeletedType. Payload codes: -1 means a full bind. 2 refreshes the selection views, and for
     * audio and voice also the duration and play state. The other two codes are below.
     */
    companion object {
        private const val TYPE_IMAGE = 1
        private const val TYPE_VIDEO = 2
        private const val TYPE_VOICE = 4
        private const val TYPE_AUDIO = 8
        private const val TYPE_DOCUMENT = 16
        private const val TYPE_STICKER = 32
        private const val TYPE_GIF = 64
        /**
         * 100 is not a power of two, so it cannot collide with the bit values above or with 0;
         * selectAll and isDeletedType both leave rows of this type out.
         */
        private const val TYPE_DATE = 100
        /**
         * Refreshes only the play icon and the progress bar. Only bindAudio and bindVoice have a
         * branch for it; the other binders just reset the time text.
         */
        private const val BIND_PLAY_STATE_CHANGED = 1

        /**
         * Sets only the checked state from selectedMessages and leaves visibility and listeners as
         * they were. Outside selection mode it unchecks the box.
         */
        private const val BIND_UNSELECTED = 4
    }

    /**
     * No footer rows are added, so itemCount equals items.size.
     */
    override fun getFooterCount(): Int {
        return 0
    }

    /**
     * Rebuilds the selection instead of toggling it: true selects every non-date row, and false
     * empties the list. Example: 7 rows of which 2 are date headers leave 5 entities selected and
     * report 5. notifyDataSetChanged rebinds all visible rows with -1, so every checkbox follows
     * at once; the listener is told after that.
     */
    fun selectAll(select: Boolean) {
        selectedMessages.clear()
        if (select) {
            items.forEach {
                if (it.type != TYPE_DATE) {
                    // !! throws NullPointerException if a message row has no entity.
                    selectedMessages.add(it.entity!!)
                }
            }
        }
        notifyDataSetChanged()
        selectionListener?.onSelectionChanged(selectedMessages.size)
    }

    /**
     * True for the seven media types and false for text (0) and date rows. Each media binder runs
     * only for its own type, so there the test is always true, and the choice between the
     * sender-named string and the plain one rests on isGroupConversation alone.
     */
    fun isDeletedType(item: ChatRow): Boolean {
        return when (item.type) {
            TYPE_IMAGE -> true
            TYPE_VIDEO -> true
            TYPE_GIF -> true
            TYPE_AUDIO -> true
            TYPE_VOICE -> true
            TYPE_DOCUMENT -> true
            TYPE_STICKER -> true
            else -> false
        }
    }

    /**
     * Counts every row, date headers included.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * RecyclerView pools and reuses holders by this value, so it must be one of the constants or
     * 0. Any other value gets a MsgViewHolder from onCreateViewHolder, but onBindViewHolder has no
     * branch for it.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Inflates the layout for the type with attachToRoot false, because RecyclerView attaches the
     * view itself. Any type not listed, 0 included, falls to the text-message holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_IMAGE -> {
                ImageViewHolder(ItemRvChatImageBinding.inflate(inflater, parent, false))
            }

            TYPE_VIDEO -> {
                VideoViewHolder(ItemRvChatVideoBinding.inflate(inflater, parent, false))
            }

            TYPE_VOICE -> {
                VoiceViewHolder(ItemRvChatVoiceMsgBinding.inflate(inflater, parent, false))
            }

            TYPE_AUDIO -> {
                AudioViewHolder(ItemRvChatAudioBinding.inflate(inflater, parent, false))
            }

            TYPE_DOCUMENT -> {
                DocsViewHolder(ItemRvChatDocsBinding.inflate(inflater, parent, false))
            }

            TYPE_STICKER -> {
                StickerViewHolder(ItemRvChatStickerBinding.inflate(inflater, parent, false))
            }

            TYPE_GIF -> {
                GifViewHolder(ItemRvChatGifBinding.inflate(inflater, parent, false))
            }

            TYPE_DATE -> {
                DateViewHolder(ItemRvChatDateBinding.inflate(inflater, parent, false))
            }

            else -> {
                MsgViewHolder(ItemRvChatMsgBinding.inflate(inflater, parent, false))
            }
        }
    }

    /**
     * Full bind: passes -1 so each binder sets content, deleted tag, listeners and selection
     * views. Date rows are filled here directly from the row's timestamp.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemCount is items.size, so nothing runs on an empty list; otherwise position is assumed
        // to be within items.
        if (itemCount > 0) {
            val item = items[position]
            when (items[position].type) {
                TYPE_IMAGE -> {
                    bindImage(holder as ImageViewHolder, item, position, -1)
                }

                TYPE_DATE -> {
                    val dateViewHolder = holder as DateViewHolder
                    dateViewHolder.dateText.text = TimeFormatter.formatDate(context, item.timestamp)
                }

                TYPE_VIDEO -> {
                    bindVideo(holder as VideoViewHolder, item, position, -1)
                }

                TYPE_VOICE -> {
                    bindVoice(holder as VoiceViewHolder, item, position, -1)
                }

                TYPE_AUDIO -> {
                    bindAudio(holder as AudioViewHolder, item, position, -1)
                }

                TYPE_DOCUMENT -> {
                    bindDocs(holder as DocsViewHolder, item, position, -1)
                }

                TYPE_STICKER -> {
                    bindSticker(holder as StickerViewHolder, item, position, -1)
                }

                TYPE_GIF -> {
                    bindGif(holder as GifViewHolder, item, position, -1)
                }

                // Only 0 is bound as text. An unknown type matches no branch, and its holder keeps
                // whatever an earlier bind left in it.
                0 -> {
                    bindMessage(holder as MsgViewHolder, item, position, -1)
                }
            }
        }
    }

    /**
     * RecyclerView passes the payloads merged since the row's last bind. Each accepted code
     * triggers one partial bind in list order, so a list of 2 then 4 refreshes the selection views
     * and then the checkbox. An empty list falls back to the full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                // Every payload must be a non-null Int. Anything else throws here, before the
                // filter below.
                val payloadType = payload as Int
                // Only these payloads trigger a partial rebind
                if (payloadType != 1 && payloadType != 2 && payloadType != 4 && payloadType != 8) {
                    continue
                }
                // Code 8 passes the filter, but no binder has a branch for it, so it resets only
                // the time text, or the date on a date row.
                val item = items[position]
                when (items[position].type) {
                    TYPE_IMAGE -> {
                        bindImage(holder as ImageViewHolder, item, position, payloadType)
                    }

                    // Date rows ignore the code and re-format the date for any accepted payload.
                    TYPE_DATE -> {
                        val dateViewHolder = holder as DateViewHolder
                        dateViewHolder.dateText.text = TimeFormatter.formatDate(context, item.timestamp)
                    }

                    TYPE_VIDEO -> {
                        bindVideo(holder as VideoViewHolder, item, position, payloadType)
                    }

                    TYPE_VOICE -> {
                        bindVoice(holder as VoiceViewHolder, item, position, payloadType)
                    }

                    TYPE_AUDIO -> {
                        bindAudio(holder as AudioViewHolder, item, position, payloadType)
                    }

                    TYPE_DOCUMENT -> {
                        bindDocs(holder as DocsViewHolder, item, position, payloadType)
                    }

                    TYPE_STICKER -> {
                        bindSticker(holder as StickerViewHolder, item, position, payloadType)
                    }

                    TYPE_GIF -> {
                        bindGif(holder as GifViewHolder, item, position, payloadType)
                    }

                    0 -> {
                        bindMessage(holder as MsgViewHolder, item, position, payloadType)
                    }
                }
            }
        } else {
            // An empty list comes from a plain notifyItemChanged or a fresh bind and gets the full
            // -1 path.
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Payload -1 fills the sender, the text and the deleted tag and picks withdrawn or normal
     * colours. Payloads -1 and 2 set the selection views, and 4 sets only the checkbox. The time
     * text is set for every code, including 1 and 8.
     */
    fun bindMessage(
        holder: MsgViewHolder,
        item: ChatRow,
        position: Int,
        payload: Int,
    ) {
        // Returns before any view is changed, so a row without an entity keeps what its holder
        // last showed.
        val entity = item.entity ?: return
        val checkBox = holder.selectBox
        // The box never toggles on its own tap; its ticked state comes only from selectedMessages
        // at bind time.
        checkBox.isClickable = false
        holder.timeText.text = TimeFormatter.formatTime(item.timestamp)
        when (payload) {
            -1, 2 -> {
                if (selectionMode) {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = selectedMessages.contains(item.entity)
                    holder.touchRange.visibility = View.VISIBLE
                    // Unlike the media binders, the text row attaches its bubble listener here, on
                    // each -1 or 2 bind in selection mode, and attaches none outside it, where the
                    // overlay is hidden.
                    holder.touchRange.setOnClickListener(
                        MsgBubbleClickListener(
                            this,
                            entity,
                            position,
                        )
                    )
                } else {
                    checkBox.visibility = View.GONE
                    checkBox.setChecked(false)
                    holder.touchRange.visibility = View.GONE
                }

                when (payload) {
                    -1 -> {
                        // isDeletedType is false for text rows, so this always picks
                        // txt_msg_was_deleted, whatever isGroupConversation says.
                        holder.deletedTagText.text = if (entity.isGroupConversation && isDeletedType(item)) {
                            context.getString(R.string.media_deleted_message, entity.fromUser)
                        } else {
                            context.getString(R.string.txt_msg_was_deleted)
                        }
                        // The sender name is shown only in group chats and hidden otherwise, so a
                        // reused holder from a group row does not keep its name.
                        if (entity.isGroupConversation) {
                            holder.fromUserText.visibility = View.VISIBLE
                            holder.fromUserText.text = entity.fromUser
                        } else {
                            holder.fromUserText.visibility = View.GONE
                        }
                        holder.contentText.text = entity.message

                        // Withdrawn messages get white text on a red frame plus the delete info
                        // group; others get the normal text colour on a white frame with the group
                        // hidden. Both branches set every one of these views, because the holder
                        // may last have shown a message of the other kind.
                        if (entity.hasWithdrawn) {
                            val colorTxt = ResourcesCompat.getColor(
                                context.resources,
                                R.color.white,
                                null,
                            )
                            holder.contentText.setTextColor(colorTxt)
                            holder.fromUserText.setTextColor(colorTxt)

                            holder.bgLayout.setBackgroundResource(R.drawable.bg_chat_unknown_recall)
                            holder.contentFrame.setBackgroundResource(R.drawable.bg_chat_msg_red)
                            holder.deleteInfoGroup.visibility = View.VISIBLE
                        } else {
                            val colorTxt = ResourcesCompat.getColor(
                                context.resources,
                                R.color.color_txt_msg_normal,
                                null,
                            )
                            holder.bgLayout.setBackgroundResource(R.drawable.bg_chat_txt_msg)
                            holder.contentFrame.setBackgroundResource(R.drawable.bg_chat_msg_white)
                            holder.contentText.setTextColor(colorTxt)
                            holder.fromUserText.setTextColor(colorTxt)

                            holder.deleteInfoGroup.visibility = View.GONE

                        }
                    }
                }
            }

            // Checkbox only; visibility and the bubble listener stay as the last -1 or 2 bind set
            // them.
            BIND_UNSELECTED -> {
                checkBox.isChecked = if (selectionMode) {
                    selectedMessages.contains(item.entity)
                } else {
                    false
                }
            }
        }
    }

    /**
     * Payloads -1 and 2 refresh the duration, play state and selection views. -1 also sets the
     * deleted tag, the four click listeners and the no-file fallback. 1 refreshes only the play
     * state and 4 only the checkbox, and the time text is set for every code.
     */
    fun bindAudio(
        holder: AudioViewHolder,
        item: ChatRow,
        position: Int,
        payload: Int,
    ) {
        val entity = item.entity ?: return
        val ctrlBtn = holder.ctrlButton
        val progressBar = holder.progressBar
        val checkBox = holder.selectBox
        checkBox.isClickable = false
        holder.timeText.text = TimeFormatter.formatTime(item.timestamp)
        when (payload) {
            -1, 2 -> {
                holder.durationText.text = TimeFormatter.formatDuration(entity.duration)
                // While playing, the bar takes item.progress; otherwise it is reset to 0, so a
                // stopped row never keeps a part-filled bar.
                if (item.isPlaying) {
                    ctrlBtn.setImageResource(R.drawable.ic_audio_pause)
                    progressBar.progress = item.progress
                } else {
                    ctrlBtn.setImageResource(R.drawable.ic_audio_play)
                    progressBar.progress = 0
                }

                if (selectionMode) {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = selectedMessages.contains(item.entity)
                    holder.touchRange.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.GONE
                    checkBox.setChecked(false)
                    holder.touchRange.visibility = View.GONE
                }

                when (payload) {
                    -1 -> {
                        // isDeletedType is true here, so a group chat gets the string naming the
                        // sender and any other chat gets the plain one.
                        holder.deletedTagText.text = if (entity.isGroupConversation && isDeletedType(item)) {
                            context.getString(R.string.media_deleted_audio, entity.fromUser)
                        } else {
                            context.getString(R.string.audio_was_deleted)
                        }

                        // Each listener keeps the position and entity of this bind. Once rows are
                        // inserted or removed above, they stay correct only after this row gets
                        // another -1 bind.
                        holder.touchRange.setOnClickListener(
                            AudioBubbleClickListener(
                                this,
                                entity,
                                position,
                            )
                        )
                        holder.rootLayout.setOnClickListener(
                            AudioRootClickListener(
                                this,
                                position,
                                entity
                            )
                        )
                        holder.touchMore.setOnClickListener(
                            AudioMoreClickListener(
                                this,
                                position,
                                entity
                            )
                        )
                        holder.touchCtrl.setOnClickListener(
                            AudioControlClickListener(
                                this,
                                position,
                                entity,
                            )
                        )

                        // An empty path means there is no file to play, so the bubble is replaced
                        // by the unknown frame, which gets its own listener. With a path, the
                        // bubble is shown again in case the holder last showed an empty one.
                        if (entity.mediaFilePath.isEmpty()) {
                            holder.bgLayout.visibility = View.GONE
                            holder.unknownFrame.visibility = View.VISIBLE
                            holder.unknownContent.setOnClickListener(
                                AudioUnknownClickListener(this, position, entity)
                            )
                        } else {
                            holder.bgLayout.visibility = View.VISIBLE
                            holder.unknownFrame.visibility = View.GONE
                        }
                    }

                }
            }

            // Changes only the icon and the bar, leaving duration, selection and listeners as they
            // were.
            BIND_PLAY_STATE_CHANGED -> {
                if (item.isPlaying) {
                    ctrlBtn.setImageResource(R.drawable.ic_audio_pause)
                    progressBar.progress = item.progress
                } else {
                    ctrlBtn.setImageResource(R.drawable.ic_audio_play)
                    progressBar.progress = 0
                }
            }

            BIND_UNSELECTED -> {
                checkBox.isChecked = if (selectionMode) {
                    selectedMessages.contains(item.entity)
                } else {
                    false
                }
            }
        }


    }

    /**
     * Gif rows use the sticker strings for their deleted tag. On -1 the tag, both listeners, the
     * duration and the cover are set. -1 and 2 set the selection views, 4 sets only the checkbox,
     * and any other code sets only the time text.
     */
    fun bindGif(
        holder: GifViewHolder,
        item: ChatRow,
        position: Int,
        payload: Int,
    ) {
        val entity = item.entity ?: return
        val checkBox = holder.selectBox
        checkBox.isClickable = false
        holder.timeText.text = TimeFormatter.formatTime(item.timestamp)
        when (payload) {
            -1, 2 -> {
                if (payload == -1) {
                    holder.deletedTagText.text = if (entity.isGroupConversation && isDeletedType(item)) {
                        context.getString(R.string.media_deleted_sticker, entity.fromUser)
                    } else {
                        context.getString(R.string.sticker_was_deleted)
                    }

                    holder.touchRange.setOnClickListener(
                        GifBubbleClickListener(
                            this,
                            entity,
                            position,
                        )
                    )
                    holder.coverImage.setOnClickListener(
                        GifPlayClickListener(
                            this,
                            position,
                            entity
                        )
                    )
                    holder.durationText.text = TimeFormatter.formatDuration(entity.duration)

                    // With no path, nothing is loaded and videoGroup gives way to unknownFrame.
                    // With a path, the group is shown again, as the holder may last have shown an
                    // empty row.
                    if (entity.mediaFilePath.isEmpty()) {
                        holder.videoGroup.visibility = View.GONE
                        holder.unknownFrame.visibility = View.VISIBLE
                        holder.unknownContent.setOnClickListener(
                            GifUnknownClickListener(
                                this,
                                position,
                                entity,
                            )
                        )
                    } else {
                        holder.videoGroup.visibility = View.VISIBLE
                        holder.unknownFrame.visibility = View.GONE
                        // Glide loads the file path into the cover and shows the placeholder until
                        // it is ready. Loading into a reused view replaces the request left from
                        // its previous row.
                        Glide
                            .with(context)
                            .load(entity.mediaFilePath)
                            .placeholder(R.drawable.ic_place_holder_file)
                            .into(holder.coverImage)
                    }
                }

                if (selectionMode) {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = selectedMessages.contains(item.entity)
                    holder.touchRange.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.GONE
                    checkBox.setChecked(false)
                    holder.touchRange.visibility = View.GONE
                }
            }

            BIND_UNSELECTED -> {
                checkBox.isChecked = if (selectionMode) {
                    selectedMessages.contains(item.entity)
                } else {
                    false
                }
            }
        }
    }

    /**
     * Unlike the other media binders, the file name and the moreButton listener are refreshed on
     * code 2 as well as -1. The tag, bubble and root listeners and the no-file fallback are set on
     * -1 only, and 4 sets only the checkbox.
     */
    fun bindDocs(
        holder: DocsViewHolder,
        item: ChatRow,
        position: Int,
        payload: Int,
    ) {
        val entity = item.entity ?: return
        val checkBox = holder.selectBox
        checkBox.isClickable = false
        holder.timeText.text = TimeFormatter.formatTime(item.timestamp)
        when (payload) {
            -1, 2 -> {
                if (payload == -1) {
                    holder.touchRange.setOnClickListener(
                        DocsBubbleClickListener(
                            this,
                            entity,
                            position,
                        )
                    )

                    holder.deletedTagText.text = if (entity.isGroupConversation && isDeletedType(item)) {
                        context.getString(R.string.media_deleted_doc, entity.fromUser)
                    } else {
                        context.getString(R.string.docs_was_deleted)
                    }

                    holder.rootLayout.setOnClickListener(
                        DocsRootClickListener(
                            this,
                            position,
                            entity
                        )
                    )

                    // Documents load no preview; only the bubble and the unknown frame are
                    // swapped, in both directions, for reuse across rows.
                    if (entity.mediaFilePath.isEmpty()) {
                        holder.bgLayout.visibility = View.GONE
                        holder.unknownFrame.visibility = View.VISIBLE
                        holder.unknownContent.setOnClickListener(
                            DocsUnknownClickListener(
                                this,
                                position,
                                entity,
                            )
                        )

                    } else {
                        holder.bgLayout.visibility = View.VISIBLE
                        holder.unknownFrame.visibility = View.GONE
                    }
                }

                // Long file names are shortened to their first and last 13 characters
                var fileName = entity.mediaFilePath.substring(entity.mediaFilePath.lastIndexOf("/") + 1)
                // Example: a 40-character name keeps characters 0–12 and 27–39, giving 13 + 3 + 13
                // = 29 characters. The cut above keeps everything after the last "/". With no "/"
                // at all, lastIndexOf gives -1 and the whole path is kept. An empty path gives an
                // empty name. A name of exactly 26 characters is left whole.
                if (fileName.length > 26) {
                    fileName = fileName.subSequence(0, 13)
                        .toString() + "..." + fileName.subSequence(fileName.length - 13, fileName.length)
                }
                holder.nameText.text = fileName


                if (selectionMode) {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = selectedMessages.contains(item.entity)
                    holder.touchRange.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.GONE
                    checkBox.setChecked(false)
                    holder.touchRange.visibility = View.GONE
                }

                // Set on every -1 or 2 bind, so this listener's stored position is renewed by
                // selection refreshes too, unlike the listeners set on -1 only.
                holder.moreButton.setOnClickListener(
                    DocsMoreClickListener(
                        this,
                        position,
                        entity,
                    )
                )
            }

            BIND_UNSELECTED -> {
                checkBox.isChecked = if (selectionMode) {
                    selectedMessages.contains(item.entity)
                } else {
                    false
                }
            }
        }

    }

    /**
     * Same code handling as bindAudio, with the voice-message strings and the Voice listeners: -1
     * and 2 refresh duration, play state and selection, -1 adds tag, listeners and fallback, 1
     * refreshes play state, and 4 refreshes the checkbox.
     */
    fun bindVoice(
        holder: VoiceViewHolder,
        item: ChatRow,
        position: Int,
        payload: Int,
    ) {
        val entity = item.entity ?: return
        val ctrlBtn = holder.ctrlButton
        val progressBar = holder.progressBar
        val checkBox = holder.selectBox
        checkBox.isClickable = false
        holder.timeText.text = TimeFormatter.formatTime(item.timestamp)
        when (payload) {
            -1, 2 -> {
                // The duration is refreshed on selection binds as well as full ones, as the
                // payload KDoc states for audio and voice.
                holder.durationText.text = TimeFormatter.formatDuration(entity.duration)

                if (item.isPlaying) {
                    ctrlBtn.setImageResource(R.drawable.ic_audio_pause)
                    progressBar.progress = item.progress
                } else {
                    ctrlBtn.setImageResource(R.drawable.ic_audio_play)
                    progressBar.progress = 0
                }

                if (selectionMode) {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = selectedMessages.contains(item.entity)
                    holder.touchRange.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.GONE
                    checkBox.setChecked(false)
                    holder.touchRange.visibility = View.GONE
                }

                when (payload) {
                    -1 -> {
                        holder.deletedTagText.text = if (entity.isGroupConversation && isDeletedType(item)) {
                            context.getString(R.string.media_deleted_voice_msg, entity.fromUser)
                        } else {
                            context.getString(R.string.voice_msg_was_deleted)
                        }

                        holder.touchRange.setOnClickListener(
                            VoiceBubbleClickListener(
                                this,
                                entity,
                                position,
                            )
                        )
                        holder.rootLayout.setOnClickListener(
                            VoiceRootClickListener(
                                this,
                                position,
                                entity
                            )
                        )
                        holder.touchMore.setOnClickListener(
                            VoiceMoreClickListener(
                                this,
                                position,
                                entity
                            )
                        )
                        holder.touchCtrl.setOnClickListener(
                            VoiceControlClickListener(
                                this,
                                position,
                                entity,
                            )
                        )

                        // An empty path swaps the bubble for the unknown frame and its listener;
                        // otherwise the bubble is restored, since the holder may come from an
                        // empty row.
                        if (entity.mediaFilePath.isEmpty()) {
                            holder.bgLayout.visibility = View.GONE
                            holder.unknownFrame.visibility = View.VISIBLE
                            holder.unknownContent.setOnClickListener(
                                VoiceUnknownClickListener(
                                    this,
                                    position,
                                    entity,
                                )
                            )
                        } else {
                            holder.bgLayout.visibility = View.VISIBLE
                            holder.unknownFrame.visibility = View.GONE
                        }
                    }
                }
            }

            // Changes only the icon and the bar; a stopped row is reset to 0 progress.
            BIND_PLAY_STATE_CHANGED -> {
                if (item.isPlaying) {
                    ctrlBtn.setImageResource(R.drawable.ic_audio_pause)
                    progressBar.progress = item.progress
                } else {
                    ctrlBtn.setImageResource(R.drawable.ic_audio_play)
                    progressBar.progress = 0
                }
            }

            BIND_UNSELECTED -> {
                checkBox.isChecked = if (selectionMode) {
                    selectedMessages.contains(item.entity)
                } else {
                    false
                }
            }
        }


    }

    /**
     * Follows bindImage with the sticker strings. With a file, the cover loads through Glide and
     * imageTouchRange gets StickerMoreClickListener. Without one, the cover and its overlay are
     * hidden and unknownFrame shows.
     */
    fun bindSticker(
        holder: StickerViewHolder,
        item: ChatRow,
        position: Int,
        payload: Int,
    ) {
        val entity = item.entity ?: return
        val checkBox = holder.selectBox
        checkBox.isClickable = false
        holder.timeText.text = TimeFormatter.formatTime(item.timestamp)
        when (payload) {
            -1, 2 -> {
                if (payload == -1) {
                    holder.deletedTagText.text = if (entity.isGroupConversation && isDeletedType(item)) {
                        context.getString(R.string.media_deleted_sticker, entity.fromUser)
                    } else {
                        context.getString(R.string.sticker_was_deleted)
                    }
                    holder.touchRange.setOnClickListener(
                        StickerBubbleClickListener(
                            this,
                            entity,
                            position,
                        )
                    )

                    // Both cover views are set in each branch, because a reused holder may have
                    // last shown a row of the other case.
                    if (entity.mediaFilePath.isEmpty()) {
                        holder.coverImage.visibility = View.GONE
                        holder.imageTouchRange.visibility = View.GONE
                        holder.unknownFrame.visibility = View.VISIBLE
                        holder.unknownContent.setOnClickListener(
                            StickerUnknownClickListener(
                                this,
                                position,
                                entity,
                            )
                        )
                    } else {
                        holder.coverImage.visibility = View.VISIBLE
                        holder.imageTouchRange.visibility = View.VISIBLE
                        holder.unknownFrame.visibility = View.GONE
                        Glide
                            .with(context)
                            .load(entity.mediaFilePath)
                            .placeholder(R.drawable.ic_place_holder_file)
                            .into(holder.coverImage)
                        holder.imageTouchRange.setOnClickListener(
                            StickerMoreClickListener(
                                this,
                                position,
                                entity,
                            )
                        )

                    }
                }
                if (selectionMode) {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = selectedMessages.contains(item.entity)
                    holder.touchRange.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.GONE
                    checkBox.setChecked(false)
                    holder.touchRange.visibility = View.GONE
                }
            }

            BIND_UNSELECTED -> {
                checkBox.isChecked = if (selectionMode) {
                    selectedMessages.contains(item.entity)
                } else {
                    false
                }
            }
        }
    }

    /**
     * On -1 the video tag, the bubble listener, the cover's VideoPlayClickListener and the
     * duration are set, and the cover is loaded or the no-file frame is shown. -1 and 2 set the
     * selection views, and 4 sets only the checkbox.
     */
    fun bindVideo(
        holder: VideoViewHolder,
        item: ChatRow,
        position: Int,
        payload: Int,
    ) {
        val entity = item.entity ?: return
        val checkBox = holder.selectBox
        checkBox.isClickable = false
        holder.timeText.text = TimeFormatter.formatTime(item.timestamp)
        when (payload) {
            -1, 2 -> {
                if (payload == -1) {
                    holder.deletedTagText.text = if (entity.isGroupConversation && isDeletedType(item)) {
                        context.getString(R.string.media_deleted_video, entity.fromUser)
                    } else {
                        context.getString(R.string.video_was_deleted)
                    }

                    holder.touchRange.setOnClickListener(
                        VideoBubbleClickListener(
                            this,
                            entity,
                            position,
                        )
                    )
                    holder.coverImage.setOnClickListener(
                        VideoPlayClickListener(
                            this,
                            position,
                            entity
                        )
                    )

                    holder.durationText.text = TimeFormatter.formatDuration(entity.duration)

                    // With no path, nothing is loaded and the unknown frame replaces videoGroup;
                    // with a path, the group is shown again for reused holders.
                    if (entity.mediaFilePath.isEmpty()) {
                        holder.videoGroup.visibility = View.GONE
                        holder.unknownFrame.visibility = View.VISIBLE
                        holder.unknownContent.setOnClickListener(
                            VideoUnknownClickListener(
                                this,
                                position,
                                entity,
                            )
                        )
                    } else {
                        holder.videoGroup.visibility = View.VISIBLE
                        holder.unknownFrame.visibility = View.GONE
                        Glide
                            .with(context)
                            .load(entity.mediaFilePath)
                            .placeholder(R.drawable.ic_place_holder_file)
                            .into(holder.coverImage)
                    }
                }
                if (selectionMode) {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = selectedMessages.contains(item.entity)
                    holder.touchRange.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.GONE
                    checkBox.setChecked(false)
                    holder.touchRange.visibility = View.GONE
                }
            }

            BIND_UNSELECTED -> {
                checkBox.isChecked = if (selectionMode) {
                    selectedMessages.contains(item.entity)
                } else {
                    false
                }
            }
        }
    }

    /**
     * On -1 the image tag, the bubble listener and either the Glide cover with its more listener
     * or the no-file frame are set. -1 and 2 set the selection views, 4 sets only the checkbox,
     * and any other code sets only the time text.
     */
    fun bindImage(
        holder: ImageViewHolder,
        item: ChatRow,
        position: Int,
        payload: Int,
    ) {
        val entity = item.entity ?: return
        val checkBox = holder.selectBox
        checkBox.isClickable = false
        holder.timeText.text = TimeFormatter.formatTime(item.timestamp)
        when (payload) {
            -1, 2 -> {
                if (payload == -1) {
                    holder.deletedTagText.text = if (entity.isGroupConversation && isDeletedType(item)) {
                        context.getString(R.string.media_deleted_image, entity.fromUser)
                    } else {
                        context.getString(R.string.image_was_deleted)
                    }
                    holder.touchRange.setOnClickListener(
                        ImageBubbleClickListener(
                            this,
                            entity,
                            position,
                        )
                    )

                    // Cover and overlay are hidden together and unknownFrame is shown, and the
                    // reverse happens below, so a reused holder never mixes the two states.
                    if (entity.mediaFilePath.isEmpty()) {
                        holder.coverImage.visibility = View.GONE
                        holder.imageTouchRange.visibility = View.GONE
                        holder.unknownFrame.visibility = View.VISIBLE
                        holder.unknownContent.setOnClickListener(
                            ImageUnknownClickListener(
                                this,
                                position,
                                entity,
                            )
                        )
                    } else {
                        holder.coverImage.visibility = View.VISIBLE
                        holder.imageTouchRange.visibility = View.VISIBLE
                        holder.unknownFrame.visibility = View.GONE
                        Glide
                            .with(context)
                            .load(entity.mediaFilePath)
                            .placeholder(R.drawable.ic_place_holder_file)
                            .into(holder.coverImage)
                        // Attached only when a cover exists; in the empty-path case the overlay is
                        // hidden along with the cover.
                        holder.imageTouchRange.setOnClickListener(
                            ImageMoreClickListener(
                                this,
                                position,
                                entity,
                            )
                        )
                    }
                }

                if (selectionMode) {
                    checkBox.visibility = View.VISIBLE
                    checkBox.isChecked = selectedMessages.contains(item.entity)
                    holder.touchRange.visibility = View.VISIBLE
                } else {
                    checkBox.visibility = View.GONE
                    checkBox.setChecked(false)
                    holder.touchRange.visibility = View.GONE
                }
            }

            BIND_UNSELECTED -> {
                checkBox.isChecked = if (selectionMode) {
                    selectedMessages.contains(item.entity)
                } else {
                    false
                }
            }
        }
    }

    /**
     * Plain index access with no cast; a position outside items throws IndexOutOfBoundsException.
     */
    fun getRow(index: Int): ChatRow {
        return items[index]
    }

    /**
     * Receives the adapter position, the tapped view and the row's entity from onMessageClick.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int, view: View, item: ChatEntity)
    }

}
