package com.android.jinvovocni.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.CatelistInfo;

import java.util.List;

/**
 * Left list of the category panel in NewProductAreaActivity: "全部分类" and the top categories,
 * one title a row. A tap on the title reports tv_content.
 */
public class ClasslstAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CatelistInfo.Self> list;

    /**
     * The list is kept by reference; the caller changes it and then notifies this adapter.
     */
    public ClasslstAdapter(Context context, List<CatelistInfo.Self> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classlst, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder commonHolder, int position) {
        CatelistInfo.Self self = list.get(position);
        ChildViewHolder holder = (ChildViewHolder) commonHolder;
        holder.tvContent.setText(self.getCategory_title());
        // The title fills the row, so it takes the taps; the row itself answers only on its edge.
        holder.tvContent.setTag(position);
        holder.rlOnclick.setTag(position);
        holder.tvContent.setOnClickListener(this);
        holder.rlOnclick.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_onclick)
        RelativeLayout rlOnclick;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    /**
     * The tag must be the Integer set in onBindViewHolder. With no listener, clicks are dropped.
     * rl_onclick reports PRACTISE; tv_content reports ITEM.
     */
    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            if (v.getId() == R.id.rl_onclick) {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }
        }
    }
}
