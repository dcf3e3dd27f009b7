/*
 * Overlays a full-size status panel on a LinearLayout to show loading, no data, no search results,
 * no network, time-out, maintenance or not-logged-in screens. init inflates status_layout, tags
 * each panel with its NetStatus and collects it in viewList. switchStatus then shows only the
 * panel whose tag matches, or hides the whole overlay for NORMAL. The start status comes from the
 * styleable attribute read in init and is applied in onFinishInflate. Reload taps on the no-data,
 * no-network and time-out panels go to onclick, and the login tap goes to onLogin of one OnClick
 * callback.
 */
package com.android.jinvovocni.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.loading.Circle;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class StatusLinearLayout extends LinearLayout {
    LinearLayout mLayoutLoading;
    LinearLayout mLayoutNoData;
    LinearLayout mLayoutNoSearchData;
    LinearLayout mLayoutNoLogin;
    private TextView tvNoData;
    private Circle mCircleDrawable;
    LinearLayout mLayoutNoNet;
    LinearLayout mLayoutTimeOut;
    LinearLayout mLayoutMainTain;
    TextView mNoNetReload;
    TextView mTimeOutReload;
    TextView tvLogin;
    View view;
    TextView nodat_load;
    TextView nodatafind;

    /**
     * Index into NetStatus.values() for the start status; it stays 0 when no attributes are given.
     */
    int type;
    /**
     * Each panel in here carries its NetStatus as tag, and switchStatus relies on that pairing.
     */
    List<View> viewList = new ArrayList<View>();
    NetStatus status;

    public StatusLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public StatusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StatusLinearLayout(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, so its layout params can be replaced before addView at the
        // end of init.
        view = inflater.inflate(R.layout.status_layout, this, false);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.status_parent);
        layout.setVisibility(View.VISIBLE);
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
        mLayoutNoData.setTag(NetStatus.NODATA);
        nodat_load = view.findViewById(R.id.nodata_load);
        nodatafind = view.findViewById(R.id.nodatafind);
        // The shared listener field is already set here, since field initializers run before this
        // constructor body calls init.
        nodat_load.setOnClickListener(listener);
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
        mLayoutNoSearchData = view.findViewById(R.id.layout_no_search_data);
        mLayoutNoSearchData.setTag(NetStatus.NOSEARCH_DATA);
        // 无搜索数据提示文字
        tvNoData = view.findViewById(R.id.tv_no_data_text);
        viewList.add(mLayoutNoSearchData);

        //系统维护
        mLayoutMainTain = view.findViewById(R.id.laytout_maintain);
        mLayoutMainTain.setTag(NetStatus.SYSTEM_MAINTAIN);
        viewList.add(mLayoutMainTain);

        //未登录提示
        mLayoutNoLogin = view.findViewById(R.id.layout_no_login);
        mLayoutNoLogin.setTag(NetStatus.NO_LOGIN);
        tvLogin = view.findViewById(R.id.to_login);
        tvLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onLogin();
                }
            }
        });
        viewList.add(mLayoutNoLogin);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        // Added in the constructor, so in XML layouts it is the first child and the declared
        // children follow it. When it is GONE (NORMAL), they get the space.
        addView(view, getChildCount());

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StatusLinearLayout);
            // Index 0 is the first attribute in the StatusLinearLayout styleable; if it is
            // missing, type falls back to 0.
            type = ta.getInt(0, 0);
            ta.recycle();
        }


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when the layout is inflated from XML. A type outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        status = NetStatus.values()[type];
        switchStatus(NetStatus.values()[type]);
    }

    public void setStatus(NetStatus status) {
        switchStatus(status);
        this.status = status;
    }

    public void setNoDataSearchText(String text) {
        tvNoData.setText(text);
    }

    public void setNoDataSearchText(@StringRes int resId) {
        tvNoData.setText(resId);
    }

    /**
     * Shows or hides the reload button on the no-data panel; GONE also removes its space.
     */
    public void setNoDataReload(boolean reload){
        if(reload){
            nodat_load.setVisibility(VISIBLE);
        } else{
            nodat_load.setVisibility(GONE);
        }
    }

    public void setNoDataText(@StringRes int resId) {
        nodatafind.setText(resId);
    }



    public void setNoDataText(String text) {
        nodatafind.setText(text);
    }

    public NetStatus getStatus() {
        return status;
    }


    /**
     * Does nothing before init has inflated view. The spinner is stopped first and restarted only
     * when LOADING is chosen, so it never keeps running behind another panel.
     */
    private void switchStatus(NetStatus status) {
        if (null == view) {
            return;
        }
        mCircleDrawable.stop();
        if (status == NetStatus.NORMAL) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            for (View v : viewList) {
                // Tags are enum constants, so the identity comparison matches the panel tagged
                // with this status. A status that no panel is tagged with leaves all panels hidden
                // while the overlay stays visible.
                if (v.getTag() == status) {
                    v.setVisibility(View.VISIBLE);
                    if (status == NetStatus.LOADING)
                        mCircleDrawable.start();
                } else {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Read at click time, so it may be registered after init; when it is null, taps do nothing.
     */
    OnClick onClick;

    public interface OnClick {
        void onclick();

        void onLogin();
    }

    public void setOnReloadClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Shared by the no-data, no-network and time-out reload buttons; they all report through
     * onclick without saying which one was tapped.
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
