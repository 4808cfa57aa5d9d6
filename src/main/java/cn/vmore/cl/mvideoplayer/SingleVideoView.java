package cn.vmore.cl.mvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ksyun.media.player.KSYTextureView;

import app.video.player.VideoPlayer;

/**
 * Plays a url through the shared VideoPlayer and shows the player's view.
 */
public class SingleVideoView extends FrameLayout {

    public SingleVideoView(Context context) {
        super(context);
    }

    public SingleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces what this view shows with a new player of the url and starts it, from offset when
     * that is positive. The player starts and seeks once its source is prepared.
     */
    public void play(String url, long offset) {
        setVisibility(VISIBLE);
        removeAllViews();
        KSYTextureView player = VideoPlayer.getInstance().play(getContext(), url);
        addView(player);
        if (offset > 0) {
            player.seekTo(offset);
        }
        player.start();
    }

    /** Continues with the existing player from offset, or plays afresh when there is none. */
    public void resume(String url, long offset) {
        if (VideoPlayer.getInstance().getPlayer() != null) {
            VideoPlayer.getInstance().playFrom(url, offset);
        } else {
            play(url, offset);
        }
    }

    public void release() {
        VideoPlayer.getInstance().release();
        removeAllViews();
    }
}
