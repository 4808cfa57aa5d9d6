/*
 * Stand-in for the runtime-permission request library, which no registry serves: only the members
 * this app calls, done with the platform's own permission calls.
 */
package g.f0.a;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class g_2 {

    private g_2() {
    }

    /** The permission groups: camera, microphone and storage. */
    public static final class a {
        public static final String[] b = {Manifest.permission.CAMERA};
        public static final String[] e = {Manifest.permission.RECORD_AUDIO};
        public static final String[] i = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** Names the permissions' groups, each once, joined with "、"; other permissions by their own name. */
    public static String a(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name = permission;
            if (Arrays.asList(a.b).contains(permission)) {
                name = "相机";
            } else if (Arrays.asList(a.e).contains(permission)) {
                name = "麦克风";
            } else if (Arrays.asList(a.i).contains(permission)) {
                name = "存储";
            }
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return TextUtils.join("、", names);
    }
}
