package app.di;

import com.garlanix.tg.ent.api.app.AppVersionApi;
import com.garlanix.tg.ent.api.attend.AttendApi;
import com.garlanix.tg.ent.api.attendrecord.AttendRecordApi;
import com.garlanix.tg.ent.api.attendrecord.FaceRecognizeApi;
import com.garlanix.tg.ent.api.business.BusinessApi;
import com.garlanix.tg.ent.api.priravo.PriraVoApi;
import com.garlanix.tg.ent.api.children.ChildrenApi;
import com.garlanix.tg.ent.api.children.DynamicApi;
import com.garlanix.tg.ent.api.classes.ClassesApi;
import com.garlanix.tg.ent.api.coupons.CouponsApi;
import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.api.groupon.GroupBuyingApi;
import com.garlanix.tg.ent.api.home.HomeApi;
import com.garlanix.tg.ent.api.home.PotentialClientApi;
import com.garlanix.tg.ent.api.im.ImApi;
import com.garlanix.tg.ent.api.leave.LeaveApi;
import com.garlanix.tg.ent.api.login.LoginApi;
import com.garlanix.tg.ent.api.mine.MyInfoApi;
import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.api.notice.NoticeApi;
import com.garlanix.tg.ent.api.notify.NotifyApi;
import com.garlanix.tg.ent.api.oauth.OauthApi;
import com.garlanix.tg.ent.api.push.PushApi;
import com.garlanix.tg.ent.api.question.QuestionApi;
import com.garlanix.tg.ent.api.resume.ResumeApi;
import com.garlanix.tg.ent.api.setting.SettingApi;
import com.garlanix.tg.ent.api.shop.ShopApi;
import com.garlanix.tg.ent.api.staff.StaffManageApi;
import com.garlanix.tg.ent.api.student.StudentApi;
import com.garlanix.tg.ent.api.surveillance.SurveillanceApi;
import com.garlanix.tg.ent.api.upload.UploadApi;
import com.garlanix.tg.ent.api.vip.VipApi;
import com.garlanix.tg.ent.api.work.WorkApi;
import com.garlanix.tg.ent.common.base.BaseApplication;

import app.core.mvp.net.ApiManager;

import g.h_2;
import g.j_2;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Every method here builds one service from the shared Retrofit. The factory classes call these
 * methods by name, so renaming or removing one must be matched in its factory.
 */
@h_2
public class ApiModule {
    @j_2
    ShopApi provideShopApi(Retrofit retrofit) {
        // retrofit.create throws IllegalArgumentException if the class is not a plain interface,
        // so such a failure shows up when the service is first requested, not at startup.
        return retrofit.create(ShopApi.class);
    }

    @j_2
    StaffManageApi provideStaffManageApi(Retrofit retrofit) {
        return retrofit.create(StaffManageApi.class);
    }

    @j_2
    StoreManagerApi provideStoreManagerApi(Retrofit retrofit) {
        return retrofit.create(StoreManagerApi.class);
    }

    @j_2
    StudentApi provideStudentApi(Retrofit retrofit) {
        return retrofit.create(StudentApi.class);
    }

    @j_2
    SurveillanceApi provideSurveillanceApi(Retrofit retrofit) {
        return retrofit.create(SurveillanceApi.class);
    }

    @j_2
    UploadApi provideUploadApi(Retrofit retrofit) {
        return retrofit.create(UploadApi.class);
    }

    @j_2
    VipApi provideVipApi(Retrofit retrofit) {
        return retrofit.create(VipApi.class);
    }

    @j_2
    WorkApi provideWorkApi(Retrofit retrofit) {
        return retrofit.create(WorkApi.class);
    }

    @Singleton
    @j_2
    Retrofit provideRetrofit(BaseApplication application) {
        // The base URL and client settings live inside ApiManager, so change them there. This
        // method only hands back that instance.
        return ApiManager.getInstance().getRetrofit();
    }

