/*
 * Robolectric tests that drive the store app's staff screens against the server held by the
 * StudentsStandIn rule: the staff list's invite menu, the contacts list and name search, the
 * teacher edit form, and the teacher profile with its intro, experience, skill, photo and video
 * screens. Each test builds every activity itself from the intent the previous screen started,
 * found with awaitStarted or getNextStartedActivity. It then passes each result back with
 * receiveResult, innermost screen first, as the real back stack would. phone() runs before every
 * test and registers Contacts, grants READ_CONTACTS and seeds staff 301, which the invite and stop
 * tests count on. Assertions read either the server's collections or the StoreTeacher in the
 * profile's result intent.
 */
package com.garlanix.tg.ent.ui.student;

import static com.garlanix.tg.ent.ui.student.StudentsStandIn.STORE_ID;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.await;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.awaitStarted;
import static com.garlanix.tg.ent.ui.student.StudentsStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.ui.manager.activity.AddOrEditTeacherActivity;
import com.garlanix.tg.ent.ui.manager.activity.AddOrEditTeacherDetailActivity;
import com.garlanix.tg.ent.ui.manager.activity.TeacherIntroActivity;
import com.garlanix.tg.ent.ui.manager.activity.AddTeacherExperienceActivity;
import com.garlanix.tg.ent.ui.manager.activity.TeacherExperienceActivity;
import com.garlanix.tg.ent.ui.manager.activity.TeacherSkillActivity;
import com.garlanix.tg.ent.ui.manager.model.StoreTeacher;
import com.garlanix.tg.ent.ui.register.QueryOnlyProvider;
import com.garlanix.tg.ent.ui.register.Views;
import com.garlanix.tg.ent.ui.trends.elrinix.activity.PreviewActivity;
import com.garlanix.tg.ent.ui.staff.activity.ContactSearchActivity;
import com.garlanix.tg.ent.ui.staff.activity.PhoneContactsActivity;
import com.garlanix.tg.ent.ui.staff.activity.StaffManageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Inviting staff by number, from the phone's contacts or by a name search, and stopping a teacher's account. */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest {

    /**
     * Every test seeds and checks data through this rule's server and uses its STORE_ID and
     * polling helpers.
     */
    @Rule
    public StudentsStandIn standIn = new StudentsStandIn("13900100002");

    /** The phone's address book (a stand-in for the device's contacts provider): name, number, sort key. */
    public static class Contacts extends QueryOnlyProvider {
        /**
         * Wang's number equals that of staff 301 seeded in phone(), so he is the contact already
         * on the staff. Zhou's number has spaces, and the form test expects it with none, so the
         * app strips them before passing the number on.
         */
        static final String[][] PEOPLE = {{"Wang", "13900100021", "W"}, {"Zhou", "139 0010 0022", "Z"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's column names, but each row always supplies four values
            // (name, number, "1", sort key). MatrixCursor.addRow throws if the projection has a
            // different column count, so the app must ask for exactly four columns in this order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] p : PEOPLE) {
                // A null args returns both people. Otherwise the first argument, with its % signs
                // removed, must be a case-sensitive substring of the name. For example, a search
                // sent as "%Zho%" becomes "Zho" and matches only Zhou.
                if (args == null || p[0].contains(args[0].replace("%", ""))) cursor.addRow(new Object[]{p[0], p[1], "1", p[2]});
            }
            return cursor;
        }
    }

    @Before
    public void phone() {
        // Registered under the contacts authority, so the app's queries to the contacts provider
        // reach Contacts.query.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // The permission is granted before any screen opens, so the contacts screens query
        // directly instead of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The one seeded staff member: invite() waits for exactly this row, and the stop test
        // expects its del to go from 1 to 0.
        standIn.add("staff", "id", 301, "eId", STORE_ID, "subName", "Wang", "mobile", "13900100021", "roleId", 2, "status", 1, "del", 1);
    }

    /** Opens the staff list (it caches the staff's numbers), waits for it, and picks an invite choice. */
    private StaffManageActivity invite(int choice) {
        // setup() runs the activity through create, start and resume, which starts the
        // asynchronous staff load.
        StaffManageActivity activity = Robolectric.buildActivity(StaffManageActivity.class,
                StaffManageActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID)).setup().get();
        ViewGroup list = activity.findViewById(R.id.staff_list_view);
        // Waiting for the one seeded row means the list's load, and the numbers it caches, are in
        // place before any invite choice is made.
        await(() -> texts(list, R.id.tv_staff_name).size() == 1);
        // A negative choice only loads the list; the name-search test then builds
        // ContactSearchActivity itself.
        if (choice >= 0) {
            Fragment staff = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The invite action shows a popup window, not a dialog, so the choice is found by id
            // in the latest popup's content view and clicked.
            staff.onOptionsItemSelected(new RoboMenuItem(R.id.action_invite));
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        }
        return activity;
    }

    @Test
    public void invitingByNumberOpensANewTeacherFormForTheStore() {
        invite(R.id.layout_phone_number);

        Intent form = awaitStarted();
        assertEquals(AddOrEditTeacherActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(STORE_ID, form.getStringExtra("eId"));
        // A teacherId of 0 (or none, through the 0L default) is what marks the form as a new
        // teacher rather than an edit.
        assertEquals(0L, form.getLongExtra("teacherId", 0L));
    }

    @Test
    public void aPhoneContactTappedOpensTheTeacherFormWithTheirNumber() {
        invite(R.id.layout_phone_contact);
        Intent contacts = awaitStarted();
        assertEquals(PhoneContactsActivity.class.getName(), contacts.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(PhoneContactsActivity.class, contacts).setup().get();
        ViewGroup list = activity.findViewById(R.id.phone_contact_list_view);
        await(() -> texts(list, R.id.tv_contact_name).size() == 2);
        // Rows follow PEOPLE order, so the labels differ because Wang's number is already on the
        // staff and Zhou's is not.
        assertEquals(Arrays.asList("已邀请", "邀请"), texts(list, R.id.tv_invite));

        // Child 1 is Zhou, the contact not yet on the staff.
        list.getChildAt(1).findViewById(R.id.tv_invite).performClick();
        Intent form = awaitStarted();
        assertEquals(AddOrEditTeacherActivity.class.getName(), form.getComponent().getClassName());
        // The space-separated number from Contacts arrives as plain digits.
        assertEquals("13900100022", form.getStringExtra("mobile"));
        assertEquals("Zhou", form.getStringExtra("name"));
        assertEquals(STORE_ID, form.getStringExtra("eId"));
    }

    @Test
    public void thePhoneContactsAreLetteredByTheirSortKey() {
        invite(R.id.layout_phone_contact);
        FragmentActivity activity = Robolectric.buildActivity(PhoneContactsActivity.class, awaitStarted()).setup().get();
        ViewGroup list = activity.findViewById(R.id.phone_contact_list_view);
        // Each letter comes from the fourth cursor column, the sort key, not from the name.
        await(() -> texts(list, R.id.tv_letter).size() == 2);
        assertEquals(Arrays.asList("W", "Z"), texts(list, R.id.tv_letter));
    }

    @Test
    public void aTeacherAddedByTheFormIsListedActiveInTheRowOfAGreyedOne() {
        // The controller is kept rather than just the activity, so the screen can later be paused
        // and resumed.
        ActivityController<StaffManageActivity> staff = Robolectric.buildActivity(StaffManageActivity.class,
                StaffManageActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID)).setup();
        ViewGroup list = staff.get().findViewById(R.id.staff_list_view);
        await(() -> texts(list, R.id.tv_staff_name).size() == 1); // Wang, chat off: greyed
        // saved by the teacher form, which sends no status (del)
        standIn.add("staff", "id", 303, "eId", STORE_ID, "subName", "Bai", "mobile", "13900100024", "roleId", 2, "instantMessaging", 1);
        // Pausing and resuming reloads the list, so the record added above appears without
        // rebuilding the activity.
        staff.pause().resume();
        // Bai, added with no status or del, comes before the greyed Wang.
        await(() -> texts(list, R.id.tv_staff_name).equals(Arrays.asList("Bai", "Wang")));
        // Row 0 is Bai, and its name uses the active text colour, unlike Wang's greyed row.
        assertEquals(Color.parseColor("#333333"), ((TextView) list.getChildAt(0).findViewById(R.id.tv_staff_name)).getCurrentTextColor());
    }

    @Test
    public void aContactFoundByNameIsInvitedAsStaffOfTheStore() {
        // Only the staff list is loaded; the search screen is then opened by its own intent.
        invite(-1);
        FragmentActivity search = Robolectric.buildActivity(ContactSearchActivity.class,
                ContactSearchActivity.createIntent(RuntimeEnvironment.getApplication(), STORE_ID)).setup().get();
        ((EditText) search.findViewById(R.id.edit_search_name)).setText("Zho");
        // Confirming runs the contacts query, which the Contacts filter narrows to Zhou for "Zho".
        search.findViewById(R.id.txt_ensure).performClick();
        ViewGroup list = search.findViewById(R.id.phone_contact_list_view);
        await(() -> texts(list, R.id.tv_contact_name).size() == 1);
        assertEquals(Arrays.asList("Zhou"), texts(list, R.id.tv_contact_name));

        list.getChildAt(0).findViewById(R.id.tv_invite).performClick();
        // The staff collection grows from Wang alone to two, so index 1 is the record the invite
        // created.
        await(() -> standIn.server.collection("staff").size() == 2);
        JsonObject invited = standIn.server.collection("staff").get(1);
        assertEquals("13900100022", invited.get("mobile").getAsString());
        assertEquals(STORE_ID, invited.get("eId").getAsString());
        // The toast uses a custom view, so its text is read from toast_desc rather than from the
        // toast itself.
        await(() -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc);
        assertEquals("添加成功,待员工注册确认", toast.getText().toString());
    }

    @Test
    public void anActiveTeacherIsStoppedFromTheEditForm() {
        // These extras describe existing staff 301 as active with role 2, the case in which the
        // form offers the stop button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrEditTeacherActivity.class);
        intent.putExtra("eId", STORE_ID);
        intent.putExtra("teacherId", 301L);
        intent.putExtra("status", 1);
        intent.putExtra("roleId", 2);
        FragmentActivity activity = Robolectric.buildActivity(AddOrEditTeacherActivity.class, intent).setup().get();
        TextView nick = activity.findViewById(R.id.et_teacher_nick);
        // The form fills the nick from the server asynchronously, so the test waits until Wang is
        // shown.
        await(() -> "Wang".equals(nick.getText().toString()));
        TextView stop = activity.findViewById(R.id.btn_stop);
        assertEquals("停用该老师", stop.getText().toString());
        assertEquals(View.VISIBLE, stop.getVisibility());

        stop.performClick();
        // Stopping saves and then finishes the form, so isFinishing marks the moment the server
        // call has been made.
        await(activity::isFinishing);
        // The server record's del changes from the seeded 1 to 0.
        assertEquals(0, standIn.server.data().find("staff", "301").get("del").getAsInt());
    }

    /** A teacher with a full profile (one picture), the edit form open on them, and their profile opened from it: {form, profile, its intent}. */
    private Object[] openProfile() {
        // Teacher 302 is added as raw JSON because it carries nested teacherDetail and lists: one
        // experience, one picture at the server's files/none.jpg, and "有耐心" as its only
        // speciality, which the skill test expects to stay first.
        standIn.server.collection("staff").add(JsonParser.parseString("{\"id\":302,\"eId\":\"" + STORE_ID
                + "\",\"subName\":\"Li\",\"mobile\":\"13900100023\",\"roleId\":2,\"del\":1,\"teacherDetail\":{\"displayStatus\":1,"
                + "\"introduce\":\"Old intro\",\"motto\":\"Practice\",\"age\":\"30\",\"subject\":\"钢琴\",\"speciality\":\"有耐心\","
                + "\"teachingAge\":\"5\",\"graduation\":40},\"teacherExperienceList\":[{\"content\":\"Music school\"}],"
                + "\"teacherPictureList\":[{\"imgUrl\":\"" + standIn.server.baseUrl() + "files/none.jpg\"}],\"teacherMediaList\":[]}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrEditTeacherActivity.class);
        intent.putExtra("eId", STORE_ID);
        intent.putExtra("teacherId", 302L);
        intent.putExtra("status", 1);
        intent.putExtra("roleId", 2);
        FragmentActivity form = Robolectric.buildActivity(AddOrEditTeacherActivity.class, intent).setup().get();
        TextView nick = form.findViewById(R.id.et_teacher_nick);
        // The form has loaded 302 once its nick reads Li.
        await(() -> "Li".equals(nick.getText().toString()));

        form.findViewById(R.id.ll_intro_status).performClick();
        // Idling the main looper runs the work the click posted, so the profile's start intent is
        // recorded before awaitStarted reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent profile = awaitStarted();
        assertEquals(AddOrEditTeacherDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent is returned too, because the form's receiveResult needs the intent
        // that started the profile.
        return new Object[]{form, Robolectric.buildActivity(AddOrEditTeacherDetailActivity.class, profile).setup().get(), profile};
    }

    @Test
    public void aNewIntroWrittenInTheTeachersProfileIsSavedWithTheAccount() {
        Object[] opened = openProfile();
        FragmentActivity form = (FragmentActivity) opened[0], detail = (FragmentActivity) opened[1];
        detail.findViewById(R.id.rl_intro).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent introIntent = awaitStarted();
        assertEquals(TeacherIntroActivity.class.getName(), introIntent.getComponent().getClassName());
        // The intro screen starts with the teacher's current intro.
        assertEquals("Old intro", introIntent.getStringExtra("intro"));

        Activity intro = Robolectric.buildActivity(TeacherIntroActivity.class, introIntent).setup().get();
        ((EditText) intro.findViewById(R.id.et_remark)).setText("Teaches piano to children");
        intro.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // The intro's result goes to the profile with the intent that opened the intro, just as
        // the system would route it.
        shadowOf(detail).receiveResult(introIntent, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .onOptionsItemSelected(new RoboMenuItem(R.id.action_finished));
        // The finished action sets the profile's result and closes it.
        assertTrue(detail.isFinishing());
        // The form receives the updated teacher, and its save then sends it to the server.
        shadowOf(form).receiveResult((Intent) opened[2], shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        form.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .onOptionsItemSelected(new RoboMenuItem(R.id.action_save));

        await(() -> "Teaches piano to children".equals(standIn.server.data().find("staff", "302")
                .getAsJsonObject("teacherDetail").get("introduce").getAsString()));
        // The motto is unchanged, so saving the form keeps the fields the intro screen did not
        // touch.
        assertEquals("Practice", standIn.server.data().find("staff", "302").getAsJsonObject("teacherDetail").get("motto").getAsString());
    }

    @Test
    public void aPhotoAddedToTheProfileIsUploadedPreviewedAndHandedBack() throws Exception {
        FragmentActivity detail = (FragmentActivity) openProfile()[1];
        ViewGroup pictures = pickPhoto(detail);
        // A record in files shows that the upload has reached the server.
        await(() -> !standIn.server.collection("files").isEmpty());
        String uploaded = standIn.server.collection("files").get(0).get("fUrl").getAsString();

        await(() -> {
            Views.layout(pictures);
            // Three children: the seeded picture, the new photo at position 1, and the add slot.
            // Each retry lays the grid out again, because an unlaid RecyclerView has no children.
            return pictures.getChildCount() == 3;
        });
        pictures.getChildAt(1).findViewById(R.id.img_view).performClick();
        Intent preview = awaitStarted();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        // The preview opens on the tapped photo, the second of two pictures.
        assertEquals("2/2", ((TextView) shown.findViewById(R.id.tv_pager)).getText().toString());

        Fragment form = detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Finishing is retried inside the wait because the profile may stay open until the upload
        // has answered.
        await(() -> {
            form.onOptionsItemSelected(new RoboMenuItem(R.id.action_finished));
            return detail.isFinishing();
        });
        StoreTeacher handedBack = (StoreTeacher) shadowOf(detail).getResultIntent().getSerializableExtra("storeTeacher");
        assertEquals(2, handedBack.getTeacherPictureList().size());
        // The new picture carries the address the server gave back for the upload.
        assertEquals(uploaded, handedBack.getTeacherPictureList().get(1).getImgUrl());
    }

    @Test
    public void aPhotoDeletedWhileItStillUploadsIsNotSavedWithTheProfile() throws Exception {
        FragmentActivity detail = (FragmentActivity) openProfile()[1];
        java.util.concurrent.CountDownLatch slowNetwork = new java.util.concurrent.CountDownLatch(1);
        // Each upload blocks until the latch is released, or for at most 10 seconds, and then
        // answers with late.jpg.
        standIn.server.addHandler("upload", ex -> {
            try {
                slowNetwork.await(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test instead of answering the upload.
                throw new AssertionError(e);
            }
            return stubs.server.Exchange.ok(JsonParser.parseString("{\"fUrl\":\"" + standIn.server.baseUrl() + "files/late.jpg\"}"));
        });
        ViewGroup pictures = pickPhoto(detail);
        await(() -> {
            Views.layout(pictures);
            return pictures.getChildCount() == 3;
        });
        // The new photo is deleted while its upload is still held by the latch.
        pictures.getChildAt(1).findViewById(R.id.img_del).performClick();
        // Releasing the latch delivers the upload's answer only after the photo has been removed.
        slowNetwork.countDown();

        Fragment form = detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await(() -> {
            form.onOptionsItemSelected(new RoboMenuItem(R.id.action_finished));
            return detail.isFinishing();
        });
        StoreTeacher handedBack = (StoreTeacher) shadowOf(detail).getResultIntent().getSerializableExtra("storeTeacher");
        // Only the seeded picture remains, so the late answer did not bring the deleted photo
        // back.
        assertEquals(1, handedBack.getTeacherPictureList().size());
        assertEquals(standIn.server.baseUrl() + "files/none.jpg", handedBack.getTeacherPictureList().get(0).getImgUrl());
    }

    @Test
    public void anExperienceAddedAndASkillChosenGoBackWithTheProfile() {
        FragmentActivity detail = (FragmentActivity) openProfile()[1];
        detail.findViewById(R.id.rl_experience).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent experiences = awaitStarted();
        Activity list = Robolectric.buildActivity(TeacherExperienceActivity.class, experiences).setup().get();
        // Adding starts the entry screen from the experience list, so its intent is taken from
        // that list's shadow.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_new));
        Intent add = shadowOf(list).getNextStartedActivity();
        Activity entry = Robolectric.buildActivity(AddTeacherExperienceActivity.class, add).setup().get();
        ((TextView) entry.findViewById(R.id.tv_start_date)).setText("2018-09-01");
        ((TextView) entry.findViewById(R.id.tv_end_date)).setText("2021-07-01");
        ((EditText) entry.findViewById(R.id.edit_intro)).setText("Piano teacher");
        entry.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        // Results flow back innermost first: the entry's result goes to the list, then the list's
        // result goes to the profile.
        shadowOf(list).receiveResult(add, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        shadowOf(detail).receiveResult(experiences, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        detail.findViewById(R.id.rl_speciality).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent skills = awaitStarted();
        Activity picker = Robolectric.buildActivity(TeacherSkillActivity.class, skills).setup().get();
        // The last view showing the skill is walked up to the row directly under the AdapterView,
        // because performItemClick needs that row and its position.
        View skill = Views.lastWithText(picker.getWindow().getDecorView(), "负责任");
        while (!(skill.getParent() instanceof android.widget.AdapterView)) skill = (View) skill.getParent();
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) skill.getParent();
        int position = grid.getPositionForView(skill);
        grid.performItemClick(skill, position, grid.getItemIdAtPosition(position));
        picker.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertTrue(picker.isFinishing());
        shadowOf(detail).receiveResult(skills, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .onOptionsItemSelected(new RoboMenuItem(R.id.action_finished));
        StoreTeacher handedBack = (StoreTeacher) shadowOf(detail).getResultIntent().getSerializableExtra("storeTeacher");
        // The seeded experience stays first, and the new one follows it at index 1.
        assertEquals(2, handedBack.getTeacherExperienceList().size());
        assertEquals("Piano teacher", handedBack.getTeacherExperienceList().get(1).getContent());
        // Specialities are joined with commas, the existing one first and the chosen one after.
        assertEquals(Arrays.asList("有耐心", "负责任"), Arrays.asList(handedBack.getTeacherDetail().getSpeciality().split(",")));
    }

    @Test
    public void aVideoPickedForTheProfileIsUploadedAndHandedBack() throws Exception {
        FragmentActivity detail = (FragmentActivity) openProfile()[1];
        File clip = pickVideo(detail);
        // A files record means the video's upload has reached the server.
        await(() -> !standIn.server.collection("files").isEmpty());

        Fragment form = detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Finishing is retried until the teacher handed back has an address on its video.
        await(() -> {
            form.onOptionsItemSelected(new RoboMenuItem(R.id.action_finished));
            StoreTeacher back = detail.isFinishing()
                    ? (StoreTeacher) shadowOf(detail).getResultIntent().getSerializableExtra("storeTeacher") : null;
            return back != null && back.getTeacherMediaList().get(0).getMediaUrl() != null;
        });
        StoreTeacher handedBack = (StoreTeacher) shadowOf(detail).getResultIntent().getSerializableExtra("storeTeacher");
        assertEquals(1, handedBack.getTeacherMediaList().size());
        assertTrue(handedBack.getTeacherMediaList().get(0).getMediaUrl()
                .endsWith(standIn.server.collection("files").get(0).get("key").getAsString()));
        // Downloading from that address returns exactly the bytes pickVideo wrote, so the server
        // stored the file unchanged.
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(clip.toPath()),
                new java.net.URL(handedBack.getTeacherMediaList().get(0).getMediaUrl()).openStream().readAllBytes());
    }

    @Test
    public void aProfileSavedWhileItsVideoStillUploadsStaysOpenUntilTheVideoHasItsAddress() throws Exception {
        FragmentActivity detail = (FragmentActivity) openProfile()[1];
        pickVideo(detail);

        // saved at once, before the upload has answered: the profile stays open and says so
        Fragment form = detail.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Saving before the upload has answered is refused: the profile stays open and shows a
        // toast.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_finished));
        org.junit.Assert.assertFalse(detail.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc);
        assertEquals("视频还没上传完哦", toast.getText().toString());

        // Once the upload answers, the same action finishes the profile.
        await(() -> {
            form.onOptionsItemSelected(new RoboMenuItem(R.id.action_finished));
            return detail.isFinishing();
        });
        StoreTeacher handedBack = (StoreTeacher) shadowOf(detail).getResultIntent().getSerializableExtra("storeTeacher");
        assertEquals(1, handedBack.getTeacherMediaList().size());
        org.junit.Assert.assertNotNull(handedBack.getTeacherMediaList().get(0).getMediaUrl());
    }

    /** On the open profile: the picture grid's add slot, 从相册选择, and a small jpg handed back as the picked photo; answers the grid. */
    private static ViewGroup pickPhoto(FragmentActivity detail) throws Exception {
        ViewGroup pictures = detail.findViewById(R.id.recycler_site_image);
        // The grid is laid out first so its children exist. Child 1 is the add slot that follows
        // the one seeded picture.
        Views.layout(pictures);
        pictures.getChildAt(1).findViewById(R.id.img_add).performClick();
        ListView sources = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the source dialog is the choice that starts a picker activity, whose intent is
        // read next.
        sources.performItemClick(null, 1, 1);
        Intent pick = shadowOf(detail).getNextStartedActivity();
        File photo = Views.jpeg("work", 60, 40);
        // Views.imagesPicked builds the result intent as the picker would return it, with this
        // file's path.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, Views.imagesPicked(photo.getAbsolutePath()));
        return pictures;
    }

    /** On the open profile: the video slot, 从本地选择视频, and a short mp4 handed back as the picked video. */
    private static File pickVideo(FragmentActivity detail) throws Exception {
        ViewGroup videos = detail.findViewById(R.id.site_video_list);
        Views.layout(videos);
        // Child 0 of the laid-out video list is the slot that opens the source dialog.
        videos.getChildAt(0).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(detail).getNextStartedActivity();
        File clip = File.createTempFile("lesson", ".mp4");
        // The video test later compares the server's download with exactly these twelve bytes.
        java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        com.garlanix.tg.ent.ui.file.model.VideoItem video = new com.garlanix.tg.ent.ui.file.model.VideoItem();
        video.vedioPath = clip.getAbsolutePath();
        ArrayList<com.garlanix.tg.ent.ui.file.model.VideoItem> picked = new ArrayList<>();
        picked.add(video);
        // The picked videos come back under GET_VIDEO_LIST_FLAG as a list of one VideoItem
        // pointing at the temp file.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("GET_VIDEO_LIST_FLAG", picked));
        return clip;
    }
}
