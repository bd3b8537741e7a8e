/*
 * Builds the object graph for one activity scope and fills in the activities that ask for
 * injection. A caller sets an ActivityModule and an AppComponent on the Builder. build() checks
 * both, and the private constructor runs initialize() once to store every provider and injector in
 * fields. API objects and the store DAO are pulled from the AppComponent through small adapter
 * providers, which feed presenter factories, and each presenter provider feeds the members
 * injector of one activity type. The inject overloads hand an activity to its prepared injector,
 * and getActivity returns the module's Activity, cached for the component's life.
 */
package app.di.component;

import android.app.Activity;

import app.di.ActivityFactory;
import app.di.ActivityModule;
import app.course.presenter.ExperienceCoursePresenter;
import app.course.presenter.ExperienceCoursePresenterFactory;
import app.course.presenter.ProductTemplateQueryPresenter;
import app.course.presenter.ProductTemplateQueryPresenterFactory;
import app.course.presenter.VerifyCoursePresenter;
import app.course.presenter.VerifyCoursePresenterFactory;
import app.account.presenter.StorePresenter;
import app.account.presenter.StorePresenter_Factory;
import app.chat.presenter.ChatRecordPresenterFactory;
import app.chat.presenter.ChatRecordPresenterImpl;
import app.homework.HomeworkPresenter;
import app.homework.HomeworkPresenterFactory;
import app.mooc.presenter.LiveUrlPresenter;
import app.mooc.presenter.LiveUrlPresenterFactory;
import app.store.presenter.StoreAuditPresenterImpl;
import app.store.presenter.StoreAuditPresenterImpl_Factory;
import app.surveillance.presenter.CameraControlPresenterImpl;
import app.surveillance.presenter.CameraControlPresenterImpl_Factory;
import app.surveillance.presenter.SwitchPresenterImpl;
import app.surveillance.presenter.SwitchPresenterImpl_Factory;
import course.coupon.presenter.CouponPresenter_Factory;
import course.coupon.presenter.CouponPresenterImpl;
import f.f.a.c.k.leave.presenter.LeaveQrPresenter;
import f.f.a.c.k.leave.presenter.LeaveQrPresenterFactory;
import f.f.a.c.k.s.presenter.ContractPresenter;
import f.f.a.c.k.s.presenter.ContractPresenter_Factory;
import f.f.a.c.k.s.presenter.SharePresenter;
import f.f.a.c.k.s.presenter.SharePresenterFactory;
import f.f.a.c.k.update.presenter.UpdatePresenter;
import f.f.a.c.k.update.presenter.UpdatePresenterFactory;
import shop.presenter.MicroShopPresenterFactory;
import shop.presenter.MicroShopPresenterImpl;
import shop.presenter.ReceivingInfoPresenterFactory;
import shop.presenter.ReceivingInfoPresenterImpl;
import user.presenter.SettingPresenter;
import user.presenter.SettingPresenterFactory;

