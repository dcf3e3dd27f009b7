/*
 * Shows three child fragments in a ViewPager driven by a TabLayout, with tab titles and fragments
 * appended in matching order so that tab i, title i and fragment i line up. Tabs can be switched
 * from outside through updateGridview, or through a stored preference value that onResume reads
 * once and then resets. Views are bound in onCreateView and released in onDestroyView, and
 * initDatas dereferences the bound tablayout and viewPager, so it must run after binding.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.manager.FragmentManager;
import com.android.jinvovocni.ui.adapter.MyFragmentAdapter;
import com.android.jinvovocni.ui.fragment.ComsultationFrament;
import com.android.jinvovocni.ui.fragment.FindFrament;
import com.android.jinvovocni.ui.fragment.ULifeFrament;
import com.android.jinvovocni.ui.store.adapter.MyPagerAdapter;
import com.android.jinvovocni.utils.SharedPrefData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区模块
 */
public class CommunityFrament extends BaseFragment implements TabLayout.BaseOnTabSelectedListener {

    private MyFragmentAdapter adapter;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Child pages, index-aligned with datas, so indexes 0, 1 and 2 are the pages that tabs 0, 1
     * and 2 open.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private View mView;
    private List<String> datas = new ArrayList<String>();
    private MyPagerAdapter mdapter;

    /**
     * Replaced on every onCreateView, including when mView is reused, so onDestroyView unbinds the
     * most recent binding.
     */
    Unbinder unbinder;
    private Fragment fragment = null;
    private FindFrament findFrament;
    private ComsultationFrament comsultationFrament;
    private ULifeFrament uLifeFrament;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The first inflated view is reused on later calls. It is first detached from its old
        // parent, since a view can have only one parent. Binding runs again on each reuse.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            unbinder = ButterKnife.bind(this, mView);
            return mView;
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        mView = view;
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_umeng;
    }

    /**
     * Maps a flag to a tab index: "faxian" to 0, "zixun" to 1, "ulife" to 2, and any other string
     * selects nothing. The flag must not be null and the tabs must already exist, since getTabAt
     * returns null for an index with no tab.
     */
    public void updateGridview(String flag) {
        if (flag.equals("faxian")) {
            tablayout.getTabAt(0).select();
        }
        if (flag.equals("zixun")) {
            tablayout.getTabAt(1).select();
        }
        if (flag.equals("ulife")) {
            tablayout.getTabAt(2).select();
        }

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With no view given, a layout is inflated with no parent and stored in mView, but it is
        // not bound here.
        if (view == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }


        initDatas();
    }

    private void initDatas() {
        datas.add("发现");
        datas.add("资讯");
        datas.add("U.life");
        fragments.add(new FindFrament());
        fragments.add(new ComsultationFrament());
        fragments.add(new ULifeFrament());

        for (String data : datas) {
            tablayout.addTab(tablayout.newTab().setText(data));
        }
        tablayout.addOnTabSelectedListener(this);
        mdapter = new MyPagerAdapter(getChildFragmentManager(), datas, fragments);
        // With three pages, a limit of 3 is above the two neighbours any page can have, so all
        // three pages stay in memory while paging between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mdapter);
        // Links the tab strip and the pager, so swiping the pager also moves the selected tab.
        tablayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        System.out.print("onAttach");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        // A value stored under this key picks a tab once. For example, "zixun" selects tab 1 and
        // is then overwritten, so the next resume leaves the current tab alone.
        String faxian_zixun_ulife = SharedPrefData.getString("faxian_zixun_ulife", "");
        if (faxian_zixun_ulife.equals("faxian")) {
            tablayout.getTabAt(0).select();
            SharedPrefData.putString("faxian_zixun_ulife", "");
        }

        if (faxian_zixun_ulife.equals("zixun")) {
            tablayout.getTabAt(1).select();
            SharedPrefData.putString("faxian_zixun_ulife", "");
        }

        if (faxian_zixun_ulife.equals("ulife")) {
            tablayout.getTabAt(2).select();
            SharedPrefData.putString("faxian_zixun_ulife", "");
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentManager.getInstance().clearFragment();
    }


    /**
     * Reacts only to the back key, and only by logging. It returns nothing, so callers cannot tell
     * whether the key was handled.
     */
    public void onKeyDownChild(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("HomePageFrament", "OK");
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab position equals the page index because both come from the same ordered lists built
        // in initDatas.
        viewPager.setCurrentItem(tab.getPosition());
        Log.d("onTabSelected", "OK" + tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
