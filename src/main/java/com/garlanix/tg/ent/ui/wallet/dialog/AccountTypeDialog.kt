/*
 * Shows a 300dp-wide dialog with a transparent window background and three choices, each reporting
 * an integer code (1, 2 or 3) through iClickConfirmListener after optionally cancelling. Callers
 * set the listener and isAutoCancel before showing, then compare the argument against typeOne,
 * typeTwo or typeThree. The close icon only cancels and reports nothing.
 */
package com.garlanix.tg.ent.ui.wallet.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.garlanix.tg.ent.R
import app.ui.dialog.DialogAccountTypeBinding

/**
 * 用于选择个人,企业类型的 dialog
 */
class AccountTypeDialog(context: Context) : Dialog(context, R.style.dialog_common) {

    /**
     * The constants are private behind read-only getters, so callers can compare codes but never
     * reassign them.
     */
    companion object {

        private val TYPE_ONE = 0x1 //individual 个人

        private val TYPE_TWO = 0x2 //企业

        private val TYPE_THREE = 0x3 //申请认证

        val typeOne: Int
            get() = TYPE_ONE

        val typeTwo: Int
            get() = TYPE_TWO

        val typeThree: Int
            get() = TYPE_THREE
    }
    /**
     * Lazy, so inflation happens at first access, normally setContentView in onCreate.
     */
    val binding: DialogAccountTypeBinding by lazy {
        DialogAccountTypeBinding.inflate(layoutInflater)
    }

    /**
     * When false, the three choices leave the dialog open and the caller must close it.
     */
    var isAutoCancel : Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val attributes = window?.attributes
        attributes?.width = SizeUtils.dp2px(300f)
        window?.attributes = attributes
        // A transparent decor lets the layout's own background show instead of the theme's window
        // background.
        window?.decorView?.setBackgroundColor(ColorUtils.getColor(R.color.transparent))
        setCanceledOnTouchOutside(true)
        binding.llPersion.setOnClickListener {
            if (isAutoCancel) {
                cancel()
            }
            // The listener runs after cancel; with no listener set, a click only closes the
            // dialog.
            iClickConfirmListener?.invoke(typeOne)
        }
        binding.tvIndivisual.setOnClickListener {
            if (isAutoCancel){
                cancel()
            }
            iClickConfirmListener?.invoke(typeThree)
        }
        binding.tvEnterprise.setOnClickListener {
            if (isAutoCancel) {
                cancel()
            }
            iClickConfirmListener?.invoke(typeTwo)
        }
        binding.ivClose.setOnClickListener{
            cancel()
        }

    }

    /**
     * Receives the code of the tapped choice: 1, 2 or 3.
     */
    var iClickConfirmListener:((type: Int) -> Unit)? = null

}
