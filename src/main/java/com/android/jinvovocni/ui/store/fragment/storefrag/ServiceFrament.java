/*
 * Builds a two-tab screen in which a TabLayout drives a ViewPager holding a StoreFindFrament page
 * and a StoreComsultationFrament page. onCreateView inflates the root view once, caches it and
 * binds tablayout and viewPager to it. initView calls initDatas, which needs those bound views: it
 * fills the datas and fragments lists from lst and hands them to MyPagerAdapter through the child
 * fragment manager. Tab selection moves the pager, and setupWithViewPager links pager swipes back
 * to the tabs. onDestroyView releases the binding, so the view fields are null until the next
 * onCreateView.
 */
package com.android.jinvovocni.ui.store.fragment.storefrag;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.manager.FragmentManager;
import com.android.jinvovocni.ui.adapter.MyFragmentAdapter;
import com.android.jinvovocni.ui.store.adapter.MyPagerAdapter;
import com.android.jinvovocni.ui.store.fragment.StoreComsultationFrament;
import com.android.jinvovocni.ui.store.fragment.StoreFindFrament;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceFrament extends BaseFragment implements TabLayout.BaseOnTabSelectedListener {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.service_viewPager)
    ViewPager viewPager;
    Unbinder unbinder;
    /**
     * Parallel lists: entry j of datas is the title for page j in fragments; both are appended to
     * and never cleared.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> datas=new ArrayList<>();
    private MyFragmentAdapter adapter;

    /**
     * Tab titles in display order; its length sets both the page count and the offscreen limit.
     */
    private String []lst={"发现","资讯"};
    private Fragment fragment=null;
    private MyPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_storeservice;
    }
    private View mView;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so a later call reuses it instead of inflating again. A reused
        // view is first detached from its old parent, because a View that still has a parent
        // cannot be added to a new container. It is bound again each time, because
        // onDestroyView unbinds it.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = inflater.inflate(getLayoutId(),container,false);
        }
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }


    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // A fresh view built here is stored in mView but not bound, so initDatas still uses the
        // views bound in onCreateView.
        if(view==null){
            mView= LayoutInflater.from(getActivity()).inflate(getLayoutId(),null,false);
        }

        initDatas();

    }
    private void initDatas() {

        for (int j = 0; j < lst.length; j++) {
            //添加数据
            datas.add(lst[j]);

            // Index 0 gets StoreFindFrament and every later index StoreComsultationFrament, so
            // with two titles page 0 is the find page and page 1 the consultation page.
            if (j == 0) {
                fragments.add(new StoreFindFrament());
            } else {
                fragments.add(new StoreComsultationFrament());
            }
        }

        for (String typeData : datas) {

            //添加Tablayout的Tab
            tablayout.addTab(tablayout.newTab().setText(typeData));

        }


        //设置tablayout的监听
        tablayout.addOnTabSelectedListener(this);

        //设置ViewPager的适配器
        pagerAdapter= new MyPagerAdapter(getChildFragmentManager(), datas, fragments);
        // With a limit of 2 and only 2 pages, the page that is not shown is kept alive, so swiping
        // does not recreate either fragment.
        viewPager.setOffscreenPageLimit(lst.length);
        viewPager.setAdapter(pagerAdapter);
        //TabLayout与ViewPager建立联系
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
        // Sets tablayout and viewPager to null; a second unbind without a new bind throws
        // IllegalStateException.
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
        // Runs after onDestroyView and asks the singleton FragmentManager to clear its fragments.
        FragmentManager.getInstance().clearFragment();
    }

    /**
     * Not a framework callback, so another class has to forward key presses; only the back key is
     * logged, and every other key is ignored.
     */
    public void onKeyDownChild(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("HomePageFrament","OK");
        }

    }



    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Copies the tab position to the pager, for example tab 1 shows the consultation page.
        viewPager.setCurrentItem(tab.getPosition());
        Log.d("onTabSelected","OK"+tab.getPosition());
    }



    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
