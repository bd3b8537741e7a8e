/*
 * Pairs the view callbacks and presenter requests for video devices: fetching an access token,
 * adding an own or a shared device, and listing devices. Each request reports back through its
 * on-callback with a success flag.
 */
package app.surveillance.contract;

import com.garlanix.tg.ent.api.surveillance.Device;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.List;
import java.util.Map;

/**
 * 视频设备
 */
public interface DeviceContract {
    interface DeviceView extends MvpView {
        void onDeviceList(boolean success, List<Device> deviceList);

        /**
         * In DevicePresenterImpl, channelNumber carries the server result code on success and 0 on
         * failure.
         */
        void onAddDevice(boolean success, int channelNumber, String msg);

        /**
         * from comes back unchanged from getAccessToken, so the view can tell which request
         * answered.
         */
        void onAccessToken(boolean success, int from, String msg);

        void onAddShareDevice(boolean success, String msg);
    }

    interface DevicePresenter extends MvpPresenter<DeviceView> {
        void getAccessToken(int from);

        void addShareDevice(String deviceSerial, String validateCode, String phone);

        void addDevice(Map<String, String> params);

        void getDeviceList(String deviceSerial);
    }
}
