/*
 * Shows a store's products as a paged, pull-to-refresh list next to a left-hand category menu, and
 * opens product, order and share actions from each row. initView reads the store id, wires both
 * lists, then fetches the categories and page 1 of the products. Menu clicks, pull-to-refresh and
 * load-more each change categoryid or pageNo and call getstorelst again. getstorelst writes its
 * results into commodityInfoslst, the same list the product adapter was built on. The id, name and
 * picture of the last row whose share button was tapped are kept in fields, so the share dialog,
 * which is built once, reads them at click time.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShareWebUtil;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.CategoryBean;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.bean.CommodityInfo;
import com.android.jinvovocni.bean.StoreClassInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.adapter.CommodityStoreAdapter;
import com.android.jinvovocni.ui.store.adapter.CdMenuAdapter;
import com.android.jinvovocni.utils.AppUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.LoginDialog;
import com.android.jinvovocni.widget.PayMethonDialog;
import com.android.jinvovocni.widget.ShareDialog;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺商品管理列表
 */

public class CommodityFragment extends BaseFragment {
    /**
     * Log tag for every Log call in this class except the two share-dialog logs, which pass an
     * empty tag.
     */
    private String TAG = CommodityFragment.class.getSimpleName();;
    @BindView(R.id.recycler_commodity)
    XRecyclerView listView;
    @BindView(R.id.recycler_classification)
    ListView lv_menu;//左侧菜单
    @BindView(R.id.iv_headerimg)
            ImageView ivHeaderimg;
    private List<String> menuList = new ArrayList<>();
    private List<CategoryBean.DataBean> homeList = new ArrayList<>();
    /**
     * Backs the category menu adapter. Index 0 is the local all-categories entry added by
     * getcatelist, so menu positions and list indices line up.
     */
    private List<CatelistInfo.Self> selfList = new ArrayList<>();
    private CdMenuAdapter cdMenuAdapter;
    /**
     * Sent as category_id. The starting value "0" matches the id of the all-categories entry at
     * menu position 0.
     */
    private String categoryid = "0";

