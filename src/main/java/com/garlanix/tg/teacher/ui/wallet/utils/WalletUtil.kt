/*
 * Opens the wallet flow from a fragment, sharing weak references to the last fragment, a WalletVM
 * and a loading dialog with its context. openWalletPage must run first, because viewmodel,
 * selectAccountType and showLoadingDialog all read the fragment it stores. It shows the loading
 * dialog and observes isOpenWallet. A non-empty result routes to /walletPage; otherwise a
 * protection dialog is shown, and cancelling it leads to selectAccountType, which routes to
 * /openWallet with an accountType.
 */
package com.garlanix.tg.teacher.ui.wallet.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.ent.common.utils.CollectionUtils
import com.garlanix.tg.ent.R
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory
import com.garlanix.tg.ent.common.widget.dialog.LoadingDialog
import com.garlanix.tg.ent.ui.flutter.storage.JumpUtil
import com.garlanix.tg.ent.ui.wallet.dialog.AccountTypeDialog
import com.garlanix.tg.ent.ui.wallet.dialog.PersionalInfoProtectDialog
import app.wallet.WalletVM
import java.lang.ref.WeakReference

/**
 * 钱包相关工具类
 */
object WalletUtil {
    var mWeakReference: WeakReference<Fragment>? = null
    private var mWalletViewModel: WeakReference<WalletVM>? = null
    var mDialogWeakReference: WeakReference<LoadingDialog>? = null
    private var mDialogContext: WeakReference<Context>? = null

    /**
     * A WalletVM is fetched again only when the reference is missing or cleared and a fragment is
     * still stored. ViewModelProvider(fragment) is scoped to that fragment, so later lookups give
     * the same instance. With no fragment stored, this returns null.
     */
    val viewmodel: WalletVM?
        get() {
            var oldReference = mWalletViewModel
            if (oldReference == null || oldReference.get() == null) {
                val fragment = mWeakReference?.get()
                if (fragment != null) {
                    val walletViewModel =
                        ViewModelProvider(fragment).get(WalletVM::class.java)
                    oldReference = WeakReference<WalletVM>(walletViewModel)
                    mWalletViewModel = oldReference
                }
            }
            return mWalletViewModel?.get()
        }

    /**
     * ui层使用该方法打开钱包入口
     */
    fun openWalletPage(fragment: Fragment) {
        val context = fragment.requireContext()
        mWeakReference = WeakReference<Fragment>(fragment)
        showLoadingDialog("")
        viewmodel?.isOpenWallet()?.observe(fragment) {
            dismissLoadingDialog()
            if (it.isSuccess) {
                // A non-empty result opens the wallet page directly; any other result goes to the
                // personal-info protection dialog.
                if (!CollectionUtils.isEmpty(it.result)) {
                    JumpUtil.openRoute(context, "/walletPage")
                } else {
                    val messageSpan = StringUtils.getString(R.string.persional_info_protect)
                    val dialog = PersionalInfoProtectDialog(context, messageSpan)
                    dialog.iClickCancelListener = {
                        selectAccountType()
                    }
                    dialog.show()
                }
            } else {
                ToastUtils.showShort(it.e?.message)
            }

        }
    }

    /**
     * True only when the running app's package name equals the teacher package.
     */
    val isTeacherPort: Boolean
        get() = StringUtils.equals(
            com.blankj.utilcode.util.AppUtils.getAppPackageName(),
            "com.garlanix.tg.teacher"
        )

    /**
     * 选择账户类型 teacher直接打开钱包，其他端打开类型弹框
     */
    fun selectAccountType() {
        // Returns without doing anything when no fragment is stored or it has been collected.
        // requireContext throws if the fragment is no longer attached.
        val context = mWeakReference?.get()?.requireContext() ?: return
        if (isTeacherPort) {
            JumpUtil.openRouteWithParams(context, "/openWallet",
                hashMapOf("accountType" to AccountTypeDialog.typeOne))
        } else {
            val dialog = AccountTypeDialog(context)
            // The listener receives the type chosen in the dialog and passes it on as the
            // accountType route parameter.
            dialog.iClickConfirmListener = {
                JumpUtil.openRouteWithParams(context, "/openWallet", hashMapOf("accountType" to it))
            }
            dialog.show()
        }

    }

    /**
     * 显示加载框
     */
    fun showLoadingDialog(msg: String?) {
        // The dialog is reused while still referenced, unless the stored fragment now has a
        // different context from the one the dialog was built with.
        val currentContext = mWeakReference?.get()?.context
        if (mDialogWeakReference?.get() == null ||
            (currentContext != null && currentContext !== mDialogContext?.get())) {
            // With no fragment stored, context is null and mDialogContext is cleared, so the next
            // call that has a fragment context builds a new dialog.
            val context = mWeakReference?.get()?.requireContext()
            val loadingDialog =
                DialogFactory.createLoadingDialog(context)
            mDialogWeakReference = WeakReference<LoadingDialog>(loadingDialog)
            mDialogContext = if (context != null) WeakReference<Context>(context) else null
        }
        mDialogWeakReference?.get()?.apply {
            setMessage(msg)
            // The message is updated on every call, but show is called only when the dialog is not
            // already visible.
            if (!this.isShowing) show()
        }
    }

    /**
     * 关闭加载框
     */
    fun dismissLoadingDialog() {
        // Does nothing if the dialog has been collected or is already hidden.
        mDialogWeakReference?.get()?.apply {
            if (this.isShowing) {
                dismiss()
            }
        }
    }
    
}
