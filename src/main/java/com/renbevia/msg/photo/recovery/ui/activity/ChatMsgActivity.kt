/*
 * Shows one user's recovered chat as a scrolling list, with a filter between all and deleted
 * messages, a multi-select delete mode and a bottom banner. initView reads the UserEntity from the
 * intent, builds the adapter and layout manager, and starts the first reload. onResume, the filter
 * button, back from editing and ChatRefreshEvent reload again through refreshChat. Each reload is
 * a main-thread coroutine that waits on loadLock before updateChatMsg runs, and updateRows splits
 * work between IO (loadRows) and main (applyRows) through one RowIndexHolder. mode and the
 * adapter's selection must move together: clearSelection acts only while mode is 1, so it is
 * called before setMode(0).
 */
package com.renbevia.msg.photo.recovery.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.renbevia.msg.photo.recovery.R
import com.renbevia.msg.photo.recovery.ad.AdaptiveADView
import com.renbevia.msg.photo.recovery.adapter.RvChatMsgAdapter
import com.renbevia.msg.photo.recovery.base.BaseActivity
import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile
import com.renbevia.msg.photo.recovery.databinding.ActivityChatMsgBinding
import com.renbevia.msg.photo.recovery.ui.fragment.FileDetailsDialogFragment
import com.renbevia.msg.photo.recovery.ui.view.ChatMsgItemDecoration
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdaptiveLoadListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPlacement
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPlacements
import obnenia.deletedphotos.recover.deleted.message.ui.view.applyRows
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.BannerAdManager.INSTANCE as BannerAdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatAdCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMessageDetector
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMsgItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.updateChatMsg
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatRow
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatSelectionListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeletedMessageNotifier
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteConfirmDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.deleteMessages
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatRefreshEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.loadRows
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaPlayerManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.NewDetector
import obnenia.deletedphotos.recover.deleted.message.ui.view.ResultCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.RecyclerHost
import obnenia.deletedphotos.recover.deleted.message.ui.view.RowIndexHolder
import obnenia.deletedphotos.recover.deleted.message.ui.view.StoragePaths
import obnenia.deletedphotos.recover.deleted.message.ui.view.updateMsgUnreadState
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity

/**
 * Implements RecyclerHost by returning mAdapter and linearLayoutManager, both set only in
 * initView, so those getters throw if called before it has run.
 */
class ChatMsgActivity : BaseActivity<ViewBinding>(), View.OnClickListener, RecyclerHost<ChatItem, RvChatMsgAdapter> {
    lateinit var mAdapter: RvChatMsgAdapter
    var userEntity: UserEntity? = null
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * 0 is browsing and 1 is selecting for delete; setMode changes the header only for these two
     * values, and any other value just sets this field.
     */
    @JvmField
    var mode = 0
    /**
     * Number of non-date rows from the last updateAdapterData; vTouchSelect compares the selection
     * size with it to choose between select all and select none.
     */
    var selectedCount = 0
    /**
     * When 0, back in mode 0 returns result 100 with the user and the deletion flag; any other
     * value leads to result 102 or a plain back.
     */
    var entityId: Long = 0
    var detailsFragment: FileDetailsDialogFragment<DisplayMediaFile?>? = null
    var hasMediaDeleted: Boolean = false
    /**
     * Toggled between 1 and 2 by ivFilterSwitch; analytics labels 2 as deleted and 1 as all.
     */
    var filterMode: Int = 1
    val chatRows: ArrayList<ChatRow> = ArrayList()
    /**
     * Gate for updateRows: the first call clears it, and later calls return at once until
     * something sets it true again.
     */
    var canUpdate: Boolean = true
    var messageCount: Long = 0
    var messageTotal: Int = 0
    var hasUnread: Boolean = false

    /**
     * Cast of the base class's binding; every use below asserts it non-null with !!.
     */
    private val viewBinding: ActivityChatMsgBinding?
        get() = getBinding() as ActivityChatMsgBinding?

