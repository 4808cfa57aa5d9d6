/*
 * Tracks one playing video view inside a RecyclerView whose adapter is a BaseQuickAdapter. The
 * owner reports the visible range through setRange and calls onScrollIdle when scrolling stops.
 * The helper then plays the first visible item, or else the next visible item that has a URL,
 * which it reads from the video view's tag. When the shared VideoPlayer reports completion or an
 * error, playback moves on to the next visible item after the one that just played.
 */
package app.video.player;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.vmore.cl.mvideoplayer.SingleVideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoPlayHelper implements VideoPlayer.PlaybackListener {

    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private SingleVideoView playingView;
    private int viewId;
    private int headerCount;
    private int firstPos;
    private int total;
    private int visibleCount;
    private int playingPos;
    private long progress;

    public VideoPlayHelper(RecyclerView recyclerView, int viewId) {
        this.recyclerView = recyclerView;
        this.viewId = viewId;
        // The adapter is read only once, so it must already be set on the RecyclerView. A null
        // adapter makes onScrollIdle return early.
        this.adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        // The singleton holds this listener only weakly, so the helper must be kept alive
        // elsewhere for completion and error callbacks to arrive.
        VideoPlayer.getInstance().setListener(this);
    }

    private String getUrl(SingleVideoView view) {
        // A view without a tag yields an empty string, and every caller treats that as having no
        // video.
        return view.getTag() == null ? "" : view.getTag().toString();
    }

    private void stopPlaying() {
        if (playingView != null) {
            playingView.removeAllViews();
            playingView.setVisibility(View.GONE);
            playingView = null;
        }
        // Moves past the item that just ended, because playAt begins its scan one position after
        // the one it is given.
        playAt(playingPos);
    }

    // Plays the first following visible item that has a video url.
    private void playAt(int startPos) {
        try {
            // Scans up to visibleCount positions after startPos, each offset by headerCount. For
            // example, firstPos 3 and lastPos 6 give visibleCount 4, so playAt(3) checks positions
            // 4 to 7 plus headerCount.
            for (int i = 0; i < visibleCount; i++) {
                startPos++;
                // Positions without a bound holder or video view are skipped, but they still use
                // up one step of the scan.
                BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(headerCount + startPos);
                if (holder == null) {
                    continue;
                }
                SingleVideoView view = holder.getView(viewId);
                if (view == null) {
                    continue;
                }
                String url = getUrl(view);
                if (TextUtils.isEmpty(url)) {
                    view.setVisibility(View.GONE);
                } else {
                    // Reaching the item that is already playing at this position ends the scan
                    // without restarting it.
                    if (playingView != null && playingView == view && playingPos == startPos) {
                        break;
                    }
                    releaseView();
                    playingView = view;
                    view.play(url, 0);
                    playingPos = startPos;
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playView(SingleVideoView view, String url) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            releaseView();
            playingView = view;
            view.play(url, 0);
            playingPos = firstPos;
        } else {
            view.setVisibility(View.GONE);
            view.removeAllViews();
            playAt(firstPos);
        }
    }

    private void releaseView() {
        if (playingView != null) {
            playingView.removeAllViews();
            playingView.setVisibility(View.GONE);
        }
    }

    public void release() {
        playingView = null;
        recyclerView = null;
        adapter = null;
    }

    public void setRange(int firstPos, int lastPos) {
        this.firstPos = firstPos;
        this.total = lastPos;
        // A lastPos of 0 counts as nothing visible, so visibleCount is 0 and playAt checks no
        // positions.
        this.visibleCount = lastPos == 0 ? 0 : lastPos - firstPos + 1;
    }

    public void onScrollIdle(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            try {
                if (adapter == null || recyclerView == null) {
                    return;
                }
                // The header count is refreshed only here, so playAt reuses the value from the
                // last idle scroll.
                headerCount = adapter.getHeaderLayoutCount();
                BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(firstPos + headerCount);
                if (holder == null) {
                    return;
                }
                SingleVideoView view = holder.getView(viewId);
                if (view == null) {
                    return;
                }
                // The first visible item is already playing, so it keeps running instead of
                // restarting.
                if (playingView != null && playingView == view && playingPos == firstPos) {
                    return;
                }
                playView(view, getUrl(view));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void stopPlayer() {
        if (playingView != null) {
            // Releases the playing view and forgets it, which leaves resumePlayer with nothing to
            // resume.
            playingView.release();
            playingView = null;
        }
    }

    public void resumePlayer() {
        if (playingView != null) {
            String url = getUrl(playingView);
            if (!TextUtils.isEmpty(url)) {
                playingView.resume(url, 0L);
            }
        }
    }


    @Override
    public void onCompletion() {
        stopPlaying();
    }

    @Override
    public void onError() {
        stopPlaying();
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onProgress(long progress) {
        // Stores the position that VideoPlayer reports just before it pauses.
        this.progress = progress;
    }

    @Override
    public void onInfo() {

    }
}
