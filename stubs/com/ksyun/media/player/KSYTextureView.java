// Stand-in for the media player library's KSYTextureView, which no registry serves: only the members
// this app calls, done with the platform's android.media.MediaPlayer drawing into this TextureView.
package com.ksyun.media.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * A TextureView that plays one source through a MediaPlayer and hands its events on, with itself
 * as the IMediaPlayer. start and seekTo before the source is prepared take effect once it is; a
 * start after a new data source prepares it, and a start with no source set does nothing.
 */
public class KSYTextureView extends TextureView implements IMediaPlayer, TextureView.SurfaceTextureListener {

    private final MediaPlayer player = new MediaPlayer();
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private Surface surface;
    private boolean hasSource;
    private boolean preparing;
    private boolean prepared;
    private boolean startWhenPrepared;
    private long seekWhenPrepared;
    private int scalingMode = MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private boolean inBackground;
    private boolean released;

    public KSYTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                preparing = false;
                prepared = true;
                player.setVideoScalingMode(scalingMode);
                if (seekWhenPrepared > 0) {
                    player.seekTo((int) seekWhenPrepared);
                    seekWhenPrepared = 0;
                }
                if (startWhenPrepared) {
                    startWhenPrepared = false;
                    player.start();
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(KSYTextureView.this);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                preparing = false;
                prepared = false;
                return onErrorListener != null && onErrorListener.onError(KSYTextureView.this, what, extra);
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return onInfoListener != null && onInfoListener.onInfo(KSYTextureView.this, what, extra);
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(KSYTextureView.this, percent);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(KSYTextureView.this);
                }
            }
        });
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** A TextureView draws no background: a transparent colour means none, others fail as in TextureView. */
    @Override
    public void setBackgroundColor(int color) {
        if (Color.alpha(color) == 0) {
            setBackground(null);
        } else {
            super.setBackgroundColor(color);
        }
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    /** Kept until the source is prepared, then applied (a MediaPlayer.VIDEO_SCALING_MODE_* value). */
    public void setVideoScalingMode(int mode) {
        scalingMode = mode;
        if (prepared) {
            player.setVideoScalingMode(mode);
        }
    }

    /** Sets the source; a player that already has one is reset first and must be prepared again. */
    public void setDataSource(String path) throws IOException {
        if (hasSource) {
            player.reset();
            hasSource = false;
            preparing = false;
            prepared = false;
            if (surface != null && !inBackground) {
                player.setSurface(surface);
            }
        }
        player.setDataSource(path);
        hasSource = true;
    }

    public void prepareAsync() {
        preparing = true;
        player.prepareAsync();
    }

    public void start() {
        if (prepared) {
            player.start();
        } else {
            startWhenPrepared = true;
            if (!preparing && hasSource) {
                prepareAsync();
            }
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared) {
            player.pause();
        }
    }

    public void stop() {
        startWhenPrepared = false;
        preparing = false;
        prepared = false;
        player.stop();
    }

    public void seekTo(long msec) {
        if (prepared) {
            player.seekTo((int) msec);
        } else {
            seekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    /** True once the source is prepared, until it is stopped, changed or fails. */
    public boolean isPlayable() {
        return prepared;
    }

    /**
     * Stops drawing the video; with keepAudio false the sound pauses too.
     */
    public void runInBackground(boolean keepAudio) {
        inBackground = true;
        player.setSurface(null);
        if (!keepAudio) {
            pause();
        }
    }

    /** Draws the video on this view again. */
    public void runInForeground() {
        inBackground = false;
        player.setSurface(surface);
    }

    /** Frees the player; it reports no more events. */
    public void release() {
        onPreparedListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onBufferingUpdateListener = null;
        onCompletionListener = null;
        released = true;
        player.release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (!inBackground) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (!released) {
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
