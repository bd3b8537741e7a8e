/*
 * Shows a dialog explaining storage use, requests the storage permissions listed in
 * PermissionRequester, and once the request finishes closes the dialog and passes all four result
 * values unchanged to the caller's callback.
 */
package app.permission

import android.content.Context
import com.blankj.utilcode.util.PermissionUtils
import com.garlanix.tg.ent.common.widget.dialog.PermissionDescDialog

object PermissionComponent {
    @JvmStatic
    fun getStoragePermission(context: Context?, listener: PermissionUtils.SingleCallback) {
        // A null context throws here, before any dialog or permission request.
        val permissionDescDialog = PermissionDescDialog(context!!, "存储权限使用说明", "用于读取存储卡中的内容")
        permissionDescDialog.show()
        PermissionUtils.permission(*PermissionRequester.STORAGE_PERMISSIONS).callback(object : PermissionUtils.SingleCallback {
            override fun callback(allGranted: Boolean, granted: MutableList<String>, deniedForever: MutableList<String>, denied: MutableList<String>) {
                if (permissionDescDialog.isShowing) {
                    permissionDescDialog.dismiss()
                }
                listener.callback(allGranted, granted, deniedForever, denied)
            }
        }).request()
    }
}
