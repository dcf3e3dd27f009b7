/*
 * Shows a store home screen: a pull-to-refresh, paged list of time-slot sale goods. The list sits
 * under a header that holds a banner, a channel grid, server-defined ad blocks and a row of
 * time-slot tabs, and a copy of that row sticks to the top while scrolling. initView builds the
 * list and header first, because every request callback writes into header views through holder.
 * The time-slot response builds both tab rows; selecting a slot sets day and value, resets pageNo
 * and fetches goods. The token field feeds every request header and the query string added to
 * pages opened in the web view activity.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.api.WebViewH5API;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.DatasItem;
import com.android.jinvovocni.bean.GetBannersInfo;
import com.android.jinvovocni.bean.GettimegoodsInfo;
import com.android.jinvovocni.bean.MiaosInfo;
import com.android.jinvovocni.bean.PingdaoItem;
import com.android.jinvovocni.bean.Timeslot;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.LoginActivity;
import com.android.jinvovocni.ui.NewProductAreaActivity;
import com.android.jinvovocni.ui.NewxiansmsAreaActivity;
import com.android.jinvovocni.ui.adapter.GettimegoodsAdapter;
import com.android.jinvovocni.ui.adapter.GuangGaoAdapter;
import com.android.jinvovocni.ui.adapter.HomeListAdapter;
import com.android.jinvovocni.ui.adapter.HotSaleproductAdapter;
import com.android.jinvovocni.ui.adapter.NewnoviceAreaAdapter;
import com.android.jinvovocni.ui.adapter.ShoppingmailIitemlstAdapter;
import com.android.jinvovocni.ui.task.MyTaskActivity;
import com.android.jinvovocni.utils.DisplayUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.TimeUtils;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.utils.vKUtil;
import com.android.jinvovocni.widget.CustomProgressDialog;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to the top page-tab row, which addTabs registers it on, and to banner clicks, which
 * onBanner registers it for. The two time-slot rows use separate anonymous listeners.
 */
