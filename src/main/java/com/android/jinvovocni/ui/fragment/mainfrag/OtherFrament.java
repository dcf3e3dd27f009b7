/*
 * Shows one product category as a two-column staggered grid of products. Above the grid sits a
 * header with a banner carousel, a row of sub-category icons and three sort tabs. When the
 * fragment becomes visible, setUserVisibleHint reads the category id, title and child-category
 * JSON from its arguments, fills the icon row through parseChild, and starts httpGet for banners
 * and getSellerInfoList for one page of products. The fields pageNo and sortby are shared state:
 * tab clicks, pull-to-refresh and load-more set them before calling getSellerInfoList, whose
 * callback replaces or extends hotproductslst. A second copy of the sort tabs in the fragment
 * layout, llOther, is pinned over the list by workTitleBar once the header scrolls away, and every
 * sort click updates the icons of both copies.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.ShopWebViewActivity;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.bean.GetBannersInfo;
import com.android.jinvovocni.bean.Hotproduct;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.TwoLevelClassActivity;
import com.android.jinvovocni.ui.adapter.OtherAdapter;
import com.android.jinvovocni.ui.adapter.OtherTwoClassAdapter;
import com.android.jinvovocni.utils.DisplayUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;
import com.bumptech.glide.Glide;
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
 * 其他页面
 */
public class OtherFrament extends BaseFragment implements OnBannerListener {
  private String TAG = OtherFrament.class.getSimpleName();
  private View mView;
  private View view1;
  private View view4;
  private ViewHolder holder;
  private String token;
  /**
   * One-based page number sent to CATE_GOODS. Refresh, a sort change and becoming visible reset it
   * to 1, load-more increments it, and a failed request on a later page steps it back.
   */
  private int pageNo = 1;
  private OtherAdapter otherAdapter;
  /**
   * The same list instance is handed to OtherAdapter and is only cleared and refilled, never
   * replaced, so the adapter always reads the current products.
   */
  private List<Hotproduct> hotproductslst = new ArrayList<>();
  private List<GetBannersInfo> getBannersInfos = new ArrayList<>();
  /**
   * Banner image URLs, kept index-aligned with getBannersInfos so that a clicked carousel position
   * selects the matching banner entry.
   */
  private ArrayList<String> list_path = new ArrayList<>();
  private long time = 0;
  private long time1 = 0;
  Handler handler = new Handler();
  Handler handler1 = new Handler();
  private String url;
  /**
   * True after the last scroll with dy < 0 and false after one with dy > 0. workTitleBar uses it
   * near the top of the list to decide whether the pinned tabs appear.
   */
  private boolean scrolled = false;

  /**
   * Mirrors llOther: set to true each time workTitleBar hides it and to false each time it shows
   * it.
   */
  private boolean tablastate = true;

  private int cout = 0;

  /**
   * Sort code sent as the sortby parameter. The ll_zh tab sets 1, the price tab alternates between
   * 3 and 2, and the ll_sv tab alternates between 5 and 4.
   */
  private int sortby = 1;

