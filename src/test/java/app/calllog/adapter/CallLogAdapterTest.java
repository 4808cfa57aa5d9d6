/*
 * Checks CallLogAdapter inside a real RecyclerView. It covers how a record's fields appear in a
 * row's text views, how taps on child views reach the item-child listener with their row position,
 * and how a rebound row drops a photo that was requested for its earlier record. View holders
 * exist only after a measure and layout pass, so every check lays the list out at 480 by 800
 * before looking rows up. The photo test serves a PNG from the app's drawables over a local HTTP
 * server so that the image load really goes over the network.
 */
package app.calllog.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.vmore.cl.R;
import lib.service.client.data.model.CallLogRecord;

@RunWith(RobolectricTestRunner.class)
public class CallLogAdapterTest {

    @Test
    public void bindsRecordsAndReportsChildTaps() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        CallLogAdapter adapter = new CallLogAdapter();
        // The first record is an AUDIO incoming call and should show the combined call-type text.
        // The second has a null type with direction "missed" and should show the fallback text
        // instead.
        adapter.setNewData(Arrays.asList(record("小明", "AUDIO", "incoming"), record("小红", null, "missed")));
        final List<String> taps = new ArrayList<>();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Each tap is stored as the view id and the adapter position joined by @, so the
                // expected list pins down which child was tapped, in which row, and in what order.
                taps.add(view.getId() + "@" + position);
            }
        });
        list.setAdapter(adapter);
        // Without an exact measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("小明", text(first, R.id.iv_name));
        assertEquals("2024-05-01 10:00", text(first, R.id.call_date));
        assertEquals("01:30", text(first, R.id.call_time));
        assertEquals("语音通话来电", text(first, R.id.call_type));
        assertEquals("未知", text(second, R.id.call_type));

        second.findViewById(R.id.call_back_text).performClick();
        first.findViewById(R.id.iv_photo).performClick();
        // The second row was tapped before the first, so the list shows that each tap is reported
        // at once, with its own row's position.
        assertEquals(Arrays.asList(R.id.call_back_text + "@1", R.id.iv_photo + "@0"), taps);
    }

    @Test
    public void reboundRowShowsOnlyThePhotoOfItsOwnRecord() throws Exception {
        // The path is relative to the working directory, so the test expects to run from the
        // module root.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/real_name_checked.png"));
        final AtomicInteger served = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The length is sent up front, so the image goes out with a fixed content length.
                // served is counted only after the exchange is closed, so the later wait knows a
                // response went out in full.
                exchange.sendResponseHeaders(200, png.length);
                exchange.getResponseBody().write(png);
                exchange.close();
                served.incrementAndGet();
            }
        });
        server.start();
        // Gson fills only the avatar, pointing at the local server; every other field keeps its
        // default.
        CallLogRecord withPhoto = new Gson().fromJson("{\"avatar\": \"http://localhost:"
                + server.getAddress().getPort() + "/bob.png\"}", CallLogRecord.class);
        CallLogRecord withoutPhoto = record("小红", null, null);
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        CallLogAdapter adapter = new CallLogAdapter();
        list.setAdapter(adapter);

        // show replaces the adapter's data with a single record and lays the list out again, so
        // the same row view is rebound rather than a new one made; the assertSame below depends on
        // this.
        ImageView photo = show(list, adapter, withPhoto);
        for (int i = 0; i < 500 && photo.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(photo.getDrawable());
        // Binding a record with no avatar must clear the image the row showed before, not leave it
        // in place.
        assertSame(photo, show(list, adapter, withoutPhoto));
        assertNull(photo.getDrawable());

        // The photo asked for before the row was rebound arrives too late to be shown.
        show(list, adapter, withPhoto);
        // Rebinding at once, before the main looper runs, leaves the image request for the
        // previous record still in flight.
        show(list, adapter, withoutPhoto);
        // This loop sleeps without idling. It stops once the server has answered twice and the
        // main looper has work queued, which is the late image result waiting to be delivered. The
        // single idle after it then hands that result to a row that now shows the other record.
        for (int i = 0; i < 500 && (served.get() < 2 || shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(photo.getDrawable());
        server.stop(0);
    }

    private static ImageView show(RecyclerView list, CallLogAdapter adapter, CallLogRecord record) {
        adapter.setNewData(Arrays.asList(record));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_photo);
    }

    /**
     * The date and duration are fixed, and they are the exact strings the binding test expects in
     * the row.
     */
    private static CallLogRecord record(String name, String type, String direction) {
        CallLogRecord record = new CallLogRecord();
        record.realmSet$nickname(name);
        record.realmSet$date("2024-05-01 10:00");
        record.realmSet$duration("01:30");
        record.realmSet$type(type);
        record.realmSet$direction(direction);
        return record;
    }

    /**
     * toString is needed because assertEquals compares against a String, and a styled CharSequence
     * from the TextView would not be equal to one.
     */
    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