public class HomeFrament extends BaseFragment
         implements TabLayout.BaseOnTabSelectedListener, OnBannerListener {
    private String TAG = HomeFrament.class.getSimpleName();

    private View view;
    /**
     * Root view, inflated once and kept across view recreation. onCreateView returns it again
     * instead of inflating, so the ButterKnife bindings and the list header carry over.
     */
    private View mView;
    @BindView(R.id.index_bottom_list)
    XRecyclerView listView;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.tv_title)
    ImageView tvTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_shopping_number)
    TextView tvShoppingNumber;
    @BindView(R.id.rl_headshoppingcar)
    RelativeLayout rlHeadshoppingcar;
    @BindView(R.id.rl_head_close)
    RelativeLayout rlHeadClose;
    Unbinder unbinder;
    @BindView(R.id.tv_message_number)
    TextView tvMessageNumber;
    /**
     * Sticky copy of the header's time-slot row. workTitleBar shows it once the header has
     * scrolled under the title area, and its selections are mirrored into holder.tlTablayout.
     */
    @BindView(R.id.tablayout_dibu)
    TabLayout tablayoutDibu;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;
    /**
     * Back-to-top button; onScrolled shows it once the tracked offset passes 2328 px.
     */
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;
    /**
     * Container shown instead of the list while a page tab other than the first is selected;
     * onTabSelected toggles it.
     */
    @BindView(R.id.mweb)
    FrameLayout mweb;
    @BindView(R.id.icon_close)
    LinearLayout iconClose;
    /**
     * Bindings for the list header. It is null until getHeadView runs, so any method touching
     * holder must come after onRefreshListener.
     */
    private ViewHolder holder;
    /**
     * 1-based page of the goods list. It is reset to 1 on refresh and on each slot selection,
     * raised by load-more and rolled back when that request fails. getHTTPtable also reads it to
     * decide whether to clear the existing slots.
     */
    private int pageNo = 1;
    /**
     * Backing list shared with hotGroupAdapter. It is changed in place and followed by
     * notifyDataSetChanged, so replacing it with another instance would leave the adapter showing
     * the old one.
     */
    private List<MiaosInfo> hotproductslst = new ArrayList<>();
    private List<PingdaoItem.PagesItem> pagesItemslst = new ArrayList<>();
    private List<PingdaoItem> pingdaoItemslst = new ArrayList<>();
    private List<PingdaoItem.InfoItem> infoItemslst = new ArrayList<>();
    private ArrayList<String> guanggao_path = new ArrayList<>();
    /**
     * Time slots in tab order; a tab's position in either slot row is an index into this list.
     */
    private ArrayList<Timeslot> timeslotsllst = new ArrayList<>();
    /**
     * Kept index-aligned with list_path: both are cleared together and filled in the same loop,
     * and OnBannerClick uses the banner position as an index here.
     */
    private List<GetBannersInfo> getBannersInfos = new ArrayList<>();
    private ArrayList<String> list_path = new ArrayList<>();
    private List<DatasItem> datasItems = new ArrayList<>();
    private List<GettimegoodsInfo> getInfoslst = new ArrayList<>();

    /**
     * Ad entries grouped by server type 1 to 4. httpGet refills ad1, ad3 and ad4 from the newad
     * array. The header's fixed ad images read element 0, and for ad2 elements 0 to 2.
     */
    private List<PingdaoItem.InfoItem> ad1 = new ArrayList<>();
    private List<PingdaoItem.InfoItem> ad2 = new ArrayList<>();
    private List<PingdaoItem.InfoItem> ad3 = new ArrayList<>();
    private List<PingdaoItem.InfoItem> ad4 = new ArrayList<>();
    /**
     * Seconds left on the countdown shown in tvXiaoshi, tvFengz and tvMiao; set by settime and
     * lowered by runnable.
     */
    private long time = 0;
    /**
     * Seconds left on the slot countdown shown in tvXs, tvFz and tvHm; set by setdate and lowered
     * by runnable1.
     */
    private long time1 = 0;
    /**
     * handler drives runnable1 and handler1 drives runnable. Each takes the looper of the thread
     * that constructs the fragment, and onDestroy removes both runnables from them.
     */
    Handler handler = new Handler();
    Handler handler1 = new Handler();
    View header;
    /**
     * day and value identify the selected slot and are sent by getSellerInfoList. spt and spt1
     * hold the last padded countdown digits. url holds the last product link built by
     * itempopClickListener.
     */
    private String token, day, value, bu_token, spt, spt1, url;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    private HomeListAdapter hotGroupAdapter;

    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Running vertical scroll sum built by onScrolled from the dy values. It is not read back from
     * the list, so the back-to-top handler resets all three to 0 by hand.
     */
    private int scrollUpOffset = 0, scrollDownOffset = 0, scrollTotalOffset = 0;
    int[] mFirstVisibleItems = null;
    private int firstVisibleItem = 0;
    /**
     * scrolled is true when the last nonzero dy was upward. tablastate true means the header slot
     * row is the active one and its listener reacts; false means the sticky row reacts. Each
     * listener ignores selections while the other is active, so mirroring a selection into the
     * other row does not fetch goods twice.
     */
    private boolean scrolled = false, tablastate = true;
    private CustomProgressDialog progressDialog;
    /**
     * Stays 0 until the first header slot selection, so that selection starts no extra loading
     * dialog.
     */
    private int cout = 0;
    private WebSettings webSettings;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only prints a marker to standard output; no state changes here.
        System.out.print("onAttach");
    }

    /**
     * Inflates getLayoutId() and binds the ButterKnife fields only the first time. Later calls
     * first detach the cached view from its old parent, because a view can have only one parent
     * and adding it again would throw IllegalStateException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView != null) {
            ViewGroup p = (ViewGroup) mView.getParent();
            if (p != null) {
                p.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    /**
     * Order matters here: onRefreshListener creates holder through getHeadView, and onAdapter,
     * httpGet and getHTTPtable all write to holder. A null view argument only inflates a fresh
     * unbound view into mView.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (view == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }
        // The stored token is read before any request, because getHeaderMap and the web addresses
        // copy this field; getUserInfo may replace it later.
        token = SharedPrefData.getString("token", "");
        // In this class only getSellerInfoList stops this dialog. It runs after the slot tabs are
        // built and the first slot is selected.
        startProgressDialog("加载中...");
        onRefreshListener();
        onAdapter();
        httpGet();
        // The profile is requested only when a token is stored.
        if (!TextUtils.isEmpty(token)) {
            getUserInfo();
        }
        getHTTPtable();
    }


    /**
     * Loads the time slots and rebuilds both slot rows. Slots are parsed into a local list first,
     * so a JSONException from a missing key leaves the existing slots and tabs untouched. A code
     * other than "200" changes nothing either.
     */
    private void getHTTPtable() {
        Log.d(TAG, "url==" + HttpAPI.TIME_TIMESLOT);
        OkhttpUtil.okHttpGet(HttpAPI.TIME_TIMESLOT, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject js = new JSONObject(response);
                        String code = js.getString("code");
                        List<Timeslot> timeslotsllst1 = new ArrayList<>();
                        if (TextUtils.equals(code, "200")) {
                            JSONArray data = js.getJSONArray("data");
                            if (data != null && data.length() > 0) {
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject timeslotData = data.getJSONObject(i);
                                    String day = timeslotData.getString("day");
                                    String value = timeslotData.getString("value");
                                    String label = timeslotData.getString("label");
                                    int startOf = timeslotData.getInt("startOf");
                                    int endOf = timeslotData.getInt("endOf");
                                    int state = timeslotData.getInt("state");
                                    Timeslot timeslot = new Timeslot();
                                    timeslot.setDay(day);
                                    timeslot.setValue(value);
                                    timeslot.setLabel(label);
                                    timeslot.setState(state);
                                    timeslot.setStartOf(startOf);
                                    timeslot.setEndOf(endOf);
                                    timeslotsllst1.add(timeslot);
                                }
                            }
                            // On page 1 the old slots, their tabs and the pending runnable1 tick
                            // are dropped before the rebuild. addTablayout starts a new countdown,
                            // so without removeCallbacks two chains would lower time1 together.
                            // With any other pageNo the new slots are appended to the existing
                            // list.
                            if (pageNo == 1) {
                                if (timeslotsllst.size() > 0) {
                                    timeslotsllst.clear();
                                    handler.removeCallbacks(runnable1);
                                    holder.tlTablayout.removeAllTabs();
                                    tablayoutDibu.removeAllTabs();
                                }
                            }
                            // Both rows are built from the same list so their tab positions line
                            // up. The last argument is 1 for the header row and 2 for the sticky
                            // row, which addTablayout handles differently.
                            timeslotsllst.addAll(timeslotsllst1);
                            addTablayout(holder.tlTablayout, timeslotsllst, 1);
                            addTablayout(tablayoutDibu, timeslotsllst, 2);
                        }
                        Log.d(TAG, "onResponse==" + getBannersInfos.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====获取BANNER=" + e.toString());
                    }
                }
            }
        });
    }

    //判断秒杀时间
    private void settime(int endOf) {
        time = endOf - TimeUtils.getSecondTimestampTwo();
        handler1.postDelayed(runnable, 1000);
    }

    /**
     * Pads a one-digit count to two digits for the countdown: "7" becomes "07" and "12" stays
     * "12". The result is also kept in spt, and Integer.parseInt throws NumberFormatException for
     * text that is not a number.
     */
    private String setTime(String s) {
        if (Integer.parseInt(s) < 10) {
            spt = "0" + s;
        } else {
            spt = s;
        }
        return spt;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds joined by a full-width colon,
     * which the countdown runnables split on again. For 3725 it gives minute 62 and second 5, then
     * hour 1 and minute 2, so "1：2：5". Hours are not capped, so 90000 gives "25：0：0". Values under
     * 60, negatives included, go straight into the seconds part.
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();

        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (hour + "：" + minute + "：" + second);
    }

    /**
     * One countdown tick: time is lowered first and then shown. Starting at 3, the display reads
     * 00:00:02, then 01, then 00; time is then 0 and no further tick is posted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            time--;
            String str = formatLongToTimeStr(time);
            String[] strArr = str.split("：");
            // Part 0 goes to hours, 1 to minutes and 2 to seconds; formatLongToTimeStr always
            // yields three parts.
            for (int i = 0; i < strArr.length; i++) {
                if (i == 0) {
                    holder.tvXiaoshi.setText("" + setTime(strArr[0]));
                }
                if (i == 1) {
                    holder.tvFengz.setText("" + setTime(strArr[1]));
                }
                if (i == 2) {
                    holder.tvMiao.setText("" + setTime(strArr[2]));
                }
            }
            if (time > 0) {
                handler1.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Sets up the goods list and its listeners, and creates the header through getHeadView, so it
     * has to run before anything else touches holder. A one-column StaggeredGridLayoutManager lays
     * the goods out as a vertical list, and workTitleBar casts the layout manager back to this
     * type.
     */
    private void onRefreshListener() {
        mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        listView.setLayoutManager(mLayoutManager);
        hotGroupAdapter = new HomeListAdapter(getContext(), hotproductslst);
        listView.setAdapter(hotGroupAdapter);
        hotGroupAdapter.setOnItemClickListener(itempopClickListener);
        listView.addHeaderView(getHeadView());
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-to-refresh reloads everything from page 1. tablastate is set true so that the
            // header row's listener handles the selection the rebuilt tabs make. Because pageNo is
            // already 1, getHTTPtable clears and rebuilds the slots.
            @Override
            public void onRefresh() {
                pageNo = 1;
                SharedPrefData.putBoolean("message_dl", false);
                if (!TextUtils.isEmpty(SharedPrefData.getString("token", ""))) {
                    getUserInfo();
                }
                tablastate = true;
                getHTTPtable();
                httpGet();
            }

            @Override
            public void onLoadMore() {
                pageNo = pageNo + 1;
                getSellerInfoList();
            }
        });
        // Re-evaluates the sticky slot row on every move and on release. Returning false leaves
        // the event to the list, so scrolling still works.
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
                holder.llShoppingmall.getHeight();
                tablayoutDibu.getHeight();
                rlHeadClose.getHeight();
                Log.d(TAG, "tabeheight ==||dy" + dy + "c=" + scrollTotalOffset + "b=" + scrollDownOffset);
                // scrolled records the direction of the last nonzero step: true for upward
                // (negative dy). workTitleBar uses it when deciding whether to hide the sticky
                // row.
                if (dy < 0) {
                    scrolled = true;
                    scrollUpOffset = scrollUpOffset + dy;
                } else if (dy > 0) {
                    scrolled = false;
                    scrollDownOffset = scrollDownOffset + dy;
                }
                // After this merge exactly one of the two offsets carries the sum and the other is
                // 0. For example, scrolling down 500 and then up 200 leaves scrollTotalOffset 300,
                // scrollDownOffset 300 and scrollUpOffset 0.
                scrollTotalOffset = scrollDownOffset + scrollUpOffset;
                if (scrollTotalOffset > 0) {
                    scrollDownOffset = scrollTotalOffset;
                    scrollUpOffset = 0;
                } else {
                    scrollUpOffset = scrollTotalOffset;
                    scrollDownOffset = 0;
                }
                Log.d(TAG, "tabeheight ==dy" + dy + "c=" + scrollTotalOffset + "b=" + scrollDownOffset);
                // The back-to-top button shows only beyond 2 * 1164 = 2328 px of tracked scroll.
                if (scrollTotalOffset > (1164 * 2)) {
                    ivZhiding.setVisibility(View.VISIBLE);
                } else {
                    ivZhiding.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // Listener for the sticky slot row; it acts only while tablastate is false, when the
        // sticky row is the one in use. The selection it mirrors into the header row arrives there
        // while tablastate is still false and is ignored, so only one goods request is made.
        tablayoutDibu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                if (!tablastate) {
                    startProgressDialog("加载中...");
                    int position = tab.getPosition();
                    // After 100 ms the same position is selected in the header row, the page-tab
                    // bar and rlHeadClose are shown again and the sticky row is hidden.
                    holder.tlTablayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.tlTablayout.getTabAt(position).select();
                            rlHeadClose.setVisibility(View.VISIBLE);
                            tablayout.setVisibility(View.VISIBLE);
                            tablayoutDibu.setVisibility(View.GONE);
                        }
                    }, 100);
                    // Positions map one to one onto timeslotsllst because addTablayout builds both
                    // rows from it. day and value become the filters for getSellerInfoList.
                    day = timeslotsllst.get(position).getDay();
                    value = timeslotsllst.get(position).getValue();
                    int tabstate = timeslotsllst.get(position).getState();
                    SharedPrefData.putInt("tablestate", tabstate);
                    // Picks the header caption. Yesterday's slot, today's states 1 and 3, and
                    // tomorrow's slot each show a fixed caption. Today's state 2 (the running
                    // slot) hides the caption, shows the countdown row and records the position in
                    // pos. Any other day value leaves the header as it was.
                    if (day.equals("yesterday")) {
                        holder.tvMscontent.setVisibility(View.VISIBLE);
                        holder.llTime.setVisibility(View.GONE);
                        holder.tvMscontent.setText("往期回顾 爆品推荐");
                    } else if (day.equals("today")) {
                        if (tabstate == 1) {
                            holder.tvMscontent.setVisibility(View.VISIBLE);
                            holder.tvMscontent.setText("优选好物 先到先得");
                            holder.llTime.setVisibility(View.GONE);
                        } else if (tabstate == 2) {
                            pos = position;
                            holder.tvMscontent.setVisibility(View.GONE);
                            holder.llTime.setVisibility(View.VISIBLE);
                        } else if (tabstate == 3) {
                            holder.tvMscontent.setVisibility(View.VISIBLE);
                            holder.llTime.setVisibility(View.GONE);
                            holder.tvMscontent.setText("精品来袭 准点继续");
                        }
                    } else if (day.equals("tomorrow")) {
                        holder.tvMscontent.setText("精品来袭 准点继续");
                        holder.tvMscontent.setVisibility(View.VISIBLE);
                        holder.llTime.setVisibility(View.GONE);
                    }
                    // A new slot always starts from page 1 with an emptied list, so the old slot's
                    // goods are not shown while the new ones load.
                    pageNo = 1;
                    if (hotproductslst.size() > 0) {
                        hotproductslst.clear();
                        hotGroupAdapter.notifyDataSetChanged();
                    }
                    getSellerInfoList();
                    Log.d(TAG, "TabLayout ==" + tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 头布局
     */
    private View getHeadView() {
        header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
        holder = new ViewHolder(header);
        // Ad click rule used throughout the class. Opentype "2" opens the entry's URL in the web
        // view activity, with token and app name appended after a "?". Opentype "1" passes the
        // bare URL to MainActivity.sentNotification, but only when the host is a MainActivity. Any
        // other opentype, or a missing entry, does nothing.
        holder.ivGuanggao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad1.size() > 0) {
                    if (TextUtils.equals(ad1.get(0).getOpentype(), "2")) {
                        String url = ad1.get(0).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad1.get(0).getOpentype(), "1")) {
                        String urls = ad1.get(0).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        holder.ivGuanggao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad2.size() > 0) {
                    if (TextUtils.equals(ad2.get(0).getOpentype(), "2")) {
                        String url = ad2.get(0).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad2.get(0).getOpentype(), "1")) {
                        String urls = ad2.get(0).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        // ivGg and ivGuangg open the second and third ad2 entries; the size checks keep a shorter
        // list from throwing IndexOutOfBoundsException.
        holder.ivGg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad2.size() > 1) {
                    if (TextUtils.equals(ad2.get(1).getOpentype(), "2")) {
                        String url = ad2.get(1).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad2.get(1).getOpentype(), "1")) {
                        String urls = ad2.get(1).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        holder.ivGuangg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad2.size() > 2) {
                    if (TextUtils.equals(ad2.get(2).getOpentype(), "2")) {
                        String url = ad2.get(2).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad2.get(2).getOpentype(), "1")) {
                        String urls = ad2.get(2).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        holder.ivMajorsuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad3.size() > 0) {
                    if (TextUtils.equals(ad3.get(0).getOpentype(), "2")) {
                        String url = ad3.get(0).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad3.get(0).getOpentype(), "1")) {
                        String urls = ad3.get(0).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        // Opens NewxiansmsAreaActivity without extras.
        holder.llXiansmslst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewxiansmsAreaActivity.class);
                startActivity(intent);
            }
        });
        // Listener for the header slot row, active while tablastate is true. It mirrors the
        // selection into the sticky row after 100 ms, where it is ignored because tablastate is
        // still true. It then applies the same caption and reload steps as the sticky row's
        // listener.
        holder.tlTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull final TabLayout.Tab tab) {
                if (tablastate) {
                    // cout is 0 only for the first selection, normally the one addTablayout makes
                    // during initial loading while initView's dialog is still showing.
                    if (cout != 0) {
                        startProgressDialog("加载中...");
                    }
                    cout = 1;
                    final int position = tab.getPosition();
                    tablayoutDibu.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tablayoutDibu.getTabAt(position).select();
                        }
                    }, 100);
                    day = timeslotsllst.get(position).getDay();
                    value = timeslotsllst.get(position).getValue();
                    int tabstate = timeslotsllst.get(position).getState();
                    SharedPrefData.putInt("tablestate", tabstate);
                    if (day.equals("yesterday")) {
                        holder.tvMscontent.setVisibility(View.VISIBLE);
                        holder.llTime.setVisibility(View.GONE);
                        holder.tvMscontent.setText("往期回顾 爆品推荐");
                    } else if (day.equals("today")) {
                        if (tabstate == 1) {
                            holder.tvMscontent.setVisibility(View.VISIBLE);
                            holder.tvMscontent.setText("优选好物 先到先得");
                            holder.llTime.setVisibility(View.GONE);
                        } else if (tabstate == 2) {
                            pos = position;
                            holder.tvMscontent.setVisibility(View.GONE);
                            holder.llTime.setVisibility(View.VISIBLE);
                        } else if (tabstate == 3) {
                            holder.tvMscontent.setVisibility(View.VISIBLE);
                            holder.llTime.setVisibility(View.GONE);
                            holder.tvMscontent.setText("精品来袭 准点继续");
                        }
                    } else if (day.equals("tomorrow")) {
                        holder.tvMscontent.setText("精品来袭 准点继续");
                        holder.tvMscontent.setVisibility(View.VISIBLE);
                        holder.llTime.setVisibility(View.GONE);
                    }
                    pageNo = 1;
                    if (hotproductslst.size() > 0) {
                        hotproductslst.clear();
                        hotGroupAdapter.notifyDataSetChanged();
                    }
                    getSellerInfoList();
                    Log.d(TAG, "TabLayout ==" + tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return header;
    }

    /**
     * Threshold in pixels for the sticky row: its height plus 50 dp, measured on the first
     * workTitleBar call and kept after that.
     */
    private int headHeight = 0;
    private boolean state = true;

    /**
     * Checks the sticky row now and once more 150 ms later, so the position after the list settles
     * is caught too.
     */
    private void workTitleBar() {
        workTitleBar(true);
    }

    /**
     * Shows the sticky slot row and gives it control (tablastate false) once the header's bottom
     * edge has risen to headHeight, and hides it again (tablastate true) when the header comes
     * back. For example, with a 120 px row and 50 dp = 150 px, headHeight is 270, and scrolling
     * down until header.getBottom() is 270 or less shows the row.
     */
    private void workTitleBar(boolean isUpData) {
        if (headHeight == 0) {
            headHeight = tablayoutDibu.getHeight() + DisplayUtil.dip2px(getContext(), 50);
        }
        int[] visiblePosition = new int[2];
        visiblePosition = ((StaggeredGridLayoutManager) listView.getLayoutManager()).findFirstVisibleItemPositions(visiblePosition);
        int position = visiblePosition[0];//精品来袭位置
        Log.d(TAG, "headHeight==" + headHeight + "==header" + header.getBottom() + "state==" + scrolled + "position==" + position);
        // Past list position 1 the header is far off screen, so the row is always shown there.
        // When scrolling up, only a bottom strictly below headHeight hides the row; a bottom
        // exactly at headHeight keeps the current visibility.
        if (position <= 1) {
            if (header.getBottom() <= headHeight) {
                if (scrolled) {
                    if (header.getBottom() < headHeight) {
                        tablayoutDibu.setVisibility(View.GONE);
                        tablastate = true;
                    }
                } else {
                    tablayoutDibu.setVisibility(View.VISIBLE);
                    tablastate = false;
                }
            } else {
                tablayoutDibu.setVisibility(View.GONE);
                tablastate = true;
            }
        } else {
            tablayoutDibu.setVisibility(View.VISIBLE);
            tablastate = false;
        }
        // The delayed call passes false so it does not schedule yet another check.
        if (isUpData)
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    workTitleBar(false);
                }
            }, 150);
    }

    /**
     * Fetches the profile and copies it into shared preferences. Every field is read before
     * anything is stored, so a missing key throws JSONException and nothing is written. On success
     * the token and bu_token fields are replaced, and later getHeaderMap calls send the new token.
     */
    private void getUserInfo() {
        OkhttpUtil.okHttpGet(HttpAPI.GET_USERINFO, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse");
                    try {
                        JSONObject js = new JSONObject(response);
                        String code = js.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject userInfo = js.getJSONObject("data");
                            String userId = userInfo.getString("userId");
                            String userName = userInfo.getString("userName");
                            token = userInfo.getString("token");
                            bu_token = userInfo.getString("bu_token");
                            String nickName = userInfo.getString("nickName");
                            String realName = userInfo.getString("realName");
                            String imgurl = userInfo.getString("imgurl");
                            String idcard = userInfo.getString("idcard");
                            String birthday = userInfo.getString("birthday");
                            String vk_type = userInfo.getString("vk_type");
                            userInfo.getString("vk_grade");
                            int isVuser = userInfo.getInt("isVuser");
                            int show_pv = userInfo.getInt("show_pv");
                            int cq_grade = userInfo.getInt("cq_grade");
                            int isSigned = userInfo.getInt("isSigned");
                            String registerTime = userInfo.getString("registerTime");
                            // Store details are read only when store_info is non-empty and isVuser
                            // is above 0. getString throws here if the store_info key is absent.
                            if (!TextUtils.isEmpty(userInfo.getString("store_info"))) {
                                if (isVuser > 0) {
                                    JSONObject storeObject = userInfo.getJSONObject("store_info");
                                    String id = storeObject.getString("id");
                                    String inviteCode = storeObject.getString("store_invite_code");
                                    SharedPrefData.putString("store_invite_code", inviteCode);
                                    SharedPrefData.putString("store_id", id);
                                }
                            }
                            SharedPrefData.putString("userphone", userName);
                            SharedPrefData.putString("UserInfo", userInfo.toString());
                            SharedPrefData.putString("bu_token", bu_token);
                            SharedPrefData.putString("token", token);
                            SharedPrefData.putString("userId", userId);
                            SharedPrefData.putString("nickName", nickName);
                            SharedPrefData.putString("realName", realName);
                            SharedPrefData.putString("imgurl", imgurl);
                            SharedPrefData.putString("idcard", idcard);
                            SharedPrefData.putString("birthday", birthday);
                            SharedPrefData.putString("vk_type", vk_type);
                            SharedPrefData.putInt("show_pv", show_pv);
                            SharedPrefData.putInt("cq_grade", cq_grade);
                            SharedPrefData.putInt("isVuser", isVuser);
                            SharedPrefData.putInt("isSigned", isSigned);
                            SharedPrefData.putString("registerTime", registerTime);
                            vKUtil.vkUtil(vk_type);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====验证码登陆接口" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * pos is shared state. addTablayout sets it to today's running slot (state 2) and selects it,
     * and both slot listeners update it. It starts at 0 and is not reset before each build, so a
     * list without a running slot reuses the previous value. The other four fields hold scratch
     * values for the latest tab built.
     */
    int slotIndex = 0, pos = 0;
    String slotLabel = "", slotStatusText = "", slotFullText = "";

    /**
     * 秒杀时间
     */
    public void addTablayout(TabLayout tl, ArrayList<Timeslot> timeslotsllst, final int tabstatus) {
        for (int index = 0; index < timeslotsllst.size(); index++) {
            slotIndex = index;
            Timeslot item = timeslotsllst.get(index);
            slotLabel = item.getLabel();
            slotStatusText = item.getDay();
            int ts = item.getState();
            // Status line: yesterday and tomorrow get one caption each, and today's states 1, 2
            // and 3 get one each. An unknown state for today keeps "today", and an unknown day
            // keeps its raw value.
            if (slotStatusText.equals("yesterday")) {
                slotStatusText = "昨日精选";
            } else if (slotStatusText.equals("today")) {
                if (ts == 1) {
                    slotStatusText = "已开抢";
                } else if (ts == 2) {
                    slotStatusText = "正在抢";
                    pos = index;
                } else if (ts == 3) {
                    slotStatusText = "即将开抢";
                }
            } else if (slotStatusText.equals("tomorrow")) {
                slotStatusText = "即将开抢";
            }
            slotFullText = slotLabel + slotStatusText;
            // The label line is sized 16 dp and the rest 11 dp. With label "10:00" and a
            // 3-character status, the text "10:00\n" plus 3 characters has length 9, and the spans
            // cover 0 to 5 and 5 to 9. slotFullText lacks the line break, which the +1 adds back.
            SpannableString ss = new SpannableString(slotLabel + "\n" + slotStatusText);
            ss.setSpan(new AbsoluteSizeSpan(16, true), 0, slotLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(11, true), slotLabel.length(), slotFullText.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tl.addTab(tl.newTab().setText(ss), false);
        }
        // An empty slot list ends here, because pos 0 is not below size 0. Without this check,
        // getTabAt(pos) would return null in the delayed select.
        if (pos >= timeslotsllst.size()) {
            return;
        }
        // The header row is selected after 150 ms and shown together with llXihd, and the
        // countdown starts from the selected slot's endOf. The sticky row is selected after 800 ms
        // and then hidden, so it matches the header row when workTitleBar next shows it.
        if (tabstatus == 1) {
            tl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tl.getTabAt(pos).select();
                    tl.setVisibility(View.VISIBLE);
                    holder.llXihd.setVisibility(View.VISIBLE);
                }
            }, 150);
            setdate(timeslotsllst.get(pos).getEndOf());
            holder.tvMscontent.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.VISIBLE);
        } else {
            tl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tl.getTabAt(pos).select();
                    tl.setVisibility(View.GONE);
                }
            }, 800);
        }
    }

    /**
     * 限时秒杀时间
     */
    private void setdate(int endOf) {
        int currTime = TimeUtils.getSecondTimestampTwo();
        if (endOf > currTime) {
            time1 = endOf - currTime;
            handler.postDelayed(runnable1, 1000);
        }
    }

    /**
     * Same two-digit padding as setTime, for the countdown driven by runnable1; the result is also
     * kept in spt1.
     */
    private String setTime1(String s) {
        if (Integer.parseInt(s) < 10) {
            spt1 = "0" + s;
        } else {
            spt1 = s;
        }
        return spt1;
    }

    /**
     * Same conversion as formatLongToTimeStr. The separator must stay the full-width colon that
     * runnable1 splits on; 3660 gives "1：1：0".
     */
    public String formatLongToTimeStr1(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue();

        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (hour + "：" + minute + "：" + second);
    }

    /**
     * One tick of the slot countdown: with time1 at 3661 the first tick shows 01:01:00. It posts
     * itself again every second while time1 is above 0, and stops after showing 00:00:00.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            time1--;
            String str = formatLongToTimeStr1(time1);
            String[] strArr = str.split("：");
            for (int i = 0; i < strArr.length; i++) {
                if (i == 0) {
                    holder.tvXs.setText("" + setTime1(strArr[0]));
                }
                if (i == 1) {
                    holder.tvFz.setText("" + setTime1(strArr[1]));
                }
                if (i == 2) {
                    holder.tvHm.setText("" + setTime1(strArr[2]));
                }
            }
            if (time1 > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 动态广告1
     *
     * @param ad1
     * @param i
     */
    private void add1(final List<PingdaoItem.InfoItem> ad1, int i) {
        // Builds one single-image ad view for a type 1 entry and appends it to llDtgg. The list
        // passed in is a copy made by httpGet, so the click still opens this entry after a later
        // load clears ad1. Glide loads only when the image is non-empty and isDestroy returns
        // false for the host activity.
        view1 = View.inflate(getActivity(), R.layout.item_gg_view1, null);
        ImageView ivGuanggao1 = view1.findViewById(R.id.iv_guanggao1);
        if (ad1.size() > 0) {
            if (!TextUtils.isEmpty(ad1.get(0).getImg()) && !isDestroy(getActivity())) {
                ivGuanggao1.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(ad1.get(0).getImg()).into(ivGuanggao1);
            }
        }
        ivGuanggao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad1.size() > 0) {
                    if (TextUtils.equals(ad1.get(0).getOpentype(), "2")) {
                        String url = ad1.get(0).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad1.get(0).getOpentype(), "1")) {
                        String urls = ad1.get(0).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        holder.llDtgg.addView(view1);
    }

    /**
     * Last view built by add1.
     */
    private View view1;

    /**
     * 动态广告3
     *
     * @param ad2
     */
    private void add3(final List<PingdaoItem.InfoItem> ad2, int i) {
        View view = View.inflate(getActivity(), R.layout.item_gg_view2, null);
        ImageView ivGuanggao2 = view.findViewById(R.id.iv_guanggao2);
        ImageView ivGg = view.findViewById(R.id.iv_gg);
        ImageView ivGuangg = view.findViewById(R.id.iv_guangg);
        if (ad2.size() > 0) {
            if (!TextUtils.isEmpty(ad2.get(0).getImg()) && !isDestroy(getActivity())) {
                Glide.with(getActivity()).load(ad2.get(0).getImg()).into(ivGuanggao2);
            }
            if (ad2.size() > 1) {
                if (!TextUtils.isEmpty(ad2.get(1).getImg()) && !isDestroy(getActivity())) {
                    Glide.with(getActivity()).load(ad2.get(1).getImg()).into(ivGg);
                }
            }
            if (ad2.size() > 2) {
                if (!TextUtils.isEmpty(ad2.get(2).getImg()) && !isDestroy(getActivity())) {
                    Glide.with(getActivity()).load(ad2.get(2).getImg()).into(ivGuangg);
                }
            }
        }
        ivGuanggao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad2.size() > 0) {
                    if (TextUtils.equals(ad2.get(0).getOpentype(), "2")) {
                        String url = ad2.get(0).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad2.get(0).getOpentype(), "1")) {
                        String urls = ad2.get(0).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        ivGg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad2.size() > 1) {
                    if (TextUtils.equals(ad2.get(1).getOpentype(), "2")) {
                        String url = ad2.get(1).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad2.get(1).getOpentype(), "1")) {
                        String urls = ad2.get(1).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        ivGuangg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad2.size() > 2) {
                    if (TextUtils.equals(ad2.get(2).getOpentype(), "2")) {
                        String url = ad2.get(2).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad2.get(2).getOpentype(), "1")) {
                        String urls = ad2.get(2).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        holder.llDtgg.addView(view);
    }

    private View view4;

    /**
     * 动态广告4
     *
     * @param ad4
     */
    private void add4(List<PingdaoItem.InfoItem> ad4) {
        view4 = View.inflate(getActivity(), R.layout.item_gg_view4, null);
        ImageView ivImage1 = view4.findViewById(R.id.iv_image1);
        ImageView ivImage2 = view4.findViewById(R.id.iv_image2);
        ImageView ivImage3 = view4.findViewById(R.id.iv_image3);
        ImageView ivImage4 = view4.findViewById(R.id.iv_image4);
        if (ad4.size() > 0) {
            if (!TextUtils.isEmpty(ad4.get(0).getImg()) && !isDestroy(getActivity())) {
                Glide.with(getActivity()).load(ad4.get(0).getImg()).into(ivImage1);
            }
            if (ad4.size() > 1) {
                if (!TextUtils.isEmpty(ad4.get(1).getImg()) && !isDestroy(getActivity())) {
                    Glide.with(getActivity()).load(ad4.get(1).getImg()).into(ivImage2);
                }
            }
            if (ad4.size() > 2) {
                if (!TextUtils.isEmpty(ad4.get(2).getImg()) && !isDestroy(getActivity())) {
                    Glide.with(getActivity()).load(ad4.get(2).getImg()).into(ivImage3);
                }
            }
            if (ad4.size() > 3) {
                if (!TextUtils.isEmpty(ad4.get(3).getImg()) && !isDestroy(getActivity())) {
                    Glide.with(getActivity()).load(ad4.get(3).getImg()).into(ivImage4);
                }
            }
        }
        ivImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad4.size() > 0) {
                    if (TextUtils.equals(ad4.get(0).getOpentype(), "2")) {
                        String url = ad4.get(0).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad4.get(0).getOpentype(), "1")) {
                        String urls = ad4.get(0).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        ivImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad4.size() > 1) {
                    if (TextUtils.equals(ad4.get(1).getOpentype(), "2")) {
                        String url = ad4.get(1).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad4.get(1).getOpentype(), "1")) {
                        String urls = ad4.get(1).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        ivImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad4.size() > 2) {
                    if (TextUtils.equals(ad4.get(2).getOpentype(), "2")) {
                        String url = ad4.get(2).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad4.get(2).getOpentype(), "1")) {
                        String urls = ad4.get(2).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        ivImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad4.size() > 3) {
                    if (TextUtils.equals(ad4.get(3).getOpentype(), "2")) {
                        String url = ad4.get(3).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad4.get(3).getOpentype(), "1")) {
                        String urls = ad4.get(3).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                }
            }
        });
        holder.llDtgg.addView(view4);
    }

    /**
     * Syncs the header's fixed ad images with ad1, ad2, ad3 and ad4. An empty list hides its
     * image, while a non-empty list with an empty image URL leaves the visibility unchanged. llGg
     * shows only when ad2 has a second entry, and gvHotsaleProduct follows whether ad4 has any
     * entries.
     */
    private void showimage() {
        if (ad1.size() > 0) {
            if (!TextUtils.isEmpty(ad1.get(0).getImg()) && !isDestroy(getActivity())) {
                holder.ivGuanggao1.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(ad1.get(0).getImg()).into(holder.ivGuanggao1);
            }
        } else {
            holder.ivGuanggao1.setVisibility(View.GONE);
        }
        if (ad3.size() > 0) {
            if (!TextUtils.isEmpty(ad3.get(0).getImg()) && !isDestroy(getActivity())) {
                holder.ivMajorsuit.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(ad3.get(0).getImg()).into(holder.ivMajorsuit);
            }
        } else {
            holder.ivMajorsuit.setVisibility(View.GONE);
        }
        if (ad2.size() > 0) {
            if (!TextUtils.isEmpty(ad2.get(0).getImg()) && !isDestroy(getActivity())) {
                holder.ivGuanggao2.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(ad2.get(0).getImg()).into(holder.ivGuanggao2);
            }
            if (ad2.size() > 1) {
                if (!TextUtils.isEmpty(ad2.get(1).getImg()) && !isDestroy(getActivity())) {
                    holder.llGg.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(ad2.get(1).getImg()).into(holder.ivGg);
                }
            } else {
                holder.llGg.setVisibility(View.GONE);
            }
            if (ad2.size() > 2) {
                if (!TextUtils.isEmpty(ad2.get(2).getImg()) && !isDestroy(getActivity())) {
                    Glide.with(getActivity()).load(ad2.get(2).getImg()).into(holder.ivGuangg);
                }
            }
        } else {
            holder.ivGuanggao2.setVisibility(View.GONE);
            holder.llGg.setVisibility(View.GONE);
        }
        if (ad4.size() > 0) {
            holder.gvHotsaleProduct.setVisibility(View.VISIBLE);
        } else {
            holder.gvHotsaleProduct.setVisibility(View.GONE);
        }
    }


    private ShoppingmailIitemlstAdapter shoppingmailIitemlstAdapter;

    /**
     * 品牌分类
     */
    private void onAdapter() {
        shoppingmailIitemlstAdapter = new ShoppingmailIitemlstAdapter(getActivity(), pingdaoItemslst);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        holder.recyclerItemlst.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerItemlst.setAdapter(shoppingmailIitemlstAdapter);
        holder.recyclerItemlst.setNestedScrollingEnabled(false);
        shoppingmailIitemlstAdapter.setOnItemClickListener(itemClickListener);
    }

    /*品牌分类*/
    private ShoppingmailIitemlstAdapter.OnItemClickListener itemClickListener = new ShoppingmailIitemlstAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, ShoppingmailIitemlstAdapter.ViewName viewName, int position) {
            switch (v.getId()) {
                case R.id.rl_onclick:
                    String link = pingdaoItemslst.get(position).getLink_url();
                    showWebView(link);
                    break;
                default:
                    ToastUtil.showToast(getActivity(), "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    /**
     * Starts three independent requests: the index (page tabs, channels and ads), the cart count
     * and the banner. Their callbacks can arrive in any order, and each one writes only its own
     * lists and views.
     */
    private void httpGet() {
        OkhttpUtil.okHttpGet(HttpAPI.SHOP_INDEX, null, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject js = new JSONObject(response);
                        String code = js.getString("code");
                        // data is read before the code is checked and then parsed again as an
                        // object. A missing key or a data value that is not an object throws
                        // JSONException and skips the whole response.
                        String data = js.getString("data");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jsonObject = new JSONObject(data);
                            JSONArray pages = jsonObject.getJSONArray("pages");
                            // Page tabs are replaced only when the array is non-empty; an empty
                            // array keeps the previous tabs.
                            if (pages != null && pages.length() > 0) {
                                if (pagesItemslst.size() > 0) {
                                    pagesItemslst.clear();
                                }
                                for (int i = 0; i < pages.length(); i++) {
                                    JSONObject jsonObjectItem = pages.getJSONObject(i);
                                    String name = jsonObjectItem.getString("name");
                                    String link_url = jsonObjectItem.getString("link_url");
                                    PingdaoItem.PagesItem pagesItem = new PingdaoItem.PagesItem();
                                    pagesItem.setName(name);
                                    pagesItem.setLink_url(link_url);
                                    pagesItemslst.add(pagesItem);
                                }
                            }
                            JSONArray pingdao = jsonObject.getJSONArray("pingdao");
                            // An empty channel array hides the grid but keeps the old items in
                            // pingdaoItemslst.
                            if (pingdao != null && pingdao.length() > 0) {
                                holder.recyclerItemlst.setVisibility(View.VISIBLE);
                                if (pingdaoItemslst.size() > 0) {
                                    pingdaoItemslst.clear();
                                }
                                for (int i = 0; i < pingdao.length(); i++) {
                                    JSONObject jsonObjectItem = pingdao.getJSONObject(i);
                                    String name = jsonObjectItem.getString("name");
                                    String link_url = jsonObjectItem.getString("link_url");
                                    String icon = jsonObjectItem.getString("icon");
                                    PingdaoItem pingdaoItem = new PingdaoItem();
                                    pingdaoItem.setName(name);
                                    pingdaoItem.setLink_url(link_url);
                                    pingdaoItem.setIcon(icon);
                                    pingdaoItemslst.add(pingdaoItem);
                                }
                            } else {
                                holder.recyclerItemlst.setVisibility(View.GONE);
                            }

                            JSONArray adlst = jsonObject.getJSONArray("newad");
                            // With a non-empty newad array, all ad lists and the dynamic ad
                            // container are cleared once, and then one view is appended per entry
                            // in server order. An entry with an empty info array, or with a type
                            // other than 1, 3 or 4, adds nothing. If a type appears twice, its
                            // list keeps only the last entry's items, but both views stay in the
                            // container.
                            if (adlst != null && adlst.length() > 0) {
                                if (ad1.size() > 0) {
                                    ad1.clear();
                                }
                                if (ad2.size() > 0) {
                                    ad2.clear();
                                }
                                if (ad3.size() > 0) {
                                    ad3.clear();
                                }
                                if (ad4.size() > 0) {
                                    ad4.clear();
                                }
                                holder.llDtgg.removeAllViews();
                                for (int i = 0; i < adlst.length(); i++) {
                                    JSONObject objectAD = adlst.getJSONObject(i);
                                    int type = objectAD.getInt("type");
                                    JSONArray infoArr = objectAD.getJSONArray("info");
                                    if (infoArr.length() > 0) {
                                        if (type == 1) {
                                            //广告1
                                            if (ad1.size() > 0) {
                                                ad1.clear();
                                            }
                                            for (int j = 0; j < infoArr.length(); j++) {
                                                JSONObject infoObject = infoArr.getJSONObject(j);
                                                String img = infoObject.getString("img");
                                                String url = infoObject.getString("url");
                                                String opentype = infoObject.getString("opentype");
                                                PingdaoItem.InfoItem infoItem = new PingdaoItem.InfoItem();
                                                infoItem.setImg(img);
                                                infoItem.setUrl(url);
                                                infoItem.setOpentype(opentype);
                                                ad1.add(infoItem);
                                            }
                                            add1(new ArrayList<>(ad1), i);
                                        } else if (type == 3) {
                                            //广告3
                                            if (ad3.size() > 0) {
                                                ad3.clear();
                                            }
                                            for (int j = 0; j < infoArr.length(); j++) {
                                                JSONObject infoObject = infoArr.getJSONObject(j);
                                                String img = infoObject.getString("img");
                                                String url = infoObject.getString("url");
                                                String opentype = infoObject.getString("opentype");
                                                PingdaoItem.InfoItem infoItem = new PingdaoItem.InfoItem();
                                                infoItem.setImg(img);
                                                infoItem.setUrl(url);
                                                infoItem.setOpentype(opentype);
                                                ad3.add(infoItem);
                                            }
                                            add3(new ArrayList<>(ad3), i);
                                        } else if (type == 4) {
                                            //广告4
                                            if (ad4.size() > 0) {
                                                ad4.clear();
                                            }
                                            for (int j = 0; j < infoArr.length(); j++) {
                                                JSONObject infoObject = infoArr.getJSONObject(j);
                                                String img = infoObject.getString("img");
                                                String url = infoObject.getString("url");
                                                String opentype = infoObject.getString("opentype");
                                                PingdaoItem.InfoItem infoItem = new PingdaoItem.InfoItem();
                                                infoItem.setImg(img);
                                                infoItem.setUrl(url);
                                                infoItem.setOpentype(opentype);
                                                ad4.add(infoItem);
                                            }
                                            add4(new ArrayList<>(ad4));
                                        }
                                    }
                                }
                            }
                            // Reached only when all three arrays parsed, since getJSONArray throws
                            // on a missing key.
                            shoppingmailIitemlstAdapter.notifyDataSetChanged();
                            addTabs();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====频道，页签,广告接口" + e.toString());
                    }
                }
            }
        });
        getcartnums();
        //获取BANNER
        HashMap<String, String> bannerMap = new HashMap<>();
        bannerMap.put("banner_location", "1");
        OkhttpUtil.okHttpGet(HttpAPI.GEB_BANNER, bannerMap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject js = new JSONObject(response);
                        String code = js.getString("code");
                        String data = js.getString("data");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jsobject = new JSONObject(data);
                            JSONArray datas = jsobject.getJSONArray("datas");
                            if (datas != null && datas.length() > 0) {
                                // Both banner lists are cleared together before refilling so they
                                // stay index-aligned; an empty datas array keeps the previous
                                // banners.
                                if (getBannersInfos.size() > 0) {
                                    getBannersInfos.clear();
                                    list_path.clear();
                                }
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject dataitem = datas.getJSONObject(i);
                                    String banner_pic = dataitem.getString("banner_pic");
                                    String banner_url = dataitem.getString("banner_url");
                                    String banner_type = dataitem.getString("banner_type");
                                    GetBannersInfo getBannersInfo = new GetBannersInfo();
                                    getBannersInfo.setBanner_pic(banner_pic);
                                    getBannersInfo.setBanner_url(banner_url);
                                    getBannersInfo.setBanner_type(banner_type);
                                    getBannersInfos.add(getBannersInfo);
                                    list_path.add(banner_pic);
                                }
                            }
                        }
                        Log.d(TAG, "onResponse==" + getBannersInfos.toString());
                        // Runs for any parsed response, including a code other than "200", and
                        // passes whatever list_path holds.
                        onBanner(holder.banner, list_path);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====获取BANNER=" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * Loads the cart count for the stored userId, which is empty when none is stored, and shows it
     * on the cart badge. The badge is hidden for "0" or an empty value, but its text is set either
     * way.
     */
    private void getcartnums() {
        HashMap<String, String> cartmap = new HashMap<>();
        cartmap.put("userId", SharedPrefData.getString("userId", ""));
        cartmap.put("cart_type", "1");
        OkhttpUtil.okHttpGet(HttpAPI.GET_CARTNUMS, cartmap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject js = new JSONObject(response);
                        String code = js.getString("code");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject data = js.getJSONObject("data");
                            String datas = data.getString("datas");
                            if (TextUtils.equals(datas, "0") || TextUtils.equals(datas, "")) {
                                tvShoppingNumber.setVisibility(View.GONE);
                            } else {
                                tvShoppingNumber.setVisibility(View.VISIBLE);
                            }
                            tvShoppingNumber.setText(datas);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====频道，页签,广告接口" + e.toString());
                    }
                }
            }
        });
    }

    /**
     * Configures the banner: a centered circle indicator, MyLoader for images, the default page
     * transition, and a page change every 3000 ms with autoplay. This fragment is set as the click
     * listener, and start() applies the settings.
     */
    private void onBanner(Banner banner, ArrayList<String> list) {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new MyLoader());
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(this).start();
    }

    //轮播图点击事件
    @Override
    public void OnBannerClick(int position) {
        Log.i("tag", "你点了第" + position + "张轮播图");
        if (holder.banner.getId() == holder.banner.getId()) {
            for (int i = 0; i < getBannersInfos.size(); i++) {
                if (i == position) {
                    String url = getBannersInfos.get(i).getBanner_url();
                    url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                    if (!TextUtils.equals(getBannersInfos.get(i).getBanner_type(), "3")) {
                        showWebView(url);
                    }
                }
            }
        }
    }

    //页签
    public void addTabs() {
        if (pagesItemslst.size() > 0) {
            tablayout.removeAllTabs();
            for (int i = 0; i < pagesItemslst.size(); i++) {
                tablayout.addTab(tablayout.newTab().setText(pagesItemslst.get(i).getName()));
                tablayout.addOnTabSelectedListener(this);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() != 0) {
            listView.setVisibility(View.GONE);
            holder.llShoppingmall.setVisibility(View.GONE);
            mweb.setVisibility(View.VISIBLE);
            String url = pagesItemslst.get(tab.getPosition()).getLink_url();
            url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
            showWebView(url);
            tablayout.getTabAt(0).select();
        } else {
            holder.llShoppingmall.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            mweb.setVisibility(View.GONE);
        }
        Log.d("onTabSelected", "OK" + tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Image loader used by the banner. It casts the context to Activity and loads only while
     * isDestroy reports false for it, since Glide throws for a destroyed activity.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (!isDestroy((Activity) context)) {
                Glide.with(context).load((String) path).into(imageView);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lst;
    }

    /**
     * 商品列表
     */
    private void getSellerInfoList() {
        Log.d(TAG, "getSellerInfoList==" + day + "value==" + value + "pageNo==" + pageNo);
        HashMap<String, String> cartmap = new HashMap<>();
        cartmap.put("day", String.valueOf(day));
        cartmap.put("value", String.valueOf(value));
        cartmap.put("page", String.valueOf(pageNo));
        cartmap.put("page_size", "20");
        OkhttpUtil.okHttpGet(HttpAPI.TIME_GOOSLIST, cartmap, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // A failed request lowers pageNo, but never below 1. If load-more fails on page 3,
                // pageNo drops back to 2 and the next load-more asks for page 3 again.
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
                        JSONObject js = new JSONObject(response);
                        String code = js.getString("code");
                        // The dialog is stopped for any parseable response, whatever its code, and
                        // onLoad then ends both the refresh and the load-more indicators.
                        stopProgressDialog();
                        if (TextUtils.equals(code, "200")) {
                            String data = js.getString("data");
                            JSONObject jsonObject = new JSONObject(data);
                            JSONArray list = jsonObject.getJSONArray("list");
                            List<MiaosInfo> miaosinfos = new ArrayList<>();
                            if (list != null && list.length() > 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject goodstime = list.getJSONObject(i);
                                    String goods_id = goodstime.getString("goods_id");
                                    String goods_name = goodstime.getString("goods_name");
                                    String product_note = goodstime.getString("product_note");
                                    String goods_promotion_pv = goodstime.getString("goods_promotion_pv");
                                    String goods_promotion_price = goodstime.getString("goods_promotion_price");
                                    String goods_promotion_integral = goodstime.getString("goods_promotion_integral");
                                    String goods_inventory = goodstime.getString("goods_inventory");
                                    String goods_sales = goodstime.getString("goods_sales");
                                    String product_pic = goodstime.getString("product_pic");
                                    String link = goodstime.getString("link");
                                    String product_market_price = goodstime.getString("product_market_price");
                                    MiaosInfo miaosInfo = new MiaosInfo();
                                    miaosInfo.setGoods_id(goods_id);
                                    miaosInfo.setGoods_name(goods_name);
                                    miaosInfo.setProduct_note(product_note);
                                    miaosInfo.setGoods_promotion_pv(goods_promotion_pv);
                                    miaosInfo.setGoods_promotion_price(goods_promotion_price);
                                    miaosInfo.setGoods_promotion_integral(goods_promotion_integral);
                                    miaosInfo.setGoods_inventory(goods_inventory);
                                    miaosInfo.setGoods_sales(goods_sales);
                                    miaosInfo.setProduct_pic(product_pic);
                                    miaosInfo.setLink(link);
                                    miaosInfo.setProduct_market_price(product_market_price);
                                    miaosinfos.add(miaosInfo);
                                }
                                // Page 1 replaces the list and later pages append to it. An empty
                                // page leaves the list unchanged and calls loadMoreComplete(true)
                                // instead.
                                if (pageNo == 1) {
                                    hotproductslst.clear();
                                }
                                hotproductslst.addAll(miaosinfos);
                                hotGroupAdapter.notifyDataSetChanged();
                            } else {
                                listView.loadMoreComplete(true);
                            }
                        }
                        Log.d(TAG, "onResponse==" + hotproductslst.toString());
                        onLoad();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====限时促销商品列表" + e.toString());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Restarts banner autoplay and requests the cart count again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        holder.banner.startAutoPlay();
        getcartnums();
    }

    /**
     * Stops banner autoplay while the fragment is stopped; onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        holder.banner.stopAutoPlay();
    }

    /**
     * Removes the pending ticks of both countdowns so the runnables stop posting themselves and
     * writing to header views, then releases the ButterKnife bindings.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable1);
        handler1.removeCallbacks(runnable);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * ButterKnife bindings for the header layout created in getHeadView. The class is static, so
     * it holds no reference to the fragment.
     */
    static class ViewHolder {
        @BindView(R.id.tl_tablayout)
        TabLayout tlTablayout;
        @BindView(R.id.tv_newproduct)
        RelativeLayout tvNewproduct;
        @BindView(R.id.tv_xiaoshi)
        TextView tvXiaoshi;
        @BindView(R.id.tv_fengz)
        TextView tvFengz;
        @BindView(R.id.tv_miao)
        TextView tvMiao;
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.ll_xiansms)
        LinearLayout llXiansms;
        @BindView(R.id.gv_xiansm)
        RecyclerView gvXiansm;
        @BindView(R.id.ll_xszqms)
        LinearLayout llXszqms;
        @BindView(R.id.iv_guanggao1)
        ImageView ivGuanggao1;
        @BindView(R.id.tv_xs)
        TextView tvXs;
        @BindView(R.id.tv_fz)
        TextView tvFz;
        @BindView(R.id.tv_hm)
        TextView tvHm;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_mscontent)
        TextView tvMscontent;
        @BindView(R.id.ll_xinszq)
        LinearLayout llXinszq;
        @BindView(R.id.gv_xinszq)
        RecyclerView gvXinszq;
        @BindView(R.id.iv_guanggao2)
        ImageView ivGuanggao2;
        @BindView(R.id.ll_gg)
        LinearLayout llGg;
        @BindView(R.id.iv_gg)
        ImageView ivGg;
        @BindView(R.id.iv_guangg)
        ImageView ivGuangg;
        @BindView(R.id.iv_majorsuit)
        ImageView ivMajorsuit;
        @BindView(R.id.recycler_itemlst)
        RecyclerView recyclerItemlst;
        @BindView(R.id.gv_hotsale_product)
        RecyclerView gvHotsaleProduct;
        @BindView(R.id.ll_shoppingmall)
        LinearLayout llShoppingmall;
        @BindView(R.id.ll_dtgg)
        LinearLayout llDtgg;
        @BindView(R.id.ll_xihd)
        LinearLayout llXihd;
        @BindView(R.id.ll_xiansmslst)
        LinearLayout llXiansmslst;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @OnClick({R.id.rl_head_close, R.id.rl_message, R.id.rl_headshoppingcar, R.id.rl_search,R.id.iv_zhiding,R.id.icon_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_close:
                rlHeadClose.setVisibility(View.GONE);
                break;
            case R.id.iv_zhiding:
                // The offsets are reset by hand because onScrolled only adds up dy values; jumping
                // to position 0 would otherwise keep the old sum.
                scrollUpOffset = 0;
                scrollDownOffset = 0;
                scrollTotalOffset = 0;
                ivZhiding.setVisibility(View.GONE);
                tablayoutDibu.setVisibility(View.GONE);
                listView.scrollToPosition(0);
                break;
            case R.id.rl_head_close://活动相关入口
                // Opens MyTaskActivity.
                startActivity(new Intent(getActivity(), MyTaskActivity.class));
                break;
            case R.id.rl_search://搜索
                String searchUrl = WebViewH5API.APP_SEARCH;
                searchUrl = searchUrl + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                Log.d(TAG, "搜索 == " + WebViewH5API.APP_SEARCH);
                showWebView(searchUrl);
                break;
            case R.id.rl_headshoppingcar://购物车
                // Without a token the cart page is not opened; the login screen starts and the
                // host activity finishes instead.
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    return;
                }
                String url = WebViewH5API.APP_CART;
                url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                Log.d(TAG, "购物车 == " + WebViewH5API.APP_CART);
                showWebView(url);
                break;
            case R.id.rl_message://消息
                String messurl = WebViewH5API.APP_CANEWS;
                messurl = messurl + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                Log.d(TAG, "消息 == " + WebViewH5API.APP_CANEWS);
                showWebView(messurl);
                break;
            default:
                break;
        }
    }

    /**
     * Opens ShopWebViewActivity with the given address in the "url" extra. Callers append token
     * and app name themselves when needed.
     */
    private void showWebView(String url) {
        Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 停止刷新或加载更多
     */
    public void onLoad() {
        if (listView == null) {
            Log.d(TAG, "listViewhome==" + listView);
        } else {
            listView.refreshComplete();
            listView.loadMoreComplete();
        }
    }

    private HashMap<String, String> headerMap = null;

    @Override
    public HashMap<String, String> getHeaderMap() {
        headerMap = new HashMap<>();
        headerMap.put("Accept", "application/vnd.umshop.v1.0+json");
        headerMap.put("token", token);
        headerMap.put("appName", "YOUR_APP_NAME");
        return headerMap;
    }


    /**
     * Hot-sale item taps use position as a direct index into ad4 and follow the same opentype rule
     * as the header ads. There is no bounds check, so position must be below ad4.size().
     */
    private HotSaleproductAdapter.OnItemClickListener itemhotClickListener = new HotSaleproductAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, HotSaleproductAdapter.ViewName viewName, int position) {
            switch (v.getId()) {
                case R.id.rl_onclick:
                    if (TextUtils.equals(ad4.get(position).getOpentype(), "2")) {
                        String url = ad4.get(position).getUrl();
                        url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        showWebView(url);
                    } else if (TextUtils.equals(ad4.get(position).getOpentype(), "1")) {
                        String urls = ad4.get(position).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(urls);
                        }
                    }
                    break;
                default:
                    ToastUtil.showToast(getActivity(), "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    /**
     * Ad grid taps open ad4[position] in the web view with token and app name appended, whatever
     * its opentype.
     */
    private GuangGaoAdapter.OnItemClickListener itemggClickListener = new GuangGaoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, GuangGaoAdapter.ViewName viewName, int position) {
            switch (v.getId()) {
                case R.id.rl_onclick:
                    String url = ad4.get(position).getUrl();
                    url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                    showWebView(url);
                    break;
                default:
                    ToastUtil.showToast(getActivity(), "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    /**
     * Timed-goods taps open the link_url of getInfoslst[position] with token and app name
     * appended.
     */
    private GettimegoodsAdapter.OnItemClickListener gettimegoodsitemClickListener = new GettimegoodsAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, GettimegoodsAdapter.ViewName viewName, int position) {
            switch (v.getId()) {
                case R.id.rl_onclick:
                    String url = getInfoslst.get(position).getLink_url();
                    url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                    showWebView(url);
                    break;
                default:
                    ToastUtil.showToast(getActivity(), "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    /**
     * New-product taps open NewProductAreaActivity, whatever the position.
     */
    private NewnoviceAreaAdapter.OnItemClickListener itemnewClickListener = new NewnoviceAreaAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, NewnoviceAreaAdapter.ViewName viewName, int position) {
            switch (v.getId()) {
                case R.id.rl_onclick:
                    Intent intent_new = new Intent(getActivity(), NewProductAreaActivity.class);
                    startActivity(intent_new);
                    break;
                default:
                    ToastUtil.showToast(getActivity(), "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };

    @Override
    public void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
                listView.startRefresh();
            }
        }, 200);
    }

    /**
     * Only logs the back key; nothing is consumed or returned here.
     */
    public void onKeyDownChild(int keyCode, KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            Log.d("HomePageFrament", "OK");
        }
    }

    /*首页列表适配器*/
    private HomeListAdapter.OnItemClickListener itempopClickListener = new HomeListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, HomeListAdapter.ViewName viewName, int position) {
            switch (v.getId()) {
                case R.id.btn_commit:
                    url = hotproductslst.get(position).getLink() + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                    if (!TextUtils.isEmpty(token)) {
                        url = hotproductslst.get(position).getLink();
                        if (url.contains("?")) {
                            url = url + "&token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        } else {
                            url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        }
                    }
                    Log.d(TAG, "renqi==" + hotproductslst.get(position).getLink());
                    showWebView(url);
                    break;
                case R.id.rl_onclick:
                    url = hotproductslst.get(position).getLink() + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                    if (!TextUtils.isEmpty(token)) {
                        url = hotproductslst.get(position).getLink();
                        if (url.contains("?")) {
                            url = url + "&token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        } else {
                            url = url + "?token=" + token + "&app_name=" + "YOUR_APP_NAME";
                        }
                    }
                    Log.d(TAG, "renqi==" + hotproductslst.get(position).getLink());
                    showWebView(url);
                    break;
                default:
                    ToastUtil.showToast(getActivity(), "onItemClick==" + position);
                    break;
            }
        }

        @Override
        public void onItemLongClick(View v) {

        }
    };
}
