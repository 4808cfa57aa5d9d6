package cn.vmore.cl.web;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.lib.core.util.UserAgentProvider;

import java.lang.ref.WeakReference;

/**
 * WebView with JavaScript and DOM storage on and the app's user agent. Each finished page is
 * reported to the LoadListener together with the cookie for its url.
 */
public class BrowserView extends WebView {

    public interface LoadListener {
        void onPageFinished();

        void onCookieLoaded(String cookie);
    }

    private LoadListener loadListener;

    public BrowserView(WeakReference<Context> context) {
        super(context.get());
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(UserAgentProvider.getUserAgent());
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadListener != null) {
                    loadListener.onPageFinished();
                    loadListener.onCookieLoaded(CookieManager.getInstance().getCookie(url));
                }
            }
        });
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
