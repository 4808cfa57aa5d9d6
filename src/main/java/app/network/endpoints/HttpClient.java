/*
 * Sends HTTP requests asynchronously through OkHttp from one lazily created shared instance, whose
 * builder sets the timeouts and TLS once. Each request method builds a client from that builder
 * and fills a Request.Builder with browser-like headers. It then sets the URL and verb and queues
 * the call, and OkHttp reports back through the caller's Callback. getAsync sends a GET with fixed
 * headers, while sendRequest merges extra headers given as JSON and can POST a JSON body.
 */
package app.network.endpoints;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.tls.OkHostnameVerifier;

import app.lib.core.util.UserAgentProvider;

public class HttpClient {
    private static HttpClient instance = null;

    /**
     * Every request builds its client from this builder, so the constructor's timeouts and TLS
     * settings apply to all calls.
     */
    private OkHttpClient.Builder clientBuilder;

    public HttpClient() {
        clientBuilder = new OkHttpClient.Builder()
                //设置连接超时
                .connectTimeout(15, TimeUnit.SECONDS)
                //设置读取超时
                .readTimeout(30, TimeUnit.SECONDS)
                //设置写入超时
                .writeTimeout(15, TimeUnit.SECONDS);
        //https: the platform's trusted certificates and OkHttp's host name check
        TrustManager[] trustManagers = null;
        SSLContext sc = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            trustManagers = factory.getTrustManagers();
            sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable(String.format("HttpClient.HttpClient():%s",
                    e.getMessage())));
        }

        HostnameVerifier hostnameVerifier = OkHostnameVerifier.INSTANCE;

        // Applied only when the TLS context was created; otherwise the builder keeps OkHttp's own
        // TLS defaults. The cast requires the first trust manager to be an X509TrustManager.
        if (sc != null) {
            clientBuilder.sslSocketFactory(sc.getSocketFactory(), (X509TrustManager) trustManagers[0]);
            clientBuilder.hostnameVerifier(hostnameVerifier);
        }
    }

    /**
     * The first call creates the instance, and later calls return that same one.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    private void addBaseHeaders(String referer, Request.Builder requestBuilder) {
        requestBuilder.header("Referer", referer);
        requestBuilder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
        requestBuilder.header("Accept-Language", "zh-CN,zh;q=0.9");
        requestBuilder.header("Cache-Control", "max-age=0");
        requestBuilder.header("Connection", "keep-alive");
        // Replaces the Host header that OkHttp would derive from the URL with a fixed value, for
        // every getAsync request.
        requestBuilder.header("Host","wx.tenpay.com");
        requestBuilder.header("User-Agent", UserAgentProvider.getUserAgent());
    }

    private void addHeadersWithJson(String referer, Request.Builder requestBuilder, String headers) {
        requestBuilder.header("Referer", referer);
        requestBuilder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
        requestBuilder.header("Accept-Language", "zh-CN,zh;q=0.9");
        requestBuilder.header("Cache-Control", "max-age=0");
        requestBuilder.header("Connection", "keep-alive");

        //添加头
        requestBuilder.header("User-Agent", UserAgentProvider.getUserAgent());
        //header取值
        try {
            Gson gson = new Gson();
            // Expects a JSON object of header names to string values. Null or empty text gives a
            // null map, leaving only the defaults. A numeric value such as {"X-Id":5} is parsed as
            // a Double and fails the String assignment, so the headers after it are skipped.
            Map<String, String> headersMapping = gson.fromJson(headers, Map.class); // 转换为 Map
            if (headersMapping != null) {
                Set<String> keysSet = headersMapping.keySet();
                for (String key : keysSet) {
                    String value = headersMapping.get(key);
                    // header() replaces any earlier value, so a JSON key such as Referer overrides
                    // the default set above.
                    requestBuilder.header(key, value);
                }
            }
        } catch (Exception e) {
            // 异常处理
            e.printStackTrace();
        }
    }

    public void getAsync(String url,String referer, Callback callback) {
        OkHttpClient client = clientBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();

        addBaseHeaders(referer,requestBuilder);

        Request request = requestBuilder.url(url).get().build();
        // enqueue returns at once, and the callback runs later on an OkHttp worker thread.
        client.newCall(request).enqueue(callback);
    }

    public void sendRequest(String url, String referer, Callback callback, String headers, String data, String method) {
        OkHttpClient client = clientBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();

        addHeadersWithJson(referer, requestBuilder, headers);

        //添加请求体
        Request request;
        // Exact, case-sensitive match. "post" or any other value sends a GET and ignores data, and
        // a null method throws NullPointerException.
        if (method.equals("POST")) {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(mediaType, data);
            request = requestBuilder.url(url).post(requestBody).build();
        } else {
            request = requestBuilder.url(url).get().build();
        }
        client.newCall(request).enqueue(callback);
    }
}
