/*
 * Shows the account balance, withdraw and recharge buttons, and one month's balance records in a
 * pull-to-refresh list. initView reads the token and the balance extras, sets date1 to the current
 * month in "yyyy-MM" form, and builds the list with its header before it loads records and reads
 * the cached real-name state. httpGet always asks for date1, so the month picker first changes
 * date1 and the header text and then reloads. Pull-to-refresh and refresh() reload the same month.
 * Each successful answer replaces the rows in balanceInfoslst, a list the adapter shares.
 */
package com.android.jinvovocni.ui.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.widget.Button;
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
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.certification.CertificationActivity;
import com.android.jinvovocni.ui.certification.CertificationInterfaceActivity;
import com.android.jinvovocni.ui.certification.CertificationSuccessActivity;
import com.android.jinvovocni.ui.store.adapter.BalanceitemAdapter;
import com.android.jinvovocni.utils.AppUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.TimeUtils;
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
 * 余额（我的页 ll_balance，店主/普通账户）：余额、提现、充值与按月的余额明细。明细行可点：
 * 佣金（m_type_id 110）和每日收益（120）打开 BalanceDetailActivity 看分项。会员俱乐部账户用的是
 * 它的副本 ClubBalanceActivity。
 */
public class BalanceActivity extends BaseActivity {
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;
    @BindView(R.id.rl_headshoppingcar)
    RelativeLayout rlHeadshoppingcar;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    private String TAG = BalanceActivity.class.getSimpleName();
    /**
     * Shared with the adapter, so it is changed in place and then the adapter is notified.
     */
    private List<BalanceInfo> balanceInfoslst = new ArrayList<>();

    private StaggeredGridLayoutManager mLayoutManager;
    private BalanceitemAdapter balanceitemAdapter;
    private String token;
    /**
     * The header and its holder are created once by getHeadView; the month picker writes the
     * chosen month into holder.tvTime.
     */
    private View header;
    private ViewHolder holder;

