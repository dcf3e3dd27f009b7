/*
 * Copies the views of StoreInformationActivity's layout into its fields, then gives seven of them
 * a debouncing click listener that forwards to the activity's onViewClicked. The two-argument
 * constructor does all the work. Each clickable view is kept in a field of its own so that
 * unbind() can later remove its listener. unbind() clears the activity's fields and those
 * listeners, and it may be called only once per binding.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.CountDownButton;

/**
 * Looks up the views of StoreInformationActivity and sends their clicks to onViewClicked.
 */
public class StoreInformationActivity_ViewBinding implements Unbinder {
    private StoreInformationActivity target;

    /**
     * These hold the seven click targets only so that unbind() can reach them; each is assigned in
     * the constructor, right before its listener is attached.
     */
    private View viewBtnCommit;
    private View viewBtnGetcode;
    private View viewIvIdBack;
    private View viewIvIdJust;
    private View viewIvStoreimg;
    private View viewIvTitleBack;
    private View viewRlStoreCover;

    /**
     * Lookups start at the window's decor view, so the activity's content view must already be set
     * when this constructor runs, or every required lookup throws.
     */
    @UiThread
    public StoreInformationActivity_ViewBinding(StoreInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: an absent id, or a view of another type, throws at once with the
     * quoted field name in the message, so the layout and these fields must change together.
     */
    @UiThread
    public StoreInformationActivity_ViewBinding(final StoreInformationActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found with findRequiredView and then
        // cast. The cast throws unless iv_title_back is a LinearLayout in the layout.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The cast requires btn_getcode to be the project's CountDownButton, not a plain Button.
        view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
        target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", CountDownButton.class);
        target.ivGuid = Utils.findRequiredViewAsType(source, R.id.iv_guid, "field 'ivGuid'", ImageView.class);
        target.tvStoreid = Utils.findRequiredViewAsType(source, R.id.tv_storeid, "field 'tvStoreid'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etUserid = Utils.findRequiredViewAsType(source, R.id.et_userid, "field 'etUserid'", EditText.class);
        target.etWeixId = Utils.findRequiredViewAsType(source, R.id.et_weix_id, "field 'etWeixId'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvBasicMsg = Utils.findRequiredViewAsType(source, R.id.tv_basic_msg, "field 'tvBasicMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_id_just, "field 'ivIdJust' and method 'onViewClicked'");
        target.ivIdJust = Utils.castView(view, R.id.iv_id_just, "field 'ivIdJust'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_id_back, "field 'ivIdBack' and method 'onViewClicked'");
        target.ivIdBack = Utils.castView(view, R.id.iv_id_back, "field 'ivIdBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view = Utils.findRequiredView(source, R.id.rl_store_cover, "field 'rlStoreCover' and method 'onViewClicked'");
        target.rlStoreCover = Utils.castView(view, R.id.rl_store_cover, "field 'rlStoreCover'", RelativeLayout.class);
        // tvStorename is bound as an EditText, so the layout must declare that type under
        // tv_storename.
        target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_storeimg, "field 'ivStoreimg' and method 'onViewClicked'");
        target.ivStoreimg = Utils.castView(view, R.id.iv_storeimg, "field 'ivStoreimg'", ImageView.class);
        target.ivStorebg = Utils.findRequiredViewAsType(source, R.id.iv_storebg, "field 'ivStorebg'", ImageView.class);
        target.rlStorePage = Utils.findRequiredViewAsType(source, R.id.rl_store_page, "field 'rlStorePage'", RelativeLayout.class);
        // This second lookup of btn_commit returns the same view already stored in btnCommit. From
        // here on, only listeners are attached.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        viewBtnCommit = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled. The listener captures the final target parameter, so it holds the
        // activity until unbind() clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every listener passes the clicked view to the same onViewClicked, so a single method
        // serves all seven sources.
        view = Utils.findRequiredView(source, R.id.btn_getcode, "method 'onViewClicked'");
        viewBtnGetcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_back, "method 'onViewClicked'");
        viewIvIdBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_just, "method 'onViewClicked'");
        viewIvIdJust = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_storeimg, "method 'onViewClicked'");
        viewIvStoreimg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title back button gets the same forwarding as the other six; none of these listeners
        // filter or change the click.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_store_cover, "method 'onViewClicked'");
        viewRlStoreCover = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The listeners keep the captured activity, and the fields keep the views, until this method
     * runs.
     */
    @Override
    @CallSuper
    public void unbind() {
        StoreInformationActivity target = this.target;
        // A second call throws instead of quietly doing nothing, so the caller must keep track of
        // whether it has already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later call fail at the check above, even though
        // the fields below are still being cleared.
        this.target = null;

        // All twenty-three bound fields are cleared. Code in the activity that touches them after
        // unbind() will get a NullPointerException.
        target.ivTitleBack = null;
        target.tvAdd = null;
        target.tvRightText = null;
        target.tvSearch = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.btnGetcode = null;
        target.ivGuid = null;
        target.tvStoreid = null;
        target.etPhone = null;
        target.etName = null;
        target.etUserid = null;
        target.etWeixId = null;
        target.etCode = null;
        target.tvBasicMsg = null;
        target.ivIdJust = null;
        target.ivIdBack = null;
        target.btnCommit = null;
        target.rlStoreCover = null;
        target.tvStorename = null;
        target.ivStoreimg = null;
        target.ivStorebg = null;
        target.rlStorePage = null;

        // Nulling this.target alone does not release the activity, because each anonymous listener
        // still refers to it. Removing the listener from each of the seven views breaks that link.
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;

        viewBtnGetcode.setOnClickListener(null);
        viewBtnGetcode = null;

        viewIvIdBack.setOnClickListener(null);
        viewIvIdBack = null;

        viewIvIdJust.setOnClickListener(null);
        viewIvIdJust = null;

        viewIvStoreimg.setOnClickListener(null);
        viewIvStoreimg = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;

        // rlStoreCover is the last of the seven; dropping the stored reference lets the view
        // itself be collected.
        viewRlStoreCover.setOnClickListener(null);
        viewRlStoreCover = null;
    }
}
