/*
 * Shows the user's lawsuit orders as a paged list, with paging and refresh driven by
 * BaseListActivity through requestData, mCurrentPage and the executeOnLoad callbacks. Each row's
 * action button opens a dialog, and the row's status decides what happens next: 3 confirms the
 * order, 2 starts payment and 1 cancels it. Tapping a row opens one of three detail screens chosen
 * by status. Payment first asks the server for encrypted payment data, then either hands off to
 * WeChat, whose outcome comes back as a broadcast caught by MsgReceiver, or runs RechargeThread
 * with a handler. The receiver is registered in initView and unregistered in onDestroy.
 */
package com.jalnoria.attorneyuser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.MyLawsuitAdapter;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseListActivity;
import com.jalnoria.attorneyuser.bean.base.MyLawsuitBean;
import com.jalnoria.attorneyuser.bean.base.WXRechargeBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseMyLawsuitBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RechargeDataUtils;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupWindowRecharge;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.wxapi.RechargeUtils.RechargeHandler;
import com.jalnoria.attorneyuser.wxapi.RechargeUtils.RechargeThread;
import com.jalnoria.attorneyuser.wxapi.WXPayUtils;

import java.util.List;

/* 我的打官司列表 */
public class MyLawsuitActivity extends BaseListActivity {
	/**
	 * Created and registered in initView and unregistered in onDestroy, so initView must have run
	 * before the activity is destroyed.
	 */
	private MsgReceiver m_msgReceiver;
	/**
	 * Created with the activity so that getListAdapter and the listeners in initLayoutManager all
	 * use this one instance.
	 */
	private MyLawsuitAdapter m_adapterCollection = new MyLawsuitAdapter();

	@Override
	protected int setLayoutResourceId() {
		return R.layout.activity_my_documents_list;
	}

	@Override
	protected void initView() {
		Utils.initCommonTitle(this, "打官司", true);
		// 注册广播
		registerReciever();
	}

	@Override
	protected BaseRecyclerAdapter getListAdapter() {
		return m_adapterCollection;
	}

