/*
 * Shows a store's items in a two-column staggered grid, fetched ten per page from
 * HttpAPI.LIST_FORSTORE with type "1" and the store id saved under "store_id". initView reads that
 * id, sets up the list and makes the first request. Pull-to-refresh resets pageNo to 1 and
 * load-more raises it; gethttp's callbacks lower it again when that page fails. Parsed items go
 * into newsFindInfoslst, the list object FindAdapter was built over, so page 1 replaces its
 * contents and later pages append. Tapping an item opens ShopWebViewActivity on that item's
 * service page, and a back-to-top icon appears once the list has scrolled far enough down.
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
import com.android.jinvovocni.bean.NewsFindInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.FindAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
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

public class StoreFindFrament extends BaseFragment {

    private String TAG = StoreFindFrament.class.getSimpleName();
    private View mView;
    Unbinder unbinder;
    /**
     * StoreFindFrament_ViewBinding sets this field and its unbind sets it to null. This is why
     * code that can run after onDestroyView checks it for null first.
     */
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;
    private RecyclerAdapterWithHF mAdapter;
    private FindAdapter findAdapter;
    /**
     * Written for each parsed item just before it is copied into that item, so it carries nothing
     * from one response to the next.
     */
    private String link_url;
    /**
     * Back-to-top icon, shown by onScrolled past the threshold and hidden again by onViewClicked.
     */
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;

    Handler handler = new Handler();
    int page = 0;

    /**
     * FindAdapter is built over this list object in onRefreshListener, and gethttp only clears it
     * and appends to it, never reassigning the field.
     */
    private List<NewsFindInfo> newsFindInfoslst = new ArrayList<>();
    /**
     * Page number sent as "page", starting at 1. Only onLoadMore raises it, and each failure path
     * lowers it only when it is above 1, so it never drops below 1.
     */
    private int pageNo = 1;
    private String storeid;
    /**
     * These three fields track net vertical scroll since the last reset. After each onScrolled
     * event at most one of scrollUpOffset and scrollDownOffset is nonzero, and scrollOffset is
     * their sum.
     */
    private int scrollUpOffset = 0;
    private int scrollDownOffset = 0;
    private int scrollOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is kept in mView and reused. On a second call it is detached from its old
        // parent so the caller can attach it again. Only the first call inflates; every call binds,
        // so onDestroyView always unbinds fresh bindings.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            unbinder = ButterKnife.bind(this, mView);
        } else {
            mView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, mView);
        }
        return mView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (view == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }
        // Read before the first request because gethttp sends it as store_id and the item click
        // builds its URL from it; an unset key gives an empty string.
        storeid = SharedPrefData.getString("store_id", "");
        onRefreshListener();
        // The dialog is closed in gethttp's onFailure, or in onResponse whether or not the reply
        // parses.
        startProgressDialog("加载中...");
        gethttp();
    }

    private void onRefreshListener() {
        // Two columns, scrolling vertically; the spacing between items comes from the dip_size
        // dimension.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        indexBottomList.setLayoutManager(layoutManager);
        indexBottomList.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        findAdapter = new FindAdapter(getContext(), newsFindInfoslst);
        indexBottomList.setAdapter(findAdapter);
        indexBottomList.setPullRefreshEnabled(true);
        indexBottomList.setLoadingMoreEnabled(true);

        findAdapter.setOnItemClickListener(itemClickListener);
        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1. The list is cleared only once a page-1 reply
                // with code "200" parses, so the old items stay until then.
                pageNo = 1;
                startProgressDialog("加载中...");
                gethttp();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request. onFailure, a non-"200" code or a parse error lowers
                // it again, so the next load-more asks for the same page.
                pageNo++;
                gethttp();
            }
        });
        indexBottomList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: dy of +600 then +700 gives scrollDownOffset 1300 and shows the icon. A
                // following dy of -300 sets scrollUpOffset to -300, the sum 1000 moves into
                // scrollDownOffset, and the icon is hidden.
                if (dy < 0) {
                    scrollUpOffset += dy;
                } else if (dy > 0) {
                    scrollDownOffset += dy;
                }
                // Folding the sum back into one counter keeps the two from growing apart. The net
                // offset can go below zero, which also keeps the icon hidden.
                scrollOffset = scrollUpOffset + scrollDownOffset;
                if (scrollOffset > 0) {
                    scrollDownOffset = scrollOffset;
                    scrollUpOffset = 0;
                } else {
                    scrollUpOffset = scrollOffset;
                    scrollDownOffset = 0;
                }
                Log.d(TAG, "onScrolled ==" + scrollOffset);
                // Threshold in pixels of net downward scroll.
                if (scrollOffset > 1100) {
                    ivZhiding.setVisibility(View.VISIBLE);
                } else {
                    ivZhiding.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private FindAdapter.OnItemClickListener itemClickListener = new FindAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, FindAdapter.ViewName view_name, int position) {
            switch (view.getId()) {
                case R.id.rl_onclick:
                    // position is used directly as an index into newsFindInfoslst.
                    int id = newsFindInfoslst.get(position).getId();
                    // The same two values are saved in SharedPrefData and also passed as intent
                    // extras under the same keys, "tjtype" and "tjproduct_id".
                    SharedPrefData.putString("tjtype", "1");
                    SharedPrefData.putString("tjproduct_id", String.valueOf(id));
                    // Example: storeid "12" and id 34 give STORE_SERVICE + "12/service/34".
                    String url = WebViewAPI.STORE_SERVICE + storeid + "/service/" + id;
                    Intent intentpro = new Intent(getActivity(), ShopWebViewActivity.class);
                    intentpro.putExtra("url", url);
                    intentpro.putExtra("tjtype", "1");
                    intentpro.putExtra("tjproduct_id", String.valueOf(id));
                    startActivity(intentpro);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    private void gethttp() {
        // Query: type "1", the saved store id, the current pageNo and a fixed page size of 10.
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("type", "1");
        stringMap.put("store_id", storeid);
        stringMap.put("page", String.valueOf(pageNo));
        stringMap.put("page_size", "10");
        OkhttpUtil.okHttpGet(HttpAPI.LIST_FORSTORE, stringMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Only a load-more raises pageNo, so page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                stopProgressDialog();
                onLoad();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        // The dialog closes as soon as the code field has been read. If the reply
                        // is not JSON or has no code, the catch below closes it instead.
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            List<NewsFindInfo> newsFindInfos = new ArrayList<>();
                            // Items sit under data.data. A missing key throws JSONException and is
                            // handled by the catch.
                            JSONArray datas = object.getJSONObject("data").getJSONArray("data");
                            if (datas != null && datas.length() > 0) {
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject data = datas.getJSONObject(i);
                                    int id = data.getInt("id");
                                    // type decides where the picture link comes from, but setType
                                    // below receives template_type, not type.
                                    String type = data.getString("type");
                                    String template_type = data.getString("template_type");
                                    String title = data.getString("title");
                                    int pv = data.getInt("pv");
                                    String created_at = data.getString("created_at");
                                    String updated_at = data.getString("updated_at");
                                    // Link choice: type "1" with template_type "1" uses
                                    // top_banner, and type "1" with any other template uses the
                                    // first entry of content. Every other type uses top_banner.
                                    if (type.equals("1")) {
                                        if (template_type.equals("1")) {
                                            link_url = data.getString("top_banner");
                                        } else {
                                            JSONArray content = data.getJSONArray("content");
                                            link_url = content.getString(0);
                                        }
                                    } else {
                                        link_url = data.getString("top_banner");
                                    }
                                    NewsFindInfo newsFindInfo = new NewsFindInfo();

                                    newsFindInfo.setType(template_type);
                                    newsFindInfo.setPv(pv);
                                    newsFindInfo.setId(id);
                                    newsFindInfo.setCreated_at(created_at);
                                    newsFindInfo.setUpdated_at(updated_at);
                                    newsFindInfo.setTitle(title);
                                    newsFindInfo.setTop_banner(link_url);
                                    newsFindInfos.add(newsFindInfo);
                                }
                                // Items are parsed into a separate list first, so a JSONException
                                // partway through leaves newsFindInfoslst unchanged. Page 1 then
                                // replaces the old contents and later pages append.
                                if (pageNo == 1) {
                                    newsFindInfoslst.clear();
                                }
                                newsFindInfoslst.addAll(newsFindInfos);

                            } else {
                                // An empty page 1 empties newsFindInfoslst and an empty later page
                                // leaves it untouched; both pass true to loadMoreComplete.
                                if (pageNo == 1) {
                                    newsFindInfoslst.clear();
                                }
                                if (indexBottomList != null) {
                                    indexBottomList.loadMoreComplete(true);
                                }
                            }
                        } else if (pageNo > 1) {
                            pageNo--;
                        }
                        // Ends the refresh and load-more indicators for every reply that parses,
                        // whatever its code.
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====发现、资讯列表" + e.toString());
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
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made by the latest onCreateView, which sets ivZhiding and
        // indexBottomList to null.
        unbinder.unbind();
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
     * Ends both the pull-refresh and the load-more state and is called at the end of every request
     * that gets a reply. The null check covers replies that arrive after onDestroyView has unbound
     * the list.
     */
    public void onLoad() {
        if (indexBottomList == null) {
            Log.d(TAG, "listViewfind==" + indexBottomList);
            return;
        }
        indexBottomList.refreshComplete();
        indexBottomList.loadMoreComplete();
    }


    @Override
    public void refresh() {
        super.refresh();
        // Runs after 200 ms; the null check covers the view being unbound in the meantime. The
        // list is scrolled to the top before startRefresh is called on it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (indexBottomList == null) {
                    return;
                }
                indexBottomList.getLayoutManager().smoothScrollToPosition(indexBottomList, null, 0);
                indexBottomList.startRefresh();
            }
        }, 200);

    }

    @OnClick(R.id.iv_zhiding)
    public void onViewClicked() {
        // All three counters are reset to match the jump to position 0, so the icon stays hidden
        // until the list is scrolled more than 1100 pixels down again.
        scrollUpOffset = 0;
        scrollDownOffset = 0;
        scrollOffset = 0;

        ivZhiding.setVisibility(View.GONE);
        indexBottomList.scrollToPosition(0);
    }

}
