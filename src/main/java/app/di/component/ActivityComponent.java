/*
 * Dagger component that performs field injection into a fixed set of activities. Its graph
 * combines ActivityModule with whatever AppComponent exposes through its getter methods, so an
 * activity can receive application-wide objects such as API interfaces alongside activity-level
 * ones. Each activity that wants injection needs its own inject overload here.
 */
package app.di.component;

import android.app.Activity;

import com.garlanix.tg.ent.ui.course.activity.AddOrEditCourseProductActivity;
import com.garlanix.tg.ent.ui.course.activity.CourseVerificationActivity;
import com.garlanix.tg.ent.ui.course.activity.CourseVerificationRecognizeActivity;
import com.garlanix.tg.ent.ui.im.activity.ForceOfflineActivity;
import com.garlanix.tg.ent.ui.im.activity.UserChatRecordActivity;
import com.garlanix.tg.ent.ui.leave.activity.LeaveScanActivity;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.mine.activity.ContractH5Activity;
import com.garlanix.tg.ent.ui.mine.activity.ShopPreviewActivity;
import com.garlanix.tg.ent.ui.mooc.activity.OnlineCourseLiveActivity;
import com.garlanix.tg.ent.ui.newsqr.activity.NewsWriteOffMemberActivity;
import com.garlanix.tg.ent.ui.register.activity.RegisterGuideActivity;
import com.garlanix.tg.ent.ui.setting.activity.ChangePassWordActivity;
import com.garlanix.tg.ent.ui.setting.activity.SettingActivity;
import com.garlanix.tg.ent.ui.shop.activity.MicroShopActivity;
import com.garlanix.tg.ent.ui.shop.activity.ShopApplyActivity;
import com.garlanix.tg.ent.ui.splash.SplashActivity;
import com.garlanix.tg.ent.ui.store.activity.StoreWaitAuditActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.PlaySurveillanceActivity;
import com.garlanix.tg.ent.ui.surveillance.activity.SurveillanceSettingActivity;
import com.garlanix.tg.ent.ui.work.activity.WorkManagerActivity;

import app.core.scope.ActivityScope;
import app.di.ActivityModule;

import dagger.Component;

/**
 * Bindings marked ActivityScope are created once per instance of this component. Because it
 * depends on AppComponent rather than being a subcomponent, it can see only the objects that
 * AppComponent declares as getters.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Exposes the Activity binding, which must come from ActivityModule because AppComponent
     * declares no Activity getter.
     */
    Activity getActivity();

    /**
     * Dagger members injection follows the declared parameter type. A subclass passed to one of
     * these overloads gets only the members of the declared type and its supertypes injected, not
     * its own.
     */
    void inject(SplashActivity activity);

    void inject(MainActivity activity);

    void inject(RegisterGuideActivity activity);

    void inject(SettingActivity activity);

    void inject(MicroShopActivity activity);

    void inject(OnlineCourseLiveActivity activity);

    void inject(ShopApplyActivity activity);

    void inject(ShopPreviewActivity activity);

    void inject(LeaveScanActivity activity);

    void inject(WorkManagerActivity activity);

    void inject(ContractH5Activity activity);

    void inject(UserChatRecordActivity activity);

    void inject(ForceOfflineActivity activity);

    void inject(NewsWriteOffMemberActivity activity);

    void inject(ChangePassWordActivity activity);

    void inject(PlaySurveillanceActivity activity);

    void inject(SurveillanceSettingActivity activity);

    void inject(CourseVerificationActivity activity);

    void inject(StoreWaitAuditActivity activity);

    void inject(AddOrEditCourseProductActivity activity);

    void inject(CourseVerificationRecognizeActivity activity);

}
