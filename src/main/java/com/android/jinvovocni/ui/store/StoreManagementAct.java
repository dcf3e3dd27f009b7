/*
 * Store management screen. On start it fires four independent GET requests: the receiving-goods
 * count, the store info, the order and task statistics, and partner eligibility. Their JSON
 * replies fill badges, statistic labels and panel visibility, and much of the store info is cached
 * in SharedPrefData for other screens. A three-page ViewPager under a TabLayout hosts the ranking
 * fragments. Each onResume re-reads the cached user info for name, level and avatar. Fields such
 * as open_status and isIlilfe are written by network callbacks and read later by click handlers,
 * so their zero defaults apply until replies arrive.
 */
package com.android.jinvovocni.ui.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.adapter.MyFragmentAdapter;
import com.android.jinvovocni.ui.store.fragment.LiulanFragment;
import com.android.jinvovocni.ui.store.fragment.PinglFragment;
import com.android.jinvovocni.ui.store.fragment.SellFragment;
import com.android.jinvovocni.ui.task.MyTaskActivity;
import com.android.jinvovocni.utils.AppUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.TabLayoutIndicatorWith;
import com.android.jinvovocni.utils.TimeUtils;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.DialogUtil;
import com.android.jinvovocni.widget.TipsDialog;
import com.android.jinvovocni.widget.ViewPagerForScrollView;
import com.android.jinvovocni.widget.XCRoundImageView;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose layout comes from getLayoutId and whose setup runs in initView; the view fields
 * below are injected by ButterKnife.bind in onCreate.
 */
public class StoreManagementAct extends BaseActivity {

