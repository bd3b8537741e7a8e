/*
 * Holds the selectable stores in a greenDAO table mirrored by the stores field, and the chosen
 * store as JSON in LocalStorage. toEntities turns server StoreBeans into entities and fills
 * AgentInfoCache with each store's agent; saveStores then upserts every row, refreshes the saved
 * current store when its id matches, and reloads the list. resetStores first wipes the table and
 * the agent cache so only the new list remains.
 */
package app.session;

import com.garlanix.tg.ent.api.mine.store.AgentInfoBean;
import com.garlanix.tg.ent.api.mine.store.StoreBean;
import com.garlanix.tg.ent.api.mine.store.SubUserBean;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;

import app.storage.LocalStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店
 * <p>
 * 保存可选择的门店
 * 保存当前选择的门店
 */
public class StoreManager {
    private static final String DB_STORE_INFO_KEY = "db_store_info_key";
    private static final String STORE_INFO_KEY = "store_info_key";
    private static StoreManager instance;

    private StoreInfoEntityDao dao;

    /**
     * In-memory copy of the table; each write path reloads it with loadAll so findStore and
     * hasStores see the stored rows.
     */
    private List<StoreInfoEntity> stores = new ArrayList<>();

    private StoreManager() {
        // The first getInstance call reads the DAO from the application component and loads every
        // row from the database.
        dao = BaseApplication.getAppComponent().getStoreInfoEntityDao();
        stores = dao.loadAll();
    }

    public static StoreManager getInstance() {
        if (instance == null) {
            instance = new StoreManager();
        }

        return instance;
    }

    public void updateStores(List<StoreBean> storesBeans) {
        // An empty list leaves the saved stores untouched; resetStores or clear are the ways to
        // empty them.
        if (CollectionUtils.isEmpty(storesBeans)) {
            return;
        }

        saveStores(toEntities(storesBeans));
    }

    public boolean hasStores() {
        return !CollectionUtils.isEmpty(stores);
    }

    public void clearStores() {
        clear();
    }

    public void saveStore(StoreInfoEntity storeEntity) {
        if (storeEntity == null) {
            return;
        }

        dao.insertOrReplace(storeEntity);
        stores = dao.loadAll();
    }

    public void resetStores(List<StoreBean> storeBeans, AgentInfoBean agent) {
        // Table, list and agent cache are emptied before conversion because toEntities refills
        // AgentInfoCache per store; clearing afterwards would lose those entries.
        dao.deleteAll();

        stores.clear();

        AgentInfoCache.getInstance().clear();

        List<StoreInfoEntity> storeEntities = toEntities(storeBeans);

        // Set after the cache clear, which would otherwise reset it to null.
        AgentInfoCache.getInstance().setCurrentAgent(agent);

        saveStores(storeEntities);
    }

    public StoreInfoEntity getCurrentStore() {
        // Any failure while reading or parsing the saved JSON counts as no current store.
        try {
            return LocalStorage.getInstance().getObject(STORE_INFO_KEY, StoreInfoEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    public StoreInfoEntity findStore(String storeId) {
        for (StoreInfoEntity store : stores) {
            if (StringUtils.isEqual(String.valueOf(store.getStoreId()), storeId)) {
                return store;
            }
        }

        return null;
    }

    public void removeStore(Long storeId) {
        if (storeId == null) {
            return;
        }

        if (CollectionUtils.isEmpty(stores)) {
            return;
        }

        for (StoreInfoEntity entity : stores) {
            if (NumberUtils.toLongOrZero(entity.getStoreId()) == NumberUtils.toLongOrZero(storeId)) {
                setCurrentStore(entity);
                break;
            }
        }
    }

    public void clear() {
        // Removes the current-store JSON and every table row; AgentInfoCache is left as it is.
        LocalStorage.getInstance().remove(STORE_INFO_KEY);
        LocalStorage.getInstance().remove(DB_STORE_INFO_KEY);
        dao.deleteAll();
        stores.clear();
        LocalStorage.getInstance().remove(STORE_INFO_KEY);
    }

    /**
     * 设置当前的门店
     */
    public void setCurrentStore(StoreInfoEntity store) {
        LocalStorage.getInstance().putObject(STORE_INFO_KEY, store);
    }

    public Long getCurrentStoreId() {
        // Gives 0 when no current store is saved or it cannot be read.
        Long defaultId = 0L;
        StoreInfoEntity store = getCurrentStore();
        return store != null ? store.getStoreId() : defaultId;
    }

    /**
     * 服务端数据实体对象转换到客户端
     *
     * @see SubUserBean
     * @see StoreBean
     * @see StoreInfoEntity
     */
    private List<StoreInfoEntity> toEntities(List<StoreBean> storeBeans) {
        List<StoreInfoEntity> entities = new ArrayList<>();
        if (storeBeans != null) {
            for (StoreBean storeBean : storeBeans) {
                if (storeBean == null) {
                    continue;
                }

                StoreInfoEntity entity = new StoreInfoEntity();
                SubUserBean subUser = storeBean.getMyRole();
                entity.setStoreId(storeBean.getId());
                entity.setAddress(storeBean.getLogo());
                entity.setStoreName(storeBean.getName());
                entity.setCity(storeBean.getIntro());
                entity.setFloor(Integer.valueOf(storeBean.getStatus()));

                entity.setRadius(storeBean.getIsOpen());

                // Role fields are filled only when the store carries a role; otherwise those
                // columns keep the entity's defaults.
                if (subUser != null) {
                    entity.setCreatedAt(subUser.getuId());
                    entity.setRoomCount(subUser.getRoleId());
                    entity.setSeatCount(subUser.getStatus());
                    entity.setMaxCapacity(subUser.getIsowner());
                }

                entity.setEnabled(Integer.valueOf(storeBean.getShopType()));
                entity.setCanRecruit((storeBean.isCanRecruit()));
                entity.setSortIndex(storeBean.getVip());
                // The store's agent is cached under the id as text; put ignores a null agent or
                // empty id.
                AgentInfoCache.getInstance().put(NumberUtils.numberToString(storeBean.getId()), storeBean.getAgentInfo());

                entities.add(entity);
            }
        }
        return entities;
    }

    private void saveStores(List<StoreInfoEntity> storeEntities) {
        // Read once before the loop, so each match can be compared against the store saved before
        // this call.
        StoreInfoEntity currentStore = StoreManager.getInstance().getCurrentStore();
        for (StoreInfoEntity entity : storeEntities) {
            if (entity == null) {
                continue;
            }

            if (currentStore != null) {
                // With current store id 7 and incoming entities 5 and 7, only entity 7 is written
                // as the current store, refreshing its saved fields.
                if (NumberUtils.toLongOrZero(entity.getStoreId()) == NumberUtils.toLongOrZero(currentStore.getStoreId())) {
                    StoreManager.getInstance().setCurrentStore(entity);
                }
            }
            // insertOrReplace overwrites a row with the same key instead of adding a second one.
            dao.insertOrReplace(entity);
        }
        stores = dao.loadAll();
    }
}
