// Stand-in for the Tencent IM SDK (not served): one element (text, image, custom data) of a message.
package com.tencent.imsdk;

public abstract class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }

    /**
     * A copy for the receiver's side of the conversation.
     */
    abstract TIMElem copy();
}
