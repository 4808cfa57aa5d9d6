/*
 * Static helpers that wrap AndPermission requests for storage, camera and microphone, show
 * confirmation dialogs through DialogHelper and report success through PermissionCallback. Most
 * public request methods first check PermissionPolicyHolder and then probe the camera or
 * microphone hardware. A failed probe goes to showRationaleAndRequest, whose OK button builds and
 * starts the request, while a passing probe goes straight to executeRequest. executeRequest and
 * its variants attach rationale, granted and denied handlers before start(), and a lasting denial
 * leads to a dialog that opens the system permission settings. Other helpers check granted state,
 * device usability and the notification app-op.
 */
package app.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;

import com.vmore.baselibs.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.Request;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.SettingService;

import app.dialog.DialogHelper;
import app.dialog.DialogHelper.DialogCallback;
import app.policy.PermissionPolicy;
import app.policy.PermissionPolicyHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 类名称：PermissionUtils<br/>
 */
public class PermissionUtils {
    /**
     * 存储权限
     */
    public static final int TYPE_STORAGE = 0;
    /**
     * 相机加麦克风权限
     */
    public static final int TYPE_CAMERA_MIC = 1;
    /**
     * 相机权限
     */
    public static final int TYPE_CAMERA = 2;
    /**
     * 麦克风权限
     */
    public static final int TYPE_MIC = 3;

    /**
     * Invoked only when a request ends granted. The denied handlers in executeRequest and its
     * variants also call it when a recheck finds the permissions granted.
     */
    public interface PermissionCallback {
        void onRequestSuccess();
    }

    /**
     * executeRequestWithResult passes 0 on every denial that the recheck does not clear.
     * showAlertDialog passes 1 or 0 before it opens or cancels the settings screen.
     */
    public interface ChoiceCallback {
        /**
         * 用于拒绝权限时是否要赋予权限，回调的参数如下
         *
         * @param status <p/>
         *               0:用户不给予权限 <p/>
         *               1:用户给予权限 <p/>
         */
        void onChoice(int status);
    }

    /**
     * 申请存储权限
     *
     * @param show    重复请求提示语
     * @param success 获得权限成功
     */
    public static void requestStorage(final Activity activity, final String show,
                                      final PermissionCallback success) {
        // A non-null policy reporting disabled ends the call with no dialog and no callback. A
        // null holder value lets the request go ahead.
        PermissionPolicy policy = PermissionPolicyHolder.get();
        if (null != policy && policy.isDisabled()) {
            return;
        }
        final List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage is judged by declared permission state, not by a device probe. Both the read and
        // the write permission must be granted to skip the confirmation dialog.
        if (!isPermissionGranted(activity, permissions)) {
            // An empty show string is passed here, so later rationale or settings dialogs fall
            // back to the format_no_permission text built from the permission names.
            showRationaleAndRequest(activity, TYPE_STORAGE, "需要使用存储权限，以正常使用上传图片等功能", "", success);
        } else {
            // Even when storage is already granted, the request still runs through AndPermission,
            // so success arrives from executeRequest's granted handler.
            executeRequest(buildRequest(activity, Permission.Group.STORAGE), activity, show, success);
        }
    }

    public static void requestStorageWithDialog(final Activity activity, final String show,
                                                final PermissionCallback success) {
        // showRequestDialog never reads its type argument. Its OK button starts a storage-group
        // request that carries the given show text.
        showRequestDialog(activity, TYPE_MIC, "需要使用存储权限，以正常使用语音聊天、缓存用户头像等功能", show, success);
    }

