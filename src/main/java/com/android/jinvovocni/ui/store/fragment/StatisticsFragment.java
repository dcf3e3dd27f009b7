/*
 * Shows a vertical list of nine locally built StoreClassInfo items in a RecyclerView, with a toast
 * for each tap. initView builds the adapter from addData and attaches the click listener. The view
 * is bound by ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.StoreClassInfo;
import com.android.jinvovocni.ui.store.adapter.StatistcsAdapter;
import com.android.jinvovocni.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StatisticsFragment extends BaseFragment {
    private List<StoreClassInfo> mDatas;

    @BindView(R.id.recycler_statisticcs)
    RecyclerView recyclerStatisticcs;
    Unbinder unbinder;

    /**
     * A tap on rl_onclick shows one toast, and a tap on any other view shows another; both include
     * the position.
     */
    private StatistcsAdapter.OnItemClickListener MyItemClickListener = new StatistcsAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, StatistcsAdapter.ViewName name, int position) {
            int id = view.getId();
            if (id != R.id.rl_onclick) {
                ToastUtil.showToast(getActivity(), "onItemClick==" + position);
            } else {
                ToastUtil.showToast(getActivity(), "ll_sell==" + position);
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statisticcs;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        StatistcsAdapter statistcsAdapter = new StatistcsAdapter(getActivity(), addData());
        // Vertical, non-reversed linear layout. Nested scrolling is turned off on the next lines.
        recyclerStatisticcs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerStatisticcs.setAdapter(statistcsAdapter);
        //禁止滑动
        recyclerStatisticcs.setNestedScrollingEnabled(false);
        statistcsAdapter.setOnItemClickListener(MyItemClickListener);
    }

    /**
     * Calls initData on the superclass, then builds nine items. Content is "9" followed by the
     * index, so it runs from "90" to "98", and every item starts unchecked.
     */
    protected List<StoreClassInfo> addData() {
        super.initData();
        mDatas = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            StoreClassInfo info = new StoreClassInfo();
            info.setContent("9" + i);
            info.setIscheck(false);
            mDatas.add(info);
        }
        return mDatas;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the superclass has inflated the view. The Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
