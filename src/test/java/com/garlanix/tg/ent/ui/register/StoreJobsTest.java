/*
 * Exercises what an owner does after logging in: choosing a personal shop or a store on the guide
 * screen, adding a store that then waits for its audit, and editing it from the audit screen. It
 * also covers uploading certificate photos, deleting a store and binding an invite code. Most
 * tests start with loginWithStore, which registers the number, adds a store named 星星艺术培训 on the
 * server, logs the app in and returns that store's id. Each following screen is built with
 * Robolectric from the intent the previous step started. Outcomes are read back from the server's
 * data collections.
 */
package com.garlanix.tg.ent.ui.register;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static com.garlanix.tg.ent.ui.register.Views.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.map.LocationSelectActivity;
import com.garlanix.tg.ent.ui.media.LocationSelectTest;
import com.garlanix.tg.ent.ui.mine.activity.AddOrEditStoreActivity;
import com.garlanix.tg.ent.ui.register.activity.RegStoreListActivity;
import com.garlanix.tg.ent.ui.register.activity.RegisterGuideActivity;
import com.garlanix.tg.ent.ui.store.activity.AddOrEditPersonalStoreActivity;
import com.garlanix.tg.ent.ui.store.activity.StoreWaitAuditActivity;
import com.garlanix.tg.ent.ui.store.activity.UpdateAuthActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import app.session.StoreManager;

