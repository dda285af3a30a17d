/*
 * Edits the user's profile and saves it with one server call. The fields start from the Intent
 * extras, and a picked picture is kept as Base64 in m_strPic. The sex comes from a two-item
 * dialog, and the title's right button first validates and then posts everything. Only a status of
 * 1 closes the screen. Any other status or a network failure leaves it open with the entered
 * values intact, so the user can try again.
 */
package com.jalnoria.attorneyuser;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.BitmapUtils;
import com.jalnoria.attorneyuser.utils.FileUtil;
import com.jalnoria.attorneyuser.utils.RegexUtil;
import com.jalnoria.attorneyuser.utils.RoundImageUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;

import butterknife.BindView;
import butterknife.OnClick;
import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * 个人资料: the head picture, sex, name and e-mail of the user, as the personal centre hands them
 * on; saving them on the server ends the screen with RESULT_OK so that the centre loads them anew.
 */
public class MineActivity extends BaseAppCompatActivity {
    /**
     * The dialog's "which" index reads straight into this array. The order here is therefore the
     * order shown, and the chosen label is written to m_tvSex and later sent as the sex value.
     */
    private static final String[] SEXES = {"男", "女"};

    @BindView(R.id.iv_icon)
    ImageView m_ivIcon;
    @BindView(R.id.et_name)
    EditText m_etName;
    @BindView(R.id.tv_sex)
    TextView m_tvSex;
    @BindView(R.id.tv_phone)
    TextView m_tvPhone;
    @BindView(R.id.et_mail)
    TextView m_etMail;

    /** The new head picture in Base64; "" keeps the old one. */
    private String m_strPic = "";

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_mine;
    }

    /**
     * The phone number is shown in a TextView and is not passed to updateUserInfo, so on this
     * screen it can only be seen, not changed.
     */
    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "个人资料", true);
        RoundImageUtil.setRoundImage(this, getIntent().getStringExtra("strIcon"), m_ivIcon);
        m_etName.setText(getIntent().getStringExtra("strName"));
        m_tvSex.setText(getIntent().getStringExtra("strSex"));
        m_tvPhone.setText(getIntent().getStringExtra("strPhone"));
        m_etMail.setText(getIntent().getStringExtra("strMail"));
    }

    @OnClick({R.id.ll_icon, R.id.ll_sex, R.id.tv_title_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_icon:
                openRadio();
                break;
            case R.id.ll_sex:
                // Choosing an item only changes the label. Nothing reaches the server until the
                // title button passes isInputValid.
                new AlertDialog.Builder(this)
                        .setItems(SEXES, (dialog, which) -> m_tvSex.setText(SEXES[which]))
                        .show();
                break;
            case R.id.tv_title_right:
                if (isInputValid()) {
                    updateUserInfo();
                }
                break;
            default:
                break;
        }
    }

    /** Picks one picture; one over 10M is refused and the old choice stays. */
    private void openRadio() {
        RxGalleryFinal
                .with(this)
                .image()
                .radio()
                .imageLoader(ImageLoaderType.FRESCO)
                .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent event) throws Exception {
                        String path = event.getResult().getOriginalPath();
                        if (FileUtil.isWithinUploadSize(path)) {
                            m_strPic = BitmapUtils.bitmapToBase64(path);
                            // The preview is drawn from the local path, so it appears before
                            // anything is saved. If the user then leaves without saving, the
                            // server picture stays as it was.
                            RoundImageUtil.setRoundImage(MineActivity.this, path, m_ivIcon);
                        } else {
                            Utils.showToast(MineActivity.this, "图片文件仅支持10M以内的jpg、png");
                        }
                    }
                })
                .openGallery();
    }

    /**
     * The name is required after trimming, while the mail is optional but must pass
     * RegexUtil.checkEmail when it is not empty. The first failing field gets a toast and the
     * focus, and later checks are skipped. For example, a blank name together with a bad mail
     * reports only the name.
     */
    private boolean isInputValid() {
        String strName = m_etName.getText().toString().trim();
        if (strName.isEmpty()) {
            Utils.showToast(this, "请输入昵称");
            m_etName.requestFocus();
            return false;
        }
        String strMail = m_etMail.getText().toString().trim();
        if (!strMail.isEmpty() && !RegexUtil.checkEmail(strMail)) {
            Utils.showToast(this, "请输入正确的邮箱地址");
            m_etMail.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Sends the trimmed name and mail, the sex label as displayed, and m_strPic. The wait dialog
     * is shown in OnRequestStart and dismissed in OnRequestFinish, so it brackets the request
     * whatever the outcome.
     */
    private void updateUserInfo() {
        ApiStores.updateUserInfo(m_strPic, m_etName.getText().toString().trim(), m_tvSex.getText().toString(),
                m_etMail.getText().toString().trim(), new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean data) {
                        if (data.getStatus() == 1) {
                            Utils.showToast(MineActivity.this, "修改成功");
                            // The opener reloads the profile only on RESULT_OK. Leaving with the
                            // back key sets no result, so the opener's data stays as it was.
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            FailureDataUtils.showServerReturnErrorMessageFragment(MineActivity.this, data);
                        }
                    }

                    @Override
                    public void OnFailure(String msg) {
                        AlertUtils.MessageAlertShow(MineActivity.this, "错误", msg);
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
}
