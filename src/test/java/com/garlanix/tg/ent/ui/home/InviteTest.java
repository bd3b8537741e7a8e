package com.garlanix.tg.ent.ui.home;

import static com.garlanix.tg.ent.ui.register.StandInServer.await;
import static com.garlanix.tg.ent.ui.register.StandInServer.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.model.db.StoreInfoEntity;
import com.garlanix.tg.ent.ui.home.activity.InviteQRCodeActivity;
import com.garlanix.tg.ent.ui.home.fragment.MineFragment;
import com.garlanix.tg.ent.ui.home.widget.InviteCodeDialog;
import com.garlanix.tg.ent.ui.main.activity.MainActivity;
import com.garlanix.tg.ent.ui.register.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.session.StoreManager;

/** The Mine tab's invitations: bind a mentor's invite code, and the invitation QR codes. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Rule
    public StandInServer server = new StandInServer();

    private MineFragment openMine(String mobile) throws Exception {
        // the store is chosen before the main screen opens (as the store list does): its Home tab asks for it
        StoreInfoEntity store = new StoreInfoEntity();
        // The logged-in store's id becomes the current store, in place of picking it from the
        // store list.
        store.setStoreId(Long.valueOf(server.loginWithStore(mobile)));
        StoreManager.getInstance().setCurrentStore(store);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Runs the main looper's pending work so the Mine fragment is created and has a view.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * Reads the message from the app's own toast layout; it expects a toast to have been shown.
     */
    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_desc)).getText().toString();
    }

    private void enterInviteCode(MineFragment mine, String code) throws Exception {
        // Clicks are reset before both the row and the OK button, so the second click isn't
        // dropped as coming too soon after the first.
        StandInServer.resetClicks();
        mine.getView().findViewById(R.id.layout_invite_code).performClick();
        InviteCodeDialog dialog = (InviteCodeDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_invite_code)).setText(code);
        // Clearing toasts first makes the wait below return on this attempt's toast, not the
        // previous one's.
        ShadowToast.reset();
        StandInServer.resetClicks();
        dialog.findViewById(R.id.tv_btn_ok).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void aMentorsInviteCodeIsBoundOnce() throws Exception {
        server.register("13900050010", "Tg7x2Kq9m");
        // The mentor's invitation code is read from the server's account record.
        String code = server.server.accounts().userByPhone("13900050010").get("invitationCode").getAsString();
        MineFragment mine = openMine("13900050011");

        // An unknown code is refused with "邀请码无效" and binds nothing.
        enterInviteCode(mine, "NOSUCHCODE");
        assertEquals("邀请码无效", lastToast());
        enterInviteCode(mine, code);
        assertEquals("绑定成功", lastToast());
        // A valid code sets the user's `inviterId` to the mentor's id.
        assertEquals(server.server.accounts().userByPhone("13900050010").get("id"),
                server.server.accounts().userByPhone("13900050011").get("inviterId"));
        // A second bind of the same code is refused, since the account already has a mentor.
        enterInviteCode(mine, code);
        assertEquals("您已绑定过专属导师", lastToast());
    }

    /** Saving to the gallery draws the QR code: that takes the real graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInvitationQrCodesAreShownByKindAndSaved() throws Exception {
        MineFragment mine = openMine("13900050012");
        String code = server.server.accounts().userByPhone("13900050012").get("invitationCode").getAsString();
        TextView shown = mine.getView().findViewById(R.id.tv_invite_code);
        // The code is loaded asynchronously, so the test waits until the tab shows the account's
        // own code.
        await(() -> code.contentEquals(shown.getText()));
        mine.getView().findViewById(R.id.iv_qr_code).performClick();
        Intent next = awaitStarted();
        assertEquals(InviteQRCodeActivity.class.getName(), next.getComponent().getClassName());
        // The QR screen gets the code under the extra "inviteCode".
        assertEquals(code, next.getStringExtra("inviteCode"));

        InviteQRCodeActivity qr = Robolectric.buildActivity(InviteQRCodeActivity.class, next).setup().get();
        TextView title = qr.findViewById(R.id.tv_invite_title);
        StandInServer.resetClicks();
        qr.findViewById(R.id.tv_invite_ent).performClick();
        // Choosing the merchant invitation switches the title to "邀请商家".
        await(() -> "邀请商家".contentEquals(title.getText()));
        StandInServer.resetClicks();
        ShadowToast.reset();
        qr.findViewById(R.id.tv_btn_save).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // Saving shows a success toast.
        assertEquals("二维码保存成功", lastToast());
        // The first insert is the picture in external images.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(qr.getContentResolver()).getInsertStatements().get(0).getUri());
        // The saved picture's display name is the shown title.
        assertEquals("邀请商家", shadowOf(qr.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }
}
