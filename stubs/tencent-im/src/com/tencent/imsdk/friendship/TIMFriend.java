// Stand-in for the Tencent IM SDK (not served): a friend of the logged-in user, with the remark given to them.
package com.tencent.imsdk.friendship;

import com.tencent.imsdk.TIMUserProfile;

public class TIMFriend {
    private final TIMUserProfile profile;
    private final String remark;

    public TIMFriend(TIMUserProfile profile, String remark) {
        this.profile = profile;
        this.remark = remark;
    }

    public String getIdentifier() {
        return profile.getIdentifier();
    }

    public TIMUserProfile getTimUserProfile() {
        return profile;
    }

    public String getRemark() {
        return remark;
    }
}
