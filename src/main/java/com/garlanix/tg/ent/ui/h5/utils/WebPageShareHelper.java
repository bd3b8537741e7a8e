/*
 * Decides whether an H5 page can be shared, builds the share payload and sends it through the
 * UMeng ShareAction, turns configured platform names into share-menu items, and lays out a goods
 * poster. The checks nest: isPageConfigured, then hasCompleteShareInfo, then isPageShareable, and
 * each later one relies on the earlier one having ruled out null config and share info. Sharing
 * flows from shareByChannelName to shareTo to buildShareAction, and the resulting action is sent
 * with the caller's listener or replaced by a QR or goods dialog. buildSharePlatforms and
 * shareByChannelName accept the same channel-name strings. The class holds no state, and its
 * members are static.
 */
package com.garlanix.tg.ent.ui.h5.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.config.GlideRoundTransform;
import com.garlanix.tg.ent.common.social.QRCodeDialog;
import com.garlanix.tg.ent.common.social.SocialType;
import com.garlanix.tg.ent.common.social.SocialShareItem;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.common.utils.CacheDirManager;
import com.garlanix.tg.ent.common.utils.QrCodeUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.image.ImageLoader;
import com.garlanix.tg.ent.common.widget.dialog.ToastUtils;
import com.garlanix.tg.ent.ui.h5.model.WebPageConfig;
import com.garlanix.tg.ent.ui.h5.model.WebPageShare;
import com.garlanix.tg.ent.ui.shop.widget.GoodsShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import app.core.palette.PaletteOptions;
import app.image.layer.impl.BaseBitmapLayer;
import app.image.layer.impl.RemoteBitmapLayer;
import app.image.layer.impl.RoundRectLayer;
import app.image.layer.impl.TextLayer;
import app.image.util.BitmapUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper to build social share platforms and perform sharing for web pages.
 */
public class WebPageShareHelper {

    /**
     * The private constructor keeps this a static utility that is never instantiated.
     */
    private WebPageShareHelper() {
    }

    /**
     * True only when title, content, thumb and a mini-program path are all non-empty; the first
     * check guarantees config and share info are non-null before they are dereferenced.
     */
    public static boolean isPageShareable(String page, Map<String, WebPageConfig> pageConfigs) {
        if (!hasCompleteShareInfo(page, pageConfigs)) return false;
        WebPageConfig config = pageConfigs.get(page);
        WebPageShare pageShareInfo = config.getPageShareInfo();
        return hasSharePath(pageShareInfo);
    }

    /**
     * Returns false for an empty page name, a null or empty map, or a page with no entry.
     */
    public static boolean isPageConfigured(String page, Map<String, WebPageConfig> pageConfigs) {
        if (TextUtils.isEmpty(page)) return false;
        if (pageConfigs == null || pageConfigs.isEmpty()) return false;
        WebPageConfig config = pageConfigs.get(page);
        return config != null;
    }

    /**
     * Only title, content and thumb are required here; path and url are left to other checks.
     */
    public static boolean hasCompleteShareInfo(String page, Map<String, WebPageConfig> pageConfigs) {
        if (!isPageConfigured(page, pageConfigs)) return false;
        WebPageConfig config = pageConfigs.get(page);
        if (config.getPageShareInfo() == null) return false;
        WebPageShare pageShareInfo = config.getPageShareInfo();
        boolean complete = !TextUtils.isEmpty(pageShareInfo.getTitle());
        complete = complete && !TextUtils.isEmpty(pageShareInfo.getContent());
        complete = complete && !TextUtils.isEmpty(pageShareInfo.getThumb());
        return complete;
    }

    /**
     * The caller must pass non-null share info; only the path field is tested.
     */
    public static boolean hasSharePath(WebPageShare pageShareInfo) {
        return !TextUtils.isEmpty(pageShareInfo.getPath());
    }

