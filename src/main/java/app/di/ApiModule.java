/*
 * Supplies one Retrofit and, from it, a client for each of the app's HTTP service interfaces, so
 * injection sites ask for an interface type and receive a working Retrofit proxy. provideRetrofit
 * is the only scoped binding: under @Singleton the component keeps the Retrofit it first gets from
 * ApiManager.getInstance().getRetrofit(). Every other method receives that Retrofit as a parameter
 * and passes its interface class to retrofit.create, so all clients share its base URL, HTTP
 * client and converters. The service bindings are unscoped, so each injection runs retrofit.create
 * again.
 */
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

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Dagger resolves these bindings by return type, not by method order, so each interface may be
 * returned by only one method here or the graph fails to compile with a duplicate binding.
 */
@Module
public class ApiModule {
    /**
     * Same shape as every service method here: the interface class goes to retrofit.create, which
     * throws IllegalArgumentException for a non-interface type. ProvideShopApiFactory calls this
     * method by name.
     */
    @Provides
    ShopApi provideShopApi(Retrofit retrofit) {
        return retrofit.create(ShopApi.class);
    }

    /**
     * ProvideStaffManageApiFactory delegates here from both its static helper and get().
     */
    @Provides
    StaffManageApi provideStaffManageApi(Retrofit retrofit) {
        return retrofit.create(StaffManageApi.class);
    }

    @Provides
    StoreManagerApi provideStoreManagerApi(Retrofit retrofit) {
        return retrofit.create(StoreManagerApi.class);
    }

    /**
     * Unscoped, so two injections of StudentApi receive two separate proxies backed by one
     * Retrofit.
     */
    @Provides
    StudentApi provideStudentApi(Retrofit retrofit) {
        return retrofit.create(StudentApi.class);
    }

    @Provides
    SurveillanceApi provideSurveillanceApi(Retrofit retrofit) {
        return retrofit.create(SurveillanceApi.class);
    }

    /**
     * Backed by ProvideUploadApiFactory, which names this method directly.
     */
    @Provides
    UploadApi provideUploadApi(Retrofit retrofit) {
        return retrofit.create(UploadApi.class);
    }

    @Provides
    VipApi provideVipApi(Retrofit retrofit) {
        return retrofit.create(VipApi.class);
    }

    /**
     * ProvideWorkApiFactory calls this; keep its name and Retrofit parameter in step with that
     * class.
     */
    @Provides
    WorkApi provideWorkApi(Retrofit retrofit) {
        return retrofit.create(WorkApi.class);
    }

    /**
     * Scoped so the Retrofit is fetched once per component and every service method here receives
     * the same instance. The body takes its value from ApiManager's singleton rather than from the
     * application argument, but Dagger still needs a BaseApplication binding to satisfy the
     * parameter.
     */
    @Singleton
    @Provides
    Retrofit provideRetrofit(BaseApplication application) {
        // If ApiManager later hands out a different Retrofit, services built through this
        // component keep using the one cached on first use.
        return ApiManager.getInstance().getRetrofit();
    }

    @Provides
    AttendApi provideAttendApi(Retrofit retrofit) {
        return retrofit.create(AttendApi.class);
    }

    /**
     * ProvideAttendRecordApiFactory calls this by name.
     */
    @Provides
    AttendRecordApi provideAttendRecordApi(Retrofit retrofit) {
        return retrofit.create(AttendRecordApi.class);
    }

    @Provides
    BusinessApi provideBusinessApi(Retrofit retrofit) {
        return retrofit.create(BusinessApi.class);
    }

    /**
     * ProvidePriraVoApiFactory depends on this exact method name and signature.
     */
    @Provides
    PriraVoApi providePriraVoApi(Retrofit retrofit) {
        return retrofit.create(PriraVoApi.class);
    }

    @Provides
    ChildrenApi provideChildrenApi(Retrofit retrofit) {
        return retrofit.create(ChildrenApi.class);
    }

    @Provides
    ClassesApi provideClassesApi(Retrofit retrofit) {
        return retrofit.create(ClassesApi.class);
    }

    @Provides
    CouponsApi provideCouponsApi(Retrofit retrofit) {
        return retrofit.create(CouponsApi.class);
    }

    @Provides
    CourseApi provideCourseApi(Retrofit retrofit) {
        return retrofit.create(CourseApi.class);
    }

    /**
     * DynamicApi is imported from the children package; ProvideDynamicApiFactory calls this
     * method.
     */
    @Provides
    DynamicApi provideDynamicApi(Retrofit retrofit) {
        return retrofit.create(DynamicApi.class);
    }

    @Provides
    FaceRecognizeApi provideFaceRecognizeApi(Retrofit retrofit) {
        return retrofit.create(FaceRecognizeApi.class);
    }

    @Provides
    GroupBuyingApi provideGroupBuyingApi(Retrofit retrofit) {
        return retrofit.create(GroupBuyingApi.class);
    }

    @Provides
    HomeApi provideHomeApi(Retrofit retrofit) {
        return retrofit.create(HomeApi.class);
    }

    @Provides
    PotentialClientApi providePotentialClientApi(Retrofit retrofit) {
        return retrofit.create(PotentialClientApi.class);
    }

    @Provides
    ImApi provideImApi(Retrofit retrofit) {
        return retrofit.create(ImApi.class);
    }

    @Provides
    LeaveApi provideLeaveApi(Retrofit retrofit) {
        return retrofit.create(LeaveApi.class);
    }

    @Provides
    LoginApi provideLoginApi(Retrofit retrofit) {
        return retrofit.create(LoginApi.class);
    }

    @Provides
    MoocApi provideMoocApi(Retrofit retrofit) {
        return retrofit.create(MoocApi.class);
    }

    @Provides
    MyInfoApi provideMyInfoApi(Retrofit retrofit) {
        return retrofit.create(MyInfoApi.class);
    }

    @Provides
    NoticeApi provideNoticeApi(Retrofit retrofit) {
        return retrofit.create(NoticeApi.class);
    }

    @Provides
    NotifyApi provideNotifyApi(Retrofit retrofit) {
        return retrofit.create(NotifyApi.class);
    }

    @Provides
    OauthApi provideOauthApi(Retrofit retrofit) {
        return retrofit.create(OauthApi.class);
    }

    @Provides
    PushApi providePushApi(Retrofit retrofit) {
        return retrofit.create(PushApi.class);
    }

    @Provides
    QuestionApi provideQuestionApi(Retrofit retrofit) {
        return retrofit.create(QuestionApi.class);
    }

    @Provides
    ResumeApi provideResumeApi(Retrofit retrofit) {
        return retrofit.create(ResumeApi.class);
    }

    /**
     * ProvideSettingApiFactory calls this one by name.
     */
    @Provides
    SettingApi provideSettingApi(Retrofit retrofit) {
        return retrofit.create(SettingApi.class);
    }

    /**
     * Used by ProvideAppVersionApiFactory; a new service needs a method like this with a return
     * type not already bound here.
     */
    @Provides
    AppVersionApi provideAppVersionApi(Retrofit retrofit) {
        return retrofit.create(AppVersionApi.class);
    }
}
