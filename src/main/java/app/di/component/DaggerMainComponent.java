/*
 * Builds the fragment-level dependency graph from a FragmentModule and an AppComponent supplied
 * through the nested Builder. The private constructor runs initializeFirst, initializeSecond and
 * initializeThird in that order. These wrap each AppComponent getter in a small provider, build
 * presenter providers on top of those, and then build one MembersInjector per fragment from the
 * presenter providers. Each inject overload hands its fragment to the matching stored injector,
 * and getActivity reads the one cached Activity. A later phase reads provider fields an earlier
 * phase assigned, so a field must be set before any statement that passes it on; the nested API
 * providers call their AppComponent getter afresh on every get().
 */
package app.di.component;

import android.app.Activity;

import app.session.SessionManager;
import app.di.FragmentActivityFactory;
import app.di.FragmentModule;
import pritedex.presenter.PriteDexPresenter;
import pritedex.presenter.PriteDexPresenterFactory;
import app.classes.presenter.TeacherSelectPresenter;
import app.coupon.presenter.CouponTemplatePresenter;
import app.coupon.presenter.CouponTemplatePresenterFactory;
import app.coupon.presenter.CouponsListPresenter;
import app.coupon.presenter.CouponsListPresenterFactory;
import attend.presenter.StudentAttendRecordPresenter;
import attend.presenter.StudentAttendRecordPresenter_Factory;
import attend.presenter.StudentAttendRecordDetailPresenter_Factory;
import course.memberrecord.ui.MemberRecordFragment;
import course.memberrecord.ui.MemberRecordFragment_MembersInjector;
import f.f.a.c.k.s.presenter.ContractPresenter;
import f.f.a.c.k.s.presenter.ContractPresenter_Factory;
import f.f.a.c.k.s.presenter.MyInfoPresenter;
import f.f.a.c.k.s.presenter.MyInfoPresenterFactory;
import f.f.a.c.k.s.presenter.QuestionPresenter;
import f.f.a.c.k.s.presenter.QuestionPresenter_Factory;
import app.mooc.presenter.InviteStudentPresenter;
import app.mooc.presenter.InviteStudentPresenterFactory;
import app.mooc.presenter.OnlineCourseDetailPresenter;
import app.mooc.presenter.OnlineCourseDetailPresenterFactory;
import app.mooc.presenter.StartLivePresenter;
import app.mooc.presenter.StartLivePresenterFactory;
import notify.ui.NotifySettingFragment;
import app.push.view.PushListFragment;
import app.resume.presenter.ResumeListPresenter;
import app.resume.presenter.ResumeListPresenterFactory;
import app.attend.presenter.CheckRecordPresenterImpl;
import app.attend.presenter.CheckRecordPresenterImpl_Factory;
import app.attend.presenter.AttendRecordPresenterImpl;
import app.attend.presenter.AttendRecordPresenterImpl_Factory;
import app.attend.presenter.ClassSignInfoPresenterImpl;
import app.attend.presenter.ClassSignInfoPresenterImpl_Factory;
import app.course.presenter.CourseListPresenter;
import app.trends.circle.presenter.DailyPresenter;
import app.trends.circle.presenter.DailyPresenterFactory;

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
import com.garlanix.tg.ent.common.camera.fragment.LocalCaptureFragment;
import com.garlanix.tg.ent.common.camera.fragment.LocalCaptureFragment_MembersInjector;
import com.garlanix.tg.ent.model.db.RegionEntityDao;
import com.garlanix.tg.ent.model.db.StoreInfoEntityDao;
import com.garlanix.tg.ent.ui.priravo.fragment.AddPriraVoFragment;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoDetailFragment;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoListFragment;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoStudentListFragment;
import com.garlanix.tg.ent.ui.priravo.fragment.DeletePriraVoStudentFragment;
import com.garlanix.tg.ent.ui.children.fragment.CheckRecordFragment;
import com.garlanix.tg.ent.ui.children.fragment.CheckRecordFragment_MembersInjector;
import com.garlanix.tg.ent.ui.classes.fragment.AddOrEditClassesCourseFragment;
import com.garlanix.tg.ent.ui.classes.fragment.AddOrEditOTOClassesCourseFragment;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesCourseListFragment;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesDetailFragment;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesRollCallFragment;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesStudentManagerFragment;
import com.garlanix.tg.ent.ui.classes.fragment.OTOClassesListFragment;
import com.garlanix.tg.ent.ui.classes.fragment.SelectTeacherSortFragment;
import com.garlanix.tg.ent.ui.classes.fragment.SelectTeacherSortFragment_MembersInjector;
import com.garlanix.tg.ent.ui.coupons.fragment.CouponTemplateFragment;
import com.garlanix.tg.ent.ui.coupons.fragment.CouponTemplateFragment_MembersInjector;
import com.garlanix.tg.ent.ui.coupons.fragment.CouponsDetailFragment;
import com.garlanix.tg.ent.ui.coupons.fragment.CouponsDetailFragment_MembersInjector;
import com.garlanix.tg.ent.ui.coupons.fragment.CouponsListFragment;
import com.garlanix.tg.ent.ui.coupons.fragment.CouponsListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.coupons.fragment.CreateCouponsFragment;
import com.garlanix.tg.ent.ui.coupons.fragment.CreateCouponsFragment_MembersInjector;
import com.garlanix.tg.ent.ui.coupons.fragment.CreateCouponsSuccessFragment;
import com.garlanix.tg.ent.ui.coupons.fragment.CreateCouponsSuccessFragment_MembersInjector;
import com.garlanix.tg.ent.ui.course.fragment.BaseCourseProductEditorFragment;
import com.garlanix.tg.ent.ui.course.fragment.CourseDetailFragment;
import com.garlanix.tg.ent.ui.course.fragment.CourseProductListFragment;
import com.garlanix.tg.ent.ui.course.fragment.GeneralCourseFragment;
import com.garlanix.tg.ent.ui.course.fragment.LicenceFragment;
import com.garlanix.tg.ent.ui.course.fragment.SelectCourseProductFragment;
import com.garlanix.tg.ent.ui.course.fragment.SelectCourseProductFragment_MembersInjector;
import com.garlanix.tg.ent.ui.course.fragment.SpecialOfferCourseListFragment;
import com.garlanix.tg.ent.ui.course.fragment.SpecialOfferCourseListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.course.fragment.CourseStudentListFragment;
import com.garlanix.tg.ent.ui.course.fragment.CourseStudentListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.course.fragment.TempCourseFragment;
import com.garlanix.tg.ent.ui.course.fragment.TempCourseFragment_MembersInjector;
import com.garlanix.tg.ent.ui.course.fragment.VerificationCourseFragment;
import com.garlanix.tg.ent.ui.course.fragment.VerificationCourseFragment_MembersInjector;
import com.garlanix.tg.ent.ui.course.fragment.VipCourseFragment;
import com.garlanix.tg.ent.ui.dynamic.fragment.BaseTrendsEditorFragment;
import com.garlanix.tg.ent.ui.dynamic.fragment.BaseTrendsEditorFragment_MembersInjector;
import com.garlanix.tg.ent.ui.dynamic.fragment.FastCommentListFragment;
import com.garlanix.tg.ent.ui.dynamic.fragment.FastCommentListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.dynamic.fragment.TrendsSelectChildrenFragment;
import com.garlanix.tg.ent.ui.dynamic.fragment.TrendsSelectChildrenFragment_MembersInjector;
import com.garlanix.tg.ent.ui.face.fragment.AttendRecordListFragment;
import com.garlanix.tg.ent.ui.face.fragment.AttendRecordListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.face.fragment.StudentAttendRecordDetailFragment;
import com.garlanix.tg.ent.ui.face.fragment.StudentAttendRecordDetailFragment_MembersInjector;
import com.garlanix.tg.ent.ui.groupon.fragment.AddGroupBuyingFragment;
import com.garlanix.tg.ent.ui.groupon.fragment.GroupBuyingCreateSuccessFragment;
import com.garlanix.tg.ent.ui.groupon.fragment.GroupBuyingDetailFragment;
import com.garlanix.tg.ent.ui.groupon.fragment.GroupBuyingMemberFragment;
import com.garlanix.tg.ent.ui.groupon.fragment.SelectGroupBuyingCourseFragment;
import com.garlanix.tg.ent.ui.home.fragment.HomeFragment;
import com.garlanix.tg.ent.ui.home.fragment.HomeFragment_MembersInjector;
import com.garlanix.tg.ent.ui.home.fragment.HomeV2Fragment;
import com.garlanix.tg.ent.ui.home.fragment.HomeV2Fragment_MembersInjector;
import com.garlanix.tg.ent.ui.home.fragment.OperateDataFragment;
import com.garlanix.tg.ent.ui.home.fragment.OperateDataFragment_MembersInjector;
import com.garlanix.tg.ent.ui.im.fragment.ChatRecordFragment;
import com.garlanix.tg.ent.ui.im.fragment.ChatRecordFragment_MembersInjector;
import com.garlanix.tg.ent.ui.im.fragment.MessageFragment;
import com.garlanix.tg.ent.ui.im.fragment.TeacherBusinessCardFragment;
import com.garlanix.tg.ent.ui.im.fragment.TeacherBusinessCardFragment_MembersInjector;
import com.garlanix.tg.ent.ui.leave.fragment.PhoneLeaveFragment;
import com.garlanix.tg.ent.ui.leave.fragment.PhoneLeaveFragment_MembersInjector;
import com.garlanix.tg.ent.ui.leave.fragment.ScanResultFragment;
import com.garlanix.tg.ent.ui.leave.fragment.ScanResultFragment_MembersInjector;
import com.garlanix.tg.ent.ui.manager.fragment.AddOrEditTeacherDetailFragment;
import com.garlanix.tg.ent.ui.manager.fragment.AddOrEditTeacherDetailFragment_MembersInjector;
import com.garlanix.tg.ent.ui.manager.fragment.AddOrEditTeacherFragment;
import com.garlanix.tg.ent.ui.manager.fragment.AddOrEditTeacherFragment_MembersInjector;
import com.garlanix.tg.ent.ui.map.LocationSelectFragment;
import com.garlanix.tg.ent.ui.map.LocationSelectFragment_MembersInjector;
import com.garlanix.tg.ent.ui.map.LocationSelectPresenter;
import com.garlanix.tg.ent.ui.map.LocationSelectPresenter_Factory;
import com.garlanix.tg.ent.ui.mine.fragment.AddQuestionFragment;
import com.garlanix.tg.ent.ui.mine.fragment.ContractFragment;
import com.garlanix.tg.ent.ui.mine.fragment.CooperationFragment;
import com.garlanix.tg.ent.ui.mine.fragment.MyInfoFragment;
import com.garlanix.tg.ent.ui.mine.fragment.QuestionFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.AddOrEditOnlineCourseFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.AddOrEditOnlineCourseFragment_MembersInjector;
import com.garlanix.tg.ent.ui.mooc.fragment.AddOrEditTimeTableFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.AddOrEditTimeTableFragment_MembersInjector;
import com.garlanix.tg.ent.ui.mooc.fragment.InviteStudentFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.InviteStudentFragment_MembersInjector;
import com.garlanix.tg.ent.ui.mooc.fragment.OnlineCourseDetailFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.OnlineCourseDetailFragment_MembersInjector;
import com.garlanix.tg.ent.ui.mooc.fragment.OnlineCourseListFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.OnlineCourseListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.mooc.fragment.OnlineCourseUserListFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.OnlineCourseUserListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.mooc.fragment.PCGuideFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.PCGuideFragment_MembersInjector;
import com.garlanix.tg.ent.ui.mooc.fragment.RecommendCourseDetailFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.RecommendCourseDetailFragment_MembersInjector;
import com.garlanix.tg.ent.ui.mooc.fragment.RecommendCourseListFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.RecommendCourseListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.mooc.fragment.StartLiveFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.StartLiveFragment_MembersInjector;
import com.garlanix.tg.ent.ui.mooc.fragment.TimeTableListFragment;
import com.garlanix.tg.ent.ui.mooc.fragment.TimeTableListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.notice.fragment.NoticeListFragment;
import com.garlanix.tg.ent.ui.notice.fragment.NoticeListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.notice.fragment.PublishNoticeFragment;
import com.garlanix.tg.ent.ui.notice.fragment.PublishNoticeFragment_MembersInjector;
import com.garlanix.tg.ent.ui.oauth.fragment.OauthLoginFragment;
import com.garlanix.tg.ent.ui.oauth.fragment.OauthLoginFragmentMembersInjector;
import com.garlanix.tg.ent.ui.register.fragment.RegForgetPasswordFragment;
import com.garlanix.tg.ent.ui.register.fragment.RegForgetPasswordFragment_MembersInjector;
import com.garlanix.tg.ent.ui.register.fragment.RegLoginFragment;
import com.garlanix.tg.ent.ui.register.fragment.RegLoginFragment_MembersInjector;
import com.garlanix.tg.ent.ui.register.fragment.RegRegisterFragment;
import com.garlanix.tg.ent.ui.register.fragment.RegRegisterFragment_MembersInjector;
import com.garlanix.tg.ent.ui.register.fragment.RegStoreListFragment;
import com.garlanix.tg.ent.ui.register.fragment.RegStoreListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.register.fragment.VerifyCodeLoginFragment;
import com.garlanix.tg.ent.ui.register.fragment.VerifyCodeLoginFragment_MembersInjector;
import com.garlanix.tg.ent.ui.resume.fragment.HaveEverSeenResumeFragment;
import com.garlanix.tg.ent.ui.resume.fragment.RecruitPointListFragment;
import com.garlanix.tg.ent.ui.resume.fragment.ResumeListFragment;
import com.garlanix.tg.ent.ui.resume.fragment.TeacherRegistrationFragment;
import com.garlanix.tg.ent.ui.setting.fragment.ChangeEntPasswordFirstStepFragment;
import com.garlanix.tg.ent.ui.setting.fragment.ChangeEntPasswordFirstStepFragmentInjector;
import com.garlanix.tg.ent.ui.setting.fragment.ChangePasswordFirstStepFragment;
import com.garlanix.tg.ent.ui.setting.fragment.ChangePasswordFirstStepFragmentInjector;
import com.garlanix.tg.ent.ui.setting.fragment.ChangePasswordSecondStepFragment;
import com.garlanix.tg.ent.ui.setting.fragment.ChangePasswordSecondStepFragmentInjector;
import com.garlanix.tg.ent.ui.shop.fragment.GoodsListFragment;
import com.garlanix.tg.ent.ui.shop.fragment.GoodsListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.sign.fragment.AttendRecordBaseFragment;
import com.garlanix.tg.ent.ui.sign.fragment.AttendRecordBaseFragment_MembersInjector;
import com.garlanix.tg.ent.ui.sign.fragment.AttendSummaryBaseFragment;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSignInfoListFragment;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSignTypeListFragment;
import com.garlanix.tg.ent.ui.spellgroup.fragment.SpellGroupListFragment;
import com.garlanix.tg.ent.ui.spellgroup.fragment.SpellGroupListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.staff.fragment.ContactSearchFragment;
import com.garlanix.tg.ent.ui.staff.fragment.ContactSearchFragment_MembersInjector;
import com.garlanix.tg.ent.ui.staff.fragment.PhoneContactsFragment;
import com.garlanix.tg.ent.ui.staff.fragment.PhoneContactsFragment_MembersInjector;
import com.garlanix.tg.ent.ui.staff.fragment.StaffManageFragment;
import com.garlanix.tg.ent.ui.staff.fragment.StaffManageFragment_MembersInjector;
import com.garlanix.tg.ent.ui.store.fragment.AddOrEditPersonalStoreFragment;
import com.garlanix.tg.ent.ui.store.fragment.AddOrEditPersonalStoreFragment_MembersInjector;
import com.garlanix.tg.ent.ui.store.fragment.AddStoreFragment;
import com.garlanix.tg.ent.ui.store.fragment.AddStoreFragment_MembersInjector;
import com.garlanix.tg.ent.ui.store.fragment.EditStoreFragment;
import com.garlanix.tg.ent.ui.store.fragment.EditStoreFragment_MembersInjector;
import com.garlanix.tg.ent.ui.store.fragment.PotentialClientListFragment;
import com.garlanix.tg.ent.ui.store.fragment.PotentialClientListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.store.fragment.UpdateAuthInfoFragment;
import com.garlanix.tg.ent.ui.store.fragment.UpdateAuthInfoFragment_MembersInjector;
import com.garlanix.tg.ent.ui.student.fragment.AddCareCourseFragment;
import com.garlanix.tg.ent.ui.student.fragment.AddOneToOneFragment;
import com.garlanix.tg.ent.ui.student.fragment.AddStudentInfoFragment;
import com.garlanix.tg.ent.ui.student.fragment.CourseListFragment;
import com.garlanix.tg.ent.ui.student.fragment.StudentGroupListFragment;
import com.garlanix.tg.ent.ui.student.fragment.StudentListFragment;
import com.garlanix.tg.ent.ui.surveillance.fragment.BuyDeviceFragment;
import com.garlanix.tg.ent.ui.surveillance.fragment.BuyDeviceFragment_MembersInjector;
import com.garlanix.tg.ent.ui.surveillance.fragment.SurveillanceListFragment;
import com.garlanix.tg.ent.ui.surveillance.fragment.SurveillanceListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.trends.elrinix.fragment.SelectChildFragment;
import com.garlanix.tg.ent.ui.trends.elrinix.fragment.SelectChildFragment_MembersInjector;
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
import com.garlanix.tg.ent.ui.work.fragment.WorkCommitListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.work.fragment.WorkEmptyFragment;
import com.garlanix.tg.ent.ui.work.fragment.WorkEmptyFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import app.attend.presenter.SignInPresenter;
import app.attend.presenter.SignInPresenterFactory;
import app.chat.presenter.ChatRecordPresenterFactory;
import app.chat.presenter.ChatRecordPresenterImpl;
import app.chat.presenter.ContactListPresenterFactory;
import app.chat.presenter.ContactListPresenterImpl;
import app.classes.presenter.ClassStudentPresenter;
import app.classes.presenter.ClassStudentPresenterFactory;
import app.classes.presenter.ClassesCoursePresenter;
import app.classes.presenter.ClassesCoursePresenterFactory;
import app.classes.presenter.ClassesInfoPresenter;
import app.classes.presenter.ClassesInfoPresenterFactory;
import app.classes.presenter.ClassesTimeTablePresenter;
import app.classes.presenter.ClassesTimeTablePresenterFactory;
import app.classes.presenter.OtoClassesPresenter;
import app.classes.presenter.OtoClassesListPresenter;
import app.classes.presenter.OtoClassesPresenterFactory;
import app.classes.presenter.OtoClassesListPresenterFactory;
import app.classes.presenter.TimetableAttendPresenter;
import app.classes.presenter.TimetableAttendPresenterFactory;
import app.core.mvp.DefaultPresenter;
import app.core.mvp.DefaultPresenterFactory;
import app.coupon.presenter.CouponsPresenter;
import app.coupon.presenter.CouponsPresenterFactory;
import app.coupon.presenter.CreateCouponPresenter;
import app.coupon.presenter.CreateCouponPresenterFactory;
import app.coupon.presenter.ShopSharePresenter;
import app.coupon.presenter.ShopSharePresenterFactory;
import app.course.presenter.CourseListPresenterFactory;
import app.course.presenter.LicenceStatusPresenter;
import app.course.presenter.LicenceStatusPresenterFactory;
import app.course.presenter.LicenceUploadPresenter;
import app.course.presenter.LicenceUploadPresenterFactory;
import app.course.presenter.MemberRecordPresenter;
import app.course.presenter.MemberRecordPresenterFactory;
import app.course.presenter.ProductTemplateSavePresenter;
import app.course.presenter.ProductTemplateSavePresenterFactory;
import app.course.presenter.SpecialCoursePresenter;
import app.course.presenter.SpecialCoursePresenterFactory;
import app.course.presenter.StudentListPresenter;
import app.elrinix.presenter.ChildPresenter;
import app.elrinix.presenter.ChildPresenterFactory;
import app.groupon.presenter.GrouponPresenterImpl;
import app.groupon.presenter.GrouponPresenterImpl_Factory;
import app.homework.HomeworkCommitDetailPresenter;
import app.homework.HomeworkCommitDetailPresenterFactory;
import app.homework.HomeworkCommitListPresenter;
import app.homework.HomeworkCommitListPresenterFactory;
import app.homework.HomeworkEditPresenter;
import app.homework.HomeworkEditPresenterFactory;
import app.homework.HomeworkListPresenter;
import app.homework.HomeworkListPresenterFactory;
import app.homework.HomeworkStudentListPresenter;
import app.homework.HomeworkStudentListPresenterFactory;
import app.homework.StudentCommitListPresenter;
import app.homework.StudentCommitListPresenterFactory;
import app.mooc.presenter.CoursePresenter;
import app.mooc.presenter.CoursePresenterFactory;
import app.mooc.presenter.OnlineCourseManagePresenter;
import app.mooc.presenter.OnlineCourseManagePresenterFactory;
import app.mooc.presenter.OnlineCourseUserPresenter;
import app.mooc.presenter.OnlineCourseUserPresenterFactory;
import app.mooc.presenter.RecommendCoursePresenter;
import app.mooc.presenter.RecommendCoursePresenterFactory;
import app.mooc.presenter.ShareInfoPresenter;
import app.mooc.presenter.ShareInfoPresenterFactory;
import app.mooc.presenter.TimeTablePresenter;
import app.mooc.presenter.TimeTableDetailPresenter;
import app.mooc.presenter.TimeTablePresenterFactory;
import app.mooc.presenter.TimeTableDetailPresenterFactory;
import app.notify.presenter.NotifyPresenter;
import app.notify.presenter.NotifyPresenterFactory;
import app.priravo.presenter.PriraVoDetailPresenterFactory;
import app.priravo.presenter.PriraVoDetailPresenterImpl;
import app.priravo.presenter.PriraVoEditPresenterFactory;
import app.priravo.presenter.PriraVoEditPresenterImpl;
import app.priravo.presenter.PriraVoListPresenterFactory;
import app.priravo.presenter.PriraVoListPresenterImpl;
import app.push.presenter.PushPresenter;
import app.push.presenter.PushPresenterFactory;
import app.push.view.PushListFragmentMembersInjector;
import app.resume.presenter.RegistrationPresenter;
import app.resume.presenter.RegistrationPresenterFactory;
import app.resume.presenter.ResumePointPresenter;
import app.resume.presenter.ResumePointPresenterFactory;
import app.resume.presenter.WatchResumePresenter;
import app.resume.presenter.WatchResumePresenterFactory;
import app.staff.presenter.PhoneContactPresenter;
import app.staff.presenter.PhoneContactPresenter_Factory;
import app.staff.presenter.StoreStaffPresenter;
import app.staff.presenter.StoreStaffPresenter_Factory;
import app.surveillance.presenter.DevicePresenterImpl;
import app.surveillance.presenter.DevicePresenterImpl_Factory;
import app.surveillance.presenter.PayPresenterImpl;
import app.surveillance.presenter.PayPresenterImpl_Factory;
import app.teacher.presenter.ResultPicturePresenter;
import app.teacher.presenter.ResultPicturePresenter_Factory;
import app.teacher.presenter.TeacherStaffPresenter;
import app.teacher.presenter.TeacherStaffPresenter_Factory;
import app.trends.circle.presenter.CircleDetailPresenter;
import app.trends.circle.presenter.CircleDetailPresenterFactory;
import app.trends.circle.presenter.ConversationPresenter;
import app.trends.circle.presenter.ConversationPresenterFactory;
import app.vip.presenter.BuyPresenterImpl;
import app.vip.presenter.BuyPresenterImpl_Factory;
import app.vip.presenter.StorePresenterImpl;
import app.vip.presenter.StorePresenterImpl_Factory;
import app.vip.presenter.VipServicePresenterImpl;
import app.vip.presenter.VipServicePresenterImpl_Factory;
import attend.presenter.StudentAttendRecordDetailPresenter;
import attend.presenter.AttendRecordPresenterFactory;
import com.garlanix.tg.ent.ui.classes.fragment.AddOrEditClassesCourseFragmentMembersInjector;
import com.garlanix.tg.ent.ui.classes.fragment.AddOrEditOTOClassesCourseFragmentMembersInjector;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesCourseListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesDetailFragmentMembersInjector;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesRollCallFragmentMembersInjector;
import com.garlanix.tg.ent.ui.classes.fragment.ClassesStudentManagerFragmentMembersInjector;
import com.garlanix.tg.ent.ui.classes.fragment.OTOClassesListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.course.fragment.BaseCourseProductEditorFragmentMembersInjector;
import com.garlanix.tg.ent.ui.course.fragment.CourseDetailFragmentMembersInjector;
import com.garlanix.tg.ent.ui.course.fragment.CourseProductListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.course.fragment.GeneralCourseFragmentMembersInjector;
import com.garlanix.tg.ent.ui.course.fragment.LicenceFragmentMembersInjector;
import com.garlanix.tg.ent.ui.course.fragment.VipCourseFragmentMembersInjector;
import com.garlanix.tg.ent.ui.groupon.fragment.AddGroupBuyingFragmentMembersInjector;
import com.garlanix.tg.ent.ui.groupon.fragment.GroupBuyingCreateSuccessFragmentMembersInjector;
import com.garlanix.tg.ent.ui.groupon.fragment.GroupBuyingDetailFragmentMembersInjector;
import com.garlanix.tg.ent.ui.groupon.fragment.GroupBuyingMemberFragmentMembersInjector;
import com.garlanix.tg.ent.ui.groupon.fragment.SelectGroupBuyingCourseFragmentMembersInjector;
import com.garlanix.tg.ent.ui.mine.fragment.AddQuestionFragmentInjector;
import com.garlanix.tg.ent.ui.mine.fragment.ContractFragmentInjector;
import com.garlanix.tg.ent.ui.mine.fragment.CooperationFragmentInjector;
import com.garlanix.tg.ent.ui.mine.fragment.MyInfoFragmentInjector;
import com.garlanix.tg.ent.ui.mine.fragment.QuestionFragmentInjector;
import com.garlanix.tg.ent.ui.priravo.fragment.AddPriraVoFragmentMembersInjector;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoDetailFragmentMembersInjector;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.priravo.fragment.PriraVoStudentListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.priravo.fragment.DeletePriraVoStudentFragmentMembersInjector;
import com.garlanix.tg.ent.ui.resume.fragment.HaveEverSeenFragmentMembersInjector;
import com.garlanix.tg.ent.ui.resume.fragment.RecruitPointListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.resume.fragment.ResumeListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.resume.fragment.TeacherRegistrationFragmentMembersInjector;
import com.garlanix.tg.ent.ui.sign.fragment.AttendFragmentMembersInjector;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSignInfoListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSignTypeListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.student.fragment.AddCareCourseFragmentMembersInjector;
import com.garlanix.tg.ent.ui.student.fragment.AddOneToOneFragmentMembersInjector;
import com.garlanix.tg.ent.ui.student.fragment.AddStudentInfoFragmentMembersInjector;
import com.garlanix.tg.ent.ui.student.fragment.CourseListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.student.fragment.StudentGroupListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.student.fragment.StudentListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.trends.circle.fragment.DynamicDetailFragmentMembersInjector;
import com.garlanix.tg.ent.ui.trends.circle.fragment.CircleTrendsFragmentMembersInjector;
import com.garlanix.tg.ent.ui.trends.circle.fragment.ReplyFragmentMembersInjector;
import com.garlanix.tg.ent.ui.vip.fragment.BuyVipServiceFragmentInjector;
import com.garlanix.tg.ent.ui.vip.fragment.SelectStoreFragmentInjector;
import com.garlanix.tg.ent.ui.vip.fragment.VipServiceFragmentInjector;
import com.garlanix.tg.ent.ui.work.fragment.HomeWorkListFragmentMembersInjector;
import com.garlanix.tg.ent.ui.work.fragment.HomeworkPublishFragmentMembersInjector;
import com.garlanix.tg.ent.ui.work.fragment.SelectHomeWorkStudentFragmentMembersInjector;
import com.garlanix.tg.ent.ui.work.fragment.StudentWorkListFragmentMembersInjector;
import f.f.a.c.k.i.presenter.CanPublishPresenter;
import f.f.a.c.k.i.presenter.CanPublishPresenterFactory;
import f.f.a.c.k.i.presenter.ChildrenListPresenter;
import f.f.a.c.k.i.presenter.ChildrenListPresenterFactory;
import f.f.a.c.k.i.presenter.ShortcutCommentPresenter;
import f.f.a.c.k.i.presenter.ShortcutCommentPresenterFactory;
import f.f.a.c.k.leave.presenter.LeaveChildPresenter;
import f.f.a.c.k.leave.presenter.LeaveChildPresenterFactory;
import f.f.a.c.k.leave.presenter.SummitLeavePresenter;
import f.f.a.c.k.leave.presenter.SummitLeavePresenterFactory;
import groupon.presenter.GroupBuyingSharePresenter;
import groupon.presenter.GroupBuyingTemplatePresenter;
import groupon.presenter.GroupBuyingTemplatePresenter_Factory;
import groupon.presenter.GroupBuyingSharePresenterFactory;
import groupon.presenter.MemberListPresenter;
import groupon.presenter.MemberListPresenterFactory;
import home.presenter.HomePresenterFactory;
import home.presenter.HomePresenterImpl;
import home.presenter.OperatePresenterFactory;
import home.presenter.OperatePresenterImpl;
import notice.presenter.NoticePresenter;
import notice.presenter.NoticePresenterFactory;
import notice.presenter.PublishPresenterFactory;
import notice.presenter.PublishPresenterImpl;
import notify.ui.NotifySettingFragmentInjector;
import shop.presenter.GoodsPresenterFactory;
import shop.presenter.GoodsPresenterImpl;
import student.presenter.CareCoursePresenterFactory;
import student.presenter.CareCoursePresenterImpl;
import student.presenter.OneToOneCoursePresenterFactory;
import student.presenter.OneToOneCoursePresenterImpl;
import student.presenter.StudentGroupPresenterFactory;
import student.presenter.StudentGroupPresenterImpl;
import student.presenter.StudentInfoPresenterFactory;
import student.presenter.StudentInfoPresenterImpl;
import f.f.a.c.k.s.presenter.QuestionListPresenter;
import f.f.a.c.k.s.presenter.QuestionListPresenterFactory;
import student.presenter.CoursePresenterImpl;
import app.attend.presenter.AttendClassPresenterImpl;
import app.attend.presenter.AttendClassPresenterImpl_Factory;
import app.classes.presenter.OtoClassPresenter;
import app.classes.presenter.OtoClassPresenterFactory;
import app.classes.presenter.RollCallPresenter;
import app.classes.presenter.RollCallPresenterFactory;
import app.classes.presenter.StudentManagePresenter;
import app.classes.presenter.StudentManagePresenterFactory;
import app.classes.presenter.TeacherSelectPresenterFactory;
import attend.presenter.AttendSettingsPresenter;
import attend.presenter.AttendSettingsPresenterFactory;
import attend.presenter.FaceRecognizePresenter;
import attend.presenter.FaceRecognizePresenterFactory;
import com.garlanix.tg.ent.ui.classes.fragment.AddRemoveStudentFragment;
import com.garlanix.tg.ent.ui.classes.fragment.AddRemoveStudentFragment_MembersInjector;
import com.garlanix.tg.ent.ui.classes.fragment.OTOClassesDetailFragment;
import com.garlanix.tg.ent.ui.classes.fragment.OTOClassesDetailFragmentMembersInjector;
import com.garlanix.tg.ent.ui.classes.fragment.RollCallRecordFragment;
import com.garlanix.tg.ent.ui.classes.fragment.RollCallRecordFragmentMembersInjector;
import com.garlanix.tg.ent.ui.classes.fragment.SelectTeacherFragment;
import com.garlanix.tg.ent.ui.classes.fragment.SelectTeacherFragment_MembersInjector;
import com.garlanix.tg.ent.ui.face.fragment.AttendTimeSettingsFragment;
import com.garlanix.tg.ent.ui.face.fragment.AttendTimeSettingsFragment_MembersInjector;
import com.garlanix.tg.ent.ui.face.fragment.FaceCaptureFragment;
import com.garlanix.tg.ent.ui.face.fragment.FaceCaptureFragment_MembersInjector;
import com.garlanix.tg.ent.ui.face.fragment.StudentAttendRecordListFragment;
import com.garlanix.tg.ent.ui.face.fragment.StudentAttendRecordListFragment_MembersInjector;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSelectFragment;
import com.garlanix.tg.ent.ui.sign.fragment.ClassSelectFragment_MembersInjector;

