package com.garlanix.tg.framework.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Builds styled text: colours the occurrences of a key, or enlarges the first character.
 */
public class RichTextUtils {

    private RichTextUtils() {
    }

    /** Colours every occurrence of key in text. */
    public static CharSequence highlightAll(CharSequence text, String key, int color) {
        return highlightAny(text, new String[]{key}, color);
    }

    /** Colours every occurrence of each non-empty key in text. */
    public static CharSequence highlightAny(CharSequence text, String[] keys, int color) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        for (String key : keys) {
            mark(spannable, key, color, 0, true);
        }
        return spannable;
    }

    /** Colours key in text: every occurrence when all is true, else the first one only. */
    public static CharSequence highlightKeyword(CharSequence text, String key, int color, boolean all) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        mark(spannable, key, color, 0, all);
        return spannable;
    }

    /** Colours every occurrence of key and sets its size in pixels. */
    public static CharSequence highlightWithTextSize(CharSequence text, String key, int color, int textSizePx) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        mark(spannable, key, color, textSizePx, true);
        return spannable;
    }

    /** Shows the first character (such as a currency sign) larger than the rest. */
    public static CharSequence enlargeFirstChar(Context context, CharSequence text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (spannable.length() > 0) {
            spannable.setSpan(new RelativeSizeSpan(1.4f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private static void mark(SpannableString spannable, String key, int color, int textSizePx, boolean all) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        String text = spannable.toString();
        int from = text.indexOf(key);
        while (from >= 0) {
            int end = from + key.length();
            spannable.setSpan(new ForegroundColorSpan(color), from, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (textSizePx > 0) {
                spannable.setSpan(new AbsoluteSizeSpan(textSizePx), from, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!all) {
                return;
            }
            from = text.indexOf(key, end);
        }
    }
}
