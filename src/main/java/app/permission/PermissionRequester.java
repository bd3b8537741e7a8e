/*
 * Finds or attaches the headless PermissionFragment for an activity and routes a permission
 * request through it. request splits the names into already settled ones and ones to ask for; if
 * none need asking it calls onPermissionsGranted immediately, otherwise the fragment asks the
 * system and delivers the answer to the same callback. Below API 23 every permission counts as
 * granted, so no request reaches the system there.
 */
package app.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequester {

    public static final String FRAGMENT_TAG = "Permissions";
    /**
     * Fixed permission groups that callers can pass to request or combine with mergePermissions.
     */
    public static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };
    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    public static final String[] PHONE_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    public static final String[] AUDIO_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO
    };
    public static final String[] CONTACTS_PERMISSIONS = new String[]{
            Manifest.permission.READ_CONTACTS
    };

    public static final String[] CALL_PERMISSIONS = new String[]{
            Manifest.permission.CALL_PHONE
    };

    /**
     * One fragment per activity, shared through its tag by every requester made for that activity.
     */
    PermissionFragment fragment;
    private PermissionCallback callback;

    /**
     * Creates a PermissionRequester object. Retrieves the Fragment for the current Activity instance.
     *
     * @param activity the activity to retrieve current Fragment
     */
    public PermissionRequester(@NonNull Activity activity) {
        this.fragment = getOrCreateFragment(activity);
    }

    private PermissionFragment getOrCreateFragment(Activity activity) {
        PermissionFragment permissionFragment = findFragment(activity);
        boolean isNewInstance = permissionFragment == null;
        if (isNewInstance) {
            permissionFragment = new PermissionFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            // commitAllowingStateLoss lets the add go through even after the activity saved its
            // state, and executePendingTransactions attaches the fragment at once so getActivity()
            // works for the checks that follow.
            fragmentManager.beginTransaction()
                    .add(permissionFragment, FRAGMENT_TAG)
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return permissionFragment;
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
        // The fragment is shared, so the last requester to set a callback receives the system
        // answers for that activity.
        fragment.setCallback(callback);

    }

    private PermissionFragment findFragment(Activity activity) {
        return (PermissionFragment) activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    public void request(String... permissions) {
        List<String> needRequestPermissions = new ArrayList<>();
        List<String> grantedRequestPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (isPermissionGranted(permission)) {
                //已经允许的权限,直接回调
                grantedRequestPermissions.add(permission);
            } else if (isPermissionRevoked(permission)) {
                //被设备策略撤销的权限,不再申请
                grantedRequestPermissions.add(permission);
            } else {
                //其他情况,需要申请权限
                needRequestPermissions.add(permission);
            }
        }
        // An empty argument list also lands here and reports an empty grant.
        if (needRequestPermissions.isEmpty()) {
            if (callback != null) {
                callback.onPermissionsGranted(grantedRequestPermissions.toArray(new String[grantedRequestPermissions.size()]));
            }
        } else {
            // Only the still-needed names are sent, and the fragment's answer lists only those:
            // with camera already granted and location not, the later callback sees location
            // alone.
            requestSystemPermissions(needRequestPermissions.toArray(new String[needRequestPermissions.size()]));
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    void requestSystemPermissions(String[] permissions) {
        fragment.requestSystemPermissions(permissions);
    }

    /**
     * Returns true if the permission is revoked.
     *
     * @param permission the permission to check
     * @return true if the permission is revoked by device policy.
     */
    public boolean isPermissionRevoked(String permission) {
        // Short-circuits to false below API 23, so the API 23 check on the fragment is never
        // reached there.
        return supportsRuntimePermissions() && fragment.isPermissionRevoked(permission);
    }

    /**
     * Returns true if the permission has been granted.
     * This will be true if the permission was granted at install time.
     *
     * @param permission the permission to check
     * @return true if the permission has been granted
     */
    public boolean isPermissionGranted(String permission) {
        // Short-circuits to true below API 23, so request never asks the system on those versions.
        return !supportsRuntimePermissions() || fragment.isPermissionGranted(permission);
    }

    /**
     * Returns true if this device requires runtime permissions.
     */
    boolean supportsRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public interface PermissionCallback {
        void onPermissionsGranted(String[] permissions);

        void onPermissionsAskApply(String[] permissions);

        void onPermissionsDenied(String[] permissions);
    }
}
