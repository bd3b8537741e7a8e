/*
 * Keeps a home address, a school address and a short list of recently chosen addresses, each as
 * JSON in LocalStorage under its own key. addToHistory reads the saved list, ignores an address
 * equal to home or school, evicts the oldest when full, removes an equal earlier entry, appends
 * the new one tagged as history and writes the list back. Every read goes to storage again;
 * nothing is cached in memory.
 */
package app.session;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlanix.tg.ent.ui.map.util.LocationBean;

import app.storage.LocalStorage;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置
 */

public class LocationHistory {

    public static final String TAG = "c";
    private static final String SCHOOL_ADDRESS_KEY = "school_address";
    private static final String HOME_ADDRESS_KEY = "home_address";
    private static final String HISTORY_ADDRESS_KEY = "history_address";
    /**
     * Cap on the history list: with five entries saved, adding another removes index 0, the
     * oldest, before appending.
     */
    private static final int MAX_HISTORY_SIZE = 5;
    private static LocationHistory instance;

    private LocationHistory() {
    }

    public static LocationHistory getInstance() {
        if (instance == null) {
            synchronized (TAG) {
                if (instance == null) {
                    instance = new LocationHistory();
                }
            }
        }
        return instance;
    }

    /**
     * 添加地址到历史记录中
     */
    public void addToHistory(LocationBean address) {
        // 添加最近搜索记录
        List<LocationBean> searchAddressHistory = getHistory();
        // getHistory gives null while nothing has been saved, since Gson returns null for null
        // input, so start from an empty list.
        if (searchAddressHistory == null) {
            searchAddressHistory = new ArrayList<>();
        }
        // 家庭或学校地址不记入历史
        if (isDuplicate(address)) {
            return;
        }

        if (searchAddressHistory.size() >= MAX_HISTORY_SIZE) {
            searchAddressHistory.remove(0);
        }
        // Only the first equal entry is removed; breaking right after remove keeps the for-each
        // iterator from throwing ConcurrentModificationException.
        for (LocationBean addr : searchAddressHistory) {
            if (addr.equals(address)) {
                searchAddressHistory.remove(addr);
                break;
            }
        }
        // The passed object is changed in place, so the caller's bean is also tagged as history.
        address.setCategory(LocationBean.HISTORY);
        searchAddressHistory.add(address);
        // The TypeToken keeps the element type so getHistory reads the same JSON back as
        // LocationBean objects.
        String jsonData = new Gson().toJson(searchAddressHistory,
                new TypeToken<List<LocationBean>>() {
                }.getType());
        LocalStorage.getInstance().putString(HISTORY_ADDRESS_KEY, jsonData);
    }

    /**
     * 设置家庭住址
     *
     */
    public void setHomeAddress(LocationBean address) {
        LocalStorage.getInstance().putObject(HOME_ADDRESS_KEY, address);
    }

    /**
     * 获取设置的家的地址信息
     */
    public LocationBean getHomeAddress() {
        return LocalStorage.getInstance().getObject(HOME_ADDRESS_KEY, LocationBean.class);
    }

    /**
     * 获取历史记录信息
     */
    public List<LocationBean> getHistory() {
        String searchHistoryData = LocalStorage.getInstance().getString(HISTORY_ADDRESS_KEY);
        return new Gson().fromJson(searchHistoryData, new TypeToken<List<LocationBean>>() {
        }.getType());
    }

    /**
     * 设置学校地址
     */
    public void setSchoolAddress(LocationBean address) {
        LocalStorage.getInstance().putObject(SCHOOL_ADDRESS_KEY, address);
    }

    /**
     * 获取配置的学校信息
     */
    public LocationBean getSchoolAddress() {
        return LocalStorage.getInstance().getObject(SCHOOL_ADDRESS_KEY, LocationBean.class);
    }

    private boolean isDuplicate(LocationBean locationBean) {
        LocationBean homeAddress = getHomeAddress();
        LocationBean schoolAddress = getSchoolAddress();

        // Uses LocationBean.equals; an unset home or school address is null and never matches.
        return locationBean.equals(homeAddress) || locationBean.equals(schoolAddress);
    }

    /**
     * 清除地址
     */
    public void clearAll() {
        LocalStorage.getInstance().remove(SCHOOL_ADDRESS_KEY);
        LocalStorage.getInstance().remove(HOME_ADDRESS_KEY);
        LocalStorage.getInstance().remove(HISTORY_ADDRESS_KEY);
    }
}