    /**
     * Binding happens in the constructor, so the fields can be used as soon as it returns.
     */
    static class ViewHolder {
        @BindView(R.id.tv_jine)
        TextView tvJine;
        @BindView(R.id.btn_tixian)
        Button btnTixian;
        @BindView(R.id.btn_czhi)
        Button btnCzhi;
        @BindView(R.id.rl_head)
        LinearLayout rlHead;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_choicetime)
        LinearLayout llChoicetime;
        @BindView(R.id.ll_customerdetail)
        LinearLayout llCustomerdetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Year and two-digit month of the current date, set in initView and used only for the first
     * header text; picking a month later does not update them.
     */
    private String month;
    private String year;
    /**
     * The dialog handed back by the picker, kept so that onDestroy can dismiss it.
     */
    private Dialog date_PickerDialog;
    /**
     * date1 is the "yyyy-MM" month sent as the month parameter. balance and pvMoney_int come from
     * MyFrament and go on to the withdraw and recharge screens.
     */
    private String date1, date2, balance, pvMoney_int;
    /**
     * Stays null if the cached profile is missing, malformed or lacks the key; the withdraw button
     * then does nothing.
     */
    private String realNameState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        token = SharedPrefData.getString("token", "");
        balance = getIntent().getStringExtra("balance");
        pvMoney_int = getIntent().getStringExtra("pvMoney_int");
        fullScreen(this);
        setTile();
        String date = AppUtil.getDate(System.currentTimeMillis());
        // The year goes through Long and back to plain digits; a non-numeric year throws
        // NumberFormatException.
        year = "" + Long.valueOf(TimeUtils.getYearFromStr(date));
        month = TimeUtils.getMonthFromStr(date);
        // The month is sent as two digits, e.g. 3 becomes "03".
        if (Integer.parseInt(month) < 10) {
            month = "0" + Integer.parseInt(month);
        }
        // For month 3 this gives the year followed by "-03", the same form the picker produces.
        date1 = year + "-" + month;
        // The list and header must exist before httpGet, since the reply updates the adapter and
        // the header reads the balance, year and month set above.
        onRefreshListener();
        startProgressDialog("加载中...");
        httpGet();
        // realNameState is read only when the withdraw button is pressed, so it can be set after
        // the request starts.
        userinfo();
    }

    /**
     * realNameState from the cached profile decides where the withdraw button leads.
     */
    private void userinfo() {
        String userInfo = SharedPrefData.getString("UserInfo", "");
        try {
            // An empty or malformed profile string throws here and leaves realNameState null.
            JSONObject jsonObject = new JSONObject(userInfo);
            realNameState = jsonObject.getString("realNameState");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void requestPermissions() {

    }

    /**
     * 全屏模式：内容铺到透明状态栏下，状态栏用深色字
     */
    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // These flags let content draw under the status bar while the insets stay as if the
            // bar were shown.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up this call replaces the earlier flags: LAYOUT_STABLE is dropped and
            // dark status-bar icons are requested.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void setTile() {
        tvTitle.setText("余额");
        // Hides the cart icon of the shared title bar.
        rlHeadshoppingcar.setVisibility(View.GONE);
    }

    /**
     * A row of type 110 (commission) or 120 (daily earnings) opens its breakdown; other rows
     * have none.
     */
    private BalanceitemAdapter.OnItemClickListener itemClickListener = new BalanceitemAdapter.OnItemClickListener() {
        @Override
        public void onItemLongClick(View view) {

        }

        @Override
        public void onItemClick(View view, BalanceitemAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.rl_onclick:
                    // position is used directly as an index into balanceInfoslst.
                    BalanceInfo balanceInfo = balanceInfoslst.get(position);
                    String m_type_id = balanceInfo.getM_type_id();
                    // Example: a row with m_type_id "110" passes its id, type and m_date on; a row
                    // with any other type id does nothing when tapped.
                    if (TextUtils.equals(m_type_id, "110") || TextUtils.equals(m_type_id, "120")) {
                        Intent intent = new Intent(BalanceActivity.this, BalanceDetailActivity.class);
                        intent.putExtra("id", balanceInfo.getId());
                        intent.putExtra("m_type_id", m_type_id);
                        intent.putExtra("m_date", balanceInfo.getM_date());
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void onRefreshListener() {
        mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        indexBottomList.setLayoutManager(mLayoutManager);
        balanceitemAdapter = new BalanceitemAdapter(this, balanceInfoslst);
        indexBottomList.setAdapter(balanceitemAdapter);
        balanceitemAdapter.setOnItemClickListener(itemClickListener);
        // The header holds the balance, the buttons and the month row, and sits above the record
        // rows.
        indexBottomList.addHeaderView(getHeadView());
        indexBottomList.setPullRefreshEnabled(true);
        // A month's records come in one answer, so there is nothing more to load.
        indexBottomList.setLoadingMoreEnabled(false);

        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses date1, so it reloads whichever month is shown.
                startProgressDialog("加载中...");
                httpGet();
            }

            @Override
            public void onLoadMore() {
                // Load-more is disabled; if it fires anyway, it reports that there is nothing
                // more.
                indexBottomList.loadMoreComplete(true);
            }
        });
    }

    private View getHeadView() {
        // Inflated with no parent, so the layout params on the header layout's root are not
        // applied.
        header = LayoutInflater.from(this).inflate(R.layout.activity_balance_head, null);
        holder = new ViewHolder(header);
        holder.llChoicetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 时间选择器
                showDatePicker();
            }
        });
        holder.btnTixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提现：已实名才能提现，其余状态去实名认证的对应页面
                if (TextUtils.equals(realNameState, "card_validate")) {
                    Intent intent = new Intent(BalanceActivity.this, CashActivity.class);
                    intent.putExtra("balance", balance);
                    intent.putExtra("pvMoney_int", pvMoney_int);
                    startActivity(intent);
                } else if (TextUtils.equals(realNameState, "none")) {
                    Intent intent = new Intent(BalanceActivity.this, CertificationActivity.class);
                    intent.putExtra("realNameState", realNameState);
                    startActivity(intent);
                } else if (TextUtils.equals(realNameState, "ing_validate")) {
                    startActivity(new Intent(BalanceActivity.this, CertificationSuccessActivity.class));
                } else if (TextUtils.equals(realNameState, "fail_validate")) {
                    startActivity(new Intent(BalanceActivity.this, CertificationInterfaceActivity.class));
                }
            }
        });
        holder.btnCzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //充值
                Intent intent = new Intent(BalanceActivity.this, RechargeActivity.class);
                intent.putExtra("balance", balance);
                startActivity(intent);
            }
        });

        // Shows the balance string as it came in the intent; a missing extra leaves the text
        // empty.
        holder.tvJine.setText(balance);
        // The month keeps its leading zero, so March shows as the year followed by 年03月.
        holder.tvTime.setText(year + "年" + month + "月");
        return header;
    }

    /**
     * Loads the balance records of month date1; each answer replaces the rows.
     */
    private void httpGet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("app_name", "ohmyjvv_logintokenCq");
        // date1 decides which month's records come back.
        params.put("month", date1);
        OkhttpUtil.okHttpGet(HttpAPI.GETVK_BALANCEMONEYLIST, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();
                onLoad();
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    return;
                }
                Log.d(TAG, "onResponse==" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    // The dialog closes once the reply parses and has a code, whatever that code
                    // is.
                    stopProgressDialog();
                    // With any other code, the rows stay as they were.
                    if (TextUtils.equals(code, "200")) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        // Rows are parsed into tempList first, so a missing field throws before
                        // balanceInfoslst is touched, and the old rows stay.
                        List<BalanceInfo> tempList = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject c = array.getJSONObject(i);
                            BalanceInfo info = new BalanceInfo();
                            info.setId(c.getString("id"));
                            info.setM_way(c.getString("m_way"));
                            info.setMoney(c.getString("money"));
                            info.setType_name(c.getString("type_name"));
                            info.setM_date(c.getString("m_date"));
                            info.setM_type_id(c.getString("m_type_id"));
                            tempList.add(info);
                        }
                        balanceInfoslst.clear();
                        balanceInfoslst.addAll(tempList);
                        balanceitemAdapter.notifyDataSetChanged();
                    }
                    onLoad();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "解析异常====余额明细" + e.toString());
                    stopProgressDialog();
                    onLoad();
                }
            }
        });
    }

    public void onLoad() {
        if (indexBottomList == null) {
            Log.d(TAG, "listView==" + indexBottomList);
            return;
        }
        // Ends both the pull-refresh and the load-more indicators, whichever one started the
        // request.
        indexBottomList.refreshComplete();
        indexBottomList.loadMoreComplete();
    }

    @Override
    public void refresh() {
        super.refresh();
        // After 200 ms the list scrolls smoothly to the top and then starts a pull refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                indexBottomList.getLayoutManager().smoothScrollToPosition(indexBottomList, null, 0);
                indexBottomList.startRefresh();
            }
        }, 200);
    }

    @OnClick({R.id.rl_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // rl_message works as the back button here and closes the screen.
            case R.id.rl_message:
                finish();
                break;
        }
    }

    /**
     * 时间选择器：选一个月份，清空后重新加载该月明细
     */
    public void showDatePicker() {
        String currentTime = AppUtil.getDate(System.currentTimeMillis());
        // The allowed range starts one hundred years before today, on the same month and day.
        String beginTime = "" + (Long.valueOf(TimeUtils.getYearFromStr(currentTime)) - 100L); // 往前推100年
        // This local month hides the field of the same name; the field is not changed here.
        String month = TimeUtils.getMonthFromStr(currentTime);
        String day = TimeUtils.getDayFromStr(currentTime);
        CustomDatePicker.ResultHandler handler = new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Dialog dialog, TextView textview) { // 回调接口，获得选中的时间
                date_PickerDialog = dialog;
                String[] parts = time.split(" ");
                String part = parts[0]; //2017-10-13
                date1 = part.substring(0, 7); // 2017-02
                // Example: "2017-02" becomes "2017年02月".
                date2 = date1.replaceAll("-", "年") + "月";
                holder.tvTime.setText(date2);
                // Rows are cleared before the request so the old month is not shown while loading.
                if (balanceInfoslst.size() > 0) {
                    balanceInfoslst.clear();
                    balanceitemAdapter.notifyDataSetChanged();
                }
                startProgressDialog("加载中...");
                httpGet();
                dialog.dismiss();
            }
        };
        // 起始：一百年前。结束：当前日期
        CustomDatePicker mDatePickerA = new CustomDatePicker(this, handler, beginTime + "-" + month + "-" + day + " " + "00:00", currentTime + " " + "00:00");
        mDatePickerA.setTopTile("");
        mDatePickerA.setRigthText("提交");
        mDatePickerA.setIsLoop(true);
        // The time wheels are hidden, so only the year, month and day are picked.
        mDatePickerA.showTime(false);
        mDatePickerA.showSpecificTime(false);
        mDatePickerA.show(currentTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Holds the last dialog the picker returned; it stays null if no month was ever picked.
        if (date_PickerDialog != null) {
            date_PickerDialog.dismiss();
        }
    }
}
