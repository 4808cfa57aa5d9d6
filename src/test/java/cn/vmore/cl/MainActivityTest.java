package cn.vmore.cl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.rank.ui.RankFragment;
import app.ui.filter.ScreenDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsRankPageAndOpensFilter() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RankFragment rank = (RankFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals("https://localhost:18443/user/topusers.php",
                shadowOf(RankFragment.getBrowser(rank)).getLastLoadedUrl());

        activity.findViewById(R.id.screen_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("screen") instanceof ScreenDialog);
    }
}
