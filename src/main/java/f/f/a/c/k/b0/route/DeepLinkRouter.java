/*
 * Turns link strings and push payloads into Android Intents and starts them. Links in the app's
 * own schemes are parsed into a Request holding an action and every query parameter, and
 * intentForAction maps that action to a screen Intent; http and https links go to the in-app web
 * page or to the system browser. Some actions do their work on the spot (mini program, live room,
 * customer service, IM chat) and return null, so nothing more is launched. When the activity stack
 * is empty, resolveLaunchIntent wraps the target in a SplashActivity intent under the "target"
 * extra, which launchPendingTarget later reads and starts.
 */
package f.f.a.c.k.b0.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.base.BaseApplication;
import com.garlanix.tg.ent.common.base.activity.TransparentActivity;
import com.garlanix.tg.ent.common.utils.ActivityStackUtils;
import com.garlanix.tg.ent.common.utils.NumberUtils;
import com.garlanix.tg.ent.enums.TrendsType;
import com.garlanix.tg.ent.ui.course.activity.CourseDetailActivity;
import com.garlanix.tg.ent.ui.course.activity.StudentListActivity;
import com.garlanix.tg.ent.ui.course.activity.VerificationRecordListActivity;
import com.garlanix.tg.ent.ui.face.activity.FacePreviewActivity;
import com.garlanix.tg.ent.ui.face.activity.FaceRecognizeActivity;
import com.garlanix.tg.ent.ui.face.activity.StudentAttendRecordActivity;
import com.garlanix.tg.ent.ui.h5.CommonH5Activity;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.home.activity.InviteQRCodeActivity;
import com.garlanix.tg.ent.ui.mine.activity.WalletNewAct;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseDetailActivity;
import com.garlanix.tg.ent.ui.mooc.activity.TimeTableListActivity;
import com.garlanix.tg.ent.ui.notify.model.PushBean;
import com.garlanix.tg.ent.ui.resume.activity.RecruitPointListActivity;
import com.garlanix.tg.ent.ui.route.model.Request;
import com.garlanix.tg.ent.ui.splash.SplashActivity;
import com.garlanix.tg.ent.ui.student.activity.AddStudentCourseActivity;
import com.garlanix.tg.ent.ui.student.activity.AddStudentInfoActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.SurveillanceListActivity;
import com.garlanix.tg.ent.ui.trends.circle.activity.CircleDetailActivity;
import com.garlanix.tg.ent.ui.vip.activity.BuyVipServiceActivity;
import com.garlanix.tg.ent.ui.work.activity.HomeWorkListActivity;
import com.garlanix.tg.ent.ui.work.activity.WorkManagerActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.support.chat.KefuChatLauncher;
import app.chat.presenter.ImLoginPresenter;
import app.common.lib.core.module.live.room.LiveRoomManager;

import java.util.Map;
import java.util.Set;

public class DeepLinkRouter {

    /**
     * Name of the query parameter that carries the action; the parsing methods below compare
     * against the same literal "action".
     */
    public static final String ACTION_KEY = "action";

    /**
     * Action values matched by the switch in intentForAction. A String switch compares with
     * equals, so links must match exactly, case included.
     */
    public static final String HOME = "home";
    public static final String CHILD_DYNAMIC_FEEDBACK = "childDynamicFeedback";
    public static final String CHILD_DYNAMIC_COMMENT = "childDynamicComment";
    public static final String MIN_PROGRAM = "minProgram";
    public static final String ORDER_LIST = "orderList";
    public static final String ORDER_DETAIL = "orderDetail";
    public static final String SDUTY_MANAGER = "sdutyManager";
    public static final String WALLET = "wallet";
    public static final String CUSTOMER = "customer";
    public static final String ONLINE_SERVICE = "onlineService";
    public static final String CHAT = "chat";
    /**
     * No case in intentForAction handles this value, so a link with it gets the same result as any
     * unknown action.
     */
    @Deprecated
    public static final String MESSAGE_LIST = "messageList";

    // 预览人脸
    public static final String PREVIEW = "preview";

    // 人脸录入
    public static final String REGISTER = "register";

    // 添加课程
    public static final String ADD_COURSE = "addCourse";

    // 编辑学生
    public static final String EDIT_STUDENT = "editStudent";

