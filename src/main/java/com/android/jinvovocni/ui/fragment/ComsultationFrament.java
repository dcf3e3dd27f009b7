/*
 * Shows a paged, pull-to-refresh list of news items from the server and opens an item's detail web
 * page when it is tapped. The view is inflated once and reused, and initView builds the list only
 * once. Each time the fragment becomes visible, setUserVisibleHint reloads page 1, or sets
 * loadPending so that initView does the load once the views exist. gethttp requests page pageNo:
 * pull-to-refresh resets it to 1, load-more raises it, and the reply clears the list for page 1 or
 * appends to it. A scroll listener tracks the net offset to show or hide the back-to-top button.
 */
package com.android.jinvovocni.ui.fragment;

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
import com.android.jinvovocni.ui.store.adapter.ComsultationAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区资讯：全站的资讯列表（NEWS_LIST type=2，不限店铺），社区页"资讯"标签。店铺内的同类列表是
 * StoreComsultationFrament（LIST_FORSTORE 带 store_id）。
 */
public class ComsultationFrament extends BaseFragment {
    private String TAG = ComsultationFrament.class.getSimpleName();
    Unbinder unbinder;
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;

    private ComsultationAdapter findAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private List<NewsFindInfo> newsFindInfoslst = new ArrayList<>();

    /**
     * One-based page sent to the server; load-more raises it before the request, and a failed
     * request lowers it back.
     */
    private int pageNo = 1;

    private View mView;

