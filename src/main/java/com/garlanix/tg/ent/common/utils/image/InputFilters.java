/*
 * Holds InputFilter helpers; the nested filter caps text length the way LengthFilter does and
 * reports when an edit is dropped entirely.
 */
package com.garlanix.tg.ent.common.utils.image;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * InputFilter相关工具类
 */
public class InputFilters {

    /**
     * 长度过滤器，超出最大长度、输入被拒绝的时候触发回调
     */
    public static abstract class OnEmptyLengthFilter extends InputFilter.LengthFilter {

        public OnEmptyLengthFilter(int max) {
            super(max);
        }

        @Override
        public CharSequence filter(CharSequence source,
                                   int start,
                                   int end,
                                   Spanned dest,
                                   int dstart,
                                   int dend) {
            // The parent returns null to accept the input, a shorter prefix when only part fits,
            // and "" when nothing fits. For example, with max 5 and 5 characters already present,
            // typing "a" gives "" and triggers onEmpty, while a partial truncation does not.
            CharSequence csq = super.filter(source, start, end, dest, dstart, dend);
            if (csq != null && csq.equals("")) {
                onEmpty();
            }
            return csq;
        }

        /**
         * 当输入因超出最大长度被拒绝的时候执行
         */
        public abstract void onEmpty();
    }

}
