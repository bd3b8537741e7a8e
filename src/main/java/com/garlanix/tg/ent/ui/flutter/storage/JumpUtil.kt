/*
 * Starts TGFlutterActivity on a new Flutter engine and hands it one JSON string as its initial
 * route. Both open methods call buildParams, which packs the route, optional extra params, the SSO
 * cookie pair, an environment flag, a debug proxy and device details into that string. It reads
 * shared state: the cached cookie, the session's login state, and AppConfig.APP_URL through
 * MySpUtils.isDebugHost.
 */
package com.garlanix.tg.ent.ui.flutter.storage

import android.content.Context
import android.util.Log
import base.kit.android.app.utils.DeviceInfo
import base.kit.android.app.utils.SpNewUtils
import app.session.SessionManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.garlanix.tg.ent.common.base.BaseApplication
import com.garlanix.tg.ent.common.base.config.AppConfig
import com.garlanix.tg.ent.ui.flutter.TGFlutterActivity
import com.garlanix.tg.ent.ui.flutter.model.TGUserData
import io.flutter.embedding.android.FlutterFragmentActivity
import org.json.JSONObject

class JumpUtil {
  companion object {
    @JvmStatic
    fun openRoute(context: Context, route: String) {
      // The value passed to initialRoute is the whole JSON string, not the bare route, so the
      // Flutter side has to parse it.
      val params = buildParams(route)
      val intent = FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
        .initialRoute(params)
        .build(context)
      context.startActivity(intent)
    }

    @JvmStatic
    fun openRouteWithParams(
      context: Context,
      route: String,
      param: HashMap<String, Any>
    ) {
      val params = buildParams(route, param)
      val intent = FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
        .initialRoute(params)
        .build(context)
      context.startActivity(intent)
    }


    /**
     * With param null, the result has no "param" key.
     */
    fun buildParams(
      route: String?,
      param: HashMap<String, Any>? = null
    ): String {
      val userData = TGUserData()

      // 从cookie中取出登录用户的名称和值
      val cookie = SpNewUtils.getCacheCookie()
      var ssoName = ""
      var ssoValue = ""
      // Strips the "Cookie:" prefix and splits on ";". For " jtg_com_user=abc", the split gives ["
      // ", "abc"], so ssoName is " jtg_com_user" with its leading space and ssoValue is "abc". If
      // several segments match, the last one wins.
      if (!cookie.isNullOrEmpty()) {
        val cookies = cookie
          .replace("Cookie:", "")
          .split(";")
        for (i in cookies.indices) {
          // Which cookie name is looked for depends on whether APP_URL is the production host.
          if (MySpUtils.isDebugHost()) {
            if (cookies[i].contains("jtg_sso_user="))
              cookies[i].split(("jtg_sso_user=")).let {
                if (it.size > 1) {
                  ssoName = it[0] + "jtg_sso_user"
                  ssoValue = it[1]
                }
              }
          } else {
            if (cookies[i].contains("jtg_com_user="))
              cookies[i].split(("jtg_com_user=")).let {
                if (it.size > 1) {
                  ssoName = it[0] + "jtg_com_user"
                  ssoValue = it[1]
                }
              }
          }
        }
      }
      userData.ssoName = ssoName
      userData.ssoValue = ssoValue

      val dataMap = HashMap<String, Any?>()
      dataMap["route"] = route

      // 调试包且测试环境使用0，其余使用1
      if (!AppUtils.isAppDebug()) {
        dataMap["isRelease"] = 1
      } else {
        if (MySpUtils.isDebugHost()) {
          dataMap["isRelease"] = 0
        } else {
          dataMap["isRelease"] = 1
        }

        // 获取代理设置
        val proxyHost = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")
        if (proxyHost != null && proxyPort != null) {
          dataMap["proxy"] = "PROXY $proxyHost:$proxyPort"
        }
      }

      // A logged-out user gets empty credentials even when a cookie is cached.
      val un = if (!SessionManager.getInstance().isLoggedIn) "" else ssoName
      val pwd = if (SessionManager.getInstance().isLoggedIn) ssoValue else ""
      dataMap["userInfoModel"] = JSONObject()
        .put("ssoName", un)
        .put("ssoValue", pwd)
        .toString()
      // param is sent as a nested JSON string, not as an object.
      if (param != null) dataMap["param"] = JSONObject(param).toString()
      dataMap["hostUrl"] = AppConfig.APP_URL
      val context = BaseApplication.getContext()
      // adid and deviceid both carry the Android ID.
      dataMap["adid"] = DeviceUtils.getAndroidID()
      dataMap["channel"] = DeviceInfo.getChannel(context)
      dataMap["deviceid"] = DeviceUtils.getAndroidID()

      dataMap["platform"] = "2"
      dataMap["phoneType"] = DeviceInfo.getPhoneType()
      dataMap["userAgent"] = DeviceInfo.getUserAgent(context)
      dataMap["version"] = DeviceInfo.getVersion(context)

      val json = JSONObject(dataMap)
      // 日志中不输出登录凭证
      val logJson = JSONObject(json.toString()).apply { remove("userInfoModel") }
      Log.e("传给flutter的参数：", logJson.toString())
      return json.toString()
    }
  }
}
