/*
 * Works like the status overlay on a LinearLayout, but on a RelativeLayout and without a login
 * panel. init inflates status_layout, tags six panels with their NetStatus and keeps them in
 * viewList. onFinishInflate adds the inflated view and applies the start status from the styleable
 * attribute. switchStatus1 shows the matching panel or hides the overlay for NORMAL. The
 * no-network and time-out reload buttons report through one OnClick callback.
 */
package com.android.jinvovocni.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.loading.Circle;

import java.util.ArrayList;
import java.util.List;

/*
 *该控件的作用时用来显示当前数据加载状态
 *  {@link NetStatus#LOADING} 加载状态
 * {@link NetStatus#NODATA}  无数据状态
 * {@link NetStatus#NO_NET}  网络不可用加载状态
 * {@link NetStatus#TIME_OUT} 超时加载状态
 * {@link NetStatus#NORMAL} 正常显示状态
 *  {@link NetStatus#NOSEARCH_DATA} 无搜索数据时显示状态
 */
public class StatusRelativeLayout extends RelativeLayout {
    LinearLayout mLayoutLoading;
    LinearLayout mLayoutNoData;
    LinearLayout mLayoutNoSearchData;
    private Circle mCircleDrawable;
    LinearLayout mLayoutNoNet;
    LinearLayout mLayoutTimeOut;
    LinearLayout mLayoutMainTain;
    TextView mNoNetReload;
    TextView mTimeOutReload;
    View view;
    TextView nodatafind;

    /**
     * Start status index into NetStatus.values(); it is 0 when no attributes are passed.
     */
    int type;
    List<View> viewList = new ArrayList<View>();
    NetStatus status;

    public StatusRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }


    public StatusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StatusRelativeLayout(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Sets the text on the no-data panel, not the no-search-data one.
     */
    public void setText(String msg){
        nodatafind.setText(msg);
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Not attached here; the view is only added to this layout in onFinishInflate.
        view = inflater.inflate(R.layout.status_layout, this, false);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.status_parent);
        layout.setVisibility(View.VISIBLE);
        nodatafind=view.findViewById(R.id.nodatafind);

        mLayoutLoading = (LinearLayout) view
                .findViewById(R.id.layout_loading);
        mLayoutLoading.setTag(NetStatus.LOADING);
        ImageView imageView = (ImageView) view.findViewById(R.id.loading);

        viewList.add(mLayoutLoading);
        mCircleDrawable = new Circle();
        mCircleDrawable.setBounds(0, 0, 100, 100);
        mCircleDrawable.setColor(Color.GRAY);
        imageView.setBackground(mCircleDrawable);
        // 无数据空界面
        mLayoutNoData = (LinearLayout) view
                .findViewById(R.id.layout_no_data);
        // Unlike the no-network and time-out panels, this panel gets no reload listener.
        mLayoutNoData.setTag(NetStatus.NODATA);
        viewList.add(mLayoutNoData);
        mLayoutNoNet = (LinearLayout) view.findViewById(R.id.layout_no_net);
        mNoNetReload = (TextView) view.findViewById(R.id.no_net_reload);
        mLayoutNoNet.setTag(NetStatus.NO_NET);
        mNoNetReload.setOnClickListener(listener);
        viewList.add(mLayoutNoNet);
        mLayoutTimeOut = (LinearLayout) view
                .findViewById(R.id.layout_time_out);
        mLayoutTimeOut.setTag(NetStatus.TIME_OUT);
        // 点击加载时间超时刷新
        mTimeOutReload = (TextView) view
                .findViewById(R.id.time_out_reload);
        mTimeOutReload.setOnClickListener(listener);
        viewList.add(mLayoutTimeOut);

        // 无搜索数据提示
        mLayoutNoSearchData = (LinearLayout) view.findViewById(R.id.layout_no_search_data);
        mLayoutNoSearchData.setTag(NetStatus.NOSEARCH_DATA);
        viewList.add(mLayoutNoSearchData);

        //系统维护
        mLayoutMainTain = view.findViewById(R.id.laytout_maintain);
        mLayoutMainTain.setTag(NetStatus.SYSTEM_MAINTAIN);
        viewList.add(mLayoutMainTain);
        // Gives the overlay full size for when it is added in onFinishInflate.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StatusRelativeLayout);
            // Index 0 is the first attribute of the StatusRelativeLayout styleable; if it is
            // absent, type stays 0.
            type = ta.getInt(0, 0);
            ta.recycle();
        }


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the XML children, so as the last child of this RelativeLayout it is drawn
        // above them. onFinishInflate runs only on XML inflation, so a layout built in code does
        // not get the overlay added here.
        addView(view, getChildCount());
        // A type outside the enum's range throws here. The initial status is recorded, so
        // getStatus returns it before any setStatus call.
        setStatus(NetStatus.values()[type]);
    }

    /**
     * Stores the status before switching, so getStatus already reflects it during the switch.
     */
    public void setStatus(NetStatus status) {
        this.status = status;
        switchStatus1(status);
    }

    public NetStatus getStatus() {
        return status;
    }

    public void viewStatusRecord() {
    }

    public void viewStatusShow(NetStatus status) {
    }


    private void switchStatus1(NetStatus status) {
        if (null == view) {
            return;
        }
        // Stopped on every call and restarted only for LOADING, so the spinner does not run behind
        // another panel.
        mCircleDrawable.stop();
        if (status == NetStatus.NORMAL) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(VISIBLE);
            for (View v : viewList) {
                // Identity match on the enum tag. A status that no panel carries hides all panels
                // but leaves the overlay visible.
                if (v.getTag() == status) {
                    v.setVisibility(VISIBLE);
                    if (status == NetStatus.LOADING)
                        mCircleDrawable.start();
                } else {
                    v.setVisibility(View.GONE);
                }
            }
        }
        invalidate();
    }

    /**
     * Read when a reload button is tapped, so it can be set at any time; null makes taps a no-op.
     */
    OnClick onClick;

    public interface OnClick {
        void onclick();
    }

    public void setOnReloadClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Initialized before the constructor body runs init, so the reload buttons receive a non-null
     * listener.
     */
    OnClickListener listener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (onClick != null) {
                onClick.onclick();

            }
        }
    };



}
