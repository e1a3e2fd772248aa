/*
 * Shows the list of chat users saved in the Room database for the current app type, and switches
 * between that list, an empty state and a prompt to grant notification-listener access. loadData
 * sets up the RecyclerView, adapter, drag-select touch handling and buttons, then calls
 * updateChatUser. updateChatUser reads users on the IO dispatcher, recomputes and saves each
 * user's unread count, counts unread users for types 0 to 2, and then updates the adapter, the
 * visibility of the views and the host activity's badges on the main thread. Reloads are also
 * started by activity results for request code 66, by ChatRefreshEvent posts and by onResume.
 */
package com.renbevia.msg.photo.recovery.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.viewbinding.ViewBinding
import com.renbevia.msg.photo.recovery.R
import com.renbevia.msg.photo.recovery.RecoveryApp
import com.renbevia.msg.photo.recovery.adapter.RvChatUserAdapter
import com.renbevia.msg.photo.recovery.base.BaseFragment
import com.renbevia.msg.photo.recovery.data.database.AppDatabase
import com.renbevia.msg.photo.recovery.databinding.ActivityHomeBinding
import com.renbevia.msg.photo.recovery.databinding.FragmentChatBinding
import com.renbevia.msg.photo.recovery.ui.activity.ChatMsgActivity
import com.renbevia.msg.photo.recovery.ui.activity.HomeActivity
import com.renbevia.msg.photo.recovery.widget.DragSelectTouchListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPlacementRequest
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatRefreshEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatUserClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeletedMessageNotifier
import obnenia.deletedphotos.recover.deleted.message.ui.view.DragSelectCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.DragSelectHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatUserItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.InstructionClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaTabAdCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.RateDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.RateDialogListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.RefreshEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.StoragePaths
import obnenia.deletedphotos.recover.deleted.message.ui.view.SubscriptionChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity
import org.greenrobot.eventbus.EventBus
import obnenia.deletedphotos.recover.deleted.message.ui.view.refreshChatUserCoroutine


class ChatUserFragment : BaseFragment<ViewBinding>() {

    companion object {
        /**
         * Static flag that onResume reads. onResume clears it only when
         * ChatMsgActivity.detectRecallMsg is also true, so otherwise it stays set for a later
         * resume.
         */
        @JvmField
        var isReturningFromChatDetail: Boolean = false
    }

    /**
     * Created in loadData and added to rvChat as an item touch listener; its callback is the
     * dragCallback set up just before it.
     */
    var dragSelectListener: DragSelectTouchListener? = null


    /**
     * The binding is returned as a plain ViewBinding, so every later use casts baseBinding to
     * FragmentChatBinding.
     */
    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewBinding {
        return FragmentChatBinding.inflate(layoutInflater)
    }

    /**
     * With select true, every adapter item goes into selectedItems keyed by userName, so items
     * that share a name take one entry. Rows are then notified with payload 1 so they can rebind
     * partly. With select false, selection is cleared through the adapter. The method does nothing
     * if loadData has not created the adapter yet.
     */
    fun setAllSelected(select: Boolean) {
        val chatUserAdapter = adapter ?: return


        if (select) {
            if (chatUserAdapter.items.isNotEmpty()) {
                for (index in chatUserAdapter.items.indices) {
                    val userEntity = chatUserAdapter.items[index]
                    chatUserAdapter.selectedItems[userEntity.userName] = userEntity
                }
                // The range covers every row, from 0 up to items.size; an empty list skips this
                // call through the check above.
                chatUserAdapter.notifyItemRangeChanged(0, chatUserAdapter.items.size, 1)
            }
        } else {
            chatUserAdapter.clearSelection()
        }

    }


    /**
     * Null until loadData runs, so setAllSelected and the main-thread step of updateChatUser skip
     * their adapter work before then.
     */
    var adapter: RvChatUserAdapter? = null

    /**
     * Starts true, so the first onResume only clears it and does not reload; every later resume
     * calls updateChatUser.
     */
    var skipNextResume: Boolean = true

    private val spanCount: Int
        get() = 2


    /**
     * Holds the last list loaded by updateChatUser; it is null until the first load finishes.
     */
    var chatUsers: MutableList<UserEntity>? = null

