/*
 * Shows a paged, two-column staggered grid of news items fetched over HTTP, and opens a web page
 * for a tapped item. Setup wires pull-to-refresh and load-more to gethttp, which requests the page
 * in pageNo, appends the parsed NewsFindInfo objects to newsFindInfoslst, notifies the adapter and
 * then calls onLoad to end the list's loading indicators. Refresh resets pageNo to 1 and clears
 * the list first, while load-more only increments pageNo. A scroll listener keeps a net vertical
 * offset that shows or hides a back-to-top button, and clicking that button resets the offset.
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
import com.android.jinvovocni.ui.store.adapter.FindAdapter;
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

public class FindFrament extends BaseFragment {
    private String TAG = FindFrament.class.getSimpleName();

    private View mView;
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;
    private RecyclerAdapterWithHF mAdapter;
    Handler handler = new Handler();
    int page = 0;
    private FindAdapter findAdapter;
    /**
     * Items behind the grid: refresh clears it, each successful page appends to it, and item
     * clicks index into it by adapter position.
     */
    private List<NewsFindInfo> newsFindInfoslst = new ArrayList<>();
    /**
     * Page requested by gethttp, starting at 1; a failed request steps it back when above 1, so
     * the next load-more asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Image URL of the item currently being parsed, reassigned for every item in a response.
     */
    private String link_url;
    /**
     * Net vertical scroll distance in pixels, kept as a running sum of dy; after each scroll event
     * the total sits in scrollDownOffset when positive and in scrollUpOffset otherwise, and the
     * other is set to zero.
     */
    private int scrollUpOffset = 0;
    private int scrollDownOffset = 0;
    private int scrollOffset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view made earlier is reused: it is first removed from its old parent, since a view
        // cannot be added to a second parent, and it is bound again because onDestroyView released
        // the bindings.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            unbinder = ButterKnife.bind(this, mView);
            return mView;
        }

        View v = inflater.inflate(getLayoutId(), container, false);
        mView = v;
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        if (v == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }
        // The list must be set up before the first request, so the response has an adapter to
        // notify.
        onRefreshListener();
        startProgressDialog("加载中...");
        gethttp();

    }

    private void onRefreshListener() {
        StaggeredGridLayoutManager mStaggeredGridLayoutManagerVertical =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // Two columns, laid out vertically.
        indexBottomList.setLayoutManager(mStaggeredGridLayoutManagerVertical);
        indexBottomList.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        findAdapter = new FindAdapter(getContext(), newsFindInfoslst);
        indexBottomList.setAdapter(findAdapter);
        indexBottomList.setPullRefreshEnabled(true);
        indexBottomList.setLoadingMoreEnabled(true);
        findAdapter.setOnItemClickListener(itemClickListener);
        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Start again from page 1 and empty the list, so the new first page replaces the
                // old items rather than being appended after them.
                pageNo=1;
                newsFindInfoslst.clear();
                findAdapter.notifyDataSetChanged();
                startProgressDialog("加载中...");
                gethttp();
            }

            @Override
            public void onLoadMore() {
                // Advance to the next page; gethttp appends its items to those already shown.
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
                // Worked example: with scrollDownOffset at 1000, a scroll of dy = -300 gives
                // scrollUpOffset -300 and scrollOffset 700, which is stored back as
                // scrollDownOffset 700 with scrollUpOffset 0; since 700 is not above 1100, the
                // button is hidden.
                if (dy < 0) {
                    scrollUpOffset += dy;
                } else if (dy > 0) {
                    scrollDownOffset += dy;
                }
                scrollOffset = scrollUpOffset + scrollDownOffset;
                if (scrollOffset > 0) {
                    scrollDownOffset = scrollOffset;
                    scrollUpOffset = 0;
                } else {
                    scrollUpOffset = scrollOffset;
                    scrollDownOffset = 0;
                }

                Log.d(TAG, "onScrolled ==" + scrollOffset);
                // Show the back-to-top button once scrolled far enough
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
     * 接口调用
     */
    private void gethttp() {
        // Query: type 1, the current pageNo and 10 items per page.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("page", pageNo + "");
        params.put("page_size", "10");
        OkhttpUtil.okHttpGet(HttpAPI.NEWS_LIST, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Only a later page is rolled back; page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // The progress dialog and the list indicators are closed on failure too, otherwise
                // they would keep showing.
                stopProgressDialog();
                onLoad();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);

                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        // getString throws JSONException when code is missing, which lands in the
                        // catch below; any code other than 200 closes the dialog and ends loading
                        // without touching the list.
                        String code = jsonObject1.getString("code");
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            JSONObject data = jsonObject1.getJSONObject("data");
                            JSONArray jsonArray = data.getJSONArray("data");
                            // An empty page passes true to loadMoreComplete instead of adding
                            // items.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject temjso = jsonArray.getJSONObject(i);
                                    int id = temjso.getInt("id");
                                    String title = temjso.getString("title");
                                    int pv = temjso.getInt("pv");
                                    String template_type = temjso.getString("template_type");
                                    temjso.getInt("type");
                                    String created_at = temjso.getString("created_at");
                                    String updated_at = temjso.getString("updated_at");

                                    // Template type 1 takes its picture from top_banner; any other
                                    // type takes the first entry of the content array. A missing
                                    // key or an empty array throws JSONException, and the items
                                    // parsed before it stay in the list.
                                    if (TextUtils.equals(template_type, "1")) {
                                        link_url = temjso.getString("top_banner");
                                    } else {
                                        JSONArray array = temjso.getJSONArray("content");
                                        link_url = array.getString(0);
                                    }

                                    NewsFindInfo newsFindInfo = new NewsFindInfo();
                                    newsFindInfo.setType(template_type);
                                    newsFindInfo.setPv(pv);
                                    newsFindInfo.setId(id);
                                    newsFindInfo.setCreated_at(created_at);
                                    newsFindInfo.setUpdated_at(updated_at);
                                    newsFindInfo.setTitle(title);
                                    newsFindInfo.setTop_banner(link_url);
                                    newsFindInfoslst.add(newsFindInfo);
                                }
                            } else if (indexBottomList != null) {
                                indexBottomList.loadMoreComplete(true);

                            }

                            findAdapter.notifyDataSetChanged();
                        }
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====发现、资讯列表" + e.toString());
                        findAdapter.notifyDataSetChanged();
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

    /**
     * Handles taps from the adapter; position indexes newsFindInfoslst.
     */
    private FindAdapter.OnItemClickListener itemClickListener = new FindAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, FindAdapter.ViewName name, int position) {
            if (view.getId() == R.id.rl_onclick) {
                int id = newsFindInfoslst.get(position).getId();
               // The same tjtype and tjproduct_id pair is saved in SharedPrefData and is also
               // passed to ShopWebViewActivity as Intent extras.
               SharedPrefData.putString("tjtype", "1");
                SharedPrefData.putString("tjproduct_id", String.valueOf(id));

                // The detail URL is NEWS_DETAIL followed by the item id, so id 42 gives
                // NEWS_DETAIL + "42".
                String link_url = WebViewAPI.NEWS_DETAIL + id;
                Log.d(TAG, "find ==" + link_url);
                Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
                intent.putExtra("url", link_url);
                intent.putExtra("tjtype", "1");
                intent.putExtra("tjproduct_id", String.valueOf(id));
                startActivity(intent);
            } else {
                // Any other clicked view shows a toast with the position.
                ToastUtil.showToast(getActivity(), "onItemClick==" + position);
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; onCreateView binds again when the view is reused.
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

    /**
     * Set on each bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onLoad() {
        // indexBottomList is null after unbind, so a response that arrives after the view is
        // destroyed returns here instead of touching it.
        if (null == indexBottomList) {
            Log.d(TAG, "listViewfind==" + indexBottomList);
            return;
        }
        // Ends both the pull-to-refresh and the load-more indicators, whichever of them started
        // the request.
        indexBottomList.refreshComplete();
        indexBottomList.loadMoreComplete();
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        super.refresh();

        // After 200 ms, scroll smoothly to the first item and then start the list's refresh.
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
        // All three counters are zeroed, so offset tracking starts again from the top that
        // scrollToPosition jumps to.
        scrollUpOffset = 0;
        scrollDownOffset = 0;
        scrollOffset = 0;
        ivZhiding.setVisibility(View.GONE);
        indexBottomList.scrollToPosition(0);
    }
}
