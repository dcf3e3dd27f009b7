/*
 * Shows one page of store orders for the state value "4" in a vertical list, fetched from the
 * store order endpoint for the store id saved in shared preferences. initView first builds the
 * adapter over storeOrdersInfoslst and then sends the request. The reply is parsed by hand into
 * StoreOrdersInfo objects, each with its own detail items; these replace the list contents and the
 * adapter is then told to redraw. ondata lets a caller set a start and end time and fetch again,
 * and a request counter makes sure only the reply to the newest request touches the list.
 * ButterKnife binds the RecyclerView in onCreateView and releases it in onDestroyView.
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

/**
 * 已完成
 */
@SuppressLint("ValidFragment")
public class StoreCompletedFragment extends BaseFragment {
    private String TAG = StoreCompletedFragment.class.getSimpleName();
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which sets
     * recyclerStatisticcs back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_statisticcs)
    RecyclerView recyclerStatisticcs;


    private StoreOrderAdapter commodityAdapter;
    /**
     * Backing list handed to the adapter in onAdapter; gethttp clears and refills this same object
     * rather than assigning a new one.
     */
    private List<StoreOrdersInfo> storeOrdersInfoslst = new ArrayList<>();
    /**
     * Reference to the detail items of the order being parsed; each order gets a fresh list, so
     * after a parse it points at the last order's details.
     */
    private List<StoreOrdersInfo.Order_detailItem> orderdetailItemslst = new ArrayList<>();

    /**
     * Empty strings until ondata supplies a range; they are sent as query parameters exactly as
     * given.
     */
    private String start_time = "",end_time = "";
    /**
     * Counts requests; a reply is applied only while its captured number is still the latest, so
     * after requests 1 and 2 a late reply to request 1 is dropped.
     */
    private int requestSeq;
    /**
     * Order state filter sent with every request from this fragment.
     */
    private String state = "4";

    /**
     * Overwritten by every parsed order, so after a reply these two fields hold the store values
     * of the last order in the page.
     */
    public String store_name;
    public String store_headimg;


    /*child组件和含有它child组件的activity通讯
    * 接口回调（children.interface）*/

    private StoreOrderAdapter.OnItemClickListener MyItemClickListener = new StoreOrderAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, StoreOrderAdapter.ViewName action, int position) {
            view.getId();
        }

        @Override
        public void onItemLongClick(View view) {
        }


    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storeorder;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // The adapter must exist before gethttp, since the reply callback calls
        // commodityAdapter.notifyDataSetChanged.
        onAdapter();//设置适配器

        gethttp();

    }


    /**
     * 拿数据
     */
    private void gethttp() {
        // Incrementing before capture gives this request the new number, so any reply still in
        // flight from an earlier request no longer matches.
        final int seq = ++requestSeq;
        HashMap<String, String> params = new HashMap<>();

        params.put("store_id", SharedPrefData.getString("store_id",""));
        params.put("state", state);
        // Only the first page of ten orders is requested; nothing here asks for later pages.
        params.put("page", "1");
        params.put("page_size", "10");
        params.put("start_time", start_time);
        params.put("end_time", end_time);


        OkhttpUtil.okHttpGet(HttpAPI.STORE_ORDER, params, getHeaderMap(), new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request only logs; the list keeps whatever the previous successful
                // reply left in it.
                Log.d(TAG, "加载失败");

            }

            @Override
            public void onResponse(String response) {
                // A null reply, or one whose request has been superseded by a later gethttp call,
                // is ignored entirely.
                if (response != null && seq == requestSeq) {
                    Log.d(TAG, "onResponse==" + response);

                    try {
                        JSONObject respPojo = new JSONObject(response);
                        String code = respPojo.getString("code");
                        // Any code other than "200" leaves the list and the adapter untouched.
                        if (TextUtils.equals(code, "200")) {
                            //获取data值
                            int order_id;
                            // Clearing in place keeps the list object the same one passed to the
                            // adapter in onAdapter; an empty datas array therefore ends with an
                            // empty list and a redraw.
                            if (storeOrdersInfoslst.size() > 0) {
                                storeOrdersInfoslst.clear();
                            }
                            if (orderdetailItemslst.size() > 0) {
                                orderdetailItemslst.clear();
                            }
                            // data is read as text and then parsed again as an object holding the
                            // datas array.
                            String data1 = respPojo.getString("data");
                            JSONObject jsonObject = new JSONObject(data1);
                            JSONArray jsonArray = jsonObject.getJSONArray("datas");
                            if (jsonArray != null && jsonArray.length() > 0) {     //有一条以上的数据
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject data = jsonArray.getJSONObject(j);
                                    // 每个订单使用自己的明细列表
                                    orderdetailItemslst = new ArrayList<>();

                                    // Each getter throws JSONException when the key is missing or
                                    // cannot be converted. The loop then stops, orders already
                                    // added stay in the list, and the catch block refreshes the adapter.
                                    order_id = data.getInt("id");
                                    String consignee_name = data.getString("consignee_name");
                                    // This local shadows the state field, so each order keeps the
                                    // state value from the reply, not the request filter.
                                    String state = data.getString("state");
                                    String order_price_amount = data.getString("order_price_amount");
                                    String order_integral_amount = data.getString("order_integral_amount");
                                    String shiping_fee = data.getString("shiping_fee");
                                    String order_bu_amount = data.getString("order_bu_amount");

                                    JSONObject store = data.getJSONObject("store");
                                    store_name = store.getString("store_name");
                                    store_headimg = store.getString("store_headimg");


                                    JSONArray order_detail = data.getJSONArray("order_detail");
                                    // An empty order_detail array still yields an order, with an
                                    // empty detail list.
                                    if (order_detail != null && order_detail.length() > 0) {      // 有一条以上的数据
                                        for (int i = 0; i < order_detail.length(); i++) {
                                            JSONObject detail = order_detail.getJSONObject(i);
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
                                    storeOrdersInfo.setId(order_id);
                                    storeOrdersInfo.setStore_name(store_name);
                                    storeOrdersInfo.setStore_headimg(store_headimg);
                                    storeOrdersInfo.setConsignee_name(consignee_name);
                                    storeOrdersInfo.setState(state);
                                    storeOrdersInfo.setShiping_fee(shiping_fee);
                                    storeOrdersInfo.setOrder_price_amount(order_price_amount);
                                    storeOrdersInfo.setOrder_integral_amount(order_integral_amount);
                                    storeOrdersInfo.setOrder_detail(orderdetailItemslst);
                                    storeOrdersInfo.setOrder_bu_amount(order_bu_amount);
                                    storeOrdersInfoslst.add(storeOrdersInfo);
                                }

                            }
                            //刷新
                            commodityAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====" + "新手专区" + e.toString());
                        commodityAdapter.notifyDataSetChanged();
                    }catch (NullPointerException e){
                        // Only printed; unlike the JSON error path, the adapter is not refreshed
                        // here.
                        e.printStackTrace();
                    }

                }
            }
        });


    }

    /**
     * Replaces the previous time range, which then applies to every later request, and fetches the
     * first page again at once.
     */
    public void ondata(String start_time1, String end_time1) {

        start_time = start_time1;
        end_time = end_time1;
        gethttp();
    }

    private void onAdapter() {

        commodityAdapter = new StoreOrderAdapter(getActivity(), storeOrdersInfoslst);//已完成
        recyclerStatisticcs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerStatisticcs.setAdapter(commodityAdapter);
        recyclerStatisticcs.setNestedScrollingEnabled(false);

        commodityAdapter.setOnItemClickListener(MyItemClickListener);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds recyclerStatisticcs into the view the base class created and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same binding throws, so this relies on onDestroyView running once
        // per onCreateView.
        unbinder.unbind();
    }


}
