/*
 * Assembles the player's renderers in a fixed order: video, audio, subtitle, metadata, then camera
 * motion. The video and audio renderers share the public codecSelector, which the constructor
 * sets. Audio output capabilities are worked out on each build from the surround sound setting,
 * the device type and the last HDMI audio plug broadcast. The handler carries the listener
 * callbacks, and its looper drives the subtitle and metadata renderers.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * Builds the video, audio, subtitle, metadata and camera motion renderers.
 */
public class AudioRendererFactory implements RendererFactoryBase {

    public final Context context;

    public AudioRendererFactory(Context context) {
        this.context = context;
        // The selector is read on each build, so reassigning the public field after construction
        // changes the decoders used by later builds.
        codecSelector = CodecLookup::findDecoders;
    }

    public CodecSelector codecSelector;

    /**
     * Builds the renderers, with the audio output configured from the current HDMI and
     * surround sound state.
     */
    public MediaRenderer[] buildAudioRenderers(Handler handler, VideoEventListener videoListener, AudioEventListener audioListener, SubtitleOutput textOutput, MetadataSink metadataOutput) {
        ArrayList<MediaRenderer> renderersList = new ArrayList<>();
        CodecRenderer videoRenderer = new VideoCodecRenderer(context, codecSelector, 5000L, false, handler, videoListener, 50);
        // All three codec queueing flags are switched off here, and again for the audio renderer
        // below.
        videoRenderer.asyncQueueingEnabled = false;
        videoRenderer.forceQueueingSyncWorkaround = false;
        videoRenderer.syncCodecInteractionsEnabled = false;
        renderersList.add(videoRenderer);

        // Registering a null receiver only returns the last sticky HDMI plug broadcast, without
        // registering anything, and gives null if none has been sent.
        Intent plugIntent = context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG"));
        int sdkInt = DeviceUtil.SDK_INT;
        // Only Amazon and Xiaomi devices are checked for the external surround sound setting
        int surroundSettingSupported;
        if (sdkInt >= 17) {
            String manufacturer = DeviceUtil.MANUFACTURER;
            if ("Amazon".equals(manufacturer) || "Xiaomi".equals(manufacturer)) {
                surroundSettingSupported = 1;
            } else {
                surroundSettingSupported = 0;
            }
        } else {
            surroundSettingSupported = 0;
        }
        HdmiAudioCapabilities audioCapabilities;
        // The checks run in order of precedence: the external surround setting, then direct
        // playback encodings with 8 channels on API 29+ TVs, then the plug broadcast's extras,
        // then DEFAULT. For example, a phone on API 30 whose broadcast has plug state 1 but no
        // channel extra gets 8 channels.
        if (surroundSettingSupported != 0 && Settings.Global.getInt(context.getContentResolver(), "external_surround_sound_enabled", 0) == 1) {
            audioCapabilities = HdmiAudioCapabilities.EXTERNAL_SURROUND;
        } else if (sdkInt >= 29 && DeviceUtil.isTv(context)) {
            int[] encodings = HdmiAudioCapabilities.Api29.directPlaybackEncodings();
            audioCapabilities = new HdmiAudioCapabilities(encodings, 8);
        } else if (plugIntent != null && plugIntent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) != 0) {
            int[] encodings = plugIntent.getIntArrayExtra("android.media.extra.ENCODINGS");
            int maxChannelCount = plugIntent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8);
            audioCapabilities = new HdmiAudioCapabilities(encodings, maxChannelCount);
        } else {
            audioCapabilities = HdmiAudioCapabilities.DEFAULT;
        }
        // An empty processor array means the audio chain applies no sample processing.
        SampleProcessor[] processors = new SampleProcessor[0];
        AudioOutput.ProcessorChain processorChain = new AudioOutput.ProcessorChain(processors);
        AudioOutput audioOutput = new AudioOutput(audioCapabilities, processorChain, false, false, 0);
        CodecRenderer audioRenderer =
                new AudioCodecRenderer(context, codecSelector, false, handler, audioListener, audioOutput);
        audioRenderer.asyncQueueingEnabled = false;
        audioRenderer.forceQueueingSyncWorkaround = false;
        audioRenderer.syncCodecInteractionsEnabled = false;
        renderersList.add(audioRenderer);

        // Subtitle and metadata output is delivered on the handler's looper thread.
        renderersList.add(new SubtitleRenderer(textOutput, handler.getLooper()));
        renderersList.add(new MetadataTrackRenderer(metadataOutput, handler.getLooper()));
        renderersList.add(new CameraMotionRenderer());

        // The array keeps the insertion order, so the video renderer is at index 0 and the audio
        // renderer at index 1.
        return renderersList.toArray(new MediaRenderer[0]);
    }
}
