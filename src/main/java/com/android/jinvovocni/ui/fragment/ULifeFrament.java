/*
 * Paged list of live sessions, fetched from the server with signed GET requests and shown in an
 * XListView through LiveListAdapter. Pull-refresh and load-more adjust pageNo and ismore, then
 * call getdata, which appends results to list and updates the footer and page status. Tapping a
 * started session requests its play details from joinRoomeForPhp, prompting for a password when
 * the permission type needs one, then opens TCLivePlayerActivity. The loading, password and prompt
 * dialogs share the dialog field. The isRoomeCancle flag lets a user cancel suppress the next
 * error prompt.
 */
package com.android.jinvovocni.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.AbstractCallback;
import com.android.jinvovocni.WebView.BaiduMtj;
import com.android.jinvovocni.api.HttpConstant;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.live.Details;
import com.android.jinvovocni.live.NewPHPSortStrMD5;
import com.android.jinvovocni.live.entry.Datas;
import com.android.jinvovocni.live.entry.ResultInfoData;
import com.android.jinvovocni.live.model.LiveListBean;
import com.android.jinvovocni.live.model.LiveListResultData;
import com.android.jinvovocni.live.ui.LiveListAdapter;
import com.android.jinvovocni.live.ui.TCLivePlayerActivity;
import com.android.jinvovocni.utils.DisplayUtil;
import com.android.jinvovocni.utils.LogUtils;
import com.android.jinvovocni.utils.SharedPrefData;
import com.android.jinvovocni.utils.TimeUtils;
import com.android.jinvovocni.widget.DialogUtil;
import com.android.jinvovocni.widget.NetStatus;
import com.android.jinvovocni.widget.PageStatusUtil;
import com.android.jinvovocni.widget.StatusLinearLayout;
import com.android.jinvovocni.widget.xlistview.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 *
 *     直播列表
 */
public class ULifeFrament extends BaseFragment {