/**
 * FragmentComponent implementation with one inject overload per fragment type plus getActivity.
 * Every provider and injector field is private and assigned only inside the three initialize
 * methods, which the constructor runs once. Nothing reassigns them afterwards, so after build()
 * returns the component only reads its own fields.
 */
public final class DaggerMainComponent implements FragmentComponent {
  /**
   * Read only by getActivity; no presenter factory in this component receives it. It is the single
   * provider here wrapped by DoubleCheck, so its factory runs at most once per component instance,
   * and two components built from separate Builders each keep their own Activity.
   */
  private Provider<Activity> activityProvider;

  private Provider<HomeApi> homeApiProvider;

  private Provider<HomePresenterImpl> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentInjector;

  private MembersInjector<HomeV2Fragment> homeV2FragmentInjector;

  /**
   * Supplies SessionManager, taken from AppComponent.sessionManager(). It
   * is read by MyInfoPresenter, RegLoginPresenter, RegRegisterPresenter and
   * VerifyCodeLoginPresenter.
   */
  private Provider<SessionManager> sessionManagerProvider;

  /**
   * Read by MyInfoPresenter in initializeFirst and by ContractPresenter in initializeThird.
   * ContractPresenter also backs CooperationFragment, so three fragments depend on this API:
   * MyInfoFragment, ContractFragment and CooperationFragment.
   */
  private Provider<MyInfoApi> myInfoApiProvider;

  /**
   * Six presenters take this provider: MyInfoPresenter, TeacherStaffPresenter,
   * AttendRecordPresenterImpl, StudentInfoPresenterImpl, ResultPicturePresenter and
   * RegistrationPresenter. It is assigned near the top of initializeFirst, before the first of
   * them, and the two later phases rely on it already being set.
   */
  private Provider<UploadApi> uploadApiProvider;

  private Provider<MyInfoPresenter> myInfoPresenterProvider;

  private MembersInjector<MyInfoFragment> myInfoFragmentInjector;

  private Provider<ChildrenApi> childrenApiProvider;

  /**
   * Typed ChildPresenter; it backs SelectChildFragment and is built from childrenApiProvider
   * alone.
   */
  private Provider<ChildPresenter> selectChildPresenterProvider;

  private MembersInjector<SelectChildFragment> selectChildFragmentInjector;

  /**
   * Consumers are LocationSelectPresenter, StoreListPresenterImpl and the f.f.a.c.k.s
   * StorePresenter in initializeFirst, and StoreInfoPresenterImpl in initializeThird. Like the API
   * wrappers, it asks the AppComponent for the DAO on every get() instead of holding one.
   */
  private Provider<RegionEntityDao> regionEntityDaoProvider;

  private Provider<LocationSelectPresenter> locationSelectPresenterProvider;

  private MembersInjector<LocationSelectFragment> locationSelectFragmentInjector;

  private Provider<QuestionApi> questionApiProvider;

  /**
   * Despite the field name, this holds QuestionListPresenter and feeds QuestionFragment. The
   * QuestionPresenter type is held by addQuestionPresenterProvider and feeds AddQuestionFragment,
   * and both presenters read the same questionApiProvider.
   */
  private Provider<QuestionListPresenter> questionPresenterProvider;

  private MembersInjector<QuestionFragment> questionFragmentInjector;

  private Provider<QuestionPresenter> addQuestionPresenterProvider;

  private MembersInjector<AddQuestionFragment> addQuestionFragmentInjector;

  /**
   * Holds PriteDexPresenter for CheckRecordFragment. The CheckRecordPresenterImpl type sits in a
   * different field, attendRecordPresenterProvider, which is built on AttendApi and feeds
   * AttendRecordBaseFragment; keep the two apart when rewiring either screen.
   */
  private Provider<PriteDexPresenter> checkRecordPresenterProvider;

  private MembersInjector<CheckRecordFragment> checkRecordFragmentInjector;

  private Provider<SurveillanceApi> surveillanceApiProvider;

  private Provider<DevicePresenterImpl> surveillanceListPresenterProvider;

  private MembersInjector<SurveillanceListFragment> surveillanceListFragmentInjector;

  /**
   * Five presenters read the login API: AccountPresenter and the password, register and SMS login
   * presenters in initializeFirst, and LoginPresenter in initializeThird. Of these, only the
   * password, register and LoginPresenter variants also take sessionManagerProvider.
   */
  private Provider<LoginApi> loginApiProvider;

  /**
   * Holds user.presenter.AccountPresenter and is shared by three injectors: both change-password
   * steps and the enterprise first step. Because they share one provider, a change to
   * AccountPresenter's inputs reaches all three screens at once.
   */
  private Provider<user.presenter.AccountPresenter> changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordFirstStepFragment> changePasswordFirstStepFragmentInjector;

  private MembersInjector<ChangePasswordSecondStepFragment>
      changePasswordSecondStepFragmentInjector;

  private MembersInjector<ChangeEntPasswordFirstStepFragment>
      changeEntPasswordFirstStepFragmentInjector;

  private Provider<StaffManageApi> staffManageApiProvider;

  private Provider<StoreStaffPresenter> staffManagePresenterProvider;

  private MembersInjector<StaffManageFragment> staffManageFragmentInjector;

  /**
   * Holds PhoneContactPresenter and backs two fragments, PhoneContactsFragment and
   * ContactSearchFragment. PhoneContactPresenter, StoreStaffPresenter and TeacherStaffPresenter
   * all take staffManageApiProvider.
   */
  private Provider<PhoneContactPresenter> phoneContactsPresenterProvider;

  private MembersInjector<PhoneContactsFragment> phoneContactsFragmentInjector;

  private MembersInjector<ContactSearchFragment> contactSearchFragmentInjector;

  private Provider<BusinessApi> businessApiProvider;

  private Provider<PayPresenterImpl> buyDevicePresenterProvider;

  private MembersInjector<BuyDeviceFragment> buyDeviceFragmentInjector;

