/*
 * Assembles the app's dependency graph and hands out its objects through the AppComponent getters.
 * Builder collects four modules, the private constructor passes them to initialize, and initialize
 * turns each module binding into a Provider field that a getter later calls. The AppModule-backed
 * provider yields the BaseApplication, which feeds both the Retrofit provider and the DaoSession
 * provider. Every API provider is built on that Retrofit provider, and the four DAO providers are
 * built on that DaoSession provider. Four providers (application, Retrofit, SessionManager,
 * DaoSession) are wrapped in DoubleCheck and cache their first result per component. The rest call
 * their factory again on each get().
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
import com.garlanix.tg.ent.common.base.BaseApplicationInjector;
import com.garlanix.tg.ent.common.base.injection.AutoLoginFactory;
import com.garlanix.tg.ent.common.base.injection.AutoLoginFunc;
import com.garlanix.tg.ent.model.db.AttendCaptureEntityDao;
import com.garlanix.tg.ent.model.db.DaoSession;
import com.garlanix.tg.ent.model.db.RegionEntityDao;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;
import com.garlanix.tg.ent.model.db.StudentFaceInfoEntityDao;

import app.session.SessionManager;
import app.di.AppFactory;
import app.di.AppModule;
import app.di.AttendCaptureDaoFactory;
import app.di.DaoSessionFactory;
import app.di.DatabaseModule;
import app.di.ImApiFactory;
import app.di.LeaveApiFactory;
import app.di.LoginApiFactory;
import app.di.MoocApiFactory;
import app.di.MyInfoApiFactory;
import app.di.NoticeApiFactory;
import app.di.NotifyApiFactory;
import app.di.OauthApiFactory;
import app.di.RegionDaoFactory;
import app.di.PotentialClientApiFactory;
import app.di.StoreInfoDaoFactory;
import app.di.PushApiFactory;
import app.di.StudentFaceInfoDaoFactory;
import app.di.QuestionApiFactory;
import app.di.ResumeApiFactory;
import app.di.RetrofitFactory;
import app.di.ApiModule;
import app.di.ProvideAppVersionApiFactory;
import app.di.ProvideSettingApiFactory;
import app.di.ProvideAttendApiFactory;
import app.di.ProvideShopApiFactory;
import app.di.ProvideAttendRecordApiFactory;
import app.di.ProvideStaffManageApiFactory;
import app.di.ProvideBusinessApiFactory;
import app.di.ProvideStoreManagerApiFactory;
import app.di.ProvidePriraVoApiFactory;
import app.di.ProvideStudentApiFactory;
import app.di.ProvideChildrenApiFactory;
import app.di.ProvideSurveillanceApiFactory;
import app.di.ProvideClassesApiFactory;
import app.di.ProvideUploadApiFactory;
import app.di.ProvideCouponsApiFactory;
import app.di.ProvideVipApiFactory;
import app.di.ProvideCourseApiFactory;
import app.di.ProvideWorkApiFactory;
import app.di.ProvideDynamicApiFactory;
import app.di.FaceRecognizeApiFactory;
import app.di.SessionModule;
import app.di.GroupBuyingApiFactory;
import app.di.SessionManagerFactory;
import app.di.HomeApiFactory;
import app.di.UserLoginInfoFactory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached per component and the root of both the Retrofit chain and the DaoSession chain, so it
   * must be assigned before either of them.
   */
  private Provider<BaseApplication> applicationProvider;

  /**
   * One Retrofit per component, shared by every API provider below; each API provider reads it
   * through this field when asked for its API.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Unscoped, and also the only input of commonModuleProvider, so AutoLoginFunc and getLoginApi
   * draw from the same factory.
   */
  private Provider<LoginApi> loginApiProvider;

  /**
   * Holds the AutoLoginFunc provider despite its name; it is consumed by baseApplicationInjector,
   * not by any getter.
   */
  private Provider<AutoLoginFunc> commonModuleProvider;

  /**
   * Applied only by inject(BaseApplication); it carries the AutoLoginFunc provider into the
   * instance it fills.
   */
  private MembersInjector<BaseApplication> baseApplicationInjector;

  private Provider<SessionManager> netModuleProvider;

  private Provider<UserLoginInfo> userLoginInfoProvider;

  /**
   * Cached like Retrofit, so the four DAO providers all draw from one DaoSession per component.
   */
  private Provider<DaoSession> databaseProvider;

  private Provider<RegionEntityDao> regionEntityDaoProvider;

  private Provider<StoreInfoEntityDao> storeInfoEntityDaoProvider;

  /**
   * This and the remaining API fields follow one pattern: an unscoped factory over networkModule
   * and retrofitProvider, filled in by initialize and read by the matching getter.
   */
  private Provider<MyInfoApi> myInfoApiProvider;

  private Provider<AttendApi> attendApiProvider;

  private Provider<UploadApi> uploadApiProvider;

  private Provider<ChildrenApi> childrenApiProvider;

  private Provider<HomeApi> homeApiProvider;

  private Provider<AppVersionApi> appVersionApiProvider;

  private Provider<QuestionApi> questionApiProvider;

  private Provider<SettingApi> settingApiProvider;

  private Provider<StoreManagerApi> storeManagerApiProvider;

  private Provider<SurveillanceApi> surveillanceApiProvider;

  private Provider<ImApi> imApiProvider;

  private Provider<StaffManageApi> staffManageApiProvider;

  private Provider<BusinessApi> businessApiProvider;

  private Provider<NotifyApi> notifyApiProvider;

  private Provider<PushApi> pushApiProvider;

  private Provider<DynamicApi> dynamicApiProvider;

  private Provider<CouponsApi> couponsApiProvider;

  private Provider<NoticeApi> noticeApiProvider;

  private Provider<GroupBuyingApi> groupBuyingApiProvider;

  private Provider<CourseApi> courseApiProvider;

  private Provider<StudentApi> studentApiProvider;

  private Provider<ClassesApi> classesApiProvider;

  private Provider<PriraVoApi> priraVoApiProvider;

  private Provider<VipApi> vipApiProvider;

  private Provider<ResumeApi> resumeApiProvider;

  private Provider<AttendRecordApi> attendRecordApiProvider;

  private Provider<AttendCaptureEntityDao> attendCaptureEntityDaoProvider;

  private Provider<StudentFaceInfoEntityDao> studentFaceInfoEntityDaoProvider;

  private Provider<LeaveApi> leaveApiProvider;

  private Provider<ShopApi> shopApiProvider;

  private Provider<FaceRecognizeApi> faceRecognizeApiProvider;

  private Provider<PotentialClientApi> potentialClientApiProvider;

  private Provider<MoocApi> moocApiProvider;

  private Provider<OauthApi> oauthApiProvider;

  private Provider<WorkApi> workApiProvider;

  /**
   * Only reached from Builder.build, which has already rejected a missing AppModule and supplied
   * defaults for the other three modules, so initialize sees four non-null modules.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call gives a fresh Builder; components built from separate builders keep separate cached
   * singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory receives the provider fields as they stand at
   * that moment: a provider read here before it is assigned would be passed as null. The chains
   * are application, then Retrofit, then the APIs; LoginApi, then AutoLoginFunc, then the
   * injector; SessionManager, then UserLoginInfo; and application, then DaoSession, then the DAOs.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider makes the first get() call AppFactory and keep the result, and later
    // calls return that same object, guarded by double-checked locking for concurrent callers.
    this.applicationProvider = dagger.internal.DoubleCheck.provider(AppFactory.create(builder.daggerAppModule));

    // Created lazily on the first get(), which in turn triggers applicationProvider's first get()
    // if it has not yet run.
    this.retrofitProvider =
        dagger.internal.DoubleCheck.provider(
            RetrofitFactory.create(builder.networkModule, applicationProvider));

    // Not wrapped in DoubleCheck, so every get() goes back to LoginApiFactory; whether that yields
    // a new object depends on the factory and the module it calls.
    this.loginApiProvider = LoginApiFactory.create(builder.networkModule, retrofitProvider);

    // Depends on loginApiProvider, which is why it comes after the line above.
    this.commonModuleProvider = AutoLoginFactory.create(loginApiProvider);

    // Built from the AutoLoginFunc provider rather than an instance, so nothing is resolved until
    // inject is called.
    this.baseApplicationInjector =
        BaseApplicationInjector.create(commonModuleProvider);

    // One SessionManager per component. Callers of getSharedService() all see the same object.
    this.netModuleProvider =
        dagger.internal.DoubleCheck.provider(SessionManagerFactory.create(builder.storeModule));

    // Unscoped: each get() asks the factory again, passing the shared SessionManager provider.
    this.userLoginInfoProvider =
        UserLoginInfoFactory.create(builder.storeModule, netModuleProvider);

    // Wraps the DaoSession factory the same way as Retrofit, and must precede every DAO provider
    // that takes databaseProvider.
    this.databaseProvider =
        dagger.internal.DoubleCheck.provider(DaoSessionFactory.create(builder.databaseModule, applicationProvider));

    // DAO providers are unscoped but all read through the cached DaoSession, so repeated gets
    // still use one session per component.
    this.regionEntityDaoProvider = RegionDaoFactory.create(builder.databaseModule, databaseProvider);

    this.storeInfoEntityDaoProvider = StoreInfoDaoFactory.create(builder.databaseModule, databaseProvider);

    // From here the API providers all take networkModule plus the shared Retrofit provider; adding
    // one means assigning it anywhere after the Retrofit provider is set.
    this.myInfoApiProvider = MyInfoApiFactory.create(builder.networkModule, retrofitProvider);

    this.attendApiProvider = ProvideAttendApiFactory.create(builder.networkModule, retrofitProvider);

    this.uploadApiProvider = ProvideUploadApiFactory.create(builder.networkModule, retrofitProvider);

    this.childrenApiProvider = ProvideChildrenApiFactory.create(builder.networkModule, retrofitProvider);

    this.homeApiProvider = HomeApiFactory.create(builder.networkModule, retrofitProvider);

    this.appVersionApiProvider = ProvideAppVersionApiFactory.create(builder.networkModule, retrofitProvider);

    this.questionApiProvider = QuestionApiFactory.create(builder.networkModule, retrofitProvider);

    this.settingApiProvider = ProvideSettingApiFactory.create(builder.networkModule, retrofitProvider);

    this.storeManagerApiProvider = ProvideStoreManagerApiFactory.create(builder.networkModule, retrofitProvider);

    this.surveillanceApiProvider = ProvideSurveillanceApiFactory.create(builder.networkModule, retrofitProvider);

    this.imApiProvider = ImApiFactory.create(builder.networkModule, retrofitProvider);

    this.staffManageApiProvider = ProvideStaffManageApiFactory.create(builder.networkModule, retrofitProvider);

    this.businessApiProvider = ProvideBusinessApiFactory.create(builder.networkModule, retrofitProvider);

    this.notifyApiProvider = NotifyApiFactory.create(builder.networkModule, retrofitProvider);

    this.pushApiProvider = PushApiFactory.create(builder.networkModule, retrofitProvider);

    this.dynamicApiProvider = ProvideDynamicApiFactory.create(builder.networkModule, retrofitProvider);

    this.couponsApiProvider = ProvideCouponsApiFactory.create(builder.networkModule, retrofitProvider);

    this.noticeApiProvider = NoticeApiFactory.create(builder.networkModule, retrofitProvider);

    this.groupBuyingApiProvider = GroupBuyingApiFactory.create(builder.networkModule, retrofitProvider);

    this.courseApiProvider = ProvideCourseApiFactory.create(builder.networkModule, retrofitProvider);

    this.studentApiProvider = ProvideStudentApiFactory.create(builder.networkModule, retrofitProvider);

    this.classesApiProvider = ProvideClassesApiFactory.create(builder.networkModule, retrofitProvider);

    this.priraVoApiProvider = ProvidePriraVoApiFactory.create(builder.networkModule, retrofitProvider);

    this.vipApiProvider = ProvideVipApiFactory.create(builder.networkModule, retrofitProvider);

    this.resumeApiProvider = ResumeApiFactory.create(builder.networkModule, retrofitProvider);

    this.attendRecordApiProvider = ProvideAttendRecordApiFactory.create(builder.networkModule, retrofitProvider);

    // Placed among the API providers, yet valid because databaseProvider was already assigned
    // above.
    this.attendCaptureEntityDaoProvider = AttendCaptureDaoFactory.create(builder.databaseModule, databaseProvider);

    this.studentFaceInfoEntityDaoProvider = StudentFaceInfoDaoFactory.create(builder.databaseModule, databaseProvider);

    this.leaveApiProvider = LeaveApiFactory.create(builder.networkModule, retrofitProvider);

    this.shopApiProvider = ProvideShopApiFactory.create(builder.networkModule, retrofitProvider);

    this.faceRecognizeApiProvider = FaceRecognizeApiFactory.create(builder.networkModule, retrofitProvider);

    this.potentialClientApiProvider = PotentialClientApiFactory.create(builder.networkModule, retrofitProvider);

    this.moocApiProvider = MoocApiFactory.create(builder.networkModule, retrofitProvider);

    this.oauthApiProvider = OauthApiFactory.create(builder.networkModule, retrofitProvider);

    this.workApiProvider = ProvideWorkApiFactory.create(builder.networkModule, retrofitProvider);
  }

  /**
   * Returns the same application object on every call for a given component, since
   * applicationProvider is cached.
   */
  @Override
  public BaseApplication getBaseApplication() {
    return applicationProvider.get();
  }

  /**
   * Same Retrofit instance on each call; the API getters use this instance indirectly through
   * their factories.
   */
  @Override
  public Retrofit getRetrofit() {
    return retrofitProvider.get();
  }

  /**
   * Fills whichever application instance is passed in; it does not consult applicationProvider, so
   * the caller decides which object receives the AutoLoginFunc members.
   */
  @Override
  public void inject(BaseApplication application) {
    baseApplicationInjector.injectMembers(application);
  }

  @Override
  public SessionManager getSharedService() {
    // Always the same SessionManager, because netModuleProvider is wrapped in DoubleCheck.
    return netModuleProvider.get();
  }

  /**
   * Goes to UserLoginInfoFactory on each call, unlike getSharedService, though each call hands it
   * the same cached SessionManager provider.
   */
  @Override
  public UserLoginInfo getUserLoginInfo() {
    return userLoginInfoProvider.get();
  }

  /**
   * One DaoSession per component, created on the first call to this getter, to any DAO getter, or
   * to whatever first reaches databaseProvider.
   */
  @Override
  public DaoSession getDatabase() {
    return databaseProvider.get();
  }

  @Override
  public RegionEntityDao getRegionEntityDao() {
    return regionEntityDaoProvider.get();
  }

  @Override
  public StoreInfoEntityDao getStoreInfoEntityDao() {
    return storeInfoEntityDaoProvider.get();
  }

  /**
   * Draws from the same provider that AutoLoginFunc was built on, but being unscoped, repeated
   * calls are not guaranteed to return one object.
   */
  @Override
  public LoginApi getLoginApi() {
    return loginApiProvider.get();
  }

  /**
   * This and the API getters below are one-line delegations; their sharing behaviour comes
   * entirely from how the matching field was built in initialize.
   */
  @Override
  public MyInfoApi getMyInfoApi() {
    return myInfoApiProvider.get();
  }

  @Override
  public AttendApi getAttendApi() {
    return attendApiProvider.get();
  }

  @Override
  public UploadApi getUploadApi() {
    return uploadApiProvider.get();
  }

  @Override
  public ChildrenApi getChildrenApi() {
    return childrenApiProvider.get();
  }

  @Override
  public HomeApi getHomeApi() {
    return homeApiProvider.get();
  }

  @Override
  public AppVersionApi getAppVersionApi() {
    return appVersionApiProvider.get();
  }

  @Override
  public QuestionApi getQuestionApi() {
    return questionApiProvider.get();
  }

  @Override
  public SettingApi getSettingApi() {
    return settingApiProvider.get();
  }

  @Override
  public StoreManagerApi getStoreManagerApi() {
    return storeManagerApiProvider.get();
  }

  @Override
  public SurveillanceApi getSurveillanceApi() {
    return surveillanceApiProvider.get();
  }

  @Override
  public ImApi getImApi() {
    return imApiProvider.get();
  }

  @Override
  public StaffManageApi getStaffManageApi() {
    return staffManageApiProvider.get();
  }

  @Override
  public BusinessApi getBusinessApi() {
    return businessApiProvider.get();
  }

  @Override
  public NotifyApi getNotifyApi() {
    return notifyApiProvider.get();
  }

  @Override
  public PushApi getPushApi() {
    return pushApiProvider.get();
  }

  @Override
  public DynamicApi getDynamicApi() {
    return dynamicApiProvider.get();
  }

  @Override
  public CouponsApi getCouponsApi() {
    return couponsApiProvider.get();
  }

  @Override
  public NoticeApi getNoticeApi() {
    return noticeApiProvider.get();
  }

  @Override
  public GroupBuyingApi getGroupBuyingApi() {
    return groupBuyingApiProvider.get();
  }

  @Override
  public CourseApi getCourseApi() {
    return courseApiProvider.get();
  }

  @Override
  public StudentApi getStudentApi() {
    return studentApiProvider.get();
  }

  @Override
  public ClassesApi getClassesApi() {
    return classesApiProvider.get();
  }

  @Override
  public PriraVoApi getPriraVoApi() {
    return priraVoApiProvider.get();
  }

  @Override
  public VipApi getVipApi() {
    return vipApiProvider.get();
  }

  @Override
  public ResumeApi getResumeApi() {
    return resumeApiProvider.get();
  }

  @Override
  public AttendRecordApi getAttendRecordApi() {
    return attendRecordApiProvider.get();
  }

  /**
   * DAO getters go through unscoped providers, so any sharing comes from the cached DaoSession
   * behind them.
   */
  @Override
  public AttendCaptureEntityDao getAttendCaptureEntityDao() {
    return attendCaptureEntityDaoProvider.get();
  }

  @Override
  public StudentFaceInfoEntityDao getStudentFaceInfoEntityDao() {
    return studentFaceInfoEntityDaoProvider.get();
  }

  @Override
  public LeaveApi getLeaveApi() {
    return leaveApiProvider.get();
  }

  @Override
  public ShopApi getShopApi() {
    return shopApiProvider.get();
  }

  @Override
  public FaceRecognizeApi getFaceRecognizeApi() {
    return faceRecognizeApiProvider.get();
  }

  @Override
  public PotentialClientApi getPotentialClientApi() {
    return potentialClientApiProvider.get();
  }

  @Override
  public MoocApi getMoocApi() {
    return moocApiProvider.get();
  }

  @Override
  public OauthApi getOauthApi() {
    return oauthApiProvider.get();
  }

  @Override
  public WorkApi getWorkApi() {
    return workApiProvider.get();
  }

  /**
   * Holds the four modules until build; calling build twice yields two components that share the
   * module objects but keep separate DoubleCheck caches.
   */
  public static final class Builder {
    private AppModule daggerAppModule;

    private ApiModule networkModule;

    private SessionModule storeModule;

    private DatabaseModule databaseModule;

    private Builder() {}

    /**
     * For example, setting only daggerAppModule and calling build fills networkModule, storeModule
     * and databaseModule with new default instances, then constructs the component. Leaving
     * daggerAppModule unset throws before anything is created.
     */
    public AppComponent build() {
      // AppModule is the one module with no default, because no no-argument construction is
      // attempted for it here.
      if (daggerAppModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The defaults are applied only when no module was set, so a module passed through a setter
      // is never replaced.
      if (networkModule == null) {
        this.networkModule = new ApiModule();
      }
      if (storeModule == null) {
        this.storeModule = new SessionModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null here, at the setter, with a NullPointerException,
     * rather than letting build supply a default or report it later.
     */
    public Builder daggerAppModule(AppModule daggerAppModule) {
      this.daggerAppModule = Preconditions.checkNotNull(daggerAppModule);
      return this;
    }

    /**
     * A caller-supplied ApiModule replaces the default and is shared by the Retrofit provider and
     * every API factory.
     */
    public Builder networkModule(ApiModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * The SessionModule given here backs both the cached SessionManager and the unscoped
     * UserLoginInfo factory.
     */
    public Builder storeModule(SessionModule storeModule) {
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }

    /**
     * The DatabaseModule set here is passed to the DaoSession factory and to all four DAO
     * factories.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }
}
