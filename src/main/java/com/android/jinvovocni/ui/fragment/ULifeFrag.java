/*
 * Shows a single-column list of placeholder items in an XRecyclerView with pull-to-refresh and
 * load-more, and nothing is fetched from a network. initView wires the layout manager, spacing,
 * adapter and loading listener once. Refresh and load-more both grow the shared mDatas list
 * through addData, then stop the indicators through onLoad and notify the adapter. ButterKnife
 * binds indexBottomList in onCreateView and clears it in onDestroyView. Because of that, onLoad
 * and the delayed refresh runnable null-check it before use.
 */
package com.android.jinvovocni.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.StoreClassInfo;
import com.android.jinvovocni.ui.store.adapter.ULifeAdapter;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.view.cptr.recyclerview.RecyclerAdapterWithHF;
import com.android.jinvovocni.widget.xrecycleview.GridSpacingItemDecoration;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ULifeFrag extends BaseFragment
{
    @BindView(R.id.index_bottom_list)
    XRecyclerView indexBottomList;
    /**
     * Backing list for the adapter. addData mutates it in place and returns it, and the adapter is
     * constructed with that returned list.
     */
    private ArrayList<StoreClassInfo> mDatas = new ArrayList<>();;
    private RecyclerAdapterWithHF mAdapter;
    Unbinder unbinder;
    Handler handler = new Handler();
    /**
     * Reset to 1 on refresh and incremented on each load-more. addData does not read it.
     */
    private int pageNo=1;
    private ULifeAdapter uLifeAdapter;
    @Override
    protected void initView(View view, Bundle bundle)
    {
         // Runs the whole list setup once, when the base class initializes the view.
         onRefreshListener();
    }

    /**
     * Configures the list and registers both the refresh and load-more handlers. It needs
     * indexBottomList to be bound already, so it relies on onCreateView having run
     * ButterKnife.bind.
     */
    private void onRefreshListener() {

        // Span count 1, vertical: a single vertical column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        //设置布局管理器
        indexBottomList.setLayoutManager(staggeredGridLayoutManager);
        // Item spacing comes from the dip_size dimension, converted to pixels for the current
        // screen.
        indexBottomList.addItemDecoration(new GridSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dip_size)));
        // The first addData call seeds two items before the adapter is attached.
        uLifeAdapter=new ULifeAdapter(getContext(), addData());
        indexBottomList.setAdapter(uLifeAdapter);
        indexBottomList.setPullRefreshEnabled(true);
        indexBottomList.setLoadingMoreEnabled(true);

        uLifeAdapter.setOnItemClickListener(itemClickListener);

        indexBottomList.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                // Clearing before addData means a refresh always leaves exactly two items,
                // whatever was loaded before.
                pageNo=1;
                //刷新
                mDatas.clear();
                addData();
                // Stops both the header and footer indicators before the adapter redraws.
                onLoad();
               uLifeAdapter.notifyDataSetChanged();
            }
            @Override
            public void onLoadMore()
            {
                // Each load-more appends two more items. For example, 2 items after a refresh
                // become 4 after one load-more and 6 after two.
                pageNo++;
                addData();
                onLoad();
                uLifeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_ulife;
    }

    /**
     * The base class inflates the layout, and binding here fills indexBottomList before initView
     * uses it. The returned Unbinder is kept for onDestroyView.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        View view=super.onCreateView(layoutInflater,viewGroup,bundle);
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Each call appends two more items to mDatas and returns that same list. Load-more grows the
     * list; refresh clears it first.
     */
    protected List<StoreClassInfo> addData()
    {
        super.initData();
        for (int i = 0; i < 2; i++) {
            StoreClassInfo news = new StoreClassInfo();
            news.setContent("现场" + i);
            mDatas.add(news);
        }
        return mDatas;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding sets indexBottomList back to null. After this, onLoad and the delayed refresh
        // find it null and return early.
        unbinder.unbind();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Ends whichever indicator is running. It is called after both refresh and load-more, so it
     * stops both of them.
     */
    public void onLoad()
    {
        if(indexBottomList==null)
        {
            Log.d("ContentValues", "listViewUlife==" + indexBottomList);
            return;
        }
        indexBottomList.refreshComplete();
        indexBottomList.loadMoreComplete();
    }
    @Override public void onDestroy()
    {
        super.onDestroy();
    }
    @Override
    public void refresh()
    {
        super.refresh();
        // Waits 200 ms, then scrolls to the top and starts a pull refresh. The null check covers
        // the view being destroyed during that delay.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (indexBottomList == null)
                {
                    return;
                }
                indexBottomList.getLayoutManager().smoothScrollToPosition(indexBottomList, null, 0);
                indexBottomList.startRefresh();
            }
        }, 200);
    }

    /**
     * Shows the clicked position in a toast. The rootlayout and item_live_image ids show the same
     * text, and any other view id shows "onItemClick==" with the position.
     */
    private ULifeAdapter.OnItemClickListener itemClickListener = new ULifeAdapter.OnItemClickListener()
    {

        @Override
        public void onItemClick(View view, ULifeAdapter.ViewName viewName, int pos)
        {
            switch(view.getId())
            {
                case R.id.rootlayout:
                    ToastUtil.showToast(getActivity(), "rootlayout==" + pos);
                    break;
                case R.id.item_live_image:
                    ToastUtil.showToast(getActivity(), "rootlayout==" + pos);
                    break;
                default:
                    ToastUtil.showToast(getActivity(), "onItemClick==" + pos);
            }
        }

        // Long clicks are accepted and ignored.
        @Override
        public void onItemLongClick(View view)
        {

        }
    };
}
