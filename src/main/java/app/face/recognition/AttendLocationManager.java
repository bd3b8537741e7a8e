/*
 * Starts two independent pieces of device setup from one singleton: face engine activation on a
 * background thread and a periodic location request. init must run first, since both steps read
 * the application context it stores. Location updates stop themselves after the first successful
 * fix, and the fix itself is not kept.
 */
package app.face.recognition;

import android.content.Context;

import com.arcsoft.face.FaceEngine;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import app.face.image.DebugLog;

public class AttendLocationManager implements TencentLocationListener {

    private static AttendLocationManager instance;
    private Context appContext;
    public static final String FACE_APP_ID = "YOUR_FACE_APP_ID";
    public static final String FACE_SDK_KEY = "YOUR_FACE_SDK_KEY";
    /**
     * Starts at -1 so the first init always attempts activation; it is written from the activation
     * thread.
     */
    private int faceActiveCode = -1;

    // 腾讯定位服务 SDK 的对象
    private TencentLocationManager locationManager;
    // 定位请求
    private TencentLocationRequest locationRequest;

    private AttendLocationManager() {
    }

    /**
     * Creates the instance lazily, taking the class lock only while it is still null, so
     * concurrent first calls still build one object.
     */
    public static AttendLocationManager getInstance(){
        if (instance == null){
            synchronized (AttendLocationManager.class){
                if (instance == null){
                    instance = new AttendLocationManager();
                }
            }
        }
        return instance;
    }


    public void init(Context context) {
        // Keeping the application context rather than the caller's avoids holding an Activity in
        // the long-lived singleton.
        this.appContext = context.getApplicationContext();
        activateFaceEngine();
        startLocationUpdates();
    }

    private void activateFaceEngine(){
        // Skips activation when a previous attempt returned 0 or 90114, the same codes
        // FaceInfoCache.isActive accepts.
        if (faceActiveCode != 0 && faceActiveCode != 90114) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    new FaceEngine();
                    faceActiveCode = FaceEngine.active(appContext, FACE_APP_ID, FACE_SDK_KEY);
                    DebugLog.error("face activeCode:" + faceActiveCode);
                }
            }.start();

        }
    }

    private void startLocationUpdates() {
        // 实例化腾讯定位服务 SDK 实例
        locationManager = TencentLocationManager.getInstance(appContext);
        // 创建定位请求
        locationRequest = TencentLocationRequest.create();
        // 指定定位请求级别
        locationRequest.setRequestLevel(0);
        // 指定周期定位的定位间隔，单位是毫秒
        locationRequest.setInterval(5*1000);
        // 启动定位
        locationManager.requestLocationUpdates(locationRequest, this);
    }

    /**
     * Ignores failed or empty results, so updates keep arriving every five seconds until a
     * non-null location arrives with code 0.
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        //i == 0 获取定位数据成功
        //判断tencentLocation是否为空，否则会出现空指针异常
        if (i == 0 && tencentLocation != null) {
            //获取到定位数据后停止定位
            stopLocationUpdates();
        }
    }

    public void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
}