  /**
   * Holds PasswordLoginPresenterImpl, built from the login API and the session manager, and feeds
   * RegLoginFragment.
   */
  private Provider<app.account.presenter.PasswordLoginPresenterImpl> regLoginPresenterProvider;

  private MembersInjector<RegLoginFragment> regLoginFragmentInjector;

  private Provider<app.account.presenter.RegisterPresenterImpl> regRegisterPresenterProvider;

  private MembersInjector<RegRegisterFragment> regRegisterFragmentInjector;

  /**
   * Holds SmsLoginPresenterImpl, which, unlike the password and register presenters, receives only
   * loginApiProvider and no SessionManager. It feeds RegForgetPasswordFragment.
   */
  private Provider<app.account.presenter.SmsLoginPresenterImpl> regForgetPasswordPresenterProvider;

  private MembersInjector<RegForgetPasswordFragment> regForgetPasswordFragmentInjector;

  private Provider<StoreInfoEntityDao> storeInfoEntityDaoProvider;

  /**
   * Read by six presenters across all three phases. In initializeFirst these are the account
   * StorePresenter, StoreListPresenterImpl and the f.f.a.c.k.s StorePresenter. In initializeSecond
   * it is the vip StorePresenterImpl, and in initializeThird CertificatePresenterImpl and
   * StoreInfoPresenterImpl.
   */
  private Provider<StoreManagerApi> storeManagerApiProvider;

  private Provider<app.account.presenter.StorePresenterImpl> regStoreListPresenterProvider;

  private MembersInjector<RegStoreListFragment> regStoreListFragmentInjector;

  private Provider<TeacherStaffPresenter> addOrEditTeacherPresenterProvider;

  private MembersInjector<AddOrEditTeacherFragment> addOrEditTeacherFragmentInjector;

  /**
   * Five presenters read AttendApi: CheckRecordPresenterImpl, SignInPresenter and
   * ClassSignInfoPresenterImpl in initializeFirst, and AttendRecordPresenterImpl and
   * AttendClassPresenterImpl in initializeSecond.
   */
  private Provider<AttendApi> attendApiProvider;

  /**
   * Holds CheckRecordPresenterImpl and feeds AttendRecordBaseFragment. Two other fields carry
   * attend-record presenters: attendSummaryPresenterProvider holds AttendRecordPresenterImpl, and
   * attendRecordListPresenterProvider holds attend.presenter.AttendRecordPresenter on
   * AttendRecordApi.
   */
  private Provider<CheckRecordPresenterImpl> attendRecordPresenterProvider;

  private MembersInjector<AttendRecordBaseFragment> attendRecordBaseFragmentInjector;

  /**
   * Holds SignInPresenter, built on AttendApi, for ClassSignTypeListFragment.
   */
  private Provider<SignInPresenter> classSignTypeListPresenterProvider;

  private MembersInjector<ClassSignTypeListFragment> classSignTypeListFragmentInjector;

  /**
   * Holds StoreListPresenterImpl, built from the store manager API and the region DAO, for
   * AddStoreFragment.
   */
  private Provider<app.store.presenter.StoreListPresenterImpl> addStorePresenterProvider;

  private MembersInjector<AddStoreFragment> addStoreFragmentInjector;

  /**
   * Only the f.f.a.c.k.s StorePresenter reads this provider, so it is created just before that
   * presenter.
   */
  private Provider<SettingApi> settingApiProvider;

  /**
   * Holds the f.f.a.c.k.s StorePresenter, a different class from the account presenter in
   * regStoreListPresenterProvider and the vip presenter in storeSelectPresenterProvider. It takes
   * the store manager API, the region DAO and the setting API.
   */
  private Provider<f.f.a.c.k.s.presenter.StorePresenter> editStorePresenterProvider;

  private MembersInjector<EditStoreFragment> editStoreFragmentInjector;

  private Provider<NotifyApi> notifyApiProvider;

  private Provider<NotifyPresenter> notifySettingPresenterProvider;

  private MembersInjector<NotifySettingFragment> notifySettingFragmentInjector;

  private Provider<PushPresenter> pushListPresenterProvider;

  private MembersInjector<PushListFragment> pushListFragmentInjector;

  private Provider<DynamicApi> dynamicApiProvider;

  /**
   * Holds DailyPresenter on DynamicApi for CircleTrendsFragment.
   */
  private Provider<DailyPresenter> circleTrendsPresenterProvider;

  private MembersInjector<CircleTrendsFragment> circleTrendsFragmentInjector;

  private Provider<PushApi> pushApiProvider;

  private Provider<ConversationPresenter> replyPresenterProvider;

  private MembersInjector<ReplyFragment> replyFragmentInjector;

  /**
   * Holds CircleDetailPresenter on DynamicApi for DynamicDetailFragment.
   */
  private Provider<CircleDetailPresenter> dynamicDetailPresenterProvider;

  private MembersInjector<DynamicDetailFragment> dynamicDetailFragmentInjector;

  /**
   * Holds CanPublishPresenter on DynamicApi for BaseTrendsEditorFragment.
   */
  private Provider<CanPublishPresenter> trendsEditorPresenterProvider;

  private MembersInjector<BaseTrendsEditorFragment> baseTrendsEditorFragmentInjector;

  private Provider<ShortcutCommentPresenter> fastCommentListPresenterProvider;

  private MembersInjector<FastCommentListFragment> fastCommentListFragmentInjector;

  /**
   * Holds ChildrenListPresenter, built on DynamicApi rather than ChildrenApi, for
   * TrendsSelectChildrenFragment.
   */
  private Provider<ChildrenListPresenter> trendsSelectChildrenPresenterProvider;

  private MembersInjector<TrendsSelectChildrenFragment> trendsSelectChildrenFragmentInjector;

  /**
   * Read by CouponsListPresenter, CreateCouponPresenter, CouponsPresenter and ShopSharePresenter,
   * all in initializeFirst. CouponTemplatePresenter does not take it.
   */
  private Provider<CouponsApi> couponsApiProvider;

  private Provider<CouponsListPresenter> couponsListPresenterProvider;

  private MembersInjector<CouponsListFragment> couponsListFragmentInjector;

  private Provider<CreateCouponPresenter> createCouponsPresenterProvider;

  private MembersInjector<CreateCouponsFragment> createCouponsFragmentInjector;

  /**
   * Holds CouponsPresenter, which takes the home API besides CouponsApi, for
   * CouponsDetailFragment.
   */
  private Provider<CouponsPresenter> couponsDetailPresenterProvider;

  private MembersInjector<CouponsDetailFragment> couponsDetailFragmentInjector;

  private Provider<NoticeApi> noticeApiProvider;

  private Provider<PublishPresenterImpl> publishNoticePresenterProvider;

  private MembersInjector<PublishNoticeFragment> publishNoticeFragmentInjector;

  private Provider<NoticePresenter> noticeListPresenterProvider;

  private MembersInjector<NoticeListFragment> noticeListFragmentInjector;

  private Provider<ClassSignInfoPresenterImpl> classSignInfoListPresenterProvider;

  private MembersInjector<ClassSignInfoListFragment> classSignInfoListFragmentInjector;

  private Provider<ShopSharePresenter> createCouponsSuccessPresenterProvider;

  private MembersInjector<CreateCouponsSuccessFragment> createCouponsSuccessFragmentInjector;

  /**
   * Holds CouponTemplatePresenter, created from the no-op injector alone with no API provider.
   */
  private Provider<CouponTemplatePresenter> couponTemplatePresenterProvider;

  private MembersInjector<CouponTemplateFragment> couponTemplateFragmentInjector;

  /**
   * Holds DefaultPresenter, created with no provider besides the no-op injector. It is assigned by
   * the last statement of initializeFirst and read by the first statement of initializeSecond to
   * build LocalCaptureFragment's injector, so those two statements must keep that order.
   */
  private Provider<DefaultPresenter> localCapturePresenterProvider;

  private MembersInjector<LocalCaptureFragment> localCaptureFragmentInjector;

  /**
   * Read by four presenters, all in initializeSecond: GroupBuyingTemplatePresenter,
   * GroupBuyingSharePresenter, GrouponPresenterImpl and MemberListPresenter.
   */
  private Provider<GroupBuyingApi> groupBuyingApiProvider;

  /**
   * Read by eleven presenters: the group buying template, product template save, licence status,
   * licence upload, course list, course detail, classes info, special course, member record, mooc
   * course and course student list presenters. It is assigned near the top of initializeSecond,
   * before the first of them.
   */
  private Provider<CourseApi> courseApiProvider;

  private Provider<GroupBuyingTemplatePresenter> addGroupBuyingPresenterProvider;

  private MembersInjector<AddGroupBuyingFragment> addGroupBuyingFragmentInjector;

  /**
   * Shared by two injectors, those of GroupBuyingDetailFragment and
   * GroupBuyingCreateSuccessFragment, so both screens get GroupBuyingSharePresenter.
   */
  private Provider<GroupBuyingSharePresenter> groupBuyingDetailPresenterProvider;

  private MembersInjector<GroupBuyingDetailFragment> groupBuyingDetailFragmentInjector;

  /**
   * Holds GrouponPresenterImpl for SpellGroupListFragment.
   */
  private Provider<GrouponPresenterImpl> spellGroupListPresenterProvider;

  private MembersInjector<SpellGroupListFragment> spellGroupListFragmentInjector;

  /**
   * Holds MemberListPresenter for GroupBuyingMemberFragment.
   */
  private Provider<MemberListPresenter> groupBuyingMemberPresenterProvider;

  private MembersInjector<GroupBuyingMemberFragment> groupBuyingMemberFragmentInjector;

  /**
   * Has no presenter field of its own; it is built from groupBuyingDetailPresenterProvider.
   */
  private MembersInjector<GroupBuyingCreateSuccessFragment> groupBuyingCreateSuccessFragmentInjector;

  /**
   * Holds AttendRecordPresenterImpl, built on AttendApi plus the upload API, for
   * AttendSummaryBaseFragment.
   */
  private Provider<AttendRecordPresenterImpl> attendSummaryPresenterProvider;

  private MembersInjector<AttendSummaryBaseFragment> attendSummaryBaseFragmentInjector;

  /**
   * Holds ProductTemplateSavePresenter and backs four injectors: VipCourseFragment,
   * TempCourseFragment, GeneralCourseFragment and BaseCourseProductEditorFragment.
   */
  private Provider<ProductTemplateSavePresenter> courseProductPresenterProvider;

  private MembersInjector<VipCourseFragment> vipCourseFragmentInjector;

  private MembersInjector<TempCourseFragment> tempCourseFragmentInjector;

  private MembersInjector<GeneralCourseFragment> generalCourseFragmentInjector;

  private MembersInjector<BaseCourseProductEditorFragment> baseCourseProductEditorFragmentInjector;

  /**
   * Holds LicenceStatusPresenter and feeds SelectCourseProductFragment.
   */
  private Provider<LicenceStatusPresenter> selectCourseProductPresenterProvider;

  private MembersInjector<SelectCourseProductFragment> selectCourseProductFragmentInjector;

  /**
   * Holds LicenceUploadPresenter and feeds LicenceFragment.
   */
  private Provider<LicenceUploadPresenter> licencePresenterProvider;

  private MembersInjector<LicenceFragment> licenceFragmentInjector;

  /**
   * Holds app.course CourseListPresenter and backs both CourseProductListFragment and
   * SelectGroupBuyingCourseFragment. It is a different class from
   * student.presenter.CoursePresenterImpl, which is held by courseListPresenterProvider.
   */
  private Provider<CourseListPresenter> courseProductListPresenterProvider;

  private MembersInjector<CourseProductListFragment> courseProductListFragmentInjector;

  /**
   * Holds app.course CourseDetailPresenter on CourseApi. recommendCourseDetailPresenterProvider
   * holds the app.mooc class of the same simple name, built on MoocApi.
   */
  private Provider<app.course.presenter.CourseDetailPresenter> courseDetailPresenterProvider;

  private MembersInjector<CourseDetailFragment> courseDetailFragmentInjector;

  /**
   * Has no presenter field of its own; it is built from courseProductListPresenterProvider.
   */
  private MembersInjector<SelectGroupBuyingCourseFragment> selectGroupBuyingCourseFragmentInjector;

  private Provider<StudentApi> studentApiProvider;

  /**
   * Holds StudentInfoPresenterImpl on the student and upload APIs for AddStudentInfoFragment.
   */
  private Provider<StudentInfoPresenterImpl> addStudentInfoPresenterProvider;

  private MembersInjector<AddStudentInfoFragment> addStudentInfoFragmentInjector;

  private Provider<ClassesApi> classesApiProvider;

  /**
   * Holds student.presenter.StudentListPresenterImpl on the student and classes APIs. Presenters
   * with similar names sit in priraVoStudentPresenterProvider and
   * courseStudentListPresenterProvider, and each of these is built by its own factory on a
   * different API.
   */
  private Provider<student.presenter.StudentListPresenterImpl> studentListPresenterProvider;

  private MembersInjector<StudentListFragment> studentListFragmentInjector;

  private Provider<CareCoursePresenterImpl> addCareCoursePresenterProvider;

  private MembersInjector<AddCareCourseFragment> addCareCourseFragmentInjector;

  /**
   * Holds student.presenter.CoursePresenterImpl for CourseListFragment, built on StudentApi, not
   * CourseApi.
   */
  private Provider<CoursePresenterImpl> courseListPresenterProvider;

  private MembersInjector<CourseListFragment> courseListFragmentInjector;

  /**
   * Holds ClassesCoursePresenter for ClassesCourseListFragment.
   */
  private Provider<ClassesCoursePresenter> classesCourseListPresenterProvider;

  private MembersInjector<ClassesCourseListFragment> classesCourseListFragmentInjector;

  /**
   * Holds ClassesInfoPresenter for AddOrEditClassesCourseFragment; it is the only classes
   * presenter here that also takes CourseApi.
   */
  private Provider<ClassesInfoPresenter> addOrEditClassesCoursePresenterProvider;

  private MembersInjector<AddOrEditClassesCourseFragment> addOrEditClassesCourseFragmentInjector;

  /**
   * Holds ClassStudentPresenter for ClassesStudentManagerFragment.
   */
  private Provider<ClassStudentPresenter> classesStudentManagerPresenterProvider;

  private MembersInjector<ClassesStudentManagerFragment> classesStudentManagerFragmentInjector;

  /**
   * Holds StudentManagePresenter; its injector field, classesStudentFragmentInjector, serves
   * AddRemoveStudentFragment.
   */
  private Provider<StudentManagePresenter> classesStudentPresenterProvider;

  private MembersInjector<AddRemoveStudentFragment> classesStudentFragmentInjector;

  /**
   * Holds TimetableAttendPresenter for ClassesRollCallFragment. RollCallRecordFragment uses
   * RollCallPresenter instead.
   */
  private Provider<TimetableAttendPresenter> classesRollCallPresenterProvider;

  private MembersInjector<ClassesRollCallFragment> classesRollCallFragmentInjector;

  /**
   * Holds TeacherSelectPresenter on ClassesApi, which reaches SelectTeacherFragment through
   * teacherSelectFragmentInjector. SelectTeacherSortFragment is wired to the staff presenter
   * instead.
   */
  private Provider<TeacherSelectPresenter> teacherSelectPresenterProvider;

  private MembersInjector<SelectTeacherFragment> teacherSelectFragmentInjector;

  private Provider<PriraVoApi> priraVoApiProvider;

  private Provider<PriraVoListPresenterImpl> priraVoListPresenterProvider;

  private MembersInjector<PriraVoListFragment> priraVoListFragmentInjector;

  private Provider<PriraVoEditPresenterImpl> addPriraVoPresenterProvider;

  private MembersInjector<AddPriraVoFragment> addPriraVoFragmentInjector;

  private Provider<PriraVoDetailPresenterImpl> priraVoDetailPresenterProvider;

  private MembersInjector<PriraVoDetailFragment> priraVoDetailFragmentInjector;

  /**
   * Holds app.priravo StudentListPresenterImpl and backs PriraVoStudentListFragment and
   * DeletePriraVoStudentFragment.
   */
  private Provider<app.priravo.presenter.StudentListPresenterImpl> priraVoStudentPresenterProvider;

  private MembersInjector<PriraVoStudentListFragment> priraVoStudentListFragmentInjector;

  private MembersInjector<DeletePriraVoStudentFragment> deletePriraVoStudentFragmentInjector;

  /**
   * Holds AttendClassPresenterImpl on AttendApi; its injector field, attendFragmentInjector,
   * serves ClassSelectFragment.
   */
  private Provider<AttendClassPresenterImpl> attendPresenterProvider;

  private MembersInjector<ClassSelectFragment> attendFragmentInjector;

  /**
   * Read by VipServicePresenterImpl and BuyPresenterImpl only.
   */
  private Provider<VipApi> vipApiProvider;

  private Provider<VipServicePresenterImpl> vipServicePresenterProvider;

  private MembersInjector<VipServiceFragment> vipServiceFragmentInjector;

  private Provider<BuyPresenterImpl> buyVipServicePresenterProvider;

  private MembersInjector<BuyVipServiceFragment> buyVipServiceFragmentInjector;

  private Provider<StorePresenterImpl> storeSelectPresenterProvider;

  private MembersInjector<StoreSelectFragment> storeSelectFragmentInjector;

  private Provider<ResumeApi> resumeApiProvider;

  private Provider<WatchResumePresenter> haveEverSeenResumePresenterProvider;

  private MembersInjector<HaveEverSeenResumeFragment> haveEverSeenResumeFragmentInjector;

  private Provider<ResumeListPresenter> resumeListPresenterProvider;

  private MembersInjector<ResumeListFragment> resumeListFragmentInjector;

  private Provider<ResumePointPresenter> recruitPointListPresenterProvider;

  private MembersInjector<RecruitPointListFragment> recruitPointListFragmentInjector;

  private Provider<AttendRecordApi> attendRecordApiProvider;

  /**
   * Holds attend.presenter.AttendRecordPresenter, built by AttendRecordPresenterFactory on
   * AttendRecordApi, for AttendRecordListFragment.
   */
  private Provider<attend.presenter.AttendRecordPresenter> attendRecordListPresenterProvider;

  private MembersInjector<AttendRecordListFragment> attendRecordListFragmentInjector;

  /**
   * Holds StudentAttendRecordPresenter, which reaches StudentAttendRecordListFragment through
   * studentAttendRecordFragmentInjector.
   */
  private Provider<StudentAttendRecordPresenter> studentAttendRecordPresenterProvider;

  private MembersInjector<StudentAttendRecordListFragment> studentAttendRecordFragmentInjector;

  private Provider<StudentAttendRecordDetailPresenter> studentAttendRecordDetailPresenterProvider;

  private MembersInjector<StudentAttendRecordDetailFragment>
      studentAttendRecordDetailFragmentInjector;

  /**
   * Holds AttendSettingsPresenter; its injector, faceRecognizeFragmentInjector, serves
   * AttendTimeSettingsFragment. The FaceRecognizePresenter type is held by
   * faceCheckPresenterProvider.
   */
  private Provider<AttendSettingsPresenter> faceRecognizePresenterProvider;

  private MembersInjector<AttendTimeSettingsFragment> faceRecognizeFragmentInjector;

  /**
   * Holds StudentGroupPresenterImpl on StudentApi for StudentGroupListFragment.
   */
  private Provider<StudentGroupPresenterImpl> studentGroupListPresenterProvider;

