/*
 * Builds the account page of the main screen: it draws the user's profile, counters and balances,
 * and routes taps to other screens or web pages. Profile state lives as a JSON string stored under
 * "UserInfo" in SharedPrefData. userinfo() parses that string, fills the fields and views, and
 * derives a role number kept in category. getUserInfo() fetches a fresh profile, rewrites the
 * stored JSON and many single keys, then calls userinfo() again, while getstoreordernum(),
 * getaccountbalance() and getcartnums() each fill their own counters from separate GET requests.
 * initView() draws from the stored JSON, pull-to-refresh reissues the requests, and onResume()
 * refreshes everything but the order count; onViewClicked() reads category, token and the shown
 * texts to pick a destination, most often ShopWebViewActivity through showWebView().
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.api.WebViewH5API;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.InviterActivity_;
import com.android.jinvovocni.ui.MyFollowActivity;
import com.android.jinvovocni.ui.address.AddressMntActivity;
import com.android.jinvovocni.ui.club.ClubBalanceActivity;
import com.android.jinvovocni.ui.club.ClubBringAccountActivity;
import com.android.jinvovocni.ui.club.ClubberManagerActivity;
import com.android.jinvovocni.ui.club.QrcodeActivity_;
import com.android.jinvovocni.ui.club.QrcodeCommenActivity_;
import com.android.jinvovocni.ui.set.PersonInfoActivity;
import com.android.jinvovocni.ui.set.SettingActivity;
import com.android.jinvovocni.ui.store.BalanceActivity;
import com.android.jinvovocni.ui.store.OpenStoreActivity;
import com.android.jinvovocni.ui.store.StoreManagementAct;
import com.android.jinvovocni.ui.task.MyTaskActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.utils.vKUtil;
import com.android.jinvovocni.widget.XCRoundImageView;
import com.bumptech.glide.Glide;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class MyFrament extends BaseFragment {
    /**
     * The bound views below are filled by ButterKnife.bind in onCreateView from the ids in each
     * annotation and stay null until that bind runs. userinfo() and the request callbacks write to
     * them, and several of those wrap their view updates in a NullPointerException catch.
     */
    @BindView(R.id.civ_head)
    XCRoundImageView civHead;
    /**
     * Shown only when cq_grade is above zero; a tap opens a web page built from APP_CQHOME.
     */
    @BindView(R.id.ll_customer_centre)
    LinearLayout llCustomerCentre;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;
    /**
     * The icon is swapped per role in userinfo(): by newMemberType for category 2 and by vk_type
     * for categories 1 and 4.
     */
    @BindView(R.id.iv_dianpu)
    ImageView ivDianpu;
    /**
     * The icon is chosen from cq_grade at the end of userinfo(): one drawable below 10, another
     * for any other grade.
     */
    @BindView(R.id.iv_chuangke)
    ImageView ivChuangke;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Text and background follow isSigned. A value of 0 shows the sign-in offer and lets a tap
     * call signGetBu().
     */
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_aboutmz)
    TextView tvAboutmz;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_tobe_paid)
    TextView tvTobePaid;
    /**
     * Badge for the count of state "2" orders from getstoreordernum(). It is hidden when the count
     * is "0" or empty.
     */
    @BindView(R.id.tv_receivgoods)
    TextView tvReceivingGoods;
    @BindView(R.id.tv_pending_entry)
    TextView tvPendingEntry;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.tv_myconcern)
    TextView tvMyconcern;
    @BindView(R.id.tv_mypt)
    TextView tvMypt;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * Shows buBalance with a " BU" suffix; userinfo() hides it for categories 2 and 3.
     */
    @BindView(R.id.tv_buaccount)
    TextView tvBuaccount;
    @BindView(R.id.tv_cqaccount)
    TextView tvCqaccount;
    @BindView(R.id.tv_consumption)
    TextView tvConsumption;
    @BindView(R.id.tv_message_center)
    TextView tvMessageCenter;
    @BindView(R.id.tv_accumulated_income)
    TextView tvAccumulatedIncome;
    /**
     * Holds pvMoney from the second request in getaccountbalance(). Its text is what the
     * ll_balance and ll_balanceNew taps pass on as the balance extra.
     */
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_myaccount)
    RelativeLayout rlMyaccount;
    @BindView(R.id.tv_chuang)
    TextView tvChuang;
    /**
     * Cart badge from getcartnums(). It follows the same hide-on-"0"-or-empty rule as
     * tvReceivingGoods.
     */
    @BindView(R.id.tv_topaid)
    TextView tvTopaid;
    @BindView(R.id.tv_store_mnt)
    TextView tvStoreMnt;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.chuang_content)
    TextView chuangContent;
    @BindView(R.id.store_mnt_content)
    TextView storeMntContent;
    @BindView(R.id.ll_tobe_paid)
    LinearLayout llTobePaid;
    @BindView(R.id.rl_order_item)
    RelativeLayout rlOrderItem;
    @BindView(R.id.ll_store_order)
    LinearLayout llStoreOrder;
    @BindView(R.id.ll_receiving_goods)
    LinearLayout llReceivingGoods;
    @BindView(R.id.ll_pending_entry)
    LinearLayout llPendingEntry;
    @BindView(R.id.ll_completed)
    LinearLayout llCompleted;
    @BindView(R.id.rl_myorder)
    RelativeLayout rlMyorder;
    @BindView(R.id.ll_myconcern)
    LinearLayout llMyconcern;
    @BindView(R.id.ll_mypt)
    LinearLayout llMypt;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_mnt)
    LinearLayout llMnt;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    /**
     * ll_oldAccount, ll_account, ll_newMeng, llLjsy, tv_mOrder and llMnt are first made visible
     * and then selectively hidden per category in userinfo().
     */
    @BindView(R.id.ll_oldAccount)
    LinearLayout ll_oldAccount;
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @BindView(R.id.ll_newMeng)
    LinearLayout ll_newMeng;
    @BindView(R.id.ll_ljsy)
    LinearLayout llLjsy;
    /**
     * Visible only when the stored recommended value is an empty string; a tap opens
     * InviterActivity_.
     */
    @BindView(R.id.ll_invitor)
    LinearLayout ll_invitor;

    /**
     * Pull-to-refresh container. initView() installs its handler only when a token is stored.
     */
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout ptrFrame;

    private String TAG = MyFrament.class.getSimpleName();
    /**
     * Cached root view. onCreateView returns it on later calls instead of inflating and binding a
     * second time.
     */
    private View mView; // 缓存的rootView
    @BindView(R.id.ll_cqaccount)
    LinearLayout llCqaccount;
    @BindView(R.id.ll_consumption)
    LinearLayout llConsumption;
    /**
     * The _new views mirror tvBalance, tvAccumulatedIncome, tvCqaccount and tvPendingEntry and
     * receive the same strings in getaccountbalance().
     */
    @BindView(R.id.tv_balance_new)
    TextView tv_balance_new;
    @BindView(R.id.tv_accumulated_income_new)
    TextView tv_accumulated_income_new;
    @BindView(R.id.tv_cqaccount_new)
    TextView tv_cqaccount_new;
    @BindView(R.id.tv_pending_entry_new)
    TextView tv_pending_entry_new;
    @BindView(R.id.ll_message_center)
    LinearLayout llMessageCenter;

    @BindView(R.id.rl_shoppingcar)
    RelativeLayout rlShoppingcar;

    @BindView(R.id.ll_holder)
    LinearLayout ll_holder;
    /**
     * Visible for categories 2 and 3 and hidden for 0, 1 and 4. A tap opens OpenStoreActivity with
     * order_type 3.
     */
    @BindView(R.id.tv_mOrder)
    TextView tv_mOrder;

    /**
     * A tap opens an external account login page, except for categories 2 and 3, where the tap
     * does nothing.
     */
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;

    @BindView(R.id.ll_balance)
    LinearLayout llBalance;

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    @BindView(R.id.ll_accumulated_income)
    LinearLayout llAccumulatedIncome;
    @BindView(R.id.ll_all_oder)
    LinearLayout llAllOder;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.rl_myidentity)
    RelativeLayout rlMyidentity;
    @BindView(R.id.rl_myservice)
    RelativeLayout rlMyservice;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;

    private int fla = 0;

    private Unbinder unbinder;

    /**
     * These profile values are copied from the stored UserInfo JSON by userinfo(). rl_account uses
     * phone, imgurl and nickName to build its login URL, and getstoreordernum() sends userId.
     */
    private String nickName;
    private String imgurl;
    private String userId;
    /**
     * Reread from SharedPrefData in initView() and onResume(), and from the stored JSON in
     * userinfo(). The web page URLs built in onViewClicked() append it as a query value.
     */
    private String token;
    /**
     * Assigned from the JSON only when the key is present, so otherwise it keeps its last value (0
     * at start). signGetBu() sets it to 1 on success.
     */
    private int isSigned;
    private int isVuser;
    private String phone;
    /**
     * Like isSigned, these two are assigned only when their keys exist in the stored JSON.
     */
    private String  isPassword;
    private String isDealPWD;
    private String realNameState;
    /**
     * Filled by the second request in getaccountbalance(). It stays null until that response
     * arrives, and the balance taps forward it as the pvMoney_int extra in whatever state it is.
     */
    private String pvMoney_int;

    /**
     * Role number 0 to 4 computed in userinfo(). It is also saved as "role" in SharedPrefData and
     * read by onViewClicked() to choose or skip destinations.
     */
    int category;


    /**
     * Inflates and binds only once per fragment instance; later calls hand back the cached tree,
     * so the bound fields keep pointing into that first tree.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            // A view that still has a parent cannot be added to another container, so the cached
            // view is detached from its previous parent before being returned.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(getLayoutId(), container, false);// 避免多次从xml中加载布局文件
        // unbinder holds the handle ButterKnife returns for this binding of the fragment to mView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }


    /**
     * Performs the first draw. With no stored token it returns before installing the refresh
     * handler or filling any view, so a signed-out user sees the layout as inflated. Otherwise
     * userinfo() fills the page from the stored JSON and the receiving-goods count is requested.
     */
    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // When no content view is supplied, a new root is inflated into mView without a parent;
        // ButterKnife is not called on this tree.
        if (contentView == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }

        token = SharedPrefData.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The work is posted with a 1000 ms delay on the frame, so the pull header stays
                // open for about a second before the requests go out.
                ptrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // token can change after initView() because onResume() rereads it.
                        // getUserInfo() and its progress dialog are skipped when the token is
                        // empty, while the other three requests are sent regardless.
                        if (!TextUtils.isEmpty(token)) {
                            startProgressDialog("加载中...");
                            getUserInfo();
                        }
                        getstoreordernum();
                        getaccountbalance();
                        getcartnums();
                        // refreshComplete is called right after the requests are issued, without
                        // waiting for their callbacks, so the header can close before the numbers
                        // change.
                        frame.refreshComplete();
                    }
                }, 1000);
            }
        });
        // userinfo() has to run first, because it sets the userId field that getstoreordernum()
        // puts in its query.
        userinfo();
        getstoreordernum();
    }

    /**
     * Requests the number of orders in state "2" for the userId field and shows it on
     * tvReceivingGoods. The ll_receiving_goods tap opens the order list with the same state value.
     * Only a response of the form code "200" with data.datas updates the badge; any other code
     * leaves it as it was.
     */
    private void getstoreordernum() {
        HashMap<String, String> okHttpMap = new HashMap<>();
        okHttpMap.put("userId", userId);
        okHttpMap.put("state", "2");
        OkhttpUtil.okHttpGet(HttpAPI.ORODER_LISTNUM, okHttpMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jobject = jsonObject.getJSONObject("data");
                            String num = jobject.getString("datas");
                            // Worked example: datas "0" or "" hides the badge, and datas "3" shows
                            // it with the text 3. The text is set in both cases.
                            if (TextUtils.equals(num, "0") || TextUtils.equals(num, "")) {
                                tvReceivingGoods.setVisibility(View.GONE);
                            } else {
                                tvReceivingGoods.setVisibility(View.VISIBLE);
                            }
                            tvReceivingGoods.setText(num + "");

                        }

                    } catch (JSONException e) {
                        // A non-JSON body or a missing code, data or datas key lands here and
                        // leaves the badge untouched. A NullPointerException, such as from a null
                        // view, is only printed.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====我的订单状态数量接口=" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Sends two independent GET requests whose callbacks may arrive in either order. Because they
     * write to separate views and fields, the order does not matter. The first fills the BU,
     * wallet, voucher and integral texts; the second fills the income, pending and balance texts
     * and pvMoney_int.
     */
    private void getaccountbalance() {
        OkhttpUtil.okHttpGet(HttpAPI.GET_ACCOUNTBALANCE, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jobject = jsonObject.getJSONObject("data");
                            String cniWalletBalance = jobject.getString("cniWalletBalance");//长青钱包
                            String integralBalance = jobject.getString("integralBalance");//积分账户
                            String buBalance = jobject.getString("buBalance");//BU找零
                            String voucherBalance = jobject.getString("voucherBalance");//消费金账户

                            // The BU balance gets a " BU" suffix; the other balances are shown
                            // exactly as returned.
                            tvBuaccount.setText(buBalance + " BU");
                            tvCqaccount.setText(cniWalletBalance);
                            // The same wallet string goes to both the old view and the _new view,
                            // so whichever block is visible shows it.
                            tv_cqaccount_new.setText(cniWalletBalance);
                            tvConsumption.setText(voucherBalance);
                            tvIntegral.setText(integralBalance);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====获取账户余额=" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        // Unlike the first request, this one also sends token, userId and app_name as query
        // parameters. userId is read from SharedPrefData here rather than from the field.
        HashMap<String, String> okHttpMap = new HashMap<>();
        okHttpMap.put("token", token);
        okHttpMap.put("userId", SharedPrefData.getString("userId", ""));
        okHttpMap.put("app_name", "ohmyjvv_logintokenCq");
        OkhttpUtil.okHttpGet(HttpAPI.GET_VKMONEY, okHttpMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jobject = jsonObject.getJSONObject("data");
                            String pvMoney = jobject.getString("pvMoney");
                            // Only pvMoney, waitMoney and moneyTotal reach the screen, and
                            // pvMoney_int is kept. The other keys are still read with getString,
                            // so a response missing any of them throws before any view below is
                            // updated.
                            String pvMoney_old = jobject.getString("pvMoney_old");
                            // Kept on the field because the balance taps in onViewClicked()
                            // forward it to the next screen.
                            pvMoney_int = jobject.getString("pvMoney_int");
                            String waitMoney = jobject.getString("waitMoney");
                            String waitMoney_old = jobject.getString("waitMoney_old");
                            String waitMoney_int = jobject.getString("waitMoney_int");
                            String moneyTotal = jobject.getString("moneyTotal");
                            String moneyTotal_old = jobject.getString("moneyTotal_old");
                            String moneyTotal_int = jobject.getString("moneyTotal_int");
                            tvAccumulatedIncome.setText(moneyTotal + "");
                            tv_accumulated_income_new.setText(moneyTotal + "");
                            tvPendingEntry.setText(waitMoney + "");
                            tv_pending_entry_new.setText(waitMoney + "");
                            tvBalance.setText(pvMoney + "");
                            tv_balance_new.setText(pvMoney + "");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====获取v客累计收益和待入账和余额接口=" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Requests the count for cart_type "1" and the stored userId and shows it on tvTopaid. It uses
     * the same rule as the order badge: "0" or empty hides the badge, and any other value shows
     * it, so "12" displays 12.
     */
    private void getcartnums() {
        HashMap<String, String> okHttpMap = new HashMap<>();
        okHttpMap.put("userId", SharedPrefData.getString("userId", ""));
        okHttpMap.put("cart_type", "1");
        OkhttpUtil.okHttpGet(HttpAPI.GET_CARTNUMS, okHttpMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jobject = jsonObject.getJSONObject("data");
                            String datas = jobject.getString("datas");
                            if (TextUtils.equals(datas, "0") || TextUtils.equals(datas, "")) {
                                tvTopaid.setVisibility(View.GONE);
                            } else {
                                tvTopaid.setVisibility(View.VISIBLE);
                            }
                            tvTopaid.setText("" + datas);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====频道，页签,广告接口" + e.toString());
                    } catch (NullPointerException e) {

                    }
                }

            }
        });
    }

    /**
     * Parses the JSON stored under "UserInfo" and redraws the profile, the role-dependent sections
     * and the grade icons from it. Required keys are read with getString or getInt, so an empty
     * stored string, non-JSON text or a missing key throws JSONException at that point, and every
     * view after it keeps its earlier state. It runs on the first draw and again after
     * getUserInfo() stores a fresh copy.
     */
    @SuppressLint("NewApi")
    private void userinfo() {
        String userinfo = SharedPrefData.getString("UserInfo", "");
        try {
            JSONObject jsonObject = new JSONObject(userinfo);
            nickName = jsonObject.getString("nickName");
            imgurl = jsonObject.getString("imgurl");
            userId = jsonObject.getString("userId");
            phone = jsonObject.getString("userName");
            token = jsonObject.getString("token");
            String recommended = jsonObject.getString("recommended");
            String cq_isup = jsonObject.getString("cq_isup");
            int cq_grade = jsonObject.getInt("cq_grade");
            String vip = jsonObject.getString("vip");
            String store_id = SharedPrefData.getString("store_id", "");
            // newMemberType and isNewMember come from SharedPrefData, where getUserInfo() writes
            // them, rather than from this JSON. Before the first fetch they default to 0.
            int newMemberType = SharedPrefData.getInt("newMemberType", 0);
            int isNewMember = SharedPrefData.getInt("isNewMember", 0);
            Log.e("myfregment", " re: " + recommended);
            // An empty recommended string shows the inviter entry; any non-empty value hides it.
            if (recommended.length() == 0) {
                ll_invitor.setVisibility(View.VISIBLE);
            } else {
                ll_invitor.setVisibility(View.GONE);
            }
            // isNewMember 1 hides the points entry; any other value, including the default 0,
            // shows it.
            if (isNewMember == 1){
                llPoints.setVisibility(View.GONE);
            }else {
                llPoints.setVisibility(View.VISIBLE);
            }
            if (jsonObject.has("isPassword")) {
                isPassword = jsonObject.getString("isPassword");
            }
            if (jsonObject.has("isDealPWD")) {
                isDealPWD = jsonObject.getString("isDealPWD");
            }
            if (jsonObject.has("isSigned")) {
                isSigned = jsonObject.getInt("isSigned");
            }
            realNameState = jsonObject.getString("realNameState");
            isVuser = jsonObject.getInt("isVuser");
            tvName.setText(nickName + "");
            // Glide loads the avatar only for a non-empty imgurl; otherwise the image view keeps
            // what it showed before.
            if (!TextUtils.isEmpty(imgurl)) {
                Glide.with(getActivity()).load(imgurl).into(civHead);
            }
            String store_json = SharedPrefData.getString("open", "");
            // A stored isSigned of 0 offers signing; any other value shows the signed look.
            if (isSigned== 0) {
                btnSign.setText("立即签到");
                btnSign.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_yellow_circle));
            } else {
                btnSign.setText("已签到");
                btnSign.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_gray_circle));
            }
            // Any cq_grade above zero shows the customer centre entry, so grade 10 shows it and
            // grade 0 hides it.
            if (cq_grade > 0) {
                llCustomerCentre.setVisibility(View.VISIBLE);
            } else {
                llCustomerCentre.setVisibility(View.GONE);
            }
            // vk_type is the pref written by getUserInfo(). It selects the icon and titles for
            // categories 1 and 4.
            String vk_type = SharedPrefData.getString("vk_type","");
            // Reset to 0 so that a value from an earlier run does not survive when none of the
            // rules below assigns one.
            category =0;
            Log.d(TAG, "login  IDENTITY_CATEGORY qian" + category);

            // The three boolean triples encode the role rules, tested in order. isVuser 0,
            // newMemberType 0 and isNewMember 0 give 0. isVuser 0, isNewMember 1 and newMemberType
            // 0 give 3. isNewMember 1, isVuser 0 and newMemberType above 0 give 2. Any other case
            // gives 4 if isVuser and cq_grade are both above 0, 1 if only isVuser is, and
            // otherwise leaves 0.
            Boolean b1 = (isVuser==0);
            Boolean b2 = (newMemberType==0);
            Boolean b3 = (isNewMember==0);

            Boolean b4 = (isVuser==0);
            Boolean b5 = (isNewMember==1);
            Boolean b6 = (newMemberType==0);

            Boolean b7 = (isNewMember==1);
            Boolean b8 = (isVuser==0);
            Boolean b9 = (newMemberType>0);
            // Worked example: isVuser 0, isNewMember 1, newMemberType 20 fails the first two tests
            // (newMemberType is not 0) and passes the third, giving 2. isVuser 0, isNewMember 0,
            // newMemberType 10 matches none of the tests and, with isVuser not above 0, stays 0.
            if (b1&b2&b3){
                category = 0;
            }
            else if (b4&b5&b6){
                category = 3;
            }
            else if(b7&b8&b9){
                category = 2;
            }else{
                if (isVuser> 0) {
                    if(cq_grade>0){
                        category =4;
                    }else {
                        category =1;
                    }
                }
            }
            Log.d(TAG, "login  IDENTITY_CATEGORY hou" + category);
            // Every section a category branch may hide is first made visible, so a role change
            // between runs does not leave a section hidden from the previous role.
            ll_newMeng.setVisibility(View.VISIBLE);
            ll_oldAccount.setVisibility(View.VISIBLE);
            ll_account.setVisibility(View.VISIBLE);
            tv_mOrder.setVisibility(View.VISIBLE);
            llLjsy.setVisibility(View.VISIBLE);
            tvBuaccount.setVisibility(View.VISIBLE);
            llMnt.setVisibility(View.VISIBLE);
            // The role is stored as soon as it is computed, before the view work below that could
            // throw.
            SharedPrefData.putInt("role", category);
            if (category == 0) {
                llLjsy.setVisibility(View.VISIBLE);
                ll_newMeng.setVisibility(View.VISIBLE);
                // For category 0 these texts are set here, but chuangContent is overwritten again
                // by the cq_grade block at the end whenever the grade is below 10.
                chuangContent.setText("创客享更多特权");
                storeMntContent.setText("成为萌主更优惠");
                tvStoreMnt.setText("成为萌主");
                ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_chuang_false));
                ivChuangke.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_chuang_false));
                tv_mOrder.setVisibility(View.GONE);
                ll_account.setVisibility(View.GONE);
                ll_oldAccount.setVisibility(View.VISIBLE);
            } else if (category == 2) {
                storeMntContent.setText("管理中心");
                ll_account.setVisibility(View.VISIBLE);
                tv_mOrder.setVisibility(View.VISIBLE);
                ll_newMeng.setVisibility(View.GONE);
                // Categories 1, 2 and 4 left-align the store management entry's content.
                llMnt.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                ll_oldAccount.setVisibility(View.GONE);
                llLjsy.setVisibility(View.GONE);
                tvBuaccount.setVisibility(View.GONE);
                // Within category 2, the title and icon follow newMemberType 10, 20, 30 or 40. Any
                // other value leaves the previous title and icon in place.
                if (newMemberType == 10) {
                    tvStoreMnt.setText("萌主");
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_newmengzhu));
                } else if (newMemberType == 20) {
                    tvStoreMnt.setText("萌导");
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_newmengdao));
                } else if (newMemberType == 30) {
                    tvStoreMnt.setText("萌督");
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_newmengdu));
                }else if (newMemberType == 40){
                    tvStoreMnt.setText("联合创始人");
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_club_lianhe));
                }
            } else if (category == 1) {
                llMnt.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                ll_oldAccount.setVisibility(View.VISIBLE);
                ll_account.setVisibility(View.GONE);
                tv_mOrder.setVisibility(View.GONE);
                storeMntContent.setText("萌主权益 超值特享");
                llLjsy.setVisibility(View.VISIBLE);
                ll_newMeng.setVisibility(View.GONE);
                // For category 1, the title, subtitle and icon follow vk_type "11", "21", "31",
                // "41" or "51". Any other vk_type keeps the subtitle set just above and leaves the
                // title and icon unchanged.
                if (TextUtils.equals(vk_type, "11")) {
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_mengzhu));
                    tvStoreMnt.setText("萌主");
                    storeMntContent.setText("萌主");
                } else if (TextUtils.equals(vk_type, "21")) {
                    tvStoreMnt.setText("萌导");
                    storeMntContent.setText("萌导");
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_mengdao));
                } else if (TextUtils.equals(vk_type, "31")) {
                    tvStoreMnt.setText("萌督");
                    storeMntContent.setText("萌督");
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_mengdu));
                } else if (TextUtils.equals(vk_type, "41")) {
                    tvStoreMnt.setText("萌达");
                    storeMntContent.setText("萌达");
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_mengmdaren));
                } else if (TextUtils.equals(vk_type, "51")) {
                    tvStoreMnt.setText("萌咖");
                    storeMntContent.setText("萌咖");
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_mengmka));
                }
            }else if (category == 3){
                // Category 3 hides the store management entry entirely, so the ll_mnt tap branches
                // in onViewClicked() cannot be reached for this role.
                tvBuaccount.setVisibility(View.GONE);
                llMnt.setVisibility(View.GONE);
                llLjsy.setVisibility(View.GONE);
                tv_mOrder.setVisibility(View.VISIBLE);
                ll_newMeng.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                ll_oldAccount.setVisibility(View.GONE);
            }else if (category == 4){
                llMnt.setVisibility(View.VISIBLE);
                ll_newMeng.setVisibility(View.GONE);
                llLjsy.setVisibility(View.GONE);
                llMnt.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                llCustomerCentre.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                ll_oldAccount.setVisibility(View.VISIBLE);
                ll_account.setVisibility(View.GONE);
                tv_mOrder.setVisibility(View.GONE);
                storeMntContent.setText("萌主权益 超值特享");
                llLjsy.setVisibility(View.VISIBLE);
                ll_newMeng.setVisibility(View.GONE);
                // Same vk_type mapping as category 1, applied to the category 4 layout.
                if (TextUtils.equals(vk_type, "11")) {
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_mengzhu));
                    tvStoreMnt.setText("萌主");
                    storeMntContent.setText("萌主");
                } else if (TextUtils.equals(vk_type, "21")) {
                    tvStoreMnt.setText("萌导");
                    storeMntContent.setText("萌导");
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_mengdao));
                } else if (TextUtils.equals(vk_type, "31")) {
                    tvStoreMnt.setText("萌督");
                    storeMntContent.setText("萌督");
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_mengdu));
                } else if (TextUtils.equals(vk_type, "41")) {
                    tvStoreMnt.setText("萌达");
                    storeMntContent.setText("萌达");
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_mengmdaren));
                } else if (TextUtils.equals(vk_type, "51")) {
                    tvStoreMnt.setText("萌咖");
                    storeMntContent.setText("萌咖");
                    ivDianpu.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_mengmka));
                }
            }
            Log.e("myfragment", " category " + category);
            llCustomerCentre.setGravity(Gravity.CENTER);
            // Grade icon rule: any cq_grade below 10, negatives included, shows the
            // become-a-member texts and the first icon. Every other grade hides those texts and
            // uses icon_ck; for example, 25 falls through to the final else.
            if (cq_grade < 10) {
                chuangContent.setText("普通用户");
                tvChuang.setText("成为创客");
                tvChuang.setVisibility(View.VISIBLE);
                chuangContent.setVisibility(View.VISIBLE);
                ivChuangke.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_chuang));
            } else if (cq_grade == 10) {
                tvChuang.setVisibility(View.GONE);
                chuangContent.setVisibility(View.GONE);
                ivChuangke.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_ck));
            } else if (cq_grade == 20) {
                tvChuang.setVisibility(View.GONE);
                chuangContent.setVisibility(View.GONE);
                ivChuangke.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_ck));
            } else if (cq_grade == 30) {
                tvChuang.setVisibility(View.GONE);
                chuangContent.setVisibility(View.GONE);
                ivChuangke.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_ck));
            } else if (cq_grade == 40) {
                tvChuang.setVisibility(View.GONE);
                chuangContent.setVisibility(View.GONE);
                ivChuangke.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_ck));
            } else {
                tvChuang.setVisibility(View.GONE);
                chuangContent.setVisibility(View.GONE);
                ivChuangke.setImageDrawable(getActivity().getDrawable(R.mipmap.icon_ck));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Besides the default attach, this only prints a marker to standard output.
        System.out.print("onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Rereads the token each time the page resumes. When one exists, it refreshes the profile,
     * balances and cart count; the receiving-goods count is refreshed only by initView() and
     * pull-to-refresh.
     */
    @Override
    public void onResume() {
        token = SharedPrefData.getString("token", "");
        if (!TextUtils.isEmpty(token)) {
            getUserInfo();
            getaccountbalance();
            getcartnums();
        }
        super.onResume();
    }

    /**
     * Fetches the profile, stores it under "UserInfo" and in separate keys, then calls userinfo()
     * so the page is redrawn from the stored copy. The locals declared in onResponse shadow the
     * fields of the same names, so the fields change only through that userinfo() call. The
     * progress dialog is stopped on failure and on any response, which covers the dialog opened by
     * pull-to-refresh.
     */
    private void getUserInfo() {
        OkhttpUtil.okHttpGet(HttpAPI.GET_USERINFO, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                stopProgressDialog();
                if (response != null) {
                    // the response carries login tokens, so only its size is logged
                    Log.d(TAG, "onResponse==" + response.length());
                    JSONObject jsonObject = null;

                    try {
                        jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jobject = jsonObject.getJSONObject("data");
                            String userId = jobject.getString("userId");
                            String userName = jobject.getString("userName");
                            String token = jobject.getString("token");
                            String nickName = jobject.getString("nickName");
                            String realName = jobject.getString("realName");
                            String imgurl = jobject.getString("imgurl");
                            String bu_token = jobject.getString("bu_token");
                            String idcard = jobject.getString("idcard");
                            String birthday = jobject.getString("birthday");
                            String vk_type = jobject.getString("vk_type");
                            String vk_grade = jobject.getString("vk_grade");
                            // Every key read here up to registerTime must be present, because a
                            // missing or non-numeric value throws before the first SharedPrefData
                            // write below.
                            int newMemberType = jobject.getInt("newMemberType");
                            int isNewMember = jobject.getInt("isNewMember");
                            String member_Code = jobject.getString("member_Code");
                            int isVuser = jobject.getInt("isVuser");
                            int show_pv = jobject.getInt("show_pv");
                            int cq_grade = jobject.getInt("cq_grade");
                            int isSigned = jobject.getInt("isSigned");
                            String registerTime = jobject.getString("registerTime");

                            // store_id and store_invite_code are written only when store_info is
                            // non-empty and isVuser is above 0; otherwise those keys keep their
                            // earlier values.
                            if (!TextUtils.isEmpty(jobject.getString("store_info"))) {
                                if (isVuser > 0) {
                                    JSONObject store_info = jobject.getJSONObject("store_info");
                                    SharedPrefData.putString("store_id", store_info.getString("id"));
                                    SharedPrefData.putString("store_invite_code", store_info.getString("store_invite_code"));

                                }
                            }
                            // The whole data object is stored so userinfo() can later read keys
                            // such as recommended, cq_grade, realNameState and isPassword from it.
                            SharedPrefData.putString("UserInfo", jobject.toString());
                            SharedPrefData.putString("userphone", userName);
                            // This token replaces the one read by initView() and onResume(); the
                            // userinfo() call below then copies it into the field.
                            SharedPrefData.putString("token", token);
                            SharedPrefData.putString("bu_token", bu_token);
                            SharedPrefData.putString("userId", userId);
                            SharedPrefData.putString("nickName", nickName);
                            SharedPrefData.putString("realName", realName);
                            SharedPrefData.putString("imgurl", imgurl);
                            SharedPrefData.putString("idcard", idcard);
                            SharedPrefData.putString("vk_type", vk_type);
                            SharedPrefData.putString("birthday", birthday);
                            SharedPrefData.putInt("show_pv", show_pv);
                            SharedPrefData.putInt("cq_grade", cq_grade);
                            SharedPrefData.putInt("isVuser", isVuser);
                            SharedPrefData.putInt("isSigned", isSigned);
                            SharedPrefData.putString("registerTime", registerTime);
                            SharedPrefData.putInt("newMemberType",newMemberType);
                            SharedPrefData.putInt("isNewMember",isNewMember);
                            SharedPrefData.putString("member_Code",member_Code);
                            SharedPrefData.putString("userName",userName);



                            vKUtil.vkUtil(vk_type);
                            // Redraws from the JSON just stored, which also recomputes category
                            // and the "role" pref.
                            userinfo();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====验证码登陆接口" + e.toString());
                    }
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Logs only when the code is KEYCODE_BACK. It returns nothing, so it cannot report the key as
     * handled.
     */
    public void onKeyDownChild(int ketCode, KeyEvent event) {
        switch (ketCode) {
            case KeyEvent.KEYCODE_BACK:
                Log.d("HomePageFrament", "OK");
                break;
        }
    }

    /**
     * 获取布局Id
     */
    @Override
    protected int getLayoutId() {
        // The same layout serves onCreateView and the fallback inflation in initView().
        return R.layout.fragment_my;
    }

    /**
     * One handler serves every listed id, wired by ButterKnife during bind. Web destinations are
     * built as base plus the token and a fixed app_name and are opened through showWebView().
     * Order lists add a state value: 1 for ll_tobe_paid, 2 for ll_receiving_goods, 4 for
     * ll_completed, 5 for ll_store_order, and none for rl_order_item.
     */
    @OnClick({R.id.ll_invitor,R.id.rl_shoppingcar,R.id.rl_account,R.id.ll_balance,R.id.ll_pending_entryNew,R.id.rl_head,R.id.ll_balanceNew ,R.id.tv_Qrcode,R.id.tv_mOrder,R.id.ll_address, R.id.btn_sign, R.id.ll_tobe_paid, R.id.rl_order_item,
            R.id.ll_completed, R.id.ll_myconcern, R.id.ll_mypt, R.id.ll_help,
            R.id.ll_about, R.id.ll_integral, R.id.ll_setting, R.id.ll_mnt, R.id.ll_pending_entry,
            R.id.ll_store_order, R.id.ll_wallet, R.id.ll_cqaccount, R.id.ll_consumption, R.id.ll_receiving_goods, R.id.ll_points, R.id.ll_task, R.id.ll_message_center, R.id.ll_customer_centre,R.id.ll_newMeng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_message_center:
                String nesTei = WebViewH5API.APP_CANEWS + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                showWebView(nesTei);
                break;
            case R.id.ll_customer_centre:
                // The token is joined with "&" here, whereas the other pages join it with "?".
                String ckTei = WebViewH5API.APP_CQHOME + "&token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-创客 == " + WebViewH5API.APP_CQHOME);
                showWebView(ckTei);
                break;
            case R.id.ll_address:
                Intent addressInent = new Intent(getActivity(), AddressMntActivity.class);
                startActivity(addressInent);
                break;
            case R.id.ll_balance:
                // The balance is taken from the displayed text, so before getaccountbalance()
                // answers it is whatever the layout currently shows.
                String balance = tvBalance.getText().toString();
                Intent balanceintent = new Intent(getActivity(), BalanceActivity.class);
                balanceintent.putExtra("balance", balance);
                balanceintent.putExtra("pvMoney_int", pvMoney_int);
                startActivity(balanceintent);
                break;
            case R.id.ll_balanceNew:
                // Reads tvBalance rather than tv_balance_new; both receive the same pvMoney string
                // in getaccountbalance().
                String balanceNew = tvBalance.getText().toString();
                Intent balanceintentNew = new Intent(getActivity(), ClubBalanceActivity.class);
                balanceintentNew.putExtra("balance", balanceNew);
                balanceintentNew.putExtra("pvMoney_int", pvMoney_int);
                startActivity(balanceintentNew);
                break;
            case R.id.ll_task:
                Intent taskIntent = new Intent(getActivity(), MyTaskActivity.class);
                startActivity(taskIntent);
                break;
            case R.id.ll_setting:
                Intent setIntent = new Intent(getActivity(), SettingActivity.class);
                startActivity(setIntent);
                break;
            case R.id.ll_wallet:
                String caiQian = WebViewH5API.APP_QBACCOUNT + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-长青钱包 == " + WebViewH5API.APP_QBACCOUNT);
                showWebView(caiQian);
                break;
            case R.id.ll_receiving_goods:
                // state=2 matches the state counted by getstoreordernum() for the tvReceivingGoods
                // badge.
                String received = WebViewH5API.APP_ORDERLIST + "?state=2&token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-待收货 == " + WebViewH5API.APP_ORDERLIST);
                showWebView(received);
                break;
            case R.id.ll_pending_entry:
                String pending = tvPendingEntry.getText().toString();
                Intent Pendingintent = new Intent(getActivity(), ClubBringAccountActivity.class);
                Pendingintent.putExtra("pending", pending);
                startActivity(Pendingintent);
                break;
            case R.id.ll_pending_entryNew:
                // Same destination and extra as ll_pending_entry; both read tvPendingEntry.
                String pendingNew = tvPendingEntry.getText().toString();
                Intent pendingIntentNew = new Intent(getActivity(), ClubBringAccountActivity.class);
                pendingIntentNew.putExtra("pending", pendingNew);
                startActivity(pendingIntentNew);
                break;
            case R.id.ll_store_order:
                String cancel = WebViewH5API.APP_ORDERLIST + "?state=5&token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-已取消 == " + WebViewH5API.APP_ORDERLIST);
                showWebView(cancel);
                break;
            case R.id.ll_completed:
                String appraise = WebViewH5API.APP_ORDERLIST + "?state=4&token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-待评价 == " + WebViewH5API.APP_ORDERLIST);
                showWebView(appraise);
                break;
            case R.id.ll_cqaccount:
                String bao = WebViewH5API.APP_QBACCOUNT + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-长青钱包 == " + WebViewH5API.APP_QBACCOUNT);
                showWebView(bao);
                break;
            case R.id.ll_consumption:
                String consume = WebViewH5API.APP_XFJ + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-消费金 == " + WebViewH5API.APP_XFJ);
                showWebView(consume);
                break;
            case R.id.ll_myconcern:
                startActivity(new Intent(getActivity(), MyFollowActivity.class));
                break;
            case R.id.ll_mypt:
                String spell = WebViewH5API.APP_MYSPELLGROUP + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-拼团 == " + WebViewH5API.APP_MYSPELLGROUP);
                showWebView(spell);

                break;
            case R.id.rl_order_item:
                String all = WebViewH5API.APP_ORDERLIST + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单全部 == " + WebViewH5API.APP_ORDERLIST);
                showWebView(all);
                break;
            case R.id.rl_shoppingcar:
                String cart = WebViewH5API.APP_CART + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "购物车 == " + WebViewH5API.APP_CART);
                showWebView(cart);
                break;
            case R.id.ll_points:
                String jf = WebViewH5API.APP_EXCHANGE + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-兑换积分 == " + WebViewH5API.APP_EXCHANGE);
                showWebView(jf);
                break;
            case R.id.ll_integral:
                String dj = WebViewH5API.APP_JFACCOUNT + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-积分 == " + WebViewH5API.APP_JFACCOUNT);
                showWebView(dj);
                break;
            case R.id.ll_about:
                String cq = WebViewH5API.APP_ABOUT + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-关于 == " + WebViewH5API.APP_ABOUT);
                showWebView(cq);
                break;
            case R.id.ll_help:
                String help = WebViewH5API.APP_HELP + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-帮助 == " + WebViewH5API.APP_HELP);
                showWebView(help);
                break;
            case R.id.rl_account:
                // Categories 3 and 2 take no action on this tap.
                if (category == 3 || category == 2) {

                } else {
                    String url_bu = SharedPrefData.getString("bu_token", "");
                    // Avatar and nickname are passed through Uri.encode so spaces or "&" in them
                    // cannot split the query. The base comes from the bu_url pref, and the token
                    // comes from bu_token instead of the main token.
                    String buurl_bu = SharedPrefData.getString("bu_url", "") + "/login?phone=" + phone + "&partnerId=YOUR_PARTNER_ID&avatar=" + Uri.encode(imgurl) + "&nickname=" + Uri.encode(nickName) + "&token=" + url_bu;
                    Log.d(TAG, "账户 == " + SharedPrefData.getString("bu_url", "") + "/login");
                    showWebView(buurl_bu);
                }
                break;
            case R.id.ll_mnt:

                 Log.e("ll_mnt :  ", category +"   ");
                // Category 0 only logs the open-store URL and shows a toast. Categories 1 and 4
                // open StoreManagementAct, category 2 opens ClubberManagerActivity, and category 3
                // has no branch.
                if (category == 0) {
                    String openStore = WebViewAPI.OPEN_STORE;
                    Log.d(TAG, "开店 == " + openStore);
                    ToastUtil.showToast(getActivity(), "系统维护中");
                } else if (category == 2){
                    Intent itt = new Intent(getActivity(), ClubberManagerActivity.class);
                    startActivity(itt);
                } else if (category == 1) {
                    Intent intent1 = new Intent(getActivity(), StoreManagementAct.class);
                    startActivity(intent1);
                } else if (category == 4) {
                    Intent intent1 = new Intent(getActivity(), StoreManagementAct.class);
                    startActivity(intent1);
                }

                break;
            case R.id.btn_sign:
                // isSigned blocks a second request once signGetBu() or the stored profile has set
                // it to a non-zero value.
                if (isSigned== 0) {
                    signGetBu();
                } else {
                    ToastUtil.showToast(getActivity(), "你已经签过到了");
                }
                break;
            case R.id.ll_tobe_paid:
                String pt = WebViewH5API.APP_ORDERLIST + "?state=1&token=" + token + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "订单-待支付 == " + WebViewH5API.APP_ORDERLIST);
                showWebView(pt);
                break;
            case R.id.tv_mOrder:
                Intent itn = new Intent(getActivity(), OpenStoreActivity.class);
                itn.putExtra("title", "萌粉订单");
                itn.putExtra("order_type", 3);
                startActivity(itn);
                break;
            case R.id.rl_head:
                Intent pInfoIntent = new Intent(getActivity(),PersonInfoActivity.class);
                startActivity(pInfoIntent);
                break;
            case R.id.tv_Qrcode:
                // Categories 0 and 3 get QrcodeCommenActivity_; every other category gets
                // QrcodeActivity_.
                if (category == 0 || category == 3 ) {
                   QrcodeCommenActivity_.intent(getActivity()).start();
                } else {
                    QrcodeActivity_.intent(getActivity()).start();
                }
                break;
            case R.id.ll_invitor:
                InviterActivity_.intent(getActivity()).start();
                break;
            case R.id.ll_newMeng:
                // Only categories 3 and 0 react, by showing a toast; other roles ignore the tap.
                if (category == 3 || category == 0){
                    String newMengURl = SharedPrefData.getString("spa_url", "") + "/#/new_member/goods_list/";
                    ToastUtil.showToast(getActivity(), "系统维护中");
                }
                break;
        }
    }

    /**
     * Sends the sign request. On code 200 with data.sign "1", it sets isSigned to 1 and switches
     * the button to the signed look. A code 200 with any other sign value changes nothing. Only
     * the field is updated, not the stored UserInfo JSON.
     */
    private void signGetBu() {
        OkhttpUtil.okHttpGet(HttpAPI.SIGN_GETBU, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jobject = jsonObject.getJSONObject("data");
                            String sign = jobject.getString("sign");
                            if (TextUtils.equals(sign, "1")) {
                                isSigned = 1;
                                btnSign.setText("已签到");
                                ToastUtil.showToast(getActivity(), "签到成功");
                                btnSign.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_gray_circle));
                            }
                        } else {
                            // For a code other than "200", the server's message field is shown; if
                            // that field is missing, getString throws and the catch below runs
                            // without a toast.
                            ToastUtil.showToast(getActivity(), jsonObject.getString("message"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====签到送BU" + e.toString());
                    }
                }

            }
        });
    }

    /**
     * Web destinations go through here: the full URL, token included, travels as the "url" extra
     * to ShopWebViewActivity.
     */
    private void showWebView(String url) {
        Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