    override fun getAdapter(): RvChatMsgAdapter {
        return mAdapter
    }

    override fun getLayoutManager(): LinearLayoutManager {
        return linearLayoutManager
    }

    override fun createBinding(): ViewBinding {
        return ActivityChatMsgBinding.inflate(layoutInflater)
    }

    public override fun onBackPressed() {
        val fragment = this.detailsFragment
        // While the details dialog is visible, back goes to its exit ad and nothing else happens.
        if (fragment != null && fragment.isVisible) {
            fragment.showExitAd()
            return
        }
        // A visible editing group means back only leaves selection and reloads
        // the list. It does not close the screen.
        if (this.viewBinding!!.gpEditing.visibility == View.VISIBLE) {
            // clearSelection must run before setMode(0), since it does nothing once mode is no
            // longer 1.
            this.clearSelection()
            this.setMode(0)
            refreshChat(this)
            return
        }
        val manager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (manager.isActive && this.currentFocus != null) {
            // HIDE_NOT_ALWAYS keeps the keyboard up if the user opened it
            // explicitly.
            manager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        if (this.mode == 0) {
            // Example: entityId 0 with hasMediaDeleted true gives result 100 with both extras;
            // entityId 5 with hasMediaDeleted true gives result 102 with an empty intent; entityId
            // 5 with false falls to the default back.
            if (this.entityId == 0L) {
                val intent: Intent = Intent()
                intent.putExtra("USER_ENTITY", this.userEntity)
                intent.putExtra("HAS_MEDIA_FILE_DELETED", this.hasMediaDeleted)
                this.setResult(100, intent)
                this.finish()
                return
            } else if (this.hasMediaDeleted) {
                this.setResult(102, Intent())
                this.finish()
                return
            } else {
                super.onBackPressed()
                return
            }
        } else {
            // Outside mode 0 back only leaves selection; unlike the editing-group case above, it
            // does not reload.
            this.clearSelection()
            this.setMode(0)
            return
        }
    }

    override fun onClick(view: View) {
        // Taps that AppUtils.isFastClick(100) reports as too quick are ignored.
        if (AppUtils.isFastClick(100)) {
            return
        }
        if (view === this.viewBinding!!.ivBack) {
            this.onBackPressed()
        } else if (view === this.viewBinding!!.tvClearData) {
            // Entering selection stops audio and switches the header; the adapter is reset only if
            // it was not already selecting, and its listener is then told the count is 0.
            mediaPlayerManager.stopPlayback()
            this.setMode(1)
            if (!mAdapter.selectionMode) {
                mAdapter.selectionMode = true
                mAdapter.selectedMessages.clear()
                mAdapter.selectionListener?.onSelectionChanged(mAdapter.selectedMessages.size)
                mAdapter.notifyDataSetChanged()
            }
            NewDetector.lastNotifyTime = 0
        } else if (view === this.viewBinding!!.ivDelete) {
            // With nothing selected the delete button does nothing and no dialog opens.
            if (mAdapter.selectedMessages.size <= 0) {
                return
            }
            this.showDeleteConfirm(mAdapter.selectedMessages)
        } else if (view === this.viewBinding!!.vTouchSelect) {
            val count: Int = mAdapter.selectedMessages.size
            if (count > 0) {
                // Example: 5 message rows give selectedCount 5; with 5 selected this clears all,
                // while with 3 or 0 selected it selects all.
                if (count == selectedCount) {
                    mAdapter.selectAll(false)
                } else {
                    mAdapter.selectAll(true)
                }
            } else {
                mAdapter.selectAll(true)
            }
        } else if (view === this.viewBinding!!.ivFilterSwitch) {
            mediaPlayerManager.stopPlayback()
            // Each toggle reloads the list and sets the switch's selected state to match
            // filterMode 2.
            if (this.filterMode == 1) {
                this.filterMode = 2
                refreshChat(this)
                this.viewBinding!!.ivFilterSwitch.isSelected = true
                Analytics.logEvent("show_msg", "deleted")
            } else {
                this.filterMode = 1
                refreshChat(this)
                this.viewBinding!!.ivFilterSwitch.isSelected = false
                Analytics.logEvent("show_msg", "all")
            }
        }
    }

    override fun onDestroy() {
        // Releases the player and the ad before super.onDestroy, then drops queued UiHandler
        // messages so no notifyItemChanged arrives for a destroyed screen.
        mediaPlayerManager.playerHolder.player.release()
        BannerAdManager.destroyAd(this.viewBinding!!.adaptiveAdView)
        super.onDestroy()
        uiHandler.removeCallbacksAndMessages(null)
    }

    public override fun onMessageEvent(event: Any?) {
        super.onMessageEvent(event)
        // Only a ChatRefreshEvent carrying 0 triggers a reload, and that reload scrolls to the bottom.
        if (event is ChatRefreshEvent && event.value == 0) {
            refreshChat(this, true)
        }
    }

    override fun onPause() {
        // Playback stops and the banner pauses whenever the screen leaves the foreground.
        mediaPlayerManager.stopPlayback()
        BannerAdManager.pauseAd(this.viewBinding!!.adaptiveAdView)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        BannerAdManager.resumeAd(this.viewBinding!!.adaptiveAdView)
        DeletedMessageNotifier.refresh()
        // Every resume reloads the list, so changes made on other screens show on return.
        refreshChat(this)
    }

    public override fun initView() {
        Analytics.logEvent("enter_chat_detail")
        try {
            // A missing or non-UserEntity extra, or any exception while reading it, finishes the
            // activity before any view is set up, so mAdapter stays uninitialized.
            val serializableExtra: Serializable? = this.intent.getSerializableExtra("USER_ENTITY")
            val userEntity: UserEntity? = (if (serializableExtra is UserEntity) serializableExtra else null)
            this.userEntity = userEntity
            if (userEntity == null) {
                this.finish()
                return
            } else {
                // Launched on IO and not awaited, so it is not ordered against the first reload
                // below.
                this.lifecycleScope.launch(Dispatchers.IO) { ChatMessageDetector.refreshLatestMessage(this@ChatMsgActivity, userEntity) }
                // detectRecallMsg is a companion field, so the value read from prefs (default
                // false) is shared by all instances.
                detectRecallMsg = AppUtils.getBoolean(this, "DETECT_RECALL_MSG", false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            this.finish()
            return
        }
        val nonNull = this.userEntity!!
        try {
            // An empty avatarPath loads the placeholder resource; the memory cache is skipped and
            // the cache key combines userName and avatarUpdateTime, so a new avatarUpdateTime
            // forces a fresh load.
            Glide.with(this).asDrawable().load(if (nonNull.avatarPath.isEmpty()) R.drawable.ic_place_holder_head else nonNull.avatarPath)
                .placeholder(R.drawable.ic_place_holder_head)
                .skipMemoryCache(true)
                .signature(ObjectKey(nonNull.userName + "_" + nonNull.avatarUpdateTime))
                .into(this.viewBinding!!.cvAvatar)
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        // Strip the suffix that marks the user as coming from the business or GB variant
        var name = nonNull.userName
        // Example: with pathCounter 1, name_wa4b shows as name; with 2, name_gbwa shows as name;
        // any other value keeps the name as is.
        if (StoragePaths.pathCounter != 1) {
            if (StoragePaths.pathCounter == 2) {
                name = name.replace("_gbwa", "", false)
            }
        } else {
            name = name.replace("_wa4b", "", false)
        }
        this.viewBinding!!.tvName.setText(name)
        this.viewBinding!!.ivBack.setOnClickListener(this)
        this.viewBinding!!.tvClearData.setOnClickListener(this)
        this.viewBinding!!.ivDelete.setOnClickListener(this)
        this.viewBinding!!.vTouchSelect.setOnClickListener(this)
        this.viewBinding!!.ivFilterSwitch.setOnClickListener(this)
        // The adapter and layout manager are created only here, so getAdapter, getLayoutManager
        // and UiHandler rely on initView having passed the checks above.
        this.mAdapter = RvChatMsgAdapter(this)
        this.linearLayoutManager = LinearLayoutManager(this)
        this.viewBinding!!.rvMsg.setLayoutManager(this.linearLayoutManager)
        this.viewBinding!!.rvMsg.setAdapter(this.mAdapter)
        this.mAdapter.itemClickListener = ChatMsgItemClickListener(this)
        this.viewBinding!!.rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Read state is updated when a scroll
                // ends or a new drag starts, not while flinging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollUpdate(this@ChatMsgActivity)
                }
            }
        })
        this.viewBinding!!.rvMsg.addItemDecoration(ChatMsgItemDecoration())
        this.mAdapter.selectionListener = ChatSelectionListener(this)
        // The reload is launched on Dispatchers.Main rather than run inline, so setMode(0) runs
        // before updateChatMsg starts.
        refreshChat(this, forceLoad = true)
        this.setMode(0)
        // Set up and load the adaptive banner at the bottom of the chat
        val adView: AdaptiveADView = this.viewBinding!!.adaptiveAdView
        val adIds: AdPlacement = AdPlacements.Recovery_Adaptive_B_All
        val adCallback = ChatAdCallback(this)
        // Any ad already on the view is destroyed and its loaded and shown flags are reset before
        // a new load starts.
        BannerAdManager.destroyAd(adView)
        adView.activity = this
        adView.adIds = adIds
        adView.callback = adCallback
        adView.adLoaded = false
        adView.adShown = false
        adView.loadAd(this, adIds, "Adaptive_ChatDetailBottom", AdaptiveLoadListener(adView))
    }

