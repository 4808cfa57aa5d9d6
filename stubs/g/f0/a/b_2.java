/*
 * Stand-in for the runtime-permission request library, which no registry serves: only the members
 * this app calls, done with the platform's own permission calls.
 */
package g.f0.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public final class b_2 {

    private b_2() {
    }

    /** A new permission request for the activity. */
    public static i_2 o(Activity activity) {
        return new i_2(activity);
    }

    /**
     * Whether a denial is final: some denied permission no longer shows a rationale, because the
     * user chose not to be asked again.
     */
    public static boolean a(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static k_2 k(Activity activity) {
        return m(activity);
    }

    public static k_2 m(final Context context) {
        return new k_2() {
            @Override
            public void execute() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }

            @Override
            public void cancel() {
            }
        };
    }
}
