/*
 * Values for Conversation.getConversationType(), whose base version returns null instead.
 */
package com.garlanix.tg.ent.ui.conversation.model;

public enum  ConversationType {
    C2C,
    GROUP,
    PUSH,
}
