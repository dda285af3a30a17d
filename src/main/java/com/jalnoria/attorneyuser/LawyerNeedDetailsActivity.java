/*
 * Shows one lawyer-reservation request: on load it asks the server for the record whose id came in
 * the launching intent under "wzid", decrypts and parses the reply into a LawyerNeedDetailsBean,
 * and fills the bound views from it. The base activity supplies the layout id and calls initView
 * and getData, and the binding class fills the view fields. Beyond plain text, the success
 * callback chooses whether the lawyer block is visible, a status label, the three price tiers with
 * the lawyer's tier highlighted, and whether the price shows struck through for the vip pay type.
 */
package com.jalnoria.attorneyuser;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.LawyerNeedDetailsBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

/**
 * Description:预约律师需求详情
 */

public class LawyerNeedDetailsActivity extends BaseHttpCompatActivity {

    /**
     * Set from the record's numeric status code in getData; a code outside 0 to 3 leaves whatever
     * text the layout gives it.
     */
    @BindView(R.id.tv_status)
    TextView m_tvStatus;
    @BindView(R.id.tv_documents_type)
    TextView m_tvDocumentsType;
    @BindView(R.id.tv_name)
    TextView m_tvName;
    @BindView(R.id.tv_phone)
    TextView m_tvPhone;
    @BindView(R.id.tv_time)
    TextView m_tvTime;
    @BindView(R.id.tv_address)
    TextView m_tvAddress;
    @BindView(R.id.tv_text)
    TextView m_tvText;
    @BindView(R.id.iv_lawyer_head)
    ImageView m_ivLawyerHead;
    @BindView(R.id.tv_lawyer_name)
    TextView m_tvLawyerName;
    @BindView(R.id.tv_lawyer_phone)
    TextView m_tvLawyerPhone;
    @BindView(R.id.tv_lawyer_time)
    TextView m_tvLawyerTime;
    @BindView(R.id.tv_lawyer_address)
    TextView m_tvLawyerAddress;
    /**
     * Shown only for the vip pay type, and m_tvAmount is hidden whenever this row is visible.
     */
    @BindView(R.id.ll_amount)
    LinearLayout m_llAmount;
    @BindView(R.id.tv_amount1)
    TextView m_tvAmount1;
    @BindView(R.id.tv_amount)
    TextView m_tvAmount;
    /**
     * Label and value of the first of three price tiers. They are filled only when exactly three
     * levels arrive, and they turn white on a coloured m_oneLayout when the lawyer's level is 1.
     */
    @BindView(R.id.tv_star1)
    TextView m_tvStar1;
    @BindView(R.id.tv_set1)
    TextView m_tvSet1;
    @BindView(R.id.one_layout)
    LinearLayout m_oneLayout;
    @BindView(R.id.tv_star2)
    TextView m_tvStar2;
    @BindView(R.id.tv_set2)
    TextView m_tvSet2;
    @BindView(R.id.two_layout)
    LinearLayout m_twoLayout;
    @BindView(R.id.tv_star3)
    TextView m_tvStar3;
    @BindView(R.id.tv_set3)
    TextView m_tvSet3;
    @BindView(R.id.three_layout)
    LinearLayout m_threeLayout;
    @BindView(R.id.tv_order_time)
    TextView m_tvOrderTime;
    /**
     * Hidden when the lawyer's real name is null or empty. In that case the lawyer fields and
     * m_tvOrderTime are not written and keep their layout text.
     */
    @BindView(R.id.ll_lawyer_details)
    LinearLayout m_llLawyerDetails;

    /**
     * The base activity inflates this layout, and it must contain every id the binding class looks
     * up or binding throws.
     */
    @Override
    protected int setLayoutResourceId () {
        return R.layout.activity_lawyer_need_details;
    }

    /**
     * Only sets up the shared title bar with the page title; all content arrives later from
     * getData.
     */
    @Override
    protected void initView () {
        Utils.initCommonTitle (LawyerNeedDetailsActivity.this, "预约律师详情", true);
    }

