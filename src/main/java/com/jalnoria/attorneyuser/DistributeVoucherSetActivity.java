/*
 * Builds a batch of vouchers to distribute. Once the card-number field holds exactly eight
 * characters and typing pauses, the server checks the number and the vouchers it returns are added
 * to a list, with the count and the summed sale price shown below it. m_arrListData is the one
 * list that lookups add to, item taps remove from, setTextValue totals and the commit request
 * reads. After each change the whole list goes back to the adapter and the totals are recomputed.
 * Submitting sends every listed voucher's slug in one request and closes the screen on success.
 */
package com.jalnoria.attorneyuser;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jalnoria.attorneyuser.adapter.DistributeVoucherAdapter;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.base.DistriButeVoucherBean;
import com.jalnoria.attorneyuser.bean.response.ResponseBaseBean;
import com.jalnoria.attorneyuser.bean.response.ResponseVoucherBean;
import com.jalnoria.attorneyuser.https.ApiStores;
import com.jalnoria.attorneyuser.https.FailureDataUtils;
import com.jalnoria.attorneyuser.https.HttpCallback;
import com.jalnoria.attorneyuser.utils.Decrypt;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.alert.AlertUtils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;
import com.jalnoria.attorneyuser.utils.recycler.RecycleViewDivider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DistributeVoucherSetActivity extends BaseAppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView m_recyclerView;
    @BindView(R.id.et_card_no_input)
    EditText m_etCardInput;
    @BindView(R.id.tv_page)
    TextView m_tvPage;
    @BindView(R.id.tv_amount)
    TextView m_tvAmount;

    /**
     * Created with the activity so initData can attach it before any data arrives; it only ever
     * receives m_arrListData through setDataList.
     */
    private DistributeVoucherAdapter m_myAdapter = new DistributeVoucherAdapter();
    private List<DistriButeVoucherBean> m_arrListData;
    /**
     * Read from the launching intent's "lid" extra and sent unchanged with the commit request; it
     * is null if the extra is absent.
     */
    private String m_strLid;
    /**
     * Read from the "isHaveId" extra, defaulting to false when absent, and passed through to the
     * commit request.
     */
    private boolean m_isHaveId;
    /**
     * Kept so onDestroy can stop the card-number subscription.
     */
    private Disposable m_textChangesDisposable;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_distribute_voucher_set;
    }

    @Override
    protected void initView() {
        Utils.initCommonTitle(this,"卡券分销",true);
        Utils.setOnTouchEditTextOutSideHideIM(this);
    }

    @Override
    protected void initData() {
        m_arrListData = new ArrayList<>();

        m_strLid = getIntent().getStringExtra("lid");
        m_isHaveId = getIntent().getBooleanExtra("isHaveId",false);

        m_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        m_recyclerView.setItemAnimator(new DefaultItemAnimator());
        m_recyclerView.setAdapter(m_myAdapter);
        m_recyclerView.setNestedScrollingEnabled(false);

        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.app_backgrount_color));
        m_recyclerView.addItemDecoration(divider);

        // Removing by index, then pushing the list back and recomputing the totals, keeps the
        // rows, the count and the amount in step.
        m_myAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object obj) {
                // obj is the position of the item to remove
                m_arrListData.remove((int)obj);
                m_myAdapter.setDataList(m_arrListData);
                setTextValue();
            }
        });

        // Each edit restarts a 300 ms timer, so a lookup is considered only after typing pauses:
        // typing 12345678 quickly gives one check of the final text instead of one per keystroke.
        m_textChangesDisposable = RxTextView.textChanges(m_etCardInput)
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap(new Function<CharSequence, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(CharSequence charSequence) throws Exception {
                        return Observable.just(charSequence.toString());
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    // Runs on the main thread because of the observeOn above; debounce otherwise
                    // emits on RxJava's computation scheduler, where reading the EditText and
                    // showing the wait dialog would not be allowed.
                    @Override
                    public void accept(String orderSnNum) throws Exception {
                        // The text is trimmed before its length is checked, so surrounding spaces
                        // do not count: " 12345678 " triggers a lookup, while seven or nine
                        // characters do nothing.
                        if(m_etCardInput.getText().toString().trim().length() == 8){
                            callHttpForRequestData(m_etCardInput.getText().toString().trim());
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // A lookup still waiting out the pause must not run once the screen is gone.
        m_textChangesDisposable.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.btn_commit})
    public void onViewClick(View v){

        switch (v.getId()){
            case R.id.btn_commit:
                // An empty list sends nothing, so the commit request always carries at least one
                // slug.
                if(m_arrListData.size()>0){
                    callHttpCommit();
                }

                break;
        }
    }

    /***
     * 更新总页数，总金额
     *
     */
    private void setTextValue(){
        // Parses each voucher's sale price as a double and adds it up: two vouchers priced "12.5"
        // and "7.5" show 2 and 20.0, an empty list shows 0 and 0.0, and a price that is not a
        // number makes parseDouble throw.
        double totalPrice = 0;
        for(int i = 0;i<m_arrListData.size();i++){
            totalPrice = totalPrice + Double.parseDouble(m_arrListData.get(i).getSalePrice());
        }
        m_tvPage.setText(String.valueOf(m_arrListData.size()));
        m_tvAmount.setText(String.valueOf(totalPrice));
    }

    /**
     * 卡券分销提交
     */
    private void callHttpCommit(){
        // Joins the slugs with commas and no trailing separator: the first slug is taken as is and
        // each later one gets a comma in front, so a, b, c become "a,b,c".
        String sn = "";
        for(int i = 0;i<m_arrListData.size();i++){
            if(i == 0){
                sn = m_arrListData.get(i).getSlug();
            }else{
                sn = sn+","+m_arrListData.get(i).getSlug();
            }
        }

        // Status 1 means success and closes the screen; any other status shows the server's
        // message and keeps the list so the user can try again, and a transport failure shows the
        // error text in an alert. The wait dialog stays up from the start of the request to its
        // end.
        ApiStores.proxyCardMalloc(m_strLid, sn,m_isHaveId,new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                if(data.getStatus() == 1){
                    Utils.showToast(DistributeVoucherSetActivity.this,"操作成功");
                    finish();
                }else{
                    FailureDataUtils.showServerReturnErrorMessageFragment(DistributeVoucherSetActivity.this,data);
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(DistributeVoucherSetActivity.this,"错误",error);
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
     * Checks one eight-character card number; on status 1 it decrypts the payload and parses it
     * into vouchers to merge into the list.
     */
    private void callHttpForRequestData(String sn){
        ApiStores.proxyCardValidate(sn,new HttpCallback<ResponseBaseBean>() {
            @Override
            public void OnSuccess(ResponseBaseBean data) {
                if(data.getStatus() == 1){
                    Gson gson = new Gson();
                    String json = Decrypt.getInstance().decrypt(data.getData());
                    ResponseVoucherBean bean = gson.fromJson(json,ResponseVoucherBean.class);
                    // Results are appended, not replaced; a voucher already in the list (same slug)
                    // is skipped, so looking up the same number twice adds and counts it once.
                    for (DistriButeVoucherBean voucher : bean.getData()) {
                        boolean bIsHave = false;
                        for (DistriButeVoucherBean have : m_arrListData) {
                            // The OR keeps scanning after a match, so each returned voucher costs
                            // one full pass over the current list.
                            bIsHave |= have.getSlug().equals(voucher.getSlug());
                        }
                        if (!bIsHave) {
                            m_arrListData.add(voucher);
                        }
                    }
                    // Pushed even when every returned voucher was a duplicate, which leaves the
                    // rows and totals unchanged.
                    m_myAdapter.setDataList(m_arrListData);
                    setTextValue();
                }else{
                    FailureDataUtils.showServerReturnErrorMessageFragment(DistributeVoucherSetActivity.this,data);
                }
            }

            @Override
            public void OnFailure(String error) {
                AlertUtils.MessageAlertShow(DistributeVoucherSetActivity.this,"错误",error);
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
