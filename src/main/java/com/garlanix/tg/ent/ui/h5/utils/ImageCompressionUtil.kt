/*
 * Compresses local images with Luban while passing http paths through unchanged, and hands the
 * resulting paths or File to a caller callback. The list overload runs Luban synchronously inside
 * an RxJava chain on the io scheduler. The single-path overload uses Luban's asynchronous
 * listener, and the max-byte variant builds on it, re-encoding by quality when the result is still
 * too large. Each compression entry point stores its context in a shared weak reference that
 * showLoadingDialog reads, so the latest caller's context and dialog are the ones used.
 */
package com.garlanix.tg.ent.ui.h5.utils

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.garlanix.tg.ent.common.utils.CollectionUtils
import com.garlanix.tg.ent.common.widget.dialog.DialogFactory
import com.garlanix.tg.ent.common.widget.dialog.LoadingDialog
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import util.log.mlog

/**
 * 使用 Luban 进行多功能的图片压缩
 */
object ImageCompressionUtil {

    /**
     * Written by each compression entry point and read by showLoadingDialog; held weakly so this
     * singleton does not keep the caller's context reachable.
     */
    private var mContextWeakReference: WeakReference<Context>? = null
    /**
     * Replaced on every showLoadingDialog call, so dismissLoadingDialog closes only the most
     * recently created dialog; an earlier one still showing stays open.
     */
    var mDialogWeakReference: WeakReference<LoadingDialog>? = null

    /**
     * 可以用来压缩优化本地的图片数组
     */
    @JvmStatic
    fun lubanCompression(context: Context, list: List<String>, result: (pathArr: List<String>) -> Unit) {
        mContextWeakReference = WeakReference(context)
        // Empty input returns without invoking result, so the caller gets no callback at all.
        if (list.isNullOrEmpty()) {
            return
        }
        val listNet: List<String> = list.filter { it.startsWith("http") }
        val listLocal: List<String> = list.filter { !it.startsWith("http") }
        // When every entry starts with http there is nothing to compress, so the network list is
        // returned directly and no dialog is shown.
        if (list.size == listNet.size) {
            result.invoke(listNet)
            return
        }
        // Luban's get() compresses synchronously, which is why it sits in map on the io scheduler;
        // ignoreBy(100) leaves files under 100 KB uncompressed.
        Observable.just(listLocal)
            .subscribeOn(Schedulers.io())
            .map { it ->
                Luban.with(context)
                    .load(it)
                    .ignoreBy(100)
                    .filter(LocalImageFilter)
                    .get()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Placed after observeOn, doOnSubscribe runs on the subscribing thread, so this
                // dialog call expects lubanCompression to be invoked on the main thread.
                mlog("开始压缩")
                showLoadingDialog("开始压缩")
            }.subscribe({
                mlog("压缩成功")
                dismissLoadingDialog()
                val map = it.map { file: File -> file.absolutePath }
                val paths = arrayListOf<String>()
                if (!CollectionUtils.isEmpty(map))
                    paths.addAll(map)
                if (!CollectionUtils.isEmpty(listNet))
                    paths.addAll(listNet)
                result.invoke(paths)
            }, {
                // On failure result is never invoked; only the dialog is closed.
                mlog("压缩出错")
                dismissLoadingDialog()
            })
    }

    /**
     * 压缩一张图片
     */
    @JvmStatic
    fun lubanCompression(context: Context, path: String, function: (filePath: String) -> Unit) {
        mContextWeakReference = WeakReference(context)
        // An empty path returns without invoking function.
        if (StringUtils.isEmpty(path)) {
            return
        }
        if (path.startsWith("http")) {
            function.invoke(path)
            return
        }
        Luban.with(context)
            .load(path)
            .ignoreBy(100)
            .filter(ImageValidityFilter)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoadingDialog("")
                }

                override fun onSuccess(file: File) {

                    mlog("压缩成功")
                    // When the output is not recognised as an image, the same path is still
                    // delivered, but only after a one-second timer on the main thread.
                    if (ImageUtils.isImage(file)) {
                        dismissLoadingDialog()
                        function.invoke(file.absolutePath)
                    } else {
                        Observable.timer(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                dismissLoadingDialog()
                                function.invoke(file.absolutePath)
                            }
                    }
                }

                // Errors only close the dialog; function is not called.
                override fun onError(e: Throwable) {
                    mlog("压缩出错：${e.message}")
                    dismissLoadingDialog()
                }
            })
            .launch()

    }

    /**
     * 压缩图片到最大指定字节数以内
     */
    fun lubanCompressMaxByte(
        context: Context,
        path: String,
        maxByteSize: Long,
        function: (file: File) -> Unit
    ) {
        // Runs single-image compression first, then re-encodes only if the Luban output is still
        // larger than maxByteSize; otherwise the compressed file is returned as it is.
        lubanCompression(context, path) {
            val compressFile = FileUtils.getFileByPath(it)
            val length = compressFile.length()
            if (length > maxByteSize) {
                Observable.create<File> {
                    // compressByQuality searches for an encoding quality whose byte size fits
                    // within maxByteSize.
                    val compressImage = ImageUtils.compressByQuality(ImageUtils.getBitmap(compressFile), maxByteSize)
                    val dirPath = context.externalCacheDir.path + "/jzg/"
                    // The output keeps the source file's name inside the jzg cache folder, so two
                    // sources with the same name overwrite each other's output.
                    val filePath = dirPath + FileUtils.getFileName(path)
                    val outputFile = File(filePath)
                    if (!File(dirPath).exists()) {
                        File(dirPath).mkdir()
                    }
                    val open = ByteArrayInputStream(compressImage)
                    val output = FileOutputStream(outputFile)
                    // The buffer holds 1024 + 420 = 1444 bytes; its size only changes how many
                    // read and write rounds the copy takes.
                    val byteStream = ByteArray(1024 + 420)
                    var len: Int
                    try {
                        len = open.read(byteStream)
                        while (len != -1) {
                            output.write(byteStream, 0, len)
                            len = open.read(byteStream)
                        }
                    } finally {
                        // Both streams are closed even if a write throws, and the exception then
                        // reaches the error handler below.
                        open.close()
                        output.close()
                    }
                    // Emits a single file without onCompleted; the subscriber only acts on onNext.
                    it.onNext(outputFile)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showLoadingDialog("") }
                    .subscribe({
                        dismissLoadingDialog()
                        function.invoke(it)
                    }, {
                        // Failures show the exception message as a toast and skip function.
                        ToastUtils.showShort(it.message)
                        dismissLoadingDialog()
                    })
            } else {
                function.invoke(compressFile)
            }
        }
    }

    fun showLoadingDialog(msg: String?) {
        // Builds a fresh dialog from the stored context on every call.
        mDialogWeakReference = WeakReference(
            DialogFactory.createLoadingDialog(mContextWeakReference?.get())
        )
        if (mDialogWeakReference == null) {
            return
        }
        val dialog = mDialogWeakReference!!.get()
        // Skips showing when the dialog was collected or its context's activity is no longer
        // alive.
        if (dialog == null || !ActivityUtils.isActivityAlive(dialog.context)) {
            return
        }
        dialog.setMessage(msg)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismissLoadingDialog() {
        val dialog = mDialogWeakReference?.get()
        // The same liveness check as in showLoadingDialog, so dismissing after the activity is
        // gone does nothing.
        if (dialog == null || !ActivityUtils.isActivityAlive(dialog.context)) {
            return
        }
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