    /**
     * 申请麦克风权限
     *
     * @param show    重复请求提示语
     * @param success 获得权限成功
     */
    public static void requestMicrophone(final Activity activity, final String show,
                                         final PermissionCallback success) {
        // Same policy gate as requestStorage.
        PermissionPolicy policy = PermissionPolicyHolder.get();
        if (null != policy && policy.isDisabled()) {
            return;
        }
        // The microphone is probed by starting a real recording. If the probe fails, the
        // confirmation dialog appears first, and only its OK button starts the microphone request.
        if (!isMicrophoneAvailable()) {
            showRationaleAndRequest(activity, TYPE_MIC, "需要使用麦克风权限、以正常使用语音聊天等功能", show, success);
        } else {
            executeRequest(buildRequest(activity, Permission.Group.MICROPHONE), activity, show, success);
        }
    }

    /**
     * 请求拍照和语音权限
     *
     * @param success 获得权限成功
     */
    public static void requestCameraAndMicrophone(final Activity activity, final PermissionCallback success) {
        // Same policy gate as requestStorage.
        PermissionPolicy policy = PermissionPolicyHolder.get();
        if (null != policy && policy.isDisabled()) {
            return;
        }
        // Each probe opens the real device, so both run before branching, and the four
        // combinations choose which group the dialog requests. Example: the camera opens but
        // recording fails, so cameraDisabled is false and microphoneDisabled is true, and TYPE_MIC
        // requests only the microphone group.
        boolean cameraDisabled = !isCameraAvailable();
        boolean microphoneDisabled = !isMicrophoneAvailable();
        if (cameraDisabled && microphoneDisabled) {
            // 相机和麦克风全被禁用
            showRationaleAndRequest(activity, TYPE_CAMERA_MIC, "需要使用麦克风、相机权限，以正常使用语音视频聊天等功能", "", success);
        } else if (cameraDisabled && !microphoneDisabled) {
            // 相机被禁用
            showRationaleAndRequest(activity, TYPE_CAMERA, "需要使用相机权限，以正常使用视频聊天等功能", "", success);
        } else if (!cameraDisabled && microphoneDisabled) {
            // 麦克风被禁用
            showRationaleAndRequest(activity, TYPE_MIC, "需要使用麦克风权限，以正常使用语音聊天等功能", "", success);
        } else {
            // 都可用
            executeRequest(buildGroupRequest(activity, Permission.Group.CAMERA, Permission.Group.MICROPHONE), activity, null, success);
        }
    }

    /**
     * 请求拍照和语音权限(弹窗确认)
     *
     * @param show    重复请求提示语
     * @param success 获得权限成功
     */
    public static void requestCameraAndMicrophoneWithMessage(final Activity activity, final String show, final PermissionCallback success) {
        // Same flow as requestCameraAndMicrophone, with only the dialog texts changed.
        PermissionPolicy policy = PermissionPolicyHolder.get();
        if (null != policy && policy.isDisabled()) {
            return;
        }
        boolean cameraDisabled = !isCameraAvailable();
        boolean microphoneDisabled = !isMicrophoneAvailable();
        if (cameraDisabled && microphoneDisabled) {
            // 相机和麦克风全被禁用
            showRationaleAndRequest(activity, TYPE_CAMERA_MIC, "需要使用麦克风、相机权限，以正常使用拍摄等功能", "", success);
        } else if (cameraDisabled && !microphoneDisabled) {
            // 相机被禁用
            showRationaleAndRequest(activity, TYPE_CAMERA, "需要使用相机权限，以正常使用拍摄等功能", "", success);
        } else if (!cameraDisabled && microphoneDisabled) {
            // 麦克风被禁用
            showRationaleAndRequest(activity, TYPE_MIC, "需要使用麦克风权限，以正常使用拍摄等功能", "", success);
        } else {
            // 都可用
            executeRequest(buildGroupRequest(activity, Permission.Group.CAMERA, Permission.Group.MICROPHONE), activity, null, success);
        }
    }

