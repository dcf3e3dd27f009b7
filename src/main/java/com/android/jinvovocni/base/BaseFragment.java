/*
 * A base fragment that inflates its layout once and hands the same view back whenever the view is
 * rebuilt. It then runs subclass hooks in order: bind views, read arguments, build views, load
 * data, attach listeners. Lifecycle flags record whether it is resumed (show) and whether it was
 * marked visible to the user (isVisible); showError relies on the resumed flag. It also supplies
 * request headers, a progress dialog that can be posted from any thread, access to the hosting
 * MainActivity, and an animation listener base.
 */
package com.android.jinvovocni.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.jinvovocni.MainActivity;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.CustomProgressDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class BaseFragment extends Fragment {

    private String TAG = BaseFragment.class.getSimpleName();

    /**
     * Set by setUserVisibleHint and false until that is called.
     */
    protected boolean isVisible;
    protected Activity mActivity;
    protected Unbinder mBinder;
    protected Bundle mBundle;
    protected Context mContext;
    private CustomProgressDialog progressDialog;
    private View view;
    /**
     * True only between onResume and onPause.
     */
    protected boolean show;
    private HashMap<String,String> headerMap = null;

    @Override
    public void onAttach(Context context) {
        if (context instanceof Activity)
        {
            // Only an Activity context sets mActivity; any other context leaves it unchanged,
            // which is null on first attach.
            mActivity = new WeakReference<Activity>((Activity) context).get();
        }
        mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The cached view may still sit in the previous container. It is detached first because a
        // view can have only one parent, and adding it again would throw.
        if(view != null)//不重新实例化
        {
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null)
            {
                parent.removeView(view);
            }
            return view;
        }

        // Inflated with no root, so the root's layout params are applied only when the view is
        // added to the container.
        view = inflater.inflate(getLayoutId(), null);

        return view;
    }

    /**
     * Returns the cached layout detached from any parent, or null before onCreateView has run.
     */
    protected View getLayoutView(){

        System.out.print("view==222 "+view);
        if(view == null)
        {
            return null;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if(parent != null)
        {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Because the cached view is reused, this runs again on each view rebuild. The binder from
        // the previous round was already unbound in onDestroyView.
        mBinder = ButterKnife.bind(this, view);

        // getArguments is null when no arguments were set, and the default getBundle then stores
        // null in mBundle.
        getBundle(getArguments());

        initView(view, savedInstanceState);

        initData();

        setListener();

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Same headers as BaseActivity's version, built fresh on each call with the token read at call
     * time.
     */
    public HashMap<String,String> getHeaderMap(){
        String token = SharedPrefData.getString("token", "");
        headerMap = new HashMap<>();
        headerMap.put("Accept", "application/vnd.umshop.v1.0+json");
        headerMap.put("token", token);
        headerMap.put("appName","ohmyjvv_logintokenCq");
        return headerMap;
    }

    /**
     * 初始化数据
     */
    protected void initData(){}

    /**
     * 获取 layoutid
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 实例化控件，注册监听等工作
     * @param view
     * @param savedInstanceState
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 设置监听器
     */
    protected void setListener(){}

    public void refresh(){}
    @Override
    public void onResume()
    {
        super.onResume();
        show = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        show = false;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    protected void getBundle(Bundle bundle)
    {
        mBundle = bundle;
    }

    public MainActivity getMainActivity()
    {
        // Returns null when the fragment is detached, because getActivity is then null, or when
        // another activity hosts it.
        Activity activity = new WeakReference<>(getActivity()).get();
        if (activity instanceof MainActivity)
        {
            return (MainActivity) activity;
        }
        return null;
    }

    /**
     * 显示隐藏的 Fragment
     */
    public void showFragment(){}

    /**
     * 隐藏 Fragment
     */
    public void hideFragment(){}

    public void showError(final String message){
        // Drops empty messages and messages that arrive while the fragment is paused, e.g. an
        // error from a request that completes after the user has left the screen.
        if(!TextUtils.isEmpty(message) && show) {
            ToastUtil.showToast(mContext,message);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mBinder != null)
        {
            mBinder.unbind();
        }
    }

    /**
     * The work is posted to the main looper so any thread may call it. The message is fixed when
     * the dialog is first created, and a dialog already showing is cancelled and shown again.
     */
    public void startProgressDialog(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = CustomProgressDialog.createDialog(mContext);
                    progressDialog.setMessage(msg);
                }
                try {
                    if(progressDialog.isShowing()){
                        progressDialog.cancel();
                    }
                    progressDialog.show();
                } catch ( Exception e) {
                }
            }
        });
    }

    public void stopProgressDialog() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        try {
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Clearing the instance lets the next startProgressDialog create a new dialog
                    // carrying its new message.
                    progressDialog = null;
                }
            }
        });
    }

    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so older devices check only null and isFinishing.
        if (mActivity== null ||mActivity.isFinishing()||(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1&&mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    public static interface OnAnimationListener
    {
        public void onStart();
        public void onEnd();
    }
    /**
     * A non-static inner class, so each instance needs an enclosing fragment. Start and repeat are
     * empty, leaving only onAnimationEnd for subclasses to implement.
     */
    public abstract class AniListener implements Animation.AnimationListener {

        public AniListener() {
            super();
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

}
