/*
 * Fills a bottom popup with one resume's name, subtitle, subjects and teaching years, evaluation
 * text and a round head image, and shows it as soon as it is constructed. A click on the contact
 * button opens a chat through KefuChatLauncher with the stored FragmentActivity, and then the
 * popup is dismissed.
 */
package resume.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.dialog.PopUpWindowAnimation;
import com.garlanix.tg.ent.common.widget.dialog.PopupWindowFactory;
import com.garlanix.tg.ent.ui.resume.model.Resume;

import app.resume.format.ResumeTextUtils;
import app.support.chat.KefuChatLauncher;

/**
 * 简历信息窗
 */

public class ResumeInfoPopup implements View.OnClickListener {
    private PopupWindow popupWindow;

    private ImageView headImage;
    private TextView nameText;
    private TextView infoText;
    private TextView teacherText;
    private TextView holdText;
    private TextView introText;
    private Button contactButton;
    private Activity activity;
    /**
     * Null when the two-argument constructor got an activity that is not a FragmentActivity.
     */
    private FragmentActivity fragmentActivity;

    private ItemSelectedListener listener;

    /**
     * fragmentActivity is taken from activity when it is a FragmentActivity, and the contact button
     * passes that field to the chat launcher.
     */
    public ResumeInfoPopup(Activity activity, Resume resume) {
        this.activity = activity;
        this.fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        bindView(resume);
    }

    private void bindView(Resume resume) {
        // Called from both constructors, so building a ResumeInfoPopup also shows it.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_resume_info_popup, null);
        contactButton = (Button) view.findViewById(R.id.bt_contact);
        headImage = (ImageView) view.findViewById(R.id.iv_head);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        teacherText = (TextView) view.findViewById(R.id.tv_teacher);
        infoText = (TextView) view.findViewById(R.id.tv_resume_info);
        holdText = (TextView) view.findViewById(R.id.tv_hold);
        introText = (TextView) view.findViewById(R.id.tv_introduction);
        contactButton = (Button) view.findViewById(R.id.bt_contact);
        contactButton.setOnClickListener(this);

        nameText.setText(resume.getName());
        infoText.setText(ResumeTextUtils.resumeSubtitle(resume));
        // Commas in the subject list become "、", and the teaching years text follows another "、";
        // e.g. subjects "Math,Art" give "Math、Art、" followed by the years text.
        holdText.setText(resume.getExceptJob().getSubject().replace(",", "、") + "、" + ResumeTextUtils.teachingYearsText(resume.getWorkingTime()));
        // The teacher label is hidden when the evaluation is empty, while the intro text is set
        // either way.
        teacherText.setVisibility(StringUtils.isEmpty(resume.getEvaluate()) ? View.GONE : View.VISIBLE);
        introText.setText(resume.getEvaluate());
        // Glide shows the default logo while loading and on failure, and crops the head image to a
        // circle.
        Glide.with(activity).load(resume.getHeadUrl())
                .placeholder(R.mipmap.ic_default_logo)
                .error(R.mipmap.ic_default_logo)
                .circleCrop()
                .into(headImage);

        popupWindow = PopupWindowFactory.createPopupWindow(activity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_contact) {
            // The chat is started with fragmentActivity, which the two constructors set
            // differently.
            KefuChatLauncher.startKefuChat(fragmentActivity);
        }
        // The popup is dismissed after every click this listener receives.
        PopupWindowFactory.dismissPopupWindow(popupWindow);
    }

    public ResumeInfoPopup(Activity activity, Resume resume, FragmentActivity fragmentActivity) {
        this.activity = activity;
        // Here the caller supplies the FragmentActivity separately from the activity used for
        // inflation and display.
        this.fragmentActivity = fragmentActivity;
        bindView(resume);
    }

    public void setListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 选择监听器
     */
    public interface ItemSelectedListener {
        void onItemSelected(int id);

    }
}
