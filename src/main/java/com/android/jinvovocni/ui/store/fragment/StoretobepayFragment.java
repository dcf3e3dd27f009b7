/*
 * Loads the first page of a store's orders (state "1", ten per page, with an optional time range)
 * from the order endpoint and shows them in a vertical RecyclerView. The JSON is parsed into
 * StoreOrdersInfo objects, and each one owns its own product-detail list. initView builds the
 * adapter over storeOrdersInfoslst before the first request, and each response refills that same
 * list in place and then notifies the adapter. ondata stores new time bounds and requests again. A
 * request counter makes sure only the newest request's response changes the list.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.StoreOrdersInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.StoreOrderAdapter;
import com.android.jinvovocni.utils.SharedPrefData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class StoretobepayFragment extends BaseFragment {
    private String TAG = StoretobepayFragment.class.getSimpleName();

    protected int flg;
    //适配器
    private StoreOrderAdapter commodityAdapter;
    //数据源
    private List<StoreOrdersInfo> storeOrdersInfoslst = new ArrayList<>();
    /**
     * Reassigned to a new list for every parsed order, so each StoreOrdersInfo keeps its own
     * product list rather than sharing one.
     */
    private List<StoreOrdersInfo.Order_detailItem> orderdetailItemslst = new ArrayList<>();
    /**
     * Both time bounds stay empty strings until ondata sets them, and they are always sent as
     * request parameters.
     */
    private String start_time = "";
    private String end_time = "";
    /**
     * Raised once per request. A response is applied only if its captured number still equals this
     * value.
     */
    private int requestSeq;
    /**
     * Sent only as the request filter. The parsing loop declares its own local state, and that
     * local value is what each order stores.
     */
    private String state = "1";
    /**
     * Overwritten for every parsed order, so after a response these fields hold the store of the
     * last order in the array.
     */
    public String store_name;
    public String store_headimg;


    @BindView(R.id.recycler_statisticcs)
    RecyclerView recyclerStatisticcs;
    Unbinder unbinder;

    /**
     * The adapter must exist before the request starts, because onResponse calls
     * notifyDataSetChanged on it.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        onAdapter();
        gethttp();
    }

    /**
     * Builds the query, sends a GET with the base class's headers, and rebuilds the order list
     * from the "data.datas" array.
     */
    private void gethttp() {
        // For example, if ondata is called twice quickly, the requests get seq 1 and seq 2; when
        // response 1 arrives, requestSeq is already 2, so it is dropped.
        final int seq = ++requestSeq;
        HashMap<String, String> params = new HashMap<>();
        // Falls back to an empty store id when none has been saved.
        params.put("store_id", SharedPrefData.getString("store_id", ""));
        params.put("state", state);
        // Always the first page of ten orders; no later page is ever requested here.
        params.put("page", "1");
        params.put("page_size", "10");
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        OkhttpUtil.okHttpGet(HttpAPI.STORE_ORDER, params, getHeaderMap(), new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");

            }

            @Override
            public void onResponse(String response) {

                // A null or outdated response leaves the list untouched.
                if (response != null && seq == requestSeq) {
                    Log.d(TAG, "onResponse==" + response);

                    try {
                        JSONObject json = new JSONObject(response);
                        String code = json.getString("code");
                        //有数据的情况
                        if (TextUtils.equals(code, "200")) {
                            // Both lists are cleared in place, not replaced, because the adapter
                            // holds a reference to storeOrdersInfoslst.
                            if (storeOrdersInfoslst.size() > 0)
                                storeOrdersInfoslst.clear();
                            if (orderdetailItemslst.size() > 0)
                                orderdetailItemslst.clear();
                            String data = json.getString("data");
                            JSONObject json_datas = new JSONObject(data);
                            // An empty array leaves the list empty after the clear above, so the
                            // adapter then shows no orders.
                            JSONArray datas = json_datas.getJSONArray("datas");
                            if (datas != null && datas.length() > 0) {
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject order = datas.getJSONObject(i);
                                    int id = order.getInt("id");
                                    String consignee_name = order.getString("consignee_name");
                                    String state = order.getString("state");
                                    String order_price_amount = order.getString("order_price_amount");
                                    String order_integral_amount = order.getString("order_integral_amount");
                                    String shiping_fee = order.getString("shiping_fee");
                                    String order_bu_amount = order.getString("order_bu_amount");
                                    // Every order must carry a store object; if one is missing,
                                    // JSONException ends the loop with the earlier orders already
                                    // added.
                                    JSONObject store = order.getJSONObject("store");
                                    store_name = store.getString("store_name");
                                    store_headimg = store.getString("store_headimg");

                                    // 每个订单单独的商品列表
                                    orderdetailItemslst = new ArrayList<>();
                                    // A missing order_detail key throws like the other required
                                    // keys, but an empty array just gives the order an empty
                                    // product list.
                                    JSONArray order_detail = order.getJSONArray("order_detail");
                                    if (order_detail != null && order_detail.length() > 0) {
                                        for (int j = 0; j < order_detail.length(); j++) {
                                            JSONObject detail = order_detail.getJSONObject(j);
                                            String product_pic = detail.getString("product_pic");
                                            String product_name = detail.getString("product_name");
                                            String product_price = detail.getString("product_price");
                                            String integral_price = detail.getString("integral_price");
                                            String product_pv = detail.getString("product_pv");
                                            int buy_quantity = detail.getInt("buy_quantity");
                                            StoreOrdersInfo.Order_detailItem order_detailItem = new StoreOrdersInfo.Order_detailItem();
                                            order_detailItem.setProduct_pic(product_pic);
                                            order_detailItem.setProduct_name(product_name);
                                            order_detailItem.setProduct_price(product_price);
                                            order_detailItem.setIntegral_price(integral_price);
                                            order_detailItem.setProduct_pv(product_pv);
                                            order_detailItem.setBuy_quantity(buy_quantity);
                                            orderdetailItemslst.add(order_detailItem);
                                        }

                                    }
                                    StoreOrdersInfo storeOrdersInfo = new StoreOrdersInfo();
                                    storeOrdersInfo.setId(id);
                                    storeOrdersInfo.setStore_name(store_name);
                                    storeOrdersInfo.setStore_headimg(store_headimg);
                                    storeOrdersInfo.setConsignee_name(consignee_name);
                                    storeOrdersInfo.setState(state);
                                    storeOrdersInfo.setShiping_fee(shiping_fee);
                                    storeOrdersInfo.setOrder_price_amount(order_price_amount);
                                    storeOrdersInfo.setOrder_integral_amount(order_integral_amount);
                                    storeOrdersInfo.setOrder_bu_amount(order_bu_amount);
                                    // Hands over the list created for this order, which is
                                    // replaced before the next order is parsed.
                                    storeOrdersInfo.setOrder_detail(orderdetailItemslst);

                                    storeOrdersInfoslst.add(storeOrdersInfo);


                                }
                            }


                            // Runs only when code is "200". Any other code leaves the previous
                            // orders on screen. A parse error partway through skips this call,
                            // leaving the list partly filled; the catch below notifies instead.
                            commodityAdapter.notifyDataSetChanged();


                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====新手专区" + e.toString());
                        commodityAdapter.notifyDataSetChanged();
                    } catch (NullPointerException e) {
                        // Unlike the JSON case, this path only prints the trace and does not
                        // notify the adapter.
                        e.printStackTrace();
                    }


                }

            }


        });
    }


    /**
     * Replaces the time range and requests again. Because gethttp raises requestSeq, any response
     * still in flight for the old range is ignored.
     */
    public void ondata(String start_time, String end_time) {
        this.start_time = start_time;
        this.end_time = end_time;
        gethttp();

    }


    /**
     * Uses recyclerStatisticcs, so the ButterKnife binding must already have run.
     */
    private void onAdapter() {
        /**
         * 适配器
         */
        commodityAdapter = new StoreOrderAdapter(getActivity(), storeOrdersInfoslst);
        recyclerStatisticcs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerStatisticcs.setAdapter(commodityAdapter);
        // With nested scrolling off, the list does not pass scroll distances to a nested-scrolling
        // parent.
        recyclerStatisticcs.setNestedScrollingEnabled(false);
        /**
         * 点击事件
         */
        commodityAdapter.setOnItemClickListener(MyItemClickListener);

    }


    private StoreOrderAdapter.OnItemClickListener MyItemClickListener = new StoreOrderAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, StoreOrderAdapter.ViewName viewName, int pos) {

            int id = view.getId();


        }

        @Override
        public void onItemLongClick(View view) {
        }
    };


    /**
     * Binds the fields to the view created by the base class and keeps the Unbinder for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls recyclerStatisticcs. Calling this a second time on the same binding throws.
        unbinder.unbind();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storeorder;
    }


}
