/*
 * Keeps user profiles in a HashMap keyed by identifier and fetches missing ones through the IM
 * SDK's friendship manager. A set of identifiers with a request in flight makes repeated
 * fetchProfile calls for the same identifier do nothing until the SDK answers. The identifier is
 * released on both success and error.
 */
package com.garlanix.tg.im.provider.defaults;

import com.garlanix.tg.im.provider.ProfileCache;
import com.garlanix.tg.im.provider.ProfileCallback;
import com.garlanix.tg.im.provider.UserProfile;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemoryProfileCache implements ProfileCache {
    private Map<String, UserProfile> profiles = new HashMap<>();
    /**
     * Holds the identifiers whose lookup has been sent but not yet answered.
     */
    private Set<String> pendingRequests = new HashSet<>();

    public MemoryProfileCache() {
    }

    @Override
    public void clear() {
        // Only stored profiles are dropped; identifiers in pendingRequests stay until their
        // answers arrive.
        profiles.clear();
    }

    @Override
    public void fetchProfile(final String identifier, final ProfileCallback callback) {
        if (pendingRequests.contains(identifier)) {
            // A second caller for the same identifier returns here, and its callback is never
            // called.
            return;
        }
        pendingRequests.add(identifier);
        List<String> otherIds = new ArrayList<>();
        otherIds.add(identifier);
        TIMFriendshipManager.getInstance().getUsersProfile(otherIds, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // The identifier is released before the callback runs, so a retry made from inside
                // the callback is not ignored.
                pendingRequests.remove(identifier);
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                pendingRequests.remove(identifier);
                // An empty answer ends the request without calling the callback.
                if (timUserProfiles == null || timUserProfiles.size() <= 0) {
                    return;
                }
                if (callback != null) {
                    UserProfile userInfo = new UserProfile();
                    // Only the first returned profile is used, since the request named one
                    // identifier; it is stored and reported under the requested identifier.
                    TIMUserProfile profile = timUserProfiles.get(0);
                    userInfo.setIdentifier(profile.getIdentifier());
                    userInfo.setFaceUrl(profile.getFaceUrl());
                    userInfo.setRemark(profile.getNickName());
                    userInfo.setNickName(profile.getNickName());
                    profiles.put(identifier, userInfo);
                    callback.onSuccess(identifier, userInfo);
                }
            }
        });

    }

    @Override
    public UserProfile getProfile(String identifier) {
        return profiles.get(identifier);
    }

    @Override
    public void putProfile(String identifier, UserProfile userInfo) {
        profiles.put(identifier, userInfo);
    }
}
