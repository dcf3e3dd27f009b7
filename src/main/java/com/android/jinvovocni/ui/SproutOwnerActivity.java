/*
 * Shows a two-column staggered grid of goods fetched page by page from HttpAPI.XS_GOODS, with
 * pull-to-refresh, load-more, three sort buttons and a back-to-top button. initView sets up the
 * window and the list, then sends the first request. Refresh, load-more and the sort buttons each
 * change pageNo or sortby and then call gethttpxsgooods, whose callback replaces or extends
 * xsGoodsInfoslst, the list the adapter was built with. Each request remembers the page and sort
 * it was sent with, so a late answer for an older state is dropped. Item clicks check the stored
 * token and identity values before opening product or store pages in ShopWebViewActivity.
 */
package com.android.jinvovocni.ui;

import android.app.Activity;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.XsGoodsInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.manager.ActivitysManager;
import com.android.jinvovocni.ui.adapter.ShopkeeperAdapter;
import com.android.jinvovocni.utils.DisplayUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.DialogUtil;
import com.android.jinvovocni.widget.TipsDialog;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SproutOwnerActivity  extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.iv_jiage)
    ImageView ivJiage;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_prece)
    LinearLayout llPrece;
    @BindView(R.id.iv_sv)
    ImageView ivSv;
    @BindView(R.id.tv_sv)
    TextView tvSv;
    @BindView(R.id.ll_sv)
    LinearLayout llSv;
    @BindView(R.id.ll_zh)
    LinearLayout llZh;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.rl_headshoppingcar)
    RelativeLayout rlHeadshoppingcar;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    @BindView(R.id.index_bot_list)
    XRecyclerView listView;
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;

    private StaggeredGridLayoutManager mLayoutManager;

    private ShopkeeperAdapter shopkeeperAdapter;

    private String TAG = SproutOwnerActivity.class.getSimpleName();
    /**
     * One-based page sent as "page". Refresh and every sort button reset it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    private int pageNo = 1;
    /**
     * Sent as "orderby": ll_zh sets 0, ll_prece alternates between 2 and 1, and ll_sv alternates
     * between 3 and 4.
     */
    private int sortby = 0;
    /**
     * The adapter is constructed with this list in onRefreshListener, and every change made here
     * is followed by notifyDataSetChanged so the grid matches it.
     */
    private List<XsGoodsInfo> xsGoodsInfoslst = new ArrayList<XsGoodsInfo>();
    /**
     * Toggle for ll_prece: while true the next click sends 2, while false it sends 1. ll_zh does
     * not reset it, so price, then zh, then price sends 2 and then 1.
     */
    private boolean sortbyje = true;
    /**
     * Toggle for ll_sv: while true the next click sends 3, while false it sends 4. ll_zh does not
     * reset it either.
     */
    private boolean sortbysv = true;
    private String url;
    private String link_url;
    private String token;
    private int IS_VUSER;
    /**
     * Set by onScrolled: true after a negative dy and false after a positive dy. A dy of zero
     * leaves it as it was.
     */
    private boolean scrolled = false;
    /**
     * Stays 0 until the first workTitleBar call fills it in.
     */
    private int headHeight = 0;
    private boolean state = true;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_sproutowner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs, which happens after BaseActivity's
        // onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mContext = this;
        fullScreen(this);
        // The token and the vuser flag are read once here, so a login made elsewhere is not seen
        // until this activity is created again.
        token = SharedPrefData.getString("token", "");
        IS_VUSER = SharedPrefData.getInt("isVuser", 0);
        setTile();
        // The adapter and listeners must exist before the first request, because the response
        // callback notifies shopkeeperAdapter.
        onRefreshListener();
        startProgressDialog("加载中...");
        gethttpxsgooods();
    }

    private void onRefreshListener() {
        // Span count 2. workTitleBar passes a two-element array to findFirstVisibleItemPositions
        // to match it.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager);
        listView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        shopkeeperAdapter = new ShopkeeperAdapter(this, xsGoodsInfoslst);
        listView.setAdapter(shopkeeperAdapter);
        shopkeeperAdapter.setOnItemClickListener(itempopClickListener);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);

        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The old items stay on screen until the page-1 answer arrives with data; that
                // answer clears the list before adding to it.
                pageNo = 1;
                startProgressDialog("加载中...");
                gethttpxsgooods();
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request. If the request fails, onFailure
                // steps it back so the next load-more asks for the same page again.
                pageNo++;
                gethttpxsgooods();
            }
        });

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Both move and up events re-check the back-to-top button while the finger drags
                // the list.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        workTitleBar();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        workTitleBar();
                        break;
                }
                // Returning false leaves the event unconsumed, so XRecyclerView still scrolls and
                // handles pull-to-refresh.
                return false;
            }
        });

        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only the sign of dy counts here: any negative value sets the flag and any
                // positive value clears it.
                if (dy < 0) {
                    //上滑有效
                    scrolled = true;
                } else if (dy > 0) {
                    //下滑有效
                    scrolled = false;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void workTitleBar() {
        workTitleBar(true);
    }
    private void workTitleBar(boolean endless) {
        // Computed once as llOther's height plus 50dp converted to pixels, then cached for every
        // later call.
        if(headHeight == 0){
            headHeight = llOther.getHeight()+ DisplayUtil.dip2px(this,50);
        }

        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) listView.getLayoutManager();
        // firstItem[0] is the first visible position in the first column; the array length matches
        // the two spans.
        int[] firstItem = layoutManager.findFirstVisibleItemPositions(new int[2]);
        Log.d(TAG, "headHeight=="+headHeight+"==header"+llOther.getBottom()+"state=="+scrolled+"position=="+firstItem[0]) ;

        // The back-to-top button appears once the first column's top item is at position 4 or
        // beyond, and is hidden otherwise.
        if(firstItem[0]>=4){
            ivZhiding.setVisibility(View.VISIBLE);
        }else{
            ivZhiding.setVisibility(View.GONE);
        }
        // Touch events can end while the list is still moving, so one more check runs 150 ms
        // later. That delayed call passes false, so it never schedules another.
        if (endless){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    workTitleBar(false);
                }
            }, 150);
        }
    }

    private void fullScreen(Activity activity) {
        // On Lollipop and later the layout extends under a transparent status bar. On KitKat it
        // uses translucent status and navigation flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | localLayoutParams.flags);
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                        | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
        // setSystemUiVisibility replaces the whole flag set, so on M and later this call overrides
        // the Lollipop flags with a light status bar plus fullscreen layout, and LAYOUT_STABLE is
        // no longer set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void setTile() {
        tvTitle.setText("萌主专享");
        rlHeadshoppingcar.setVisibility(View.GONE);
    }

    private void gethttpxsgooods() {
        // vk_type is read again on every request, so a changed stored value applies to the next
        // page that loads.
        String vktype = SharedPrefData.getString("vk_type", "");
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("category_id", "");
        params.put("page", String.valueOf(pageNo));
        params.put("page_size", "10");
        params.put("orderby", String.valueOf(sortby));
        params.put("vktype", vktype);
        Log.d(TAG, "vktype" + params.toString());
        // Snapshot of the state this request was built for. Both callbacks compare it against the
        // current fields to detect answers that are out of date.
        final int reqPage = pageNo;
        final int reqSort = sortby;
        //http get请求数据
        OkhttpUtil.okHttpGet(HttpAPI.XS_GOODS, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // A failed load-more is rolled back only if nothing has changed since it was sent.
                // For example, page 3 failing with the same sort sets pageNo back to 2. If a sort
                // click has already reset pageNo to 1, nothing is rolled back.
                if (reqPage > 1 && reqPage == pageNo && reqSort == sortby) {
                    pageNo--;
                }
                stopProgressDialog();
                onLoad();
            }

            @Override
            public void onResponse(String response) {
                // A sort click or refresh made after this request was sent changes pageNo or
                // sortby, so its answer is dropped without touching the list.
                if (reqPage != pageNo || reqSort != sortby) {
                    return;
                }
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jo = new JSONObject(response);
                        // getString throws JSONException when "code" or "data" is missing, and the
                        // catch below then ends the loading state.
                        String code = jo.getString("code");
                        String data = jo.getString("data");
                        List<XsGoodsInfo> xsgoods = new ArrayList<>();
                        stopProgressDialog();
                        // When code is not "200", the list is left unchanged, but the dialog is
                        // still stopped and onLoad still runs below.
                        if (TextUtils.equals(code,"200")){
                            JSONObject jodata = new JSONObject(data);
                            JSONArray datas = jodata.getJSONArray("datas");
                            if (datas != null && datas.length() > 0) {
                                for (int i = 0; i < datas.length(); i++) {
                                    // Every field is read with getString, so a single item missing
                                    // any key throws. Items already parsed from this page are then
                                    // discarded, because xsgoods is never added to the list.
                                    JSONObject jsonObject = datas.getJSONObject(i);
                                    String product_name = jsonObject.getString("product_name");
                                    String product_id = jsonObject.getString("product_id");
                                    String product_sku = jsonObject.getString("product_sku");
                                    String selling_price = jsonObject.getString("selling_price");
                                    String pv = jsonObject.getString("pv");
                                    String bu = jsonObject.getString("bu");
                                    String product_pic = jsonObject.getString("product_pic");
                                    //产品链接
                                    String link_url = jsonObject.getString("link_url");
                                    String jf = jsonObject.getString("jf");
                                    String saveMoney = jsonObject.getString("saveMoney");
                                    XsGoodsInfo xsgoodinfo =  new XsGoodsInfo();
                                    xsgoodinfo.setProduct_name(product_name);
                                    xsgoodinfo.setProduct_id(product_id);
                                    xsgoodinfo.setProduct_sku(product_sku);
                                    xsgoodinfo.setSelling_price(selling_price);
                                    xsgoodinfo.setProduct_pic(product_pic);
                                    xsgoodinfo.setLink_url(link_url);
                                    xsgoodinfo.setPv(pv);
                                    xsgoodinfo.setBu(bu);
                                    xsgoodinfo.setSaveMoney(saveMoney);
                                    xsgoodinfo.setJf(jf);
                                    xsgoods.add(xsgoodinfo);
                                }
                                // Page 1 replaces the whole list; later pages are appended after
                                // the existing items.
                                if (pageNo == 1) {
                                    xsGoodsInfoslst.clear();
                                }
                                xsGoodsInfoslst.addAll(xsgoods);
                                shopkeeperAdapter.notifyDataSetChanged();
                            }else{
                                // An empty or missing page passes true to loadMoreComplete, and
                                // the list keeps its current contents.
                                listView.loadMoreComplete(true);
                            }
                        }
                        Log.d(TAG,"onResponse=="+ xsGoodsInfoslst.toString());
                        // Ends both the refresh and the load-more indicators, whichever of them
                        // started this request.
                        onLoad();
                    } catch (JSONException e) {
                        // A parse failure also hides the dialog and ends the indicators, so the
                        // list does not stay in a loading state.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====新手专区，店主自选，店主专区商品列表接口=" + e.toString());
                        stopProgressDialog();
                        onLoad();
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_zh,R.id.ll_prece,R.id.ll_sv,R.id.rl_message,R.id.iv_zhiding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This resets both sort icons to the neutral one and sends orderby 0.
            case R.id.ll_zh:
                pageNo = 1;
                sortby = 0;
                Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_other_price);
                ivSv.setImageBitmap(icon);
                ivJiage.setImageBitmap(icon);
                // The grid is cleared right away, so stale rows under the old order are not shown
                // while the new first page loads.
                if (xsGoodsInfoslst.size() > 0) {
                    xsGoodsInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                startProgressDialog("加载中...");
                gethttpxsgooods();
                break;
            case R.id.ll_prece:
                pageNo = 1;
                // The toggle flips before the request is sent, so each click alternates the
                // orderby value and its matching icon.
                if (sortbyje) {
                    sortbyje = false;
                    sortby = 2;
                    Bitmap icon_price_di = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_price_di);
                    ivJiage.setImageBitmap(icon_price_di);
                } else {
                    sortbyje = true;
                    sortby = 1;
                    Bitmap icon_price_gao = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_price_gao);
                    ivJiage.setImageBitmap(icon_price_gao);
                }
                // Only one sort button shows a direction at a time; the other goes back to the
                // neutral icon.
                Bitmap iconprice = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_other_price);
                ivSv.setImageBitmap(iconprice);
                if (xsGoodsInfoslst.size() > 0) {
                    xsGoodsInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                startProgressDialog("加载中...");
                gethttpxsgooods();
                break;
            case R.id.ll_sv:
                pageNo = 1;
                // Same alternation for the ll_sv button, with orderby values 3 and 4.
                if (sortbysv) {
                    sortbysv = false;
                    sortby = 3;
                    Bitmap icon_new_price_gao = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_price_gao);
                    ivSv.setImageBitmap(icon_new_price_gao);
                } else {
                    sortbysv = true;
                    sortby = 4;
                    Bitmap icon_new_price_di = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_price_di);
                    ivSv.setImageBitmap(icon_new_price_di);
                }
                Bitmap iconnewprice = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_other_price);
                ivJiage.setImageBitmap(iconnewprice);
                if (xsGoodsInfoslst.size() > 0) {
                    xsGoodsInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                startProgressDialog("加载中...");
                gethttpxsgooods();
                break;
            // The message area closes this screen.
            case R.id.rl_message:
                finish();
                break;
            case R.id.iv_zhiding:
                // The button is hidden at once; later touches show it again if the list has been
                // scrolled far enough.
                ivZhiding.setVisibility(View.GONE);
                listView.scrollToPosition(0);
                break;
        }
    }
    private ShopkeeperAdapter.OnItemClickListener itempopClickListener = new ShopkeeperAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, ShopkeeperAdapter.ViewName viewName, int position) {
            switch (v.getId()) {
                // Without a token this opens LoginActivity and closes this screen. With a token
                // this case does nothing more.
                case R.id.ic_shopingcars:
                    if (TextUtils.isEmpty(token)){
                        startActivity(new Intent(SproutOwnerActivity.this, LoginActivity.class));
                        finish();
                        return;
                    }
                    break;
                case R.id.rl_onclick:
                    // Defaults to -1 when no value is stored, which falls to the prompt dialog.
                    int identityCategory = SharedPrefData.getInt("IdentityCategory", -1);
                    // 只有身份类别 1、2、4 可以直接打开商品页
                    if (identityCategory==1 || identityCategory==2 || identityCategory==4){
                        if (TextUtils.isEmpty(token)){
                            url = xsGoodsInfoslst.get(position).getLink_url();
                        }else{
                            url = xsGoodsInfoslst.get(position).getLink_url();
                            // The separator depends on whether the link already has a query: a
                            // link with no '?' gets "?token=" appended, while one that has a '?'
                            // gets "&token=" appended.
                            if (url.contains("?")){
                                url = url+"&token="+token+"&app_name=YOUR_APP_KEY";
                            }else{
                                url = url+"?token="+token+"&app_name=YOUR_APP_KEY";
                            }
                        }
                        Log.d(TAG, "SHOPURL==" + xsGoodsInfoslst.get(position).getLink_url()) ;
                        // Without a token, the stored link is opened unchanged.
                        showWebView(url);
                    }else{
                        // Identity categories other than 1, 2 and 4, including the unset -1, get
                        // the prompt instead of the product page.
                        showConfigationDailog();
                    }
                    break;
                case R.id.btn_sell:
                    // The token check runs before the vuser check, so a user with no token is sent
                    // to login even if IS_VUSER is set.
                    if (TextUtils.isEmpty(token)){
                        startActivity(new Intent(SproutOwnerActivity.this, LoginActivity.class));
                        finish();
                        return;
                    }
                    String product_id = xsGoodsInfoslst.get(position).getProduct_id();
                    String storeUrl = WebViewAPI.STORE_PROTOCOL + product_id;
                    // IS_VUSER comes from initView. Any positive value shows a toast and stops, so
                    // the store page is never opened for that user.
                    if (IS_VUSER > 0) {
                        ToastUtil.showToast(SproutOwnerActivity.this,"您已经是萌主了");
                        return;
                    }
                    showWebView(storeUrl);
                    break;
            }
        }
        @Override
        public void onItemLongClick(View v) {

        }
    };
    /**
     * Only the right button acts: it sets RESULT_OK and closes this screen through finishActivity,
     * so a caller that started this activity for a result receives OK. The left and center
     * callbacks do nothing.
     */
    private void showConfigationDailog() {
        // 成为萌主获取更多优惠
        DialogUtil.showPromptDialog(this, "", "成为萌主才能享受更多购买优惠！", "取消", null, "确认", new DialogUtil.OnMenuClick() {
            @Override
            public void onRightMenuClick() {
                setResult(Activity.RESULT_OK);
                finishActivity();
            }

            @Override
            public void onLeftMenuClick() {
            }

            @Override
            public void onCenterMenuClick() {

            }
        }, null);
    }
    /**
     * Every page is opened in ShopWebViewActivity, with the address passed in the "url" extra.
     */
    private void showWebView(String url){
        Intent intent = new Intent(this, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private TipsDialog tipsDialog;
    /**
     * Posts to the main looper, so it can be called from any thread.
     */
    public void  startTips( final String title, final String content){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The dialog is created only on the first call, with that call's title and content
                // and against whatever ActivitysManager reports as current. Later calls show it
                // again with those first texts.
                if (tipsDialog ==null) {
                    tipsDialog = TipsDialog.createDialog(ActivitysManager.getInstance().currentActivity(),title,content);
                    tipsDialog.setOnItemClickListener(new TipsDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, TipsDialog.ViewName viewName) {
                            switch (v.getId()) {
                                case R.id.tv_cancel:
                                    tipsDialog.dismiss();
                                    break;
                                case R.id.tv_sure:
                                    String storeUrl = WebViewAPI.OPEN_STORE;
                                    Log.d(TAG, "开店 == " + storeUrl);
                                    showWebView(storeUrl);
                                    tipsDialog.dismiss();
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View v) {

                        }
                    });
                }
                try {
                    // A dialog that is already visible is cancelled and shown again. Any exception
                    // from showing it is caught and ignored.
                    if (tipsDialog.isShowing()) {
                        tipsDialog.cancel();
                    }
                    tipsDialog.show();
                } catch (Exception e) {

                }

            }
        });
    }
    /**
     * This screen requests no permissions.
     */
    @Override
    protected void requestPermissions() {

    }
    /**
     * Called from every network callback path, so a single call ends both the refresh and the
     * load-more indicators.
     */
    public void onLoad() {
        // The callbacks arrive asynchronously, so this returns early when listView is null instead
        // of calling on it.
        if (listView == null) {
            Log.d(TAG, "listViewhome==" + listView);
            return;
        }
        listView.refreshComplete();
        listView.loadMoreComplete();
    }

    /**
     * The delay lets the list finish any pending layout before it scrolls smoothly to the top and
     * starts the pull-to-refresh.
     */
    @Override
    public void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = listView.getLayoutManager();
                layoutManager.smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();
            }
        }, 200);
    }

}
