package lib.common.core.util;

import android.content.Context;

/**
 * Gives the address a video is played from. The app keeps no video cache, so every url is played
 * from where it is: a local file path as is, a remote url from the network.
 */
public class VideoProxy {
    private static VideoProxy instance;

    public static VideoProxy getInstance() {
        if (instance == null) {
            instance = new VideoProxy();
        }
        return instance;
    }

    public String getProxyUrl(Context context, String url) {
        return url;
    }
}
