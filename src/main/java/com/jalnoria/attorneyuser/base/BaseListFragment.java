package com.jalnoria.attorneyuser.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.settings.Constant;
import com.jalnoria.attorneyuser.utils.recycler.BaseRecyclerAdapter;

import java.util.List;

/**
 * A page whose list (lrv_list) comes from the server a page at a time, as BaseListActivity:
 * requestData loads page mCurrentPage; scrolling to the end loads the next one, a pull the first
 * again. A notice (tv_empty) tells when there is nothing to show or the load failed.
 */
public abstract class BaseListFragment extends BaseFragment {
    protected LRecyclerView mRecyclerView;
    protected LRecyclerViewAdapter mRecyclerViewAdapter;
    protected int mCurrentPage = 1;
    private TextView m_tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        m_tvEmpty = view.findViewById(R.id.tv_empty);
        mRecyclerView = view.findViewById(R.id.lrv_list);
        // initLayoutManager runs after this and may still change how the list is laid out.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        // getListAdapter is called again on each result, so it must return the same adapter every
        // time.
        mRecyclerViewAdapter = new LRecyclerViewAdapter(getListAdapter());
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.setOnRefreshListener(this::onRefreshView);
        mRecyclerView.setOnLoadMoreListener(() -> {
            // The page is raised before the request. A failed load lowers it back.
            mCurrentPage++;
            requestData();
        });
        initLayoutManager();
        // The first load runs last, once the list, adapter and listeners are set.
        onRefreshView();
        return view;
    }

    protected abstract BaseRecyclerAdapter getListAdapter();

    protected abstract void initLayoutManager();

    protected abstract void requestData();

    protected void onRefreshView() {
        mCurrentPage = 1;
        requestData();
    }

    /** @param bIsAll the list came whole, not a page of it */
    @SuppressWarnings("unchecked")
    protected void executeOnLoadDataSuccess(List list, boolean bIsAll) {
        // Page 1 replaces the rows, so a refresh drops the old ones. Later pages are appended.
        if (mCurrentPage == 1) {
            getListAdapter().setDataList(list);
        } else {
            getListAdapter().addAll(list);
        }
        // Paging stops on a whole list, a null list or a page shorter than Constant.PAGE_SIZE.
        mRecyclerView.setNoMore(bIsAll || list == null || list.size() < Constant.PAGE_SIZE);
        // The notice shows only when no row is left, so an empty later page keeps the list
        // visible.
        showNotice(getListAdapter().getItemCount() == 0, "暂无数据");
    }

    protected void executeOnLoadDataError(String strMsg) {
        // This undoes the load-more raise so the next scroll retries the same page. Page 1 stays
        // 1.
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        // Rows already shown keep the notice hidden. A null message gets the pull-to-retry text.
        showNotice(getListAdapter().getItemCount() == 0, strMsg == null ? "加载失败，下拉重试" : strMsg);
    }

    protected void executeOnLoadFinish() {
        mRecyclerView.refreshComplete();
    }

    private void showNotice(boolean bShow, String text) {
        m_tvEmpty.setText(text);
        m_tvEmpty.setVisibility(bShow ? View.VISIBLE : View.GONE);
    }
}