  private MembersInjector<StudentGroupListFragment> studentGroupListFragmentInjector;

  /**
   * Read by LeaveChildPresenter and SummitLeavePresenter only.
   */
  private Provider<LeaveApi> leaveApiProvider;

  private Provider<LeaveChildPresenter> phoneLeavePresenterProvider;

  private MembersInjector<PhoneLeaveFragment> phoneLeaveFragmentInjector;

  private Provider<SummitLeavePresenter> scanResultPresenterProvider;

  private MembersInjector<ScanResultFragment> scanResultFragmentInjector;

  private Provider<FaceRecognizeApi> faceRecognizeApiProvider;

  /**
   * Holds FaceRecognizePresenter, which reaches FaceCaptureFragment through
   * faceCheckFragmentInjector.
   */
  private Provider<FaceRecognizePresenter> faceCheckPresenterProvider;

  private MembersInjector<FaceCaptureFragment> faceCheckFragmentInjector;

  /**
   * Read by ContactListPresenterImpl and ChatRecordPresenterImpl only; nothing in initializeThird
   * touches it.
   */
  private Provider<ImApi> imApiProvider;

  /**
   * Holds ContactListPresenterImpl for TeacherBusinessCardFragment.
   */
  private Provider<ContactListPresenterImpl> teacherBusinessCardPresenterProvider;

  private MembersInjector<TeacherBusinessCardFragment> teacherBusinessCardFragmentInjector;

  private Provider<ChatRecordPresenterImpl> chatRecordPresenterProvider;

  private MembersInjector<ChatRecordFragment> chatRecordFragmentInjector;

  /**
   * Holds OtoClassesPresenter for AddOrEditOTOClassesCourseFragment. It is built in
   * initializeThird from the classesApiProvider set in initializeSecond.
   */
  private Provider<OtoClassesPresenter> addOrEditOTOClassesCoursePresenterProvider;

  private MembersInjector<AddOrEditOTOClassesCourseFragment>
      addOrEditOTOClassesCourseFragmentInjector;

  /**
   * Holds OtoClassesListPresenter for OTOClassesListFragment.
   */
  private Provider<OtoClassesListPresenter> otoClassesListPresenterProvider;

  private MembersInjector<OTOClassesListFragment> otoClassesListFragmentInjector;

  /**
   * Holds OneToOneCoursePresenterImpl, built on StudentApi rather than ClassesApi, for
   * AddOneToOneFragment.
   */
  private Provider<OneToOneCoursePresenterImpl> addOneToOnePresenterProvider;

  private MembersInjector<AddOneToOneFragment> addOneToOneFragmentInjector;

  /**
   * Holds OtoClassPresenter for OTOClassesDetailFragment.
   */
  private Provider<OtoClassPresenter> otoClassesDetailPresenterProvider;

  private MembersInjector<OTOClassesDetailFragment> otoClassesDetailFragmentInjector;

  /**
   * Holds ClassesTimeTablePresenter for ClassesDetailFragment.
   */
  private Provider<ClassesTimeTablePresenter> classesDetailPresenterProvider;

  private MembersInjector<ClassesDetailFragment> classesDetailFragmentInjector;

  /**
   * Holds RollCallPresenter, which reaches RollCallRecordFragment through
   * rollCallDetailFragmentInjector.
   */
  private Provider<RollCallPresenter> rollCallDetailPresenterProvider;

  private MembersInjector<RollCallRecordFragment> rollCallDetailFragmentInjector;

  private Provider<ResultPicturePresenter> addOrEditTeacherDetailPresenterProvider;

  private MembersInjector<AddOrEditTeacherDetailFragment> addOrEditTeacherDetailFragmentInjector;

  /**
   * Holds OperatePresenterImpl, built on the home API from initializeFirst, for
   * OperateDataFragment.
   */
  private Provider<OperatePresenterImpl> operateDataPresenterProvider;

  private MembersInjector<OperateDataFragment> operateDataFragmentInjector;

  private Provider<ShopApi> shopApiProvider;

  /**
   * Holds GoodsPresenterImpl, built on the shop API and the store info DAO, for GoodsListFragment.
   */
  private Provider<GoodsPresenterImpl> goodsListPresenterProvider;

  private MembersInjector<GoodsListFragment> goodsListFragmentInjector;

  /**
   * Holds CertificatePresenterImpl on the store manager API for UpdateAuthInfoFragment.
   */
  private Provider<app.store.presenter.CertificatePresenterImpl> updateAuthInfoPresenterProvider;

  private MembersInjector<UpdateAuthInfoFragment> updateAuthInfoFragmentInjector;

  /**
   * Holds ContractPresenter on MyInfoApi and backs both ContractFragment and CooperationFragment.
   */
  private Provider<ContractPresenter> contractPresenterProvider;

  private MembersInjector<ContractFragment> contractFragmentInjector;

  /**
   * Holds SpecialCoursePresenter on CourseApi for SpecialOfferCourseListFragment.
   */
  private Provider<SpecialCoursePresenter> specialOfferCourseListPresenterProvider;

  private MembersInjector<SpecialOfferCourseListFragment> specialOfferCourseListFragmentInjector;

  /**
   * Read only by PotentialClientPresenterImpl.
   */
  private Provider<PotentialClientApi> potentialClientApiProvider;

  private Provider<app.store.presenter.PotentialClientPresenterImpl> potentialClientListPresenterProvider;

  private MembersInjector<PotentialClientListFragment> potentialClientListFragmentInjector;

  /**
   * Holds MemberRecordPresenter on CourseApi and backs both VerificationCourseFragment and
   * MemberRecordFragment.
   */
  private Provider<MemberRecordPresenter> verificationCoursePresenterProvider;

  private MembersInjector<VerificationCourseFragment> verificationCourseFragmentInjector;

  /**
   * Read by eleven presenters, all in initializeThird: the mooc course, time table, online course
   * manage, online course detail, time table detail, online course user, share info, invite
   * student, recommend course, start live and mooc course detail presenters.
   */
  private Provider<MoocApi> moocApiProvider;

  /**
   * Holds app.mooc CoursePresenter, built on MoocApi plus CourseApi, for
   * AddOrEditOnlineCourseFragment.
   */
  private Provider<CoursePresenter> addOrEditOnlineCoursePresenterProvider;

  private MembersInjector<AddOrEditOnlineCourseFragment> addOrEditOnlineCourseFragmentInjector;

  /**
   * Holds TimeTablePresenter for AddOrEditTimeTableFragment. The list screen uses
   * TimeTableDetailPresenter through timeTableListPresenterProvider.
   */
  private Provider<TimeTablePresenter> addOrEditTimeTablePresenterProvider;

  private MembersInjector<AddOrEditTimeTableFragment> addOrEditTimeTableFragmentInjector;

  private Provider<OnlineCourseManagePresenter> onlineCourseListPresenterProvider;

  private MembersInjector<OnlineCourseListFragment> onlineCourseListFragmentInjector;

  private Provider<OnlineCourseDetailPresenter> onlineCourseDetailPresenterProvider;

  private MembersInjector<OnlineCourseDetailFragment> onlineCourseDetailFragmentInjector;

  private Provider<TimeTableDetailPresenter> timeTableListPresenterProvider;

  private MembersInjector<TimeTableListFragment> timeTableListFragmentInjector;

  private Provider<OnlineCourseUserPresenter> onlineCourseUserListPresenterProvider;

  private MembersInjector<OnlineCourseUserListFragment> onlineCourseUserListFragmentInjector;

  /**
   * Holds ShareInfoPresenter for StartLiveFragment. The StartLivePresenter type is held by
   * pcGuidePresenterProvider and feeds PCGuideFragment.
   */
  private Provider<ShareInfoPresenter> startLivePresenterProvider;

  private MembersInjector<StartLiveFragment> startLiveFragmentInjector;

  private MembersInjector<SelectTeacherSortFragment> selectTeacherSortFragmentInjector;

  private Provider<InviteStudentPresenter> inviteStudentPresenterProvider;

  private MembersInjector<InviteStudentFragment> inviteStudentFragmentInjector;

  /**
   * Holds StoreInfoPresenterImpl, built on the store manager API and the region DAO, for
   * AddOrEditPersonalStoreFragment.
   */
  private Provider<app.store.presenter.StoreInfoPresenterImpl> addOrEditPersonalStorePresenterProvider;

  private MembersInjector<AddOrEditPersonalStoreFragment> addOrEditPersonalStoreFragmentInjector;

  /**
   * Holds app.account LoginPresenter, built on the login API and the session manager, for
   * VerifyCodeLoginFragment. It is the last reader of sessionManagerProvider to be built.
   */
  private Provider<app.account.presenter.LoginPresenter> verifyCodeLoginPresenterProvider;

  private MembersInjector<VerifyCodeLoginFragment> verifyCodeLoginFragmentInjector;

  /**
   * Holds RecommendCoursePresenter for RecommendCourseListFragment.
   */
  private Provider<RecommendCoursePresenter> recommendCourseListPresenterProvider;

  private MembersInjector<RecommendCourseListFragment> recommendCourseListFragmentInjector;

  private Provider<StartLivePresenter> pcGuidePresenterProvider;

  private MembersInjector<PCGuideFragment> pcGuideFragmentInjector;

  /**
   * Holds app.mooc CourseDetailPresenter for RecommendCourseDetailFragment.
   */
  private Provider<app.mooc.presenter.CourseDetailPresenter> recommendCourseDetailPresenterProvider;

  private MembersInjector<RecommendCourseDetailFragment> recommendCourseDetailFragmentInjector;

  /**
   * Read only by OauthPresenterImpl.
   */
  private Provider<OauthApi> oauthApiProvider;

  private Provider<app.oauth.presenter.OauthPresenterImpl> oauthLoginPresenterProvider;

  private MembersInjector<OauthLoginFragment> oauthLoginFragmentInjector;

  /**
   * Read by six homework presenters, all built one after another in initializeThird.
   */
  private Provider<WorkApi> workApiProvider;

  private Provider<HomeworkEditPresenter> homeworkPublishPresenterProvider;

  private MembersInjector<HomeworkPublishFragment> homeworkPublishFragmentInjector;

  /**
   * Holds HomeworkCommitDetailPresenter for WorkCommitListFragment. HomeworkCommitListPresenter is
   * held by workEmptyPresenterProvider and feeds WorkEmptyFragment.
   */
  private Provider<HomeworkCommitDetailPresenter> workCommitListPresenterProvider;

  private MembersInjector<WorkCommitListFragment> workCommitListFragmentInjector;

  /**
   * Holds StudentCommitListPresenter for StudentWorkListFragment.
   */
  private Provider<StudentCommitListPresenter> studentWorkListPresenterProvider;

  private MembersInjector<StudentWorkListFragment> studentWorkListFragmentInjector;

  private Provider<HomeworkCommitListPresenter> workEmptyPresenterProvider;

  private MembersInjector<WorkEmptyFragment> workEmptyFragmentInjector;

  /**
   * Holds HomeworkStudentListPresenter for SelectHomeWorkStudentFragment.
   */
  private Provider<HomeworkStudentListPresenter> selectHomeWorkStudentPresenterProvider;

  private MembersInjector<SelectHomeWorkStudentFragment> selectHomeWorkStudentFragmentInjector;

  private Provider<HomeworkListPresenter> homeWorkListPresenterProvider;

  private MembersInjector<HomeWorkListFragment> homeWorkListFragmentInjector;

  /**
   * Has no presenter field of its own; it is built from verificationCoursePresenterProvider.
   */
  private MembersInjector<MemberRecordFragment> memberRecordFragmentInjector;

  /**
   * Has no presenter field of its own; it is built from contractPresenterProvider.
   */
  private MembersInjector<CooperationFragment> cooperationFragmentInjector;

  /**
   * Holds app.course StudentListPresenter on CourseApi for CourseStudentListFragment.
   */
  private Provider<StudentListPresenter> courseStudentListPresenterProvider;

  private MembersInjector<CourseStudentListFragment> courseStudentListFragmentInjector;

  /**
   * Holds RegistrationPresenter, built on the resume and upload APIs, for
   * TeacherRegistrationFragment.
   */
  private Provider<RegistrationPresenter> teacherRegistrationPresenterProvider;

  private MembersInjector<TeacherRegistrationFragment> teacherRegistrationFragmentInjector;

