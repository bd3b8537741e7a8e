/*
 * Pairs the view callbacks and presenter requests for a device settings screen: reading the
 * primary and secondary switch status, setting sound and light, updating, deleting and removing a
 * shared device. Each request answers through its own callback with a success flag and either a
 * status object or a message.
 */
package app.surveillance.contract;

import com.garlanix.tg.ent.api.surveillance.SwitchStatus;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

/**
 * 切换启动状态
 */
public interface SwitchContract {
    interface SwitchView extends MvpView {
        /**
         * status is null whenever success is false.
         */
        void onPrimarySwitchStatus(boolean success, SwitchStatus status);

        void onSecondarySwitchStatus(boolean success, SwitchStatus status);

        void onSetWifiSound(boolean success, String msg);

        void onSetLight(boolean success, String msg);

        void onDeleteDevice(boolean success, String msg);

        void onUpdateDevice(boolean success, String msg);

        void onDeleteShareDevice(boolean success, String msg);
    }

    interface SwitchPresenter extends MvpPresenter<SwitchView> {
        void getPrimarySwitchStatus(String deviceSerial, String channelNo);//主开关

        void getSecondarySwitchStatus(String deviceSerial, String channelNo);//从开关

        void setWifiSound(Map<String, String> map);//设置声音

        void setLight(Map<String, String> map);

        void updateDevice(Map<String, String> map);//修改

        void deleteDevice(String deviceSerial, String channelNo);

        void deleteShareDevice(String deviceSerial, String channelNo);
    }
}
