/*
 * Builds a shopping home screen: a pull-to-refresh goods list whose header holds a banner
 * carousel, a grid of channel icons, server-driven ad blocks and a row of time-slot tabs with a
 * countdown. initView wires the list and the header, then fires HTTP requests whose callbacks fill
 * shared lists and views. Picking a time-slot tab resets paging and loads that slot's goods page
 * by page. The header tab row is mirrored by a second tab row pinned over the list, and the flag
 * tablastate decides which row's listener acts. Two Handler-driven runnables tick countdowns once
 * per second until onDestroy removes them.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.GetBannersInfo;
import com.android.jinvovocni.bean.GettimegoodsInfo;
import com.android.jinvovocni.bean.MiaosInfo;
import com.android.jinvovocni.bean.PingdaoItem;
import com.android.jinvovocni.bean.Timeslot;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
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
 * Also listens to the header tab row (registered in getHeadView) and to banner clicks (registered
 * in onBanner), so both kinds of callback land in the onTabSelected and OnBannerClick methods
 * below.
 */
public class FirstFrament extends BaseFragment implements TabLayout.BaseOnTabSelectedListener, OnBannerListener
{
    private String TAG = FirstFrament.class.getSimpleName();

    @BindView(R.id.icon_close)
    LinearLayout iconClose;
    @BindView(R.id.mweb)
    FrameLayout mweb;
    /**
     * The outer XRecyclerView. Its header view comes from getHeadView and its items come from
     * hotproductslst.
     */
    @BindView(R.id.index_bottom_list)
    XRecyclerView listView;
    /**
     * Login token, read from SharedPrefData in initView and replaced by getUserInfo. It is
     * appended as a query parameter to most URLs opened in the web view, and it may be empty when
     * the user is not logged in.
     */
    private String token;
    /**
     * Root view cached across onCreateView calls, so the layout is inflated and bound only once
     * per fragment instance.
     */
    private View mView;
    Unbinder unbinder;

