/*
 * Builds web page URLs for CommonH5Activity and either returns an Intent for it or starts it
 * directly. Most paths are relative and get AppConfig.APP_URL prepended. A few constants are
 * complete external URLs used as they are, and links read from string resources are prefixed with
 * AppConfig.SHOP_URL through buildUrl. Path templates come in two styles: those with %s
 * placeholders are filled by String.format, and those ending in an equals sign or a slash get the
 * id appended by concatenation. Methods returning an Intent leave launching to the caller, while
 * the void methods launch at once.
 */
package com.garlanix.tg.ent.ui.h5.utils;

import android.content.Context;
import android.content.Intent;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;

public class H5Navigator {
    public static final String REFUND_LIST_FORMAT_PATH = "/webView/index.html#/refund/list?eId=%s";
    public static final String SETTLE_ORDER_PATH = "/webView/index.html#/settleAccounts/statement/order?eId=";
    public static final String AGREEMENT_TIPS_PATH = "/webView/index.html#/agreement/tips";
    public static final String HELP_CAMERA_PATH = "/help/360camera";
    public static final String BUSINESS_GUIDE_QUESTION_PATH = "/webView/index.html#/businessGuide/question";
    public static final String RESUME_DETAIL_PATH = "/webView/index.html#/resume/detail?id=%s";
    public static final String BUSINESS_GUIDE_ANSWER_PATH = "/webView/index.html#/businessGuide/answer?id=";
    public static final String AD_DETAIL_PATH = "/ad/toAdDetail?adId=";
    public static final String HANDBOOK_PATH = "/webView/index.html#/monitorIntroduce/handbook?shopId=%s";
    public static final String VIP_LIST_PATH = "/webView/index.html#/vip/list?shopId=%s";
    public static final String STUDENT_DETAIL_PATH = "/webView/index.html#/student/detail?id=%s&position=%s";
    public static final String SCHOOL_CARE_PATH = "/webView/index.html#/schoolCare/index?shopId=%s";
    /**
     * For a given eId this yields the same URL as REFUND_LIST_FORMAT_PATH, but by concatenation
     * instead of formatting. openRefundListUnformatted uses it.
     */
    public static final String REFUND_LIST_PATH = "/webView/index.html#/refund/list?eId=";
    /**
     * Ends with a slash, so openPlatformFenRun appends the id as a path segment rather than as a
     * query value.
     */
    public static final String PLATFORM_FENRUN_PATH = "/webView/index.html#/settleAccounts/statement/platformFenRun/";
    public static final String COMMENT_LIST_PATH = "/webView/index.html#/comment/list?eId=";
    public static final String REFUND_DETAIL_PATH = "/webView/index.html#/refund/detail?refundId=";
    public static final String ORDER_LIST_PATH = "/webView/index.html#/order/list?shopId=%s&orderType=%s";
    public static final String ORDER_DETAIL_PATH = "/webView/index.html#/order/detail?orderId=%s&shopId=%s";
    /**
     * Unlike the other relative paths it has no leading slash, so openWallet places walletWeb
     * directly after APP_URL.
     */
    public static final String WALLET_PATH = "walletWeb/index.html#/pages/wallet/wallet";
    public static final String CHAT_RECORDS_PATH = "/webView/index.html#/chattingRecords?account01=%s&account02=%s&eId=%s";
    public static final String EARN_COMMISSION_PATH = "/webView/index.html#/distribution/earnCommission";
    public static final String DUTY_MANAGER_PATH = "/webView/index.html#/sdutyManager?shopId=%s";
    public static final String SERVICE_DETAIL_PATH = "/webView/index.html#/serviceDetail?shopId=%s";

    public static final String QUESTION_DETAIL_URL = "https://ent.sample.example//views/h5/htmlFile/questionDetail.html?&id=10080";

    public static final String WECHAT_ARTICLE_URL = "https://mp.weixin.qq.com/s/X078EpoD4Xuc-j8mOv4Djw";

