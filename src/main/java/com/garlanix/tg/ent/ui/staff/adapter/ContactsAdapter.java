/*
 * Feeds a list of phone contacts into rows that show name, number, an alphabet header and an
 * invite button, and implements SectionIndexer so a letter index can jump to a row. Rows are
 * recycled through a ViewHolder kept as the view's tag, and each bind refreshes every field from
 * the item at that position. A map from phone number to invite state, filled by the owner, decides
 * how the invite button looks. Taps on that button go to an InviteListener with the row's number
 * and name.
 */
package com.garlanix.tg.ent.ui.staff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.garlanix.tg.ent.common.utils.StringUtils;
import com.garlanix.tg.ent.common.widget.adapter.BaseListAdapter;
import com.garlanix.tg.ent.ui.staff.model.PhoneContact;

import java.util.HashMap;
import java.util.Map;

public class ContactsAdapter extends BaseListAdapter<PhoneContact> implements SectionIndexer {

    /**
     * Keyed by phone number, so contacts sharing a number share one state; a missing key means no
     * invite has been recorded for that number.
     */
    private Map<String, Integer> inviteStates = new HashMap<>();
    private InviteListener listener;

    public ContactsAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the live map rather than a copy, so entries added through it show on the next bind.
     */
    public Map<String, Integer> getInviteStates() {
        return inviteStates;
    }

    /**
     * Shows the header only on the first row of each run of equal first letters, which relies on
     * the items already being sorted by that letter. Example: letters A, A, B give header A at row
     * 0, none at row 1 and header B at row 2.
     */
    private void updateLetter(PhoneContact phoneContact, TextView tvLetter, int position) {
        if (position == 0) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(StringUtils.getFirstLetter(phoneContact.getFirstChar()));
        } else {
            String firstLetter = StringUtils.getFirstLetter(getItem(position).getFirstChar());
            String previousLetter = StringUtils.getFirstLetter(getItem(position - 1).getFirstChar());
            if (firstLetter.equals(previousLetter)) {
                tvLetter.setVisibility(View.GONE);
            } else {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(firstLetter);
            }
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // 将#替换成~
        if (section == '#') {
            section = '~';
        }
        for (int i = 0; i < getCount(); i++) {
            PhoneContact contact = getItem(i);
            String sl = StringUtils.getFirstLetter(contact.getFirstChar());
            char firstLetter = sl.charAt(0);
            if (section == firstLetter) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        PhoneContact phoneContact = getItem(position);
        char firstChar = phoneContact.getFirstChar().charAt(0);
        return firstChar;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the row root's XML layout params are not applied
            // from the list.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_phone_contacts, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PhoneContact contact = getItem(position);
        String contactNumber = contact.getNumber();
        String contactName = contact.getName();
        holder.tvContactName.setText(contactName);
        holder.tvContactNumber.setText(contactNumber);
        updateInviteButton(holder, contactNumber);
        updateLetter(contact, holder.tvLetter, position);
        // A new listener is made on every bind so that a recycled row reports its current contact,
        // not the one it showed before.
        holder.tvInvite.setOnClickListener(new InviteClickListener(contactNumber, contactName));
        return convertView;
    }

    public void setInviteState(String contactNumber, Integer state) {
        // Overwrites any earlier state for the same number; the row reflects it the next time it
        // is bound.
        inviteStates.put(contactNumber, state);
    }

    public void setInviteStates(Map<String, Integer> inviteStates) {
        // Replaces the map object itself, so later getInviteStates calls return this same
        // instance.
        this.inviteStates = inviteStates;
    }

    /**
     * Any recorded state gives a disabled button with the disable drawable and text_resend color.
     * State 1 reads 已邀请, state 2 reads 已添加, and any other value keeps whatever text the view
     * already had. With no state, a number passing isValidPhone gets an enabled 邀请 button, and any
     * other number hides the button.
     */
    private void updateInviteButton(ViewHolder holder, String contactNumber) {
        Integer inviteState = inviteStates.get(contactNumber);
        if (inviteState != null) {
            holder.tvInvite.setVisibility(View.VISIBLE);
            holder.tvInvite.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_staff_invite_disable));
            holder.tvInvite.setTextColor(ResourceUtils.getColor(R.color.text_resend));
            holder.tvInvite.setEnabled(false);
            if (inviteState == 1) {
                holder.tvInvite.setText("已邀请");
            }
            if (inviteState == 2) {
                holder.tvInvite.setText("已添加");
            }
        } else {
            if (StringUtils.isValidPhone(contactNumber)) {
                holder.tvInvite.setVisibility(View.VISIBLE);
                holder.tvInvite.setText("邀请");
                holder.tvInvite.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_staff_invite));
                holder.tvInvite.setTextColor(ResourceUtils.getColor(R.color.colorAccent));
                holder.tvInvite.setEnabled(true);
            } else {
                holder.tvInvite.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(InviteListener listener) {
        this.listener = listener;
    }

    static class ViewHolder {
        @BindView(R.id.tv_letter)
        TextView tvLetter;
        @BindView(R.id.tv_contact_name)
        TextView tvContactName;
        @BindView(R.id.tv_contact_number)
        TextView tvContactNumber;
        @BindView(R.id.tv_invite)
        TextView tvInvite;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Captures the number and name at bind time and forwards them on click; nothing happens while
     * no listener is set.
     */
    class InviteClickListener implements View.OnClickListener {

        private String phoneNumber;
        private String contactName;

        public InviteClickListener(String phoneNumber, String contactName) {
            this.phoneNumber = phoneNumber;
            this.contactName = contactName;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onInvite(phoneNumber, contactName);
            }
        }
    }

    /**
     * Implemented by the owner; it receives the number and name captured when the tapped row was
     * bound.
     */
    public interface InviteListener {
        void onInvite(String contactNumber, String contactName);
    }
}
