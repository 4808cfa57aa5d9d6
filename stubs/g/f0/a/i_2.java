/*
 * Stand-in for the runtime-permission request library, which no registry serves: only the members
 * this app calls, done with the platform's own permission calls.
 */
package g.f0.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One permission request. Missing permissions are asked for through a headless fragment, which
 * hears the answer; the granted action then gets all the permissions, the denied action the
 * missing ones.
 */
public class i_2 {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private h_2 rationale;
    private a granted;
    private a denied;

    i_2(Activity activity) {
        this.activity = activity;
    }

    public i_2 a(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public i_2 f(String[]... groups) {
        for (String[] group : groups) {
            a(group);
        }
        return this;
    }

    public i_2 c(h_2 rationale) {
        this.rationale = rationale;
        return this;
    }

    public i_2 b(a granted) {
        this.granted = granted;
        return this;
    }

    public i_2 d(a denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        final List<String> missing = missing();
        if (missing.isEmpty()) {
            finish();
            return;
        }
        if (rationale != null && showsRationale(missing)) {
            rationale.a(activity, missing, new j_2() {
                @Override
                public void execute() {
                    ask(missing);
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
        } else {
            ask(missing);
        }
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private boolean showsRationale(List<String> missing) {
        for (String permission : missing) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private void ask(List<String> missing) {
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        fragment.permissions = missing.toArray(new String[0]);
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    private void finish() {
        List<String> missing = missing();
        if (missing.isEmpty()) {
            if (granted != null) {
                granted.a(permissions);
            }
        } else if (denied != null) {
            denied.a(missing);
        }
    }

    /** Asks for the permissions once it is added, and hands the answer back to its request. */
    public static class RequestFragment extends Fragment {
        i_2 request;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Re-created by the system after its request was lost: nobody waits for an answer.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            request.finish();
        }
    }
}
