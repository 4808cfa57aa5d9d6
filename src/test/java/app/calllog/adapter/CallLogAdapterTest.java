package app.calllog.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        adapter.setNewData(Arrays.asList(record("小明", "AUDIO", "incoming"), record("小红", null, "missed")));
        final List<String> taps = new ArrayList<>();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                taps.add(view.getId() + "@" + position);
            }
        });
        list.setAdapter(adapter);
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
        assertEquals(Arrays.asList(R.id.call_back_text + "@1", R.id.iv_photo + "@0"), taps);
    }

    private static CallLogRecord record(String name, String type, String direction) {
        CallLogRecord record = new CallLogRecord();
        record.realmSet$nickname(name);
        record.realmSet$date("2024-05-01 10:00");
        record.realmSet$duration("01:30");
        record.realmSet$type(type);
        record.realmSet$direction(direction);
        return record;
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
