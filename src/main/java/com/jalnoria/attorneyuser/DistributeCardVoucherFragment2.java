/*
 * Lists the distributed card vouchers that are already activated, page by page, and loads more on
 * scroll. The constructor creates the adapter handed to the base list fragment through
 * getListAdapter. initLayoutManager sets up the header and divider. requestData fetches the page
 * in mCurrentPage, decrypts and parses the reply, and passes its list on.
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

public class DistributeCardVoucherFragment2 extends BaseListFragment 
{
	/**
	 * One adapter per fragment, created in the constructor and reused for every page.
	 */
	private DistributeCardVoucherAdapter m_myAdapter;

	public DistributeCardVoucherFragment2()
	{
		super();
		m_myAdapter = new DistributeCardVoucherAdapter();
	}

	@Override
	protected void initLayoutManager()
	{
		// The recycler view serves only as the layout parent here. Attaching is left to
		// addHeaderView.
		View v = LayoutInflater.from(getMContext()).inflate(R.layout.distribute_headcard_coucher, mRecyclerView,  false);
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
		// The already-activated constant selects this tab's cards, and mCurrentPage selects the
		// page.
		ApiStores.proxyCardList(DistributeCardVoucherActivity.CARD_VOUCHER_ALREADY_ACTIVATED, mCurrentPage, new HttpCallback<ResponseBaseBean>()
		{
			@Override
			public void OnSuccess(ResponseBaseBean bean)
			{
				// Only status 1 is parsed. The payload must be decrypted first because the data
				// field arrives encrypted.
				if (bean.getStatus() == 1)
				{
					ResponseDitributeCardVoucherBean responseBean = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), ResponseDitributeCardVoucherBean.class);
					executeOnLoadDataSuccess(responseBean.getData(), false);
				}else
				{
					// Other statuses mark the load as failed and then display the server's
					// message.
					executeOnLoadDataError(null);
					FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), bean);
				}
			}

			@Override
			public void OnFailure(String e)
			{
				// A failed request reports the error but never shows e.
				executeOnLoadDataError(null);
			}

			@Override
			public void OnRequestStart()
			{

			}

			@Override
			public void OnRequestFinish()
			{
				// Closes the load here so the finish step happens outside the success and error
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
