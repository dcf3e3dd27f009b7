/*
 * Lists fans in a RecyclerView; each row shows a formatted day and a user name and can slide open
 * to reveal a menu. The adapter acts as the rows' sliding listener: onMenuIsOpen stores the row
 * whose menu opened in recyclers, and onDownOrMove closes that menu when a different row is
 * touched. closeMenu clears the reference, so menuIsOpen is just a null check on it. removeData
 * drops an entry from the caller's list and animates its removal.
 */
package com.android.jinvovocni.ui.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.http.result.FansResult;
import com.android.jinvovocni.utils.TimeUtils;
import com.android.jinvovocni.widget.RecyclerItemView;

import java.util.List;

/**
 * 可侧滑删除的 item
 */

public class ClubRecyclerViewAdapter extends RecyclerView.Adapter<ClubRecyclerViewAdapter.SimpleHolder>
        implements RecyclerItemView.onSlidingButtonListener {
    private onSlidingViewClickListener onSvcl;

    private Context context;
    /**
     * The caller's list, kept by reference; removeData changes it in place.
     */
    private List<FansResult.DataBean.UmUserListBean> mDatas;
    private FansResult.DataBean.UmUserListBean fansInfo;
    /**
     * The row whose menu is open, or null when none is.
     */
    private RecyclerItemView recyclers;

    public ClubRecyclerViewAdapter(Context context, List<FansResult.DataBean.UmUserListBean> mData) {
        this.context = context;
        mDatas = mData;
    }

    public ClubRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SimpleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_club_fans, parent, false);

        return new SimpleHolder(view);

    }

    @Override
    public void onBindViewHolder(SimpleHolder holder, int position) {
        // fansInfo is a shared field overwritten on every bind, so it holds only the row
        // bound last.
        fansInfo = mDatas.get(position);

        holder.time.setText(TimeUtils.getSimpleTime(fansInfo.getDay()));
        holder.name.setText(fansInfo.getUserName());
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Called with the row view whose menu has opened; the cast assumes that view is a
        // RecyclerItemView.
        recyclers = (RecyclerItemView) view;
    }

    @Override
    public void onDownOrMove(RecyclerItemView recyclerView) {
        // Touching the row whose menu is already open leaves it open; touching another row closes
        // the open menu first.
        if (menuIsOpen()) {
            if (recyclers != recyclerView) {
                closeMenu();
            }
        }
    }

    public void removeData(int postion) {
        mDatas.remove(postion);
        // Later rows shift up by one: removing position 2 from five rows makes the old position 3
        // the new position 2.
        notifyItemRemoved(postion);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Requires an open menu, since recyclers must be non-null here.
     */
    public void closeMenu() {
        recyclers.closeMenu();
        recyclers = null;
    }


    class SimpleHolder extends RecyclerView.ViewHolder {
        public TextView time, name;


        public SimpleHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            name = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }

    public Boolean menuIsOpen() {
        if (recyclers != null) {
            return true;
        }
        return false;
    }

    public void setOnSlidListener(onSlidingViewClickListener onSvcl) {
        this.onSvcl = onSvcl;
    }

    public interface onSlidingViewClickListener {
        void onItemClick(View view, int position, int type);

        void onDeleteBtnCilck(View view, int position, int type);

    }
}