    /**
     * Page of the goods list to request next. Refresh and tab changes reset it to 1, load-more
     * increments it, and a failed request rolls it back. getHTTPtable also reads it to decide
     * whether to clear the old tabs.
     */
    private int pageNo = 1;
    /**
     * Goods shown in the outer list. It is passed to hotGroupAdapter in onRefreshListener and
     * afterwards changed only in place, each change followed by notifyDataSetChanged.
     */
    private List<MiaosInfo> hotproductslst = new ArrayList<>();
    /**
     * Channel icons shown in the five-column grid. httpGet refills it, and the grid's click
     * handler reads it by position.
     */
    private List<PingdaoItem> pingdaoItemslst = new ArrayList<>();
    /**
     * Time slots returned by getHTTPtable. Tab index i in both tab rows maps to element i here,
     * and the tab listeners use that mapping to read day, value and state.
     */
    private ArrayList<Timeslot> timeslotsllst = new ArrayList<>();
    /**
     * getBannersInfos and list_path are filled in step, one entry each per banner, so a carousel
     * position indexes both lists.
     */
    private List<GetBannersInfo> getBannersInfos = new ArrayList<>();
    private ArrayList<String> list_path = new ArrayList<>();
    private List<GettimegoodsInfo> getInfoslst = new ArrayList<>();
    /**
     * Ad items grouped by the type field of each newad block. The header click listeners and the
     * views built by add1, add3 and add4 read these lists by index at click time.
     */
    private List<PingdaoItem.InfoItem> typeOneAds = new ArrayList<>();
    private List<PingdaoItem.InfoItem> typeTwoAds = new ArrayList<>();
    private List<PingdaoItem.InfoItem> typeThreeAds = new ArrayList<>();
    private List<PingdaoItem.InfoItem> typeFourAds = new ArrayList<>();
    private HomeListAdapter hotGroupAdapter;
    private ShoppingmailIitemlstAdapter shoppingmailIitemlstAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Seconds left for the countdown shown in tvXiaoshi, tvFengz and tvMiao, decremented by
     * runnable. time1 below plays the same role for runnable1 and tvXs, tvFz and tvHm.
     */
    private long time = 0;
    private long time1 = 0;
    private String spt;
    private String paddedSecond;
    private View view1;
    private View view4;
    /**
     * handler runs runnable1 and handler1 runs runnable. onDestroy removes each runnable from its
     * own handler, so each runnable must always be posted on that same handler.
     */
    Handler handler = new Handler();
    Handler handler1 = new Handler();
    /**
     * Header view of the outer list. workTitleBar reads its bottom edge to decide when the pinned
     * tab row appears.
     */
    View header;
    /**
     * Set to true after a scroll toward the top of the list (negative dy) and to false after one
     * toward the end. A zero dy leaves it unchanged.
     */
    private boolean scrolled = false;
    @BindView(R.id.rl_head_close)
    RelativeLayout rlHeadClose;
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;
    @BindView(R.id.tablayout_dibu)
    TabLayout tablayoutDibu;
    /**
     * True while the header tab row is the active one and the pinned row tablayoutDibu is hidden.
     * The header listener acts only when this is true, and the pinned-row listener acts only when
     * it is false. workTitleBar flips it as the pinned row shows or hides.
     */
    private boolean tablastate = true;
    /**
     * Zero until the first header tab selection, so that first selection loads without the
     * progress dialog. It is set to 1 afterwards, and every later selection shows the dialog.
     */
    private int cout = 0;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_firstfrag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        System.out.print("onAttach");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //避免Fragment的切换重新实例化视图
        if (mView != null) {
            //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            // ButterKnife binds only here, so unbinder always refers to the binding made on the
            // first inflate.
            mView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this,mView);
        }
        return mView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (view == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }

        token = SharedPrefData.getString("token", "");
        onRefreshListener();
        onAdapter();
        httpGet();
        if (!TextUtils.isEmpty(token)) {
            getUserInfo();
        }
        getHTTPtable();

    }

    private String bu_token;

    /**
     * Fetches the time slots and rebuilds both tab rows from them. Each entry needs day, value,
     * label, startOf, endOf and state. A missing key throws JSONException, which is caught and
     * logged; because new entries go into a local list first, the current tabs then stay
     * unchanged.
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
                // A null response is ignored without logging.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        ArrayList<Timeslot> timeslotlst = new ArrayList<>();
                        // Only code 200 updates the tabs. Any other code just reaches the log line
                        // below.
                        if (TextUtils.equals(code, "200")) {

                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String timeslot_day = jsonObject1.getString("day");
                                    String timeslot_value = jsonObject1.getString("value");
                                    String timeslot_label = jsonObject1.getString("label");
                                    int startOf = jsonObject1.getInt("startOf");
                                    int endOf = jsonObject1.getInt("endOf");
                                    int state = jsonObject1.getInt("state");
                                    Timeslot timeslot = new Timeslot();
                                    timeslot.setDay(timeslot_day);
                                    timeslot.setValue(timeslot_value);
                                    timeslot.setLabel(timeslot_label);
                                    timeslot.setState(state);
                                    timeslot.setStartOf(startOf);
                                    timeslot.setEndOf(endOf);
                                    timeslotlst.add(timeslot);
                                }
                            }

                            // On a first-page load that already has tabs, both rows are emptied
                            // before the new slots are appended, so a refresh does not double the
                            // tabs. When pageNo is above 1, the new slots are appended after the
                            // old ones.
                            if (pageNo == 1) {
                                if (timeslotsllst.size() > 0) {
                                    timeslotsllst.clear();
                                    // runnable1 is removed before the rebuild because addTablayout
                                    // starts it again through setdate. Without this, two tick
                                    // chains would decrement time1 at the same time.
                                    handler.removeCallbacks(runnable1);
                                    holder.tlTablayout.removeAllTabs();
                                    tablayoutDibu.removeAllTabs();
                                }
                            }
                            timeslotsllst.addAll(timeslotlst);
                            // The header row (flag 1) is built first: it selects the chosen slot,
                            // starts its countdown and, through the header listener, loads that
                            // slot's goods. The pinned row (flag 2) is built after it and stays
                            // hidden.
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

    /**
     * value and day identify the selected slot, and getSellerInfoList sends them as the value and
     * day parameters. Both stay null until a tab has been selected.
     */
    private String value;

    private String day;

    @SuppressLint("ClickableViewAccessibility")
    private void onRefreshListener() {
        // workTitleBar casts the layout manager back to StaggeredGridLayoutManager, so changing
        // the manager type here needs a matching change there.
        mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        listView.setLayoutManager(mLayoutManager);
        hotGroupAdapter = new HomeListAdapter(getContext(), hotproductslst);
        listView.setAdapter(hotGroupAdapter);
        hotGroupAdapter.setOnItemClickListener(itempopClickListener);
        listView.addHeaderView(getHeadView());
        listView.setPullRefreshEnabled(true);
        listView.setLoadingMoreEnabled(true);
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                //刷新
                SharedPrefData.putBoolean("message_dl", false);
                // The token is re-read from preferences instead of taken from the field, so a
                // token stored since startup is picked up.
                if (!TextUtils.isEmpty(SharedPrefData.getString("token", ""))) {
                    getUserInfo();
                }
                tablastate = true;
                getHTTPtable();
                httpGet();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getSellerInfoList();
            }
        });

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        workTitleBar();
                        break;
                    case MotionEvent.ACTION_UP:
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
                if (dy < 0) {
                    scrolled = true;
                } else if (dy > 0) {
                    scrolled = false;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        tablayoutDibu.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!tablastate) {
                    ivZhiding.setVisibility(View.GONE);
                    startProgressDialog("加载中...");
                    int i = tab.getPosition();
                    // The header row is updated after 100 ms. By then tablastate is already true
                    // from the end of this method, so the header listener treats that selection as
                    // a new header choice.
                    holder.tlTablayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.tlTablayout.getTabAt(i).select();
                            // The rlHeadClose bar is shown again even if icon_close had hidden it.
                            rlHeadClose.setVisibility(View.VISIBLE);
                            tablayoutDibu.setVisibility(View.GONE);
                        }
                    }, 100);
                    // Tab index i maps straight into timeslotsllst because addTablayout adds one
                    // tab per slot in list order.
                    day = timeslotsllst.get(i).getDay();
                    value = timeslotsllst.get(i).getValue();
                    int state = timeslotsllst.get(i).getState();
                    SharedPrefData.putInt("tablestate", state);
                    // Caption choice: yesterday slots, today slots in state 1 or 3, and tomorrow
                    // slots show a fixed caption in tvMscontent. A today slot in state 2 instead
                    // shows the countdown row llTime and stores its index in pos. A day value
                    // outside these three changes neither view.
                    if (day.equals("yesterday")) {
                        holder.tvMscontent.setVisibility(View.VISIBLE);
                        holder.llTime.setVisibility(View.GONE);
                        holder.tvMscontent.setText("往期回顾 爆品推荐");

                    } else if (day.equals("today")) {

                        if (state == 1) {
                            holder.tvMscontent.setVisibility(View.VISIBLE);
                            holder.tvMscontent.setText("优选好物 先到先得");
                            holder.llTime.setVisibility(View.GONE);

                        } else if (state == 2) {
                            pos = i;
                            holder.tvMscontent.setVisibility(View.GONE);
                            holder.llTime.setVisibility(View.VISIBLE);


                        } else if (state == 3) {
                            holder.tvMscontent.setVisibility(View.VISIBLE);
                            holder.llTime.setVisibility(View.GONE);

                            holder.tvMscontent.setText("精品来袭 准点继续");

                        }
                    } else if (day.equals("tomorrow")) {

                        holder.tvMscontent.setText("精品来袭 准点继续");
                        holder.tvMscontent.setVisibility(View.VISIBLE);
                        holder.llTime.setVisibility(View.GONE);
                    }

                    // Clearing and notifying before the request empties the list at once, so the
                    // previous slot's goods are not shown while the new page loads.
                    pageNo = 1;
                    if (hotproductslst.size() > 0) {
                        hotproductslst.clear();
                        hotGroupAdapter.notifyDataSetChanged();
                    }
                    getSellerInfoList();
                    tablastate = true;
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
     * Bindings of the header view, created in getHeadView. It is null before onRefreshListener
     * runs.
     */
    private ViewHolder holder;

    /**
     * Sets time to endOf minus the current value from TimeUtils.getSecondTimestampTwo, then posts
     * runnable on handler1 one second later. Unlike setdate, it posts even when the difference is
     * zero or negative; runnable then ticks once and stops.
     */
    private void settime(int endOf) {


        int secondTimestampTwo = TimeUtils.getSecondTimestampTwo();
        time = endOf - secondTimestampTwo;
        handler1.postDelayed(runnable, 1000);

    }

    /**
     * Pads a one-digit number with a leading zero: 7 becomes 07, and 42 stays 42. Integer.parseInt
     * throws NumberFormatException for text that is not an integer.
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
     * Splits a count of seconds into hours, minutes and seconds joined by the full-width colon
     * that runnable splits on. Example: 3725 gives 62 minutes and 5 seconds, then 1 hour and 2
     * minutes, so the result is 1, 2 and 5 joined by that colon.
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = (int) (l /
                1);
        if (second > 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // 数据拼接
        return hour + "：" + minute + "：" + second;
    }

    /**
     * Countdown tick for tvXiaoshi, tvFengz and tvMiao. It decrements time, shows the padded parts
     * and reposts itself on handler1 every second while time stays above zero. Posting it a second
     * time would start a second chain that also decrements time.
     */
    Runnable runnable = new Runnable() {

        @Override

        public void run() {

            time = time - 1;
            String[] split = formatLongToTimeStr(time).split("：");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    holder.tvXiaoshi.setText(setTime(split[0]) + "");
                }
                if (i == 1) {
                    holder.tvFengz.setText(setTime(split[1]) + "");

                }
                if (i == 2) {
                    holder.tvMiao.setText(setTime(split[2]) + "");

                }
            }

            if (time > 0) {

                //循环调用自身，实现倒计时

                handler1.postDelayed(this, 1000);

            }

        }

    };
    /**
     * Inflates the list header, binds it into holder and attaches click handlers. Each ad image
     * listener reads a fixed index of typeOneAds, typeTwoAds or typeThreeAds and does nothing when
     * the list is too short. Opentype 2 opens the web view with the token appended, opentype 1
     * hands the bare url to MainActivity.sentNotification, and any other value is ignored.
     */
    private View getHeadView() {

        header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null);
        holder = new ViewHolder(header);
        holder.ivGuanggao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeOneAds.size() > 0) {
                    if (TextUtils.equals(typeOneAds.get(0).getOpentype(), "2")) {
                        // The token and app_name query is always joined with a question mark,
                        // whatever the ad url already contains, and the token may be empty.
                        String url2 = typeOneAds.get(0).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeOneAds.get(0).getOpentype(), "1")) {
                        String url = typeOneAds.get(0).getUrl();
                        // The instanceof check skips the call when the host is not MainActivity or
                        // the fragment is detached, since getActivity then returns null.
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }
            }
        });
        holder.ivGuanggao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeTwoAds.size() > 0) {
                    if (TextUtils.equals(typeTwoAds.get(0).getOpentype(), "2")) {
                        String url2 = typeTwoAds.get(0).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeTwoAds.get(0).getOpentype(), "1")) {
                        String url = typeTwoAds.get(0).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }
            }
        });
        holder.ivGg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ivGg and ivGuangg use entries 1 and 2 of typeTwoAds, each guarded by the list
                // size.
                if (typeTwoAds.size() > 1) {
                    if (TextUtils.equals(typeTwoAds.get(1).getOpentype(), "2")) {
                        String url2 = typeTwoAds.get(1).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeTwoAds.get(1).getOpentype(), "1")) {
                        String url = typeTwoAds.get(1).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }
            }
        });
        holder.ivGuangg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeTwoAds.size() > 2) {
                    if (TextUtils.equals(typeTwoAds.get(2).getOpentype(), "2")) {
                        String url2 = typeTwoAds.get(2).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeTwoAds.get(2).getOpentype(), "1")) {
                        String url = typeTwoAds.get(2).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }
            }
        });
        holder.ivMajorsuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeThreeAds.size() > 0) {
                    if (TextUtils.equals(typeThreeAds.get(0).getOpentype(), "2")) {
                        String url2 = typeThreeAds.get(0).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeThreeAds.get(0).getOpentype(), "1")) {
                        String url = typeThreeAds.get(0).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }
            }
        });

        holder.llXiansmslst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewxiansmsAreaActivity.class);
                startActivity(intent);
            }
        });

        // The fragment itself listens to the header row, so onTabSelected below handles header
        // selections.
        holder.tlTablayout.addOnTabSelectedListener(this);
        return header;
    }

    private boolean state = true;
    String tablabeiv = "";
    String tabdaytext = "";
    String tabtextall = "";
    /**
     * Set by addTablayout to the index of the tab it is adding.
     */
    int i = 0;
    /**
     * Index of the tab selected once the tab rows are built. It holds the last today slot in state
     * 2 that addTablayout saw, or a state-2 tab the user picked; it keeps its old value, 0 at
     * first, when no slot is in state 2.
     */
    int pos = 0;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tablastate) {
            // The first header selection comes from the delayed selection in addTablayout during
            // startup, so it loads without a dialog.
            if (cout != 0) {
                startProgressDialog("加载中...");
            }
            cout = 1;
            int i = tab.getPosition();
            tablayoutDibu.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tablayoutDibu.getTabAt(i).select();
                }
            }, 100);
            day = timeslotsllst.get(i).getDay();
            value = timeslotsllst.get(i).getValue();
            int state = timeslotsllst.get(i).getState();
            SharedPrefData.putInt("tablestate", state);
            if (day.equals("yesterday")) {
                holder.tvMscontent.setVisibility(View.VISIBLE);
                holder.llTime.setVisibility(View.GONE);
                holder.tvMscontent.setText("往期回顾 爆品推荐");

            } else if (day.equals("today")) {

                if (state == 1) {
                    holder.tvMscontent.setVisibility(View.VISIBLE);
                    holder.tvMscontent.setText("优选好物 先到先得");
                    holder.llTime.setVisibility(View.GONE);

                } else if (state == 2) {
                    pos = i;
                    holder.tvMscontent.setVisibility(View.GONE);
                    holder.llTime.setVisibility(View.VISIBLE);


                } else if (state == 3) {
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
        Log.d("onTabSelected", "OK" + tab.getPosition());
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    /**
     * Touch-driven entry point that also schedules one follow-up check.
     */
    private void workTitleBar() {
        workTitleBar(true);
    }

    private int headHeight = 0;

    /**
     * Sets the visibility of the back-to-top button and the pinned tab row from the first visible
     * adapter position and the header's bottom edge. headHeight is twice what DisplayUtil.dip2px
     * returns for 50 and is computed only once. With once true, the method repeats 150 ms later
     * with once false, so the state is checked again after the list keeps moving without new touch
     * events.
     */
    private void workTitleBar(boolean once) {
        if (headHeight == 0) {
            headHeight = DisplayUtil.dip2px(getContext(), 50) * 2;
        }
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) listView.getLayoutManager();

        // new int[2] has room for up to two spans. With the single span configured here, only
        // index 0 is filled and read.
        int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(new int[2]);
        int firstVisibleItemPosition = firstVisibleItemPositions[0];
        Log.d(TAG, "headHeight==" + headHeight + "==header" + header.getBottom() + "state==" + scrolled + "position==" + firstVisibleItemPosition);

        // Example: at first visible position 4 or later the back-to-top button shows, and at
        // position 3 it hides.
        if (firstVisibleItemPosition >= 4) {
            ivZhiding.setVisibility(View.VISIBLE);
        } else {
            ivZhiding.setVisibility(View.GONE);
        }
        // Past position 1, the pinned row always shows. At position 0 or 1, it hides while the
        // header's bottom is below headHeight. Once the bottom is at or above headHeight, it shows
        // when scrolling toward the end. When scrolling back toward the top it hides if the bottom
        // is strictly above headHeight, and exactly at headHeight it stays as it was. Example:
        // with headHeight 300, a bottom of 450 hides it, and 250 while scrolling down shows it.
        if (firstVisibleItemPosition <= 1) {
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
        if (once) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    workTitleBar(false);
                }
            }, 150);
        }
    }

    /**
     * Fetches the profile and stores its fields in SharedPrefData, replacing the token and
     * bu_token fields in memory too. Every key is read before the main block of writes, so a
     * missing key throws JSONException and skips those writes. The store keys are written only
     * when store_info is non-empty and isVuser is above zero.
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
                    // 响应中含登录令牌，不记录内容
                    Log.d(TAG, "onResponse");
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");

                        if (TextUtils.equals(code, "200")) {

                            JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                            String id = jsonObject2.getString("userId");
                            String mobile = jsonObject2.getString("userName");
                            token = jsonObject2.getString("token");
                            bu_token = jsonObject2.getString("bu_token");
                            String nickName = jsonObject2.getString("nickName");
                            String realName = jsonObject2.getString("realName");
                            String imgurl = jsonObject2.getString("imgurl");
                            String idcard = jsonObject2.getString("idcard");
                            String birthday = jsonObject2.getString("birthday");

                            String vk_type = jsonObject2.getString("vk_type");
                            String vk_grade = jsonObject2.getString("vk_grade");
                            int isVuser = jsonObject2.getInt("isVuser");

                            int show_pv = jsonObject2.getInt("show_pv");
                            int cq_grade = jsonObject2.getInt("cq_grade");
                            int isSigned = jsonObject2.getInt("isSigned");
                            String registerTime = jsonObject2.getString("registerTime");

                            // getString returns the text of store_info even when it holds an
                            // object, so this only tests that the value is non-empty. A missing
                            // key throws JSONException.
                            if (!TextUtils.isEmpty(jsonObject2.getString("store_info"))) {
                                if (isVuser > 0) {
                                    JSONObject jsonobj = jsonObject2.getJSONObject("store_info");
                                    String id1 = jsonobj.getString("id");
                                    String store_invite_code = jsonobj.getString("store_invite_code");
                                    SharedPrefData.putString("store_invite_code", store_invite_code);
                                    SharedPrefData.putString("store_id", id1);
                                }
                            }
                            SharedPrefData.putString("userphone", mobile);
                            SharedPrefData.putString("UserInfo", jsonObject2.toString());
                            SharedPrefData.putString("bu_token", bu_token);
                            SharedPrefData.putString("token", token);
                            SharedPrefData.putString("userId", id);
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
     * Appends one unselected tab per slot, each showing the slot label above a status word chosen
     * from day and state, then selects tab pos after a delay. Flag 1 marks the header row: it is
     * shown, and the countdown for slot pos starts. Any other flag marks the pinned row, which is
     * selected after 800 ms and hidden. Adding tabs unselected leaves the delayed call as the only
     * selection. The loop also writes the shared fields i, tablabeiv, tabdaytext, tabtextall and
     * pos.
     */
    public void addTablayout(TabLayout tlTablayout, ArrayList<Timeslot> timeslotsllst, int flag) {
        for (int i = 0; i < timeslotsllst.size(); i++) {
            this.i = i;
            Timeslot timeslot = timeslotsllst.get(i);
            tablabeiv = timeslot.getLabel();
            tabdaytext = timeslot.getDay();
            int state = timeslot.getState();
            // yesterday, today (by state 1, 2 or 3) and tomorrow map to fixed status words. Any
            // other day keeps its raw text, and a today slot with another state keeps the text
            // today.
            if (tabdaytext.equals("yesterday")) {

                tabdaytext = "昨日精选";

            } else if (tabdaytext.equals("today")) {

                if (state == 1) {

                    tabdaytext = "已开抢";
                } else if (state == 2) {

                    tabdaytext = "正在抢";
                    pos = i;

                } else if (state == 3) {

                    tabdaytext = "即将开抢";
                }
            } else if (tabdaytext.equals("tomorrow")) {

                tabdaytext = "即将开抢";

            }
            tabtextall = tablabeiv + tabdaytext;

            // The label is sized at 16 dp and the rest at 11 dp. Example: a 5-character label such
            // as 10:00 and a 3-character status make the 9-character text label, newline, status.
            // The second span runs from 5 to tabtextall.length() + 1 = 8 + 1 = 9, which covers the
            // newline and the status.
            SpannableString format = new SpannableString(tablabeiv + "\n" + tabdaytext);
            format.setSpan(new AbsoluteSizeSpan(16, true), 0, tablabeiv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            format.setSpan(new AbsoluteSizeSpan(11, true), tablabeiv.length(), tabtextall.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            tlTablayout.addTab(tlTablayout.newTab().setText(format), false);

        }

        if (flag == 1) {
            tlTablayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tlTablayout.getTabAt(pos).select();
                    tlTablayout.setVisibility(View.VISIBLE);
                    holder.llXihd.setVisibility(View.VISIBLE);

                }
            }, 150);

            // The countdown for slot pos starts immediately, without waiting for the delayed
            // selection.
            setdate(timeslotsllst.get(pos).getEndOf());
            // The countdown row is shown whatever state slot pos has. When onTabSelected handles
            // the delayed selection, it sets the caption and countdown visibility again.
            holder.tvMscontent.setVisibility(View.GONE);
            holder.llTime.setVisibility(View.VISIBLE);
        } else {

            tlTablayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tlTablayout.getTabAt(pos).select();
                    tlTablayout.setVisibility(View.GONE);

                }
            }, 800);


        }
    }


    /**
     * Sets time1 to endOf minus the current value from TimeUtils.getSecondTimestampTwo and starts
     * runnable1, but only when that difference is positive; otherwise tvXs, tvFz and tvHm keep
     * their text. Example: endOf 1000 and current 400 give time1 600, and after the first
     * decrement the display reads 00, 09, 59.
     */
    private void setdate(int endOf) {

        int secondTimestampTwo = TimeUtils.getSecondTimestampTwo();
        if (endOf > secondTimestampTwo) {

            time1 = endOf - secondTimestampTwo;
            handler.postDelayed(runnable1, 1000);

        }

    }

    /**
     * Pads a one-digit number with a leading zero, the same way setTime does: 5 becomes 05.
     */
    private String setTime1(String s) {

        if (Integer.parseInt(s) < 10) {
            paddedSecond = "0" + s;
        } else {
            paddedSecond = s;
        }
        return paddedSecond;

    }

    /**
     * Carries at 60 or more. Examples: 3600 gives hour 1, minute 0, second 0, and 59 gives 0, 0,
     * 59.
     */
    public String formatLongToTimeStr1(Long l) {
        int hour = 0;
        int minute = 0;
        int second = (int) (l /
                1);
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // 数据拼接
        return hour + "：" + minute + "：" + second;
    }

    /**
     * Countdown tick for the running slot. It decrements time1, shows the padded parts in tvXs,
     * tvFz and tvHm, and reposts itself on handler every second while time1 stays above zero.
     * Starting from 1, it shows 00, 00, 00 and stops. getHTTPtable and onDestroy remove it from
     * handler.
     */
    Runnable runnable1 = new Runnable() {

        @Override

        public void run() {

            time1 = time1 - 1;
            String[] split = formatLongToTimeStr1(time1).split("：");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    holder.tvXs.setText(setTime1(split[0]) + "");
                }
                if (i == 1) {
                    holder.tvFz.setText(setTime1(split[1]) + "");

                }
                if (i == 2) {
                    holder.tvHm.setText(setTime1(split[2]) + "");

                }
            }

            if (time1 > 0) {

                //循环调用自身，实现倒计时

                handler.postDelayed(this, 1000);

            }

        }

    };

    /**
     * Click handler for a HotSaleproductAdapter list. rl_onclick opens the typeFourAds item at the
     * clicked position, using the web view for opentype 2 and sentNotification for opentype 1. Any
     * other view id shows a toast with the position. The position must be a valid index into
     * typeFourAds.
     */
    private HotSaleproductAdapter.OnItemClickListener itemhotClickListener = new HotSaleproductAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HotSaleproductAdapter.ViewName name, int position) {
            //点击项中的子控件单击和长按事件处理
            switch (view.getId()) {
                case R.id.rl_onclick:

                    if (TextUtils.equals(typeFourAds.get(position).getOpentype(), "2")) {
                        String url2 = typeFourAds.get(position).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeFourAds.get(position).getOpentype(), "1")) {
                        String url = typeFourAds.get(position).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }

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
    /**
     * rl_onclick always opens the typeFourAds item at the position in the web view with the token
     * appended, whatever its opentype.
     */
    private GuangGaoAdapter.OnItemClickListener itemggClickListener = new GuangGaoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, GuangGaoAdapter.ViewName name, int position) {
            //点击项中的子控件单击和长按事件处理
            switch (view.getId()) {
                case R.id.rl_onclick:
                    String url2 = typeFourAds.get(position).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                    showWebView(url2);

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
    /**
     * rl_onclick opens the link_url of the getInfoslst entry at the position, with the token
     * appended.
     */
    private GettimegoodsAdapter.OnItemClickListener gettimegoodsitemClickListener = new GettimegoodsAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, GettimegoodsAdapter.ViewName name, int position) {
            //点击项中的子控件单击和长按事件处理
            switch (view.getId()) {
                case R.id.rl_onclick:
                    String url2 = getInfoslst.get(position).getLink_url() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                    showWebView(url2);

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
    /**
     * rl_onclick always opens NewProductAreaActivity, whatever the position.
     */
    private NewnoviceAreaAdapter.OnItemClickListener itemnewClickListener = new NewnoviceAreaAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, NewnoviceAreaAdapter.ViewName name, int position) {
            //点击项中的子控件单击和长按事件处理
            switch (view.getId()) {
                case R.id.rl_onclick:
                    Intent intent = new Intent(getActivity(), NewProductAreaActivity.class);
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
    /**
     * Set on the channel grid in onAdapter. It opens the channel's link_url exactly as received,
     * without the token query.
     */
    private ShoppingmailIitemlstAdapter.OnItemClickListener itemClickListener = new ShoppingmailIitemlstAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ShoppingmailIitemlstAdapter.ViewName name, int position) {
            //点击项中的子控件单击和长按事件处理
            switch (view.getId()) {
                case R.id.rl_onclick:
                    String link_url = pingdaoItemslst.get(position).getLink_url();
                    showWebView(link_url);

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
    /**
     * Set on the outer goods list. The row and its button build the same url. With a token, the
     * query is joined with an ampersand when the link already contains a question mark, and with a
     * question mark otherwise. Without a token, a question mark and an empty token are appended.
     * Example: link p?id=3 and token abc give p?id=3&token=abc followed by the app_name parameter.
     */
    private HomeListAdapter.OnItemClickListener itempopClickListener = new HomeListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HomeListAdapter.ViewName name, int position) {
            //点击项中的子控件单击和长按事件处理
            switch (view.getId()) {
                case R.id.rl_onclick:
                    // The result goes into the field url. This first value is the one used when
                    // the token is empty.
                    url = hotproductslst.get(position).getLink() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                    if (!TextUtils.isEmpty(token)) {
                        if (hotproductslst.get(position).getLink().contains("?")) {
                            url = hotproductslst.get(position).getLink() + "&token=" + token + "&app_name=ohmyjvv_logintokenCq";

                        } else {
                            url = hotproductslst.get(position).getLink() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";

                        }
                    }
                    Log.d(TAG, "renqi==" + hotproductslst.get(position).getLink());

                    showWebView(url);

                    break;
                case R.id.btn_commit:
                    url = hotproductslst.get(position).getLink() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";

                    if (!TextUtils.isEmpty(token)) {
                        if (hotproductslst.get(position).getLink().contains("?")) {
                            url = hotproductslst.get(position).getLink() + "&token=" + token + "&app_name=ohmyjvv_logintokenCq";

                        } else {
                            url = hotproductslst.get(position).getLink() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";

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
        public void onItemLongClick(View view) {
        }
    };
    private String url;

    /**
     * Attaches the channel grid: five columns over pingdaoItemslst. Nested scrolling is off, so
     * the grid moves with the outer list instead of scrolling on its own. It needs holder, so it
     * runs after onRefreshListener.
     */
    private void onAdapter() {


        shoppingmailIitemlstAdapter = new ShoppingmailIitemlstAdapter(getActivity(), pingdaoItemslst);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        holder. recyclerItemlst.setLayoutManager(gridLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerItemlst.setAdapter(shoppingmailIitemlstAdapter);
        holder.recyclerItemlst.setNestedScrollingEnabled(false);

        shoppingmailIitemlstAdapter.setOnItemClickListener(itemClickListener);


    }

    /**
     * Sends two independent requests: the shop index (channels and ad blocks) and the banner list
     * with banner_location 1. Their callbacks may complete in either order and touch separate
     * fields.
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

                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // data is read as a string and parsed again. This works whether the server
                        // sends an object or a JSON string holding one.
                        String data = jsonObject.getString("data");
                        if (TextUtils.equals(code, "200")) {

                            JSONObject jsonObject2 = new JSONObject(data);
                            JSONArray pingdao = jsonObject2.getJSONArray("pingdao");
                            // An empty channel array hides the grid and leaves pingdaoItemslst as
                            // it was.
                            if (pingdao != null && pingdao.length() > 0) {

                                holder.recyclerItemlst.setVisibility(View.VISIBLE);
                                if (pingdaoItemslst.size() > 0) {
                                    pingdaoItemslst.clear();

                                }
                                for (int i = 0; i < pingdao.length(); i++) {
                                    JSONObject jsonobj = pingdao.getJSONObject(i);
                                    String name = jsonobj.getString("name");
                                    String link_url = jsonobj.getString("link_url");
                                    String icon = jsonobj.getString("icon");
                                    PingdaoItem pingdaoItem = new PingdaoItem();
                                    pingdaoItem.setName(name);
                                    pingdaoItem.setLink_url(link_url);
                                    pingdaoItem.setIcon(icon);
                                    pingdaoItemslst.add(pingdaoItem);
                                }

                            } else {
                                holder.recyclerItemlst.setVisibility(View.GONE);

                            }
                            JSONArray newad = jsonObject2.getJSONArray("newad");
                            // With at least one ad block, all four ad lists and the ad container
                            // are emptied. Each block with a non-empty info array is then parsed
                            // by type and turned into a view appended to llDtgg in array order.
                            // Types 1, 3 and 4 are handled and other types are skipped. An empty
                            // newad array keeps the previous ads.
                            if (newad != null && newad.length() > 0) {
                                if (typeOneAds.size() > 0) {
                                    typeOneAds.clear();
                                }
                                if (typeTwoAds.size() > 0) {
                                    typeTwoAds.clear();
                                }
                                if (typeThreeAds.size() > 0) {
                                    typeThreeAds.clear();
                                }

                                if (typeFourAds.size() > 0) {
                                    typeFourAds.clear();
                                }
                                // Old ad views are removed before new ones are appended, so each
                                // index response rebuilds the ad area from scratch.
                                holder.llDtgg.removeAllViews();
                                for (int i = 0; i < newad.length(); i++) {
                                    JSONObject jsonobj = newad.getJSONObject(i);
                                    int type = jsonobj.getInt("type");
                                    JSONArray info = jsonobj.getJSONArray("info");
                                    if (info.length() > 0) {
                                        // A type's list is refilled for every block of that type,
                                        // so with two blocks of one type the list ends up holding
                                        // the second block's items.
                                        if (type == 1) {
                                            if (typeOneAds.size() > 0) {
                                                typeOneAds.clear();
                                            }
                                            for (int j = 0; j < info.length(); j++) {
                                                JSONObject jsonobj1 = info.getJSONObject(j);
                                                String img = jsonobj1.getString("img");
                                                String url = jsonobj1.getString("url");
                                                String opentype = jsonobj1.getString("opentype");
                                                PingdaoItem.InfoItem infoItem = new PingdaoItem.InfoItem();
                                                infoItem.setImg(img);
                                                infoItem.setUrl(url);
                                                infoItem.setOpentype(opentype);
                                                typeOneAds.add(infoItem);
                                            }
                                            add1(typeOneAds, i);
                                        } else if (type == 3) {
                                            if (typeThreeAds.size() > 0) {
                                                typeThreeAds.clear();
                                            }
                                            for (int j = 0; j < info.length(); j++) {
                                                JSONObject jsonobj1 = info.getJSONObject(j);
                                                String img1 = jsonobj1.getString("img");
                                                String url2 = jsonobj1.getString("url");
                                                String opentype2 = jsonobj1.getString("opentype");
                                                PingdaoItem.InfoItem infoItem2 = new PingdaoItem.InfoItem();
                                                infoItem2.setImg(img1);
                                                infoItem2.setUrl(url2);
                                                infoItem2.setOpentype(opentype2);
                                                typeThreeAds.add(infoItem2);
                                            }
                                            // add3 receives typeThreeAds; inside add3 that
                                            // parameter is named typeTwoAds.
                                            add3(typeThreeAds, i);

                                        } else if (type == 4) {
                                            if (typeFourAds.size() > 0) {
                                                typeFourAds.clear();
                                            }
                                            for (int j = 0; j < info.length(); j++) {
                                                JSONObject jsonobj1 = info.getJSONObject(j);
                                                String img1 = jsonobj1.getString("img");
                                                String url2 = jsonobj1.getString("url");
                                                String opentype3 = jsonobj1.getString("opentype");
                                                PingdaoItem.InfoItem infoItem2 = new PingdaoItem.InfoItem();
                                                infoItem2.setImg(img1);
                                                infoItem2.setUrl(url2);
                                                infoItem2.setOpentype(opentype3);
                                                typeFourAds.add(infoItem2);
                                            }
                                            add4(typeFourAds);

                                        }

                                    }
                                }
                            }

                            // The grid is notified only on code 200 and only after every step of
                            // the parsing has succeeded.
                            shoppingmailIitemlstAdapter.notifyDataSetChanged();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常=====频道，页签,广告接口" + e.toString());
                    }
                }
            }
        });

        HashMap<String, String> parame = new HashMap<>();

        parame.put("banner_location", "1");

        OkhttpUtil.okHttpGet(HttpAPI.GEB_BANNER, parame, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        String data = jsonObject.getString("data");
                        if (TextUtils.equals(code, "200")) {
                            JSONObject jsonObject1 = new JSONObject(data);
                            JSONArray datas = jsonObject1.getJSONArray("datas");
                            if (datas != null && datas.length() > 0) {
                                // Both lists are cleared together so banner index i stays aligned
                                // between getBannersInfos and list_path, which OnBannerClick
                                // depends on. When datas is empty, the previous banners are kept.
                                if (getBannersInfos.size() > 0) {
                                    getBannersInfos.clear();
                                    list_path.clear();
                                }
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject jsonObject11 = datas.getJSONObject(i);
                                    String banner_pic = jsonObject11.getString("banner_pic");
                                    String banner_url = jsonObject11.getString("banner_url");
                                    String banner_type = jsonObject11.getString("banner_type");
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

                        // Runs for every parsed response, even one with a code other than 200, and
                        // restarts the carousel with whatever list_path holds.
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
     * Inflates the view for a type 1 block. It loads the first item's image with Glide unless the
     * activity is destroyed and opens that item on click. The image is made visible only when an
     * image url is present.
     */
    private void add1(List<PingdaoItem.InfoItem> typeOneAds, int i) {
        view1 = View.inflate(getActivity(), R.layout.item_gg_view1, null);
        ImageView iv_guanggao1 = (ImageView) view1.findViewById(R.id.iv_guanggao1);

        if (typeOneAds.size() > 0) {
            if (!TextUtils.isEmpty(typeOneAds.get(0).getImg())) {
                if (!isDestroy(getActivity())) {
                    iv_guanggao1.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(typeOneAds.get(0).getImg()).into(iv_guanggao1);

                }
            }
        }
        iv_guanggao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeOneAds.size() > 0) {
                    if (TextUtils.equals(typeOneAds.get(0).getOpentype(), "2")) {
                        String url2 = typeOneAds.get(0).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeOneAds.get(0).getOpentype(), "1")) {
                        String url = typeOneAds.get(0).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }

            }
        });
        holder.llDtgg.addView(view1);

    }

    /**
     * Builds the three-image view for a type 3 block. Items 0, 1 and 2 go to iv_guanggao2, iv_gg
     * and iv_guangg, each loaded only when the list is long enough and the url is non-empty. The
     * click handlers check the size again because they read the list when clicked, not when the
     * view is built.
     */
    private void add3(List<PingdaoItem.InfoItem> typeTwoAds, int i) {

        View view2 = View.inflate(getActivity(), R.layout.item_gg_view2, null);
        ImageView iv_guanggao2 = (ImageView) view2.findViewById(R.id.iv_guanggao2);
        ImageView iv_gg = (ImageView) view2.findViewById(R.id.iv_gg);
        ImageView iv_guangg = (ImageView) view2.findViewById(R.id.iv_guangg);

        if (typeTwoAds.size() > 0) {
            if (!TextUtils.isEmpty(typeTwoAds.get(0).getImg())) {
                if (!isDestroy(getActivity())) {
                    Glide.with(getActivity()).load(typeTwoAds.get(0).getImg()).into(iv_guanggao2);

                }
            }
            if (typeTwoAds.size() > 1) {

                if (!TextUtils.isEmpty(typeTwoAds.get(1).getImg())) {
                    if (!isDestroy(getActivity())) {
                        Glide.with(getActivity()).load(typeTwoAds.get(1).getImg()).into(iv_gg);

                    }
                }

            }
            if (typeTwoAds.size() > 2) {

                if (!TextUtils.isEmpty(typeTwoAds.get(2).getImg())) {
                    if (!isDestroy(getActivity())) {
                        Glide.with(getActivity()).load(typeTwoAds.get(2).getImg()).into(iv_guangg);

                    }
                }
            }


        }

        iv_guanggao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeTwoAds.size() > 0) {
                    if (TextUtils.equals(typeTwoAds.get(0).getOpentype(), "2")) {
                        String url2 = typeTwoAds.get(0).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeTwoAds.get(0).getOpentype(), "1")) {
                        String url = typeTwoAds.get(0).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }
            }
        });


        iv_gg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (typeTwoAds.size() > 1) {
                    if (TextUtils.equals(typeTwoAds.get(1).getOpentype(), "2")) {
                        String url2 = typeTwoAds.get(1).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeTwoAds.get(1).getOpentype(), "1")) {
                        String url = typeTwoAds.get(1).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }
            }
        });

        iv_guangg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeTwoAds.size() > 2) {
                    if (TextUtils.equals(typeTwoAds.get(2).getOpentype(), "2")) {
                        String url2 = typeTwoAds.get(2).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeTwoAds.get(2).getOpentype(), "1")) {
                        String url = typeTwoAds.get(2).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }

            }
        });
        holder.llDtgg.addView(view2);
    }

    /**
     * Builds the four-image view for a type 4 block, mapping items 0 to 3 onto iv_image1 to
     * iv_image4; items beyond the fourth are not shown. Clicks follow the same opentype rule as
     * the header ads and read the list when clicked.
     */
    private void add4(List<PingdaoItem.InfoItem> typeFourAds) {
        view4 = View.inflate(getActivity(), R.layout.item_gg_view4, null);
        ImageView image1 = (ImageView) view4.findViewById(R.id.iv_image1);
        ImageView image2 = (ImageView) view4.findViewById(R.id.iv_image2);
        ImageView image3 = (ImageView) view4.findViewById(R.id.iv_image3);
        ImageView image4 = (ImageView) view4.findViewById(R.id.iv_image4);
        if (typeFourAds.size() > 0) {
            if (!TextUtils.isEmpty(typeFourAds.get(0).getImg())) {
                if (!isDestroy(getActivity())) {
                    Glide.with(getActivity()).load(typeFourAds.get(0).getImg()).into(image1);
                }
            }

            if (typeFourAds.size() > 1) {
                if (!TextUtils.isEmpty(typeFourAds.get(1).getImg())) {
                    if (!isDestroy(getActivity())) {
                        Glide.with(getActivity()).load(typeFourAds.get(1).getImg()).into(image2);
                    }
                }

            }
            if (typeFourAds.size() > 2) {
                if (!TextUtils.isEmpty(typeFourAds.get(2).getImg())) {
                    if (!isDestroy(getActivity())) {
                        Glide.with(getActivity()).load(typeFourAds.get(2).getImg()).into(image3);
                    }
                }

            }
            if (typeFourAds.size() > 3) {
                if (!TextUtils.isEmpty(typeFourAds.get(3).getImg())) {
                    if (!isDestroy(getActivity())) {
                        Glide.with(getActivity()).load(typeFourAds.get(3).getImg()).into(image4);
                    }
                }

            }
        }
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeFourAds.size() > 0) {
                    if (TextUtils.equals(typeFourAds.get(0).getOpentype(), "2")) {
                        String url2 = typeFourAds.get(0).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeFourAds.get(0).getOpentype(), "1")) {
                        String url = typeFourAds.get(0).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (typeFourAds.size() > 1) {
                    if (TextUtils.equals(typeFourAds.get(1).getOpentype(), "2")) {
                        String url2 = typeFourAds.get(1).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeFourAds.get(1).getOpentype(), "1")) {
                        String url = typeFourAds.get(1).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }
            }
        });

        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (typeFourAds.size() > 2) {
                    if (TextUtils.equals(typeFourAds.get(2).getOpentype(), "2")) {
                        String url2 = typeFourAds.get(2).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeFourAds.get(2).getOpentype(), "1")) {
                        String url = typeFourAds.get(2).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }
            }
        });

        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeFourAds.size() > 3) {
                    if (TextUtils.equals(typeFourAds.get(3).getOpentype(), "2")) {
                        String url2 = typeFourAds.get(3).getUrl() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                        showWebView(url2);
                    } else if (TextUtils.equals(typeFourAds.get(3).getOpentype(), "1")) {
                        String url = typeFourAds.get(3).getUrl();
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).sentNotification(url);
                        }
                    }
                }
            }
        });
        holder.llDtgg.addView(view4);

    }

    /**
     * Configures and restarts the carousel on every banner response. imagePatr holds image urls
     * that MyLoader hands to Glide, and clicks come back to OnBannerClick through this fragment.
     */
    private void onBanner(Banner banner, ArrayList<String> imagePatr) {
        //设置样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置图片网址或地址的集合
        banner.setImages(imagePatr);
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置为自动轮播
        banner.isAutoPlay(true);
        //设置指示器的位置
        banner.setIndicatorGravity(BannerConfig.CENTER)
                //轮播图的监听
                .setOnBannerListener(this)
                //启动轮播图
                .start();
    }

    @Override
    public void OnBannerClick(int position) {
        Log.i("tag", "你点了第" + position + "张轮播图");
        if (holder.banner.getId() == holder.banner.getId()) {
            for (int i = 0; i < getBannersInfos.size(); i++) {
                if (i == position) {
                    String url = getBannersInfos.get(i).getBanner_url() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
                    if (!TextUtils.equals(getBannersInfos.get(i).getBanner_type(), "3")) {
                        showWebView(url);
                    }
                }
            }
        }
    }

    //Glide 加载图片简单用法
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (!isDestroy((Activity) context)) {
                Glide.with(context).load((String) path).into(imageView);
            }
        }
    }

    /**
     * Header view bindings, made by ButterKnife in the constructor. The header has two countdown
     * rows: tvXiaoshi, tvFengz and tvMiao are driven by runnable, and tvXs, tvFz and tvHm by
     * runnable1.
     */
    static class ViewHolder {
        @BindView(R.id.ll_shoppingmall)
        LinearLayout llShoppingmall;
        @BindView(R.id.gv_xinszq)
        RecyclerView gvXinszq;
        @BindView(R.id.ll_xinszq)
        LinearLayout llXinszq;
        @BindView(R.id.gv_xiansm)
        RecyclerView gvXiansm;
        @BindView(R.id.ll_xiansms)
        LinearLayout llXiansms;
        @BindView(R.id.gv_hotsale_product)
        RecyclerView gvHotsaleProduct;
        @BindView(R.id.iv_majorsuit)
        ImageView ivMajorsuit;
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.tl_tablayout)
        TabLayout tlTablayout;
        @BindView(R.id.iv_guangg)
        ImageView ivGuangg;
        @BindView(R.id.iv_gg)
        ImageView ivGg;
        @BindView(R.id.iv_guanggao2)
        ImageView ivGuanggao2;
        @BindView(R.id.ll_gg)
        LinearLayout llGg;
        @BindView(R.id.iv_guanggao1)
        ImageView ivGuanggao1;
        @BindView(R.id.ll_dtgg)
        LinearLayout llDtgg;
        @BindView(R.id.tv_miao)
        TextView tvMiao;
        @BindView(R.id.tv_fengz)
        TextView tvFengz;
        @BindView(R.id.tv_xiaoshi)
        TextView tvXiaoshi;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_mscontent)
        TextView tvMscontent;
        @BindView(R.id.ll_xszqms)
        LinearLayout llXszqms;
        @BindView(R.id.tv_newproduct)
        RelativeLayout tvNewproduct;
        @BindView(R.id.ll_xihd)
        LinearLayout llXihd;
        @BindView(R.id.tv_xs)
        TextView tvXs;
        @BindView(R.id.tv_hm)
        TextView tvHm;
        @BindView(R.id.ll_xiansmslst)
        LinearLayout llXiansmslst;
        @BindView(R.id.recycler_itemlst)
        RecyclerView recyclerItemlst;

        @BindView(R.id.tv_fz)
        TextView tvFz;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        holder.banner.startAutoPlay();

    }

    @Override
    public void onStop() {
        super.onStop();
        holder.banner.stopAutoPlay();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable1);
        handler1.removeCallbacks(runnable);
    }

    @OnClick({R.id.rl_head_close, R.id.iv_zhiding, R.id.icon_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_close:
                Intent intent = new Intent(getActivity(), MyTaskActivity.class);
                startActivity(intent);

                break;
            case R.id.iv_zhiding:
                ivZhiding.setVisibility(View.GONE);
                tablayoutDibu.setVisibility(View.GONE);
                listView.scrollToPosition(0);
                break;
            case R.id.icon_close:
                rlHeadClose.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Every web page this screen opens goes through here, with the url passed to
     * ShopWebViewActivity as the extra named url.
     */
    private void showWebView(String url) {
        Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);

    }

    /**
     * Ends both the refresh and the load-more indicators; getSellerInfoList calls it after every
     * response and every failure. The null check covers calls that arrive when no list view is
     * bound.
     */
    public void onLoad() {
        if (listView == null) {
            Log.d(TAG, "listViewhome==" + listView);
            return;
        }
        listView.refreshComplete();
        listView.loadMoreComplete();


    }


    /**
     * Requests page pageNo of 20 goods for the slot in day and value. Page 1 replaces
     * hotproductslst and later pages append to it. An empty page leaves the list unchanged and
     * calls loadMoreComplete(true). A failed request moves pageNo back by one, never below 1, so
     * the next load-more asks for the same page again.
     */
    private void getSellerInfoList() {
        Log.d(TAG, "getSellerInfoList==" + day + "value==" + value + "pageNo==" + pageNo);
        HashMap<String, String> parame = new HashMap<>();
        // If no tab has been selected yet, day and value are null and String.valueOf sends the
        // text null.
        parame.put("day", String.valueOf(day));
        parame.put("value", String.valueOf(value));
        parame.put("page", String.valueOf(pageNo));
        parame.put("page_size", "20");

        OkhttpUtil.okHttpGet(HttpAPI.TIME_GOOSLIST, parame, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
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
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // The progress dialog closes on every response that parses, before the
                        // code is checked.
                        stopProgressDialog();

                        if (TextUtils.equals(code, "200")) {

                            JSONObject jsonObject2 = new JSONObject(jsonObject.getString("data"));
                            JSONArray jsonArray = jsonObject2.getJSONArray("list");
                            List<MiaosInfo> miaosInfolst = new ArrayList<>();
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String goods_id = jsonObject1.getString("goods_id");
                                    String goods_name = jsonObject1.getString("goods_name");
                                    String product_note = jsonObject1.getString("product_note");
                                    String goods_promotion_pv = jsonObject1.getString("goods_promotion_pv");
                                    String goods_promotion_price = jsonObject1.getString("goods_promotion_price");
                                    String goods_promotion_integral = jsonObject1.getString("goods_promotion_integral");
                                    String goods_inventory = jsonObject1.getString("goods_inventory");
                                    String goods_sales = jsonObject1.getString("goods_sales");
                                    String product_pic = jsonObject1.getString("product_pic");
                                    String link = jsonObject1.getString("link");
                                    String product_market_price = jsonObject1.getString("product_market_price");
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
                                    miaosInfolst.add(miaosInfo);
                                }
                                // For page 1, the old goods are dropped only after the whole new
                                // page has parsed.
                                if (pageNo == 1) {
                                    hotproductslst.clear();
                                }
                                hotproductslst.addAll(miaosInfolst);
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
                        stopProgressDialog();
                        onLoad();
                    }
                }
            }
        });
    }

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
     * Only logs when the back key is pressed. It returns nothing, so the caller cannot learn
     * whether the key was handled.
     */
    public void onKeyDownChild(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("HomePageFrament", "OK");

        }

    }
}
