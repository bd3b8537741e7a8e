/*
 * Reads text assets and looks up strings, arrays, dimensions, drawables and colors through the
 * Application that AppUtils returns. readAssetText, getStringArray and getString log failures and
 * return "" or null instead of throwing; the other lookups let resource exceptions propagate.
 */
package com.garlanix.tg.ent.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ResourceUtils {
    private static final String logTag = "";

    /**
     * 读取asset中单个文本文件
     * @param context
     * @param fileName
     * @return
     */
    public static String readAssetText(Context context, String fileName) {
        String content = "";
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {

            // readLine drops line breaks, so the lines are joined with no separator: a file
            // holding "a", newline, "b" returns "ab".
            inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            reader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = reader.readLine()) != null) {
                content += line;
            }
        } catch (Exception e) {
            // On failure the text read so far is returned, which is "" if the asset could not be
            // opened.
            Log.e("error!", e.getMessage(), e);
        } finally {
            // Closing the BufferedReader also closes the InputStreamReader it wraps, so the second
            // close acts on an already closed stream.
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (IOException e) {
                LogUtils.debug(logTag, e.getMessage());
            }
        }
        return content;
    }

    /**
     * 获取dimension中的dimen值
     *
     * @param dimenId
     * @return
     */
    public static float getDimension(int dimenId) {
        // Resources.getDimension returns the dimen already converted to pixels for the current
        // display metrics, as a float.
        return getResources().getDimension(dimenId);
    }

    public static Resources getResources() {
        return AppUtils.getApplication().getResources();
    }

    public static String[] getStringArray(int resId) {
        try {
            return AppUtils.getApplication().getResources().getStringArray(resId);
        } catch (Exception e) {
            LogUtils.error(logTag, e.getMessage());
            return null;
        }
    }

    public static String getString(int txtId, Object... param) {
        try {
            // The varargs are used as format arguments for the string resource; a missing id or
            // bad format returns "" rather than throwing.
            return AppUtils.getApplication().getResources().getString(txtId, param);
        } catch (Exception e) {
            LogUtils.debug(logTag, e.getMessage());
            return "";
        }
    }

    /**
     * 获取Drawable
     *
     * @param Id
     * @return
     */
    public static Drawable getDrawable(int Id) {
        return ContextCompat.getDrawable(AppUtils.getApplication(), Id);
    }

    public static int getColor(int id) {

        return ContextCompat.getColor(AppUtils.getApplication(), id);
    }
}
