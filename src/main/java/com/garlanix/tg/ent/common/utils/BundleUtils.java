/*
 * Supplies argument bundles that are never null: a Fragment's arguments, or the Bundle an
 * Activity's Intent carries under the "bundle" extra key, or a new empty Bundle when either is
 * absent.
 */
package com.garlanix.tg.ent.common.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 用于有关Bundle的工具类
 */
public class BundleUtils {

    /**
     * bundle 是否不为Null
     * @param bundle
     * @return
     */
    public static boolean isNotNull(Bundle bundle) {
        return bundle != null;
    }

    /**
     * 获取Fragment中传递的参数，不为空的时候返回参数Bundle，为空返回一个新的Bundle
     *
     * @param fragment fragment
     * @return Bundle
     */
    public static Bundle getFragmentArguments(Fragment fragment) {
        // A null fragment and a fragment without arguments are treated the same. The fresh Bundle
        // is not attached to the fragment, so values put into it are not kept.
        if (fragment == null || fragment.getArguments() == null) {
            return new Bundle();
        } else {
            return fragment.getArguments();
        }
    }


    /**
     * 获取Activity中Intent传递的值，不为空的时候返回参数Bundle，为空返回一个新的Bundle
     *
     * @param activity activity
     * @return Bundle
     */
    public static Bundle getActivityBundle(Activity activity) {
        if (activity == null || activity.getIntent() == null) {
            return new Bundle();
        }
        // Only the nested Bundle stored under the "bundle" key is read. Plain extras put straight
        // on the Intent are not returned here.
        Bundle bundle = activity.getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            return new Bundle();
        } else {
            return bundle;
        }

    }
}
