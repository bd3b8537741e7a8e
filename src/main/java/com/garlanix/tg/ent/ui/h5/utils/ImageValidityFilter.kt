/*
 * Luban predicate allowing compression only for paths that point to a recognised image file.
 */
package com.garlanix.tg.ent.ui.h5.utils

import com.blankj.utilcode.util.ImageUtils
import top.zibin.luban.CompressionPredicate

internal object ImageValidityFilter : CompressionPredicate {
    override fun apply(path: String?): Boolean {
        return ImageUtils.isImage(path)
    }

}
