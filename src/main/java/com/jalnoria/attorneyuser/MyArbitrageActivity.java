/*
 * Shows a paged list of the user's arbitration cases and lets each row move forward according to
 * its numeric status. requestData loads a page through userLitigateList with type "arbitrage",
 * decrypts the payload and hands it to BaseListActivity. The adapter's DoClick callback shows a
 * confirm dialog, then, by status, confirms completion, opens payment or cancels, and each success
 * calls onRefreshView. Row taps open one of three detail screens, and a broadcast receiver
 * registered in initView and removed in onDestroy refreshes the list after a payment result.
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
import com.jalnoria.attorneyuser.adapter.MyArbitrageAdapter;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseListActivity;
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

/**
 * 我的仲裁
 *
 */

public class MyArbitrageActivity extends BaseListActivity {
	/**
	 * This one adapter is both returned from getListAdapter and read in the click handlers, so the
	 * positions they receive index the same list the base class fills.
	 */
	private MyArbitrageAdapter m_adapterCollection = new MyArbitrageAdapter();
	/**
	 * Set in registerReciever and unregistered in onDestroy, so those two calls form a pair over
	 * the activity's lifetime.
	 */
	private MsgReceiver m_msgReceiver;

	@Override
	protected int setLayoutResourceId() {
		return R.layout.activity_my_documents_list;
	}

	@Override
	protected void initView() {
		Utils.initCommonTitle(this, "劳动仲裁", true);

		// Registering here keeps the receiver active until onDestroy, including while other
		// screens are in front.
		registerReciever();
	}

	@Override
	protected BaseRecyclerAdapter getListAdapter() {
		return m_adapterCollection;
	}

