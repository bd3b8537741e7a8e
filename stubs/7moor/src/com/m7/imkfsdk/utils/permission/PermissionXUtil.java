// Stand-in for the 7moor customer-service SDK (not served): runs the callback when the permissions are held, else asks for them.
package com.m7.imkfsdk.utils.permission;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

public class PermissionXUtil {
    public static void checkPermission(FragmentActivity activity, OnRequestCallback callback, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, 0);
                return;
            }
        }
        callback.requestSuccess();
    }
}