import com.garlanix.tg.ent.api.app.AppVersionApi;
import com.garlanix.tg.ent.api.course.CourseApi;
import com.garlanix.tg.ent.api.home.HomeApi;
import com.garlanix.tg.ent.api.im.ImApi;
import com.garlanix.tg.ent.api.leave.LeaveApi;
import com.garlanix.tg.ent.api.mine.MyInfoApi;
import com.garlanix.tg.ent.api.mine.store.StoreManagerApi;
import com.garlanix.tg.ent.api.mooc.MoocApi;
import com.garlanix.tg.ent.api.setting.SettingApi;
import com.garlanix.tg.ent.api.shop.ShopApi;
import com.garlanix.tg.ent.api.surveillance.SurveillanceApi;
import com.garlanix.tg.ent.api.work.WorkApi;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;
import com.garlanix.tg.ent.ui.course.activity.AddOrEditCourseProductActivity;
import com.garlanix.tg.ent.ui.course.activity.AddOrEditCourseProductActivity_MembersInjector;
import com.garlanix.tg.ent.ui.course.activity.CourseVerificationActivity;
import com.garlanix.tg.ent.ui.course.activity.CourseVerificationActivity_MembersInjector;
import com.garlanix.tg.ent.ui.course.activity.CourseVerificationRecognizeActivity;
import com.garlanix.tg.ent.ui.course.activity.CourseVerificationRecognizeActivity_MembersInjector;
import com.garlanix.tg.ent.ui.im.activity.ForceOfflineActivity;
import com.garlanix.tg.ent.ui.im.activity.UserChatRecordActivity;
import com.garlanix.tg.ent.ui.im.activity.UserChatRecordActivity_MembersInjector;
import com.garlanix.tg.ent.ui.leave.activity.LeaveScanActivity;
import com.garlanix.tg.ent.ui.leave.activity.LeaveScanActivity_MembersInjector;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.main.activity.MainActivityInjectors;
import com.garlanix.tg.ent.ui.mine.activity.ContractH5Activity;
import com.garlanix.tg.ent.ui.mine.activity.ContractH5Activity_MembersInjector;
import com.garlanix.tg.ent.ui.mine.activity.ShopPreviewActivity;
import com.garlanix.tg.ent.ui.mine.activity.ShopPreviewActivity_MembersInjector;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseLiveActivity;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseLiveActivityMembersInjector;
import com.garlanix.tg.ent.ui.newsqr.activity.NewsWriteOffMemberActivity;
import com.garlanix.tg.ent.ui.newsqr.activity.NewsWriteOffMemberActivity_MembersInjector;
import com.garlanix.tg.ent.ui.register.activity.RegisterGuideActivity;
import com.garlanix.tg.ent.ui.register.activity.RegisterGuideActivityInjector;
import com.garlanix.tg.ent.ui.setting.activity.ChangePassWordActivity;
import com.garlanix.tg.ent.ui.setting.activity.SettingActivity;
import com.garlanix.tg.ent.ui.setting.activity.SettingActivity_MembersInjector;
import com.garlanix.tg.ent.ui.shop.activity.MicroShopActivity;
import com.garlanix.tg.ent.ui.shop.activity.MicroShopActivity_MembersInjector;
import com.garlanix.tg.ent.ui.shop.activity.ShopApplyActivity;
import com.garlanix.tg.ent.ui.shop.activity.ShopApplyActivity_MembersInjector;
import com.garlanix.tg.ent.ui.splash.SplashActivity;
import com.garlanix.tg.ent.ui.store.activity.StoreWaitAuditActivity;
import com.garlanix.tg.ent.ui.store.activity.StoreWaitAuditActivity_MembersInjector;
import com.garlanix.tg.ent.ui.surveillance.activity.PlaySurveillanceActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.PlaySurveillanceActivity_MembersInjector;
import com.garlanix.tg.ent.ui.surveillance.activity.SurveillanceSettingActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.SurveillanceSettingActivity_MembersInjector;
import com.garlanix.tg.ent.ui.work.activity.WorkManagerActivity;
import com.garlanix.tg.ent.ui.work.activity.WorkManagerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Wrapped in DoubleCheck in initialize, so the first get() asks the module's factory and every
     * later get() returns that same Activity for this component.
     */
    private Provider<Activity> activityProvider;

    /**
     * Shared by two presenters: the UpdatePresenter behind MainActivity and the SettingPresenter
     * behind SettingActivity.
     */
    private Provider<AppVersionApi> appVersionApiProvider;

    /**
     * Only the UpdatePresenter factory receives this DAO provider.
     */
    private Provider<StoreInfoEntityDao> storeInfoEntityDaoProvider;

    /**
     * Provides the UpdatePresenter that MainActivity's injector receives.
     */
    private Provider<UpdatePresenter> mainPresenterProvider;

    private MembersInjector<MainActivity> mainActivityInjector;

    /**
     * Used by both the SettingPresenter and the StorePresenter behind RegisterGuideActivity, so it
     * must be assigned before either factory is created.
     */
    private Provider<SettingApi> settingApiProvider;

    private Provider<SettingPresenter> settingPresenterProvider;

    private MembersInjector<SettingActivity> settingActivityInjector;

    /**
     * Feeds two presenter factories: CameraControlPresenterImpl for PlaySurveillanceActivity and
     * SwitchPresenterImpl for SurveillanceSettingActivity.
     */
    private Provider<SurveillanceApi> surveillanceApiProvider;

    private Provider<CameraControlPresenterImpl> playSurveillancePresenterProvider;

    private MembersInjector<PlaySurveillanceActivity> playSurveillanceActivityInjector;

    private Provider<SwitchPresenterImpl> surveillanceSettingPresenterProvider;

    private MembersInjector<SurveillanceSettingActivity> surveillanceSettingActivityInjector;

    private Provider<HomeApi> homeApiProvider;

    private Provider<SharePresenter> shopPreviewPresenterProvider;

    private MembersInjector<ShopPreviewActivity> shopPreviewActivityInjector;

    /**
     * The most shared API provider. The ProductTemplateQueryPresenter, ExperienceCoursePresenter,
     * VerifyCoursePresenter and CouponPresenterImpl factories all receive this same provider
     * instance.
     */
    private Provider<CourseApi> courseApiProvider;

    private Provider<ProductTemplateQueryPresenter> addOrEditCourseProductPresenterProvider;

    private MembersInjector<AddOrEditCourseProductActivity> addOrEditCourseProductActivityInjector;

    private Provider<LeaveApi> leaveApiProvider;

    private Provider<LeaveQrPresenter> leavePresenterProvider;

    private MembersInjector<LeaveScanActivity> leaveScanActivityInjector;

    private Provider<ImApi> imApiProvider;

    private Provider<ChatRecordPresenterImpl> imPresenterProvider;

    private MembersInjector<UserChatRecordActivity> userChatRecordActivityInjector;

    /**
     * Shared by the presenter factories for MicroShopActivity and ShopApplyActivity.
     */
    private Provider<ShopApi> shopApiProvider;

    private Provider<MicroShopPresenterImpl> microShopPresenterProvider;

    private MembersInjector<MicroShopActivity> microShopActivityInjector;

    private Provider<ReceivingInfoPresenterImpl> shopApplyPresenterProvider;

    private MembersInjector<ShopApplyActivity> shopApplyActivityInjector;

    /**
     * Shared by StoreAuditPresenterImpl for StoreWaitAuditActivity and StorePresenter for
     * RegisterGuideActivity.
     */
    private Provider<StoreManagerApi> storeManagerApiProvider;

    private Provider<StoreAuditPresenterImpl> storeWaitAuditPresenterProvider;

    private MembersInjector<StoreWaitAuditActivity> storeWaitAuditActivityInjector;

    private Provider<ExperienceCoursePresenter> courseVerificationRecognizePresenterProvider;

    private MembersInjector<CourseVerificationRecognizeActivity> courseVerificationRecognizeActivityInjector;

    private Provider<VerifyCoursePresenter> courseVerificationPresenterProvider;

    private MembersInjector<CourseVerificationActivity> courseVerificationActivityInjector;

    private Provider<MoocApi> moocApiProvider;

    private Provider<LiveUrlPresenter> onlineCourseLivePresenterProvider;

    private MembersInjector<OnlineCourseLiveActivity> onlineCourseLiveActivityInjector;

    private Provider<StorePresenter> registerGuidePresenterProvider;

    private MembersInjector<RegisterGuideActivity> registerGuideActivityInjector;

    private Provider<WorkApi> workApiProvider;

    private Provider<HomeworkPresenter> homeworkPresenterProvider;

    private MembersInjector<WorkManagerActivity> workManagerActivityInjector;

    /**
     * Supplies CouponPresenterImpl, which is built from the course API provider, not from a
     * separate coupon API.
     */
    private Provider<CouponPresenterImpl> newsWriteOffMemberPresenterProvider;

    private MembersInjector<NewsWriteOffMemberActivity> newsWriteOffMemberActivityInjector;

    private Provider<MyInfoApi> myInfoApiProvider;

    private Provider<ContractPresenter> contractH5PresenterProvider;

    private MembersInjector<ContractH5Activity> contractH5ActivityInjector;

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * inputs are set. initialize reads them from the builder, and no field keeps the builder
     * afterwards.
     */
    private ActivityComponentImpl(Builder builder) {

      initialize(builder);
    }

    /**
     * Entry point: callers chain setActivityModule and setAppComponent, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Activity getActivity() {
        // Repeated calls return the same Activity object because of the DoubleCheck wrapper set in
        // initialize.
        return this.activityProvider.get();
    }

    /**
     * Runs once from the constructor and assigns every field. Order matters because each factory
     * and injector receives a provider reference when it is created. An API provider assigned
     * after the presenter factory that uses it would hand that factory null instead of a provider.
     * This method itself calls no get().
     */
    private void initialize(final Builder builder) {

        // DoubleCheck memoizes the module's Activity factory, giving one Activity per component.
        // The other providers here are not wrapped, so this class caches nothing else.
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));

        // Adapters like this one keep only the AppComponent and call its getter on every get().
        // The API object is therefore not looked up while the component is being built.
        this.appVersionApiProvider =
                new AppVersionApiProvider(builder.appComponent);

        this.storeInfoEntityDaoProvider =
                new StoreInfoEntityDaoProvider(builder.appComponent);

        // The first argument, a no-op MembersInjector, supplies no member injection for the
        // presenter. Its only inputs are the app version API provider and the store DAO provider.
        this.mainPresenterProvider =
                UpdatePresenterFactory.create(
                        MembersInjectors.noOp(),
                        appVersionApiProvider,
                        storeInfoEntityDaoProvider);


        // Built from the UpdatePresenter provider assigned just above, so that assignment must
        // come first.
        this.mainActivityInjector = MainActivityInjectors.create(mainPresenterProvider);

        this.settingApiProvider =
                new SettingApiProvider(builder.appComponent);

        // Reuses appVersionApiProvider instead of creating a second adapter, so the MainActivity
        // and SettingActivity presenters draw on the same provider object.
        this.settingPresenterProvider =
                SettingPresenterFactory.create(
                        MembersInjectors.noOp(),
                        settingApiProvider,
                        appVersionApiProvider);


        this.settingActivityInjector =
                SettingActivity_MembersInjector.create(settingPresenterProvider);

        // One adapter serves both surveillance presenters that follow.
        this.surveillanceApiProvider =
                new SurveillanceApiProvider(builder.appComponent);

        // This presenter and the SwitchPresenterImpl below take the same surveillanceApiProvider;
        // only the presenter types differ.
        this.playSurveillancePresenterProvider =
                CameraControlPresenterImpl_Factory.create(
                        MembersInjectors.noOp(),
                        surveillanceApiProvider);


        this.playSurveillanceActivityInjector =
                PlaySurveillanceActivity_MembersInjector.create(playSurveillancePresenterProvider);

        // Relies on surveillanceApiProvider already being set by the CameraControlPresenterImpl
        // wiring above.
        this.surveillanceSettingPresenterProvider =
                SwitchPresenterImpl_Factory.create(
                        MembersInjectors.noOp(),
                        surveillanceApiProvider);


        this.surveillanceSettingActivityInjector =
                SurveillanceSettingActivity_MembersInjector.create(
                        surveillanceSettingPresenterProvider);

        this.homeApiProvider =
                new HomeApiProvider(builder.appComponent);

        // The SharePresenter for ShopPreviewActivity depends only on the home API.
        this.shopPreviewPresenterProvider =
                SharePresenterFactory.create(
                        MembersInjectors.noOp(),
                        homeApiProvider);


        this.shopPreviewActivityInjector =
                ShopPreviewActivity_MembersInjector.create(shopPreviewPresenterProvider);

        // Assigned here, before its first consumer, and then reused by three more presenter
        // factories further down.
        this.courseApiProvider =
                new CourseApiProvider(builder.appComponent);

        // First consumer of courseApiProvider. The recognize, verification and coupon presenters
        // later receive the same provider.
        this.addOrEditCourseProductPresenterProvider =
                ProductTemplateQueryPresenterFactory.create(
                        MembersInjectors.noOp(),
                        courseApiProvider);


        this.addOrEditCourseProductActivityInjector =
                AddOrEditCourseProductActivity_MembersInjector.create(
                        addOrEditCourseProductPresenterProvider);

        this.leaveApiProvider =
                new LeaveApiProvider(builder.appComponent);

        // The leave QR presenter takes only the leave API provider, created just above.
        this.leavePresenterProvider =
                LeaveQrPresenterFactory.create(
                        MembersInjectors.noOp(),
                        leaveApiProvider);


        this.leaveScanActivityInjector =
                LeaveScanActivity_MembersInjector.create(leavePresenterProvider);

        this.imApiProvider =
                new ImApiProvider(builder.appComponent);

        // ChatRecordPresenterImpl is produced by ChatRecordPresenterFactory from the IM API
        // provider.
        this.imPresenterProvider =
                ChatRecordPresenterFactory.create(
                        MembersInjectors.noOp(),
                        imApiProvider);


        this.userChatRecordActivityInjector =
                UserChatRecordActivity_MembersInjector.create(imPresenterProvider);

        this.shopApiProvider =
                new ShopApiProvider(builder.appComponent);

        // This presenter and ReceivingInfoPresenterImpl below share shopApiProvider.
        this.microShopPresenterProvider =
                MicroShopPresenterFactory.create(
                        MembersInjectors.noOp(),
                        shopApiProvider);


        this.microShopActivityInjector =
                MicroShopActivity_MembersInjector.create(microShopPresenterProvider);

        // Reuses shopApiProvider from the micro-shop wiring. Moving this assignment above the
        // shopApiProvider assignment would pass null.
        this.shopApplyPresenterProvider =
                ReceivingInfoPresenterFactory.create(
                        MembersInjectors.noOp(),
                        shopApiProvider);


        this.shopApplyActivityInjector =
                ShopApplyActivity_MembersInjector.create(shopApplyPresenterProvider);

        this.storeManagerApiProvider =
                new StoreManagerApiProvider(builder.appComponent);

        // The audit presenter depends only on the store manager API. That same provider is reused
        // later for RegisterGuideActivity's presenter.
        this.storeWaitAuditPresenterProvider =
                StoreAuditPresenterImpl_Factory.create(
                        MembersInjectors.noOp(),
                        storeManagerApiProvider);


        // StoreWaitAuditActivity_MembersInjector.create supplies the MembersInjector held for
        // StoreWaitAuditActivity.
        this.storeWaitAuditActivityInjector =
                StoreWaitAuditActivity_MembersInjector.create(storeWaitAuditPresenterProvider);

        // Reuses courseApiProvider; no new adapter is made for the recognize screen.
        this.courseVerificationRecognizePresenterProvider =
                ExperienceCoursePresenterFactory.create(
                        MembersInjectors.noOp(),
                        courseApiProvider);


        this.courseVerificationRecognizeActivityInjector =
                CourseVerificationRecognizeActivity_MembersInjector.create(
                        courseVerificationRecognizePresenterProvider);

        // Third presenter built on courseApiProvider.
        this.courseVerificationPresenterProvider =
                VerifyCoursePresenterFactory.create(
                        MembersInjectors.noOp(),
                        courseApiProvider);


        this.courseVerificationActivityInjector =
                CourseVerificationActivity_MembersInjector.create(courseVerificationPresenterProvider);

        this.moocApiProvider =
                new MoocApiProvider(builder.appComponent);

        // The live URL presenter takes only the MOOC API provider, created just above.
        this.onlineCourseLivePresenterProvider =
                LiveUrlPresenterFactory.create(
                        MembersInjectors.noOp(),
                        moocApiProvider);


        this.onlineCourseLiveActivityInjector =
                OnlineCourseLiveActivityMembersInjector.create(onlineCourseLivePresenterProvider);

        // StorePresenter takes two providers assigned earlier in this method: the store manager
        // API and the setting API. It is the only presenter here that combines those two.
        this.registerGuidePresenterProvider =
                StorePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        storeManagerApiProvider,
                        settingApiProvider);


        this.registerGuideActivityInjector =
                RegisterGuideActivityInjector.create(registerGuidePresenterProvider);

        this.workApiProvider =
                new WorkApiProvider(builder.appComponent);

        // The homework presenter uses the work API provider assigned immediately before it.
        this.homeworkPresenterProvider =
                HomeworkPresenterFactory.create(
                        MembersInjectors.noOp(),
                        workApiProvider);


        this.workManagerActivityInjector =
                WorkManagerActivity_MembersInjector.create(homeworkPresenterProvider);

        // Fourth and last consumer of courseApiProvider.
        this.newsWriteOffMemberPresenterProvider =
                CouponPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        courseApiProvider);


        this.newsWriteOffMemberActivityInjector =
                NewsWriteOffMemberActivity_MembersInjector.create(newsWriteOffMemberPresenterProvider);

        this.myInfoApiProvider =
                new MyInfoApiProvider(builder.appComponent);

        // The contract presenter depends only on the MyInfo API provider.
        this.contractH5PresenterProvider =
                ContractPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        myInfoApiProvider);


        this.contractH5ActivityInjector =
                ContractH5Activity_MembersInjector.create(contractH5PresenterProvider);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        // Requires build() to have run, which it must have for this object to exist. The activity
        // goes to the injector created from mainPresenterProvider.
        mainActivityInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        // Delegates to the injector built from settingPresenterProvider, whose presenter draws on
        // both the setting and app version APIs.
        settingActivityInjector.injectMembers(settingActivity);
    }

    @Override
    public void inject(ChangePassWordActivity changePassWordActivity) {
        // ChangePassWordActivity has no prepared injector. The no-op injector leaves the activity
        // unchanged.
        MembersInjectors.noOp().injectMembers(changePassWordActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        // Same as ChangePassWordActivity: the no-op injector sets nothing on SplashActivity.
        MembersInjectors.noOp().injectMembers(splashActivity);
    }

    @Override
    public void inject(PlaySurveillanceActivity playSurveillanceActivity) {
        // Delegates to the injector backed by the CameraControlPresenterImpl provider.
        playSurveillanceActivityInjector.injectMembers(playSurveillanceActivity);
    }

    @Override
    public void inject(SurveillanceSettingActivity surveillanceSettingActivity) {
        // Delegates to the injector backed by the SwitchPresenterImpl provider.
        surveillanceSettingActivityInjector.injectMembers(surveillanceSettingActivity);
    }

    @Override
    public void inject(ForceOfflineActivity forceOfflineActivity) {
        // ForceOfflineActivity also receives nothing; the call only passes through the no-op
        // injector.
        MembersInjectors.noOp().injectMembers(forceOfflineActivity);
    }

    @Override
    public void inject(ShopPreviewActivity shopPreviewActivity) {
        // Uses the injector tied to the SharePresenter provider, which depends on the home API.
        shopPreviewActivityInjector.injectMembers(shopPreviewActivity);
    }

    @Override
    public void inject(AddOrEditCourseProductActivity addOrEditCourseProductActivity) {
        // Uses the injector tied to the ProductTemplateQueryPresenter provider.
        addOrEditCourseProductActivityInjector.injectMembers(addOrEditCourseProductActivity);
    }

    @Override
    public void inject(LeaveScanActivity leaveScanActivity) {
        // Uses the injector tied to the LeaveQrPresenter provider.
        leaveScanActivityInjector.injectMembers(leaveScanActivity);
    }

    @Override
    public void inject(UserChatRecordActivity userChatRecordActivity) {
        // Uses the injector tied to the ChatRecordPresenterImpl provider.
        userChatRecordActivityInjector.injectMembers(userChatRecordActivity);
    }

    @Override
    public void inject(MicroShopActivity microShopActivity) {
        // Uses the injector tied to the MicroShopPresenterImpl provider.
        microShopActivityInjector.injectMembers(microShopActivity);
    }

    @Override
    public void inject(ShopApplyActivity shopApplyActivity) {
        // Uses the injector tied to the ReceivingInfoPresenterImpl provider, which shares the shop
        // API with MicroShopActivity.
        shopApplyActivityInjector.injectMembers(shopApplyActivity);
    }

    /**
     * Uses the injector obtained from StoreWaitAuditActivity_MembersInjector in initialize.
     */
    @Override
    public void inject(StoreWaitAuditActivity storeWaitAuditActivity) {
        storeWaitAuditActivityInjector.injectMembers(storeWaitAuditActivity);
    }

    @Override
    public void inject(CourseVerificationRecognizeActivity courseVerificationRecognizeActivity) {
        // Uses the injector tied to the ExperienceCoursePresenter provider.
        courseVerificationRecognizeActivityInjector.injectMembers(courseVerificationRecognizeActivity);
    }

    @Override
    public void inject(CourseVerificationActivity courseVerificationActivity) {
        // Uses the injector tied to the VerifyCoursePresenter provider.
        courseVerificationActivityInjector.injectMembers(courseVerificationActivity);
    }

    @Override
    public void inject(OnlineCourseLiveActivity onlineCourseLiveActivity) {
        // Uses the injector tied to the LiveUrlPresenter provider.
        onlineCourseLiveActivityInjector.injectMembers(onlineCourseLiveActivity);
    }

    @Override
    public void inject(RegisterGuideActivity registerGuideActivity) {
        // Uses the injector tied to the StorePresenter provider, the one presenter here that needs
        // both store manager and setting APIs.
        registerGuideActivityInjector.injectMembers(registerGuideActivity);
    }

    @Override
    public void inject(WorkManagerActivity workManagerActivity) {
        // Uses the injector tied to the HomeworkPresenter provider.
        workManagerActivityInjector.injectMembers(workManagerActivity);
    }

    @Override
    public void inject(NewsWriteOffMemberActivity newsWriteOffMemberActivity) {
        // Uses the injector tied to the CouponPresenterImpl provider.
        newsWriteOffMemberActivityInjector.injectMembers(newsWriteOffMemberActivity);
    }

    @Override
    public void inject(ContractH5Activity contractH5Activity) {
        // Uses the injector tied to the ContractPresenter provider.
        contractH5ActivityInjector.injectMembers(contractH5Activity);
    }

    /**
     * Collects the two required inputs. The setters reject null at once and build() rejects any
     * input that was never set, so a component is never created with either one missing.
     */
    public static final class Builder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Checks the module before the AppComponent. If a check fails it throws
         * IllegalStateException naming the missing type; if both pass it constructs the component,
         * which runs initialize.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponentImpl(this);
        }

        /**
         * checkNotNull throws NullPointerException on null, so a null module fails here rather
         * than at build(). A second call overwrites the first value.
         */
        public Builder setActivityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Same rule as setActivityModule: null is rejected here, and the last non-null value wins.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts one AppComponent getter to a Provider. It holds no cache, so each get() calls
     * getAppVersionApi again.
     */
    private static class AppVersionApiProvider implements Provider<AppVersionApi> {
        private final AppComponent appComponent;

        AppVersionApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppVersionApi get() {
            // A null from the AppComponent becomes a NullPointerException with this message
            // instead of reaching a presenter.
            return Preconditions.checkNotNull(appComponent.getAppVersionApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for the DAO: each get() asks the AppComponent again and rejects null.
     */
    private static class StoreInfoEntityDaoProvider implements Provider<StoreInfoEntityDao> {
        private final AppComponent appComponent;

        StoreInfoEntityDaoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public StoreInfoEntityDao get() {
            return Preconditions.checkNotNull(appComponent.getStoreInfoEntityDao(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the setting API, used by two presenter factories through one instance.
     */
    private static class SettingApiProvider implements Provider<SettingApi> {
        private final AppComponent appComponent;

        SettingApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SettingApi get() {
            return Preconditions.checkNotNull(appComponent.getSettingApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the surveillance API; a null result from the AppComponent throws at get() time.
     */
    private static class SurveillanceApiProvider implements Provider<SurveillanceApi> {
        private final AppComponent appComponent;

        SurveillanceApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SurveillanceApi get() {
            return Preconditions.checkNotNull(appComponent.getSurveillanceApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the home API, consumed only by the SharePresenter factory.
     */
    private static class HomeApiProvider implements Provider<HomeApi> {
        private final AppComponent appComponent;

        HomeApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public HomeApi get() {
            return Preconditions.checkNotNull(appComponent.getHomeApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the course API. The four presenter factories that use it each trigger a fresh
     * AppComponent lookup per get().
     */
    private static class CourseApiProvider implements Provider<CourseApi> {
        private final AppComponent appComponent;

        CourseApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CourseApi get() {
            return Preconditions.checkNotNull(appComponent.getCourseApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the leave API; it looks the API up on every get().
     */
    private static class LeaveApiProvider implements Provider<LeaveApi> {
        private final AppComponent appComponent;

        LeaveApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public LeaveApi get() {
            return Preconditions.checkNotNull(appComponent.getLeaveApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the IM API; it looks the API up on every get().
     */
    private static class ImApiProvider implements Provider<ImApi> {
        private final AppComponent appComponent;

        ImApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImApi get() {
            return Preconditions.checkNotNull(appComponent.getImApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the shop API, shared by the micro-shop and shop-apply presenter factories.
     */
    private static class ShopApiProvider implements Provider<ShopApi> {
        private final AppComponent appComponent;

        ShopApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ShopApi get() {
            return Preconditions.checkNotNull(appComponent.getShopApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the store manager API, shared by the audit and register-guide presenter
     * factories.
     */
    private static class StoreManagerApiProvider implements Provider<StoreManagerApi> {
        private final AppComponent appComponent;

        StoreManagerApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public StoreManagerApi get() {
            return Preconditions.checkNotNull(appComponent.getStoreManagerApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the MOOC API; it looks the API up on every get().
     */
    private static class MoocApiProvider implements Provider<MoocApi> {
        private final AppComponent appComponent;

        MoocApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MoocApi get() {
            return Preconditions.checkNotNull(appComponent.getMoocApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the work API; it looks the API up on every get().
     */
    private static class WorkApiProvider implements Provider<WorkApi> {
        private final AppComponent appComponent;

        WorkApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public WorkApi get() {
            return Preconditions.checkNotNull(appComponent.getWorkApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for the MyInfo API, consumed only by the ContractPresenter factory.
     */
    private static class MyInfoApiProvider implements Provider<MyInfoApi> {
        private final AppComponent appComponent;

        MyInfoApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MyInfoApi get() {
            return Preconditions.checkNotNull(appComponent.getMyInfoApi(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
