/*
 * Identifies the device's vendor ROM by reading system properties through the getprop command,
 * checked in a fixed order, then Build.DISPLAY, then Build.MANUFACTURER. The result is stored in a
 * static field on the first isRom call, and every later is* check compares against it without
 * running any more commands. romVersion keeps the raw value that decided the match.
 */
package com.garlanix.tg.ent.common.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * This class is for get rom name of some china phone
 */
public class RomUtils {
    /**
     * Null until the first isRom call runs detection; after that it never changes for the life of
     * the process.
     */
    private static String cachedRom;
    public final static String ROM_EMUI = "EMUI";
    public final static String ROM_SMARTISAN = "SMARTISAN";
    public final static String ROM_OPPO = "OPPO";
    public final static String ROM_VIVO = "VIVO";
    public final static String ROM_DEFAULT = "";
    public static final String ROM_FLYME = "FLYME";

    private static final String PROP_MIUI_VERSION = "ro.miui.ui.version.name";

    /**
     * Holds the property or display string that decided the detection, or "unknown" when the
     * manufacturer fallback was used.
     */
    private static String romVersion;
    private static final String logTag = "";


    /**
     * Runs "getprop <name>" as a child process and returns its first output line. It returns null
     * on an IOException or when there is no output, and an unset property gives an empty line.
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e(logTag, "Unable to read prop " + propName, ex);
            return null;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return line;
    }

    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_OPPO_VERSION = "ro.build.version.opporom";
    private static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    private static final String PROP_VIVO_VERSION = "ro.vivo.os.version";

    /**
     * Only checks that Build declares a public method named hasSmartBar; the method is not called,
     * so its result is not consulted.
     */
    public static boolean hasSmartBar() {
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            return method != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isEmui() {
        return isRom(ROM_EMUI);
    }

    public static boolean isOppo() {
        return isRom(ROM_OPPO);
    }


    public static boolean isVivo() {
        return isRom(ROM_VIVO);
    }


    public static boolean isDefaultRom() {
        return isRom(ROM_DEFAULT);
    }

    public static boolean isRom(String rom) {
        if (cachedRom != null) {
            return cachedRom.equals(rom);
        }
        // Properties are tried in order and the first non-empty one wins. A MIUI version name maps
        // to ROM_DEFAULT, so isDefaultRom is true on such devices.
        romVersion = getSystemProperty(PROP_MIUI_VERSION);
        if (!TextUtils.isEmpty(romVersion)) {
            cachedRom = ROM_DEFAULT;
        } else if (!TextUtils.isEmpty((romVersion = getSystemProperty(PROP_EMUI_VERSION)))) {
            cachedRom = ROM_EMUI;
        } else if (!TextUtils.isEmpty((romVersion = getSystemProperty(PROP_OPPO_VERSION)))) {
            cachedRom = ROM_OPPO;
        } else if (!TextUtils.isEmpty((romVersion = getSystemProperty(PROP_VIVO_VERSION)))) {
            cachedRom = ROM_VIVO;
        } else if (!TextUtils.isEmpty((romVersion = getSystemProperty(PROP_SMARTISAN_VERSION)))) {
            cachedRom = ROM_SMARTISAN;
        } else if ((romVersion = Build.DISPLAY).toUpperCase().contains(ROM_FLYME)) {
            cachedRom = ROM_FLYME;
        } else {
            romVersion = "unknown";
            // The fallback compares the manufacturer in upper case, so a manufacturer "Acme"
            // matches isRom("ACME").
            cachedRom = Build.MANUFACTURER.toUpperCase();
        }
        return cachedRom.equals(rom);
    }
}
