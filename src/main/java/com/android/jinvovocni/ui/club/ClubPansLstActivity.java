/*
 * Lists the member's fans in a single-column XRecyclerView, ten per request, with pull-to-refresh
 * and load-more. initView sets up the title bar, the list and its loading listener, then shows a
 * progress dialog and fetches page 1. The pageNo field and the fanslst list are shared by the
 * listener and the network callback. Refresh resets pageNo to 1, load-more raises it, and a failed
 * request lowers a raised value again. The response clears fanslst only for page 1 and appends
 * otherwise, then notifies the adapter.
 */
package com.android.jinvovocni.ui.club;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.http.result.FansResult;
import com.android.jinvovocni.ui.club.adapter.ClubRecyclerViewAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 会员俱乐部的粉丝列表（会员管理 ll_fans）：用会员自己的 token 取粉丝（用户名和加入日期），
 * 每页 10 条，下拉刷新、上拉加载。店铺的粉丝管理是 PansLstActivity（按 store_id，可备注、删除、拉黑）；
 * 会员没有店铺，这里只列出粉丝，行不可操作。
 */
public class ClubPansLstActivity extends BaseActivity {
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
    @BindView(R.id.recycler)
    XRecyclerView listView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    private String TAG = ClubPansLstActivity.class.getSimpleName();
    /**
     * Passed to the adapter by reference, so changes made here appear after notifyDataSetChanged.
     */
    private List<FansResult.DataBean.UmUserListBean> fanslst = new ArrayList<>();
    private ClubRecyclerViewAdapter fansAdapter;
    /**
     * Page number sent with the next request. It starts at 1 and is reset to 1 on refresh.
     */
    private int pageNo = 1;

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_panslst;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTile();
        // The adapter must exist before the first request, because the response callback calls
        // fansAdapter.notifyDataSetChanged.
        onRefreshListener();
        startProgressDialog("加载中...");
        getFanslist();
    }

    private void onRefreshListener() {
        // A staggered grid with a single span behaves as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new GridSpacingItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.dip_size)));
        fansAdapter = new ClubRecyclerViewAdapter(ClubPansLstActivity.this, fanslst);
        listView.setAdapter(fansAdapter);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response clear the old rows before it adds the
                // new ones.
                pageNo = 1;
                startProgressDialog("加载中...");
                getFanslist();
            }

            @Override
            public void onLoadMore() {
                // Unlike refresh, no progress dialog is shown here. If this page fails, onFailure
                // steps pageNo back so the next load-more asks for the same page.
                pageNo++;
                getFanslist();
            }
        });
    }

    /**
     * 获取粉丝列表：page 1 replaces the rows, later pages append; an empty page ends loading.
     */
    private void getFanslist() {
        HashMap<String, String> params = new HashMap<>();
        // If no token is stored, an empty string is sent in its place.
        params.put("token", SharedPrefData.getString("token", ""));
        params.put("app_name", "ohmyjvv_logintokenCq");
        params.put("page", String.valueOf(pageNo));
        params.put("page_size", "10");
        OkhttpUtil.okHttpGet(HttpAPI.NEW_FANS_LIST, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Example: load-more raised pageNo from 2 to 3 and the request failed, so pageNo
                // returns to 2. A failed page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                stopProgressDialog();
                onLoad();
            }

            @Override
            public void onResponse(String response) {
                stopProgressDialog();
                if (response == null) {
                    return;
                }
                Log.d(TAG, "onResponse==" + response);
                try {
                    FansResult fansResult = new Gson().fromJson(response, FansResult.class);
                    // Any other code leaves the rows unchanged, but onLoad below still ends the
                    // loading state.
                    if (fansResult.getCode() == 200) {
                        List<FansResult.DataBean.UmUserListBean> page = fansResult.getData().getUmUserList();
                        // The rows are cleared only once a successful page 1 arrives, so a failed
                        // refresh keeps the old rows on screen.
                        if (pageNo == 1) {
                            fanslst.clear();
                        }
                        // An empty or missing page takes the else branch. On page 1 that leaves
                        // the list empty after the clear above.
                        if (page != null && page.size() > 0) {
                            fanslst.addAll(page);
                        } else if (listView != null) {
                            listView.loadMoreComplete(true);
                        }
                        fansAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A malformed answer only leaves the list as it was.
                    e.printStackTrace();
                    Log.d(TAG, "解析异常====粉丝列表=" + e.toString());
                }
                // Reached after a parsed answer and after a parse error alike, so the refresh and
                // load-more indicators stop in both cases.
                onLoad();
            }
        });
    }

    /**
     * 设置标题：会员的粉丝没有黑名单，隐藏其余标题按钮和黑名单入口
     */
    private void setTile() {
        // The same layout also carries search, add and blacklist controls. Only the back button
        // and the title stay visible here.
        tvTitle.setText(R.string.action_fansmnt);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
        llAdd.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * Ends both the pull-to-refresh and the load-more state, because either one may have started
     * the request.
     */
    public void onLoad() {
        if (listView == null) {
            Log.d(TAG, "listView==" + listView);
            return;
        }
        listView.refreshComplete();
        listView.loadMoreComplete();
    }

    @Override
    public void refresh() {
        super.refresh();
        // After 200 ms, scrolls smoothly back to the first row and starts the list's refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();
            }
        }, 200);
    }
}
