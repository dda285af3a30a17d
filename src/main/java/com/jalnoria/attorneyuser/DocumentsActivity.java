/*
 * Lets a user submit documents for review: they choose a document type, give a name and phone
 * number, add photos and write an optional description. The type comes from a price list fetched
 * once and cached, then picked in a popup. The photos come from a picker, reached through a
 * permission check when the add tile is tapped. Every change to the photos recomputes the price
 * tier in setAmount, using the VIP info loaded in getData. Commit validates the form, asks for
 * confirmation, and posts the photos as Base64. If the server replies that the balance is too low,
 * the wallet screen opens with request code 112, and a successful return validates the form and
 * submits again.
 */
package com.jalnoria.attorneyuser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.google.gson.Gson;
import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseHttpCompatActivity;
import com.jalnoria.attorneyuser.bean.base.PriceBean;
import com.jalnoria.attorneyuser.bean.base.VipInfoBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseClassificationBean;
import com.jalnoria.attorneyuser.bean.response.ResponsePriceBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.https.ResponseDataUtils;
import com.jalnoria.attorneyuser.utils.BitmapUtils;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.RadiosUtils;
import com.jalnoria.attorneyuser.utils.RegexUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.pickers.PopUitls;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 文书发布
 */
public class DocumentsActivity extends BaseHttpCompatActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.iv_bg_top)
    ImageView m_ivBgTop;
    @BindView(R.id.et_name)
    EditText m_etName;
    @BindView(R.id.et_phone)
    EditText m_etPhone;
    @BindView(R.id.tv_documents_type)
    TextView m_tvDocumentsType;
    @BindView(R.id.tv_amount)
    TextView m_tvAmount;
    @BindView(R.id.et_text)
    EditText m_etText;
    @BindView(R.id.tv_amount1)
    TextView m_tvAmount1;
    /**
     * The same code is passed to requestPermissions and to the AfterPermissionGranted annotation,
     * which links the permission result back to choicePhotoWrapper.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    /**
     * 图片文件
     */
    private ArrayList<String> m_arrDatas;
    /**
     * 文书发布类型
     */
    private String m_strCategory = "";
    /**
     * 图片视频
     */
    private ArrayList<MediaBean> m_arrMediaBean;
    /**
     * 发布人姓名
     */
    private String m_strName;
    /**
     * 发布人手机号码
     */
    private String m_strPhone;
    /**
     * 文书描述
     */
    private String m_strText;
    /**
     * 文书价格列表
     */
    private List<PriceBean> m_beanPrice;
    /**
     * Price state: 1 means no photos added yet, 0 means VIP free, and 200, 500 or 1000 are the
     * photo-count tiers. Submission is blocked while no photo is added.
     */
    private int m_iSelectPrice = 1;
    /**
     * Stays null until getData succeeds. setAmount and setTextAmount read it without a null check.
     */
    private VipInfoBean m_vipInfoBean;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_documents;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "审文书", true);
        Utils.setOnTouchEditTextOutSideHideIM(DocumentsActivity.this);
    }


    /**
     * 初始化上传图片
     */
    private void initPhotoLayout() {
        // Editing, the plus tile and sorting are all enabled, and this activity handles the
        // resulting add, delete, tap and reorder callbacks.
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        mPhotosSnpl.setDelegate(this);
    }

    @Override
    protected void initData() {
        m_arrDatas = new ArrayList<>();
        m_arrMediaBean = new ArrayList<>();
        initPhotoLayout();
        m_ivBgTop.setBackground(getResources().getDrawable(R.mipmap.bg_agreement));
    }

    @OnClick({R.id.ll_documents_type, R.id.tv_commit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_documents_type:
                getProfessionLists();
                break;
            case R.id.tv_commit:
                if (isInputValid()) {
                    // The network call is made only after the confirm dialog reports success. The
                    // photos are read from the layout at that moment, so the current order is what
                    // gets encoded to Base64.
                    Utils.showCommitDialog(this, new OnTaskSuccessComplete() {
                        @Override
                        public void onSuccess(Object obj) {
                            callHttpForCommit(BitmapUtils.bitmapsToBase64ArrayList(mPhotosSnpl.getData()));
                        }
                    });
                }
                break;
        }
    }

    /*****************************************************************
     * http提交数据
     *****************************************************************/
    private void callHttpForCommit(ArrayList<String> data) {
        // Name, phone, category and text are the fields isInputValid just filled, so this must run
        // after a successful validation. Status 1 finishes the activity, and the wait dialog
        // covers the request.
        ApiStores.userInstrument(m_strCategory, m_strName, m_strPhone, data, m_strText, new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean response) {
                if (response.getStatus() == 1) {
                    Utils.showToast(DocumentsActivity.this, "操作成功");
                    finish();
                } else {
                    /**余额不足*/
                    if (response.getResult().equals("律币不足")) {
                        Utils.showDialog(DocumentsActivity.this, R.layout.center_dialog_layout, popupView -> {
                            Intent intent = new Intent(DocumentsActivity.this, MyWalletActivity.class);
                            intent.putExtra("forResult", 112);
                            startActivityForResult(intent, 112);
                        });
                        return;
                    }
                    FailureDataUtils.showServerReturnErrorMessageFragment(DocumentsActivity.this, response);
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(DocumentsActivity.this, "错误", error);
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

    /*****************************************************************
     * 获取文书列表
     *****************************************************************/
    private void getProfessionLists() {
        // A non-empty cached list skips the network call. A failed or empty fetch leaves the cache
        // unset, so the next tap tries again.
        if (m_beanPrice != null && m_beanPrice.size() > 0) {
            showPopSelect();
            return;
        }
        ApiStores.getProfessionLists(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean response) {
                if (response.getStatus() == 1) {
                    ResponseClassificationBean bean = new ResponseDataUtils<ResponseClassificationBean>().getListData(response.getData(), ResponseClassificationBean.class);
                    // Only the children of the first category in the response become the
                    // selectable list.
                    m_beanPrice = bean.getData().get(0).getChild();
                    showPopSelect();
                } else {
                    FailureDataUtils.showServerReturnErrorMessageFragment(DocumentsActivity.this, response);
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(DocumentsActivity.this, "错误", error);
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
     * 弹出选择价格
     */
    private void showPopSelect() {
        PopUitls.showPopSelect(this, m_beanPrice, new OnTaskSuccessComplete() {
            @Override
            public void onSuccess(Object obj) {
                PriceBean priceBean = (PriceBean) obj;
                m_tvDocumentsType.setText(priceBean.getName());
                // The category code is taken from num; the text view only shows the name.
                m_strCategory = priceBean.getNum();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from the wallet with RESULT_OK submits again without a second confirm dialog,
        // after the form has been validated again. Other request codes or results do nothing.
        if (resultCode == RESULT_OK && requestCode == 112 && isInputValid()) {
            callHttpForCommit(BitmapUtils.bitmapsToBase64ArrayList(mPhotosSnpl.getData()));
        }
    }

    @Override
    protected void getData() {
        /**获取vip信息*/
        ApiStores.userVipInfo(new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                if (data.getStatus() == 1) {
                    executeOnLoadDataSuccess(true);
                    // The payload is decrypted before Gson parses it into the VIP info.
                    m_vipInfoBean = new Gson().fromJson(Decrypt.getInstance().decrypt(data.getData()), VipInfoBean.class);
                    if (m_vipInfoBean.isVip()) {
                        // A VIP with a positive check total submits for free: the label shows the
                        // free text and the price becomes 0. A VIP with no checks left, or a
                        // non-VIP, keeps the sentinel 1 until photos are added.
                        if (m_vipInfoBean.getCheckTotal() > 0) {
                            m_tvAmount.setText("VIP本次免费");
                            // isInputValid still asks for photos before a free VIP can submit.
                            m_iSelectPrice = 0;
                        }
                    }
                } else {
                    executeOnLoadDataSuccess(false);
                    FailureDataUtils.showServerReturnErrorMessageFragment(DocumentsActivity.this, data);
                }
            }

            @Override
            public void OnFailure(String error) {
                executeOnLoadDataSuccess(false);
                AlertUtils.MessageAlertShow(DocumentsActivity.this, "错误", error);
            }

            @Override
            public void OnRequestStart() {

            }

            @Override
            public void OnRequestFinish() {

            }
        });
    }

    /**
     * 设置文书金额
     */
    private void setAmount() {
        // For a free VIP, the tier price goes to the second label, struck through as the original
        // price, and the main label keeps the free text. Everyone else sees the tier price in the
        // main label.
        if (m_vipInfoBean.isVip()) {
            if (m_vipInfoBean.getCheckTotal() > 0) {
                setTextAmount(m_tvAmount1);
                // ORing the flag in keeps the paint's existing flags and adds only the
                // strike-through.
                m_tvAmount1.getPaint().setFlags(m_tvAmount1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//原价加删除线
                m_tvAmount1.setVisibility(View.VISIBLE);
            } else {
                setTextAmount(m_tvAmount);
            }
        } else {
            setTextAmount(m_tvAmount);
        }

    }

    private void setTextAmount(TextView textAmount) {
        /**十张以上*/
        if (mPhotosSnpl.getData().size() > 10) {
            textAmount.setText("1000律币/10张以上");
            m_iSelectPrice = 1000;
        } else if (mPhotosSnpl.getData().size() > 3) {
            textAmount.setText("500律币/3-10张");
            m_iSelectPrice = 500;
        } else if (mPhotosSnpl.getData().size() > 0) {
            textAmount.setText("200律币/1-3张");
            m_iSelectPrice = 200;
        } else {
            textAmount.setText("");
            m_iSelectPrice = 1;
        }
        // The VIP check runs after the tier is chosen, so a free VIP always ends at price 0
        // whatever the photo count.
        if (m_vipInfoBean.isVip()) {
            if (m_vipInfoBean.getCheckTotal() > 0) {
                m_tvAmount.setText("VIP本次免费");
                m_iSelectPrice = 0;
            }
        }
    }

    /**
     * 判断是否可以提交
     */
    private boolean isInputValid() {
        // Checks run in a fixed order, and the first failure shows a toast, usually focuses the
        // field, and returns false. Name, phone and text are stored in fields as a side effect,
        // and callHttpForCommit reads them from there.
        if ("".equals(m_strCategory)) {
            Utils.showToast(this, "请选择文书类型");
            return false;
        }
        m_strName = m_etName.getText().toString().trim();
        if (m_strName.isEmpty()) {
            Utils.showToast(this, "请输入联系姓名");
            m_etName.requestFocus();
            return false;
        }
        if (!RegexUtil.checkRealName(m_strName)) {
            Utils.showToast(this, "姓名格式有误");
            m_etName.requestFocus();
            return false;
        }
        m_strPhone = m_etPhone.getText().toString().trim();
        if (m_strPhone.isEmpty()) {
            Utils.showToast(this, "请输入联系电话");
            m_etPhone.requestFocus();
            return false;
        }
        // Testing the length first gives a specific message for short numbers before the general
        // format check runs.
        if (m_strPhone.length() < 11) {
            Utils.showToast(this, "手机号码需要11位长度");
            m_etPhone.requestFocus();
            return false;
        }
        if (!RegexUtil.checkMobile(m_strPhone)) {
            Utils.showToast(this, "请输入正确的联系电话");
            m_etPhone.requestFocus();
            return false;
        }
        // Blocks submission while no photo has been added, for a free VIP (price 0) as well.
        if (m_iSelectPrice == 1 || mPhotosSnpl.getData().isEmpty()) {
            Utils.showToast(this, "请添加文书");
            return false;
        }
        // The description is optional, so an empty text still passes. It is read only once every
        // required check has passed.
        m_strText = m_etText.getText().toString().trim();
        return true;
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The plus tile goes through the permission check first, while tapping an existing photo
        // opens the picker directly.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The photo also leaves the picker's selection, and the price follows the new count.
        mPhotosSnpl.removeItem(position);
        m_arrMediaBean.remove(position);
        // The tier drops with the photo count. For example, deleting one of 4 photos moves the
        // price from 500 to 200.
        setAmount();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        openRadios();
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        // A reorder keeps the count unchanged, so the tier stays the same, but the labels are
        // refreshed anyway.
        setAmount();
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {

        // Both storage writing and camera access must be granted before the picker opens.
        // Otherwise the system request is shown with its rationale text.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // 判断是否有写入外部储存和相机的权限
        if (EasyPermissions.hasPermissions(this, perms)) {
            openRadios();
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    /**
     * 调用图片
     */
    private void openRadios() {
        RadiosUtils.openRadios(this, m_arrMediaBean, 20, new OnTaskSuccessComplete() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Object obj) {
                // The picker's result replaces both lists wholesale rather than appending. Photos
                // deselected in the picker therefore disappear from the layout, and the price is
                // recomputed from the new count.
                List<MediaBean> arrMediaBean = (List<MediaBean>) obj;
                m_arrDatas.clear();
                m_arrMediaBean.clear();
                m_arrMediaBean.addAll(arrMediaBean);
                for (int i = 0; i < arrMediaBean.size(); i++) {
                    m_arrDatas.add(arrMediaBean.get(i).getThumbnailBigPath());
                }
                mPhotosSnpl.setData(m_arrDatas);
                setAmount();
            }
        });
    }
}
