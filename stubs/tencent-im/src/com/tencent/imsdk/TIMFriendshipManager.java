// Stand-in for the Tencent IM SDK (not served): profiles and friends; nobody here sets a profile or adds a friend.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * One profile per identifier; no user has set a nickname or face here, so both are empty. Like the
     * SDK's answer from the network, it comes later on the main thread.
     */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callback) {
        if (identifiers == null || identifiers.isEmpty()) {
            callback.onError(TIMManager.ERR_INVALID_PARAMETERS, "no identifier");
            return;
        }
        List<TIMUserProfile> result = new ArrayList<>();
        for (String id : identifiers) {
            result.add(new TIMUserProfile(id));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
    }

    /**
     * The logged-in user's friends: none is ever added here.
     */
    public void getFriendList(TIMValueCallBack<List<TIMFriend>> callback) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me == null || me.isEmpty()) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        callback.onSuccess(new ArrayList<>());
    }
}
