/*
 * Binds the fourteen views that ReportActivity declares with @BindView, finding each by id under a
 * root view and assigning it to the same-named field. Only the back control and the submit button
 * get click listeners that call onViewClicked, and their references are kept so unbind can remove
 * those listeners. Construct once, then call unbind at most once; afterwards all fourteen of the
 * activity's view fields are null.
 */
package com.android.jinvovocni.ui.set;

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

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check in unbind relies on it.
   */
  private ReportActivity target;

  private View ivTitleBackClickView;

  private View btnTemarkscommitClickView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The one-argument form searches the whole decor view, which is how an activity is bound; the
    // two-argument form accepts any root that contains all fourteen ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // ivTitleBack is cast to LinearLayout to match its field type; any other view type at this id
    // makes castView throw, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    ivTitleBackClickView = view;
    // Debounced, so a rapid double tap on back calls onViewClicked and therefore finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    // Both RecyclerViews are only located here; the binding sets no adapter or layout manager on
    // them.
    target.recyclerRangelst = Utils.findRequiredViewAsType(source, R.id.recycler_rangelst, "field 'recyclerRangelst'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_temarkscommit, "field 'btnTemarkscommit' and method 'onViewClicked'");
    target.btnTemarkscommit = Utils.castView(view, R.id.btn_temarkscommit, "field 'btnTemarkscommit'", Button.class);
    btnTemarkscommitClickView = view;
    // A double tap on submit is handled once, so the toast and finish in onViewClicked run once
    // per accepted tap.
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
    ReportActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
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
    target.etRenarksName = null;
    target.etLabel = null;
    target.tvRange = null;
    target.recyclerRangelst = null;
    target.recyclerview = null;
    target.btnTemarkscommit = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer hold it through them.
    ivTitleBackClickView.setOnClickListener(null);
    ivTitleBackClickView = null;
    btnTemarkscommitClickView.setOnClickListener(null);
    btnTemarkscommitClickView = null;
  }
}
