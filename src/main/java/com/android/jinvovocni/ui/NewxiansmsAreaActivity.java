/*
 * Shows a paged two-column list of limited-time sale goods fetched from a server, with a
 * cart-count badge in the header. Setup builds the staggered grid with pull-to-refresh and
 * load-more, then httpGet requests the page held in pageNo. Its callback turns each item into an
 * XsGoodsInfo, appends it to xsGoodsInfoslst (the list the adapter shares) and notifies the
 * adapter. Refresh resets pageNo to 1 so the next good response clears the list first, while
 * load-more increments it so results append. Tapping an item or the cart opens a web page with the
 * saved token added to the URL, or sends the user to login when no token is stored.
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
import com.android.jinvovocni.api.WebViewH5API;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.bean.XsGoodsInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.manager.ActivitysManager;
import com.android.jinvovocni.ui.store.adapter.XiansmsAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewxiansmsAreaActivity extends BaseActivity  {
    /**
     * Log tag used by every Log.d call in this class.
     */
    private String TAG=NewxiansmsAreaActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    //首页的新品推荐
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Reads xsGoodsInfoslst directly, so any change to that list shows only after
     * notifyDataSetChanged.
     */
    private XiansmsAdapter newProductAdapter;
    /**
     * token is empty when no login token is stored; that empty value decides whether item links
     * get a token and whether the cart button opens the login screen instead.
     */
    private String token,is_buy;
    //首页的底部商品集合
    private List<XsGoodsInfo> xsGoodsInfoslst = new ArrayList<>();

    private List<CatelistInfo.Self> selfList = new ArrayList<>();
    private List<CatelistInfo.Self> ziselfList = new ArrayList<>();

    /**
     * One-based page number sent as the "page" query value; onRefresh sets it back to 1 and
     * onLoadMore increments it before requesting, so after two load-mores the request sends
     * page=3.
     */
    private int pageNo = 1;
    int classdata=0;
    private boolean lsttate = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiansms_area;
    }
    @Override
    protected void initView(View roortview, Bundle savedInstanceState) {
        // The token is read only here, so a login made while this screen stays open is not seen
        // until the activity is recreated.
        token = SharedPrefData.getString("token","");
        getIntent();
        fullScreen(this);
        setTile();
        onRefreshListener();
        getShoppingcars();
        // The dialog shown here is stopped in httpGet's failure path and for every response that
        // parses.
        startProgressDialog ("加载中...");
        httpGet();
    }
 @Override
    protected void requestPermissions() {

    }
    //透明状态栏，内容延伸到状态栏下方
    @SuppressLint("WrongConstant")
    private void fullScreen(Activity activity) {
        // On API 19–20 the status and navigation bars are made translucent; from API 21 the layout
        // extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                decorView = activity.getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
        // setSystemUiVisibility replaces the flags set above, so from API 23 the result is light
        // status bar plus layout-fullscreen without LAYOUT_STABLE; the two flags are distinct
        // single bits, so adding them equals OR-ing them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR + View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
    /*请求购物车的数量*/
    private void getShoppingcars(){
        // Queries the cart count for the stored userId with cart_type "1" and shows it in the
        // header badge.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId",SharedPrefData.getString("userId",""));
        map.put("cart_type","1");
        OkhttpUtil.okHttpGet(HttpAPI.GET_CARTNUMS, map, getHeaderMap(), new
                CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        Log.d(TAG, "加载失败");
                    }
                    @Override
                    public void onResponse(String response) {
                        // Only code "200" changes the badge; a failure, another code or a parse
                        // error leaves it as it was.
                        if (response != null) {
                            Log.d(TAG, "onResponse==" + response);
                            try {
                                JSONObject jsonobject = new JSONObject(response);
                                String code = jsonobject.getString("code");
                                //拿到data{}
                                if (TextUtils.equals(code, "200")) {
                                    JSONObject datajson = jsonobject.getJSONObject("data");
                                    // datas is read as a string: "0" or "" hides the badge, while
                                    // any other value such as "3" shows it with that text.
                                    String  datas= datajson.getString("datas");
                                    if (TextUtils.equals(datas,"0")||TextUtils.equals(datas,"")){
                                        tvShoppingNumber.setVisibility(View.GONE);
                                    }else {
                                        tvShoppingNumber.setVisibility(View.VISIBLE);
                                    }
                                    tvShoppingNumber.setText(datas);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.d(TAG, "解析异常=====频道，页签,广告接口" + e.toString());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                Log.d(TAG, "解析异常=====频道，页签,广告接口" + e.toString());
                            }
                        }
                    }
                });
    }
    private void setTile() {
        tvTitle.setText("限时秒杀");
    }
    @SuppressLint("ClickableViewAccessibility")
    private void onRefreshListener() {
        //两列瀑布流布局，纵向排列
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        indexBottomList.setLayoutManager(mLayoutManager);
        //添加分割线
        indexBottomList.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        // The adapter gets this same list instance, so the list must only be cleared or appended
        // to, never reassigned.
        newProductAdapter = new XiansmsAdapter(this, xsGoodsInfoslst);
        indexBottomList.setAdapter(newProductAdapter);
        newProductAdapter.setOnItemClickListener(this.itemClickListener);
        indexBottomList.setPullRefreshEnabled(true);
        indexBottomList.setLoadingMoreEnabled(true);
        /*设置上下. 刷新,设置刷新*/
        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The old items stay visible until the page-1 response arrives, because clearing
                // happens in httpGet's success path.
                pageNo = 1;
                startProgressDialog ("加载中...");
                httpGet();
            }
            @Override
            public void onLoadMore() {
                // pageNo is advanced before the request so httpGet sends the next page.
                pageNo++;
                httpGet();
            }
        });
    }

    //新品商品的点击事件
    private XiansmsAdapter.OnItemClickListener itemClickListener = new XiansmsAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, XiansmsAdapter.ViewName viewName, int position) {
            // Dispatches on the id of the tapped child view: the row opens the item link,
            // ic_shoppnp does nothing, and any other id shows a toast with the position.
            switch (view.getId()) {
                case R.id.rl_onclick:
                    // The token goes after "?" or "&" depending on whether the link already has a
                    // query, e.g. "page?id=5" becomes "page?id=5&token=T&app_name=…" and "page"
                    // becomes "page?token=T&app_name=…"; with an empty token the link opens
                    // unchanged.
                    String link_url=xsGoodsInfoslst.get(position).getLink_url();
                    if (!TextUtils.isEmpty(token)) {
                        if (link_url.contains("?")) {
                            link_url = link_url + "&token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        }else {
                            link_url = link_url + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        }

                    }
                    startWebView(link_url);
                    break;
                case R.id.ic_shoppnp:
                    break;
                default:
                    ToastUtil.showToast(NewxiansmsAreaActivity.this, "onItemClick==" + position);
            }
        }
        @Override
        public void onItemLongClick(View view) {
        }
    };
    /**
     * Requests the goods for pageNo and rebuilds or extends xsGoodsInfoslst from the response.
     */
    private void httpGet() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNo));
        OkhttpUtil.okHttpGet (HttpAPI.TIME_GOODSLIST,map, getHeaderMap(), new
                CallBackUtil.CallBackString () {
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
                                JSONObject jsonobject = new JSONObject(response);
                                String code = jsonobject.getString("code");
                                // data is read as a string and parsed again as an object below; a
                                // missing "code" or "data" key throws JSONException, which the
                                // catch handles by stopping the dialog and the list indicators.
                                String data = jsonobject.getString("data");
                                // The dialog stops for every response that parses, whatever its
                                // code.
                                stopProgressDialog();
                                if (TextUtils.equals(code, "200")) {
                                    // Clearing only on page 1 makes a refresh replace the list and
                                    // a load-more append to it.
                                    if (pageNo == 1 && xsGoodsInfoslst.size()>0){
                                        xsGoodsInfoslst.clear();
                                    }
                                    JSONObject jsdata = new JSONObject(data);
                                    JSONArray  goodslist = jsdata.getJSONArray("goods");
                                    // An empty goods array adds nothing and calls
                                    // loadMoreComplete(true); on page 1 the list was already
                                    // cleared, so an empty first page shows no items.
                                    if (goodslist!=null && goodslist.length()>0){
                                        for (int j=0;j<goodslist.length();j++){
                                            JSONObject goodsobj = goodslist.getJSONObject(j);
                                           String goods_promotion_price,product_pic,link_url,product_name;
                                            // All four keys must be present: getString throws on a
                                            // missing key, which ends the loop and jumps to the
                                            // catch.
                                            goods_promotion_price = goodsobj.getString("goods_promotion_price");
                                            product_pic = goodsobj.getString("product_pic");
                                            link_url = goodsobj.getString("link_url");
                                            product_name = goodsobj.getString("product_name");
                                            XsGoodsInfo goodsInfo = new XsGoodsInfo();
                                            goodsInfo.setProduct_name(product_name);
                                            // The promotion price is stored as the item's selling
                                            // price, which the adapter receives.
                                            goodsInfo.setSelling_price(goods_promotion_price);
                                            goodsInfo.setProduct_pic(product_pic);
                                            goodsInfo.setLink_url(link_url);
                                            xsGoodsInfoslst.add(goodsInfo);
                                        }
                                    }else {
                                        indexBottomList.loadMoreComplete(true);
                                    }
                                    newProductAdapter.notifyDataSetChanged();
                                }
                                // Runs for any parsed code, so the refresh and load-more
                                // indicators stop even when the code is not "200".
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handlers after the base onCreate.
        ButterKnife.bind (this);
    }
    @Override
    protected void onResume() {
        // The cart count is fetched again on every resume, so the badge updates after returning
        // from another screen.
        getShoppingcars();
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
    /**
     * 停止刷新
     */
    public void onLoad() {
        if (indexBottomList==null){
            Log.d(TAG, "listView==" + indexBottomList);
            return;
        }
        indexBottomList.refreshComplete();
        indexBottomList.loadMoreComplete();
    }

    @Override
    public void refresh() {
        super.refresh();
        // After 200 ms the list scrolls smoothly to the top and then starts its refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //滑动到顶部
                indexBottomList.getLayoutManager().smoothScrollToPosition(indexBottomList, null, 0);
                indexBottomList.startRefresh();
            }
        }, 200);
    }


    //直接跳转到webview界面
    private boolean startWebView(String urlstr) {
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url",urlstr);
        startActivity(intent);
        return false;
    }
    @OnClick({R.id.rl_message, R.id.rl_headshoppingcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message:
                // The message area acts as a back button and closes this screen.
                finish();
                break;
            case R.id.rl_headshoppingcar:
                //界面跳转，判断token存不存在，在就直接跳转,不存在就去登录
                if (!TextUtils.isEmpty(token)){
                    String signUrl = WebViewH5API.APP_CART + "?token=" + token + "&app_name" +
                            "=ohmyjvv_logintokenCq";
                    Log.d(TAG,"购物车 == "+signUrl);
                    if (!TextUtils.isEmpty(token)) {
                        startWebView(signUrl);
                    } else {
                        //去登录
                        ActivitysManager.getInstance().cleerall();
                        startActivity(new Intent(NewxiansmsAreaActivity.this, LoginActivity.class));
                        finish();
                    }
                }else {
                    ActivitysManager.getInstance().cleerall();
                    startActivity(new Intent(NewxiansmsAreaActivity.this, LoginActivity.class));
                    finish();
                }
                break;
        }
    }

}
