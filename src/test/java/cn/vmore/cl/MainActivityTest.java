package cn.vmore.cl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.rank.ui.RankFragment;
import app.ui.filter.ScreenDialog;
import appserver.TestServer;
import lib.module.core.data.cache.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The build signs in token-alice (app.user.token) for the start, as the README's start does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startListsSignedInUsersCallsAndFilterOutlivesRecreate() throws Exception {
        TestServer.ensureStarted();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RankFragment rank = (RankFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals("https://localhost:18443/user/topusers.php",
                shadowOf(RankFragment.getBrowser(rank)).getLastLoadedUrl());

        RecyclerView calls = activity.findViewById(R.id.call_list);
        for (int i = 0; i < 500 && calls.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        calls.measure(0, 0);
        calls.layout(0, 0, 480, 800);
        assertEquals(2, calls.getChildCount());
        assertEquals("Carol", ((TextView) calls.getChildAt(1).findViewById(R.id.iv_name)).getText().toString());

        activity.findViewById(R.id.screen_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        ScreenDialog dialog = (ScreenDialog) controller.get().getSupportFragmentManager().findFragmentByTag("screen");
        int toasts = ShadowToast.shownToastCount();
        dialog.getView().findViewById(R.id.confirm_text).performClick();
        awaitToastAfter(toasts);
        assertEquals("筛选已清除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startWithNobodySignedInToastsTheRefusal() throws Exception {
        TestServer.ensureStarted();
        UserManager.getInstance().setUser(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitToastAfter(0);
        assertEquals("缺少令牌", ShadowToast.getTextOfLatestToast());
    }

    private static void awaitToastAfter(int toasts) throws InterruptedException {
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