    // 购买vip
    public static final String BUY_VIP = "buyVip";

    // 招聘点
    public static final String RESUME_RECRUIT_POINT = "resumeRecruitPoint";

    //今日到校情况
    public static final String GET_TO_SCHOOL_STATUS = "getToSchoolStatus";

    // 邀请二维码界面的动作
    public static final String SHARE_QR_CODE = "shareQRCode";

    //招商链接
    public static final String MERCHANT_AUTH = "merchantAuth";

    //增值业务详情
    public static final String SERVICE_DETAIL = "serviceDetail";

    /**
     * All lower case, so a link sending "commentList" falls to the default branch and does not
     * open the comment list.
     */
    public static final String COMMENT_LIST = "commentlist";

    //看护状态
    public static final String SURVEILLANCE_LIST = "surveilLanceList";
    public static final String ONLINE_COURSE_DETAIL = "onlineCourseDetail";
    public static final String ONLINE_COURSE_AUDIT = "onlineCourseAudit";
    public static final String VERIFICATION_RECORD = "verificationRecord";

    /**
     * 直播间
     */
    public static final String ONLINE_COURSE_LIVE_ROOM = "onlineCourseLiveRoom";

    //作业
    public static final String HOMEWORK_LIST = "homeworkList";
    public static final String HOMEWORK_DETAIL = "homeworkDetail";

    //作业跳转
    public static final String HOMEWORK_JUMP_DETAIL = "homeworkJumpDetail";

    //班级内学生
    public static final String COURSE_TIME_OUT = "courseTimeOut";

    public static final String EMPTY_TAG = "";
    public static final String EMPTY_MARKER = "";
    public static final String EMPTY_VALUE = "";
    //授权码查询路径
    public static final String AUTH_NUMBER_PATH = "user-account/code-link-auth/verify-auth-qr-code/auth-number";

