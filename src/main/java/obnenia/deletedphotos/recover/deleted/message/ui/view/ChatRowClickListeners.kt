/*
 * Two open base classes carry all the behaviour, and every named listener below adds only its own
 * name, so a change to what a tap does goes in the base class. Each listener holds the adapter,
 * message and position fixed at construction, and onClick uses them without looking at the row
 * again.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.renbevia.msg.photo.recovery.adapter.RvChatMsgAdapter

// The per-row listeners RvChatMsgAdapter sets when it binds a row; each keeps the row's position and
// message from that bind. The bubble listeners sit on the overlay a row shows in select mode: a tap
// there selects or unselects the message. The others sit on the row's own views (root, more, control,
// cover, unknown-file frame) and hand the tap to the adapter's ItemClickListener, which opens the file,
// the more menu or the in-list player by the id of the view tapped.

open class ChatRowSelectClickListener(
    @JvmField val adapter: RvChatMsgAdapter,
    @JvmField val entity: ChatEntity,
    @JvmField val position: Int,
) : View.OnClickListener {
    /**
     * Passes the tapped view along, so onMessageClick sees which bubble was hit; the position is
     * the one stored at bind, not looked up now.
     */
    override fun onClick(view: View) = adapter.onMessageClick(entity, position, view)
}

/**
 * Takes position before message, the reverse of ChatRowSelectClickListener; the subclasses of each
 * base keep their base's order.
 */
open class ChatRowItemClickListener(
    @JvmField val adapter: RvChatMsgAdapter,
    @JvmField val position: Int,
    @JvmField val entity: ChatEntity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no ItemClickListener set on the adapter, the call is skipped and the tap does
        // nothing.
        adapter.itemClickListener?.onItemClick(position, view, entity)
    }
}

/**
 * The six bubble listeners from here on differ only in name, and all of them reach onMessageClick.
 */
class MsgBubbleClickListener(adapter: RvChatMsgAdapter, entity: ChatEntity, position: Int) :
    ChatRowSelectClickListener(adapter, entity, position)

class AudioBubbleClickListener(adapter: RvChatMsgAdapter, entity: ChatEntity, position: Int) :
    ChatRowSelectClickListener(adapter, entity, position)

class GifBubbleClickListener(adapter: RvChatMsgAdapter, entity: ChatEntity, position: Int) :
    ChatRowSelectClickListener(adapter, entity, position)

class DocsBubbleClickListener(adapter: RvChatMsgAdapter, entity: ChatEntity, position: Int) :
    ChatRowSelectClickListener(adapter, entity, position)

class StickerBubbleClickListener(adapter: RvChatMsgAdapter, entity: ChatEntity, position: Int) :
    ChatRowSelectClickListener(adapter, entity, position)

class ImageBubbleClickListener(adapter: RvChatMsgAdapter, entity: ChatEntity, position: Int) :
    ChatRowSelectClickListener(adapter, entity, position)

/**
 * The eighteen listeners from here to the end differ only in name, and all of them reach
 * onItemClick; what a tap does depends on the view passed in, since the class carries no other
 * data.
 */
class AudioRootClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class AudioMoreClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class AudioControlClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class AudioUnknownClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

/**
 * Gif and video rows use a play listener instead of a control one, and it still goes through the
 * same onItemClick.
 */
class GifPlayClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class GifUnknownClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class DocsMoreClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class DocsUnknownClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

/**
 * Voice rows have the same four listeners as audio rows: root, more, control and unknown-file
 * frame.
 */
class VoiceRootClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class VoiceMoreClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class VoiceControlClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class VoiceUnknownClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class StickerMoreClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class StickerUnknownClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class VideoPlayClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class VideoUnknownClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

class ImageMoreClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)

/**
 * Image rows have only more and unknown-file listeners here; a tap in select mode goes through
 * ImageBubbleClickListener.
 */
class ImageUnknownClickListener(adapter: RvChatMsgAdapter, position: Int, entity: ChatEntity) :
    ChatRowItemClickListener(adapter, position, entity)
