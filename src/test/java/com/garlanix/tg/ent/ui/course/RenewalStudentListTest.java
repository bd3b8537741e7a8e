/*
 * Lists a batch's students. Three students are inserted for a store: two with different batch ids
 * and one with none. The student list opened for batch b-0601 must show only the one in that
 * batch. The student helper writes the rows straight into the server's data.
 */
package com.garlanix.tg.ent.ui.course;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.ui.course.activity.StudentListActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The students of a renewal notice's batch, and only they, are listed with their parents' phones. */
@RunWith(RobolectricTestRunner.class)
public class RenewalStudentListTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * A null batchId leaves the key out, giving a student in no batch. Every student gets the same
     * parent phone.
     */
    private void student(String eId, String name, String batchId) {
        server.server.data().insert("students", JsonParser.parseString("{\"shopId\":\"" + eId + "\",\"name\":\"" + name
                + "\",\"parentMobile\":\"13900080053\"" + (batchId == null ? "" : ",\"batchId\":\"" + batchId + "\"") + "}")
                .getAsJsonObject());
    }

    @Test
    public void theBatchsStudentsAreListed() throws Exception {
        String eId = server.loginWithStore("13900080009");
        student(eId, "王小明", "b-0601");
        student(eId, "李小红", "b-0602");
        student(eId, "赵小刚", null);
        StudentListActivity screen = Robolectric.buildActivity(StudentListActivity.class,
                StudentListActivity.createIntent(RuntimeEnvironment.getApplication(), eId, "b-0601")).setup().get();
        Fragment list = screen.getSupportFragmentManager().getFragments().get(0);

        CourseLists.rowWith(list, com.garlanix.tg.ent.R.id.tv_name, "王小明");
        // rowsWith counts the rows that have a name view. A count of one shows that the other
        // batch's student and the student without a batch are left out.
        assertEquals(1, CourseLists.rowsWith(list, com.garlanix.tg.ent.R.id.tv_name));
    }
}
