/*
 * Lists one store's orders under the fixed state filter "5", using the same request, parsing and
 * binding flow as StoreAllOrderFragment. initView wires the adapter to storeOrdersInfoslst and
 * loads page 1 with ten rows. ondata sets a time range and reloads. A successful reply with code
 * "200" clears the list and refills it in place with StoreOrdersInfo objects, then notifies the
 * adapter. Replies to superseded requests are dropped by comparing a captured sequence number with
 * requestSeq, and ButterKnife binds the RecyclerView in onCreateView and unbinds it in
 * onDestroyView.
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
public class StoreCanelFragment extends BaseFragment {


    private String TAG = StoreCanelFragment.class.getSimpleName();

    /**
     * Set by StoreCanelFragment_ViewBinding when the view is created and nulled again by unbind.
     */
    @BindView(R.id.recycler_statisticcs)
    RecyclerView recyclerStatisticcs;

    private StoreOrderAdapter commodityAdapter;
    /**
     * The adapter holds this exact object, and each good reply clears and refills it, so it must
     * never be reassigned.
     */
    private List<StoreOrdersInfo> storeOrdersInfoslst = new ArrayList<>();
    private List<StoreOrdersInfo.Order_detailItem> orderdetailItemslst = new ArrayList<>();

    protected int flg;
    /**
     * Empty until ondata sets them, so the first request carries no time range.
     */
    private String start_time = "",end_time = "";
    /**
     * Raised on each request; only the reply whose captured seq still equals it is applied. For
     * example, after two quick reloads seq 2 is current, so reply 1 is discarded whenever it
     * arrives.
     */
    private int requestSeq;
    /**
     * Sent as the state query value, the only request value that differs from
     * StoreAllOrderFragment.
     */
    private String state = "5";
    /**
     * Rewritten for every parsed order, so they end up holding the last order's store, or keep old
     * values when no orders come back.
     */
    public String store_name, store_headimg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storeorder;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // onResponse notifies commodityAdapter, so the adapter is created before the first
        // request.
        onAdapter();
        gethttp();
    }

    /**
     * Sends an asynchronous GET with the stored filters and the saved store_id (an empty string if
     * unset); the callback applies only the newest reply.
     */
    private void gethttp(){
        // Captured so the callback can tell whether a newer request has since been sent.
        final int seq = ++requestSeq;
        HashMap<String,String> par = new HashMap<String, String>();
        par.put("store_id",SharedPrefData.getString("store_id",""));
        par.put("state",state);
        // Fixed at the first page of ten rows.
        par.put("page","1");
        par.put("page_size","10");
        par.put("start_time",start_time);
        par.put("end_time",end_time);
        OkhttpUtil.okHttpGet(HttpAPI.STORE_ORDER, par, getHeaderMap(),  new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Only logs, leaving the current rows unchanged.
                Log.d(TAG,"加载失败");
            }

            @Override
            public void onResponse(String response) {
                // Null bodies and replies to older requests are skipped with no change.
                if (response!=null && seq == requestSeq) {
                    Log.d(TAG,"onResponse=="+response);
                    try {
                        JSONObject result=new JSONObject(response);
                        // getString turns a numeric 200 into "200" too. Any other code changes
                        // nothing, and a missing code throws into the catch below.
                        if (TextUtils.equals(result.getString("code"),"200")){
                            // The clear happens only on a good code, so failed or rejected replies
                            // keep the old rows.
                            if (storeOrdersInfoslst.size()>0) {
                                storeOrdersInfoslst.clear();
                            }
                            if (orderdetailItemslst.size()>0){
                                orderdetailItemslst.clear();
                            }
                            //数据放在data里
                            String data=result.getString("data");
                            // Reading data as a string and parsing it again works whether the
                            // server nests it as an object or as JSON text.
                            JSONObject jsonObject = new JSONObject(data);
                            // Any missing key from here down throws JSONException into the catch.
                            // Orders added before it stay in the list, and the catch notifies
                            // the adapter.
                            JSONArray datas = jsonObject.getJSONArray("datas");
                            // With no orders, the list stays empty after the clear and the notify
                            // below shows that.
                            if(datas!=null&&datas.length()>0) {
                                for (int j = 0; j < datas.length(); j++) {
                                    JSONObject item = datas.getJSONObject(j);
                                    int id = item.getInt("id");
                                    String consigneeName = item.getString("consignee_name");
                                    String stateall = item.getString("state");
                                    String order_price_amount = item.getString("order_price_amount");
                                    String order_integral_amount = item.getString("order_integral_amount");
                                    String shiping_fee = item.getString("shiping_fee");
                                    String order_bu_amount = item.getString("order_bu_amount");

                                    // Each order's store name and picture come from its nested
                                    // store object.
                                    JSONObject store = item.getJSONObject("store");
                                    store_name = store.getString("store_name");
                                    store_headimg = store.getString("store_headimg");

                                    JSONArray orderDetail = item.getJSONArray("order_detail");
                                    // Each order gets its own detail list.
                                    List<StoreOrdersInfo.Order_detailItem> order_detail_lst = new ArrayList<>();
                                    if (orderDetail!=null&&orderDetail.length()>0) {
                                        for (int i = 0; i < orderDetail.length(); i++) {
                                            JSONObject object = orderDetail.getJSONObject(i);
                                            String product_pic = object.getString("product_pic");
                                            String product_name = object.getString("product_name");
                                            String product_price = object.getString("product_price");
                                            String integral_price = object.getString("integral_price");
                                            String product_pv = object.getString("product_pv");
                                            int buy_quantity = object.getInt("buy_quantity");

                                            StoreOrdersInfo.Order_detailItem order_detailItem = new StoreOrdersInfo.Order_detailItem();
                                            order_detailItem.setProduct_pic(product_pic);
                                            order_detailItem.setProduct_name(product_name);
                                            order_detailItem.setProduct_price(product_price);
                                            order_detailItem.setIntegral_price(integral_price);
                                            order_detailItem.setProduct_pv(product_pv);
                                            order_detailItem.setBuy_quantity(buy_quantity);
                                            order_detail_lst.add(order_detailItem);

                                        }
                                    }

                                    StoreOrdersInfo storeOrdersInfo = new StoreOrdersInfo();
                                    storeOrdersInfo.setId(id);
                                    storeOrdersInfo.setStore_name(store_name);
                                    storeOrdersInfo.setStore_headimg(store_headimg);
                                    storeOrdersInfo.setConsignee_name(consigneeName);
                                    storeOrdersInfo.setState(stateall);
                                    storeOrdersInfo.setShiping_fee(shiping_fee);
                                    storeOrdersInfo.setOrder_price_amount(order_price_amount);
                                    storeOrdersInfo.setOrder_integral_amount(order_integral_amount);
                                    storeOrdersInfo.setOrder_detail(order_detail_lst);
                                    storeOrdersInfo.setOrder_bu_amount(order_bu_amount);
                                    // Added in reply order, so adapter positions match datas
                                    // indexes.
                                    storeOrdersInfoslst.add(storeOrdersInfo);
                                }
                            }
                            // Only the fully parsed path notifies here; the JSONException catch
                            // notifies for partial results.
                            commodityAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        commodityAdapter.notifyDataSetChanged();
                        e.printStackTrace();
                        Log.d(TAG,"解析异常=====新手专区"+e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    //刷新
    public void ondata(String start_time,String end_time){
        // The range is kept for this and all later requests.
        this.start_time = start_time;
        this.end_time = end_time;
        // Unlike the all-orders list, every call fetches. Two quick calls send two requests, and
        // only the latest request's response fills the list.
        gethttp();
    }

    private void onAdapter() {
        // Built over storeOrdersInfoslst, which gethttp refills in place.
        commodityAdapter = new StoreOrderAdapter(getActivity(), storeOrdersInfoslst);
       //设置listview形式。
        recyclerStatisticcs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerStatisticcs.setAdapter(commodityAdapter);
        // Turned off so an enclosing scrolling parent scrolls the list as a whole.
        recyclerStatisticcs.setNestedScrollingEnabled(false);
        commodityAdapter.setOnItemClickListener(MyItemClickListener);
    }

    /**
     * Initialized at construction, so it is non-null by the time onAdapter registers it.
     */
    private StoreOrderAdapter.OnItemClickListener MyItemClickListener = new StoreOrderAdapter.OnItemClickListener() {

        @Override
        public void onItemLongClick(View v) {

        }

        @Override
        public void onItemClick(View view, StoreOrderAdapter.ViewName viewName, int position) {
            switch (view.getId()) {

            }
        }
    };

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds recyclerStatisticcs through the generated StoreCanelFragment_ViewBinding and keeps
        // the Unbinder for onDestroyView.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclerStatisticcs to null; unbinding twice throws IllegalStateException.
        unbinder.unbind();
    }
}
