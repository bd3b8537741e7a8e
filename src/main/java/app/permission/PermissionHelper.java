/*
 * Static entry point for permission requests from an activity. request builds a
 * PermissionRequester, maps its three outcomes onto a PermissionListener, optionally replaces a
 * rationale outcome with a dialog that can re-request, and stamps the outcome time per activity so
 * that a new request within 500 ms of it is dropped. The dialog helpers and getPermissionNames
 * turn permission strings into display names for messages.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import com.garlanix.tg.ent.common.utils.AppUtils;
import com.garlanix.tg.ent.common.widget.dialog.CommonAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionHelper {

    /**
     * Keyed by activity.toString(); entries stay until clearRecord removes them.
     */
    private static Map<String, Long> lastRequestTimes = new HashMap<>();

    private PermissionHelper() {
    }

    /**
     * The dialog cannot be cancelled: the negative button finishes the activity, and the positive
     * one re-requests through the same requester, so its callback handles the new answer and the
     * 500 ms check is not applied.
     */
    private static void showRationaleDialog(Activity activity, PermissionRequester requester, String... permissions) {
        new CommonAlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setCancelable(false)
                .setMessage(String.format("%s为必选项，全部开通才可以正常使用APP，请开启", getPermissionNames(permissions)))
                .setNegativeButton("暂不", (dialog, which) -> {
                    activity.finish();
                }).setPositiveButton("去开启", (dialog, which) -> {
                    requester.request(permissions);
        }).create().show();
    }

    /**
     * 500毫秒内申请了权限
     */
    public static boolean wasRecentlyRequested(Activity activity) {
        // Example: an outcome stamped at 10000 ms blocks a request at 10300 ms but not one at
        // 10600 ms.
        Long requestTime = lastRequestTimes.get(activity.toString());
        if (requestTime == null) return false;
        return (System.currentTimeMillis() - requestTime) < 500;
    }

    public static void request(Activity activity, PermissionListener listener, boolean showRequestRationaleDialog, String... permissions) {
        // A dropped request calls neither listener method.
        if (wasRecentlyRequested(activity)) {
            return;
        }
        PermissionRequester requester = new PermissionRequester(activity);
        requester.setCallback(new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionsGranted(String[] granted) {
                Log.e("Permissions", "onPermissionsGranted");
                if (listener != null) {
                    listener.onGranted();
                }
                lastRequestTimes.put(activity.toString(), System.currentTimeMillis());
            }

            @Override
            public void onPermissionsAskApply(String permissions[]) {
                Log.e("Permissions", "onPermissionsAskApply");
                // With the dialog off, a rationale outcome is reported as onDenied, just like a
                // permanent denial.
                if (showRequestRationaleDialog) {
                    showRationaleDialog(activity, requester, permissions);
                } else {
                    if (listener != null) {
                        listener.onDenied();
                    }
                }
                // The time is stamped even when the dialog is shown, so a call to request within
                // 500 ms of that is dropped.
                lastRequestTimes.put(activity.toString(), System.currentTimeMillis());
            }

            @Override
            public void onPermissionsDenied(String[] denied) {
                Log.e("Permissions", "onPermissionsDenied");
                if (listener != null) {
                    listener.onDenied();
                }
                lastRequestTimes.put(activity.toString(), System.currentTimeMillis());
            }
        });
        requester.request(permissions);
    }

    public static void request(Activity activity, PermissionListener listener, String... permissions) {
        // Same as the full form with the rationale dialog turned off.
        request(activity, listener, false, permissions);
    }

    public static void clearRecord(Activity activity) {
        lastRequestTimes.remove(activity.toString());
    }

    public static void showSettingsDialog(Activity activity, String message, String... permissions) {
        new CommonAlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setCancelable(false)
                .setMessage(String.format(message, getPermissionNames(permissions)))
                .setNegativeButton("取消", (dialog, which) -> {
                    activity.finish();
                }).setPositiveButton("去设置", (dialog, which) -> {
                    AppUtils.openAppSettings();
                }).create().show();
    }

    public static String getPermissionNames(String... permissions) {
        StringBuilder sb = new StringBuilder();
        // Keyed by group, so permissions sharing a name, such as fine and coarse location, add it
        // once; CALL_PHONE and other unlisted permissions add nothing.
        Map<String,String> permissionMap = new HashMap<>();
        for (String permission : permissions) {
            if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission) || Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                permissionMap.put("location", "定位权限");
            } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                permissionMap.put("storage", "存储权限");
            } else if (Manifest.permission.CAMERA.equals(permission)) {
                permissionMap.put("camera", "拍照权限");
            } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
                permissionMap.put("record", "录音权限");
            } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                permissionMap.put("phone", "电话权限");
            } else if (Manifest.permission.WRITE_CONTACTS.equals(permission) || Manifest.permission.READ_CONTACTS.equals(permission)) {
                permissionMap.put("contact", "联系人权限");
            }
        }
        // HashMap iteration order, not the order of the arguments, decides the order of names;
        // each name is followed by the separator, and the last separator is cut below.
        for (Map.Entry<String, String> entry:permissionMap.entrySet()) {
            sb.append(entry.getValue());
            sb.append("、");
        }
        String result = sb.toString();
        //没有可显示的权限名时不截去分隔符
        if (result.isEmpty()) {
            return result;
        }
        return result.substring(0, result.length() - 1);
    }

    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }

    /**
     * Concatenates the arrays in order and keeps duplicates: LOCATION_PERMISSIONS plus
     * CAMERA_PERMISSIONS gives three entries.
     */
    public static String[] mergePermissions(String[]... arrays) {
        List<String> permissions = new ArrayList<>();
        for (String[] permission : arrays) {
            Collections.addAll(permissions, permission);
        }
        return permissions.toArray(new String[0]);
    }
}
