package com.jalnoria.attorneyuser.utils.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A list of T: each item shows the layout that getContentView names, with the adapter's bound
 * fields bound to that item's views while covert fills them. Item buttons report to the
 * DoClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    public interface DoClickListener {
        void DoClick(Object obj);
    }

    protected Context mContext;
    protected DoClickListener doClickListener;
    private final List<T> m_listData = new ArrayList<>();

    protected abstract int getContentView(int viewType);

    protected abstract void covert(BaseRecyclerViewHolder holder, T data, int position);

    public void onDoClickListener(DoClickListener listener) {
        doClickListener = listener;
    }

    public void setDataList(List<T> list) {
        // copied first: the list handed in may be this adapter's own
        List<T> data = list == null ? null : new ArrayList<>(list);
        m_listData.clear();
        addAll(data);
    }

    public void addAll(List<T> list) {
        if (list != null) {
            m_listData.addAll(list);
        }
        // Notifies even when list is null, so setDataList(null) empties the list on screen.
        notifyDataSetChanged();
    }

    /**
     * This is the live list. Changes made through it show only after a notify call.
     */
    public List<T> getListData() {
        return m_listData;
    }

    @Override
    public int getItemCount() {
        return m_listData.size();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set only when a holder is created, so it is null until the first item is laid out.
        mContext = parent.getContext();
        return new BaseRecyclerViewHolder(LayoutInflater.from(mContext).inflate(getContentView(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Bound again on every bind, which points the adapter's fields at this item's views.
        // covert must use them only during this call, because the next bind re-points them.
        ButterKnife.bind(this, holder.itemView);
        covert(holder, m_listData.get(position), position);
    }
}
