/*
 * Shows a goods area: a header with a banner carousel and category and price-sort controls sits
 * above a two-column list of goods, loaded ten at a time. initView starts the banner, goods,
 * cart-count and category requests. Each callback parses a JSON reply with a code field and a data
 * object holding datas, then fills a list field that an adapter or the banner draws. Category
 * taps, price taps, pull-to-refresh and load-more change the shared query state (clsid, classdata,
 * pageNo), clear the goods where needed and call onHttpGet again. Touch and scroll tracking decide
 * when a pinned copy of the category and price bar and a back-to-top button are shown.
 */
package com.android.jinvovocni.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewH5API;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.bean.GetBannersInfo;
import com.android.jinvovocni.bean.XsGoodsInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.manager.ActivitysManager;
import com.android.jinvovocni.ui.adapter.ClassZiLstAdapter;
import com.android.jinvovocni.ui.adapter.ClasslstAdapter;
import com.android.jinvovocni.ui.store.adapter.NewProductAdapter;
import com.android.jinvovocni.utils.DisplayUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.TipsDialog;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新萌主专区
 */
public class NewProductAreaActivity extends BaseActivity implements OnBannerListener {
    private String TAG = NewProductAreaActivity.class.getSimpleName();
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;
    /**
     * Root of the inflated list header; workTitleBar compares its bottom edge with headHeight to
     * tell whether the header has scrolled under the title area.
     */
    private View header;
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    @BindView(R.id.rl_headshoppingcar)
    RelativeLayout rlHeadshoppingcar;
    @BindView(R.id.tv_allclass)
    TextView tvAllclass;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Pinned copy of the category and price bar in the activity layout. It is hidden by default
     * and shown once the header has scrolled away.
     */
    @BindView(R.id.ll_clas)
    LinearLayout llClas;
    /**
     * Banner image paths, kept in the same order as getBannersInfos so that a carousel index
     * selects the matching entry in both lists.
     */
    private ArrayList<String> list_path = new ArrayList<>();
    private List<GetBannersInfo> getBannersInfos = new ArrayList<>();
    /**
     * Binds the header's own views. It is created in getHeadView, which initView reaches through
     * onRefreshListener before the banner request is started.
     */
    private ViewHolder holder;
    private NewProductAdapter newProductAdapter;
    /**
     * Goods shown by newProductAdapter. onHttpGet appends each page to it; category, price and
     * refresh actions clear it before reloading.
     */
    private List<XsGoodsInfo> xsGoodsInfoslst = new ArrayList<>();
    /**
     * Read once in initView; when it is empty, goods and cart taps send the user to the login
     * screen instead.
     */
    private String token;
    private ClasslstAdapter classlstAdapter;
    private ClassZiLstAdapter classZiLstheadAdapter;
    @BindView(R.id.listView)
    RecyclerView recylerlst;
    @BindView(R.id.recycler_zilst)
    RecyclerView recyclerZilst;
    @BindView(R.id.rl_allcls)
    RelativeLayout rlAllcls;
    @BindView(R.id.ll_allclass)
    LinearLayout llAllclass;
    /**
     * Top-level categories. getcatelist puts a synthetic entry with id 0 at index 0, ahead of the
     * server entries, and nothing in this class clears the list.
     */
    private List<CatelistInfo.Self> selfList = new ArrayList<>();
    /**
     * Subcategories of the last top-level entry tapped; emptied again when a subcategory is
     * chosen.
     */
    private List<CatelistInfo.Self> ziselfList = new ArrayList<>();
    /**
     * Category id sent as category_id; it stays 0 until a leaf category or a subcategory is
     * picked.
     */
    private int clsid;
    /**
     * 1-based page index for the goods request. Load-more increments it, and a failed request
     * steps it back.
     */
    private int pageNo = 1;
    /**
     * Value sent as orderby: 0 until the price control is first tapped, then 2 and 1 in turn.
     */
    int classdata = 0;
    /**
     * When true, the next price tap selects order 2 and the icon_price_di image; when false, it
     * selects 1 and the icon_price_gao image.
     */
    private boolean distate = true;
    private List<String> province = new ArrayList<>();
    /**
     * Titles of the current subcategories, rebuilt by dataJson each time a parent with children is
     * tapped.
     */
    private List<String> pandc = new ArrayList<>();
    /**
     * 当前会员等级
     */
    private int isVuser;
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    /**
     * Reused buffer that receives the first visible position of each of the grid's two spans.
     */
    int[] mFirstVisibleItems = null;
    /**
     * Two-span staggered grid manager, kept so workTitleBar can query visible positions.
     */
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * First visible position of span 0 from the last workTitleBar run; onViewClicked reads it when
     * deciding whether to close the category panel.
     */
    private int firstVisibleItem = 0;
    /**
     * True while the latest scroll moved toward the top of the list (negative dy).
     */
    private boolean scrolled = false;
    /**
     * upScrollOffset and downScrollOffset are folded together after every scroll event, so at most
     * one of them is non-zero and totalScrollOffset is the net distance from the top.
     */
    private int upScrollOffset = 0;
    private int downScrollOffset = 0;
    private int totalScrollOffset = 0;
    @BindView(R.id.iv_jiage)
    ImageView ivJiage;
    @BindView(R.id.ll_prece)
    LinearLayout llPrece;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_product_area;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The token is read once here and reused for every link and cart address this screen
        // builds.
        token = SharedPrefData.getString("token", "");
        getIntent();
        isVuser = SharedPrefData.getInt("isVuser", 0);
        fullScreen(NewProductAreaActivity.this);
        initTitle();
        // Must run before onBanner, because it inflates the header and creates holder, and the
        // banner callback uses holder.banner.
        onRefreshListener();
        onAdapterheaderLst();
        onBanner();
        // The dialog opened here is closed by onHttpGet's callback on a parsed reply, a parse
        // error or a failure.
        startProgressDialog("加载中...");
        onHttpGet();
        getShoppingcars();
        /*商品分类*/
        getcatelist();
    }

    private void fullScreen(Activity activity) {
        // Below KitKat the window is left unchanged. Lollipop and later get a transparent status
        // bar with content laid out behind it; KitKat gets translucent status and navigation bars.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //沉浸状态栏
                Window window = activity.getWindow();
                //透明状态栏
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                //设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(Color.TRANSPARENT);

            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                // The flags are OR-ed into the current attributes, so window flags already set are
                // kept.
                attributes.flags |= flagTranslucentStatus;
                int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                attributes.flags |= flagTranslucentNavigation;
                window.setAttributes(attributes);
            }
        }

        /**沉浸状态字体颜色 setStatusBarLightMode*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Marshmallow and later this value replaces the one set above: content still lays
            // out behind the status bar, and dark status-bar icons are requested.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 获取购物车数量
     */
    private void getShoppingcars() {
        // Asks for the count of cart type 1 for the stored user; the result only drives the badge
        // on the cart button.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefData.getString("userId", ""));
        map.put("cart_type", "1");
        OkhttpUtil.okHttpGet(HttpAPI.GET_CARTNUMS, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                // A null body changes nothing, and the badge keeps its previous text and
                // visibility.
                if (null != response) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        // Only a reply whose code is "200" touches the badge.
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject dataobj = jsonObject.getJSONObject("data");
                            // getString turns a numeric datas into text, so a count of 0 arrives
                            // as "0".
                            String datastr = dataobj.getString("datas");
                            // A zero or empty count hides the badge. The text is set in either
                            // case, so the badge is already current when it is shown again.
                            if (TextUtils.equals(datastr, "0") || TextUtils.equals(datastr, "")) {
                                tvShoppingNumber.setVisibility(View.GONE);
                            } else {
                                tvShoppingNumber.setVisibility(View.VISIBLE);
                            }
                            tvShoppingNumber.setText(datastr);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====频道，页签,广告接口" + e.toString());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====频道，页签,广告接口" + e.toString());
                    }
                }
            }
        });
    }

    private void initTitle() {
        tvTitle.setText("新萌主专区");
    }

    private View getHeadView() {
        // Inflated without a parent; onRefreshListener hands it to XRecyclerView as a header row.
        header = LayoutInflater.from(NewProductAreaActivity.this).inflate(R.layout.activity_newproduct_area_header, null);
        holder = new ViewHolder(header);
        // The header's category control opens or closes the category panel through onAllcls.
        holder.llAllclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAllcls();
            }
        });
        holder.llPrece.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price sorting always restarts from page 1, because onprece itself leaves pageNo
                // alone.
                pageNo = 1;
                onprece();
            }
        });
        return header;
    }

    private void onprece() {
        // Each tap flips the sort. With distate true (its initial value), orderby becomes 2; the
        // next tap makes it 1, then 2 again. The values sent are therefore 0, 2, 1, 2, and so on.
        if (distate) {
            distate = false;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_price_di);
            holder.ivJiage.setImageBitmap(bitmap);
            // Both the header icon and the pinned bar icon change, so the two copies of the
            // control always agree.
            ivJiage.setImageBitmap(bitmap);
            classdata = 2;
            // The goods are cleared and the adapter is notified before the request, so the grid
            // empties while the new order loads.
            if (xsGoodsInfoslst.size() > 0) {
                xsGoodsInfoslst.clear();
                newProductAdapter.notifyDataSetChanged();
            }
            startProgressDialog("加载中...");
            onHttpGet();
        } else {
            distate = true;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_price_gao);
            holder.ivJiage.setImageBitmap(bitmap);
            ivJiage.setImageBitmap(bitmap);
            classdata = 1;
            if (xsGoodsInfoslst.size() > 0) {
                xsGoodsInfoslst.clear();
                newProductAdapter.notifyDataSetChanged();
            }
            startProgressDialog("加载中...");
            onHttpGet();
        }
    }

    private void onAllcls() {
        Log.d(TAG, "province==" + province.toString());
        // lsttate true means the panel is closed: this tap opens the category panel and the pinned
        // bar, and the next tap closes both.
        if (lsttate) {
            lsttate = false;
            rlAllcls.setVisibility(View.VISIBLE);
            llClas.setVisibility(View.VISIBLE);
        } else {
            lsttate = true;
            rlAllcls.setVisibility(View.GONE);
            llClas.setVisibility(View.GONE);
        }
        // getcatelist adds its id-0 entry before its request, and initView always calls it. The
        // list is therefore already non-empty here, and no second fetch happens.
        if (selfList.size() > 0) {
            return;
        }
        /*商品分类*/
        getcatelist();
    }

    private void getcatelist() {
        // The synthetic all-categories entry with id 0 is added at once, ahead of the server
        // entries, so it stays at index 0.
        CatelistInfo.Self self = new CatelistInfo.Self();
        self.setId(0);
        self.setCategory_title("全部分类");
        selfList.add(self);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "0");
        OkhttpUtil.okHttpGet(HttpAPI.CATE_LIST, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (null != response) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // data is read as text and parsed again; this works because getString
                        // renders a nested object as its JSON text.
                        String datalst = jsonObject.getString("data");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject dataobj = new JSONObject(datalst);
                            JSONArray jsonArray = dataobj.getJSONArray("datas");
                            // An empty datas array leaves only the synthetic entry in selfList.
                            if (null != jsonArray && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject onobj = jsonArray.getJSONObject(i);
                                    JSONObject self = onobj.getJSONObject("self");
                                    Integer id = self.getInt("id");
                                    String category_title = self.getString("category_title");
                                    CatelistInfo.Self category = new CatelistInfo.Self();
                                    category.setId(id);
                                    category.setCategory_title(category_title);
                                    // The child array is stored as JSON text on the entry and
                                    // parsed only when that entry is tapped, in lstClickListener.
                                    JSONArray child = onobj.getJSONArray("child");
                                    category.setChild(child.toString());
                                    selfList.add(category);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed item stops the loop, and entries added before it remain in
                        // selfList.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====商品分类接口=" + e.toString());
                    }
                }
            }
        });
    }

    private void onAdapterheaderLst() {
        // Each adapter receives the list field that the click handlers later fill or clear before
        // they call notifyDataSetChanged.
        classlstAdapter = new ClasslstAdapter(NewProductAreaActivity.this, selfList);
        recylerlst.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerlst.setAdapter(classlstAdapter);
        classlstAdapter.setOnItemClickListener(lstClickListener);

        classZiLstheadAdapter = new ClassZiLstAdapter(NewProductAreaActivity.this, ziselfList);
        recyclerZilst.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerZilst.setAdapter(classZiLstheadAdapter);
        classZiLstheadAdapter.setOnItemClickListener(zilstClickListener);
    }

    private void dataJson(JSONArray jsonArray, List<CatelistInfo.Self> selfList) throws JSONException {
        // A null or empty array changes nothing. pandc is reset here, but ziselfList is not; the
        // caller clears it first.
        if (null != jsonArray && jsonArray.length() > 0) {
            if (pandc.size() > 0) {
                pandc.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject childobj = jsonArray.getJSONObject(i);
                JSONObject self = childobj.getJSONObject("self");
                Integer id = self.getInt("id");
                String category_title = self.getString("category_title");
                CatelistInfo.Self category = new CatelistInfo.Self();
                category.setId(id);
                category.setCategory_title(category_title);
                // Entries go to ziselfList, the same list the caller passes in, so the subcategory
                // adapter sees them after its next notify.
                ziselfList.add(category);
                pandc.add(category_title);
            }
        }
    }

    /**
     * Handles top-level category taps. An entry with non-empty child text fills the subcategory
     * list; an entry without children is applied directly as the goods filter.
     */
    private ClasslstAdapter.OnItemClickListener lstClickListener = new ClasslstAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, ClasslstAdapter.ViewName viewName, int pos) {
            switch (v.getId()) {
                case R.id.tv_content:
                    String child = selfList.get(pos).getChild();
                    // Marks the panel as closed for the next toggle, even on the branch that keeps
                    // it open to show children.
                    lsttate = true;
                    // Position 0 is always the synthetic id-0 entry: tapping it restarts paging
                    // and hides the pinned bar.
                    if (pos == 0) {
                        pageNo = 1;
                        llClas.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(child)) {
                        try {
                            // Old subcategories are removed, and the adapter is told, before the
                            // new ones are parsed, so it never draws stale rows.
                            if (ziselfList.size() > 0) {
                                ziselfList.clear();
                                classZiLstheadAdapter.notifyDataSetChanged();
                            }
                            JSONArray jsonArray = new JSONArray(child);
                            if (jsonArray.length() > 0) {
                                dataJson(jsonArray, ziselfList);
                            } else {
                                // An empty child array leaves the subcategory list empty and tells
                                // the user there are no subcategories; the panel stays open.
                                ziselfList.clear();
                                ToastUtil.showToast(mContext, "当前选项没有子分类");
                            }
                            classZiLstheadAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Leaf entry: closes the panel, shows its title on both copies of the
                        // category label and reloads goods with its id. For example, tapping the
                        // id-0 entry at position 0 sends category_id 0 from page 1.
                        rlAllcls.setVisibility(View.GONE);
                        holder.tvAllclass.setText(selfList.get(pos).getCategory_title());
                        tvAllclass.setText(selfList.get(pos).getCategory_title());
                        clsid = selfList.get(pos).getId();
                        if (xsGoodsInfoslst.size() > 0) {
                            xsGoodsInfoslst.clear();
                            newProductAdapter.notifyDataSetChanged();
                        }
                        startProgressDialog("加载中...");
                        onHttpGet();
                    }
                    break;
                // Any other view in a row only shows a toast with the position.
                case R.id.rl_onclick:
                    ToastUtil.showToast(NewProductAreaActivity.this, "cancle==" + pos);
                    break;
                default:
                    ToastUtil.showToast(NewProductAreaActivity.this, "onItemClick==" + pos);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    /**
     * Handles subcategory taps: the chosen subcategory becomes the filter, paging restarts at 1,
     * and both the panel and the pinned bar close.
     */
    private ClassZiLstAdapter.OnItemClickListener zilstClickListener = new ClassZiLstAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, ClassZiLstAdapter.ViewName viewName, int pos) {
            switch (v.getId()) {
                case R.id.tv_content:
                    pageNo = 1;
                    llClas.setVisibility(View.GONE);
                    // Guards the lookups below; with an empty list, the tap does nothing beyond
                    // hiding the bar.
                    if (ziselfList.size() > 0) {
                        lsttate = true;
                        rlAllcls.setVisibility(View.GONE);
                        // The title and id are read before ziselfList is cleared, because pos
                        // would be out of range afterwards.
                        holder.tvAllclass.setText(ziselfList.get(pos).getCategory_title());
                        tvAllclass.setText(ziselfList.get(pos).getCategory_title());
                        clsid = ziselfList.get(pos).getId();
                        // Emptying the subcategories means the reopened panel shows only the top
                        // level until a parent is tapped again.
                        if (ziselfList.size() > 0) {
                            ziselfList.clear();
                            classZiLstheadAdapter.notifyDataSetChanged();
                        }
                        if (xsGoodsInfoslst.size() > 0) {
                            xsGoodsInfoslst.clear();
                            newProductAdapter.notifyDataSetChanged();
                        }
                        startProgressDialog("加载中...");
                        onHttpGet();
                    }
                    break;
                case R.id.rl_onclick:
                    ToastUtil.showToast(NewProductAreaActivity.this, "cancle==" + pos);
                    break;
                default:
                    ToastUtil.showToast(NewProductAreaActivity.this, "onItemClick==" + pos);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void onRefreshListener() {
        // Two columns stacked vertically; positions are spread over two spans, which is why
        // workTitleBar reads a per-span array.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        indexBottomList.setLayoutManager(mLayoutManager);
        indexBottomList.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        newProductAdapter = new NewProductAdapter(NewProductAreaActivity.this, xsGoodsInfoslst);
        indexBottomList.setAdapter(newProductAdapter);
        newProductAdapter.setOnItemClickListener(itemClickListener);
        // The header, with the banner and controls, is the first row of the list, so it scrolls
        // away with the goods.
        indexBottomList.addHeaderView(getHeadView());
        indexBottomList.setPullRefreshEnabled(true);
        indexBottomList.setLoadingMoreEnabled(true);
        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 under the current category and sort order.
                pageNo = 1;
                if (xsGoodsInfoslst.size() > 0) {
                    xsGoodsInfoslst.clear();
                }
                startProgressDialog("加载中...");
                onHttpGet();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page, and onHttpGet's failure path steps pageNo
                // back. For example, if page 3 fails, pageNo returns to 2, and the next load-more
                // asks for 3 again.
                pageNo++;
                onHttpGet();
            }
        });
        // Move and up events re-evaluate the pinned bar and the back-to-top button. Returning
        // false lets the list still handle the touch and scroll.
        indexBottomList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        workTitleBar();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        workTitleBar();
                        break;
                    }
                    default:
                        break;
                }
                return false;
            }
        });

        indexBottomList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A negative dy is a scroll toward the top and a positive dy is one toward the
                // bottom; a zero dy only refolds the totals.
                if (dy < 0) {
                    scrolled = true;
                    upScrollOffset += dy;
                } else if (dy > 0) {
                    scrolled = false;
                    downScrollOffset += dy;
                }
                // The running sum is the net distance from the top. For example, +300 then -120
                // gives a total of 180, stored as down 180 and up 0. A further -180 gives 0, and
                // both are reset.
                totalScrollOffset = upScrollOffset + downScrollOffset;
                if (totalScrollOffset > 0) {
                    downScrollOffset = totalScrollOffset;
                    upScrollOffset = 0;
                } else {
                    upScrollOffset = totalScrollOffset;
                    downScrollOffset = 0;
                }
                Log.d(TAG, "onScrolled ==" + totalScrollOffset);
                /*解决快速下滑，松手后，不显示标题栏问题*/
                if (totalScrollOffset == 0) {
                    llClas.setVisibility(View.GONE);
                    ivZhiding.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        /*默认隐藏分类栏*/
        llClas.setVisibility(View.GONE);

    }

    private void workTitleBar() {
        // Touch events use the delayed variant, so the state is checked once more after the list
        // settles.
        workTitleBar(true);
    }

    private void workTitleBar(boolean delay) {
        // headHeight is measured on the first touch, and 0 means not yet measured. It is the
        // pinned bar's height plus 48 dp in pixels and is never recomputed afterwards.
        if (headHeight == 0) {
            headHeight = llClas.getHeight() + DisplayUtil.dip2px(mContext, 48.0F);
        }
        // The buffer is passed back in so the layout manager can fill it; only the first span's
        // position is used below.
        mFirstVisibleItems = mLayoutManager.findFirstVisibleItemPositions(mFirstVisibleItems);
        firstVisibleItem = mFirstVisibleItems[0];
        Log.d(TAG, "headHeight ==" + headHeight + "|| mFirstVisibleItems:" + mFirstVisibleItems[0]);
        // The back-to-top button appears once the first visible position in span 0 is 4 or more.
        if (firstVisibleItem >= 4) {
            ivZhiding.setVisibility(View.VISIBLE);
        } else {
            ivZhiding.setVisibility(View.GONE);
        }
        // Any drag closes an open category panel.
        if (rlAllcls.getVisibility() == View.VISIBLE) {
            rlAllcls.setVisibility(View.GONE);
        }
        // Near the top (positions 0 to 2), the pinned bar follows the header: it is shown once the
        // header's bottom edge is at or above headHeight and hidden otherwise. For example, with
        // headHeight 200, a header bottom of 180 shows it and 260 hides it. Further down, the bar
        // is always shown.
        if (mFirstVisibleItems[0] <= 2) {
            if (header.getBottom() <= headHeight) {
                /*滚动过了头部*/
                llClas.setVisibility(View.VISIBLE);
            } else {
                llClas.setVisibility(View.GONE);
            }
        } else {
            llClas.setVisibility(View.VISIBLE);
        }
        /*解决快速下滑，松手后，不显示标题栏问题*/
        if (scrolled && totalScrollOffset == 0) {
            llClas.setVisibility(View.GONE);
        }
        // The follow-up check runs with delay false, so each touch event schedules at most one
        // extra run instead of an endless chain.
        if (delay) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    workTitleBar(false);
                }
            }, 150);
        }
    }

    /**
     * Handles goods taps. The cart icon does nothing; the row opens the item's link for logged-in
     * users with a qualifying identity, according to is_buy.
     */
    private NewProductAdapter.OnItemClickListener itemClickListener = new NewProductAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, NewProductAdapter.ViewName viewName, int pos) {
            switch (v.getId()) {
                case R.id.ic_shoppnp:
                    break;
                case R.id.rl_onclick:
                    String link_url = xsGoodsInfoslst.get(pos).getLink_url();
                    String is_buy = xsGoodsInfoslst.get(pos).getIs_buy();
                    // With a token, the token and app_name are appended as query parameters,
                    // joined with & when the link already has a query and with ? otherwise.
                    if (!TextUtils.isEmpty(token)) {
                        if (link_url.contains("?")) {
                            link_url = link_url + "&" + "token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        } else {
                            link_url = link_url + "?" + "token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        }
                    }
                    // Without a token, every activity tracked by ActivitysManager is cleared, and
                    // the login screen replaces this one.
                    if (TextUtils.isEmpty(token)) {
                        ActivitysManager.getInstance().cleerall();
                        Intent intent = new Intent(NewProductAreaActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // IdentityCategory defaults to -1, so a missing value counts as
                        // non-qualifying and shows the tips dialog.
                        int identityCategory = SharedPrefData.getInt("IdentityCategory", -1);
                        Log.e("aaa", "返回isbuy：" + is_buy);
                        // Only identities 1, 2 and 4 reach the is_buy check. A value of 1 opens
                        // the link, 2 and 3 show the same restriction toast, and any other value
                        // does nothing.
                        if (identityCategory == 1 || identityCategory == 2 || identityCategory == 4) {
                            if (TextUtils.equals(is_buy, "1")) {
                                startWebView(link_url);
                            } else if (TextUtils.equals(is_buy, "2")) {
                                ToastUtil.showToast(NewProductAreaActivity.this, "只限新萌主购买");
                            } else if (TextUtils.equals(is_buy, "3")) {
                                ToastUtil.showToast(NewProductAreaActivity.this, "只限新萌主购买");
                            }
                        } else {
                            startTips("", "成为萌主才能享受更多购买优惠！\n");
                        }
                    }
                    break;
                default:
                    ToastUtil.showToast(NewProductAreaActivity.this, "onItemClick==" + pos);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    /**
     * Requests one page of goods built from the shared query state: pageNo as page, clsid as
     * category_id and classdata as orderby, with the page size fixed at 10. The vk_type,
     * registerTime and userId values are read fresh from preferences on every call.
     */
    private void onHttpGet() {
        String vk_type = SharedPrefData.getString("vk_type", "");
        String registerTime = SharedPrefData.getString("registerTime", "");
        String userId = SharedPrefData.getString("userId", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", "10");
        // clsid starts at 0, so the first load sends category_id 0.
        map.put("category_id", String.valueOf(clsid));
        // The first load sends orderby 0; later loads send 2 or 1 after price taps.
        map.put("orderby", String.valueOf(classdata));
        map.put("vktype", vk_type);
        map.put("registerTime", registerTime);
        map.put("userId", userId);
        for (String key : map.keySet()) {
            Log.d(TAG, "XS_GOODS: " + " " + key + "    " + map.get(key));
        }
        OkhttpUtil.okHttpGet(HttpAPI.XS_GOODS, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Only pages after the first are rolled back, so pageNo never drops below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // A failure still closes the dialog and ends the refresh and load-more indicators.
                stopProgressDialog();
                onLoad();
            }

            @Override
            public void onResponse(String response) {
                if (null != response) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        String datalst = jsonObject.getString("data");
                        // The dialog is closed before the code is checked, so a non-200 reply also
                        // dismisses it and leaves the list unchanged.
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            JSONObject dataobj = new JSONObject(datalst);
                            JSONArray jsonArray = dataobj.getJSONArray("datas");
                            // Items are appended, so paging grows the list; callers that want a
                            // fresh list clear xsGoodsInfoslst before calling.
                            if (null != jsonArray && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject onobj = jsonArray.getJSONObject(i);
                                    String product_name = onobj.getString("product_name");
                                    String product_id = onobj.getString("product_id");
                                    String product_sku = onobj.getString("product_sku");
                                    String selling_price = onobj.getString("selling_price");
                                    String pv = onobj.getString("pv");
                                    String bu = onobj.getString("bu");
                                    String product_pic = onobj.getString("product_pic");
                                    String link_url = onobj.getString("link_url");
                                    String jf = onobj.getString("jf");
                                    // getString throws for a missing key, so an item lacking any
                                    // of these ten fields ends parsing at that item, and earlier
                                    // items stay in the list.
                                    String is_buy = onobj.getString("is_buy");
                                    XsGoodsInfo goodsInfo = new XsGoodsInfo();
                                    goodsInfo.setProduct_name(product_name);
                                    goodsInfo.setProduct_id(product_id);
                                    goodsInfo.setProduct_sku(product_sku);
                                    goodsInfo.setSelling_price(selling_price);
                                    goodsInfo.setProduct_pic(product_pic);
                                    goodsInfo.setLink_url(link_url);
                                    goodsInfo.setIs_buy(is_buy);
                                    goodsInfo.setPv(pv);
                                    goodsInfo.setBu(bu);
                                    goodsInfo.setJf(jf);
                                    xsGoodsInfoslst.add(goodsInfo);
                                }
                            } else {
                                // An empty page ends load-more with the argument true; this is the
                                // only call that passes an argument.
                                indexBottomList.loadMoreComplete(true);
                            }
                            Log.d(TAG, "onResponse==" + getBannersInfos.toString());
                        }
                        // Ends the refresh and load-more indicators after any reply that parsed,
                        // whatever its code.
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
     * Stays 0 until workTitleBar measures it on the first touch; onViewClicked also tests it.
     */
    private int headHeight = 0;
    private boolean state = true;

    @NonNull
    private void onBanner() {
        // Requests the banners for location "8"; each entry's picture, address and type are kept.
        HashMap<String, String> map = new HashMap<>();
        map.put("banner_location", "8");
        OkhttpUtil.okHttpGet(HttpAPI.GEB_BANNER, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (null != response) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        String datalst = jsonObject.getString("data");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject dataobj = new JSONObject(datalst);
                            JSONArray jsonArray = dataobj.getJSONArray("datas");
                            if (null != jsonArray && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject onobj = jsonArray.getJSONObject(i);
                                    String banner_pic = onobj.getString("banner_pic");
                                    String banner_url = onobj.getString("banner_url");
                                    String banner_type = onobj.getString("banner_type");
                                    GetBannersInfo bannerInfo = new GetBannersInfo();
                                    bannerInfo.setBanner_pic(banner_pic);
                                    bannerInfo.setBanner_url(banner_url);
                                    bannerInfo.setBanner_type(banner_type);
                                    // The info entry and its picture path are appended together,
                                    // which keeps the two lists index-aligned for OnBannerClick.
                                    getBannersInfos.add(bannerInfo);
                                    list_path.add(banner_pic);
                                }
                            }
                        }
                        // The carousel below starts even for a non-200 code or an empty list,
                        // using whatever paths were collected.
                        Log.d(TAG, "onResponse==" + getBannersInfos.toString());
                        /*轮播开始*/
                        onBanner(holder.banner, list_path);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====获取BANNER=" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * start banner
     *
     * @param banner
     * @param list_path
     */
    private void onBanner(Banner banner, ArrayList<String> list_path) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片集合
        banner.setImages(list_path);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置指示器的位置
        banner.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(this).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field of the activity and wires onViewClicked to the listed ids.
        ButterKnife.bind(this);
    }

    @Override
    public void refresh() {
        // After 200 ms the list smooth-scrolls to position 0 and starts a pull-to-refresh.
        super.refresh();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                indexBottomList.getLayoutManager().smoothScrollToPosition(indexBottomList, null, 0);
                indexBottomList.startRefresh();
            }
        }, 200);
    }

    /**
     * The activity's own ll_allclass and ll_prece belong to the pinned bar; the header's copies
     * are wired separately in getHeadView.
     */
    @OnClick({R.id.rl_message, R.id.iv_zhiding, R.id.rl_headshoppingcar, R.id.ll_allclass, R.id.ll_prece})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_message:
                this.finish();
                break;
            case R.id.ll_prece:
                // Runs the same price toggle as the header control, then hides the pinned bar.
                pageNo = 1;
                onprece();
                llClas.setVisibility(View.GONE);
                break;
            case R.id.ll_allclass:
                // If the pinned bar or the panel is showing, the bar's category control closes
                // both when headHeight is 0, or when it equals 144 and the first visible position
                // is 0 or 1. Otherwise, it only opens or closes the panel.
                if ((llClas.getVisibility() == View.VISIBLE || rlAllcls.getVisibility() == View.VISIBLE)
                        && (headHeight == 0
                        || (headHeight == 144 && firstVisibleItem == 0)
                        || (headHeight == 144 && firstVisibleItem == 1))) {
                    lsttate = true;
                    llClas.setVisibility(View.GONE);
                    rlAllcls.setVisibility(View.GONE);
                } else {
                    if (lsttate) {
                        lsttate = false;
                        rlAllcls.setVisibility(View.VISIBLE);
                    } else {
                        lsttate = true;
                        rlAllcls.setVisibility(View.GONE);
                    }
                    try {
                        // Redraws the subcategory list each time the panel is toggled.
                        classZiLstheadAdapter.notifyDataSetChanged();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Without a token, the login screen replaces this one. With a token, the cart page
            // opens in the web view with the token and app_name in its query.
            case R.id.rl_headshoppingcar:
                /*购物车*/
                if (TextUtils.isEmpty(token)) {
                    ActivitysManager.getInstance().cleerall();
                    Intent intent = new Intent(NewProductAreaActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    String car = WebViewH5API.APP_CART + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                    Log.d(TAG, "购物车 == " + WebViewH5API.APP_CART);
                    showWebView(car);
                }
                break;
            case R.id.iv_zhiding:
                // scrollToPosition jumps without reporting the distance as a dy delta, so the
                // offsets are zeroed here to match the top position.
                upScrollOffset = 0;
                downScrollOffset = 0;
                totalScrollOffset = 0;
                llClas.setVisibility(View.GONE);
                ivZhiding.setVisibility(View.GONE);
                indexBottomList.scrollToPosition(0);
                break;
        }
    }

    /**
     * true means the category panel is closed, so the next toggle opens it.
     */
    private boolean lsttate = true;

    private void showWebView(String car) {
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", car);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 自定义加载器
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The carousel supplies an Activity context and String paths. Glide.with rejects a
            // destroyed activity, so the load is skipped once isDestroy reports it.
            if (!isDestroy((Activity) context)) {
                Glide.with(context)
                        .load((String) path)
                        .into(imageView);
            }
        }
    }

    /*点击banner 图片*/
    @Override
    public void OnBannerClick(int position) {
        // Linear search for the tapped index: a position outside getBannersInfos does nothing, and
        // banners of type "3" are never opened. For example, with 3 banners, position 1 opens the
        // second address unless its type is "3".
        Log.i("tag", "你点了第" + position + "张轮播图");
        for (int i = 0; i < getBannersInfos.size(); i++) {
            if (position == i) {
                String url = getBannersInfos.get(i).getBanner_url();
                String type = getBannersInfos.get(i).getBanner_type();
                if (!TextUtils.equals(type, "3")) {
                    startWebView(url);
                }
            }
        }
    }

    /**
     * Opens ShopWebViewActivity with the address in the url extra, as showWebView does; every
     * caller ignores the returned false.
     */
    private boolean startWebView(String url) {
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        return false;
    }

    private void gethttp(String gid) {
        // Adds one unit of goods gid to cart type 1 with group 1; a reply with code 200 refreshes
        // the cart badge through getShoppingcars.
        HashMap<String, String> map = new HashMap<>();
        map.put("gid", gid);
        map.put("cart_type", "1");
        map.put("num", "1");
        map.put("group", "1");
        OkhttpUtil.okHttpGet(HttpAPI.ADDINTE_GRALCART, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (null != response) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            getShoppingcars();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====加入购物车接口=" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * This screen requests no runtime permissions.
     */
    @Override
    protected void requestPermissions() {

    }

    /**
     * 刷新布局加载完成
     */
    public void onLoad() {
        // When the list view is null, this only logs. Otherwise, both the pull-to-refresh and the
        // load-more indicators are ended, whichever one is running.
        if (null == indexBottomList) {
            Log.d(TAG, "listView==" + indexBottomList);
        } else {
            indexBottomList.refreshComplete();
            indexBottomList.loadMoreComplete();
        }
    }

    public void startTips(final String title, final String conent) {
        // Posted to the main looper, so it can be called from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The dialog is built once, from ActivitysManager's current activity and the first
                // call's title and text; later calls reuse it as it is.
                if (tipsDialog == null) {
                    tipsDialog = TipsDialog.createDialog(ActivitysManager.getInstance().currentActivity(), title, conent);
                    tipsDialog.setOnItemClickListener(new TipsDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, TipsDialog.ViewName viewName) {
                            switch (v.getId()) {
                                case R.id.tv_cancel:
                                    tipsDialog.dismiss();
                                    break;
                                // Confirm dismisses the dialog and calls finishActivity; cancel
                                // only dismisses it.
                                case R.id.tv_sure:
                                    tipsDialog.dismiss();
                                    finishActivity();
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View v) {

                        }
                    });
                }
                try {
                    // A dialog that is already showing is cancelled and shown again; any exception
                    // from cancel or show is swallowed.
                    if (tipsDialog.isShowing()) {
                        tipsDialog.cancel();
                    }
                    tipsDialog.show();
                } catch (Exception ex) {

                }
            }
        });
    }

    private TipsDialog tipsDialog;

    /**
     * Header views filled through NewProductAreaActivity$ViewHolder_ViewBinding; they are separate
     * from the activity's pinned-bar views that share the same ids.
     */
    static class ViewHolder {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.tv_allclass)
        TextView tvAllclass;
        @BindView(R.id.ll_allclass)
        LinearLayout llAllclass;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_prece)
        LinearLayout llPrece;
        @BindView(R.id.ll_banner)
        LinearLayout llBanner;
        @BindView(R.id.iv_jiage)
        ImageView ivJiage;
        @BindView(R.id.ll_clas)
        LinearLayout llclas;

        ViewHolder(View view) {
            // The returned Unbinder is not kept, so these fields are never cleared through unbind.
            ButterKnife.bind(this, view);
        }
    }

}
