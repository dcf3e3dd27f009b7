/*
 * Shows the signed-in user's orders of one order type in a pull-to-refresh list that loads more on
 * scroll, ten orders per page. initView configures the header and list, then requests page 1.
 * gethttp sends the current pageNo, and its callback fills vkorderlists, which the adapter also
 * displays. A refresh or onResume resets pageNo to 1, which clears the list before the new rows go
 * in; load-more advances pageNo. Tapping a button on a row opens a payment or tracking web page,
 * the detail screen, or the cancel screen for the order at that position.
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

import androidx.annotation.Nullable;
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
import com.android.jinvovocni.ui.store.adapter.OpenStoreAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenStoreActivity extends BaseActivity {
    private String TAG = OpenStoreActivity.class.getSimpleName();
    Vkorderlist infolst;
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
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.openstore_order)
    XRecyclerView listView;
    private OpenStoreAdapter openStoreAdapter;
    private String userid;
    /**
     * The adapter is given this same list object, so the callback changes it in place and then
     * calls notifyDataSetChanged; replacing the field with a new list would leave the adapter
     * showing the old one.
     */
    private List<Vkorderlist> vkorderlists = new ArrayList<>();
    private List<Vkorderlist.ProductBean> productlst = new ArrayList<>();
    /**
     * One-based page number sent as "page". It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageNo = 1;
    private int order_type;
    private Handler handler = new Handler();
    /**
     * Lets onResume skip its reload on the first resume, which follows initView's own request.
     */
    private boolean firstResume = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_openstoreorder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void requestPermissions() {
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        // The order type sent with every request defaults to 1 when the caller gives none.
        order_type = getIntent().getIntExtra("order_type", 1);
        // An empty string is sent as user_id when no user id is stored.
        userid = SharedPrefData.getString("userId", "");
        setTile();
        onRefreshListener();
        // The progress dialog is stopped in the request callback.
        startProgressDialog("加载中...");
        gethttp();

    }

    private void onRefreshListener() {
        // A staggered grid with one vertical span lays the orders out as a single column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        openStoreAdapter = new OpenStoreAdapter(this, vkorderlists);
        listView.setAdapter(openStoreAdapter);
        openStoreAdapter.setOnItemClickListener(itemClickListener);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response handler clear the list before adding
                // rows.
                pageNo = 1;
                startProgressDialog("加载中...");
                gethttp();
            }

            @Override
            public void onLoadMore() {
                // Example: with pages 1 to 3 loaded, this asks for page 4; if that fails,
                // onFailure sets pageNo back to 3, so the next load-more asks for page 4 again.
                pageNo++;
                gethttp();
            }
        });
    }

    private void gethttp() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("user_id", userid);
        parmas.put("page", String.valueOf(pageNo));
        parmas.put("page_size", "10");
        parmas.put("order_type", order_type + "");

        OkhttpUtil.okHttpGet(HttpAPI.VK_OREDERLIST, parmas, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // The guard keeps pageNo at 1 or above when a first-page request fails.
                if (pageNo > 1) {
                    pageNo--;
                }
                onLoad();
                stopProgressDialog();
                llNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(final String s) {
                Log.e("VK_OREDERLIST", s);
                if(s==null){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    // The dialog closes for any response code; a code other than "200" leaves the
                    // list as it was and only ends the refresh state through onLoad.
                    stopProgressDialog();
                    if (TextUtils.equals(code, "200")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray array = data.getJSONArray("datas");
                        List<String> stringList = new ArrayList<>();

                        // Page 1 replaces the list and later pages are appended after it.
                        if (pageNo == 1) {
                            vkorderlists.clear();
                        }

                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject js = array.getJSONObject(i);
                                // The list receives this Gson copy of the whole JSON order;
                                // infolst is filled by hand from the same object.
                                Vkorderlist vkorderlist = new Gson().fromJson(array.getJSONObject(i).toString(), Vkorderlist.class);
                                // for循环来获取每个对象
                                int id = js.getInt("id");
                                String buyer_id = js.getString("buyer_id");
                                String order_sn = js.getString("order_sn");
                                int order_state = js.getInt("order_state");
                                String count = js.getString("count");
                                String package_pv = js.getString("package_pv");
                                String order_amount = js.getString("order_amount");
                                infolst = new Vkorderlist();
                                infolst.setId(id);
                                infolst.setBuyer_id(buyer_id);
                                infolst.setOrder_sn(order_sn);
                                infolst.setOrder_state(order_state + "");
                                infolst.setCount(count);
                                infolst.setPackage_pv(package_pv);
                                infolst.setOrder_amount(order_amount);
                                JSONArray product = js.getJSONArray("product");
                                if (product.length() > 0) {
                                    if (productlst.size() > 0) {
                                        productlst.clear();
                                    }
                                    for (int l = 0; l < product.length(); l++) {
                                        List<Vkorderlist.ProductBean> productBeans = new ArrayList<>();
                                        String media_path = product.getJSONObject(l).getString("media_path");
                                        Vkorderlist.ProductBean productBean = new Vkorderlist.ProductBean();
                                        productBean.setMedia_path(media_path);
                                        Log.e("iamge JSONObjec", media_path);
                                        productBeans.add(productBean);
                                        infolst.setProduct(productBeans);
                                    }
                                }
                                // "express" holds a nested JSON object as a string. Its two codes
                                // are read only when that string is non-empty.
                                String express = js.getString("express");
                                if (!TextUtils.isEmpty(express)) {
                                    JSONObject express1 = new JSONObject(express);
                                    String e_code = express1.getString("e_code");
                                    String s_code = express1.getString("s_code");
                                    infolst.setWl_e_code(e_code);
                                    infolst.setWl_s_code(s_code);
                                }

                                vkorderlists.add(vkorderlist);

                            }

                            // The no-data view is hidden once a page returns at least one order.
                            llNoData.setVisibility(View.GONE);
                        } else {
                            // An empty page is reported with loadMoreComplete(true). onResume
                            // later calls loadMoreComplete(false) before it reloads.
                            listView.loadMoreComplete(true);
                            // Example: an empty page 3 after 20 listed orders keeps the list
                            // visible, and only an empty list shows the no-data view.
                            if (vkorderlists.size() < 1) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        openStoreAdapter.notifyDataSetChanged();

                    }
                    // Ends both the pull-refresh and load-more indicators on every parsed
                    // response.
                    onLoad();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "解析异常=====vk订单列表接口" + e.toString());
                    stopProgressDialog();
                    onLoad();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    stopProgressDialog();
                    onLoad();
                }
            }
        });
    }

    private void setTile() {
        // A title passed in the intent replaces the default header text.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("开店订单");
        } else {
            tvTitle.setText(title);
        }
        // The shared header's side controls are hidden; the back button is the only header control
        // with a click handler.
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * 每个条目点击事件
     */
    private OpenStoreAdapter.OnItemClickListener itemClickListener = new OpenStoreAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, OpenStoreAdapter.ViewName itemName, int position) {
            // position indexes vkorderlists, so it must match the adapter's current data.
            String url = "";
            switch (v.getId()) {
                case R.id.tv_pay://付款
                    // Example: for order id 42, the URL is the stored spa_url followed by
                    // "/#/vk/repay/42".
                    url = SharedPrefData.getString("spa_url", "") + "/#/vk/repay/" + vkorderlists.get(position).getId();
                    Intent dateIntentbuy = new Intent(OpenStoreActivity.this, ShopWebViewActivity.class);
                    dateIntentbuy.putExtra("url", url);
                    startActivity(dateIntentbuy);
                    break;
                case R.id.tv_wuliu://物流信息
                    String e_code = vkorderlists.get(position).getWl_e_code();
                    String s_code = vkorderlists.get(position).getWl_s_code();
                    // The tracking page is looked up by order id alone.
                    url = WebViewH5API.NEW_HOST + "/home/vk/expressInfo?orderId=" +vkorderlists.get(position).getId();
                    showWebView(url);
                    break;
                case R.id.tv_xiangq://查看详情
                    Intent intent = new Intent(OpenStoreActivity.this, OpenStoreDetailActivity.class);
                    intent.putExtra("id", vkorderlists.get(position).getId());
                    // The whole order travels as a Serializable extra, so Vkorderlist must stay
                    // Serializable.
                    intent.putExtra("detail",vkorderlists.get(position));
                    startActivity(intent);
                    break;
                case R.id.tv_cancel:
                    // The order goes in as an extra through the AndroidAnnotations builder; when
                    // that screen closes, onResume reloads page 1.
                    OpenStoreCancelActivity_.intent(OpenStoreActivity.this).vkorderlist(vkorderlists.get(position)).start();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    private void showWebView(String url) {
        Intent dateIntentbuys = new Intent(this, ShopWebViewActivity.class);
        dateIntentbuys.putExtra("url", url);
        startActivity(dateIntentbuys);
    }

    /**
     * listView becomes null when OpenStoreActivity_ViewBinding.unbind clears the bindings, so a
     * network callback that arrives later only logs.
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
    protected void onResume() {
        Log.e("openstore1", "     onResume");
        // Fetches page 1 again on each return, for example from the payment or cancel screens.
        // The first resume is skipped because initView has already requested page 1.
        if (firstResume) {
            firstResume = false;
        } else {
            // As after a pull refresh, the pages after page 1 can be loaded again.
            pageNo = 1;
            // Calling loadMoreComplete(false) undoes the true passed after an empty page, so
            // load-more works again once the list is reloaded.
            listView.loadMoreComplete(false);
            gethttp();
        }
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refresh() {
        super.refresh();
        // After a 200 ms delay, scrolls the list back to its first row and then starts its pull
        // refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();
            }
        }, 200);
    }
}
