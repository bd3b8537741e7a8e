package com.garlanix.tg.ent.api.surveillance;

import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every path is absolute from the host root. For the FieldMap methods, each map key becomes a form
 * field name and must match what the server expects. Retrofit rejects a null map or a null value
 * with IllegalArgumentException.
 */
public interface SurveillanceApi {

    /**
     * 获取设备列表
     *
     * @param eId 实例Id
     * @return HttpResult<List<Device>>
     */
    @GET("/ys/device/getDeviceList")
    Observable<HttpResult<List<Device>>> getDeviceList(@Query("eId") String eId);

    /**
     * 获取accessToken
     *
     * @return token
     */
    @GET("/ys/device/getAccessToken")
    Observable<HttpResult<YsAccessToken>> getAccessToken();

    /**
     * 添加摄像机
     *
     * @param deviceMap 参数Map
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/ys/device/addDevice")
    Observable<HttpResult> addDevice(@FieldMap Map<String, String> deviceMap);

    /**
     * 修改摄像机数据
     *
     * @param deviceMap 参数Map
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/ys/device/updateDevice")
    Observable<HttpResult> updateDevice(@FieldMap Map<String, String> deviceMap);

    /**
     * 删除摄像机数据
     *
     * @param eId          实例id
     * @param deviceSerial 序列号
     * @return Observable
     */
    @FormUrlEncoded
    @POST("/ys/device/deleteDevice")
    Observable<HttpResult> deleteDevice(@Field("deviceSerial") String deviceSerial,
                                        @Field("eId") String eId);

    /**
     * 设置警报音
     *
     * @param deviceMap 参数Map
     */
    @FormUrlEncoded
    @POST("/ys/device/setWifiSound")
    Observable<HttpResult> setWifiSound(@FieldMap Map<String, String> deviceMap);

    /**
     * 设置场景模式
     *
     * @param deviceMap 参数Map
     */
    @FormUrlEncoded
    @POST("/ys/device/setScene")
    Observable<HttpResult> setScene(@FieldMap Map<String, String> deviceMap);

    /**
     * 亮灯或关灯
     *
     * @param deviceMap 参数Map
     */
    @FormUrlEncoded
    @POST("/ys/device/setLight")
    Observable<HttpResult> setLight(@FieldMap Map<String, String> deviceMap);

    /**
     * 控制镜头方向
     *
     * @param deviceMap 参数Map
     */
    @FormUrlEncoded
    @POST("/ys/device/startPtz")
    Observable<HttpResult> startControl(@FieldMap Map<String, String> deviceMap);

    /**
     * 停止控制镜头
     *
     * @param deviceMap 参数Map
     */
    @FormUrlEncoded
    @POST("/ys/device/stopPtz")
    Observable<HttpResult> stopControl(@FieldMap Map<String, String> deviceMap);

    /**
     * 镜像翻转,设置
     *
     * @param deviceMap 参数Map
     */
    @FormUrlEncoded
    @POST("/ys/device/turnMirror")
    Observable<HttpResult> turnMirror(@FieldMap Map<String, String> deviceMap);

    /**
     * 检测设备合法性
     *
     * @param deviceSerial 设备序列号
     * @return resultBoolean
     */
    @GET("/ys/device/valid-device-register")
    Observable<HttpResult<Boolean>> checkDeviceSerial(@Query("deviceSerial") String deviceSerial);

    /**
     * 添加分享设备
     *
     * @param deviceSerial 设备序列号
     * @param eId          实例Id
     * @param reqMsg       请求消息
     * @return HttpResult Observable
     */
    @FormUrlEncoded
    @POST("/ys/device/requestDevice")
    Observable<HttpResult> addShareDevice(@Field("deviceSerial") String deviceSerial,
                                          @Field("eId") String eId,
                                          @Field("reqMsg") String reqMsg);


    /**
     * Keys the shared device on devId, while deleteDevice keys an owned device on deviceSerial.
     */
    @FormUrlEncoded
    @POST("/ys/device/deleteShareDevice")
    Observable<HttpResult> deleteShareDevice(@Field("devId") String devId, @Field("eId") String eId);


    /**
     * type is a primitive int and is always sent. A null deviceSerial or eId is left out of the
     * query and not sent as an empty value.
     */
    @GET("/ys/device/getSwitchStatus")
    Observable<HttpResult<SwitchStatus>> getSwitchStatus(@Query("deviceSerial") String deviceSerial,
                                                         @Query("eId") String eId,
                                                         @Query("type") int type);

    /**
     * 修改消费者可看设置
     *
     * @param eId             eId
     * @param deviceSerial 序列号
     * @param consumerStatus  是否对消费者可见
     * @param sceneStatus  是否是学习场景
     * @return Observable
     */
    @POST("/ys/device/setDeviceStatus")
    Observable<HttpResult> setCameraStatus(@Query("eId") String eId,
                                           @Query("deviceSerial") String deviceSerial,
                                           @Query("consumerStatus") int consumerStatus,
                                           @Query("sceneStatus") int sceneStatus);

}
