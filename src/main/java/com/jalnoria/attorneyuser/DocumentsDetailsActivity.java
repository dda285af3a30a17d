/*
 * Shows the details of one document-review order. initView sets the title, initData builds a
 * four-column photo grid over m_arrDatas, and getData requests the order by the "wzid" intent
 * extra. On status 1, the response data is decrypted, parsed with Gson into a DocumentsDetailsBean
 * and copied into the text views, the lawyer panel, the status label and the photo list. Any other
 * status, or a failed request, reports the error instead. Tapping a photo opens
 * PhotoPreviewActivity on the whole list at that position, and OnSuccess relies on initData having
 * already created the list and the adapter.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.adapter.PictureSelectionStrAdapter;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.DocumentsDetailsBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.photopapger.PhotoPreviewActivity;
import com.jalnoria.attorneyuser.view.MyGridView;

import java.util.ArrayList;

public class DocumentsDetailsActivity extends BaseHttpCompatActivity {

    @BindView(R.id.gridview_functions)
    MyGridView m_gridView;
    @BindView(R.id.tv_status)
    TextView m_tvStatus;
    @BindView(R.id.tv_documents_type)
    TextView m_tvDocumentsType;
    @BindView(R.id.tv_name)
    TextView m_tvName;
    @BindView(R.id.tv_phone)
    TextView m_tvPhone;
    @BindView(R.id.tv_amount)
    TextView m_tvAmount;
    @BindView(R.id.tv_text)
    TextView m_tvText;

    @BindView(R.id.ll_lawyer_details)
    LinearLayout m_llLawyerDetails;
    @BindView(R.id.iv_lawyer_head)
    ImageView m_ivLawyerHead;
    @BindView(R.id.tv_lawyer_name)
    TextView m_tvLawyerName;
    @BindView(R.id.tv_lawyer_phone)
    TextView m_tvLawyerPhone;
    @BindView(R.id.tv_lawyer_time)
    TextView m_tvLawyerTime;

    private PictureSelectionStrAdapter m_pictureSelectionAdapter;
    /**
     * This list is passed both to the adapter and to each preview intent; OnSuccess appends to it
     * and then notifies the adapter.
     */
    private ArrayList<String> m_arrDatas;

    @Override
    protected void initView() {
        Utils.initCommonTitle(DocumentsDetailsActivity.this,"审文书详情",true);
    }

    @Override
    protected void initData() {
        m_arrDatas = new ArrayList<>();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each of four columns gets an equal share of the screen width left after subtracting
        // dp_45; e.g. 1080 px wide with dp_45 at 135 px gives (1080 - 135) / 4 = 236 px, and
        // integer division drops any remainder.
        int columnWidth = (dm.widthPixels - (int) getResources().getDimension(R.dimen.dp_45)) / 4;
        m_pictureSelectionAdapter = new PictureSelectionStrAdapter(DocumentsDetailsActivity.this, m_arrDatas,columnWidth);
        m_gridView.setAdapter(m_pictureSelectionAdapter);
        // A transparent selector hides the default pressed highlight on grid cells.
        m_gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        m_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DocumentsDetailsActivity.this, PhotoPreviewActivity.class);
                // The preview gets the whole list plus the tapped index, so it opens on that photo
                // and can page through the rest.
                intent.putStringArrayListExtra("extra_photos", m_arrDatas);
                // 当前预览照片的索引
                intent.putExtra("extra_current_item", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_documents_details;
    }

    @Override
    protected void getData() {
        // The order id comes from the "wzid" extra of the launching intent; the callback's start
        // and finish hooks do nothing.
        ApiStores.userInstrumentDetail(getIntent().getStringExtra("wzid"), new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnSuccess(ResponseBaseBean responseBaseBean) {
                // Only status 1 counts as success, and the payload in data must be decrypted
                // before Gson can parse it into the bean.
                if (responseBaseBean.getStatus() == 1){
                    executeOnLoadDataSuccess(true);
                    DocumentsDetailsBean bean = new Gson().fromJson(Decrypt.getInstance().decrypt(responseBaseBean.getData()), DocumentsDetailsBean.class);
                    m_tvDocumentsType.setText(bean.getCategory());
                    m_tvName.setText(bean.getConsignee());
                    m_tvPhone.setText(bean.getTel());
                    m_tvText.setText(bean.getRemark());
                    m_tvAmount.setText(bean.getPrice());
                    // The lawyer panel is shown only when the lawyer's real name is non-null and
                    // non-empty; then the avatar is loaded rounded and the name, mobile and
                    // creation time are filled in, otherwise the panel is hidden.
                    if (bean.getLawyer().getRealname() != null && !"".equals(bean.getLawyer().getRealname())){
                        m_llLawyerDetails.setVisibility(View.VISIBLE);
                        RoundImageUtil.setRoundImage(DocumentsDetailsActivity.this,bean.getLawyer().getAvatar(),m_ivLawyerHead,1);
                        m_tvLawyerName.setText(bean.getLawyer().getRealname());
                        m_tvLawyerPhone.setText(bean.getLawyer().getMobile());
                        m_tvLawyerTime.setText(bean.getCreatedAt());
                    }else {
                        m_llLawyerDetails.setVisibility(View.GONE);
                    }
                    // Codes 1, 2, 3 and 0 map to labels for awaiting acceptance, under review,
                    // completed and cancelled; any other code leaves the status text unchanged.
                    switch (bean.getStatus()){
                        case 1:
                            m_tvStatus.setText("待接单");
                            break;
                        case 2:
                            m_tvStatus.setText("审查中");
                            break;
                        case 3:
                            m_tvStatus.setText("已完成");
                            break;
                        case 0:
                            m_tvStatus.setText("已取消");
                            break;
                    }
                    // Images are appended after any entries already in the list, and
                    // notifyDataSetChanged makes the grid redraw with them.
                    m_arrDatas.addAll(bean.getMainImages());
                    m_pictureSelectionAdapter.notifyDataSetChanged();
                }else{
                    // A non-1 status marks the load as failed and shows the server's message
                    // carried in the response.
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(DocumentsDetailsActivity.this, responseBaseBean);
                }
            }

            @Override
            public void OnFailure(String errorMsg) {
                // A failed request also marks the load as failed and shows errorMsg in an alert.
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(DocumentsDetailsActivity.this, "错误", errorMsg);
            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

}
