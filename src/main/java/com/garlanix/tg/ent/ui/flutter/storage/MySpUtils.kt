/*
 * Treats any APP_URL not containing the production portal host as a debug or test environment.
 */
package com.garlanix.tg.ent.ui.flutter.storage

import com.garlanix.tg.ent.common.base.config.AppConfig

class MySpUtils {
  companion object {

    /**
     * 是否是debug 或者测试环境
     */
    @JvmStatic
    fun isDebugHost(): Boolean {
      return !AppConfig.APP_URL.contains("app.portal.example")
    }
  }
}
