/*
 * Shows a fixed screen for a real-name certification in progress; ClubBalanceActivity opens it
 * when the stored state is "ing_validate". ButterKnife fills the title-bar fields in onCreate,
 * initView then sets the title and hides the other title-bar items, and the back control closes
 * the screen.
 */
package com.android.jinvovocni.ui.certification;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;

public class CertificationSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    LinearLayout ivTitleBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.ll_ssearch)
    LinearLayout llSsearch;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_tabtitle)
    RelativeLayout rlTabtitle;

    @Override
    protected int getLayoutId() {
        return R.layout.artificial_cert_success_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the back click; setTile and onViewClicked rely
        // on these fields being set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTile();
    }

    @Override
    protected void requestPermissions() {

    }

    /**
     * Only the title text changes; llSsearch, llAdd and rlTabtitle are bound but left as the
     * layout defines them.
     */
    private void setTile() {
        tvTitle.setText(R.string.shiming_renzheng_success);
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    /**
     * The binding class calls this through a debouncing listener, so a quick double tap finishes
     * the screen once.
     */
    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
