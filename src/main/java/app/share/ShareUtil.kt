/*
 * Shares a shop to WeChat as a mini-program card. The shop's share photo is first turned into a
 * bitmap through an Rx Observable, then used as the card thumbnail alongside the shop's name,
 * intro and a page path built from its ecode. The progress dialog opens when that Observable is
 * subscribed and is dismissed in both the success and the error action, so the two must stay
 * paired. Share outcomes go to a private listener that logs a stat event on success and turns "not
 * installed" errors into toasts.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garlanix.tg.ent.R
import com.garlanix.tg.ent.api.home.HomeShopBean
import com.garlanix.tg.ent.common.base.BaseApplication
import com.garlanix.tg.ent.common.base.activity.BaseActivity
import com.garlanix.tg.ent.common.utils.StatUtils
import com.garlanix.tg.ent.ui.home.model.ShareInfo
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import rx.Observable
import rx.Subscriber
import rx.functions.Action0
import rx.functions.Action1

object ShareUtil {

    @JvmStatic
    fun shareWxMin(activity: BaseActivity, homeBean: HomeShopBean) {
        val shareInfo: ShareInfo = homeBean.shareInfo
        val linkUrl = shareInfo.linkUrl
        val photo = homeBean.shareInfo.photo
        // Subscribing here triggers doOnSubscribe, which opens the progress dialog before any
        // loading starts.
        getBitmap(activity, photo)
                .subscribe(
                        Action1<Bitmap> {
                            activity.dismissProgressDialog()

                            val thumb = UMImage(activity, it)
                            val umMin = UMMin(linkUrl) // 兼容低版本的网页链接
                            umMin.setThumb(thumb) // 小程序消息封面图片
                            umMin.setTitle(homeBean.name) // 小程序消息title
                            umMin.setDescription(homeBean.intro) // 小程序消息描述
                            // The ecode is inserted as is with no encoding; for example, ecode 123
                            // gives /pages/home/entDetail/entDetail?ecode=123.
                            umMin.setPath("/pages/home/entDetail/entDetail?ecode=${homeBean.ecode}") // 小程序页面路径
                            umMin.setUserName("YOUR_WX_MINI_PROGRAM_ID") // 小程序原始id
                            ShareAction(activity)
                                    .withMedia(umMin)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(MyUMShareListener(activity))
                                    .share()
                        },
                        Action1<Throwable> {
                            activity.dismissProgressDialog()
                            ToastUtils.showShort(it.message)
                        }
                )
    }

    /**
     * Emits one bitmap per subscription and never calls onError or onCompleted itself. It emits
     * the default logo for an empty or null URL or a failed load, and otherwise the image Glide
     * loads with the application context.
     */
    private fun getBitmap(activity: BaseActivity, imgUrl: String): Observable<Bitmap> {

        return Observable.create(object : Observable.OnSubscribe<Bitmap> {
            override fun call(subscriber: Subscriber<in Bitmap>) {
                if (TextUtils.isEmpty(imgUrl)) {
                    subscriber.onNext(ImageUtils.getBitmap(R.mipmap.ic_default_logo))
                    return
                }
                Glide
                        .with(BaseApplication.getAppContext())
                        .asBitmap()
                        .load(imgUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onLoadFailed(drawable: Drawable?) {
                                super.onLoadFailed(drawable)
                                subscriber.onNext(ImageUtils.getBitmap(R.mipmap.ic_default_logo))
                            }

                            override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                                subscriber.onNext(resource)
                            }
                        })
            }

        }).doOnSubscribe(object : Action0 {
            // Runs before the OnSubscribe body, so the dialog appears even when the empty-URL path
            // emits at once.
            override fun call() {
                activity.showProgressDialog("")
            }
        })
    }

    private class MyUMShareListener(activity: BaseActivity) : UMShareListener {

        override fun onStart(share_media: SHARE_MEDIA) {
        }

        /**
         * Counts each successful share as the ShareShop event; start and cancel are ignored.
         */
        override fun onResult(share_media: SHARE_MEDIA) {
            StatUtils.onEvent("ShareShop", "门店分享事件")
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
            // Only messages containing 2008 lead to a toast; a null message or any other error
            // shows nothing.
            val message = throwable.message
            // error code 2008: the target app is not installed
            if (message != null && message.contains("2008")) {
                // QQ and QZONE share one text, and WEIXIN and WEIXIN_CIRCLE share another; any
                // other platform shows the raw message.
                if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                    ToastUtils.showShort("未安装QQ应用")
                } else if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    ToastUtils.showShort("未安装微信应用")
                } else {
                    ToastUtils.showShort(throwable.message)
                }
            }
        }

        override fun onCancel(share_media: SHARE_MEDIA) {

        }
    }
}
