/*
 * Shows a store's products by category and lets the owner take a product off the shelf or go to
 * the add screen. initView fills the category menu once, and onResume reloads the product count
 * and page 1 of the current category. The menu, pull-refresh, load-more and the add-screen result
 * all reset or advance pageNo and then call getstorelst, which merges each page into
 * commodityInfoslst and refreshes the list adapter. Responses that come back after the page or
 * category has changed are discarded, so the shared pageNo and categoryid fields always describe
 * the rows on screen. Taking a product off the shelf removes its row and reloads the count.
 */
package com.android.jinvovocni.ui.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.android.jinvovocni.ui.adapter.CommodityMntAdapter;
import com.android.jinvovocni.ui.store.adapter.CdMntMenuAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.LoginDialog;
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

//商品管理
public class CommodityMntActivity extends BaseActivity {
    private String TAG = CommodityMntActivity.class.getSimpleName();
    private List<String> menuList = new ArrayList<>();//左侧分类头
    private List<CategoryBean.DataBean> homeList = new ArrayList<>();
    private CdMntMenuAdapter cdMntMenuAdapter;
    private CommodityMntAdapter shopkeeperAdapter;
    private List<CommodityInfo> commodityInfoslst = new ArrayList<>();//"product_id","product_pic","product_name","product_market_price","cash","saveMoney","pv","category_name","virtual","virtual_type","product_short_desc"

    @BindView(R.id.recycler_classification)
    ListView lv_menu;
    @BindView(R.id.recycler_commodity)
    XRecyclerView listView;

    @BindView(R.id.iv_headerimg)
    ImageView ivHeaderimg;

    @BindView(R.id.tv_cdTotal)
    TextView tvCdTotal;
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    Unbinder unbinder;
    private int currentItem;
    /**
     * Selected category id sent with every product request; "0" matches the locally added "全部"
     * entry at menu position 0.
     */
    private String categoryid = "0";
    private List<StoreClassInfo> mDatas;
    /**
     * Read from shared preferences in initView before any request is built; it goes into every
     * query and into the product detail URL.
     */
    private String storeid;
    private String product_state = "0";//商品状态

    private int pageNo = 1;//当前店铺商品页码
    private List<CatelistInfo.Self> selfList = new ArrayList<>();//获取商品一级分类
    /**
     * Holds the menu positions 0..n, one added per category entry (0 for the local "全部" entry, j +
     * 1 for each server category).
     */
    private List<Integer> showTitle = new ArrayList<>();//分类位置
    /**
     * Raw category-list response; it stays null until the category request succeeds, and until
     * then the add button does nothing. Once set, it is handed to the add screen as is.
     */
    private String cls;
    /**
     * Created lazily on the main thread by startProgressDialog() and then reused.
     */
    private LoginDialog progressDialog;

