package cn.vmore.cl.module.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ksyun.media.player.KSYTextureView;

import app.video.adapter.AdapterViewHolder;
import app.video.player.VideoPlayer;
import cn.vmore.cl.R;
import cn.vmore.cl.mvideoplayer.SingleVideoView;

/**
 * A pager page that shows one video.
 */
public class RecyclerItemNormalHolder extends AdapterViewHolder {

    public RecyclerItemNormalHolder(Context context, View itemView) {
        super(itemView);
    }

    /** Tags the page's video view with the url (as VideoPlayHelper reads it) and plays it. */
    public void bind(RecyclerView.ViewHolder holder, int position, String data) {
        SingleVideoView videoView = holder.itemView.findViewById(R.id.video_view);
        videoView.setTag(data);
        videoView.play(data, 0);
    }

    /** Plays the page's video again as it comes into view, unless the player already shows it here. */
    public void playAgain() {
        SingleVideoView videoView = itemView.findViewById(R.id.video_view);
        KSYTextureView player = VideoPlayer.getInstance().getPlayer();
        if (player == null || player.getParent() != videoView) {
            videoView.play((String) videoView.getTag(), 0);
        }
    }
}
