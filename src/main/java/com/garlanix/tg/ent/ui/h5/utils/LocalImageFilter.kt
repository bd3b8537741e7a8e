/*
 * Luban predicate allowing compression only for recognised image paths that do not start with
 * http.
 */
package com.garlanix.tg.ent.ui.h5.utils

import com.blankj.utilcode.util.ImageUtils
import top.zibin.luban.CompressionPredicate

internal object LocalImageFilter : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return ImageUtils.isImage(path) && path?.startsWith("http") == false
    }

}
