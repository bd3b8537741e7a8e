/*
 * Keeps one static list of live activities, which the app fills through addActivity or
 * setActivities and then queries or prunes by exact class or by simple class name. Finishing
 * methods call finish() on each match and also take it out of the list, while removeActivity only
 * drops the reference. Several methods read the list without a null check, so addActivity or
 * setActivities must have run first; addActivity creates the list on first use. The fragment
 * helpers do not touch the list: each checks both arguments, opens a transaction, applies one
 * operation and commits it.
 */
package com.garlanix.tg.ent.common.utils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackUtils {

    /**
     * Null until addActivity or setActivities runs; setActivities stores the caller's list
     * reference, so changes made through either reference show up in both.
     */
    private static List<Activity> activities;

    /**
     * Matches the exact runtime class with equals, so subclasses of the given class are left
     * running.
     */
    public static void finishActivityOfClass(Class<? extends Activity> courseVerificationRecognizeActivityClass) {
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass().equals(courseVerificationRecognizeActivityClass)) {
                activities.get(i).finish();
                activities.remove(activities.get(i));
                // Removing shifts later entries left by one, so the index steps back to recheck
                // the slot that now holds the next activity; for [A, B, B] and class B, i=1
                // removes the first B, and i returns to 1 and finds the second.
                i--;
            }
        }
    }

    public static void setActivities(List<Activity> activities) {
        ActivityStackUtils.activities = activities;
    }

    public static void finishActivityByName(String name) {
        for (int i = 0; i < activities.size(); i++) {
            // Post-decrement hands the current index to finishActivityAt and then steps back, so
            // the loop revisits the entry that moved into this slot after the removal.
            if (activities.get(i).getClass().getSimpleName().equals(name))
                finishActivityAt(i--);
        }
    }

    public static boolean hasActivity(String activityName) {
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass().getSimpleName().equals(activityName))
                return true;
        }
        return false;
    }

    /**
     * Keeps overwriting temp across the whole scan, so when several activities share the name the
     * one added last wins; null when none matches.
     */
    public static Activity getActivityByName(String name) {
        Activity temp = null;
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass().getSimpleName().equals(name)) {
                temp = activities.get(i);
            }
        }
        return temp;
    }

    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int frameId) {
        ObjectUtils.requireNonNull(fragmentManager);
        ObjectUtils.requireNonNull(fragment);
        // commit() schedules the transaction on the fragment manager rather than applying it
        // before this method returns.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    public static void removeFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        ObjectUtils.requireNonNull(fragmentManager);
        ObjectUtils.requireNonNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    /**
     * 添加到集合
     *
     * @param activity activity
     */
    public static void addActivity(@NonNull Activity activity) {
        if (activities == null)
            activities = new ArrayList<>();
        activities.add(activity);
    }

    /**
     * 结束指定位置的Activity
     *
     * @param orderNum 位置
     */
    public static void finishActivityAt(int orderNum) {
        // orderNum must be a valid index or get throws IndexOutOfBoundsException; a null entry at
        // that index is left in place.
        if (activities.get(orderNum) != null) {
            activities.get(orderNum).finish();
            activities.remove(orderNum);
        }
    }

    public static void detachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
        ObjectUtils.requireNonNull(fragmentManager);
        ObjectUtils.requireNonNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.detach(fragment);
        transaction.commit();
    }

    /**
     * 结束所有的Activity，除了指定名字的Activity
     *
     * @param excepts excepts
     */
    public static void finishAllExcept(String... excepts) {
        // With no names given, nothing is finished: finishAllExcept() with no arguments returns at
        // once rather than finishing everything.
        if (excepts == null || excepts.length == 0) return;
        List<Activity> enables = new ArrayList<>();
        List<Activity> disables = new ArrayList<>();
        // Activities are split into kept and dropped lists first, so the shared list is rewritten
        // once before any finish() call runs; kept ones stay in their original order.
        for (int i = 0; i < activities.size(); i++) {
            Activity current = activities.get(i);
            boolean keep = false;
            for (String except : excepts) {
                if (current.getClass().getSimpleName().equals(except)) {
                    keep = true;
                    break;
                }
            }
            if (keep) {
                enables.add(current);
            } else {
                disables.add(current);
            }
        }
        activities.clear();
        activities.addAll(enables);
        for (Activity activity : disables) {
            activity.finish();
        }
        disables.clear();
    }

    /**
     * 获取Activity集合
     */
    public static List<Activity> getActivities() {
        return activities;
    }

    /**
     * 获取集合中对象数量
     *
     * @return int
     */
    public static int getActivityCount() {
        // Returns 0 before the list exists instead of throwing.
        return activities == null ? 0 : activities.size();
    }

    /**
     * 关闭集合中所有的activity
     */

    public static void finishAll() {
        if (null != activities) {
            // Iterates while holding the list's monitor, then clears the list so the stack is
            // empty afterwards.
            synchronized (activities) {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }
            activities.clear();
        }
    }

    /**
     * 栈是否为空
     *
     * @return 为空返回true
     */
    public static boolean isStackEmpty() {
        // Throws NullPointerException if the list was never created.
        return activities.isEmpty();
    }

    /**
     * Drops only the reference; the activity itself is not finished.
     */
    public static void removeActivity(@NonNull Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }
}
