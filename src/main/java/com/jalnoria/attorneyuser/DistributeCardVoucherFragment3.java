/*
 * Lists the distributed card vouchers in the already-over state, one page at a time, and loads
 * more on scroll. The constructor creates the adapter that getListAdapter gives the base list
 * fragment. initLayoutManager adds the header row and divider. requestData requests the page in
 * mCurrentPage, decrypts and parses the reply, and hands the list to the base class.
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

public class DistributeCardVoucherFragment3 extends BaseListFragment 
{
	/**
	 * Created once in the constructor, so every page lands in the same adapter.
	 */
	private DistributeCardVoucherAdapter m_myAdapter;

	public DistributeCardVoucherFragment3()
	{
		super();
		m_myAdapter = new DistributeCardVoucherAdapter();
	}

	@Override
	protected void initLayoutManager()
	{
		// Uses mRecyclerView as the layout parent but lets addHeaderView do the attaching.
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
		// The already-over constant picks this tab's cards, and mCurrentPage picks the page.
		ApiStores.proxyCardList(DistributeCardVoucherActivity.CARD_VOUCHER_ALREADY_OVER, mCurrentPage, new HttpCallback<ResponseBaseBean>()
		{
			@Override
			public void OnSuccess(ResponseBaseBean bean)
			{
				// Status 1 alone is handled as success. Its encrypted data is decrypted before
				// Gson maps it.
				if (bean.getStatus() == 1)
				{
					ResponseDitributeCardVoucherBean responseBean = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), ResponseDitributeCardVoucherBean.class);
					executeOnLoadDataSuccess(responseBean.getData(), false);
				}else
				{
					// Non-success statuses mark the load as failed, then show the server's
					// message.
					executeOnLoadDataError(null);
					FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), bean);
				}
			}

			@Override
			public void OnFailure(String e)
			{
				// On network failure only the error is reported. The string e goes unused.
				executeOnLoadDataError(null);
			}

			@Override
			public void OnRequestStart()
			{

			}

			@Override
			public void OnRequestFinish()
			{
				// The finish step sits in this hook instead of in OnSuccess or OnFailure.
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