	@Override
	protected void initLayoutManager() {
		// Enables paging; requestData sends mCurrentPage with each request.
		mRecyclerView.setLoadMoreEnabled(true);
		//支付状态
		m_adapterCollection.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
			@Override
			public void DoClick(Object pPayload) {
				// The payload is the row position boxed as an Object; anything other than an
				// Integer makes this cast throw.
				int intClickPosition = (int) pPayload;
				final String strId = m_adapterCollection.getListData().get(intClickPosition).getId();
				final int iStatus = m_adapterCollection.getListData().get(intClickPosition).getStatus();

				// Id and status are captured before the dialog opens, and the action runs only
				// from the dialog's onSuccess. For example, status 2 opens the payment popup,
				// while a status outside 1 to 3 does nothing.
				Utils.showCommitDialogMyLawsuit(MyArbitrageActivity.this, iStatus, new OnTaskSuccessComplete() {
					@Override
					public void onSuccess(Object pPayload) {
						if (iStatus == 3) {
							callHttpForCommit(strId);
						} else if (iStatus == 2) {
							shwoRechargeCommon(strId);
						} else if (iStatus == 1) {
							userInstrumentCancle(strId);
						}
					}
				});
			}
		});

		mRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Status 3 uses startActivity, so returning from it never refreshes. Statuses 2
				// and 1 use request codes 2 and 1, which onActivityResult does not check.
				int iStatus = m_adapterCollection.getListData().get(position).getStatus();

				if (iStatus == 3) {
					Intent intent = new Intent(MyArbitrageActivity.this, MyArbitrageDetailsActivity_3.class);
					intent.putExtra("strId", m_adapterCollection.getListData().get(position).getId());
					startActivity(intent);

				} else if (iStatus == 2) {
					Intent intent = new Intent(MyArbitrageActivity.this, MyArbitrageDetailsActivity_2.class);
					intent.putExtra("strId", m_adapterCollection.getListData().get(position).getId());
					startActivityForResult(intent, 2);

				} else if (iStatus == 1) {
					Intent intent = new Intent(MyArbitrageActivity.this, MyArbitrageDetailsActivity_1.class);
					intent.putExtra("strId", m_adapterCollection.getListData().get(position).getId());
					startActivityForResult(intent, 1);
				}

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode is tested, so any detail screen that finishes with RESULT_OK, such as
		// the one that cancels a case, reloads the list.
		if (resultCode == RESULT_OK) {
			onRefreshView();
		}
	}

	/**
	 * 确认执行完成
	 */
	private void callHttpForCommit(String strId) {
		// waitDialog is shown in OnRequestStart and dismissed in OnRequestFinish. A status of 1
		// counts as success; any other status hands the whole response to the server error
		// display.
		ApiStores.userLitigateConfirm(strId, new HttpCallback<ResponseBaseBean>() {
			@Override
			public void OnSuccess(ResponseBaseBean pResponse) {
				if (pResponse.getStatus() == 1) {
					Utils.showToast(MyArbitrageActivity.this, "操作成功");
					onRefreshView();
				} else {
					FailureDataUtils.showServerReturnErrorMessageFragment(MyArbitrageActivity.this, pResponse);
				}
			}

			@Override
			public void OnFailure(String pError) {
				AlertUtils.MessageAlertShow(MyArbitrageActivity.this, "错误", pError);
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
	 * 取消咨询
	 */
	private void userInstrumentCancle(String strId) {
		ApiStores.userLitigateCancel(strId, new HttpCallback<ResponseBaseBean>() {
			@Override
			public void OnSuccess(ResponseBaseBean pResponse) {
				if (pResponse.getStatus() == 1) {
					Utils.showToast(MyArbitrageActivity.this, "操作成功");
					onRefreshView();
				} else {
					FailureDataUtils.showServerReturnErrorMessageFragment(MyArbitrageActivity.this, pResponse);
				}
			}

			@Override
			public void OnFailure(String pError) {
				AlertUtils.MessageAlertShow(MyArbitrageActivity.this, "错误", pError);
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

	@Override
	protected void requestData() {
		//获取列表数据
		ApiStores.userLitigateList(mCurrentPage, "arbitrage", new HttpCallback<ResponseBaseBean>() {
			@Override
			public void OnSuccess(ResponseBaseBean pResponse) {
				if (pResponse.getStatus() == 1) {
					// The data field arrives encrypted; Decrypt turns it into JSON, which Gson
					// parses into ResponseMyLawsuitBean.
					ResponseMyLawsuitBean response = new Gson().fromJson(Decrypt.getInstance().decrypt(pResponse.getData()),
							ResponseMyLawsuitBean.class);
					executeOnLoadDataSuccess(response.getData(), false);
				} else {
					executeOnLoadDataError(null);
					FailureDataUtils.showServerReturnErrorMessageFragment(MyArbitrageActivity.this, pResponse);
				}
			}

			@Override
			public void OnFailure(String pError) {
				executeOnLoadDataError(null);
			}

			@Override
			public void OnRequestStart() {

			}

			@Override
			public void OnRequestFinish() {
				executeOnLoadFinish();
			}
		});
	}



	/**
	 * 底部弹出选择框控件
	 */
	private void shwoRechargeCommon(final String strId){
		final PopupWindowRecharge window=new PopupWindowRecharge(this, new OnTaskSuccessComplete() {
			@Override
			public void onSuccess(Object pPayload) {
				// The popup reports 1 for the WX path (isWX true) and 2 for the RechargeThread
				// path; other values do nothing, and a null payload fails on unboxing.
				final Integer intType = (Integer)pPayload;
				if (intType == 1) {
					//如果回调成功  那么支付方式是微信
					callHttpForRecharge(true, strId);
				}
				else if (intType == 2) {
					//如果回调成功 那么支付方式是支付宝
					callHttpForRecharge(false, strId);
				}
			}
		});
		// Anchored to the list view at the bottom centre of the screen.
		window.showAtLocation((View) findViewById(R.id.recycler_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
	}

	/**
	 * 确认支付
	 */
	private void callHttpForRecharge(final boolean isWX, String strId) {
		// isWX selects both the pay type sent to the server and which client path handles the
		// reply.
		ApiStores.userLitigatePay(strId, isWX, new HttpCallback<ResponseBaseBean>() {
			@Override
			public void OnSuccess(ResponseBaseBean pResponse) {
				if (pResponse.getStatus() == 1) {
					// Both paths start from the same decrypted string. The WX path reads fields
					// from it, and the other path parses it with getZHFRechargeData.
					String strData = Decrypt.getInstance().decrypt(pResponse.getData());
					//支付宝需要特殊处理
					if (isWX) {
						//微信支付 利用utils
						WXRechargeBean rechargeBean = RechargeDataUtils.getWxRechargeData(strData);
						// This path shows no toast itself; success arrives later as the broadcast
						// handled by MsgReceiver.
						WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
						builder.setAppId(rechargeBean.getAppId())
								.setPrepayId(rechargeBean.getPrepayId())
								.setPackageValue(rechargeBean.getPackageName())
								.setNonceStr(rechargeBean.getNonce_str())
								.setTimeStamp(rechargeBean.getTimeStamp())
								.setSign(rechargeBean.getSign())
								.setPartnerId(rechargeBean.getPartnerid())
								.build().toWXPayNotSign(MyArbitrageActivity.this);

					} else {
						//如果是支付宝充值
						final RechargeHandler rechargeHandler = new RechargeHandler(MyArbitrageActivity.this, new OnTaskSuccessComplete() {
							@Override
							public void onSuccess(Object pPayload) {
								Utils.showToast(MyArbitrageActivity.this, "支付成功");
								onRefreshView();
							}
						});
						//开启线程
						new RechargeThread(MyArbitrageActivity.this, rechargeHandler, RechargeDataUtils.getZHFRechargeData(strData)).start();
					}
				} else{
					// Unlike the other calls, a non-1 status here only toasts the server's result
					// text.
					Utils.showToast(MyArbitrageActivity.this, pResponse.getResult());
				}
			}

			@Override
			public void OnFailure(String pError) {
				AlertUtils.MessageAlertShow(MyArbitrageActivity.this, "错误", pError);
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



	//注册微信支付结果广播
	private void registerReciever() {
		m_msgReceiver = new MsgReceiver();
		IntentFilter intentFilter = new IntentFilter();
		// The action must match the one the sender broadcasts, or onReceive never fires.
		intentFilter.addAction("com.jalnoria.lvt.broadcast.Receive_recharge_wx");
		registerReceiver(m_msgReceiver, intentFilter);
	}

	class MsgReceiver extends BroadcastReceiver {
		@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		@Override
		public void onReceive(Context context, Intent intent) {
			//判断当前是否是回调数据
			int int_Type = intent.getIntExtra("type", 0);
			// Both extras default to 0 when absent. A broadcast without "type" is therefore
			// ignored, but one with type 5 and no errCode counts as success.
			int int_ErrorCode = intent.getIntExtra("errCode", 0);
			if (int_Type == 5) {
				if (int_ErrorCode == 0) {
					//如果回调成功
					Utils.showToast(MyArbitrageActivity.this, "支付成功");
					onRefreshView();
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver registered in initView.
		unregisterReceiver(m_msgReceiver);
	}

}
