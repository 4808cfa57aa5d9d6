/*
 * Holds a url, a JSON body encoded by Gson from the params map, and the answer class. subscribe
 * passes these to HttpClient.sendRequest as a POST. The OkHttp callback reads the body on the
 * network thread, parses it into T on success, and otherwise takes the server's message. Results
 * reach the caller through onSuccess or onError posted to the main looper, so the callbacks can
 * touch views.
 */
package lib.service.client.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import app.network.endpoints.HttpClient;
import lib.service.client.net.callback.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A POST of a JSON body to the app server. {@link #subscribe} sends it and hands the parsed answer,
 * or the error text, to the callback on the main thread.
 */
public class ApiRequest<T> {
    private final String url;
    private final String body;
    private final Class<T> type;

    public ApiRequest(String url, Map<String, String> params, Class<T> type) {
        this.url = url;
        // The body is encoded once here, so later changes to the map do not affect it.
        this.body = new Gson().toJson(params);
        this.type = type;
    }

    public void subscribe(final ResponseCallback<T> callback) {
        HttpClient.getInstance().sendRequest(url, url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(callback, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is read before the branch and used
                // by both paths.
                String text = response.body().string();
                try {
                    if (response.isSuccessful()) {
                        // A successful status with a body Gson can't parse as T ends in the catch
                        // below, which reports the parser's message.
                        final T data = new Gson().fromJson(text, type);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(data);
                            }
                        });
                    } else {
                        // The server's "message" explains the refusal; the status text stands in when there is none.
                        JsonElement message = JsonParser.parseString(text).getAsJsonObject().get("message");
                        error(callback, message != null ? message.getAsString() : response.message());
                    }
                } catch (JsonParseException | IllegalStateException e) {
                    // An error body that is not JSON or not an object ends here, and the HTTP
                    // status text is reported instead.
                    error(callback, response.isSuccessful() ? e.getMessage() : response.message());
                }
            }
        }, "{}", body, "POST");
    }

    private void error(final ResponseCallback<T> callback, final String errMsg) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errMsg);
            }
        });
    }

    private static void post(Runnable runnable) {
        // A new Handler for each post works because it only targets the main looper.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
