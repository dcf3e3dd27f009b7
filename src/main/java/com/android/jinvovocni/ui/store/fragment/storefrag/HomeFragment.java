/*
 * Shows the store page: a header card filled from the cached profile, then the store's goods,
 * fetched ten per page with pull-to-refresh and load-on-scroll. initView builds the list once,
 * fills the header and asks for page one. getstorelst uses pageNo, loading, noMore and a request
 * number so that only the newest answer updates the shared list, and onLoad then redraws the list
 * and ends the refresh. Row taps open product details, the share dialog or direct ordering. The
 * product being shared is kept in fields until a dialog button is tapped.
 */
package com.android.jinvovocni.ui.store.fragment.storefrag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShareWebUtil;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.CommodityInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.HomeAdapter;
import com.android.jinvovocni.utils.AppUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.ShareDialog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的店铺首页（MyStoreActivity 第一个标签）：店招、头像、店名，下面是店里上架的全部商品
 * （GOOS_STORE，全部分类，每页 10 条，下拉刷新、滑到底加载下一页）。每个商品可进详情、
 * "分享赚"分享到微信、"自购省"直接下单。
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @BindView(R.id.lv_home)
    ListView lvHome;

    private String TAG = HomeFragment.class.getSimpleName();

    private HomeAdapter homeAdapter;
    private List<CommodityInfo> commodityInfoslst = new ArrayList<>();
    private ImageView ivStoreTitle;
    private ImageView ivStoreHead;
    private TextView tvStoreName;
    private TextView tvStoreId;
    private TextView tvMore;

    /**
     * The page last requested. A failed or rejected page above 1 steps it back, so the next scroll
     * asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Set while a request is out, which blocks scroll-triggered loads. noMore stops paging once a
     * page returns fewer than ten items.
     */
    private boolean loading = false;
    private boolean noMore = false;
    /**
     * Each getstorelst call takes the next number, and a callback whose number is no longer the
     * latest returns at once. Example: page 2 goes out as 1, a refresh goes out as 2, and the late
     * answer for 1 is then ignored.
     */
    private int requestSeq = 0;
    /**
     * Reread from the cache on every list request, and reused by the click handler to build
     * product URLs.
     */
    private String storeid;

    /**
     * The product being shared; the share dialog's listener reads these when a button is tapped.
     */
    private String shareId, shareName, sharePic, shareUrl;
    private ShareDialog shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_home;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The cached view keeps its header, footer and adapter when the tab is shown again.
        if (homeAdapter == null) {
            initList();
        }
        // Every view creation refills the header and reloads page one behind a progress dialog;
        // both callbacks dismiss the dialog.
        storeHead();
        pageNo = 1;
        startProgressDialog("加载中...");
        getstorelst();
    }

    private void initList() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_store_home_head, lvHome, false);
        ivStoreTitle = header.findViewById(R.id.iv_store_title);
        ivStoreHead = header.findViewById(R.id.iv_store_head);
        tvStoreName = header.findViewById(R.id.tv_store_name);
        tvStoreId = header.findViewById(R.id.tv_store_id);
        // The header is not selectable, so tapping the store card does nothing as a list item.
        lvHome.addHeaderView(header, null, false);

        tvMore = new TextView(getActivity());
        tvMore.setPadding(0, 30, 0, 30);
        tvMore.setGravity(android.view.Gravity.CENTER);
        tvMore.setTextColor(0xFF999999);
        // The footer shows the list state that onLoad writes: loading, more to load, no more,
        // empty store or an error.
        lvHome.addFooterView(tvMore, null, false);

        homeAdapter = new HomeAdapter(getActivity(), commodityInfoslst);
        homeAdapter.setOnItemClickListener(itemClickListener);
        lvHome.setAdapter(homeAdapter);

        // Reaching the last row loads the next page, unless a load is running or the last page
        // came back empty.
        lvHome.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount includes the header and footer rows. Example: 10 goods plus
                // header and footer make 12 rows; with 5 as the first visible and 7 visible, 5 + 7
                // ≥ 12, so page 2 is requested. The size check stops paging before page one has
                // returned any goods.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !loading && !noMore && commodityInfoslst.size() > 0) {
                    // pageNo advances before the request, and the failure paths move it back.
                    pageNo++;
                    getstorelst();
                }
            }
        });

        ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts at page one and rereads the header, so both reflect the
                // current cached profile.
                pageNo = 1;
                storeHead();
                getstorelst();
            }
        });
    }

    /**
     * Store card from the cached profile (UserInfo.store_info): banner, avatar, name and ID.
     */
    private void storeHead() {
        String data = SharedPrefData.getString("UserInfo", "");
        try {
            // An empty or malformed cache string throws here, and the catch leaves the header as
            // it was.
            JSONObject param = new JSONObject(data);
            String nickName = param.optString("nickName", "");
            JSONObject storeobj = param.optJSONObject("store_info");
            String store_name = storeobj == null ? "" : storeobj.optString("store_name", "");
            // Without a store name the header falls back to the nickname plus a suffix. Without
            // store_info, the ID and images keep their previous contents.
            tvStoreName.setText(TextUtils.isEmpty(store_name) ? nickName + "的店铺" : store_name);
            if (storeobj == null) {
                return;
            }
            tvStoreId.setText("店铺ID：" + storeobj.optString("store_invite_code", ""));
            String store_headimg = storeobj.optString("store_headimg", "");
            String store_pic = storeobj.optString("store_pic", "");
            // Glide loads are skipped once the host activity is destroyed, checked through
            // isDestroy.
            if (!isDestroy(getActivity())) {
                if (!TextUtils.isEmpty(store_headimg)) {
                    Glide.with(getActivity()).load(store_headimg).into(ivStoreHead);
                }
                if (!TextUtils.isEmpty(store_pic)) {
                    Glide.with(getActivity()).load(store_pic).into(ivStoreTitle);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 店铺商品列表：page 1 replaces the rows, later pages append; an empty page ends paging.
     */
    private void getstorelst() {
        final int seq = ++requestSeq;
        loading = true;
        storeid = SharedPrefData.getString("store_id", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", storeid);
        map.put("category_id", "0");
        map.put("page", String.valueOf(pageNo));
        // Ten per page matches the check below that sets noMore when a page holds fewer than 10
        // items.
        map.put("page_size", "10");
        map.put("vktype", SharedPrefData.getString("vk_type", ""));
        tvMore.setText("加载中...");
        OkhttpUtil.okHttpGet(HttpAPI.GOOS_STORE, map, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // A stale failure does not clear loading, because the newer request still owns
                // that flag.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                stopProgressDialog();
                // Example: if page 3 fails, pageNo goes back to 2 and the next scroll asks for 3
                // again. Page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                onLoad("加载失败，下拉重试");
            }

            @Override
            public void onResponse(String response) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                stopProgressDialog();
                if (response == null) {
                    return;
                }
                Log.d(TAG, "onResponse==" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.getString("code");
                    if (!TextUtils.equals(code, "200")) {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        onLoad(jsonObject.optString("message", "加载失败"));
                        return;
                    }
                    // Any missing field makes getJSONObject or getString throw. The catch below
                    // then drops the whole page and appends nothing.
                    JSONArray datas = jsonObject.getJSONObject("data").getJSONArray("datas");
                    // Items are parsed into a separate list first, so a parse error partway
                    // through leaves commodityInfoslst unchanged.
                    List<CommodityInfo> page = new ArrayList<>();
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject item = datas.getJSONObject(i);
                        JSONObject price = item.getJSONObject("pricelist").getJSONObject("price");
                        CommodityInfo info = new CommodityInfo();
                        info.setProduct_id(item.getString("product_id"));
                        info.setProduct_name(item.getString("product_name"));
                        info.setProduct_pic(item.getString("product_pic"));
                        info.setSaveMoney(item.getString("saveMoney"));
                        info.setProduct_short_desc(item.getString("product_short_desc"));
                        info.setProduct_market_price(item.getString("product_market_price"));
                        info.setPv(item.optString("pv", ""));
                        // The row's second line is the category, or the short description when
                        // the answer carries no category name.
                        info.setCategory_name(item.optString("category_name", item.getString("product_short_desc")));
                        info.setCash(price.getString("cash"));
                        info.setVirtual_type(price.getString("virtual_type"));
                        info.setVirtual(price.getString("virtual"));
                        page.add(info);
                    }
                    // Page one clears the old rows only after a full successful parse, so a failed
                    // refresh keeps the previous goods on screen.
                    if (pageNo == 1) {
                        commodityInfoslst.clear();
                    }
                    commodityInfoslst.addAll(page);
                    // Example: a page of 7 sets noMore. A page of exactly 10 leaves paging on, and
                    // the next page, if it comes back empty, sets it then.
                    noMore = page.size() < 10;
                    if (commodityInfoslst.isEmpty()) {
                        onLoad("店铺还没有上架商品");
                    } else {
                        onLoad(noMore ? "没有更多了" : "上拉加载更多");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "解析异常====店铺商品列表=" + e.toString());
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    // After a parse error the footer is left blank.
                    onLoad("");
                }
            }
        });
    }

    /**
     * Ends the pull-to-refresh and shows the list state under the last row. The views may be gone
     * when an answer comes after the view was destroyed.
     */
    private void onLoad(String more) {
        if (homeAdapter != null) {
            homeAdapter.notifyDataSetChanged();
        }
        if (tvMore != null) {
            tvMore.setText(more);
        }
        if (ptrFrame != null) {
            ptrFrame.refreshComplete();
        }
    }

    private HomeAdapter.OnItemClickListener itemClickListener = new HomeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HomeAdapter.ViewName viewName, int position) {
            // position is used directly as an index into commodityInfoslst.
            CommodityInfo info = commodityInfoslst.get(position);
            String product_id = info.getProduct_id();
            String token = SharedPrefData.getString("token", "");
            // The branch is chosen by the tapped view's id; viewName is not read.
            switch (view.getId()) {
                case R.id.rl_item:
                    // 商品详情
                    SharedPrefData.putString("tjtype", "3");
                    SharedPrefData.putString("tjproduct_id", product_id);
                    // The detail URL carries the login token as a query parameter, while shareUrl
                    // below is built without it, so the shared link carries no token.
                    String url = WebViewAPI.STORE_GOODS + storeid + "/goods/" + product_id + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                    Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("tjtype", "3");
                    intent.putExtra("tjproduct_id", product_id);
                    startActivity(intent);
                    break;
                case R.id.ll_commoditybuy:
                    // 分享赚
                    shareId = product_id;
                    shareName = info.getProduct_name();
                    sharePic = info.getProduct_pic();
                    shareUrl = WebViewAPI.STORE_GOODS + storeid + "/goods/" + product_id;
                    startShareDialog();
                    break;
                case R.id.ll_commoditysell:
                    // 自购省：直接下单
                    String buyUrl = WebViewAPI.STORE_CONFIRM_ORDER + storeid + "&product_id=" + product_id + "&token=" + token + "&app_name=ohmyjvv_logintokenCq";
                    showWebView(buyUrl);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    private void showWebView(String url) {
        Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void startShareDialog() {
        // The dialog is shown through a post to the main looper, whichever thread called this
        // method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The dialog and its listener are created on first use and reused afterwards.
                if (shareDialog == null) {
                    shareDialog = ShareDialog.createDialog(getActivity());
                    shareDialog.setOnItemClickListener(new ShareDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, ShareDialog.ViewName viewName) {
                            switch (view.getId()) {
                                case R.id.ll_share_weix:
                                    // Both share buttons record the tracking type and product
                                    // before sharing; scene 0 is a friend and scene 1 is Moments.
                                    SharedPrefData.putString("tjtype", "3");
                                    SharedPrefData.putString("tjproduct_id", shareId);
                                    share(0);
                                    shareDialog.dismiss();
                                    break;
                                case R.id.ll_share_circlefriends:
                                    SharedPrefData.putString("tjtype", "3");
                                    SharedPrefData.putString("tjproduct_id", shareId);
                                    share(1);
                                    shareDialog.dismiss();
                                    break;
                                case R.id.btn_canel:
                                    shareDialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View view) {

                        }
                    });
                }
                try {
                    // A dialog that is already showing is cancelled and shown again, and any
                    // exception from showing it is swallowed.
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
     * 0 shares to a WeChat friend, 1 to Moments.
     */
    private void share(final int scene) {
        // The share helper is built on the calling thread with a fixed description and type 3.
        // AppUtil.runOnUiThread then runs the share at once when already on the main thread, and
        // otherwise posts it there.
        final ShareWebUtil shareUtil = new ShareWebUtil(getActivity(), shareUrl, shareName, "为你推荐，用一次爱一生的超级好物", sharePic, null, 3, null, null, null, "1");
        AppUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareUtil.shareWXFriend(scene);
            }
        });
    }
}
