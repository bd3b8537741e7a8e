/*
 * Application-wide Dagger component built from four modules. It provides the Retrofit instance,
 * the DaoSession and several DAOs, SessionManager, UserLoginInfo and many feature API interfaces.
 * Each getter serves code that reads the component directly, such as UploadPresenter through
 * BaseApplication.getAppComponent(). It also publishes the binding to ActivityComponent, which
 * depends on this component. Removing a getter hides that object from every activity injected
 * through ActivityComponent.
 */
package app.di.component;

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
import com.garlanix.tg.ent.api.login.UserLoginInfo;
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
import com.garlanix.tg.ent.model.db.AttendCaptureEntityDao;
import com.garlanix.tg.ent.model.db.DaoSession;
import com.garlanix.tg.ent.model.db.RegionEntityDao;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntityDao;

import app.di.ApiModule;
import app.di.AppModule;
import app.di.DatabaseModule;
import app.di.SessionModule;
import app.session.SessionManager;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {AppModule.class, ApiModule.class, SessionModule.class, DatabaseModule.class})
public interface AppComponent {
    // UploadPresenter calls create on this Retrofit itself instead of calling getUploadApi.
    // Retrofit.create builds a new proxy on each call, so its UploadApi is a separate object from
    // the one returned here.
    Retrofit getRetrofit();

    DaoSession getDatabase();

    PushApi getPushApi();

    // Fills BaseApplication's injected fields from this graph; it has to run before those fields
    // are read.
    void inject(BaseApplication application);

    StudentApi getStudentApi();

    NotifyApi getNotifyApi();

    SessionManager getSharedService();

    OauthApi getOauthApi();

    HomeApi getHomeApi();

    MyInfoApi getMyInfoApi();

    UploadApi getUploadApi();

    // Hands out the bound BaseApplication so that dependents such as ActivityComponent can receive
    // it by injection.
    BaseApplication getBaseApplication();

    StoreInfoEntityDao getStoreInfoEntityDao();

    PriraVoApi getPriraVoApi();

    ShopApi getShopApi();

    SettingApi getSettingApi();

    SurveillanceApi getSurveillanceApi();

    LoginApi getLoginApi();

    StaffManageApi getStaffManageApi();

    StoreManagerApi getStoreManagerApi();

    ImApi getImApi();

    MoocApi getMoocApi();

    CourseApi getCourseApi();

    DynamicApi getDynamicApi();

    RegionEntityDao getRegionEntityDao();

    AttendRecordApi getAttendRecordApi();

    FaceRecognizeApi getFaceRecognizeApi();

    StudentFaceInfoEntityDao getStudentFaceInfoEntityDao();

    WorkApi getWorkApi();

    CouponsApi getCouponsApi();

    VipApi getVipApi();

    ChildrenApi getChildrenApi();

    LeaveApi getLeaveApi();

    QuestionApi getQuestionApi();

    PotentialClientApi getPotentialClientApi();

    BusinessApi getBusinessApi();

    // Whether UserLoginInfo is shared or created per request depends on the scope its module gives
    // it, not on this getter.
    UserLoginInfo getUserLoginInfo();

    ClassesApi getClassesApi();

    AppVersionApi getAppVersionApi();

    ResumeApi getResumeApi();

    NoticeApi getNoticeApi();

    AttendApi getAttendApi();

    GroupBuyingApi getGroupBuyingApi();

    AttendCaptureEntityDao getAttendCaptureEntityDao();

}
