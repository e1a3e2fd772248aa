package com.renbevia.msg.photo.recovery.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renbevia.msg.photo.recovery.R
import com.renbevia.msg.photo.recovery.databinding.ItemRvChatUserBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity

/**
 * The chat list: one row per conversation with its avatar, name, last message, its time and the
 * number of withdrawn messages not read yet. In select mode the rows show a check box; the
 * selection is kept by user name, and the host (a SelectionCallback) hears the selected and total
 * counts after each change. Payload 1 redraws only a row's check box.
 */
class RvChatUserAdapter(val activity: Activity) : RecyclerView.Adapter<RvChatUserAdapter.ViewHolder>() {
    val items = ArrayList<UserEntity>()
    val selectedItems = LinkedHashMap<String, UserEntity>()
    var isSelectMode = false
    private var itemListener: ItemListener? = null

    val selectedCount: Int
        get() = selectedItems.size

    val totalCount: Int
        get() = items.size

    /** Told of a tap and of a long press on a row. */
    interface ItemListener {
        fun onItemClick(position: Int, user: UserEntity)

        fun onItemLongClick(position: Int, user: UserEntity)
    }

    class ViewHolder(val binding: ItemRvChatUserBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItemListener(listener: ItemListener?) {
        itemListener = listener
    }

    fun getItem(position: Int): UserEntity = items[position]

    fun toggleSelection(position: Int) {
        val user = items[position]
        if (selectedItems.remove(user.userName) == null) {
            selectedItems[user.userName] = user
        }
        notifyItemChanged(position, 1)
        reportSelection()
    }

    /** Selects the rows from one position to the other, both included, in either order. */
    fun selectRange(from: Int, to: Int) {
        val first = minOf(from, to).coerceAtLeast(0)
        val last = maxOf(from, to).coerceAtMost(items.size - 1)
        for (position in first..last) {
            selectedItems[items[position].userName] = items[position]
        }
        notifyItemRangeChanged(0, items.size, 1)
        reportSelection()
    }

    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
        reportSelection()
    }

    private fun reportSelection() {
        (activity as? SelectionCallback)?.onPagePositionChanged(selectedCount, totalCount)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRvChatUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            bindSelection(holder, items[position])
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = items[position]
        val binding = holder.binding
        // The second and third app keep their users under a suffixed name.
        binding.tvName.text = user.userName.removeSuffix("_wa4b").removeSuffix("_gbwa")
        binding.tvLastMsg.text = user.lastMsg
        val time = user.latestMsgUpdateTimeMillis
        binding.tvTime.text = when {
            time <= 0 -> ""
            TimeFormatter.format(time) == TimeFormatter.format(System.currentTimeMillis()) -> TimeFormatter.formatTime(time)
            else -> TimeFormatter.formatDate(activity, time)
        }
        binding.tvUnread.visibility = if (user.unreadCount > 0) View.VISIBLE else View.GONE
        binding.tvUnread.text = user.unreadCount.toString()
        Glide.with(activity)
            .load(if (user.avatarPath.isNullOrEmpty()) R.drawable.ic_place_holder_head else user.avatarPath)
            .placeholder(R.drawable.ic_place_holder_head)
            .into(binding.ivAvatar)
        bindSelection(holder, user)
        binding.root.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) itemListener?.onItemClick(at, items[at])
        }
        binding.root.setOnLongClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) itemListener?.onItemLongClick(at, items[at])
            at != RecyclerView.NO_POSITION
        }
    }

    private fun bindSelection(holder: ViewHolder, user: UserEntity) {
        holder.binding.cbSelect.visibility = if (isSelectMode) View.VISIBLE else View.GONE
        holder.binding.cbSelect.isChecked = isSelectMode && selectedItems.containsKey(user.userName)
    }
}
