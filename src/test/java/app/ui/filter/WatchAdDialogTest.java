/*
 * Shows WatchAdDialog for a TaskAdMsg with a gold amount and checks three things: the amount text,
 * a unit label chosen by the current user's gender, and the close control. The user is set on
 * UserManager before the dialog is shown and cleared after each test.
 */
package app.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.vmore.cl.R;

import com.vmore.apppublicmodule.msg.custommsg.TaskAdMsg;

import lib.module.core.data.cache.UserManager;
import lib.module.core.data.entity.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchAdDialogTest {

    @After
    public void tearDown() {
        UserManager.getInstance().setUser(null);
    }

    private WatchAdDialog show(String gold) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaskAdMsg msg = new TaskAdMsg();
        msg.gold = gold;
        WatchAdDialog dialog = new WatchAdDialog(activity, msg);
        dialog.show();
        return dialog;
    }

    private static String text(WatchAdDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsGoldWithUnitByGender() {
        UserInfo user = new UserInfo();
        // Gender 2 gives the points label and gender 1 the coins label. After the same UserInfo is
        // changed, a new dialog is shown, and only the new dialog's label is checked.
        user.realmSet$gender(2);
        UserManager.getInstance().setUser(user);
        WatchAdDialog dialog = show("30");
        assertEquals("30", text(dialog, R.id.text_num));
        assertEquals("积分", text(dialog, R.id.tv_type));

        user.realmSet$gender(1);
        assertEquals("金币", text(show("30"), R.id.tv_type));
    }

    @Test
    public void closesFromCloseControl() {
        WatchAdDialog dialog = show("5");
        assertTrue(dialog.isShowing());
        // Tapping close_ll dismisses the dialog.
        dialog.findViewById(R.id.close_ll).performClick();
        assertFalse(dialog.isShowing());
    }
}
