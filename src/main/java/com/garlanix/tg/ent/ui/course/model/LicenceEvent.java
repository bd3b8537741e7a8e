package com.garlanix.tg.ent.ui.course.model;

import java.io.Serializable;

/**
 * 证书事件
 *
 */
public class LicenceEvent implements Serializable {
}
