package com.android.jinvovocni.ui.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.jinvovocni.R;
import com.android.jinvovocni.bean.QuerychannelInfo;

import java.util.List;

/**
 * ListView adapter of the partner areas found for a phone number (ApplyPartnerFrament): one
 * "province city region" row each, with a check mark. Tapping a row checks it and unchecks the
 * others; getSelectItem tells the fragment which area to open.
 */
public class ApplyPartnerAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<QuerychannelInfo> list;

    /**
     * The list is kept by reference; the caller changes it and then notifies this adapter. Its
     * isCheck values hold the selection (1 checked, 0 not).
     */
    public ApplyPartnerAdapter(Context context, List<QuerychannelInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Index of the first checked area, or 0 when none is checked (the first area is the default).
     */
    public int getSelectItem() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsCheck() == 1) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated once and then reused; its holder rides in the view's tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_apply_partner, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        QuerychannelInfo info = list.get(position);
        viewHolder.tvArea.setText(info.getProvincialName() + " " + info.getMunicipalName() + " " + info.getRegionName());
        // Both branches set the icon, so a recycled row never keeps another row's check.
        if (info.getIsCheck() == 1) {
            viewHolder.ivCheck.setImageResource(R.mipmap.icon_address_true);
        } else {
            viewHolder.ivCheck.setImageResource(R.mipmap.icon_address_false);
        }
        viewHolder.llItem.setTag(position);
        return convertView;
    }

    /**
     * Checks the tapped area, unchecks every other one and redraws the list.
     */
    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsCheck(i == position ? 1 : 0);
        }
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        /**
         * The listener is attached once per inflated row; the position comes from the tag that
         * getView refreshes.
         */
        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            llItem.setOnClickListener(ApplyPartnerAdapter.this);
        }
    }
}