    /**
     * The permission layout is set first, so the prompt shows before any data arrives. The adapter
     * and its listeners are attached before updateChatUser fills the list.
     */
    override fun loadData() {
        checkPermissionState()
        adapter = RvChatUserAdapter(requireActivity())
        val layoutManager = LinearLayoutManager(context)
        (baseBinding as FragmentChatBinding).rvChat.layoutManager = layoutManager
        (baseBinding as FragmentChatBinding).rvChat.adapter = adapter
        adapter?.setItemListener(ChatUserItemClickListener(this))
        val dragSelectCallback = DragSelectHandler(this)
        // The drag callback must exist before the listener is created, because it is assigned to
        // that listener as its callback on the next lines.
        dragCallback = DragSelectCallback(dragSelectCallback)
        dragSelectListener = DragSelectTouchListener()
        dragSelectListener!!.callback = dragCallback
        (baseBinding as FragmentChatBinding).rvChat.addOnItemTouchListener(dragSelectListener!!)
        updateChatUser()
        (baseBinding as FragmentChatBinding).btnHowToUse.setOnClickListener(InstructionClickListener(this))
        (baseBinding as FragmentChatBinding).btnAllow.setOnClickListener(ChatUserClickListener(this@ChatUserFragment))
    }

    var dragCallback: DragSelectCallback? = null

    /**
     * Access counts as granted when this app's package is among the enabled notification-listener
     * packages.
     */
    fun checkPermissionState() {
        val granted: Boolean = NotificationManagerCompat.getEnabledListenerPackages(RecoveryApp.getInstance()).contains(RecoveryApp.getInstance().packageName)
        updateLayoutState(granted)
    }

