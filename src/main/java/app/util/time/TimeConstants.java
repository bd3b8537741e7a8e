/*
 * Lengths of time units in milliseconds, each built from the one before, for example HOUR = 60 ×
 * MINUTE = 60 × 60000 = 3600000. Also declares a marker annotation kept only in source.
 */
package app.util.time;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TimeConstants {
    public static final int MILLISECOND = 1;
    public static final int SECOND = 1000;
    public static final int MINUTE = 60000;
    public static final int HOUR = 3600000;
    public static final int DAY = 86400000;

    /**
     * Source retention means this annotation is discarded at compile time and cannot be seen at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeUnit {
    }
}
