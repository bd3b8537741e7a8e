/*
 * Shows a paged, searchable student list in one of two modes, chosen by whether the arguments
 * carry a courseId. With a courseId, a selectable StudentAdapter is preloaded with the ids
 * argument, a toolbar and confirm menu are added, and the chosen ids go to presenter.bindStudents;
 * on success the activity closes with RESULT_OK. Without one, StudentListAdapter item taps open a
 * student detail page, and its child buttons build a share poster on an IO thread. A StudentEvent
 * from EventBus triggers a refresh and a scroll to that student once the new data arrives.
 */
package com.garlanix.tg.ent.ui.student.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.config.AppConfig;
import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.KeyboardUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.utils.UserTypeUtils;
import com.garlanix.tg.ent.ui.classes.adapter.StudentAdapter;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.home.widget.ShareDialog;
import com.garlanix.tg.ent.ui.student.model.IStudentModel;
import com.garlanix.tg.ent.ui.student.model.StudentEvent;
import com.garlanix.tg.ent.ui.student.model.StudentListBean;
import com.garlanix.tg.ent.ui.student.widget.SearchView;
import com.garlanix.tg.ent.ui.student.widget.ShareActivityDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import app.session.SessionManager;
import app.studentlist.SelectableStudentAdapter;
import app.studentlist.StudentListAdapter;
import student.contract.StudentListContract;
import student.presenter.StudentListPresenterImpl;
import app.avatar.AvatarImageBuilder;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class StudentListFragment extends BaseListFragment<StudentListPresenterImpl>
        implements StudentListContract.StudentListView {

    /**
     * The text of this view is sent as the keyword on every page load.
     */
    @BindView(R.id.ed_search_key_words)
    SearchView edSearchKeyWords;
    private SelectableStudentAdapter adapter;
    /**
     * Read from the "studentType" argument, which is 0 if absent. It is passed both to the list
     * request and to StudentListAdapter.
     */
    private int studentType;
    /**
     * eventId comes from "eId" and is used for loading, for binding and as the shop id in the
     * safe-bag link. courseId comes from "courseId".
     */
    private String eventId, courseId;
    /**
     * These ids are preselected in binding mode and are null when the argument is absent.
     */
    private List<String> ids;

    // Student to scroll to once the refreshed list arrives
    private String pendingStudentId;

    // Poster build in progress, released when the fragment is destroyed
    private Subscription posterSubscription;

    /**
     * Called from the confirm menu item. When CollectionUtils.isEmpty reports no selection, it
     * stops with a toast; otherwise the outcome arrives later in showBindStudentsResult.
     */
    private void confirmSelection() {
        List<String> selectedIds = adapter.getSelectedIds();
        if (CollectionUtils.isEmpty(selectedIds)) {
            showToast("请选择要关联的学生");
            return;
        }
        presenter.bindStudents(eventId, courseId, selectedIds);
    }

    /**
     * Sets only studentType and eId, never courseId, so a fragment made here always runs in list
     * mode. Binding mode needs a bundle passed to newInstanceFromBundle.
     */
    public static StudentListFragment newInstance(String eventId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("studentType", type);
        bundle.putString("eId", eventId);
        return newInstanceFromBundle(bundle);
    }

    /**
     * Only onError reacts, and only when the message contains "2008". QQ and QZone targets then
     * get one toast, WeChat and Moments another, and any other platform gets the raw message.
     * Other errors and the remaining callbacks do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable.getMessage().contains("2008")) {
                if (share_media.equals(SHARE_MEDIA.QQ) || share_media.equals(SHARE_MEDIA.QZONE)) {
                    showToast("未安装QQ应用");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN) || share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    showToast("未安装微信应用");
                } else {
                    showToast(throwable.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    /**
     * Offers the poster file through ShareDialog. WeChat sends it with the same file as its
     * thumbnail; Moments sends it without one. Both report to shareListener. The QR code area is
     * hidden after show().
     */
    private void shareImage(File file) {
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.setWeixinListener(() -> {
            UMImage umImage = new UMImage(activity, file);
            umImage.setThumb(new UMImage(activity, file));
            new ShareAction(activity).withMedia(umImage)
                    .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        });
        shareDialog.setCircleFriendListener(() -> {
            UMImage umImage = new UMImage(activity, file);
            new ShareAction(activity).withMedia(umImage)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
        });
        shareDialog.show();
        shareDialog.setQrcodeVisible(false);
    }

    /**
     * Builds a poster on an IO thread from url, the ratio and QR size arguments and the background
     * drawable res. Back on the main thread it opens ShareActivityDialog with the given title,
     * whose share action leads to shareImage. The loading indicator is hidden in onNext and in
     * onError.
     */
    private void shareActivityPoster(final String url, final String title, final int ratioX, final int ratioY,
                                     final int qrcodeSize,
                                     final int res) {
        showLoading("");
        posterSubscription = Observable.create((Observable.OnSubscribe<File>) subscriber -> {
            // Every exception, checked or unchecked, becomes onError, so a failed build ends in
            // the UI error branch instead of escaping the IO thread.
            try {
                File file = AvatarImageBuilder.buildAvatarImage(activity, url, ratioX, ratioY, qrcodeSize, res);
                subscriber.onNext(file);

            } catch (ExecutionException e) {
                subscriber.onError(e);
                e.printStackTrace();
            } catch (InterruptedException e) {
                subscriber.onError(e);
                e.printStackTrace();
            } catch (Exception e) {
                subscriber.onError(e);
                e.printStackTrace();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure shows the same network-error toast, whatever its cause.
                        showToast("网络异常，稍后再试");
                        hideLoading();
                    }

                    @Override
                    public void onNext(File file) {
                        hideLoading();
                        // The dialog is created here, on the main thread, after loading is hidden.
                        // Its title is set only after show().
                        ShareActivityDialog shareDialog = new ShareActivityDialog(activity, file);
                        shareDialog.setShareListener(() -> shareImage(file));
                        shareDialog.show();
                        shareDialog.setTitleText(title);
                    }
                });
    }

    /**
     * Single switch between the two modes: the layout, the toolbar, the options menu, lazy loading
     * and the adapter choice all consult it.
     */
    private boolean hasCourseId() {
        return !StringUtils.isEmpty(courseId);
    }

    @Subscribe
    public void eventMessage(StudentEvent event) {
        // The id is stored after onRefresh is called, so the scroll in onDataReceived happens only
        // if the data arrives after this method returns.
        this.onRefresh();
        pendingStudentId = event.studentId;
    }

    @Override
    public void showBindStudentsResult(boolean isSuccess, String data) {
        // On success the host activity gets RESULT_OK and finishes; on failure data is used as the
        // toast text.
        if (isSuccess) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            showToast(data);
        }
    }

    @Override
    protected int getLayoutId() {
        // Binding mode needs the layout with a toolbar, which initViews looks up by R.id.toolbar.
        return hasCourseId() ? R.layout.fragment_student_toolabr_list : R.layout.fragment_student_base_list;
    }

    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        // Fills the fields that the later hasCourseId checks, loads and adapter setup depend on.
        Bundle argument = BundleUtils.getFragmentArguments(this);
        eventId = argument.getString("eId");
        studentType = argument.getInt("studentType");
        courseId = argument.getString("courseId");
        ids = argument.getStringArrayList("ids");
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (hasCourseId()) {
            Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
            setupToolbarWithResId(toolbar, R.string.title_associated_student);
        }
        // Only the keyboard's search action is handled: it hides the keyboard and restarts
        // loading, and setCurrentPage reads the current text. Other actions return false so their
        // default handling still applies.
        edSearchKeyWords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(activity);
                    StudentListFragment.this.onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initParams() {
        // Fills presenter, which setCurrentPage and confirmSelection use, so this must run before
        // either of them.
        createComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so StudentEvent is delivered for the
        // fragment's whole life, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The confirm item exists only in binding mode; onOptionsItemSelected routes
        // action_confirm to confirmSelection.
        if (hasCourseId()) {
            inflater.inflate(R.menu.menu_confirm, menu);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // posterSubscription stays null if no poster was ever requested.
        if (posterSubscription != null) {
            posterSubscription.unsubscribe();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_confirm) {
            confirmSelection();
        }
        // Even after the confirm action, the return value comes from super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtils.hideKeyboard(activity);
    }

    @Override
    public boolean shouldLazyLoad() {
        // Binding mode always loads lazily; list mode follows the base class.
        return hasCourseId() || super.shouldLazyLoad();
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        // The adapter is built once, and later calls return the same instance in the mode chosen
        // at that first call.
        if (adapter == null) {
            if (hasCourseId()) {
                adapter = new StudentAdapter();
                adapter.setSelectionMode(true);
                adapter.addSelectedIds(ids);
                adapter.setOnItemClickListener((v, position) -> {
                    // In binding mode a tap only toggles selection and opens nothing.
                    adapter.toggleSelected(position);
                });
            } else {
                adapter = new StudentListAdapter(activity, studentType);
                adapter.setOnItemChildClickListener((parent, child, position) -> {
                    switch (child.getId()) {
                        // The invitation poster carries the logged-in user's invitation code. The
                        // safe-bag poster below uses eventId as the shop id. The numbers are
                        // passed as ratioX, ratioY and qrcodeSize.
                        case R.id.tv_activity_notify:
                            shareActivityPoster("http://www.app-host.example/webView/index.html?from=singlemessage&isappinstalled=0#/distribution/distribShare?invitationCode=" + SessionManager.getInstance().getLoginInfo().getInvitationCode(), "请分享该图邀请家长激活", 420, 165, 801, R.drawable.yaoqingjihuo);
                            break;
                        case R.id.tv_student_buy_safe_bag:
                            shareActivityPoster(AppConfig.APP_URL + "/webView/index.html#/safeBagShare/share?shopId=" + eventId, "请分享下图邀请家长购买安全包", 290, 230, 927, R.drawable.safe_bag);
                            break;
                    }
                });
                adapter.setOnItemClickListener((v, position) -> {
                    // Items are cast to IStudentModel; the id and the current user type open the
                    // detail page.
                    IStudentModel studentModel = (IStudentModel) adapter.getItem(position);
                    startActivity(H5Navigator.openStudentDetail(activity,
                            studentModel.getId(), UserTypeUtils.getUserType()));
                });

            }
        }
        return adapter;
    }

    public static StudentListFragment newInstanceFromBundle(Bundle bundle) {
        StudentListFragment fragment = new StudentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setCurrentPage(int page) {
        // Every page request carries the current search text, so an edit takes effect at the next
        // load.
        presenter.loadStudentList(eventId, studentType,
                edSearchKeyWords.getText().toString(), page, getPageSize());
    }

    @Override
    protected void onDataReceived(Object data) {
        List<StudentListBean> list = (List) data;
        super.onDataReceived(list);
        // Scans the adapter's whole data, not only the new page. With no event pending,
        // pendingStudentId is null and equals never matches. After a match the id is set to an
        // empty string, so later pages do not scroll again.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((IStudentModel) adapter.getData().get(i)).getId().equals(pendingStudentId)) {
                scrollTo(getRecyclerView(), i);
                pendingStudentId = "";
                break;
            }
        }
    }

    private void scrollTo(RecyclerView recyclerView, int index) {
        // Only onDataReceived calls this, with indices from 0, so the -1 guard is not reached from
        // there.
        if (index != -1) {
            recyclerView.scrollToPosition(index);
            LinearLayoutManager layoutManager = (LinearLayoutManager)
                    recyclerView.getLayoutManager();
            // An offset of 0 pins the item to the top edge, which scrollToPosition alone does not
            // do. The cast needs a LinearLayoutManager.
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

}
