/*
 * Starts MainActivity against the test server, takes RankFragment from the main container and
 * checks how its web view loads pages. The first load sends a User-Agent header but no Cookie. A
 * pull to refresh reloads the same URL while the spinner shows. Once a page has finished, the
 * cookie stored for its URL is sent as a Cookie header on later loads.
 */
package app.rank.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.CookieManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import appserver.TestServer;
import cn.vmore.cl.MainActivity;
import cn.vmore.cl.R;
import cn.vmore.cl.web.BrowserView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RankFragmentTest {

    @Test
    public void pullRefreshesAndFinishedPageCookieRidesOnLaterLoads() throws Exception {
        TestServer.ensureStarted();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RankFragment rank = (RankFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        BrowserView browser = RankFragment.getBrowser(rank);
        ShadowWebView web = shadowOf(browser);
        String url = web.getLastLoadedUrl();
        assertTrue(web.getLastAdditionalHttpHeaders().containsKey("User-Agent"));
        assertNull(web.getLastAdditionalHttpHeaders().get("Cookie"));

        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_rank);
        // Loading about:blank first makes the refresh visible, because the last loaded URL then
        // has to change back to the original.
        browser.loadUrl("about:blank");
        rank.onRefresh();
        assertTrue(refresh.isRefreshing());
        assertEquals(url, web.getLastLoadedUrl());

        CookieManager.getInstance().setCookie(url, "sid=42");
        // Calling onPageFinished on the web view client directly plays out the page completing. It
        // ends the refresh, and the cookie set just before is the one the next load must carry.
        web.getWebViewClient().onPageFinished(browser, url);
        assertFalse(refresh.isRefreshing());
        rank.loadUrl(url);
        assertEquals("sid=42", web.getLastAdditionalHttpHeaders().get("Cookie"));
    }
}
