/*
 * Loads a class's student groups from StudentApi, choosing one of two endpoints by type, and
 * flattens them into a single Student list for the view's requestData. Both loaders read the class
 * id from the view at call time, pass the request through loginRetryTransformer and ignore the
 * answer once the view has detached. convertToStudents gives the first student of each new section
 * name that name as a header, so the view can draw grouped rows from a flat list.
 */
package student.presenter;

import com.garlanix.tg.ent.api.student.StudentApi;
import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.network.NetworkHelper;
import com.garlanix.tg.ent.ui.student.model.Student;
import com.garlanix.tg.ent.ui.student.model.StudentGroup;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.ResultSubscriber;
import com.pelratro.soft.httplibrary.http.RxTransformers;

import app.core.mvp.MvpPresenterImpl;
import student.contract.StudentGroupContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class StudentGroupPresenterImpl extends MvpPresenterImpl<StudentGroupContract.StudentGroupView>
        implements StudentGroupContract.StudentGroupPresenter {

    private final StudentApi studentApi;

    @Inject
    public StudentGroupPresenterImpl(StudentApi studentApi) {
        this.studentApi = studentApi;
    }

    /**
     * The class id is read from the view when this runs, so it reflects whatever the view returns
     * at that moment.
     */
    private void loadAllStudentGroups() {
        addSubscription(studentApi.getAllStudentGroupList(view.getClassId())
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<StudentGroup>>>() {
                    @Override
                    public void onSuccess(Result<List<StudentGroup>> result) {
                        if (isViewAttached()) {
                            view.requestData(true, convertToStudents(result.getResult()), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }

    /**
     * Same flow as loadAllStudentGroups, but against the list endpoint used for type 2.
     */
    private void loadAtStudentGroups() {
        addSubscription(studentApi.getAtStudentGroupList(view.getClassId())
                .compose(RxTransformers.loginRetryTransformer())
                .subscribe(new ResultSubscriber<Result<List<StudentGroup>>>() {
                    @Override
                    public void onSuccess(Result<List<StudentGroup>> result) {
                            if (isViewAttached()) {
                                view.requestData(true, convertToStudents(result.getResult()), null);
                            }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (isViewAttached()) {
                            view.requestData(false, e, NetworkHelper.fromThrowable(e));
                        }
                    }
                }));
    }

    // Flattens the groups into one student list; the first student of each section carries its header.
    private List<Student> convertToStudents(List<StudentGroup> result) {
        List<Student> data = new ArrayList<>();
        // A null or empty group list yields an empty, non-null list.
        if (!CollectionUtils.isEmpty(result)){
            String section = null;
            // Remembers every header already handed out, so a section name that reappears in a
            // later group gets no second header.
            Set<String> sections = new HashSet<>();
            for (StudentGroup group : result) {
                if (group == null) {
                    continue;
                }
                section = group.getSection();
                // Groups with no section name or no students add nothing and claim no header, so a
                // later group with the same name can still take it.
                if (StringUtils.isEmpty(section) || CollectionUtils.isEmpty(group.getStudentList())) {
                    continue;
                }
                for (Student temp : group.getStudentList()) {
                    if(temp == null) {
                        continue;
                    }
                    data.add(temp);
                    // Example: groups A[s1,s2], B[s3], A[s4] give s1,s2,s3,s4 with header A on s1
                    // and B on s3 only; s4 gets none because A was already used.
                    if (!sections.contains(section)) {
                        sections.add(section);
                        temp.setSectionHeader(section);
                    }
                }
            }
        }

        return data;
    }

    @Override
    public void loadStudentGroupList(int type) {
        // Only 2 selects the other endpoint; every other value, including 0 or negatives, loads
        // all groups.
        if (type == 2) {
            loadAtStudentGroups();
        } else {
            loadAllStudentGroups();
        }
    }
}
