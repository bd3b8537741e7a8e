/*
 * Codes of commonly used product attributes, kept as plain String constants for other code to
 * match against the code of a ProductAttribute or ProductAttributeOption. Matching has to use
 * equals on the string value, not on the constant's name. OTHER_CODE, for example, holds
 * "OTHER_CUSTOM_CODE". MEALS_DAY_FEE holds the same string as the unit code of MealPriceUnit.DAY,
 * so either can be looked up from the other.
 */
package com.garlanix.tg.ent.ui.course.model.product;

/**
 * 常用属性Code值
 */
public interface AttributeOptionCode {

    /**
     * 课程包中课程
     */
    String COUNT_COURSE_CODE = "COUNT_COURSE_CODE";

    /**
     * 选择配餐
     */
    String CHOOSE_MEALS_CODE = "CHOOSE_MEALS_CODE";

    /**
     * 开课日期
     */
    String START_COURSE_DATE_CODE = "START_COURSE_DATE_CODE";

    /**
     * 课程时长
     */
    String COURSE_LENGTH_CODE = "COURSE_LENGTH_CODE";

    /**
     * 招生对象年级
     */
    String RECRUIT_OBJECT_GRADE_CODE = "RECRUIT_OBJECT_GRADE_CODE";

    /**
     * 招生人数
     */
    String RECRUIT_NUM_CODE = "RECRUIT_NUM_CODE";

    /**
     * 开学时间
     */
    String START_SCHOOL_TIME_CODE = "START_SCHOOL_TIME_CODE";

    /**
     * No comment is given for the semester start and end codes. Like the rest, their values repeat
     * their names exactly.
     */
    String SEMESTER_START_DATE_CODE = "SEMESTER_START_DATE_CODE";

    String SEMESTER_END_DATE_CODE = "SEMESTER_END_DATE_CODE";

    /**
     * 选择配餐时间
     */
    String MEAL_ENABLE_CODE = "MEAL_ENABLE_CODE";

    String MEAL_DISABLE_CODE = "MEAL_DISABLE_CODE";

    /**
     * 课程最小时长
     */
    String COURSE_MIN_LENGTH_CODE = "COURSE_MIN_LENGTH_CODE";

    /**
     * 课表
     */

    String COURSE_DATES_CODE = "COURSE_DATES_CODE";

    /**
     * 其他自定义
     */
    String OTHER_CODE = "OTHER_CUSTOM_CODE";

    /**
     * 辅导班培训方式
     */
    String TRAIN_TYPE_COURSE_CODE = "TRAIN_TYPE_COURSE_CODE";

    /**
     * 餐饮送餐日餐费code
     */
    String MEALS_DAY_FEE = "MEALS_DAY_FEE";
}