    private String TAG = StoreManagementAct.class.getSimpleName();


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.iv_store_title)
    ImageView ivStoreTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_store_name)
    LinearLayout llStoreName;
    @BindView(R.id.iv_store_head)
    XCRoundImageView ivStoreHead;
    @BindView(R.id.tv_store_id)
    TextView tvStoreId;
    @BindView(R.id.tv_tobe_paid)
    TextView tvTobePaid;
    @BindView(R.id.ll_tobe_paid)
    LinearLayout llTobePaid;
    @BindView(R.id.rl_salst)
    RelativeLayout rlSalst;
    @BindView(R.id.tv_receiving_goods)
    TextView tvReceivingGoods;
    @BindView(R.id.ll_receiving_goods)
    LinearLayout llReceivingGoods;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.ll_completed)
    LinearLayout llCompleted;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.ll_all_oder)
    LinearLayout llAllOder;
    @BindView(R.id.rl_store_order)
    RelativeLayout rlStoreOrder;
    @BindView(R.id.tv_sa)
    TextView tvSa;
    @BindView(R.id.ll_sa)
    RelativeLayout llSa;
    @BindView(R.id.ll_servecemt)
    LinearLayout llServecemt;
    @BindView(R.id.ll_cmt)
    LinearLayout llCmt;
    @BindView(R.id.ll_customermt)
    LinearLayout llCustomermt;
    @BindView(R.id.ll_renwu)
    LinearLayout llRenwu;
    @BindView(R.id.tv_zuorenwu)
    TextView tvZuorenwu;
    @BindView(R.id.ll_fansmt)
    LinearLayout llFansmt;
    @BindView(R.id.store_account)
    RelativeLayout storeAccount;
    @BindView(R.id.iv_dengji)
    ImageView ivDengji;
    @BindView(R.id.tv_mengzu)
    TextView tvMengzu;
    @BindView(R.id.ll_shengji)
    LinearLayout llShengji;
    @BindView(R.id.tab_viewpager)
    ViewPagerForScrollView tabViewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.btn_novice_strategy)
    Button btnNoviceStrategy;
    @BindView(R.id.ll_ssearch)
    LinearLayout llSsearch;
    @BindView(R.id.tv_byxiaofei)
    TextView tvByxiaofei;
    @BindView(R.id.llstoreorder)
    LinearLayout llstoreorder;
    @BindView(R.id.ll_bypv)
    LinearLayout llBypv;
    @BindView(R.id.ll_store_mt)
    LinearLayout llStoreMt;
    @BindView(R.id.tv_wwc)
    TextView tvWwc;
    @BindView(R.id.tv_wcstate)
    TextView tvWcstate;
    @BindView(R.id.ll_store_order)
    LinearLayout llStoreOrder;
    @BindView(R.id.tv_byxiaoshou)
    TextView tvByxiaoshou;
    @BindView(R.id.tv_jrorder)
    TextView tvJrorder;
    @BindView(R.id.tv_byorder)
    TextView tvByorder;
    @BindView(R.id.sl_store)
    ScrollView slStore;
    @BindView(R.id.rl_application_reopens)
    RelativeLayout rlApplicationReopens;
    @BindView(R.id.btn_application_reopens)
    Button btnApplicationReopens;
    @BindView(R.id.rl_openstore)
    RelativeLayout rlOpenstore;
    @BindView(R.id.rl_home_qrcode)
    RelativeLayout rlHomeQrcode;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.tv_store_order)
    TextView tvStoreOrder;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    /**
     * Pages for the ranking pager, filled once by initFragment in the same order as title, so page
     * i matches tab label i.
     */
    private List<Fragment> list = new ArrayList<>();
    private MyFragmentAdapter adapter;
    /**
     * Three tab labels, shared by addTabs and the fragment adapter; their count must match the
     * three fragments added in initFragment.
     */
    private String[] title = {"浏览最多", "购买最多", "评论最多"};
    private String token;
    private TipsDialog tipsDialog;
    /**
     * Store open state from the info reply: 1 unlocks the service, customer and fans screens and
     * sets the open_store preference, 2 swaps the main scroll view for the reopen-application
     * panel. It stays 0 until that reply is parsed.
     */
    private int open_status;
    /**
     * Store review state from the info reply, forwarded as a string extra to MyStoreActivity.
     */
    private int store_status;
    private int is_vk_auth;
    private String channel;
    /**
     * Set to 1 once the partner image is tapped, so every later onResume repeats the partner
     * eligibility request. Nothing in this class sets it back to 0.
     */
    private int isIlilfestate = 0;
    PopupWindow popupWindow;
    @BindView(R.id.img_partner)
    ImageView img_partner;

    /**
     * Partner flags from the eligibility reply: isValidIlife == 1 shows the partner image, and
     * isIlilfe == 1 selects the equity artwork and start mode 1 for PartnerActivity.
     */
    private int isIlilfe;
    private int isValidIlife;
    private String ilife_area;
    private EditText etContent;
    private String vk_type;

    /**
     * Empty override: this screen asks for no runtime permissions here.
     */
    @Override
    protected void requestPermissions() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_management;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated views.
        // Any view access before this point would find null fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Token read once here and not refreshed; the requests below take their headers from
        // getHeaderMap.
        token = SharedPrefData.getString("token", "");
        setTile();
        // Adds the three labelled tabs before the indicator width is adjusted and before
        // initFragment links the pager.
        addTabs(tablayout);
        TabLayoutIndicatorWith.setIndicatorWidth(tablayout);
        // The order-count request and the requests started by gethttp are independent. Their
        // callbacks may finish in any order and each updates only its own views.
        getstoreordernum();//请求订单统计
        gethttp();
        initFragment();
        //获取当前的日期
        String systemfulldate = AppUtil.getDate(System.currentTimeMillis());
        String yearFromStr = TimeUtils.getYearFromStr(systemfulldate);
        // Parsing the year as a Long and back drops any leading zeros from the string returned by
        // TimeUtils.
        year = "" + Long.valueOf(yearFromStr);
        month = TimeUtils.getMonthFromStr(systemfulldate);
        String dayFromStr = TimeUtils.getDayFromStr(systemfulldate);
        // Pads single-digit months and days so that date1 always has the form year-MM-dd. For
        // example, a month of 3 and a day of 7 become "03" and "07".
        if (Integer.parseInt(month) < 10) {
            month = "0" + month;
        }
        if (Integer.parseInt(dayFromStr) < 10) {
            dayFromStr = "0" + dayFromStr;
        }
        //本月结束的时间
        day2 = getCurrentMonthLastDay();
        // date1 is today (year-MM-dd) for the today-orders range; date2 is year-MM, the prefix of
        // the month-orders range.
        date1 = year + "-" + month + "-" + dayFromStr;
        date2 = year + "-" + month;
    }

    /**
     * Date strings computed once in initView. The ranges therefore keep the day the screen was
     * created, even if it stays open past midnight.
     */
    private String date1, year, month, date2;
    private int day2;

    /**
     * 获得当前日期对应月份下一共有多少天(如果月份是本月则是今天对应月份的天数)
     *
     * @return int
     */
    public static int getCurrentMonthLastDay() {
        // Calendar.getInstance uses the device's default time zone and the current moment.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only the day field and wraps inside the month without moving to the
        // previous month. Day 1 rolled back by one becomes the month's last day, for example 30 in
        // a 30-day month or 28 in February of a non-leap year.
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return calendar.get(Calendar.DATE);
    }

    /**
     * Starts the store-info request, the order and task statistics request and the partner
     * eligibility check, all keyed on the saved store_id.
     */
    private void gethttp() {
        String store_id = SharedPrefData.getString("store_id", "");
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("id", store_id);
        // Store info request: a reply with code "200" sets the status fields, toggles the reopen
        // panel and caches counts and the raw data object under the keys below.
        OkhttpUtil.okHttpGet(HttpAPI.INFO_SHOW, stringHashMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            public void onResponse(String response) {
                // Replies whose code is not "200" are ignored and the current views are left as
                // they were.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    //处理数据
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {

                            JSONObject data = jsonObject.getJSONObject("data");
                            // getInt and getString throw JSONException for a missing key. The
                            // catch below then skips every assignment and preference write after
                            // the failing read, while earlier fields keep their new values.
                            int fans_number = data.getInt("fans_number");
                            int goods_number = data.getInt("goods_number");
                            int discovery_number = data.getInt("discovery_number");
                            int news_number = data.getInt("news_number");

                            is_vk_auth = data.getInt("is_vk_auth");
                            channel = data.getString("channel");
                            store_status = data.getInt("store_status");
                            open_status = data.getInt("open_status");
                            ilife_area = data.getString("ilife_area");
                            if (open_status == 1) {
                                SharedPrefData.putBoolean("open_store", true);
                            } else {
                                SharedPrefData.putBoolean("open_store", false);
                            }
                            // Status 2 hides the whole management scroll view and shows only the
                            // reopen-application panel. Any other status shows the normal screen.
                            if (open_status == 2) {
                                rlApplicationReopens.setVisibility(View.VISIBLE);
                                slStore.setVisibility(View.GONE);
                            } else {
                                rlApplicationReopens.setVisibility(View.GONE);
                                slStore.setVisibility(View.VISIBLE);
                            }

                            SharedPrefData.putInt("is_vk_auth", is_vk_auth);

                            SharedPrefData.putString("channel", channel);

                            SharedPrefData.putString("ilife_area", ilife_area);

                            // The whole data object is cached as text so that other screens can
                            // read store info without issuing this request again.
                            SharedPrefData.putString("store_infoshow", data.toString());
                            SharedPrefData.putInt("fans_number", fans_number);
                            SharedPrefData.putInt("goods_number", goods_number);
                            SharedPrefData.putInt("discovery_number", discovery_number);
                            SharedPrefData.putInt("news_number", news_number);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺信息=" + e.toString());
                    }

                }
            }
        });
        // Statistics request, sent with app_name, userId and store_id. Its reply fills this
        // month's spending progress, sales total and order counts.
        HashMap<String, String> params = new HashMap<>();
        params.put("app_name", "YOUR_APP_NAME");
        params.put("userId", SharedPrefData.getString("userId", ""));
        params.put("store_id", store_id);

        OkhttpUtil.okHttpGet(HttpAPI.GET_STORESTATE, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    //处理数据
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {

                            JSONObject data = jsonObject.getJSONObject("data");
                            String order_amount = data.getString("order_amount");
                            String orders = data.getString("orders");
                            String todayorders = data.getString("todayorders");

                            JSONObject taskpv = data.getJSONObject("taskpv");
                            String pv = taskpv.getString("pv");
                            String pv_amount = taskpv.getString("pv_amount");
                            String status = taskpv.getString("status");//判断店铺是否完成任务
                            // Shows progress as amount over target. For example, pv_amount "30"
                            // and pv "100" display "30/100".
                            tvByxiaofei.setText(pv_amount + "/" + pv);
                            tvByxiaoshou.setText(order_amount + "");
                            tvJrorder.setText(todayorders + "");
                            tvByorder.setText(orders + "");


                            // Only the exact string "no" marks the task as unfinished; any other
                            // status value, including an unexpected one, shows it as completed.
                            if (TextUtils.equals(status, "no")) {
                                tvWwc.setText("未完成");
                            } else {
                                tvWwc.setText("完成");
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺订单统计接口=" + e.toString());
                    } catch (NullPointerException e1) {
                        e1.printStackTrace();
                        Log.d(TAG, "解析异常====店铺订单统计接口=" + e1.toString());
                    }

                }
            }
        });

        //查询开通i生活相关接口

        isValidIlife();


    }

    //查询开通i生活相关接口

    private void isValidIlife() {
        // Partner eligibility request with no query parameters. It is also repeated from onResume
        // after the partner image has been tapped.
        OkhttpUtil.okHttpGet(HttpAPI.ISVALIDI_LIFE, null, getHeaderMap(), new CallBackUtil.CallBackString() {

            public void onFailure(Call call, Exception e) {

                Log.d(TAG, "加载失败");

            }

            public void onResponse(String response) {

                if (response != null) {

                    Log.d(TAG, "onResponse==" + response);

                    //处理数据

                    try {

                        JSONObject jsonObject = new JSONObject(response);

                        String code = jsonObject.getString("code");

                        if (TextUtils.equals(code, "200")) {


                            JSONObject data = jsonObject.getJSONObject("data");

                            // The two flags are kept in fields because the partner image click
                            // reads isIlilfe to choose the PartnerActivity mode.
                            isValidIlife = data.getInt("isValidIlife");

                            isIlilfe = data.getInt("isIlilfe");


                            // The image is visible only when isValidIlife is 1. Its artwork is
                            // then chosen by isIlilfe: the equity image for 1 and the
                            // become-partner image otherwise.
                            if (isValidIlife == 1) {


                                img_partner.setVisibility(View.VISIBLE);

                                if (isIlilfe == 1) {

                                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.partner_equity);
                                    img_partner.setImageBitmap(bitmap);

                                } else {


                                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.become_partner);
                                    img_partner.setImageBitmap(bitmap);


                                }


                            } else {

                                img_partner.setVisibility(View.GONE);

                            }


                        }

                    } catch (JSONException e) {

                        e.printStackTrace();

                        Log.d(TAG, "解析异常====查询开通i生活渠道是否可见=" + e.toString());

                    } catch (NullPointerException e1) {

                        e1.printStackTrace();

                    }

                }

            }

        });

    }

    // 获取购物统计数
    private void getstoreordernum() {

        // Counts the orders in state "2" for the badge over the receiving-goods entry, which opens
        // the list with tostatus "2".
        String store_id = SharedPrefData.getString("store_id", "");
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("store_id", store_id);
        stringHashMap.put("state", "2");
        OkhttpUtil.okHttpGet(HttpAPI.STORE_ORDERNUM, stringHashMap, getHeaderMap(), new CallBackUtil.CallBackString() {

            public void onFailure(Call call, Exception e) {

                Log.d(TAG, "加载失败");

            }

            public void onResponse(String response) {

                if (response != null) {

                    Log.d(TAG, "onResponse==" + response);

                    //处理数据

                    try {

                        JSONObject jsonObject = new JSONObject(response);

                        String code = jsonObject.getString("code");

                        // data is read before the code is checked, so a reply without a data key
                        // throws JSONException and is logged even when the code is not "200".
                        String data = jsonObject.getString("data");

                        if (TextUtils.equals(code, "200")) {

                            JSONObject jsonObject1 = new JSONObject(data);
                            String datas = jsonObject1.getString("datas");

                            // The badge is hidden for a count of "0" or an empty string and shown
                            // for any other value. The text is set in both cases.
                            if (!TextUtils.equals(datas, "0") && !TextUtils.equals(datas, "")) {
                                tvReceivingGoods.setVisibility(View.VISIBLE);
                            } else {
                                tvReceivingGoods.setVisibility(View.GONE);
                            }
                            tvReceivingGoods.setText(datas + "");

                        }

                    } catch (JSONException e) {

                        e.printStackTrace();

                        Log.d(TAG, "解析异常====获取BANNER=" + e.toString());

                    }

                }

            }

        });


    }

    /**
     * Refreshes the header from the cached UserInfo JSON. If nothing is cached, the empty string
     * fails to parse and the JSONException catch leaves the header unchanged.
     */
    private void userinfo() {
        //获取到用户数据
        String userInfo = SharedPrefData.getString("UserInfo", "");
        JSONObject jsonObject = null;
        try {

            jsonObject = new JSONObject(userInfo);
            String nickName = jsonObject.getString("nickName");
            String store_info = jsonObject.getString("store_info");
            //判断该店铺信息是否为空
            if (TextUtils.isEmpty(store_info)) {

                tvStoreName.setText(nickName + "的店铺");

            } else {

                JSONObject jsonObject1 = jsonObject.getJSONObject("store_info");
                String store_name = jsonObject1.getString("store_name");
                String id = jsonObject1.getString("id");
                String store_headimg = jsonObject1.getString("store_headimg");
                String store_realname = jsonObject1.getString("store_realname");
                String store_phone = jsonObject1.getString("store_phone");
                String store_invite_code = jsonObject1.getString("store_invite_code");
                if (TextUtils.isEmpty(store_name)) {
                    tvStoreName.setText(nickName + "的店铺");
                } else {
                    tvStoreName.setText(store_name);
                }

                //vk_type ：11，21，31，41，51  代表萌主，萌导，萌督，萌达，萌卡",
                vk_type = SharedPrefData.getString("vk_type", "");

                if (TextUtils.equals(vk_type, "11")) {
                    // The upgrade row is visible only for level code 11; every other handled level
                    // hides it.
                    llShengji.setVisibility(View.VISIBLE);
                    ivDengji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mengzhu));
                    tvMengzu.setText("萌主");

                } else if (TextUtils.equals(vk_type, "21")) {
                    llShengji.setVisibility(View.GONE);
                    tvMengzu.setText("萌导");
                    ivDengji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mengdao));
                } else if (TextUtils.equals(vk_type, "31")) {
                    llShengji.setVisibility(View.GONE);
                    tvMengzu.setText("萌督");
                    ivDengji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mengdu));
                } else if (TextUtils.equals(vk_type, "41")) {
                    llShengji.setVisibility(View.GONE);
                    tvMengzu.setText("萌达");
                    ivDengji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mengmdaren));
                } else if (TextUtils.equals(vk_type, "51")) {
                    llShengji.setVisibility(View.GONE);
                    tvMengzu.setText("萌卡");
                    ivDengji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mengmka));
                }

                tvStoreId.setText("店铺ID：" + store_invite_code);

                // Glide is started only when there is an avatar URL and isDestroy(this) returns
                // false.
                if (!TextUtils.isEmpty(store_headimg) && !isDestroy(this)) {

                    Glide.with(this).load(store_headimg).into(ivStoreHead);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts to the main looper so that it can be called from any thread. The dialog is created
     * only on the first call, so its title, content and the store_status tested by the confirm
     * button all come from that first call.
     */
    public void startTipsDialog(String title, String content, int store_status) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (tipsDialog == null) {
                    tipsDialog = TipsDialog.createDialog(StoreManagementAct.this, title, content);
                    tipsDialog.setOnItemClickListener(new TipsDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, TipsDialog.ViewName viewName) {
                            switch (view.getId()) {
                                case R.id.tv_sure: {
                                    // Confirming opens the store information screen only for
                                    // store_status 2 or 0; for any status the dialog is then
                                    // dismissed.
                                    if (store_status == 2 || store_status == 0) {
                                        //跳转到资料补充页面
                                        startActivity(new Intent(StoreManagementAct.this, StoreInformationActivity.class));
                                    }
                                    //确定
                                    tipsDialog.dismiss();
                                }
                                break;
                                case R.id.tv_cancel: {
                                    //取消
                                    tipsDialog.dismiss();
                                }
                                break;
                                default:
                                    ToastUtil.showToast(StoreManagementAct.this, "onItemClick==");
                            }
                        }

                        @Override
                        public void onItemLongClick(View view) {

                        }

                    });

                }
                // A dialog that is already showing is cancelled and shown again. Exceptions from
                // show, such as one raised while the activity is finishing, are swallowed.
                try {
                    if (tipsDialog.isShowing()) {
                        tipsDialog.cancel();
                    }

                    tipsDialog.show();

                } catch (Exception exception) {

                }
            }
        });

    }

    @Override
    protected void onDestroy() {

        // The tips dialog is cancelled before super.onDestroy, so no dialog window stays attached
        // to the destroyed activity.
        if (tipsDialog != null) {
            tipsDialog.cancel();
        }
        super.onDestroy();
    }


    /**
     * Single click entry point for every listed view id. Each id must also have a case below, or a
     * tap on that view does nothing.
     */
    @OnClick({R.id.iv_title_back, R.id.ll_store_name, R.id.ll_tobe_paid, R.id.ll_receiving_goods, R.id.ll_completed,
            R.id.ll_all_oder, R.id.ll_servecemt, R.id.ll_cmt, R.id.ll_customermt, R.id.tv_zuorenwu,
            R.id.ll_fansmt, R.id.btn_novice_strategy, R.id.rl_openstore, R.id.ll_shengji, R.id.ll_jinrdd, R.id.ll_benydd, R.id.img_partner, R.id.btn_application_reopens})
    public void onViewClicked(View view) {

        Intent intent;
        switch (view.getId()) {

            case R.id.iv_title_back:
                finish();
                break;
            case R.id.ll_store_name:
                //我的店铺
                intent = new Intent(this, MyStoreActivity.class);
                // Status values are passed as strings, so the receiving screen reads them as
                // string extras.
                intent.putExtra("open_status", open_status + "");
                intent.putExtra("store_status", store_status + "");
                startActivity(intent);
                break;
            case R.id.ll_all_oder:
                //全部订单:
                intent = new Intent(this, OrderToreActivity.class);
                // OrderToreActivity receives a tostatus code: 1 to 4 select the list tabs named by
                // the comments, and 11 selects a date range given in data1 and data2.
                intent.putExtra("tostatus", "4");
                startActivity(intent);
                break;
            case R.id.ll_receiving_goods:
                //待收货
                intent = new Intent(this, OrderToreActivity.class);
                intent.putExtra("tostatus", "2");
                startActivity(intent);

                break;
            case R.id.ll_completed:
                //已完成
                intent = new Intent(this, OrderToreActivity.class);
                intent.putExtra("tostatus", "3");
                startActivity(intent);
                break;
            case R.id.ll_tobe_paid:
                //待付款
                intent = new Intent(this, OrderToreActivity.class);
                intent.putExtra("tostatus", "1");
                startActivity(intent);
                break;
            case R.id.ll_servecemt:
                //服务管理
                if(open_status==1) {
                   startActivity(new Intent(this, ServiceMntActivity.class));
                }else{
                    ToastUtil.showToast(this,"店铺未开启");
                }
                break;
            case R.id.ll_cmt:
                startActivity(new Intent(this, ShopOpeningMntActivity.class));
                break;
            case R.id.ll_customermt:
                //客户管理
                if(open_status==1) {
                    startActivity(new Intent(this, CustomermntActivity.class));
                }else{
                    ToastUtil.showToast(this,"店铺未开启");
                }
                break;
            case R.id.ll_fansmt:
                //粉丝管理
                if(open_status==1) {
                    startActivity(new Intent(this, PansLstActivity.class));
                }else{
                    ToastUtil.showToast(this,"店铺未开启");
                }
                break;
            case R.id.tv_zuorenwu:
                //进入做任务
                startActivity(new Intent(this, MyTaskActivity.class));
                break;
            case R.id.btn_novice_strategy:
                showWebView(WebViewAPI.NOVICE_RAIDERS);
                break;
            case R.id.rl_openstore:
                startActivity(new Intent(this, OpenStoreActivity.class));
                break;
            case R.id.ll_shengji:
                ToastUtil.showToast(this, "系统维护中");
                break;

            case R.id.ll_jinrdd:
                // Range for today's orders, from date1 at 00:00 to date1 at 24:00. The second
                // value uses 24:00 instead of 23:59 so that the range covers the whole day.
                String onedata1 = date1 + " " + "00:00";//开始时间
                String twodata2 = date1 + " " + "24:00";//结束时间
                intent = new Intent(this, OrderToreActivity.class);
                intent.putExtra("tostatus", "11");
                intent.putExtra("data1", onedata1);
                intent.putExtra("data2", twodata2);
                startActivity(intent);

                break;
            case R.id.ll_benydd:
                // Range for this month's orders, from the 1st at 00:00 to day2 at 24:00. For a
                // 31-day month the end is date2 followed by "-31 24:00".
                String onedata3 = date2 + "-" + "01" + " " + "00:00";//开始时间
                String twodata4 = date2 + "-" + day2 + " " + "24:00";//结束时间
                intent = new Intent(this, OrderToreActivity.class);
                intent.putExtra("tostatus", "11");
                intent.putExtra("data1", onedata3);
                intent.putExtra("data2", twodata4);
                startActivity(intent);

                break;
            case R.id.img_partner:

                // Sets the flag before leaving, so the eligibility check runs again when this
                // screen resumes and picks up a change of partner state.
                isIlilfestate = 1;

                // The partner screen starts in mode 1 for an existing partner and mode 0
                // otherwise, following the last eligibility reply.
                if (isIlilfe == 1) {

                    PartnerActivity.start(this, 1);

                } else {


                    PartnerActivity.start(this, 0);


                }

                break;

            case R.id.btn_application_reopens:
                // Stores application_reopens as 1 and then closes this screen. onResume resets it
                // to 0 whenever this screen returns to the foreground.
                SharedPrefData.putInt("application_reopens", 1);
                finish();
                break;
        }
    }

    private void showWebView(String url) {

        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);

    }


    @Override
    protected void onResume() {

        // Partner eligibility is requested again only after the partner image has been tapped; the
        // first check comes from gethttp.
        if (isIlilfestate == 1) {

            isValidIlife();

        }
        SharedPrefData.putInt("application_reopens", 0);
        // Runs on every resume, so name, level and avatar changes saved by other screens appear
        // when the user comes back.
        userinfo();
        super.onResume();

    }

    /**
     * Shows only the screen title and hides the shared header's left text, search, add and
     * right-text controls.
     */
    private void setTile() {
        tvTitle.setText(R.string.action_storemanagement);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    private void initFragment() {
        list.add(new LiulanFragment());
        list.add(new SellFragment());
        list.add(new PinglFragment());
        // The adapter receives the same title array as addTabs, and setupWithViewPager links the
        // TabLayout to the pager so that a tab selection and a page swipe follow each other.
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), title, list);
        tabViewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(tabViewpager);
    }

    /**
     * Adds one tab per title, in array order.
     */
    public void addTabs(TabLayout tabs) {
        // 循环绑定
        for (int i = 0; i < title.length; i++) {
            tabs.addTab(tabs.newTab().setText(title[i]));
        }
    }

    /**
     * Posts to the main looper and shows the dialog_setshop popup. Both of its buttons only
     * dismiss it, and the entered text is kept in etContent.
     */
    public void startProgressDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                DialogUtil.showPopupWindow(StoreManagementAct.this, R.layout.dialog_setshop,
                        new DialogUtil.OnEventListener() {
                            @Override
                            public void eventListener(View v, Object obj) {
                                // The popup created by DialogUtil is kept in a field so that the
                                // button listeners can dismiss it.
                                popupWindow = (PopupWindow) obj;
                                Button btnCanel = (Button) v.findViewById(R.id.btn_canel);
                                Button btnTrue = (Button) v.findViewById(R.id.btn_true);
                                etContent = (EditText) v.findViewById(R.id.et_content);
                                btnCanel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popupWindow.dismiss();
                                    }
                                });
                                btnTrue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popupWindow.dismiss();
                                    }
                                });
                            }
                        });
            }
        });

    }


}
