/*
 * Shows a dialog across the top of the window with a title and an optional content line. Tapping
 * outside the dialog closes it.
 */
package com.garlanix.tg.ent.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.ent.R

class PermissionDescDialog @JvmOverloads constructor(
    context: Context,
    var title: String = "温馨提示",
    var content: String = ""
) : Dialog(context, R.style.dialog_permission_desc) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_desc)
        //设置宽度为屏幕宽度，位置为屏幕顶部
        val dialogWindow = window
        // A Dialog has its window from construction, so the non-null assertions hold here.
        val lp = dialogWindow!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.setGravity(Gravity.TOP)
        setCanceledOnTouchOutside(true)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        findViewById<View>(R.id.line)
        // The content view is hidden when StringUtils.isEmpty returns true for the content.
        if (StringUtils.isEmpty(this.content)) {
            tvContent.visibility = View.GONE
        }
        // The title and content are read only here, on the first show, so changing the properties
        // afterwards does not update the views.
        tvTitle.text = this.title
        tvContent.text = this.content
    }


}
