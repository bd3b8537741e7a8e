/*
 * Conversation subclass that overrides nothing, so it reports every base default.
 */
package com.garlanix.tg.ent.ui.conversation.model;

public class SystemConversation extends Conversation {
}
