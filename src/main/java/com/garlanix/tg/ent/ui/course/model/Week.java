package com.garlanix.tg.ent.ui.course.model;

/**
 * 上课的星期几; value is the code the server stores in a class's weekDays ("1" Monday .. "7" Sunday).
 */
public enum Week {
    MONDAY("1", "周一"),
    TUESDAY("2", "周二"),
    WEDNESDAY("3", "周三"),
    THURSDAY("4", "周四"),
    FRIDAY("5", "周五"),
    SATURDAY("6", "周六"),
    SUNDAY("7", "周日");

    private final String value;
    private final String name;

    Week(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * The day of a code, or null when no day has it.
     */
    public static Week getWeek(String value) {
        for (Week week : values()) {
            if (week.value.equals(value)) {
                return week;
            }
        }
        return null;
    }
}
