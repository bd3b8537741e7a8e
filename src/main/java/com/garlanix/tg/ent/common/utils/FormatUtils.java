/*
 * Static formatting helpers that turn raw values into display strings. They convert numbers to
 * long, byte counts to B/KB/M/G, and dates and times to zero-padded text. They also trim decimals
 * with DecimalFormat, name a semester from a timestamp and mask a person's name. padTwoDigits is
 * the shared building block for formatDate and joinWithColon.
 */
package com.garlanix.tg.ent.common.utils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 主要进行格式化
 */

public class FormatUtils {

    /**
     * A Double is truncated toward zero by longValue. Numbers read through an untyped Gson map,
     * such as JsonUtils.parseMap, arrive as Double. Any other type, including null, throws
     * ClassCastException.
     */
    public static long toLong(Object obj) {
        if (obj instanceof Double) {
            return ((Double) obj).longValue();
        } else if (obj instanceof Long) {
            return (long) obj;
        } else if (obj instanceof Integer) {
            return (int) obj;
        } else {
            throw new ClassCastException("从网络获取的数据格式有问题");
        }
    }

    /**
     * 根据字节长度格式化大小
     */
    public static String formatSize(long total) {
        // Each step divides by 1024 once more and picks the first unit whose integer quotient is
        // below 1. For example, 1536 gives 1536/1024 = 1 and 1536/1024/1024 = 0, so it returns
        // "1.50KB". Locale.CHINA fixes the decimal point as '.'.
        if (total / 1024 < 1) {
            return String.format(Locale.CHINA, "%.2f", (float) total) + "B";
        }
        if (total / 1024 / 1024 < 1) {
            return String.format(Locale.CHINA, "%.2f", (total / 1024f)) + "KB";
        }
        if (total / 1024 / 1024 / 1024 < 1) {
            return String.format(Locale.CHINA, "%.2f", (total / (1024 * 1024f))) + "M";
        }
        return String.format(Locale.CHINA, "%.2f", (total / (1024 * 1024 * 1024f))) + "G";
    }

    //返回格式化日期
    public static String formatDate(int y, int m, int d) {
        //防止数据变化不对
        if (m > 12) {
            // Only the upper bounds are checked. A month or day of 0 or below passes through and
            // is padded as is.
            throw new IndexOutOfBoundsException("月份超过12");
        }
        if (d > 31) {
            throw new IndexOutOfBoundsException("日期不能超过31");
        }
        // For example, formatDate(2020, 3, 7) returns "2020-03-07".
        return y + "-" + padTwoDigits(m) + "-" + padTwoDigits(d);
    }

    /**
     * 格式化时间
     */
    public static String joinWithColon(int... values) {
        StringBuilder builder = new StringBuilder();
        for (int value : values) {
            // Every value is prefixed with ':', and the first colon is then cut off. For example,
            // (9, 5, 30) builds ":09:05:30" and returns "09:05:30". With no values the builder is
            // empty, and substring(1, 0) throws StringIndexOutOfBoundsException.
            builder.append(":").append(padTwoDigits(value));
        }
        return builder.substring(1, builder.length());
    }

    /**
     * 将int类型的时间值转变成String类型
     */
    public static String padTwoDigits(int value) {
        // Only values below 10 get a leading zero, so 5 becomes "05", while 10 and 123 stay as
        // they are.
        return value < 10 ? "0" + value : "" + value;
    }

    //按第二个数字的位数在前面补零
    public static String padLeft(int value, int length) {
        StringBuilder result = new StringBuilder("");
        String strValue = "" + value;
        String strLen = "" + length;        //将数字转换成字符串方便计算长度;

        int valLen = strValue.length();
        int lenLen = strLen.length();

        // The target width is the number of digits in length, not length itself. For example,
        // padLeft(7, 100) pads to three characters and gives "007". A value already as wide as
        // that gets no zeros.
        for (int i = 0; i < lenLen - valLen; i++) {
            result.append("0");
        }
        result.append(value);
        return result.toString();
    }

    /**
     * 将double小数点后面位数截取
     */
    public static String formatDecimal(Double value, String defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        // The pattern groups thousands and keeps at most two decimals, rounding half-even. For
        // example, 1234.567 gives "1,234.57" in a locale that uses those separators. A null value
        // returns defaultValue instead.
        DecimalFormat df = new DecimalFormat(",###.##");
        return df.format(value);
    }

    /**
     * 将double类型小数点后面位数截取
     */
    public static String formatDecimalWithPattern(Double value, String defaultValue, String pattern) {
        if (value == null) {
            return defaultValue;
        }
        // The caller's pattern follows DecimalFormat syntax. An invalid pattern throws
        // IllegalArgumentException.
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(value);
    }

    /**
     * 将float小数点后面位数截取，默认为 0.00
     */
    public static String formatFloat(Float value) {
        // "0.00" is returned only for null. A real zero is formatted by the pattern as "0".
        return formatFloatOr(value, "0.00");
    }

    /**
     * 将float小数点后面位数截取
     */
    public static String formatFloatOr(Float value, String defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        DecimalFormat df = new DecimalFormat(",###.##");
        return df.format(value);
    }

    //返回上学期还是下学期
    public static String semesterOf(Long schoolYear) {
        String beginEnd = "";
        // Date.getMonth is zero-based, so 6 and above means July to December, which names the
        // first semester of that year. January to June names the second semester under the same
        // calendar year. A timestamp of 0 or below returns "". A null argument fails when unboxed.
        if (schoolYear > 0) {
            Date date = new Date(schoolYear);
            if (date.getMonth() >= 6) {
                beginEnd = (date.getYear() + 1900) + "上学期";
            } else {
                beginEnd = (date.getYear() + 1900) + "下学期";
            }
        }
        return beginEnd;
    }

    //用户名*代替
    public static String maskName(String name){
        if(StringUtils.isEmpty(name)){
            return "";
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            // The first character is always kept. Two characters become first plus "*", for
            // example "张三" gives "张*". Longer names star every inner character and keep the last,
            // for example "王小明" gives "王*明". A single character is returned unchanged.
            stringBuilder.append(name,0,1);
            if(name.length() == 2){
               stringBuilder.append("*");
            }else if (name.length()>2){
                for (int i = 1; i <name.length()-1; i++) {
                    stringBuilder.append("*");
                }
            }if (name.length()>2){
                stringBuilder.append(name.substring(name.length()-1));
            }
            return stringBuilder.toString();
        }
    }
}
