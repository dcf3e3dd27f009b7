/*
 * Searches one store's products by the text typed into etSeach and shows the results in a
 * single-column XRecyclerView whose rows offer order, share and detail buttons. Each text change
 * resets pageNo to 1, empties commodityInfoslst and schedules getstorelst one second later. Its
 * response is parsed into CommodityInfo objects, which replace the list on page 1, and the adapter
 * is then notified. A share click first copies the row's id, name, picture and link into fields,
 * and the ShareDialog handlers in startShareDialog read those fields later. Order and detail
 * clicks build a URL from storeid, the product id and the stored token, and open it in
 * ShopWebViewActivity.
 */
package com.android.jinvovocni.ui.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShareWebUtil;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.CommodityInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.HomeStoreAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.ShareDialog;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeachActivity extends BaseActivity {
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
    @BindView(R.id.et_seach)
    EditText etSeach;
    @BindView(R.id.ll_seach)
    LinearLayout llSeach;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.search_code)
    LinearLayout searchCode;
    @BindView(R.id.index_bottom_list)
    XRecyclerView listView;
    @BindView(R.id.rl_home_qrcode)
    RelativeLayout rlHomeQrcode;
    /**
     * Log tag for every Log.d call in this class.
     */
    private String TAG = SeachActivity.class.getSimpleName();
    /**
     * The list passed to HomeStoreAdapter. Code here clears it and appends to it, then calls
     * notifyDataSetChanged so the rows match; click positions index into it.
     */
    private List<CommodityInfo> commodityInfoslst = new ArrayList<>();
    /**
     * Sent as the "page" parameter. It is reset to 1 on every text change and on cancel, and
     * nothing in this class increments it, so each request asks for page 1.
     */
    private int pageNo = 1;
    private HomeStoreAdapter homeStoreAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Sent as category_id; it stays "0" here because nothing in this class reassigns it.
     */
    private String categoryid = "0";
    private ShareDialog shareDialog;

    /**
     * Product id of the row whose share button was pressed, written into preferences by both share
     * cases of the dialog.
     */
    private String id2;

    /**
     * Last search text handed to getstorelst by the delayed runnable.
     */
    private String productname;
    private String productpic;
    /**
     * Share link built on a share click and passed to goodfriend or circlefriends.
     */
    private String url3;

    /**
     * Read once in initView and used both in the request and in every web URL built here.
     */
    private String storeid;
    private String product_name;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seach_storehome;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Defaults to an empty string, so without a saved store_id the request sends an empty
        // store_id and the URLs get an empty path segment.
        storeid = SharedPrefData.getString("store_id", "");

        fullScreen(this);
        setTile();
        onRefreshListener();
    }

    private void onRefreshListener() {
        // A span count of 1 with vertical orientation gives one column of rows.
        mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager);

        homeStoreAdapter = new HomeStoreAdapter(this, commodityInfoslst);
        listView.setAdapter(homeStoreAdapter);
        homeStoreAdapter.setOnItemClickListener(itempopClickListener);


        // Both pull-to-refresh and load-more are off, so the list fills only from searches started
        // by typing.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);

        etSeach.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int before, int count) {
                // A new query always starts from page 1.
                pageNo = 1;
                // Empty text, such as after cancel calls setText(""), schedules nothing and leaves
                // the list unchanged.
                if (text != null && text.length() > 0) {
                    // Old results are cleared right away so they do not stay on screen during the
                    // one-second wait.
                    if (commodityInfoslst.size() > 0) {
                        commodityInfoslst.clear();
                        homeStoreAdapter.notifyDataSetChanged();
                    }

                    // Every change posts its own runnable, and earlier ones are not removed.
                    // Typing "a" and then "b" within a second therefore schedules two requests,
                    // one per change.
                    etSeach.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the request if the captured text is empty when the runnable
                            // runs.
                            if (text.length() == 0) {
                                return;
                            }

                            productname = text.toString();
                            Log.d(TAG, "onTextChanged ==" + productname);
                            getstorelst(productname);

                        }
                    }, 1000);

                }

            }
        });
    }

    /**
     * 状态栏（电池栏图标）颜色设置为深色
     */
    private void fullScreen(Activity activity) {
        // On API 21 and above the layout extends under a transparent status bar. On API 19–20
        // translucent status and navigation flags are OR-ed into the window attributes instead.
        // Below 19 this block does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
                //最低版本必须为21（5.0）才会有效果
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);

            } else {//19-21
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }

        // On API 23 and above this call replaces the flags set above with LIGHT_STATUS_BAR plus
        // LAYOUT_FULLSCREEN, which gives dark status icons. LAYOUT_STABLE is no longer included
        // after this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


    /**
     * Sends a GET to HttpAPI.GOOS_STORE with the query map below and the headers from
     * getHeaderMap(); the callback updates commodityInfoslst and the list view.
     */
    private void getstorelst(final String productname) {

        // An empty default is sent as vktype when no value is saved.
        String vk_type = SharedPrefData.getString("vk_type", "");
        Map<String, String> map = new HashMap<>();
        map.put("store_id", storeid);
        map.put("category_id", categoryid);
        map.put("page", String.valueOf(pageNo));
        // Page size is fixed at 10 results.
        map.put("page_size", "10");
        map.put("vktype", vk_type);
        map.put("product_name", productname);
        OkhttpUtil.okHttpGet(HttpAPI.GOOS_STORE, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                onLoad();
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                // A null body is ignored, and then onLoad is not called.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws JSONException if "code" is absent; the catch below then
                        // logs it and skips onLoad.
                        String code = jsonObject.getString("code");
                        List<CommodityInfo> commodityInfoslst2 = new ArrayList<>();
                        // The progress dialog is closed before the code is checked, so it closes
                        // for any code.
                        stopProgressDialog();
                        // Only the string "200" is treated as success; any other code goes
                        // straight to onLoad without touching the list.
                        if (TextUtils.equals(code, "200")) {
                            JSONObject datas = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = datas.getJSONArray("datas");
                            if (jsonArray.length() > 0) {
                                // Every field read in this loop is required. One item missing a
                                // key throws JSONException, which abandons the whole page before
                                // the list is changed.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                                    String product_id = jsonobject.getString("product_id");
                                    String product_name = jsonobject.getString("product_name");
                                    String product_pic = jsonobject.getString("product_pic");
                                    String saveMoney = jsonobject.getString("saveMoney");
                                    String product_note = jsonobject.getString("product_note");
                                    String product_market_price = jsonobject.getString("product_market_price");

                                    // Prices sit nested under pricelist.price in each item.
                                    JSONObject pricelist = jsonobject.getJSONObject("pricelist");
                                    JSONObject price = pricelist.getJSONObject("price");
                                    String cash = price.getString("cash");
                                    String virtual_type = price.getString("virtual_type");
                                    String virtual = price.getString("virtual");

                                    CommodityInfo commodityInfo = new CommodityInfo();
                                    commodityInfo.setProduct_id(product_id);
                                    commodityInfo.setProduct_pic(product_pic);
                                    commodityInfo.setSaveMoney(saveMoney);
                                    commodityInfo.setProduct_name(product_name);
                                    commodityInfo.setProduct_market_price(product_market_price);
                                    commodityInfo.setCash(cash);
                                    commodityInfo.setVirtual(virtual);
                                    commodityInfo.setVirtual_type(virtual_type);
                                    commodityInfo.setProduct_short_desc(product_note);
                                    commodityInfoslst2.add(commodityInfo);
                                }
                                // Page 1 replaces the current results; any other page number would
                                // append to them.
                                if (pageNo == 1) {
                                    commodityInfoslst.clear();
                                }
                                //商品列表
                                commodityInfoslst.addAll(commodityInfoslst2);
                                homeStoreAdapter.notifyDataSetChanged();
                            } else {
                                // An empty "datas" array leaves the list as it is and calls
                                // loadMoreComplete(true) instead of notifying the adapter.
                                listView.loadMoreComplete(true);

                            }


                        }
                        // Ends the refresh and load-more state after both a success and a non-200
                        // code.
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺商品列表=" + e.toString());
                    }

                }
            }
        });

    }


    /**
     * Sets the fixed page title and hides the shopping-cart part of the header.
     */
    private void setTile() {
        tvTitle.setText("搜索页面");
        rlHeadshoppingcar.setVisibility(View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs SeachActivity_ViewBinding, which fills the @BindView fields and wires the two click
        // handlers; those fields are null until this call.
        ButterKnife.bind(this);
    }


    @Override
    protected void requestPermissions() {

    }


    @OnClick({R.id.rl_message, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // rl_message closes the screen; tv_cancel clears the query and the results.
        switch (view.getId()) {
            case R.id.rl_message:
                finish();
                break;
            case R.id.tv_cancel:
                // Clearing the text also fires onTextChanged with empty text, which resets pageNo
                // and schedules nothing. The explicit clear below is what actually empties the
                // list.
                etSeach.setText("");
                pageNo = 1;

                if (commodityInfoslst.size() > 0) {
                    commodityInfoslst.clear();
                    homeStoreAdapter.notifyDataSetChanged();
                }

                break;
        }
    }

    public void startShareDialog() {
        // Posted to the main looper, so the dialog is built and shown on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The dialog is created once and reused. Its listener reads the share fields when
                // clicked, so it always uses the row chosen most recently.
                if (shareDialog == null) {
                    shareDialog = ShareDialog.createDialog(SeachActivity.this);
                    shareDialog.setOnItemClickListener(new ShareDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, ShareDialog.ViewName viewName) {
                            switch (view.getId()) {

                                case R.id.ll_share_weix: //朋友
                                    // Both share targets store "3" as tjtype together with the
                                    // product id before sharing. String.valueOf turns a null id2
                                    // into the text "null".
                                    SharedPrefData.putString("tjtype", "3");
                                    SharedPrefData.putString("tjproduct_id", String.valueOf(id2));
                                    Log.d("", "url3==" + url3);
                                    goodfriend(url3,
                                            product_name,
                                            "为你推荐，用一次爱一生的超级好物",
                                            productpic);
                                    shareDialog.dismiss();
                                    break;
                                case R.id.ll_share_circlefriends: //朋友圈
                                    SharedPrefData.putString("tjtype", "3");
                                    SharedPrefData.putString("tjproduct_id", String.valueOf(id2));
                                    Log.d("", "productpic==" + productpic);
                                    circlefriends(url3,
                                            product_name,
                                            "为你推荐，用一次爱一生的超级好物",
                                            productpic);
                                    shareDialog.dismiss();
                                    break;
                                case R.id.btn_canel:
                                    shareDialog.dismiss();
                                    break;
                                default:
                                    // Any other view id only shows a toast.
                                    ToastUtil.showToast(SeachActivity.this, "onItemClick==");
                                    break;

                            }
                        }

                        @Override
                        public void onItemLongClick(View view) {

                        }
                    });
                }
                // An already visible dialog is cancelled and shown again. Any exception from show
                // is swallowed, so a failed show leaves no trace.
                try {
                    if (shareDialog.isShowing())
                        shareDialog.cancel();
                    shareDialog.show();
                } catch (Exception e) {

                }
            }
        });
    }


    public void goodfriend(String url, String title, String description, String imgUrl) {

        // goodfriend and circlefriends build the same ShareWebUtil; they differ only in the
        // argument, 0 here and 1 there, passed to shareWXFriend on the UI thread.
        ShareWebUtil shareWebUtil = new ShareWebUtil(this, url, title, description, imgUrl, null, 3, null, null, null, "1");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareWebUtil.shareWXFriend(0);
            }
        });
    }


    public void circlefriends(String url, String title, String description, String imgUrl) {

        ShareWebUtil shareWebUtil = new ShareWebUtil(this, url, title, description, imgUrl, null, 3, null, null, null, "1");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareWebUtil.shareWXFriend(1);
            }
        });
    }


    /**
     * item里按钮点击之后的响应事件
     */
    private com.android.jinvovocni.ui.store.adapter.HomeStoreAdapter.OnItemClickListener itempopClickListener = new com.android.jinvovocni.ui.store.adapter.HomeStoreAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HomeStoreAdapter.ViewName viewName, final int position) {

            // position indexes commodityInfoslst, so the list must not have changed since the row
            // was bound.
            switch (view.getId()) {
                case R.id.ll_commoditysell:
                    String id = commodityInfoslst.get(position).getProduct_id();
                    // The token from preferences and a fixed app_name are appended without URL
                    // encoding, so values containing & or ? would change the query.
                    String url2 = WebViewAPI.STORE_CONFIRM_ORDER + storeid + "&product_id=" + id + "&token=" + SharedPrefData.getString("token", "") + "&app_name=ohmyjvv_logintokenCq";
                    Log.d(TAG, "ommoditysell===" + id);
                    showWebView(url2);
                    break;

                case R.id.ll_share:
                    // These four fields must be set before startShareDialog, because the dialog
                    // handlers read them when clicked.
                    id2 = commodityInfoslst.get(position).getProduct_id();
                    product_name = commodityInfoslst.get(position).getProduct_name();
                    productpic = commodityInfoslst.get(position).getProduct_pic();
                    // The share link carries the saved user phone instead of the token.
                    url3 = WebViewAPI.STORE_GOODS + storeid + "/goods/" + id2 + "?phone=" + SharedPrefData.getString("userphone", "");
                    startShareDialog();
                    break;

                case R.id.rl_item:  //商品详情
                    String id9 = commodityInfoslst.get(position).getProduct_id();
                    // Same query as the order URL, but under the STORE_GOODS product path.
                    String url9 = WebViewAPI.STORE_GOODS + storeid + "/goods/" + id9 + "?token=" + SharedPrefData.getString("token", "") + "&app_name=ohmyjvv_logintokenCq";
                    Log.d(TAG, "rl_item===" + id9);
                    showWebView(url9);
                    break;
                default:
                    ToastUtil.showToast(SeachActivity.this, "onItemClick==" + position);
                    break;
            }

        }

        @Override
        public void onItemLongClick(View view) {

        }

    };

    /**
     * Opens the URL in ShopWebViewActivity, passing it under the "url" extra.
     */
    private void showWebView(String url) {
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    /**
     * Ends XRecyclerView's refresh and load-more indicators. listView is null before binding and
     * after unbind clears it, so a late network callback returns here without effect.
     */
    public void onLoad() {
        if (listView == null) {
            Log.d(TAG, "listView==" + listView);
            return;
        }
        listView.refreshComplete();
        listView.loadMoreComplete();
    }

    @Override
    public void refresh() {
        super.refresh();
        // After 200 ms the list scrolls smoothly to the top and then starts XRecyclerView's
        // refresh.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //实现mRecyclerView.smoothScrollToPosition(0)效果
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();
            }
        }, 200);
    }
}
