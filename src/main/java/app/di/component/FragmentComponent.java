/*
 * Declares a Dagger component that injects dependencies into the app's fragment classes, drawing
 * bindings from FragmentModule and from whatever provision methods AppComponent exposes. Dagger
 * generates the implementation at compile time. A caller builds it with an AppComponent instance,
 * adding a FragmentModule instance if Dagger cannot construct the module itself, then passes a
 * fragment to the matching inject overload. Each overload is picked by the static type of its
 * argument, so every fragment type that has injected members needs its own method here. Scoped
 * bindings are shared within one built component, and getActivity exposes the Activity binding to
 * whoever holds the component.
 */
package app.di.component;

import android.app.Activity;

import com.garlanix.tg.ent.common.camera.fragment.LocalCaptureFragment;
import com.garlanix.tg.ent.ui.priravo.fragment.AddPriraVoFragment;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoDetailFragment;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoListFragment;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoStudentListFragment;
import com.garlanix.tg.ent.ui.priravo.fragment.DeletePriraVoStudentFragment;
import com.garlanix.tg.ent.ui.children.fragment.CheckRecordFragment;
import com.garlanix.tg.ent.ui.classes.fragment.AddOrEditClassesCourseFragment;
import com.garlanix.tg.ent.ui.classes.fragment.AddOrEditOTOClassesCourseFragment;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesCourseListFragment;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesDetailFragment;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesRollCallFragment;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesStudentManagerFragment;
import com.garlanix.tg.ent.ui.classes.fragment.OTOClassesListFragment;
import com.garlanix.tg.ent.ui.classes.fragment.SelectTeacherSortFragment;
import com.garlanix.tg.ent.ui.coupons.fragment.CouponTemplateFragment;
import com.garlanix.tg.ent.ui.coupons.fragment.CouponsDetailFragment;
import com.garlanix.tg.ent.ui.coupons.fragment.CouponsListFragment;
import com.garlanix.tg.ent.ui.coupons.fragment.CreateCouponsFragment;
import com.garlanix.tg.ent.ui.coupons.fragment.CreateCouponsSuccessFragment;
import com.garlanix.tg.ent.ui.course.fragment.BaseCourseProductEditorFragment;
import com.garlanix.tg.ent.ui.course.fragment.CourseDetailFragment;
import com.garlanix.tg.ent.ui.course.fragment.CourseProductListFragment;
import com.garlanix.tg.ent.ui.course.fragment.GeneralCourseFragment;
import com.garlanix.tg.ent.ui.course.fragment.LicenceFragment;
import com.garlanix.tg.ent.ui.course.fragment.SelectCourseProductFragment;
import com.garlanix.tg.ent.ui.course.fragment.SpecialOfferCourseListFragment;
import com.garlanix.tg.ent.ui.course.fragment.CourseStudentListFragment;
import com.garlanix.tg.ent.ui.course.fragment.TempCourseFragment;
import com.garlanix.tg.ent.ui.course.fragment.VerificationCourseFragment;
import com.garlanix.tg.ent.ui.course.fragment.VipCourseFragment;
import com.garlanix.tg.ent.ui.dynamic.fragment.BaseTrendsEditorFragment;
import com.garlanix.tg.ent.ui.dynamic.fragment.FastCommentListFragment;
import com.garlanix.tg.ent.ui.dynamic.fragment.TrendsSelectChildrenFragment;
import com.garlanix.tg.ent.ui.face.fragment.AttendRecordListFragment;
import com.garlanix.tg.ent.ui.face.fragment.FaceCaptureFragment;
import com.garlanix.tg.ent.ui.face.fragment.StudentAttendRecordDetailFragment;
import com.garlanix.tg.ent.ui.groupon.fragment.AddGroupBuyingFragment;
import com.garlanix.tg.ent.ui.groupon.fragment.GroupBuyingCreateSuccessFragment;
import com.garlanix.tg.ent.ui.groupon.fragment.GroupBuyingDetailFragment;
import com.garlanix.tg.ent.ui.groupon.fragment.GroupBuyingMemberFragment;
import com.garlanix.tg.ent.ui.groupon.fragment.SelectGroupBuyingCourseFragment;
import com.garlanix.tg.ent.ui.home.fragment.HomeFragment;
import com.garlanix.tg.ent.ui.home.fragment.HomeV2Fragment;
import com.garlanix.tg.ent.ui.home.fragment.OperateDataFragment;
import com.garlanix.tg.ent.ui.im.fragment.ChatRecordFragment;
import com.garlanix.tg.ent.ui.im.fragment.MessageFragment;
import com.garlanix.tg.ent.ui.im.fragment.TeacherBusinessCardFragment;
import com.garlanix.tg.ent.ui.leave.fragment.PhoneLeaveFragment;
import com.garlanix.tg.ent.ui.leave.fragment.ScanResultFragment;
import com.garlanix.tg.ent.ui.manager.fragment.AddOrEditTeacherDetailFragment;
import com.garlanix.tg.ent.ui.manager.fragment.AddOrEditTeacherFragment;
import com.garlanix.tg.ent.ui.map.LocationSelectFragment;
import com.garlanix.tg.ent.ui.mine.fragment.AddQuestionFragment;
import com.garlanix.tg.ent.ui.mine.fragment.ContractFragment;
import com.garlanix.tg.ent.ui.mine.fragment.CooperationFragment;
import com.garlanix.tg.ent.ui.mine.fragment.MyInfoFragment;
import com.garlanix.tg.ent.ui.mine.fragment.QuestionFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.AddOrEditOnlineCourseFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.AddOrEditTimeTableFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.InviteStudentFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.OnlineCourseDetailFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.OnlineCourseListFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.OnlineCourseUserListFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.PCGuideFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.RecommendCourseDetailFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.RecommendCourseListFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.StartLiveFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.TimeTableListFragment;
import com.garlanix.tg.ent.ui.notice.fragment.NoticeListFragment;
import com.garlanix.tg.ent.ui.notice.fragment.PublishNoticeFragment;
import com.garlanix.tg.ent.ui.oauth.fragment.OauthLoginFragment;
import com.garlanix.tg.ent.ui.register.fragment.RegForgetPasswordFragment;
import com.garlanix.tg.ent.ui.register.fragment.RegLoginFragment;
import com.garlanix.tg.ent.ui.register.fragment.RegRegisterFragment;
import com.garlanix.tg.ent.ui.register.fragment.RegStoreListFragment;
import com.garlanix.tg.ent.ui.register.fragment.VerifyCodeLoginFragment;
import com.garlanix.tg.ent.ui.resume.fragment.HaveEverSeenResumeFragment;
import com.garlanix.tg.ent.ui.resume.fragment.RecruitPointListFragment;
import com.garlanix.tg.ent.ui.resume.fragment.ResumeListFragment;
import com.garlanix.tg.ent.ui.resume.fragment.TeacherRegistrationFragment;
import com.garlanix.tg.ent.ui.setting.fragment.ChangeEntPasswordFirstStepFragment;
import com.garlanix.tg.ent.ui.setting.fragment.ChangePasswordFirstStepFragment;
import com.garlanix.tg.ent.ui.setting.fragment.ChangePasswordSecondStepFragment;
import com.garlanix.tg.ent.ui.shop.fragment.GoodsListFragment;
import com.garlanix.tg.ent.ui.sign.fragment.AttendRecordBaseFragment;
import com.garlanix.tg.ent.ui.sign.fragment.AttendSummaryBaseFragment;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSelectFragment;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSignInfoListFragment;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSignTypeListFragment;
import com.garlanix.tg.ent.ui.spellgroup.fragment.SpellGroupListFragment;
import com.garlanix.tg.ent.ui.staff.fragment.ContactSearchFragment;
import com.garlanix.tg.ent.ui.staff.fragment.PhoneContactsFragment;
import com.garlanix.tg.ent.ui.staff.fragment.StaffManageFragment;
import com.garlanix.tg.ent.ui.store.fragment.AddOrEditPersonalStoreFragment;
import com.garlanix.tg.ent.ui.store.fragment.AddStoreFragment;
import com.garlanix.tg.ent.ui.store.fragment.EditStoreFragment;
import com.garlanix.tg.ent.ui.store.fragment.PotentialClientListFragment;
import com.garlanix.tg.ent.ui.store.fragment.UpdateAuthInfoFragment;
import com.garlanix.tg.ent.ui.student.fragment.AddCareCourseFragment;
import com.garlanix.tg.ent.ui.student.fragment.AddOneToOneFragment;
import com.garlanix.tg.ent.ui.student.fragment.AddStudentInfoFragment;
import com.garlanix.tg.ent.ui.student.fragment.CourseListFragment;
import com.garlanix.tg.ent.ui.student.fragment.StudentGroupListFragment;
import com.garlanix.tg.ent.ui.student.fragment.StudentListFragment;
import com.garlanix.tg.ent.ui.surveillance.fragment.BuyDeviceFragment;
import com.garlanix.tg.ent.ui.surveillance.fragment.SurveillanceListFragment;
import com.garlanix.tg.ent.ui.trends.elrinix.fragment.SelectChildFragment;
import com.garlanix.tg.ent.ui.trends.circle.fragment.CircleTrendsFragment;
import com.garlanix.tg.ent.ui.trends.circle.fragment.DynamicDetailFragment;
import com.garlanix.tg.ent.ui.trends.circle.fragment.ReplyFragment;
import com.garlanix.tg.ent.ui.vip.fragment.BuyVipServiceFragment;
import com.garlanix.tg.ent.ui.vip.fragment.StoreSelectFragment;
import com.garlanix.tg.ent.ui.vip.fragment.VipServiceFragment;
import com.garlanix.tg.ent.ui.work.fragment.HomeWorkListFragment;
import com.garlanix.tg.ent.ui.work.fragment.HomeworkPublishFragment;
import com.garlanix.tg.ent.ui.work.fragment.SelectHomeWorkStudentFragment;
import com.garlanix.tg.ent.ui.work.fragment.StudentWorkListFragment;
import com.garlanix.tg.ent.ui.work.fragment.WorkCommitListFragment;
import com.garlanix.tg.ent.ui.work.fragment.WorkEmptyFragment;