    /**
     * Returns early if the fragment is not attached or has no context, because resources and the
     * theme are needed below. When access is granted, only the two groups are toggled; clEmpty and
     * rvChat keep whatever visibility updateChatUser gave them.
     */
    fun updateLayoutState(isGranted: Boolean) {
        if (!isAdded) return
        val ctx = context ?: return

        if (!isGranted) {
            // Show the permission request
            (baseBinding as FragmentChatBinding).clEmpty.visibility = View.VISIBLE
            (baseBinding as FragmentChatBinding).groupEmpty.visibility = View.GONE
            (baseBinding as FragmentChatBinding).groupPermissionRequest.visibility = View.VISIBLE
            (baseBinding as FragmentChatBinding).rvChat.visibility = View.GONE
            (baseBinding as FragmentChatBinding).clEmpty
                .setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        ctx.theme
                    )
                )
        } else {
            // Show empty state
            (baseBinding as FragmentChatBinding).groupEmpty.visibility = View.VISIBLE
            (baseBinding as FragmentChatBinding).groupPermissionRequest.visibility = View.GONE
        }
    }

    fun updateChatUser() {

        // Runs in lifecycleScope, so the work stops with the fragment's lifecycle; all database
        // access happens inside the IO block.
        lifecycleScope.launch {
            val userList = withContext(Dispatchers.IO) {
                val database = AppDatabase.getDatabase(RecoveryApp.getInstance())
                // Users of the current app type that have messages, newest first
                val query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM user WHERE appType = ? AND totalMsgCount > 0 ORDER BY modifyTime DESC ",
                    1
                )
                // The single query parameter is bound to StoragePaths.pathCounter, so only users
                // whose appType equals that value are returned.
                query.bindLong(1, StoragePaths.pathCounter.toLong())
                database.assertNotSuspendingTransaction()
                val cursor = DBUtil.query(database, query, false, null)
                // The finally block closes the cursor and returns the query to Room's pool even
                // when a column lookup or a read throws.
                val loadedList = try {
                    // Each lookup throws if the column is missing from the user table, so a
                    // renamed column fails here and not later with wrong data.
                    val userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userName")
                    val avatarPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatarPath")
                    val tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag")
                    val modifyTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime")
                    val lastMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMsg")
                    val latestMsgUpdateTimeMillisIndex =
                        CursorUtil.getColumnIndexOrThrow(cursor, "latestMsgUpdateTimeMillis")
                    val unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount")
                    val notificationMsgCountIndex =
                        CursorUtil.getColumnIndexOrThrow(cursor, "notificationMsgCount")
                    val tempMsgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tempMsg")
                    val isGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup")
                    val appTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appType")
                    val totalMsgCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalMsgCount")
                    val avatarUpdateTimeIndex =
                        CursorUtil.getColumnIndexOrThrow(cursor, "avatarUpdateTime")
                    // The list is sized to the cursor's row count, so it does not need to grow
                    // while filling.
                    val users = ArrayList<UserEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val user = UserEntity(cursor.getString(userNameIndex))
                        user.avatarPath = cursor.getString(avatarPathIndex)
                        user.tag = cursor.getString(tagIndex)
                        user.modifyTime = cursor.getLong(modifyTimeIndex)
                        user.lastMsg = cursor.getString(lastMsgIndex)
                        user.latestMsgUpdateTimeMillis = cursor.getLong(latestMsgUpdateTimeMillisIndex)
                        user.unreadCount = cursor.getInt(unreadCountIndex)
                        user.notificationMsgCount = cursor.getInt(notificationMsgCountIndex)
                        user.tempMsg = cursor.getString(tempMsgIndex)
                        // isGroup is stored as an integer; any nonzero value reads as true.
                        user.isGroup = cursor.getInt(isGroupIndex) != 0
                        user.appType = cursor.getInt(appTypeIndex)
                        user.totalMsgCount = cursor.getLong(totalMsgCountIndex)
                        user.avatarUpdateTime = cursor.getLong(avatarUpdateTimeIndex)
                        users.add(user)
                    }
                    users
                } finally {
                    cursor.close()
                    query.release()
                }

                // Each analytics event is logged only when its StoragePaths flag is still false;
                // the flag is set first, so later users and later loads skip the event until the
                // flag is reset.
                loadedList.forEach {
                    if (it.isGroup) {
                        if (!StoragePaths.groupChatListLogged) {
                            StoragePaths.groupChatListLogged = true
                            Analytics.logEvent("show_chat_list", "group")
                        }
                    } else {
                        if (!StoragePaths.singleChatListLogged) {
                            StoragePaths.singleChatListLogged = true
                            Analytics.logEvent("show_chat_list", "single")
                        }
                    }

                    // The stored unreadCount is replaced by the number of rows findUnreadWithdrawn
                    // returns for this user and app type. For example, 3 such rows give
                    // unreadCount 3. insertUser then writes the user back, so the objects in
                    // loadedList and the database both hold the new count.
                    it.unreadCount = AppDatabase.getDatabase(RecoveryApp.getInstance()).chatDao()
                        .findUnreadWithdrawn(it.userName, StoragePaths.pathCounter).size
                    AppDatabase.getDatabase(RecoveryApp.getInstance()).userDao().insertUser(it)
                }
                // Unread counts for types 0, 1 and 2. These feed badges 0, 1 and 2 below in the same
                // order.
                val unreadType0 =
                    AppDatabase.getDatabase(RecoveryApp.getInstance()).userDao().countUnread(0)
                val unreadType1 =
                    AppDatabase.getDatabase(RecoveryApp.getInstance()).userDao().countUnread(1)
                val unreadType2 =
                    AppDatabase.getDatabase(RecoveryApp.getInstance()).userDao().countUnread(2)

                // Triple holds the list, the type 0 count, and a Pair with the type 1 and type 2
                // counts.
                Triple(loadedList, unreadType0, Pair(unreadType1, unreadType2))
            }

            chatUsers = userList.first
            withContext(Dispatchers.Main) {
                // Local copies of the mutable properties allow smart casts and keep the values
                // fixed for this block.
                val chatUsers = chatUsers
                val adapter = adapter

                if (adapter != null) {
                    if (chatUsers == null) {
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                    } else {
                        // Items are compared one by one using UserEntity equality; the list is
                        // replaced and fully rebound only when the content differs, so a reload
                        // that finds no change does not rebind.
                        if (!adapter.items.toTypedArray()
                                .contentEquals(chatUsers.toTypedArray())
                        ) {
                            adapter.items.clear()
                            adapter.items.addAll(chatUsers)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                val hasPermission =
                    NotificationManagerCompat.getEnabledListenerPackages(RecoveryApp.getInstance())
                        .contains(RecoveryApp.getInstance().packageName)

                // With access, the list shows when there are users and the empty group shows when
                // there are none; without access, checkPermissionState switches to the permission
                // prompt.
                if (hasPermission) {
                    if (!chatUsers.isNullOrEmpty()) {
                        (baseBinding as FragmentChatBinding).clEmpty.visibility = View.GONE
                        (baseBinding as FragmentChatBinding).rvChat.visibility = View.VISIBLE
                        (baseBinding as FragmentChatBinding).groupEmpty.visibility = View.GONE
                    } else {
                        (baseBinding as FragmentChatBinding).clEmpty.visibility = View.VISIBLE
                        (baseBinding as FragmentChatBinding).rvChat.visibility = View.GONE
                        (baseBinding as FragmentChatBinding).groupEmpty.visibility = View.VISIBLE
                    }
                } else {
                    checkPermissionState()
                }

                (activity as? SelectionCallback)?.run {
                    onDataChanged()
                    updateUnreadBadge(0, userList.second)
                    updateUnreadBadge(1, userList.third.first)
                    updateUnreadBadge(2, userList.third.second)
                }
                (activity as? SelectionCallback)?.onCountChanged(
                    0,
                    chatUsers?.size ?: 0
                )
            }
        }
    }

    /**
     * Posts on the default EventBus, so every registered subscriber of RefreshEvent gets it, not
     * just this fragment.
     */
    fun sendRefreshEvent() {
        EventBus.getDefault().post(RefreshEvent())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for request code 66 are handled; all others stop after the super call.
        if (requestCode != 66) return

        when (resultCode) {
            // Result 100 can trigger both actions: a reload when USER_ENTITY is present, and a
            // refresh event when HAS_MEDIA_FILE_DELETED is present.
            100 -> {
                if (data?.getSerializableExtra("USER_ENTITY") != null) {
                    updateChatUser()
                }
                if (data?.getSerializableExtra("HAS_MEDIA_FILE_DELETED") != null) {
                    sendRefreshEvent()
                }
            }

            102 -> {
                sendRefreshEvent()
            }

            99 -> {
                // Switch to the media tab from chat detail
                data?.let { dataIntent ->
                    val mediaType =
                        dataIntent.getIntExtra("MEDIA_TYPE_FROM_MSG", -1)

                    // Only a HomeActivity host can switch tabs; with any other host this branch
                    // ends here.
                    val act = activity as? HomeActivity ?: return@let

                    act.ignoreNextMediaTab = true
                    act.skipNextTabClick = true

                    // Switch Tab
                    (act.binding as ActivityHomeBinding).viewPager.currentItem = 1

                    // The same callback, holding the host and mediaType, goes to whichever
                    // showInterstitial call runs below.
                    val callback = MediaTabAdCallback(act, mediaType)
                    //show ad
                    val adManager = AdManager.getInstance()
                    val config = adManager.adConfig

                    val request = AdPlacementRequest(
                        config.placement, "Inter_ChatDetailToMedia", false, true
                    )

                    // Ads are tried in order: first the configured placement if it is ready, then
                    // any ready ad with a null placement, and finally showInterstitial with the
                    // configured placement even though it was not ready. All three use the same
                    // "Inter_ChatDetailToMedia" name.
                    if (adManager.isAdReady(request.placement)) {
                        adManager.showInterstitial(act, request, callback)
                        return@let
                    }

                    // Try an ad without a placement
                    if (adManager.isAdReady(null)) {
                        val fallbackRequest = AdPlacementRequest(
                            null, "Inter_ChatDetailToMedia", false, true
                        )
                        adManager.showInterstitial(act, fallbackRequest, callback)
                        return@let
                    }

                    adManager.showInterstitial(
                        act,
                        AdPlacementRequest(config.placement, "Inter_ChatDetailToMedia", false, true),
                        callback
                    )
                }
            }
        }
    }

    /**
     * Other event types are left to the base class. A ChatRefreshEvent with value 1 runs
     * refreshChatUserCoroutine on the IO dispatcher; any other value reloads through
     * updateChatUser.
     */
    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)
        if (event is ChatRefreshEvent) {
            if (event.value == 1) {
                lifecycleScope.launch(Dispatchers.IO) {
                    refreshChatUserCoroutine(this@ChatUserFragment)
                }
            } else {
                updateChatUser()
            }
        }
    }

    /**
     * The rate dialog check runs before the reload, and DeletedMessageNotifier.refresh runs on
     * every resume.
     */
    override fun onResume() {
        super.onResume()
        
        // Show the dialog on the 1st and 3rd return from chat detail
        if (isReturningFromChatDetail && ChatMsgActivity.detectRecallMsg) {
            // The flag is cleared here, so each return from chat detail is counted once.
            isReturningFromChatDetail = false
            
            // Increment Enter Count
            val count = AppUtils.getIntPref(requireActivity(), "ENTER_CHAT_DETAIL", 0) + 1
            AppUtils.getPreferencesEditor(requireActivity()).putInt("ENTER_CHAT_DETAIL", count).apply()
            
            // Subscribed users never see the dialog, but their returns still raise the count.
            if ((count == 1 || count == 3) && !SubscriptionChecker.isSubscribed(requireActivity())) {
                RateDialog.show(
                    requireActivity(),
                    RateDialogListener(
                        this
                    )
                )
            }
        }

        // The first resume only consumes skipNextResume; every later resume reloads the list.
        if (!skipNextResume) {
            updateChatUser()
        } else {
            skipNextResume = false
        }
        DeletedMessageNotifier.refresh()
    }

}
