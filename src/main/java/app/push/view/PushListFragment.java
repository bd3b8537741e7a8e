package app.push.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import f.f.a.c.k.b0.route.DeepLinkRouter;
import app.push.adapter.PushMessageAdapter;
import app.push.contract.PushContract;
import app.push.presenter.PushPresenter;
import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.conversation.model.PushConversation;

public class PushListFragment extends BaseToolbarListFragment<PushPresenter> implements PushContract.View {

    private int type;
    private PushMessageAdapter adapter;

    public static PushListFragment newInstance(Bundle arguments) {
        PushListFragment f = new PushListFragment();
        f.setArguments(arguments);
        return f;
    }

    @Override
    protected String getToolbarTitle() {
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        String title = bundle.getString("title");
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.title_message);
        }
        return title;
    }

    @Override
    protected int getStartPage() {
        return 0;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        type = bundle.getInt("type");
    }

    @Override
    protected void initParams() {
        createComponent().inject(this);
    }

    @Override
    public BaseRecyclerAdapter getListConfig() {
        if (adapter == null) {
            adapter = new PushMessageAdapter(getActivity());
            adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
                if (view.getId() == R.id.rl_msg_entry) {
                    openConversation(adapter.getItem(position));
                }
            });
            adapter.setOnItemClickListener((view, position) -> {
                openConversation(adapter.getItem(position));
            });
        }
        return adapter;
    }

    private void openConversation(PushConversation conversation) {
        if (conversation != null && !TextUtils.isEmpty(conversation.getLink())) {
            Intent intent = DeepLinkRouter.resolveLaunchIntent(getActivity(), conversation.getLink());
            if (intent != null) {
                startActivity(intent);
            } else {
                showLongToast("当前版本不支持查看此消息的详情");
            }
        }
    }

    @Override
    public View createHeaderView(ViewGroup container) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_end_view, container, false);
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public void setCurrentPage(int page) {
        presenter.getConversationList(type, page, getPageSize());
    }

    @Override
    public boolean shouldLazyLoad() {
        return true;
    }
}
