/*
 * Hosts one of two fragments in the fragment_context container, chosen by the int extra "type"
 * that start() puts on the intent. A type of 0, which is also the default when the extra is
 * absent, adds ApplyPartnerFrament, and any other value adds PartnerEquityFrament. The title bar
 * shows fixed text with its extra views hidden, and the back button finishes the activity. The
 * fragment is added only on a fresh start, never when the activity is being restored.
 */
package com.android.jinvovocni.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.ui.store.fragment.ApplyPartnerFrament;
import com.android.jinvovocni.ui.store.fragment.PartnerEquityFrament;

/**
 * Title:PartnerActivity
 * 注释：权益服务 终端服务商
 */
public class PartnerActivity extends BaseActivity {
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
     * Fragment selector read from the intent in initView: 0 picks the apply fragment, any other
     * value picks the equity fragment.
     */
    private int type;
    /**
     * Launches this activity with the given type as the "type" extra.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent(context, PartnerActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        type = getIntent().getIntExtra("type",0);

        setTile();
        // With saved state, the fragment manager restores the fragment that was already added, so
        // adding one again would stack a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }
        // For example, start(context, 0) shows ApplyPartnerFrament, while start(context, 1) or
        // start(context, 5) shows PartnerEquityFrament.
        if(type==0){
            FragmentManager fragmentManager;
            FragmentTransaction fragmentTransaction;
            fragmentManager =getSupportFragmentManager();

            fragmentTransaction = fragmentManager.beginTransaction();

            ApplyPartnerFrament frament = new ApplyPartnerFrament();
            fragmentTransaction.add(R.id.fragment_context, frament);
            fragmentTransaction.commit();
        }else{
            FragmentManager fragmentManager;
            FragmentTransaction fragmentTransaction;
            fragmentManager =getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            PartnerEquityFrament frament = new PartnerEquityFrament();
            fragmentTransaction.add(R.id.fragment_context, frament);
            fragmentTransaction.commit();
        }

    }

    /**
     * Sets the fixed title and hides the left text, search, add and right-text views.
     */
    private void setTile() {
        tvTitle.setText("终端服务商");
        tvLeftText.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
        tvAdd.setVisibility(View.GONE);
        tvRightText.setVisibility(View.GONE);


    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the back click handler through
        // PartnerActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_partner;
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
