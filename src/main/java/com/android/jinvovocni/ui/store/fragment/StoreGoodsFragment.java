/*
 * Lists a store's orders from HttpAPI.STORE_ORDER, asking for the first page of ten orders with
 * state "2" for the store id saved under "store_id". A start and end time, empty by default, are
 * sent with each request. initView builds the adapter over storeOrdersInfoslst and makes the first
 * request; ondata changes the time range and requests again. Each request takes a sequence number
 * and only the reply to the latest one is applied, so a reply that comes back late cannot
 * overwrite newer data. A "200" reply replaces the order list with the parsed orders, each
 * carrying its own item list, and the adapter is then notified.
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
public class StoreGoodsFragment extends BaseFragment {


    private String TAG = StoreGoodsFragment.class.getSimpleName();
    @BindView(R.id.recycler_statisticcs)
    RecyclerView recyclerStatisticcs;
    protected int flg;
    Unbinder unbinder;

    private StoreOrderAdapter commodityAdapter;

    private List<StoreOrdersInfo> storeOrdersInfoslst = new ArrayList<>();
    private List<StoreOrdersInfo.Order_detailItem> orderdetailItemslst = new ArrayList<>();

    /**
     * Every parsed order overwrites these, so after a reply they hold the store of the last order
     * in it.
     */
    public String store_headimg;
    public String store_name;
    private String start_time = "";
    private String end_time = "";
    /**
     * gethttp raises this on each call. The callback compares the value it captured with this
     * field to drop stale replies.
     */
    private int requestSeq;
    /**
     * Fixed order state sent with every request. The parser below uses a local variable of the
     * same name for each order's own state.
     */
    private String state = "2";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        onAdapter();
        gethttp();
    }

    private void gethttp() {
        // Example: ondata called twice gives seq 1 and seq 2. If reply 1 arrives after the second
        // call, seq 1 differs from requestSeq 2 and the reply is ignored.
        final int seq = ++requestSeq;
        HashMap<String, String> goodsparam = new HashMap<>();
        goodsparam.put("store_id", SharedPrefData.getString("store_id", ""));
        goodsparam.put("state", state);
        // Always page 1, so only the first ten orders are requested.
        goodsparam.put("page", "1");
        goodsparam.put("page_size", "10");
        goodsparam.put("start_time", start_time);
        goodsparam.put("end_time", end_time);
        OkhttpUtil.okHttpGet(HttpAPI.STORE_ORDER, goodsparam, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failure only logs; the list keeps whatever it showed before.
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null && seq == requestSeq) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            // Cleared before parsing. A JSONException partway through leaves only
                            // the orders parsed so far, and the catch below notifies the adapter.
                            if (storeOrdersInfoslst.size() > 0) {
                                storeOrdersInfoslst.clear();
                            }
                            if (orderdetailItemslst.size() > 0) {
                                orderdetailItemslst.clear();
                            }
                            // Reading data as a string and parsing it again accepts it either as a
                            // nested object or as a string holding JSON text.
                            String data = object.getString("data");
                            JSONObject dataObject = new JSONObject(data);
                            JSONArray datas = dataObject.getJSONArray("datas");
                            if (datas != null && datas.length() > 0) {
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject order = datas.getJSONObject(i);
                                    int id = order.getInt("id");
                                    String consignee_name = order.getString("consignee_name");
                                    // This local shadows the state field, so each order's own
                                    // state is what gets stored.
                                    String state = order.getString("state");
                                    String order_price_amount = order.getString("order_price_amount");
                                    String order_integral_amount = order.getString("order_integral_amount");
                                    String shiping_fee = order.getString("shiping_fee");
                                    String order_bu_amount = order.getString("order_bu_amount");
                                    JSONObject store = order.getJSONObject("store");
                                    store_name = store.getString("store_name");
                                    store_headimg = store.getString("store_headimg");

                                    // items of this order only
                                    List<StoreOrdersInfo.Order_detailItem> detailItems = new ArrayList<>();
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

                                            StoreOrdersInfo.Order_detailItem order_detailitem = new StoreOrdersInfo.Order_detailItem();
                                            order_detailitem.setProduct_pic(product_pic);
                                            order_detailitem.setProduct_name(product_name);
                                            order_detailitem.setProduct_price(product_price);
                                            order_detailitem.setIntegral_price(integral_price);
                                            order_detailitem.setProduct_pv(product_pv);
                                            order_detailitem.setBuy_quantity(buy_quantity);
                                            detailItems.add(order_detailitem);
                                        }
                                    }
                                    // orderdetailItemslst gathers the items of every order in
                                    // reply order. Each StoreOrdersInfo keeps only its own list,
                                    // detailItems.
                                    orderdetailItemslst.addAll(detailItems);
                                    StoreOrdersInfo storeOrdersInfo = new StoreOrdersInfo();
                                    storeOrdersInfo.setId(id);
                                    storeOrdersInfo.setStore_name(store_name);
                                    storeOrdersInfo.setStore_headimg(store_headimg);
                                    storeOrdersInfo.setConsignee_name(consignee_name);
                                    storeOrdersInfo.setState(state);
                                    storeOrdersInfo.setShiping_fee(shiping_fee);
                                    storeOrdersInfo.setOrder_price_amount(order_price_amount);
                                    storeOrdersInfo.setOrder_integral_amount(order_integral_amount);
                                    storeOrdersInfo.setOrder_detail(detailItems);
                                    storeOrdersInfo.setOrder_bu_amount(order_bu_amount);

                                    storeOrdersInfoslst.add(storeOrdersInfo);

                                }
                            }
                            // Without a parse error, the adapter is refreshed only when the code is "200".
                            commodityAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====我的订单列表接口" + e.toString());
                        // Notified here too, so the adapter reflects whatever part of the list was
                        // rebuilt before the error.
                        commodityAdapter.notifyDataSetChanged();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Stores both bounds, which every later request sends, and requests again at once. The strings
     * are passed on exactly as given.
     */
    public void ondata(String start_time, String end_time) {
        this.start_time = start_time;
        this.end_time = end_time;
        gethttp();
    }

    private void onAdapter() {
        // The adapter is built over storeOrdersInfoslst itself, which gethttp clears and refills
        // in place. Nested scrolling is turned off for the list.
        commodityAdapter = new StoreOrderAdapter(getActivity(), storeOrdersInfoslst);
        recyclerStatisticcs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerStatisticcs.setAdapter(commodityAdapter);
        recyclerStatisticcs.setNestedScrollingEnabled(false);
        commodityAdapter.setOnItemClickListener(MyItemClickListener);
    }

    private StoreOrderAdapter.OnItemClickListener MyItemClickListener = new StoreOrderAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, StoreOrderAdapter.ViewName view_name, int position) {
            view.getId();
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets recyclerStatisticcs to null.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storeorder;
    }

}
