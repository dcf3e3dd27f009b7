/*
 * Shows a two-entry category menu beside a paged, pull-to-refresh list of items that are fetched
 * from HttpAPI.LIST_FORSTORE for the current store. Menu taps, pull-to-refresh and load-more all
 * change categoryid or pageNo and then call gethttp. gethttp parses the response into NewsFindInfo
 * objects and either replaces newsFindInfoslst (page 1) or appends to it. That list is shared with
 * ServiceHomeAdapter. Tapping an item row opens its page in ShopWebViewActivity. Tapping the share
 * button stores the item's fields and opens a ShareDialog, whose targets call goodfriend or
 * circlefriends. Views are bound in onCreateView and unbound in onDestroyView, which is why onLoad
 * checks listView for null.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShareWebUtil;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewAPI;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.bean.NewsFindInfo;
import com.android.jinvovocni.bean.StoreClassInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.adapter.ServiceHomeAdapter;
import com.android.jinvovocni.ui.store.adapter.ServiceMenuAdapter;
import com.android.jinvovocni.utils.AppUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.LoginDialog;
import com.android.jinvovocni.widget.ShareDialog;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceFragment extends BaseFragment {
    private String TAG = ServiceFragment.class.getSimpleName();
    private LoginDialog progressDialog;
    private ServiceHomeAdapter shopkeeperAdapter;
    @BindView(R.id.recycler_classification)
    ListView lv_menu;
    @BindView(R.id.recycler_commodity)
    XRecyclerView listView;
    private ServiceMenuAdapter cdMenuAdapter;
    /**
     * Backing list of the menu adapter, filled in place by getcatelist. The adapter holds this
     * same instance, so the field must never be reassigned.
     */
    private List<CatelistInfo.Self> selfList = new ArrayList<>();
    Unbinder unbinder;
    private List<Integer> showTitle = new ArrayList<>();

    /**
     * Sent as the "type" request parameter, and the share dialog reads it to pick the description
     * text. The initial "2" is id[0], the first menu entry.
     */
    private String categoryid = "2";
    private List<NewsFindInfo> newsFindInfoslst = new ArrayList<>();
    /**
     * findStr and id are parallel arrays. Entry i gets title findStr[i] and id id[i], so both
     * arrays must keep the same length.
     */
    private String[] findStr = {"资讯", "发现"};
    private int[] id = {2, 1};
    /**
     * One-based page index. Load-more raises it before the request, and any failed or non-200
     * response lowers it again unless it is already 1.
     */
    private int pageNo = 1;
    /**
     * Scratch value reused for each parsed item before it is copied into setTop_banner.
     */
    private String link_url;
    private String storeid;
    private List<StoreClassInfo> mDatas;
    private ShareDialog shareDialog;
    /**
     * shareId, shareUrl, title and imgurl hold the item whose share button was tapped last. The
     * share dialog listener reads them only when a share target is tapped.
     */
    private int shareId;
    private String shareUrl;
    private String title;
    private int currentItem;
    private String imgurl;

    /**
     * Dispatches on the tapped view's id: the share button opens the share dialog, the row opens
     * the web page, and any other view shows a toast.
     */
    private ServiceHomeAdapter.OnItemClickListener itemClickListener = new ServiceHomeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ServiceHomeAdapter.ViewName name, int position) {
            int id = view.getId();
            if (id != R.id.btn_share) {
                if (id == R.id.rl_item) {
                    // position indexes newsFindInfoslst because that list backs shopkeeperAdapter.
                    int newsId = newsFindInfoslst.get(position).getId();
                    String url = WebViewAPI.STORE_SERVICE + storeid + "/service/" + newsId;
                    showWebView(url);
                } else {
                    ToastUtil.showToast(getActivity(), "onItemClick==" + position);
                }
            }else {
                // These fields are read later by the share dialog listener, so they must be set
                // before startShareDialog runs.
                shareId = newsFindInfoslst.get(position).getId();
                title = newsFindInfoslst.get(position).getTitle();
                imgurl = newsFindInfoslst.get(position).getTop_banner();
                shareUrl = WebViewAPI.STORE_SERVICE + storeid + "/service/" + shareId;
                Log.d(TAG,"service=="+shareUrl);
                startShareDialog();
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_seivice;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Defaults to an empty string when no store id is saved. It is used both as the store_id
        // parameter and inside every item URL.
        storeid = SharedPrefData.getString("store_id", "");
        onRefreshListener();
        // onAdapter must run before getcatelist, because getcatelist calls notifyDataSetChanged on
        // cdMenuAdapter, which onAdapter creates.
        onAdapter();
        getcatelist();

        startProgressDialog("加载中...");
        gethttp();
    }

    private void onRefreshListener() {
        // A span count of 1 with vertical orientation lays the items out as a single column.
        StaggeredGridLayoutManager layoutManagerStaggered = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManagerStaggered);
        shopkeeperAdapter = new ServiceHomeAdapter(getActivity(), newsFindInfoslst);
        listView.setAdapter(shopkeeperAdapter);

        shopkeeperAdapter.setOnItemClickListener(itemClickListener);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, so the response replaces the
                // whole list instead of appending to it.
                pageNo = 1;
                startProgressDialog("加载中...");

                gethttp();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so gethttp asks for the next page. For example, with
                // pages 1 and 2 loaded, it asks for page 3.
                pageNo++;
                gethttp();
            }
        });
    }

    private void onAdapter() {
        cdMenuAdapter = new ServiceMenuAdapter(getActivity(), selfList);
        lv_menu.setAdapter(cdMenuAdapter);
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped entry as selected and invalidates the menu so the highlight is
                // redrawn.
                cdMenuAdapter.setSelectItem(position);
                cdMenuAdapter.notifyDataSetInvalidated();
                // For example, tapping the second entry gives id[1] = 1, so categoryid becomes
                // "1".
                categoryid = selfList.get(position).getId() + "";
                // Old items are cleared right away, so the previous category is not shown while
                // the new page loads.
                if (newsFindInfoslst.size() > 0) {
                    newsFindInfoslst.clear();
                    shopkeeperAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                startProgressDialog("加载中...");
                gethttp();
            }
        });
    }

    private void gethttp() {
        HashMap<String, String> params = new HashMap<>();
        // With categoryid "1" on page 3 this sends type=1, store_id, page=3 and page_size=10.
        params.put("type", categoryid);
        params.put("store_id", storeid);
        params.put("page", String.valueOf(pageNo));
        params.put("page_size", "10");
        OkhttpUtil.okHttpGet(HttpAPI.LIST_FORSTORE, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Undoes the increment from onLoadMore. If loading page 3 fails, pageNo returns to
                // 2, so the next load-more asks for page 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                onLoad();
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing "code" key throws JSONException, and the catch block then
                        // handles it like a failure.
                        String code = jsonObject.getString("code");
                        stopProgressDialog();
                        List<NewsFindInfo> list = new ArrayList<>();

                        if (TextUtils.equals(code, "200")) {
                            // The item array sits two levels down, at data.data.
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray datas = data.getJSONArray("data");

                            // An empty page adds nothing, empties the list on page 1, and ends
                            // load-more with loadMoreComplete(true).
                            if (datas != null && datas.length() > 0) {
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject item = datas.getJSONObject(i);
                                    int id = item.getInt("id");
                                    String type = item.getString("type");
                                    String template_type = item.getString("template_type");
                                    String title = item.getString("title");
                                    int pv = item.getInt("pv");
                                    String created_at = item.getString("created_at");
                                    String updated_at = item.getString("updated_at");

                                    // For type "1" with template_type "1", and for any other type,
                                    // the image comes from top_banner. For type "1" with another
                                    // template_type, it comes from the first element of content.
                                    if (TextUtils.equals(type, "1")) {
                                        if (TextUtils.equals(template_type, "1")) {
                                            link_url = item.getString("top_banner");
                                        } else {
                                            JSONArray content = item.getJSONArray("content");
                                            link_url = content.getString(0);
                                        }
                                    } else {
                                        link_url = item.getString("top_banner");
                                    }
                                    NewsFindInfo info = new NewsFindInfo();
                                    // The adapter receives template_type through setType; the
                                    // item's "type" value itself is not stored.
                                    info.setType(template_type);
                                    info.setPv(pv);
                                    info.setId(id);
                                    info.setCreated_at(created_at);
                                    info.setUpdated_at(updated_at);
                                    info.setTitle(title);
                                    info.setTop_banner(link_url);
                                    list.add(info);
                                }
                                // Page 1 replaces the list, and later pages append to it.
                                if (pageNo == 1) {
                                    newsFindInfoslst.clear();
                                }
                                newsFindInfoslst.addAll(list);
                                shopkeeperAdapter.notifyDataSetChanged();
                            } else {
                                if (pageNo == 1) {
                                    newsFindInfoslst.clear();
                                }
                                if (listView != null) {
                                    listView.loadMoreComplete(true);
                                }
                            }
                        } else if (pageNo > 1) {
                            pageNo--;
                        }
                        // Ends the refresh and load-more indicators on every parsed response, with
                        // or without data.
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====发现、资讯列表" + e.toString());
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        onLoad();
                        stopProgressDialog();
                    }
                }
            }
        });
    }

    /**
     * Builds the menu from findStr and id, replacing any entries left from an earlier call.
     */
    private void getcatelist() {
        selfList.clear();
        showTitle.clear();
        for (int i = 0; i < findStr.length; i++) {
            showTitle.add(i);
            CatelistInfo.Self self = new CatelistInfo.Self();
            self.setId(id[i]);
            self.setCategory_title(findStr[i]);
            selfList.add(self);
        }
        cdMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the largest element; for {2, 1} it returns 2. arrs must hold at least one element,
     * because arrs[0] is read first.
     */
    private int findMax(int[] arrs) {//更大值
        int max = arrs[0];
        for (int t : arrs) {
            if (t > max) {
                max = t;
            }
        }
        return max;
    }

    /**
     * 开启进度对话框
     */
    public void startProgressDialog() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = LoginDialog.createDialog(getActivity());
                }
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    progressDialog.show();
                } catch (Exception e) {
                }
            }
        });

    }


    /**
     * Calls initData on the superclass, then builds 15 items with content "item0" to "item14". It
     * stores them in mDatas and returns the same list.
     */
    protected List<StoreClassInfo> addData() {
        super.initData();
        mDatas = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            StoreClassInfo info = new StoreClassInfo();
            info.setContent("item" + i);
            info.setIscheck(false);
            mDatas.add(info);
        }
        return mDatas;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the superclass has inflated the view. The returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears lv_menu and listView. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Runs on the main looper. It creates the dialog and attaches its listener only once, and the
     * listener reads shareUrl, title and imgurl at tap time, so every share uses the item tapped
     * last.
     */
    public void startShareDialog() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (shareDialog == null) {
                    shareDialog = ShareDialog.createDialog(getActivity());
                    shareDialog.setOnItemClickListener(new ShareDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, ShareDialog.ViewName name) {
                            int id = view.getId();
                            if (id == R.id.ll_share_circlefriends) {
                                // Saves the current category and item id under "tjtype" and
                                // "tjproduct_id" before sharing.
                                SharedPrefData.putString("tjtype", categoryid);
                                SharedPrefData.putString("tjproduct_id", String.valueOf(shareId));
                                Log.d("", "url1 == " + shareUrl + "title ==" + title + "findcontent唯有此等深度好文，才能配得上您，不看吃大亏imgurl==" + imgurl);
                                // The description depends on categoryid: "1" picks the first text,
                                // and any other value picks the second.
                                if (TextUtils.equals(categoryid, "1")) {
                                    circlefriends(shareUrl, title, "唯有此等深度好文，才能配得上您，不看吃大亏", imgurl);
                                } else {
                                    circlefriends(shareUrl, title, "前沿资讯 一手掌握", imgurl);
                                }
                                shareDialog.dismiss();
                            } else if (id == R.id.ll_share_weix) {
                                SharedPrefData.putString("tjtype", categoryid);
                                SharedPrefData.putString("tjproduct_id", String.valueOf(shareId));
                                Log.d("", "url1 == " + shareUrl + "title ==" + title + "findcontent唯有此等深度好文，才能配得上您，不看吃大亏imgurl==" + imgurl);
                                if (TextUtils.equals(categoryid, "1")) {
                                    goodfriend(shareUrl, title, "唯有此等深度好文，才能配得上您，不看吃大亏", imgurl);
                                } else {
                                    goodfriend(shareUrl, title, "前沿资讯 一手掌握", imgurl);
                                }
                                shareDialog.dismiss();
                            } else if (id == R.id.btn_canel) {
                                shareDialog.dismiss();
                            } else {
                                // Any other view in the dialog only shows a toast.
                                ToastUtil.showToast(getActivity(), "onItemClick==");
                            }
                        }

                        @Override
                        public void onItemLongClick(View view) {

                        }
                    });
                }
                try {
                    // A dialog that is already showing is cancelled first, then shown again.
                    if (shareDialog.isShowing()) {
                        shareDialog.cancel();
                    }
                    shareDialog.show();
                } catch (Exception e) {
                }
            }
        });

    }

    public void goodfriend(String url, String title, String content, String iicon) {
        // Builds the share helper on the calling thread and runs shareWXFriend(0) through
        // AppUtil.runOnUiThread.
        ShareWebUtil shareUtil = new ShareWebUtil(getActivity(), url, title, content, iicon, null, 3, null, null, null, "1");
        AppUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareUtil.shareWXFriend(0);
            }
        });
    }

    public void circlefriends(String url, String title, String content, String iicon) {
        // Same as goodfriend, except that it calls shareWXFriend(1).
        ShareWebUtil shareUtil = new ShareWebUtil(getActivity(), url, title, content, iicon, null, 3, null, null, null, "1");
        AppUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareUtil.shareWXFriend(1);
            }
        });
    }

    private void showWebView(String url) {
        Intent i = new Intent(getActivity(), ShopWebViewActivity.class);
        // The target activity reads the page address from the "url" extra.
        i.putExtra("url", url);
        startActivity(i);
    }

    public void onLoad() {

        // listView is null once the view has been unbound, so a response that arrives after
        // onDestroyView stops here.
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
        // Waits 200 ms, scrolls the list back to position 0, then starts a refresh on the
        // XRecyclerView.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 滑动到0
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                // 调用刷新()
                listView.startRefresh();
            }
        }, 200);
    }
}