    fun showDeleteConfirm(list: ArrayList<ChatEntity>) {
        // The message text is empty; cancel leaves the selection as it was.
        val builder: DeleteConfirmDialog.Builder = DeleteConfirmDialog.Builder(this)
        builder.setTitle(getString(R.string.delete_tips))
        builder.setMessage("", false)
        builder.setNegativeText(getString(R.string.cancel_text))
        builder.setPositiveText(getString(R.string.str_delete))
        builder.setCallback(object : ResultCallback {
            override fun onConfirm(action: String) {
                // Receives the same list object that was passed in and reads it at confirm time;
                // it is not copied here.
                deleteMessages(this@ChatMsgActivity, list)
            }

            override fun onCancel() {
            }
        })
        builder.show()
    }

    fun clearSelection() {
        if (this.mode == 1) {
            // The isInitialized check covers a back press after initView finished early, before it
            // created the adapter.
            if (this::mAdapter.isInitialized) {
                mAdapter.selectionMode = false
                mAdapter.selectedMessages.clear()
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Mode 1 swaps the user info and filter groups for the editing group and the selection tip;
     * mode 0 swaps them back.
     */
    fun setMode(mode: Int) {
        this.mode = mode
        if (mode != 0) {
            if (mode == 1) {
                this.viewBinding!!.gpUserInfo.setVisibility(View.GONE)
                this.viewBinding!!.gpEditing.setVisibility(View.VISIBLE)
                this.viewBinding!!.gpFilter.setVisibility(View.GONE)
                this.viewBinding!!.tvSelectTips.setVisibility(View.VISIBLE)
            }
        } else {
            this.viewBinding!!.gpUserInfo.setVisibility(View.VISIBLE)
            this.viewBinding!!.gpEditing.setVisibility(View.GONE)
            this.viewBinding!!.gpFilter.setVisibility(View.VISIBLE)
            this.viewBinding!!.tvSelectTips.setVisibility(View.GONE)
        }
    }

    /**
     * A message with what 1 refreshes the row at position arg1 with payload 8 for a partial
     * rebind; other what values are ignored.
     */
    inner class UiHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                mAdapter.notifyItemChanged(msg.arg1, 8)
            }
        }
    }

