/*
 * Collects the details for a paper invoice request and checks them. It shows them in a
 * confirmation popup, and only after the popup reports success does it send them to the server.
 * The id and amount arrive as intent extras in initView. The radio group switches between
 * "company" and "person" mode, which decides whether the tax-number row is shown and checked. The
 * address row opens a province/city/county picker whose result goes into fields that both
 * validation and the request read. On commit, isInputValid copies trimmed text into fields, a
 * PopInvoicePaperBean is built from them, and the popup's callback calls callForCommit, which
 * posts those same fields.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.base.PopInvoicePaperBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.RegexUtil;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.pickers.AddressPickTask;
import com.jalnoria.attorneyuser.utils.popupwindow.PopupwindowInvoicePager;

import java.text.MessageFormat;

public class InvoicePaperActivity extends BaseAppCompatActivity {

    @BindView(R.id.rg_select)
    RadioGroup m_rgSelect;
    @BindView(R.id.rb_select_1)
    RadioButton m_rbSelect1;
    @BindView(R.id.rb_select_2)
    RadioButton m_rbSelect2;
    @BindView(R.id.et_invoice_name)
    EditText m_etInvoiceName;
    @BindView(R.id.tv_amount)
    TextView m_tvAmount;
    @BindView(R.id.et_name)
    EditText m_etName;
    @BindView(R.id.et_phone)
    EditText m_etPhone;
    @BindView(R.id.tv_address)
    TextView m_tvAddress;
    @BindView(R.id.et_address)
    EditText m_etAddress;
    @BindView(R.id.et_invoice_no)
    EditText m_etInvoiceNo;
    @BindView(R.id.ll_invoice_no)
    LinearLayout m_llInoviceNo;

    /**
     * m_strInvoiceStatus starts as "person", so the tax-number check is skipped until the first
     * radio button is checked. m_strInvoiceNo starts empty, so the bean and the request get ""
     * rather than null when the tax number is never read.
     */
    private String m_strId, m_strInvoiceNo = "", m_strInvoiceName, m_strInvoiceStatus = "person";
    /**
     * Set only by isInputValid, so these hold the values read on the last commit press.
     */
    private String m_strName, m_strPhone;
    /**
     * The area parts start empty, and isInputValid treats an empty m_strProvince as "no area
     * picked yet".
     */
    private String m_strProvince = "", m_strCity = "", m_strCounty = "", m_strAddress;

    /**
     * The commit button and the address row both arrive here through the view binding, and the
     * switch picks the branch by the clicked view's id.
     */
    @OnClick({R.id.btn_commit, R.id.ll_address})
    public void onViewClick(View view){
        switch(view.getId()){

            case R.id.btn_commit:
                // Validation fills the m_str fields as a side effect, so the bean below has to be
                // built after this returns true.
                if(isInputValid()) {
                    // The area parts are joined with no separator: province "A", city "B" and
                    // county "" give "AB". The request itself still sends the three parts
                    // separately.
                    String strAddress = m_strProvince + m_strCity + m_strCounty;
                    PopInvoicePaperBean popInvoicePaperBean = new PopInvoicePaperBean(m_strInvoiceStatus, m_strInvoiceName, m_strInvoiceNo,
                            m_strName, m_strPhone, strAddress, m_strAddress);

                    // Nothing is sent here; the network call starts only when the popup reports
                    // success.
                    PopupwindowInvoicePager popup = new PopupwindowInvoicePager(this, popInvoicePaperBean, new OnTaskSuccessComplete() {
                        @Override
                        public void onSuccess(Object objResult) {
                            callForCommit();
                        }
                    });
                    popup.showAtLocation(m_etPhone, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;

            case R.id.ll_address:
                AddressPickTask addressPickTask = new AddressPickTask(this);
                // Province and county columns are kept visible so all three levels can be chosen.
                addressPickTask.setHideProvince(false);
                addressPickTask.setHideCounty(false);
                addressPickTask.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // When no county comes back, the label shows only province and city.
                        // m_strCounty is then reset to "" so that neither the joined address nor
                        // the request contains "null".
                        if (county == null) {
                            m_tvAddress.setText(MessageFormat.format("{0}{1}", province.getAreaName(), city.getAreaName()));
                        } else {
                            m_tvAddress.setText(MessageFormat.format("{0}{1}{2}", province.getAreaName(), city.getAreaName(), county.getAreaName()));
                        }
                        // Storing the names here is what satisfies the area check in isInputValid.
                        // Picking again overwrites all three, which also clears a county left over
                        // from an earlier pick.
                        m_strProvince = province.getAreaName();
                        m_strCity = city.getAreaName();
                        m_strCounty = county == null ? "" : county.getAreaName();
                    }
                });
                addressPickTask.execute("上海", "上海", "浦东");
                break;
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_invoice_paper;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this, "电子发票", true);
        Utils.setOnTouchEditTextOutSideHideIM(this);
        // Read once here and passed unchanged as the fourth argument of the request in
        // callForCommit.
        m_strId = getIntent().getStringExtra("strId");
        // The amount is read as an int extra that defaults to 0 when absent. It is only displayed
        // and is not part of the request.
        m_tvAmount.setText(String.valueOf(getIntent().getIntExtra("iAmount", 0)));

        // Only the two known buttons change the mode. Any other checked id, including -1 when the
        // group is cleared, leaves the mode as it was.
        m_rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == m_rbSelect1.getId()){
                    // Company mode shows the tax-number row and makes that field required in
                    // isInputValid.
                    m_strInvoiceStatus = "company";
                    m_llInoviceNo.setVisibility(View.VISIBLE);
                }else if(checkedId == m_rbSelect2.getId()){
                    m_strInvoiceStatus = "person";
                    // Person mode hides the row, and isInputValid no longer reads the tax-number
                    // field.
                    m_llInoviceNo.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Checks the fields in screen order and stops at the first problem: it shows a toast, focuses
     * that field and returns false. Each check first stores the trimmed text in its field, so a
     * true result means every value the popup and the request use is current and non-empty. The
     * area check focuses nothing because its value comes from the picker, not an input field.
     */
    private boolean isInputValid(){
        m_strInvoiceName = m_etInvoiceName.getText().toString().trim();
        if(m_strInvoiceName.isEmpty()){
            Utils.showToast(this, "请输入发票抬头");
            m_etInvoiceName.requestFocus();
            return false;
        }
        if("company".equals(m_strInvoiceStatus)){
            m_strInvoiceNo = m_etInvoiceNo.getText().toString().trim();
            if(m_strInvoiceNo.isEmpty()){
                Utils.showToast(this, "请输入税号");
                m_etInvoiceNo.requestFocus();
                return false;
            }
        }
        m_strName = m_etName.getText().toString().trim();
        if(m_strName.isEmpty()){
            Utils.showToast(this, "请输入收件人姓名");
            m_etName.requestFocus();
            return false;
        }
        m_strPhone = m_etPhone.getText().toString().trim();
        if(m_strPhone.isEmpty()){
            Utils.showToast(this, "请输入收件人电话");
            m_etPhone.requestFocus();
            return false;
        }
        // A non-empty phone must also pass RegexUtil.checkMobile, and the two failures show
        // different messages.
        if(!RegexUtil.checkMobile(m_strPhone)){
            Utils.showToast(this, "请输入正确的收件人电话");
            m_etPhone.requestFocus();
            return false;
        }
        if(m_strProvince.isEmpty()){
            Utils.showToast(this, "请选择所在地区");
            return false;
        }
        m_strAddress = m_etAddress.getText().toString().trim();
        if(m_strAddress.isEmpty()){
            Utils.showToast(this, "请输入详细地址");
            m_etAddress.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Sends the fields filled by isInputValid and the address picker, so it depends on being
     * reached only from the popup after validation has passed.
     */
    private void callForCommit(){
        ApiStores.userApplyInvoice(m_strInvoiceStatus, m_strInvoiceName, m_strInvoiceNo, m_strId, m_strName, m_strPhone,
                m_strProvince, m_strCity, m_strCounty, m_strAddress, new HttpCallback<ResponseBaseBean>() {
                    @Override
                    public void OnSuccess(ResponseBaseBean bean) {
                        // A status of 1 counts as success and opens the success screen. This
                        // activity does not finish itself here.
                        if(bean.getStatus() == 1){
                            Intent intent = new Intent(InvoicePaperActivity.this, InvoicePaperSuccessActivity.class);
                            startActivity(intent);
                        }else{
                            // Any other status is shown using the error carried in the response
                            // bean.
                            FailureDataUtils.showServerReturnErrorMessageFragment(InvoicePaperActivity.this, bean);
                        }
                    }

                    @Override
                    public void OnFailure(String error) {
                        // Request failures arrive as a message string and are shown in an alert
                        // dialog.
                        AlertUtils.MessageAlertShow(InvoicePaperActivity.this, "错误", error);
                    }

                    @Override
                    public void OnRequestStart() {
                        // The wait dialog from the base class is shown at request start and
                        // dismissed in OnRequestFinish.
                        waitDialog.show();
                    }

                    @Override
                    public void OnRequestFinish() {
                        waitDialog.dismiss();
                    }
                });
    }
}
