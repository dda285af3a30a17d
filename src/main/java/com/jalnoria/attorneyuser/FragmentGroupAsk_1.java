/*
 * Builds the home hall screen from one combined index request: the response body is decrypted,
 * parsed with Gson into a ResponseHallBean, and used to fill the banner, two entry images, the VIP
 * area, a service ticker list, a video category grid, a notification broadcast and two optional
 * dialogs. A Timer ticks every four seconds and, on the UI thread, scrolls the ticker three rows
 * and re-appends the same slides as it nears the end. VIP card purchases return through
 * onActivityResult under PAY_VIP_RESULT, which repeats the request but refreshes only the VIP
 * views. The banner list survives recreation through the saved instance state, banner turning
 * follows onResume and onStop, and the timer is cancelled in onDestroy.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.joker.pager.BannerPager;
import com.jalnoria.attorneyuser.adapter.FragmentHallAdapter;
import com.jalnoria.attorneyuser.adapter.ServiceHallAdapter;
import com.jalnoria.attorneyuser.adapter.VipHallAdapter;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseHttpFragment;
import com.jalnoria.attorneyuser.base.MyApplication;
import com.jalnoria.attorneyuser.bean.base.BannerBean;
import com.jalnoria.attorneyuser.bean.base.HallSlidesBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseHallBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.huanxin.ui.ChatActivity;
import com.jalnoria.attorneyuser.settings.GlobalVariables;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.UtilsHallBanner;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.GridSpacingItemDecoration;
import com.jalnoria.attorneyuser.view.MuncLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

	public class FragmentGroupAsk_1 extends BaseHttpFragment {
		public static final int  IS_AUTH = 1;
		/**
		 * Compared with the server's isVip value; a match switches the VIP area to the member card
		 * view.
		 */
		public static final int  IS_VIP = 1;
		/**
		 * Request code shared by the VIP card grid, the buy entry and the member card row;
		 * onActivityResult reacts only to this code.
		 */
		public int PAY_VIP_RESULT = 111;
		@BindView(R.id.iv_ask) ImageView      m_ivAsk;                  // 免费咨询律师
		@BindView(R.id.iv_free) ImageView     m_ivFree;                 // 免费找律师
		@BindView(R.id.iv_customer) ImageView m_ivCustomer;             // 在线客服

        @BindView(R.id.rl_notify) RelativeLayout      m_rlNotify;               // 通知
		@BindView(R.id.rv_view) RecyclerView          m_rvView;                 // 滚动视图
		@BindView(R.id.banner_pager) BannerPager      m_bpBanner;               // Banner
		@BindView(R.id.rv_grid_video) RecyclerView    m_rvGridVideo;            // 栅格视图
		@BindView(R.id.ll_vip) LinearLayout           m_llVip;                  // 会员LL
        @BindView(R.id.rv_grid_vip) RecyclerView      m_rvGirdVip;              // vip
		@BindView(R.id.rl_vip) LinearLayout           m_rlVip;                 // 会员
        @BindView(R.id.tv_card_type) TextView         m_tvCardTyte;             // 会员卡类型
        @BindView(R.id.tv_card_time) TextView         m_tvCardTime;             // 会员时间
		private FragmentHallAdapter                   m_adapterVides;           // 视频适配器
		private ServiceHallAdapter                    m_adapterService;         // 服务适配器
        private VipHallAdapter                        m_adapterVipHall;         // adapter
		/**
		 * Kept as a field because the timer task asks it for the first visible ticker row on every
		 * tick.
		 */
		private MuncLinearLayoutManager     m_nLayout;   // 滚动管理
		/**
		 * Created after each successful getData and cancelled only in onDestroy.
		 */
		private Timer                       m_tTimer;    // 滚动定时器
		/**
		 * Holds the original slide list so the ticker can append the same items again to keep
		 * scrolling.
		 */
		private List<HallSlidesBean>        m_beanHallSlides; // 服务滚动内容数据
		/**
		 * Declared as ArrayList so it can go into the Bundle through putSerializable; when
		 * restored non-empty, it is used instead of the server's banner list.
		 */
		private ArrayList<BannerBean>       m_arrBannerBean; // bannerBean 数据列表
		/**
		 * Stays null until a load succeeds, so a tap on the member card row does nothing before
		 * that.
		 */
		private String m_strUrl = null;
		/**
		 * 页面初始化方法
		 * @param savedInstanceState 页面存状态
		 */
		@Override public void onCreate(@Nullable Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (savedInstanceState != null ) {
				// Same key that onSaveInstanceState writes; the cast is unchecked and yields null
				// if nothing was saved under it.
				m_arrBannerBean = (ArrayList<BannerBean>)savedInstanceState.getSerializable("LIST_DATA");
			}
		}
		/**
		 * 初始化
		 */
		@Override protected void initData() {
            // Two-column VIP card grid; nested scrolling is off so it moves with the outer scroll
            // container instead of scrolling on its own.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getMContext(), 2);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            m_rvGirdVip.setLayoutManager(gridLayoutManager);
            m_adapterVipHall = new VipHallAdapter();
            m_rvGirdVip.setAdapter(m_adapterVipHall);
            m_rvGirdVip.setHasFixedSize(true);
            m_rvGirdVip.setNestedScrollingEnabled(false);
            // The adapter passes the tapped position as an Integer, which indexes the card list to
            // pick the link, title and id sent to the details screen.
            m_adapterVipHall.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
                @Override public void DoClick( Object object ) {
                    Intent intent = new Intent(getMContext(), VipDetailsActivity.class);
                    intent.putExtra("webViewUrl", m_adapterVipHall.getListData().get((Integer) object).getH5link());
                    intent.putExtra("title", m_adapterVipHall.getListData().get((Integer)object).getTitle());
                    intent.putExtra("strCardId",m_adapterVipHall.getListData().get((Integer)object).getId());
                    startActivityForResult(intent, PAY_VIP_RESULT);
                }

            });

			m_nLayout = new MuncLinearLayoutManager(getMContext(), LinearLayoutManager.VERTICAL, false);
			m_rvView.setLayoutManager(m_nLayout);
			m_adapterService = new ServiceHallAdapter();
			m_rvView.setAdapter(m_adapterService);
			// Ten dp turned into pixels for the spacing between cells of the two-column video
			// grid.
			int   nSpacing          = Utils.dp2px(getMContext(), 10);
			GridLayoutManager manager = new GridLayoutManager(getMContext(), 2);
			m_rvGridVideo.setLayoutManager(manager);
			m_rvGridVideo.addItemDecoration(new GridSpacingItemDecoration(nSpacing, 0, true));
			m_adapterVides = new FragmentHallAdapter();
			m_rvGridVideo.setAdapter(m_adapterVides); // 设置adapter
			m_rvGridVideo.setNestedScrollingEnabled(false); // 不可滑动
			// Whatever object the video adapter passes is sent in string form as the "id" extra,
			// unlike the VIP grid, which passes a position.
			m_adapterVides.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
				@Override public void DoClick( Object object ) {
					Intent intent = new Intent(getMContext(), DocumentListMemberDetailsActivity.class);
					intent.putExtra("id", (object.toString()));
					startActivity(intent);
				}
			});
		}
		/**
		 * 获取首页拼合数据请求
		 */
		@Override protected void getData() {
			ApiStores.indexPageCombine(new HttpCallback<ResponseBaseBean>() {
				// 请求开始
				@Override public void OnRequestStart() {}
				@Override public void OnSuccess( ResponseBaseBean responseBaseBean ) {
					// Status 1 is success; any other value marks the load failed and hands the
					// response to the error display.
					if (responseBaseBean.getStatus() == 1) {
						executeOnLoadDataSuccess(true);
						Gson      gson      = new Gson();
						// The data field is decrypted before Gson parses it.
						ResponseHallBean bean    = gson.fromJson(
							Decrypt.getInstance().decrypt(responseBaseBean.getData()), ResponseHallBean.class);
						// 设置banner 数据
						if (m_arrBannerBean != null && m_arrBannerBean.size() > 0)
							initBanner();
						else {
							m_arrBannerBean = new ArrayList<>();
							m_arrBannerBean.addAll(bean.getLists());
							initBanner();
						}
						// 设置图片
						RoundImageUtil.setRoundImage(getMContext(),bean.getAssets().get(0),m_ivAsk,1);
						RoundImageUtil.setRoundImage(getMContext(),bean.getAssets().get(1),m_ivFree,1);
						m_tvCardTyte.setText(bean.getVip().getTitle());
						m_tvCardTime.setText(bean.getVip().getExpireAt());
						m_strUrl = bean.getVip().getLink();
						MyApplication.getInstance().iAuth = bean.getVip().getAuth();

						// A member sees only the card type and expiry row, while a non-member sees
						// the buy entry and the grid of purchasable cards; the global VIP flag is
						// set to match.
						if (bean.getVip().getIsVip() ==IS_VIP) {
							m_llVip.setVisibility(View.GONE);
							m_rvGirdVip.setVisibility(View.GONE);
							m_rlVip.setVisibility(View.VISIBLE);
							GlobalVariables.setVip(true);
						} else {
							m_llVip.setVisibility(View.VISIBLE);
							m_rvGirdVip.setVisibility(View.VISIBLE);
							m_rlVip.setVisibility(View.GONE);
							GlobalVariables.setVip(false);
							m_adapterVipHall.setDataList(bean.getCards());
						}
                        // Tells listeners whether there are notifications: isFlag is true when the
                        // count is above zero, and the notify row is then shown; a zero count
                        // leaves the row's visibility as it was.
                        Intent intent = new Intent(
                            "com.jalnoria.lvt.broadcast.ReceiveMessage_notify");
                        if (bean.getCount() > 0) {
                            // 如果 > 0 那么要刷新
                            intent.putExtra("isFlag", true);
                            m_rlNotify.setVisibility(View.VISIBLE);
                        } else {
                            intent.putExtra("isFlag", false);
                        }
                        // A positive order count shows a dialog whose confirm action opens the
                        // order list.
                        if (bean.getOrderCount() > 0) {
                            Utils.showOrderDialog(getMContext(), new OnTaskSuccessComplete() {
                                @Override public void onSuccess( Object object ) {
                                    Intent intent = new Intent(getMContext(),MyOrderActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }

						// Sent only after the flag is set by the notification-count check above.
						getActivity().sendBroadcast(intent);
						// 设置服务
						m_beanHallSlides = bean.getSlides();
						m_adapterService.setDataList(m_beanHallSlides);
						// 设置视频
						m_adapterVides.setDataList(bean.getCats());

                        //---------  滚动 ----------------//
						m_tTimer = new Timer();
						TimerTask timerTask = new TimerTask() {
							@Override public void run() {
								m_ivCustomer.post(new Runnable() {
									@Override public void run() {
										// Example with 6 slides: once the first visible row
										// reaches 3 (size 6 minus 3), the 6 slides are appended
										// again, giving 12, so the list grows each time the ticker
										// nears its end.
										if (m_nLayout.findFirstVisibleItemPosition() >= m_adapterService.getListData().size() - 3) {
											m_adapterService.addAll(m_beanHallSlides);
										}
										// Each tick moves the ticker three rows past the current
										// first visible row.
										m_rvView.smoothScrollToPosition(m_nLayout.findFirstVisibleItemPosition() + 3);
									}
								});
							}
						};
						// First tick after 4000 ms, then one every 4000 ms.
						m_tTimer.schedule(timerTask, 4000, 4000);
						// 是否显示弹窗
						if (Integer.parseInt(bean.getLitigate().getId()) > 0) {
							Utils.showHallDialog(getMContext(), bean.getLitigate().getCreateAt(), new OnTaskSuccessComplete() {
								@Override public void onSuccess( Object object ) {
									Intent intent = new Intent(getMContext(), LawsuitDetailsActivity_2.class);
									intent.putExtra("strId", bean.getLitigate().getId());
									startActivity(intent);
								}
							});
						}
					} else { // 后台错误解析
						executeOnLoadDataSuccess(false);
						FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), responseBaseBean); // 处理错误信息
					}
				}
				// A network failure only marks the load failed; no message is shown here.
				@Override public void OnFailure( String strErrorMsg ) {
					executeOnLoadDataSuccess(false);
				}
				@Override public void OnRequestFinish() {}
			});
		}
		/**
		 * 初始banner
		 */
		private void initBanner() {
			// The banner passes the tapped position; a video URL that is not the empty string
			// (null included) opens the web view with an empty title, and an empty one opens the
			// lawyer list for that banner's id under "law_id".
			UtilsHallBanner.bannerHall(getMContext(), m_bpBanner, m_arrBannerBean, new OnTaskSuccessComplete() {
				@Override public void onSuccess( Object object ) {
					if (!"".equals(m_arrBannerBean.get((Integer) object).getVideoUrl())) {
						Intent intent = new Intent(getMContext(), WebViewActivity.class);
						intent.putExtra("title", ""); // 标题
						intent.putExtra("webViewUrl", m_arrBannerBean.get((Integer) object).getVideoUrl()); // 视频
						startActivity(intent);
					} else {
						Intent intent = new Intent(getMContext(), LawyerDetailsListActivity.class);
						intent.putExtra("law_id", m_arrBannerBean.get((Integer) object).getId()); // 律所
						getMContext().startActivity(intent);
					}
				}
			});
		}
		/**
		 *  视图点击
		 */
		@OnClick({ R.id.iv_ask, R.id.iv_free, R.id.rl_lawyer_need, R.id.rl_send_lawyer_letter,
			R.id.rl_notify, R.id.iv_customer,R.id.rl_vip,R.id.rl_contract_download,R.id.ll_vip,R.id.rl_documents}) public void onViewClick(
			View view ) {
			// Each case starts a screen; the two VIP cases and the customer chat case also touch
			// global state before or after starting it.
			switch (view.getId()) {
				case R.id.iv_ask: // 免费咨询律师
					Intent intentAsk = new Intent(getMContext(), AskLawyerActivity.class);
					getMContext().startActivity(intentAsk);
					break;
				case R.id.iv_free: // 免费找律师
					Intent intentFind = new Intent(getMContext(), FindLawyerActivity_1.class);
					getMContext().startActivity(intentFind);
					break;
				case R.id.rl_lawyer_need: // 发布律师需求
					startActivity(new Intent(getMContext(), LawyerNeedActivity_1.class));
					break;
				case R.id.rl_send_lawyer_letter: // 发律师函
					startActivity(new Intent(getMContext(), LawyerLetterActivity.class));
					break;
				case R.id.rl_notify: // 通知
					startActivity(new Intent(getMContext(), ConsultationCenterActivity.class));
					break;
				case R.id.iv_customer: // 客服
					// Opens a one-to-one chat with the fixed user id and support flags; the other
					// party's icon is cleared in the globals first.
					Intent intent = new Intent(getActivity(), ChatActivity.class);
					intent.putExtra("chatType", 1); //单聊
					intent.putExtra("userId", "kefu");
					intent.putExtra("chatTypeKefu", true);
					intent.putExtra("chatTYpeChatTime", "1800");
					intent.putExtra("chatUserInfoTitle", "Example Support");
					GlobalVariables.setHxOtherIcon("");
					startActivity(intent);
					break;
				case R.id.rl_contract_download: {
					// Returns to MainActivity, and the "fragment_4" extra tells it which page to
					// show.
					Intent intentContract = new Intent(getMContext(),MainActivity.class);
					intentContract.putExtra("strIntentType",
						"fragment_4");
					startActivity(intentContract);
				}
				break;
				case R.id.ll_vip:
					// The global VIP flag is reset right after launch, so onActivityResult reloads
					// only if the purchase flow set it back to true.
					startActivityForResult(new Intent(getMContext(), VipActivity.class),PAY_VIP_RESULT);
					GlobalVariables.setVip(false);
					break;
				case R.id.rl_vip:
                    // Launches only once a successful load has stored the member link.
                    if (m_strUrl != null) {
                        Intent intentIndex = new Intent(getMContext(), VipDetailsConfirmActivity.class);
                        intentIndex.putExtra("webViewUrl",m_strUrl);
                        intentIndex.putExtra("title", "VIP会员");
                        startActivityForResult(intentIndex, PAY_VIP_RESULT);
                    }
                    break;
				case R.id.rl_documents:
					startActivity(new Intent(getMContext(),DocumentsActivity.class));
					break;
				default:
					break;
			}
		}
		/**
		 * 购卡成功请求接口
		 */
		private void getResultData(){
			// Same combined request as getData, but it updates only the VIP card text, link and
			// auth value; it can switch the layout to the member view but never back.
			ApiStores.indexPageCombine(new HttpCallback<ResponseBaseBean>() {
				@Override public void OnRequestStart() {

				}
				@Override public void OnSuccess( ResponseBaseBean responseBaseBean ) {
					if (responseBaseBean.getStatus() == 1) {
						executeOnLoadDataSuccess(true);
						Gson      gson      = new Gson();
						ResponseHallBean bean    = gson.fromJson(
							Decrypt.getInstance().decrypt(responseBaseBean.getData()), ResponseHallBean.class);
						// 设置VIP卡状态
						m_tvCardTyte.setText(bean.getVip().getTitle());
						m_tvCardTime.setText(bean.getVip().getExpireAt());
						m_strUrl = bean.getVip().getLink();
						MyApplication.getInstance().iAuth = bean.getVip().getAuth();

						// No else branch, because this path runs only after a purchase already
						// reported VIP.
						if (bean.getVip().getIsVip() ==IS_VIP) {
							m_llVip.setVisibility(View.GONE);
							m_rvGirdVip.setVisibility(View.GONE);
							m_rlVip.setVisibility(View.VISIBLE);
							GlobalVariables.setVip(true);
						}
						}else { // 后台错误解析
						executeOnLoadDataSuccess(false);
						FailureDataUtils.showServerReturnErrorMessageFragment(getMContext(), responseBaseBean); // 处理错误信息
					}
				}
				@Override public void OnFailure( String strErrorMsg ) {
					executeOnLoadDataSuccess(false);
				}

				@Override public void OnRequestFinish() {

				}
			});
		}
		/**
		 * 返回
		 */
		@Override public void onActivityResult( int requestCode, int resultCode, Intent data ) {
			// Reload needs all three: RESULT_OK, the VIP request code, and the global VIP flag set
			// by the purchase flow.
			if (resultCode == Activity.RESULT_OK) {
				if (requestCode == PAY_VIP_RESULT) {
					if (GlobalVariables.getVip()) {
						getResultData();
					}
				}
			}
		}
		/**
		 * 停止轮播
		 */
		@Override public void onStop() {
			super.onStop();
			// Banner auto-turning runs only while the fragment is visible; it is restarted in
			// onResume.
			if (m_bpBanner != null) m_bpBanner.stopTurning();
		}
		/**
		 * 重新开始
		 */
		@Override public void onResume() {
			super.onResume();
			if (m_bpBanner != null) m_bpBanner.startTurning();
		}
		/**
		 * 存数据
		 * @param outState 存数据
		 */
		@Override public void onSaveInstanceState( Bundle outState ) {
			super.onSaveInstanceState(outState);
			// Saved so the banner list is reused after recreation; this is null if no load has
			// succeeded yet.
			outState.putSerializable("LIST_DATA", m_arrBannerBean);
		}
		/**
		 * 销毁页面
		 */
		@Override public void onDestroy() {
			super.onDestroy();
			// Stops the ticker so no more scroll tasks are posted to the views after the fragment
			// is destroyed.
			if (m_tTimer != null) { m_tTimer.cancel();      }
		}
		/**
		 * 连接fragment_xml
		 * @return 返回内容
		 */
		@Override protected int setLayoutResourceId() { return R.layout.fragment_group_ask_1; }
	}
