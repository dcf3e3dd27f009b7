/*
 * Shows a merchant's orders in five tabbed pages (all, to pay, to receive, completed, cancelled)
 * and lets the user filter them by a start and end day. initView fills the title bar, builds the
 * tabs and pages, and picks the opening tab from the "tostatus" intent extra. The field fragment
 * tracks the page on screen; the tab listener keeps it in step with the selected tab, and setfrag
 * hands the chosen date range only to that page. The date picker collects the start day, then the
 * end day, then calls setfrag.
 */
package com.android.jinvovocni.ui.store;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.ui.adapter.MyFragmentAdapter;
import com.android.jinvovocni.ui.store.fragment.StoreAllOrderFragment;
import com.android.jinvovocni.ui.store.fragment.StoreCanelFragment;
import com.android.jinvovocni.ui.store.fragment.StoreCompletedFragment;
import com.android.jinvovocni.ui.store.fragment.StoreGoodsFragment;
import com.android.jinvovocni.ui.store.fragment.StoretobepayFragment;
import com.android.jinvovocni.utils.AppUtil;
import com.android.jinvovocni.utils.TabLayoutIndicatorWith;
import com.android.jinvovocni.utils.TimeUtils;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.CustomDatePicker;
import com.android.jinvovocni.widget.ViewPagerForScrollView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//商家订单
public class OrderToreActivity extends BaseActivity {
    /**
     * The views below are assigned from these ids by OrderToreActivity_ViewBinding and set back to
     * null by its unbind, so they can only be used while the activity is bound.
     */
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.iv_timeimg)
    ImageView ivTimeimg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_time)
    RelativeLayout llTime;
    @BindView(R.id.tab_viewpager)
    ViewPagerForScrollView tabViewpager;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_line)
    TextView tv_line;
    // 当前显示的Fragment
    private Fragment fragment;

    /**
     * One page instance per tab, each created once in initFragment; list holds them in the same
     * order as title, and onTabSelected maps tab index i back to the same instance, so these three
     * orders must stay aligned.
     */
    private StoretobepayFragment tobepayFragment;    //待支付
    private StoreGoodsFragment goodsFragment;            //待收货
    private StoreCompletedFragment completedFragment;    //已完成
    private StoreAllOrderFragment allOrderFragment;       //全部
    private StoreCanelFragment canelFragment;
    private List<Fragment> list = new ArrayList<Fragment>();
    private MyFragmentAdapter adapter;
    /**
     * Taken from the intent in initView: "1" to "3" open the matching tab, "4" and "11" open All,
     * and any other value, null included, opens Cancelled; "11" also applies a date range passed
     * in the extras.
     */
    private String tostatus;

    /**
     * Tab labels read All, To pay, To receive, Completed, Cancelled; indexes 0 to 4 are used for
     * these pages throughout the class.
     */
    private String[] title = {"全部", "待支付", "待收货", "已完成", "已取消"};
    private int pos = 0;
    /**
     * Range sent to a page: either "day 00:00:00" and "day 23:59:59" built by the picker, or the
     * raw "data1" and "data2" extras when tostatus is "11".
     */
    private String date1;
    private String date2;
    /**
     * Kept so onDestroy can close the picker if it is still showing.
     */
    private Dialog date_PickerDialog;//选择时间

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordertore;
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setTile();
        Intent intent = getIntent();
        tostatus = intent.getStringExtra("tostatus");
        // initFragment must run before setfrag below, because setfrag only reaches the page that
        // fragment points to, which is allOrderFragment on the "11" path.
        addTabs(tablayout);
        TabLayoutIndicatorWith.setIndicatorWidth(tablayout);
        initFragment();
        if (TextUtils.equals(tostatus, "11")) {
            date1 = intent.getStringExtra("data1");
            date2 = intent.getStringExtra("data2");
            setfrag();
        }
    }

    private void initFragment() {
        allOrderFragment = new StoreAllOrderFragment();
        fragment = allOrderFragment;
        tobepayFragment = new StoretobepayFragment();
        goodsFragment = new StoreGoodsFragment();
        completedFragment = new StoreCompletedFragment();
        canelFragment = new StoreCanelFragment();

        list.add(allOrderFragment);
        list.add(tobepayFragment);
        list.add(goodsFragment);
        list.add(completedFragment);
        list.add(canelFragment);

        // The same title array and page list feed the adapter, and setupWithViewPager links the
        // tabs to the pager so that picking a tab changes the page.
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), title, list);
        tabViewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(tabViewpager);

        // Registered before the tostatus selection below, so those select() calls also pass
        // through here; a position outside 0 to 4 leaves fragment unchanged.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                if (position == 0) {
                    fragment = allOrderFragment;
                } else if (position == 1) {
                    fragment = tobepayFragment;
                } else if (position == 2) {
                    fragment = goodsFragment;
                } else if (position == 3) {
                    fragment = completedFragment;
                } else if (position == 4) {
                    fragment = canelFragment;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //跳转到订单页面选择
        if (TextUtils.equals(tostatus, "1")) {
            // Example: tostatus "2" sets goodsFragment and selects tab 2, the To receive page.
            fragment = tobepayFragment;
            tablayout.getTabAt(1).select();
        } else if (TextUtils.equals(tostatus, "2")) {
            fragment = goodsFragment;
            tablayout.getTabAt(2).select();
        } else if (TextUtils.equals(tostatus, "3")) {
            fragment = completedFragment;
            tablayout.getTabAt(3).select();
        } else if (TextUtils.equals(tostatus, "4")) {
            fragment = allOrderFragment;
            tablayout.getTabAt(0).select();
        } else if (TextUtils.equals(tostatus, "11")) {
            fragment = allOrderFragment;
            tablayout.getTabAt(0).select();
        }
        //默认页面是已取消
        else {
            // A missing extra lands here, since TextUtils.equals(null, "1") is false, so the
            // activity then opens on the Cancelled tab.
            fragment = canelFragment;
            tablayout.getTabAt(4).select();
        }
    }

    /**
     * Passes date1 and date2 to whichever page fragment currently points at; the other pages keep
     * whatever range they had before.
     */
    private void setfrag() {
        if (fragment instanceof StoreAllOrderFragment) {
            ((StoreAllOrderFragment) fragment).ondata(date1,date2);
        }
        if (fragment instanceof StoretobepayFragment) {
            ((StoretobepayFragment) fragment).ondata(date1,date2);
        }
        if (fragment instanceof StoreGoodsFragment) {
            ((StoreGoodsFragment) fragment).ondata(date1,date2);
        }
        if (fragment instanceof StoreCompletedFragment) {
            ((StoreCompletedFragment) fragment).ondata(date1,date2);
        }
        if (fragment instanceof StoreCanelFragment) {
            ((StoreCanelFragment) fragment).ondata(date1,date2);
        }
    }

    /**
     * Hides the left text, search and add controls and shows the right-hand filter text, whose
     * click opens the date picker through onViewClicked.
     */
    private void setTile() {
        tvTitle.setText(R.string.action_store_order);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText(R.string.action_storeorder_screen);
    }


    public void addTabs(TabLayout tab) {
        for (int i = 0; i < title.length; i++) {
            tab.addTab(tab.newTab().setText(title[i]));
        }
    }


    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and attaches the @OnClick handler; before this the
        // view fields are null.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_title_back, R.id.iv_close, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.iv_close:
                // Hides only the range bar; date1, date2 and the data already given to the pages
                // stay as they are.
                llTime.setVisibility(View.GONE);
                break;
            case R.id.tv_right_text:
                showDatePicker();
                break;

        }
    }

    /**
     * 显示时间选择对话框
     */
    public void showDatePicker() {
        String now = AppUtil.getDate(System.currentTimeMillis());
        // The year part of now is parsed and reduced by 100, so a year N gives N−100 and the
        // picker spans from that year's same month and day up to today.
        String startLast100Years = (Long.valueOf(TimeUtils.getYearFromStr(now)) - 100) + "";
        String nowMonth = TimeUtils.getMonthFromStr(now);
        String nowDay = TimeUtils.getDayFromStr(now);
        CustomDatePicker datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String result, Dialog dialog, TextView tv) {
                // Stored so that onDestroy can dismiss it.
                date_PickerDialog = dialog;
                // Only the day part before the space is kept for display and for building date1 or
                // date2.
                String[] date = result.split(" ");
                String time = date[0];
                llTime.setVisibility(View.VISIBLE);
                // Start step: runs when no start day is shown yet or the button still reads "下一步"
                // (Next). Changing the button to "确定" (Confirm) makes the next pick go to the end
                // step.
                if (TextUtils.isEmpty(tvStarttime.getText().toString()) || TextUtils.equals(tv.getText().toString(), "下一步")) {
                    // time1 holds the start as epoch milliseconds in string form, with seconds
                    // appended so that strToMillis gets a full time; the end step reads it back.
                    time1 = String.valueOf(TimeUtils.strToMillis(result + ":00"));
                    date1 = time + " 00:00:00";
                    tvStarttime.setText(time + "");
                    tv_line.setVisibility(View.VISIBLE);
                    tv.setText("确定");

                } else {
                    // End step: the range is only applied when the end is strictly later than the
                    // start.
                    time2 = String.valueOf(TimeUtils.strToMillis(result + ":00"));
                    date2 = time + " 23:59:59";
                    Date d1 = new Date(new Long(time1));  //开始时间
                    Date d2 = new Date(new Long(time2));  // 结束时间
                    // Equal start and end values fail this check, so picking the same value twice
                    // shows the "end must be later than start" toast and leaves the dialog open
                    // for another choice.
                    if (d1.getTime() < d2.getTime()) {
                        // Sends the range to the visible page before the end day is shown and the
                        // dialog is closed.
                        setfrag();
                        tvEndtime.setText(time + "");
                        dialog.dismiss();
                    } else {
                        ToastUtil.showToast(OrderToreActivity.this, "结束时间要晚于开始时间");
                    }
                }
            }
        }, startLast100Years + "-" + nowMonth + "-" + nowDay + " 00:00", now + " 00:00");
        datePicker.setTopTile("出生日期");
        datePicker.setIsLoop(true);
        datePicker.showSpecificTime(false);
        datePicker.show(now);
    }

    /**
     * Millisecond strings written by the picker callback; time2 is parsed alongside time1, which
     * the start step must already have set.
     */
    private String time1;
    private String time2;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the picker if it is still open so that it does not outlive the activity's window.
        if (date_PickerDialog != null) {
            date_PickerDialog.dismiss();
        }
    }

}
