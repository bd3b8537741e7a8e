/*
 * Headless fragment that issues the runtime permission request and turns the system's answer into
 * one of three callback calls. PermissionRequester adds it, sets the callback and calls
 * requestSystemPermissions; the answer returns through onRequestPermissionsResult, which gathers
 * rationale flags and passes everything to dispatchResults. The check helpers read from the host
 * activity, so they need the fragment attached.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {

    /**
     * Results carrying any other request code are ignored.
     */
    private static final int REQUEST_CODE = 42;
    private PermissionRequester.PermissionCallback callback;

    public void setCallback(PermissionRequester.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the callback field survives activity
        // recreation.
        setRetainInstance(true);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("Permissions", "onRequestPermissionsResult");
        if (requestCode != REQUEST_CODE) return;
        boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // Read right after the answer, so true means the user denied without choosing not to
            // be asked again.
            shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
        }
        dispatchResults(permissions, grantResults, shouldShowRequestPermissionRationale);
    }

    /**
     * 请求系统权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    void requestSystemPermissions(@NonNull String[] permissions) {
        Log.e("Permissions", "requestPermissions");
        requestPermissions(permissions, REQUEST_CODE);
    }

    void dispatchResults(String[] permissions, int[] grantResults, boolean[] shouldShowRequestPermissionRationale) {
        List<String> denied = new ArrayList<>();
        List<String> granted = new ArrayList<>();
        // Counts rationale flags across every requested permission, granted ones included.
        int shouldShowRequestPermissionRationaleCount = 0;
        for (int i = 0, size = permissions.length; i < size; i++) {
            boolean isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (isGranted) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
            Log.e("Permission", "onRequestPermissionsResult permission:" + permissions[i] + ",shouldShowRequestPermissionRationale:" + shouldShowRequestPermissionRationale[i]);
            if (shouldShowRequestPermissionRationale[i]) {
                shouldShowRequestPermissionRationaleCount++;
            }
        }
        if (callback != null) {
            // Empty arrays, as after an interrupted request, also take this branch with an empty
            // granted array.
            if (denied.isEmpty()) {
                //允许的权限
                callback.onPermissionsGranted(granted.toArray(new String[granted.size()]));
            } else {
                // Example: camera granted and location denied with a rationale flag gives a count
                // of 1, so onPermissionsAskApply gets both names; if location's flag is false the
                // count is 0 and onPermissionsDenied gets only location.
                if (shouldShowRequestPermissionRationaleCount == 0) {//所有的权限都选择了"不再询问"
                    callback.onPermissionsDenied(denied.toArray(new String[denied.size()]));
                } else {//询问
                    callback.onPermissionsAskApply(permissions);
                }
            }
        }
    }


    /**
     * Returns true if the permission is revoked.
     *
     * @param permission the permission to check
     * @return true if the permission is revoked by device policy.
     */
    @TargetApi(Build.VERSION_CODES.M)
    boolean isPermissionRevoked(String permission) {
        // getActivity() must be non-null here; PermissionRequester runs pending transactions after
        // adding the fragment, so it is attached when these checks run.
        return getActivity().getPackageManager().isPermissionRevokedByPolicy(permission,
                getActivity().getPackageName());
    }

    /**
     * Returns true if the permission has been granted.
     *
     * @param permission permission to check
     * @return true if the permission has been granted.
     */
    @TargetApi(Build.VERSION_CODES.M)
    boolean isPermissionGranted(String permission) {
        return getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
