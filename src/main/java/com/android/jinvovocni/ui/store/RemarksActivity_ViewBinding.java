/*
 * Connects the remark screen's layout to the activity. Each annotated field is looked up by id in
 * the source view and cast to its declared type, and the back button and the submit button get
 * listeners that forward to onViewClicked. A missing id or a wrong type makes the constructor
 * throw and name the field. unbind reverses this once, clearing every bound field and removing
 * both listeners; a second call throws.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class RemarksActivity_ViewBinding implements Unbinder {
  private RemarksActivity target;

  /**
   * Held, like the submit button below, only so unbind can remove its click listener.
   */
  private View viewIvTitleBack;

  private View viewBtnTemarkscommit;

  @UiThread
  public RemarksActivity_ViewBinding(RemarksActivity target) {
    // The activity's decor view serves as the root for every search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarksActivity_ViewBinding(final RemarksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // The back control is cast to LinearLayout, which matches the field type declared in the
    // activity.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    viewIvTitleBack = view;
    // Taps pass through a debouncing listener before onViewClicked switches on the id; this click
    // reaches the cancel branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.etRenarksName = Utils.findRequiredViewAsType(source, R.id.et_renarks_name, "field 'etRenarksName'", EditText.class);
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.recyclerRangelst = Utils.findRequiredViewAsType(source, R.id.recycler_rangelst, "field 'recyclerRangelst'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_temarkscommit, "field 'btnTemarkscommit' and method 'onViewClicked'");
    target.btnTemarkscommit = Utils.castView(view, R.id.btn_temarkscommit, "field 'btnTemarkscommit'", Button.class);
    viewBtnTemarkscommit = view;
    // Routes to the submit branch, which checks the remark and posts it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once.
    this.target = null;

    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.llSsearch = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvRightText = null;
    target.etRenarksName = null;
    target.etLabel = null;
    target.tvRange = null;
    target.recyclerRangelst = null;
    target.recyclerview = null;
    target.btnTemarkscommit = null;

    // The views stay alive in the layout, so their listeners are cleared to stop them reaching the
    // activity.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
    viewBtnTemarkscommit.setOnClickListener(null);
    viewBtnTemarkscommit = null;
  }
}
