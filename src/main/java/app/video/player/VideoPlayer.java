/*
 * Wraps one KSYTextureView in a shared singleton and forwards its player events to a single
 * PlaybackListener. play builds a fresh player for a URL routed through VideoProxy and prepares it
 * asynchronously. playFrom, pause, resume, start and stop then act on that current player. The
 * listener is held weakly, so events are dropped when none is set or once it has been collected.
 */
package app.video.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import lib.common.core.util.VideoProxy;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class VideoPlayer implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
                                    IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener {

    private static VideoPlayer instance;
    private static final String TAG = "VideoPlayer";
    private KSYTextureView player;
    private WeakReference<PlaybackListener> listener;

    public static VideoPlayer getInstance() {
        // Created on the first call and never cleared afterwards.
        if (instance == null) {
            instance = new VideoPlayer();
        }
        return instance;
    }

    /**
     * Registers this object for all five player callbacks before setting the source, so events
     * from the asynchronous prepare reach the listener.
     */
    private void createPlayer(Context context, String url, float volume) {
        player = new KSYTextureView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        player.setLayoutParams(params);
        player.setBackgroundColor(Color.TRANSPARENT);
        player.setOnInfoListener(this);
        player.setOnPreparedListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setVolume(volume, volume);
        player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        try {
            player.setDataSource(getProxyUrl(context, url));
            player.prepareAsync();
        } catch (IOException e) {
            // A source failure is only printed. The player object still exists but is never
            // prepared, and no listener event is sent.
            e.printStackTrace();
        }
    }

    public interface PlaybackListener {
        void onPrepared();

        void onInfo();

        void onCompletion();

        void onError();

        void onProgress(long progress);
    }

    public PlaybackListener getListener() {
        // Returns null both when no listener was set and when the listener has been collected.
        return listener != null ? listener.get() : null;
    }

    public String getProxyUrl(Context context, String url) {
        return VideoProxy.getInstance().getProxyUrl(context, url);
    }

    public KSYTextureView getPlayer() {
        return player;
    }

    public void release() {
        if (player != null) {
            player.release();
            // Clearing the field makes the other methods' null checks skip their work until play
            // creates a new player.
            player = null;
        }

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (getListener() != null) {
            getListener().onCompletion();
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (getListener() != null) {
            getListener().onError();
        }

        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (getListener() != null) {
            getListener().onInfo();
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (getListener() != null) {
            getListener().onPrepared();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            if (getListener() != null) {
                // Reports the current position before pausing, so the listener can store it.
                getListener().onProgress(player.getCurrentPosition());
            }
            player.runInBackground(true);
            player.pause();
        }
    }

    public KSYTextureView play(Context context, String url) {
        return play(context, url, 100);
    }

    public KSYTextureView play(Context context, String url, int volumeProgress) {
        if (player != null) {
            // Any existing player is released before a new one replaces the field.
            player.release();
        }
        // volumeProgress runs 0..100 and the player takes 0..1. For example, the two-argument
        // play uses 100, which gives setVolume(1f, 1f).
        createPlayer(context, url, volumeProgress / 100f);
        return player;
    }

    public void playFrom(String url, long progress) {
        // Reuses the current player instead of creating one. Without a player or a context, it
        // does nothing.
        if (player == null || player.getContext() == null) {
            return;
        }
        try {
            player.setDataSource(getProxyUrl(player.getContext(), url));
            // A progress of zero or less starts from the beginning without seeking.
            if (progress > 0) {
                player.seekTo(progress);
            }
            player.runInForeground();
            player.start();
        } catch (IOException e) {
            // An IOException goes through the same onError path the player uses, so the listener's
            // onError fires.
            onError(player, MediaPlayer.MEDIA_ERROR_IO, 0);
        }
    }

    public void resume() {
        // Starts only when the player reports itself playable, unlike start, which calls start on
        // any existing player.
        if (player != null && player.isPlayable()) {
            player.runInForeground();
            player.start();
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {

    }

    public void setListener(PlaybackListener listener) {
        // Each call replaces the previous listener. Passing null leaves a reference to nothing, so
        // events are dropped.
        this.listener = new WeakReference<>(listener);
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }
}
