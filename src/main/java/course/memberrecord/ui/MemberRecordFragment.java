/*
 * Shows a member's records as a paged list: the entity id read from the arguments under "eId"
 * before inflation is sent with the page index and page size to the presenter each time the base
 * list asks for a page, and rows are drawn by one lazily created CouponModel adapter.
 */
package course.memberrecord.ui;

import android.os.Bundle;

import com.garlanix.tg.ent.common.base.fragment.BaseListFragment;
import com.garlanix.tg.ent.common.base.recycler.BaseRecyclerAdapter;
import com.garlanix.tg.ent.common.utils.BundleUtils;

import app.course.contract.RecordListContract;
import app.course.presenter.MemberRecordPresenter;

import app.course.coupon.adapter.CouponModel;

public class MemberRecordFragment extends BaseListFragment<MemberRecordPresenter> implements
		RecordListContract.View{
	private CouponModel adapter;

    private String entityId;

    public static MemberRecordFragment newInstance(Bundle bundle) {
        MemberRecordFragment memberRecordFragment = new MemberRecordFragment();
        memberRecordFragment.setArguments(bundle);
        return memberRecordFragment;
    }
    @Override
    protected void onBeforeInflate() {
        super.onBeforeInflate();
        Bundle bundle = BundleUtils.getFragmentArguments(this);
        entityId = bundle.getString("eId");
    }

	@Override
	protected void initParams() {
		// Injection sets the presenter, which setCurrentPage relies on, so it must run before any
		// page is requested.
		createComponent().inject(this);
	}

	@Override
	public BaseRecyclerAdapter getListConfig() {
		// Created once and reused, so repeated calls from the base list return the same adapter
		// and its data.
		if(adapter==null){
			adapter = new CouponModel();
		}
		return adapter;
	}

	@Override
	public void setCurrentPage(int pageIndex) {
		presenter.getMemberRecordList(entityId,pageIndex,getPageSize());
	}
}
