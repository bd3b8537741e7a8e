package com.garlanix.tg.ent.ui.course;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.course.activity.AddOrEditCourseProductActivity;
import com.garlanix.tg.ent.ui.course.activity.CourseDetailActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;
import com.garlanix.tg.ent.ui.route.activity.RedirectActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A course product's detail, opened from a tapped push message's link (the catalogue screen, its other entry, can't
 * open: CourseSettingActivity's tab colours are blank): orders paused and resumed from the menu, the product edited
 * or copied.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Opens the more menu on every call and looks the id up in the latest popup, so each entry is
     * found in the menu as it now stands.
     */
    private static View menuItem(CourseDetailActivity detail, int id) {
        shadowOf(detail).clickMenuItem(R.id.action_more);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return menu.getContentView().findViewById(id);
    }

    /** A 临托 product of the store that takes orders. */
    private JsonObject takingOrders(String eId) {
        // The product is stored with status 2, so the detail opens on "接单中". Insert returns the
        // stored object with the id the link needs.
        return server.server.data().insert("products", JsonParser.parseString("{\"shopId\":\"" + eId
                + "\",\"catalogCode\":\"HOUSE_MANAGED_CODE\",\"name\":\"临托\",\"title\":\"周末临时托管\",\"status\":2,"
                + "\"content\":\"周末看护\",\"productPriceVo\":{\"dayCourse\":\"30\",\"dayMeals\":\"15\"}}").getAsJsonObject());
    }

    /** The product's detail as a tapped push message's link opens it, once it shows the product taking orders. */
    private static CourseDetailActivity openByPushLink(JsonObject product) {
        // The redirect activity is built only for the start it triggers, and is not kept.
        Robolectric.buildActivity(RedirectActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("tgvender://open"
                + "?action=homeworkJumpDetail&productId=" + product.get("id").getAsString() + "&catalogCode=HOUSE_MANAGED_CODE")))
                .setup();
        Intent open = awaitStarted();
        assertEquals(CourseDetailActivity.class.getName(), open.getComponent().getClassName());
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        // Returns only once the product has loaded, so callers never read the detail's initial
        // text.
        await(() -> "接单中".equals(((TextView) detail.findViewById(R.id.tv_course_status)).getText().toString()));
        return detail;
    }

    @Test
    public void theDetailPausesAndResumesOrdersAndEditsTheProduct() throws Exception {
        String eId = server.loginWithStore("13900080007");
        JsonObject product = takingOrders(eId);
        CourseDetailActivity detail = openByPushLink(product);
        TextView status = detail.findViewById(R.id.tv_course_status);
        assertEquals("【临托】周末临时托管", ((TextView) detail.findViewById(R.id.tv_course_title)).getText().toString());

        // The status entry pauses orders. The server's status turns 3 before the detail's text
        // follows.
        click(menuItem(detail, R.id.tv_course_status));
        await(() -> product.get("status").getAsInt() == 3);
        await(() -> "暂停接单".equals(status.getText().toString()));
        // The menu is reopened, and the same entry id now offers "开始接单".
        View resume = menuItem(detail, R.id.tv_course_status);
        assertEquals("开始接单", ((TextView) resume).getText().toString());
        click(resume);
        await(() -> product.get("status").getAsInt() == 2);
        await(() -> "接单中".equals(status.getText().toString()));

        click(menuItem(detail, R.id.tv_course_edit));
        Intent edit = awaitStarted();
        assertEquals(AddOrEditCourseProductActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("action_edit", false));
        AddOrEditCourseProductActivity editor = Robolectric.buildActivity(AddOrEditCourseProductActivity.class, edit).setup().get();
        // The form lives in a fragment, whose view exists only after the wait in editorForm.
        Fragment form = CourseLists.editorForm(editor);
        EditText name = form.getView().findViewById(R.id.ed_course_name);
        assertEquals("周末临时托管", name.getText().toString());
        name.setText("周末全天临托");
        // Saves by calling the form's onOptionsItemSelected directly with the save item from the
        // editor's options menu.
        form.onOptionsItemSelected(shadowOf(editor).getOptionsMenu().findItem(R.id.action_save));

        // Saving completes asynchronously, and the editor finishes once it has.
        await(editor::isFinishing);
        assertEquals("周末全天临托", product.get("title").getAsString());
        // the link hands the editor a blank store id (DeepLinkRouter's EMPTY_VALUE) and a new model's status 0: the product keeps its own
        assertEquals(eId, product.get("shopId").getAsString());
        assertEquals(2, product.get("status").getAsInt());
        // Still one product, so the edit updated the existing one rather than adding another.
        assertEquals(1, server.server.collection("products").size());
    }

    @Test
    public void aCopyFromTheDetailIsSavedAsANewProduct() throws Exception {
        String eId = server.loginWithStore("13900080009");
        JsonObject product = takingOrders(eId);
        CourseDetailActivity detail = openByPushLink(product);

        // Copy opens the editor filled from the product, and saving it must create a new product.
        click(menuItem(detail, R.id.tv_course_copy));
        Intent copy = awaitStarted();
        assertEquals(AddOrEditCourseProductActivity.class.getName(), copy.getComponent().getClassName());
        AddOrEditCourseProductActivity editor = Robolectric.buildActivity(AddOrEditCourseProductActivity.class, copy).setup().get();
        Fragment form = CourseLists.editorForm(editor);
        assertEquals("周末临时托管", ((EditText) form.getView().findViewById(R.id.ed_course_name)).getText().toString());
        form.onOptionsItemSelected(shadowOf(editor).getOptionsMenu().findItem(R.id.action_save));

        await(editor::isFinishing);
        // The copy is the second product in the collection, and the original's title is left
        // unchanged.
        assertEquals(2, server.server.collection("products").size());
        assertEquals("周末临时托管", server.server.collection("products").get(1).get("title").getAsString());
        assertEquals(eId, server.server.collection("products").get(1).get("shopId").getAsString());
        assertEquals("周末临时托管", product.get("title").getAsString());
    }
}
