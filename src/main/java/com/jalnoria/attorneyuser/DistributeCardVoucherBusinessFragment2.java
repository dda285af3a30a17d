/*
 * Shows the buy-side card-voucher business history as a paged list that loads more rows on scroll.
 * Tapping a row opens DistributeVoucherSetActivity for that record. The constructor builds the
 * adapter, and initLayoutManager adds the header and divider and wires the adapter's own click
 * callback. requestData fetches the page in mCurrentPage, decrypts and parses the reply, and
 * passes the list to the base class.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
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

public class DistributeCardVoucherBusinessFragment2 extends BaseListFragment
{
	private DistributeCardVoucherBusinessAdapter m_myAdapter;

	public DistributeCardVoucherBusinessFragment2()
	{
		super();
		// The true argument is the only difference in adapter setup from the sell-side history
		// fragment.
		m_myAdapter = new DistributeCardVoucherBusinessAdapter(true);
	}

	@Override
	protected void initLayoutManager()
	{
		View v = LayoutInflater.from(getMContext()).inflate(R.layout.distribute_headcard_coucher_business,  mRecyclerView, false);
		mRecyclerViewAdapter.addHeaderView(v);

		mRecyclerView.setLoadMoreEnabled(true);//开启自动加载更多

		// 设置分割线
		DividerDecoration divider = new DividerDecoration.Builder(getMContext())
				.setHeight(R.dimen.one)//分割线高度
				.setColorResource(R.color.app_backgrount_color)//分割线颜色
				.build();
		mRecyclerView.addItemDecoration(divider);

		// Clicks are taken from this adapter's DoClickListener, not from the wrapping adapter's
		// item listener, so obj refers to m_myAdapter's own list.
		m_myAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener()
		{
			@Override
			public void DoClick(Object obj)
			{
				Intent intent = new Intent(getMContext(), DistributeVoucherSetActivity.class);
				// obj must be an Integer index into the adapter's list, or the cast fails.
				intent.putExtra("lid", m_myAdapter.getListData().get((Integer)obj).getId());
				// The record id travels under lid, and isHaveId is always set to true alongside
				// it.
				intent.putExtra("isHaveId", true);
				startActivity(intent);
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
		// The buy type constant makes the server return purchase records, and mCurrentPage sets
		// the page.
		ApiStores.proxyCardHistory(DistributeCardVoucherBusinessActivity.CARD_VOUCHER_BUSINESS_BUY, mCurrentPage, new HttpCallback<ResponseBaseBean>()
		{
			@Override
			public void OnSuccess(ResponseBaseBean bean)
			{
				// Only status 1 is a success. Its data is encrypted and must be decrypted before
				// Gson parses it into the response bean.
				if (bean.getStatus() == 1)
				{
					ResponseDitributeCardVoucherBusinessBean responseBean = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), ResponseDitributeCardVoucherBusinessBean.class);
					executeOnLoadDataSuccess(responseBean.getData(), false);
				}else
				{
					// Any other status first marks the load as failed, then shows the message the
					// server sent.
					executeOnLoadDataError(null);
					FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), bean);
				}
			}

			@Override
			public void OnFailure(String e)
			{
				// A network failure marks the load as failed without showing e.
				executeOnLoadDataError(null);
			}

			@Override
			public void OnRequestStart()
			{

			}

			@Override
			public void OnRequestFinish()
			{
				// Ends every request's load step here rather than in each result branch.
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
