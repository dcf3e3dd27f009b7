/*
 * Shows a member's balance entries for one month as a pull-to-refresh, paged list under a header
 * with the balance, the chosen month and withdraw and recharge buttons. initView reads the token,
 * the balance strings from the intent and the current month. It then builds the list and header,
 * requests page 1 and reads the stored real-name state. httpGet sends the token, the month in
 * date1 and pageNo, and fills balanceInfoslst, the same list object the adapter displays. Refresh,
 * load-more and the month picker each reset or advance pageNo before calling httpGet. The withdraw
 * button picks its target screen from realNameState.
 */
package com.android.jinvovocni.ui.club;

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
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.certification.CertificationActivity;
import com.android.jinvovocni.ui.certification.CertificationInterfaceActivity;
import com.android.jinvovocni.ui.certification.CertificationSuccessActivity;
import com.android.jinvovocni.ui.club.adapter.ClubBalanceitemAdapter;
import com.android.jinvovocni.ui.store.BalanceActivity;
import com.android.jinvovocni.ui.store.BalanceDetailActivity;
import com.android.jinvovocni.ui.store.CashActivity;
import com.android.jinvovocni.ui.store.RechargeActivity;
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

public class ClubBalanceActivity extends BaseActivity {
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
     * Shared with balanceAdapter; httpGet and the date picker change it in place, and replacing
     * the object would leave the adapter showing the old list.
     */
    private List<BalanceInfo> balanceInfoslst = new ArrayList<>();

