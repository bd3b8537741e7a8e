package com.garlanix.tg.ent.common.widget.picker;

/**
 * Picks the columns DatePickerPopup builds: H_M gives two, Y_M_D three.
 */
public enum DatePicker {
    /**
     * 只显示 小时 和 分钟
     */
    H_M,
    /**
     * 显示 年、月、日
     */
    Y_M_D
}
