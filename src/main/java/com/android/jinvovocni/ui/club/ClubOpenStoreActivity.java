/*
 * Shows one page at a time of the stored user's orders, fetched from the order-list endpoint and
 * filtered by the order_type intent extra. initView reads the user id and order type, sets up the
 * title and the recycler view, then requests page 1. Pull-to-refresh and onResume restart paging
 * at page 1, while load-more advances pageNo and rolls it back when a request fails or returns an
 * empty page. gethttp parses each response, replacing vkorderlists on page 1 and appending on
 * later pages; the adapter holds that same list instance. Taps on an order's buttons open its
 * detail screen, a logistics web page, a repay web page or the cancel screen, chosen by view id.
 */
package com.android.jinvovocni.ui.club;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.android.jinvovocni.bean.Vkorderlist;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.OpenStoreCancelActivity_;
import com.android.jinvovocni.ui.store.OpenStoreDetailActivity;
import com.android.jinvovocni.ui.store.adapter.OpenStoreAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubOpenStoreActivity extends BaseActivity {
    /**
     * Log tag used by gethttp and onLoad.
     */
    private String TAG = ClubOpenStoreActivity.class.getSimpleName();

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.ll_ssearch)
    LinearLayout llSsearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.openstore_order)
    com.android.jinvovocni.widget.xrecycleview.XRecyclerView listView;
    /**
     * Read from shared preferences in initView and sent as user_id on every request.
     */
    private String userid;
    /**
     * The one list instance given to the adapter, so it is changed in place with clear and addAll
     * and never reassigned.
     */
    private List<Vkorderlist> vkorderlists = new ArrayList<>();
    private List<Vkorderlist.ProductBean> productlst = new ArrayList<>();
    private OpenStoreAdapter openStoreAdapter;
    /**
     * Current 1-based page number sent as the page parameter.
     */
    private int pageNo = 1;
    /**
     * Read once from the intent in initView, defaulting to 1, and sent on every request.
     */
    private int order_type;

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen, supplied to BaseActivity.
        return R.layout.activity_club_open_store;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the back-button click through the generated
        // ClubOpenStoreActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void requestPermissions() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Falls back to an empty id when no user id is stored; the request is still sent.
        userid = SharedPrefData.getString("userId", "");
        order_type = getIntent().getIntExtra("order_type", 1);
        setTile();
        onRefreshListener();
        // The dialog is stopped from the gethttp callbacks, on failure or once a response code has
        // been read.
        startProgressDialog("加载中...");
        gethttp();
    }

    private void onRefreshListener() {
        // A staggered grid with one column, so it lays out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size));
        listView.addItemDecoration(gridSpacingItemDecoration);
        // The adapter is handed vkorderlists itself, so later clear and addAll calls in gethttp
        // change the data it shows.
        openStoreAdapter = new OpenStoreAdapter(this, vkorderlists);
        listView.setAdapter(openStoreAdapter);
        openStoreAdapter.setOnItemClickListener(itemClickListener);
        listView.setPullRefreshEnabled(true);//下拉刷新
        listView.setLoadingMoreEnabled(true);//上拉加载更多
        //创建一个LoadingListener监听接口
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 so the next successful, non-empty response replaces the list
                // instead of appending.
                pageNo = 1;
                startProgressDialog("加载中...");
                gethttp();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; gethttp steps it back on failure or an empty page,
                // e.g. asking for page 3 and getting nothing leaves pageNo at 2, so the next
                // load-more asks for page 3 again.
                pageNo++;
                gethttp();
            }
        };
        listView.setLoadingListener(listener);
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        // The back button is the only view routed to this handler.
        if (view.getId() == R.id.iv_title_back) {
            finish();
        }

    }

    @Override
    protected void onResume() {
        // Re-requests whenever the screen returns to the foreground, such as after the detail,
        // repay or cancel screens, starting again from page 1.
        Log.e("clubopenstore1", "     onResume");
        pageNo = 1;
        // Passes false, where gethttp passes true after an empty page, because paging starts over
        // at page 1 here.
        listView.loadMoreComplete(false);
        gethttp();
        super.onResume();
    }

    private void gethttp() {
        Log.e("openstore1", "     gethttp");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userid);
        params.put("page", String.valueOf(pageNo));
        // Page size is fixed at 10 orders per request.
        params.put("page_size", "10");
        params.put("order_type", order_type + "");
        //打印map
        Set<String> str = params.keySet();
        // Logs every query parameter for debugging.
        for (String s : str) {
            Log.d(TAG, "params  " + s + "   " + params.get(s));
        }

        // GET request with the headers from BaseActivity; both callbacks below update the list and
        // its loading indicators.
        OkhttpUtil.okHttpGet(HttpAPI.VK_OREDERLIST, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Undoes the load-more increment so the same page is asked for again; page 1 is
                // never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                onLoad();
                stopProgressDialog();
                llNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse== " + response);
                if (response != null) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        String code = obj.getString("code");
                        // Stopped as soon as a code is read, whatever that code is.
                        stopProgressDialog();
                        // Only code "200" changes the list; any other code just ends the loading
                        // indicators through onLoad below.
                        if (TextUtils.equals(code, "200")) {
                            JSONObject data = obj.getJSONObject("data");
                            // The data.datas array holds one page of orders.
                            JSONArray jsonArray = data.getJSONArray("datas");
                            List<Vkorderlist> newvkorderlist = new ArrayList<>();
                            if (jsonArray.length() > 0) {
                                //解析订单列表
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject orderJson = jsonArray.getJSONObject(i);
                                    // Gson maps the whole order object to a Vkorderlist; this is
                                    // the object added to the new page below.
                                    Vkorderlist vkorderlistss = new Gson().fromJson(jsonArray.getJSONObject(i).toString(), Vkorderlist.class);
                                    // getInt and getString throw JSONException when a key is
                                    // missing, which jumps to the catch below and drops the whole
                                    // page.
                                    int id = orderJson.getInt("id");
                                    String buyer_id = orderJson.getString("buyer_id");
                                    String order_sn = orderJson.getString("order_sn");
                                    int order_state = orderJson.getInt("order_state");
                                    String count = orderJson.getString("count");
                                    String package_pv = orderJson.getString("package_pv");
                                    String order_amount = orderJson.getString("order_amount");

                                    Vkorderlist vkorderlist = new Vkorderlist();
                                    vkorderlist.setId(id);
                                    vkorderlist.setBuyer_id(buyer_id);
                                    vkorderlist.setOrder_sn(order_sn);
                                    vkorderlist.setOrder_state(order_state + "");
                                    vkorderlist.setCount(count);
                                    vkorderlist.setPackage_pv(package_pv);
                                    vkorderlist.setOrder_amount(order_amount);

                                    JSONArray product = orderJson.getJSONArray("product");
                                    if (product.length() > 0) {
                                        if (productlst.size() > 0) {
                                            productlst.clear();
                                        }

                                        for (int j = 0; j < product.length(); j++) {
                                            JSONObject productJson = product.getJSONObject(j);

                                            String media_path = productJson.getString("media_path");
                                            Vkorderlist.ProductBean productBean = new Vkorderlist.ProductBean();
                                            productBean.setMedia_path(media_path);
                                            productlst.add(productBean);
                                        }
                                    }

                                    // The express field is itself a JSON string that is parsed
                                    // separately; an empty string skips it, while a missing key
                                    // throws.
                                    String express = orderJson.getString("express");
                                    if (!TextUtils.isEmpty(express)) {
                                        JSONObject jexpress = new JSONObject(express);
                                        String e_code = jexpress.getString("e_code");
                                        String s_code = jexpress.getString("s_code");
                                        vkorderlist.setWl_e_code(e_code);
                                        vkorderlist.setWl_s_code(s_code);
                                    }
                                    vkorderlist.setProduct(productlst);

                                    newvkorderlist.add(vkorderlistss);
                                }

                                // Page 1 replaces the list and later pages append; the list is
                                // cleared only when the new page has items, so an empty page 1
                                // keeps what was shown before.
                                if (pageNo == 1) {
                                    vkorderlists.clear();
                                }
                                vkorderlists.addAll(newvkorderlist);
                                llNoData.setVisibility(View.GONE);
                            } else {
                                // An empty page ends load-more with true and rolls back pageNo;
                                // the no-data view appears only when nothing is listed at all.
                                listView.loadMoreComplete(true);
                                if (pageNo > 1) {
                                    pageNo--;
                                }
                                if (vkorderlists.size() < 1) {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Ends the refresh and load-more indicators for every parsed response,
                        // whatever its code.
                        onLoad();
                    } catch (JSONException e) {
                        // Orders are added only after the loop finishes, so a parse error leaves
                        // vkorderlists as it was.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====vk订单列表接口" + e.toString());
                        onLoad();
                        stopProgressDialog();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Dispatches on the id of the tapped child view; position indexes into vkorderlists.
     */
    private OpenStoreAdapter.OnItemClickListener itemClickListener = new OpenStoreAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, OpenStoreAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.tv_xiangq:
                    Intent intent = new Intent(ClubOpenStoreActivity.this, OpenStoreDetailActivity.class);
                    intent.putExtra("id", vkorderlists.get(position).getId());
                    // The cast needs Vkorderlist to be Serializable; otherwise it throws
                    // ClassCastException.
                    intent.putExtra("detail", (Serializable) vkorderlists.get(position));
                    startActivity(intent);
                    break;
                case R.id.tv_wuliu:
                    String e_code = vkorderlists.get(position).getWl_e_code();
                    String s_code = vkorderlists.get(position).getWl_s_code();
                    // For order id 57 this gives NEW_HOST + "/home/vk/expressInfo?orderId=57".
                    String url = WebViewH5API.NEW_HOST + "/home/vk/expressInfo?orderId=" + vkorderlists.get(position).getId();
                    showWebView(url);
                    break;
                case R.id.tv_pay:
                    // Built from the spa_url preference plus a hash route, e.g. order id 57 gives
                    // spa_url + "/#/vk/repay/57".
                    String gotoUrl = SharedPrefData.getString("spa_url", "") + "/#/vk/repay/" + vkorderlists.get(position).getId();
                    Intent intent8 = new Intent(ClubOpenStoreActivity.this, ShopWebViewActivity.class);
                    intent8.putExtra("url", gotoUrl);
                    startActivity(intent8);
                    break;
                case R.id.tv_cancel:
                    // Opens the cancel screen through its generated intent builder, passing the
                    // whole order.
                    OpenStoreCancelActivity_.intent(ClubOpenStoreActivity.this).vkorderlist(vkorderlists.get(position)).start();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    /**
     * 跳到物流H5
     */
    private void showWebView(String postUrl) {
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", postUrl);
        startActivity(intent);
    }

    public void onLoad() {
        // listView is null once the bindings have been cleared, so a late network callback only
        // logs and returns.
        if (listView == null) {
            Log.d(TAG, "listView==" + listView);
            return;
        }else{
            listView.refreshComplete();
            listView.loadMoreComplete();
        }
    }


    @Override
    public void refresh() {
        super.refresh();
        // Waits 200 ms, then scrolls the list to the top and starts a refresh.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();
            }
        }, 200);
    }

    private void setTile() {
        String titile = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to the default title.
        if (TextUtils.isEmpty(titile)) {
            tvTitle.setText("开店订单");
        } else {
            tvTitle.setText(titile);
        }
        // Hides the header controls this screen does not use.
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }
}
