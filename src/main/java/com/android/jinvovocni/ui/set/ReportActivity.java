/*
 * Report screen with a title bar trimmed down to the title and back control, plus a submit button
 * that accepts the report only when etLabel is non-empty. ButterKnife fills the @BindView fields
 * in onCreate, and clicks on the two ids listed in @OnClick arrive in onViewClicked, where the
 * back control closes the screen and submit validates first.
 */
package com.android.jinvovocni.ui.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.utils.ToastUtil;

/**
* 举报
*/
public class ReportActivity extends BaseActivity {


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

    @BindView(R.id.et_renarks_name)
    EditText etRenarksName;
    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.recycler_rangelst)
    RecyclerView recyclerRangelst;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn_temarkscommit)
    Button btnTemarkscommit;

    private String id;
    private String TAG = ReportActivity.class.getSimpleName();
    private boolean state = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void requestPermissions() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout already inflated into the window; until this returns, every
        // @BindView field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTile();
    }

    /**
     * Hides the left text, search icon, add icon and right text. The wrapper layouts llSsearch and
     * llAdd keep their visibility.
     */
    private void setTile() {
        tvTitle.setText("举报");
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);
    }

    /**
     * A view whose id matches neither case falls through the switch and nothing happens.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_temarkscommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_temarkscommit:
                // An empty field shows a toast asking for report content and returns, leaving the
                // screen open so the user can type.
                if(TextUtils.isEmpty(etLabel.getText().toString())) {
                    ToastUtil.showToast(ReportActivity.this,"请输入举报内容");
                    return;
                }
                // Any non-empty text passes, including whitespace only, because TextUtils.isEmpty
                // checks only for length zero; the success toast is shown before finish closes the
                // activity.
                ToastUtil.showToast(ReportActivity.this,"提交成功");
                finish();
                break;
        }
    }
}
