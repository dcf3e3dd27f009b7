/*
 * Shows a list of NewsStoreFindInfo as rows of item_store_service in an AdapterView. getView
 * inflates a row once, keeps a ViewHolder in its tag, and rebinds the title, time, banner and
 * share-button label on every call. The holder registers the adapter itself as click listener for
 * the share button and for the whole row. getView stores the current position as the tag of both,
 * and onClick reads it back and reports ITEM or PRACTISE to the registered OnItemClickListener.
 */
package com.android.jinvovocni.ui.store;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.NewsStoreFindInfo;
import com.bumptech.glide.Glide;

import java.util.List;

public class ServiceAndHomeAdapter extends BaseAdapter implements View.OnClickListener{
    private Context context;
    private List<NewsStoreFindInfo> foodDatas;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds only the holder bound by the most recent getView call.
     */
    private ViewHolder viewHolder;

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
        void onItemLongClick(View view);
    }

    public ServiceAndHomeAdapter(Context context, List<NewsStoreFindInfo> foodDatas) {
        super();
        this.context = context;
        this.foodDatas = foodDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, though getItem and getView still index it directly.
        if (foodDatas!=null){
            return foodDatas.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsStoreFindInfo newsFindInfo = foodDatas.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_store_service, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        viewHolder = (ViewHolder) convertView.getTag();
        // Tags are rewritten on every bind so a recycled row reports its new position; for
        // example, a row reused from position 0 for position 12 reports clicks as 12.
        viewHolder.btnShare.setTag(position);
        viewHolder.rlItem.setTag(position);
        // The label depends on the context's string form. If neither name matches, a recycled
        // button keeps whatever text it had before.
        if (context.toString().contains("ServiceMntActivity")) {//已上架
            viewHolder.btnShare.setText("下架");
        } else if (context.toString().contains("ServiceMntAndActivity")) {//未上架
            viewHolder.btnShare.setText("上架");
        }
        viewHolder.tvCommodityTitle.setText(newsFindInfo.getTitle());
        viewHolder.tvTime.setText(newsFindInfo.getCreated_at());
        if (!TextUtils.isEmpty(newsFindInfo.getTop_banner())){
            // The cast needs the context to be an Activity, and loading is skipped once that
            // activity counts as destroyed.
            if (!BaseActivity.isDestroy((Activity) context)) {
                Glide.with(context).load(newsFindInfo.getTop_banner()).into(viewHolder.ivCommodity);
            }
        } else {
            // Clearing the image stops a recycled row from showing the previous item's banner.
            viewHolder.ivCommodity.setImageDrawable(null);
        }
        return convertView;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in getView; with no listener registered the click is
        // dropped.
        int pos = (Integer) v.getTag();
        if (mOnItemClickListener != null) {
            // Any clicked view other than the row container is reported as ITEM, so the share
            // button maps to ITEM and the row to PRACTISE.
            if (v.getId()!=R.id.rl_item){
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, pos);
            }else {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, pos);
            }
        }
    }
    class ViewHolder {
        @BindView(R.id.iv_commodity)
        ImageView ivCommodity;
        @BindView(R.id.tv_commodity_title)
        TextView tvCommodityTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btn_share)
        Button btnShare;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            btnShare.setOnClickListener(ServiceAndHomeAdapter.this);
            rlItem.setOnClickListener(ServiceAndHomeAdapter.this);
        }
    }
}
