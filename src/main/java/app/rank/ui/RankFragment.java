/*
 * Shows a ranking web page in a BrowserView placed inside a pull-to-refresh layout. getContentView
 * builds the view tree once, and init then loads the page. Each refresh reloads the same URL with
 * headers built from the last cookie the browser reported. That cookie callback also ends the
 * refresh spinner, and onDestroy tears the browser down.
 */
package app.rank.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vmore.cl.R;
import cn.vmore.cl.web.BrowserView;

import app.main.ui.base.BaseFragment;

import app.network.endpoints.ApiEndpoints;

import app.lib.core.util.UserAgentProvider;

import java.lang.ref.WeakReference;

public class RankFragment extends BaseFragment implements BrowserView.LoadListener, SwipeRefreshLayout.OnRefreshListener {

    private BrowserView browser;

    private SwipeRefreshLayout refreshLayout;

    private boolean viewCreated;

    private String url;

    private String cookie;

    @Override
    public View getContentView() {
        FragmentActivity activity = getActivity();
        if (activity == null) return null;
        View view = null;
        // The viewCreated flag makes inflation happen only once. Any later call returns null
        // rather than a second layout.
        if (!viewCreated) {
            view = getLayoutInflater().inflate(R.layout.fragment_rank, null);
            refreshLayout = view.findViewById(R.id.refresh_rank);
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.blue_57aef5));
            refreshLayout.setOnRefreshListener(this);
            // Pull-to-refresh starts only when the page is at its top. While the browser's scrollY
            // is above zero, the gesture scrolls the page instead.
            refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child){
                    return getBrowser(RankFragment.this).getScrollY() > 0;
                }
            });
            browser = new BrowserView(new WeakReference<Context>(activity));
            browser.setLoadListener(this);
            browser.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            refreshLayout.addView(browser);
            viewCreated = true;
        }
        return view;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void init() {
        url = "https://service.example/user/topusers.php";
        // Rewrites the URL's host to ApiEndpoints.DOMAIN_HOST, so the page follows the domain that
        // the endpoints class configures.
        url = url.replaceFirst("service.example", ApiEndpoints.DOMAIN_HOST);
        // Loading uses browser directly, so getContentView must already have run. On this first
        // load, cookie is still null.
        loadUrl(url);
    }

    @Override
    public void onPageFinished() {

    }

    @Override
    public void onCookieLoaded(String value) {
        // Keeps the cookie for later reloads and treats its arrival as the end of a load, which
        // stops the spinner.
        cookie = value;
        refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (browser != null) {
            browser.destroy();
            browser = null;
        }
    }

    @Override
    public void onRefresh() {
        // Turns the spinner on, then reloads the stored url. The spinner stays on until
        // onCookieLoaded runs.
        refreshLayout.setRefreshing(true);
        browser.loadUrl(url, UserAgentProvider.getHeaders(cookie));
    }

    public void loadUrl(String url) {
        browser.loadUrl(url, UserAgentProvider.getHeaders(cookie));
    }

    /**
     * Static accessor that the scroll-up callback created in getContentView uses to reach the
     * current browser.
     */
    public static BrowserView getBrowser(RankFragment fragment) {
        return fragment.browser;
    }
}