  /**
   * Toggle flags for the two sortable tabs. Each click flips the matching flag and picks the next
   * code, so starting from true the first price click sends 3 and the second sends 2.
   */
  private boolean sortbyje = true;
  private boolean sortbysv = true;
  /**
   * The fields bound below belong to the fragment layout, which holds the pinned copy of the tabs.
   * ViewHolder holds the copy that scrolls with the header.
   */
  @BindView(R.id.index_bot_list)
  XRecyclerView listView;
  @BindView(R.id.iv_jiage)
  ImageView ivJiage;
  @BindView(R.id.iv_sv)
  ImageView ivSv;
  @BindView(R.id.ll_prece)
  LinearLayout llPrece;
  @BindView(R.id.ll_sv)
  LinearLayout llSv;
  @BindView(R.id.ll_other)
  LinearLayout llOther;
  @BindView(R.id.iv_zhiding)
  ImageView ivZhiding;
  @BindView(R.id.ll_zh)
  LinearLayout llZh;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.tv_sv)
  TextView tvSv;
  private StaggeredGridLayoutManager mLayoutManager;
  /**
   * Threshold for the header's bottom edge. It is 0 until the first workTitleBar call, which sets
   * it to llOther's height plus 50dp, and it is reused after that.
   */
  private int headHeight = 0;
  private boolean state = true;
  Unbinder unbinder;
  private String value;
  private String categoryid;
  private String title;
  private String bu_token;
  private String day;
  View header;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    System.out.print("onAttach");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Reuses a view inflated by an earlier call. It is first detached from its old parent, because
    // a view cannot be added to a second parent, and it is returned without binding again.
    if (mView != null) {
      ViewGroup parent = (ViewGroup) mView.getParent();
      if (parent != null) {
        parent.removeView(mView);
      }
      return mView;
    }

    View view = inflater.inflate(getLayoutId(), container, false);
    mView = view;
    // Binds the @BindView fields and the @OnClick handler of this fragment's own layout.
    unbinder=ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    if (view == null) {
      mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
    }

    // The token is read only here, and later URL building appends this stored value.
    token = SharedPrefData.getString("token", "");
    // onRefreshListener must run before onAdapter: it creates holder through getHeadView, and
    // onAdapter uses holder.recyclerItemlst.
    onRefreshListener();
    onAdapter();
    // Calls to setUserVisibleHint made while holder was still null skipped loading, so when the
    // fragment is already visible this replays the call to start the first load.
    if (getUserVisibleHint()) {
      setUserVisibleHint(true);
    }

  }

  private void onRefreshListener() {
    // Two spans. workTitleBar casts the layout manager to StaggeredGridLayoutManager and reads
    // first-visible positions into an int[2] sized for these spans.
    mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    listView.setLayoutManager(mLayoutManager);
    // 设置条目之间的间距
    listView.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
    otherAdapter = new OtherAdapter(getContext(), hotproductslst);
    listView.setAdapter(otherAdapter);
    otherAdapter.setOnItemClickListener(itempopClickListener);
    listView.addHeaderView(getHeadView());
    listView.setPullRefreshEnabled(true);
    listView.setLoadingMoreEnabled(true);
    // Pull-to-refresh reloads page 1 of products together with the banners. Load-more only fetches
    // the next product page.
    listView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        pageNo = 1;
        startProgressDialog("加载中...");
        httpGet();
        getSellerInfoList();
      }

      @Override
      public void onLoadMore() {
        pageNo++;
        getSellerInfoList();
      }
    });

    // Both finger-up and move events recheck the pinned tab bar. Returning false lets the list
    // still handle the touch and scroll normally.
    listView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
          case MotionEvent.ACTION_UP:
            workTitleBar();
            break;
          case MotionEvent.ACTION_MOVE:
            workTitleBar();
            break;
          default:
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

      // A negative dy is taken as a scroll back toward the top. A dy of 0 leaves the flag
      // unchanged.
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

  }

  private View getHeadView() {
    // Inflated without a parent, then added to listView as a header view so it scrolls with the
    // products. holder binds its widgets.
    header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_otherheader, null);
    holder = new ViewHolder(header);
    // Price tab in the header. It resets to page 1, flips sortbyje to choose sortby 3 or 2, and
    // sets the arrow bitmap on both the pinned and the header icon. It then resets the other tab's
    // icons, empties the list and reloads.
    holder.llPrece.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pageNo = 1;
        Bitmap sv = null;
        if (sortbyje) {
          sortbyje = false;
          sortby = 3;
          sv = BitmapFactory.decodeResource(getActivity().getResources(),
                  R.mipmap.icon_price_di);
          ivJiage.setImageBitmap(sv);
          holder.ivJiage.setImageBitmap(sv);
        } else {
          sortbyje = true;
          sortby = 2;
          sv = BitmapFactory.decodeResource(getActivity().getResources(),
                  R.mipmap.icon_price_gao);
          ivJiage.setImageBitmap(sv);
          holder.ivJiage.setImageBitmap(sv);
        }
        Bitmap sv1 = BitmapFactory.decodeResource(getActivity().getResources(),
                R.mipmap.icon_other_price);
        ivSv.setImageBitmap(sv1);
        holder.ivSv.setImageBitmap(sv1);
        // Emptying the list before the request leaves the grid blank while loading, rather than
        // showing products in the old order.
        if (hotproductslst.size() > 0) {
          hotproductslst.clear();
          otherAdapter.notifyDataSetChanged();
        }
        startProgressDialog("加载中...");
        getSellerInfoList();
      }
    });
    // ll_sv tab in the header. Same steps as the price tab, but it flips sortbysv between sortby 5
    // and 4, and the arrow bitmaps are swapped relative to the price tab.
    holder.llSv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pageNo = 1;
        Bitmap sv = null;
        if (sortbysv) {
          sortbysv = false;
          sortby = 5;
          sv = BitmapFactory.decodeResource(getActivity().getResources(),
                  R.mipmap.icon_price_gao);
          ivSv.setImageBitmap(sv);
          holder.ivSv.setImageBitmap(sv);
        } else {
          sortbysv = true;
          sortby = 4;

          sv = BitmapFactory.decodeResource(getActivity().getResources(),
                  R.mipmap.icon_price_di);
          ivSv.setImageBitmap(sv);
          holder.ivSv.setImageBitmap(sv);
        }
        Bitmap sv1 = BitmapFactory.decodeResource(getActivity().getResources(),
                R.mipmap.icon_other_price);
        ivJiage.setImageBitmap(sv1);
        holder.ivJiage.setImageBitmap(sv1);
        if (hotproductslst.size() > 0) {
          hotproductslst.clear();
          otherAdapter.notifyDataSetChanged();
        }
        startProgressDialog("加载中...");
        getSellerInfoList();
      }
    });
    // ll_zh tab in the header. It returns to sortby 1, puts the neutral icon on both sortable tabs
    // in both copies, and reloads page 1.
    holder.llZh.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        pageNo = 1;
        sortby = 1;
        Bitmap sv = BitmapFactory.decodeResource(getActivity().getResources(),
                R.mipmap.icon_other_price);
        ivSv.setImageBitmap(sv);
        holder.ivSv.setImageBitmap(sv);

        ivJiage.setImageBitmap(sv);
        holder.ivJiage.setImageBitmap(sv);
        if (hotproductslst.size() > 0) {
          hotproductslst.clear();
          otherAdapter.notifyDataSetChanged();
        }
        startProgressDialog("加载中...");
        getSellerInfoList();
      }
    });
    return header;
  }

  private void workTitleBar() {
    workTitleBar(true);

  }

  /**
   * Decides from the first visible item and the header's bottom edge whether the back-to-top
   * button ivZhiding and the pinned tab bar llOther are shown.
   */
  private void workTitleBar(final boolean isNeedRepeat) {

    if (headHeight == 0) headHeight =  + llOther.getHeight() + DisplayUtil.dip2px(getContext(),50.0F);

    // Only position[0], the first span's first visible item, is used in the checks below.
    int[] position = ((StaggeredGridLayoutManager) listView.getLayoutManager()).findFirstVisibleItemPositions(new int[2]);


    Log.d(TAG, "headHeight==" + headHeight + "==header" + header.getBottom() + "state==" + scrolled + "position==" + position[0]);
    // From position 4 onward the back-to-top button is shown. Below that it is hidden.
    if (position[0] >= 4) {
      ivZhiding.setVisibility(View.VISIBLE);
    } else {
      ivZhiding.setVisibility(View.GONE);
    }
    // Near the top, the pinned bar follows the header's bottom edge. Example with headHeight 400:
    // a bottom of 500 hides it. A bottom of 300 shows it after a dy > 0 scroll and hides it after
    // a dy < 0 scroll. A bottom of exactly 400 after a dy < 0 scroll leaves it unchanged. From
    // position 2 on it is always shown.
    if (position[0] <= 1) {
      if (header.getBottom() <= headHeight) {
        if (scrolled) {
          if (header.getBottom() < headHeight) {
            llOther.setVisibility(View.GONE);
            tablastate = true;
          }
        } else {
          llOther.setVisibility(View.VISIBLE);
          tablastate = false;
        }
      } else {
        llOther.setVisibility(View.GONE);
        tablastate = true;
      }
    } else {
      // 显示 toolbar
      llOther.setVisibility(View.VISIBLE);
      tablastate = false;
    }
    // The list may still be moving after the touch ends, so the check runs once more 150 ms later.
    // The repeat passes false so it does not schedule itself again.
    if (isNeedRepeat) {
      new Handler().postDelayed(new Runnable() {
        public void run() {
//execute the task  头部fix效果重新检测一次  避免出现判断不准的情况
          workTitleBar(false);
        }
      }, 150);
    }
  }

  private void onAdapter() {

    // The icon row uses five columns and reads selfList, which parseChild refills. Nested
    // scrolling is turned off so the row does not scroll on its own inside the list header.
    shoppingmailIitemlstAdapter = new OtherTwoClassAdapter(getActivity(), selfList);
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    holder.recyclerItemlst.setLayoutManager(new GridLayoutManager(getActivity(), 5));
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    holder.recyclerItemlst.setAdapter(shoppingmailIitemlstAdapter);

    holder.recyclerItemlst.setNestedScrollingEnabled(false);
    shoppingmailIitemlstAdapter.setOnItemClickListener(itemClickListener);
  }

  @SuppressLint("HandlerLeak")
  private OtherTwoClassAdapter shoppingmailIitemlstAdapter;
  /**
   * Tapping an icon opens TwoLevelClassActivity with the current category id, the title and the
   * tapped position as a string. Any other view id only shows a toast.
   */
  private OtherTwoClassAdapter.OnItemClickListener itemClickListener = new OtherTwoClassAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(View view, OtherTwoClassAdapter.ViewName viewName, int position) {
      switch (view.getId()) {

        case R.id.rl_onclick:
          Intent intent = new Intent(getActivity(), TwoLevelClassActivity.class);
          intent.putExtra("id", categoryid);
          intent.putExtra("title",title);
          intent.putExtra("position",String.valueOf(position));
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
  private OtherAdapter.OnItemClickListener itempopClickListener = new OtherAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(View view, OtherAdapter.ViewName viewName, int position) {
      switch (view.getId()) {
        case R.id.rl_onclick:

          // When no token is stored, the URL built here is the one used. With a token, the token
          // and a fixed app_name parameter are joined with "&" if the link already has a query and
          // with "?" otherwise. For example, ".../p?id=7" becomes
          // ".../p?id=7&token=T&app_name=...".
          url = hotproductslst.get(position).getLink_url() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
          if (!TextUtils.isEmpty(token)) {
            if (hotproductslst.get(position).getLink_url().contains("?")) {
              url = hotproductslst.get(position).getLink_url() + "&token=" + token + "&app_name=ohmyjvv_logintokenCq";
            } else {
              url = hotproductslst.get(position).getLink_url() + "?token=" + token + "&app_name=ohmyjvv_logintokenCq";
            }
          }
          Log.d(TAG, "renqi==" + hotproductslst.get(position).getLink_url());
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

  private void httpGet() {

    // Asks for banners using a fixed banner_location value and the current category id.
    HashMap<String, String> params = new HashMap<>();
    params.put("banner_location", "10");
    params.put("cate_id", categoryid);

    OkhttpUtil.okHttpGet(HttpAPI.GEB_BANNER, params, getHeaderMap(),new CallBackUtil.CallBackString() {
      @Override
      public void onFailure(Call call, Exception e) {
        Log.d(TAG, "加载失败");
      }

      @Override
      public void onResponse(String response) {
        if (response != null) {

          Log.d(TAG, "onResponse==" + response);
          try {
            JSONObject jo = new JSONObject(response);
            String code = jo.getString("code");
            String data = jo.getString("data");
            // Only code "200" refreshes the banner data. Other codes skip to the onBanner call
            // below with the lists unchanged.
            if (TextUtils.equals(code, "200")) {
              JSONObject jo1 = new JSONObject(data);
              JSONArray ja = jo1.getJSONArray("datas");
              // An empty or missing-content datas array keeps the previous banners.
              if (ja != null && ja.length() > 0) {
                // Both lists are cleared together so they stay index-aligned for OnBannerClick.
                if (getBannersInfos.size() > 0) {

                  getBannersInfos.clear();

                  list_path.clear();
                }
                for (int i = 0; i < ja.length(); i++) {
                  JSONObject jo2 = ja.getJSONObject(i);

                  // getString throws JSONException when a key is missing. That ends the loop with
                  // the lists partly filled and skips onBanner.
                  String banner_pic = jo2.getString("banner_pic");///图片
                  String banner_url = jo2.getString("banner_url");//链接地址
                  String banner_type = jo2.getString("banner_type");//banner类型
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
            // Runs for every response that parses, so the carousel is rebuilt from list_path even
            // when the code was not "200".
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
   * Configures the carousel from scratch on each call and starts it. MyLoader loads the images and
   * this fragment receives the clicks.
   */
  private void onBanner(Banner banner, ArrayList<String> list_path) {
    //设置banner样式
    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
    //设置图片加载器
    banner.setImageLoader(new MyLoader());
    //设置图片集合
    banner.setImages(list_path);
    //设置banner动画效果
    banner.setBannerAnimation(Transformer.Default);
    // Slides advance every 3000 ms while autoplay is on.
    banner.setDelayTime(3000);
    banner.isAutoPlay(true);
    //设置指示器位置（当banner模式中有指示器时）
    banner.setIndicatorGravity(BannerConfig.CENTER)
            .setOnBannerListener(this)
            .start();
  }

  /**
   * 点击监听
   */
  @Override
  public void OnBannerClick(int position) {
    Log.i("tag", "你点了第" + position + "张轮播图");
    if (holder.banner.getId() == holder.banner.getId()) {
      // Only the entry at the clicked index is used. Its URL gets token and app_name joined with
      // "?" or "&" as for products, and a banner_type of "3" opens nothing.
      for (int i = 0; i < getBannersInfos.size(); i++) {
        if (i == position) {
          String url = getBannersInfos.get(i).getBanner_url() + (getBannersInfos.get(i).getBanner_url().contains("?") ? "&" : "?") + "token=" + token + "&app_name=ohmyjvv_logintokenCq";
          if (!TextUtils.equals(getBannersInfos.get(i).getBanner_type(), "3")) {
            showWebView(url);
          }
        }
      }
    }
  }

  /**
   * Widgets of the list header. Its sort tabs are the copy that scrolls with the header, while the
   * fragment's own fields hold the pinned copy.
   */
  static
  class ViewHolder {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_jiage)
    ImageView ivJiage;
    @BindView(R.id.ll_prece)
    LinearLayout llPrece;
    @BindView(R.id.tv_sv)
    TextView tvSv;
    @BindView(R.id.iv_sv)
    ImageView ivSv;
    @BindView(R.id.ll_sv)
    LinearLayout llSv;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_zh)
    LinearLayout llZh;
    @BindView(R.id.recycler_itemlst)
    RecyclerView recyclerItemlst;
    @BindView(R.id.ll_shoppingmall)
    LinearLayout llShoppingmall;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * 销售筛选
   */
  private void getSellerInfoList() {
    // Requests one page of 10 products for the current category, page number and sort code.
    HashMap<String,String> parama = new HashMap<>();
    parama.put("category_id", categoryid);
    parama.put("page", String.valueOf(pageNo));
    parama.put("page_size", "10");
    parama.put("sortby", String.valueOf(sortby));
    parama.put("product_name", "");

    OkhttpUtil.okHttpGet(HttpAPI.CATE_GOODS, parama, getHeaderMap(),new CallBackUtil.CallBackString() {
      @Override
      public void onFailure(Call call, Exception e) {
        Log.d(TAG, "加载失败");
        // A failed load-more gives its page number back, so the next load-more asks for the same
        // page. Page 1 stays at 1.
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
            JSONObject jo = new JSONObject(response);
            String code = jo.getString("code");
            // The loading dialog stops for any response that parses as JSON, before the code is
            // checked.
            stopProgressDialog();
            if (TextUtils.equals(code, "200")) {
              JSONObject jo1 = jo.getJSONObject("data");
              JSONArray ja = jo1.getJSONArray("datas");
              List<Hotproduct> hotproducts = new ArrayList<>();
              // A non-empty page replaces the list when pageNo is 1 and is appended otherwise. For
              // example, page 2 with 10 items after a full page 1 leaves 20 products.
              if (ja != null && ja.length() > 0) {
                for (int i = 0; i < ja.length(); i++) {
                  JSONObject jo2 = ja.getJSONObject(i);
                  int id = jo2.getInt("id");
                  String product_name = jo2.getString("product_name");
                  String product_pv = jo2.getString("product_pv");
                  String product_pic = jo2.getString("product_pic");
                  String link_url = jo2.getString("link_url");
                  // Prices are nested under pricelist.price. A missing key anywhere throws, and
                  // the whole page is dropped.
                  JSONObject pricelist = jo2.getJSONObject("pricelist");
                  JSONObject prices = pricelist.getJSONObject("price");
                  String cash = prices.getString("cash");
                  int virtual_type = prices.getInt("virtual_type");
                  String virtual = prices.getString("virtual");
                  Hotproduct hotproduct = new Hotproduct();
                  hotproduct.setId(id);
                  hotproduct.setProduct_pic(product_pic);
                  hotproduct.setProduct_name(product_name);
                  hotproduct.setLink_url(link_url);
                  hotproduct.setProduct_pv(product_pv);
                  hotproduct.setCash(cash);
                  hotproduct.setVirtual(virtual);
                  hotproduct.setVirtual_type(virtual_type);
                  hotproducts.add(hotproduct);
                }
                if (pageNo == 1) {
                  hotproductslst.clear();
                }
                hotproductslst.addAll(hotproducts);
              } else {
                // An empty page marks the end for load-more and leaves hotproductslst as it was.
                listView.loadMoreComplete(true);
              }
            }
            // Ends the refresh and load-more indicators whether or not the code was "200".
            onLoad();
          } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "解析异常=====发现、资讯列表" + e.toString());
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
  public void onResume() {//当banner页面可现时，轮播开启
    super.onResume();
    // Restarts the carousel that onStop paused.
    holder.banner.startAutoPlay();
  }

  @Override
  public void onStop() {
    super.onStop();
    //解决页面化时，轮播还加载的问题，画面不可现时，停止轮播
    holder.banner.stopAutoPlay();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Handles the pinned copies of the tabs plus the back-to-top button. The sort cases repeat the
   * header listeners' steps and also hide llOther.
   */
  @OnClick({R.id.iv_zhiding, R.id.ll_prece, R.id.ll_sv, R.id.ll_zh})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_zhiding:
        // Back-to-top hides itself and the pinned bar, then jumps to the first position.
        ivZhiding.setVisibility(View.GONE);
        llOther.setVisibility(View.GONE);
        listView.scrollToPosition(0);
        break;
      case R.id.ll_prece:
        pageNo = 1;
        llOther.setVisibility(View.GONE);

        Bitmap sv = null;
        if (sortbyje) {
          sortbyje = false;
          sortby = 3;
          sv = BitmapFactory.decodeResource(getActivity().getResources(),
                  R.mipmap.icon_price_di);
          ivJiage.setImageBitmap(sv);
          holder.ivJiage.setImageBitmap(sv);
        } else {
          sortbyje = true;
          sortby = 2;
          sv = BitmapFactory.decodeResource(getActivity().getResources(),
                  R.mipmap.icon_price_gao);
          ivJiage.setImageBitmap(sv);
          holder.ivJiage.setImageBitmap(sv);
        }
        Bitmap sv1 = BitmapFactory.decodeResource(getActivity().getResources(),
                R.mipmap.icon_other_price);
        ivSv.setImageBitmap(sv1);
        holder.ivSv.setImageBitmap(sv1);
        if (hotproductslst.size() > 0) {
          hotproductslst.clear();
          otherAdapter.notifyDataSetChanged();
        }
        startProgressDialog("加载中...");
        getSellerInfoList();
        break;

      case R.id.ll_sv:
        pageNo = 1;
        llOther.setVisibility(View.GONE);
        Bitmap sv2 = null;
        if (sortbysv) {
          sortbysv = false;
          sortby = 5;
          sv2 = BitmapFactory.decodeResource(getActivity().getResources(),
                  R.mipmap.icon_price_gao);
          ivSv.setImageBitmap(sv2);
          holder.ivSv.setImageBitmap(sv2);
        } else {
          sortbysv = true;
          sortby = 4;

          sv2 = BitmapFactory.decodeResource(getActivity().getResources(),
                  R.mipmap.icon_price_di);
          ivSv.setImageBitmap(sv2);
          holder.ivSv.setImageBitmap(sv2);
        }

        Bitmap sv3 = BitmapFactory.decodeResource(getActivity().getResources(),
                R.mipmap.icon_other_price);
        ivJiage.setImageBitmap(sv3);
        holder.ivJiage.setImageBitmap(sv3);
        if (hotproductslst.size() > 0) {
          hotproductslst.clear();
          otherAdapter.notifyDataSetChanged();
        }
        startProgressDialog("加载中...");
        getSellerInfoList();
        break;
      case R.id.ll_zh:
        pageNo = 1;
        sortby = 1;
        llOther.setVisibility(View.GONE);

        Bitmap sv4 = BitmapFactory.decodeResource(getActivity().getResources(),
                R.mipmap.icon_other_price);
        ivSv.setImageBitmap(sv4);
        holder.ivSv.setImageBitmap(sv4);

        ivJiage.setImageBitmap(sv4);
        holder.ivJiage.setImageBitmap(sv4);
        if (hotproductslst.size() > 0) {
          hotproductslst.clear();
          otherAdapter.notifyDataSetChanged();
        }
        startProgressDialog("加载中...");
        getSellerInfoList();
        break;
    }
  }

  private void showWebView(String url) {
    Intent intent = new Intent(getActivity(), ShopWebViewActivity.class);
    intent.putExtra("url", url);
    startActivity(intent);
  }

  private class MyLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
      if (!isDestroy((Activity) context)) {
        Glide.with(context).load((String) path).into(imageView);
      }
    }
  }

  public void onLoad() {
    // Callbacks can reach this while listView is null. In that case it only logs.
    if (listView != null) {
      listView.refreshComplete();
      listView.loadMoreComplete();
    } else {
      Log.d(TAG, "listViewhome==" + "" + listView);
    }
  }

  @Override
  public void refresh() {
    // After 200 ms, scrolls the list to the top and starts a refresh.
    new Handler().postDelayed(new Runnable() {
      public void run() {
        listView.getLayoutManager().smoothScrollToPosition(listView, null, 0);
        listView.startRefresh();
      }
    }, 200);

  }

  public void onKeyDownChild(int keyCode, KeyEvent event) {
    // Only logs when the back key is pressed. Nothing is consumed or returned.
    if (keyCode == event.KEYCODE_BACK) {

      Log.d("HomePageFrament", "OK");
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // Before initView has built the header, holder is null and loading is skipped, and initView
    // later replays this call. The arguments are reread on each show, so the category comes from
    // the current bundle.
    if (isVisibleToUser && holder != null) {
      Bundle arguments = getArguments();
      categoryid = arguments.getString("id", "");
      //获取子分类
      String  child= arguments.getString("child", "");
      title=arguments.getString("title","");
      parseChild(child);

      // The dialog appears only when no products are shown, so returning to a filled tab reloads
      // without a dialog.
      if (hotproductslst.size()<1) {
        startProgressDialog("加载中...");
      }
      pageNo = 1;
      if (listView != null) {
        // Clears the end-of-list mark that an empty page set through loadMoreComplete(true), so
        // load-more works again for the reload.
        listView.loadMoreComplete(false);
      }
      httpGet();
      getSellerInfoList();

    }
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_otherfrag;
  }

  /**
   * Shared with OtherTwoClassAdapter. parseChild clears and refills it in place.
   */
  private List<CatelistInfo.Self> selfList=new ArrayList<>();
  /**
   * 解析子分类的json字符串
   * @param  value 子分类json
   */
  private void parseChild(String value) {

    try {

      JSONArray _child =new JSONArray(value);

      // Fewer than 5 children hide the icon row. From 5 to 9 the first 5 are used, and from 10 up
      // the first 10. The last icon gets state 5 or 10 only when the array length is exactly 5 or
      // 10. For example, 7 children give 5 icons all with state 0, while exactly 5 children give
      // the fifth icon state 5.
      if (_child.length() > 0) {
        if (selfList.size() > 0) {
          selfList.clear();
          // The adapter is notified right after clearing so it never reads stale positions.
          shoppingmailIitemlstAdapter.notifyDataSetChanged();
        }
        if (_child.length()<5){
          holder.recyclerItemlst.setVisibility(View.GONE);
          // Returns before the final notify. selfList is already empty and the adapter was
          // notified if it held items.
          return;
        }else  if (_child.length()>=5 && _child.length()<10 ) {
          holder.recyclerItemlst.setVisibility(View.VISIBLE);

          for (int i = 0; i < _child.length(); i++) {
            if (i<=4) {
              JSONObject _job = _child.getJSONObject(i);

              JSONObject job1 = _job.getJSONObject("self");
              Integer id1 = job1.getInt("id");
              String category_icon = job1.getString("category_icon");

              CatelistInfo.Self self = new CatelistInfo.Self();
              self.setId(id1);
              self.setCategory_icon(category_icon);
              if (_child.length()==5 && "4".equals(String.valueOf(i))){
                self.setState(5);
              }else {
                self.setState(0);
              }
              selfList.add(self);
            }
          }

        }else if (_child.length()>=10){
          holder.recyclerItemlst.setVisibility(View.VISIBLE);
          for (int i = 0; i < _child.length(); i++) {
            if (i<=9) {
              JSONObject _job = _child.getJSONObject(i);

              JSONObject job1 = _job.getJSONObject("self");
              Integer id1 = job1.getInt("id");
              String category_icon = job1.getString("category_icon");

              CatelistInfo.Self self = new CatelistInfo.Self();
              self.setId(id1);
              if (_child.length()==10 && "9".equals(String.valueOf(i))){
                self.setState(10);
              }else {
                self.setState(0);
              }
              self.setCategory_icon(category_icon);

              selfList.add(self);
            }
          }
        }

      }
      // An empty array leaves selfList and the row's visibility as they were. Invalid JSON is
      // caught below and only printed.
      shoppingmailIitemlstAdapter.notifyDataSetChanged();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
