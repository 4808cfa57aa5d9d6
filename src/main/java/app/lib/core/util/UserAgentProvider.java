package app.lib.core.util;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The user agent the app's web page and HTTP requests send, and the headers for a page load.
 */
public class UserAgentProvider {

    public static String getUserAgent() {
        return "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL
                + ") AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36";
    }

    /**
     * The user agent, plus the cookie when there is one.
     */
    public static Map<String, String> getHeaders(String cookie) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getUserAgent());
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }
}
