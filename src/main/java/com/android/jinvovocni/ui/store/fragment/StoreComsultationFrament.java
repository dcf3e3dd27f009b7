/*
 * Shows a paged, pull-to-refresh list of store news items for the saved store id, loaded ten at a
 * time through the XRecyclerView loading listener. pageNo is shared by refresh, load-more and
 * becoming visible: refresh and visibility reset it to 1, load-more raises it before the request,
 * and every failure path lowers it again so the next attempt asks for the same page. Each reply is
 * turned into NewsFindInfo entries whose banner link depends on type and template_type; page 1
 * replaces the list and later pages are appended. A running scroll offset shows a button past 1100
 * pixels, and clicking it or calling refresh returns to the top. Tapping an item opens its detail
 * page in ShopWebViewActivity.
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
import com.android.jinvovocni.ui.store.adapter.ComsultationAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.view.cptr.recyclerview.RecyclerAdapterWithHF;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//商城资讯
public class StoreComsultationFrament extends BaseFragment {
    private String TAG = StoreComsultationFrament.class.getSimpleName();
    /**
     * Set only on the first onCreateView, when mView is inflated and bound.
     */
    Unbinder unbinder;
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;


    private RecyclerAdapterWithHF mAdapter;
    private ComsultationAdapter findAdapter;
    Handler handler = new Handler();
    int page = 0;
    private List<NewsFindInfo> newsFindInfoslst = new ArrayList<>();

    /**
     * Page that gethttp requests next; back to 1 on refresh or when the fragment becomes visible,
     * raised by load-more and lowered again on failure, never below 1.
     */
    private int pageNo = 1;
    private String storeid;

    /**
     * Root view kept across onCreateView calls, so the same bound hierarchy is reused.
     */
    private View mView;

    /**
     * Running scroll distance split into a downward and an upward part; after each onScrolled at
     * most one of the two is nonzero, and scrollOffset is their sum.
     */
    private int negativeScrollDy = 0;
    private int positiveScrollDy = 0;
    private int scrollOffset = 0;
    /**
     * Banner link of the item being parsed; overwritten for each item in a page.
     */
    private String link_url;
    private String template_type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call the cached view is detached from its old parent, because Android
        // refuses to add a view that already has a parent; it is not bound again.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(getLayoutId(), container, false);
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
        if (view == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }

        // The store id is read once here, so every later request uses the id saved at this point.
        storeid = SharedPrefData.getString("store_id", "");
        onRefreshListener();


    }

    /**
     * 拿数据
     */
    private void gethttp() {
        HashMap<String, String> params = new HashMap<>();
        // Type "2" and page_size "10" are fixed; only page changes between requests.
        params.put("type", "2");
        params.put("store_id", storeid);
        params.put("page", String.valueOf(pageNo));
        params.put("page_size", "10");
        OkhttpUtil.okHttpGet(HttpAPI.LIST_FORSTORE, params, getHeaderMap(), new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Decrementing only above 1 means a failed first page leaves pageNo at 1.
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
                        JSONObject respPojo = new JSONObject(response);
                        String code = respPojo.getString("code");
                        // The progress dialog is closed as soon as the code has been read,
                        // whatever its value.
                        stopProgressDialog();

                        // Items are gathered in a separate list first, so a JSONException part way
                        // through a page leaves newsFindInfoslst as it was.
                        List<NewsFindInfo> findInfos = new ArrayList<>();
                        if (TextUtils.equals(code, "200")) {
                            //获取data值
                            JSONObject jsonObject = respPojo.getJSONObject("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // An empty page 1 empties the list, an empty later page leaves it
                            // unchanged, and either tells the list there is no more data.
                            if (jsonArray != null && jsonArray.length() > 0) {     //有一条以上的数据
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject data = jsonArray.getJSONObject(j);
                                    //template_type 1(带顶部图片)
                                    int id = data.getInt("id");
                                    String type = data.getString("type");
                                    // This local shadows the template_type field, and
                                    // NewsFindInfo's type is filled from it below.
                                    String template_type = data.getString("template_type");
                                    String title = data.getString("title");
                                    int pv = data.getInt("pv");
                                    String created_at = data.getString("created_at");
                                    String updated_at = data.getString("updated_at");
                                    // A type "1" item with template_type "1" takes top_banner, a
                                    // type "1" item with any other template takes the first entry
                                    // of content, and every other type takes top_banner; an empty
                                    // content array makes getString(0) throw, which drops the
                                    // whole page.
                                    if (TextUtils.equals(type, "1")) {
                                        if (TextUtils.equals(template_type, "1")) { //1(带顶部图片)
                                            link_url = data.getString("top_banner");   //top_banner
                                        } else {
                                            JSONArray content = data.getJSONArray("content");
                                            link_url = content.getString(0);
                                        }
                                    } else {
                                        link_url = data.getString("top_banner");
                                    }

                                    NewsFindInfo findInfo = new NewsFindInfo();
                                    findInfo.setType(template_type);
                                    findInfo.setPv(pv);
                                    findInfo.setId(id);
                                    findInfo.setCreated_at(created_at);
                                    findInfo.setUpdated_at(updated_at);
                                    findInfo.setTitle(title);
                                    findInfo.setTop_banner(link_url);
                                    findInfos.add(findInfo);
                                }
                                // Page 1 replaces the list and later pages append, so a refresh
                                // that returns 3 items leaves exactly those 3.
                                if (pageNo == 1) {
                                    newsFindInfoslst.clear();
                                }
                                newsFindInfoslst.addAll(findInfos);

                            } else {
                                //没有更多数据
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
                        //刷新
                        onLoad();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====" + "发现、资讯列表" + e.toString());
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

    private void onRefreshListener() {
        // A staggered grid with one span lays the items out as a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        indexBottomList.setLayoutManager(layoutManager);
        // The adapter is given newsFindInfoslst itself, the list that gethttp later clears and
        // fills.
        findAdapter = new ComsultationAdapter(getContext(), newsFindInfoslst);

        indexBottomList.setAdapter(findAdapter);
        indexBottomList.setPullRefreshEnabled(true);
        indexBottomList.setLoadingMoreEnabled(true);

        findAdapter.setOnItemClickListener(itemClickListener);

        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1 and shows a progress dialog; load-more shows
                // none.
                pageNo = 1;
                startProgressDialog("加载中...");
                gethttp();

            }

            @Override
            public void onLoadMore() {
                // pageNo advances before the request, and a failed, unparsable or non-200 reply steps
                // it back.
                pageNo++;
                gethttp();

            }
        });

        indexBottomList.addOnScrollListener(new RecyclerView.OnScrollListener() {


            //            滚动状态改变时调用，也就是手指滑动状态或惯性滑动状态改变
//            其中，newState可以有三种状态：
//
//            [1]SCROLL_STATE_IDLE：静止状态，也就是没有操作的状态
//            [2]SCROLL_STATE_DRAGGING：拖动状态，也就是手指在屏幕上拖拉的状态
//            [3]SCROLL_STATE_SETTLING：惯性滑动状态，也就是手指离开屏幕后，顺着惯性滑动的状态
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            //            大家应该都知道列表向下滑dy增加，向上滑则dy减少
//            因此，我们可以用一个int类对用户滑动进行计数，就可以知道用户是上滑还是下滑
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //　利用捕获的滑动dy值来累加改变
//               需要处理overscroll跟真正滚动的一个赋值，如果scrollOffset>0，
//                那么重新把positiveScrollDy赋值为scrollOffset；
//               如果scrollOffset<=0，
//                也就是用户滑到顶了，那么重新把negativeScrollDy赋值为scrollOffset
                if (dy < 0) {
                    negativeScrollDy += dy;
                } else if (dy > 0) {
                    positiveScrollDy += dy;
                }
                // Because one part is zero beforehand, scrollOffset equals the previous offset
                // plus dy: from 1000, a dy of 150 gives 1150 and shows the button, then a dy of
                // -1200 gives -50 and hides it.
                scrollOffset = negativeScrollDy + positiveScrollDy;
                if (scrollOffset > 0) {
                    positiveScrollDy = scrollOffset;
                    negativeScrollDy = 0;
                } else {
                    negativeScrollDy = scrollOffset;
                    positiveScrollDy = 0;
                }
                Log.d(TAG, "onScrolled ==" + scrollOffset);
                // The button appears only beyond 1100 pixels of net downward scrolling since the
                // counters were last zeroed.
                if (scrollOffset > 1100) {
                    ivZhiding.setVisibility(View.VISIBLE);

                } else {
                    ivZhiding.setVisibility(View.GONE);

                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // There is no unbind here; since onCreateView binds only on first inflation, the fields
        // stay bound to the cached mView for the next onCreateView.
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
     * 打开网页通道
     *
     * @param link_url
     */
    private void showWebView(String link_url) {
        Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
        intent.putExtra("url", link_url);
        startActivity(intent);
    }


    /**
     * 资讯栏点击
     */
    private ComsultationAdapter.OnItemClickListener itemClickListener = new ComsultationAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, ComsultationAdapter.ViewName action, int position) {
            switch (view.getId()) {
                case R.id.rl_onclick:
                    //传递数据
                    int id = newsFindInfoslst.get(position).getId();
                    // The id is stored in preferences and also passed as intent extras, both with
                    // tjtype "2".
                    SharedPrefData.putString("tjtype", "2");
                    SharedPrefData.putString("tjproduct_id", String.valueOf(id));
                    // The detail URL is NEWS_DETAIL with the numeric id appended; an item with id
                    // 15 ends in "15".
                    String link = WebViewAPI.NEWS_DETAIL + id;
                    Log.d(TAG, "NEWS_DETAIL ==" + link);
                    Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
                    intent.putExtra("url", link);
                    intent.putExtra("tjtype", "2");
                    intent.putExtra("tjproduct_id", String.valueOf(id));
                    startActivity(intent);
                    break;

                default:
                    // Clicks on any other view only show a toast with the position.
                    ToastUtil.showToast(getActivity(), "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };


    public void onLoad() {
        // The list is null when no view is bound; then the indicators cannot be reset and the call
        // only logs.
        if (indexBottomList == null) {
            Log.d(TAG, "listViewcoms==" + indexBottomList);
            return;
        }
        indexBottomList.refreshComplete();
        indexBottomList.loadMoreComplete();
    }


    @Override
    public void refresh() {
        super.refresh();
        // After 200 ms the list scrolls smoothly back to the first item and startRefresh is called
        // on it.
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
        // scrollToPosition jumps without the distance adding up as dy, so the counters are zeroed
        // here to match the top, and the button is hidden by hand.
        negativeScrollDy = 0;
        positiveScrollDy = 0;
        scrollOffset = 0;

        ivZhiding.setVisibility(View.GONE);
        indexBottomList.scrollToPosition(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible it reloads page 1 behind a progress dialog,
        // before the base class handles the hint.
        if (isVisibleToUser) {
            startProgressDialog("加载中...");
            pageNo = 1;
            gethttp();

        }

        super.setUserVisibleHint(isVisibleToUser);
    }
}
