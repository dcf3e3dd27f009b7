/*
 * Builds a tabbed screen of product categories. It first adds an entry with id 0 titled "全部商品",
 * then requests the category list and appends one entry per returned category. Only after a
 * response is parsed does initDatas create one tab and one ClassFrament page per entry; each page
 * receives its category id as the string argument "id". selfList supplies the titles, page
 * arguments, page count and the id looked up on tab selection, so its order must match the tabs.
 * The inflated root view is cached in mView, and the view is bound again on each onCreateView.
 */
package com.android.jinvovocni.ui.store.fragment.storefrag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.CatelistInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.manager.FragmentManager;
import com.android.jinvovocni.ui.adapter.MyFragmentAdapter;
import com.android.jinvovocni.ui.fragment.ComsultationFrament;
import com.android.jinvovocni.ui.fragment.FindFrament;
import com.android.jinvovocni.ui.fragment.ULifeFrament;
import com.android.jinvovocni.ui.store.adapter.MyPagerAdapter;
import com.android.jinvovocni.ui.store.fragment.ClassFrament;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精选商品分类fragment
 */
public class ClassificationFrament extends BaseFragment implements TabLayout.BaseOnTabSelectedListener {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    Unbinder unbinder;


    private Fragment fragment;
    private View mView;
    private String TAG = ClassificationFrament.class.getSimpleName();

    private MyPagerAdapter pagerAdapter;
    private MyFragmentAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles copied from selfList in the same order, so entry i names the tab for selfList entry
     * i.
     */
    private List<String> datas = new ArrayList<>();
    /**
     * Index 0 is always the locally added entry with id 0; server categories follow in response
     * order.
     */
    private List<CatelistInfo.Self> selfList = new ArrayList<>();

    private ComsultationFrament comsultationFrament;
    private ULifeFrament uLifeFrament;
    private FindFrament findFrament;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached and reused. It is detached from its old parent first,
        // because a View cannot be added under a second parent. It is bound again each time,
        // because onDestroyView unbinds it.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With no view given, a detached copy of the layout is inflated into mView.
        if (view == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }

        getcatelist();
    }


    /**
     * 获取分类列表
     */
    private void getcatelist() {
        // selfList is not cleared here, so each call appends another entry with id 0.
        CatelistInfo.Self allGoods = new CatelistInfo.Self();
        int id = 0;
        allGoods.setId(id);
        allGoods.setCategory_title("全部商品");
        selfList.add(allGoods);
        HashMap<String, String> params = new HashMap<>();
        // The request sends id 0, the same id the local entry carries.
        params.put("id", "0");


        OkhttpUtil.okHttpGet(HttpAPI.CATE_LIST, params, getHeaderMap(), new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");

            }

            @Override
            public void onResponse(String response) {

                // A null response adds no tabs at all, not even the one for the local entry.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);

                    try {
                        JSONObject json = new JSONObject(response);
                        String code = json.getString("code");
                        // data is read before the code check, so a response without "data" throws
                        // and skips initDatas even when the code is not 200.
                        String data = json.getString("data");
                        // For any other code, initDatas still runs with only the local entry,
                        // which gives a single tab.
                        if (TextUtils.equals(code, "200")) {
                            JSONObject dataobj = new JSONObject(data);
                            JSONArray datas = dataobj.getJSONArray("datas");
                            if (datas != null && datas.length() > 0) {
                                for (int i = 0; i < datas.length(); i++) {
                                    JSONObject item = datas.getJSONObject(i);
                                    // Each item needs a "self" object; if it is missing,
                                    // JSONException stops parsing and initDatas never runs.
                                    JSONObject self = item.getJSONObject("self");
                                    Integer id = self.getInt("id");
                                    String category_pic = self.getString("category_pic");
                                    String category_title = self.getString("category_title");


                                    CatelistInfo.Self category = new CatelistInfo.Self();
                                    category.setId(id);
                                    category.setCategory_pic(category_pic);
                                    category.setCategory_title(category_title);
                                    selfList.add(category);


                                    // Reading child and level means an item missing either key
                                    // also throws and ends parsing before the tabs are built.
                                    JSONArray child = item.getJSONArray("child");
                                    int level = item.getInt("level");

                                }
                            }

                        }

                        // For example, three returned categories give four entries: the local one
                        // plus three.
                        initDatas(selfList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====商品分类接口=" + e.toString());
                    }


                }

            }


        });
    }



    /**
     * Appends titles, adds tabs, registers this fragment as the tab listener, then attaches a
     * pager adapter backed by selfList.
     */
    private void initDatas(final List<CatelistInfo.Self> selfList) {
        for (int i = 0; i < selfList.size(); i++) {
            datas.add(selfList.get(i).getCategory_title());
        }

        /**
         * 添加tab
         */
        for (String strings : datas) {
            tablayout.addTab(tablayout.newTab().setText(strings));
        }


        tablayout.addOnTabSelectedListener(this);
        // Keeps every page alive once created; with four entries the limit is 4.
        viewPager.setOffscreenPageLimit(datas.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public CharSequence getPageTitle(int position) {

                return datas.get(position);
            }

            /**
             * 得到每个页面
             */
            @Override
            public Fragment getItem(int position) {


                // FragmentPagerAdapter calls this only when no fragment exists yet for the
                // position; each created page is also appended to fragments.
                ClassFrament fragment = new ClassFrament();
                Bundle bundle = new Bundle();
                // The local entry passes "0".
                bundle.putString("id", String.valueOf(selfList.get(position).getId()));
                fragment.setArguments(bundle);

                fragments.add(fragment);
                return fragment;

            }

            /**
             * 获取页面的个数
             */
            @Override
            public int getCount() {

                // The count comes from selfList, while titles come from datas; the two have equal
                // length while datas starts empty.
                return selfList.size();
            }


        });
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the ones
        // added above, and keeps taps and swipes in step.
        tablayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        System.out.print("onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only the binding is released; mView stays cached, and the next onCreateView binds it
        // again.
        unbinder.unbind();


    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();


        // Clears the app-wide FragmentManager singleton when this fragment is destroyed.
        FragmentManager.getInstance().clearFragment();
    }


    /**
     * Only the back key does anything, and that is a log line.
     */
    public void onKeyDownChild(int keyCode, KeyEvent event) {
        switch (keyCode) {
            default:
                break;
            case KeyEvent.KEYCODE_BACK:// 返回键
                Log.d("HomePageFrament", "OK");
                break;
            case KeyEvent.KEYCODE_HOME:
                break;
        }
    }




    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());

        // The tab position is used directly as an index into selfList, so this relies on tabs and
        // selfList sharing one order.
        Integer id = selfList.get(tab.getPosition()).getId();
        Log.d("onTabSelected==", "pos" + tab.getPosition() + "id" + id);


    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification;
    }
}
