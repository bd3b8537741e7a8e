// Stand-in for the 7moor customer-service SDK (not served): runs the callback when the permissions are held, else asks for them and runs it once they are all granted.
package com.m7.imkfsdk.utils.permission;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

public class PermissionXUtil {
    @SuppressWarnings("unchecked")
    public static void checkPermission(FragmentActivity activity, OnRequestCallback callback, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // the activity hands the system's answer on to the request registered here
                ActivityResultLauncher<String[]>[] request = new ActivityResultLauncher[1];
                request[0] = activity.getActivityResultRegistry().register("m7-permission",
                        new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                            request[0].unregister();
                            if (!granted.isEmpty() && !granted.containsValue(false)) {
                                callback.requestSuccess();
                            }
                        });
                request[0].launch(permissions);
                return;
            }
        }
        callback.requestSuccess();
    }
}
