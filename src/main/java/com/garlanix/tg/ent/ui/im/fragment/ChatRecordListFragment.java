/*
 * Shows a fixed list of ChatRecord items passed in the arguments, with no loading of its own.
 * onCreateView only inflates the layout, and onViewCreated then runs initView, which reads chatId,
 * eId and the list and fills the adapter. Tapping an item opens the H5 chat-record page for
 * chatId, the tapped user and eId.
 */
package com.garlanix.tg.ent.ui.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.ent.R;
import com.garlanix.tg.ent.common.base.fragment.BaseFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;
import com.garlanix.tg.ent.ui.h5.utils.H5Navigator;
import com.garlanix.tg.ent.ui.im.model.ChatRecord;

import app.im.chat.list.ChatRecordAdapter;

import java.util.ArrayList;

/**
 * 聊天记录列表
 */
public class ChatRecordListFragment extends BaseFragment {

    private View rootView;
    private String chatId;
    private String eId;
    private RecyclerView recyclerView;
    private ChatRecordAdapter adapter;


    public static ChatRecordListFragment newInstance(String chatId, ArrayList<ChatRecord> list, String eId) {
        ChatRecordListFragment chatRecordFragment = new ChatRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("records", list);
        bundle.putString("chatId", chatId);
        bundle.putString("eId", eId);
        chatRecordFragment.setArguments(bundle);
        return chatRecordFragment;
    }

    private View createEmptyView(ViewGroup container) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, container, false);
    }

    private void initView() {

        // Read before any click can happen, because the click handler in createAdapter uses both
        // fields.
        chatId = BundleUtils.getFragmentArguments(this).getString("chatId");
        eId = BundleUtils.getFragmentArguments(this).getString("eId");
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseRecyclerAdapter baseRecyclerAdapter = createAdapter();
        baseRecyclerAdapter.setPaging(Integer.MAX_VALUE, false);
        // createHeaderView returns null, so the list has no real header.
        baseRecyclerAdapter.setHeaderView(createHeaderView(recyclerView));
        baseRecyclerAdapter.setEmptyView(createEmptyView(recyclerView));
        recyclerView.setAdapter(baseRecyclerAdapter);

        // The same list stored under "records" by newInstance, taken back with an unchecked cast.
        ArrayList<ChatRecord> recordArrayList = (ArrayList<ChatRecord>) BundleUtils
                .getFragmentArguments(this)
                .getSerializable("records");
        // Works through the adapter field, which createAdapter filled above.
        adapter.setData(recordArrayList);
    }

    /**
     * Builds the adapter once and reuses it on later calls.
     */
    private BaseRecyclerAdapter createAdapter() {
        if (adapter == null) {
            adapter = new ChatRecordAdapter();
            adapter.setOnItemClickListener((itemView, position) -> {
                Intent intent = H5Navigator.openChatRecords(getActivity(), chatId, adapter.getItem(position).getUserId(), eId);
                startActivity(intent);
            });
        }
        return adapter;
    }

    private View createHeaderView(ViewGroup container) {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
