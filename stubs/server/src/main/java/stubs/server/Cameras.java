// Stand-in server: classroom cameras of a store: registering, the list (JSON keys as Device reads them), switches, scene and parents' view, shares.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

public class Cameras {

    static final String DEVICES = "devices";

    private final DataStore data;

    Cameras(DataStore data) {
        this.data = data;
    }

    /** GET ys/device/getAccessToken: a camera-service token for the session (YsAccessToken). */
    JsonObject token(Exchange ex) {
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", "ys." + UUID.randomUUID());
        token.addProperty("expireTime", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        data.insert("ys-tokens", token);
        return Exchange.ok(token);
    }

    /** GET ys/device/getDeviceList?eId: the store's own and shared cameras. */
    JsonObject list(Exchange ex) {
        JsonArray list = new JsonArray();
        for (JsonObject device : data.collection(DEVICES)) {
            if (String.valueOf(ex.param("eId")).equals(DataStore.str(device.get("e_id")))) {
                list.add(device);
            }
        }
        return Exchange.ok(list);
    }

    /** The store's camera with the serial (own or shared), or null. */
    private JsonObject device(String serial, String eId) {
        for (JsonObject device : data.collection(DEVICES)) {
            if (String.valueOf(serial).equals(DataStore.str(device.get("device_serial")))
                    && String.valueOf(eId).equals(DataStore.str(device.get("e_id")))) {
                return device;
            }
        }
        return null;
    }

    /** The camera's owner entry (not a share), or null. */
    private JsonObject owned(String serial) {
        for (JsonObject device : data.collection(DEVICES)) {
            if (String.valueOf(serial).equals(DataStore.str(device.get("device_serial")))
                    && !"1".equals(DataStore.str(device.get("shareStatus")))) {
                return device;
            }
        }
        return null;
    }

    /** GET ys/device/valid-device-register?deviceSerial: true while no store has registered the camera. */
    JsonObject check(Exchange ex) {
        return Exchange.ok(new com.google.gson.JsonPrimitive(owned(ex.param("deviceSerial")) == null));
    }

    /** POST ys/device/addDevice (deviceSerial, eId, validateCode, wifi): registers the camera, online, seen by parents. */
    JsonObject add(Exchange ex) {
        String serial = ex.param("deviceSerial");
        if (serial == null || serial.isEmpty()) {
            return Exchange.fail(400, "序列号不能为空");
        }
        if (owned(serial) != null) {
            return Exchange.fail(400, "该设备已被添加");
        }
        JsonObject device = new JsonObject();
        device.addProperty("device_serial", serial);
        device.addProperty("e_id", ex.param("eId"));
        device.addProperty("validate_code", ex.param("validateCode"));
        device.addProperty("wifi", ex.param("wifi"));
        device.addProperty("device_name", serial);
        device.addProperty("status", 1);
        device.addProperty("sceneStatus", 0);
        device.addProperty("consumer_status", 1);
        device.addProperty("shareStatus", 0);
        device.addProperty("lightStatus", 1);
        device.addProperty("soundStatus", 1);
        data.insert(DEVICES, device);
        return Exchange.envelope(200, "添加成功", device);
    }

    /** Applies a change to the store's camera; 404 when the store has no such camera. */
    private JsonObject change(Exchange ex, String field, String value) {
        JsonObject device = device(ex.param("deviceSerial"), ex.param("eId"));
        if (device == null) {
            return Exchange.fail(404, "设备不存在");
        }
        if (value == null || !value.matches("\\d+")) {
            return Exchange.fail(400, "参数错误");
        }
        device.addProperty(field, Integer.valueOf(value));
        return Exchange.ok(null);
    }

    /** POST ys/device/updateDevice (deviceSerial, eId, deviceName): renames the camera. */
    JsonObject rename(Exchange ex) {
        JsonObject device = device(ex.param("deviceSerial"), ex.param("eId"));
        if (device == null) {
            return Exchange.fail(404, "设备不存在");
        }
        device.addProperty("device_name", ex.param("deviceName"));
        return Exchange.envelope(200, "修改成功", null);
    }

    /** POST ys/device/setLight: the indicator light (switch type 1). */
    JsonObject light(Exchange ex) {
        return change(ex, "lightStatus", ex.param("enable"));
    }

    /** POST ys/device/setWifiSound: the camera's voice (switch type 2). */
    JsonObject sound(Exchange ex) {
        return change(ex, "soundStatus", ex.param("enable"));
    }

    /** POST ys/device/setScene: the study scene (the picture is shielded while it is on). */
    JsonObject scene(Exchange ex) {
        return change(ex, "sceneStatus", ex.param("enable"));
    }

    /** POST ys/device/setDeviceStatus?eId&deviceSerial&consumerStatus&sceneStatus: parents' view and scene. */
    JsonObject status(Exchange ex) {
        JsonObject answer = change(ex, "consumer_status", ex.param("consumerStatus"));
        return answer.get("status").getAsBoolean() ? change(ex, "sceneStatus", ex.param("sceneStatus")) : answer;
    }

    /** GET ys/device/getSwitchStatus?deviceSerial&eId&type: {enable} of the light (1) or the voice (2). */
    JsonObject switchStatus(Exchange ex) {
        JsonObject device = device(ex.param("deviceSerial"), ex.param("eId"));
        if (device == null) {
            return Exchange.fail(404, "设备不存在");
        }
        JsonObject status = new JsonObject();
        status.add("enable", device.get("1".equals(ex.param("type")) ? "lightStatus" : "soundStatus"));
        return Exchange.ok(status);
    }

    /** POST ys/device/deleteDevice (deviceSerial, eId): removes the own camera and every share of it. */
    JsonObject delete(Exchange ex) {
        JsonObject device = device(ex.param("deviceSerial"), ex.param("eId"));
        if (device == null || "1".equals(DataStore.str(device.get("shareStatus")))) {
            return Exchange.fail(404, "设备不存在");
        }
        for (JsonObject d : data.collection(DEVICES)) {
            if (DataStore.str(device.get("device_serial")).equals(DataStore.str(d.get("device_serial")))) {
                data.remove(DEVICES, d);
            }
        }
        return Exchange.ok(null);
    }

    /** POST ys/device/requestDevice (deviceSerial, eId, reqMsg): another store's camera shown in this store. */
    JsonObject share(Exchange ex) {
        JsonObject owner = owned(ex.param("deviceSerial"));
        if (owner == null) {
            return Exchange.fail(404, "设备不存在");
        }
        if (device(ex.param("deviceSerial"), ex.param("eId")) != null) {
            return Exchange.fail(400, "该设备已添加");
        }
        JsonObject shared = owner.deepCopy();
        shared.remove("id");
        shared.remove("ctime");
        shared.addProperty("e_id", ex.param("eId"));
        shared.addProperty("shareStatus", 1);
        shared.addProperty("reqMsg", ex.param("reqMsg"));
        data.insert(DEVICES, shared);
        return Exchange.envelope(200, "添加成功", null);
    }

    /** POST ys/device/deleteShareDevice (devId, eId): removes a shared camera from the store. */
    JsonObject deleteShare(Exchange ex) {
        JsonObject shared = data.find(DEVICES, ex.param("devId"));
        if (shared == null || !"1".equals(DataStore.str(shared.get("shareStatus")))
                || !String.valueOf(ex.param("eId")).equals(DataStore.str(shared.get("e_id")))) {
            return Exchange.fail(404, "设备不存在");
        }
        data.remove(DEVICES, shared);
        return Exchange.ok(null);
    }
}
