// Stand-in for the Tencent IM SDK (not served): hears the messages that arrive for the logged-in user.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
