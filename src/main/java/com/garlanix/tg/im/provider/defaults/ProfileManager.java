/*
 * A process-wide front for user profiles. Reads and writes go to a ProfileCache, which is
 * MemoryProfileCache unless setCache replaces it. fetchProfile hands each asynchronous result to
 * every registered listener, not only to the caller. loadFriends fills the cache from the IM SDK
 * friend list. addListener and registerListener both add a listener only if it is absent, and the
 * class has no way to remove one, so listeners stay for the life of the singleton.
 */
package com.garlanix.tg.im.provider.defaults;

import com.garlanix.tg.im.provider.ProfileCache;
import com.garlanix.tg.im.provider.ProfileCallback;
import com.garlanix.tg.im.provider.UserProfile;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.List;

public class ProfileManager {
    private static final String TAG = "f";

    private List<ProfileCallback> listeners = new ArrayList<>();

    private static volatile ProfileManager instance;

    private ProfileManager() {
    }

    /**
     * Double-checked creation: the volatile field and the second null check inside the lock leave
     * one manager per process.
     */
    public static ProfileManager getInstance() {
        if (instance == null) {
            synchronized (ProfileManager.class) {
                if (instance == null) {
                    instance = new ProfileManager();
                }
            }
        }
        return instance;
    }

    /**
     * Although declared after getInstance, this field is set when each instance is created, before
     * the constructor body runs.
     */
    private ProfileCache cache = new MemoryProfileCache();

    public void registerListener(ProfileCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void fetchProfile(String identifier) {
        // Every listener hears the result, not only the caller. With MemoryProfileCache, a request
        // already pending for this identifier produces no extra callback.
        cache.fetchProfile(identifier, new ProfileCallback() {
            @Override
            public void onError(int errCode, String errDesc) {
                notifyError(errCode, errDesc);
            }

            @Override
            public void onSuccess(String args, UserProfile profile) {
                notifyListeners(args, profile);
            }
        });
    }

    private void notifyListeners(String identifier, UserProfile profile) {
        for (ProfileCallback callback : listeners) {
            callback.onSuccess(identifier, profile);
        }
    }

    public void loadFriends() {
        TIMFriendshipManager.getInstance()
                .getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onSuccess(List<TIMFriend> timFriends) {
                        // A failed or empty friend list leaves the cache untouched.
                        if (timFriends == null || timFriends.isEmpty()) {
                            return;
                        }

                        if (cache == null) {
                            return;
                        }
                        for (TIMFriend friend : timFriends) {
                            if (friend == null || friend.getTimUserProfile() == null) {
                                continue;
                            }
                            UserProfile info = new UserProfile();
                            info.setFaceUrl(friend.getTimUserProfile().getFaceUrl());
                            info.setNickName(friend.getTimUserProfile().getNickName());
                            // The friend's remark and the profile nickname are stored separately,
                            // and each friend is keyed by its identifier, overwriting any existing
                            // entry.
                            info.setRemark(friend.getRemark());
                            info.setIdentifier(friend.getIdentifier());
                            cache.putProfile(friend.getIdentifier(), info);
                        }
                    }
                });
    }

    public void addListener(ProfileCallback profileCallback) {
        // Same as registerListener: a listener already in the list is not added twice, so it
        // receives each result once.
        if (!listeners.contains(profileCallback)) {
            listeners.add(profileCallback);
        }
    }

    /**
     * Clears only the stored profiles; the listeners and the cache object itself stay.
     */
    public void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

    public UserProfile getProfile(String identifier) {
        return cache.getProfile(identifier);
    }

    public void putProfile(String identifier, UserProfile profile) {
        cache.putProfile(identifier, profile);
    }

    private void notifyError(int errCode, String errDesc) {
        for (ProfileCallback callback : listeners) {
            callback.onError(errCode, errDesc);
        }
    }

    public void setCache(ProfileCache cache) {
        // A null cache is ignored and the current one kept; profiles stored in the old cache are
        // not carried over to the new one.
        if (cache != null)
            this.cache = cache;
    }
}
