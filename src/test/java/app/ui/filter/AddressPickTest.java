/*
 * Opens ScreenDialog, taps the address field to get its AddressPicker, and checks that the picked
 * province and city flow back into the field. The first wheel lists three provinces, and
 * confirming without changes fills in the default province and city. To change the choice, the
 * test sets the first wheel to index 0 and then calls the layout's onValueChange itself, so the
 * dependent wheels and the title follow the new province before it confirms.
 */
package app.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.vmore.cl.R;

@RunWith(RobolectricTestRunner.class)
public class AddressPickTest {

    @Test
    public void pickedProvinceAndCityShowInTheFilter() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScreenDialog dialog = new ScreenDialog();
        dialog.show(activity.getSupportFragmentManager(), "screen");
        shadowOf(Looper.getMainLooper()).idle();
        TextView address = dialog.getDialog().findViewById(R.id.address_text);

        address.performClick();
        AddressPicker picker = (AddressPicker) ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("广东省", "四川省", "北京市"), Arrays.asList(picker.getFirstWheelView().getDisplayedValues()));
        // android.R.id.button1 is the picker's confirm button.
        picker.findViewById(android.R.id.button1).performClick();
        assertEquals("四川省成都市", address.getText().toString());

        address.performClick();
        picker = (AddressPicker) ShadowDialog.getLatestDialog();
        picker.getFirstWheelView().setValue(0);
        picker.getWheelLayout().onValueChange(picker.getFirstWheelView(), 1, 0);
        assertEquals("广东省广州市荔湾区", picker.getTitleView().getText().toString());
        picker.findViewById(android.R.id.button1).performClick();
        // The field keeps only the province and city; the district shown in the title is left out.
        assertEquals("广东省广州市", address.getText().toString());
    }
}
