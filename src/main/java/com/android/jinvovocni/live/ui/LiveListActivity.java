/*
 * Shows a paged, pull-to-refresh list of live sessions and opens the player for a chosen one.
 * onResume starts a refresh. The list listener's onRefresh and onLoadMore set pageNo and ismore
 * and then call getdata, which signs its query with NewPHPSortStrMD5 and appends each returned
 * page to the list shown by LiveListAdapter. Tapping an entry that is live calls joinRoomeForPhp,
 * after collecting a password by dialog when the entry type needs one. A success reply opens
 * TCLivePlayerActivity through enterLiveRoom. The dialog field is shared by the loading, password
 * and prompt dialogs, and isRoomeCancle carries a cancel tap on the loading dialog over to the
 * pending join reply.
 */
package com.android.jinvovocni.live.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.WebView.AbstractCallback;
import com.android.jinvovocni.WebView.BaiduMtj;
import com.android.jinvovocni.api.HttpConstant;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.live.Details;
import com.android.jinvovocni.live.NewPHPSortStrMD5;
import com.android.jinvovocni.live.entry.Datas;
import com.android.jinvovocni.live.entry.ResultInfoData;
import com.android.jinvovocni.live.model.LiveListBean;
import com.android.jinvovocni.live.model.LiveListResultData;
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

/**请求现场列表，进入直播间*/
public class LiveListActivity extends Activity implements View.OnClickListener {
    private String TAG = LiveListActivity.class.getSimpleName();
    private XListView listView;
    private LiveListAdapter adapter;
    /**
     * Backing list shared with the adapter. Pages are appended in onResponse, and only onRefresh
     * clears it.
     */
    private List<LiveListBean> list = new ArrayList<LiveListBean>();
    private StatusLinearLayout live_lay;
    /**
     * 1-based page number sent as "page". onLoadMore increments it, and a failed load-more rolls
     * it back.
     */
    private int pageNo = 1;
    /**
     * Must match the "page_size" sent in getdata, because a page shorter than this is taken as the
     * last one.
     */
    private int pageSize = 10;
    /**
     * True while the current request is a load-more. It decides whether an empty page shows the
     * no-data status and whether a failure decrements pageNo.
     */
    private boolean ismore;
    /**
     * Footer view last built by getNodataView; getdata passes it back to setFooterNormal on later
     * pages.
     */
    private View nodataView;
    /**
     * Set true in onCreate. The loading status is shown only until the first non-null list
     * response clears it.
     */
    private boolean firstIn;
    private String userid;
    /**
     * Single dialog slot reused by showLoading, the password dialog and the prompt dialogs.
     * DialogUtil receives the current dialog, and its result replaces it.
     */
    Dialog dialog = null;
    /**
     * Set when the user cancels the loading dialog. The join reply and showFialdRestion check it
     * to drop the outcome, then reset it.
     */
    private boolean isRoomeCancle = false;
    private RelativeLayout load_status;
    /**
     * Created after listener() in onCreate; only loadedData and loadFailed use it, and they run
     * after a request returns.
     */
    private PageStatusUtil pageStatusUtil;

