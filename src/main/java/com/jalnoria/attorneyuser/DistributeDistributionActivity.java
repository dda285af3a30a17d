/*
 * Shows the distribution home screen: a grid of six function cells and a settled amount loaded
 * from the server. initData builds the cell list from the parallel title and icon arrays and sizes
 * each cell from the screen width. It then maps each tapped cell to a FunctionIndex constant that
 * decides which activity to start. getData fetches the home summary, decrypts it and puts the
 * settled value into m_tvAmount.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.ModuleSelectionAdapter;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.MyDistributionBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分销（主界面）
 */
public class DistributeDistributionActivity extends BaseHttpCompatActivity 
{
	/**
	 * Bound by the matching view binding class, which assigns this field directly, so it must not
	 * be private.
	 */
	@BindView(R.id.gridview_functions)
	GridView m_gridView;

	@BindView(R.id.tv_amount)
	TextView m_tvAmount;

	public static final int	MODIFY_MINE_CENTER = 0;

	/**
	 * Titles and icons pair up by index, and both must follow FunctionIndex order, because a tap
	 * at position n is read as the nth constant. Position 1, for example, is 我的钱包 with icon2 and
	 * opens MyWalletActivity.
	 */
	private String[] m_arrText = new String[] {"我的好友", "我的钱包", "邀请好友,查看推广二维码", "我的卡券", "我的代理服务", "卡券购买"};
	private int[] m_arrIcon = new int[] {R.mipmap.icon1, R.mipmap.icon2, R.mipmap.icon3,
			 R.mipmap.icon5, R.mipmap.icon6, R.mipmap.icon7};


	@Override
	protected void initView()
	{
		Utils.initCommonTitle(this, "我的分销", true); 
	}


	@Override
	protected void initData()
	{
		//窗口尺寸
		DisplayMetrics metric = new DisplayMetrics();
		// Reads the default display's size in pixels. Only widthPixels is used, to give each cell
		// a third of the width, e.g. 1080 px gives 360 px.
		getWindowManager().getDefaultDisplay().getMetrics(metric);

		//图片宽度
		int width = metric.widthPixels / 3;

		List<Map<String, Object>> listData = getListData(m_arrIcon, m_arrText);

		// The list of icon and text maps and the computed cell width are handed to the adapter
		// together.
		ModuleSelectionAdapter adapter = new ModuleSelectionAdapter(this, listData, width);

		m_gridView.setAdapter(adapter);

		//点击去掉背景色 
		m_gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// Each cell opens one screen and passes no extras.
		m_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// values()[position] turns the grid position into a constant by declaration order,
				// e.g. position 3 gives MY_CARD. A position of 6 or more would throw
				// ArrayIndexOutOfBoundsException, so the grid must not hold more cells than
				// FunctionIndex has constants.
				switch (FunctionIndex.values()[position])
				{
				case MY_FRIEND:
					{
						Intent intent = new Intent(DistributeDistributionActivity.this, DistributeInvitationFriendActivity.class);
						startActivity(intent);
					}
					break;
				case MY_WALLET:
					{
						Intent intent = new Intent(DistributeDistributionActivity.this, MyWalletActivity.class);
						startActivity(intent);
					}
					break;
				case MY_EWM:
					{
						Intent intent = new Intent(DistributeDistributionActivity.this, DistributeEvmActivity.class);
						startActivity(intent);
					}
					break;
				case MY_CARD:
					{
						Intent intent = new Intent(DistributeDistributionActivity.this, DistributeCardVoucherActivity.class);
						startActivity(intent);
					}
					break;
				case MY_SERVICE:
					{
						Intent intent = new Intent(DistributeDistributionActivity.this, DistributeProxyServiceActivity.class);
						startActivity(intent);
					}
					break;
				case MY_CARD_BUG:
				{
					Intent intent = new Intent(DistributeDistributionActivity.this, DistributeCardVoucherBusinessActivity.class);
					startActivity(intent);
				}
				break;
				// Not reached while every constant has a case. A new constant added without a case
				// would do nothing when tapped.
				default:
					break;
				}
			}
		});
	}

	// 图标
	private enum FunctionIndex 
	{ 
		/**
		 * Declaration order is the grid order. Reordering or inserting constants changes which
		 * screen each cell opens unless m_arrText and m_arrIcon change with it.
		 */
		MY_FRIEND,// 我的好友
		MY_WALLET,// 我的钱包
		MY_EWM,// 邀请好友,查看推广二维码
		MY_CARD,// 我的卡券
		MY_SERVICE,// 我的代理服务
		MY_CARD_BUG	//卡券购买
	}

	@Override
	protected int setLayoutResourceId()
	{ 
		return R.layout.activity_distribute_distribution;
	}




	/**
	 * 获取图标和内容的信息
	 */
	private List<Map<String, Object>> getListData(int[] arrImgPath, String[] arrTitle)
	{
		// Builds one map per cell with keys icon and text. The loop runs over arrImgPath, so
		// arrTitle must be at least as long or an ArrayIndexOutOfBoundsException is thrown.
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		for (int i = 0; i < arrImgPath.length; i++)
		{
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("icon", arrImgPath[i]);
			map.put("text", arrTitle[i]);

			list.add(map);
		}

		return list;
	}

	@Override
	protected void getData()
	{
		// Requests the distribution summary. The reply's status decides whether the amount is
		// shown or an error is reported.
		ApiStores.proxyHomepage(new HttpCallback<ResponseBaseBean>()
		{
			@Override
			public void OnSuccess(ResponseBaseBean bean)
			{
				if (bean.getStatus() == 1 )
				{
					// The base activity is told of success before the encrypted body is decrypted,
					// parsed and shown.
					executeOnLoadDataSuccess(true);

					MyDistributionBean myDistributionBean = new Gson().fromJson(Decrypt.getInstance().decrypt(bean.getData()), MyDistributionBean.class);
					m_tvAmount.setText(myDistributionBean.getSettled());
				}else
				{
					// A non-success status is reported with false and then the server's own
					// message is displayed.
					executeOnLoadDataSuccess(false);
					FailureDataUtils.showServerReturnErrorMessageFragment(DistributeDistributionActivity.this, bean);
				}
			}

			@Override
			public void OnFailure(String e)
			{
				executeOnLoadDataSuccess(false);
				// Unlike the status branch, a transport failure shows e in an alert titled 错误
				// (error).
				AlertUtils.MessageAlertShow(DistributeDistributionActivity.this, "错误", e);
			}

			@Override
			public void OnRequestStart()
			{

			}

			@Override
			public void OnRequestFinish()
			{

			}
		});

	}
}