    /**
     * 申请相机和存储权限
     *
     * @param show    重复请求提示语
     * @param success 获得权限成功
     */
    public static void requestCameraAndStorage(final Activity activity, final String show,
                                               final PermissionCallback success) {
        // Same policy gate as requestStorage. No device probe runs before this request.
        PermissionPolicy policy = PermissionPolicyHolder.get();
        if (null != policy && policy.isDisabled()) {
            return;
        }

        // Camera and storage groups go into one request, and its handlers are built inline instead
        // of through executeRequest.
        buildGroupRequest(activity, Permission.Group.CAMERA, Permission.Group.STORAGE).rationale(new Rationale() {
            @Override
            public void showRationale(Context context, List<String> strings, RequestExecutor handler) {
                PermissionUtils.showRationale(strings, handler, activity, show);
            }
        }).onGranted(new Action() {
            @Override
            public void onAction(List<String> strings) {
                // After the grant, the camera probe must also pass. If camera 0 can't be opened,
                // the grant ends without a callback.
                if (null != success && isCameraAvailable()) {
                    success.onRequestSuccess();
                }
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> strings) {
                // The settings dialog appears only when some denied permission is denied for good.
                // Otherwise the denial produces no feedback.
                if (AndPermission.hasAlwaysDeniedPermission(activity, strings)) {
                    showSettingsDialog(strings, show, activity);
                }
            }
        }).start();
    }

    /**
     * 申请相机权限
     *
     * @param show    重复请求提示语
     * @param success 获得权限成功
     */
    public static void requestCamera(final Activity activity, final String show,
                                     final PermissionCallback success) {
        // Same policy gate as requestStorage.
        PermissionPolicy policy = PermissionPolicyHolder.get();
        if (null != policy && policy.isDisabled()) {
            return;
        }
        // Same probe-then-dialog pattern as requestMicrophone, using the camera probe and the
        // camera group.
        if (!isCameraAvailable()) {
            showRationaleAndRequest(activity, TYPE_CAMERA, "需要使用相机权限、以正常使用拍照等功能", show, success);
        } else {
            executeRequest(buildRequest(activity, Permission.Group.CAMERA), activity, show, success);
        }
    }

    /**
     * 属性说明：按权限组申请权限
     */
    public static void requestPermissions(Activity activity, final PermissionCallback callback,
                                          String[]... permissionGroup) {
        // There is no policy gate and no device probe here. The groups go straight to
        // executeRequest with a null show, so its dialogs use the permission-name text.
        Request request = buildGroupRequest(activity, permissionGroup);
        executeRequest(request, activity, null, callback);
    }

    /**
     * 属性说明：按权限组申请权限，并使用自定义提示文案
     */
    public static void requestPermissionsWithMessage(Activity activity, final String message, final PermissionCallback callback,
                                                     String[]... permissionGroup) {
        // Same as requestPermissions, except the message becomes the show text that the rationale
        // and settings dialogs prefix with the app name.
        Request request = buildGroupRequest(activity, permissionGroup);
        executeRequest(request, activity, message, callback);
    }

    /**
     * 属性说明：按权限组申请权限，被拒绝时通过 choiceCallback 回调
     */
    public static void requestPermissionsWithResult(Activity activity, final PermissionCallback callback,
                                                    final ChoiceCallback choiceCallback,
                                                    String[]... permissionGroup) {
        // Routes through executeRequestWithResult, so denials reach choiceCallback instead of
        // opening the settings dialog.
        Request request = buildGroupRequest(activity, permissionGroup);
        executeRequestWithResult(request, activity, null, callback, choiceCallback);
    }

