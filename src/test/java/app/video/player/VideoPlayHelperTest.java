package app.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ksyun.media.player.KSYTextureView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.vmore.cl.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayHelperTest implements VideoPlayer.PlaybackListener {
    private static final String A = "http://localhost/a.mp4";
    private static final String C = "http://localhost/c.mp4";
    private static final String D = "http://localhost/d.mp4";
    private long progress = -1;

    @Test
    public void playsFirstVisibleVideoSkipsItemsWithoutUrlAndMovesOnAfterCompletionOrError() {
        media(A);
        media(C).scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        media(D);
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_viewpager2_item) {
            @Override
            protected void convert(BaseViewHolder helper, String url) {
                helper.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
                helper.getView(R.id.video_view).setTag(url);
            }
        };
        adapter.setNewData(Arrays.asList(A, null, C, D));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        VideoPlayHelper helper = new VideoPlayHelper(list, R.id.video_view);
        helper.setRange(0, 3);
        helper.onScrollIdle(RecyclerView.SCROLL_STATE_IDLE);
        assertPlaying(list, 0);

        VideoPlayer.getInstance().onCompletion(null);
        assertEquals(View.GONE, video(list, 0).getVisibility());
        assertEquals(View.GONE, video(list, 1).getVisibility());
        assertPlaying(list, 2);

        // C fails 100 ms in; the released player must not report a completion after the error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertPlaying(list, 3);
        VideoPlayer.getInstance().release();
    }

    @Test
    public void playerPausesWithProgressResumesAndReleases() {
        media(A);
        VideoPlayer player = VideoPlayer.getInstance();
        player.setListener(this);
        KSYTextureView view = player.play(RuntimeEnvironment.getApplication(), A);
        player.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        player.pause();
        assertEquals(300, progress);
        assertFalse(view.isPlaying());
        player.resume();
        assertTrue(view.isPlaying());
        player.release();
        assertNull(player.getPlayer());
    }

    private static ShadowMediaPlayer.MediaInfo media(String url) {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(10000, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), info);
        return info;
    }

    private static View video(RecyclerView list, int position) {
        return ((BaseViewHolder) list.findViewHolderForAdapterPosition(position)).getView(R.id.video_view);
    }

    private static void assertPlaying(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        KSYTextureView player = VideoPlayer.getInstance().getPlayer();
        assertSame(video(list, position), player.getParent());
        assertEquals(View.VISIBLE, video(list, position).getVisibility());
        assertTrue(player.isPlaying());
    }

    @Override
    public void onProgress(long progress) {
        this.progress = progress;
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onInfo() {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onError() {
    }
}
