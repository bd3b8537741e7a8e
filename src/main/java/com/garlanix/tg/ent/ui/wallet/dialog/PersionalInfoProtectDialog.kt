/*
 * Shows HTML-formatted content with negative and positive buttons and cannot be dismissed by
 * touching outside. onCreate sets the view and text, then onClick wires both buttons, each closing
 * the dialog before calling its own optional listener.
 */
package com.garlanix.tg.ent.ui.wallet.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import com.garlanix.tg.ent.R
import app.ui.dialog.DialogPersonalInfoProtectBinding

class PersionalInfoProtectDialog @JvmOverloads constructor(
    val mContext: Context,

    var content:String,
    val isShowChildPrivacy:Boolean = true
) : Dialog(mContext, R.style.dialog_common) {

    val bindingView: DialogPersonalInfoProtectBinding by lazy {
        DialogPersonalInfoProtectBinding.inflate(layoutInflater)
    }

    /**
     * When false, the positive button leaves the dialog open.
     */
    var isAutoCancel : Boolean = true

    var iClickCancelListener: (() -> Unit)? = null

    var iClickConfirmListener: (() -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingView.root)
        // content is read only here, so changing it after onCreate does not update the text.
        bindingView.tvDialogMessage.text = Html.fromHtml(content)
        setCanceledOnTouchOutside(false)
        onClick()

    }

    fun onClick() {

        bindingView.tvDialogNegative.setOnClickListener {
            // The negative button dismisses unconditionally, so isAutoCancel only changes the
            // positive button's behaviour.
            dismiss()
            if (isAutoCancel) {
                cancel()
            }
            iClickCancelListener?.invoke()
        }

        bindingView.tvDialogPositive.setOnClickListener {
            if (isAutoCancel ) {
                cancel()
            }
            iClickConfirmListener?.invoke()
        }
    }
}
