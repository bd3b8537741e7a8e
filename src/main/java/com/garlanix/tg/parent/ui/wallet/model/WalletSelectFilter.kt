/*
 * Decides whether a picked image may be selected by the type that ImageUtils.getImageType reports
 * for its path. canSelect passes the path to the companion's isSupportMimeType, which accepts only
 * PNG, JPG and BMP and shows a short toast for any other type.
 */
package com.garlanix.tg.parent.ui.wallet.model

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.ent.ui.file.model.ImageItem
import com.garlanix.tg.parent.ui.image.filter.SelectFilter

/**
 * 仅允许选择PNG、JPG、BMP格式的图片
 */
class WalletSelectFilter: SelectFilter() {

    override fun canSelect(imageItem: ImageItem): Boolean {
        if (!isSupportMimeType(imageItem.imagePath)) {
            return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun isSupportMimeType(picPath: String): Boolean {
            // The check goes by the type ImageUtils reports for the path, and every rejected call
            // shows the toast again.
            val imageType = ImageUtils.getImageType(picPath)
            val isSupported = imageType in listOf(
                ImageUtils.ImageType.TYPE_PNG,
                ImageUtils.ImageType.TYPE_JPG,
                ImageUtils.ImageType.TYPE_BMP,
            )
            if (!isSupported) {
                ToastUtils.showShort("请选择PNG、JPG、JPEG、BMP格式图片")
                return false
            }
            return isSupported
        }
    }
}
