// Stand-in for RxPermissions (RxJava 1 line, not served by the registry): answers whether every asked permission is
// already granted; no system dialog is shown here, so a permission not yet granted is answered false.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import rx.Observable;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException("RxPermissions.request requires at least one input permission"));
        }
        boolean all = true;
        for (String permission : permissions) all &= isGranted(permission);
        return Observable.just(all);
    }
}
