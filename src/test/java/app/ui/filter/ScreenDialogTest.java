/*
 * Tests how ScreenDialog's filter is kept between openings. The age range from the seek bar, the
 * picked address and the real-name choice are saved on confirm, shown again by a newly opened
 * dialog, and cleared by reset. Every dialog made by open() reports to the same screened list,
 * which collects the Boolean each confirm or reset passes to the listener. PropertiesUtil holds
 * the saved values from one dialog to the next.
 */
package app.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.vmore.cl.R;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.vmore.baselibs.utils.PropertiesUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenDialogTest {
    private FragmentActivity activity;
    private final List<Boolean> screened = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private ScreenDialog open() {
        ScreenDialog dialog = new ScreenDialog();
        dialog.setListener(screened::add);
        dialog.show(activity.getSupportFragmentManager(), "screen");
        // Idling lets the dialog build its views before the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private TextView view(ScreenDialog dialog, int id) {
        return dialog.getDialog().findViewById(id);
    }

    /** Drags the thumb nearest to one age over to another, as a finger would on the seek bar. */
    private void drag(ScreenDialog dialog, int fromAge, int toAge) {
        // The touch positions assume the bar spans ages 18 to 99 in 81 steps, between thumb
        // centres inset by a 10 dp radius. For example, at density 1 and width 500, a step is (500
        // − 20) / 81 ≈ 5.93 px, so age 20 lands at 10 + 2 × 5.93 ≈ 21.9 px.
        View seek = dialog.getDialog().findViewById(R.id.age_seek);
        float radius = 10 * seek.getResources().getDisplayMetrics().density;
        float step = (seek.getWidth() - 2 * radius) / 81;
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, radius + (fromAge - 18) * step, 10, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, radius + (toAge - 18) * step, 10, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, radius + (toAge - 18) * step, 10, 0));
    }

    @Test
    public void confirmSavesFilterAndReopenShowsIt() {
        ScreenDialog dialog = open();
        assertEquals("18岁-99岁", view(dialog, R.id.age_text).getText().toString());
        assertEquals("全部", view(dialog, R.id.address_text).getText().toString());

        drag(dialog, 18, 20);
        // Touching at age 99 grabs the upper thumb, because that is the one nearest to the touch.
        drag(dialog, 99, 35);
        assertEquals("20岁-35岁", view(dialog, R.id.age_text).getText().toString());
        ProvinceEntity province = new ProvinceEntity();
        province.setName("四川省");
        CityEntity city = new CityEntity();
        city.setName("成都市");
        // Calling onAddressPicked directly skips the picker dialog, and the null third argument
        // leaves the address as province and city only.
        dialog.onAddressPicked(province, city, null);
        view(dialog, R.id.real_name_all).performClick();
        view(dialog, R.id.confirm_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), screened);
        assertTrue(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_SCREEN, false));

        ScreenDialog reopened = open();
        assertEquals("20岁-35岁", view(reopened, R.id.age_text).getText().toString());
        assertEquals("四川省成都市", view(reopened, R.id.address_text).getText().toString());
        // The reopened dialog marks the saved real-name choice with white text, and choosing "all"
        // stores HAS_VIDEO_VERIFIED as false.
        assertEquals(Color.WHITE, view(reopened, R.id.real_name_all).getCurrentTextColor());
        assertFalse(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, true));
    }

    @Test
    public void defaultChoicesAndResetClearTheFilter() {
        // Confirming the untouched defaults reports false, the first entry in the list. After
        // onRange, the seek bar's listener called here with float bounds, the confirm reports
        // true.
        view(open(), R.id.confirm_text).performClick();
        ScreenDialog dialog = open();
        dialog.onRange(30f, 40f);
        view(dialog, R.id.confirm_text).performClick();
        assertTrue(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_SCREEN, false));

        view(open(), R.id.reset_text).performClick();
        // Reset reports false, clears HAS_SCREEN and puts the minimum age back to 18, so the next
        // dialog shows the full range again.
        assertEquals(List.of(false, true, false), screened);
        assertFalse(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_SCREEN, true));
        assertEquals(18, PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.MIN_AGE, 0));
        assertEquals("18岁-99岁", view(open(), R.id.age_text).getText().toString());
    }
}
