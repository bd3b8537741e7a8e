/*
 * Binds each potential client to one row of the item layout. It shows the name and phone, reveals
 * the new-client badge only when getNewClient() returns 1, and attaches a fresh ChildClickListener
 * to the phone icon.
 */
package app.store.client;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.base.recycler.BaseViewHolder;
import com.garlanix.tg.ent.ui.store.model.PotentialClient;

public class PotentialClientAdapter extends BaseRecyclerAdapter<PotentialClient> {

    public PotentialClientAdapter() {
        // Passes null as the initial data, so rows appear only after data is supplied to the
        // adapter.
        super(R.layout.item_potential_client, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PotentialClient item) {
        helper.setText(R.id.tv_child_name,item.getName())
                .setText(R.id.tv_phone,item.getPhone())
                .setVisible(R.id.iv_new_client,item.getNewClient() == 1)
                .setClickHandler(R.id.ic_phone, new ChildClickListener());
    }
}
