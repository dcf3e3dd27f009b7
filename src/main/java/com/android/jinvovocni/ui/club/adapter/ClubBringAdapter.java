/*
 * Lists bring-account records in a RecyclerView, one row per UmUserList entry: the dict name, the
 * date, the bonus amount and an icon chosen by the dict id. onClick reads the position from the
 * clicked view's Integer tag. It maps a view whose id is rl_onclick to PRACTISE and any other view
 * to ITEM, then forwards to the registered listener.
 */
package com.android.jinvovocni.ui.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.http.result.BringAccountResult;

import java.util.List;

public class ClubBringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The caller's list is kept by reference, and its size drives getItemCount.
     */
    private List<BringAccountResult.DataBean.UmUserList> list;
    private Context context;

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    /**
     * May be null; onClick then does nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public ClubBringAdapter(Context context, List<BringAccountResult.DataBean.UmUserList> list) {
        this.list = list;
        this.context = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_bring_club, viewGroup, false);


        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position must be valid for list at bind time.
        BringAccountResult.DataBean.UmUserList umUser = list.get(position);
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        viewHolder.tvName.setText(umUser.getDict_name());
        viewHolder.tv.setText(umUser.getPv_date());
        // The bonus is shown as plain text, with no sign or colour, unlike the amounts in
        // ClubBalanceitemAdapter.
        viewHolder.tvNumber.setText(umUser.getBonus_money() + "");

        // Ids 130, 131 and 140 use the same icons as in ClubBalanceitemAdapter. Any other id
        // shows no icon.
        switch (umUser.getDict_id()) {
            case 130:
            case 131:
                viewHolder.iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.club_fensishouyi));
                break;
            case 140:
                viewHolder.iv_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.club_huiyuanshouyi));
                break;
            default:
                viewHolder.iv_icon.setImageDrawable(null);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Needs an Integer tag on the clicked view, or the unboxing fails.
        int position = (Integer) v.getTag();
        if (mOnItemClickListener != null) {
            int i = v.getId();
            if (i == R.id.rl_onclick) {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);

            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }
        }
    }

    /**
     * Inner holder whose fields ClubBringAdapter$ChildViewHolder_ViewBinding fills; tv is the time
     * view.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tv;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }
}