    /**
     * Resets firstIn and ismore and rebuilds the views and listeners. refresh() calls this again
     * on every resume, so listener() builds a new adapter over the same list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        firstIn = true;
        ismore = false;
        findViewById(R.id.btn_back).setOnClickListener(this);
        // Read with an empty default and sent as user_id with both the list request and the join
        // request.
        userid= SharedPrefData.getString("userId", "");
        listener();
        // Paired with the endPage call in onDestroy under the same page name.
        BaiduMtj.startPage(this,"窝现场");
        pageStatusUtil=new PageStatusUtil(this);
    }

    @Override
    protected void onDestroy() {
        BaiduMtj.endPage(this,"窝现场");
        super.onDestroy();
    }

    /**
     * Binds the views, builds the adapter and wires refresh, load-more and item taps. The
     * adapter's callback shows the loading dialog on 1 and cancels the shared dialog on 0.
     */
    private void listener() {
        live_lay = (StatusLinearLayout) findViewById(R.id.live_lay);
        listView = (XListView) findViewById(R.id.liev_list_view);
        listView.setPullLoadEnable(true);
        load_status=(RelativeLayout) findViewById(R.id.load_status);
        adapter = new LiveListAdapter(this, list,new AbstractCallback(){
            @Override
            public void callback(int s) {
                super.callback(s);
                if(s==1){
                    showLoading();
                }else if(s==0){
                    if(dialog!=null){
                        dialog. cancel();
                    }
                }
            }
        });
        listView.setAdapter(adapter);
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and clearing the list before fetching keeps the new first
                // page from being appended after stale rows.
                pageNo = 1;
                ismore = false;
                list.clear();
                adapter.notifyDataSetChanged();
                getdata();
            }
            @Override
            public void onLoadMore() {
                // Advanced before fetching so that getdata asks for the next page; onFailure
                // undoes this.
                pageNo++;
                ismore = true;
                getdata();
            }
        });

        // 点击
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 进入直播间
                try {
                    final LiveListBean liveBean = (LiveListBean) parent.getAdapter().getItem(position);
                    // Only a live_state of "2" can be joined. Types "0" and "2" join without a
                    // password; any other type first asks for one.
                    if("2".equals(liveBean.live_state)){
                        if(liveBean.live_permission_type.equals("0")){
                            joinRoomeForPhp(liveBean.id, "", "所有用户");
                        }else if(liveBean.live_permission_type.equals("2")){
                            //创客可看
                            joinRoomeForPhp(liveBean.id, "", "所有用户");
                        }else{
                            // The entered text is passed to joinRoomeForPhp as the password.
                            dialog = DialogUtil.showPasswordinputDialgo(dialog, LiveListActivity.this, "输入密码", "确认", new AbstractCallback(){
                              @Override
                              public void callback(Object t) {
                                    joinRoomeForPhp(liveBean.id, t.toString(), "所有用户");
                              }
                            });
                        }
                    }else{
                        showFialdRestion("该现场还未开始哟，请您在到达时间后再进行观看");
                    }
                } catch (Exception e) {
                    // Any exception here, including one from a null field on the bean, is only
                    // logged, and the tap then has no effect.
                    LogUtils.epn(e);
                }
            }
        });

    }

    /**
     * Common cleanup after a reply or a failure: closes the dialog, hides the load-status view,
     * stops both list animations and stamps the refresh time.
     */
    private void loadedData() {
        if(dialog!=null){
            dialog.cancel();
        }
        pageStatusUtil.showLoadViewClose(load_status);
        listView.stopLoadMore();
        listView.stopRefresh();
        listView.setRefreshTime(TimeUtils.formatTimeShort(System.currentTimeMillis()));
    }
    /**
     * Shows a failure view whose retry hides it again and starts a pull refresh, which goes back
     * to page 1.
     */
    private void loadFailed() {
        if(dialog!=null){
            dialog.cancel();
        }
        pageStatusUtil.showLoadFail(load_status, new PageStatusUtil.LoadListener() {
            @Override
            public void onclick() {
                pageStatusUtil.showLoadViewClose(load_status);
                listView.startRefresh();
            }
        });
    }

    /**
     * Value 1 builds the end-of-list footer used after a short page. Any other value builds a
     * no-data view whose message sits near the middle of the list. For an 800 px list where 20 dp
     * converts to 40 px, the top margin is 400 − 40 = 360 px.
     */
    private View getNodataView(int value) {
        if (value == 1) {                //加载更多时
            nodataView = LayoutInflater.from(this).inflate(R.layout.item_live_nodata, null);
        } else {
            nodataView = LayoutInflater.from(this).inflate(R.layout.list_view_nodata, null);
            TextView msgTv = (TextView) nodataView.findViewById(R.id.list_view_nodata_title);
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) msgTv.getLayoutParams();
            layoutParams.setMargins(0, listView.getHeight()/2- DisplayUtil.dip2px(this,20.0F),0,0);
            msgTv.setText("更多精彩敬请期待...");
        }
        return nodataView;
    }

    /**
     * Builds the signed list query and handles its reply. The sign is computed before it is put
     * into the map, so it covers app_id, page_size, page, time and user_id. If signing throws, an
     * empty sign is sent.
     */
    private void getdata() {
        if (firstIn) {
            live_lay.setStatus(NetStatus.LOADING);
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("app_id", "YOUR_APP_ID");
        map.put("page_size","10");
        map.put("page",String.valueOf(pageNo));
        map.put("time", String.valueOf(TimeUtils.getSecondTimestampTwo()));
        map.put("user_id", userid);
        String sign = "";
        try {
            sign = NewPHPSortStrMD5.getMD5Str(NewPHPSortStrMD5.getNewPHPSortStr(map));
            Log.d("+++++++++",sign);
        }catch (Exception e){
            e.printStackTrace();
        }
        map.put("sign", sign);
        Log.d("++++++++22+",sign);
        OkhttpUtil.okHttpGet(HttpConstant.NEW_CHANGQING+ "/api/watcher/liveList", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // Only a failed load-more rolls pageNo back, so the next load-more retries the
                // same page.
                if (ismore && pageNo > 1) {
                    pageNo--;
                }
                // loadedData runs first because it closes the load_status view; loadFailed then
                // reuses that view for the failure state.
                loadedData();
                loadFailed();
            }

            @Override
            public void onResponse(String response) {
                // A null reply is ignored, leaving the dialog and the list animations as they
                // were.
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        // Cleared before parsing, so even a parse failure stops the loading status
                        // from showing on later calls.
                        firstIn = false;
                        System.out.println("获取的直播列表数据:"+response);
                        Type type = new TypeToken<ResultInfoData<LiveListResultData>>() {}.getType();
                        ResultInfoData<LiveListResultData> data = new Gson().fromJson(response, type);
                        // An empty first page shows the no-data status. An empty load-more page
                        // changes nothing beyond the cleanup in loadedData.
                        if (data.getData().data == null || data.getData().data.size() == 0) {//加载下一页时，没有更多的了
                            if (!ismore) {            //第一次就没数据了
                                live_lay.setStatus(NetStatus.NODATA);
                            }
                        } else {
                            live_lay.setStatus(NetStatus.NORMAL);
                            list.addAll(data.getData().data);
                            adapter.notifyDataSetChanged();
                            // A page shorter than pageSize, such as 7 of 10 rows, is treated as
                            // the last page. The footer then switches to the end-of-list view and
                            // load-more is turned off. A full page keeps load-more enabled.
                            if (data.getData().data.size() < pageSize) {
                                listView.setFooterNormal(nodataView);
                                listView.setFooterNodata(getNodataView(1));
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setFooterNormal(nodataView);
                                listView.setPullLoadEnable(true);
                            }
                        }
                        loadedData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(TAG, "解析异常====获得数据=" + e.toString());
                        // Parse errors are only logged; loadedData still closes the dialog and
                        // stops the list animations.
                        loadedData();
                    }
                }
            }
        });
    }
    private void joinRoome(String roomid, final String password, String tetsPermission) {
        showLoading();
    }

    /**
     * Requests play details for the live entry id and opens the player when the code is "200". The
     * password is added only when it is non-empty, and it is added before signing, so it is part
     * of the signed parameters. showLoading opens the loading dialog before the request is sent.
     */
    private void joinRoomeForPhp(String id, final String password, String tetsPermission) {
        showLoading();
        Map<String, String> map = new HashMap<String, String>();
        map.put("room_id", id);
        map.put("user_id", userid);
        if(!TextUtils.isEmpty(password)){
            System.out.println("传入了密码");
            map.put("password", password);
        }
        map.put("app_id", "YOUR_APP_ID");
        map.put("time", String.valueOf(TimeUtils.getSecondTimestampTwo()));
        String sign = "";
        try {
            sign = NewPHPSortStrMD5.getMD5Str(NewPHPSortStrMD5.getNewPHPSortStr(map));
            Log.d("+++++++++", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("sign", sign);
        Log.d("++++++++22+", sign);
        OkhttpUtil.okHttpGet(HttpConstant.NEW_CHANGQING + "/api/watcher/playList", map, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                // If the user already cancelled, showFialdRestion only clears the flag and shows
                // nothing.
                showFialdRestion("网络异常，稍后再试...");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    try {
                        // A cancel tap drops the response, so the room is not opened and no
                        // prompt is shown.
                        if(isRoomeCancle){
                            dialog.cancel();
                            isRoomeCancle = false;
                            return;
                        }
                        Type type = new TypeToken<Datas>() {}.getType();
                        Datas data = new Gson().fromJson(response, type);
                        System.out.println("进入直播间php接口" + response);
                        // Any other code shows the server's message to the user. A parse error or
                        // a null code falls to the catch and shows a generic failure prompt.
                        if (data.code.equals("200")) {
                            enterLiveRoom(data.getData(), tetsPermission);
                            dialog.cancel();
                        } else {
                            showFialdRestion(data.message);
                        }
                    } catch (Exception e) {
                        showFialdRestion("进入房间失败");
                    }
                }
            }
        });
    }

    /**
     * Shows msg in a prompt dialog with one confirm button unless loading was cancelled. It always
     * resets isRoomeCancle, so the next join starts uncancelled.
     */
    private void showFialdRestion(String msg) {
        if(!isRoomeCancle){
            DialogUtil.showPromptDialog(dialog, this, "", msg, "", "", "确定",null,"");
        }
        isRoomeCancle = false;
    }

    private void judgeRoomPwd(final LiveListBean liveBeanMineFocus){

        isRoomeCancle=false;
        if (liveBeanMineFocus.password != null && liveBeanMineFocus.password.trim().length() > 0) {
             dialog = DialogUtil.showPasswordinputDialgo(dialog, LiveListActivity.this, "输入密码", "确认", new AbstractCallback(){
                @Override
                public void callback(Object t) {
                 joinRoome(liveBeanMineFocus.roomid, t.toString(), liveBeanMineFocus.getPermission());
             }
             });
        }  else {
            joinRoome(liveBeanMineFocus.roomid, "", liveBeanMineFocus.getPermission());
        }
    }

    /**
     * Opens a loading dialog with a cancel button. Cancelling sets isRoomeCancle, so a join reply
     * arriving later is dropped, and then closes the dialog. The returned dialog replaces the
     * shared field, so later cancel calls close this one.
     */
    private void showLoading() {
        dialog =   DialogUtil.showPromptDialogIcon(dialog,this,null, "加载中...", "取消", null,null, new DialogUtil.OnMenuClick() {
            @Override
            public void onLeftMenuClick() {
                isRoomeCancle = true;
                dialog.cancel();
            }
            @Override
            public void onCenterMenuClick() {}
            @Override
            public void onRightMenuClick() {}
        }, null, R.mipmap.icon_jh_loading);
    }

    /**
     * Copies the play details into extras for TCLivePlayerActivity. isKeJian is false only when
     * adjunct_count is exactly "0"; another value such as "3" sets it true. A null adjunct_count
     * throws, and joinRoomeForPhp's catch turns that into the generic failure prompt.
     */
    private void enterLiveRoom(Details bean,String tetsPermission) {
         Intent intent = new Intent(this, TCLivePlayerActivity.class);
         intent.putExtra("pusher_id", bean.anchor_avatar);
         intent.putExtra("room_id", bean.im_group_id);
         intent.putExtra("fang_id", bean.id);
         intent.putExtra("zhuType", 0);
         intent.putExtra("numMax", 10000);
         intent.putExtra("play_url", bean.play_url);
         intent.putExtra("play_url2", bean.play_url2);
         intent.putExtra("heart_count", 0);
         intent.putExtra("room_title", bean.live_name);
        if(bean.adjunct_count.equals("0")){
            intent.putExtra("isKeJian", false);
        }else{
            intent.putExtra("isKeJian", true);
        }
        intent.putExtra("startTime", bean.live_start_time);
        intent.putExtra("lookNum", bean.view_times);
        intent.putExtra("liveType", "不是指定用户");
        startActivity(intent);
    }

    // 页面实现OnClickListener接口后需要实现的方法
    @Override
    public void onClick(View v) {
         // Only the back button is handled, and it finishes the activity.
         switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
             default:break;
        }
     }

    @Override
    protected void onResume() {
        // Each resume reruns onCreate through refresh, which resets the content view and the
        // state. It then starts a pull refresh that loads page 1.
        super.onResume();
        refresh();
        listView.startRefresh();
    }

    public void refresh() {
        onCreate(null);
    }
}
