/*
 * Shows one category's products in a two-column staggered grid, loaded page by page from
 * HttpAPI.CATE_GOODS. Becoming visible reads the category id from the arguments and fetches page
 * 1. Pull-to-refresh resets to page 1, load-more moves to the next page, and the sort bars set
 * sortby and refetch from page 1. Each response is parsed into Hotproduct objects that replace or
 * extend the shared hotproductslst behind OtherAdapter, and onLoad then ends the list indicators.
 * Touches show or hide a back-to-top button, and tapping an item opens its link, with the saved
 * token added, in ShopWebViewActivity.
 */
package com.android.jinvovocni.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.Hotproduct;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.adapter.OtherAdapter;
import com.android.jinvovocni.utils.DisplayUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoOtherFrament extends BaseFragment {


    @BindView(R.id.ll_zh)
    LinearLayout llZh;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_jiage)
    ImageView ivJiage;
    @BindView(R.id.ll_prece)
    LinearLayout llPrece;
    @BindView(R.id.tv_sv)
    TextView tvSv;
    @BindView(R.id.iv_sv)
    ImageView ivSv;
    @BindView(R.id.ll_sv)
    LinearLayout llSv;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.index_bot_list)
    XRecyclerView listView;
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;

    /**
     * Set when the root view is first inflated and bound in onCreateView.
     */
    Unbinder unbinder;


    private String url;
    private String token;
    /**
     * Cached root view, reused on later onCreateView calls so bindings, adapter and loaded items
     * survive.
     */
    private View mView;
    private StaggeredGridLayoutManager mLayoutManager;
    private OtherAdapter otherAdapter;
    private String TAG = TwoOtherFrament.class.getSimpleName();
    /**
     * One-based page that the next fetch requests; onFailure rolls it back after a failed
     * load-more.
     */
    private int pageNo = 1;
    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll,
     * followed by notifyDataSetChanged.
     */
    private List<Hotproduct> hotproductslst = new ArrayList<>();
    /**
     * Sort code sent as "sortby": 1 comes from ll_zh, 2 or 3 from the price toggle, and 4 or 5
     * from the ll_sv toggle.
     */
    private int sortby = 1;
    /**
     * When true, the next price tap picks sortby 3; each tap flips it.
     */
    private boolean sortbyje = true;
    /**
     * When true, the next ll_sv tap picks sortby 5; each tap flips it.
     */
    private boolean sortbysv = true;
    /**
     * Written by onScrolled from the sign of dy: true after a scroll toward the top, false after
     * one toward the end.
     */
    private boolean scrolled = false;
    private boolean tablastate = true;
    /**
     * Zero means not yet measured; workTitleBar fills it on its first call.
     */
    private int headHeight = 0;
    private boolean state = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        System.out.print("onAttach");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view may still sit in the old container, so it is detached
        // first to avoid adding a view that already has a parent.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null)
                parent.removeView(mView);
        } else {
            // Inflation and binding happen only once for the fragment's lifetime.
            mView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, mView);
        }
        return mView;
    }


    @Override
    protected void initView(View mView, Bundle savedInstanceState) {
        // The parameter shadows the field, so only the null case writes the field here.
        if (mView == null) {
            this.mView = LayoutInflater.from(getActivity()).inflate(
                    getLayoutId(), null, false);
        }
        // Read once here, with an empty string when absent; item clicks use this cached value.
        token = SharedPrefData.getString("token", "");
        onRefreshListener();
    }

    /**
     * 刷新事件
     */
    private void onRefreshListener() {
        //初始化布局管理器
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager);
        listView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        // The adapter shares hotproductslst, so later list changes plus a notify redraw the grid.
        otherAdapter = new OtherAdapter(getActivity(), hotproductslst);
        listView.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener(itempopClickListener);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        //设置刷新监听事件
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the response replaces the list instead of
                // appending.
                pageNo = 1;
                startProgressDialog("加载中...");
                getSellerInfoList();

            }

            @Override
            public void onLoadMore() {

                // Requests the following page; if it fails, onFailure steps pageNo back so a retry
                // asks for the same page.
                pageNo = pageNo + 1;
                getSellerInfoList();


            }
        });
        // Returns false so the list still handles the gesture; the listener only rechecks the
        // back-to-top button on move and release.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_UP:

                        workTitleBar();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        workTitleBar();
                        break;
                    default:
                        break;
                }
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
                // dy of 0 leaves the flag unchanged.
                if (dy < 0) {
                    scrolled = true;
                } else if (dy > 0) {
                    scrolled = false;
                }
                super.onScrolled(recyclerView, dx, dy);
            }

        });


    }


    /**
     * 根据首个可见位置显示或隐藏回到顶部按钮
     */
    private void workTitleBar() {
        workTitleBar(true);
    }

    /**
     * 根据首个可见位置显示或隐藏回到顶部按钮，需要时延迟再检查一次
     */
    private void workTitleBar(boolean isNeedRepeat) {

        // Measured lazily because llOther has no height until layout. Example: a 120 px header at
        // density 3 gives 120 + 150 = 270.
        if (headHeight == 0) {
            headHeight = llOther.getHeight() + DisplayUtil.dip2px(getContext(), 50.0F);
        }
        // The array holds one position per span, two here; index 0 is the first column.
        int[] firstVisibleItems = ((StaggeredGridLayoutManager) listView.getLayoutManager()).findFirstVisibleItemPositions(new int[2]);
        int firstVisibleItem = firstVisibleItems[0];
        Log.d(TAG, "headHeight==" + headHeight + "==header" + llOther.getBottom() + "state==" + scrolled + "position==" + firstVisibleItem);
        // The back-to-top button appears once the first column's top item is at position 4 or
        // beyond.
        if (firstVisibleItem >= 4) {
            ivZhiding.setVisibility(View.VISIBLE);
        } else {
            ivZhiding.setVisibility(View.GONE);
        }
        // The list can keep moving after the finger lifts, so a second check 150 ms later catches
        // where it settles; passing false stops further repeats.
        if (isNeedRepeat) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    workTitleBar(false);
                }
            }, 150L);
        }
    }

    private String categoryid;

    /**
     * Sends the current categoryid, pageNo and sortby with a fixed page size of 10. The callbacks
     * update hotproductslst, the adapter, the progress dialog and the list indicators.
     */
    private void getSellerInfoList() {

        HashMap<String, String> map = new HashMap<>();
        map.put("category_id", categoryid);
        map.put("page", String.valueOf(pageNo));
        map.put("page_size", "10");
        map.put("sortby", String.valueOf(sortby));
        // An empty name sends no text filter, so the whole category is returned.
        map.put("product_name", "");
        HashMap<String, String> header = getHeaderMap();
        OkhttpUtil.okHttpGet(HttpAPI.CATE_GOODS, map, header, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Rolled back only above 1, so pageNo never drops below 1.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                stopProgressDialog();
                onLoad();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        String code = json.getString("code");
                        // The dialog closes once the body parses as JSON, whatever code it
                        // carries.
                        stopProgressDialog();
                        // getString also turns a numeric 200 into "200", so either form matches.
                        if (TextUtils.equals(code, "200")) {
                            JSONObject data = json.getJSONObject("data");
                            JSONArray datas = data.getJSONArray("datas");
                            List<Hotproduct> mlst = new ArrayList<Hotproduct>();
                            // A missing field in any item throws JSONException, so the whole page
                            // is dropped in the catch below.
                            if (datas != null && datas.length() > 0) {
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject obj = datas.getJSONObject(i);
                                    int id = obj.getInt("id");
                                    String productname = obj.getString("product_name");
                                    String productpv = obj.getString("product_pv");
                                    String productpic = obj.getString("product_pic");
                                    String linkurl = obj.getString("link_url");
                                    JSONObject pricelist = obj.getJSONObject("pricelist");
                                    JSONObject price = pricelist.getJSONObject("price");
                                    String cash = price.getString("cash");
                                    int virtualtype = price.getInt("virtual_type");
                                    String virtual = price.getString("virtual");
                                    Hotproduct hotproduct = new Hotproduct();
                                    hotproduct.setId(id);
                                    hotproduct.setProduct_pic(productpic);
                                    hotproduct.setProduct_name(productname);
                                    hotproduct.setLink_url(linkurl);
                                    hotproduct.setProduct_pv(productpv);
                                    hotproduct.setCash(cash);
                                    hotproduct.setVirtual(virtual);
                                    hotproduct.setVirtual_type(virtualtype);
                                    mlst.add(hotproduct);

                                }
                                // Page 1 replaces the list, and later pages append. For example,
                                // pages 1 and 2 of 10 items give 20 items.
                                if (pageNo == 1) {
                                    hotproductslst.clear();
                                }
                                hotproductslst.addAll(mlst);
                                otherAdapter.notifyDataSetChanged();
                                onLoad();
                            } else {
                                // An empty page 1 clears the grid. For any empty page the
                                // indicators are ended here instead of in onLoad.
                                if (pageNo == 1) {
                                    hotproductslst.clear();
                                    otherAdapter.notifyDataSetChanged();
                                }
                                listView.refreshComplete();
                                listView.loadMoreComplete(true);
                            }

                        } else {
                            // A non-200 code leaves the list as it was and only ends the
                            // indicators.
                            onLoad();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====发现、资讯列表" + e.toString());
                        // Closes the dialog here too, since a parse error can occur before the
                        // close above.
                        stopProgressDialog();
                        onLoad();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Each sort tap resets to page 1, clears the grid so items in the old order are not shown
     * while loading, and refetches.
     */
    @OnClick({R.id.ll_zh, R.id.iv_zhiding, R.id.ll_prece, R.id.ll_sv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zh:
                pageNo = 1;
                sortby = 1;
                // The default order puts the neutral icon back on both sort arrows.
                Bitmap iv_other_zh = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_other_price);
                ivSv.setImageBitmap(iv_other_zh);
                ivJiage.setImageBitmap(iv_other_zh);
                if (hotproductslst.size() > 0) {
                    hotproductslst.clear();
                    otherAdapter.notifyDataSetChanged();
                }
                startProgressDialog("加载中...");
                getSellerInfoList();
                break;
            case R.id.ll_prece:
                pageNo = 1;
                // Alternates on each tap: the first gives sortby 3 with icon_price_di, the next
                // gives 2 with icon_price_gao. The ll_sv arrow goes back to neutral.
                if (sortbyje) {
                    sortbyje = false;
                    sortby = 3;
                    Bitmap icon_price_di = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_price_di);
                    ivJiage.setImageBitmap(icon_price_di);
                } else {
                    sortbyje = true;
                    sortby = 2;
                    Bitmap icon_price_gao = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_price_gao);
                    ivJiage.setImageBitmap(icon_price_gao);
                }
                Bitmap iv_other = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_other_price);

                ivSv.setImageBitmap(iv_other);
                if (hotproductslst.size() > 0) {
                    hotproductslst.clear();
                    otherAdapter.notifyDataSetChanged();
                }
                startProgressDialog("加载中...");
                getSellerInfoList();
                break;
            case R.id.ll_sv:
                pageNo = 1;
                // Alternates on each tap: the first gives sortby 5 with icon_price_gao, the next
                // gives 4 with icon_price_di. The price arrow goes back to neutral.
                if (sortbysv) {
                    sortbysv = false;
                    sortby = 5;
                    Bitmap icon_price_gao = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_price_gao);
                    ivSv.setImageBitmap(icon_price_gao);
                } else {
                    sortbysv = true;
                    sortby = 4;
                    Bitmap icon_price_di = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_price_di);
                    ivSv.setImageBitmap(icon_price_di);
                }
                Bitmap iv_other_sv = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.icon_other_price);
                ivJiage.setImageBitmap(iv_other_sv);
                if (hotproductslst.size() > 0) {
                    hotproductslst.clear();
                    otherAdapter.notifyDataSetChanged();
                }
                startProgressDialog("加载中...");
                getSellerInfoList();
                break;
            case R.id.iv_zhiding:
                ivZhiding.setVisibility(View.GONE);
                // Jumps without animation; the button is hidden at once rather than waiting for
                // the next touch check.
                listView.scrollToPosition(0);
                break;
        }
    }

    /**
     * The target page is passed to ShopWebViewActivity as the "url" extra.
     */
    private void showWebView(String url) {
        Intent skip = new Intent(getActivity(), ShopWebViewActivity.class);
        skip.putExtra("url", url);
        startActivity(skip);
    }

    private OtherAdapter.OnItemClickListener itempopClickListener = new OtherAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, OtherAdapter.ViewName viewName, int position) {
            switch (view.getId()) {
                case R.id.rl_onclick:
                    // The separator depends on whether the link already has a query. For example,
                    // "a?x=1" becomes "a?x=1&token=T&app_name=…" and "a" becomes
                    // "a?token=T&app_name=…".
                    url = hotproductslst.get(position).getLink_url() + (hotproductslst.get(position).getLink_url().contains("?") ? "&" : "?") + "token=" + token + "&app_name=ohmyjvv_logintokenCq";
                    // With a non-empty token the same URL is rebuilt by an explicit branch; with
                    // an empty token the line above stands, carrying an empty token value.
                    if (!TextUtils.isEmpty(token)) {
                        if (hotproductslst.get(position).getLink_url().contains("?")) {
                            url = hotproductslst.get(position).getLink_url() + "&token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        } else {
                            url = hotproductslst.get(position).getLink_url() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        }
                    }
                    Log.d(TAG, "renqi==" + hotproductslst.get(position).getLink_url());
                    showWebView(url);
                    break;
                default:
                    // A click on any other child view only shows its position in a toast.
                    ToastUtil.showToast(getActivity(), "onItemClick==" + position);
                    break;
            }

        }

        @Override
        public void onItemLongClick(View view) {
        }

    };

    public void onLoad() {
        // listView is null once the bindings are cleared, so a late network response returns here
        // without touching views.
        if (listView == null) {
            Log.d(TAG, "listViewhome==" + listView);
            return;
        }
        listView.refreshComplete();
        listView.loadMoreComplete();
    }

    @Override
    public void refresh() {
        // After 200 ms it scrolls to the top and starts a refresh, which runs onRefresh and loads
        // page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();
            }
        }, 200);


    }

    public void onKeyDownChild(int keyCode, KeyEvent event) {
        // Only logs for the back key and does not consume the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("HomePageFrament", "OK");
        } else {
            return;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            //相当于Fragment的onResume
            categoryid = getArguments().getString("id", "");
            pageNo = 1;
            // The hint can arrive before the view exists, when listView is still null.
            if (listView != null) {
                listView.loadMoreComplete(false);
            }
            startProgressDialog("加载中...");
            getSellerInfoList();
        } else {
            //相当于Fragment的onPause
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        // Used by both onCreateView and initView to inflate the same layout.
        return R.layout.fragment_twoclasslevel;
    }

}