  /**
   * The only way to create the component, because the constructor is private. The returned Builder
   * must receive both a FragmentModule and an AppComponent before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Second construction phase: group buying, course product, student, classes, care class, VIP,
   * resume, attend record, leave, face and IM wiring. It reads uploadApiProvider,
   * attendApiProvider, storeManagerApiProvider and localCapturePresenterProvider from
   * initializeFirst, so it must run after that method. initializeThird in turn reads several
   * providers assigned here.
   */
  private void initializeSecond(Builder builder) {
    // Comes first because localCapturePresenterProvider is assigned only at the very end of
    // initializeFirst. Had this statement run before that assignment, the injector would have been
    // handed null.
    this.localCaptureFragmentInjector =
        LocalCaptureFragment_MembersInjector.create(localCapturePresenterProvider);
    // Each API wrapper only stores builder.networkModule, the AppComponent, and calls its getter
    // lazily on get(). Creating one makes no AppComponent call, so the wrappers can be made in any
    // order relative to each other.
    this.groupBuyingApiProvider = new GroupBuyingApiProvider(builder.networkModule);
    this.courseApiProvider = new CourseApiProvider(builder.networkModule);
    // This is the only group buying presenter that takes CourseApi as well as GroupBuyingApi, so
    // both assignments above must stay ahead of it.
    this.addGroupBuyingPresenterProvider =
        GroupBuyingTemplatePresenter_Factory.create(
            MembersInjectors.noOp(), groupBuyingApiProvider, courseApiProvider);
    this.addGroupBuyingFragmentInjector =
        AddGroupBuyingFragmentMembersInjector.create(addGroupBuyingPresenterProvider);
    this.groupBuyingDetailPresenterProvider =
        GroupBuyingSharePresenterFactory.create(MembersInjectors.noOp(), groupBuyingApiProvider);
    this.groupBuyingDetailFragmentInjector =
        GroupBuyingDetailFragmentMembersInjector.create(groupBuyingDetailPresenterProvider);
    this.spellGroupListPresenterProvider =
        GrouponPresenterImpl_Factory.create(MembersInjectors.noOp(), groupBuyingApiProvider);
    this.spellGroupListFragmentInjector =
        SpellGroupListFragment_MembersInjector.create(spellGroupListPresenterProvider);
    this.groupBuyingMemberPresenterProvider =
        MemberListPresenterFactory.create(MembersInjectors.noOp(), groupBuyingApiProvider);
    this.groupBuyingMemberFragmentInjector =
        GroupBuyingMemberFragmentMembersInjector.create(groupBuyingMemberPresenterProvider);
    // Reuses the detail screen's presenter provider, so a change to GroupBuyingSharePresenter's
    // inputs affects both fragments.
    this.groupBuyingCreateSuccessFragmentInjector =
        GroupBuyingCreateSuccessFragmentMembersInjector.create(groupBuyingDetailPresenterProvider);
    // Reads attendApiProvider and uploadApiProvider from initializeFirst.
    this.attendSummaryPresenterProvider =
        AttendRecordPresenterImpl_Factory.create(
            MembersInjectors.noOp(), attendApiProvider, uploadApiProvider);
    this.attendSummaryBaseFragmentInjector =
        AttendFragmentMembersInjector.create(attendSummaryPresenterProvider);
    // A single provider serves four course product editors; the four injectors right after it all
    // take it, so it must precede them.
    this.courseProductPresenterProvider =
        ProductTemplateSavePresenterFactory.create(MembersInjectors.noOp(), courseApiProvider);
    this.vipCourseFragmentInjector =
        VipCourseFragmentMembersInjector.create(courseProductPresenterProvider);
    this.tempCourseFragmentInjector =
        TempCourseFragment_MembersInjector.create(courseProductPresenterProvider);
    this.generalCourseFragmentInjector =
        GeneralCourseFragmentMembersInjector.create(courseProductPresenterProvider);
    this.baseCourseProductEditorFragmentInjector =
        BaseCourseProductEditorFragmentMembersInjector.create(courseProductPresenterProvider);
    // LicenceStatusPresenter goes to SelectCourseProductFragment, while LicenceUploadPresenter,
    // two statements down, goes to LicenceFragment.
    this.selectCourseProductPresenterProvider =
        LicenceStatusPresenterFactory.create(MembersInjectors.noOp(), courseApiProvider);
    this.selectCourseProductFragmentInjector =
        SelectCourseProductFragment_MembersInjector.create(selectCourseProductPresenterProvider);
    this.licencePresenterProvider =
        LicenceUploadPresenterFactory.create(MembersInjectors.noOp(), courseApiProvider);
    this.licenceFragmentInjector = LicenceFragmentMembersInjector.create(licencePresenterProvider);
    // Assigned before both of its users: CourseProductListFragment's injector just below, and
    // SelectGroupBuyingCourseFragment's injector a few statements later.
    this.courseProductListPresenterProvider =
        CourseListPresenterFactory.create(MembersInjectors.noOp(), courseApiProvider);
    this.courseProductListFragmentInjector =
        CourseProductListFragmentMembersInjector.create(courseProductListPresenterProvider);
    this.courseDetailPresenterProvider =
        app.course.presenter.CourseDetailPresenterFactory.create(MembersInjectors.noOp(), courseApiProvider);
    this.courseDetailFragmentInjector =
        CourseDetailFragmentMembersInjector.create(courseDetailPresenterProvider);
    // Reuses the course product list presenter provider rather than any group buying presenter.
    this.selectGroupBuyingCourseFragmentInjector =
        SelectGroupBuyingCourseFragmentMembersInjector.create(courseProductListPresenterProvider);
    // Also read by StudentGroupPresenterImpl below and by OneToOneCoursePresenterImpl in initializeThird.
    this.studentApiProvider = new StudentApiProvider(builder.networkModule);
    // Needs uploadApiProvider from initializeFirst as well as studentApiProvider from the line
    // above.
    this.addStudentInfoPresenterProvider =
        StudentInfoPresenterFactory.create(
            MembersInjectors.noOp(), studentApiProvider, uploadApiProvider);
    this.addStudentInfoFragmentInjector =
        AddStudentInfoFragmentMembersInjector.create(addStudentInfoPresenterProvider);
    // ClassesApi is read by a dozen presenters here and in initializeThird, starting with
    // student.presenter.StudentListPresenterImpl on the next statement.
    this.classesApiProvider = new ClassesApiProvider(builder.networkModule);
    // Needs both studentApiProvider and classesApiProvider, so it cannot move above either
    // assignment.
    this.studentListPresenterProvider =
        student.presenter.StudentListPresenterFactory.create(
            MembersInjectors.noOp(), studentApiProvider, classesApiProvider);
    this.studentListFragmentInjector =
        StudentListFragmentMembersInjector.create(studentListPresenterProvider);
    this.addCareCoursePresenterProvider =
        CareCoursePresenterFactory.create(MembersInjectors.noOp(), studentApiProvider);
    this.addCareCourseFragmentInjector =
        AddCareCourseFragmentMembersInjector.create(addCareCoursePresenterProvider);
    // Builds student.presenter.CoursePresenterImpl on StudentApi. The CourseListPresenterFactory
    // call earlier in this method makes a different class on CourseApi.
    this.courseListPresenterProvider =
        student.presenter.CoursePresenterFactory.create(MembersInjectors.noOp(), studentApiProvider);
    this.courseListFragmentInjector =
        CourseListFragmentMembersInjector.create(courseListPresenterProvider);
    this.classesCourseListPresenterProvider =
        ClassesCoursePresenterFactory.create(MembersInjectors.noOp(), classesApiProvider);
    this.classesCourseListFragmentInjector =
        ClassesCourseListFragmentMembersInjector.createInjector(classesCourseListPresenterProvider);
    // Needs courseApiProvider, assigned at the top of this method, alongside classesApiProvider.
    this.addOrEditClassesCoursePresenterProvider =
        ClassesInfoPresenterFactory.create(
            MembersInjectors.noOp(), classesApiProvider, courseApiProvider);
    this.addOrEditClassesCourseFragmentInjector =
        AddOrEditClassesCourseFragmentMembersInjector.createInjector(
            addOrEditClassesCoursePresenterProvider);
    this.classesStudentManagerPresenterProvider =
        ClassStudentPresenterFactory.create(MembersInjectors.noOp(), classesApiProvider);
    this.classesStudentManagerFragmentInjector =
        ClassesStudentManagerFragmentMembersInjector.createInjector(
            classesStudentManagerPresenterProvider);
    this.classesStudentPresenterProvider =
        StudentManagePresenterFactory.create(MembersInjectors.noOp(), classesApiProvider);
    // AddRemoveStudentFragment's injector takes StudentManagePresenter, not the
    // ClassStudentPresenter used by the student manager screen just above.
    this.classesStudentFragmentInjector =
        AddRemoveStudentFragment_MembersInjector.create(classesStudentPresenterProvider);
    this.classesRollCallPresenterProvider =
        TimetableAttendPresenterFactory.create(MembersInjectors.noOp(), classesApiProvider);
    this.classesRollCallFragmentInjector =
        ClassesRollCallFragmentMembersInjector.createInjector(classesRollCallPresenterProvider);
    this.teacherSelectPresenterProvider =
        TeacherSelectPresenterFactory.create(MembersInjectors.noOp(), classesApiProvider);
    this.teacherSelectFragmentInjector =
        SelectTeacherFragment_MembersInjector.create(teacherSelectPresenterProvider);
    this.priraVoApiProvider = new PriraVoApiProvider(builder.networkModule);
    this.priraVoListPresenterProvider =
        PriraVoListPresenterFactory.create(MembersInjectors.noOp(), priraVoApiProvider);
    this.priraVoListFragmentInjector =
        PriraVoListFragmentMembersInjector.create(priraVoListPresenterProvider);
    this.addPriraVoPresenterProvider =
        PriraVoEditPresenterFactory.create(MembersInjectors.noOp(), priraVoApiProvider);
    this.addPriraVoFragmentInjector =
        AddPriraVoFragmentMembersInjector.create(addPriraVoPresenterProvider);
    this.priraVoDetailPresenterProvider =
        PriraVoDetailPresenterFactory.create(MembersInjectors.noOp(), priraVoApiProvider);
    this.priraVoDetailFragmentInjector =
        PriraVoDetailFragmentMembersInjector.create(priraVoDetailPresenterProvider);
    // This component uses three classes named StudentListPresenterFactory, from student.presenter,
    // app.priravo.presenter and app.course.presenter. Java allows only one single-type import per
    // simple name, so each call is written fully qualified.
    this.priraVoStudentPresenterProvider =
        app.priravo.presenter.StudentListPresenterFactory.create(MembersInjectors.noOp(), priraVoApiProvider);
    this.priraVoStudentListFragmentInjector =
        PriraVoStudentListFragmentMembersInjector.create(priraVoStudentPresenterProvider);
    this.deletePriraVoStudentFragmentInjector =
        DeletePriraVoStudentFragmentMembersInjector.create(priraVoStudentPresenterProvider);
    // Reads attendApiProvider from initializeFirst.
    this.attendPresenterProvider =
        AttendClassPresenterImpl_Factory.create(MembersInjectors.noOp(), attendApiProvider);
    this.attendFragmentInjector = ClassSelectFragment_MembersInjector.create(attendPresenterProvider);
    this.vipApiProvider = new VipApiProvider(builder.networkModule);
    this.vipServicePresenterProvider =
        VipServicePresenterImpl_Factory.create(MembersInjectors.noOp(), vipApiProvider);
    this.vipServiceFragmentInjector =
        VipServiceFragmentInjector.create(vipServicePresenterProvider);
    this.buyVipServicePresenterProvider =
        BuyPresenterImpl_Factory.create(MembersInjectors.noOp(), vipApiProvider);
    this.buyVipServiceFragmentInjector =
        BuyVipServiceFragmentInjector.create(buyVipServicePresenterProvider);
    // StorePresenterImpl sits among the VIP screens but is built on storeManagerApiProvider from
    // initializeFirst, not on vipApiProvider.
    this.storeSelectPresenterProvider =
        StorePresenterImpl_Factory.create(MembersInjectors.noOp(), storeManagerApiProvider);
    this.storeSelectFragmentInjector =
        SelectStoreFragmentInjector.create(storeSelectPresenterProvider);
    // Also read by RegistrationPresenter in initializeThird.
    this.resumeApiProvider = new ResumeApiProvider(builder.networkModule);
    this.haveEverSeenResumePresenterProvider =
        WatchResumePresenterFactory.create(MembersInjectors.noOp(), resumeApiProvider);
    this.haveEverSeenResumeFragmentInjector =
        HaveEverSeenFragmentMembersInjector.create(haveEverSeenResumePresenterProvider);
    this.resumeListPresenterProvider =
        ResumeListPresenterFactory.create(MembersInjectors.noOp(), resumeApiProvider);
    this.resumeListFragmentInjector =
        ResumeListFragmentMembersInjector.create(resumeListPresenterProvider);
    this.recruitPointListPresenterProvider =
        ResumePointPresenterFactory.create(MembersInjectors.noOp(), resumeApiProvider);
    this.recruitPointListFragmentInjector =
        RecruitPointListFragmentMembersInjector.create(recruitPointListPresenterProvider);
    // Assigned before its four presenters below. faceRecognizeApiProvider is a separate wrapper
    // over a different AppComponent getter and is created later.
    this.attendRecordApiProvider = new AttendRecordApiProvider(builder.networkModule);
    this.attendRecordListPresenterProvider =
        AttendRecordPresenterFactory.create(MembersInjectors.noOp(), attendRecordApiProvider);
    this.attendRecordListFragmentInjector =
        AttendRecordListFragment_MembersInjector.create(attendRecordListPresenterProvider);
    this.studentAttendRecordPresenterProvider =
        StudentAttendRecordPresenter_Factory.create(
            MembersInjectors.noOp(), attendRecordApiProvider);
    this.studentAttendRecordFragmentInjector =
        StudentAttendRecordListFragment_MembersInjector.create(studentAttendRecordPresenterProvider);
    this.studentAttendRecordDetailPresenterProvider =
        StudentAttendRecordDetailPresenter_Factory.create(
            MembersInjectors.noOp(), attendRecordApiProvider);
    this.studentAttendRecordDetailFragmentInjector =
        StudentAttendRecordDetailFragment_MembersInjector.create(
            studentAttendRecordDetailPresenterProvider);
    // AttendSettingsPresenter takes AttendRecordApi. FaceRecognizeApi, created later in this
    // method, is used only by FaceRecognizePresenter.
    this.faceRecognizePresenterProvider =
        AttendSettingsPresenterFactory.create(MembersInjectors.noOp(), attendRecordApiProvider);
    this.faceRecognizeFragmentInjector =
        AttendTimeSettingsFragment_MembersInjector.create(faceRecognizePresenterProvider);
    // Sits after the attend record block but needs only studentApiProvider from earlier in this
    // method.
    this.studentGroupListPresenterProvider =
        StudentGroupPresenterFactory.create(MembersInjectors.noOp(), studentApiProvider);
    this.studentGroupListFragmentInjector =
        StudentGroupListFragmentMembersInjector.create(studentGroupListPresenterProvider);
    this.leaveApiProvider = new LeaveApiProvider(builder.networkModule);
    this.phoneLeavePresenterProvider =
        LeaveChildPresenterFactory.create(MembersInjectors.noOp(), leaveApiProvider);
    this.phoneLeaveFragmentInjector =
        PhoneLeaveFragment_MembersInjector.create(phoneLeavePresenterProvider);
    this.scanResultPresenterProvider =
        SummitLeavePresenterFactory.create(MembersInjectors.noOp(), leaveApiProvider);
    this.scanResultFragmentInjector =
        ScanResultFragment_MembersInjector.create(scanResultPresenterProvider);
    // The only consumer of FaceRecognizeApi in this component is FaceRecognizePresenter;
    // AttendSettingsPresenter above uses AttendRecordApi.
    this.faceRecognizeApiProvider = new FaceRecognizeApiProvider(builder.networkModule);
    this.faceCheckPresenterProvider =
        FaceRecognizePresenterFactory.create(MembersInjectors.noOp(), faceRecognizeApiProvider);
    this.faceCheckFragmentInjector =
        FaceCaptureFragment_MembersInjector.create(faceCheckPresenterProvider);
    this.imApiProvider = new ImApiProvider(builder.networkModule);
    this.teacherBusinessCardPresenterProvider =
        ContactListPresenterFactory.create(MembersInjectors.noOp(), imApiProvider);
    this.teacherBusinessCardFragmentInjector =
        TeacherBusinessCardFragment_MembersInjector.create(teacherBusinessCardPresenterProvider);
    // Last statement of this phase. Nothing in initializeThird reads imApiProvider or the IM
    // presenters, so the IM block can move within this method freely.
    this.chatRecordPresenterProvider =
        ChatRecordPresenterFactory.create(MembersInjectors.noOp(), imApiProvider);
    this.chatRecordFragmentInjector =
        ChatRecordFragment_MembersInjector.create(chatRecordPresenterProvider);
  }

  /**
   * Third construction phase: one-to-one classes, teacher detail, operate data, shop, certificate,
   * contract, special offer, potential client, verification, online course, homework, member
   * record, cooperation, course student list and teacher registration wiring. Every provider it
   * reads but does not create was assigned by one of the two earlier phases.
   */
  private void initializeThird(Builder builder) {
    // Needs classesApiProvider from initializeSecond. It is the first of five ClassesApi
    // presenters in this method.
    this.addOrEditOTOClassesCoursePresenterProvider =
        OtoClassesPresenterFactory.create(
            MembersInjectors.noOp(), classesApiProvider);
    this.addOrEditOTOClassesCourseFragmentInjector =
        AddOrEditOTOClassesCourseFragmentMembersInjector.createInjector(
            addOrEditOTOClassesCoursePresenterProvider);
    this.otoClassesListPresenterProvider =
        OtoClassesListPresenterFactory.create(MembersInjectors.noOp(), classesApiProvider);
    this.otoClassesListFragmentInjector =
        OTOClassesListFragmentMembersInjector.createInjector(otoClassesListPresenterProvider);
    // OneToOneCoursePresenterImpl draws on studentApiProvider from initializeSecond rather than on
    // ClassesApi.
    this.addOneToOnePresenterProvider =
        OneToOneCoursePresenterFactory.create(MembersInjectors.noOp(), studentApiProvider);
    this.addOneToOneFragmentInjector =
        AddOneToOneFragmentMembersInjector.create(addOneToOnePresenterProvider);
    this.otoClassesDetailPresenterProvider =
        OtoClassPresenterFactory.create(MembersInjectors.noOp(), classesApiProvider);
    this.otoClassesDetailFragmentInjector =
        OTOClassesDetailFragmentMembersInjector.create(otoClassesDetailPresenterProvider);
    this.classesDetailPresenterProvider =
        ClassesTimeTablePresenterFactory.create(MembersInjectors.noOp(), classesApiProvider);
    this.classesDetailFragmentInjector =
        ClassesDetailFragmentMembersInjector.createInjector(classesDetailPresenterProvider);
    this.rollCallDetailPresenterProvider =
        RollCallPresenterFactory.create(MembersInjectors.noOp(), classesApiProvider);
    this.rollCallDetailFragmentInjector =
        RollCallRecordFragmentMembersInjector.create(rollCallDetailPresenterProvider);
    // ResultPicturePresenter takes only the upload API, unlike TeacherStaffPresenter,
    // which also takes StaffManageApi.
    this.addOrEditTeacherDetailPresenterProvider =
        ResultPicturePresenter_Factory.create(MembersInjectors.noOp(), uploadApiProvider);
    this.addOrEditTeacherDetailFragmentInjector =
        AddOrEditTeacherDetailFragment_MembersInjector.create(
            addOrEditTeacherDetailPresenterProvider);
    // Reads homeApiProvider, assigned near the start of initializeFirst.
    this.operateDataPresenterProvider =
        OperatePresenterFactory.create(MembersInjectors.noOp(), homeApiProvider);
    this.operateDataFragmentInjector =
        OperateDataFragment_MembersInjector.create(operateDataPresenterProvider);
    // ShopApi is used only by the next statement, so it is created right before its one consumer.
    this.shopApiProvider = new ShopApiProvider(builder.networkModule);
    // Pairs the shop API with storeInfoEntityDaoProvider from initializeFirst.
    this.goodsListPresenterProvider =
        GoodsPresenterFactory.create(
            MembersInjectors.noOp(), shopApiProvider, storeInfoEntityDaoProvider);
    this.goodsListFragmentInjector =
        GoodsListFragment_MembersInjector.create(goodsListPresenterProvider);
    this.updateAuthInfoPresenterProvider =
        app.store.presenter.CertificatePresenterImpl_Factory.create(MembersInjectors.noOp(), storeManagerApiProvider);
    this.updateAuthInfoFragmentInjector =
        UpdateAuthInfoFragment_MembersInjector.create(updateAuthInfoPresenterProvider);
    // Reads myInfoApiProvider from initializeFirst. The resulting provider also feeds
    // CooperationFragment near the end of this method, so it must be assigned before that
    // statement.
    this.contractPresenterProvider =
        ContractPresenter_Factory.create(MembersInjectors.noOp(), myInfoApiProvider);
    this.contractFragmentInjector =
        ContractFragmentInjector.create(contractPresenterProvider);
    this.specialOfferCourseListPresenterProvider =
        SpecialCoursePresenterFactory.create(MembersInjectors.noOp(), courseApiProvider);
    this.specialOfferCourseListFragmentInjector =
        SpecialOfferCourseListFragment_MembersInjector.create(
            specialOfferCourseListPresenterProvider);
    this.potentialClientApiProvider = new PotentialClientApiProvider(builder.networkModule);
    this.potentialClientListPresenterProvider =
        app.store.presenter.PotentialClientPresenterImpl_Factory.create(
            MembersInjectors.noOp(), potentialClientApiProvider);
    this.potentialClientListFragmentInjector =
        PotentialClientListFragment_MembersInjector.create(potentialClientListPresenterProvider);
    // Assigned here and read again by memberRecordFragmentInjector near the end of this method.
    // Moving it below that statement would hand null to the injector.
    this.verificationCoursePresenterProvider =
        MemberRecordPresenterFactory.create(MembersInjectors.noOp(), courseApiProvider);
    this.verificationCourseFragmentInjector =
        VerificationCourseFragment_MembersInjector.create(verificationCoursePresenterProvider);
    // All eleven MoocApi presenters follow within this method.
    this.moocApiProvider = new MoocApiProvider(builder.networkModule);
    // app.mooc CoursePresenter is the only mooc presenter that also takes CourseApi, from
    // initializeSecond.
    this.addOrEditOnlineCoursePresenterProvider =
        CoursePresenterFactory.create(
            MembersInjectors.noOp(), moocApiProvider, courseApiProvider);
    this.addOrEditOnlineCourseFragmentInjector =
        AddOrEditOnlineCourseFragment_MembersInjector.create(
            addOrEditOnlineCoursePresenterProvider);
    this.addOrEditTimeTablePresenterProvider =
        TimeTablePresenterFactory.create(MembersInjectors.noOp(), moocApiProvider);
    this.addOrEditTimeTableFragmentInjector =
        AddOrEditTimeTableFragment_MembersInjector.create(addOrEditTimeTablePresenterProvider);
    this.onlineCourseListPresenterProvider =
        OnlineCourseManagePresenterFactory.create(MembersInjectors.noOp(), moocApiProvider);
    this.onlineCourseListFragmentInjector =
        OnlineCourseListFragment_MembersInjector.create(onlineCourseListPresenterProvider);
    this.onlineCourseDetailPresenterProvider =
        OnlineCourseDetailPresenterFactory.create(MembersInjectors.noOp(), moocApiProvider);
    this.onlineCourseDetailFragmentInjector =
        OnlineCourseDetailFragment_MembersInjector.create(onlineCourseDetailPresenterProvider);
    this.timeTableListPresenterProvider =
        TimeTableDetailPresenterFactory.create(MembersInjectors.noOp(), moocApiProvider);
    this.timeTableListFragmentInjector =
        TimeTableListFragment_MembersInjector.create(timeTableListPresenterProvider);
    this.onlineCourseUserListPresenterProvider =
        OnlineCourseUserPresenterFactory.create(MembersInjectors.noOp(), moocApiProvider);
    this.onlineCourseUserListFragmentInjector =
        OnlineCourseUserListFragment_MembersInjector.create(onlineCourseUserListPresenterProvider);
    // ShareInfoPresenter serves StartLiveFragment; StartLivePresenter is wired to PCGuideFragment
    // further down.
    this.startLivePresenterProvider =
        ShareInfoPresenterFactory.create(MembersInjectors.noOp(), moocApiProvider);
    this.startLiveFragmentInjector =
        StartLiveFragment_MembersInjector.create(startLivePresenterProvider);
    // SelectTeacherSortFragment has no presenter of its own. It is wired to
    // staffManagePresenterProvider, assigned in initializeFirst, so a change to
    // StoreStaffPresenter's dependencies also changes what this fragment receives.
    this.selectTeacherSortFragmentInjector =
        SelectTeacherSortFragment_MembersInjector.create(staffManagePresenterProvider);
    this.inviteStudentPresenterProvider =
        InviteStudentPresenterFactory.create(MembersInjectors.noOp(), moocApiProvider);
    this.inviteStudentFragmentInjector =
        InviteStudentFragment_MembersInjector.create(inviteStudentPresenterProvider);
    this.addOrEditPersonalStorePresenterProvider =
        app.store.presenter.StoreInfoPresenterImpl_Factory.create(
            MembersInjectors.noOp(), storeManagerApiProvider, regionEntityDaoProvider);
    this.addOrEditPersonalStoreFragmentInjector =
        AddOrEditPersonalStoreFragment_MembersInjector.create(
            addOrEditPersonalStorePresenterProvider);
    // Reads loginApiProvider and sessionManagerProvider, both assigned in initializeFirst.
    this.verifyCodeLoginPresenterProvider =
        app.account.presenter.LoginPresenterFactory.create(
            MembersInjectors.noOp(), loginApiProvider, sessionManagerProvider);
    this.verifyCodeLoginFragmentInjector =
        VerifyCodeLoginFragment_MembersInjector.create(verifyCodeLoginPresenterProvider);
    this.recommendCourseListPresenterProvider =
        RecommendCoursePresenterFactory.create(MembersInjectors.noOp(), moocApiProvider);
    this.recommendCourseListFragmentInjector =
        RecommendCourseListFragment_MembersInjector.create(recommendCourseListPresenterProvider);
    this.pcGuidePresenterProvider =
        StartLivePresenterFactory.create(MembersInjectors.noOp(), moocApiProvider);
    this.pcGuideFragmentInjector = PCGuideFragment_MembersInjector.create(pcGuidePresenterProvider);
    // Fully qualified because app.course.presenter also has a CourseDetailPresenterFactory, used
    // in initializeSecond, and both cannot be imported under one simple name.
    this.recommendCourseDetailPresenterProvider =
        app.mooc.presenter.CourseDetailPresenterFactory.create(MembersInjectors.noOp(), moocApiProvider);
    this.recommendCourseDetailFragmentInjector =
        RecommendCourseDetailFragment_MembersInjector.create(
            recommendCourseDetailPresenterProvider);
    this.oauthApiProvider = new OauthApiProvider(builder.networkModule);
    this.oauthLoginPresenterProvider =
        app.oauth.presenter.OauthPresenterFactory.create(MembersInjectors.noOp(), oauthApiProvider);
    this.oauthLoginFragmentInjector =
        OauthLoginFragmentMembersInjector.create(oauthLoginPresenterProvider);
    // WorkApi is created just before its six consumers.
    this.workApiProvider = new WorkApiProvider(builder.networkModule);
    this.homeworkPublishPresenterProvider =
        HomeworkEditPresenterFactory.create(MembersInjectors.noOp(), workApiProvider);
    this.homeworkPublishFragmentInjector =
        HomeworkPublishFragmentMembersInjector.create(homeworkPublishPresenterProvider);
    this.workCommitListPresenterProvider =
        HomeworkCommitDetailPresenterFactory.create(MembersInjectors.noOp(), workApiProvider);
    this.workCommitListFragmentInjector =
        WorkCommitListFragment_MembersInjector.create(workCommitListPresenterProvider);
    this.studentWorkListPresenterProvider =
        StudentCommitListPresenterFactory.create(MembersInjectors.noOp(), workApiProvider);
    this.studentWorkListFragmentInjector =
        StudentWorkListFragmentMembersInjector.create(studentWorkListPresenterProvider);
    // HomeworkCommitListPresenter goes to WorkEmptyFragment, while HomeworkCommitDetailPresenter
    // above goes to WorkCommitListFragment.
    this.workEmptyPresenterProvider =
        HomeworkCommitListPresenterFactory.create(MembersInjectors.noOp(), workApiProvider);
    this.workEmptyFragmentInjector =
        WorkEmptyFragment_MembersInjector.create(workEmptyPresenterProvider);
    this.selectHomeWorkStudentPresenterProvider =
        HomeworkStudentListPresenterFactory.create(MembersInjectors.noOp(), workApiProvider);
    this.selectHomeWorkStudentFragmentInjector =
        SelectHomeWorkStudentFragmentMembersInjector.create(
            selectHomeWorkStudentPresenterProvider);
    this.homeWorkListPresenterProvider =
        HomeworkListPresenterFactory.create(MembersInjectors.noOp(), workApiProvider);
    this.homeWorkListFragmentInjector =
        HomeWorkListFragmentMembersInjector.create(homeWorkListPresenterProvider);
    // Relies on verificationCoursePresenterProvider having been assigned earlier in this method.
    this.memberRecordFragmentInjector =
        MemberRecordFragment_MembersInjector.create(verificationCoursePresenterProvider);
    // Relies on contractPresenterProvider having been assigned earlier in this method.
    this.cooperationFragmentInjector =
        CooperationFragmentInjector.create(contractPresenterProvider);
    // Fully qualified for the same simple-name clash as the other StudentListPresenterFactory
    // calls.
    this.courseStudentListPresenterProvider =
        app.course.presenter.StudentListPresenterFactory.create(MembersInjectors.noOp(), courseApiProvider);
    this.courseStudentListFragmentInjector =
        CourseStudentListFragment_MembersInjector.create(courseStudentListPresenterProvider);
    // Reads resumeApiProvider from initializeSecond and uploadApiProvider from initializeFirst.
    this.teacherRegistrationPresenterProvider =
        RegistrationPresenterFactory.create(
            MembersInjectors.noOp(), resumeApiProvider, uploadApiProvider);
    this.teacherRegistrationFragmentInjector =
        TeacherRegistrationFragmentMembersInjector.create(teacherRegistrationPresenterProvider);
  }