    /**
     * Built with this activity as its RecyclerHost; playback stops on pause, on entering selection
     * and on a filter change, and the player is released in onDestroy.
     */
    val mediaPlayerManager: MediaPlayerManager<ChatItem, RvChatMsgAdapter> = MediaPlayerManager<ChatItem, RvChatMsgAdapter>(this)
    /**
     * When false, scrollUpdate does nothing, so neither scrolling nor finished layouts update read
     * state.
     */
    var isTrackingScroll: Boolean = true
    val lock = Any()
    /** Reloads run one at a time in the order asked for, so a slower earlier one can't replace a later one's rows. */
    val loadLock = Mutex()

    val uiHandler: UiHandler = UiHandler()

    companion object {
        @JvmField
        var detectRecallMsg: Boolean = false

        // Empty lists are ignored; others go to the deleteMessages extension on the activity.
        fun deleteMessages(activity: ChatMsgActivity, data: ArrayList<ChatEntity>) {
            if (data.size > 0) {
                activity.deleteMessages(data)
            }
        }

        // chatDataList must be non-null, or the !! below throws.
        suspend fun updateRows(activity: ChatMsgActivity, chatDataList: ArrayList<ChatEntity?>?) {
            if (!activity.canUpdate) {
                return
            }
            activity.canUpdate = false
            if (chatDataList!!.size <= 0) {
                return
            }
            // The holder starts at -1 and is shared: loadRows fills it on IO, then applyRows reads
            // it on the main thread, and withContext makes the second step wait for the first.
            val holder: RowIndexHolder = RowIndexHolder()
            holder.index = -1
            withContext(Dispatchers.IO) { loadRows(activity, chatDataList, holder) }
            withContext(Dispatchers.Main) { applyRows(activity, holder, chatDataList) }
        }

        fun scrollUpdate(activity: ChatMsgActivity) {
            if (activity.isTrackingScroll) {
                // Positions are read on the calling thread and captured as values, so the launched
                // update uses the range visible at this moment; with no rows, both can be
                // RecyclerView.NO_POSITION.
                val manager: LinearLayoutManager = activity.viewBinding!!.rvMsg.layoutManager as LinearLayoutManager
                val firstVisibleItem: Int = manager.findFirstVisibleItemPosition()
                val lastVisibleItem: Int = manager.findLastVisibleItemPosition()
                synchronized(activity) {
                    activity.lifecycleScope.launch(Dispatchers.Main) { activity.updateMsgUnreadState(firstVisibleItem, lastVisibleItem) }
                }
            }
        }

        fun refreshChat(activity: ChatMsgActivity, scrollToBottom: Boolean = false, forceLoad: Boolean = false) {
            // onResume and filter changes pass neither flag, ChatRefreshEvent scrolls to the
            // bottom and initView forces a load; callers return at once while the work waits its
            // turn on loadLock.
            activity.lifecycleScope.launch(Dispatchers.Main) { activity.loadLock.withLock { updateChatMsg(activity, forceLoad, scrollToBottom) } }
        }

        /** The screen's binding, for the reload functions outside the class. */
        fun bindingOf(activity: ChatMsgActivity): ActivityChatMsgBinding = activity.viewBinding!!

        /** Once a reload is laid out, the rows on screen count as read. */
        fun onPostLayout(activity: ChatMsgActivity) {
            scrollUpdate(activity)
        }

        /** Select all is full when every message row (date rows aside) is selected. */
        fun updateAdapterData(activity: ChatMsgActivity, rows: List<ChatRow>) {
            // Example: 2 date rows of type 100 and 5 message rows give 5.
            activity.selectedCount = rows.count { it.type != 100 }
        }
    }
}
