/*
 * Tags picker columns so DatePickerPopup can look each one up.
 */
package com.garlanix.tg.ent.common.widget.picker;

public enum TimeUnit {
    YEAR, MONTH, DAY, HOUR, MINUTE, SECONDS
}