  /**
   * Goes through the DoubleCheck wrapper set in initializeFirst. The first call runs
   * FragmentActivityFactory against the FragmentModule given to the Builder; later calls return
   * that result without running the factory again.
   */
  @Override
  public Activity getActivity() {
    return this.activityProvider.get();
  }

  /**
   * Private so that instances come only from Builder.build, which has already rejected a missing
   * FragmentModule or AppComponent before this runs.
   */
  private DaggerMainComponent(Builder builder) {
    // Runs first because it assigns providers that initializeSecond reads, such as
    // uploadApiProvider, attendApiProvider and storeManagerApiProvider.
    initializeFirst(builder);
    initializeSecond(builder);
    // Must run last. It reads classesApiProvider, studentApiProvider, courseApiProvider and
    // resumeApiProvider from initializeSecond. It also reads homeApiProvider, loginApiProvider,
    // sessionManagerProvider, regionEntityDaoProvider, storeInfoEntityDaoProvider,
    // myInfoApiProvider, uploadApiProvider and staffManagePresenterProvider from initializeFirst.
    initializeThird(builder);
  }

  /**
   * First construction phase: the Activity provider and the home, my info, children, location,
   * question, surveillance, password, staff, business, login, store, attend sign, notify, push,
   * trends, coupon and notice wiring. It ends by assigning localCapturePresenterProvider for
   * initializeSecond.
   */
  private void initializeFirst(Builder builder) {
    // The activity is created once and cached for the lifetime of this component
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(FragmentActivityFactory.create(builder.appModule));
    // Read by HomePresenterImpl here, by RegStoreListPresenter, CouponsPresenter and
    // ShopSharePresenter later in this method, and by OperatePresenterImpl in
    // initializeThird.
    this.homeApiProvider = new HomeApiProvider(builder.networkModule);
    // HomeFragment and HomeV2Fragment are both built from this one provider. Changing
    // HomePresenterImpl's constructor affects both screens.
    this.homePresenterProvider =
        HomePresenterFactory.create(MembersInjectors.noOp(), homeApiProvider);
    this.homeFragmentInjector = HomeFragment_MembersInjector.create(homePresenterProvider);
    this.homeV2FragmentInjector = HomeV2Fragment_MembersInjector.create(homePresenterProvider);
    // The SessionManager comes from ClassesEntityProvider, which calls the AppComponent's
    // getSharedService. It must be set before MyInfoPresenter, a few statements down.
    this.sessionManagerProvider = new ClassesEntityProvider(builder.networkModule);
    this.myInfoApiProvider = new MyInfoApiProvider(builder.networkModule);
    // Assigned before MyInfoPresenter, the first of its six consumers.
    this.uploadApiProvider = new UploadApiProvider(builder.networkModule);
    // Takes three providers in this order: session manager, my info API, upload API.
    this.myInfoPresenterProvider =
        MyInfoPresenterFactory.create(
            MembersInjectors.noOp(), sessionManagerProvider, myInfoApiProvider, uploadApiProvider);
    this.myInfoFragmentInjector = MyInfoFragmentInjector.create(myInfoPresenterProvider);
    this.childrenApiProvider = new ChildrenApiProvider(builder.networkModule);
    this.selectChildPresenterProvider =
        ChildPresenterFactory.create(MembersInjectors.noOp(), childrenApiProvider);
    this.selectChildFragmentInjector =
        SelectChildFragment_MembersInjector.create(selectChildPresenterProvider);
    // Assigned before LocationSelectPresenter on the next statement and before the two store
    // presenters later in this method.
    this.regionEntityDaoProvider = new RegionEntityDaoProvider(builder.networkModule);
    this.locationSelectPresenterProvider =
        LocationSelectPresenter_Factory.create(MembersInjectors.noOp(), regionEntityDaoProvider);
    this.locationSelectFragmentInjector =
        LocationSelectFragment_MembersInjector.create(locationSelectPresenterProvider);
    this.questionApiProvider = new QuestionApiProvider(builder.networkModule);
    this.questionPresenterProvider =
        QuestionListPresenterFactory.create(MembersInjectors.noOp(), questionApiProvider);
    this.questionFragmentInjector =
        QuestionFragmentInjector.create(questionPresenterProvider);
    this.addQuestionPresenterProvider =
        QuestionPresenter_Factory.create(MembersInjectors.noOp(), questionApiProvider);
    this.addQuestionFragmentInjector =
        AddQuestionFragmentInjector.create(addQuestionPresenterProvider);
    // PriteDexPresenter (CheckRecordFragment) shares childrenApiProvider with ChildPresenter above.
    this.checkRecordPresenterProvider =
        PriteDexPresenterFactory.create(MembersInjectors.noOp(), childrenApiProvider);
    this.checkRecordFragmentInjector =
        CheckRecordFragment_MembersInjector.create(checkRecordPresenterProvider);
    this.surveillanceApiProvider = new SurveillanceApiProvider(builder.networkModule);
    this.surveillanceListPresenterProvider =
        DevicePresenterImpl_Factory.create(MembersInjectors.noOp(), surveillanceApiProvider);
    this.surveillanceListFragmentInjector =
        SurveillanceListFragment_MembersInjector.create(surveillanceListPresenterProvider);
    this.loginApiProvider = new LoginApiProvider(builder.networkModule);
    this.changePasswordPresenterProvider =
        user.presenter.AccountPresenterFactory.create(MembersInjectors.noOp(), loginApiProvider);
    this.changePasswordFirstStepFragmentInjector =
        ChangePasswordFirstStepFragmentInjector.create(changePasswordPresenterProvider);
    this.changePasswordSecondStepFragmentInjector =
        ChangePasswordSecondStepFragmentInjector.create(changePasswordPresenterProvider);
    this.changeEntPasswordFirstStepFragmentInjector =
        ChangeEntPasswordFirstStepFragmentInjector.create(changePasswordPresenterProvider);
    this.staffManageApiProvider = new StaffManageApiProvider(builder.networkModule);
    this.staffManagePresenterProvider =
        StoreStaffPresenter_Factory.create(MembersInjectors.noOp(), staffManageApiProvider);
    this.staffManageFragmentInjector =
        StaffManageFragment_MembersInjector.create(staffManagePresenterProvider);
    // PhoneContactPresenter reuses the staffManageApiProvider assigned just before the staff
    // presenter.
    this.phoneContactsPresenterProvider =
        PhoneContactPresenter_Factory.create(MembersInjectors.noOp(), staffManageApiProvider);
    this.phoneContactsFragmentInjector =
        PhoneContactsFragment_MembersInjector.create(phoneContactsPresenterProvider);
    // ContactSearchFragment gets no presenter provider of its own; it is given
    // phoneContactsPresenterProvider.
    this.contactSearchFragmentInjector =
        ContactSearchFragment_MembersInjector.create(phoneContactsPresenterProvider);
    this.businessApiProvider = new BusinessApiProvider(builder.networkModule);
    this.buyDevicePresenterProvider =
        PayPresenterImpl_Factory.create(MembersInjectors.noOp(), businessApiProvider);
    this.buyDeviceFragmentInjector =
        BuyDeviceFragment_MembersInjector.create(buyDevicePresenterProvider);
    // This presenter and the register presenter take the login API plus the session manager; the
    // SMS login presenter below takes only the login API.
    this.regLoginPresenterProvider =
        app.account.presenter.PasswordLoginPresenterFactory.create(
            MembersInjectors.noOp(), loginApiProvider, sessionManagerProvider);
    this.regLoginFragmentInjector =
        RegLoginFragment_MembersInjector.create(regLoginPresenterProvider);
    this.regRegisterPresenterProvider =
        app.account.presenter.RegisterPresenterFactory.create(
            MembersInjectors.noOp(), loginApiProvider, sessionManagerProvider);
    this.regRegisterFragmentInjector =
        RegRegisterFragment_MembersInjector.create(regRegisterPresenterProvider);
    this.regForgetPasswordPresenterProvider =
        app.account.presenter.SmsLoginPresenterFactory.create(MembersInjectors.noOp(), loginApiProvider);
    this.regForgetPasswordFragmentInjector =
        RegForgetPasswordFragment_MembersInjector.create(regForgetPasswordPresenterProvider);
    // Read here by RegStoreListPresenter and in initializeThird by GoodsPresenterImpl.
    this.storeInfoEntityDaoProvider = new StoreInfoEntityDaoProvider(builder.networkModule);
    // Assigned before its first consumer, the account StorePresenter on the next statement.
    this.storeManagerApiProvider = new StoreManagerApiProvider(builder.networkModule);
    // Argument order is store info DAO, store manager API, home API. homeApiProvider has been set
    // since the top of this method.
    this.regStoreListPresenterProvider =
        app.account.presenter.StorePresenterFactory.create(
            MembersInjectors.noOp(),
            storeInfoEntityDaoProvider,
            storeManagerApiProvider,
            homeApiProvider);
    this.regStoreListFragmentInjector =
        RegStoreListFragment_MembersInjector.create(regStoreListPresenterProvider);
    this.addOrEditTeacherPresenterProvider =
        TeacherStaffPresenter_Factory.create(
            MembersInjectors.noOp(), staffManageApiProvider, uploadApiProvider);
    this.addOrEditTeacherFragmentInjector =
        AddOrEditTeacherFragment_MembersInjector.create(addOrEditTeacherPresenterProvider);
    // AttendApi also backs AttendSummaryPresenter and AttendClassPresenterImpl in initializeSecond, so this
    // assignment must stay in initializeFirst or move with them.
    this.attendApiProvider = new AttendApiProvider(builder.networkModule);
    this.attendRecordPresenterProvider =
        CheckRecordPresenterImpl_Factory.create(MembersInjectors.noOp(), attendApiProvider);
    this.attendRecordBaseFragmentInjector =
        AttendRecordBaseFragment_MembersInjector.create(attendRecordPresenterProvider);
    this.classSignTypeListPresenterProvider =
        SignInPresenterFactory.create(MembersInjectors.noOp(), attendApiProvider);
    this.classSignTypeListFragmentInjector =
        ClassSignTypeListFragmentMembersInjector.create(classSignTypeListPresenterProvider);
    this.addStorePresenterProvider =
        app.store.presenter.StoreListPresenterImpl_Factory.create(
            MembersInjectors.noOp(), storeManagerApiProvider, regionEntityDaoProvider);
    this.addStoreFragmentInjector =
        AddStoreFragment_MembersInjector.create(addStorePresenterProvider);
    this.settingApiProvider = new SettingApiProvider(builder.networkModule);
    this.editStorePresenterProvider =
        f.f.a.c.k.s.presenter.StorePresenter_Factory.create(
            MembersInjectors.noOp(),
            storeManagerApiProvider,
            regionEntityDaoProvider,
            settingApiProvider);
    this.editStoreFragmentInjector =
        EditStoreFragment_MembersInjector.create(editStorePresenterProvider);
    this.notifyApiProvider = new NotifyApiProvider(builder.networkModule);
    this.notifySettingPresenterProvider =
        NotifyPresenterFactory.create(MembersInjectors.noOp(), notifyApiProvider);
    this.notifySettingFragmentInjector =
        NotifySettingFragmentInjector.create(notifySettingPresenterProvider);
    // This factory receives only the no-op injector, so PushPresenter gets no API or DAO from
    // AppComponent through this component.
    this.pushListPresenterProvider = PushPresenterFactory.create(MembersInjectors.noOp());
    this.pushListFragmentInjector =
        PushListFragmentMembersInjector.create(pushListPresenterProvider);
    this.dynamicApiProvider = new DynamicApiProvider(builder.networkModule);
    this.circleTrendsPresenterProvider =
        DailyPresenterFactory.create(MembersInjectors.noOp(), dynamicApiProvider);
    this.circleTrendsFragmentInjector =
        CircleTrendsFragmentMembersInjector.create(circleTrendsPresenterProvider);
    this.pushApiProvider = new PushApiProvider(builder.networkModule);
    // ConversationPresenter is built on PushApi, not DynamicApi, unlike the other trends presenters
    // around it. pushApiProvider is assigned on the line above and has no other consumer here.
    this.replyPresenterProvider =
        ConversationPresenterFactory.create(MembersInjectors.noOp(), pushApiProvider);
    this.replyFragmentInjector = ReplyFragmentMembersInjector.create(replyPresenterProvider);
    this.dynamicDetailPresenterProvider =
        CircleDetailPresenterFactory.create(MembersInjectors.noOp(), dynamicApiProvider);
    this.dynamicDetailFragmentInjector =
        DynamicDetailFragmentMembersInjector.create(dynamicDetailPresenterProvider);
    this.trendsEditorPresenterProvider =
        CanPublishPresenterFactory.create(MembersInjectors.noOp(), dynamicApiProvider);
    this.baseTrendsEditorFragmentInjector =
        BaseTrendsEditorFragment_MembersInjector.create(trendsEditorPresenterProvider);
    // Like PushPresenter, ShortcutCommentPresenter is created with no provider besides the
    // no-op injector.
    this.fastCommentListPresenterProvider =
        ShortcutCommentPresenterFactory.create(MembersInjectors.noOp());
    this.fastCommentListFragmentInjector =
        FastCommentListFragment_MembersInjector.create(fastCommentListPresenterProvider);
    this.trendsSelectChildrenPresenterProvider =
        ChildrenListPresenterFactory.create(MembersInjectors.noOp(), dynamicApiProvider);
    this.trendsSelectChildrenFragmentInjector =
        TrendsSelectChildrenFragment_MembersInjector.create(trendsSelectChildrenPresenterProvider);
    this.couponsApiProvider = new CouponsApiProvider(builder.networkModule);
    this.couponsListPresenterProvider =
        CouponsListPresenterFactory.create(MembersInjectors.noOp(), couponsApiProvider);
    this.couponsListFragmentInjector =
        CouponsListFragment_MembersInjector.create(couponsListPresenterProvider);
    this.createCouponsPresenterProvider =
        CreateCouponPresenterFactory.create(MembersInjectors.noOp(), couponsApiProvider);
    this.createCouponsFragmentInjector =
        CreateCouponsFragment_MembersInjector.create(createCouponsPresenterProvider);
    // Reads homeApiProvider, assigned at the top of this method.
    this.couponsDetailPresenterProvider =
        CouponsPresenterFactory.create(
            MembersInjectors.noOp(), couponsApiProvider, homeApiProvider);
    this.couponsDetailFragmentInjector =
        CouponsDetailFragment_MembersInjector.create(couponsDetailPresenterProvider);
    this.noticeApiProvider = new NoticeApiProvider(builder.networkModule);
    this.publishNoticePresenterProvider =
        PublishPresenterFactory.create(MembersInjectors.noOp(), noticeApiProvider);
    this.publishNoticeFragmentInjector =
        PublishNoticeFragment_MembersInjector.create(publishNoticePresenterProvider);
    this.noticeListPresenterProvider =
        NoticePresenterFactory.create(MembersInjectors.noOp(), noticeApiProvider);
    this.noticeListFragmentInjector =
        NoticeListFragment_MembersInjector.create(noticeListPresenterProvider);
    // Placed among the notice and coupon wiring but reads attendApiProvider, assigned earlier in
    // this method.
    this.classSignInfoListPresenterProvider =
        ClassSignInfoPresenterImpl_Factory.create(MembersInjectors.noOp(), attendApiProvider);
    this.classSignInfoListFragmentInjector =
        ClassSignInfoListFragmentMembersInjector.create(classSignInfoListPresenterProvider);
    // Same pair of inputs as CouponsPresenter: CouponsApi plus HomeApi.
    this.createCouponsSuccessPresenterProvider =
        ShopSharePresenterFactory.create(
            MembersInjectors.noOp(), couponsApiProvider, homeApiProvider);
    this.createCouponsSuccessFragmentInjector =
        CreateCouponsSuccessFragment_MembersInjector.create(createCouponsSuccessPresenterProvider);
    this.couponTemplatePresenterProvider =
        CouponTemplatePresenterFactory.create(MembersInjectors.noOp());
    this.couponTemplateFragmentInjector =
        CouponTemplateFragment_MembersInjector.create(couponTemplatePresenterProvider);
    this.localCapturePresenterProvider =
        DefaultPresenterFactory.create(MembersInjectors.noOp());
  }

