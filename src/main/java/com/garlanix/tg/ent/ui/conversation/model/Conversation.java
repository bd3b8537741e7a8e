/*
 * Abstract base in which every method returns a fixed default: an empty identifier, false, 0, a
 * null type and a 0 timestamp. Callers must handle the null type.
 */
package com.garlanix.tg.ent.ui.conversation.model;

public abstract class Conversation {
    public String getIdentifier(){
        return "";
    }

    public boolean isStickHeader() {
        return false;
    }

    public int getUnreadMessageNum(){
        return 0;
    }

    public ConversationType getConversationType(){
        return null;
    }

    public long getLastTimeStamp() {
        return 0;
    }
}
