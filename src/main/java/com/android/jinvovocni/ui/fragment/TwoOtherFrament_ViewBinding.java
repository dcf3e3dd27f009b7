/*
 * Connects TwoOtherFrament's layout views to its fields, routes clicks on four views to
 * onViewClicked, and undoes both in unbind. The constructor finds each view by id in source,
 * checks its type and stores it on the fragment. The four clickable views are also kept here so
 * unbind can remove their listeners. DebouncingOnClickListener drops a click that comes too soon
 * after another. unbind works once; a second call throws.
 */
package com.android.jinvovocni.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class TwoOtherFrament_ViewBinding implements Unbinder {
  private TwoOtherFrament target;

  private View llZhView;
  private View llPreceView;
  private View llSvView;
  private View ivZhidingView;

  /**
   * Must run on the main thread; it throws if a required id is missing or the view has another
   * type.
   */
  @UiThread
  public TwoOtherFrament_ViewBinding(TwoOtherFrament target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error raised when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.ll_zh, "field 'llZh' and method 'onViewClicked'");
    target.llZh = Utils.castView(view, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
    // Kept so unbind can remove this listener later.
    llZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Finds the view and checks its type in one step, for views that need no click listener.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivJiage = Utils.findRequiredViewAsType(source, R.id.iv_jiage, "field 'ivJiage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_prece, "field 'llPrece' and method 'onViewClicked'");
    target.llPrece = Utils.castView(view, R.id.ll_prece, "field 'llPrece'", LinearLayout.class);
    llPreceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSv = Utils.findRequiredViewAsType(source, R.id.tv_sv, "field 'tvSv'", TextView.class);
    target.ivSv = Utils.findRequiredViewAsType(source, R.id.iv_sv, "field 'ivSv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sv, "field 'llSv' and method 'onViewClicked'");
    target.llSv = Utils.castView(view, R.id.ll_sv, "field 'llSv'", LinearLayout.class);
    llSvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.index_bot_list, "field 'listView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'");
    target.ivZhiding = Utils.castView(view, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    ivZhidingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoOtherFrament target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop the old views; the fragment's onLoad relies on listView
    // being null afterwards.
    target.llZh = null;
    target.tvPrice = null;
    target.ivJiage = null;
    target.llPrece = null;
    target.tvSv = null;
    target.ivSv = null;
    target.llSv = null;
    target.llOther = null;
    target.listView = null;
    target.ivZhiding = null;

    // The listeners capture target, so they are removed along with the stored views.
    llZhView.setOnClickListener(null);
    llZhView = null;
    llPreceView.setOnClickListener(null);
    llPreceView = null;
    llSvView.setOnClickListener(null);
    llSvView = null;
    ivZhidingView.setOnClickListener(null);
    ivZhidingView = null;
  }
}
