/*
 * Shows a store's products as a category menu beside a paged product list, and lets the user put a
 * listed product on the store's shelf. initView builds both adapters, then fills the menu from the
 * category JSON passed in the "onResponse" intent extra, then loads page 1 of category "0". Menu
 * clicks, pull-to-refresh, load-more and refresh() all go through httpGet, using the shared pageNo
 * and categoryid fields. httpGet's reply rewrites xsGoodsInfoslst in place, which is the list
 * object the product adapter was built on. Putting a product on the shelf sets state, and both
 * back paths return it to the caller as "1" with result code 1001.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.bean.StoreClassInfo;
import com.android.jinvovocni.bean.XsGoodsInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.adapter.CommodityAndMntAdapter;
import com.android.jinvovocni.ui.store.adapter.CdMntAndMenuAdapter;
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

/**
 * 开店商品管理
 */
public class CommodityMntAndActivity extends BaseActivity {

    private String TAG = CommodityMntAndActivity.class.getSimpleName();
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cdTotal)
    TextView tvCdTotal;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @BindView(R.id.iv_headerimg)
    ImageView ivHeaderimg;
    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;

    @BindView(R.id.recycler_classification)
    ListView lv_menu;
    private CdMntAndMenuAdapter cdMntAndMenuAdapter;
    private List<CatelistInfo.Self> selfList = new ArrayList<>();
    private List<Integer> showTitle = new ArrayList<>();//需要显示标题栏的位置

    @BindView(R.id.recycler_commodity)
    XRecyclerView listView;
    private List<StoreClassInfo> mDatas;
    private CommodityAndMntAdapter shopkeeperAdapter;
    private List<XsGoodsInfo> xsGoodsInfoslst = new ArrayList<>();//商品数据

    private int currentItem;
    Unbinder unbinder;
    private LoginDialog progressDialog;
    /**
     * Category id sent with each product request; "0" matches the id given to the "全部" menu entry,
     * so the first load is the same as picking that entry.
     */
    private String categoryid="0";
    /**
     * Becomes true once a put-on-shelf request has been sent, and is returned as the "state" extra
     * when the screen is left.
     */
    private boolean state=false;

    /**
     * Reset to 1 by refresh and by a menu click, raised by load-more, and lowered again when a
     * load-more request fails for the current category.
     */
    private int pageNo = 1;//分页  当前页，页码

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commoditymnt;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTile();
        // Order matters: both adapters must exist before getData runs, because getData calls
        // notifyDataSetChanged on the menu adapter.
        onRefreshListener();
        onAdapter();
        String str = getIntent().getStringExtra("onResponse");
        getData(str);

        //第一次开启加载动画
        startProgressDialog("加载中...");
        httpGet();
    }

    /**
     * 下拉刷新加载更多
     */
    private void onRefreshListener() {

        // A one-column vertical staggered grid, so the products show as a single list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        // The adapter is given the xsGoodsInfoslst list object; httpGet and getsavelst edit that
        // list in place and then call notifyDataSetChanged.
        shopkeeperAdapter = new CommodityAndMntAdapter(CommodityMntAndActivity.this, xsGoodsInfoslst);
        listView.setAdapter(shopkeeperAdapter);
        shopkeeperAdapter.setOnItemClickListener(itemClickListener);
        listView.setPullRefreshEnabled(true);//允许下拉刷新
        listView.setLoadingMoreEnabled(true);//允许上拉加载更多
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 so the response replaces the list rather than
                // appending to it.
                pageNo = 1;
                startProgressDialog("加载中...");
                httpGet();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request is sent; httpGet's failure path lowers it again, so a
                // failed page 3 load leaves pageNo at 2 and the next load-more asks for page 3
                // again.
                pageNo++;
                httpGet();
            }
        });

    }

    private CommodityAndMntAdapter.OnItemClickListener itemClickListener = new CommodityAndMntAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CommodityAndMntAdapter.ViewName viewName, int position) {

            // position is used as an index into xsGoodsInfoslst, the list the adapter was built
            // on; the sell, buy and default branches only show a toast with the position.
            switch (view.getId()) {

                case R.id.ll_commoditysell:
                    ToastUtil.showToast(CommodityMntAndActivity.this, "sell==" + position);
                    break;
                case R.id.ll_commoditybuy:
                    ToastUtil.showToast(CommodityMntAndActivity.this, "buy==" + position);
                    break;
                case R.id.btn_lower_shelf://上架
                    // state is set as soon as the request is sent, not when the server answers.
                    String product_id = xsGoodsInfoslst.get(position).getProduct_id();
                    getsavelst(product_id);
                    state=true;
                    break;
                case R.id.rl_item:
                    String product_id1 = xsGoodsInfoslst.get(position).getProduct_id();
                    // The product page address is WebViewAPI.GOODS with the product id appended,
                    // opened in ShopWebViewActivity.
                    String url = WebViewAPI.GOODS + product_id1;//商品跳转

                    showWebView(url);
                    break;
                default:
                    ToastUtil.showToast(CommodityMntAndActivity.this, "onItemClick==" + position);
                    break;
            }


        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * Builds the category menu from a response of the form {code, data:{datas:[{self:{id,
     * category_pic, category_title}, child, level}]}}. A fixed "全部" entry with id 0 always comes
     * first, so server category i lands at menu position i + 1, and showTitle ends up holding 0 to
     * n for n categories. If code is not "200" the menu holds only "全部"; a JSON error is logged,
     * and the entries added before it remain.
     */
    private void getData(String onResponse) {

        CatelistInfo.Self self = new CatelistInfo.Self();
        self.setId(0);
        showTitle.add(0);
        self.setCategory_title("全部");
        selfList.add(self);
        try {

            JSONObject jsonObject1 = new JSONObject(onResponse);
            String code = jsonObject1.getString("code");
            String data = jsonObject1.getString("data");

            if (TextUtils.equals(code, "200")) {

                JSONObject jsonObject = new JSONObject(data);
                JSONArray datas = jsonObject.getJSONArray("datas");
                if (datas != null && datas.length() > 0) {
                    for (int i = 0; i < datas.length(); i++) {
                        showTitle.add(i + 1);
                        JSONObject jsonObject2 = datas.getJSONObject(i);
                        JSONObject self1 = jsonObject2.getJSONObject("self");
                        Integer id = self1.getInt("id");
                        String category_pic = self1.getString("category_pic");//url
                        String category_title = self1.getString("category_title");//名称

                        CatelistInfo.Self self2 = new CatelistInfo.Self();
                        self2.setId(id);
                        self2.setCategory_pic(category_pic);
                        self2.setCategory_title(category_title);
                        selfList.add(self2);
                        JSONArray child = jsonObject2.getJSONArray("child");
                        int level = jsonObject2.getInt("level");

                    }
                }
                cdMntAndMenuAdapter.notifyDataSetChanged();
            }


        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "解析异常====店铺商品列表=" + e.toString());
        }

    }


    /**
     * Clicking a menu entry highlights it, switches categoryid to that entry's id, updates the
     * header image, empties the product list and reloads page 1 of the new category.
     */
    private void onAdapter() {
        cdMntAndMenuAdapter = new CdMntAndMenuAdapter(CommodityMntAndActivity.this, selfList);
        lv_menu.setAdapter(cdMntAndMenuAdapter);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置选中的条目
                cdMntAndMenuAdapter.setSelectItem(position);
                cdMntAndMenuAdapter.notifyDataSetInvalidated();
                categoryid = String.valueOf(selfList.get(position).getId());

                String category_pic = selfList.get(position).getCategory_pic();
                // Glide is skipped for entries without a picture and for a destroyed activity,
                // which Glide rejects; the query appended to the URL asks for a 100-pixel-high
                // version.
                if (!TextUtils.isEmpty(category_pic) && !isDestroy(CommodityMntAndActivity.this)) {
                    Glide.with(CommodityMntAndActivity.this)
                            .load(category_pic + "?x-oss-process=image/resize,h_100")
                            .into(ivHeaderimg);

                }
                // Position 0 is the "全部" entry, which always shows the bundled store header image.
                if (position == 0) {
                    Bitmap setbitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_storehead);
                    ivHeaderimg.setImageBitmap(setbitmap);
                }

                // Cleared at once so the old category's products are not shown while the new page
                // loads.
                if (xsGoodsInfoslst.size() > 0) {
                    xsGoodsInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                pageNo=1;
                startProgressDialog("加载中...");
                httpGet();

            }
        });
    }

    /**
     * Requests one page of 10 products for categoryid, sending type "3" and the stored vk_type.
     * requestPage and requestCategory keep the values from send time, so a reply that arrives
     * after the user has switched category or paged again can be told apart.
     */
    private void httpGet() {

        String vk_type = SharedPrefData.getString("vk_type", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "3");//分类类型
        map.put("category_id", categoryid);//分类id
        map.put("vktype", vk_type);
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", "10");//每页数量
        final int requestPage = pageNo;
        final String requestCategory = categoryid;


        OkhttpUtil.okHttpGet(HttpAPI.XS_GOODS, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Only a failed load-more for the page that is still current is undone. E.g.
                // pageNo 3 in category 5 fails and drops to 2; but if the user has since picked
                // another category and pageNo was reset to 1, the old failure leaves it alone.
                if (requestPage > 1 && requestPage == pageNo && TextUtils.equals(requestCategory, categoryid)) {
                    pageNo--;
                }

                stopProgressDialog();
                onLoad();

            }

            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    // A reply for a category the user has left is dropped before it touches the
                    // list, so its items never mix into the new category's products.
                    if (!TextUtils.equals(requestCategory, categoryid)) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            String data = jsonObject.getString("data");

                            JSONObject jsonObject1 = new JSONObject(data);

                            JSONArray datas = jsonObject1.getJSONArray("datas");
                            List<XsGoodsInfo> xsGoodsInfoslst1 = new ArrayList<>();

                            if (datas != null && datas.length() > 0) {

                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject jsonObject2 = datas.getJSONObject(i);

                                    String product_name = jsonObject2.getString("product_name");
                                    String category_name = jsonObject2.getString("category_name");
                                    String product_id = jsonObject2.getString("product_id");
                                    String product_sku = jsonObject2.getString("product_sku");
                                    String selling_price = jsonObject2.getString("selling_price");
                                    String market_price = jsonObject2.getString("market_price");
                                    String pv = jsonObject2.getString("pv");
                                    String bu = jsonObject2.getString("bu");
                                    String jf = jsonObject2.getString("jf");
                                    String saveMoney = jsonObject2.getString("saveMoney");
                                    String product_pic = jsonObject2.getString("product_pic");
                                    String link_url = jsonObject2.getString("link_url");

                                    XsGoodsInfo xsGoodsInfo = new XsGoodsInfo();
                                    xsGoodsInfo.setProduct_name(product_name);
                                    xsGoodsInfo.setProduct_id(product_id);
                                    xsGoodsInfo.setMarket_price(market_price);
                                    xsGoodsInfo.setProduct_sku(product_sku);
                                    xsGoodsInfo.setSelling_price(selling_price);
                                    xsGoodsInfo.setProduct_pic(product_pic);
                                    xsGoodsInfo.setLink_url(link_url);
                                    xsGoodsInfo.setSaveMoney(saveMoney);
                                    xsGoodsInfo.setJf(jf);
                                    xsGoodsInfo.setCategory_name(category_name);
                                    xsGoodsInfo.setPv(pv);
                                    xsGoodsInfo.setBu(bu);

                                    xsGoodsInfoslst1.add(xsGoodsInfo);
                                }

                                // Page 1 replaces the list (refresh or new category), while later
                                // pages append: two pages of 10 leave 20 items, and a refresh then
                                // leaves only the new 10.
                                if (requestPage == 1) {
                                    xsGoodsInfoslst.clear();
                                }

                                xsGoodsInfoslst.addAll(xsGoodsInfoslst1);
                                shopkeeperAdapter.notifyDataSetChanged();

                            } else {
                                // An empty page leaves the list unchanged; here loadMoreComplete
                                // gets true instead of the plain call that onLoad makes.
                                listView.loadMoreComplete(true);
                            }


                        }

                        // Runs for any code once parsing succeeds, so the refresh and load-more
                        // indicators also stop when code is not "200".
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
     * 设置标题栏
     */
    private void setTile() {

        tvTitle.setText(R.string.action_commoditymntand);
        // Only the title and the back area stay visible; the left text, search, add, right text
        // and total views are hidden.
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
        tvCdTotal.setVisibility(View.GONE);

    }

    /**
     * 加载动画
     */
    public void startProgressDialog() {

        // Posts to the main looper so it can be called from a network callback thread. The dialog
        // is created once and reused: if it is already showing it is cancelled and shown again,
        // and any exception from show is swallowed, which leaves no dialog on screen.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = LoginDialog.createDialog(CommodityMntAndActivity.this);
                }
                try {
                    if (progressDialog.isShowing())
                        progressDialog.cancel();
                    progressDialog.show();
                } catch (Exception e) {

                }


            }
        });

    }

    /**
     * 绑定视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding looks up views in the window's decor view and throws when a required one is
        // missing, so the layout must be in place when this runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * 上架商品
     */
    private void getsavelst(final String product_id) {

        // Posts product_state "1" for product_id in the saved store. On code "200" the matching
        // item is removed, so a product that was just shelved drops out of this screen. Any other
        // code, or a network failure, shows "上架失败" and leaves the list unchanged.
        String store_id = SharedPrefData.getString("store_id", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", store_id);
        map.put("product_id", product_id);
        map.put("product_state", "1");//商品状态，1：上架


        OkhttpUtil.okHttpPost(HttpAPI.SAVE_STORE_PRODUCT, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                ToastUtil.showToast(CommodityMntAndActivity.this, "上架失败");
            }

            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");

                        if (!TextUtils.equals(code, "200")) {
                            ToastUtil.showToast(CommodityMntAndActivity.this, "上架失败");
                            return;
                        }
                        // The loop stops at the first match, so only one entry is removed even if
                        // the id appears twice.
                        for (int i = 0; i < xsGoodsInfoslst.size(); i++) {
                            if (TextUtils.equals(xsGoodsInfoslst.get(i).getProduct_id(), product_id)) {
                                xsGoodsInfoslst.remove(i);
                                break;
                            }
                        }
                        shopkeeperAdapter.notifyDataSetChanged();
                        ToastUtil.showToast(CommodityMntAndActivity.this, "上架成功");

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺商品列表=" + e.toString());
                    }
                }

            }

        });


    }

    private void showWebView(String urll) {

        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", urll);
        startActivity(intent);

    }

    /**
     * The title-bar back button returns the same result as the hardware back key in onKeyDown:
     * code 1001 with "state" "1" if a product was put on the shelf, otherwise "0". Clicks on
     * tv_right_text also reach this method but do nothing.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
         if(view.getId()== R.id.iv_title_back){

             // 返回时携带商品是否有变化的状态
             Intent returnIntent = new Intent(new Intent(CommodityMntAndActivity.this, CommodityMntActivity.class));
             if(state){
                 returnIntent.putExtra("state", "1");
             }else {
                 returnIntent.putExtra("state", "0");
             }

             setResult(1001, returnIntent);
             finish();


        }


    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here means the "state" result is set before finish; other keys go
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {


            Intent returnIntent = new Intent(new Intent(CommodityMntAndActivity.this, CommodityMntActivity.class));

            if (state) {
                returnIntent.putExtra("state", "1");//有变化
            } else {
                returnIntent.putExtra("state", "0");//无变化
            }
            setResult(1001, returnIntent);
            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    public void onLoad() {
        // listView is bound by ButterKnife and set to null by the binding's unbind, so a late
        // network callback could find it null.
        if (listView == null) {
            Log.d(TAG, "listView==" + listView);
            return;
        }
        // Stops both indicators, whichever one started the request.
        listView.refreshComplete();
        listView.loadMoreComplete();

    }

    @Override
    public void refresh() {
        super.refresh();
        // Delayed by 200 ms on the current thread's looper; the product list is scrolled back to
        // the top before its refresh is started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView,null,0);
                listView.startRefresh();
            }
        }, 200);
    }
}
