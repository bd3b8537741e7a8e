package com.garlanix.tg.im.provider;

public interface ProfileCache {
    UserInfo2 getProfile(String identifier);

    void putProfile(String identifier, UserInfo2 userInfo);

    /**
     * Works asynchronously; the result arrives only through the callback.
     */
    void fetchProfile(String identifier, ProfileCallback callback);

    void clear();
}
