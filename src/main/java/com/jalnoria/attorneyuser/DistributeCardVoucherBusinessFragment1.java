/*
 * Shows the sell-side card-voucher business history as a paged list that loads more rows on
 * scroll. The constructor creates the adapter, and getListAdapter hands that adapter to the base
 * list fragment. initLayoutManager adds a header row, a divider and an item listener to the
 * recycler view. requestData asks the server for the page in mCurrentPage, decrypts and parses the
 * reply, and passes the list to the base class.
 */
package com.jalnoria.attorneyuser;

import android.view.LayoutInflater;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.DistributeCardVoucherBusinessAdapter;
import com.jalnoria.attorneyuser.base.BaseListFragment;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseDitributeCardVoucherBusinessBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

public class DistributeCardVoucherBusinessFragment1 extends BaseListFragment
{
	/**
	 * Created once in the constructor, so getListAdapter returns the same instance on every call.
	 */
	private DistributeCardVoucherBusinessAdapter m_myAdapter;

	public DistributeCardVoucherBusinessFragment1()
	{
		super();
		m_myAdapter = new DistributeCardVoucherBusinessAdapter();
	}

	@Override
	protected void initLayoutManager()
	{
		// The recycler view is passed as parent so the header gets its layout params, but false
		// leaves the attaching to addHeaderView below.
		View v = LayoutInflater.from(getMContext()).inflate(
						R.layout.distribute_headcard_coucher_business, mRecyclerView,  false);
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
		// The sell type constant chooses which history the server returns, and mCurrentPage
		// chooses the page.
		ApiStores.proxyCardHistory(DistributeCardVoucherBusinessActivity.CARD_VOUCHER_BUSINESS_SELL, mCurrentPage, new HttpCallback<ResponseBaseBean>()
		{
			@Override
			public void OnSuccess(ResponseBaseBean bean)
			{
				// Only status 1 counts as success. Its data field is encrypted, so it must be
				// decrypted before Gson can map it onto the response bean.
				if (bean.getStatus() == 1)
				{
					ResponseDitributeCardVoucherBusinessBean responseBean = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), ResponseDitributeCardVoucherBusinessBean.class);
					executeOnLoadDataSuccess(responseBean.getData(), false);
				}else
				{
					// Any other status first ends the load as an error, then shows the server's
					// message in this fragment's context.
					executeOnLoadDataError(null);
					FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), bean);
				}
			}

			@Override
			public void OnFailure(String e)
			{
				// A transport failure only ends the load as an error. The message e is never shown
				// to the user.
				executeOnLoadDataError(null);
			}

			@Override
			public void OnRequestStart()
			{

			}

			@Override
			public void OnRequestFinish()
			{
				// The finish step lives in this hook, so the success and failure branches only
				// report data or an error.
				executeOnLoadFinish();
			}
		});
	}

	@Override
	protected int setLayoutResourceId()
	{
		// Uses the shared list layout without a title bar.
		return R.layout.activity_common_list_no_title;
	}
}