    /**
     * 属性说明：判断是否获得相应权限
     */
    public static boolean isPermissionGranted(Context context, List<String> permissions) {
        // Below Android M there are no runtime permissions, so every permission counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Returns false at the first permission that is not granted, and an empty list returns
        // true. Example: with [CAMERA granted, RECORD_AUDIO denied], the loop returns false on the
        // second entry.
        for (String permission : permissions) {
            int status = context.checkCallingOrSelfPermission(permission);
            if (status != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 需要相机加麦克风权限时，若其中一个权限被禁止,所有均将不可用，此方法判断权限是否可用
     */
    public static boolean isPermissionUsable(List<String> permissions) {
        // The answer comes from hardware probes, not from permission state.
        return checkUsablePermissions(permissions);
    }

    /**
     * 属性说明：相机加麦克风被禁用提示
     */
    public static void showDeniedMessage(Context context, int type) {
        showDeniedToast(context, type);
    }

    private static void showDeniedToast(Context context, int type) {
        // TYPE_STORAGE and unknown types show nothing. The other three types fill the same message
        // template with the names of the unusable devices.
        switch (type) {
            case TYPE_STORAGE:
                break;
            case TYPE_CAMERA_MIC:
                showDeniedDialog(context, String.format("[%s]不可用，该功能被其他APP占用,或该权限被禁止，请关闭其他APP或检查权限状态", "摄像头、麦克风"));
                break;
            case TYPE_CAMERA:
                showDeniedDialog(context, String.format("[%s]不可用，该功能被其他APP占用,或该权限被禁止，请关闭其他APP或检查权限状态", "摄像头"));
                break;
            case TYPE_MIC:
                showDeniedDialog(context, String.format(
                        "[%s]不可用，该功能被其他APP占用,或该权限被禁止，请关闭其他APP或检查权限状态", "麦克风"
                ));
                break;
        }
    }

    private static void showRequestDialog(final Activity activity, final int type, String cancel,
                                          final String show, final PermissionCallback success) {
        // OK starts a storage-group request whatever type was passed. Cancel does nothing, so the
        // caller hears nothing after a cancel.
        DialogCallback callback = new DialogCallback() {

            @Override
            public void doOkAction() {
                executeRequest(createRequest(activity, Permission.Group.STORAGE), activity, show, success);
            }

            @Override
            public void doCancelAction() {

            }
        };
        // The dialog text is the cancel argument, shown under a fixed title.
        DialogHelper.createDialog(activity, "提示", cancel, false, callback).show();
    }

    private static void showRationaleAndRequest(final Activity activity, final int type, String cancel,
                                                final String show, final PermissionCallback success) {
        DialogCallback callback = new DialogCallback() {

            @Override
            public void doOkAction() {
                // Maps type to the group to request. TYPE_CAMERA_MIC and any other value fall to
                // the default case, which requests camera and microphone together.
                switch (type) {
                    case TYPE_STORAGE:
                        executeRequest(createRequest(activity, Permission.Group.STORAGE), activity, show, success);
                        break;
                    case TYPE_MIC:
                        executeRequest(createRequest(activity, Permission.Group.MICROPHONE), activity, show, success);
                        break;
                    case TYPE_CAMERA:
                        executeRequest(createRequest(activity, Permission.Group.CAMERA), activity, show, success);
                        break;
                    default:
                        executeRequest(createGroupRequest(activity, new String[][]{Permission.Group.CAMERA
                                , Permission.Group.MICROPHONE}), activity, show, success);
                        break;
                }
            }

            // Cancelling drops the request, and no callback reports it.
            @Override
            public void doCancelAction() {

            }
        };
        DialogHelper.createDialog(activity, "提示", cancel, false, callback).show();
    }

    private static boolean checkUsablePermissions(List<String> permissions) {
        // Works on a copy because CAMERA and RECORD_AUDIO are removed below, which leaves the
        // caller's list unchanged.
        List<String> listTemp = new ArrayList<>(permissions);
        boolean hasCamera = false;
        boolean hasMicrophone = false;
        // A list that holds neither camera nor microphone, including an empty list, returns false.
        if (listTemp.contains(Manifest.permission.CAMERA) || listTemp.contains(Manifest.permission.RECORD_AUDIO)) {
            if (listTemp.contains(Manifest.permission.CAMERA)) {
                hasCamera = true;
            }
            if (listTemp.contains(Manifest.permission.RECORD_AUDIO)) {
                hasMicrophone = true;
            }
            // Each device present in the list is probed, and one failing probe makes the whole set
            // unusable.
            if (hasCamera && !isCameraAvailable()) {
                // 相机权限被禁用
                return false;
            }
            listTemp.remove(Manifest.permission.CAMERA);
            if (hasMicrophone && !isMicrophoneAvailable()) {
                // 麦克风权限被禁用
                return false;
            }
            listTemp.remove(Manifest.permission.RECORD_AUDIO);
            // Any permission left after removing camera and microphone makes the result false.
            // Example: [CAMERA, READ_EXTERNAL_STORAGE] with a working camera leaves one entry and
            // returns false, while [CAMERA, RECORD_AUDIO] with both devices working returns true.
            // remove drops one occurrence, so a duplicated CAMERA also leaves an entry.
            return listTemp.size() <= 0;
        }
        return false;
    }

    /**
     * 显示相应权限被拒绝之后弹窗提示
     */
    private static void showDeniedDialog(Context context, String message) {
        // SettingService comes from AndPermission. OK calls execute to open the app's permission
        // settings, and cancel abandons that step.
        final SettingService settingService = AndPermission.permissionSetting(context);
        DialogCallback callback = new DialogCallback() {

            @Override
            public void doOkAction() {

                settingService.execute();
            }

            @Override
            public void doCancelAction() {

                settingService.cancel();

            }
        };
        // Shown with an empty title and the caller's message.
        DialogHelper.createDialog(context, "", message, false, callback).show();
    }

    /**
     * Public entry to buildGroupRequest. The returned request does nothing until it is passed to
     * executeRequest or started.
     */
    public static Request createGroupRequest(Activity activity, String[][] permissionGroup) {
        return buildGroupRequest(activity, permissionGroup);
    }

    /**
     * Lets the anonymous Rationale handlers in this class and callers elsewhere reach the private
     * rationale dialog.
     */
    public static void showRationale(List<String> strings, RequestExecutor handler, Activity activity, String show) {
        showPermissionRationale(strings, handler, activity, show);
    }

    public static void showSettingsDialog(List<String> strings, String show, final Activity activity) {
        final SettingService settingService = AndPermission.permissionSetting(activity);
        // With an empty or null show, the format_no_permission text is filled with the names of the
        // given list. Otherwise the app name is prefixed directly: "App" plus "需要…" gives
        // "App需要…".
        String strTip = TextUtils.isEmpty(show) ? activity.getString(
                R.string.format_no_permission, Permission.transformText(activity, strings)) : String.format("%s%s",
                activity.getString(R.string.app_name), show);
        // OK opens the permission settings screen and cancel declines it. Neither choice reports
        // back to the caller.
        DialogCallback callback = new DialogCallback() {

            @Override
            public void doOkAction() {

                settingService.execute();
            }

            @Override
            public void doCancelAction() {

                settingService.cancel();

            }
        };
        DialogHelper.createDialog(activity, activity.getString(R.string.tip), strTip, false,
                callback).show();
    }

    private static void showPermissionRationale(List<String> strings, final RequestExecutor handler,
                                                final Activity activity, String show) {
        // Unlike showSettingsDialog, a non-empty show puts the app name in double quotes: app name
        // App and show 需要… give "App"需要….
        String strTip = TextUtils.isEmpty(show) ? activity.getString(
                R.string.format_no_permission, Permission.transformText(activity, strings)) : String.format("\"%s\"%s",
                activity.getString(R.string.app_name), show);
        DialogCallback callback = new DialogCallback() {

            @Override
            public void doOkAction() {
                // OK continues the pending system permission request held by handler, and cancel
                // abandons it.
                handler.execute();
            }

            @Override
            public void doCancelAction() {
                handler.cancel();
            }
        };
        DialogHelper.createDialog(activity, activity.getString(R.string.tip), strTip, false,
                callback).show();
    }

    private static Request buildGroupRequest(Activity activity, String[]... permissionGroup) {
        // Each call creates a fresh request bound to the activity. permission() takes the groups
        // as varargs arrays, and nothing runs until start().
        Request request = AndPermission.with(activity);
        request.permission(permissionGroup);
        return request;
    }

    public static void showAlertDialog(List<String> strings, String show, final Activity activity,
                                       final ChoiceCallback choiceCallback) {
        // Built with AlertDialog directly and not cancelable, so back can't dismiss it and exactly
        // one of the two choices is reported.
        final SettingService settingService = AndPermission.permissionSetting(activity);
        String strTip = TextUtils.isEmpty(show) ? activity.getString(
                R.string.format_no_permission, Permission.transformText(activity, strings)) : String.format("%s%s",
                activity.getString(R.string.app_name), show);
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(strTip)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // choiceCallback is called without a null check, and the choice is
                        // reported before the settings service is cancelled or executed.
                        choiceCallback.onChoice(0);
                        settingService.cancel();
                    }
                }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                choiceCallback.onChoice(1);
                settingService.execute();
            }
        }).setCancelable(false).show();

    }

    public static void executeRequest(Request request, final Activity activity, final String show,
                                      final PermissionCallback callback) {

        // All three handlers must be attached before start(). The rationale handler's dialog then
        // drives the pending request through its OK and cancel buttons.
        request.rationale(new Rationale() {
            @Override
            public void showRationale(Context context, List<String> strings, RequestExecutor handler) {
                PermissionUtils.showRationale(strings, handler, activity, show);
            }
        }).onGranted(new Action() {
            @Override
            public void onAction(List<String> strings) {
                // Success also needs a recheck that every permission in the granted list is really
                // granted. A null callback makes the grant silent.
                if (null != callback && isPermissionGranted(activity, strings)) {
                    callback.onRequestSuccess();
                }
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> strings) {
                // Even on this path, success fires if the permissions turn out granted. Otherwise
                // the settings dialog appears only when a denial is final, and in every other case
                // the caller gets no signal.
                if (isPermissionGranted(activity, strings) && null != callback) {
                    callback.onRequestSuccess();
                } else if (AndPermission.hasAlwaysDeniedPermission(activity, strings)) {
                    showSettingsDialog(strings, show, activity);
                }
            }
        }).start();
    }

    /**
     * Like executeRequest, except a denial goes to choiceCallback instead of opening the settings
     * dialog.
     */
    private static void executeRequestWithResult(Request request, final Activity activity,
                                                 final String show, final PermissionCallback callback,
                                                 final ChoiceCallback choiceCallback) {

        request.rationale(new Rationale() {
            @Override
            public void showRationale(Context context, List<String> strings, RequestExecutor handler) {
                PermissionUtils.showRationale(strings, handler, activity, show);
            }
        }).onGranted(new Action() {
            @Override
            public void onAction(List<String> strings) {
                // Reports success without the recheck that executeRequest performs.
                if (null != callback) {
                    callback.onRequestSuccess();
                }
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> strings) {
                // Both branches end in onChoice(0) unless a permanently denied set proves granted
                // on recheck. No settings dialog is shown on this path.
                if (AndPermission.hasAlwaysDeniedPermission(activity, strings)) {
                    if (isPermissionGranted(activity, strings)) {
                        if (null != callback) {
                            callback.onRequestSuccess();
                        }
                    } else {
                        choiceCallback.onChoice(0);
                    }
                } else {
                    choiceCallback.onChoice(0);
                }
            }
        }).start();
    }

    /**
     * 授权成功后再检查相机和麦克风能否被使用，不可用时弹窗提示
     */
    private static void executeRequestCheckingDevices(Request request, final Activity activity,
                                                      final String show, final PermissionCallback callback) {

        request.rationale(new Rationale() {
            @Override
            public void showRationale(Context context, List<String> strings, RequestExecutor handler) {
                PermissionUtils.showRationale(strings, handler, activity, show);
            }
        }).onGranted(new Action() {
            @Override
            public void onAction(List<String> strings) {
                // A grant alone does not reach success here. Both devices are probed, and any
                // failure shows the device message instead.
                boolean cameraDisabled = !isCameraAvailable();
                boolean microphoneDisabled = !isMicrophoneAvailable();
                // type starts as TYPE_CAMERA_MIC for the case where both fail. Example: camera
                // fails and microphone works gives TYPE_CAMERA (2), and both working gives 0,
                // which shares its value with TYPE_STORAGE.
                int type = TYPE_CAMERA_MIC;
                if (!cameraDisabled || !microphoneDisabled) {
                    if (cameraDisabled) {
                        type = TYPE_CAMERA;
                    } else if (microphoneDisabled) {
                        type = TYPE_MIC;
                    } else {
                        // 0: 都可用
                        type = 0;
                    }
                }
                if (type != 0) {
                    showDeniedMessage(activity, type);
                    return;
                }
                if (null != callback) {
                    callback.onRequestSuccess();
                }
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> strings) {
                // On denial, success still fires when the list holds only camera and microphone
                // permissions and every probe passes. Otherwise a lasting denial opens the
                // settings dialog.
                if (null != callback && isPermissionUsable(strings)) {
                    callback.onRequestSuccess();
                } else if (AndPermission.hasAlwaysDeniedPermission(activity, strings)) {
                    showSettingsDialog(strings, show, activity);
                }
            }
        }).start();
    }

    /**
     * 属性说明：判断麦克风权限能否被使用
     */
    public static boolean isMicrophoneAvailable() {
        // Uses the minimum buffer for 44100 Hz stereo 16-bit PCM to size the probe recorder.
        int bufferSize = AudioRecord.getMinBufferSize(44100,
                AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // If startRecording throws IllegalStateException, the error is logged and the state check
        // below still decides the result.
        try {
            mAudioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // Both exits release the recorder so the microphone is freed again. stop runs only when
        // recording actually started.
        if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            mAudioRecord.release();
            return false;
        }
        mAudioRecord.stop();
        mAudioRecord.release();
        return true;
    }

    /**
     * 属性说明：判断相机权限能否被使用
     */
    public static boolean isCameraAvailable() {
        // result stays true only if opening camera id 0 and setting its display orientation both
        // succeed.
        boolean result = true;
        Camera mCamera = null;
        try {
            // Any exception from open or setDisplayOrientation sets result to false.
            mCamera = Camera.open(0);
            mCamera.setDisplayOrientation(90);
        } catch (Exception e) {
            result = false;
        }

        // When result is true, mCamera is non-null, so release frees the device right after the
        // probe.
        if (result) {
            mCamera.release();
            return true;
        }
        return false;
    }

    /**
     * Public wrapper over buildRequest for one permission array.
     */
    public static Request createRequest(Activity activity, String[] permissions) {
        return buildRequest(activity, permissions);
    }

    /**
     * Public alias of executeRequest with the same dialogs and callbacks.
     */
    public static void startRequest(Request request, final Activity activity, final String show,
                                    final PermissionCallback callback) {

        executeRequest(request, activity, show, callback);
    }

    private static Request buildRequest(Activity activity, String... permissions) {
        Request request = AndPermission.with(activity);
        request.permission(permissions);
        return request;
    }

    /**
     * 判断当前应用通知权限是否打开
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        // checkOpNoThrow and OP_POST_NOTIFICATION are looked up on AppOpsManager by name through
        // reflection.
        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            java.lang.reflect.Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW,
                    Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The static field's value is read, then checkOpNoThrow returns the mode for this uid
            // and package. Notifications count as enabled only when that mode is 0,
            // AppOpsManager.MODE_ALLOWED.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