	@Override
	protected void initLayoutManager() {
		// Lets the list ask for further pages; requestData sends mCurrentPage to the server for
		// each load.
		mRecyclerView.setLoadMoreEnabled(true);
		// 给订单的取消和确认赋予监听事件
		m_adapterCollection.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
			@Override
			public void DoClick(Object payload) {
				List<MyLawsuitBean> listData = m_adapterCollection.getListData();
				// The adapter passes the row position as an Integer payload; any other payload
				// type would fail this cast.
				Integer position = (Integer) payload;
				final String id = listData.get(position).getId();
				// Status and id are captured as finals at tap time, so the dialog callback acts on
				// them even if a refresh replaces the list meanwhile.
				final int iStatus = m_adapterCollection.getListData().get(position).getStatus();
				Utils.showCommitDialogMyLawsuit(MyLawsuitActivity.this, iStatus, new OnTaskSuccessComplete() {
					@Override
					public void onSuccess(Object data) {
						// Status 3 confirms, 2 opens the payment popup and 1 cancels; for any
						// other status the dialog's success does nothing.
						if (iStatus == 3) {
							callHttpForCommit(id);
						} else if (iStatus == 2) {
							shwoRechargeCommon(id);
						} else if (iStatus == 1) {
							userInstrumentCancle(id);
						}
					}
				});
			}
		});
		// 给每一项添加点击进入详情的监听
		mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Status alone picks the detail screen; a status outside 1 to 3 opens nothing.
				int iStatus = m_adapterCollection.getListData().get(position).getStatus();
				if (iStatus == 3) {
					Intent intent = new Intent();
					intent.setClass(MyLawsuitActivity.this, LawsuitDetailsActivity_3.class);
					intent.putExtra("strId", m_adapterCollection.getListData().get(position).getId());
					// The status 3 screen is started without a result, so coming back from it
					// never refreshes the list.
					startActivity(intent);
				} else if (iStatus == 2) {
					Intent intent = new Intent();
					intent.setClass(MyLawsuitActivity.this, LawsuitDetailsActivity_2.class);
					intent.putExtra("strId", m_adapterCollection.getListData().get(position).getId());
					// Statuses 2 and 1 use request codes 2 and 1, but onActivityResult ignores the
					// request code and reacts only to RESULT_OK.
					startActivityForResult(intent, 2);
				} else if (iStatus == 1) {
					Intent intent = new Intent();
					intent.setClass(MyLawsuitActivity.this, LawsuitDetailsActivity_1.class);
					intent.putExtra("strId", m_adapterCollection.getListData().get(position).getId());
					startActivityForResult(intent, 1);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A detail screen returning RESULT_OK means something changed, so the list is reloaded;
		// other result codes leave it untouched.
		if (resultCode == RESULT_OK) {
			onRefreshView();
		}
	}

	/** 确认 */
	private void callHttpForCommit(String id) {
		// The wait dialog is shown on request start and dismissed on finish, which blocks repeat
		// taps while the confirm call runs.
		ApiStores.userLitigateConfirm(id, new HttpCallback<ResponseBaseBean>() {
			@Override
			public void OnSuccess(ResponseBaseBean responseData) {
				// Server status 1 means success; any other status shows the server's own error
				// message.
				if (responseData.getStatus() == 1) {
					Utils.showToast(MyLawsuitActivity.this, "操作成功");
					onRefreshView();
				} else {
					FailureDataUtils.showServerReturnErrorMessageFragment(MyLawsuitActivity.this, responseData);
				}
			}

			@Override
			public void OnFailure(String errorMsg) {
				AlertUtils.MessageAlertShow(MyLawsuitActivity.this, "错误", errorMsg);
			}

			@Override
			public void OnRequestStart() {
				waitDialog.show();
			}

			@Override
			public void OnRequestFinish() {
				waitDialog.dismiss();
			}
		});
	}

	/** 取消 */
	private void userInstrumentCancle(String id) {
		// Runs the same way as the confirm call and uses the same success and error handling, but
		// sends the cancel request.
		ApiStores.userLitigateCancel(id, new HttpCallback<ResponseBaseBean>() {
			@Override
			public void OnSuccess(ResponseBaseBean responseData) {
				if (responseData.getStatus() == 1) {
					Utils.showToast(MyLawsuitActivity.this, "操作成功");
					onRefreshView();
				} else {
					FailureDataUtils.showServerReturnErrorMessageFragment(MyLawsuitActivity.this, responseData);
				}
			}

			@Override
			public void OnFailure(String errorMsg) {
				AlertUtils.MessageAlertShow(MyLawsuitActivity.this, "错误", errorMsg);
			}

			@Override
			public void OnRequestStart() {
				waitDialog.show();
			}

			@Override
			public void OnRequestFinish() {
				waitDialog.dismiss();
			}
		});
	}

	/**
	 * 请求网络获取数据
	 */
	@Override
	protected void requestData() {
		// Loads page mCurrentPage; the payload in getData is encrypted, so it is decrypted and
		// then parsed by Gson into ResponseMyLawsuitBean.
		ApiStores.userLitigateList(mCurrentPage, new HttpCallback<ResponseBaseBean>() {
			@Override
			public void OnSuccess(ResponseBaseBean responseData) {
				if (responseData.getStatus() == 1) {
					ResponseMyLawsuitBean responseBean = new Gson()
							.fromJson(Decrypt.getInstance().decrypt(responseData.getData()), ResponseMyLawsuitBean.class);
					executeOnLoadDataSuccess(responseBean.getData(), false);
				} else {
					// A server-side error both marks the load as failed and shows the server's
					// message; a network failure below only marks the load as failed.
					executeOnLoadDataError(null);
					FailureDataUtils.showServerReturnErrorMessageFragment(MyLawsuitActivity.this, responseData);
				}
			}

			@Override
			public void OnFailure(String errorMsg) {
				executeOnLoadDataError(null);
			}

			// No spinner here; the list's loading state is closed by executeOnLoadFinish in
			// OnRequestFinish, which follows both success and failure.
			@Override
			public void OnRequestStart() {
			}

			@Override
			public void OnRequestFinish() {
				executeOnLoadFinish();
			}
		});
	}

	/** 确认支付 */
	private void shwoRechargeCommon(final String id){
		// The popup reports the chosen method as an Integer tag: 1 pays through WeChat (isWx
		// true), 2 pays the other way, and any other tag does nothing.
		PopupWindowRecharge customPopView = new PopupWindowRecharge(MyLawsuitActivity.this,new OnTaskSuccessComplete(){
			@Override
			public void onSuccess(Object data) {
				Integer tag = (Integer) data;
				if (tag == 1) {
					callHttpForRecharge(true,id);
				}else if(tag == 2){
					callHttpForRecharge(false,id);
				}
			}
		});
		// Anchored to the recycler view and shown at the bottom centre of the screen.
		customPopView.showAtLocation((View) findViewById(R.id.recycler_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	private void callHttpForRecharge(final boolean isWx,String id){
		ApiStores.userLitigatePay(id, isWx, new HttpCallback<ResponseBaseBean>() {
			@Override
			public void OnSuccess(ResponseBaseBean responseData) {
				if(responseData.getStatus() == 1){
					// Decrypted once here; each branch below parses the same JSON into its own
					// payment bean.
					String json = Decrypt.getInstance().decrypt(responseData.getData());
					
					// In the WeChat branch the request is built from fields the server supplies,
					// including the sign. The payment result does not come back here; it arrives
					// later through MsgReceiver.
					if(isWx){
						WXRechargeBean wxBean = RechargeDataUtils.getWxRechargeData(json);
						new WXPayUtils.WXPayBuilder().setAppId(wxBean.getAppId()).setPrepayId(wxBean.getPrepayId())
						.setPackageValue(wxBean.getPackageName()).setNonceStr(wxBean.getNonce_str()).setTimeStamp(wxBean.getTimeStamp())
						.setSign(wxBean.getSign()).setPartnerId(wxBean.getPartnerid()).build().toWXPayNotSign(MyLawsuitActivity.this);
					}else{
						// In the other branch, RechargeThread runs the payment and reports back
						// through this handler, which shows a toast and reloads the list on
						// success.
						RechargeHandler rechargeHandler = new RechargeHandler(MyLawsuitActivity.this,new OnTaskSuccessComplete(){
							@Override
							public void onSuccess(Object data) {
								Utils.showToast(MyLawsuitActivity.this, "支付成功");
								onRefreshView();
							}
						});
						new RechargeThread(MyLawsuitActivity.this, rechargeHandler, RechargeDataUtils.getZHFRechargeData(json)).start();
					}
				}else{
					// Unlike the confirm and cancel calls, a refused payment shows getResult as a
					// toast instead of the error fragment.
					Utils.showToast(MyLawsuitActivity.this, responseData.getResult());
				}
			}

			@Override
			public void OnFailure(String errorMsg) {
				AlertUtils.MessageAlertShow(MyLawsuitActivity.this, "错误", errorMsg);
			}

			@Override
			public void OnRequestStart() {
				waitDialog.show();
			}

			@Override
			public void OnRequestFinish() {
				waitDialog.dismiss();
			}
		});
	}

	/** 微信回调广播 */
	private void registerReciever() {
		m_msgReceiver = new MsgReceiver();
		IntentFilter intentFilter = new IntentFilter();
		// Only broadcasts carrying this action string reach MsgReceiver.
		intentFilter.addAction("com.jalnoria.lvt.broadcast.Receive_recharge_wx");
		registerReceiver(m_msgReceiver, intentFilter);
	}

	public void onDestroy() {
		super.onDestroy();
		// Unregistering here balances the registerReceiver call made from initView.
		unregisterReceiver(m_msgReceiver);
	}
	
	/** 微信回调广播 */
	class MsgReceiver extends BroadcastReceiver {
		@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		@Override
		public void onReceive(Context context, Intent intent) {
			// Both extras default to 0 when absent, so a type 5 broadcast with no errCode counts
			// as a successful payment.
			int type = intent.getIntExtra("type", 0);// 传递的类型
			int errCode = intent.getIntExtra("errCode", 0);// 传递的参数
			// Only type 5 with errCode 0 shows the toast and refreshes; every other combination is
			// ignored without any message.
			if (type == 5) {
				if (errCode == 0) {
					Utils.showToast(MyLawsuitActivity.this, "支付成功");
					onRefreshView();
				}
			}
		}
	}
}
