/*
 * Shows an order-confirmation screen whose views ButterKnife binds after super.onCreate. initView
 * sets the title from R.string.action_pay and hides the other title-bar items. Tapping btn_pay
 * posts to the main thread, where a PayMethonDialog is built once, reused afterwards and shown.
 * The two payment rows show toasts, the commit button dismisses the dialog, and the back view
 * finishes the activity.
 */
package com.android.jinvovocni.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.utils.ToastUtil;
import com.android.jinvovocni.widget.PayMethonDialog;

public class ConfirmOrderActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_pvnumber)
    TextView tvPvnumber;
    @BindView(R.id.tv_commentnumber)
    TextView tvCommentnumber;
    @BindView(R.id.ll_ssearch)
    LinearLayout llSsearch;
    @BindView(R.id.ll_jine)
    LinearLayout llJine;
    @BindView(R.id.iv_guid)
    ImageView ivGuid;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_cmdconten)
    LinearLayout llCmdconten;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Created lazily on the first startPayDialog call and reused for the activity's lifetime.
     */
    private PayMethonDialog shareDialog;

    @Override
    protected void initView(View mContentView, Bundle savedInstanceState) {
        setTile();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmorder;
    }

    private void setTile() {
        tvTitle.setText(R.string.action_pay);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @BindView fields are filled only from this
        // point on.
        ButterKnife.bind(this);
    }

    @Override
    protected void requestPermissions() {

    }

    public void startPayDialog() {
        // Posting to the main looper lets callers on any thread open the dialog, since it must be
        // created and shown on the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // 初始化对话框
                if (null == shareDialog) {
                    // 创建对话框视图
                    shareDialog = PayMethonDialog.createDialog(ConfirmOrderActivity.this);
                    // 添加点击事件
                    shareDialog.setOnItemClickListener(new PayMethonDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, PayMethonDialog.ViewName name) {
                            // Chooses the action by the clicked view's id; the ViewName argument
                            // is not consulted.
                            switch (v.getId()) {
                                case R.id.rl_changqwallet:
                                    ToastUtil.showToast(ConfirmOrderActivity.this,"changqwallet==");
                                    break;
                                case R.id.rl_rongbpay:
                                    ToastUtil.showToast(ConfirmOrderActivity.this,"rongbpay==");
                                    break;
                                // Only the commit button closes the dialog; the two payment rows
                                // just show a toast and leave it open.
                                case R.id.btn_commitpay:
                                    shareDialog.dismiss();
                                    break;
                                default:
                                    ToastUtil.showToast(ConfirmOrderActivity.this,"onItemClick==");
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View v) {

                        }
                    });
                }
                // 显示出来
                try {
                    // A dialog already on screen is cancelled first and then shown again, so
                    // repeated taps leave a single visible dialog.
                    if (shareDialog.isShowing()) {
                        shareDialog.cancel();
                    }
                    shareDialog.show();
                } catch (Exception e) {
                }
            }
        });


    }

    @OnClick({R.id.iv_title_back, R.id.btn_pay, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                this.finish();
                break;
            // Opens the shared payment dialog, or reopens it if it is already showing.
            case R.id.btn_pay:
                startPayDialog();
                break;
        }
    }
}