    @j_2
    AttendApi provideAttendApi(Retrofit retrofit) {
        return retrofit.create(AttendApi.class);
    }

    @j_2
    AttendRecordApi provideAttendRecordApi(Retrofit retrofit) {
        return retrofit.create(AttendRecordApi.class);
    }

    @j_2
    BusinessApi provideBusinessApi(Retrofit retrofit) {
        return retrofit.create(BusinessApi.class);
    }

    @j_2
    PriraVoApi providePriraVoApi(Retrofit retrofit) {
        return retrofit.create(PriraVoApi.class);
    }

    @j_2
    ChildrenApi provideChildrenApi(Retrofit retrofit) {
        return retrofit.create(ChildrenApi.class);
    }

    @j_2
    ClassesApi provideClassesApi(Retrofit retrofit) {
        return retrofit.create(ClassesApi.class);
    }

    @j_2
    CouponsApi provideCouponsApi(Retrofit retrofit) {
        return retrofit.create(CouponsApi.class);
    }

    @j_2
    CourseApi provideCourseApi(Retrofit retrofit) {
        return retrofit.create(CourseApi.class);
    }

    @j_2
    DynamicApi provideDynamicApi(Retrofit retrofit) {
        return retrofit.create(DynamicApi.class);
    }

    /**
     * FaceRecognizeApi sits in the attendrecord package beside AttendRecordApi but is bound on its
     * own, so each needs its own method and factory.
     */
    @j_2
    FaceRecognizeApi provideFaceRecognizeApi(Retrofit retrofit) {
        return retrofit.create(FaceRecognizeApi.class);
    }

    @j_2
    GroupBuyingApi provideGroupBuyingApi(Retrofit retrofit) {
        return retrofit.create(GroupBuyingApi.class);
    }

    @j_2
    HomeApi provideHomeApi(Retrofit retrofit) {
        return retrofit.create(HomeApi.class);
    }

    @j_2
    PotentialClientApi providePotentialClientApi(Retrofit retrofit) {
        return retrofit.create(PotentialClientApi.class);
    }

    @j_2
    ImApi provideImApi(Retrofit retrofit) {
        return retrofit.create(ImApi.class);
    }

    @j_2
    LeaveApi provideLeaveApi(Retrofit retrofit) {
        return retrofit.create(LeaveApi.class);
    }

    @j_2
    LoginApi provideLoginApi(Retrofit retrofit) {
        return retrofit.create(LoginApi.class);
    }

    @j_2
    MoocApi provideMoocApi(Retrofit retrofit) {
        return retrofit.create(MoocApi.class);
    }

    @j_2
    MyInfoApi provideMyInfoApi(Retrofit retrofit) {
        return retrofit.create(MyInfoApi.class);
    }

    @j_2
    NoticeApi provideNoticeApi(Retrofit retrofit) {
        return retrofit.create(NoticeApi.class);
    }

    @j_2
    NotifyApi provideNotifyApi(Retrofit retrofit) {
        return retrofit.create(NotifyApi.class);
    }

    @j_2
    OauthApi provideOauthApi(Retrofit retrofit) {
        return retrofit.create(OauthApi.class);
    }

    @j_2
    PushApi providePushApi(Retrofit retrofit) {
        return retrofit.create(PushApi.class);
    }

    @j_2
    QuestionApi provideQuestionApi(Retrofit retrofit) {
        return retrofit.create(QuestionApi.class);
    }

    @j_2
    ResumeApi provideResumeApi(Retrofit retrofit) {
        return retrofit.create(ResumeApi.class);
    }

    @j_2
    SettingApi provideSettingApi(Retrofit retrofit) {
        return retrofit.create(SettingApi.class);
    }

    @j_2
    AppVersionApi provideAppVersionApi(Retrofit retrofit) {
        // The order of methods in this module has no effect on the bindings.
        return retrofit.create(AppVersionApi.class);
    }
}
