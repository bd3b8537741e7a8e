/*
 * Converts between strings, boxed numbers and primitives without throwing, and formats decimals
 * for display. Parse helpers catch any exception, print it and return 0 or the given default, so
 * null or malformed text gives a plain number. Unboxing helpers map null to a default, the OrZero
 * variants delegating to the OrDefault ones with zero. Formatting builds DecimalFormat patterns,
 * which use the default locale's symbols.
 */
package com.garlanix.tg.ent.common.utils;

import java.text.DecimalFormat;

public class NumberUtils {


    /**
     * A null argument makes intValue throw, which is caught and gives 0; fractions are truncated
     * toward zero, so 2.9 gives 2 and -2.9 gives -2.
     */
    public static int doubleToInt(Double number) {
        int i = 0;
        try {
            i = number.intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public static int parseIntOrZero(String number) {
        int i = 0;
        try {
            // Text such as "12.5", " 7" or "" fails to parse and yields 0, indistinguishable from
            // a real "0".
            i = Integer.parseInt(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public static String numberToString(Number number) {
        if (number == null)
            return "";
        // String.valueOf uses the number's own toString, so a Double 1.0 prints as "1.0".
        return String.valueOf(number);
    }

    public static boolean isLongEqual(Long first, Long second) {
        boolean isEqual = false;
        try {
            long firstValue = toLongOrZero(first);
            // A null or zero first value always compares unequal, even to itself: isLongEqual(0L,
            // 0L) and isLongEqual(null, null) both return false, while a null second value counts
            // as 0.
            if (firstValue != 0) {
                long secondValue = toLongOrZero(second);
                isEqual = firstValue == secondValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isEqual;
    }

    public static long parseLongOrZero(String number) {
        long i = 0;
        try {
            i = Long.parseLong(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public static double parseDoubleOrZero(String in_value_str) {
        double out_value = 0;
        try {
            // Double.parseDouble ignores surrounding whitespace and accepts exponent forms such as
            // "1e3".
            out_value = Double.parseDouble(in_value_str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out_value;

    }

    public static double toDoubleOrDefault(Double input, double defValue) {
        if (input == null)
            return defValue;

        return input;
    }

    public static int toIntOrDefault(Integer input, int defValue) {
        if (input == null)
            return defValue;

        return input;
    }

    public static long toLongOrDefault(Long input, long defValue) {
        if (input == null)
            return defValue;

        return input;
    }

    public static float toFloatOrDefault(Float input, float defValue) {
        if (input == null)
            return defValue;

        return input;
    }

    public static float parseFloatOrZero(String in_value_str) {
        return parseFloatOrDefault(in_value_str, 0);
    }

    public static float parseFloatOrDefault(String in_value_str, float defValue) {
        // The default comes back both for null and for text that does not parse.
        float out_value = defValue;
        try {
            out_value = Float.parseFloat(in_value_str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out_value;
    }

    public static String formatFloat(Float input) {
        return formatFloatOrDefault(input, "0.00");
    }

    public static String formatFloatTrimmed(Float input) {
        String output = "0.00";
        try {
            // "#.##" keeps at most two decimals and drops trailing zeros: 3.5 gives "3.5", 3.456
            // gives "3.46", 3.0 gives "3"; a null input makes format throw, which is caught and
            // leaves "0.00".
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            output = decimalFormat.format(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public static String formatFloatOrDefault(Float input, String defValue) {
        String output = defValue;
        if (input == null) {
            return output;
        }
        // ",##0.00" groups thousands and always keeps two decimals: 1234.5 gives "1,234.50" and
        // 0.5 gives "0.50".
        DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
        return decimalFormat.format(input);
    }

    public static String formatDouble(double doubleInput) {
        String output = "0.00";
        try {
            // DecimalFormat rounds half-even by default, so 2.125 gives "2.12" and 2.0 gives "2".
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            output = decimalFormat.format(doubleInput);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    public static boolean isNotNull(Number value) {
        return value != null;
    }

    public static long toLongOrZero(Long input) {
        return toLongOrDefault(input, 0L);
    }

    public static float toFloatOrZero(Float input) {
        return toFloatOrDefault(input, 0f);
    }

    public static int toIntOrZero(Integer input) {
        return toIntOrDefault(input, 0);
    }

    public static double toDoubleOrZero(Double input) {
        return toDoubleOrDefault(input, 0d);
    }


    public static String formatPrice(String price) {
        // Empty text returns "0.00" at once; other unparsable text parses to 0 and formats the
        // same way.
        if (StringUtils.isEmpty(price))
            return "0.00";
        float money_price = NumberUtils.parseFloatOrZero(price);

        // "##0.00" has no grouping, so 1234.5 gives "1234.50"; going through float first limits
        // the input to about seven significant digits.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(money_price);
    }
}