    /**
     * Running scroll sums; after each scroll event at most one of the two is nonzero, and their
     * sum is scrollOffset.
     */
    private int negativeScrollDy = 0;
    private int positiveScrollDy = 0;
    private int scrollOffset = 0;
    /**
     * Picture link of the item being parsed; it is overwritten for each item of a page.
     */
    private String link_url;
    /**
     * Set when the page became visible before its views existed; initView then loads page 1.
     */
    private boolean loadPending = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused; a reused view is detached from its old parent first.
        if (mView != null) {
            // A view can have only one parent, so the cached view must leave its old container
            // before it is returned again.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(getLayoutId(), container, false);
            // Binding happens only on the first inflation, so the fields keep pointing at the
            // cached view.
            unbinder = ButterKnife.bind(this, mView);
        }
        return mView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comsultation;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The list is set up once; the cached view keeps its adapter when it is shown again.
        if (findAdapter == null) {
            onRefreshListener();
        }
        if (loadPending) {
            // The flag is cleared before loading so that a later initView does not load again.
            loadPending = false;
            pageNo = 1;
            startProgressDialog("加载中...");
            gethttp();
        }
    }

    /**
     * 拿数据：全站资讯，每页 10 条
     */
    private void gethttp() {
        HashMap<String, String> params = new HashMap<>();
        // Type and page size are fixed; for example, three load-mores after a refresh ask for page
        // 4 with 10 items.
        params.put("type", "2");
        params.put("page", String.valueOf(pageNo));
        params.put("page_size", "10");
        OkhttpUtil.okHttpGet(HttpAPI.NEWS_LIST, params, getHeaderMap(), new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page; page 1 stays 1.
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
                        JSONObject resData = new JSONObject(response);
                        String code = resData.getString("code");
                        // The dialog closes whatever the code is; a non-200 code changes no rows
                        // but still ends the indicators below.
                        stopProgressDialog();

                        // A page is parsed into its own list first; the shown list is cleared
                        // (page 1) or extended only after the whole page parsed.
                        List<NewsFindInfo> findInfos = new ArrayList<>();
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jsonObject = resData.getJSONObject("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject data = jsonArray.getJSONObject(j);
                                    int id = data.getInt("id");
                                    String type = data.getString("type");
                                    String template_type = data.getString("template_type");
                                    String title = data.getString("title");
                                    int pv = data.getInt("pv");
                                    String created_at = data.getString("created_at");
                                    String updated_at = data.getString("updated_at");
                                    // Same picture rule as the store list: a "1" item whose
                                    // template is not "1" shows its first content picture.
                                    if (TextUtils.equals(type, "1") && !TextUtils.equals(template_type, "1")) {
                                        JSONArray content = data.getJSONArray("content");
                                        // An empty content array makes getString(0) throw, and the
                                        // catch below then drops the whole page.
                                        link_url = content.getString(0);
                                    } else {
                                        link_url = data.getString("top_banner");
                                    }

                                    NewsFindInfo findInfo = new NewsFindInfo();
                                    // The item's template_type, not its type, is what gets stored
                                    // as the type.
                                    findInfo.setType(template_type);
                                    findInfo.setPv(pv);
                                    findInfo.setId(id);
                                    findInfo.setCreated_at(created_at);
                                    findInfo.setUpdated_at(updated_at);
                                    findInfo.setTitle(title);
                                    findInfo.setTop_banner(link_url);
                                    findInfos.add(findInfo);
                                }
                                // Example: a refresh (page 1) replaces all rows with the new ten,
                                // and page 2 then appends ten after them.
                                if (pageNo == 1) {
                                    newsFindInfoslst.clear();
                                }
                                newsFindInfoslst.addAll(findInfos);
                            } else if (indexBottomList != null) {
                                //没有更多数据
                                indexBottomList.loadMoreComplete(true);
                            }
                        }
                        //刷新
                        onLoad();
                    } catch (JSONException e) {
                        // Any missing or mistyped field ends up here; items already parsed from
                        // that page are dropped, and the shown list is unchanged.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====" + "资讯列表" + e.toString());
                        stopProgressDialog();
                        onLoad();
                    }
                }
            }
        });
    }

    private void onRefreshListener() {
        // One span: a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        indexBottomList.setLayoutManager(layoutManager);
        findAdapter = new ComsultationAdapter(getContext(), newsFindInfoslst);

        indexBottomList.setAdapter(findAdapter);
        indexBottomList.setPullRefreshEnabled(true);
        indexBottomList.setLoadingMoreEnabled(true);

        findAdapter.setOnItemClickListener(itemClickListener);

        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, and its reply clears the old rows.
                pageNo = 1;
                startProgressDialog("加载中...");
                gethttp();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; onFailure lowers it again if the request
                // fails.
                pageNo++;
                gethttp();
            }
        });

        indexBottomList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Net downward scroll in px; the back-to-top button shows past 1100 px.
                if (dy < 0) {
                    negativeScrollDy += dy;
                } else if (dy > 0) {
                    positiveScrollDy += dy;
                }
                // Example: scrolling down 800 then 500 px gives 1300 and shows the button;
                // scrolling up 300 then gives 1000 and hides it.
                scrollOffset = negativeScrollDy + positiveScrollDy;
                // The sum is folded back into one counter so the two never both hold a value.
                if (scrollOffset > 0) {
                    positiveScrollDy = scrollOffset;
                    negativeScrollDy = 0;
                } else {
                    negativeScrollDy = scrollOffset;
                    positiveScrollDy = 0;
                }
                if (scrollOffset > 1100) {
                    ivZhiding.setVisibility(View.VISIBLE);
                } else {
                    ivZhiding.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 资讯栏点击：打开资讯详情网页
     */
    private ComsultationAdapter.OnItemClickListener itemClickListener = new ComsultationAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, ComsultationAdapter.ViewName action, int position) {
            // Only taps on rl_onclick open the detail page; any other view shows a toast with the
            // position.
            switch (view.getId()) {
                case R.id.rl_onclick:
                    // position is used directly as an index into newsFindInfoslst.
                    int id = newsFindInfoslst.get(position).getId();
                    // The id goes both into shared preferences and into the intent extras, as
                    // tjproduct_id with tjtype "2".
                    SharedPrefData.putString("tjtype", "2");
                    SharedPrefData.putString("tjproduct_id", String.valueOf(id));
                    // Example: id 57 gives NEWS_DETAIL followed by 57.
                    String link = WebViewAPI.NEWS_DETAIL + id;
                    Log.d(TAG, "NEWS_DETAIL ==" + link);
                    Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
                    intent.putExtra("url", link);
                    intent.putExtra("tjtype", "2");
                    intent.putExtra("tjproduct_id", String.valueOf(id));
                    startActivity(intent);
                    break;

                default:
                    ToastUtil.showToast(getActivity(), "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    public void onLoad() {
        // A reply may arrive after the views were unbound.
        if (indexBottomList == null) {
            Log.d(TAG, "listViewcoms==" + indexBottomList);
            return;
        }
        // Ends both the refresh and the load-more indicators, whichever one started the request.
        indexBottomList.refreshComplete();
        indexBottomList.loadMoreComplete();
    }

    @Override
    public void refresh() {
        super.refresh();
        // After 200 ms the list scrolls smoothly to the top and then starts a pull refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                indexBottomList.getLayoutManager().smoothScrollToPosition(indexBottomList, null, 0);
                indexBottomList.startRefresh();
            }
        }, 200);
    }

    @OnClick(R.id.iv_zhiding)
    public void onViewClicked() {
        // The counters are reset so the tracked offset matches the top position after the jump.
        negativeScrollDy = 0;
        positiveScrollDy = 0;
        scrollOffset = 0;
        ivZhiding.setVisibility(View.GONE);
        indexBottomList.scrollToPosition(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every time the tab becomes visible it reloads page 1. Before the view exists the load
        // waits for initView.
        if (isVisibleToUser) {
            if (findAdapter == null) {
                loadPending = true;
            } else {
                startProgressDialog("加载中...");
                pageNo = 1;
                gethttp();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
