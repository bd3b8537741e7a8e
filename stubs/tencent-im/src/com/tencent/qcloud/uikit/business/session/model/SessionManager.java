// Stand-in for the Tencent IM UI kit's conversation list model (not served): forgets the kit's cached list on logout.
package com.tencent.qcloud.uikit.business.session.model;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The stand-in caches no conversation list (TIMManager holds the conversations), so there is nothing to drop.
     */
    public void destroySession() {
    }
}
