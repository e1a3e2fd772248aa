/*
 * Shows a filterable list of deleted media entries in a RecyclerView and lets the user open,
 * select and play them. initView binds the adapter to mediaList, observes the view model's
 * mediaResult and deleteState, wires the click listeners, registers MediaFragmentListener with
 * DeletedMediaCenter and runs the first query for mediaTypeFilter. Scan callbacks then reload the
 * shown type through the view model, or queue PendingLoad entries while select mode is on;
 * setSelectMode(false) replays and clears them. Playback through mediaHelper is stopped whenever
 * the fragment pauses, is hidden, changes filter, enters select mode or loses its view.
 */
package com.renbevia.msg.photo.recovery.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.renbevia.msg.photo.recovery.R
import com.renbevia.msg.photo.recovery.adapter.MediaAdapter
import com.renbevia.msg.photo.recovery.base.BaseFragment
import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile
import com.renbevia.msg.photo.recovery.databinding.FragmentMediaBinding
import com.renbevia.msg.photo.recovery.ui.view.MediaTypeSelector
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteStateObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeletedMediaCenter
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecks
import obnenia.deletedphotos.recover.deleted.message.ui.view.LookupCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaEventListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaRowClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaListItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaPlayerManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaStateUpdater
import obnenia.deletedphotos.recover.deleted.message.ui.view.PendingLoad
import obnenia.deletedphotos.recover.deleted.message.ui.view.RateDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.RecyclerHost
import obnenia.deletedphotos.recover.deleted.message.ui.view.RefreshEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.ScrollToPositionRunnable
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.SubscriptionChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToastUtils

