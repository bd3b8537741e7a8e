/*
 * Pairs the view callbacks and presenter requests for driving a surveillance camera: setting the
 * scene, starting and stopping control, mirroring, and setting camera status. Each presenter
 * request answers through its matching view callback with a success flag. Most callbacks also
 * carry a message, while onCameraStatus carries the raw result instead.
 */
package app.surveillance.contract;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import app.core.mvp.MvpPresenter;
import app.core.mvp.MvpView;

import java.util.Map;

/**
 * 监控摄像头控制
 */
public interface CameraControlContract {
    interface CameraControlView extends MvpView {
        void onSetScene(boolean success, String msg);

        void onStartControl(boolean success, String msg);

        void onTurnMirror(boolean success, String msg);

        void onStopControl(boolean success, String msg);

        void onCameraStatus(boolean success, HttpResult result, int status);//摄像头状态设置结果
    }

    interface CameraControlPresenter extends MvpPresenter<CameraControlView> {
        void setScene(Map<String, String> map);

        void startControl(Map<String, String> map);//启动监控

        void turnMirror(Map<String, String> map);

        void stopControl(Map<String, String> map);//停止监控

        /**
         * In CameraControlPresenterImpl only the first four values reach the server, and the last
         * one comes back unchanged as the status argument of onCameraStatus.
         */
        void setCameraStatus(String deviceSerial, String channelNo, int status, int enable, int insideReq);

    }
}
