/*
 * Connects AddressMntActivity's view fields and click handlers to the views in its layout, and
 * disconnects them again. The constructor looks up each view by id in source, which by default is
 * the window's decor view, checks that it has the field's type and stores it in the target.
 * iv_title_back and btn_commit also get click listeners that forward to onViewClicked. unbind
 * nulls every field and removes both listeners, and a second call throws IllegalStateException.
 */
package com.android.jinvovocni.ui.address;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class AddressMntActivity_ViewBinding implements Unbinder {
  private AddressMntActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View ivTitleBackView;

  private View btnCommitView;

  @UiThread
  public AddressMntActivity_ViewBinding(AddressMntActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressMntActivity_ViewBinding(final AddressMntActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws, and this text names the field
    // and method in the error message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    ivTitleBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on back or commit calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check; a wrong view type fails with
    // the field name in the message.
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.recyclerItemlst = Utils.findRequiredViewAsType(source, R.id.recycler_itemlst, "field 'recyclerItemlst'", RecyclerView.class);
    target.llAddressKb = Utils.findRequiredViewAsType(source, R.id.ll_address_kb, "field 'llAddressKb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMntActivity target = this.target;
    // target doubles as the bound flag: it is set to null right away, so a second unbind call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.llSsearch = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvRightText = null;
    target.rlTabtitle = null;
    target.recyclerItemlst = null;
    target.llAddressKb = null;
    target.btnCommit = null;

    // Listeners are removed through the saved views because the target's fields were already
    // nulled above.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
