/*
 * Shows the details of one shop order. initView reads the order id, a fallback order and a title
 * from the intent, sets up a one-column list backed by vkorderlists, then asks the server for the
 * order. A 200 response is mapped to a Vkorderlist with Gson and handed to setvkData, which
 * replaces the list's single entry and shows the pay, cancel or receive buttons according to
 * order_state. On network failure or parse errors the fallback order from the intent is shown
 * instead. Clicks open the cancel screen, a repay web page, customer service, a logistics page, or
 * send a confirm-receipt request.
 */
package com.android.jinvovocni.ui.store;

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
import com.android.jinvovocni.ui.store.adapter.OpenStoreDetailAdapter;
import com.android.jinvovocni.utils.LogUtils;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.google.gson.Gson;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OpenStoreDetailActivity extends BaseActivity {


    private String TAG = OpenStoreDetailActivity.class.getSimpleName();

    @BindView(R.id.openstore_order)
    XRecyclerView listView;
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_ssearch)
    LinearLayout llSsearch;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.icon_image)
    ImageView iconImage;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_take)
    TextView tv_take;

    /**
     * Holds at most one order, because setvkData clears it before adding; index 0 is therefore the
     * order on screen.
     */
    private List<Vkorderlist> vkorderlists = new ArrayList<>();

    /**
     * Product rows rebuilt from the response JSON; the same list is reused across requests and
     * cleared only when a new non-empty product array arrives.
     */
    private List<Vkorderlist.ProductBean> productlst = new ArrayList<>();

    /**
     * Only ever set to 1 in the shown code, so the page check in gethttp always clears
     * vkorderlists.
     */
    private int pageNo = 1;

    /**
     * Order passed by the caller under "detail". It is shown when loading fails, and its id drives
     * the cancel, pay and confirm-receipt actions.
     */
    private Vkorderlist vkorder;
    private OpenStoreDetailAdapter openStoreAdapter;
    private String title;
    private String id;


    /**
     * setTile and onRefreshListener run before gethttp so the adapter exists before any response
     * reaches setvkData. With no "id" extra, getIntExtra yields 0 and the request is sent with
     * order_id "0".
     */
    @Override
    protected void initView(View mView, Bundle savedInstanceState) {


        // The lists put the order id as an int.
        id = String.valueOf(getIntent().getIntExtra("id", 0));
        vkorder = (Vkorderlist) getIntent().getSerializableExtra("detail");
        title = getIntent().getStringExtra("title");
        setTile();
        onRefreshListener();
        startProgressDialog("加载中...");
        gethttp();
        String cancel = getIntent().getStringExtra("cancel");
    }


    private void onRefreshListener() {


        // A staggered grid with one span lays items out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // The adapter is given vkorderlists itself; setvkData changes that same list and calls
        // notifyDataSetChanged rather than making a new adapter.
        openStoreAdapter = new OpenStoreDetailAdapter(this, vkorderlists);
        listView.setAdapter(openStoreAdapter);
        openStoreAdapter.setOnItemClickListener(itemClickListener);
        // Both gestures are off; onLoadMore is left empty since only one order is shown.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reloads the same order from the first page with the progress dialog showing.
                pageNo = 1;
                startProgressDialog("加载中...");
                gethttp();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }


    private void gethttp() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("order_id", id);
        OkhttpUtil.okHttpGet(HttpAPI.VK_ORDERDETAIL, paramsMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On network failure the intent's order is shown. setvkData does nothing for null,
                // so onLoad and stopProgressDialog are also called here.
                Log.d(TAG, "加载失败");
                setvkData(vkorder);
                onLoad();
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {

                // A null response skips all handling below, including stopProgressDialog.
                if (response != null) {
                    try {
                        LogUtils.e("okgo:  VK_ORDERDETAIL", response);


                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");

                        // The dialog is dismissed before the code check; a code other than "200"
                        // changes nothing on screen and only the trailing onLoad runs.
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            JSONObject datas = jsonObject.getJSONObject("data");
                            JSONObject orderJson = datas.getJSONObject("datas");
                            // This Gson mapping of data.datas is what gets displayed. The fields
                            // read one by one below must still all be present, since any missing
                            // key throws JSONException and sends control to the fallback.
                            Vkorderlist orderlist = new Gson().fromJson(datas.getString("datas"), Vkorderlist.class);
                            List<Vkorderlist> vkorderlistlst = new ArrayList<Vkorderlist>();
                            int id = orderJson.getInt("id");
                            String buyer_id = orderJson.getString("buyer_id");
                            String order_sn = orderJson.getString("order_sn");
                            int order_state = orderJson.getInt("order_state");
                            String count = orderJson.getString("count");
                            String package_pv = orderJson.getString("package_pv");
                            String order_amount = orderJson.getString("order_amount");
                            String consignee_name = orderJson.getString("consignee_name");
                            String consignee_phone = orderJson.getString("consignee_phone");
                            String consignee_address = orderJson.getString("consignee_address");
                            String created_at = orderJson.getString("created_at");
                            Vkorderlist vkorderlistdata = new Vkorderlist();
                            vkorderlistdata.setId(id);
                            vkorderlistdata.setBuyer_id(buyer_id);
                            vkorderlistdata.setOrder_sn(order_sn);
                            // order_state arrives as an int and is stored as its decimal string,
                            // e.g. 7 becomes "7".
                            vkorderlistdata.setOrder_state("" + order_state);
                            vkorderlistdata.setCount(count);
                            vkorderlistdata.setPackage_pv(package_pv);
                            vkorderlistdata.setOrder_amount(order_amount);
                            vkorderlistdata.setConsignee_name(consignee_name);
                            vkorderlistdata.setConsignee_phone(consignee_phone);
                            vkorderlistdata.setConsignee_address(consignee_address);
                            vkorderlistdata.setCreated_at(created_at);

                            JSONArray jsonArraypro = orderJson.getJSONArray("product");
                            // An empty product array leaves productlst holding whatever an earlier
                            // response put there.
                            if (jsonArraypro.length() > 0) {
                                if (productlst.size() > 0) {
                                    productlst.clear();
                                }

                                for (int j = 0; j < jsonArraypro.length(); j++) {
                                    JSONObject productObject = jsonArraypro.getJSONObject(j);
                                    String media_path = productObject.getString("media_path");
                                    String product_name = productObject.getString("product_name");
                                    String product_price = productObject.getString("product_price");
                                    int product_quantity = productObject.getInt("product_quantity");
                                    String product_pv = productObject.getString("product_pv");

                                    Vkorderlist.ProductBean productBean = new Vkorderlist.ProductBean();
                                    productBean.setProduct_name(product_name);
                                    productBean.setProduct_price(product_price);
                                    productBean.setProduct_quantity(product_quantity);
                                    productBean.setProduct_pv(product_pv);
                                    productBean.setMedia_path(media_path);
                                    productlst.add(productBean);
                                }
                            }
                            // A missing "express" key throws JSONException; an empty value leaves
                            // the logistics codes unset. A value that is not a JSON object string
                            // also throws, and the fallback order is shown.
                            String express = orderJson.getString("express");


                            if (!TextUtils.isEmpty(express)) {
                                JSONObject expressnew = new JSONObject(express);

                                String e_code = expressnew.getString("e_code");
                                String s_code = expressnew.getString("s_code");
                                vkorderlistdata.setWl_e_code(e_code);
                                vkorderlistdata.setWl_s_code(s_code);
                            }
                            vkorderlistdata.setProduct(productlst);


                            vkorderlistlst.add(vkorderlistdata);


                            // pageNo is 1 at this point, so the list is cleared; setvkData clears
                            // it again before adding.
                            if (pageNo == 1) {
                                vkorderlists.clear();
                            }


                            setvkData(orderlist);

                            onLoad();
                            // Returning skips the trailing onLoad, which setvkData has already
                            // called when orderlist is non-null.
                            return;
                        }
                        onLoad();


                    } catch (JSONException e) {
                        // A parse error shows the fallback order and ends the refresh state. A
                        // NullPointerException also shows the fallback, but the dialog and refresh
                        // state are then reset only if that fallback is non-null.
                        setvkData(vkorder);
                        stopProgressDialog();
                        onLoad();

                        e.printStackTrace();

                        Log.d(TAG, "解析异常=====vk订单列表接口" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        setvkData(vkorder);
                    }


                }

            }
        });

    }

    void setvkData(Vkorderlist orders) {
        // A null order changes nothing, including the progress dialog and refresh state, so
        // callers must handle those themselves.
        if (orders != null) {
            vkorderlists.clear();
            vkorderlists.add(orders);
            openStoreAdapter.notifyDataSetChanged();
            // Order state "1" shows the pay bar with its buttons as laid out; "7" shows the bar
            // with only the receive button; "2" and any other value hide it. States are compared
            // as strings, so a value such as "01" falls into the hidden case.
            if ("1".equals(orders.getOrder_state())) {
                ll_pay.setVisibility(View.VISIBLE);
            } else if ("2".equals(orders.getOrder_state())) {
                ll_pay.setVisibility(View.GONE);
            } else if ("7".equals(orders.getOrder_state())) {
                ll_pay.setVisibility(View.VISIBLE);
                tv_take.setVisibility(View.VISIBLE);
                tv_pay.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
            } else {
                ll_pay.setVisibility(View.GONE);
            }

            stopProgressDialog();
            onLoad();
        }


    }

    private OpenStoreDetailAdapter.OnItemClickListener itemClickListener = new OpenStoreDetailAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, OpenStoreDetailAdapter.ViewName viewName, int position) {
            switch (view.getId()) {

                case R.id.tv_wuliu:
                    // Builds the logistics page URL from the tapped order's id, e.g. id 15 gives
                    // NEW_HOST + "/home/vk/expressInfo?orderId=15". Taps on other views are
                    // ignored.
                    String url = WebViewH5API.NEW_HOST + "/home/vk/expressInfo?orderId=" + vkorderlists.get(position).getId();
                    showWebView(url);
                    break;

            }
        }

        @Override
        public void onItemLongClick(View view) {

        }

    };


    private void setTile() {
        //标题文本
        tvTitle.setText("订单详情");
        //左边按钮关闭
        tvLeftText.setVisibility(View.GONE);
        //搜索按钮关闭
        tvSearch.setVisibility(View.GONE);
        //加号按钮关闭
        tvAdd.setVisibility(View.GONE);
        //右边按钮关闭
        tvRightText.setVisibility(View.GONE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_openstoreorder_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after BaseActivity's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void requestPermissions() {

    }

    @OnClick({R.id.iv_title_back, R.id.icon_image, R.id.tv_cancel, R.id.tv_pay, R.id.tv_take})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:

                finish();

                break;

            case R.id.icon_image:
                // Uses the order on screen, so a tap before any order is shown throws
                // IndexOutOfBoundsException.
                customerService("", vkorderlists.get(0).getOrder_sn(), vkorderlists.get(0).getConsignee_phone());
                break;

            case R.id.tv_cancel:
                // Passes the intent's order, not the one loaded from the server, to the cancel
                // screen as its "vkorderlist" extra.
                OpenStoreCancelActivity_.intent(this)
                        .vkorderlist(vkorder)
                        .start();
                break;
            case R.id.tv_pay:
                String spaurl = SharedPrefData.getString("spa_url", "");
                // The repay page sits under the stored "spa_url" base, e.g. order 15 gives that
                // base plus "/#/vk/repay/15".
                String url = spaurl + "/#/vk/repay/" + vkorder.getId();
                Intent intent = new Intent(this, ShopWebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_take:
                confirmReceipt();
                break;
        }
    }

    /**
     * Sends the intent order's id as "orderId". Success is judged by the response's string form
     * containing "code=200", after which the screen closes via finishActivity; anything else shows
     * a failure toast and leaves the screen open.
     */
    private void confirmReceipt() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", vkorder.getId() + "");
        OkhttpUtil.okHttpGet(HttpAPI.CONFIRM_RECEIPT, paramsMap, getHeaderMap(), new CallBackUtil.CallBackObject() {

            @Override
            public void onFailure(Call call, Exception e) {
                Log.e("confirm onFailure  ", e.toString());
                stopProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                Log.e("confirm Response", response.toString());

                if (response.toString().contains("code=200")) {
                    Log.e("confirm contains", response.toString());
                    ToastUtil.showToast(OpenStoreDetailActivity.this, "收货成功");
                    finishActivity();
                } else {
                    ToastUtil.showToast(OpenStoreDetailActivity.this, "收货失败");
                }
            }
        });
    }

    public void customerService(String courceUrl, String orderId, String phone) {
        // Opens the Unicorn customer-service screen titled "客服中心", passing the URL, order number
        // and phone in the ConsultSource.
        ConsultSource consultSource = new ConsultSource(courceUrl, orderId, phone);
        Unicorn.openServiceActivity(this, "客服中心", consultSource);
    }

    private void showWebView(String url) {
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void onLoad() {
        // listView may still be null if views are not bound yet, so this returns early instead of
        // throwing. Otherwise it ends both the refresh and the load-more states.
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
        // After 200 ms the list scrolls to the top and starts its refresh; listView must be bound
        // by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView,
                        null, 0);
                listView.startRefresh();
            }
        }, 200);
    }

}