    /**
     * Null share info or an empty channel name returns without feedback, while an unrecognised
     * name shows an "unsupported share type" toast.
     */
    public static void shareByChannelName(Activity activity, UMShareListener shareListener,
                                          String channelName, WebPageShare pageShareInfo,
                                          int shareEnv) {
        if (pageShareInfo == null) return;
        if (TextUtils.isEmpty(channelName)) return;
        switch (channelName) {
            case "WeiXinShare":
                shareTo(activity, shareListener, SocialType.WECHAT, pageShareInfo, shareEnv);
                break;
            case "FriendsCircleShare":
                shareTo(activity, shareListener, SocialType.CIRCLE, pageShareInfo, shareEnv);
                break;
            case "QQShare":
                shareTo(activity, shareListener, SocialType.QQ, pageShareInfo, shareEnv);
                break;
            case "QQZone":
                shareTo(activity, shareListener, SocialType.QZONE, pageShareInfo, shareEnv);
                break;
            case "WeiBoShare":
                shareTo(activity, shareListener, SocialType.SINA, pageShareInfo, shareEnv);
                break;
            case "FaceToFace":
                shareTo(activity, shareListener, SocialType.QRCODE, pageShareInfo, shareEnv);
                break;
            case "GoodsShare":
                shareTo(activity, shareListener, SocialType.GOODS, pageShareInfo, shareEnv);
                break;
            default:
                ToastUtils.showBottom("不支持的分享类型");
                break;
        }
    }

    /**
     * Passes shareEnv 0, which buildShareAction treats like any value other than 1 and so selects
     * the second mini-program user name.
     */
    public static void shareTo(Activity activity, UMShareListener shareListener, SocialType type, WebPageShare pageShareInfo) {
        shareTo(activity, shareListener, type, pageShareInfo, 0);
    }