    /**
     * shopkeeperAdapter is built over this same list instance, so the list is cleared and refilled
     * in place and never replaced.
     */
    private List<CommodityInfo> commodityInfoslst = new ArrayList<>();
    /**
     * Holds 0 and then one index per server category, in the same order as selfList.
     */
    private List<Integer> showTitle = new ArrayList<>();
    /**
     * 1-based page number. It is raised before a load-more request and lowered again if that
     * request fails, so a retry asks for the same page.
     */
    private int pageNo = 1;
    /**
     * Set from the row whose buy button was tapped and read later by the share dialog's click
     * handler.
     */
    private String shareId,productname,productpic,shareUrl;
    private ShareDialog shareDialog;
    /**
     * Read from shared preferences in initView and used in every product request and URL.
     */
    private String storeid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_commodity;
    }

    private CommodityStoreAdapter shopkeeperAdapter;
    /**
     * Routes clicks by the id of the clicked view, and position indexes commodityInfoslst. A row
     * tap opens the product page with the token, the buy button stores the row's data and shows
     * the share dialog, and the sell button opens order confirmation.
     */
    private CommodityStoreAdapter.OnItemClickListener itemClickListener = new CommodityStoreAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CommodityStoreAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.rl_item:
                    String product_id = commodityInfoslst.get(position).getProduct_id();
                    // Product page URL: the store id and product id as path segments, then the
                    // saved token and app_name as query parameters.
                    String url2 = WebViewAPI.STORE_GOODS + storeid + "/goods/" + product_id + "?token=" + SharedPrefData.getString("token", "")+"&app_name=YOUR_APP_NAME";
                    Log.d(TAG, "rl_item===" + url2);
                    showWebView(url2);
                    break;
                case R.id.ll_commoditybuy:
                    shareId = commodityInfoslst.get(position).getProduct_id();
                    productname = commodityInfoslst.get(position).getProduct_name();
                    productpic = commodityInfoslst.get(position).getProduct_pic();
                    // Same product path as the row-tap URL, but with no token or app_name.
                    shareUrl = WebViewAPI.STORE_GOODS + storeid + "/goods/" + shareId;
                    startShareDialog();
                    break;
                case R.id.ll_commoditysell:
                    String product_id2 = commodityInfoslst.get(position).getProduct_id();
                    // storeid is appended directly to STORE_CONFIRM_ORDER, and product_id, token
                    // and app_name follow as & parameters.
                    String url= WebViewAPI.STORE_CONFIRM_ORDER +storeid +"&product_id="+product_id2+ "&token=" + SharedPrefData.getString("token", "") +"&app_name=YOUR_APP_NAME";
                    Log.d(TAG, "ommoditysell===" + url);
                    showWebView(url);
                    break;
                default:
                    // Any other clicked view id only shows a toast with the position.
                    ToastUtil.showToast(getActivity(), "onItemClick==" + position);
                    break;
            }

        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        storeid = SharedPrefData.getString("store_id", "");
        onRefreshListener();
        onAdapter();

        getcatelist();
        startProgressDialog("加载中...");
        getstorelst();

    }

    private void onRefreshListener() {
        // One span with VERTICAL orientation gives a single-column, vertically scrolling list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);//列数，显示状态
        listView.setLayoutManager(staggeredGridLayoutManager);

        // Adds spacing between items, taken from the dip_size dimension.
        listView.addItemDecoration(new GridSpacingItemDecoration
                (getResources()
                        .getDimensionPixelSize(R.dimen.dip_size)));

        // The adapter wraps commodityInfoslst itself, so clear and addAll on the field reach it
        // without any reassignment.
        shopkeeperAdapter = new CommodityStoreAdapter(getActivity(), commodityInfoslst);
        listView.setAdapter(shopkeeperAdapter);
        shopkeeperAdapter.setOnItemClickListener(itemClickListener);

        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        // onRefresh resets to page 1 so the response replaces the list. onLoadMore advances the
        // page so the response is appended.
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                startProgressDialog("加载中...");
                getstorelst();

            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getstorelst();
            }
        });
    }

    private void onAdapter() {
        // The menu adapter shows selfList, which getcatelist fills asynchronously.
        cdMenuAdapter = new CdMenuAdapter(getActivity(), selfList);
        lv_menu.setAdapter(cdMenuAdapter);

        // Selecting a category highlights the row, updates the header image, clears the current
        // products and reloads page 1 for the new category.
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cdMenuAdapter.setSelectItem(position);
                cdMenuAdapter.notifyDataSetInvalidated();
                // Changing categoryid before the new request also makes any response still in
                // flight for the old category fail the staleness check in getstorelst, so it is
                // dropped.
                categoryid = String.valueOf(selfList.get(position).getId());
                String category_pic = selfList.get(position).getCategory_pic();
                if (!TextUtils.isEmpty(category_pic) && !isDestroy(getActivity())) {
                    // Adds a resize query parameter asking for a 100-pixel-high image. The load is
                    // skipped when the picture is empty or the activity is being destroyed.
                    Glide.with(getActivity()).load(category_pic + "?x-oss-process=image/resize,h_100").into(ivHeaderimg);
                }
                // Position 0 is the all-categories entry, and its header always becomes the
                // bundled icon_storehead image.
                if (position == 0) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_storehead);
                    ivHeaderimg.setImageBitmap(bitmap);
                }

                // Clearing before the request keeps the previous category's products from showing
                // while the new page loads.
                if (commodityInfoslst.size() > 0) {
                    commodityInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                startProgressDialog("加载中...");
                getstorelst();

            }
        });

    }

    //商品列表接口
    private void getstorelst(){

        // Stored vk_type, sent to the server as the vktype parameter.
        String vk_type = SharedPrefData.getString("vk_type", "");

        HashMap<String,String> map =new HashMap<>();
        map.put("store_id", storeid);
        map.put("category_id", categoryid);
        map.put("page", String.valueOf(pageNo));
        // Each page holds at most 10 products.
        map.put("page_size", "10");
        map.put("vktype", vk_type);
        // Captured so the callbacks can tell whether pageNo or categoryid changed while this
        // request was in flight. Example: load-more raises pageNo to 3, then the user picks
        // another category and pageNo becomes 1. The late page-3 response has reqPage 3, which is
        // not 1, so it is dropped.
        final int reqPage = pageNo;
        final String reqCategory = categoryid;

        OkhttpUtil.okHttpGet(HttpAPI.GOOS_STORE, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Rolls back only a load-more page that is still current. Example: pageNo is 2,
                // load-more makes it 3, the request fails, and it returns to 2, so the next
                // load-more asks for page 3 again. Page 1 is never decremented.
                if (reqPage == pageNo && reqPage > 1 && TextUtils.equals(reqCategory, categoryid)) {
                    pageNo--;
                }
                onLoad();
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                // Drops responses for a page or category that is no longer current.
                if (reqPage != pageNo || !TextUtils.equals(reqCategory, categoryid)) {
                    return;
                }
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString and getJSONObject throw JSONException when a key is missing.
                        // So an absent code, data.datas or any product field, including
                        // pricelist.price, sends control to the catch block, and no product from
                        // this page is added.
                        String dcode = jsonObject.getString("code");
                        String product_id;
                        String product_name;
                        String product_pic;
                        String product_market_price;
                        List<CommodityInfo> mlst = new ArrayList<>();
                        stopProgressDialog();
                        if (TextUtils.equals(dcode, "200")) {
                            String data = jsonObject.getJSONObject("data").getJSONArray("datas").toString();
                            JSONArray jsonArray = new JSONArray(data);
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject productData = jsonArray.getJSONObject(i);
                                    product_id = productData.getString("product_id");
                                    product_name = productData.getString("product_name");
                                    product_pic = productData.getString("product_pic");
                                    String saveMoney = productData.getString("saveMoney");
                                    String product_short_desc = productData.getString("product_short_desc");

                                    product_market_price = productData.getString("product_market_price");

                                    // Prices are nested two levels deep: pricelist.price holds
                                    // cash, virtual_type and virtual.
                                    JSONObject jsonObject_pricelist = productData.getJSONObject("pricelist");
                                    JSONObject jsonObject_pricecash = jsonObject_pricelist.getJSONObject("price");
                                    String cash = jsonObject_pricecash.getString("cash");
                                    String virtual_type = jsonObject_pricecash.getString("virtual_type");
                                    String virtual = jsonObject_pricecash.getString("virtual");


                                    CommodityInfo commodityInfo = new CommodityInfo();

                                    commodityInfo.setProduct_id(product_id);
                                    commodityInfo.setProduct_pic(product_pic);
                                    commodityInfo.setSaveMoney(saveMoney);

                                    commodityInfo.setProduct_name(product_name);
                                    commodityInfo.setProduct_market_price(product_market_price);
                                    commodityInfo.setCash(cash);
                                    commodityInfo.setVirtual(virtual);
                                    commodityInfo.setVirtual_type(virtual_type);
                                    commodityInfo.setProduct_short_desc(product_short_desc);
                                    mlst.add(commodityInfo);

                                }
                                // Page 1 (a refresh or category change) replaces the list, and
                                // later pages are appended to it.
                                if (pageNo == 1) {
                                    commodityInfoslst.clear();
                                }
                                commodityInfoslst.addAll(mlst);
                            } else {
                                // An empty page 1 empties the list and an empty later page leaves
                                // it unchanged; both are reported with loadMoreComplete(true).
                                if (pageNo == 1) {
                                    commodityInfoslst.clear();
                                }
                                if (listView != null) {
                                    listView.loadMoreComplete(true);
                                }
                            }
                        } else if (reqPage > 1) {
                            // A non-200 code on a load-more page rolls pageNo back, as onFailure
                            // does.
                            pageNo--;
                        }
                        // Also runs for non-200 codes, so the refresh and load-more indicators
                        // stop. When parsing throws, the catch below calls it instead.
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺商品列表=" + e.toString());
                        // A parse failure on a load-more page also rolls pageNo back, so the same
                        // page is requested next time.
                        if (reqPage > 1) {
                            pageNo--;
                        }
                        onLoad();
                        stopProgressDialog();
                    }
                }
            }
        });
    }

    private void getcatelist(){
        // Adds the local "全部分类" entry at index 0 before the request is sent. Server categories
        // therefore land at menu positions 1..n, and position 0 always maps to category id 0, the
        // same as the initial categoryid. Every call first clears both lists.
        selfList.clear();
        showTitle.clear();
        CatelistInfo.Self self=new CatelistInfo.Self();
        self.setId(0);
        showTitle.add(0);
        self.setCategory_title("全部分类");
        selfList.add(self);

        HashMap<String,String> map =new HashMap<>();
        map.put("id", "0");
        // Requests the top-level categories with id 0. On failure the menu keeps only the local
        // all-categories entry.
        OkhttpUtil.okHttpGet(HttpAPI.CATE_LIST, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");

            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String dcode = jsonObject.getString("code");
                        String data = jsonObject.getString("data");
                        if (TextUtils.equals(dcode, "200")) {
                            JSONObject dataObject = new JSONObject(data);
                            JSONArray jsonArray = dataObject.getJSONArray("datas");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Uses i+1 because index 0 is already taken by the local
                                    // entry.
                                    showTitle.add(i+1);
                                    JSONObject item = jsonArray.getJSONObject(i);
                                    // Only each item's self object (id, picture, title) is copied
                                    // into the menu.
                                    JSONObject self = item.getJSONObject("self");
                                    Integer id = self.getInt("id");
                                    String category_pic = self.getString("category_pic");
                                    String category_title = self.getString("category_title");
                                    CatelistInfo.Self category=new CatelistInfo.Self();
                                    category.setId(id);
                                    category.setCategory_pic(category_pic);
                                    category.setCategory_title(category_title);
                                    selfList.add(category);
                                    // child and level must be present, because their getters throw
                                    // when absent. That stops the loop with the categories added
                                    // so far and skips the notify below.
                                    JSONArray child = item.getJSONArray("child");
                                    int level = item.getInt("level");
                                }
                            }
                            // Notifies the menu once, after all categories have been added.
                            cdMenuAdapter.notifyDataSetChanged();
                        }
                        Log.d(TAG, "onResponse==" + selfList.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====商品分类接口=" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * Returns the largest element. src must have at least one element, otherwise reading src[0]
     * throws ArrayIndexOutOfBoundsException. Example: {3, 7, 5} gives 7.
     */
    private int findMax(int[] src) {
        int max = src[0];
        for (int s : src) {
            if (s > max) max = s;
        }
        return max;
    }

    private LoginDialog progressDialog;

    /**
     * Posts to the main looper, so it can be called from any thread. The dialog is created once
     * and reused. A dialog that is already showing is cancelled and shown again, and any exception
     * from showing is swallowed.
     */
    public void startProgressDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = LoginDialog.createDialog(getActivity());
                }
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    progressDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    private List<StoreClassInfo> mDatas;

    /**
     * Calls the base initData, then fills mDatas with 15 unchecked entries, item0 to item14, and
     * returns that list.
     */
    protected List<StoreClassInfo> addData() {
        super.initData();
        mDatas = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            StoreClassInfo storeClassInfo = new StoreClassInfo();
            storeClassInfo.setContent("item" + i);
            storeClassInfo.setIscheck(false);
            mDatas.add(storeClassInfo);
        }
        return mDatas;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, listView, lv_menu and ivHeaderimg are null, which is why onLoad and
        // refresh check listView before using it.
        unbinder.unbind();
    }

    private PayMethonDialog payDialog;

    /**
     * Uses the same create-once, cancel-and-show pattern as startProgressDialog, and the listener
     * is attached only when the dialog is first created. The two payment rows only show toasts,
     * and the commit button dismisses the dialog.
     */
    public void startPayDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (payDialog == null) {
                    payDialog = PayMethonDialog.createDialog(getActivity());
                    payDialog.setOnItemClickListener(new PayMethonDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, PayMethonDialog.ViewName viewName) {
                            int id = view.getId();
                            switch (id) {
                                case R.id.rl_changqwallet:
                                    ToastUtil.showToast(getActivity(), "changqwallet==");
                                    break;
                                case R.id.rl_rongbpay:
                                    ToastUtil.showToast(getActivity(), "rongbpay==");
                                    break;
                                case R.id.btn_commitpay:
                                    payDialog.dismiss();
                                    break;

                                default:
                                    ToastUtil.showToast(getActivity(), "onItemClick==");
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View view) {
                        }

                    });
                }
                try {
                    if (payDialog.isShowing()) {
                        payDialog.cancel();
                    }
                    payDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Passes the URL to ShopWebViewActivity as the "url" extra.
     */
    private void showWebView(String url) {
        Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * The listener is installed once, at creation, and reads shareId, productname, productpic and
     * shareUrl when a button is clicked. So it always shares the row whose buy button was tapped
     * last.
     */
    public void startShareDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shareDialog == null) {
                    shareDialog = ShareDialog.createDialog(getActivity());
                    shareDialog.setOnItemClickListener(new ShareDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, ShareDialog.ViewName viewName) {
                            int id = view.getId();
                            switch (id) {
                                case R.id.ll_share_weix:
                                    //分享微信 开始
                                    SharedPrefData.putString("tjtype", "3");
                                    SharedPrefData.putString("tjproduct_id", String.valueOf(shareId));
                                    Log.d("", "url3==" + shareUrl);
                                    goodfriend(shareUrl, productname, "为你推荐，用一次爱一生的超级好物", productpic);
                                    shareDialog.dismiss();
                                    break;
                                case R.id.ll_share_circlefriends:
                                    //分享朋友圈
                                    SharedPrefData.putString("tjtype", "3");
                                    SharedPrefData.putString("tjproduct_id", String.valueOf(shareId));
                                    Log.d("", "productpic==" + productpic);
                                    circlefriends(shareUrl, productname, "为你推荐，用一次爱一生的超级好物", productpic);
                                    shareDialog.dismiss();
                                    break;
                                case R.id.btn_canel:
                                    shareDialog.dismiss();
                                    break;

                                default:
                                    ToastUtil.showToast(getActivity(), "onItemClick==");
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View view) {

                        }

                    });
                }
                try {
                    if (shareDialog.isShowing()) {
                        shareDialog.cancel();
                    }
                    shareDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * goodfriend and circlefriends differ only in the argument they pass to shareWXFriend, 0 or 1.
     * ShareWebUtil is built on the calling thread, and the share itself runs through
     * AppUtil.runOnUiThread.
     */
    public void goodfriend (String url, String title, String description, String image) {
        final ShareWebUtil shareUtil  = new ShareWebUtil(getActivity(), url, title, description, image, null, 3, null, null, null, "1");
        AppUtil.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                shareUtil.shareWXFriend(0);
            }
        });
    }
    public void circlefriends (String url, String title, String description, String image) {
        final ShareWebUtil shareUtil  = new ShareWebUtil(getActivity(), url, title, description, image, null, 3, null, null, null, "1");
        AppUtil.runOnUiThread(new Runnable(){
            @Override
            public void run() {
                shareUtil.shareWXFriend(1);
            }
        });
    }

    /**
     * Stops both the pull-to-refresh and the load-more indicators. getstorelst calls it after
     * every failure and every non-stale response.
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
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listView == null) {
                    return;
                }
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();

            }
        }, 200);
    }
}
