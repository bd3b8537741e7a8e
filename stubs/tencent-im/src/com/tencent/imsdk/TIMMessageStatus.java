// Stand-in for the Tencent IM SDK (not served): the send state of a message.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Invalid, Sending, SendSucc, SendFail, HasDeleted
}
