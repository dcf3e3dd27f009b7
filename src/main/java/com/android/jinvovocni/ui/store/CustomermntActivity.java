/*
 * Customer management screen: it shows the total invite count and a list of child users (store
 * name and join date) for one chosen month. initView reads the saved token, builds the current
 * month as year-hyphen-two-digit-month in date1, builds the list and its header, then calls
 * httpGet. httpGet parses the server's JSON and appends rows into xsGoodsInfoslst, the list shared
 * with the adapter, and writes the total into the header holder. Picking a month in the header's
 * date picker updates date1, clears the rows and calls httpGet again. onLoad ends the list's
 * refresh and load-more indicators after each request.
 */
package com.android.jinvovocni.ui.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.BalanceInfo;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.CustomerMntAdapter;
import com.android.jinvovocni.utils.AppUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.TimeUtils;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.CustomDatePicker;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户管理
 */
public class CustomermntActivity extends BaseActivity {
    private String TAG = CustomermntActivity.class.getSimpleName();
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    @BindView(R.id.rl_headshoppingcar)
    RelativeLayout rlHeadshoppingcar;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;
    /**
     * Backing list handed to newProductAdapter; httpGet appends to it and showDatePicker clears
     * it, each followed by notifyDataSetChanged so the adapter sees the same list.
     */
    private List<BalanceInfo> xsGoodsInfoslst = new ArrayList<>();
    private List<CatelistInfo.Self> selfList = new ArrayList<>();
    private List<CatelistInfo.Self> ziselfList = new ArrayList<>();
    private StaggeredGridLayoutManager mLayoutManager;
    private CustomerMntAdapter newProductAdapter;
    /**
     * Header label for a picked month, built by showDatePicker from date1 by turning the hyphen
     * into 年 and appending 月.
     */
    private String date2;
    private String token;
    /**
     * Month sent as the "month" request parameter, always as year, hyphen, two-digit month,
     * whether set in initView or by the picker.
     */
    private String date1;
    private String year;
    private String month;
    /**
     * Last dialog handed back by the date picker's result handler, kept only so onDestroy can
     * dismiss it.
     */
    private Dialog date_PickerDialog;
    private View header;
    /**
     * Header holder created in getHeadView; httpGet writes the total count into it and the picker
     * writes the chosen month, so it must exist before either runs.
     */
    private ViewHolder holder;
    private int pageNo = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_customermnt;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Token sent with every request; an empty string if none was saved.
        token = SharedPrefData.getString("token","");
        fullScreen(CustomermntActivity.this);
        String date = AppUtil.getDate(System.currentTimeMillis());
        year = "" + Long.valueOf(TimeUtils.getYearFromStr(date));
        month = TimeUtils.getMonthFromStr(date);
        // A month that parses below 10 gets a leading zero, so a month string "3" becomes "03" and
        // date1 matches the form the picker produces.
        if (Integer.parseInt(month) < 10) {
            month = "0" + month;
        }
        date1 = "" + year + "-" + month;
        // Order matters: onRefreshListener creates the header and holder through getHeadView, and
        // httpGet's response writes into holder.
        setTile();
        onRefreshListener();
        startProgressDialog("加载中...");
        httpGet();
    }


    /**
     * Lets content draw behind the status bar: on Lollipop and above with a transparent status
     * bar, on KitKat with translucent status and navigation flags. On M and above the later
     * setSystemUiVisibility call replaces the earlier flags, leaving exactly light status bar plus
     * layout fullscreen.
     */
    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(attributes);
            }

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//设置状态栏黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }

    /**
     * Fixed title for this screen; the cart area of the shared title bar is hidden.
     */
    private void setTile() {
        tvTitle.setText("客户管理");
        rlHeadshoppingcar.setVisibility(View.GONE);
    }

    /**
     * Sets up the list as a single-column vertical staggered grid, which behaves as a plain list.
     * It attaches the adapter over the shared row list and adds the header view. Both
     * pull-to-refresh and load-more are enabled.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void onRefreshListener() {
        mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        indexBottomList.setLayoutManager(mLayoutManager);
        newProductAdapter = new CustomerMntAdapter(this, xsGoodsInfoslst);
        indexBottomList.setAdapter(newProductAdapter);
        newProductAdapter.setOnItemClickListener(itemClickListener);
        indexBottomList.addHeaderView(getHeadView());
        //当设置为true的时候 就可以下拉刷新了
        indexBottomList.setPullRefreshEnabled(true);
        indexBottomList.setLoadingMoreEnabled(true);
        // 设置监听
        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
            }

            @Override
            public void onLoadMore() {
                //加载更多
            }
        });

    }

    /**
     * Inflates the header with no parent and binds a ViewHolder to it. Tapping the time row opens
     * the month picker. The header first shows the current year and padded month, for example year
     * followed by 年03月.
     */
    private View getHeadView() {
        header = LayoutInflater.from(this).inflate(R.layout.activity_customer_head, null);
        holder = new ViewHolder(header);
        holder.llChoicetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        holder.tvTime.setText(year + "年" + month + "月");
        return header;
    }

    /**
     * GET request with token, app name and date1 as parameters plus getHeaderMap() headers. On
     * failure it stops the progress dialog and ends the list indicators.
     */
    private void httpGet() {
        HashMap<String, String> paramtmap = new HashMap<String, String>();

        paramtmap.put("token", token);
        paramtmap.put("app_name", "YOUR_APP_NAME");
        paramtmap.put("month", date1);
        OkhttpUtil.okHttpGet(HttpAPI.GETVKCHIL_DRENUSER, paramtmap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();
                onLoad();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The progress dialog is stopped as soon as the code is read, for any
                        // code; only code "200" touches the list or calls onLoad.
                        String code = jsonObject.getString("code");
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            // "data" is read with getString and parsed again, which accepts either
                            // a nested object or a JSON string holding one.
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            List<BalanceInfo> customers = new ArrayList<>();
                            JSONArray jsonArray = data.getJSONArray("childrenUserList");
                            // The header total comes from vkUser.vk_invite_num, not from the
                            // number of rows in childrenUserList.
                            JSONObject obj = data.getJSONObject("vkUser");
                            String vk_invite_num = obj.getString("vk_invite_num");//总数
                            holder.tvCount.setText(vk_invite_num);
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);

                                    String store_name = object.getString("store_name");
                                    String join_time = object.getString("join_time");
                                    // join_time must be a numeric string; it is read as a long
                                    // timestamp and formatted by AppUtil.getDate.
                                    String date = AppUtil.getDate(Long.valueOf(join_time));
                                    // Each child user is stored in a BalanceInfo, with the store
                                    // name in type_name and the formatted join date in m_date.
                                    BalanceInfo customer = new BalanceInfo();
                                    customer.setType_name(store_name);
                                    customer.setM_date(date);
                                    customers.add(customer);
                                }
                                // Rows are appended, not replaced, so the picker clears the list
                                // before refetching to avoid showing two months together.
                                xsGoodsInfoslst.addAll(customers);
                                newProductAdapter.notifyDataSetChanged();
                            } else {
                                // An empty or missing childrenUserList passes true to
                                // loadMoreComplete instead of adding rows.
                                indexBottomList.loadMoreComplete(true);
                            }
                            onLoad();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====新手专区" + e.toString());
                        stopProgressDialog();
                        onLoad();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 列表条目点击事件
     */
    private CustomerMntAdapter.OnItemClickListener itemClickListener = new CustomerMntAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, CustomerMntAdapter.ViewName name, int position) {
            if (v.getId() != R.id.ic_shoppnp && v.getId() != R.id.rl_onclick) {
                ToastUtil.showToast(CustomermntActivity.this, "onItemClick==" + position);
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    /**
     * Returns early when the list field is null, as it is after the binding's unbind, so a late
     * network callback does not touch it.
     */
    public void onLoad() {

        if (indexBottomList == null) {
            Log.d(TAG, "listView==" + indexBottomList);
            return;
        }
        indexBottomList.refreshComplete();
        indexBottomList.loadMoreComplete();
    }

    /**
     * After a 200 ms delay, scrolls the list smoothly back to the top and starts its refresh.
     */
    @Override
    public void refresh() {
        super.refresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 滚动到顶部
                indexBottomList.getLayoutManager().smoothScrollToPosition(indexBottomList, null, 0);
                indexBottomList.startRefresh();
            }
        }, 200);
    }

    /**
     * The rl_message area works as a back button and closes this screen.
     */
    @OnClick(R.id.rl_message)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message:
                finish();
                break;
        }
    }


    /**
     * Views of the header layout, bound to the inflated header by
     * CustomermntActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_head)
        LinearLayout rlHead;
        @BindView(R.id.ll_choicetime)
        LinearLayout llChoicetime;

        @BindView(R.id.ll_customerdetail)
        LinearLayout llCustomerdetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 选择日期
     */

    public void showDatePicker() {
        // The selectable range runs from today 100 years back to today, both at 00:00; only the
        // year is moved back, and month and day are kept.
        String date = AppUtil.getDate(System.currentTimeMillis());
        String minYear = "" + (Long.valueOf(TimeUtils.getYearFromStr(date)) - 100L);
        String minMonth = TimeUtils.getMonthFromStr(date);
        String minDay = TimeUtils.getDayFromStr(date);
        CustomDatePicker mDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Dialog dialog, TextView data) {
                date_PickerDialog = dialog;
                // The picker returns date and time separated by a space. The date part's first
                // seven characters give year-hyphen-month, so date1 keeps the same form initView
                // builds, and date2 turns it into a label ending in 月.
                String[] split = time.split(" ");
                String date = split[0];
                date1 = date.substring(0, 7);
                date2 = date1.replaceAll("-", "年") + "月";

                holder.tvTime.setText(date2 + "");
                // httpGet appends, so old rows are cleared first and the adapter is told before
                // the new request starts.
                if (xsGoodsInfoslst.size() > 0) {
                    xsGoodsInfoslst.clear();
                    newProductAdapter.notifyDataSetChanged();
                }
                httpGet();
                dialog.dismiss();
            }
        }, minYear + "-" + minMonth + "-" + minDay + " 00:00", date + " 00:00");
        // Date-only picker with no title, a 提交 confirm button and looping wheels, opened at
        // today's date.
        mDatePicker.setTopTile("");
        mDatePicker.setRigthText("提交");
        mDatePicker.setIsLoop(true);
        mDatePicker.showTime(false);
        mDatePicker.showSpecificTime(false);
        mDatePicker.show(date);
    }

    /**
     * Dismisses the last picker dialog so it does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (date_PickerDialog != null) {
            date_PickerDialog.dismiss();
        }
    }
}