    /**
     * storeid must be read before the category and product requests are built. The product list
     * and its adapter are wired up before the category menu, and the category request is sent
     * last.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        storeid = SharedPrefData.getString("store_id", "");
        setTile();
        onRefreshListener();
        onAdapter();
        getcatelist();
    }

    /**
     * A single-column staggered grid gives a vertical list. Pull-down resets to page 1 and shows
     * the progress dialog, while pull-up advances the page without the dialog.
     */
    private void onRefreshListener() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        shopkeeperAdapter = new CommodityMntAdapter(this, commodityInfoslst);
        listView.setAdapter(shopkeeperAdapter);
        shopkeeperAdapter.setOnItemClickListener(itemClickListener);
        //设置上拉加载和下拉刷新
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                startProgressDialog("加载中...");
                getstorelst();
            }

            @Override
            public void onLoadMore() {
                // pageNo is raised before the request; getstorelst lowers it again if this page
                // fails, so the next pull-up asks for the same page.
                pageNo++;
                getstorelst();
            }
        });
    }

    /**
     * Handles taps inside a product row. The switch is on the tapped view's id, and position
     * indexes commodityInfoslst.
     */
    private CommodityMntAdapter.OnItemClickListener itemClickListener = new CommodityMntAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CommodityMntAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.rl_item:
                    String product_id2 = commodityInfoslst.get(position).getProduct_id();
                    // For example, storeid "12" and product id "34" give STORE_GOODS +
                    // "12/goods/34", which opens in the shop web view.
                    String urlHost2 = WebViewAPI.STORE_GOODS + storeid + "/goods/" + product_id2;
                    showWebView(urlHost2);
                    break;
                case R.id.ll_commoditybuy:
                    ToastUtil.showToast(CommodityMntActivity.this, "buy==" + position);
                    break;
                case R.id.ll_commoditysell:
                    ToastUtil.showToast(CommodityMntActivity.this, "sell==" + position);
                    break;
                // The product id goes along so its row can be dropped once the server confirms.
                case R.id.btn_lower_shelf:
                    String product_id = commodityInfoslst.get(position).getProduct_id();
                    getsavelst(product_id);
                    break;
                default:
                    ToastUtil.showToast(CommodityMntActivity.this, "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    /**
     * The category menu is backed by selfList, which getcatelist fills asynchronously. Picking an
     * entry changes categoryid, swaps the header image and reloads page 1 of that category.
     */
    private void onAdapter() {
        cdMntMenuAdapter = new CdMntMenuAdapter(this, selfList);
        lv_menu.setAdapter(cdMntMenuAdapter);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cdMntMenuAdapter.setSelectItem(position);
                cdMntMenuAdapter.notifyDataSetInvalidated();
                // The new categoryid must be set before getstorelst runs: the request reads it,
                // and any response still in flight for the old category is dropped because it no
                // longer matches.
                categoryid = String.valueOf(selfList.get(position).getId());
                String category_pic = selfList.get(position).getCategory_pic();
                if (!TextUtils.isEmpty(category_pic)&&!isDestroy(CommodityMntActivity.this)){
                    // The category image is loaded with an image-service resize parameter limiting
                    // its height to 100. The load is skipped when the picture is empty, as it is
                    // for the local "全部" entry.
                    Glide.with(CommodityMntActivity.this).load(category_pic+ "?x-oss-process=image/resize,h_100").into(ivHeaderimg);
                }
                // Position 0 ("全部") has no category picture, so the header goes back to the
                // bundled store image.
                if (position==0){//设置原图
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_storehead);
                    ivHeaderimg.setImageBitmap(bitmap);
                }
                // Old rows are cleared at once so the previous category's products are not shown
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

    /**
     * Posts to the main looper so it can be called from any thread. An already-showing dialog is
     * cancelled and shown again rather than stacked, and any exception from showing it is
     * swallowed.
     */
    public void startProgressDialog() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = LoginDialog.createDialog(CommodityMntActivity.this);
                }
                try {
                    if (progressDialog.isShowing()) {//删除旧的
                        progressDialog.cancel();
                    }
                    progressDialog.show();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 获取当前店铺商品
     */
    private void getstorelst() {
        // Requests one page of 10 products for storeid and categoryid. Page 1 replaces
        // commodityInfoslst and later pages append to it. Every path that is not discarded ends
        // with onLoad() to stop the list's refresh and load-more indicators.
        HashMap<String, String> maptx = new HashMap<>();
        maptx.put("store_id", storeid);
        maptx.put("category_id", categoryid);
        maptx.put("page", String.valueOf(pageNo));
        maptx.put("page_size", "10");
        // The page and category at request time are captured so the callbacks can tell whether the
        // user has since moved to another page or category.
        final int reqPage = pageNo;
        final String reqCategory = categoryid;
        OkhttpUtil.okHttpGet(HttpAPI.GOOS_STORE, maptx, getHeaderMap(), new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Rolls back only a failed load-more page that is still current. For example,
                // pageNo going 2 → 3 with page 3 failing sets it back to 2; page 1, or a request
                // overtaken by a newer one, is left alone.
                if (reqPage > 1 && reqPage == pageNo && TextUtils.equals(reqCategory, categoryid)) {
                    pageNo--;
                }
                onLoad();
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                // For example, load-more raises pageNo to 3, then a pull-refresh resets it to 1;
                // the late page-3 response then has reqPage 3 ≠ 1 and returns here without
                // touching the list.
                if (reqPage != pageNo || !TextUtils.equals(reqCategory, categoryid)) {
                    return;
                }
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // The dialog is stopped once the code is read, whether or not it is "200".
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            JSONArray datas = dataObj.getJSONArray("datas");
                            List<CommodityInfo> commodityInfos = new ArrayList<>();
                            if (datas.length() > 0) {
                                String product_id = "";
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject obj = datas.getJSONObject(i);
                                    product_id = obj.getString("product_id");
                                    String product_name = obj.getString("product_name");
                                    String category_name = obj.getString("category_name");
                                    String pv = obj.getString("pv");
                                    String saveMoney = obj.getString("saveMoney");//省钱金额
                                    String product_pic = obj.getString("product_pic");

                                    String product_short_desc = obj.getString("product_short_desc");
                                    String product_market_price = obj.getString("product_market_price");

                                    // Prices sit in the nested pricelist.price object. Any missing
                                    // key here or above throws JSONException, which discards the
                                    // whole page and goes to the catch below.
                                    JSONObject pricelst = obj.getJSONObject("pricelist");
                                    JSONObject price = pricelst.getJSONObject("price");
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
                                // Cleared only when the new rows are ready, so a pull-refresh
                                // keeps the old rows visible until page 1 arrives.
                                if (pageNo == 1) {
                                    commodityInfoslst.clear();
                                }
                                commodityInfoslst.addAll(commodityInfos);
                                shopkeeperAdapter.notifyDataSetChanged();

                            } else {
                                // With an empty datas array, nothing is cleared or appended and
                                // the list gets loadMoreComplete(true).
                                listView.loadMoreComplete(true);
                            }
                        }
                        // Reached for every code, so a non-"200" reply still stops the list's
                        // indicators.
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺商品列表=" + e.toString());
                        stopProgressDialog();
                        onLoad();
                    }

                } else {
                    stopProgressDialog();
                    onLoad();
                }
            }
        });
    }

    /**
     * 商品总数
     */
    private void storegoodcounts() {
        // Fetches the count of products on shelf and writes it into the header text. A failure or
        // a non-"200" code leaves the previous text unchanged.
        HashMap<String, String> maptx = new HashMap<>();
        maptx.put("store_id", storeid);
        OkhttpUtil.okHttpGet(HttpAPI.STORE_GOODCOUNTS, maptx, getHeaderMap(), new CallBackUtil.CallBackString() {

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
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            String datas = dataObj.getString("datas");
                            tvCdTotal.setText("上架商品总数：" + datas);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺商品上架数量接口=" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * 商品一级分类
     */
    private void getcatelist() {
        // The "全部" entry with id 0 is added locally before the request, so the menu always has
        // position 0 even if the request fails. Each call appends to selfList and showTitle
        // without clearing them.
        CatelistInfo.Self self = new CatelistInfo.Self();
        self.setId(0);
        showTitle.add(0);
        self.setCategory_title("全部");
        selfList.add(self);
        HashMap<String, String> maptx = new HashMap<>();
        maptx.put("id", "0");
        OkhttpUtil.okHttpGet(HttpAPI.CATE_LIST, maptx, getHeaderMap(), new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");

            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        // The raw response is kept before parsing, so cls is set even if the code
                        // is not "200" or parsing fails later.
                        cls = response;
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        String data = jsonObject.getString("data");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            JSONArray datas = jsonObject1.getJSONArray("datas");
                            if (datas != null && datas.length() > 0) {
                                CatelistInfo.Self self = null;
                                for (int j = 0; j < datas.length(); j++) {
                                    // Server categories take menu positions 1..n, after the local
                                    // entry at 0.
                                    showTitle.add(j + 1);
                                    JSONObject datas1 = datas.getJSONObject(j);
                                    JSONObject datas12 = datas1.getJSONObject("self");
                                    Integer id = datas12.getInt("id");
                                    String category_pic = datas12.getString("category_pic");
                                    String category_title = datas12.getString("category_title");
                                    self = new CatelistInfo.Self();
                                    self.setId(id);
                                    self.setCategory_pic(category_pic);
                                    self.setCategory_title(category_title);
                                    selfList.add(self);
                                    // child and level are read with getJSONArray/getInt, so an
                                    // entry missing either key throws and ends the loop there;
                                    // categories added before it stay in selfList.
                                    JSONArray datas2 = datas1.getJSONArray("child");//二级分类
                                    int level = datas1.getInt("level");
                                }
                            }
                            // Runs only for a "200" code; the menu is redrawn once after all
                            // entries are appended.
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

    /**
     * Shows the title, the add text on the right and the product-count line; hides the left text,
     * search and add icons.
     */
    private void setTile() {
        tvTitle.setText(R.string.action_commoditymnt);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);

        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText(R.string.action_commodityadd);
        tvCdTotal.setVisibility(View.VISIBLE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commoditymnt;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_right_text:
                // Stays inactive until the category list has arrived, because the add screen is
                // given that response.
                if (TextUtils.isEmpty(cls)) {
                    return;
                }
                Intent intent = new Intent(new Intent(this, CommodityMntAndActivity.class));
                intent.putExtra("onResponse", cls);
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is the add screen started from onViewClicked. A state extra of "1"
        // reloads page 1; if the screen returns no data, the call on data throws and the catch
        // leaves the list as it was.
        if (requestCode == 1001) {
            try {
                String state = data.getExtras().getString("state");
                if (TextUtils.equals(state, "1")) {
                    pageNo = 1;
                    startProgressDialog("加载中...");
                    getstorelst();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 下架
     */
    private void getsavelst(final String product_id2) {
        // Posts product_state "0" for one product of this store. On a "200" code its row is
        // removed and storegoodcounts() refreshes the total; any other code or a failure only
        // shows the failure toast.
        HashMap<String, String> maptx = new HashMap<>();
        maptx.put("store_id", storeid);
        maptx.put("product_id", product_id2);
        maptx.put("product_state", "0");
        OkhttpUtil.okHttpPost(HttpAPI.SAVE_STORE_PRODUCT, maptx, getHeaderMap(), new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(CommodityMntActivity.this, "下架失败");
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
                                if (TextUtils.equals(commodityInfoslst.get(i).getProduct_id(), product_id2)) {
                                    commodityInfoslst.remove(i);
                                    break;
                                }
                            }
                            shopkeeperAdapter.notifyDataSetChanged();
                            storegoodcounts();
                            ToastUtil.showToast(CommodityMntActivity.this, "下架成功");
                        }else {
                            ToastUtil.showToast(CommodityMntActivity.this, "下架失败");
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
        // Runs on every return to the screen, including after the web view or add screen, so both
        // the count and page 1 of the selected category are reloaded each time.
        storegoodcounts();
        //最新店铺商品列表
        pageNo = 1;
        startProgressDialog("加载中...");
        getstorelst();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showWebView(String urlHost) {
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", urlHost);
        startActivity(intent);
    }

    /**
     * 停止加载
     */
    public void onLoad() {
        //进行相关操作请判断view是否为空，如果不为null 则进行下一步操作
        if (listView == null) {
            Log.d(TAG, "listView==" + listView);
            return;
        }

        // Ends both indicators together, because one callback serves refresh and load-more alike.
        listView.refreshComplete();
        listView.loadMoreComplete();
    }

    /**
     * 返回到顶部并且刷新
     */
    @Override
    public void refresh() {
        super.refresh();
        //使用延迟加载
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // After a 200 ms delay the list scrolls smoothly to the first row and then starts
                // its pull-refresh.
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();
            }
        }, 200);
    }

}
