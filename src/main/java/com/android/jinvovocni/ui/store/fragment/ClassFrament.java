/*
 * Shows one store category's goods as a two-column staggered grid, fetched ten items per page from
 * the store goods endpoint. Becoming visible and pull-to-refresh set pageNo to 1 before calling
 * gethttp, while load-more raises pageNo first. On success the callback parses the page into
 * CommodityInfo objects, then either replaces or extends commodityInfoslst, which the adapter
 * shares. Scroll deltas are summed to show or hide a back-to-top image. Tapping a product opens
 * its store page in a web view, passing the saved token.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.CommodityInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.ClassAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.view.cptr.recyclerview.RecyclerAdapterWithHF;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassFrament extends BaseFragment {


    private String TAG = ClassFrament.class.getSimpleName();
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;

    /**
     * Built over the same commodityInfoslst instance, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private ClassAdapter classAdapter;
    /**
     * Cached root view; it is inflated and bound once, and later onCreateView calls return it
     * again.
     */
    private View mView;
    private String link_url;
    Unbinder unbinder;
    Handler handler = new Handler();
    int page = 0;

    /**
     * Mutated in place and never reassigned, because the adapter holds this exact list.
     */
    private List<CommodityInfo> commodityInfoslst = new ArrayList<>();
    /**
     * 1-based page number of the most recent request; failed requests step it back, so the next
     * load-more asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Read again on each gethttp call and reused by the item click handler to build the product
     * URL.
     */
    private String storeid;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            //缓存的rootView需要判断是否已经被加过parent，
            //如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }

            return mView;
        } else {
            mView = inflater.inflate(getLayoutId(), container, false);

            // Binding happens only on first inflation, so the reused root keeps the fields bound
            // the first time.
            unbinder = ButterKnife.bind(this, mView);

            return mView;
        }

    }

    @Override
    protected void initView(View view, final Bundle savedInstanceState) {
        if (view == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }
        // Sets up the layout, adapter and listeners on every initView call.
        onRefreshListener();
    }

    private RecyclerAdapterWithHF mAdapter;

    private void onRefreshListener() {
        // Two columns stacked vertically, so items of different heights pack without row
        // alignment.
        StaggeredGridLayoutManager gridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        indexBottomList.setLayoutManager(gridLayoutManager);
        indexBottomList.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));


        classAdapter = new ClassAdapter(getContext(), commodityInfoslst);
        indexBottomList.setAdapter(classAdapter);
        indexBottomList.setPullRefreshEnabled(true);
        indexBottomList.setLoadingMoreEnabled(true);

        /**
         * 单击效果
         */
        classAdapter.setOnItemClickListener(itemClickListener);

        /**
         * 加载监听
         */
        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes a successful response clear the list instead of appending
                // to it.
                pageNo = 1;
                startProgressDialog("加载中...");
                gethttp();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; if page 3 fails, gethttp rolls back to 2, so the
                // next load-more retries 3.
                pageNo++;
                gethttp();
            }
        });

        /**
         * 回到顶部
         */
        indexBottomList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0) {//向上滑动
                    upScrollDistance = upScrollDistance + dy;
                } else if (dy > 0) {//向下滑动
                    downScrollDistance = downScrollDistance + dy;
                }
                // Net offset since the last reset. Example: down 600 gives 600, then up 200 gives
                // 400.
                totalScrollDistance = upScrollDistance + downScrollDistance;
                /**
                 * totalScrollDistance 值等于 0 表示刚好全部回到了向下滑的起始位置，同样的值大于0 表示从开头到这一段距离都是再向下滑
                 *
                 * 这里的效果是：向下滑超过1100px，没滑到起始位置时 就会出现返回顶部按钮
                 */
                if (totalScrollDistance > 0) {
                    // The net value is collapsed into one counter and the other is zeroed, so the
                    // next delta adds to the running offset. With a net of 400: down=400, up=0.
                    downScrollDistance = totalScrollDistance;
                    upScrollDistance = 0;
                } else {
                    upScrollDistance = totalScrollDistance;
                    downScrollDistance = 0;
                }
                Log.d(TAG, "onScrolled ==" + totalScrollDistance);
                // With a net offset of 1200 px the image shows. Scrolling back 200 px brings it to
                // 1000 and hides it again.
                if (totalScrollDistance > 1100) {
                    ivZhiding.setVisibility(View.VISIBLE);
                } else {
                    ivZhiding.setVisibility(View.GONE);

                }

                super.onScrolled(recyclerView, dx, dy);
            }


        });

    }


    /**
     * Sent as category_id. It stays "0" until setUserVisibleHint replaces it with the "id"
     * argument, which is "" when absent.
     */
    private String categoryid = "0";

    private ClassAdapter.OnItemClickListener itemClickListener = new ClassAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ClassAdapter.ViewName viewName, int position) {
            // Only taps on rl_onclick open the product; any other view id shows a toast with the
            // position.
            if (view.getId() == R.id.rl_onclick) {
                String product_id = commodityInfoslst.get(position).getProduct_id();
                // tjtype "3" and the product id are both stored in shared preferences and sent as
                // intent extras.
                SharedPrefData.putString("tjtype", "3");
                SharedPrefData.putString("tjproduct_id", String.valueOf(product_id));
                // The URL joins STORE_GOODS, the store id, "/goods/" and the product id, then adds
                // the saved token and a fixed app_name as query parameters.
                String url = WebViewAPI.STORE_GOODS + storeid + "/goods/" + product_id + "?token=" + SharedPrefData.getString("token", "") + "&app_name=ohmyjvv_logintokenCq";
                Log.d(TAG, "rl_item===" + product_id);
                Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("tjtype", "3");
                intent.putExtra("tjproduct_id", String.valueOf(product_id));
                startActivity(intent);
            } else {
                ToastUtil.showToast(getActivity(), "onItemClick==" + position);
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * 请求数据
     */
    private void gethttp() {
        // The store id and vk_type are read from preferences on every request, so changes apply on
        // the next page load.
        storeid = SharedPrefData.getString("store_id", "");

        String vktype = SharedPrefData.getString("vk_type", "");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("store_id", storeid);
        hashMap.put("category_id", categoryid);
        hashMap.put("page", String.valueOf(pageNo));
        hashMap.put("page_size", "10");
        hashMap.put("vktype", vktype);
        // GET request with the map as query parameters and the headers from getHeaderMap.
        OkhttpUtil.okHttpGet(HttpAPI.GOOS_STORE, hashMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Rolls back only past page 1, so pageNo never drops below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                onLoad();
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                // A null response is ignored entirely, with no rollback and no indicator reset.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing key makes getString throw JSONException, which the catch below
                        // handles like a failure.
                        String code = jsonObject.getString("code");
                        List<CommodityInfo> pagelst = new ArrayList<>();
                        // The dialog is closed before the code check, so both branches leave it
                        // dismissed.
                        stopProgressDialog();
                        // If the code is not "200", the list is left untouched, a later page's
                        // number is stepped back, and the refresh and load-more indicators are
                        // reset.
                        if (TextUtils.equals(code, "200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray datas = data.getJSONArray("datas");
                            // An empty datas array marks loading as finished via
                            // loadMoreComplete(true). On page 1 the list is still cleared below,
                            // so an empty first page empties the grid.
                            if (datas.length() > 0) {
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject item = datas.getJSONObject(i);

                                    String product_id = item.getString("product_id");
                                    String product_name = item.getString("product_name");
                                    String product_pic = item.getString("product_pic");
                                    String pv = item.getString("pv");
                                    String saveMoney = item.getString("saveMoney");
                                    String product_short_desc = item.getString("product_short_desc");
                                    String product_market_price = item.getString("product_market_price");
                                    // Prices sit under pricelist.price. A missing field in any
                                    // item throws, so the whole page is dropped.
                                    JSONObject pricelist = item.getJSONObject("pricelist");
                                    JSONObject price = pricelist.getJSONObject("price");

                                    String cash = price.getString("cash");
                                    String virtual_type = price.getString("virtual_type");
                                    String virtual = price.getString("virtual");

                                    CommodityInfo commodityInfo = new CommodityInfo();
                                    commodityInfo.setProduct_id(product_id);
                                    commodityInfo.setProduct_pic(product_pic);
                                    commodityInfo.setSaveMoney(saveMoney);
                                    commodityInfo.setPv(pv);

                                    commodityInfo.setProduct_name(product_name);
                                    commodityInfo.setProduct_market_price(product_market_price);
                                    commodityInfo.setCash(cash);
                                    commodityInfo.setVirtual(virtual);
                                    commodityInfo.setVirtual_type(virtual_type);
                                    commodityInfo.setProduct_short_desc(product_short_desc);
                                    pagelst.add(commodityInfo);
                                }

                            } else {
                                if (indexBottomList != null) {
                                    indexBottomList.loadMoreComplete(true);
                                }
                            }
                            // Page 1 replaces the contents; every later page is appended.
                            if (pageNo == 1) {
                                commodityInfoslst.clear();
                            }
                            commodityInfoslst.addAll(pagelst);
                            classAdapter.notifyDataSetChanged();
                        } else if (pageNo > 1) {
                            pageNo--;
                        }
                        // Runs after both the success and the non-200 branch, ending the refresh
                        // and load-more indicators.
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====店铺商品列表=" + e.toString());
                        // Parse errors roll back the page and reset the dialog and indicators, the
                        // same as a network failure.
                        if (pageNo > 1) {
                            pageNo--;
                        }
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

    private void showWebView(String url) {
        Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    /**
     * Ends both the pull-refresh and load-more states; the null check covers calls made while the
     * list field is not bound.
     */
    public void onLoad() {
        if (indexBottomList == null) {
            Log.d(TAG, "listViewfind==" + indexBottomList);
        } else {
            indexBottomList.refreshComplete();
            indexBottomList.loadMoreComplete();
        }

    }

    @Override
    public void refresh() {
        super.refresh();
        // After 200 ms the list scrolls smoothly to the top and starts a refresh on itself.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                indexBottomList.getLayoutManager().smoothScrollToPosition(indexBottomList, null, 0);
                indexBottomList.startRefresh();
            }
        }, 200);

    }

    /**
     * After each onScrolled at most one of the up and down counters is nonzero, and their sum is
     * the net scroll offset.
     */
    int upScrollDistance = 0;//向上滑动的距离
    int downScrollDistance = 0;//向下滑动的距离
    int totalScrollDistance = 0;//总共滑动的距离

    @OnClick(R.id.iv_zhiding)
    public void onViewClicked() {
        // The counters are zeroed to match the jump to position 0, so the threshold check starts
        // again from the top.
        upScrollDistance = 0;//向上滑动的距离
        downScrollDistance = 0;//向下滑动的距离
        totalScrollDistance = 0;//总共滑动的距离
        ivZhiding.setVisibility(View.GONE);
        indexBottomList.scrollToPosition(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible it reloads page 1 of the category given in its
        // arguments; getArguments must not be null here.
        if (isVisibleToUser) {
            //加载双列分类数据
            categoryid = getArguments().getString("id", "");
            startProgressDialog("加载中...");
            pageNo = 1;
            gethttp();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
