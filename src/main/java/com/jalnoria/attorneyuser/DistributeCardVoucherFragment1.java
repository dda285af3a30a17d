/*
 * Lists the distributed card vouchers that are still waiting to be activated, one page at a time,
 * and loads more on scroll. The constructor creates the adapter that getListAdapter returns to the
 * base list fragment. initLayoutManager adds a header row and a divider. requestData requests the
 * page in mCurrentPage, then decrypts and parses the reply and hands its list to the base class.
 */
package com.jalnoria.attorneyuser;

import android.view.LayoutInflater;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.DistributeCardVoucherAdapter;
import com.jalnoria.attorneyuser.base.BaseListFragment;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseDitributeCardVoucherBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

public class DistributeCardVoucherFragment1 extends BaseListFragment
{
	/**
	 * Built once per fragment instance, so the base class always receives this same adapter.
	 */
	private DistributeCardVoucherAdapter m_myAdapter;

	public DistributeCardVoucherFragment1()
	{
		super();
		m_myAdapter = new DistributeCardVoucherAdapter();
	}

	@Override
	protected void initLayoutManager()
	{
		// Inflated against mRecyclerView for layout params only, because false leaves attaching to
		// addHeaderView.
		View v = LayoutInflater.from(getMContext()).inflate(
						R.layout.distribute_headcard_coucher, mRecyclerView,  false);
		mRecyclerViewAdapter.addHeaderView(v);

		mRecyclerView.setLoadMoreEnabled(true);//开启自动加载更多

		// 设置分割线
		DividerDecoration divider = new DividerDecoration.Builder(getMContext())
				.setHeight(R.dimen.one)//分割线高度
				.setColorResource(R.color.app_backgrount_color)//分割线颜色
				.build();
		mRecyclerView.addItemDecoration(divider);

		mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(View v, int position)
			{
				
			}
		});
	}

	@Override
	protected BaseRecyclerAdapter getListAdapter()
	{
		return m_myAdapter;
	}

	@Override
	protected void requestData()
	{
		// The to-be-activated status constant filters the card list, and mCurrentPage picks the
		// page.
		ApiStores.proxyCardList(DistributeCardVoucherActivity.CARD_VOUCHER_TO_BE_ACTIVATED, mCurrentPage, new HttpCallback<ResponseBaseBean>()
		{
			@Override
			public void OnSuccess(ResponseBaseBean bean)
			{
				// Status 1 is the only success value. The encrypted data is decrypted before Gson
				// turns it into the voucher response bean.
				if (bean.getStatus() == 1)
				{
					ResponseDitributeCardVoucherBean responseBean = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), ResponseDitributeCardVoucherBean.class);
					executeOnLoadDataSuccess(responseBean.getData(), false);
				}else
				{
					// Any non-success status reports an error to the base class, then shows the
					// server's message.
					executeOnLoadDataError(null);
					FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), bean);
				}
			}

			@Override
			public void OnFailure(String e)
			{
				// Network failures only report the error. The text e is discarded.
				executeOnLoadDataError(null);
			}

			@Override
			public void OnRequestStart()
			{

			}

			@Override
			public void OnRequestFinish()
			{
				// Runs after the request ends, so the finish step is kept out of both result
				// branches.
				executeOnLoadFinish();
			}
		});
	}

	@Override
	protected int setLayoutResourceId()
	{
		return R.layout.activity_common_list_no_title;
	}
}