    public static final String BEIAN_URL = "http://www.beian.gov.cn/portal/registerSystemInfo?recordcode=44011302002656";

    /**
     * Private constructor, since only the static members are used.
     */
    private H5Navigator() {

    }

    /**
     * The method takes shopId first, but format fills orderId first to match the template's order.
     * For example, shopId 7 and orderId 42 give APP_URL +
     * /webView/index.html#/order/detail?orderId=42&shopId=7.
     */
    public static Intent openOrderDetail(Context context, String shopId, String orderId) {
        String url = AppConfig.APP_URL + String.format(ORDER_DETAIL_PATH, orderId, shopId);
        return CommonH5Activity.newIntent(context, url);
    }

    public static Intent openOrderList(Context context, String shopId, String orderType) {
        String url = AppConfig.APP_URL + String.format(ORDER_LIST_PATH, shopId, orderType);
        return CommonH5Activity.newIntent(context, url);
    }

    public static Intent openAgreementTips(Context context) {
        return CommonH5Activity.newIntent(context, AppConfig.APP_URL + AGREEMENT_TIPS_PATH);
    }

    public static Intent openWechatArticle(Context context) {
        return CommonH5Activity.newIntent(context, WECHAT_ARTICLE_URL);
    }

    /**
     * Starts the activity at once with a fixed absolute URL, without the APP_URL prefix.
     */
    public static void openQuestionDetail(Context context) {
        CommonH5Activity.start(context, QUESTION_DETAIL_URL);
    }

    public static void openHelpCamera(Context context) {
        openPath(context, HELP_CAMERA_PATH);
    }

    public static void openBusinessGuideQuestion(Context context) {
        openPath(context, BUSINESS_GUIDE_QUESTION_PATH);
    }

    public static void openWallet(Context context) {
        openPath(context, WALLET_PATH);
    }

    /**
     * Here APP_URL is concatenated before String.format runs, so the whole joined string, not just
     * the path, serves as the format pattern.
     */
    public static Intent openResumeDetail(Context context, String resumeId) {
        String url = String.format(AppConfig.APP_URL + RESUME_DETAIL_PATH, resumeId);
        return CommonH5Activity.newIntent(context, url);
    }

    public static Intent openSchoolCare(Context context, String shopId) {
        return CommonH5Activity.newIntent(context, AppConfig.APP_URL + String.format(SCHOOL_CARE_PATH, shopId));
    }

    public static Intent openCommentList(Context context, String eid) {
        // The eid is appended after eId= by concatenation; eid 5 gives APP_URL +
        // /webView/index.html#/comment/list?eId=5.
        return CommonH5Activity.newIntent(context, AppConfig.APP_URL + COMMENT_LIST_PATH + eid);
    }

    public static void openAdDetail(Context context, String adId) {
        openPath(context, AD_DETAIL_PATH + adId);
    }

    public static void openBusinessGuideAnswer(Context context, String pId) {
        openPath(context, BUSINESS_GUIDE_ANSWER_PATH + pId);
    }

    public static void openSettleOrder(Context context, String orderId) {
        openPath(context, SETTLE_ORDER_PATH + orderId);
    }

    public static void openPlatformFenRun(Context context, String fenRunId) {
        openPath(context, PLATFORM_FENRUN_PATH + fenRunId);
    }

    /**
     * Shared by the void helpers: it prefixes path with APP_URL and starts CommonH5Activity
     * immediately. No separator is inserted between the two parts.
     */
    public static void openPath(Context context, String path) {
        CommonH5Activity.start(context, AppConfig.APP_URL + path);
    }

    /**
     * type is an int, and %s renders it as decimal text; orderId A1 with type 2 gives
     * ...#/student/detail?id=A1&position=2.
     */
    public static Intent openStudentDetail(Context context, String orderId, int type) {
        String url = AppConfig.APP_URL + String.format(STUDENT_DETAIL_PATH, orderId, type);
        return CommonH5Activity.newIntent(context, url);
    }

