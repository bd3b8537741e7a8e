/*
 * Declares a store of user profiles keyed by identifier, with an asynchronous fetch that reports
 * through a ProfileCallback.
 */
package com.garlanix.tg.im.provider;

public interface ProfileCache {
    UserProfile getProfile(String identifier);

    void putProfile(String identifier, UserProfile userInfo);

    void fetchProfile(String identifier, ProfileCallback callback);

    void clear();
}