  /**
   * Like every inject overload here, it only delegates to an injector field assigned during
   * construction. It keeps no record of which fragments it has seen.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(HomeV2Fragment homeV2Fragment) {
    // Uses the same presenter provider as HomeFragment, but through its own injector.
    homeV2FragmentInjector.injectMembers(homeV2Fragment);
  }

  @Override
  public void inject(MyInfoFragment myInfoFragment) {
    myInfoFragmentInjector.injectMembers(myInfoFragment);
  }

  @Override
  public void inject(SelectChildFragment selectChildFragment) {
    selectChildFragmentInjector.injectMembers(selectChildFragment);
  }

  @Override
  public void inject(LocationSelectFragment locationSelectFragment) {
    locationSelectFragmentInjector.injectMembers(locationSelectFragment);
  }

  @Override
  public void inject(QuestionFragment questionFragment) {
    questionFragmentInjector.injectMembers(questionFragment);
  }

  @Override
  public void inject(AddQuestionFragment addQuestionFragment) {
    addQuestionFragmentInjector.injectMembers(addQuestionFragment);
  }

  @Override
  public void inject(CheckRecordFragment checkRecordFragment) {
    checkRecordFragmentInjector.injectMembers(checkRecordFragment);
  }

  @Override
  public void inject(SurveillanceListFragment surveillanceListFragment) {
    surveillanceListFragmentInjector.injectMembers(surveillanceListFragment);
  }

  @Override
  public void inject(MessageFragment messageFragment) {
    // Passes the fragment to the no-op injector, so nothing on MessageFragment is set by this
    // component.
    MembersInjectors.noOp().injectMembers(messageFragment);
  }

  @Override
  public void inject(ChangePasswordFirstStepFragment changePasswordFirstStepFragment) {
    // The three password screens reach changePasswordPresenterProvider through three separate
    // injectors.
    changePasswordFirstStepFragmentInjector.injectMembers(changePasswordFirstStepFragment);
  }

  @Override
  public void inject(ChangePasswordSecondStepFragment changePasswordSecondStepFragment) {
    changePasswordSecondStepFragmentInjector.injectMembers(changePasswordSecondStepFragment);
  }

  @Override
  public void inject(ChangeEntPasswordFirstStepFragment changeEntPasswordFirstStepFragment) {
    changeEntPasswordFirstStepFragmentInjector.injectMembers(changeEntPasswordFirstStepFragment);
  }

  @Override
  public void inject(StaffManageFragment staffManageFragment) {
    // StaffManageFragment and SelectTeacherSortFragment draw their presenter from the same
    // provider.
    staffManageFragmentInjector.injectMembers(staffManageFragment);
  }

  @Override
  public void inject(PhoneContactsFragment phoneContactsFragment) {
    phoneContactsFragmentInjector.injectMembers(phoneContactsFragment);
  }

  @Override
  public void inject(ContactSearchFragment contactSearchFragment) {
    // Shares phoneContactsPresenterProvider with PhoneContactsFragment.
    contactSearchFragmentInjector.injectMembers(contactSearchFragment);
  }

  @Override
  public void inject(BuyDeviceFragment buyCourseFragment) {
    // The injector is built on PayPresenterImpl, which takes BusinessApi.
    buyDeviceFragmentInjector.injectMembers(buyCourseFragment);
  }

  @Override
  public void inject(RegLoginFragment regLoginFragment) {
    regLoginFragmentInjector.injectMembers(regLoginFragment);
  }

  @Override
  public void inject(RegRegisterFragment regRegisterFragment) {
    regRegisterFragmentInjector.injectMembers(regRegisterFragment);
  }

  @Override
  public void inject(RegForgetPasswordFragment regForgetPasswordFragment) {
    regForgetPasswordFragmentInjector.injectMembers(regForgetPasswordFragment);
  }

  @Override
  public void inject(RegStoreListFragment regStoreListFragment) {
    regStoreListFragmentInjector.injectMembers(regStoreListFragment);
  }

  @Override
  public void inject(AddOrEditTeacherFragment addOrEditTeacherFragment) {
    addOrEditTeacherFragmentInjector.injectMembers(addOrEditTeacherFragment);
  }

  @Override
  public void inject(AttendRecordBaseFragment attendRecordBaseFragment) {
    // The injector is built on CheckRecordPresenterImpl over AttendApi.
    attendRecordBaseFragmentInjector.injectMembers(attendRecordBaseFragment);
  }

  @Override
  public void inject(ClassSignTypeListFragment classSignTypeListFragment) {
    classSignTypeListFragmentInjector.injectMembers(classSignTypeListFragment);
  }

  @Override
  public void inject(AddStoreFragment addStoreFragment) {
    addStoreFragmentInjector.injectMembers(addStoreFragment);
  }

  @Override
  public void inject(EditStoreFragment editStoreFragment) {
    editStoreFragmentInjector.injectMembers(editStoreFragment);
  }

  @Override
  public void inject(NotifySettingFragment notifySettingFragment) {
    notifySettingFragmentInjector.injectMembers(notifySettingFragment);
  }

  @Override
  public void inject(PushListFragment pushListFragment) {
    // The injector is built on PushPresenter, whose factory takes only the no-op injector.
    pushListFragmentInjector.injectMembers(pushListFragment);
  }

  @Override
  public void inject(CircleTrendsFragment circleTrendsFragment) {
    circleTrendsFragmentInjector.injectMembers(circleTrendsFragment);
  }

  @Override
  public void inject(ReplyFragment replyFragment) {
    replyFragmentInjector.injectMembers(replyFragment);
  }

  @Override
  public void inject(DynamicDetailFragment dynamicDetailFragment) {
    dynamicDetailFragmentInjector.injectMembers(dynamicDetailFragment);
  }

  @Override
  public void inject(BaseTrendsEditorFragment baseTrendsEditorFragment) {
    baseTrendsEditorFragmentInjector.injectMembers(baseTrendsEditorFragment);
  }

  @Override
  public void inject(FastCommentListFragment fastCommentListFragment) {
    fastCommentListFragmentInjector.injectMembers(fastCommentListFragment);
  }

  @Override
  public void inject(TrendsSelectChildrenFragment trendsSelectChildrenFragment) {
    trendsSelectChildrenFragmentInjector.injectMembers(trendsSelectChildrenFragment);
  }

  @Override
  public void inject(CouponsListFragment couponsListFragment) {
    couponsListFragmentInjector.injectMembers(couponsListFragment);
  }

  @Override
  public void inject(CreateCouponsFragment createCouponsFragment) {
    createCouponsFragmentInjector.injectMembers(createCouponsFragment);
  }

  @Override
  public void inject(CouponsDetailFragment couponsDetailFragment) {
    couponsDetailFragmentInjector.injectMembers(couponsDetailFragment);
  }

  @Override
  public void inject(PublishNoticeFragment publishNoticeFragment) {
    publishNoticeFragmentInjector.injectMembers(publishNoticeFragment);
  }

  @Override
  public void inject(NoticeListFragment noticeListFragment) {
    noticeListFragmentInjector.injectMembers(noticeListFragment);
  }

  @Override
  public void inject(ClassSignInfoListFragment classSignInfoListFragment) {
    classSignInfoListFragmentInjector.injectMembers(classSignInfoListFragment);
  }

  @Override
  public void inject(CreateCouponsSuccessFragment createCouponsSuccessFragment) {
    createCouponsSuccessFragmentInjector.injectMembers(createCouponsSuccessFragment);
  }

  @Override
  public void inject(CouponTemplateFragment couponTemplateFragment) {
    couponTemplateFragmentInjector.injectMembers(couponTemplateFragment);
  }

  @Override
  public void inject(LocalCaptureFragment localCaptureFragment) {
    // The injector is built on DefaultPresenter and is the first thing initializeSecond creates.
    localCaptureFragmentInjector.injectMembers(localCaptureFragment);
  }

  @Override
  public void inject(AddGroupBuyingFragment addGroupBuyingFragment) {
    addGroupBuyingFragmentInjector.injectMembers(addGroupBuyingFragment);
  }

  @Override
  public void inject(GroupBuyingDetailFragment groupBuyingDetailFragment) {
    groupBuyingDetailFragmentInjector.injectMembers(groupBuyingDetailFragment);
  }

  @Override
  public void inject(SpellGroupListFragment spellGroupListFragment) {
    spellGroupListFragmentInjector.injectMembers(spellGroupListFragment);
  }

  @Override
  public void inject(GroupBuyingMemberFragment groupBuyingMemberFragment) {
    groupBuyingMemberFragmentInjector.injectMembers(groupBuyingMemberFragment);
  }

  @Override
  public void inject(GroupBuyingCreateSuccessFragment groupBuyingCreateSuccessFragment) {
    // Shares the GroupBuyingSharePresenter provider with GroupBuyingDetailFragment.
    groupBuyingCreateSuccessFragmentInjector.injectMembers(groupBuyingCreateSuccessFragment);
  }

  @Override
  public void inject(AttendSummaryBaseFragment attendSummaryBaseFragment) {
    // The injector is built on AttendRecordPresenterImpl, which takes AttendApi and UploadApi.
    attendSummaryBaseFragmentInjector.injectMembers(attendSummaryBaseFragment);
  }

  @Override
  public void inject(VipCourseFragment vipCourseFragment) {
    // VipCourseFragment, TempCourseFragment, GeneralCourseFragment and
    // BaseCourseProductEditorFragment each have their own injector, all over
    // courseProductPresenterProvider.
    vipCourseFragmentInjector.injectMembers(vipCourseFragment);
  }

  @Override
  public void inject(TempCourseFragment tempCourseFragment) {
    tempCourseFragmentInjector.injectMembers(tempCourseFragment);
  }

  @Override
  public void inject(GeneralCourseFragment generalCourseFragment) {
    generalCourseFragmentInjector.injectMembers(generalCourseFragment);
  }

  @Override
  public void inject(BaseCourseProductEditorFragment baseCourseProductEditorFragment) {
    baseCourseProductEditorFragmentInjector.injectMembers(baseCourseProductEditorFragment);
  }

  @Override
  public void inject(SelectCourseProductFragment selectVIPFragment) {
    // The injector is built on LicenceStatusPresenter over CourseApi.
    selectCourseProductFragmentInjector.injectMembers(selectVIPFragment);
  }

  @Override
  public void inject(LicenceFragment usageCourseFragment) {
    // The injector is built on LicenceUploadPresenter over CourseApi.
    licenceFragmentInjector.injectMembers(usageCourseFragment);
  }

  @Override
  public void inject(CourseProductListFragment courseProductListFragment) {
    courseProductListFragmentInjector.injectMembers(courseProductListFragment);
  }

  @Override
  public void inject(CourseDetailFragment courseDetailFragment) {
    courseDetailFragmentInjector.injectMembers(courseDetailFragment);
  }

  @Override
  public void inject(SelectGroupBuyingCourseFragment selectGroupBuyingCourseFragment) {
    // Shares the app.course course list presenter provider with CourseProductListFragment.
    selectGroupBuyingCourseFragmentInjector.injectMembers(selectGroupBuyingCourseFragment);
  }

  @Override
  public void inject(AddStudentInfoFragment addStudentInfoFragment) {
    addStudentInfoFragmentInjector.injectMembers(addStudentInfoFragment);
  }

  @Override
  public void inject(StudentListFragment studentListFragment) {
    studentListFragmentInjector.injectMembers(studentListFragment);
  }

  @Override
  public void inject(AddCareCourseFragment addCareCourseFragment) {
    addCareCourseFragmentInjector.injectMembers(addCareCourseFragment);
  }

  @Override
  public void inject(CourseListFragment courseListFragment) {
    courseListFragmentInjector.injectMembers(courseListFragment);
  }

  @Override
  public void inject(ClassesCourseListFragment classesCourseListFragment) {
    classesCourseListFragmentInjector.injectMembers(classesCourseListFragment);
  }

  @Override
  public void inject(AddOrEditClassesCourseFragment addOrEditClassesCourseFragment) {
    addOrEditClassesCourseFragmentInjector.injectMembers(addOrEditClassesCourseFragment);
  }

  @Override
  public void inject(ClassesStudentManagerFragment classesStudentManagerFragment) {
    classesStudentManagerFragmentInjector.injectMembers(classesStudentManagerFragment);
  }

  @Override
  public void inject(AddRemoveStudentFragment classesStudentFragment) {
    // The injector is built on StudentManagePresenter over ClassesApi.
    classesStudentFragmentInjector.injectMembers(classesStudentFragment);
  }

  @Override
  public void inject(ClassesRollCallFragment classesRollCallFragment) {
    classesRollCallFragmentInjector.injectMembers(classesRollCallFragment);
  }

  @Override
  public void inject(SelectTeacherFragment classesSelectFragment) {
    // The injector is built on TeacherSelectPresenter over ClassesApi.
    teacherSelectFragmentInjector.injectMembers(classesSelectFragment);
  }

  @Override
  public void inject(PriraVoListFragment priraVoListFragment) {
    priraVoListFragmentInjector.injectMembers(priraVoListFragment);
  }

  @Override
  public void inject(AddPriraVoFragment addPriraVoFragment) {
    addPriraVoFragmentInjector.injectMembers(addPriraVoFragment);
  }

  @Override
  public void inject(PriraVoDetailFragment priraVoDetailFragment) {
    priraVoDetailFragmentInjector.injectMembers(priraVoDetailFragment);
  }

  @Override
  public void inject(PriraVoStudentListFragment priraVoStudentListFragment) {
    priraVoStudentListFragmentInjector.injectMembers(priraVoStudentListFragment);
  }

  @Override
  public void inject(DeletePriraVoStudentFragment deletePriraVoStudentFragment) {
    // Shares priraVoStudentPresenterProvider with PriraVoStudentListFragment.
    deletePriraVoStudentFragmentInjector.injectMembers(deletePriraVoStudentFragment);
  }

  @Override
  public void inject(ClassSelectFragment attendFragment) {
    // The injector is built on AttendClassPresenterImpl over AttendApi.
    attendFragmentInjector.injectMembers(attendFragment);
  }

  @Override
  public void inject(VipServiceFragment premiumBaseFragment) {
    vipServiceFragmentInjector.injectMembers(premiumBaseFragment);
  }

  @Override
  public void inject(BuyVipServiceFragment buyPremiumFragment) {
    buyVipServiceFragmentInjector.injectMembers(buyPremiumFragment);
  }

  @Override
  public void inject(StoreSelectFragment storeSelectFragment) {
    // The injector is built on the vip StorePresenterImpl over StoreManagerApi.
    storeSelectFragmentInjector.injectMembers(storeSelectFragment);
  }

  @Override
  public void inject(HaveEverSeenResumeFragment tarGetFragment) {
    haveEverSeenResumeFragmentInjector.injectMembers(tarGetFragment);
  }

  @Override
  public void inject(ResumeListFragment resumeListFragment) {
    resumeListFragmentInjector.injectMembers(resumeListFragment);
  }

  @Override
  public void inject(RecruitPointListFragment recruitPointListFragment) {
    recruitPointListFragmentInjector.injectMembers(recruitPointListFragment);
  }

  @Override
  public void inject(AttendRecordListFragment attendanceRecordListFragment) {
    // The injector is built on attend.presenter.AttendRecordPresenter over AttendRecordApi.
    attendRecordListFragmentInjector.injectMembers(attendanceRecordListFragment);
  }

  @Override
  public void inject(StudentAttendRecordListFragment studentAttendRecordFragment) {
    studentAttendRecordFragmentInjector.injectMembers(studentAttendRecordFragment);
  }

  @Override
  public void inject(StudentAttendRecordDetailFragment studentAttendRecordDetailFragment) {
    studentAttendRecordDetailFragmentInjector.injectMembers(studentAttendRecordDetailFragment);
  }

  @Override
  public void inject(AttendTimeSettingsFragment faceDistinguishFragment) {
    // The injector is built on AttendSettingsPresenter over AttendRecordApi.
    faceRecognizeFragmentInjector.injectMembers(faceDistinguishFragment);
  }

  @Override
  public void inject(StudentGroupListFragment studentGroupListFragment) {
    studentGroupListFragmentInjector.injectMembers(studentGroupListFragment);
  }

  @Override
  public void inject(PhoneLeaveFragment phoneLeaveFragment) {
    phoneLeaveFragmentInjector.injectMembers(phoneLeaveFragment);
  }

  @Override
  public void inject(ScanResultFragment scanResultFragment) {
    scanResultFragmentInjector.injectMembers(scanResultFragment);
  }

  @Override
  public void inject(FaceCaptureFragment realTimeFaceCheckFragment) {
    // The injector is built on FaceRecognizePresenter over FaceRecognizeApi.
    faceCheckFragmentInjector.injectMembers(realTimeFaceCheckFragment);
  }

  @Override
  public void inject(TeacherBusinessCardFragment teacherBusinessCardFragment) {
    teacherBusinessCardFragmentInjector.injectMembers(teacherBusinessCardFragment);
  }

  @Override
  public void inject(ChatRecordFragment chatRecordFragment) {
    chatRecordFragmentInjector.injectMembers(chatRecordFragment);
  }

  @Override
  public void inject(AddOrEditOTOClassesCourseFragment addOrEditOTOClassesCourseFragment) {
    addOrEditOTOClassesCourseFragmentInjector.injectMembers(addOrEditOTOClassesCourseFragment);
  }

  @Override
  public void inject(OTOClassesListFragment otoClassesListFragment) {
    otoClassesListFragmentInjector.injectMembers(otoClassesListFragment);
  }

  @Override
  public void inject(AddOneToOneFragment addOneToOneFragment) {
    addOneToOneFragmentInjector.injectMembers(addOneToOneFragment);
  }

  @Override
  public void inject(OTOClassesDetailFragment otoClassesDetailFragment) {
    otoClassesDetailFragmentInjector.injectMembers(otoClassesDetailFragment);
  }

  @Override
  public void inject(ClassesDetailFragment classesDetailFragment) {
    classesDetailFragmentInjector.injectMembers(classesDetailFragment);
  }

  @Override
  public void inject(RollCallRecordFragment rollCallDetailFragment) {
    // The injector is built on RollCallPresenter over ClassesApi.
    rollCallDetailFragmentInjector.injectMembers(rollCallDetailFragment);
  }

  @Override
  public void inject(AddOrEditTeacherDetailFragment addOrEditTeacherDetailFragment) {
    // The injector is built on ResultPicturePresenter over the upload API.
    addOrEditTeacherDetailFragmentInjector.injectMembers(addOrEditTeacherDetailFragment);
  }

  @Override
  public void inject(OperateDataFragment operationDataFragment) {
    operateDataFragmentInjector.injectMembers(operationDataFragment);
  }

  @Override
  public void inject(GoodsListFragment productListFragment) {
    // The injector is built on GoodsPresenterImpl over ShopApi and the store info DAO.
    goodsListFragmentInjector.injectMembers(productListFragment);
  }

  @Override
  public void inject(UpdateAuthInfoFragment updateAuthInfoFragment) {
    updateAuthInfoFragmentInjector.injectMembers(updateAuthInfoFragment);
  }

  @Override
  public void inject(ContractFragment contractFragment) {
    contractFragmentInjector.injectMembers(contractFragment);
  }

  @Override
  public void inject(SpecialOfferCourseListFragment specialOfferCourseListFragment) {
    specialOfferCourseListFragmentInjector.injectMembers(specialOfferCourseListFragment);
  }

  @Override
  public void inject(PotentialClientListFragment questionListFragment) {
    // The injector is built on PotentialClientPresenterImpl over PotentialClientApi.
    potentialClientListFragmentInjector.injectMembers(questionListFragment);
  }

  @Override
  public void inject(VerificationCourseFragment underReviewListFragment) {
    // The injector is built on MemberRecordPresenter, whose provider MemberRecordFragment shares.
    verificationCourseFragmentInjector.injectMembers(underReviewListFragment);
  }

  @Override
  public void inject(AddOrEditOnlineCourseFragment addOrEditOnlineCourseFragment) {
    addOrEditOnlineCourseFragmentInjector.injectMembers(addOrEditOnlineCourseFragment);
  }

  @Override
  public void inject(AddOrEditTimeTableFragment addOrEditTimeTableFragment) {
    addOrEditTimeTableFragmentInjector.injectMembers(addOrEditTimeTableFragment);
  }

  @Override
  public void inject(OnlineCourseListFragment onlineCourseListFragment) {
    onlineCourseListFragmentInjector.injectMembers(onlineCourseListFragment);
  }

  @Override
  public void inject(OnlineCourseDetailFragment onlineCourseDetailFragment) {
    onlineCourseDetailFragmentInjector.injectMembers(onlineCourseDetailFragment);
  }

  @Override
  public void inject(TimeTableListFragment timeTableListFragment) {
    timeTableListFragmentInjector.injectMembers(timeTableListFragment);
  }

  @Override
  public void inject(OnlineCourseUserListFragment onlineCourseUserListFragment) {
    onlineCourseUserListFragmentInjector.injectMembers(onlineCourseUserListFragment);
  }

  @Override
  public void inject(StartLiveFragment startLiveFragment) {
    // The injector is built on ShareInfoPresenter over MoocApi.
    startLiveFragmentInjector.injectMembers(startLiveFragment);
  }

  @Override
  public void inject(SelectTeacherSortFragment sortTeacherFragment) {
    // The injector is built on StoreStaffPresenter, the provider StaffManageFragment also uses.
    selectTeacherSortFragmentInjector.injectMembers(sortTeacherFragment);
  }

  @Override
  public void inject(InviteStudentFragment inviteStudentFragment) {
    inviteStudentFragmentInjector.injectMembers(inviteStudentFragment);
  }

  @Override
  public void inject(AddOrEditPersonalStoreFragment addOrEditPersonalStoreFragment) {
    addOrEditPersonalStoreFragmentInjector.injectMembers(addOrEditPersonalStoreFragment);
  }

  @Override
  public void inject(VerifyCodeLoginFragment verifyCodeLoginFragment) {
    verifyCodeLoginFragmentInjector.injectMembers(verifyCodeLoginFragment);
  }

  @Override
  public void inject(RecommendCourseListFragment originalSellCourseListFragment) {
    // The injector is built on RecommendCoursePresenter over MoocApi.
    recommendCourseListFragmentInjector.injectMembers(originalSellCourseListFragment);
  }

  @Override
  public void inject(PCGuideFragment pcGuideFragment) {
    // The injector is built on StartLivePresenter over MoocApi.
    pcGuideFragmentInjector.injectMembers(pcGuideFragment);
  }

  @Override
  public void inject(RecommendCourseDetailFragment recommendCourseDetailFragment) {
    recommendCourseDetailFragmentInjector.injectMembers(recommendCourseDetailFragment);
  }

  @Override
  public void inject(OauthLoginFragment oAuthLoginFragment) {
    oauthLoginFragmentInjector.injectMembers(oAuthLoginFragment);
  }

  @Override
  public void inject(HomeworkPublishFragment homeWorkFragment) {
    homeworkPublishFragmentInjector.injectMembers(homeWorkFragment);
  }

  @Override
  public void inject(WorkCommitListFragment commitListFragment) {
    // The injector is built on HomeworkCommitDetailPresenter over WorkApi.
    workCommitListFragmentInjector.injectMembers(commitListFragment);
  }

  @Override
  public void inject(StudentWorkListFragment studentWorkListFragment) {
    studentWorkListFragmentInjector.injectMembers(studentWorkListFragment);
  }

  @Override
  public void inject(WorkEmptyFragment emptyWorkFragment) {
    // The injector is built on HomeworkCommitListPresenter over WorkApi.
    workEmptyFragmentInjector.injectMembers(emptyWorkFragment);
  }

  @Override
  public void inject(SelectHomeWorkStudentFragment selectOtoClassesStudentFragment) {
    selectHomeWorkStudentFragmentInjector.injectMembers(selectOtoClassesStudentFragment);
  }

  @Override
  public void inject(HomeWorkListFragment homeWorkListFragment) {
    homeWorkListFragmentInjector.injectMembers(homeWorkListFragment);
  }

  @Override
  public void inject(MemberRecordFragment memberRecordFragment) {
    // The injector is built on the verification course presenter provider, which
    // VerificationCourseFragment shares.
    memberRecordFragmentInjector.injectMembers(memberRecordFragment);
  }

  @Override
  public void inject(CooperationFragment cooperationFragment) {
    // The injector is built on ContractPresenter, whose provider ContractFragment shares.
    cooperationFragmentInjector.injectMembers(cooperationFragment);
  }

  @Override
  public void inject(CourseStudentListFragment courseStudentListFragment) {
    courseStudentListFragmentInjector.injectMembers(courseStudentListFragment);
  }

  @Override
  public void inject(TeacherRegistrationFragment teacherRegistrationFragment) {
    // The injector is built on RegistrationPresenter over the resume and upload APIs.
    teacherRegistrationFragmentInjector.injectMembers(teacherRegistrationFragment);
  }

  /**
   * Adapts the AppComponent's getWorkApi to Provider<WorkApi>. Every sibling wrapper below has the
   * same shape: one stored AppComponent, and a get() that calls one getter each time and rejects
   * null.
   */
  private static class WorkApiProvider implements Provider<WorkApi> {
    /**
     * The AppComponent given to Builder.appComponent; it is never null here, because that setter
     * rejects null.
     */
    private final AppComponent networkModule;

    WorkApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public WorkApi get() {
      // Calls the getter on every get() with no caching here. If the getter returns null, this
      // throws NullPointerException carrying the message below, so the failure surfaces at that
      // get(), not at build().
      return Preconditions.checkNotNull(
          networkModule.getWorkApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getOauthApi for OauthPresenterImpl only.
   */
  private static class OauthApiProvider implements Provider<OauthApi> {
    private final AppComponent networkModule;

    OauthApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public OauthApi get() {
      return Preconditions.checkNotNull(
          networkModule.getOauthApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getMoocApi; every reader is a presenter built in initializeThird.
   */
  private static class MoocApiProvider implements Provider<MoocApi> {
    private final AppComponent networkModule;

    MoocApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public MoocApi get() {
      return Preconditions.checkNotNull(
          networkModule.getMoocApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getPotentialClientApi for PotentialClientPresenterImpl only.
   */
  private static class PotentialClientApiProvider implements Provider<PotentialClientApi> {
    private final AppComponent networkModule;

    PotentialClientApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public PotentialClientApi get() {
      return Preconditions.checkNotNull(
          networkModule.getPotentialClientApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.shopApi() for GoodsPresenterImpl only.
   */
  private static class ShopApiProvider implements Provider<ShopApi> {
    private final AppComponent networkModule;

    ShopApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public ShopApi get() {
      return Preconditions.checkNotNull(
          networkModule.getShopApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getImApi for the contact list and chat record presenters.
   */
  private static class ImApiProvider implements Provider<ImApi> {
    private final AppComponent networkModule;

    ImApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public ImApi get() {
      return Preconditions.checkNotNull(
          networkModule.getImApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.faceRecognizeApi(). Only FaceRecognizePresenter reads it.
   */
  private static class FaceRecognizeApiProvider implements Provider<FaceRecognizeApi> {
    private final AppComponent networkModule;

    FaceRecognizeApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public FaceRecognizeApi get() {
      return Preconditions.checkNotNull(
          networkModule.getFaceRecognizeApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getLeaveApi for the two leave presenters.
   */
  private static class LeaveApiProvider implements Provider<LeaveApi> {
    private final AppComponent networkModule;

    LeaveApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public LeaveApi get() {
      return Preconditions.checkNotNull(
          networkModule.getLeaveApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.attendRecordApi(). Four presenters read it, AttendSettingsPresenter among
   * them.
   */
  private static class AttendRecordApiProvider implements Provider<AttendRecordApi> {
    private final AppComponent networkModule;

    AttendRecordApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public AttendRecordApi get() {
      return Preconditions.checkNotNull(
          networkModule.getAttendRecordApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getResumeApi for WatchResumePresenter, ResumeListPresenter, ResumePointPresenter and
   * RegistrationPresenter.
   */
  private static class ResumeApiProvider implements Provider<ResumeApi> {
    private final AppComponent networkModule;

    ResumeApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public ResumeApi get() {
      return Preconditions.checkNotNull(
          networkModule.getResumeApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getVipApi with the same null check as its siblings; a null result surfaces in either VIP
   * presenter's get().
   */
  private static class VipApiProvider implements Provider<VipApi> {
    private final AppComponent networkModule;

    VipApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public VipApi get() {
      return Preconditions.checkNotNull(
          networkModule.getVipApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.priraVoApi() for the four care class presenters.
   */
  private static class PriraVoApiProvider implements Provider<PriraVoApi> {
    private final AppComponent networkModule;

    PriraVoApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public PriraVoApi get() {
      return Preconditions.checkNotNull(
          networkModule.getPriraVoApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.classesApi(). Used by student.presenter.StudentListPresenterImpl, the classes, roll call and
   * teacher select presenters, and the one-to-one class presenters.
   */
  private static class ClassesApiProvider implements Provider<ClassesApi> {
    private final AppComponent networkModule;

    ClassesApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public ClassesApi get() {
      return Preconditions.checkNotNull(
          networkModule.getClassesApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getStudentApi for six presenters: student info, student list, care course, student
   * course, student group and one-to-one course.
   */
  private static class StudentApiProvider implements Provider<StudentApi> {
    private final AppComponent networkModule;

    StudentApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public StudentApi get() {
      return Preconditions.checkNotNull(
          networkModule.getStudentApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getCourseApi; because eleven presenters read it, a null from that getter breaks more
   * screens than any other wrapper here.
   */
  private static class CourseApiProvider implements Provider<CourseApi> {
    private final AppComponent networkModule;

    CourseApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public CourseApi get() {
      return Preconditions.checkNotNull(
          networkModule.getCourseApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getGroupBuyingApi for the four group buying presenters.
   */
  private static class GroupBuyingApiProvider implements Provider<GroupBuyingApi> {
    private final AppComponent networkModule;

    GroupBuyingApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public GroupBuyingApi get() {
      return Preconditions.checkNotNull(
          networkModule.getGroupBuyingApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getNoticeApi for PublishPresenterImpl and NoticePresenter.
   */
  private static class NoticeApiProvider implements Provider<NoticeApi> {
    private final AppComponent networkModule;

    NoticeApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public NoticeApi get() {
      return Preconditions.checkNotNull(
          networkModule.getNoticeApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getCouponsApi for the coupon list, create coupon, coupon detail and shop share
   * presenters.
   */
  private static class CouponsApiProvider implements Provider<CouponsApi> {
    private final AppComponent networkModule;

    CouponsApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public CouponsApi get() {
      return Preconditions.checkNotNull(
          networkModule.getCouponsApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.pushApi(). Its only consumer is ConversationPresenter; PushPresenter takes no
   * API here.
   */
  private static class PushApiProvider implements Provider<PushApi> {
    private final AppComponent networkModule;

    PushApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public PushApi get() {
      return Preconditions.checkNotNull(
          networkModule.getPushApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.dynamicApi() for the four trends presenters other than ConversationPresenter.
   */
  private static class DynamicApiProvider implements Provider<DynamicApi> {
    private final AppComponent networkModule;

    DynamicApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public DynamicApi get() {
      return Preconditions.checkNotNull(
          networkModule.getDynamicApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.notifyApi() for NotifyPresenter only.
   */
  private static class NotifyApiProvider implements Provider<NotifyApi> {
    private final AppComponent networkModule;

    NotifyApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public NotifyApi get() {
      return Preconditions.checkNotNull(
          networkModule.getNotifyApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getSettingApi for the f.f.a.c.k.s StorePresenter only.
   */
  private static class SettingApiProvider implements Provider<SettingApi> {
    private final AppComponent networkModule;

    SettingApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public SettingApi get() {
      return Preconditions.checkNotNull(
          networkModule.getSettingApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getAttendApi for the five attendance presenters that read it.
   */
  private static class AttendApiProvider implements Provider<AttendApi> {
    private final AppComponent networkModule;

    AttendApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public AttendApi get() {
      return Preconditions.checkNotNull(
          networkModule.getAttendApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getStoreManagerApi for the six store presenters that read it.
   */
  private static class StoreManagerApiProvider implements Provider<StoreManagerApi> {
    private final AppComponent networkModule;

    StoreManagerApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public StoreManagerApi get() {
      return Preconditions.checkNotNull(
          networkModule.getStoreManagerApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getStoreInfoEntityDao, a DAO rather than a network API, through the same null-checked
   * call as the APIs.
   */
  private static class StoreInfoEntityDaoProvider implements Provider<StoreInfoEntityDao> {
    private final AppComponent networkModule;

    StoreInfoEntityDaoProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public StoreInfoEntityDao get() {
      return Preconditions.checkNotNull(
          networkModule.getStoreInfoEntityDao(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.businessApi() for PayPresenterImpl only.
   */
  private static class BusinessApiProvider implements Provider<BusinessApi> {
    private final AppComponent networkModule;

    BusinessApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public BusinessApi get() {
      return Preconditions.checkNotNull(
          networkModule.getBusinessApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getStaffManageApi for StoreStaffPresenter, PhoneContactPresenter and
   * TeacherStaffPresenter.
   */
  private static class StaffManageApiProvider implements Provider<StaffManageApi> {
    private final AppComponent networkModule;

    StaffManageApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public StaffManageApi get() {
      return Preconditions.checkNotNull(
          networkModule.getStaffManageApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getLoginApi for the five account presenters that read it.
   */
  private static class LoginApiProvider implements Provider<LoginApi> {
    private final AppComponent networkModule;

    LoginApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public LoginApi get() {
      return Preconditions.checkNotNull(
          networkModule.getLoginApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.surveillanceApi() for DevicePresenterImpl only.
   */
  private static class SurveillanceApiProvider implements Provider<SurveillanceApi> {
    private final AppComponent networkModule;

    SurveillanceApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public SurveillanceApi get() {
      return Preconditions.checkNotNull(
          networkModule.getSurveillanceApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getQuestionApi for the question list and question presenters.
   */
  private static class QuestionApiProvider implements Provider<QuestionApi> {
    private final AppComponent networkModule;

    QuestionApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public QuestionApi get() {
      return Preconditions.checkNotNull(
          networkModule.getQuestionApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getRegionEntityDao for the location select presenter and three store presenters.
   */
  private static class RegionEntityDaoProvider implements Provider<RegionEntityDao> {
    private final AppComponent networkModule;

    RegionEntityDaoProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public RegionEntityDao get() {
      return Preconditions.checkNotNull(
          networkModule.getRegionEntityDao(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getChildrenApi for ChildPresenter and PriteDexPresenter.
   */
  private static class ChildrenApiProvider implements Provider<ChildrenApi> {
    private final AppComponent networkModule;

    ChildrenApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public ChildrenApi get() {
      return Preconditions.checkNotNull(
          networkModule.getChildrenApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps AppComponent.uploadApi(), paired with a domain API in every presenter that takes it
   * except ResultPicturePresenter.
   */
  private static class UploadApiProvider implements Provider<UploadApi> {
    private final AppComponent networkModule;

    UploadApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public UploadApi get() {
      return Preconditions.checkNotNull(
          networkModule.getUploadApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getMyInfoApi for MyInfoPresenter and ContractPresenter.
   */
  private static class MyInfoApiProvider implements Provider<MyInfoApi> {
    private final AppComponent networkModule;

    MyInfoApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public MyInfoApi get() {
      return Preconditions.checkNotNull(
          networkModule.getMyInfoApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns SessionManager from AppComponent.sessionManager(); the class name does not match that
   * type. A null session manager fails at get(), not at construction.
   */
  private static class ClassesEntityProvider implements Provider<SessionManager> {
    private final AppComponent networkModule;

    ClassesEntityProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(
          networkModule.getSharedService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps getHomeApi for HomePresenterImpl, the account StorePresenter, CouponsPresenter,
   * ShopSharePresenter and OperatePresenterImpl.
   */
  private static class HomeApiProvider implements Provider<HomeApi> {
    private final AppComponent networkModule;

    HomeApiProvider(AppComponent networkModule) {
      this.networkModule = networkModule;
    }

    @Override
    public HomeApi get() {
      return Preconditions.checkNotNull(
          networkModule.getHomeApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. The setters return this for chaining, and each may be called
   * again to replace its value before build().
   */
  public static final class Builder {
    /**
     * Read only by FragmentActivityFactory in initializeFirst to produce the cached Activity.
     */
    private FragmentModule appModule;

    /**
     * The AppComponent that every nested provider wraps. It is the source of all APIs, DAOs and
     * the SessionManager in this component.
     */
    private AppComponent networkModule;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the missing class when either setter was never
     * called; since both setters reject null, these checks catch only an omitted call. Each
     * successful call creates a new component with its own Activity cache.
     */
    public FragmentComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Hands this builder to the constructor, which reads only its two fields.
      return new DaggerMainComponent(this);
    }

    public Builder fragmentModule(FragmentModule appModule) {
      // Rejects null at once with NullPointerException, so the error appears at the call site
      // rather than at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent networkModule) {
      // Same null rule as fragmentModule; the component keeps this reference inside every nested
      // provider it creates.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
