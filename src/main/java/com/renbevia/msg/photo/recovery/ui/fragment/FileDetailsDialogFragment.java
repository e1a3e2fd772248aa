/*
 * Shows one media item from dataList in a dialog. Images go into a PhotoView, and video types (2
 * and 64) get an ExoPlayer drawing into a texture view, with a play/pause control, a seek bar and
 * progress text. onCreateView restores the list and position from saved state, binds the views,
 * picks the layout by item type, prepares the video source and wires listener classes that call
 * back into this fragment. While a video plays, ProgressHandler ticks once a second on the main
 * looper, advancing the item's progress in seconds and redrawing text and seek bar. showExitAd may
 * show an interstitial before dismissDialog closes the dialog and notifies dismissListener.
 */
package com.renbevia.msg.photo.recovery.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.github.chrisbanes.photoview.PhotoView;
import com.renbevia.msg.photo.recovery.R;
import com.renbevia.msg.photo.recovery.bean.DisplayMediaFile;
import com.renbevia.msg.photo.recovery.widget.ExoPlayerTextureView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.exoplayer2.audio.AudioAttributes;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdFrequencyGate;
import com.google.android.exoplayer2.SimpleExoPlayer;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPlacementRequest;
import com.google.android.exoplayer2.MediaItem;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdCloseCallback;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils;
import obnenia.deletedphotos.recover.deleted.message.ui.view.PlayerEventForwarder;
import obnenia.deletedphotos.recover.deleted.message.ui.view.SurfaceTextureCallback;
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaActionCallback;
import kotlin.math.MathKt;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ControlClickListener;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteClickListener;
import kotlin.jvm.internal.Intrinsics;
import obnenia.deletedphotos.recover.deleted.message.ui.view.FileShareClickListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.BackClickListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.SeekBarTouchListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter;
import obnenia.deletedphotos.recover.deleted.message.ui.view.LogUtil;
import obnenia.deletedphotos.recover.deleted.message.ui.view.TextureClickListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPlacement;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ViewLifecycleListener;

/**
 * description ：文件详情
 */
public final class FileDetailsDialogFragment<T extends DisplayMediaFile> extends DialogFragment {

    public static final int defaultIndex = 0;

    /**
     * Told onDismiss while the view is created and onDestroyView on teardown, then cleared in
     * onDestroyView.
     */
    public ViewLifecycleListener presenter;
    /**
     * Items that can be shown, indexed by currentPosition; saved and restored under the "mData"
     * key.
     */
    public ArrayList<T> dataList = new ArrayList<>();
    public MediaActionCallback dismissListener;
    public T currentItem;
    /**
     * Index into dataList of the shown item; onCreateView only takes currentItem from it when it
     * is in range.
     */
    public int currentPosition;
    /**
     * Built only for video types in onCreateView, so every use of it sits behind an isVideoType
     * check or a null check.
     */
    public SimpleExoPlayer player;
    /**
     * UI-side play state, flipped only by togglePlay together with the control icon; it is not
     * read back from the player.
     */
    public boolean playing;
    public AtomicBoolean firstLoad = new AtomicBoolean(true);

    // View
    public Group gpTitle;
    public ImageView ivBack;
    public Group playGroup;
    public ImageView ivShare;
    public ImageView ivDelete;
    public ImageView ivCtrl;
    public SeekBar sbProgress;
    public TextView tvProgress;
    public TextView tvDuration;
    public ExoPlayerTextureView textureView;
    public PhotoView photoView;

    /**
     * Carries the once-a-second progress tick as message what 1; a single pending message keeps
     * one tick chain alive.
     */
    public final ProgressHandler handler = new ProgressHandler();
    /**
     * Stays -1 until onCreateView copies the current item's type; 1 and 32 show as images, 2 and
     * 64 as video.
     */
    public int fileType = -1;