import app.core.scope.FragmentScope;
import app.di.FragmentModule;
import app.push.view.PushListFragment;
import course.memberrecord.ui.MemberRecordFragment;
import notify.ui.NotifySettingFragment;
import dagger.Component;
import com.garlanix.tg.ent.ui.classes.fragment.AddRemoveStudentFragment;
import com.garlanix.tg.ent.ui.classes.fragment.OTOClassesDetailFragment;
import com.garlanix.tg.ent.ui.classes.fragment.RollCallRecordFragment;
import com.garlanix.tg.ent.ui.classes.fragment.SelectTeacherFragment;
import com.garlanix.tg.ent.ui.face.fragment.AttendTimeSettingsFragment;
import com.garlanix.tg.ent.ui.face.fragment.StudentAttendRecordListFragment;

/**
 * Binds this component to FragmentScope. A FragmentModule binding with that scope is created once
 * per component instance and reused by every inject call made through that instance, while
 * unscoped bindings are created anew on each request. A binding annotated with any other scope is
 * a compile error. Listing AppComponent as a dependency makes its provision methods available as
 * bindings here, and the generated builder will not build without an AppComponent instance.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Provision method. Dagger resolves the Activity from FragmentModule or from a matching
     * provision method on AppComponent. The build fails if neither supplies one, or if both do,
     * because that is a duplicate binding. Since it is exposed here, a component that depends on
     * this one can request Activity as well.
     */
    Activity getActivity();

    void inject(LocalCaptureFragment fragment);

    /**
     * The overloads are resolved by Java at compile time from the argument's declared type. A
     * variable typed as a broader fragment type would either select an overload for that broader
     * type, if one exists, or fail to compile.
     */
    void inject(AddPriraVoFragment fragment);

    void inject(PriraVoListFragment fragment);

    void inject(PriraVoStudentListFragment fragment);

    void inject(PriraVoDetailFragment fragment);

    void inject(DeletePriraVoStudentFragment fragment);

    void inject(CheckRecordFragment fragment);

    /**
     * Declaration order has no effect on the generated code or on when any fragment is injected.
     * Feature grouping can be rearranged freely, but two overloads with the same parameter type
     * would clash as duplicate methods.
     */
    void inject(AddOrEditClassesCourseFragment fragment);

    void inject(AddOrEditOTOClassesCourseFragment fragment);

    void inject(ClassesRollCallFragment fragment);

    void inject(ClassesStudentManagerFragment fragment);

    void inject(SelectTeacherSortFragment fragment);

    void inject(RollCallRecordFragment fragment);

    void inject(OTOClassesDetailFragment fragment);

    /**
     * The classes-screen overloads are split into two runs. When adding another one, first search
     * the whole interface so the same fragment type is not declared twice.
     */
    void inject(ClassesCourseListFragment fragment);

    void inject(ClassesDetailFragment fragment);

    void inject(OTOClassesListFragment fragment);

    void inject(AddRemoveStudentFragment fragment);

    void inject(SelectTeacherFragment fragment);

    /**
     * The coupon screens follow the same pattern. Each fragment class gets exactly one overload,
     * and the fragment itself has to call it before its injected fields are read.
     */
    void inject(CouponsDetailFragment fragment);

    void inject(CouponsListFragment fragment);

    void inject(CreateCouponsFragment fragment);

    void inject(CreateCouponsSuccessFragment fragment);

    void inject(CouponTemplateFragment fragment);

    void inject(BaseCourseProductEditorFragment fragment);

    void inject(CourseDetailFragment fragment);

    /**
     * The general, licence, temp and VIP course overloads are independent. Even if these types
     * shared a superclass with injected members, each would still need its own entry to have its
     * own fields injected.
     */
    void inject(GeneralCourseFragment fragment);

    void inject(LicenceFragment fragment);

    void inject(SelectCourseProductFragment fragment);

    void inject(TempCourseFragment fragment);

    void inject(VipCourseFragment fragment);

    void inject(SpecialOfferCourseListFragment fragment);

    void inject(CourseStudentListFragment fragment);

    void inject(VerificationCourseFragment fragment);

    void inject(CourseProductListFragment fragment);

    /**
     * Same rule as the other Base-prefixed parameter: only members visible on this declared type
     * and its supertypes are injected when a subclass instance is passed in.
     */
    void inject(BaseTrendsEditorFragment fragment);

    void inject(FastCommentListFragment fragment);

    void inject(TrendsSelectChildrenFragment fragment);

    /**
     * For the attendance and face-capture group, the injected dependencies come only from
     * FragmentModule and AppComponent. Nothing here adds per-screen bindings, so screens in this
     * group that request the same scoped type share one instance per component.
     */
    void inject(AttendRecordListFragment fragment);

    void inject(StudentAttendRecordDetailFragment fragment);

    void inject(StudentAttendRecordListFragment fragment);

    void inject(FaceCaptureFragment fragment);

    void inject(AttendTimeSettingsFragment fragment);

    void inject(AddGroupBuyingFragment fragment);

    void inject(GroupBuyingCreateSuccessFragment fragment);

    void inject(GroupBuyingDetailFragment fragment);

    void inject(GroupBuyingMemberFragment fragment);

    void inject(SelectGroupBuyingCourseFragment fragment);

    /**
     * Both home variants are listed separately. If one extends the other, a call with the more
     * derived type resolves to its own overload, which injects its members together with those of
     * its supertypes.
     */
    void inject(HomeFragment fragment);

    void inject(HomeV2Fragment fragment);

    void inject(OperateDataFragment fragment);

    /**
     * The messaging overloads inject into three distinct fragment types. Removing one breaks
     * compilation of any code that still passes that type to inject.
     */
    void inject(MessageFragment fragment);

    void inject(ChatRecordFragment fragment);

    void inject(TeacherBusinessCardFragment fragment);

    void inject(PhoneLeaveFragment fragment);

    void inject(ScanResultFragment fragment);

    void inject(AddOrEditTeacherDetailFragment fragment);

    void inject(AddOrEditTeacherFragment fragment);

    void inject(LocationSelectFragment fragment);

    void inject(AddQuestionFragment fragment);

    void inject(MyInfoFragment fragment);

    void inject(QuestionFragment fragment);

    void inject(ContractFragment fragment);

    void inject(CooperationFragment fragment);

    /**
     * The online-course block has the most overloads of any feature group. Every fragment in it is
     * injected through the same component type, so a binding one of them needs must be valid for
     * all screens built with this component.
     */
    void inject(AddOrEditOnlineCourseFragment fragment);

    void inject(AddOrEditTimeTableFragment fragment);

    void inject(InviteStudentFragment fragment);

    void inject(OnlineCourseDetailFragment fragment);

    void inject(OnlineCourseListFragment fragment);

    void inject(PCGuideFragment fragment);

    void inject(RecommendCourseDetailFragment fragment);

    void inject(StartLiveFragment fragment);

    void inject(TimeTableListFragment fragment);

    void inject(OnlineCourseUserListFragment fragment);

    void inject(RecommendCourseListFragment fragment);

    void inject(NoticeListFragment fragment);

    void inject(PublishNoticeFragment fragment);

    /**
     * The login and registration fragments use the same component as screens shown later. Each
     * binding they request must therefore be resolvable from FragmentModule or from AppComponent's
     * exposed provisions.
     */
    void inject(OauthLoginFragment fragment);

    void inject(RegForgetPasswordFragment fragment);

    void inject(RegLoginFragment fragment);

    void inject(RegRegisterFragment fragment);

    void inject(RegStoreListFragment fragment);

    void inject(VerifyCodeLoginFragment fragment);

    void inject(ResumeListFragment fragment);

    void inject(TeacherRegistrationFragment fragment);

    void inject(RecruitPointListFragment fragment);

    void inject(HaveEverSeenResumeFragment fragment);

    /**
     * Each step of the password flows is its own fragment type, so each step needs its own
     * overload, even when the steps request the same dependencies.
     */
    void inject(ChangeEntPasswordFirstStepFragment fragment);

    void inject(ChangePasswordFirstStepFragment fragment);

    void inject(ChangePasswordSecondStepFragment fragment);

    void inject(GoodsListFragment fragment);

    void inject(ClassSignTypeListFragment fragment);

    void inject(ClassSelectFragment fragment);

    /**
     * Base-prefixed parameter again: a subclass instance passed here gets only the injected
     * members of this type and its supertypes.
     */
    void inject(AttendRecordBaseFragment fragment);

    void inject(AttendSummaryBaseFragment fragment);

    void inject(ClassSignInfoListFragment fragment);

    void inject(SpellGroupListFragment fragment);

    void inject(ContactSearchFragment fragment);

    void inject(PhoneContactsFragment fragment);

    void inject(StaffManageFragment fragment);

    /**
     * The store overloads cover add, edit, personal-store and auth-update screens. Injection does
     * not depend on which of them is shown first, because each call uses only component-level
     * bindings.
     */
    void inject(AddOrEditPersonalStoreFragment fragment);

    void inject(AddStoreFragment fragment);

    void inject(EditStoreFragment fragment);

    void inject(PotentialClientListFragment fragment);

    void inject(UpdateAuthInfoFragment fragment);


    /**
     * The student overloads pull their dependencies through this component's bindings. Any scoped
     * instance they share lives exactly as long as the component instance it came from.
     */
    void inject(AddCareCourseFragment fragment);

    void inject(AddOneToOneFragment fragment);

    void inject(AddStudentInfoFragment fragment);

    void inject(CourseListFragment fragment);

    void inject(StudentGroupListFragment fragment);

    void inject(StudentListFragment fragment);


    /**
     * The surveillance screens are injected the same way. Adding a dependency to either one only
     * needs a binding reachable from this component, with no change to these declarations.
     */
    void inject(BuyDeviceFragment fragment);

    void inject(SurveillanceListFragment fragment);


    void inject(SelectChildFragment fragment);


    /**
     * The circle trends overloads sit in a package apart from the dynamic-editor fragments above.
     * Being under a trends package does not group them for injection, so each still needs its own
     * entry.
     */
    void inject(DynamicDetailFragment fragment);

    void inject(ReplyFragment fragment);

    void inject(CircleTrendsFragment fragment);

    void inject(BuyVipServiceFragment fragment);

    void inject(StoreSelectFragment fragment);

    void inject(VipServiceFragment fragment);

    /**
     * Six homework overloads in a row, one per fragment type. Nothing in the interface links them
     * beyond sharing the component's bindings.
     */
    void inject(HomeWorkListFragment fragment);

    void inject(SelectHomeWorkStudentFragment fragment);

    void inject(WorkCommitListFragment fragment);

    void inject(HomeworkPublishFragment fragment);

    void inject(StudentWorkListFragment fragment);

    void inject(WorkEmptyFragment fragment);

    void inject(PushListFragment fragment);

    /**
     * This fragment lives under a course package outside the main UI tree. Its injected members
     * are still resolved only against FragmentModule and AppComponent.
     */
    void inject(MemberRecordFragment fragment);

    /**
     * Last overload. A new fragment type is added by importing it and declaring one more inject
     * method taking that type; the generated component picks it up on the next build.
     */
    void inject(NotifySettingFragment fragment);
}
