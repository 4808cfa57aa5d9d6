/*
 * Lazily created singleton that shares one OkHttpClient. loadImage clears the view, tags it with
 * the url, enqueues a GET and, on a successful response, decodes the bytes and posts the bitmap to
 * the main thread. The tag check there drops answers that arrive after the view was reused for
 * another url. Failed requests are only printed, and the view stays empty.
 */
package lib.common.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches pictures over HTTP on OkHttp's threads and shows them on the main thread.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private final OkHttpClient client = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void loadImage(final String url, final ImageView imageView) {
        // The view shows nothing until the picture of the url last asked for it arrives.
        imageView.setImageDrawable(null);
        imageView.setTag(url);
        // An empty or non-http url has nothing to load.
        HttpUrl httpUrl = TextUtils.isEmpty(url) ? null : HttpUrl.parse(url);
        if (httpUrl == null) return;
        // enqueue runs the request and its callback on OkHttp's threads, so the caller is not
        // blocked.
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) return;
                    byte[] bytes = response.body().bytes();
                    // decodeByteArray gives null for bytes that are not an image, and the view is
                    // then left empty.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                } finally {
                    // Closing in finally releases the connection, even on the early return for a
                    // failed status.
                    response.close();
                }
            }
        });
    }
}
