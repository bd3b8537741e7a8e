/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.garlanix.tg.ent.ui.trends.circle.model;

import java.io.Serializable;

public class ReplyEvent implements Serializable {

}
