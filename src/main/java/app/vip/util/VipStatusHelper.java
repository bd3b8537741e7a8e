/*
 * Reports whether the user counts as VIP: true only when StoreManager has a current store whose
 * sort index equals 1, and false when there is no current store.
 */
package app.vip.util;

import com.garlanix.tg.ent.model.db.StoreInfoEntity;

import app.session.StoreManager;

public final class VipStatusHelper {

    public static boolean isVipUser(){
        StoreInfoEntity storeInfoEntity = StoreManager.getInstance().getCurrentStore();
        return storeInfoEntity != null && storeInfoEntity.getSortIndex() == 1;
    }

}
