package app.video.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.video.player.VideoPlayer;
import cn.vmore.cl.R;
import lib.service.client.data.model.video.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class VideoPagerAdapterTest {

    @Test
    public void makesAPagePerItemThatPlaysItsVideoAndTakesNewData() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView pager = new RecyclerView(context);
        pager.setLayoutManager(new LinearLayoutManager(context));
        List<VideoItem> items = items("http://localhost/a.mp4", "/sdcard/missing.mp4");
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/missing.mp4"), new IOException("no such file"));
        VideoPagerAdapter adapter = new VideoPagerAdapter(context, items);
        pager.setAdapter(adapter);
        layout(pager);

        assertEquals(2, adapter.getItemCount());
        AdapterViewHolder page = (AdapterViewHolder) pager.findViewHolderForAdapterPosition(0);
        assertSame(adapter, page.getAdapter());
        assertEquals(800, page.itemView.getHeight());
        View video = page.itemView.findViewById(R.id.video_view);
        assertEquals("http://localhost/a.mp4", video.getTag());
        assertPlaysIn(video);

        // The missing video's page takes the player without breaking the layout; the first page
        // comes back from the cache without a new bind and plays again.
        pager.scrollToPosition(1);
        layout(pager);
        assertSame(pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_view),
                VideoPlayer.getInstance().getPlayer().getParent());
        pager.scrollToPosition(0);
        layout(pager);
        assertSame(page, pager.findViewHolderForAdapterPosition(0));
        assertPlaysIn(video);

        adapter.setNewData(items("http://localhost/c.mp4"));
        adapter.notifyDataSetChanged();
        layout(pager);
        assertEquals(1, adapter.getItemCount());
        View first = pager.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_view);
        assertEquals("http://localhost/c.mp4", first.getTag());
        VideoPlayer.getInstance().release();
    }

    private static List<VideoItem> items(String... urls) {
        List<VideoItem> items = new ArrayList<>();
        for (String url : urls) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
            VideoItem item = new VideoItem();
            item.data = url;
            items.add(item);
        }
        return items;
    }

    private static void assertPlaysIn(View video) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VideoPlayer.getInstance().getPlayer().isPlaying());
        assertSame(video, VideoPlayer.getInstance().getPlayer().getParent());
    }

    private static void layout(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
