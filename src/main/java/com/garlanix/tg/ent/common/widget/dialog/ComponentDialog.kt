/*
 * Shows a modal dialog with a title, optional content and cancel and confirm buttons. The texts
 * come from the constructor and are bound to views in onCreate. Either button closes the dialog
 * and then runs its optional callback. An empty content hides the content view. An empty cancel
 * text hides the cancel button and its divider, which leaves only confirm.
 */
package com.garlanix.tg.ent.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garlanix.tg.ent.R
import com.garlanix.tg.ent.common.utils.StringUtils

class ComponentDialog @JvmOverloads constructor(
    context: Context,
    var title: String = "温馨提示",
    var content: String = "",
    var cancel: String = context.getString(R.string.cancel),
    var confirm: String = context.getString(R.string.confirm)
) : Dialog(context, R.style.dialog_common) {


    /**
     * The callbacks are read only inside the click handlers, so they can be assigned at any time
     * before a click.
     */
    var iClickCancelListener: (() -> Unit)? = null
    var iClickConfirmListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_component)
        setCanceledOnTouchOutside(false)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val line = findViewById<View>(R.id.line)
        if (StringUtils.isEmpty(this.cancel)) {
            line.visibility = View.GONE
            tvCancel.visibility = View.GONE
        }
        if (StringUtils.isEmpty(this.content)) {
            tvContent.visibility = View.GONE
        }
        // The texts are copied into the views only when onCreate runs on the first show, so later
        // changes to these properties do not reach the views.
        tvTitle.text = this.title
        tvContent.text = this.content

        tvCancel.text = this.cancel
        tvConfirm.text = this.confirm
        // 设置监听
        tvCancel.setOnClickListener {
            // cancel() closes the dialog and fires any cancel listener before the callback runs.
            this.cancel()
            this.iClickCancelListener?.invoke()
        }
        tvConfirm.setOnClickListener {
            this.cancel()
            this.iClickConfirmListener?.invoke()
        }
    }

}
