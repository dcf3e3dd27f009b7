/*
 * Shows a paged list of user records awaiting entry, under a header that displays the pending
 * amount passed in the intent. initView reads the saved token and the "pending" extra, adjusts the
 * window, sets the title, builds the list with its header, and fires the first request. Each
 * request asks for the current month's records at pageNo. Pull-to-refresh resets pageNo to 1 and
 * load-more raises it. The response handler clears the shared list on page 1, appends rows
 * otherwise, then notifies the adapter. onLoad ends the list's indicators after failures, parse
 * errors and handled responses.
 */
package com.android.jinvovocni.ui.club;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.http.result.BringAccountResult;
import com.android.jinvovocni.ui.club.adapter.ClubBringAdapter;
import com.android.jinvovocni.ui.store.adapter.BringAdapter;
import com.android.jinvovocni.utils.AppUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.TimeUtils;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ClubBringAccountActivity extends BaseActivity {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    @BindView(R.id.rl_headshoppingcar)
    RelativeLayout rlHeadshoppingcar;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;

    /**
     * Both are set once in initView: token is sent with every request, and pending becomes the
     * header's amount text.
     */
    private String token,pending;
    private ClubBringAdapter bringAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    private String TAG = ClubBringAccountActivity.class.getSimpleName();
    /**
     * The response handler changes this list in place and then notifies the adapter that was built
     * with it.
     */
    private List<BringAccountResult.DataBean.UmUserList> umUserlst = new ArrayList<>();
    private View header;
    private ViewHolder holder;
    private List<CatelistInfo.Self> selfList = new ArrayList<>();
    private List<CatelistInfo.Self> ziselfList = new ArrayList<>();
    private BringAdapter.OnItemClickListener itemClickListener = new BringAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, BringAdapter.ViewName viewName, int position) {
            int id2 = view.getId();
            // Taps on these two child views are ignored; a tap on any other view shows its
            // position in a toast.
            if (id2 == R.id.ic_shoppnp || id2 == R.id.rl_onclick) {
                return;
            }
            ToastUtil.showToast(ClubBringAccountActivity.this, "onItemClick==" + position);
        }
        @Override
        public void onItemLongClick(View v) {

        }
    };
    /**
     * One-based page number sent as the "page" parameter; it is set before each request so the
     * response handler can tell a fresh load from an appended one.
     */
    private int pageNo = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_blance;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Falls back to an empty string when no token is saved, and the request is sent with it
        // anyway.
        token = SharedPrefData.getString("token", "");
        pending = getIntent().getStringExtra("pending");
        fullScreen(ClubBringAccountActivity.this);
        setTile();
        onRefreshListener();
        // The dialog is stopped in both the failure and the response callbacks.
        startProgressDialog("加载中...");
        httpGet();
    }

    /**
     * Lets content draw under the status bar. From Lollipop on this uses layout flags and a
     * transparent status bar colour. On KitKat it sets translucent status and navigation flags.
     * Below KitKat nothing changes.
     */
    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = activity.getWindow().getDecorView();
                //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                attributes.flags |= flagTranslucentNavigation;
                window.setAttributes(attributes);
            }
        }

        // setSystemUiVisibility replaces the whole value, so on Marshmallow and later
        // LAYOUT_STABLE from above is dropped, and only the light-status-bar and layout-fullscreen
        // flags remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // 黑色字体
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void setTile() {
        tvTitle.setText("待入账");
        // Hides the cart part of the shared header layout on this screen.
        rlHeadshoppingcar.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void onRefreshListener() {
        // A single-span staggered grid lays items out as a plain vertical list.
        mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        indexBottomList.setLayoutManager(mLayoutManager);
        bringAdapter = new ClubBringAdapter(ClubBringAccountActivity.this, umUserlst);
        indexBottomList.setAdapter(bringAdapter);
        indexBottomList.addHeaderView(getHeadView());
        indexBottomList.setPullRefreshEnabled(true);// 刷新
        indexBottomList.setLoadingMoreEnabled(true); // 加载更多
        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so the response handler treats the result as page 1 and
                // clears the old rows.
                pageNo = 1;
                startProgressDialog("加载中...");
                httpGet();
            }
            @Override
            public void onLoadMore() {
                // Raised before the request so the response is appended after the rows already
                // shown.
                pageNo++;
                httpGet();
            }
        });
    }
    private View getHeadView() {
        // The header is inflated without a parent; the list adds it as a header view.
        header = LayoutInflater.from(this).inflate(R.layout.activity_bringaccount_head, null);
        holder = new ViewHolder(header);
        holder.tvJine.setText(pending);
        return header;
    }

    private void httpGet() {
        long timetamp = System.currentTimeMillis();
        String currenttime = AppUtil.getDate(timetamp);
        String yearStr = ""+ Long.valueOf(TimeUtils.getYearFromStr(currenttime));
        String monthFromStr = TimeUtils.getMonthFromStr(currenttime);
        // Pads one-digit months; for example month 3 becomes "03", giving "<year>-03", while month
        // 11 stays "11".
        if(Integer.parseInt(monthFromStr)<10){
            monthFromStr = "0"+monthFromStr;
        }
        String monthStr = yearStr+"-"+monthFromStr;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("app_name", "ohmyjvv_logintokenCq");
        params.put("month", monthStr);
        params.put("page", String.valueOf(pageNo));
        OkhttpUtil.okHttpGet(HttpAPI.NEW_GETVKWAIT_MONEYLIST, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // On failure the list keeps its rows and no message is shown; only the dialog and
                // the indicators stop.
                stopProgressDialog();
                onLoad();
            }
            @Override
            public void onResponse(final String response) {
                // The dialog stops before parsing, so it closes whether or not the body can be
                // read.
                stopProgressDialog();
                try {
                    Log.d(TAG, "onResponse==" + response.toString());
                    if (response != null) {
                        Gson gson = new Gson();
                        BringAccountResult bringAccountResult = gson.fromJson(response, BringAccountResult.class);
                        // Any other code leaves the list unchanged but still reaches onLoad.
                        if (bringAccountResult.getCode() == 200) {
                            // Page 1 replaces the list contents; any other page adds to them.
                            if (pageNo == 1 && umUserlst.size() > 0) umUserlst.clear();
                            // An empty page appends nothing and calls loadMoreComplete with true;
                            // the adapter is still notified.
                            if(bringAccountResult.getData().getUmUserList().size()>0){
                                umUserlst.addAll(bringAccountResult.getData().getUmUserList());
                            }else{
                                indexBottomList.loadMoreComplete(true);
                            }
                            bringAdapter.notifyDataSetChanged();
                        }
                        onLoad();
                    }
                } catch (Exception e) {
                    // Any parse error, including a missing data field, is logged, the indicators are
                    // stopped and a short message is shown.
                    e.printStackTrace();
                    Log.d(TAG, "解析异常====新手专区" + e.toString());
                    onLoad();
                    ToastUtil.showToast(ClubBringAccountActivity.this, "加载失败");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(ClubBringAccountActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Ends both the pull-refresh and the load-more indicators. It returns early when the list
     * field is null, as it is after the bindings are cleared.
     */
    public void onLoad() {
        if(indexBottomList==null){
            Log.d(TAG,"listView=="+indexBottomList);
            return;
        }
        indexBottomList.refreshComplete();
        indexBottomList.loadMoreComplete();
    }
    @Override
    public void refresh() {
        super.refresh();
        // After a 200 ms delay, scrolls smoothly back to the first position and then starts the
        // list's refresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                indexBottomList.getLayoutManager().smoothScrollToPosition(indexBottomList, null, 0);
                indexBottomList.startRefresh();
            }
        }, 200);
    }
    @Override
    protected void requestPermissions() {
    }
    /**
     * Holds the header's amount text and container. The constructor binds them, so getHeadView can
     * set the text right after creating it.
     */
    static class ViewHolder {
        @BindView(R.id.tv_jine)
        TextView tvJine;
        @BindView(R.id.rl_head)
        LinearLayout rlHead;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @OnClick({R.id.rl_message})
    public void onViewClicked(View view) {
        // Only the message area is handled; tapping it closes the screen.
        switch (view.getId()) {
            case R.id.rl_message:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
