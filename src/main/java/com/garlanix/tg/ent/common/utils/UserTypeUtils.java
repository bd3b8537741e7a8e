/*
 * Classifies the current store from StoreManager by its maxCapacity and roomCount values. Each
 * method reads the store afresh on every call, so results follow whichever store is current. When
 * roomCount is non-null, isMember is true exactly when getUserType would not return 2. isPremium
 * matches the 3 case.
 */
package com.garlanix.tg.ent.common.utils;

import com.garlanix.tg.ent.model.db.StoreInfoEntity;

import app.session.StoreManager;

public class UserTypeUtils {

    /**
     * 3：maxCapacity == 1；1：roomCount == 1；其余为 2
     */
    public static int getUserType() {
        StoreInfoEntity store = StoreManager.getInstance().getCurrentStore();
        Integer maxCapacity = store.getMaxCapacity();
        // The early return inside the else keeps this initial 1 for stores whose roomCount is 1.
        int type = 1;
        if (maxCapacity != null && maxCapacity == 1) {
            type = 3;
        } else {
            Integer roomCount = store.getRoomCount();
            if (roomCount != null && roomCount == 1) {
                return type;
            }
            type = 2;
        }
        return type;
    }

    public static boolean isMember() {
        if (StoreManager.getInstance().getCurrentStore() != null) {
            if (StoreManager.getInstance().getCurrentStore().getRoomCount() != null) {
                // A maxCapacity of 1 counts only when roomCount is non-null. With a null roomCount
                // this returns false, even though isPremium would return true.
                return StoreManager.getInstance().getCurrentStore().getRoomCount() == 1 || Integer.valueOf(1).equals(StoreManager.getInstance().getCurrentStore().getMaxCapacity());
            }
        }
        return false;
    }

    public static boolean isPremium() {
        if (StoreManager.getInstance().getCurrentStore() != null) {
            return Integer.valueOf(1).equals(StoreManager.getInstance().getCurrentStore().getMaxCapacity());
        }
        return false;
    }
}