    public static Intent openVipList(Context context, String shopId) {
        return CommonH5Activity.newIntent(context, AppConfig.APP_URL + String.format(VIP_LIST_PATH, shopId));
    }

    /**
     * The base here is SHOP_URL, not APP_URL, because getFullUrlFromResource prefixes the string
     * resource through buildUrl; uid is then appended to the end.
     */
    public static Intent openMicroShopOrder(Context context, String uid) {
        return CommonH5Activity.newIntent(context, getFullUrlFromResource(context, R.string.link_micro_shop_order) + uid);
    }

    public static Intent openMicroShopVerification(Context context, String uid) {
        return CommonH5Activity.newIntent(context, getFullUrlFromResource(context, R.string.link_micro_shop_verification) + uid);
    }

    /**
     * Fixes orderType to the string 0, giving ...#/order/list?shopId=<shopId>&orderType=0.
     */
    public static Intent openOrderListForShop(Context context, String shopId) {
        return openOrderList(context, shopId, "0");
    }

    public static Intent openRefundList(Context context, String eId) {
        return CommonH5Activity.newIntent(context, AppConfig.APP_URL + String.format(REFUND_LIST_FORMAT_PATH, eId));
    }

    public static Intent openRefundDetail(Context context, String refundNo) {
        String url = AppConfig.APP_URL + REFUND_DETAIL_PATH + refundNo;
        return CommonH5Activity.newIntent(context, url);
    }

    public static Intent openRefundListUnformatted(Context context, String eId) {
        return CommonH5Activity.newIntent(context, AppConfig.APP_URL + REFUND_LIST_PATH + eId);
    }

    public static Intent openHandbook(Context context, String schoolId) {
        return CommonH5Activity.newIntent(context, AppConfig.APP_URL + String.format(HANDBOOK_PATH, schoolId));
    }

    /**
     * Reads the string resource and passes it to buildUrl, so the base is SHOP_URL. getResourceUrl
     * does the same with APP_URL instead.
     */
    public static String getFullUrlFromResource(Context context, int resId) {
        return buildUrl(context.getString(resId));
    }

    /**
     * The three arguments fill account01, account02 and eId in order, so pid, uid and sid must be
     * passed in that sequence.
     */
    public static Intent openChatRecords(Context context, String pid, String uid, String sid) {
        String url = AppConfig.APP_URL + String.format(CHAT_RECORDS_PATH, pid, uid, sid);
        return CommonH5Activity.newIntent(context, url);
    }

    /**
     * An absolute external URL, used without any base prefix.
     */
    public static Intent openBeianRecord(Context context) {
        return CommonH5Activity.newIntent(context, BEIAN_URL);
    }

    public static Intent openEarnCommission(Context context) {
        return CommonH5Activity.newIntent(context, AppConfig.APP_URL + EARN_COMMISSION_PATH);
    }

    public static Intent dutyManagerIntent(Context context, String shopId) {
        return CommonH5Activity.newIntent(context, AppConfig.APP_URL + String.format(DUTY_MANAGER_PATH, shopId));
    }

    public static Intent serviceDetailIntent(Context context, String shopId) {
        return CommonH5Activity.newIntent(context, AppConfig.APP_URL + String.format(SERVICE_DETAIL_PATH, shopId));
    }

    /**
     * Same shape as getFullUrlFromResource, but the prefix is APP_URL rather than SHOP_URL, so the
     * two can give different hosts for the same resource.
     */
    public static String getResourceUrl(Context context, int resId) {
        return AppConfig.APP_URL + context.getString(resId);
    }

    /**
     * Plain concatenation with SHOP_URL, adding no separator or encoding, so callers must pass
     * text that already fits directly after the base.
     */
    public static String buildUrl(String url) {
        return AppConfig.SHOP_URL + url;
    }
}