    /**
     * The action is built before branching, so null share info stops every type, the QR and goods
     * dialogs included, even though those two never use the action.
     */
    public static void shareTo(Activity activity, UMShareListener shareListener, SocialType type, WebPageShare pageShareInfo, int shareEnv) {
        ShareAction shareAction = buildShareAction(activity, pageShareInfo, type, shareEnv);
        if (shareAction == null) return;

        if (type == SocialType.WECHAT) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        } else if (type == SocialType.SINA) {
            shareAction.setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).share();
        } else if (type == SocialType.QRCODE) {
            new QRCodeDialog(activity, pageShareInfo.getUrl()).show();
        } else if (type == SocialType.GOODS) {
            new GoodsShareDialog(activity, pageShareInfo.getExtras(), pageShareInfo.getUrl())
                    .show();
        } else {
            // Remaining types go through toMediaType; a type it does not map yields null and
            // nothing is shared.
            SHARE_MEDIA platformType = toMediaType(type);
            if (platformType != null) {
                shareAction.setPlatform(platformType).setCallback(shareListener).share();
            }
        }

    }

    /**
     * Thumb choice: with no remote thumb the app logo resource is used; otherwise a non-empty
     * local thumb wins over the remote one, so a local thumb is only used when a remote thumb is
     * also set.
     */
    private static ShareAction buildShareAction(Activity activity, WebPageShare pageShareInfo,
                                                SocialType type, int shareEnv) {
        if (pageShareInfo == null) return null;
        UMImage thumb;
        if (StringUtils.isEmpty(pageShareInfo.getThumb())) {
            thumb = new UMImage(activity, R.mipmap.ic_logo);
        } else {
            String thumbUrl;
            if (StringUtils.isEmpty(pageShareInfo.getLocalThumb())) {//如果本地图片地址为空，使用网络图片地址
                thumbUrl = pageShareInfo.getThumb();
            } else {//本地图片地址不为空，使用本地图片地址
                thumbUrl = pageShareInfo.getLocalThumb();
            }
            // Remote URLs are requested at 100x100 through ImageLoader; any other string is opened
            // as a file path.
            if (thumbUrl.startsWith("http://") || thumbUrl.startsWith("https://")) {
                thumbUrl = ImageLoader.getResizedUrl(thumbUrl, 100, 100);
                thumb = new UMImage(activity, thumbUrl);
            } else {
                thumb = new UMImage(activity, new File(thumbUrl));
            }
        }
        // Without a title or url the share carries only the thumbnail image.
        if (StringUtils.isEmpty(pageShareInfo.getTitle()) || StringUtils.isEmpty(pageShareInfo.getUrl())) {
            return new ShareAction(activity).withMedia(thumb);
        }
        // A WeChat share with a path becomes a mini-program card built from getLink; without a
        // path it falls through to the web card below.
        if (type == SocialType.WECHAT) {
            if (hasSharePath(pageShareInfo)) {
                UMMin min = new UMMin(pageShareInfo.getLink());
                min.setThumb(thumb);
                min.setTitle(pageShareInfo.getTitle());
                min.setDescription(pageShareInfo.getContent());
                min.setPath(pageShareInfo.getPath());
                // 小程序原始ID
                if (shareEnv == 1) {
                    min.setUserName("YOUR_MINI_PROGRAM_ID_1");
                } else {
                    min.setUserName("YOUR_MINI_PROGRAM_ID_2");
                }

                return new ShareAction(activity).withMedia(min);
            }
        } else if (type == SocialType.SINA) {
            // Weibo gets plain text with the title and url joined with no separator, plus the
            // thumbnail.
            return new ShareAction(activity)
                    .withMedia(thumb)
                    .withText(pageShareInfo.getTitle() + pageShareInfo.getUrl());
        }
        // Web card used for moments, QQ and Qzone, for WeChat without a path, and for the QR and
        // goods types.
        UMWeb web = new UMWeb(pageShareInfo.getUrl());
        web.setTitle(pageShareInfo.getTitle());
        web.setThumb(thumb);
        web.setDescription(pageShareInfo.getContent());
        return new ShareAction(activity).withMedia(web);
    }

    /**
     * Maps only moments, QQ and Qzone; WeChat and Weibo are set directly in shareTo, and every
     * other type returns null.
     */
    public static SHARE_MEDIA toMediaType(SocialType type) {
        if (type == SocialType.CIRCLE) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (type == SocialType.QQ) {
            return SHARE_MEDIA.QQ;
        } else if (type == SocialType.QZONE) {
            return SHARE_MEDIA.QZONE;
        }
        return null;
    }

    /**
     * A null config or a null or empty platform array gives the two WeChat defaults. Otherwise the
     * items follow the array order, unknown names are skipped, duplicates produce duplicate items,
     * and an array holding only unknown names gives an empty list.
     */
    public static List<SocialShareItem> buildSharePlatforms(WebPageConfig pageConfig) {
        List<SocialShareItem> socialItems = new ArrayList<>();
        if (pageConfig == null
                || pageConfig.getSupportPlatform() == null
                || pageConfig.getSupportPlatform().length == 0) {
            socialItems.add(new SocialShareItem("微信好友", R.drawable.weixin, SocialType.WECHAT));
            socialItems.add(new SocialShareItem("微信朋友圈", R.drawable.pengyouquan, SocialType.CIRCLE));

        } else {
            for (int i = 0; i < pageConfig.getSupportPlatform().length; i++) {
                String st = pageConfig.getSupportPlatform()[i];
                if ("WeiXinShare".equals(st)) {
                    socialItems.add(new SocialShareItem("微信好友", R.drawable.weixin, SocialType.WECHAT));
                } else if ("FriendsCircleShare".equals(st)) {
                    socialItems.add(new SocialShareItem("微信朋友圈", R.drawable.pengyouquan, SocialType.CIRCLE));
                } else if ("QQShare".equals(st)) {
                    socialItems.add(new SocialShareItem("QQ好友", R.drawable.qq, SocialType.QQ));
                } else if ("QQZone".equals(st)) {
                    socialItems.add(new SocialShareItem("QQ空间", R.drawable.kongjian, SocialType.QZONE));
                } else if ("WeiBoShare".equals(st)) {
                    socialItems.add(new SocialShareItem("新浪微博", R.drawable.weibo, SocialType.SINA));
                } else if ("FaceToFace".equals(st)) {
                    // Face-to-face and goods entries share the same QR drawable but carry
                    // different labels and types.
                    socialItems.add(new SocialShareItem("面对面", R.drawable.erweima, SocialType.QRCODE));
                } else if ("GoodsShare".equals(st)) {
                    socialItems.add(new SocialShareItem("二维码", R.drawable.erweima, SocialType.GOODS));
                }
            }
        }
        return socialItems;
    }

    /**
     * True when any item has the GOODS type; a null or empty list gives false.
     */
    public static boolean containsGoodsPlatform(List<SocialShareItem> platforms) {
        if (CollectionUtils.isEmpty(platforms)) return false;
        for (SocialShareItem item : platforms) {
            if (item.type == SocialType.GOODS) return true;
        }
        return false;
    }

    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so "12.50" gives "12.5" and
     * "8" gives "8"; whatever parseDoubleOrZero returns for bad input is formatted the same way.
     */
    private static String formatPrice(String price) {
        DecimalFormat formater = new DecimalFormat("#.##");
        return formater.format(NumberUtils.parseDoubleOrZero(price));
    }

    /**
     * Extras are flattened to strings, skipping empty keys and null values, and the url is put
     * last under "link", so it replaces any extras entry with that key.
     */
    public static PaletteOptions buildGoodsPoster(Map<String, Object> extras, String url) {
        Map<String, String> stringInfo = new HashMap<>();
        if (extras != null && !extras.isEmpty()) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (!StringUtils.isEmpty(key) && value != null) {
                    stringInfo.put(key, value.toString());
                }
            }
        }
        stringInfo.put("link", url);
        return buildGoodsPoster(stringInfo);
    }

    /**
     * Builds a 640x896 canvas: white rounded background, 640x640 cover at the top, name from y
     * 660, red price at (30, 740), stock text, shop name, a 120x120 QR code at (490, 720) with its
     * caption under it. The file name is the current time in milliseconds plus ".jpg", written to
     * the template cache directory. The application context is used because the layers load
     * bitmaps after this method returns.
     */
    public static PaletteOptions buildGoodsPoster(final Map<String, String> info) {
        final Context context = BaseApplication.getInstance();

        // The price gets a yuan sign in front of NumberUtils.formatPrice output; stock uses the
        // local formatPrice instead.
        String price = String.format("￥%s", NumberUtils.formatPrice(info.get("goodsPrice")));
        return new PaletteOptions.Builder()
                .addFilter(new RoundRectLayer(0, 0, 640, 896, Color.WHITE, 12))
                .addFilter(new TextLayer(info.get("goodsName"), 28, 0xFF333333, 30, 660, 574, 0, 2))
                .addFilter(new TextLayer(price, 28, 0xFFE93733, 30, 740))
                .addFilter(new TextLayer(String.format("剩余：%s", formatPrice(info.get("goodsStock"))), 24, 0xFF999999, 50 + BitmapUtils.measureTextWidth(price, 28), 744))
                .addFilter(new TextLayer(info.get("shopName"), 24, 0xFF666666, 30, 782, 400))
                .addFilter(new BaseBitmapLayer(490, 720, 120, 120) {
                    @Override
                    protected Bitmap loadBitmap() throws Exception {
                        // The default logo is decoded from resources and placed in the middle of a
                        // QR code that encodes the "link" entry.
                        Bitmap logo = QrCodeUtils.decodeResourceBitmap(BaseApplication.getInstance(),
                                R.mipmap.ic_default_logo, false);
                        return QrCodeUtils.createQrCodeWithLogo(info.get("link"), 120, 120, logo);
                    }
                })
                .addFilter(new RemoteBitmapLayer(info.get("goodsCover"), 0, 0, 640, 640) {
                    @Override
                    protected Bitmap loadBitmap() throws Exception {
                        // submit().get() blocks the loading thread; the cover is center-cropped to
                        // 640x640 and its top corners rounded with radius 12, matching the
                        // background's corner radius.
                        return Glide.with(context)
                                .asBitmap()
                                .load(info.get("goodsCover"))
                                .transform(new CenterCrop(),
                                        new GlideRoundTransform(context, 12, 0, GlideRoundTransform.CornerType.TOP))
                                .submit(640, 640)
                                .get();
                    }
                })
                .addFilter(new TextLayer("长按识别二维码", 20, 0xFF999999, 478, 862))
                .setFileName(System.currentTimeMillis() + ".jpg")
                .setOutputDir(CacheDirManager.getInstance().getTemplateDir())
                .setSize(640, 896)
                .build();
    }

}
