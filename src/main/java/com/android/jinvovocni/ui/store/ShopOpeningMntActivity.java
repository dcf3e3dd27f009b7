/*
 * Shows a shop's on-shelf products and lets the user take them off the shelf, in one of two modes
 * held in openshop: 1 lists the products of the user's channel, and 2 lists the store's own
 * products, filtered by a category menu on the left. The mode is picked from the saved auth flag
 * in initView, then changed by the radio tabs or by the result of the add screen. Both list
 * loaders share pageNo and commodityInfoslst: page 1 replaces the list and later pages append to
 * it, driven by the XRecyclerView refresh and load-more callbacks. The delist button calls
 * updatechannel in mode 1 and getsavelst in mode 2. Both remove the row by product id and update
 * the "上架商品总数" header, which shows count in mode 1 and datas in mode 2.
 */
package com.android.jinvovocni.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.CategoryBean;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.bean.CommodityInfo;
import com.android.jinvovocni.bean.StoreClassInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.adapter.ShopOpeningAdapter;
import com.android.jinvovocni.ui.store.adapter.CdMntMenuAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.LoginDialog;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：店铺管理
 */
public class ShopOpeningMntActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.ll_fl)
    LinearLayout llFl;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    /**
     * Category menu on the left, backed by selfList through cdMntMenuAdapter. A tap on an entry
     * sets categoryid for the store list.
     */
    @BindView(R.id.recycler_classification)
    ListView lv_menu;
    /**
     * Product list, backed by commodityInfoslst through shopkeeperAdapter, with pull-to-refresh
     * and load-more enabled in onRefreshListener.
     */
    @BindView(R.id.recycler_commodity)
    XRecyclerView listView;
    Unbinder unbinder;

    private String TAG = ShopOpeningMntActivity.class.getSimpleName();
    /**
     * Channel read from the "channel" preference and sent as product_channel by the channel list
     * loader.
     */
    private String VK_CHANNEL;
    private CdMntMenuAdapter cdMntMenuAdapter;
    private List<String> menuList = new ArrayList<>();
    private List<CategoryBean.DataBean> homeList = new ArrayList<>();
    /**
     * Items shown by shopkeeperAdapter, which receives this list in onRefreshListener. The loaders
     * clear it on page 1 and append to it on later pages. The delist callbacks remove entries from
     * it by product id.
     */
    private List<CommodityInfo> commodityInfoslst = new ArrayList<>();
    private List<CatelistInfo.Self> selfList = new ArrayList<>();//左边一级目录
    private ShopOpeningAdapter shopkeeperAdapter;
    private List<Integer> showTitle = new ArrayList<>(); //显示分类标题
    private LoginDialog progressDialog;
    private List<StoreClassInfo> mDatas;

    private int IS_VK_AUTH;
    private int currentItem;
    /**
     * Category sent by getstorelst. The starting "0" equals the id that getcatelist gives its
     * leading "全部" entry.
     */
    private String categoryid = "0";
    private String product_state = "0";
    /**
     * cls stores the raw category-list response, which is passed to the add screen as the
     * "onResponse" extra. storeid comes from the "store_id" preference and is used by every store
     * request and by the product page URL.
     */
    private String cls = "", storeid;
    /**
     * pageNo is the 1-based page that the next list request asks for. openshop is 1 for the
     * channel list and 2 for the store list, and the same value is also saved under
     * "open_shoping".
     */
    private int pageNo = 1, openshop = 1;
    @BindView(R.id.tv_cdTotal)
    TextView tvCdTotal;
    /**
     * Store on-shelf count from storegoodcounts, kept as a string. It is written to the header in
     * store mode and on every tab switch.
     */
    private String datas = "";
    @BindView(R.id.rb_um)
    RadioButton rbUm;
    @BindView(R.id.rb_openstore)
    RadioButton rbOpenstore;
    @BindView(R.id.rg_tab_bar)
    RadioGroup rgTabBar;
    /**
     * Channel total from the last channel list response. updatechannel lowers it by one for each
     * product it removes.
     */
    private String count = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopopening;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // An auth flag of 1 selects channel mode. Any other value selects store mode, and setTile
        // then hides the tabs, so store mode is the only mode available.
        IS_VK_AUTH = SharedPrefData.getInt("is_vk_auth", 0);
        VK_CHANNEL = SharedPrefData.getString("channel", "");
        storeid = SharedPrefData.getString("store_id", "");
        // The dialog is stopped inside the callbacks of whichever list loader is called below.
        startProgressDialog("加载中...");
        // The first load is sent before setTile, onRefreshListener and onAdapter run, and its
        // response handler uses listView, shopkeeperAdapter and tvCdTotal.
        if (IS_VK_AUTH == 1) {
            SharedPrefData.putInt("open_shoping", 1);
            getvkglistnochannel();
        } else {
            SharedPrefData.putInt("open_shoping", 2);
            openshop = 2;
            getstorelst();
        }
        setTile();
        onRefreshListener();
        onAdapter();
        // getcatelist adds the "全部" entry to selfList at once, then fetches the server categories
        // in the background.
        getcatelist();


    }

    private void onRefreshListener() {
        // A one-column staggered grid lays the items out as a plain vertical list.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager);//1=列数；VERTICAL=vertical
        int spacing = getResources().getDimensionPixelSize(R.dimen.dip_size);
        listView.addItemDecoration(new GridSpacingItemDecoration(spacing));
        shopkeeperAdapter = new ShopOpeningAdapter(this, commodityInfoslst);
        listView.setAdapter(shopkeeperAdapter);
        shopkeeperAdapter.setOnItemClickListener(itemClickListener);

        // 设置可以刷新和加载更多
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        //设置加载监听
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the loader's response replace the list instead of
                // appending to it.
                pageNo = 1;
                startProgressDialog("加载中...");
                if (openshop == 1) {
                    getvkglistnochannel();
                } else {
                    getstorelst();
                }
            }

            @Override
            public void onLoadMore() {
                // pageNo is advanced before the request. A failed request steps it back, so the
                // next load-more asks for the same page again.
                pageNo += 1;
                // The page is fetched from whichever endpoint matches the current mode.
                if (openshop == 1) {
                    getvkglistnochannel();
                } else {
                    getstorelst();
                }
            }
        });
    }

    private void onAdapter() {
        cdMntMenuAdapter = new CdMntMenuAdapter(this, selfList);
        lv_menu.setAdapter(cdMntMenuAdapter);
        //商品分类
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped entry as selected and redraws the menu so the highlight moves.
                cdMntMenuAdapter.setSelectItem(position);
                cdMntMenuAdapter.notifyDataSetInvalidated();
                /**
                 * title:category_title 名称
                 * id：category_id 分类id
                 * level 级别
                 */
                categoryid = String.valueOf(selfList.get(position).getId());
                // The old category's products are cleared at once, so they are not shown while the
                // new page loads.
                if (commodityInfoslst.size() > 0) {
                    commodityInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                // A new category starts again at page 1.
                pageNo = 1;
                startProgressDialog("加载中...");
                // categoryid is read only by getstorelst, so a reload is sent only in store mode.
                if (openshop == 2) {
                    getstorelst();
                }
            }
        });
    }

    /*店铺商品列表*/
    private void getstorelst() {
        // Builds a GET for one store page. For example, category 5 on page 2 sends store_id,
        // category_id=5, page=2 and page_size=10.
        HashMap<String, String> params = new HashMap<>();
        params.put("store_id", storeid);
        params.put("category_id", categoryid);
        params.put("page", String.valueOf(pageNo));
        // Both list loaders use a fixed page size of 10.
        params.put("page_size", "10");
        OkhttpUtil.okHttpGet(HttpAPI.GOOS_STORE, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                // onLoad ends both the refresh and the load-more indicators before the dialog is
                // closed.
                onLoad();
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // The dialog is stopped once "code" has parsed. A JSONException before
                        // this point is handled by the catch below.
                        stopProgressDialog();
                        // A code other than "200" leaves the list as it is, but onLoad still ends
                        // the indicators.
                        if (TextUtils.equals(code, "200")) {
                            JSONObject datajson = jsonObject.getJSONObject("data");
                            JSONArray mydata = datajson.getJSONArray("datas");
                            // Items are collected in a temporary list first, so a JSONException
                            // partway through a page leaves commodityInfoslst unchanged.
                            List<CommodityInfo> commodityInfos = new ArrayList<>();
                            // An empty page calls loadMoreComplete(true). On page 1 it also
                            // clears the current items.
                            if (mydata.length() > 0) {
                                for (int i = 0; i < mydata.length(); i++) {
                                    JSONObject obj = mydata.getJSONObject(i);
                                    String product_id = obj.getString("product_id");
                                    String product_name = obj.getString("product_name");
                                    String category_name = obj.getString("category_name");
                                    String pv = obj.getString("pv");
                                    String saveMoney = obj.getString("saveMoney");
                                    String product_pic = obj.getString("product_pic");
                                    String product_short_desc = obj.getString("product_short_desc");
                                    String product_market_price = obj.getString("product_market_price");
                                    // The cash price and the virtual price fields come from the
                                    // nested pricelist.price object. If any of these keys is
                                    // missing, the whole page is rejected.
                                    JSONObject pricelist = obj.getJSONObject("pricelist");
                                    JSONObject price = pricelist.getJSONObject("price");
                                    String cash = price.getString("cash");
                                    String virtual_type = price.getString("virtual_type");
                                    String virtual = price.getString("virtual");
                                    CommodityInfo commodityInfo = new CommodityInfo();
                                    commodityInfo.setProduct_id(product_id);
                                    commodityInfo.setProduct_pic(product_pic);
                                    commodityInfo.setProduct_name(product_name);
                                    commodityInfo.setProduct_market_price(product_market_price);
                                    commodityInfo.setCash(cash);
                                    commodityInfo.setSaveMoney(saveMoney);
                                    commodityInfo.setPv(pv);
                                    commodityInfo.setCategory_name(category_name);
                                    commodityInfo.setVirtual(virtual);
                                    commodityInfo.setVirtual_type(virtual_type);
                                    commodityInfo.setProduct_short_desc(product_short_desc);
                                    commodityInfos.add(commodityInfo);
                                }
                                // Page 1 replaces the list and later pages append to it. For
                                // example, 10 items on page 1 followed by 4 on page 2 gives 14
                                // rows.
                                if (pageNo == 1) {
                                    commodityInfoslst.clear();
                                }
                                commodityInfoslst.addAll(commodityInfos);
                            } else {
                                if (pageNo == 1) {
                                    commodityInfoslst.clear();
                                    shopkeeperAdapter.notifyDataSetChanged();
                                }
                                listView.loadMoreComplete(true);
                            }
                        }
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺商品列表=" + e.toString());
                        onLoad();
                        stopProgressDialog();
                    }
                }
            }
        });
    }

    //vk商品渠道列表
    private void getvkglistnochannel() {
        // Builds a GET for one page of the channel list. It sends an empty product_name, the saved
        // channel and the current page.
        HashMap<String, String> params = new HashMap<>();
        params.put("product_name", "");
        params.put("product_channel", VK_CHANNEL);
        params.put("page", String.valueOf(pageNo));
        params.put("page_size", "10");
        OkhttpUtil.okHttpGet(HttpAPI.VKGLIST_NOCHANNEL, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                onLoad();
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            JSONObject datajson = jsonObject.getJSONObject("data");
                            JSONArray mydata = datajson.getJSONArray("datas");
                            // The total is read before the items. It appears in the header below
                            // only while channel mode is active.
                            count = datajson.getString("count");
                            List<CommodityInfo> commodityInfos = new ArrayList<>();
                            if (mydata.length() > 0) {
                                for (int i = 0; i < mydata.length(); i++) {
                                    JSONObject obj = mydata.getJSONObject(i);
                                    // This endpoint uses different keys: "id" becomes the product
                                    // id, "media_path" the picture and "product_price" the cash
                                    // price. The short description "sort_desc" is stored in the
                                    // category-name slot.
                                    String product_id = obj.getString("id");
                                    String product_name = obj.getString("product_name");
                                    String pv = obj.getString("product_pv");
                                    String product_pic = obj.getString("media_path");
                                    String product_short_desc = obj.getString("sort_desc");
                                    String product_price = obj.getString("product_price");
                                    CommodityInfo commodityInfo = new CommodityInfo();
                                    commodityInfo.setProduct_id(product_id);
                                    commodityInfo.setProduct_pic(product_pic);
                                    commodityInfo.setProduct_name(product_name);
                                    commodityInfo.setCash(product_price);
                                    commodityInfo.setPv(pv);
                                    commodityInfo.setCategory_name(product_short_desc);
                                    commodityInfos.add(commodityInfo);
                                }
                                if (pageNo == 1) {
                                    commodityInfoslst.clear();
                                }
                                commodityInfoslst.addAll(commodityInfos);
                            } else {
                                // Unlike the store loader, an empty page here does not clear the
                                // list, even on page 1.
                                listView.loadMoreComplete(true);
                            }
                            // The mode is checked again because the tabs may have switched while
                            // the request was in flight.
                            if (openshop == 1) {
                                tvCdTotal.setText("上架商品总数：" + count);
                            }
                        }
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺商品列表=" + e.toString());
                        onLoad();
                        stopProgressDialog();
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches the store's on-shelf count into datas. It runs on every onResume and after each
     * successful getsavelst.
     */
    private void storegoodcounts() {
        HashMap<String, String> params = new HashMap<>();
        params.put("store_id", storeid);
        OkhttpUtil.okHttpGet(HttpAPI.STORE_GOODCOUNTS, params, getHeaderMap(), new CallBackUtil.CallBackString() {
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
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject datajson = jsonObject.getJSONObject("data");
                            // datas is updated in either mode, so switching to the store tab can
                            // show it at once. The header text is changed only in store mode.
                            datas = datajson.getString("datas");
                            if (openshop == 2) {
                                tvCdTotal.setText("上架商品总数：" + datas);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺商品上架数量接口=" + e.toString());
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /*商品分类*/
    private void getcatelist() {
        /**
         *         id	Integer	分级分类id	0
         * category_id	Integer	分级分类id
         *
         * category_pic	String	分类图片
         * category_title	String	分类名称
         */
        CatelistInfo.Self self = new CatelistInfo.Self();
        // The synthetic "全部" entry with id 0 goes in first, so server categories start at menu
        // position 1.
        self.setId(0);
        // showTitle gets 0 for this entry and i + 1 for each server entry, so its indices follow
        // selfList.
        showTitle.add(0);
        self.setCategory_title("全部");
        selfList.add(self);

        HashMap<String, String> params = new HashMap<>();
        // Requests the category list with id "0".
        params.put("id", "0");
        OkhttpUtil.okHttpGet(HttpAPI.CATE_LIST, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        // The raw response is saved before parsing, so cls holds it even when
                        // parsing fails later.
                        cls = response;
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // "data" is read as a string and parsed again as an object below.
                        String data = jsonObject.getString("data");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject datajson = new JSONObject(data);
                            JSONArray mydata = datajson.getJSONArray("datas");
                            if (mydata != null && mydata.length() > 0) {
                                for (int i = 0; i < mydata.length(); i++) {
                                    showTitle.add(i + 1);
                                    JSONObject dataObject = mydata.getJSONObject(i);
                                    // Each menu entry takes its id, picture and title from the
                                    // item's "self" object.
                                    JSONObject self = dataObject.getJSONObject("self");
                                    Integer id = self.getInt("id");
                                    String category_pic = self.getString("category_pic");
                                    String category_title = self.getString("category_title");
                                    CatelistInfo.Self me = new CatelistInfo.Self();
                                    me.setId(id);
                                    me.setCategory_pic(category_pic);
                                    me.setCategory_title(category_title);
                                    selfList.add(me);
                                    JSONArray child = dataObject.getJSONArray("child");
                                    int level = dataObject.getInt("level");
                                }
                            }
                            // The menu is refreshed once, after all entries are appended.
                            cdMntMenuAdapter.notifyDataSetChanged();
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

    /*设置界面TILE显示内容*/
    private void setTile() {
        // Sets the header: the title, the add action on the right, and the count line visible. The
        // search, add and filter views start hidden.
        tvTitle.setText("商品上架");
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        llFl.setVisibility(View.GONE);
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText(R.string.action_commodityadd);
        tvCdTotal.setVisibility(View.VISIBLE);
        // Because the listener is registered here, any later setChecked call that changes the
        // checked tab runs onCheckedChanged.
        rgTabBar.setOnCheckedChangeListener(this);
        // The tabs are shown only for auth flag 1, the only case where both modes are available.
        if (IS_VK_AUTH == 1) {
            rgTabBar.setVisibility(View.VISIBLE);
        } else {
            rgTabBar.setVisibility(View.GONE);
        }

    }

    /*启动progress*/
    public void startProgressDialog() {
        // Posts to the main looper, so it can be called from any thread. It creates the dialog on
        // first use, cancels it if it is showing, then shows it again, and ignores any exception
        // raised while showing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = LoginDialog.createDialog(ShopOpeningMntActivity.this);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        // Back closes the screen. The right-hand action opens the add screen with request code
        // 1001, passing the saved category response and the mode as a string.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right_text:
                Intent intent = new Intent(new Intent(this, ShopOpeningAndActivity.class));
                intent.putExtra("onResponse", cls);
                intent.putExtra("openshop", String.valueOf(openshop));
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 is handled, and resultCode is not checked. If no Intent comes back,
        // data.getExtras() throws and the catch leaves the current list as it is.
        switch (requestCode) {
            case 1001:
                try {
                    Bundle extras = data.getExtras();
                    String openshop_result = extras.getString("openshop");
                    pageNo = 1;
                    openshop = Integer.parseInt(openshop_result);
                    // Mode 2 checks rb_um and any other value checks rb_openstore, the same
                    // mapping onCheckedChanged uses. When the checked tab changes, that listener
                    // runs as well.
                    if (openshop == 2) {
                        rbUm.setChecked(true);
                    } else {
                        rbOpenstore.setChecked(true);
                    }
                    startProgressDialog("加载中...");
                    // The list is cleared and page 1 is requested from the endpoint for the
                    // returned mode.
                    if (openshop == 1) {
                        if (commodityInfoslst.size() > 0) {
                            commodityInfoslst.clear();
                            shopkeeperAdapter.notifyDataSetChanged();
                        }
                        startProgressDialog("加载中...");
                        getvkglistnochannel();
                    } else if (openshop == 2) {
                        if (commodityInfoslst.size() > 0) {
                            commodityInfoslst.clear();
                            shopkeeperAdapter.notifyDataSetChanged();
                        }
                        startProgressDialog("加载中...");
                        getstorelst();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 店铺商品上下架
     *
     * @param ProductId
     */
    private void getsavelst(final String ProductId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("store_id", storeid);
        params.put("product_id", ProductId);
        // product_state is always sent as "0", so this call only takes a store product off the
        // shelf.
        params.put("product_state", "0");
        OkhttpUtil.okHttpPost(HttpAPI.SAVE_STORE_PRODUCT, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(ShopOpeningMntActivity.this, "下架失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            // The row is found by the product id that was sent, so a later tap
                            // or a reload does not change which product is removed.
                            for (int i = 0; i < commodityInfoslst.size(); i++) {
                                if (TextUtils.equals(commodityInfoslst.get(i).getProduct_id(), ProductId)) {
                                    commodityInfoslst.remove(i);
                                    break;
                                }
                            }
                            shopkeeperAdapter.notifyDataSetChanged();
                            // After a store delist the header count is fetched again from the
                            // server rather than lowered locally.
                            storegoodcounts();
                            ToastUtil.showToast(ShopOpeningMntActivity.this, "下架成功");
                        } else {
                            ToastUtil.showToast(ShopOpeningMntActivity.this, "下架失败");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺商品列表=" + e.toString());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The store count is refreshed each time the screen comes to the foreground, including
        // after returning from the add screen.
        storegoodcounts();
        super.onResume();
    }

    private void showWebView(String url) {
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        // Opens the product page in ShopWebViewActivity, passing the URL as the "url" extra.
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Delists a product from the channel by setting its product_channel to "0".
     */
    private void updatechannel(final String ProductId) {
        // Posts the product id with product_channel "0" to the channel update endpoint.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", ProductId);
        params.put("product_channel", "0");
        OkhttpUtil.okHttpPost(HttpAPI.UPDATE_CHANEL, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(ShopOpeningMntActivity.this, "下架失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            // The row is found by the product id that was sent. The header is
                            // only adjusted when that row is still listed.
                            for (int i = 0; i < commodityInfoslst.size(); i++) {
                                if (TextUtils.equals(commodityInfoslst.get(i).getProduct_id(), ProductId)) {
                                    commodityInfoslst.remove(i);
                                    // Worked example: a count of "12" becomes "11" and the header
                                    // is rewritten. At "0" the header stays unchanged.
                                    int parseInt = Integer.valueOf(count);
                                    if (parseInt > 0) {
                                        count = String.valueOf(parseInt -= 1);
                                        tvCdTotal.setText("上架商品总数：" + count);
                                    }
                                    break;
                                }
                            }
                            shopkeeperAdapter.notifyDataSetChanged();
                            ToastUtil.showToast(ShopOpeningMntActivity.this, "下架成功");
                        } else {
                            ToastUtil.showToast(ShopOpeningMntActivity.this, "下架失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====vk商品渠道上架、删除接口=" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * position indexes commodityInfoslst, so it depends on the adapter showing that list in the
     * same order.
     */
    private ShopOpeningAdapter.OnItemClickListener itemClickListener = new ShopOpeningAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ShopOpeningAdapter.ViewName viewName, int position) {

            switch (view.getId()){
                case R.id.rl_item:
                    // Builds the product page URL as STORE_GOODS + storeid + "/goods/" +
                    // product_id. For example, store 12 and product 345 give STORE_GOODS +
                    // "12/goods/345". The type "3" and the product id are saved to preferences
                    // under "tjtype" and "tjproduct_id" before the page opens.
                    String product_id = commodityInfoslst.get(position).getProduct_id();
                    String url = WebViewAPI.STORE_GOODS + storeid + "/goods/" + product_id;
                    SharedPrefData.putString("tjtype", "3");
                    SharedPrefData.putString("tjproduct_id", String.valueOf(product_id));
                    showWebView(url);
                    break;
                case R.id.btn_lower_shelf:
                    // The id is read at tap time and passed to the request, so the callback
                    // removes that product even if the list has changed since.
                    final String ProductId = commodityInfoslst.get(position).getProduct_id();
                    // Channel mode clears the product's channel. Store mode sets the store
                    // product's state to "0".
                    if (openshop == 1) {
                        updatechannel(ProductId);
                    } else {
                        getsavelst(ProductId);
                    }
                    break;
                default:
                    // Clicks on any other view only show a toast with the position.
                    ToastUtil.showToast(ShopOpeningMntActivity.this, "onItemClick==" + position);
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * Every list loader callback ends here. If listView is null it logs and returns; otherwise
     * both the pull-refresh and load-more indicators are closed.
     */
    public void onLoad() {
        if (null == listView) {
            Log.d(TAG, "listView==" + listView);
            return;
        }
        listView.refreshComplete();
        listView.loadMoreComplete();
    }

    @Override
    public void refresh() {
        // After 200 ms the list scrolls back to the top and a pull refresh is started on it.
        super.refresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();
            }
        }, 200);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The store tab switches to mode 2 and shows the filter view. The channel tab switches to
        // mode 1 and hides it. Each tab resets to page 1, clears the list, saves the mode and
        // reloads from the matching endpoint.
        switch (checkedId) {
            case R.id.rb_um:
                pageNo = 1;
                openshop = 2;
                tvCdTotal.setText("上架商品总数：" + datas);
                SharedPrefData.putInt("open_shoping", 2);
                llFl.setVisibility(View.VISIBLE);
                if (commodityInfoslst.size() > 0) {
                    commodityInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                startProgressDialog("加载中...");
                getstorelst();
                break;
            case R.id.rb_openstore:
                pageNo = 1;
                openshop = 1;
                SharedPrefData.putInt("open_shoping", 1);
                llFl.setVisibility(View.GONE);
                if (commodityInfoslst.size() > 0) {
                    commodityInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                // The header shows the store count datas here too. In channel mode the loader
                // replaces it with count when its response arrives.
                tvCdTotal.setText("上架商品总数：" + datas);
                startProgressDialog("加载中...");
                getvkglistnochannel();
                break;
        }
    }

    @Override
    protected void requestPermissions() {

    }

}
