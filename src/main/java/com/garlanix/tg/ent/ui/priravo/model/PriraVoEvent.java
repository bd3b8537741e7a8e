/*
 * An EventBus message with no fields; its arrival is the whole signal.
 */
package com.garlanix.tg.ent.ui.priravo.model;

public class PriraVoEvent {
}
