/*
 * Tests publishing course products. One test picks "临托" on SelectCourseProductActivity, goes on to
 * the editor, fills the name, summary and prices through the price board, saves, and reads the
 * product back from the server's products collection. Two tests open the editor directly for
 * FULL_MANAGED_CODE and check the term dates: the end follows the start by 150 days, and an
 * earlier end is refused with a toast. One plain test checks CoursePriceUtils.lowestGradePrice
 * without any screen.
 */
package com.garlanix.tg.ent.ui.course;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.click;
import static com.garlanix.tg.ent.ui.register.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.course.activity.AddOrEditCourseProductActivity;
import com.garlanix.tg.ent.ui.course.activity.SelectCourseProductActivity;
import com.garlanix.tg.ent.ui.course.model.CourseGradePrice;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.course.cache.CoursePriceUtils;

/** Publishing a course product: its type picked, its template loaded, the form filled and saved for the store. */
@RunWith(RobolectricTestRunner.class)
public class CourseProductTest {

    @Rule
    public StandInServer server = new StandInServer();

    /** Types the price into the board the tap opened and confirms it. */
    static void enterPrice(View field, String price) {
        // The tap opens the price board dialog. The price goes into et_price, and the confirm
        // button is found by its "确定" text in the dialog's decor view.
        click(field);
        Dialog board = ShadowDialog.getLatestDialog();
        ((EditText) board.findViewById(R.id.et_price)).setText(price);
        click(withText(board.getWindow().getDecorView(), "确定"));
    }

    @Test
    public void aTemporaryCareCourseIsPublishedForTheStore() throws Exception {
        String eId = server.loginWithStore("13900080006");
        SelectCourseProductActivity select = Robolectric.buildActivity(SelectCourseProductActivity.class,
                SelectCourseProductActivity.createIntent(RuntimeEnvironment.getApplication(), eId)).setup().get();
        // withText finds the label. The loop climbs to the view that is a direct child of the
        // AdapterView, because performItemClick needs that item view and its position.
        View item = withText(select.findViewById(R.id.course_container), "临托");
        while (!(item.getParent() instanceof AdapterView)) item = (View) item.getParent();
        AdapterView<?> types = (AdapterView<?>) item.getParent();
        int position = types.getPositionForView(item);
        // Fires the item-click listener as a tap would, selecting the type before btn_next.
        types.performItemClick(item, position, types.getItemIdAtPosition(position));
        click(select.findViewById(R.id.btn_next));

        Intent open = awaitStarted();
        assertEquals(AddOrEditCourseProductActivity.class.getName(), open.getComponent().getClassName());
        AddOrEditCourseProductActivity editor = Robolectric.buildActivity(AddOrEditCourseProductActivity.class, open).setup().get();
        Fragment form = CourseLists.editorForm(editor);
        View root = form.getView();
        StandInServer.resetClicks();
        ((EditText) root.findViewById(R.id.ed_course_name)).setText("暑期临时托管");
        ((EditText) root.findViewById(R.id.et_course_summary)).setText("放学后看护，辅导作业");
        enterPrice(root.findViewById(R.id.ll_course_fee), "30");
        enterPrice(root.findViewById(R.id.ll_meal_fee), "15");
        // A price of 30 is formatted with two decimals per day as "30.00/天", and it is saved as
        // "30.00".
        assertEquals("30.00/天", ((TextView) root.findViewById(R.id.tv_course_fee)).getText().toString());
        form.onOptionsItemSelected(shadowOf(editor).getOptionsMenu().findItem(R.id.action_save));

        await(editor::isFinishing);
        // The only product in the collection, written by this save.
        JsonObject product = server.server.collection("products").get(0);
        assertEquals(eId, product.get("shopId").getAsString());
        assertEquals("HOUSE_MANAGED_CODE", product.get("catalogCode").getAsString());
        assertEquals("暑期临时托管", product.get("title").getAsString());
        assertEquals("30.00", product.getAsJsonObject("productPriceVo").get("dayCourse").getAsString());
    }

    /** A care course's term: the start date picked (today) sets the end date 150 days later, both as yyyy-MM-dd. */
    @Test
    public void aCareCourseTermEndsOneHundredFiftyDaysAfterItsStart() throws Exception {
        String eId = server.loginWithStore("13900080008");
        AddOrEditCourseProductActivity editor = Robolectric.buildActivity(AddOrEditCourseProductActivity.class,
                AddOrEditCourseProductActivity.createIntent(RuntimeEnvironment.getApplication(), "FULL_MANAGED_CODE", eId)).setup().get();
        Fragment form = CourseLists.editorForm(editor);
        View root = form.getView();
        StandInServer.resetClicks();
        // Confirms the picker's initial value, today, as the start date.
        click(root.findViewById(R.id.tv_course_start_date));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(picker.getContentView().findViewById(R.id.txt_age_ensure));

        java.time.LocalDate today = java.time.LocalDate.now();
        assertEquals(today.toString(), ((TextView) root.findViewById(R.id.tv_course_start_date)).getText().toString());
        // The end date shows in the tv_course_start_time view. It is today plus 150 days in ISO
        // yyyy-MM-dd form, matching LocalDate.toString.
        assertEquals(today.plusDays(150).toString(), ((TextView) root.findViewById(R.id.tv_course_start_time)).getText().toString());
    }

    /** The course fee shows the grade with the lowest price: 12.5 a day is below 100 a day. */
    @Test
    public void theLowestGradePriceIsTheSmallestNumber() {
        // The prices must be compared as numbers. As text, "￥100/天" would sort first because '0'
        // comes before '2' after the shared "￥1", but 12.5 is less than 100.
        CourseGradePrice dear = new CourseGradePrice(null);
        dear.setGradePrice("￥100/天");
        CourseGradePrice cheap = new CourseGradePrice(null);
        cheap.setGradePrice("￥12.5/天");
        assertEquals("￥12.5/天", CoursePriceUtils.lowestGradePrice(Arrays.asList(dear, cheap)));
    }

    /** A care course's term can't end before it starts: an end date picked before the start is refused. */
    @Test
    public void aCareCourseTermEndingBeforeItsStartIsRefused() throws Exception {
        String eId = server.loginWithStore("13900080019");
        AddOrEditCourseProductActivity editor = Robolectric.buildActivity(AddOrEditCourseProductActivity.class,
                AddOrEditCourseProductActivity.createIntent(RuntimeEnvironment.getApplication(), "FULL_MANAGED_CODE", eId)).setup().get();
        View root = CourseLists.editorForm(editor).getView();
        // A start a year ahead lets the end picker's default, today, fall before it.
        java.time.LocalDate start = java.time.LocalDate.now().plusYears(1);
        click(root.findViewById(R.id.tv_course_start_date));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.NumberPicker) picker.findViewById(R.id.picker_year)).setValue(start.getYear());
        click(picker.findViewById(R.id.txt_age_ensure));
        assertEquals(start.toString(), ((TextView) root.findViewById(R.id.tv_course_start_date)).getText().toString());

        // the end picker opens on today, a year before the start
        click(root.findViewById(R.id.tv_course_start_time));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_age_ensure));
        assertEquals("结束时间不能早于开始时间", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc)).getText().toString());
        // The refused pick leaves the end at the start plus 150 days, set when the start was
        // picked.
        assertEquals(start.plusDays(150).toString(), ((TextView) root.findViewById(R.id.tv_course_start_time)).getText().toString());
    }
}