    /**
     * Unlike requestFromUrl, a non-empty action is required here (null otherwise) and the host is
     * not recorded. Every query parameter, "action" included, is copied into the params; for a
     * repeated key getQueryParameter gives the first value. An opaque URI such as "mailto:a" makes
     * the query calls throw UnsupportedOperationException, which is logged and turned into null.
     */
    public static Request requestFromUri(Uri uri) {
        if (uri == null) return null;
        try {
            String itemAction = uri.getQueryParameter("action");
            if (TextUtils.isEmpty(itemAction)) return null;
            Request request = new Request();
            request.setAction(itemAction);
            Set<String> parameterNames = uri.getQueryParameterNames();
            if (parameterNames != null && !parameterNames.isEmpty()) {
                for (String key : parameterNames) {
                    request.put(key, uri.getQueryParameter(key));
                }
            }
            return request;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isWebUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getScheme();
            return "http".equals(host) || "https".equals(host) || "file".equals(host);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Intent resolveIntent(Context context, String url) {
        if (StringUtils.isEmpty(url)) return null;
        if (isHttpUrl(url)) {
            // webview打开
            return CommonH5Activity.newIntent(context, url);
        }
        return buildIntent(context, url);
    }

    /**
     * Delegates to openInBrowser, which logs and swallows failures such as no app being able to
     * handle the link.
     */
    public static void openExternalUrl(Context context, String baseUrl, String url) {
        openInBrowser(context, url);
    }

    /**
     * Only these two scheme names count as in-app links; the comparison is case sensitive.
     */
    public static boolean isAppScheme(String url) {
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getScheme();
            return "tgvender".equals(host) || "tgcommon".equals(host);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * App-scheme links are parsed and mapped with defaultTransparent false, so an unknown action
     * yields a null intent and startIntent does nothing. Links in any other scheme that is neither
     * in-app nor http(s) are ignored without feedback.
     */
    public static void dispatchUrl(Context context, String item) {
        if (StringUtils.isEmpty(item)) return;

        if (isAppScheme(item)) {
            // 按action跳转应用内页面
            final Request request = requestFromUrl(item);
            // requestFromUrl gives null only for an empty string or a parse failure; a link
            // without an action still yields a request, whose null action then maps to a null
            // intent.
            if (request == null) return;
            final String itemAction = request.getAction();
            final Map<String, String> params = request.getParams();
            // Actions such as chat, customer or minProgram act inside intentForAction and return
            // null, so startIntent then has nothing to start.
            Intent nextIntent = intentForAction(context, itemAction, params, false);
            startIntent(context, nextIntent);
        } else if (isHttpUrl(item)) {
            if (item.contains(EMPTY_MARKER) || item.contains("shopId")) {
                // 使用App本地WebView打开
                CommonH5Activity.start(context, item);
            } else {
                // 使用系统打开浏览器
                openInBrowser(context, item);
            }
        }
    }

    public static Request requestFromUrl(String linkUrl) {
        if (TextUtils.isEmpty(linkUrl)) return null;
        Request request = null;
        try {
            // 从链接中匹配出action进行跳转
            Uri uri = Uri.parse(linkUrl);
            if (uri == null) return null;

            request = new Request();
            String host = uri.getHost();
            request.setHost(host);
            String itemAction = null;
            Set<String> parameterNames = uri.getQueryParameterNames();
            if (parameterNames != null && !parameterNames.isEmpty()) {
                for (String key : parameterNames) {
                    // The action is also written into the params by the put below, so handlers see
                    // it under "action" as well.
                    if ("action".equals(key)) {
                        itemAction = uri.getQueryParameter(key);
                        request.setAction(itemAction);
                    }

                    String value = uri.getQueryParameter(key);
                    request.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return request;
    }

    /**
     * String.split drops trailing empty pieces, so "a/b/" gives "b"; the query is not stripped, so
     * "a/b?x=1" gives "b?x=1". "/" splits to an empty array and yields EMPTY_MARKER, while a null
     * url throws uncaught.
     */
    public static String lastPathSegment(String url) {
        String[] parts = url.split("/");
        int len = parts != null ? parts.length : 0;
        String action = len > 0 ? parts[len - 1] : EMPTY_MARKER;
        return action;
    }

    /**
     * No transparent fallback: a missing request or unknown action gives null.
     */
    public static Intent buildIntent(Context context, String actionUrl) {
        return intentForRequest(context, requestFromUrl(actionUrl),false);
    }

    /**
     * Unlike resolveIntent and dispatchUrl, http links are not special-cased here: an http link
     * carrying action=wallet opens the wallet, and one without an action starts nothing.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = buildIntent(context, url);
        startIntent(context, intent);
    }

    /**
     * A start from a non-Activity context (application, service, receiver) needs
     * FLAG_ACTIVITY_NEW_TASK, or startActivity throws. setFlags replaces any flags already on the
     * intent. ActivityNotFoundException is not caught here.
     */
    public static void startIntent(Context context, Intent intent) {
        if (intent == null) return;
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Fallback page returned when defaultTransparent is true. The flag is set rather than added,
     * so it replaces any flags TransparentActivity.newIntent may have put on.
     */
    public static Intent transparentIntent(Context context) {
        Intent intent = TransparentActivity.newIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    /**
     * The push's content URL is handled like any other link, including the splash wrapping when no
     * screen is open.
     */
    public static Intent intentForPush(Context context, PushBean pushBean) {
        if (pushBean == null) return null;
        return resolveLaunchIntent(context, pushBean.getContentUrl());
    }

    /**
     * The target is resolved first in both branches. With an empty stack, as on a cold start from
     * a notification, the splash intent is returned even when the target is null; the target rides
     * in the "target" extra that launchPendingTarget reads.
     */
    public static Intent resolveLaunchIntent(Context context, String actionUrl) {
        Intent intent = resolveIntent(context, actionUrl);
        if (ActivityStackUtils.isStackEmpty()) {
            // 经由启动页分发跳转
            Intent splashIntent = new Intent(context, SplashActivity.class);
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (intent != null) {
                splashIntent.putExtra("target", intent);
            }
            return splashIntent;
        } else {
            return intent;
        }

    }

    /**
     * Same as buildIntent's path, but a missing request or unknown action gives the transparent
     * page instead of null.
     */
    public static Intent intentForRequestDefault(Context context, Request request){
        return intentForRequest(context, request, true);
    }

    public static Intent intentForRequest(Context context, Request request, boolean defaultTransparent) {
        if (request == null) {
            return defaultTransparent ? transparentIntent(context) : null;//透明页处理
        }
        return intentForAction(context, request.getAction(), request.getParams(),defaultTransparent);
    }

    /**
     * A null result means either the action acted on the spot or nothing is to be opened, unless
     * defaultTransparent asks for the transparent page. params must be non-null once the action is
     * non-empty, since it is read right away.
     */
    public static Intent intentForAction(Context context, String action, Map<String, String> params,
            boolean defaultTransparent) {
        Log.d(EMPTY_TAG, action + EMPTY_TAG);
        if (TextUtils.isEmpty(action)) return defaultTransparent ? transparentIntent(context) : null;
        // Most handlers pass this value as their source argument.
        String from = params.get(EMPTY_TAG);
        switch (action) {
            // Returns null whatever defaultTransparent says, unlike an unknown action.
            case HOME:
                return null;
            // The mini program is launched right away and the case then falls out of the block to
            // return null. A "type" value goes through parseIntOrZero into the request's
            // miniprogramType.
            case MIN_PROGRAM: {
                // 小程序
                int type = NumberUtils.parseIntOrZero(params.get("type"));
                launchMiniProgram(params.get("userName"),
                        params.get("path"),
                        type);
            }
            return null;
            case SHARE_QR_CODE:
                return InviteQRCodeActivity.createIntent(context, params.get("invitationCode"));
            case HOMEWORK_DETAIL: {
                return WorkManagerActivity.createIntent(context,
                        from,
                        params.get("homeworkId"));
            }
            case COMMENT_LIST:
                return H5Navigator.openCommentList(context, from);
            case SURVEILLANCE_LIST:
                return SurveillanceListActivity.start(context, from);
            case VERIFICATION_RECORD:
                return VerificationRecordListActivity.createIntent(context, from);
            case CHILD_DYNAMIC_FEEDBACK:
            // buzzType 2 selects FEEDBACK and 3 selects REVIEW; any other value, including a
            // missing one, keeps FORTHWITH. For buzzType=3 the detail screen opens as REVIEW.
            case CHILD_DYNAMIC_COMMENT: {
                int type = NumberUtils.parseIntOrZero(params.get("buzzType"));
                TrendsType trendsType = TrendsType.FORTHWITH;
                if (type == 2) {
                    trendsType = TrendsType.FEEDBACK;
                } else if (type == 3) {
                    trendsType = TrendsType.REVIEW;
                }
                return CircleDetailActivity.createIntent(context,
                        NumberUtils.parseLongOrZero(params.get("")),
                        trendsType);
            }
            // Plain literal with no constant above; the link must send exactly "childSign".
            case "childSign":
                return FaceRecognizeActivity.getStartIntent(context, from);
            // Preview and register open the same screen with the same student fields.
            case PREVIEW:
            case REGISTER:
                // 人脸注册/
                return FacePreviewActivity.getStartIntent(context,
                        from,
                        params.get("studentId"),
                        params.get("name"),
                        params.get("grade"));
            // Room entry happens through the manager, so there is no Intent to start.
            case ONLINE_COURSE_LIVE_ROOM:
                LiveRoomManager.getInstance().enterRoom(params.get("roomId"));
                return null;
            case ONLINE_COURSE_DETAIL:{
                return  OnlineCourseDetailActivity.buildIntent(context, from, params.get("courseId"));
            }
            case ONLINE_COURSE_AUDIT:{
                // onlineType is parsed to an int before being passed on.
                return  TimeTableListActivity.createIntent(context, from, params.get("courseId"), NumberUtils.parseIntOrZero(params.get("onlineType")));
            }
            case EDIT_STUDENT:
                return AddStudentInfoActivity.createIntent(context, from, params.get("studentId"), true);
            case ADD_COURSE:
                return AddStudentCourseActivity.createIntent(context, from, params.get("studentId"));
            case ORDER_LIST:
                return H5Navigator.openOrderListForShop(context, from);
            case ORDER_DETAIL:
                return H5Navigator.openOrderDetail(context, from, params.get("orderId"));
            case SDUTY_MANAGER:
                return H5Navigator.dutyManagerIntent(context, from);
            case SERVICE_DETAIL:
                // Takes shopId from the link rather than the source value the neighbouring cases
                // use.
                return H5Navigator.serviceDetailIntent(context, params.get("shopId"));
            case WALLET:{
                // Needs no parameters from the link.
                return new Intent(context, WalletNewAct.class);
            }
            case ONLINE_SERVICE:
            case CUSTOMER: {
                // A push or chat link comes with a non-Activity context: the chat then opens on
                // the top screen, as the live room does, and not at all when there is none.
                Activity activity = context instanceof Activity ? (Activity) context : Utils.getTopActivity();
                if (activity instanceof FragmentActivity) {
                    KefuChatLauncher.startKefuChat((FragmentActivity) activity);
                }
                return null;
            }
            // The presenter starts the chat with the "identify" parameter and the given context;
            // no Intent is returned.
            case CHAT:
                new ImLoginPresenter().startChat(params.get("identify"), context);
                return null;
            case GET_TO_SCHOOL_STATUS:{
                return StudentAttendRecordActivity.getStartIntent(context, from, params.get("studentId"), params.get("studentName"));
            }
            case MERCHANT_AUTH:{
                // verifyUrl is opened in the in-app web page whatever its scheme.
                return CommonH5Activity.newIntent(context, params.get("verifyUrl"));
            }
            // buyVip and serviceBuy open the same purchase screen, reading the id from vipId and
            // serviceId respectively.
            case BUY_VIP: {
                return BuyVipServiceActivity.newIntent(context, from, params.get("vipId"));
            }
            case "serviceBuy":{
                return BuyVipServiceActivity.newIntent(context, from, params.get("serviceId"));
            }
            case RESUME_RECRUIT_POINT:{
                return RecruitPointListActivity.createIntent(context);
            }
            case HOMEWORK_LIST:{
                return HomeWorkListActivity.createIntent(context, from);
            }
            case HOMEWORK_JUMP_DETAIL:{
                return CourseDetailActivity.createIntent(context, params.get("productId"), params.get("catalogCode"), EMPTY_VALUE);
            }
            case COURSE_TIME_OUT:{
                return StudentListActivity.createIntent(context, params.get(EMPTY_VALUE), params.get("batchId"));
            }
        }
        // Reached by every action no case matches.
        return defaultTransparent ? transparentIntent(context) : null;//透明页处理
    }

    /**
     * Created by the first launchMiniProgram call and reused for later ones.
     */
    private static IWXAPI wxApi;

    /**
     * 唤起小程序
     *
     * @param path
     */
    public static void openMiniProgram(String path) {
        launchMiniProgram(EMPTY_VALUE, path,0);
    }

    /**
     * The API handle is built from the application instance, so no Activity is held by the static
     * field. The boolean from sendReq is not checked.
     */
    public static void launchMiniProgram(String userName, String path, int type) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(BaseApplication.getInstance(),
                    EMPTY_VALUE);
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = type;/*可选打开 开发版，体验版和正式版*/
        wxApi.sendReq(req);
    }

    /**
     * Excludes the file scheme, so file links go to buildIntent in resolveIntent and are ignored
     * by dispatchUrl.
     */
    public static boolean isHttpUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getScheme();
            return "http".equals(host) || "https".equals(host);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses the same "target" key as resolveLaunchIntent and launchPendingTarget; when either
     * intent is null the first one is returned unchanged.
     */
    public static Intent attachTargetIntent(Intent intent, Intent target) {
        if (intent != null) {
            if (target != null) {
                intent.putExtra("target", target);
            }
        }
        return intent;
    }

    /**
     * 用使用手机浏览器打开
     *
     * @param context
     * @param url
     */
    public static void openInBrowser(Context context, String url) {
        // NEW_TASK is added because the context may not be an Activity; addFlags keeps flags
        // already set. Failures such as ActivityNotFoundException when no app handles the scheme,
        // or a null context, are logged and swallowed.
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Meant for the screen started by the splash intent. The extra is not removed, so each call
     * with the same intent starts the target again; failures to start it are logged and swallowed.
     */
    public static void launchPendingTarget(Activity activity) {
        if (activity == null) return;
        Intent intent = activity.getIntent();
        if (intent == null) return;
        Intent target = intent.getParcelableExtra("target");
        if (target != null) {
            try {
                activity.startActivity(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isAuthQrCode(String data) {
        if (StringUtils.isEmpty(data)) return false;
        int index = data.indexOf(AUTH_NUMBER_PATH);
        return index != -1;
    }

}