    private StaggeredGridLayoutManager mLayoutManager;
    private ClubBalanceitemAdapter balanceAdapter;
    private String token;
    private List<CatelistInfo.Self> selfList = new ArrayList<>();
    private List<CatelistInfo.Self> ziselfList = new ArrayList<>();
    private View header;
    private ViewHolder holder;
    /**
     * Holds the header's views; ButterKnife.bind(this, view) looks them up in the inflated header,
     * not in the activity's own layout.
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
     * 1-based page number sent as "page"; refresh and a newly picked month reset it to 1, and
     * load-more increments it before requesting.
     */
    private int pageNo = 1;
    private String month;
    private String year;
    private Dialog date_PickerDialog;
    /**
     * date1 is the month sent to the server in "yyyy-MM" form and date2 its header label; balance
     * and pvMoney_int come from the intent and are passed on to the cash and recharge screens.
     */
    private String date1, date2, balance, pvMoney_int;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_club_balance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Empty string when no token is stored; requests are still sent with it.
        token = SharedPrefData.getString("token", "");
        balance = getIntent().getStringExtra("balance");
        pvMoney_int = getIntent().getStringExtra("pvMoney_int");
        fullScreen(this);
        setTile();
        String date = AppUtil.getDate(System.currentTimeMillis());
        year = "" + Long.valueOf(TimeUtils.getYearFromStr(date));
        month = TimeUtils.getMonthFromStr(date);
        // Pads single-digit months so that date1 keeps the "yyyy-MM" form: month "3" becomes "03",
        // and date1 becomes year + "-03".
        if (Integer.parseInt(month) < 10) {
            month = "0" + month;
        }
        date1 = year + "-" + month;
        // Must run before httpGet, because it creates the adapter, the header and holder that the
        // response and the picker use.
        onRefreshListener();// 初始化
        startProgressDialog("加载中...");
        httpGet();
        userinfo();
    }

    private String realNameState;
    /**
     * Parses the "UserInfo" JSON from shared preferences; an empty or malformed string, or a
     * missing key, throws and is caught, leaving realNameState null, and the withdraw button then
     * opens nothing.
     */
    private void userinfo() {
        String userInfo = SharedPrefData.getString("UserInfo", "");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(userInfo);
            realNameState = jsonObject.getString("realNameState");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void requestPermissions() {

    }

    /**
     * 全屏模式
     */
    private void fullScreen(Activity activity) {
        // Lays content under a transparent status bar: on Lollipop and later through layout flags
        // and a transparent colour, on KitKat through translucent status and navigation flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                attributes.flags |= flagTranslucentStatus;
                attributes.flags |= flagTranslucentNavigation;
                window.setAttributes(attributes);
            }
        }

        // setSystemUiVisibility replaces the earlier flags rather than adding to them, so on
        // Marshmallow and later only full-screen layout and dark status-bar icons remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void setTile() {
        tvTitle.setText("余额");
        rlHeadshoppingcar.setVisibility(View.GONE);
    }

    /**
     * Typed on BalanceitemAdapter's listener interface; only an ll_onclick tap on an entry whose
     * m_type_id is "120" opens the detail screen.
     */
    private BalanceitemAdapter.OnItemClickListener itemClickListener = new BalanceitemAdapter.OnItemClickListener() {
        @Override
        public void onItemLongClick(View view) {

        }

        @Override
        public void onItemClick(View view, BalanceitemAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.ic_shoppnp:// 加减号

                    break;
                case R.id.ll_onclick:
                    // position indexes balanceInfoslst directly. The adapter was built on this
                    // same list object.
                    String m_type_id = balanceInfoslst.get(position).getM_type_id();
                    String m_date = balanceInfoslst.get(position).getM_date();
                    String balanceId=balanceInfoslst.get(position).getId();
                    // Entries of any other type open nothing.
                    if(TextUtils.equals(m_type_id,"120")){
                        Intent intent = new Intent(ClubBalanceActivity.this, BalanceDetailActivity.class);
                        intent.putExtra("id", balanceId);
                        intent.putExtra("m_type_id", m_type_id);
                        intent.putExtra("m_date",m_date);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void onRefreshListener() {
        // A staggered grid with one vertical span, so rows lay out as a plain list.
        mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        indexBottomList.setLayoutManager(mLayoutManager);
        // 瀑布流adapter绑定
        balanceAdapter = new ClubBalanceitemAdapter(this, balanceInfoslst);
        indexBottomList.setAdapter(balanceAdapter);
        //设置点击事件
        balanceAdapter.setOnItemClickListener(itemClickListener);
        // The header scrolls with the list as an XRecyclerView header; getHeadView also creates
        // holder, which the picker callback later writes to.
        indexBottomList.addHeaderView(getHeadView());
        indexBottomList.setPullRefreshEnabled(true);
        indexBottomList.setLoadingMoreEnabled(true);

        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes httpGet clear the list before it adds the fetched entries.
                pageNo = 1;
                startProgressDialog("加载中...");
                httpGet();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so httpGet asks for the next page and appends
                // its entries.
                pageNo++;
                httpGet();
            }
        });
    }

    private View getHeadView() {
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
                //提现
                if (TextUtils.equals(realNameState, "card_validate")) {
                    // The states are tested one by one and at most one can match. "card_validate"
                    // opens cash with both balance strings, "none" the certification form,
                    // "ing_validate" CertificationSuccessActivity and "fail_validate"
                    // CertificationInterfaceActivity. Any other value, null included, does
                    // nothing.
                    Intent intent = new Intent(ClubBalanceActivity.this, CashActivity.class);
                    intent.putExtra("balance", balance);
                    intent.putExtra("pvMoney_int", pvMoney_int);
                    startActivity(intent);
                }
                if (TextUtils.equals(realNameState, "none")) {
                    Intent intent = new Intent(ClubBalanceActivity.this, CertificationActivity.class);
                    intent.putExtra("realNameState", realNameState);
                    startActivity(intent);
                }
                if (TextUtils.equals(realNameState, "ing_validate")) {
                    Intent intent = new Intent(ClubBalanceActivity.this, CertificationSuccessActivity.class);
                    startActivity(intent);
                }
                if (TextUtils.equals(realNameState, "fail_validate")) {
                    Intent intent = new Intent(ClubBalanceActivity.this, CertificationInterfaceActivity.class);
                    startActivity(intent);
                }

            }
        });
        holder.btnCzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //充值
                Intent intent = new Intent(ClubBalanceActivity.this, RechargeActivity.class);
                // Recharge receives only balance, not pvMoney_int.
                intent.putExtra("balance", balance);
                startActivity(intent);
            }
        });

        // 设置属性
        holder.tvJine.setText(balance);
        // The first label uses the zero-padded month; after a pick, the label comes from date2
        // instead.
        holder.tvTime.setText(year + "年" + month + "月");
        return header;
    }

    private void httpGet() {
        HashMap<String, String> params = new HashMap<>();
        // Every request carries the current date1 and pageNo, so callers set these before calling.
        params.put("token", token);
        params.put("app_name", "ohmyjvv_logintokenCq");
        params.put("month", date1);
        params.put("page", String.valueOf(pageNo));
        OkhttpUtil.okHttpGet(HttpAPI.GETVK_BALANCEMONEYLIST, params, getHeaderMap(),new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();
                onLoad();
            }

            @Override
            public void onResponse(String response) {
                // A null response returns without stopping the progress dialog or the list's
                // loading state.
                if (response == null) {
                    return;
                } else {
                    Log.d(TAG, "onResponse==" + response);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        // getString throws if "code" is missing; the catch below then stops the
                        // dialog and the loading state.
                        String code = jsonObject.getString("code");
                        stopProgressDialog();
                        // Any code other than "200" leaves the list unchanged and only ends
                        // loading.
                        if (TextUtils.equals(code, "200")) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            List<BalanceInfo> tempBalanceInfoList = new ArrayList<>();
                            // An empty page does not clear the list; it ends paging with
                            // loadMoreComplete(true), which a newly picked month undoes.
                            if (array != null && array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject c = array.getJSONObject(i);
                                    // Every key is required; one missing key throws and discards
                                    // the whole page, because entries are gathered in a temporary
                                    // list first.
                                    String id = c.getString("id");
                                    String m_way = c.getString("m_way");
                                    String money = c.getString("money");
                                    String type_name = c.getString("type_name");
                                    String m_date = c.getString("m_date");
                                    String m_type_id = c.getString("m_type_id");

                                    BalanceInfo balanceInfo = new BalanceInfo();
                                    balanceInfo.setId(id);
                                    balanceInfo.setM_way(m_way);
                                    balanceInfo.setMoney(money);
                                    balanceInfo.setType_name(type_name);
                                    balanceInfo.setM_date(m_date);
                                    balanceInfo.setM_type_id(m_type_id);
                                    tempBalanceInfoList.add(balanceInfo);
                                }

                                // Page 1 replaces the list and later pages append: with 10 entries
                                // shown, a page 2 of 10 entries gives 20.
                                if (pageNo == 1) {
                                    balanceInfoslst.clear();
                                }
                                balanceInfoslst.addAll(tempBalanceInfoList);
                            } else {
                                indexBottomList.loadMoreComplete(true);
                            }
                        }
                        // Runs after every parsed response, whether the code matched or not, to
                        // end the pull-to-refresh and load-more indicators.
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====新手专区" + e.toString());
                        stopProgressDialog();
                        onLoad();
                    }
                }
            }
        });
    }

    public void onLoad() {
        if (indexBottomList == null) {
            Log.d(TAG, "listView==" + indexBottomList);
            return;
        }
        indexBottomList.refreshComplete();
        indexBottomList.loadMoreComplete();
    }

    @Override
    public void refresh() {
        super.refresh();
        // new Handler() uses the calling thread's looper, so refresh has to be called from a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 200 ms the list scrolls back to the top, then the list's own refresh is
                // started.
                indexBottomList
                        .getLayoutManager()
                        .smoothScrollToPosition(
                                indexBottomList,
                                null, 0);
                indexBottomList.startRefresh();
            }
        }, 200);
    }

    @OnClick({R.id.rl_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The rl_message control acts as the back button on this screen.
            case R.id.rl_message:
                finish();
                break;
        }
    }

    /**
     * 时间选择器
     */
    public void showDatePicker() {
        String currentTime = AppUtil.getDate(System.currentTimeMillis());
        // The picker range starts 100 years back on today's month and day and ends today at 00:00.
        String beginTime = "" + (Long.valueOf(TimeUtils.getYearFromStr(currentTime)) - 100L); // 往前推100年
        String month = TimeUtils.getMonthFromStr(currentTime);
        String day = TimeUtils.getDayFromStr(currentTime);
        CustomDatePicker.ResultHandler handler = new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Dialog dialog, TextView textview) { // 回调接口，获得选中的时间
                // Stored so that onDestroy can dismiss it.
                date_PickerDialog = dialog;
                // Takes the date before the space, then its first seven characters: "2017-10-13
                // 00:00" gives date1 "2017-10" and date2 "2017年10月".
                String[] parts = time.split(" ");//时间
                String part = parts[0]; //2017-10-13
                // 截取2017-02字符，实现显示日期
                date1 = part.substring(0, 7); // 2017-02
                date2 = date1.replaceAll("-", "年") + "月";
                holder.tvTime.setText(date2 + "");
                pageNo = 1;
                // A new month pages from its start, even where the last month's pages ran out.
                indexBottomList.loadMoreComplete(false);
                // Clears the list and redraws it right away, so the old month's rows disappear
                // before the new request fills page 1.
                if (balanceInfoslst.size() > 0) {
                    balanceInfoslst.clear();
                    balanceAdapter.notifyDataSetChanged();
                }
                httpGet();
                dialog.dismiss();
            }
        };
        // 起始：一百年前。结束：当前日期
        CustomDatePicker mDatePickerA = new CustomDatePicker(this, handler, beginTime + "-" + month + "-" + day + " " + "00:00", currentTime + " " + "00:00");
        mDatePickerA.setTopTile("");
        mDatePickerA.setRigthText("提交");
        mDatePickerA.setIsLoop(true); // 是否启用循环  即是否无限滚动
        mDatePickerA.showTime(false);// 显示具体时间选择控件
        mDatePickerA.showSpecificTime(false); // 不显示具体时间
        mDatePickerA.show(currentTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the last dialog the picker returned; the field is null until a month has been
        // picked.
        if (date_PickerDialog != null) {
            date_PickerDialog.dismiss();
        }
    }
}
