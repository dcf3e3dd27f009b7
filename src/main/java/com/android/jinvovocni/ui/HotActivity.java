/*
 * Shows a two-column list of products fetched page by page from HttpAPI.HOTPRODUCT, and opens a
 * product's link in ShopWebViewActivity when its cell is tapped. initView sets up the window,
 * title and list, then requests page 1. Pull-to-refresh resets to page 1 and load-more advances
 * pageNo. Each parsed page appends its items to hotproductslst, the list the adapter was built on.
 * Failures, parse errors and parsed responses all end in onLoad, which closes the list's refresh
 * and load-more indicators. The login token read at start is added to item links before they are
 * opened.
 */
package com.android.jinvovocni.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.Hotproduct;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.adapter.HotGroupAdapter;
import com.android.jinvovocni.ui.store.adapter.XiansmsAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotActivity extends BaseActivity {
    private String TAG = HotActivity.class.getSimpleName();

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
    XRecyclerView listView;

    private HotGroupAdapter hotGroupAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * The adapter receives this same list object. A refresh clears it and each loaded page appends
     * to it.
     */
    private List<Hotproduct> hotproductslst =new ArrayList<>();
    /**
     * 1-based number of the page most recently requested. It is lowered again when a load-more
     * request fails, so the next attempt asks for the same page.
     */
    private int pageNo = 1;
    private XiansmsAdapter newProductAdapter;
    int  classdata = 0;
    private boolean  lsttate = true;
    private String is_buy;
    /**
     * Holds the last link opened from the list. It is rebuilt on every item tap.
     */
    private String url;

    /**
     * Read once in initView, so links built later use the value that was stored when the screen
     * opened.
     */
    private String token;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The empty default means no token is appended to product links.
        token = SharedPrefData.getString("token","");
        fullScreen(HotActivity.this);
        setTile();
        onRefreshListener();
        startProgressDialog("加载中...");
        getSellerInfoList();
    }

    /**
     * 沉浸式状态栏
     * @param activity
     */
    private void fullScreen(Activity activity) {
        // On Lollipop and later the content is laid out under the status bar and the bar is
        // painted transparent. On KitKat, which lacks setStatusBarColor, translucent status and
        // navigation flags are used instead. Older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);

            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                attributes.flags |= flagTranslucentNavigation;
                window.setAttributes(attributes);
            }
        }
        // On Marshmallow and later this call replaces the visibility flags set above. It keeps the
        // full-screen layout, drops LAYOUT_STABLE and requests dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    private void setTile() {
        tvTitle.setText("人气商品");
        // The cart shortcut in the header is hidden on this screen.
        rlHeadshoppingcar.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void onRefreshListener() {
        // Two columns in a vertical staggered grid, so cells of different heights pack column by
        // column.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) ;
        listView.setLayoutManager(mLayoutManager);
        hotGroupAdapter = new HotGroupAdapter(this, hotproductslst);
        listView.setAdapter(hotGroupAdapter);
        hotGroupAdapter.setOnItemClickListener(itempopClickListener);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        // Both callbacks use getSellerInfoList. They differ only in which page is requested and
        // whether the list is emptied first.
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                pageNo = 1;
                // Clearing before the request makes a refresh replace the list instead of
                // appending page 1 a second time.
                hotproductslst.clear();
                startProgressDialog("加载中...");
                getSellerInfoList();

            }

            @Override
            public void onLoadMore() {
                // 上拉加载
                pageNo++;
                // Example: after pages 1 and 2 have loaded, pageNo becomes 3 and that page's items
                // are appended after the existing 20.
                getSellerInfoList();


            }
        });
    }
    private void getSellerInfoList() {
        HashMap<String,String> par=new HashMap<>();
        // Query parameters are the current page and a fixed size of 10 items per page.
        par.put("page",String.valueOf(pageNo));
        par.put("page_size","10");
        // Request headers come from the inherited getHeaderMap.
        OkhttpUtil.okHttpGet(HttpAPI.HOTPRODUCT, par, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG,"加载失败");
                // Undoing the increment keeps pageNo on the last page that loaded. Example:
                // load-more raises 2 to 3, the request fails, and pageNo returns to 2. Page 1 is
                // never lowered, so a failed refresh retries page 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                stopProgressDialog();
                onLoad();
            }

            @Override
            public void onResponse(String response) {
                // Only non-null bodies are parsed.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        // getString throws JSONException when a key is absent, which sends control
                        // to the catch block below. The same holds for every field read inside the
                        // loop.
                        String code = jsonObject1.getString("code");
                        String data = jsonObject1.getString("data");
                        // The dialog is closed once the top-level code and data fields have been
                        // read, whether or not the code is 200.
                        stopProgressDialog();
                        // The code is compared as a string. Any other value adds nothing but still
                        // reaches onLoad.
                        if(TextUtils.equals(code,"200")){
                            // data arrives as a string that holds JSON, so it is parsed a second
                            // time. The items sit under datas.list.
                            JSONObject jsonObject = new JSONObject(data);
                            JSONObject jsonObject2 = jsonObject.getJSONObject("datas");
                            JSONArray list = jsonObject2.getJSONArray("list");
                            // An empty list, such as a page past the end, calls loadMoreComplete
                            // with true instead of adding items.
                            if (list != null && list.length() > 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    // If a field is missing in item i, the items before it stay in
                                    // the list and the rest of the page is skipped.
                                    JSONObject product = list.getJSONObject(i);
                                    String product_pic = product.getString("product_pic");
                                    String product_name = product.getString("product_name");
                                    String link_url = product.getString("link_url");
                                    String product_market_price = product.getString("product_market_price");
                                    String product_pv = product.getString("product_pv");
                                    JSONObject pricelist = product.getJSONObject("pricelist");
                                    JSONObject price = pricelist.getJSONObject("price");
                                    String cash = price.getString("cash");
                                    // virtual_type is read as an int, while the other price fields
                                    // stay strings.
                                    int virtual_type = price.getInt("virtual_type");
                                    String virtual = price.getString("virtual");
                                    Hotproduct hotproduct = new Hotproduct();
                                    hotproduct.setProduct_pic(product_pic);
                                    hotproduct.setLink_url(link_url);
                                    hotproduct.setProduct_name(product_name);
                                    hotproduct.setProduct_market_price(product_market_price);
                                    hotproduct.setProduct_pv(product_pv);
                                    hotproduct.setCash(cash);
                                    hotproduct.setVirtual(virtual);
                                    hotproduct.setVirtual_type(virtual_type);
                                    hotproductslst.add(hotproduct);
                                }

                            }else{
                                listView.loadMoreComplete(true);
                            }
                        }
                        Log.d(TAG, "onResponse==" + hotproductslst.toString()+"");
                        onLoad();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG,"解析异常====="+"人气商品"+e.toString());
                        stopProgressDialog();
                        onLoad();
                    }
                }
            }

        });
    }
    private HotGroupAdapter.OnItemClickListener itempopClickListener = new HotGroupAdapter.OnItemClickListener() {
        @Override
        public void onItemLongClick(View view) {

        }

        @Override
        public void onItemClick(View view, HotGroupAdapter.ViewName viewName, int position) {
            // Dispatches on the id of the tapped view inside the cell. position indexes
            // hotproductslst.
            switch (view.getId()) {
                case R.id.btn_commit: // 立即兑换
                    ToastUtil.showToast(HotActivity.this,"btn_commit=="+position);
                    break;
                case R.id.rl_onclick: // 跳转到webview
                     // Example: a link ending in detail?id=5 with token T becomes
                     // detail?id=5&token=T&app_name=…. A link with no query gets ? before token
                     // instead of &.
                     url =  String.valueOf(hotproductslst.get(position).getLink_url());
                    // Without a token, the link is opened unchanged.
                    if(!TextUtils.isEmpty(token)){
                        if (url.contains("?")) {
                            url = url + "&" + "token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        }else{
                            url = url + "?" + "token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        }
                    }
                    Log.d(TAG, "renqi==" + hotproductslst.get(position).getLink_url());
                    showWebView(url);
                break;
                default:
                    ToastUtil.showToast(HotActivity.this, "onItemClick==" + position);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_xiansms_area layout, so every id bound above must exist in it.
        return R.layout.activity_xiansms_area;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Ends both the refresh and the load-more animations. It runs after each parsed response,
     * parse error and network failure.
     */
    public void onLoad() {      if (hotproductslst == null) {
        Log.d(TAG, "listView==" + hotproductslst);
        return;
    }
        listView.refreshComplete();
        listView.loadMoreComplete();
    }
    @Override
    public void refresh() {
        super.refresh();
            // After 200 ms, scrolls the list back to the first item and starts a pull-to-refresh
            // from code.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                    listView.startRefresh();
                }
            }, 200);
    }

    @OnClick({R.id.rl_message, R.id.rl_headshoppingcar})
    public void onViewClicked(View view) {
        // A tap on rl_message closes the screen. Taps on rl_headshoppingcar also arrive here but
        // match no case.
        switch (view.getId()) {
            case R.id.rl_message:
                finish();
                break;
        }
    }

    private void showWebView(String url) {
        // The link is passed to the web view screen under the extra key "url".
        Intent intent = new Intent(HotActivity.this, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