/** After the login: store or personal shop; creating, editing, deleting a store, its audit and certificates; invite codes. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    @Rule
    public StandInServer server = new StandInServer();

    /**
     * On every poll it calls layout on the list, then checks for an adapter and at least one child
     * row, within await's 10 s limit. It returns the list so callers can click its rows.
     */
    private static RecyclerView awaitRows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        await(() -> {
            layout(list);
            return list.getAdapter() != null && list.getChildCount() > 0;
        });
        return list;
    }

    /**
     * Returns the first attached fragment. Callers use it on single-fragment activities, to hand
     * the fragment an activity result directly.
     */
    private Fragment fragmentOf(androidx.fragment.app.FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Inserts a store type straight into the server's store-types collection. The name also serves
     * as its code, and isSelected is 0.
     */
    private void addStoreType(String name) {
        JsonObject type = new JsonObject();
        type.addProperty("name", name);
        type.addProperty("code", name);
        type.addProperty("isSelected", 0);
        server.server.data().insert("store-types", type);
    }

    @Test
    public void thePersonalShopChoiceOpensItsFormUntilOneExistsThenTheMainScreen() throws Exception {
        // Only the login matters here; the returned store id is not used.
        server.loginWithStore("13900030010");
        RegisterGuideActivity guide = Robolectric.buildActivity(RegisterGuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_personal_shop).performClick();
        // 4004: no personal shop yet, the answer carries a template
        Intent next = awaitStarted();
        assertEquals(AddOrEditPersonalStoreActivity.class.getName(), next.getComponent().getClassName());
        // The read defaults to true, so false proves the extra was set and set to false.
        assertFalse(next.getBooleanExtra("isAdded", true));

        // the form: its title; an empty name is refused; a name is saved and the main screen opens
        AddOrEditPersonalStoreActivity form = Robolectric.buildActivity(AddOrEditPersonalStoreActivity.class, next).setup().get();
        assertEquals("创建个人店铺", ((androidx.appcompat.widget.Toolbar) form.findViewById(R.id.toolbar)).getTitle().toString());
        // Saving with an empty name starts nothing and shows a toast, whose text is read from the
        // custom toast view's toast_desc.
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入店铺名称", ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc)).getText().toString());
        ((EditText) form.findViewById(R.id.et_shop_name)).setText("王老师工作室");
        // The first tap turned off ButterKnife's shared click switch until a main-looper post
        // turns it on again. resetClicks turns it on so this second tap is handled.
        StandInServer.resetClicks();
        form.findViewById(R.id.btn_save).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        // select returns the stores that match the given fields. The first match gives the id the
        // app is expected to keep as its current store later.
        JsonObject shop = server.server.data().select("stores", Map.of("name", "王老师工作室")).get(0);
        String id = shop.get("id").getAsString();
        // A fresh guide, opened once the personal shop exists, goes straight to the main screen
        // and makes that shop the current store.
        guide = Robolectric.buildActivity(RegisterGuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_personal_shop).performClick();
        next = awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, String.valueOf(StoreManager.getInstance().getCurrentStoreId()));
    }

    @Test
    public void theStoreChoiceOpensTheStoreList() throws Exception {
        // The store choice needs no server round trip to decide; it always opens the store list
        // here.
        server.loginWithStore("13900030011");
        RegisterGuideActivity guide = Robolectric.buildActivity(RegisterGuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_store).performClick();
        assertEquals(RegStoreListActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    /** Taps the form's place, lets the picker list the places at the phone's position, takes the first and OK. */
    private static void pickPlace(AddOrEditStoreActivity form) {
        // The phone's position is set before the tap so the picker lists places around it. Tests
        // that call this also install LocationSelectTest.PhoneGeocoder through @Config.
        LocationSelectTest.phoneInGuangzhou();
        form.findViewById(R.id.layout_location).performClick();
        Intent asked = awaitStarted();
        LocationSelectActivity picker = Robolectric.buildActivity(LocationSelectActivity.class, asked).setup().get();
        awaitRows(picker, R.id.recycler).getChildAt(0).performClick();
        picker.findViewById(R.id.btn_ok).performClick();
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // picker's result code and intent are handed to the form, matched to the intent the form
        // asked with.
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling lets the form finish handling the picked place before the caller reads or edits
        // its fields.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = LocationSelectTest.PhoneGeocoder.class)
    public void aNewStoreIsSavedAndWaitsForItsAudit() throws Exception {
        server.loginWithStore("13900030012");
        // The type name is read before the form opens, to match against the type saved from the
        // form's first type row.
        String firstType = server.server.data().collection("store-types").get(0).get("name").getAsString();
        RegStoreListActivity list = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        list.findViewById(R.id.btn_add_store).performClick();
        Intent next = awaitStarted();
        assertEquals(AddOrEditStoreActivity.class.getName(), next.getComponent().getClassName());

        AddOrEditStoreActivity form = Robolectric.buildActivity(AddOrEditStoreActivity.class, next).setup().get();
        // Taps the first store type once the type list has rows.
        awaitRows(form, R.id.rv_store_type).getChildAt(0).performClick();
        ((EditText) form.findViewById(R.id.edit_org_name)).setText("阳光舞蹈中心");
        ((EditText) form.findViewById(R.id.edit_org_phone)).setText("13900030012");
        pickPlace(form);
        ((EditText) form.findViewById(R.id.edit_door_num)).setText("3-201");
        ((EditText) form.findViewById(R.id.edit_introduce)).setText("少儿舞蹈");
        form.findViewById(R.id.btn_next).performClick();

        next = awaitStarted();
        assertEquals(StoreWaitAuditActivity.class.getName(), next.getComponent().getClassName());
        // The audit screen's intent carries the new store's id as eId, which finds the saved
        // record on the server.
        JsonObject saved = server.server.data().find("stores", next.getStringExtra("eId"));
        assertEquals("阳光舞蹈中心", saved.get("name").getAsString());
        // The address comes from the place taken in pickPlace, not from anything typed into the
        // form.
        assertEquals("广州市天河区天河城", saved.get("address").getAsString());
        // the place's names (广东省, 广州市, 天河区) looked up in the region table the app ships
        assertEquals(44, saved.get("province_id").getAsInt());
        assertEquals(4401, saved.get("city_id").getAsInt());
        assertEquals(440106, saved.get("area_id").getAsInt());
        assertEquals(firstType, saved.getAsJsonArray("shopBuzzTypeModelList").get(0).getAsString());
    }

    @Test
    @Config(shadows = LocationSelectTest.PhoneGeocoder.class)
    public void aStoreInAuditIsEditedFromItsAuditScreen() throws Exception {
        // The store from loginWithStore is updated directly on the server with an address, an
        // intro and the 美术 type added just before, so the edit form has saved values to show.
        String eId = server.loginWithStore("13900030013");
        addStoreType("美术");
        server.call("POST", "ent/shop/updateShop?eId=" + eId + "&address=" + StandInServer.enc("人民路1号")
                + "&doorNum=1-1&intro=" + StandInServer.enc("美术培训") + "&phone=13900030013&lon=120.1&lat=30.2&buzzTypeList="
                + StandInServer.enc("[\"美术\"]"));
        // Certificates of types 6 and 8, each with one image, are inserted for the store. The wait
        // below expects both of the form's picture labels to start with 已录入 once it has loaded
        // them.
        for (int type : new int[]{6, 8}) {
            JsonObject cert = new JsonObject();
            cert.addProperty("shopId", eId);
            cert.addProperty("certType", type);
            JsonArray images = new JsonArray();
            images.add(server.server.baseUrl() + "files/c" + type);
            cert.add("images", images);
            server.server.data().insert("certificates", cert);
        }
        // The audit screen is started with the store's id and name as extras.
        StoreWaitAuditActivity audit = Robolectric.buildActivity(StoreWaitAuditActivity.class,
                new Intent().putExtra("eId", eId).putExtra("name", "星星艺术培训")).setup().get();
        audit.findViewById(R.id.btn_update).performClick();
        Intent next = awaitStarted();
        assertEquals(AddOrEditStoreActivity.class.getName(), next.getComponent().getClassName());

        // Unlike the other forms, this one is made visible, since the test later clicks an item on
        // its toolbar menu.
        AddOrEditStoreActivity form = Robolectric.buildActivity(AddOrEditStoreActivity.class, next).setup().visible().get();
        // Editing waits until the form shows the intro and both picture labels the server holds.
        await(() -> "美术培训".equals(((EditText) form.findViewById(R.id.edit_introduce)).getText().toString())
                && ((android.widget.TextView) form.findViewById(R.id.txt_estate_pic)).getText().toString().startsWith("已录入")
                && ((android.widget.TextView) form.findViewById(R.id.txt_site_pic)).getText().toString().startsWith("已录入"));
        ((EditText) form.findViewById(R.id.edit_introduce)).setText("美术与书法培训");
        pickPlace(form);
        // The form is saved through the toolbar's action_finished menu item rather than a button.
        shadowOf(form).clickMenuItem(R.id.action_finished);

        // The save runs in the background, so the server's intro is polled until it reads the
        // edited text.
        await(() -> "美术与书法培训".equals(server.server.data().find("stores", eId).get("intro").getAsString()));
        assertEquals("广州市天河区天河城", server.server.data().find("stores", eId).get("address").getAsString());
        // The type set before the edit is still the first one saved, so the edit kept it.
        assertEquals("美术", server.server.data().find("stores", eId).getAsJsonArray("shopBuzzTypeModelList").get(0).getAsString());
    }

    /** Hands the form a photo as the gallery does, and presses 完成 once its upload is done; answers the saved certificate. */
    private JsonObject uploadAndFinish(UpdateAuthActivity upload, String eId) throws Exception {
        // the form first shows what the server holds (its count appears), then takes a new photo
        await(() -> ((android.widget.TextView) upload.findViewById(R.id.tv_image_size)).getText().length() > 0);
        // Views.jpeg writes a 40 by 30 photo file. imagesPicked wraps its path in a result intent,
        // which is given to the fragment with request code 1.
        File photo = Views.jpeg("certificate", 40, 30);
        fragmentOf(upload).onActivityResult(1, Activity.RESULT_OK, Views.imagesPicked(photo.getAbsolutePath()));
        // Each round turns ButterKnife's click switch back on before tapping, because every tap
        // turns it off again. The loop ends once the server has a certificate for this store.
        await(() -> {
            try {
                StandInServer.resetClicks();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // pressed until the photo's upload has finished (the form refuses before)
            upload.findViewById(R.id.btn_finished).performClick();
            return !server.server.data().select("certificates", Map.of("shopId", eId)).isEmpty();
        });
        // After a successful save the form finishes itself.
        await(upload::isFinishing);
        JsonObject cert = server.server.data().select("certificates", Map.of("shopId", eId)).get(0);
        // Exactly one image shows that the repeated taps while waiting did not add the picked
        // photo more than once.
        assertEquals(1, cert.getAsJsonArray("images").size());
        return cert;
    }

    @Test
    public void aLeaseContractPhotoIsUploadedFromTheAuditScreenAndShownAgain() throws Exception {
        String eId = server.loginWithStore("13900030014");
        StoreWaitAuditActivity audit = Robolectric.buildActivity(StoreWaitAuditActivity.class,
                new Intent().putExtra("eId", eId).putExtra("name", "星星艺术培训")).setup().get();
        audit.findViewById(R.id.rl_enter_contract).performClick();
        Intent next = awaitStarted();
        assertEquals(UpdateAuthActivity.class.getName(), next.getComponent().getClassName());
        // The contract entry opens the certificate form with type 6, and the saved certificate
        // carries that type too.
        assertEquals(6, next.getIntExtra("type", 0));

        JsonObject cert = uploadAndFinish(Robolectric.buildActivity(UpdateAuthActivity.class, next).setup().get(), eId);
        assertEquals(6, cert.get("certType").getAsInt());

        // opened again, the form shows the saved photo
        UpdateAuthActivity again = Robolectric.buildActivity(UpdateAuthActivity.class, next).setup().get();
        // Once the single saved photo is loaded, the count label reads (1/9).
        await(() -> "(1/9)".equals(((android.widget.TextView) again.findViewById(R.id.tv_image_size)).getText().toString()));
        // its toolbar reads the screen's title, not the app's name
        androidx.appcompat.widget.Toolbar bar = again.findViewById(R.id.toolbar);
        assertEquals(again.getString(R.string.title_lease_contract), ((android.widget.TextView) bar.findViewById(R.id.tv_main_title)).getText().toString());
        assertTrue(android.text.TextUtils.isEmpty(bar.getTitle()));
    }

    @Test
    public void aDegreeCertificateIsSavedFromTheEditFormWithItsSchoolAndLevel() throws Exception {
        String eId = server.loginWithStore("13900030018");
        AddOrEditStoreActivity form = Robolectric.buildActivity(AddOrEditStoreActivity.class, new Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), AddOrEditStoreActivity.class).putExtra("eId", eId)).setup().get();
        form.findViewById(R.id.layout_edu).performClick();
        Intent next = awaitStarted();
        assertEquals(UpdateAuthActivity.class.getName(), next.getComponent().getClassName());
        // The education entry opens the certificate form with type 2.
        assertEquals(2, next.getIntExtra("type", 0));

        UpdateAuthActivity upload = Robolectric.buildActivity(UpdateAuthActivity.class, next).setup().get();
        // what the server holds is shown first (its count appears); then the form is filled in
        await(() -> ((android.widget.TextView) upload.findViewById(R.id.tv_image_size)).getText().length() > 0);
        ((EditText) upload.findViewById(R.id.ed_collect)).setText("浙江师范大学");
        upload.findViewById(R.id.ll_collect).performClick();
        // Tapping the level row shows a list dialog. Position 2 is picked, and it is saved below
        // as eduId 3, one past its list position.
        androidx.appcompat.app.AlertDialog levels = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        levels.getListView().performItemClick(null, 2, 2); // 本科
        JsonObject cert = uploadAndFinish(upload, eId);
        assertEquals(2, cert.get("certType").getAsInt());
        assertEquals("浙江师范大学", cert.get("schoolName").getAsString());
        assertEquals(3, cert.get("eduId").getAsInt());

        // opened again, the form shows the school and level
        UpdateAuthActivity again = Robolectric.buildActivity(UpdateAuthActivity.class, next).setup().get();
        await(() -> "本科".equals(((android.widget.TextView) again.findViewById(R.id.tv_collect)).getText().toString())
                && "浙江师范大学".equals(((EditText) again.findViewById(R.id.ed_collect)).getText().toString()));
    }

    @Test
    public void aStoreNotYetOpenIsDeletedFromTheList() throws Exception {
        String eId = server.loginWithStore("13900030015");
        RegStoreListActivity activity = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        // Waits for the store row, and then for its name view, before switching the list to manage
        // mode.
        RecyclerView list = awaitRows(activity, R.id.recyclerView);
        await(() -> list.getChildAt(0).findViewById(R.id.tv_store_name) != null);
        // tv_manager puts the list into a mode where a row shows its delete view. The wait re-lays
        // the list until that view is visible.
        activity.findViewById(R.id.tv_manager).performClick();
        await(() -> {
            layout(list);
            View delete = list.getChildAt(0).findViewById(R.id.fl_store_delete);
            return delete != null && delete.getVisibility() == View.VISIBLE;
        });
        list.getChildAt(0).findViewById(R.id.fl_store_delete).performClick();
        // Deleting asks for confirmation, and its positive button sends the delete request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();

        // The test is done once the server no longer finds the store by its id.
        await(() -> server.server.data().find("stores", eId) == null);
    }

    @Test
    public void anInviteCodeBindsTheInviter() throws Exception {
        // The inviter is registered only on the server. Its record supplies the invitation code to
        // type and the id the binding is checked against.
        server.register("13900030016", "Tg7x2Kq9m");
        JsonObject inviter = server.server.accounts().userByPhone("13900030016");
        // The second number is the one the app logs in with, so the binding is made for it.
        server.loginWithStore("13900030017");
        RegStoreListActivity activity = Robolectric.buildActivity(RegStoreListActivity.class).setup().get();
        activity.findViewById(R.id.tv_bind_invite).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_invite_code)).setText(inviter.get("invitationCode").getAsString());
        // Earlier taps in this test may have left the shared click switch off, so it is turned on
        // before the dialog's OK tap.
        StandInServer.resetClicks();
        dialog.findViewById(R.id.tv_btn_ok).performClick();

        JsonObject me = server.server.accounts().userByPhone("13900030017");
        // The wait polls this same record until the binding fills in inviterId.
        await(() -> me.has("inviterId"));
        assertEquals(inviter.get("id").getAsString(), me.get("inviterId").getAsString());
    }
}
