/*
 * Runs the home screen. It puts a chat-list page and a media page in a tabbed pager, with a
 * navigation drawer and a promo/banner strip at the bottom, and drives the flow that asks for
 * notification access, the notification runtime permission and storage access. initView calls
 * initAds, initComponents, setupFragments, setupTabs and setupViews in that order; setupViews
 * needs the tabs that setupWithViewPager creates in setupFragments. A permission request stores a
 * flag or timestamp, and onRequestPermissionsResult or the next onResume reads it to choose the
 * next step, such as opening system settings, showing a dialog or re-initializing
 * DeletedMediaCenter. It shares state with other code through StoragePaths (pathCounter,
 * isHomeAlive), DeletedMediaCenter.listener and the companion clickCount. onPause, onResume and
 * onDestroy pause, resume or tear down the bottom ad view, using its ratioMode to pick the banner
 * or native path.
 */
package com.renbevia.msg.photo.recovery.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import com.renbevia.msg.photo.recovery.R
import com.renbevia.msg.photo.recovery.RecoveryApp
import com.renbevia.msg.photo.recovery.adapter.HomeFragmentAdapter
import com.renbevia.msg.photo.recovery.base.BaseActivity
import com.renbevia.msg.photo.recovery.databinding.ActivityHomeBinding
import com.renbevia.msg.photo.recovery.databinding.FragmentMediaBinding
import com.renbevia.msg.photo.recovery.service.WANotificationListenerService
import com.renbevia.msg.photo.recovery.ui.fragment.ChatUserFragment
import com.renbevia.msg.photo.recovery.ui.fragment.MediaFragment
import com.renbevia.msg.photo.recovery.ui.view.HomeTabCustomView
import com.renbevia.msg.photo.recovery.ui.view.HomeToolBar
import com.renbevia.msg.photo.recovery.ui.view.InPushAdsView
import com.renbevia.msg.photo.recovery.ui.view.SettingsItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdBlockFlags
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdCloseCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdEntry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdFrequencyGate
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdHolder
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.InPushBannerCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdRequest
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdRequestConfig
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdSdkManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdStatusSaverClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdStyle
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdUnits
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConfigManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppOpenManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.BannerAdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.BottomBarClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ConnectivityRegistrationTask
import obnenia.deletedphotos.recover.deleted.message.ui.view.ConnectivityTracker
import obnenia.deletedphotos.recover.deleted.message.ui.view.ConnectivityUnregistrationTask
import obnenia.deletedphotos.recover.deleted.message.ui.view.CryptoUtils
import com.afollestad.materialdialogs.MaterialDialog as CustomDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeletedMediaCenter
import obnenia.deletedphotos.recover.deleted.message.ui.view.DialogCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.DismissProgressRunnable
import obnenia.deletedphotos.recover.deleted.message.ui.view.DismissableDialog
import org.greenrobot.eventbus.EventBus as EventDispatcher
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecks
import obnenia.deletedphotos.recover.deleted.message.ui.view.DrawerFeedbackClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FolderPickCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.PostNotificationRequestTask
import obnenia.deletedphotos.recover.deleted.message.ui.view.HowToUseClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdManager as InPushAdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatRefreshEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.InterstitialCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.InterstitialLoadCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.MoreAppsClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.NativeAdWrapper
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionHelper
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionResultCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.PrivacyPolicyClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ProgressListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.RefreshRunnable
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.ShareClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.StoragePaths
import obnenia.deletedphotos.recover.deleted.message.ui.view.GrantPermissionDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppFolderSelector
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToastUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToolbarClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ViewOverlayManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.WebAdClickListener
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as the SelectionCallback for its fragments and toolbar (search, select mode, unread badges,
 * permission prompts) and as a ConnectivityTracker listener, registered in setupTabs and
 * unregistered in onDestroy.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(),
    SelectionCallback,
    ConnectivityTracker.Listener {

    companion object {
        @JvmField
        var clickCount = 0
        /**
         * A one-element list holding AdUnits.defaultUnit.
         */
        val placements = listOf(AdUnits.defaultUnit)
    }

    lateinit var chatFragment: ChatUserFragment
    lateinit var mediaFragment: MediaFragment
    lateinit var pagerAdapter: HomeFragmentAdapter
    /**
     * Registered only in setupViews, on API 30+ while not all permissions are held; when it stays
     * null, requestFolderAccess does nothing.
     */
    var folderPicker: ActivityResultLauncher<Uri>? = null

    /**
     * Mirrors the pager page (0 chat, 1 media); it is set in setupFragments and by
     * TabSelectionListener, and updatePermissionTips reads it so the tips bar shows only on the
     * chat page.
     */
    var selectedTabPosition = 0
    /**
     * Kept in step by the drawer listener; onResume does not resume the bottom ad while this is
     * true, because the drawer hides that view.
     */
    var drawerOpen = false
    /**
     * Receives the outcome of the notification runtime permission request (request code 2): true
     * on grant, false on denial.
     */
    var permissionCallback: PermissionResultCallback? = null
    /**
     * Cleared in onPause; the delayed task posted in onResume sets AdBlockFlags.enabled back to
     * true only if this is still false when it runs.
     */
    var pausedFlag = false
    /**
     * Minimum time in the background, in milliseconds, before onResume re-enables AdBlockFlags; a
     * return after 1500 ms leaves the flag as it was, a return after 2500 ms re-enables it.
     */
    val resumeAdIntervalMs: Long = 2000

    // Permission related flags
    @JvmField
    var needsSettingsRedirect = false
    /**
     * Set when the user is sent to the notification-listener settings; the next onResume reads it
     * once, clears it and checks whether access was granted.
     */
    var notificationSettingsOpened = false
    /**
     * Set when a denied notification permission sends the user to this app's notification
     * settings; onResume consumes it the same way.
     */
    var appNotificationSettingsOpened = false
    /**
     * Time of the last storage runtime request made by requestStoragePermission; a denial arriving
     * within 800 ms of it is treated as the system refusing without showing a dialog.
     */
    var lastStoragePermissionRequest = 0L
    /**
     * Same 800 ms test as lastStoragePermissionRequest, but for requests made from the
     * storage-permission dialog.
     */
    var lastStorageSettingsCheck = 0L
    @JvmField
    var lastNotificationPermissionRequest = 0L
    /**
     * Set when the user is sent to the app-details screen to grant storage; onResume keeps
     * checking on every return until storage is granted, then clears it.
     */
    var returnedFromStorageSettings = false

    /**
     * Written in onPause and compared with resumeAdIntervalMs in onResume.
     */
    var lastPauseTime = 0L
    lateinit var tabSelectedListener: TabSelectionListener
    lateinit var chatTabView: HomeTabCustomView
    lateinit var mediaTabView: HomeTabCustomView
    /**
     * When true, the next tab selection is not counted toward the tab-switch interstitial and the
     * flag is cleared.
     */
    var skipNextTabClick = false
    /**
     * Installed as DeletedMediaCenter.listener in initComponents and cleared in onDestroy, so scan
     * and switch progress reaches this activity only while it exists.
     */
    val switchCallback = MediaProgressListener()
    @JvmField
    var loadingDialog: DismissableDialog? = null
    /**
     * True from a forced selectAppPosition until MediaProgressListener reports progress equal to
     * the current pathCounter; the ad close callback only shows the loading dialog while it is
     * still true.
     */
    val isSwitchingApp = AtomicBoolean(false)
    /**
     * Back-press exit guard: the first back press sets it, and a second press within 3 s lets
     * super.onBackPressed finish the activity.
     */
    var exitPending = false
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Posted 3 s after the first back press to re-arm the exit guard.
     */
    val resetExitFlag = Runnable { exitPending = false }
    /**
     * When true, the next media-tab selection skips its "enter_media" analytics event once.
     */
    var ignoreNextMediaTab = false

    override fun isChatMsgActivity(): Boolean = true
    override fun isStatusBarLight(): Boolean = false

    /**
     * The binding is inflated from the activity's layoutInflater; BaseActivity uses the returned
     * binding as the activity's content.
     */
    override fun createBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    /**
     * Ad setup runs first, then the progress listener; fragments must exist before the tab custom
     * views are attached in setupViews.
     */
    override fun initView() {
        initAds()
        initComponents()

        // Reset click count when activity is created
        clickCount = 0

        // Stays true until onDestroy sets it back to false.
        StoragePaths.isHomeAlive = true
        setupFragments()
        setupTabs()
        setupViews()
    }

    /**
     * The entry interstitial is requested at most once while AdFrequencyGate.enterShown stays
     * true. loadMode 2 with an ad unit goes through AppOpenManager with a config marked as an
     * entry ad; every other case, including a missing ad unit, goes through configManager.show.
     * The AdManager preloads run every time.
     */
    fun initAds() {
        if (!AdFrequencyGate.enterShown) {
            AdFrequencyGate.enterShown = true
            val configManager = AppConfigManager.getInstance()
            val enterCallback = InterstitialCallback()
            val adUnit = configManager.config().adUnit
            val request = AdRequest(adUnit, "Inter_Enter", false)
            AdSdkManager.instance.ensureInitialized()

            // Worked cases: loadMode 1 with a unit shows directly; loadMode 2 with a unit uses the
            // app-open loader; loadMode 2 with a null unit falls through to the final else and is
            // also shown through configManager.show.
            if (configManager.config().loadMode == 1 && configManager.config().adUnit != null) {
                CryptoUtils.decrypt(byteArrayOf(), byteArrayOf())
                configManager.show(this, request, enterCallback)
            } else if (configManager.config().loadMode == 2 && configManager.config().adUnit != null) {
                CryptoUtils.decrypt(byteArrayOf(), byteArrayOf())
                val loadCallback = InterstitialLoadCallback(configManager, enterCallback)
                val appOpenManager = AppOpenManager.INSTANCE

                // Copies every field of the request into AdRequestConfig, passing false in the
                // sixth position; enterAd is then set so the app-open path knows this is the entry
                // ad.
                val adRequest = AdRequestConfig(
                    request.adUnit, request.placement, request.loadingDialog,
                    request.timeoutMs, request.retryCount, false, request.showLoading
                )
                adRequest.enterAd = true
                appOpenManager.loadAndShowAd(this, adRequest, loadCallback)
            } else {
                CryptoUtils.decrypt(byteArrayOf(), byteArrayOf())
                configManager.show(this, request, enterCallback)
            }
        }

        AdManager.get().preload(this)
        AdManager.get().preload(this)
        AdManager.get().preload(this)
    }

    fun initComponents() {
        // MediaProgressListener becomes the single listener DeletedMediaCenter reports to; any
        // listener set earlier is replaced.
        DeletedMediaCenter.listener = switchCallback
    }

    /**
     * Builds the two pages and picks the starting page from the launching intent; tabs are
     * generated from the adapter titles by setupWithViewPager.
     */
    fun setupFragments() {
        chatFragment = ChatUserFragment()
        mediaFragment = MediaFragment()

        val fragments = arrayListOf(chatFragment, mediaFragment)
        val titles = arrayListOf(
            getString(R.string.chat_messages),
            getString(R.string.media_files)
        )

        pagerAdapter = HomeFragmentAdapter(supportFragmentManager, fragments, titles)
        binding.pager.adapter = pagerAdapter

        val fileType = intent.getIntExtra("FILE_TYPE", 0)
        // A FILE_TYPE extra of 0, or no extra at all, opens the chat page; any other value (for
        // example 3) opens the media page.
        binding.pager.currentItem = if (fileType == 0) 0 else 1
        selectedTabPosition = binding.pager.currentItem
        // With two pages, a limit of 2 keeps both fragments alive, so the isInitialized/isAdded
        // checks elsewhere usually succeed after the first layout.
        binding.pager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    /**
     * Registers for connectivity callbacks and applies the current network state right away, so
     * the no-network notice is correct before any callback arrives.
     */
    fun setupTabs() {
        tabSelectedListener = TabSelectionListener()
        // Register for connectivity changes on the main thread
        val monitor = ConnectivityTracker.Monitor.Holder.instance
        val connectivityRegistrationTask = ConnectivityRegistrationTask(monitor, this)
        // Registration runs inline on the main thread and is otherwise posted to
        // ConnectivityTracker.handler; onDestroy unregisters the same way.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            connectivityRegistrationTask.run()
        } else {
            ConnectivityTracker.handler.post(connectivityRegistrationTask)
        }
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetworkInfo = connectivityManager?.activeNetworkInfo
        // No active network, or one that is not available, shows the no-network notice; otherwise
        // onNetworkStateChanged(null) hides it and refreshes the tips bar.
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
            onDisconnected()
        } else {
            onNetworkStateChanged(null)
        }
        // The listener is added after setupWithViewPager has already selected the start page, so
        // that first selection is not delivered to it and triggers no interstitial or analytics.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    fun setupViews() {
        // Setup toolbar
        binding.toolbar.listener = ToolbarClickListener(this)

        // Setup permission tips bar
        binding.llPostNotificationTips.setOnClickListener(BottomBarClickListener(this))

        // Setup drawer
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            // Hides the bottom ad while the drawer is open and records the state so onResume does
            // not resume the ad behind the drawer.
            override fun onDrawerOpened(drawerView: View) {
                binding.inpushAdaptiveAdView.visibility = View.GONE
                drawerOpen = true
            }

            override fun onDrawerClosed(drawerView: View) {
                binding.inpushAdaptiveAdView.visibility = View.VISIBLE
                drawerOpen = false
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        // registerForActivityResult has to run before the activity is started, so the picker is
        // registered here during setup and not inside requestFolderAccess.
        if (!PermissionChecks.hasAllPermissions() && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folderPicker = registerForActivityResult(
                ActivityResultContracts.OpenDocumentTree(),
                FolderPickCallback(this)
            )
        }

        // Setup permission tips
        updatePermissionTips()

        // Only the chat tab view shows an unread badge; updateUnreadBadge writes the count into
        // it.
        chatTabView = HomeTabCustomView(this).apply {
            setShowUnreadView(true)
        }
        mediaTabView = HomeTabCustomView(this).apply {
            setShowUnreadView(false)
        }

        binding.tabLayout.getTabAt(0)?.customView = chatTabView
        binding.tabLayout.getTabAt(1)?.customView = mediaTabView
        // callSwitch is false so setting up the initial tab look does not count toward the
        // tab-switch interstitial.
        updateChatTab(binding.tabLayout.getTabAt(0), selected = selectedTabPosition == 0, callSwitch = false)
        mediaTabView.updateTab(binding.tabLayout.getTabAt(1), selectedTabPosition == 1)

        // The navigation header is part of the root layout; all of its views are required
        val navRoot = binding.root
        // Builds an exception that names the missing resource, so a layout without a required
        // drawer view fails at setup with a readable message.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(navRoot.resources.getResourceName(id)))
        // These two views are only checked for presence; none of the lines below uses them.
        navRoot.findViewById<ImageView>(R.id.iv_nav_bg) ?: throw missingView(R.id.iv_nav_bg)
        navRoot.findViewById<TextView>(R.id.tv_whats_deleted) ?: throw missingView(R.id.tv_whats_deleted)
        val vAdStatusSaver = navRoot.findViewById<SettingsItem>(R.id.v_ad_status_saver)
            ?: throw missingView(R.id.v_ad_status_saver)
        val vAdWebSwitching = navRoot.findViewById<SettingsItem>(R.id.v_ad_whatsapp_web)
            ?: throw missingView(R.id.v_ad_whatsapp_web)
        val vFeedback = navRoot.findViewById<SettingsItem>(R.id.v_feedback)
            ?: throw missingView(R.id.v_feedback)
        val vHowToUse = navRoot.findViewById<SettingsItem>(R.id.v_how_to_use)
            ?: throw missingView(R.id.v_how_to_use)
        val vMoreOurApps = navRoot.findViewById<SettingsItem>(R.id.v_more_our_apps)
            ?: throw missingView(R.id.v_more_our_apps)
        val vPrivacyPolicy = navRoot.findViewById<SettingsItem>(R.id.v_privacy_policy)
            ?: throw missingView(R.id.v_privacy_policy)
        val vShare = navRoot.findViewById<SettingsItem>(R.id.v_share)
            ?: throw missingView(R.id.v_share)
        vHowToUse.setOnClickListener(HowToUseClickListener(this))
        vShare.setOnClickListener(ShareClickListener(this))
        vFeedback.setOnClickListener(DrawerFeedbackClickListener(this))
        vPrivacyPolicy.setOnClickListener(PrivacyPolicyClickListener(this))
        vMoreOurApps.setOnClickListener(MoreAppsClickListener(this))
        vAdWebSwitching.setOnClickListener(WebAdClickListener(this))
        vAdStatusSaver.setOnClickListener(AdStatusSaverClickListener(this))
        val pushAdsView = binding.inpushAdaptiveAdView
        val bannerUnit = AdUnits.bannerUnit
        // Two promo entries for the bottom strip, each holding icons, headline, body text and the
        // package name used for the installed-app check.
        val configs = listOf(
            InPushAdsView.AdConfig(
                R.drawable.ic_ad_status,
                R.drawable.ic_ad_status,
                R.drawable.ic_ad_status_feature,
                RecoveryApp.getInstance().getString(R.string.s_s_f),
                RecoveryApp.getInstance().getString(R.string.d_s_o_v),
                "com.droid.whatsapp.status.saver.downloader",
                ""
            ),
            InPushAdsView.AdConfig(
                R.drawable.ic_ad_web,
                R.drawable.ic_ad_web,
                R.drawable.ic_ad_web_feature,
                RecoveryApp.getInstance().getString(R.string.w_scan),
                RecoveryApp.getInstance().getString(R.string.web_description),
                "com.whatsapp.web.dual.app.scanner",
                ""
            )
        )

        // ratioMode 1 selects the banner path below and the BannerAdManager branches in onPause,
        // onResume and onDestroy.
        pushAdsView.ratioMode = 1
        pushAdsView.adConfigs = configs

        // Promote the first app that is not installed yet
        var config = configs.firstOrNull {
            pushAdsView.context.packageManager.getLaunchIntentForPackage(it.packageName) == null
        }

        if (config == null) {
            config = configs[0]
        }

        val displayConfig = config

        // The small promo view is filled from the entry's big icon.
        pushAdsView.smallIconView.setImageResource(displayConfig.bigIconRes)
        pushAdsView.smallHeadlineView.text = displayConfig.headline
        pushAdsView.smallBodyView.text = displayConfig.body
        pushAdsView.visibility = View.VISIBLE
        pushAdsView.nativeAdView.visibility = View.VISIBLE
        pushAdsView.bigAdView.visibility = View.GONE
        pushAdsView.smallAdView.visibility = View.VISIBLE
        // Clicks on the small promo view go to AdItemClickListener, which receives the chosen
        // entry.
        pushAdsView.smallAdView.setOnClickListener(AdItemClickListener(pushAdsView, this, displayConfig))
        pushAdsView.smallCloseView.setOnClickListener { }
        pushAdsView.bigDownloadView.visibility = View.INVISIBLE
        pushAdsView.smallDownloadView.visibility = View.INVISIBLE
        pushAdsView.invalidate()

        val loadCallback = InPushBannerCallback(pushAdsView)

        // ratioMode was just set to 1, so the adaptive banner is loaded into the strip's banner
        // container; the else branch uses a medium-rectangle banner.
        if (pushAdsView.ratioMode == 1) {
            val bannerManager = BannerAdManager.INSTANCE
            val container = pushAdsView.bannerContainer
            val activityRef = WeakReference(this)
            // The reference was created from this on the line above; if it ever came back empty,
            // the callback would get onAdLoaded(null) and no load would start.
            if (activityRef.get() == null) {
                loadCallback.onAdLoaded(null)
            } else {
                bannerManager.loadAdInView(
                    activityRef.get(), container, container, bannerUnit,
                    "Adaptive_MainBottom", AdStyle.DEFAULT, loadCallback
                )
            }
        } else {
            BannerAdManager.INSTANCE.loadAdInGroup(
                this, pushAdsView.bannerContainer, bannerUnit,
                "Adaptive_MainBottom", AdSize.MEDIUM_RECTANGLE, loadCallback
            )
        }
    }

    /**
     * Tab listener
     */
    inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let { selectedTabPosition = it.position }
            "${tab?.position}"
            updatePermissionTips()
            when (tab?.position) {
                0 -> updateChatTab(tab, selected = true, callSwitch = true)
                1 -> updateMediaTab(tab, selected = true)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            when (tab?.position) {
                0 -> updateChatTab(tab, selected = false, callSwitch = true)
                1 -> updateMediaTab(tab, selected = false)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Only the hide case is handled: the search field closes and the tabs and swiping come back.
     */
    override fun onSearchVisibilityChanged(z: Boolean) {
        if (!z) {
            binding.toolbar.hideSearch()
            showTabsAndEnableSwipe()
        }
    }

    /**
     * true enters select mode; false goes through onBackPressed, which in select mode closes it
     * through the toolbar's CLOSE_SELECT action. The second flag is ignored.
     */
    override fun onSelectModeChanged(z: Boolean, z2: Boolean) {
        if (z) {
            startSelectMode()
        } else {
            onBackPressed()
        }
    }

    override fun onPagePositionChanged(i: Int, i2: Int) {
        // The switch-app icon is selected when the first value is at least the second, for example
        // (2, 2) selects it and (1, 2) clears it.
        binding.toolbar.toolbarBinding.ivSwitchApp.isSelected = i >= i2
    }

    /**
     * Guarded by mIsSelectMode, so repeated calls do not swap the toolbar layouts or re-hide the
     * tabs again.
     */
    fun startSelectMode() {
        if (!binding.toolbar.mIsSelectMode) {
            val toolBar = binding.toolbar
            toolBar.mIsSelectMode = true
            toolBar.toolbarBinding.layoutSelectMode.visibility = View.VISIBLE
            toolBar.toolbarBinding.layoutNormal.visibility = View.GONE
            toolBar.toolbarBinding.layoutActions.visibility = View.GONE
            hideTabsAndDisableSwipe()
        }
    }

    /**
     * Select mode locks the pager and hides the tabs
     */
    fun hideTabsAndDisableSwipe() {
        binding.pager.canScroll = false
        binding.tabLayout.visibility = View.GONE
        when (binding.pager.currentItem) {
            0 -> {
                if (::chatFragment.isInitialized) {
                    val adapter = chatFragment.adapter
                    if (adapter != null) {
                        adapter.isSelectMode = true
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            1 -> {
                if (::mediaFragment.isInitialized) {
                    mediaFragment.setSelectMode(true)
                }
            }
        }
    }

    /**
     * Reverses hideTabsAndDisableSwipe for the current page; the chat adapter also drops its
     * selection so the next select mode starts empty.
     */
    fun showTabsAndEnableSwipe() {
        binding.pager.canScroll = true
        binding.tabLayout.visibility = View.VISIBLE
        when (binding.pager.currentItem) {
            0 -> {
                if (::chatFragment.isInitialized) {
                    val adapter = chatFragment.adapter
                    if (adapter != null) {
                        adapter.isSelectMode = false
                        adapter.clearSelection()
                    }
                }
            }
            1 -> {
                if (::mediaFragment.isInitialized) {
                    mediaFragment.setSelectMode(false)
                }
            }
        }
    }

    override fun onCountChanged(i: Int, i2: Int) {}

    /**
     * Manage - permission
     */
    override fun openNotificationAccessSettings() {
        Analytics.logEvent("noti_permission", "show")
        notificationSettingsOpened = true
        try {
            val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
            intent.addFlags(131072)
            val cn = packageName + "/" + WANotificationListenerService::class.java.getName()
            intent.putExtra(":settings:fragment_args_key", cn)

            val bundle = Bundle()
            bundle.putString(":settings:fragment_args_key", cn)
            intent.putExtra(":settings:show_fragment_args", bundle)

            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                val intent = Intent()
                intent.addFlags(131072)
                intent.setComponent(ComponentName("com.android.settings", "com.android.settings.Settings\$NotificationAccessSettingsActivity"))
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings")

                val cn = packageName + "/" + WANotificationListenerService::class.java.getName()
                intent.putExtra(":settings:fragment_args_key", cn)

                val bundle = Bundle()
                bundle.putString(":settings:fragment_args_key", cn)
                intent.putExtra(":settings:show_fragment_args", bundle)

                startActivity(intent)
            } catch (e2: java.lang.Exception) {
                e2.printStackTrace()
            }
        }
        // Started after the settings screen, so the guide sits above it.
        startActivity(Intent(this, NotificationGuideActivity::class.java))
    }

    /**
     * On API 30+ access comes through the folder picker; below that a WRITE_EXTERNAL_STORAGE
     * request with code 1 is made, and its result is handled in onRequestPermissionsResult.
     */
    override fun requestStoragePermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ - access is granted through the folder picker
            requestFolderAccess()
        } else {
            // Android 10- - Use traditional storage permission request
            AdBlockFlags.enabled = false
            Analytics.logEvent("storage_permission", "show")
            // Recorded just before the request so a denial that returns within 800 ms can be
            // detected as a request the system refused without asking.
            lastStoragePermissionRequest = System.currentTimeMillis()
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1
            )
        }
    }

    /**
     * Does nothing below API 33, where the runtime permission does not exist; the result comes
     * back under request code 2.
     */
    fun requestPostNotificationPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            lastNotificationPermissionRequest = System.currentTimeMillis()
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                2
            )
        }
    }

    override fun onDataChanged() {
    }

    /**
     * The tips bar is hidden when notification access is missing or the no-network notice is up.
     * Otherwise it depends on the notification runtime permission and storage: missing both shows
     * the combined text, missing only storage shows the storage text, missing only notifications
     * shows the notification text, and having both hides it. In every case the bar is visible only
     * on the chat page.
     */
    fun updatePermissionTips() {
        if (!PermissionChecks.hasNotificationAccess()) {
            binding.llPostNotificationTips.visibility = View.GONE
            return
        }

        // No tips while the no-network notice is shown
        if (binding.groupNoInternal.visibility == View.VISIBLE) {
            binding.llPostNotificationTips.visibility = View.GONE
            return
        }

        val hasNotificationPermission = PermissionChecks.hasPostNotificationPermission(this)
        val hasStoragePermission = PermissionChecks.hasStoragePermission()

        when {
            !hasNotificationPermission && !hasStoragePermission -> {
                // Both notification and storage permissions are missing
                if (selectedTabPosition == 0) {
                    binding.llPostNotificationTips.visibility = View.VISIBLE
                } else {
                    binding.llPostNotificationTips.visibility = View.GONE
                }
                binding.tvPostNotificationTips.text = getString(R.string.grant_necessary_permission)
            }
            // This branch reads the TabLayout's own selected position and sets the text only when
            // the bar is shown.
            hasNotificationPermission && !hasStoragePermission -> {
                // Notification permission granted but storage permission missing
                if (binding.tabLayout.selectedTabPosition == 0) {
                    binding.llPostNotificationTips.visibility = View.VISIBLE
                    binding.tvPostNotificationTips.text = getString(R.string.grant_storage_permission)
                } else {
                    binding.llPostNotificationTips.visibility = View.GONE
                }
            }
            !hasNotificationPermission && hasStoragePermission -> {
                // Storage permission granted but notification permission missing
                if (selectedTabPosition == 0) {
                    binding.llPostNotificationTips.visibility = View.VISIBLE
                } else {
                    binding.llPostNotificationTips.visibility = View.GONE
                }
                binding.tvPostNotificationTips.text = getString(R.string.grant_post_notification_permission)
            }
            else -> {
                // Both permissions are granted
                binding.llPostNotificationTips.visibility = View.GONE
            }
        }
    }

    /**
     * Re-selects the folder for the current app index and re-initializes DeletedMediaCenter. false
     * (from MediaProgressListener) posts a RefreshRunnable to the main thread; true (from a forced
     * selectAppPosition) selects every media type on the media page.
     */
    fun refreshAfterPermission(i: Boolean) {
        AppFolderSelector.select(StoragePaths.pathCounter)
        DeletedMediaCenter.instance.initialize()
        if (!i) {
            Handler(Looper.getMainLooper()).post(RefreshRunnable(this))
        } else {
            selectAllMediaTypes()
        }
    }

    /**
     * Only counts for the app currently selected in StoragePaths.pathCounter change the badge.
     * Examples: 5 shows "5" on the small background, 42 shows "42" on the big one, 150 shows "99+"
     * on the big one, and 0 hides the badge.
     */
    override fun updateUnreadBadge(i: Int, count: Int) {
        if (i == StoragePaths.pathCounter) {
            chatTabView.unreadCount = count

            if (count > 0) {
                chatTabView.unreadCountView.visibility = View.VISIBLE
                chatTabView.unreadCountView.text = count.toString()

                if (count >= 100) {
                    chatTabView.unreadCountView.text = "99+"
                    chatTabView.unreadCountView.setBackgroundResource(R.drawable.ic_withdrawn_bg_big)
                } else if (count >= 10) {
                    chatTabView.unreadCountView.setBackgroundResource(R.drawable.ic_withdrawn_bg_big)
                } else {
                    chatTabView.unreadCountView.setBackgroundResource(R.drawable.ic_withdrawn_bg_small)
                }
            } else {
                chatTabView.unreadCountView.visibility = View.GONE
            }
        }
    }

    /**
     * The interstitial counter advances only for a real selection (selected and callSwitch);
     * initial setup and unselection just restyle.
     */
    fun updateChatTab(tab: TabLayout.Tab?, selected: Boolean, callSwitch: Boolean) {
        chatTabView.updateTab(tab, selected)
        if (selected && callSwitch) {
            showInterstitialOnTabClick()
        }
    }

    /**
     * Every media-tab selection counts toward the interstitial; only the analytics event can be
     * skipped, once, through ignoreNextMediaTab.
     */
    fun updateMediaTab(tab: TabLayout.Tab?, selected: Boolean) {
        mediaTabView.updateTab(tab, selected)
        if (selected) {
            showInterstitialOnTabClick()
            if (ignoreNextMediaTab) {
                ignoreNextMediaTab = false
            } else {
                Analytics.logEvent("enter_media", "click_tab")
            }
        }
    }

    /**
     * Only refreshes when the media page is showing and its fragment is attached, since
     * updatePermissionViews works on that fragment's views.
     */
    fun refreshMediaFragment(z: Boolean) {
        if (binding.pager.currentItem == 1 && ::mediaFragment.isInitialized && mediaFragment.isAdded) {
            mediaFragment.updatePermissionViews(z)
        }
    }

    /**
     * Shows an interstitial on every second tab switch
     */
    fun showInterstitialOnTabClick() {
        if (skipNextTabClick) {
            skipNextTabClick = false
            return
        }

        clickCount++
        if (clickCount >= 2) {
            clickCount = 0
            val adManager = AdManager.get()
            val builder = CustomDialog.Builder(this).apply {
                customView(R.layout.layout_loading, false)
                cancelable(true)
            }
            adManager.showInterstitial(this, "Inter_ClickTab", DismissableDialog(this, builder, null),
                adManager.config().expireMillis, 1, true, null)
        }
    }

    /**
     * The status argument is not consulted; any callback here counts as connected, hides the
     * no-network notice and lets the tips bar reappear.
     */
    override fun onNetworkStateChanged(status: ConnectivityTracker.Status?) {
        if (this.binding.groupNoInternal.visibility == View.VISIBLE) {
            this.binding.groupNoInternal.visibility = View.GONE
        }
        this.updatePermissionTips()
    }

    @SuppressLint("StringFormatInvalid")
    override fun onDisconnected() {
        // Logging and the timestamp happen only when the notice goes from hidden to shown, so
        // repeated disconnect callbacks keep the first time.
        if (this.binding.groupNoInternal.visibility == View.GONE) {
            Analytics.logAction("show_no_network")
            this.binding.groupNoInternal.visibility = View.VISIBLE
            // The time is formatted as hours:minutes, abbreviated month, day and four-digit year
            // in the device locale, then inserted into the no_network_message string.
            val time = SimpleDateFormat("HH:mm MMM dd, yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis()))
            this.binding.tvNoInternalTips.text = String.format(this.resources.getString(R.string.no_network_message), time)
        }
        this.updatePermissionTips()
    }

    /**
     * Called once app switching or scanning is completed
     */
    inner class MediaProgressListener : ProgressListener {
        override fun onProgress(progress: Int) {
            if (progress != StoragePaths.pathCounter) {
                refreshAfterPermission(false)
            } else {
                isSwitchingApp.set(false)
                val handler = Handler(Looper.getMainLooper())
                handler.post(DismissProgressRunnable(this@HomeActivity))
            }
        }
    }

    /**
     * Works only after the media fragment's view exists (baseBinding non-null); otherwise it
     * returns without doing anything.
     */
    fun selectAllMediaTypes() {
        if (::mediaFragment.isInitialized) {
            val fragment = mediaFragment
            if (fragment.baseBinding != null) {
                MediaFragment.getBinding(fragment).typeSelector.scrollTo(4096, true)
            }
        }
    }

    /**
     * Back is handled in this order: close the drawer, leave select mode, dismiss the media
     * details dialog on the media page, then the double-press exit. A first plain press shows
     * exit_tips and arms exitPending for 3 s; a second press within that time finishes.
     */
    override fun onBackPressed() {
        if (this.binding.drawerLayout.isOpen) {
            this.binding.drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        val toolBar = this.binding.toolbar
        if (toolBar.mIsSelectMode) {
            toolBar.hideSearch()
            toolBar.listener?.onToolbarAction(HomeToolBar.ToolbarAction.CLOSE_SELECT)
            return
        } else if (this.binding.pager.currentItem == 1 && ::mediaFragment.isInitialized) {
            val f = this.mediaFragment
            if (f.detailsDialog != null && f.detailsDialog?.isVisible == true) {
                f.detailsDialog!!.dismissDialog()
                return
            }
        }
        if (exitPending) {
            super.onBackPressed()
        } else {
            exitPending = true
            ToastUtils.show(R.string.exit_tips)
            mainHandler.postDelayed(resetExitFlag, 3_000)
        }
    }

    /**
     * Teardown order matters: the dialog and the DeletedMediaCenter listener are released first,
     * then the bottom ad is torn down for its ratioMode, the tab listener is removed, and
     * connectivity is unregistered last with the same main-thread rule used for registration.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()

        DeletedMediaCenter.listener = null
        val adsView = this.binding.inpushAdaptiveAdView
        val mode = adsView.ratioMode
        // ratioMode 1 or 3 is a banner and is destroyed through BannerAdManager; 0 or 2 is a
        // native ad keyed by the view's tag.
        if (mode == 1 || mode == 3) {
            BannerAdManager.INSTANCE.destroyAd(adsView.bannerContainer)
        } else if (mode == 0 || mode == 2) {
            val adManager = InPushAdManager.instance
            CryptoUtils.decrypt(byteArrayOf(), byteArrayOf())
            if (adsView.tag != null) {
                val tag = adsView.tag.toString()
                // Map updates on the ad manager are done while holding its lock, matching the
                // synchronized blocks used in onPause and onResume paths.
                synchronized(adManager) {
                    adManager.tagViews.remove(tag)
                }
                val entry = synchronized(adManager) {
                    adManager.tagEntries.remove(tag)
                } as AdEntry?
                adManager.setState(tag, 3)
                adManager.detachView(adsView)

                if (entry != null) {
                    val ad = adManager.getNativeAd(entry.adUnit, tag) as NativeAd?
                    adManager.releaseTag(tag)
                    // With caching on, the native ad and its bookkeeping are dropped only when no
                    // other holder still uses the unit; with caching off they are dropped right
                    // away.
                    if (adManager.config().cacheEnabled) {
                        if (!adManager.isInUse(entry.adUnit)) {
                            if (ad != null) {
                                ad.destroy()
                            }
                            adManager.loadedAds.remove(entry.adUnit)
                            adManager.resetLoadState(entry.adUnit)
                            adManager.removeCallback(entry.adUnit, tag)
                            adManager.removeListener(entry.adUnit, tag)
                            val adUnit = entry.adUnit
                            synchronized(adManager) {
                                adManager.pendingUnits.remove(adUnit)
                            }
                        }
                    } else {
                        adManager.loadedAds.remove(entry.adUnit)
                        if (ad != null) {
                            ad.destroy()
                        }
                        adManager.removeCallback(entry.adUnit, tag)
                        adManager.removeListener(entry.adUnit, tag)
                    }
                    // Whatever the cache mode, the unit's timeout is cancelled, the entry is reset
                    // and the tag's state is forgotten, so the shared manager keeps no reference
                    // to this screen.
                    adManager.cancelTimeout(entry.adUnit)
                    entry.reset()
                    synchronized(adManager) {
                        adManager.tagStates.remove(tag)
                    }
                    adManager.activeIndex = -1
                    ViewOverlayManager.sharedInstance.removeOverlay(adsView)
                }
            }
        }
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        super.onDestroy()
        StoragePaths.isHomeAlive = false
        // Unregister from connectivity changes on the main thread
        val monitor = ConnectivityTracker.Monitor.Holder.instance
        val connectivityUnregistrationTask = ConnectivityUnregistrationTask(monitor, this)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            connectivityUnregistrationTask.run()
        } else {
            ConnectivityTracker.handler.post(connectivityUnregistrationTask)
        }
    }

    /**
     * Pauses the banner, or for a native ad marks its tag paused (state 2) and stops its refresh;
     * the pause time is stored for onResume's 2000 ms check.
     */
    override fun onPause() {
        super.onPause()
        val adsView = binding.inpushAdaptiveAdView
        val mode = adsView.ratioMode
        if (mode == 1 || mode == 3) {
            BannerAdManager.INSTANCE.pauseAd(adsView.bannerContainer)
        } else if (mode == 0 || mode == 2) {
            val adManager = InPushAdManager.instance
            CryptoUtils.decrypt(byteArrayOf(), byteArrayOf())
            if (adsView.tag != null) {
                val tag = adsView.tag.toString()
                val entry = adManager.findEntry(tag) as AdEntry?
                adManager.setState(tag, 2)
                if (entry != null) {
                    // Removes the unit's loading flag only when caching is on and the stored flag
                    // is false; an absent or true flag is left alone.
                    if (adManager.config().cacheEnabled && adManager.loadingFlags[entry.adUnit] != null && false == adManager.loadingFlags[entry.adUnit]) {
                        adManager.loadingFlags.remove(entry.adUnit)
                    }
                    adManager.stopRefresh(entry.adUnit, tag)
                    adManager.activeIndex = -1
                }
            }
        }
        pausedFlag = false
        lastPauseTime = System.currentTimeMillis()
    }

    /**
     * Re-applies the saved app index, re-enables the notification listener component, reads
     * permissions once and then handles each pending settings round-trip before resuming the
     * bottom ad.
     */
    override fun onResume() {
        super.onResume()
        // Ensure the selected position is kept when returning to foreground
        selectAppPosition(StoragePaths.pathCounter, force = false)
        try {
            // Ensure notification service is enabled when app resumes
            val packageManager: PackageManager = packageManager
            val componentName = ComponentName(this, WANotificationListenerService::class.java)

            // Check if service is disabled and enable it if needed
            val componentState = packageManager.getComponentEnabledSetting(componentName)
            // The listener component is switched back on if it is disabled or in its default
            // state; DONT_KILL_APP keeps the running process alive while the change is applied.
            if (componentState != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                packageManager.setComponentEnabledSetting(
                    componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
        }

        // Re-check permissions
        val hasStoragePermissionAfter = PermissionChecks.hasStoragePermission()
        val hasNotificationPermission = PermissionChecks.hasNotificationAccess()

        // While needsSettingsRedirect is set, every resume schedules another notification
        // permission request after 200 ms.
        if (needsSettingsRedirect) {
            retryPermissionCheck()
        }

        // Return from notification-listener settings: on a grant both pages refresh their
        // permission views, then either the storage dialog is offered or, without the notification
        // runtime permission, that permission is requested again.
        if (notificationSettingsOpened) {
            notificationSettingsOpened = false
            if (hasNotificationPermission) {
                Analytics.logEvent("noti_permission", "allow")
                if (PermissionChecks.hasAllPermissions()) {
                    Analytics.logAction("finish_all_permission")
                }
                if (::chatFragment.isInitialized) {
                    chatFragment.updateLayoutState(true)
                }
                if (::mediaFragment.isInitialized && mediaFragment.isAdded) {
                    mediaFragment.updatePermissionViews(true)
                }

                if (PermissionChecks.hasPostNotificationPermission(this)) {
                    if (!hasStoragePermissionAfter) {
                        showStoragePermissionDialog()
                    }
                } else {
                    retryPermissionCheck()
                }
            } else {
                Analytics.logEvent("noti_permission", "")
            }
            updatePermissionTips()
        }
        if (appNotificationSettingsOpened) {
            appNotificationSettingsOpened = false
            if (PermissionChecks.hasPostNotificationPermission(this)) {
                if (!hasStoragePermissionAfter) {
                    showStoragePermissionDialog()
                }
            } else {
                retryPermissionCheck()
            }
            updatePermissionTips()
        }

        // Runs on every resume so the media page reflects storage granted or revoked in system
        // settings.
        refreshMediaFragment(hasStoragePermissionAfter)

        // If storage is still missing, the flag stays set and the next resume checks again.
        if (returnedFromStorageSettings) {
            if (hasStoragePermissionAfter) {
                returnedFromStorageSettings = false
                Analytics.logEvent("storage_permission", "allow")
                if (PermissionChecks.hasAllPermissions()) {
                    DeletedMediaCenter.instance.initialize()
                    Analytics.logAction("finish_all_permission")
                } else {
                    requestFolderAccess()
                }
                updatePermissionTips()
            } else {
                PermissionHelper.onStorageDenied()
            }
        }

        // Named run block so the nested checks can leave with return@resumeAd without skipping the
        // AdBlockFlags step after it.
        run resumeAd@{
            if (!drawerOpen) {
                val adsView = binding.inpushAdaptiveAdView
                val mode = adsView.ratioMode
                // Same ratioMode split as onPause: banners are resumed; a native ad's tag is set
                // to state 1 and its view attached again.
                if (mode == 1 || mode == 3) {
                    BannerAdManager.INSTANCE.resumeAd(adsView.bannerContainer)
                } else if (mode == 0 || mode == 2) {
                    val adManager = InPushAdManager.instance
                    CryptoUtils.decrypt(byteArrayOf(), byteArrayOf())
                    val sdkManager = AdSdkManager.instance
                    sdkManager.ensureInitialized()
                    if (adsView.tag != null) {
                        val tag = adsView.tag.toString()
                        adManager.setState(tag, 1)
                        adManager.attachView(adsView, tag)
                        // Only a cached entry owned by another tag is reloaded here; isFresh holds
                        // when the ad is younger than expireMillis or is in load status 1 and
                        // valid. Example: with expireMillis 60 000 and an ad loaded 45 000 ms ago,
                        // adAge is 45 000 and isFresh is true.
                        if (adManager.config().cacheEnabled) {
                            val entry = adManager.findEntry(tag) as AdEntry?
                            if (entry != null) {
                                entry.viewRef = WeakReference(adsView)
                                if (tag != adManager.ownerTag(entry.adUnit)) {
                                    val ownerTag = adManager.ownerTag(entry.adUnit)
                                    adManager.config()
                                    val adAge = System.currentTimeMillis() - entry.adUnit.loadedAt
                                    // A cached ad is still usable while younger than the expiry time
                                    var isFresh = false
                                    if (adAge < adManager.config().expireMillis ||
                                        (adManager.loadStatus(entry.adUnit, tag) == 1 && adManager.isValid(entry))
                                    ) {
                                        isFresh = true
                                    }
                                    // Makes this tag's holder the manager's current one before
                                    // reloading.
                                    if (adManager.currentHolder() !== adManager.holderFor(tag)) {
                                        adManager.setHolder(adManager.holderFor(tag) as AdHolder)
                                    }
                                    if (tag == ownerTag) {
                                        if (adManager.loadStatus(entry.adUnit, tag) == 0) {
                                            return@resumeAd
                                        } else if (!isFresh) {
                                            if (adManager.holderFor(tag) != null && adManager.loadStatus(entry.adUnit, tag) == 1) {
                                                CryptoUtils.decrypt(byteArrayOf(), byteArrayOf())
                                                if (adManager.showingAds[entry.adUnit] == null) {
                                                    adManager.releaseTag(tag)
                                                    adManager.showCached(sdkManager.appContext(), entry, adManager.holderFor(tag) as AdHolder)
                                                }
                                                val ad = adManager.getNativeAd(entry.adUnit, tag) as NativeAd?
                                                (adManager.holderFor(tag) as AdHolder).bind(NativeAdWrapper(ad))
                                                ViewOverlayManager.sharedInstance.removeOverlay(adsView)
                                                adManager.onViewShown(adsView)
                                            }
                                            return@resumeAd
                                        }
                                    }
                                    // The old refresh is stopped and the entry is marked with its
                                    // freshness and as needing refresh before load, which fills
                                    // this tag's holder.
                                    adManager.stopRefresh(entry.adUnit, tag)
                                    entry.isFresh = isFresh
                                    entry.needsRefresh = true
                                    adManager.load(sdkManager.appContext(), entry, adManager.holderFor(tag) as AdHolder)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only after more than 2000 ms away: 100 ms later AdBlockFlags is re-enabled, unless
        // pausedFlag is set by then, in which case pausedFlag is just cleared.
        if (System.currentTimeMillis() - lastPauseTime > resumeAdIntervalMs) {
            binding.toolbar.postDelayed({
                if (!pausedFlag) {
                    AdBlockFlags.enabled = true
                } else {
                    pausedFlag = false
                }
            }, 100)
        }
    }

    /**
     * Shown at most once per install: the preference is set to false with a synchronous commit
     * before the dialog appears, so later calls return at once.
     */
    fun showStoragePermissionDialog() {
        val shouldShow = AppUtils.getBoolean(this, "PREF_SHOW_STORAGE_PERMISSION_DIALOG", true)
        if (!shouldShow) return
        AppUtils.getPreferencesEditor(this).putBoolean("PREF_SHOW_STORAGE_PERMISSION_DIALOG", false).commit()

        val dialog = GrantPermissionDialog(this)
        dialog.callback = object : DialogCallback {
            override fun onCancel() {
                Analytics.logEvent("save_files", "")
            }

            // Confirming uses the folder picker on API 30+ and a code-1 runtime request below it,
            // timestamped in lastStorageSettingsCheck for the 800 ms test.
            override fun onConfirm(which: Int) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requestFolderAccess()
                } else {
                    lastStorageSettingsCheck = System.currentTimeMillis()
                    Analytics.logEvent("storage_permission", "show")
                    ActivityCompat.requestPermissions(
                        this@HomeActivity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                }
                Analytics.logEvent("save_files", "yes")
            }
        }
        dialog.show()
        Analytics.logEvent("save_files", "show")
    }

    /**
     * Does nothing when the picker was not registered in setupViews. The picker opens at a preset
     * tree URI, PermissionGuideActivity is started above it as a guide, and the chosen folder goes
     * to FolderPickCallback.
     */
    fun requestFolderAccess() {
        val picker = folderPicker
        if (picker != null) {
            try {
                // Trigger folder picker to request WhatsApp folder access
                AdBlockFlags.enabled = false
                Analytics.logEvent("path_permission", "show")

                val rootUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp/document/primary%3AAndroid%2Fmedia")
                picker.launch(rootUri)
                val intent = Intent(this, PermissionGuideActivity::class.java)
                startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                e.message
            }
        }
    }

    /**
     * Code 2 is the notification runtime permission and code 1 is storage; other codes only reach
     * super.
     */
    override fun onRequestPermissionsResult(i: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(i, permissions, grantResults)
        if (i != 1) {
            if (i == 2) {
                // On a grant, storage is offered next if it is still missing, and
                // permissionCallback hears true.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!PermissionChecks.hasStoragePermission()) {
                        showStoragePermissionDialog()
                    }
                    permissionCallback?.onResult(true)
                } else {
                    // An empty permissions array means the request was interrupted; the callback
                    // hears false and the tips bar is left unchanged.
                    if (permissions.isEmpty()) {
                        permissionCallback?.onResult(false)
                        return
                    }
                    // No rationale after a denial can mean the system refused without a dialog. A
                    // result within 500 ms of the request on API 33+ is taken as that case and
                    // opens the app's notification settings, falling back to the app-details
                    // screen. Example: requested at t, denied at t+120 ms, so settings open.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                        if (System.currentTimeMillis() - lastNotificationPermissionRequest < 500 && android.os.Build.VERSION.SDK_INT >= 33) {
                            appNotificationSettingsOpened = true
                            try {
                                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                                startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                "gotoSettingForPostNotificationPermission e: ${e.printStackTrace()}"

                                val intent = Intent()
                                intent.addFlags(131072)
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                intent.data = Uri.parse("package:$packageName")
                                startActivity(intent)
                            }
                        }
                    } else if (!PermissionChecks.hasStoragePermission()) {
                        showStoragePermissionDialog()
                    }
                    permissionCallback?.onResult(false)
                }
                updatePermissionTips()
            }
        } else {
            // A storage grant finishes setup only when every permission is held; otherwise folder
            // access is asked for next.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Analytics.logEvent("storage_permission", "allow")
                if (PermissionChecks.hasAllPermissions()) {
                    Analytics.logAction("finish_all_permission")
                    DeletedMediaCenter.instance.initialize()
                    refreshMediaFragment(true)
                } else {
                    requestFolderAccess()
                }
            } else if (permissions.isEmpty()) {
                PermissionHelper.onStorageDenied()
                refreshMediaFragment(false)
                return
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                if (System.currentTimeMillis() - lastStoragePermissionRequest < 800) {
                    returnedFromStorageSettings = true
                    val intent = Intent()
                    intent.addFlags(131072)
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                    val guideIntent = Intent(
                        this,
                        PermissionStorageGuideActivity::class.java
                    )
                    startActivity(guideIntent)
                } else if (System.currentTimeMillis() - lastStorageSettingsCheck < 800) {
                    returnedFromStorageSettings = true
                    val intent = Intent()
                    intent.addFlags(131072)
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                    val guideIntent = Intent(
                        this,
                        PermissionStorageGuideActivity::class.java
                    )
                    startActivity(guideIntent)
                } else {
                    PermissionHelper.onStorageDenied()
                }
            } else {
                PermissionHelper.onStorageDenied()
                refreshMediaFragment(false)
            }

            updatePermissionTips()
        }
    }

    /**
     * The 200 ms delay gives a just-finished resume or settings return time to settle before
     * PostNotificationRequestTask runs on the main thread.
     */
    fun retryPermissionCheck() {
        Handler(Looper.getMainLooper()).postDelayed(PostNotificationRequestTask(this), 200)
    }

    /**
     * force true switches apps: it returns early if the index is already selected, otherwise saves
     * it, refreshes the toolbar, re-initializes if needed, selects every media type, posts a
     * ChatRefreshEvent and shows the "Inter_SwitchApp" interstitial. force false only saves and
     * applies the index. Example: from 0, selectAppPosition(1) stores 1 and logs "business";
     * calling it again with 1 does nothing.
     */
    fun selectAppPosition(position: Int, force: Boolean = true) {
        // Skip if already selected and forced
        if (force && StoragePaths.pathCounter == position) return

        // Save and apply
        AppUtils.getPreferencesEditor(this).putInt("current_position", position).commit()
        StoragePaths.pathCounter = position

        binding.toolbar.updateUnread()

        if (force) {
            isSwitchingApp.set(true)
            Analytics.logEvent("switch_app", when (position) {
                0 -> ""
                1 -> "business"
                else -> ""
            })

            // Starts the folder selection and DeletedMediaCenter initialization only when
            // StoragePaths.initStarted is still false.
            if (!StoragePaths.initStarted.get()) {
                refreshAfterPermission(true)
            }

            if (::mediaFragment.isInitialized) {
                if (mediaFragment.baseBinding != null) MediaFragment.getBinding(mediaFragment).typeSelector.dispatchSelection(4096, true)
            }

            // Subscribers on the default EventBus receive a ChatRefreshEvent to reload the chat
            // list for the new app.
            EventDispatcher.getDefault().post(ChatRefreshEvent())

            val closeCallback = object : AdCloseCallback {
                override fun onAdClosed(success: Boolean) {
                    // When the ad closes, a loading dialog is shown only if the switch is still
                    // running, storage is granted and no loading dialog is already showing;
                    // MediaProgressListener clears isSwitchingApp once progress matches the new
                    // index.
                    if (isSwitchingApp.get() && PermissionChecks.hasStoragePermission() && (loadingDialog?.isShowing != true)) {
                        val loadingBuilder = CustomDialog.Builder(this@HomeActivity).apply {
                            customView(R.layout.layout_loading, false)
                            cancelable(true)
                        }
                        loadingDialog = DismissableDialog(this@HomeActivity, loadingBuilder, null)
                        loadingDialog?.show()
                    }
                }
            }
            val adManager = AdManager.get()
            val builder = CustomDialog.Builder(this).apply {
                customView(R.layout.layout_loading, false)
                cancelable(true)
            }
            adManager.showInterstitial(this, "Inter_SwitchApp", DismissableDialog(this, builder, null),
                adManager.config().expireMillis, 1, true, closeCallback)
        }
    }

}
