/*
 * Looks up views in an activity's layout by resource id and stores each one in a field of the
 * activity. It also routes clicks on nine of those views to one shared handler on the activity.
 * The constructor does all the binding in one pass. Later, unbind clears the activity's fields and
 * detaches the listeners, and it may be called only once. Between construction and unbind, every
 * bound field on the activity holds a non-null view of its declared type.
 */
package com.android.jinvovocni.ui.certification;

import android.view.View;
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
import com.android.jinvovocni.widget.ProcessImageView;

/**
 * Implements Unbinder so the owner can let go of the bound views and listeners when the views are
 * no longer in use.
 */
public class ArtificialCertActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields receive the views. Unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private ArtificialCertActivity target;

    /**
     * This field and the eight below keep the clickable views here so unbind can still remove
     * their listeners after the activity's own fields have been nulled.
     */
    private View titleBackView;
    private View cleanMobileView;
    private View renNameImgView;
    private View renNameNumberImgView;
    private View artificialImage1View;
    private View artificialImage2View;
    private View artificialImage3View;
    private View artificialTxt4View;
    private View rengongRenzhengView;

    @UiThread
    public ArtificialCertActivity_ViewBinding(ArtificialCertActivity target) {
        // Binds against the window's decor view. Every id looked up must therefore exist somewhere
        // in the activity's whole window hierarchy, so the content view has to be set before this
        // runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArtificialCertActivity_ViewBinding(final ArtificialCertActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, quoting this
        // description. A layout missing any of these ids therefore fails at bind time rather than
        // later with a null field.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout. A different class in the layout
        // raises an exception that quotes the field description.
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive before a re-enable posted to the
        // main thread has run. That state is shared by all such listeners, so a quick double tap
        // on any bound control yields a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All nine listeners call the same onViewClicked with the clicked view, so the
                // activity has to tell the sources apart from that view argument.
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one step and are not kept here, since
        // unbind only has to null the activity's field for them.
        target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
        target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
        target.textTp1 = Utils.findRequiredViewAsType(source, R.id.text_tp_1, "field 'textTp1'", TextView.class);
        target.editRenMobile = Utils.findRequiredViewAsType(source, R.id.edit_ren_mobile, "field 'editRenMobile'", EditText.class);
        // Each clickable view follows the same steps as the back control: find it, cast it into
        // the activity's field, keep a reference here, then attach a forwarding listener.
        view = Utils.findRequiredView(source, R.id.image_login_clean_mobile, "field 'imageLoginCleanMobile' and method 'onViewClicked'");
        target.imageLoginCleanMobile = Utils.castView(view, R.id.image_login_clean_mobile, "field 'imageLoginCleanMobile'", ImageView.class);
        cleanMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.textTp2 = Utils.findRequiredViewAsType(source, R.id.text_tp_2, "field 'textTp2'", TextView.class);
        target.editRenName = Utils.findRequiredViewAsType(source, R.id.edit_ren_name, "field 'editRenName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_ren_name_img, "field 'editRenNameImg' and method 'onViewClicked'");
        target.editRenNameImg = Utils.castView(view, R.id.edit_ren_name_img, "field 'editRenNameImg'", ImageView.class);
        renNameImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.shenfen = Utils.findRequiredViewAsType(source, R.id.shenfen, "field 'shenfen'", TextView.class);
        target.editRenNameNumber = Utils.findRequiredViewAsType(source, R.id.edit_ren_name_number, "field 'editRenNameNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_ren_name_number_img, "field 'editRenNameNumberImg' and method 'onViewClicked'");
        target.editRenNameNumberImg = Utils.castView(view, R.id.edit_ren_name_number_img, "field 'editRenNameNumberImg'", ImageView.class);
        renNameNumberImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.artificialTxt1 = Utils.findRequiredViewAsType(source, R.id.artificial_txt1, "field 'artificialTxt1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.artificial_image1, "field 'artificialImage1' and method 'onViewClicked'");
        // These three image ids must be ProcessImageView instances in the layout; a plain
        // ImageView would fail the cast at bind time.
        target.artificialImage1 = Utils.castView(view, R.id.artificial_image1, "field 'artificialImage1'", ProcessImageView.class);
        artificialImage1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.artificialTxt2 = Utils.findRequiredViewAsType(source, R.id.artificial_txt2, "field 'artificialTxt2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.artificial_image2, "field 'artificialImage2' and method 'onViewClicked'");
        target.artificialImage2 = Utils.castView(view, R.id.artificial_image2, "field 'artificialImage2'", ProcessImageView.class);
        artificialImage2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.artificialTxt3 = Utils.findRequiredViewAsType(source, R.id.artificial_txt3, "field 'artificialTxt3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.artificial_image3, "field 'artificialImage3' and method 'onViewClicked'");
        target.artificialImage3 = Utils.castView(view, R.id.artificial_image3, "field 'artificialImage3'", ProcessImageView.class);
        artificialImage3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // artificial_txt4 is a TextView but is still clickable, so unlike the other text views it
        // gets a stored reference and a listener.
        view = Utils.findRequiredView(source, R.id.artificial_txt4, "field 'artificialTxt4' and method 'onViewClicked'");
        target.artificialTxt4 = Utils.castView(view, R.id.artificial_txt4, "field 'artificialTxt4'", TextView.class);
        artificialTxt4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The rengong_renzheng container is bound as a RelativeLayout, and the whole container
        // acts as one click target.
        view = Utils.findRequiredView(source, R.id.rengong_renzheng, "field 'rengongRenzheng' and method 'onViewClicked'");
        target.rengongRenzheng = Utils.castView(view, R.id.rengong_renzheng, "field 'rengongRenzheng'", RelativeLayout.class);
        rengongRenzhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Works in a fixed order: detach this binding from the activity, null every view field on the
     * activity, then remove and drop the nine listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so the field can be cleared first while the rest of the
        // method still reaches the activity through the local.
        ArtificialCertActivity target = this.target;
        // On a second call target is already null, so this throws. Otherwise the method would go
        // on to call setOnClickListener on view fields that the first call had already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the activity's references to the views. Any code in the
        // activity that reads them after unbind gets null.
        target.ivTitleBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvSearch = null;
        target.llSsearch = null;
        target.tvAdd = null;
        target.llAdd = null;
        target.tvRightText = null;
        target.rlTabtitle = null;
        target.textTp1 = null;
        target.editRenMobile = null;
        target.imageLoginCleanMobile = null;
        target.textTp2 = null;
        target.editRenName = null;
        target.editRenNameImg = null;
        target.shenfen = null;
        target.editRenNameNumber = null;
        target.editRenNameNumberImg = null;
        target.artificialTxt1 = null;
        target.artificialImage1 = null;
        target.artificialTxt2 = null;
        target.artificialImage2 = null;
        target.artificialTxt3 = null;
        target.artificialImage3 = null;
        target.artificialTxt4 = null;
        target.rengongRenzheng = null;

        // Each anonymous listener captured target, so removing it breaks the path from the view
        // back to the activity before the stored view reference is dropped.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        cleanMobileView.setOnClickListener(null);
        cleanMobileView = null;
        renNameImgView.setOnClickListener(null);
        renNameImgView = null;
        renNameNumberImgView.setOnClickListener(null);
        renNameNumberImgView = null;
        artificialImage1View.setOnClickListener(null);
        artificialImage1View = null;
        artificialImage2View.setOnClickListener(null);
        artificialImage2View = null;
        artificialImage3View.setOnClickListener(null);
        artificialImage3View = null;
        artificialTxt4View.setOnClickListener(null);
        artificialTxt4View = null;
        rengongRenzhengView.setOnClickListener(null);
        rengongRenzhengView = null;
    }
}
