/*
 * A fragment base that logs each lifecycle callback under one tag and calls the subclass's init
 * from onCreate, before any view exists. A subclass can supply its own view by setting
 * mFragmentView, which onCreateView then returns instead of the default.
 */
package com.android.jinvovocni.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.jinvovocni.utils.LogUtils;

/**
 * fragment基类
 */
public abstract class BaseFrg extends Fragment {

    /**
     * Once set, this is returned as-is by every onCreateView call, so the same view is reused
     * across view rebuilds.
     */
    protected View mFragmentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("fragment生命周期", "onCreate");
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {
        LogUtils.i("fragment生命周期", "onCreateView");
        if(mFragmentView != null) {
            return mFragmentView;
        }
        // Without a preset view this defers to Fragment's default, which creates no view unless a
        // layout id was passed to the constructor.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("fragment生命周期", "onResume");
    }

    /**
     * Unlike the other callbacks here, onDestroy logs nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i("fragment生命周期", "onPause");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("fragment生命周期", "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("fragment生命周期", "onStop");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.i("fragment生命周期", "onViewCreated");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.i("fragment生命周期", "onAttach");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.i("fragment生命周期", "onDetach");
    }

    /**
     * 代码执行的入口
     */
    public abstract void init();


    /**
     * 刷新
     */
    public void refresh(){}

    /**
     * 返回标题
     * @return
     */
    public String getTitle(){
        // The default title is empty; subclasses may override it.
        return "";
    }

}
