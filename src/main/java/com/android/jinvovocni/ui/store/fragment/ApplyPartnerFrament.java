/*
 * Lets a user enter a mobile number, fetches the areas tied to it from QUERYCHANNEL_AREA, lists
 * them with the first one preselected, and after a confirmation dialog posts the chosen area to
 * OPEN_CHANNEL. A search click validates the input, stores it in mobile, clears the list and calls
 * getarealst, whose callback refills querychannelInfosList, the same list the adapter renders. A
 * submit click copies the selected entry into the address, provincial, municipal and region
 * fields, and getCommit reads those fields and mobile, so nothing is sent until a search has
 * filled the list. A progress dialog is started before each request and stopped in its callbacks.
 * On success the host container is swapped to PartnerEquityFrament; any other code opens a failure
 * dialog.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jinvovocni.R;
import com.android.jinvovocni.api.HttpAPI;
import com.android.jinvovocni.base.BaseFragment;
import com.android.jinvovocni.bean.QuerychannelInfo;
import com.android.jinvovocni.http.okhttp.CallBackUtil;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.android.jinvovocni.ui.store.PartnerEquityDesActivity;
import com.android.jinvovocni.ui.store.adapter.ApplyPartnerAdapter;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.PublicDialog;
import com.android.jinvovocni.widget.RecyclerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyPartnerFrament extends BaseFragment {
    @BindView(R.id.rel_top_bg)
    RelativeLayout rel_top_bg;
    @BindView(R.id.txt_equity_des)
    TextView mTxtEquityDes;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    @BindView(R.id.txt_empty)
    TextView mTxtEmpty;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.txt_submit)
    TextView mTxtSubmit;

    /**
     * Cached root view; once set, onCreateView returns it instead of inflating again, so binding,
     * header sizing and adapter setup run once per fragment instance.
     */
    private View mView;
    private String TAG = ApplyPartnerFrament.class.getSimpleName();

    private ApplyPartnerAdapter mApplyPartnerAdapter;
    /**
     * Shared by reference with ApplyPartnerAdapter, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<QuerychannelInfo> querychannelInfosList = new ArrayList<>();
    /**
     * Set only by a search that passes the length check, then sent as agent_mobile; if the text
     * field is edited after a search, submit still uses the searched number.
     */
    private String mobile ;
    private PublicDialog publicDialog;
    private PublicDialog failedDialog;
    /**
     * These four are written by the submit click from the selected entry and read later by
     * getCommit when the user confirms.
     */
    private String address;
    private String provincial;
    private String municipal;
    private String region;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_partner;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        if (v == null) {
            mView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null, false);
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // A view can have only one parent, so the cached root is detached from its previous
        // container before being returned; otherwise adding it to the new container would throw
        // IllegalStateException.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            return mView;
        }
        mView = inflater.inflate(getLayoutId(), container, false);
        // Binds the annotated fields and the onViewClicked handler to views inside mView; the
        // returned Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, mView);
        // The cast requires rel_top_bg's parent in the layout to be a LinearLayout, or a
        // ClassCastException is thrown here.
        LinearLayout.LayoutParams layoutLp = (LinearLayout.LayoutParams) rel_top_bg.getLayoutParams();
        layoutLp.width = RecyclerUtils.getScreenWidth(getActivity());
        // Height is 53% of the screen width, truncated by the int cast: a 1080 px wide screen
        // gives 1080 * 0.53 = 572.4, so 572 px.
        layoutLp.height = (int) (RecyclerUtils.getScreenWidth(getActivity()) * 0.53);
        rel_top_bg.setLayoutParams(layoutLp);

        // The adapter gets the same list instance that getarealst refills, so notifyDataSetChanged
        // is enough to show new results.
        mApplyPartnerAdapter= new ApplyPartnerAdapter(getActivity(),querychannelInfosList);
        mListview.setAdapter(mApplyPartnerAdapter);
        return mView;
    }


    @Override
    public void refresh() {
        super.refresh();
    }

    /**
     * 根据手机号查询管辖区域
     */
    private void getarealst(String s) {
        // Sends the number as the mobile query parameter with the shared header map; the progress
        // dialog opened by the caller is closed in either callback.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", s);
        OkhttpUtil.okHttpGet(HttpAPI.QUERYCHANNEL_AREA, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    stopProgressDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The code is compared as text, so a numeric 200 from the server also
                        // matches once getString converts it to a string.
                        String code =jsonObject.getString("code");
                        List<QuerychannelInfo> list = new ArrayList<>();
                        if (TextUtils.equals(code,"200")){
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            if (jsonArray.length()>0){
                                int size = jsonArray.length();
                                for (int i = 0; i < size; i++) {
                                    // Each entry needs all six keys; if one is missing, getString
                                    // throws JSONException, the toast is shown and none of the
                                    // parsed entries reach the list.
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    String municipal =json.getString("municipal");
                                    String municipalName = json.getString("municipalName");
                                    String provincial = json.getString("provincial");
                                    String provincialName = json.getString("provincialName");
                                    String region = json.getString("region");
                                    String regionName = json.getString("regionName");
                                    QuerychannelInfo ch = new QuerychannelInfo();
                                    ch.setMunicipal(municipal);
                                    // Marks only the first entry as checked: three areas get flags
                                    // 1, 0, 0, which gives submit a default selection.
                                    if (i==0){
                                        ch.setIsCheck(1);
                                    }else{
                                        ch.setIsCheck(0);
                                    }
                                    ch.setMunicipalName(municipalName);
                                    ch.setProvincial(provincial);
                                    ch.setProvincialName(provincialName);
                                    ch.setRegion(region);
                                    ch.setRegionName(regionName);
                                    list.add(ch);
                                }

                                mTxtEmpty.setVisibility(View.GONE);
                            }else{
                                mTxtEmpty.setVisibility(View.VISIBLE);
                                mTxtEmpty.setText("提示：" + "没有找到对应的区域服务中");
                            }
                            // The list is replaced in place rather than reassigned, keeping the
                            // adapter's reference valid.
                            if (querychannelInfosList.size()>0){
                                querychannelInfosList.clear();
                            }
                            querychannelInfosList.addAll(list);
                        }else{
                            // For a non-200 code the server's message is shown and the list is
                            // left as it is, which is empty because the search click cleared it.
                            mTxtEmpty.setVisibility(View.VISIBLE);
                            mTxtEmpty.setText("提示：" + jsonObject.getString("message"));
                        }

                        // Runs after either branch so the list view shows the new or cleared
                        // contents.
                        mApplyPartnerAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        ToastUtil.showToast(getActivity(), "加载失败");
                        e.printStackTrace();
                        Log.d(TAG,"解析异常====查询用户代理的区域="+e.toString());
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    @OnClick({R.id.txt_equity_des, R.id.txt_search, R.id.txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_equity_des: //合伙人权益
                PartnerEquityDesActivity.start(getActivity());
                break;
            case R.id.txt_search:   //搜索
                String input = mEdtSearch.getText().toString();
                // Only inputs whose trimmed length is under 11 are rejected: "1380000000" (10
                // digits) stops here, while a 12-digit entry or one with surrounding spaces
                // passes, and the untrimmed text is stored.
                if (input.trim().length() < 11) {
                    ToastUtil.showToast(getActivity(), "请输入11位手机号", Toast.LENGTH_SHORT);
                    return;
                }
                mobile = input;
                // Old results are cleared before the request so they don't stay on screen if the
                // new query fails.
                if (querychannelInfosList.size()>0){
                    querychannelInfosList.clear();
                    mApplyPartnerAdapter.notifyDataSetChanged();
                }

                startProgressDialog("加载中...");
                getarealst(mobile);
                break;
            case R.id.txt_submit:  //用户继续申请
                // With an empty list submit does nothing; the adapter's selected position indexes
                // into the same list it renders.
                if (querychannelInfosList.size()>0){
                    int position=mApplyPartnerAdapter.getSelectItem();
                    QuerychannelInfo querychannelInfo = querychannelInfosList.get(position);
                    // The display address is the province, city and district names joined with no
                    // separator.
                    address=querychannelInfo.getProvincialName()+querychannelInfo.getMunicipalName()+querychannelInfo.getRegionName();
                    provincial=querychannelInfo.getProvincial();
                    municipal=querychannelInfo.getMunicipal();
                    region= querychannelInfo.getRegion();
                    showdialog(address);
                }
                break;
        }
    }

    private void showdialog(String s) {
        // The confirmation text embeds the address built on submit.
        String message="即将为您开通" + s+"的合伙人账号，确认开通吗？";
        String ok = "确认";
        String no = "取消";
        publicDialog = PublicDialog.createDialog(getActivity(), "",message, no,
                ok, 2);
        publicDialog.setOnItemClickListener(new PublicDialog.OnItemClickListener() {

            @Override
            public void onItemLongClick(View view) {
            }

            @Override
            public void onItemClick(final View view, PublicDialog.ViewName name) {
                switch (view.getId()) {

                    // Confirm closes the dialog, opens the progress dialog and sends the request
                    // using the fields stored by the submit click.
                    case R.id.tv_sure:
                        publicDialog.dismiss();

                        startProgressDialog("加载中...");

                        getCommit();
                        break;
                    case R.id.tv_cancel:
                        publicDialog.dismiss();
                        ToastUtil.showToast(getActivity(), "取消", Toast.LENGTH_LONG);
                        break;
                    default:
                        break;
                }

            }

        });
        try {
            if (publicDialog.isShowing()) {
                publicDialog.cancel();
            }
            publicDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * 申请开通区域
     */
    private void getCommit() {
        // Posts the five values captured at submit time; mobile comes from the last successful
        // search, not the current text field.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("provincial",provincial);
        params.put("municipal",municipal);
        params.put("region",region);
        params.put("agent_mobile",mobile);
        params.put("address",address);
        OkhttpUtil.okHttpPost(HttpAPI.OPEN_CHANNEL, params, getHeaderMap(), new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                Log.d(TAG, "加载失败");
                stopProgressDialog();

            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.d(TAG, "onResponse==" + response);
                    stopProgressDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        // Only an exact code of 200 counts as success.
                        if (TextUtils.equals(code,"200")){
                            ToastUtil.showToast(getActivity(),"开通成功");

                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            // Replaces whatever fills R.id.fragment_context in the host activity;
                            // without addToBackStack, Back does not return to this screen.
                            fragmentTransaction.replace(R.id.fragment_context, new PartnerEquityFrament());
                            fragmentTransaction.commit();

                        }else{
                            // Every non-200 code shows the same fixed message; the server's
                            // message is not passed on.
                            showFaileddialog("失败");
                        }
                    } catch (JSONException e) {
                        ToastUtil.showToast(getActivity(), "加载失败");
                        e.printStackTrace();
                        Log.d(TAG,"解析异常====查询用户代理的区域="+e.toString());
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }

            }
        });

    }
    private void showFaileddialog(String message) {
        String ok = "确认";
        String no = "";

        // The cancel label is an empty string, so only the confirm label carries text.
        failedDialog = PublicDialog.createDialog(getActivity(), "开通失败",message, no,
                ok, 1);

        failedDialog.setOnItemClickListener(new PublicDialog.OnItemClickListener() {

            @Override
            public void onItemLongClick(View view) {
            }

            @Override
            public void onItemClick(final View view, PublicDialog.ViewName name) {
                // Both buttons only dismiss the dialog; a failure leaves the selection and stored
                // fields as they were, so submit can be retried.
                switch (view.getId()) {

                    case R.id.tv_cancel:
                        failedDialog.dismiss();
                        break;
                    case R.id.tv_sure:
                        failedDialog.dismiss();
                        break;
                    default:
                        break;
                }

            }

        });
        try {
            if (failedDialog.isShowing()) {
                failedDialog.cancel();
            }
            failedDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Only delegates to the base class; mView is not cleared here, so a recreated view reuses the
     * cached root.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
