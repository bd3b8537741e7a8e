/*
 * Common view of the resume filter enums: code, id, display name and number.
 */
package com.garlanix.tg.ent.ui.resume.model;

public interface IFilterType {
    String getCode();

    String getId();

    String getName();

    int getValue();
}