    /**
     * dismissAllowingStateLoss lets the dialog close even after instance state was saved; the
     * listener is notified whether or not the fragment was still added.
     */
    public final void dismissDialog() {
        if (isAdded()) {
            try {
                dismissAllowingStateLoss();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        MediaActionCallback mediaActionCallback = dismissListener;
        if (mediaActionCallback != null) {
            mediaActionCallback.onDetailsDismissed();
        }
    }

    /**
     * Dropping the pending tick is what stops the progress chain; callers use it before scheduling
     * a new one so two chains never run at once.
     */
    public final void cancelProgressTimer() {
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    /**
     * Any other value, including -1 for a missing item, takes the image path everywhere in this
     * class.
     */
    public final boolean isVideoType() {
        return fileType == 2 || fileType == 64;
    }

    /**
     * Without an activity the dialog is closed at once; otherwise every path ends by handing
     * closeCallback to the ad code or calling it directly, and that callback is what closes the
     * dialog.
     */
    public final void showExitAd() {
        if (getActivity() != null) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            AdCloseCallback closeCallback = new AdCloseCallback() {
                @Override
                public void onAdClosed(boolean isAdShow) {
                    dismissDialog();
                }
            };

            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(closeCallback, "onCPCallBack");

            // The counter is set to -1 after each show, so the next exit raises it to 0 and closes
            // without an ad, and the exit after that raises it to 1 and shows one again.
            if (++AdFrequencyGate.exitCounter >= 1) {

                AdFrequencyGate.exitCounter = -1;
                AdManager adManager = AdManager.getInstance();
                Objects.requireNonNull(adManager.getAdConfig());
                // Placement choice: the interstitial placement if it is ready, else a null
                // placement if that is ready, else the interstitial placement anyway.
                if (adManager.isAdReady(adManager.getAdConfig().interstitialPlacement)) {
                    AdPlacement adPlacement = adManager.getAdConfig().interstitialPlacement;
                    adManager.showInterstitial(activity, new AdPlacementRequest(adPlacement, "Inter_ExitFileDetail", false, true), closeCallback);
                } else {
                    Objects.requireNonNull(adManager.getAdConfig());
                    if (adManager.isAdReady(null)) {
                        Objects.requireNonNull(adManager.getAdConfig());
                        adManager.showInterstitial(activity, new AdPlacementRequest(null, "Inter_ExitFileDetail", false, true), closeCallback);
                    } else {
                        AdPlacement adPlacement = adManager.getAdConfig().interstitialPlacement;
                        adManager.showInterstitial(activity, new AdPlacementRequest(adPlacement, "Inter_ExitFileDetail", false, true), closeCallback);
                    }
                }
            } else {
                // No ad this time, so the callback is called by hand and the dialog still closes.
                closeCallback.onAdClosed(false);
            }
        } else {
            dismissDialog();
        }
    }

    /**
     * Acts only for a video that is playing: stops the tick, pauses the player, and togglePlay
     * flips the flag back and shows the play icon.
     */
    public final void pausePlayback() {
        if (!isVideoType()) {
            return;
        }
        if (playing) {
            cancelProgressTimer();
            Player currentPlayer = player;
            if (currentPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            currentPlayer.pause();
            togglePlay();
        }
    }

    /**
     * Schedules the first tick one second ahead, only while the player is READY and actually
     * playing; cancelling first keeps repeated calls from stacking tick chains.
     */
    public final void startProgressTimer() {
        Player statePlayer = player;
        if (statePlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        if (statePlayer.getPlaybackState() == Player.STATE_READY) {
            Player activePlayer = player;
            if (activePlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            if (activePlayer.isPlaying()) {
                cancelProgressTimer();
                handler.sendEmptyMessageDelayed(1, 1000L);
            }
        }
    }

    /**
     * Changes only the flag and the icon, never the player, so callers pair it with the matching
     * player call.
     */
    public final void togglePlay() {
        if (playing) {
            playing = false;
            ImageView ctrlView = ivCtrl;
            if (ctrlView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIvCtrl");
                throw null;
            }
            ctrlView.setImageResource(R.drawable.ic_file_details_play);
        } else {
            playing = true;
            ImageView ctrlView = ivCtrl;
            if (ctrlView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIvCtrl");
                throw null;
            }
            ctrlView.setImageResource(R.drawable.ic_file_details_pause);
        }
    }

    /**
     * The player reached the end: the control shows play again, the progress goes back to the
     * start, and the next play starts from the beginning.
     */
    public final void onPlaybackEnded() {
        cancelProgressTimer();
        if (playing) {
            togglePlay();
        }
        player.setPlayWhenReady(false);
        player.seekTo(0L);
        if (currentItem != null) {
            currentItem.setPlayProgress(0L);
        }
        // The trailing "/" separates the elapsed time from the total duration shown in tvDuration.
        tvProgress.setText(TimeFormatter.formatDuration(0L) + "/");
        sbProgress.setProgress(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.fragment_file_details, container, false);
        // After recreation the saved items are appended to dataList; if the saved index is out of
        // range currentItem stays null and the view falls back to fileType -1.
        if (savedInstanceState != null) {
            ArrayList parcelableArrayList = savedInstanceState.getParcelableArrayList("mData");
            if (parcelableArrayList != null) {
                dataList.addAll(parcelableArrayList);
            }
            int savedPosition = savedInstanceState.getInt("mCurPosition");
            currentPosition = savedPosition;
            if (savedPosition >= 0 && savedPosition < dataList.size()) {
                currentItem = dataList.get(currentPosition);
            }
        }
        Intrinsics.checkNotNull(rootView);
        ViewLifecycleListener presenterRef = presenter;
        if (presenterRef != null) {
            presenterRef.onDismiss();
        }

        View titleGroupView = rootView.findViewById(R.id.gp_title);
        Intrinsics.checkNotNullExpressionValue(titleGroupView, "findViewById(...)");
        gpTitle = (Group) titleGroupView;

        View backView = rootView.findViewById(R.id.iv_back);
        Intrinsics.checkNotNullExpressionValue(backView, "findViewById(...)");
        ivBack = (ImageView) backView;

        View playGroupView = rootView.findViewById(R.id.gp_play);
        Intrinsics.checkNotNullExpressionValue(playGroupView, "findViewById(...)");
        playGroup = (Group) playGroupView;

        View shareView = rootView.findViewById(R.id.iv_share);
        Intrinsics.checkNotNullExpressionValue(shareView, "findViewById(...)");
        ivShare = (ImageView) shareView;

        View deleteView = rootView.findViewById(R.id.iv_delete);
        Intrinsics.checkNotNullExpressionValue(deleteView, "findViewById(...)");
        ivDelete = (ImageView) deleteView;

        View ctrlView = rootView.findViewById(R.id.iv_video_ctrl);
        Intrinsics.checkNotNullExpressionValue(ctrlView, "findViewById(...)");
        ivCtrl = (ImageView) ctrlView;

        View progressBarView = rootView.findViewById(R.id.progress_music);
        Intrinsics.checkNotNullExpressionValue(progressBarView, "findViewById(...)");
        sbProgress = (SeekBar) progressBarView;

        View progressTextView = rootView.findViewById(R.id.tv_progress);
        Intrinsics.checkNotNullExpressionValue(progressTextView, "findViewById(...)");
        tvProgress = (TextView) progressTextView;

        View durationView = rootView.findViewById(R.id.tv_duration);
        Intrinsics.checkNotNullExpressionValue(durationView, "findViewById(...)");
        tvDuration = (TextView) durationView;

        View textureSurfaceView = rootView.findViewById(R.id.texture_view);
        Intrinsics.checkNotNullExpressionValue(textureSurfaceView, "findViewById(...)");
        textureView = (ExoPlayerTextureView) textureSurfaceView;

        View photoImageView = rootView.findViewById(R.id.photo_view);
        Intrinsics.checkNotNullExpressionValue(photoImageView, "findViewById(...)");
        photoView = (PhotoView) photoImageView;

        LogUtil.newBuilder("initViews mCurrentItemData: ").append(currentItem).toString();
        LogUtil.newBuilder("initViews mCurrentItemData?.type: ").append(currentItem != null ? Integer.valueOf(currentItem.getType()) : null).toString();
        // A null item gives -1, which matches no case below, so neither group's visibility is
        // changed and the layout defaults stay.
        fileType = currentItem != null ? currentItem.getType() : -1;
        switch (fileType) {
            case 1:
            case 32:
                Group hiddenPlayGroup = playGroup;
                if (hiddenPlayGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGroupFileOpe");
                    throw null;
                }
                hiddenPlayGroup.setVisibility(View.GONE);
                PhotoView shownPhotoView = photoView;
                if (shownPhotoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoView");
                    throw null;
                }
                shownPhotoView.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 64:
                Group shownPlayGroup = playGroup;
                if (shownPlayGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGroupFileOpe");
                    throw null;
                }
                shownPlayGroup.setVisibility(View.VISIBLE);
                PhotoView hiddenPhotoView = photoView;
                if (hiddenPhotoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoView");
                    throw null;
                }
                hiddenPhotoView.setVisibility(View.GONE);
                break;

        }
        T item = currentItem;
        if (item != null) {
            // getDuration is in milliseconds here: the tick handler divides it by 1000 to compare
            // with progress in seconds.
            if (isVideoType()) {
                TextView textView = tvDuration;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvDuration");
                    throw null;
                }
                textView.setText(TimeFormatter.formatDuration(item.getDuration()));
            }
        }
        SeekBar seekBar = sbProgress;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSbProgress");
            throw null;
        }
        seekBar.setOnTouchListener(SeekBarTouchListener.INSTANCE);
        if (isVideoType()) {
            // Built with playWhenReady false so preparing the source loads the video without
            // starting it; playback waits for the control.
            SimpleExoPlayer exoPlayer = new SimpleExoPlayer.Builder(requireContext()).build();
            Intrinsics.checkNotNullExpressionValue(exoPlayer, "build(...)");
            player = exoPlayer;
            exoPlayer.setPlayWhenReady(false);
            Player repeatPlayer = player;
            if (repeatPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            repeatPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            SimpleExoPlayer configPlayer = player;
            if (configPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
            // The false argument means the player does not manage audio focus itself.
            configPlayer.setAudioAttributes(AudioAttributes.DEFAULT, false);

            ExoPlayerTextureView exoPlayerTextureView = textureView;
            if (exoPlayerTextureView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textureView");
                throw null;
            }
            exoPlayerTextureView.setSurfaceTextureListener(new SurfaceTextureCallback(this));

            // The video source is built from the item at currentPosition. A video item with an
            // empty dataList throws IndexOutOfBoundsException here.
            Object obj = dataList.get(currentPosition);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            DisplayMediaFile displayMediaFile = (DisplayMediaFile) obj;

            // With no context the player exists but gets no media source and is never prepared.
            Context context = getContext();
            if (context != null) {
                DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context);
                DrmSessionManager drm = DrmSessionManager.DRM_UNSUPPORTED;
                Intrinsics.checkNotNullExpressionValue(drm, "DRM_UNSUPPORTED");
                Uri uri = AppUtils.getFileUri(context, new File(displayMediaFile.getPath()));
                LogUtil.newBuilder("prepareMediaSource uri: ").append(uri).toString();
                DefaultExtractorsFactory options = new DefaultExtractorsFactory();
                DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                MediaItem mediaItem = MediaItem.fromUri(uri);

                // A progressive source over the file Uri with DRM disabled and the default load
                // error policy.
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(factory, options).setDrmSessionManager(drm).setLoadErrorHandlingPolicy(errorPolicy).createMediaSource(mediaItem);
                Intrinsics.checkNotNullExpressionValue(mediaSource, "createMediaSource(...)");
                SimpleExoPlayer sourcePlayer = player;
                if (sourcePlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                sourcePlayer.setMediaSource(mediaSource);
                Player preparedPlayer = player;
                if (preparedPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                // prepare loads asynchronously; state changes such as READY and ENDED reach this
                // fragment through the listener added below.
                preparedPlayer.prepare();
            }
        } else {
            T displayItem = currentItem;
            if (displayItem != null) {
                Intrinsics.checkNotNull(displayItem);
                // Images are shown only when the item has a Uri; otherwise the PhotoView stays
                // empty.
                if (displayItem.getUri() != null) {
                    PhotoView imageTarget = photoView;
                    if (imageTarget == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("photoView");
                        throw null;
                    }
                    T imageItem = currentItem;
                    Intrinsics.checkNotNull(imageItem);
                    imageTarget.setImageURI(imageItem.getUri());
                }
            }
        }


        // The listener is added only for video because the player exists only then.
        if (isVideoType()) {
            if (isVideoType()) {
                Player eventPlayer = player;
                if (eventPlayer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                eventPlayer.addListener(new PlayerEventForwarder(this));
            }
        }


        // The click listeners are set for every file type, including the video controls that are
        // hidden for images.
        ImageView backButton = ivBack;
        if (backButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIvBack");
            throw null;
        }
        backButton.setOnClickListener(new BackClickListener(this));

        ImageView shareButton = ivShare;
        if (shareButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIvShare");
            throw null;
        }
        shareButton.setOnClickListener(new FileShareClickListener(this));

        ImageView ctrlButton = ivCtrl;
        if (ctrlButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIvCtrl");
            throw null;
        }
        ctrlButton.setOnClickListener(new ControlClickListener(this));

        ExoPlayerTextureView clickTextureView = textureView;
        if (clickTextureView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textureView");
            throw null;
        }
        clickTextureView.setOnClickListener(new TextureClickListener(this));

        ImageView deleteButton = ivDelete;
        if (deleteButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIvDelete");
            throw null;
        }
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Passing null removes every pending message, so no tick can touch the views after they
        // are gone.
        handler.removeCallbacksAndMessages(null);
        ViewLifecycleListener presenterRef = presenter;
        if (presenterRef != null) {
            presenterRef.onDestroyView();
        }
        // Once these are cleared, a later dismissDialog no longer notifies anyone.
        presenter = null;
        dismissListener = null;
        // Released but not set to null, so the player must not be used after this point.
        Player currentPlayer = player;
        if (currentPlayer != null) {
            if (currentPlayer != null) {
                currentPlayer.release();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }
        }
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops video and progress ticks whenever the fragment leaves the foreground.
        pausePlayback();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // Same keys that onCreateView reads back when the dialog is recreated.
        outState.putParcelableArrayList("mData", dataList);
        outState.putInt("mCurPosition", currentPosition);
        super.onSaveInstanceState(outState);
    }

    /**
     * Bound to the main looper so handleMessage may update views directly.
     */
    public final class ProgressHandler extends Handler {

        public ProgressHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Each tick adds one second. With a 5000 ms duration the limit is 5: progress 1 to 5
            // reschedules, and at 6 the progress resets to 0 and the chain stops, so the text
            // shows 0 again.
            if (msg.what == 1) {
                T item = currentItem;
                if (item != null) {
                    item.setPlayProgress(item.getPlayProgress() + 1);
                    if (item.getPlayProgress() <= item.getDuration() / 1000) {
                        handler.sendEmptyMessageDelayed(1, 1000L);
                    } else {
                        item.setPlayProgress(0L);
                    }
                    TextView textView = tvProgress;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mTvProgress");
                        throw null;
                    }
                    textView.setText(TimeFormatter.formatDuration(item.getPlayProgress() * 1000) + "/");
                    SeekBar seekBar = sbProgress;
                    if (seekBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSbProgress");
                        throw null;
                    }
                    T current = currentItem;
                    // Percent of whole seconds, e.g. progress 3 of a 10000 ms item gives 3/10*100
                    // = 30; items under 1000 ms divide down to 0 and are shown as 0 so the
                    // division never uses zero.
                    seekBar.setProgress((current == null || current.getDuration() / 1000 == 0) ? 0 : MathKt.roundToInt(((((float) current.getPlayProgress()) / ((float) (current.getDuration() / 1000))) * 100.0f)));
                }
            }
        }
    }
}
