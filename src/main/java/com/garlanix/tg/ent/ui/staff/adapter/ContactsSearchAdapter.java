/*
 * Backs search results for phone contacts. Each row shows name, number and an invite button, and
 * rows are recycled through a ViewHolder kept in the view's tag. Invite state comes from a map
 * keyed by phone number that the owner fills, and button taps go to an InviteListener with that
 * row's number and name. Unlike ContactsAdapter it has no letter headers and no section index.
 */
package com.garlanix.tg.ent.ui.staff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.utils.ResourceUtils;
import com.garlanix.tg.ent.common.widget.adapter.BaseListAdapter;
import com.garlanix.tg.ent.ui.staff.model.PhoneContact;

import java.util.HashMap;
import java.util.Map;

public class ContactsSearchAdapter extends BaseListAdapter<PhoneContact> {

    /**
     * Phone number to invite state; an absent key means no invite has been recorded.
     */
    private Map<String, Integer> inviteStates = new HashMap<>();
    private InviteListener listener;

    public ContactsSearchAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the live map, so edits made through it appear on the next bind.
     */
    public Map<String, Integer> getInviteStates() {
        return inviteStates;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_phone_contacts_search, null);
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
        // A fresh listener on every bind, so a reused row reports the contact it now shows.
        holder.tvInvite.setOnClickListener(new InviteClickListener(contactNumber, contactName));
        return convertView;
    }

    public void setInviteState(String contactNumber, Integer state) {
        // Replaces any earlier state recorded for this number.
        inviteStates.put(contactNumber, state);
    }

    public void setInviteStates(Map<String, Integer> inviteStates) {
        this.inviteStates = inviteStates;
    }

    /**
     * Never changes visibility and never checks the number format, so every row keeps the button
     * as the layout defines it. States 1 and 2 show a disabled 已邀请 or 已添加. Any other non-null
     * value disables the button and keeps its current text, and no state gives an enabled 邀请.
     */
    private void updateInviteButton(ViewHolder holder, String contactNumber) {
        Integer inviteState = inviteStates.get(contactNumber);
        if (inviteState != null) {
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
            holder.tvInvite.setText("邀请");
            holder.tvInvite.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_staff_invite));
            holder.tvInvite.setTextColor(ResourceUtils.getColor(R.color.colorAccent));
            holder.tvInvite.setEnabled(true);
        }
    }

    public void setListener(InviteListener listener) {
        this.listener = listener;
    }

    static class ViewHolder {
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

    public interface InviteListener {
        void onInvite(String contactNumber, String contactName);
    }
}