    /**
     * Status container whose state switches between LOADING, NODATA and NORMAL as getdata runs.
     */
    @BindView(R.id.live_lay)
    StatusLinearLayout live_lay;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.liev_list_view)
    XListView listView;
    private View mView;
    Unbinder unbinder;
    private String TAG = ULifeFrament.class.getSimpleName();
    private LiveListAdapter adapter;
    private List<LiveListBean> list = new ArrayList<>();
    /**
     * 1-based page index sent as "page". Load-more increments it, and a failed load-more rolls it
     * back.
     */
    private int pageNo = 1;
    /**
     * Rows requested per page. A response shorter than this marks the last page.
     */
    private int pageSize = 10;
    /**
     * True until the first response arrives, so only the first load shows the LOADING status.
     */
    private boolean firstIn;

    @BindView(R.id.load_status)
    RelativeLayout load_status;
    /**
     * True for load-more and false for refresh. It decides whether an empty page shows NODATA and
     * whether a failure rolls back pageNo.
     */
    private boolean ismore;
    private View nodataView;

    private String userid;
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;

    /**
     * Reuses the view from an earlier call. It is detached from its old parent first, because a
     * view can have only one parent when it is returned again.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                 Bundle savedInstanceState) {
        //activity把传递进来的view先变成父类，然后getparent拿到容器，再删除这个view，view就解绑了
        if(mView!=null){
            ViewGroup parent = (ViewGroup)mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }

        View view = inflater.inflate(getLayoutId(), container, false);
        mView=view;
         unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override protected void initView(View view, Bundle bundle) {
        if(view==null)
        {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            mView = inflater.inflate(getLayoutId(), null,false);
        }
        System.out.print("\nview==555 "+view);
        // Resets the load flags so the next getdata call behaves like a first load.
        firstIn=true;
        //初始化数据
        ismore = false;
        userid = SharedPrefData.getString("userId", "");
        listener();
        // Starts page statistics for this screen, and onDestroy ends them under the same page
        // name.
        BaiduMtj.startPage(getActivity(), "窝现场");
        pageStatusUtil =new PageStatusUtil(getActivity());
    }
    private PageStatusUtil pageStatusUtil ;
    @Override public void onDestroy() {
        BaiduMtj.endPage(getActivity(), "窝现场");
        super.onDestroy();
    }

    /**
     * Attaches the adapter and the refresh, item click and scroll listeners. getdata is called
     * only from the refresh and load-more handlers here.
     */
    private void listener() {
        //设置adapter
        adapter = new LiveListAdapter(getActivity(),list,new AbstractCallback(){
            @Override
            public void callback(int type) {
                super.callback(type);
                // The adapter reports loading state through callback type. Type 1 shows the
                // loading dialog and type 0 dismisses it.
                if(type==1){
                    showLoading();
                }else if(type==0){
                    if(dialog!=null)dialog.cancel();
                }
            }
        });
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
               // Refresh starts over at page 1. It empties the list and redraws before the
               // request, so stale rows vanish at once.
               pageNo=1;
                ismore = false;
                list.clear();
                adapter.notifyDataSetChanged();
                getdata();
            }

            @Override
            public void onLoadMore() {
                // Load-more requests the next page and sets ismore, so the response appends rows
                // and a failure can undo the increment.
                pageNo=pageNo+1;
                ismore = true;
                getdata();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                try
                {
                    final LiveListBean item = (LiveListBean) parent.getAdapter().getItem(position);
                    // Only sessions whose live_state is "2" can be entered. Any other state shows
                    // the not-started prompt.
                    if("2".equals(item.live_state))
                    {
                        // Permission types "0" and "2" join without a password. Any other value
                        // opens the password dialog and joins with the entered text. A null field
                        // throws here, and the catch below logs it.
                        if(item.live_permission_type.equals("0"))
                        {
                            joinRoomeForPhp(item.id,"","所有用户");
                        }
                        else if(item.live_permission_type.equals("2"))
                        {
                            joinRoomeForPhp(item.id,"","所有用户");
                        }
                        else
                        {
                            dialog = DialogUtil.showPasswordinputDialgo(dialog, getActivity(), "输入密码", "确认", new AbstractCallback()
                            {
                                @Override public void callback(Object value)
                                {
                                    joinRoomeForPhp(item.id, value.toString(), "所有用户");
                                }
                            });
                        }
                    }
                    else
                    {
                        showFialdRestion("该现场还未开始哟，请您在到达时间后再进行观看");
                    }
                }catch (Exception ex)
                {
                    LogUtils.epn(ex);
                }

            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // The back-to-top button appears once the first visible row index reaches 3. For
                // example, index 2 hides it and index 3 shows it.
                if (firstVisibleItem >= 3) {
                    ivZhiding.setVisibility(View.VISIBLE);
                }
                else
                {
                    ivZhiding.setVisibility(View.GONE);
                }
                Log.d(TAG, "onScroll ==" + firstVisibleItem + "||" + visibleItemCount + "||" + totalItemCount);
            }
        });

    }

    /**
     * data loaded
     */
    private void loadedData(){
        // Closes any open dialog, hides the load overlay, stops both list indicators and stamps
        // the refresh time.
        if(dialog!=null)dialog.cancel();
        pageStatusUtil.showLoadViewClose(load_status);
        listView.stopLoadMore();
        listView.stopRefresh();
        listView.setRefreshTime(TimeUtils.formatTimeShort(System.currentTimeMillis()));
    }
    /**
     * data load failed
     */
    private void loadFailed(){
        if(dialog!=null)dialog.cancel();
        // The retry tap hides the failure view and restarts a pull refresh, which reloads from
        // page 1.
        pageStatusUtil.showLoadFail(load_status, new PageStatusUtil.LoadListener()
        {
            @Override
            public void onclick()
            {
                pageStatusUtil.showLoadViewClose(load_status);
                listView.startRefresh();
            }
        });
    }

    /**
     * Type 1 inflates the plain no-data item. Otherwise it inflates list_view_nodata and pushes
     * its title down by half the list height minus 20 dip. For example, with a 1000 px list and
     * dip2px returning 60, the top margin is 440.
     */
    private View getNodataView(int type) {
        if(type==1){
            nodataView = LayoutInflater.from(getActivity()).inflate( R.layout.item_live_nodata,null);
        }else{
            nodataView = LayoutInflater.from(getActivity()).inflate( R.layout.list_view_nodata,null);
            TextView tv = (TextView) nodataView.findViewById(R.id.list_view_nodata_title);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)tv.getLayoutParams();
            int margin = listView.getHeight();
            params.setMargins(0, margin/2 - DisplayUtil.dip2px(getActivity(),20.0F),0,0);
            tv.setText("更多精彩敬请期待...");
        }
        return nodataView;
    }

    /**
     * 获取数据
     */
    private void getdata() {
        if(firstIn){
            live_lay.setStatus(NetStatus.LOADING);
        }
        String sign="";
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_APP_ID");
        params.put("page_size",String.valueOf(pageSize));
        params.put("page",String.valueOf(pageNo));
        params.put("time", String.valueOf(TimeUtils.getSecondTimestampTwo()));
        params.put("user_id",userid);
        //对参数命名排序
        try {
            // The signature is computed over the other parameters before "sign" itself is added.
            // If signing throws, the request is still sent with sign left as the empty string.
            sign = NewPHPSortStrMD5.getMD5Str(NewPHPSortStrMD5.getNewPHPSortStr(params));
            Log.d("+++++++++", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sign",sign);
        Log.d("++++++++22+", sign);
        String LiveListUrl =  HttpConstant.NEW_CHANGQING + "/api/watcher/liveList";
        OkhttpUtil.okHttpGet(LiveListUrl, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Only a failed load-more rolls the page back. For example, a failed request for
                // page 3 restores pageNo to 2, so the next load-more asks for page 3 again.
                if(ismore && pageNo>1){
                    pageNo=pageNo-1;
                }
                listView.stopLoadMore();
                listView.stopRefresh();
                loadFailed();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        // Cleared as soon as any response arrives, so later loads skip the LOADING
                        // status.
                        firstIn=false;
                        System.out.println("获取的直播列表数据:"+response);
                        Type type = new TypeToken<ResultInfoData<LiveListResultData>>() {
                        }.getType();
                        ResultInfoData<LiveListResultData> data = new Gson().fromJson(response, type);
                        if(data.getData().data==null||data.getData().data.size()==0){
                            // An empty page shows NODATA only on refresh. An empty load-more keeps
                            // the rows already shown.
                            if(!ismore){
                                live_lay.setStatus(NetStatus.NODATA);
                            }
                        }else{
                            live_lay.setStatus(NetStatus.NORMAL);
                            list.addAll(data.getData().data);
                            adapter.notifyDataSetChanged();
                            // A short page means no more data. For example, with pageSize 10, a
                            // page of 7 rows installs the no-data footer and disables load-more,
                            // while 10 rows keeps it enabled.
                            if(data.getData().data.size()<pageSize){
                                listView.setFooterNormal(nodataView);
                                listView.setFooterNodata(getNodataView(1));
                                listView.setPullLoadEnable(false);
                            }else{
                                listView.setFooterNormal(nodataView);
                                listView.setPullLoadEnable(true);
                            }
                        }
                        loadedData();
                    } catch (Exception e) {
                        // A parse failure, such as a null data object, is handled like a network
                        // failure.
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====获得数据="+e.toString());
                        listView.stopLoadMore();
                        listView.stopRefresh();
                        loadFailed();
                    }
                }
            }
        });
    }

    /**
     * Shared by the loading, password and prompt dialogs. Each DialogUtil call receives the
     * current instance and returns the one it shows.
     */
    Dialog dialog = null;
    /**
     * Set when the user cancels the loading dialog. showFialdRestion reads it to skip one error
     * prompt and then clears it.
     */
    private boolean isRoomeCancle=false;

    private  void joinRoome(String roomid,String password,String liveType){
        showLoading();

    }

    /**
     * Requests play details for a room and opens the player on code "200". The password is logged
     * only as a mask and is sent only when non-empty. The signature is built the same way as in
     * getdata.
     */
    private void joinRoomeForPhp(String roomId,String password,String liveType){
        showLoading();
        System.out.println("传入的密码是:"+(TextUtils.isEmpty(password) ? "" : "******"));
        Map<String, String> params = new HashMap<>();
        params.put("room_id",roomId);
        params.put("user_id",userid);
        if(!TextUtils.isEmpty(password))
        {
            System.out.println("传入了密码");
            params.put("password",password);
        }
        params.put("userPhone", SharedPrefData.getString("userphone",""));
        params.put("app_id","YOUR_APP_ID");
        params.put("time",String.valueOf(TimeUtils.getSecondTimestampTwo()));

        //对参数命名排序
        String sign="";
        try {
            sign = NewPHPSortStrMD5.getMD5Str(NewPHPSortStrMD5.getNewPHPSortStr(params));
            Log.d("+++++++++", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("sign",sign);
        Log.d("++++++++22+", sign);



        String BaoMingUrl = HttpConstant.NEW_CHANGQING + "/api/watcher/playList";
        OkhttpUtil.okHttpGet(BaoMingUrl, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                showFialdRestion("网络异常，稍后再试...");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);

                    try {
                        // If the user cancelled while waiting, the dialog is dismissed before the
                        // response is handled.
                        if(isRoomeCancle){
                            dialog.cancel();
                        }
                        Type type = new TypeToken<Datas>() {
                        }.getType();

                        Datas datas = new Gson().fromJson(response, type);
                        System.out.println("进入直播间php接口" + response);
                        // Any code other than "200" shows the server message. A parse failure
                        // shows a generic message instead.
                        if(datas.code.equals("200")){
                            enterLiveRoom(datas.getData(),liveType);
                            dialog.cancel();
                        }else{
                            showFialdRestion(datas.message);
                        }
                    } catch (Exception e) {
                        showFialdRestion("进入房间失败");
                    }
                }
            }
        });
    }

    /**
     * shows the failure reason unless loading was cancelled
     */
    private void showFialdRestion(String restion)
    {
        // The flag is reset after the check, so a cancel suppresses only the next prompt. For
        // example, cancel then fail gives no dialog, and a second failure shows one.
        if(!isRoomeCancle)
        {
            DialogUtil.showPromptDialog(dialog, getActivity(), "", restion, "", "", "确定", null, "");
        }
        isRoomeCancle=false;
    }

    /**
     * 判断是否存在密码
     * @param bean
     */
    private void judgeRoomPwd(final LiveListBean bean) {
        // Clears any earlier cancel so it cannot hide errors from this attempt.
        isRoomeCancle = false;
        // A blank or whitespace-only password joins directly, and any other password is asked for
        // first.
        if(bean.password==null||bean.password.trim().length()<=0){
            joinRoome(bean.roomid,"",bean.getPermission());
        }else{
            dialog = DialogUtil.showPasswordinputDialgo(dialog, getActivity(), "输入密码", "确认", new AbstractCallback() {
                @Override
                public void callback(Object value) {
                    joinRoome(bean.roomid,value.toString(),bean.getPermission());
                }
            });
        }
    }
    /**
     * loading dialog
     */
    private void showLoading(){
        dialog = DialogUtil.showPromptDialogIcon(dialog, getActivity(), null, "加载中...", "取消", null, null, new DialogUtil.OnMenuClick()
        {
            @Override
            public void onLeftMenuClick()
            {   // 取消
                // The flag is set before dismissing the dialog, so the pending request's failure
                // prompt is skipped.
                isRoomeCancle=true;
                dialog.cancel();
            }

            @Override
            public void onCenterMenuClick()
            {
            }

            @Override
            public void onRightMenuClick()
            {

            }
        }, null, R.mipmap.icon_jh_loading);
    }

    /**
     * 去到直播间
     * @param details
     * @param liveType
     */
    private void enterLiveRoom(Details details, String liveType) {
        Intent intent = new Intent(getActivity(),TCLivePlayerActivity.class);
        intent.putExtra("pusher_id", details.anchor_avatar);     // 房主头像
        intent.putExtra("room_id", details.im_group_id);
        intent.putExtra("fang_id", details.id);                  // 房间编号
        intent.putExtra("zhuType", 0);
        intent.putExtra("numMax", 10000);
        intent.putExtra("play_url", details.play_url);
        intent.putExtra("play_url2", details.play_url2);
        intent.putExtra("heart_count", 0);                       // 直播心数
        intent.putExtra("room_title", details.live_name);
        // Attachment count "0" sets isKeJian false, and any other value sets it true.
        if(details.adjunct_count.equals("0"))
        {
            intent.putExtra("isKeJian",false);
        }
        else
        {
            intent.putExtra("isKeJian",true);
        }
        intent.putExtra("startTime", details.live_start_time);
        intent.putExtra("lookNum", details.view_times);
        intent.putExtra("liveType", "不是指定用户");
        startActivity(intent);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // refresh re-runs onCreate with a null state. startRefresh then reloads the list on every
        // resume.
        refresh();
        listView.startRefresh();
    }

    @Override
    public void refresh()
    {
        this.onCreate(null);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        System.out.print("onAttach");
    }
    @Override public void onDestroyView()
    {
        super.onDestroyView();
    }

    @OnClick(R.id.iv_zhiding)

    public void onViewClicked() {
        // Hides the button right away. onScroll shows it again once the first visible row reaches
        // 3.
        ivZhiding.setVisibility(View.GONE);
        setListViewPos(0);
    }
    private void setListViewPos(int pos) {
        // smoothScrollToPosition exists from API 8. Older devices jump directly with setSelection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            listView.smoothScrollToPosition(pos);
        } else {
            listView.setSelection(pos);
        }
    }
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_live_list;
    }
}
