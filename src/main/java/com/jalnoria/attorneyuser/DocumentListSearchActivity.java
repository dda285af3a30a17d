/*
 * Shows the saved search history of the document list and returns one chosen or typed search term
 * to the activity that started it. initView loads the history rows from SQLite, adds a trailing
 * clear-history entry when at least one row exists, and hands the list to the adapter. Tapping a
 * history item returns its title. Submitting typed text first stores it in the history and then
 * returns it. Both paths end in setResultIntent, which sets RESULT_OK with the term under the
 * "strText" extra and finishes the activity.
 */
package com.jalnoria.attorneyuser;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnoria.attorneyuser.adapter.DocumentListSearchAdapter;
import com.jalnoria.attorneyuser.base.BaseAppCompatActivity;
import com.jalnoria.attorneyuser.bean.base.DocumentListSearchBean;
import com.jalnoria.attorneyuser.utils.DBUtils.SQLiteOperate;
import com.jalnoria.attorneyuser.utils.Utils;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文书历史搜索
 */
public class DocumentListSearchActivity extends BaseAppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView m_rvView;
    /**
     * 历史记录
     */
    private List<DocumentListSearchBean> m_arrData;
    /**
     * 数据库操作
     */
    private SQLiteOperate m_sqlOperate;
    /**
     * 搜索词
     */
    private String m_strText;
    @BindView(R.id.et_text)
    EditText m_etText;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_document_list_search;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        m_rvView.setLayoutManager(linearLayoutManager);
        DocumentListSearchAdapter searchAdapter = new DocumentListSearchAdapter();
        m_rvView.setAdapter(searchAdapter);
        // The listener reads m_sqlOperate and m_arrData only when a row is tapped, so assigning
        // them later in this method is fine as long as no click can arrive before initView
        // returns.
        searchAdapter.onDoClickListener(new BaseRecyclerAdapter.DoClickListener() {
            @Override
            public void DoClick(Object obj) {
                int pos = (int) obj;
                // The last position is always the clear-history entry, because that entry is
                // appended only when history exists. For example, three stored terms give a list
                // of four, and tapping position 3 deletes the table and empties the list. Tapping
                // positions 0 to 2 returns that term.
                if (pos == searchAdapter.getListData().size() - 1) {
                    m_sqlOperate.deleteTabMsg();
                    m_arrData.clear();
                    searchAdapter.setDataList(m_arrData);
                } else {
                    m_strText = searchAdapter.getListData().get(pos).getTitle();
                    setResultIntent();
                }
            }
        });

        m_sqlOperate = new SQLiteOperate(this);
        // Each row of the result is a string array, and only its first column is used as the term.
        String[][] arrHistory = m_sqlOperate.querySearchHistory();
        /**添加搜索记录*/
        m_arrData = new ArrayList<>();
        for (int i = 0; i < arrHistory.length; i++) {
            m_arrData.add(new DocumentListSearchBean(arrHistory[i][0]));
        }
        // When there is no history the list stays empty and gets no clear entry, so an empty
        // screen has nothing to tap.
        if (m_arrData.size() > 0) m_arrData.add(new DocumentListSearchBean("清空历史搜索记录"));
        searchAdapter.setDataList(m_arrData);
    }

    @OnClick({R.id.tv_back, R.id.rl_search, R.id.rv_cancel})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rv_cancel:
                m_etText.setText("");
                break;
            case R.id.rl_search: {
                if (isInputValid()) {
                    // The term is saved to history only after isInputValid has trimmed it and
                    // confirmed it is not empty. A blank search therefore never adds a row.
                    m_sqlOperate.insertSearchText(m_strText);
                    setResultIntent();
                }
            }
            break;
        }
    }

    /**
     * startActivityForResult返回结果
     */
    private void setResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("strText", m_strText);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 判断是否可以提交
     */
    private boolean isInputValid() {
        // Trimming before the check means whitespace-only input counts as empty. The trimmed value
        // is kept in m_strText for the insert and the result.
        m_strText = m_etText.getText().toString().trim();
        if (m_strText.isEmpty()) {
            Utils.showToast(DocumentListSearchActivity.this, "请输入搜索内容");
            return false;
        }
        return true;
    }
}
