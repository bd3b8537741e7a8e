/*
 * Shows contact groups: each row carries the group's belongName and a nested list built with
 * ContactAdapter from that group's teachers, and a tap on any nested contact is passed up through
 * OnContactClickListener with its bean.
 */
package app.im.chat.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.im.model.TeacherAddressBookItemsBean;
import com.garlanix.tg.ent.ui.im.model.TeacherAddressBooksBean;

public class ContactStoreAdapter extends BaseRecyclerAdapter<TeacherAddressBookItemsBean> {

    private Context context;
    private OnContactClickListener listener;
    public ContactStoreAdapter(Context context) {
        super(R.layout.item_contact_list_store, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeacherAddressBookItemsBean item) {
        holder.setText(R.id.tv_contact_store, item.getBelongName());
        RecyclerView rv_contact = (RecyclerView) holder.findView(R.id.contact_list);
        // A new nested adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous group's contacts.
        ContactAdapter adapter = new ContactAdapter(context);
        adapter.setOnItemClickListener((view, position) -> {
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            if (listener != null) {
                listener.onContactClick(adapter.getItem(position));
            }
        });
        adapter.setNewData(item.getTeacherAddressBooks());
        rv_contact.setLayoutManager(new LinearLayoutManager(context));
        rv_contact.setAdapter(adapter);
    }

    public void setOnContactClickListener(OnContactClickListener listener){
        this.listener = listener;
    }
    public interface OnContactClickListener{
        void onContactClick(TeacherAddressBooksBean data);
    }
}