    /**
     * Sends one request per call, and the views stay at their layout defaults until OnSuccess
     * fills them. If the intent has no "wzid" extra, getStringExtra yields null and that null is
     * what userReserveDetail receives.
     */
    @Override
    protected void getData () {
        ApiStores.userReserveDetail (getIntent ().getStringExtra ("wzid"), new HttpCallback<ResponseBaseBean> () {
            @Override
            public void OnSuccess (ResponseBaseBean response) {
                // Here status 1 means success; any other value reports the load as failed and
                // shows the server's message instead of filling the views.
                if (response.getStatus () == 1) {
                    executeOnLoadDataSuccess (true);
                    // The data field is decrypted to JSON text first, and Gson then maps that text
                    // onto LawyerNeedDetailsBean.
                    LawyerNeedDetailsBean data = new Gson ().fromJson (Decrypt.getInstance ().decrypt (response.getData ()), LawyerNeedDetailsBean.class);

                    m_tvDocumentsType.setText (data.getCategory ());//律师服务类型
                    m_tvName.setText (data.getConsignee ());//用户名
                    m_tvPhone.setText (data.getTel ());//联系方式
                    m_tvTime.setText (data.getAnswerAt ());//预约时间
                    m_tvAddress.setText (data.getDistrict ());//所在地区
                    m_tvText.setText (data.getRemark ());//咨询内容
                    m_tvAmount.setText (data.getPrice ());
                    // A null and an empty real name are treated alike: either hides the whole
                    // lawyer block and skips every write inside the else branch.
                    if (data.getLawyer ().getRealname () == null || "".equals (data.getLawyer ().getRealname ()))
                        m_llLawyerDetails.setVisibility (View.GONE);
                    else {
                        m_llLawyerDetails.setVisibility (View.VISIBLE);
                        RoundImageUtil.setRoundImage (LawyerNeedDetailsActivity.this, data.getLawyer ().getAvatar (), m_ivLawyerHead, 1);
                        m_tvLawyerName.setText (data.getLawyer ().getRealname ());
                        m_tvLawyerPhone.setText (data.getLawyer ().getMobile ());
                        m_tvLawyerAddress.setText (data.getAddress ());//律所地区
                        m_tvLawyerTime.setText (data.getAnswerTime ());//预约成功时间
                        m_tvOrderTime.setText (data.getCreatedAt ());//下单时间
                    }
                    // Codes 0 to 3 map to fixed labels, and with no default branch any other code
                    // leaves m_tvStatus unchanged.
                    switch (data.getStatus ()) {
                        case 0:
                            m_tvStatus.setText ("已取消");
                            break;
                        case 1:
                            m_tvStatus.setText ("待接单");
                            break;
                        case 2:
                            m_tvStatus.setText ("审查中");
                            break;
                        case 3:
                            m_tvStatus.setText ("已完成");
                            break;
                    }
                    // Cells are filled only for exactly three levels. Then levels[0] gives
                    // m_tvSet1 its value and m_tvStar1 its label, and so on for the second and
                    // third tiers. With any other count every cell keeps its layout text.
                    if (data.getLevels ().size () == 3) {
                        m_tvSet1.setText (data.getLevels ().get (0).getValue ());
                        m_tvStar1.setText (data.getLevels ().get (0).getLabel ());
                        m_tvSet2.setText (data.getLevels ().get (1).getValue ());
                        m_tvStar2.setText (data.getLevels ().get (1).getLabel ());
                        m_tvSet3.setText (data.getLevels ().get (2).getValue ());
                        m_tvStar3.setText (data.getLevels ().get (2).getLabel ());
                    }
                    // The lawyer level (1 to 3) highlights the matching tier cell and picks its
                    // price, so level 2 reads levels[1]. This overwrites the price set from
                    // getPrice above; a level whose tier the levels list lacks leaves the cells and
                    // the price as they are.
                    switch (data.getLevels ().size () < data.getLawyer ().getLevel () ? 0 : data.getLawyer ().getLevel ()) {
                        case 1:
                            m_oneLayout.setBackgroundResource (R.color.mainColor);
                            m_tvSet1.setTextColor (getResources ().getColor (R.color.white_color));
                            m_tvStar1.setTextColor (getResources ().getColor (R.color.white_color));
                            m_tvAmount.setText (data.getLevels ().get (0).getValue ());
                            m_tvAmount1.setText (data.getLevels ().get (0).getValue ());
                            break;
                        case 2:
                            m_twoLayout.setBackgroundResource (R.color.mainColor);
                            m_tvSet2.setTextColor (getResources ().getColor (R.color.white_color));
                            m_tvStar2.setTextColor (getResources ().getColor (R.color.white_color));
                            m_tvAmount.setText (data.getLevels ().get (1).getValue ());
                            m_tvAmount1.setText (data.getLevels ().get (1).getValue ());
                            break;
                        case 3:
                            m_threeLayout.setBackgroundResource (R.color.mainColor);
                            m_tvSet3.setTextColor (getResources ().getColor (R.color.white_color));
                            m_tvStar3.setTextColor (getResources ().getColor (R.color.white_color));
                            m_tvAmount.setText (data.getLevels ().get (2).getValue ());
                            m_tvAmount1.setText (data.getLevels ().get (2).getValue ());
                            break;
                    }
                    // For the vip slug the m_llAmount row is shown, m_tvAmount is hidden and
                    // m_tvAmount1 is struck through. Any other slug hides the row and shows
                    // m_tvAmount alone.
                    if (data.getPaySlug ().equals ("vip")) {
                        m_llAmount.setVisibility (View.VISIBLE);
                        m_tvAmount.setVisibility (View.GONE);
                        // Strike-through is added to the paint's existing flags.
                        m_tvAmount1.getPaint ().setFlags (m_tvAmount1.getPaint ().getFlags () | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        m_llAmount.setVisibility (View.GONE);
                        m_tvAmount.setVisibility (View.VISIBLE);
                    }
                } else {
                    executeOnLoadDataSuccess (false);
                    FailureDataUtils.showServerReturnErrorMessageFragment (LawyerNeedDetailsActivity.this, response);
                }
            }

            // A transport failure marks the load as failed and shows msg in an alert.
            @Override
            public void OnFailure (String msg) {
                executeOnLoadDataSuccess (false);
                AlertUtils.MessageAlertShow (LawyerNeedDetailsActivity.this, "错误", msg);
            }

            // Start and finish hooks do nothing. Load state is reported only through
            // executeOnLoadDataSuccess in the two result callbacks.
            @Override
            public void OnRequestStart () {

            }

            @Override
            public void OnRequestFinish () {

            }
        });
    }

}
