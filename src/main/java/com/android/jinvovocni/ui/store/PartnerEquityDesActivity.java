/*
 * Shows the acitivity_partner_equity_des layout under a fixed title. start() launches it without
 * extras, initView only adjusts the title bar, and the back button finishes it. The remaining
 * lifecycle overrides only call their super methods.
 */
package com.android.jinvovocni.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;

/**
 * Title:PartnerEquityDesActivity
 * 注释：权益说明 终端服务商
 */
public class PartnerEquityDesActivity extends BaseActivity {
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    /**
     * Launches this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PartnerEquityDesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The only setup needed, since the screen's content comes entirely from its layout.
        setTile();
    }

    /**
     * Sets the title text and hides the left text, search, add and right-text views.
     */
    private void setTile() {
        tvTitle.setText("权益说明");
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);

    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the title-bar fields and the back handler through
        // PartnerEquityDesActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_partner_equity_des;
    }

    @Override
    protected void requestPermissions() {

    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void refresh() {
        super.refresh();
    }


    @OnClick(R.id.iv_title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
