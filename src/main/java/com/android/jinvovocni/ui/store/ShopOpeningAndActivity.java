/*
 * Lists products that a store owner can put on the shelf, in one of two modes held in openshop. In
 * mode 1, getvkglistnochannel pages through products with no channel, filtered by the search text.
 * In mode 2, httpGet pages through products in the category picked from a side menu, which getData
 * builds once from a JSON string passed in the intent. Both fetches share pageNo and
 * commodityInfoslst, and refresh, load-more, menu taps, search, the clear button and the tabs set
 * pageNo before each fetch. Tapping an item's shelf button posts a channel update in mode 1 or a
 * store save in mode 2, and on success removes that product's row by id.
 */
package com.android.jinvovocni.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
 * Also acts as the listener for the mode tabs; setTile registers it on rgTabBar.
 */
public class ShopOpeningAndActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private String TAG = ShopOpeningAndActivity.class.getSimpleName();
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.ll_ssearch)
    LinearLayout llSsearch;
    @BindView(R.id.recycler_classification)
    ListView lv_menu;
    @BindView(R.id.recycler_commodity)
    XRecyclerView listView;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_cdTotal)
    TextView tvCdTotal;
    @BindView(R.id.ll_fl)
    LinearLayout llFl;
    @BindView(R.id.rb_um)
    RadioButton rbUm;
    @BindView(R.id.rb_openstore)
    RadioButton rbOpenstore;
    @BindView(R.id.rg_tab_bar)
    RadioGroup rgTabBar;
    @BindView(R.id.et_seach)
    EditText etSeach;
    @BindView(R.id.tv_clenr)
    TextView tvClenr;
    @BindView(R.id.search_code)
    LinearLayout searchCode;
    /**
     * Backing list given to shopkeeperAdapter. Both fetches clear it when pageNo is 1 and append
     * to it otherwise, and the shelf actions remove rows from it by product id.
     */
    private List<CommodityInfo> commodityInfoslst = new ArrayList<>();
    private List<StoreClassInfo> mDatas;
    private CdMntMenuAdapter cdMntMenuAdapter;
    private ShopOpeningAdapter shopkeeperAdapter;
    private List<String> menuList = new ArrayList<>();
    private List<CategoryBean.DataBean> homeList = new ArrayList<>();
    private int currentItem;
    private LoginDialog progressDialog;
    private String storeid, VK_CHANNEL;
    /**
     * Menu entries shown by cdMntMenuAdapter. Index 0 is always the "全部" entry with id 0, which
     * getData adds before any parsing.
     */
    private List<CatelistInfo.Self> selfList = new ArrayList<>();
    /**
     * Filled by getData with 0 followed by i + 1 for each parsed category. With three categories
     * it holds 0, 1, 2, 3.
     */
    private List<Integer> showTitle = new ArrayList<>();
    private String cls;
    /**
     * categoryid starts at "0", the same as the id of the leading menu entry, and httpGet sends it
     * as category_id. It keeps its value when the user switches tabs.
     */
    private String categoryid = "0", product_state = "0";
    /**
     * pageNo is 1-based. openshop selects the mode: 1 for the no-channel search list and 2 for the
     * category list. IS_VK_AUTH equal to 1 shows the search bar and the tabs.
     */
    private int pageNo = 1, openshop = 1, IS_VK_AUTH;
    /**
     * Search text sent as product_name. It is only set when a delayed search runs or the clear
     * button is pressed, and it is kept across tab switches.
     */
    private String productname = "";
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopopening;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // These preference values are read once. VK_CHANNEL is later sent by updatechannel, and
        // storeid is used by getsavelst and by the detail URL.
        IS_VK_AUTH = SharedPrefData.getInt("is_vk_auth", 0);
        VK_CHANNEL = SharedPrefData.getString("channel", "");
        storeid = SharedPrefData.getString("store_id", "");
        // The "openshop" extra must be a decimal string. A missing or non-numeric value makes
        // parseInt throw NumberFormatException, so the screen does not open.
        openshop = Integer.parseInt(getIntent().getStringExtra("openshop"));
        // setTile must run before the setChecked call below, because it registers the tab listener
        // that does the mode-2 fetch.
        setTile();
        onRefreshListener();
        // onAdapter must come before getData, because getData calls
        // cdMntMenuAdapter.notifyDataSetChanged and that field is only set here.
        onAdapter();
        String onResponse = getIntent().getStringExtra("onResponse");
        getData(onResponse);
        startProgressDialog("加载中...");
        // Mode 1 fetches directly. Mode 2 relies on rbUm.setChecked firing onCheckedChanged, which
        // then calls httpGet.
        if (openshop == 1) {
            getvkglistnochannel(productname);
        }
        if (openshop == 2) {
            rbUm.setChecked(true);
        }
    }

    /**
     * Parses the category menu from the response string the caller passed in. The "全部" entry is
     * added first, so the menu always has at least one item, even if the code is not "200" or
     * parsing fails.
     */
    private void getData(String onResponse) {
        CatelistInfo.Self self = new CatelistInfo.Self();
        self.setId(0);
        showTitle.add(0);
        self.setCategory_title("全部");
        selfList.add(self);
        try {
            JSONObject result = new JSONObject(onResponse);
            String code = result.getString("code");
            // "data" is read as a string and parsed again as an object that holds the "datas"
            // array.
            String data = result.getString("data");
            if (TextUtils.equals(code, "200")) {
                JSONObject jsonObject2 = new JSONObject(data);
                //数组
                JSONArray jsonArray2 = jsonObject2.getJSONArray("datas");
                // Runs once per element of datas. Each element must contain self.id,
                // self.category_pic, self.category_title, child and level. A missing key throws
                // JSONException, which keeps the entries added so far and skips the adapter
                // notify.
                for (int i = 0; jsonArray2 != null && jsonArray2.length() > 0 && i < jsonArray2.length(); i++) {
                    showTitle.add(i + 1);
                    JSONObject jsonObject3 = jsonArray2.getJSONObject(i);
                    JSONObject self2 = jsonObject3.getJSONObject("self");
                    int id = self2.getInt("id");
                    String category_pic = self2.getString("category_pic");
                    String category_title = self2.getString("category_title");
                    CatelistInfo.Self self1 = new CatelistInfo.Self();
                    self1.setId(id);
                    self1.setCategory_pic(category_pic);
                    self1.setCategory_title(category_title);
                    selfList.add(self1);
                    JSONArray child = jsonObject3.getJSONArray("child");
                    int level = jsonObject3.getInt("level");
                }
                // Reached only when code is "200" and every element parsed.
                cdMntMenuAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "解析异常====店铺商品列表=" + e.toString());
        }
    }

    /**
     * Sets up the product list as a single vertical column. The constructor takes (spanCount,
     * orientation), and both arguments equal 1 here.
     */
    private void onRefreshListener() {
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(StaggeredGridLayoutManager.VERTICAL, 1);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        shopkeeperAdapter = new ShopOpeningAdapter(this, commodityInfoslst);
        listView.setAdapter(shopkeeperAdapter);
        shopkeeperAdapter.setOnItemClickListener(itemClickListener);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh starts again from page 1, so the fetch callback clears the
                // list before adding the new rows.
                pageNo = 1;
                startProgressDialog("加载中...");
                if (openshop == 1) {
                    getvkglistnochannel(productname);
                } else {
                    httpGet();
                }
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page and shows no progress dialog. After two pages
                // of 10, this requests page 3, and its rows are appended to give up to 30.
                pageNo++;
                if (openshop == 1) {
                    getvkglistnochannel(productname);
                } else {
                    httpGet();
                }
            }
        });
    }

    /**
     * Wires up the category menu and the search box. Both clear the current rows and reset paging
     * before they fetch.
     */
    private void onAdapter() {
        cdMntMenuAdapter = new CdMntMenuAdapter(this, selfList);
        lv_menu.setAdapter(cdMntMenuAdapter);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cdMntMenuAdapter.setSelectItem(position);
                cdMntMenuAdapter.notifyDataSetInvalidated();
                // The id is taken from the tapped menu entry. Tapping "全部" sets categoryid back to
                // "0".
                categoryid = String.valueOf(selfList.get(position).getId());
                if (commodityInfoslst.size() > 0) {
                    commodityInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                startProgressDialog("加载中...");
                // A category tap only sends a request in mode 2. In mode 1 the list stays empty
                // until another action fetches.
                if (openshop == 2) {
                    httpGet();
                }
            }
        });
        etSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int before, int count) {
                // pageNo is reset even for empty text. Emptying the box starts no search here; the
                // clear button sends its own request.
                pageNo = 1;
                if (text == null || text.length() <= 0) {
                    return;
                }
                if (commodityInfoslst.size() > 0) {
                    commodityInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                // Each text change posts its own delayed search on the EditText one second later,
                // so typing two characters queues two fetches. productname is read from text only
                // when the runnable runs.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        productname = text.toString();
                        Log.d(TAG, "onTextChanged ==" + productname);
                        getvkglistnochannel(productname);
                    }
                };
                etSeach.postDelayed(runnable, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 按商品名称分页查询未分配渠道的商品列表
     *
     * @param productName
     */
    private void getvkglistnochannel(String productName) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("product_name", productName);
        params.put("product_channel", "0");
        params.put("page", String.valueOf(pageNo));
        params.put("page_size", "10");
        OkhttpUtil.okHttpGet(HttpAPI.VKGLIST_NOCHANNEL, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // On failure the list's refresh and load-more indicators are ended and the dialog
                // is closed, so the list is not left in a loading state.
                onLoad();
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject result = new JSONObject(response);
                        String code = result.getString("code");
                        // The dialog is closed as soon as the code is read, for both success and
                        // non-200 codes. A non-200 code leaves the rows unchanged.
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            JSONObject data = result.getJSONObject("data");
                            JSONArray datas = data.getJSONArray("datas");
                            String count = data.getString("count");
                            List<CommodityInfo> list = new ArrayList();
                            if (datas.length() > 0) {
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject obj = datas.getJSONObject(i);
                                    String id = obj.getString("id");
                                    String product_name = obj.getString("product_name");
                                    String product_pv = obj.getString("product_pv");
                                    String media_path = obj.getString("media_path");
                                    String sort_desc = obj.getString("sort_desc");
                                    String product_price = obj.getString("product_price");
                                    CommodityInfo commodityInfo = new CommodityInfo();
                                    commodityInfo.setProduct_id(id);
                                    commodityInfo.setProduct_pic(media_path);
                                    commodityInfo.setProduct_name(product_name);
                                    // This endpoint's product_price is stored as cash and
                                    // sort_desc as the category name, which differ from the fields
                                    // httpGet fills.
                                    commodityInfo.setCash(product_price);
                                    commodityInfo.setPv(product_pv);
                                    commodityInfo.setCategory_name(sort_desc);
                                    list.add(commodityInfo);
                                }
                                // Page 1 replaces the rows and later pages append. The clear
                                // happens only when the page has items, so an empty page 1 leaves
                                // whatever rows were already there.
                                if (pageNo == 1) {
                                    commodityInfoslst.clear();
                                }
                                commodityInfoslst.addAll(list);
                                shopkeeperAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page changes no rows and only calls
                                // loadMoreComplete(true) on the list.
                                listView.loadMoreComplete(true);
                            }
                        }
                        // Runs for both success and non-200 codes, so the refresh and load-more
                        // states always end after a parsed response.
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺商品列表=" + e.toString());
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
     * Paged GET of category products, 10 per page, with type "3", the current categoryid and the
     * vk_type preference read on each call. It follows the same page-1 replace and later-page
     * append rule as getvkglistnochannel.
     */
    private void httpGet() {
        String vktype = SharedPrefData.getString("vk_type", "");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "3");
        params.put("category_id", categoryid);
        params.put("vktype", vktype);
        params.put("page", String.valueOf(pageNo));
        params.put("page_size", "10");
        OkhttpUtil.okHttpGet(HttpAPI.XS_GOODS, params, getHeaderMap(), new CallBackUtil.CallBackString() {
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
                        JSONObject result = new JSONObject(response);
                        String code = result.getString("code");

                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            String data = result.getString("data");
                            JSONObject dataObject = new JSONObject(data);
                            JSONArray jsonArray = dataObject.getJSONArray("datas");
                            List<CommodityInfo> list = new ArrayList();
                            // The element fields below are all required. A missing key throws
                            // JSONException and discards the whole page.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                //遍历 jsonarray 数组，把每一个对象转成 json 对象
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    //得到每个对象中的属性
                                    String product_name = obj.getString("product_name");
                                    String category_name = obj.getString("category_name");
                                    String product_id = obj.getString("product_id");
                                    String product_sku = obj.getString("product_sku");
                                    String selling_price = obj.getString("selling_price");
                                    String marketPrice = obj.getString("market_price");
                                    String pv = obj.getString("pv");
                                    String bu = obj.getString("bu");
                                    String jf = obj.getString("jf");
                                    String saveMoney = obj.getString("saveMoney");
                                    String product_pic = obj.getString("product_pic");
                                    String link_url = obj.getString("link_url");
                                    CommodityInfo commodityInfo = new CommodityInfo();
                                    commodityInfo.setProduct_name(product_name);
                                    commodityInfo.setProduct_id(product_id);
                                    commodityInfo.setProduct_market_price(marketPrice);
                                    commodityInfo.setProduct_sku(product_sku);
                                    commodityInfo.setSelling_price(selling_price);
                                    commodityInfo.setProduct_pic(product_pic);
                                    commodityInfo.setLink_url(link_url);
                                    commodityInfo.setSaveMoney(saveMoney);
                                    commodityInfo.setJf(jf);
                                    commodityInfo.setCategory_name(category_name);
                                    commodityInfo.setPv(pv);
                                    commodityInfo.setBu(bu);
                                    list.add(commodityInfo);
                                }
                                // As in the other fetch, page 1 replaces the rows and any later
                                // page appends to them.
                                if (pageNo == 1) {
                                    commodityInfoslst.clear();
                                }
                                commodityInfoslst.addAll(list);
                                shopkeeperAdapter.notifyDataSetChanged();
                            } else {
                                listView.loadMoreComplete(true);
                            }
                        }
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

    /**
     * Sets the title, hides the unused header controls, and shows the search bar and mode tabs
     * only when IS_VK_AUTH is 1.
     */
    private void setTile() {
        tvTitle.setText("商品上架");
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        llFl.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
        tvCdTotal.setVisibility(View.GONE);
        searchCode.setVisibility(View.VISIBLE);
        // Registered before any setChecked call, so later programmatic tab changes also fetch.
        rgTabBar.setOnCheckedChangeListener(this);
        if (IS_VK_AUTH == 1) {
            searchCode.setVisibility(View.VISIBLE);
            rgTabBar.setVisibility(View.VISIBLE);
        } else {
            searchCode.setVisibility(View.GONE);
            rgTabBar.setVisibility(View.GONE);
        }
    }


    /**
     * Posts to the main looper so it can be called from any thread. The dialog is created once and
     * reused; if it is already showing it is cancelled and shown again. Any exception from showing
     * is caught and dropped.
     */
    public void startProgressDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = LoginDialog.createDialog(ShopOpeningAndActivity.this);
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
        // Binds the @BindView fields and @OnClick handler of this activity after the base
        // onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Handles the title back button and the clear-search button.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_clenr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // The result intent targets ShopOpeningMntActivity and carries the current mode as
                // a string with result code 1001, so the caller sees any tab change made here.
                Intent intent = new Intent(new Intent(ShopOpeningAndActivity.this, ShopOpeningMntActivity.class));
                intent.putExtra("openshop", String.valueOf(openshop));
                setResult(1001, intent);
                finish();
                break;
            case R.id.tv_clenr:
                // Setting empty text fires onTextChanged, which only resets pageNo and returns.
                // The fetch below is the one that reloads the list.
                etSeach.setText("");
                pageNo = 1;
                if (commodityInfoslst.size() > 0) {
                    commodityInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                productname = etSeach.getText().toString();
                // Reloads the unfiltered no-channel list with an empty name, whatever the current
                // mode is.
                getvkglistnochannel(productname);
                break;
        }
    }

    /**
     * Handles taps on the parts of an item row. position indexes commodityInfoslst as it is at tap
     * time.
     */
    private ShopOpeningAdapter.OnItemClickListener itemClickListener = new ShopOpeningAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ShopOpeningAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.btn_lower_shelf:
                    String product_id = commodityInfoslst.get(position).getProduct_id();
                    // The mode chooses the endpoint: mode 1 assigns the user's channel to the
                    // product, and mode 2 saves the product into the store.
                    if (openshop == 1) {
                        updatechannel(product_id);
                    } else {
                        getsavelst(product_id);
                    }
                    break;
                case R.id.rl_item:
                    String product_id4 = commodityInfoslst.get(position).getProduct_id();
                    // Builds the detail page address from the store and product ids. Store "12"
                    // and product "34" give STORE_GOODS followed by "12/goods/34".
                    String product_URL = WebViewAPI.STORE_GOODS + storeid + "/goods/" + product_id4;
                    showWebView(product_URL);
                    break;
                case R.id.ll_commoditysell:
                    ToastUtil.showToast(ShopOpeningAndActivity.this, "sell==" + position);
                    break;
                case R.id.ll_commoditybuy:
                    ToastUtil.showToast(ShopOpeningAndActivity.this, "buy==" + position);
                    break;
                default:
                    ToastUtil.showToast(ShopOpeningAndActivity.this, "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    /**
     * 把商品保存到店铺中并上架
     *
     * @param product_id
     */
    private void getsavelst(final String product_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("store_id", storeid);
        params.put("product_id", product_id);
        params.put("product_state", "1"); //1:上架
        OkhttpUtil.okHttpPost(HttpAPI.SAVE_STORE_PRODUCT, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(ShopOpeningAndActivity.this, "下架失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject result = new JSONObject(response);
                        String code = result.getString("code");
                        if (!TextUtils.equals(code, "200")) {
                            ToastUtil.showToast(ShopOpeningAndActivity.this, "上架失败");
                            return;
                        }
                        // The row is found by the product id that was sent, so a later tap or a
                        // reload does not change which product is removed.
                        for (int i = 0; i < commodityInfoslst.size(); i++) {
                            if (TextUtils.equals(commodityInfoslst.get(i).getProduct_id(), product_id)) {
                                commodityInfoslst.remove(i);
                                break;
                            }
                        }
                        shopkeeperAdapter.notifyDataSetChanged();
                        ToastUtil.showToast(ShopOpeningAndActivity.this, "上架成功");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺商品列表" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * @param product_id vk商品ID
     */
    private void updatechannel(final String product_id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", product_id);
        params.put("product_channel", VK_CHANNEL);

        OkhttpUtil.okHttpPost(HttpAPI.UPDATE_CHANEL, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(ShopOpeningAndActivity.this, "上架失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject result = new JSONObject(response);
                        String code = result.getString("code");
                        if (!TextUtils.equals(code, "200")) {
                            ToastUtil.showToast(ShopOpeningAndActivity.this, "上架失败");
                            return;
                        }
                        // Same rule as in getsavelst: the row is found by the product id.
                        for (int i = 0; i < commodityInfoslst.size(); i++) {
                            if (TextUtils.equals(commodityInfoslst.get(i).getProduct_id(), product_id)) {
                                commodityInfoslst.remove(i);
                                break;
                            }
                        }
                        shopkeeperAdapter.notifyDataSetChanged();
                        ToastUtil.showToast(ShopOpeningAndActivity.this, "上架成功");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====vk商品渠道上架、删除接口=" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * webview展示
     *
     * @param url
     */
    private void showWebView(String url) {
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Ends both the pull-refresh and the load-more states. It returns early when the list view is
     * not bound, because the fetch callbacks call it.
     */
    public void onLoad() {
        if (listView == null) {
            Log.d(TAG, "listView==" + listView);
            return;
        }
        listView.refreshComplete();
        listView.loadMoreComplete();
    }

    /**
     * After 200 ms on the current thread's looper, scrolls the list to position 0 and starts a
     * refresh on it.
     */
    @Override
    public void refresh() {
        super.refresh();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();
            }
        }, 200);

    }

    /**
     * Switches mode. Each tab stores the mode under "open_shoping", resets to page 1, clears the
     * rows and fetches for the new mode.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_openstore:
                // Mode 1 hides the category panel and shows the search bar. The fetch reuses
                // productname, so an earlier search still filters.
                llFl.setVisibility(View.GONE);
                searchCode.setVisibility(View.VISIBLE);
                pageNo = 1;
                openshop = 1;
                SharedPrefData.putInt("open_shoping", openshop);
                if (commodityInfoslst.size() > 0) {
                    commodityInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                startProgressDialog("加载中...");
                getvkglistnochannel(productname);
                break;
            case R.id.rb_um:
                // Mode 2 shows the category panel and hides the search bar. httpGet reuses the
                // last selected categoryid.
                llFl.setVisibility(View.VISIBLE);
                searchCode.setVisibility(View.GONE);
                pageNo = 1;
                openshop = 2;
                SharedPrefData.putInt("open_shoping", openshop);
                if (commodityInfoslst.size() > 0) {
                    commodityInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                startProgressDialog("加载中...");
                httpGet();
                break;
            default:
                break;
        }
    }
}