class MediaFragment : BaseFragment<ViewBinding>(), MediaTypeSelector.SelectCallback,
    RecyclerHost<ChatItem, MediaAdapter> {
    /**
     * Assigned in initView; getAdapter and the methods that touch it throw
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var adapter: MediaAdapter

    private lateinit var layoutManager: LinearLayoutManager

    var detailsDialog: FileDetailsDialogFragment<DisplayMediaFile>? = null
    /**
     * Passed to MediaAdapter's constructor in initView; updatePermissionViews decides between list
     * and empty state by its emptiness.
     */
    @JvmField val mediaList: MutableList<MediaListItem> = ArrayList<MediaListItem>()
    /**
     * Scoped to the fragment rather than its view, so selectMode, pendingLoads and query state
     * survive a view being destroyed and recreated.
     */
    val viewModel by lazy { ViewModelProvider(this)[MediaViewModel::class.java] }
    /**
     * Type code passed to queryData and updateFully. 4096 is the starting value and, in
     * onMediaUpdated, matches every scan type; onMediaSelected logs 1, 2, 4, 8, 16 and 32/64 as
     * image, video, voice, audio, doc and sticker.
     */
    @JvmField var mediaTypeFilter: Int = 4096
    private val listener = MediaFragmentListener()
    /**
     * Main-thread handler, used only to post the deferred scroll in onResume.
     */
    private val handler = Handler(Looper.getMainLooper())
    @JvmField val mediaHelper = MediaPlayerManager(this)
    /**
     * A value of -1 or below means no scroll is pending; onResume posts ScrollToPositionRunnable
     * only for 0 or more.
     */
    var pendingScrollPosition: Int = -1

    private val binding: FragmentMediaBinding
        get() = requireBinding() as FragmentMediaBinding

    companion object {
        /**
         * Lives in the companion, so it is shared by every MediaFragment and is consumed by the
         * next onResume of whichever instance runs first.
         */
        @JvmField
        var pendingLookup: Boolean = false

        /** The binding of the fragment's view, for the Java listeners. */
        @JvmStatic
        fun getBinding(fragment: MediaFragment): FragmentMediaBinding = fragment.binding
    }

    /**
     * Selection lives in the view model; the adapter only gets the matching count (total or 0) and
     * is not notified here, so the caller must refresh the rows.
     */
    fun selectAll(selected: Boolean) {
        this.viewModel.select(selected)
        this.adapter.selectedCount = if (selected) this.adapter.totalCount else 0
    }

    /**
     * Collapses the type selector: normal spinner look, selector and its overlay hidden.
     */
    fun resetSpinner() {
        binding.sortSpinner.binding.apply {
            container.setBackgroundResource(R.drawable.bg_spinner_collapsed_normal)
            arrow.setImageResource(R.drawable.ic_chevron_down)
        }
        binding.typeSelector.visibility = View.GONE
        binding.overlayView.visibility = View.GONE
    }

    /**
     * Does nothing once the view binding is gone, since every step below touches views.
     */
    fun setSelectMode(enabled: Boolean) {
        if (baseBinding == null) {
            return
        }

        if (!enabled) {
            binding.sortSpinner.binding.apply {
                container.setBackgroundResource(R.drawable.bg_spinner_collapsed_normal)
                arrow.setImageResource(R.drawable.ic_chevron_down)
            }
        } else {
            // Stops playback and collapses the selector first; resetSpinner sets the normal
            // drawable, so the disabled look must be applied after it or it would be overwritten.
            mediaHelper.stop()
            resetSpinner()

            binding.sortSpinner.binding.apply {
                container.setBackgroundResource(R.drawable.bg_spinner_collapsed_disable)
                arrow.setImageResource(R.drawable.ic_chevron_down_grey)
            }
        }

        // Set before the replay below, so MediaFragmentListener stops queuing and calls
        // updateFully directly from here on.
        viewModel.selectMode = enabled

        if (!enabled) {
            viewModel.select(false)

            // Replay the loads that were queued while selecting
            if (viewModel.pendingLoads.isNotEmpty()) {
                // Each queued entry triggers its own reload, duplicates included: two scan-end
                // events while selecting with filter 2 queue two PendingLoad(2) and give two
                // updateFully(2) calls.
                for (load in viewModel.pendingLoads) {
                    viewModel.updateFully(load.mediaType)
                }
                viewModel.pendingLoads.clear()
            }
        }

        // The adapter mirrors the view model's flag, its count restarts at 0 and every row is
        // rebound so checkboxes appear or vanish.
        adapter.selectMode = viewModel.selectMode
        adapter.selectedCount = 0
        adapter.notifyDataSetChanged()
    }

    /**
     * The row at position is cast to MediaBean, so calling this for a row of another kind throws
     * ClassCastException.
     */
    fun openMediaFile(position: Int) {
        val mediaItem = adapter.data[position] as MediaBean

        val storedType = mediaItem.mediaItem.mimeType
        var type = mediaItem.mediaItem.mimeType

        // 设置默认值
        if (type.isEmpty()) {
            val fileName: String = mediaItem.mediaItem.fileName
            // lastIndexOf gives -1 when there is no dot, so the whole name becomes the extension:
            // "report" stays "report", while "app.APK" yields "APK", which matches
            // case-insensitively.
            val extension = fileName.substring(fileName.lastIndexOf(".") + 1)
            if (extension.equals("apk", true)) {
                type = "application/vnd.android.package-archive"
            } else {
                val uri = AppUtils.getFileUri(
                    requireContext(),
                    File(mediaItem.mediaItem.absolutePath)
                )
                // A detached fragment (null context) or an unknown type both fall back to
                // "text/plain".
                type = context?.contentResolver?.getType(uri) ?: "text/plain"
            }
        }

        // Tests the stored type, not the derived one, so a file with an empty stored type but an
        // .apk name goes through the chooser branch with the package-archive type.
        if ("application/vnd.android.package-archive" == storedType) {
            val context: Context = requireContext()
            val uri = AppUtils.getFileUri(
                requireContext(),
                File(mediaItem.mediaItem.absolutePath)
            )
            try {
                val intent = Intent()
                // The read grant lets the receiving app open the content URI;
                // FLAG_GRANT_READ_URI_PERMISSION is only added from Android N on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.intent.action.VIEW"
                intent.setDataAndType(uri, type)
                context.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ToastUtils.show(getString(R.string.third_apps_tips))
            }
        } else {
            AppUtils.openWithChooser(
                requireContext(), AppUtils.getFileUri(
                    requireContext(), File(
                        mediaItem.mediaItem.absolutePath
                    )
                ), type, object : AppUtils.FileOpenCallback() {
                    override fun onSuccess() {}
                    override fun onError(msg: String?) {
                        ToastUtils.show(getString(R.string.third_apps_tips))
                    }
                }
            )
        }
        // Logged after both branches, including when the APK branch caught an exception.
        Analytics.logEvent("check_deleted_media", "media_doc")
    }

    /**
     * Three states, checked in order: missing notification access wins, then granted storage shows
     * the list or the empty view, else the storage prompt. The same contentGroup, filterIcon and
     * sizeText serve as the prompt for both permissions.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updatePermissionViews(granted: Boolean) {
        val emptyGroup = binding.emptyGroup
        val isPermissionNotification = PermissionChecks.hasNotificationAccess()
        val isPermissionGranted = PermissionChecks.hasStoragePermission()
        if (!isPermissionNotification) {
            emptyGroup.visibility = View.GONE
            binding.sortSpinner.visibility = View.GONE
            binding.contentGroup.visibility = View.VISIBLE
            binding.filterIcon.setImageDrawable(resources.getDrawable(R.drawable.photo_notifications))
            binding.sizeText.text = resources.getString(R.string.notifi_per_new)
        } else if (isPermissionGranted) {
            binding.contentGroup.visibility = View.GONE
            if (this.mediaList.isEmpty()) {
                // 显示空列表文字
                adapter.selectMode = false
                binding.mediaList.visibility = View.GONE
                emptyGroup.visibility = View.VISIBLE
            } else {
                // 显示列表
                binding.mediaList.visibility = View.VISIBLE
                emptyGroup.visibility = View.GONE
                binding.sortSpinner.visibility = View.VISIBLE
            }
        } else {
            binding.contentGroup.visibility = View.VISIBLE
            binding.sortSpinner.visibility = View.GONE
            emptyGroup.visibility = View.GONE
            binding.filterIcon.setImageDrawable(resources.getDrawable(R.drawable.photo_storage))
            binding.sizeText.text = resources.getString(R.string.storage_per_new)
        }
    }

    /**
     * Reports selected and total counts to the host activity; nothing happens if it does not
     * implement SelectionCallback.
     */
    fun updateSelectionCount() {
        val activity = activity
        val callback = activity as? SelectionCallback
        callback?.onPagePositionChanged(adapter.selectedCount, adapter.totalCount)
    }

    override fun onMediaSelected(itemId: Int, title: String, forceRefresh: Boolean, fromUser: Boolean) {
        // Picking the type already shown without forceRefresh only closes the selector, with no
        // reload.
        if (!forceRefresh && this.mediaTypeFilter == itemId) {
            resetSpinner()
            return
        }
        mediaHelper.stop()
        mediaTypeFilter = itemId
        binding.sortSpinner.binding.label.text = title
        resetSpinner()
        // The first argument true is passed on every reload this fragment starts.
        viewModel.queryData(true, this.mediaTypeFilter)
        when (mediaTypeFilter) {
            1 -> Analytics.logEvent("media_choose_type", "image")
            2 -> Analytics.logEvent("media_choose_type", "video")
            4 -> Analytics.logEvent("media_choose_type", "voice")
            8 -> Analytics.logEvent("media_choose_type", "audio")
            16 -> Analytics.logEvent("media_choose_type", "doc")
            32, 64 -> Analytics.logEvent("media_choose_type", "sticker")
            else -> if (fromUser) Analytics.logEvent("media_choose_type", "all")
        }
    }

    override fun onDestroyView() {
        mediaHelper.stop()
        // Playback is stopped before the player is released; the listener is cleared so scan
        // callbacks no longer reach a fragment without a view, and initView registers it again for
        // a new view.
        mediaHelper.playerHolder.player.release()
        DeletedMediaCenter.mediaListener = null
        super.onDestroyView()
    }

    override fun onMessageEvent(event: Any?) {
        if (event is RefreshEvent) {
            // Only RefreshEvent re-queries the current type; other events are ignored.
            viewModel.queryData(true, this.mediaTypeFilter)
        }
    }

    override fun onPause() {
        mediaHelper.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Consumed once per set flag. For non-subscribers the stored count grows only while it is
        // 1 or less: 0 becomes 1 and shows RateDialog, 1 becomes 2 without a dialog, and from 2 on
        // nothing changes, so the dialog shows at most once.
        if (MediaFragment.Companion.pendingLookup) {
            MediaFragment.Companion.pendingLookup = false
            if (getContext() != null) {
                RateDialog.lookupCount = AppUtils.getIntPref(
                    getContext(),
                    "PREF_LOOK_UP_IMAGE_VIDEO_COUNT",
                    0
                )
                if (!SubscriptionChecker.isSubscribed(getContext())) {
                    if (RateDialog.lookupCount <= 1) {
                        RateDialog.lookupCount = RateDialog.lookupCount + 1
                        AppUtils.putIntPref(
                            getContext(),
                            "PREF_LOOK_UP_IMAGE_VIDEO_COUNT",
                            RateDialog.lookupCount
                        )
                        if (RateDialog.lookupCount == 1) {
                            val activity = getActivity()
                            if (activity != null) {
                                RateDialog.show(
                                    activity,
                                    LookupCallback(activity, this)
                                )
                            }
                        }
                    }
                }
            }
        }
        if (pendingScrollPosition >= 0) {
            // Posted rather than run here, so the scroll happens after onResume returns.
            handler.post(ScrollToPositionRunnable(this))
        }
        // Re-checked on every resume because permissions can be changed in system settings while
        // the fragment is paused.
        updatePermissionViews(PermissionChecks.hasStoragePermission())
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Being hidden, for example by a pager, stops playback; becoming visible does not resume
        // it.
        if (!isVisibleToUser) {
            mediaHelper.stop()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return FragmentMediaBinding.inflate(inflater)
    }

    /**
     * Adapter and layout manager are created before the observers and click listeners that use
     * them, and the first query comes last so its result reaches registered observers.
     */
    override fun initView() {
        DeletedMediaCenter.mediaListener = listener
        layoutManager = LinearLayoutManager(requireContext())
        adapter = MediaAdapter(this.mediaList)
        binding.mediaList.layoutManager = layoutManager
        binding.mediaList.adapter = adapter
        viewModel.mediaResult.observe(
            viewLifecycleOwner,
            MediaStateUpdater(this)
        )
        // Observed with this view as owner, so the observer goes with the view and a new view
        // registers it once again.
        viewModel.deleteState.observe(
            viewLifecycleOwner,
            DeleteStateObserver(this)
        )
        // Taps on child views inside a row are handled by MediaRowClickListener, which gets this
        // fragment.
        adapter.setOnItemChildClickListener(MediaRowClickListener(this))
        binding.typeSelector.setSelectCallback(this@MediaFragment)
        binding.sortSpinner.setOnClickListener(
            obnenia.deletedphotos.recover.deleted.message.ui.view.SpinnerToggleListener(
                this@MediaFragment
            )
        )
        binding.countText.setOnClickListener(
            obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionClickListener(
                this
            )
        )
        binding.overlayView.setOnClickListener(
            obnenia.deletedphotos.recover.deleted.message.ui.view.OverlayClickListener(
                this
            )
        )
        binding.emptyText.setOnClickListener(
            obnenia.deletedphotos.recover.deleted.message.ui.view.EmptyTextClickListener(
                this@MediaFragment
            )
        )

        viewModel.queryData(true, mediaTypeFilter)
    }

    override fun getAdapter(): MediaAdapter {
        return this.adapter
    }

    override fun getLayoutManager(): LinearLayoutManager {
        return this.layoutManager
    }

    /**
     * Reads the fragment's viewModel and mediaTypeFilter at call time, so a filter change between
     * scans is picked up.
     */
    inner class MediaFragmentListener : MediaEventListener() {
        override fun onMediaLoaded(
            mediaType: Int,
            scanId: Int,
            totalCount: Int,
            results: List<MediaEntity>
        ) {
            // Only the end of the whole scan (4096) triggers work here; loads for a single type
            // are ignored. The type shown is reloaded, as for an update.
            if (mediaType == 4096) {
                val model = viewModel
                // While select mode is on, queue the reload so the list under the user's selection
                // does not change; setSelectMode(false) replays it.
                if (model.selectMode) {
                    model.pendingLoads.add(PendingLoad(mediaTypeFilter))
                } else {
                    model.updateFully(mediaTypeFilter)
                }
            }
        }

        override fun onMediaUpdated(
            operation: Int,
            entity: MediaEntity,
            scanType: Int
        ) {
            // Passes when the list shows all types (4096) or the update's scan type equals the
            // shown one: with filter 2 an update of type 1 is ignored. The whole type is reloaded
            // rather than the single entity applied.
            if (mediaTypeFilter == 4096 || scanType == mediaTypeFilter) {
                val model = viewModel
                // While selecting, queue the reload instead of running it
                if (model.selectMode) {
                    model.pendingLoads.add(PendingLoad(mediaTypeFilter))
                } else {
                    model.updateFully(mediaTypeFilter)
                }
            }
        }
    }
}
