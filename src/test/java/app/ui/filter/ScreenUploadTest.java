/*
 * Sends the dialog's current filter to the test server under a stored user token and checks the
 * toast that shows the answer. screenAs sets the user and notes the toast count. It then calls
 * screen(true) and idles the main looper in 20 ms steps, for up to 500 rounds, until a new toast
 * appears. Each assertion therefore reads the toast from its own request, not from an earlier one.
 */
package app.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.TestServer;
import lib.module.core.data.cache.UserManager;
import lib.module.core.data.entity.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class ScreenUploadTest {

    @Test
    public void screenSendsFilterAndToastsAnswer() throws Exception {
        TestServer.ensureStarted();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScreenDialog dialog = new ScreenDialog();
        dialog.show(activity.getSupportFragmentManager(), "screen");
        shadowOf(Looper.getMainLooper()).idle();

        screenAs(dialog, "token-bob");
        // The dialog was never changed, so the saved filter is the default age range and all
        // regions.
        assertEquals("筛选已保存：18~99岁，全部地区，仅实名", ShadowToast.getTextOfLatestToast());

        screenAs(dialog, "token-nobody");
        // The reply for an unknown token is shown as a toast, just like a successful save.
        assertEquals("令牌无效：token-nobody", ShadowToast.getTextOfLatestToast());
    }

    private static void screenAs(ScreenDialog dialog, String token) throws InterruptedException {
        UserInfo user = new UserInfo();
        user.realmSet$token(token);
        UserManager.getInstance().setUser(user);
        int toasts = ShadowToast.shownToastCount();
        dialog.screen(true);
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
