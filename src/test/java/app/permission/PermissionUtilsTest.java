/*
 * Drives PermissionUtils from a Robolectric activity and acts out the permission library's screens
 * by hand. After each request the test calls one of two helpers. clickOk reads the message of the
 * rationale or settings dialog and confirms it. answer starts PermissionActivity from the intent
 * the utilities launched, grants or denies the names it asks the system for, and then lets the
 * library's delayed check run. results[0] counts successes and results[1] keeps the last choice
 * status, so each test can assert how many requests reached success. After every test, any policy
 * set through PermissionPolicyHolder is removed.
 */
package app.permission;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionActivity;

import app.policy.PermissionPolicy;
import app.policy.PermissionPolicyHolder;
import cn.vmore.cl.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final String app = activity.getString(R.string.app_name);
    /**
     * results[0] counts onRequestSuccess calls. results[1] starts at -1, so a reported status of 0
     * can be told apart from no report at all.
     */
    private final int[] results = {0, -1};
    private final PermissionUtils.PermissionCallback success = new PermissionUtils.PermissionCallback() {
        @Override
        public void onRequestSuccess() {
            results[0]++;
        }
    };

    @After
    public void removePolicy() {
        PermissionPolicyHolder.set(null);
    }

    @Test
    public void grantedRequestsReachSuccess() {
        PermissionUtils.requestStorage(activity, "需要存储", success);
        // The storage dialog shows its own fixed wording, not the text passed in.
        assertEquals("需要使用存储权限，以正常使用上传图片等功能", clickOk());
        // Both read and write storage are asked for, in that order.
        assertEquals(Arrays.asList(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), answer(true));
        assertEquals(1, results[0]);

        // Storage is held now; the camera shows a rationale first.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        PermissionUtils.requestCameraAndStorage(activity, "需要相机", success);
        assertEquals("\"" + app + "\"需要相机", clickOk());
        assertEquals(Arrays.asList(CAMERA), answer(true));
        assertEquals(2, results[0]);

        // Both groups are already held, so success arrives after one idle, with no dialog. The
        // null next-started activity confirms that nothing was launched.
        PermissionUtils.requestPermissions(activity, success, Permission.Group.CAMERA, Permission.Group.STORAGE);
        idle();
        assertEquals(3, results[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The host's stand-in microphone answers a buffer size that a stereo recorder can take. */
    @Implements(AudioRecord.class)
    public static class WorkingMicrophone {
        /**
         * Robolectric calls this in place of AudioRecord's native minimum-buffer query. A positive
         * size lets the probe build its recorder.
         */
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
            return 4096;
        }
    }

    @Test
    @Config(shadows = WorkingMicrophone.class)
    public void microphoneRequestsProbeTheDevice() {
        assertTrue(PermissionUtils.isMicrophoneAvailable());
        assertTrue(PermissionUtils.isPermissionUsable(Arrays.asList(CAMERA, RECORD_AUDIO)));
        PermissionUtils.requestMicrophone(activity, "", success);
        assertEquals(Arrays.asList(RECORD_AUDIO), answer(true));
        // The microphone was granted by the previous answer, so the combined request asks for the
        // camera only. Both requests add to the success count, which reaches 2.
        PermissionUtils.requestCameraAndMicrophone(activity, success);
        assertEquals(Arrays.asList(CAMERA), answer(true));
        assertEquals(2, results[0]);
    }

    @Test
    public void finalDenialsOfferSettingsOrReportZero() {
        // When the camera is denied with no rationale flag, the result is a settings dialog. Its
        // message puts the app name directly before the text, without the quotes the rationale
        // dialog uses. Confirming it opens the app-details settings screen for this package.
        PermissionUtils.requestCamera(activity, "需要相机", success);
        answer(false);
        assertEquals(app + "需要相机", clickOk());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // After a final microphone denial, the choice callback receives 0 and onRequestSuccess is
        // never called, so results[0] is still 0 at the end of this test.
        PermissionUtils.requestPermissionsWithResult(activity, success, new PermissionUtils.ChoiceCallback() {
            @Override
            public void onChoice(int status) {
                results[1] = status;
            }
        }, Permission.Group.MICROPHONE);
        answer(false);
        assertEquals(0, results[1]);
        assertEquals(0, results[0]);
    }

    @Test
    public void queriesAndProbes() {
        List<String> both = Arrays.asList(CAMERA, RECORD_AUDIO);
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // Only the camera is held so far, and isPermissionGranted needs every name in the list.
        assertFalse(PermissionUtils.isPermissionGranted(activity, both));
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        assertTrue(PermissionUtils.isPermissionGranted(activity, both));
        assertTrue(PermissionUtils.isCameraAvailable());

        assertTrue(PermissionUtils.isNotificationEnabled(activity));
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // Notifications count as enabled by default. Setting the POST_NOTIFICATION app op to
        // MODE_IGNORED for this uid and package makes the check report false.
        shadowOf(appOps).setMode(AppOpsManager.OP_POST_NOTIFICATION, activity.getApplicationInfo().uid,
                activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(PermissionUtils.isNotificationEnabled(activity));
    }

    @Test
    public void disabledPolicyStopsRequests() {
        PermissionPolicyHolder.set(new PermissionPolicy() {
            @Override
            public boolean isDisabled() {
                return true;
            }
        });
        // With the policy disabled, no dialog appears and no success is reported, even after the
        // main looper has run.
        PermissionUtils.requestStorage(activity, "", success);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, results[0]);
    }

    /**
     * The message is read before the positive button is clicked. The idle afterwards runs whatever
     * the click posts, such as the next request or the settings screen.
     */
    private String clickOk() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    /** Answers the pending request as the system's permission screen does; gives the names asked for. */
    private List<String> answer(boolean grant) {
        // Idling first lets the utilities start the library's intent, which the next line picks
        // up.
        idle();
        Intent asking = shadowOf(activity).getNextStartedActivity();
        PermissionActivity library = Robolectric.buildActivity(PermissionActivity.class, asking).setup().get();
        Intent request = shadowOf(library).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so only
        // denial needs an explicit fill. On grant, the application is also given the permissions,
        // so later checks find them held.
        int[] grants = new int[names.length];
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        } else {
            Arrays.fill(grants, PackageManager.PERMISSION_DENIED);
        }
        shadowOf(library).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grants));
        // Clearing the library activity's started intents keeps its finished request from
        // remaining queued on that shadow.
        shadowOf(library).clearNextStartedActivities();
        // The library checks the answer a quarter of a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return Arrays.asList(names);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
