/*
 * Connects an OtherFrament to the views of a layout that is already inflated. The constructor
 * looks up each required view in source by id and stores it in the fragment's fields. Clicks on
 * four of those views are routed to the fragment's single onViewClicked(View) handler. unbind()
 * undoes all of this; it must run once, after the constructor and before the fragment's views are
 * dropped, and a second call throws.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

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

public class OtherFrament_ViewBinding implements Unbinder {
  /**
   * The binding reaches the fragment through this field, and unbind() sets it to null, which is
   * how a repeated unbind is detected.
   */
  private OtherFrament target;

  /**
   * The clickable views are kept here as well as in the fragment, so unbind() can still remove
   * their listeners after it has nulled the fragment's fields.
   */
  private View viewLlZh;

  private View viewLlPrece;

  private View viewLlSv;

  private View viewIvZhiding;

  /**
   * If an id is missing from source or its view has another type, the ButterKnife Utils call
   * throws IllegalStateException naming the field; views bound before that point stay assigned.
   */
  @UiThread
  public OtherFrament_ViewBinding(final OtherFrament target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_zh, "field 'llZh' and method 'onViewClicked'");
    target.llZh = Utils.castView(view, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
    viewLlZh = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // finished on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same handler, so onViewClicked must tell the views apart
        // from v alone.
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivJiage = Utils.findRequiredViewAsType(source, R.id.iv_jiage, "field 'ivJiage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_prece, "field 'llPrece' and method 'onViewClicked'");
    target.llPrece = Utils.castView(view, R.id.ll_prece, "field 'llPrece'", LinearLayout.class);
    viewLlPrece = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSv = Utils.findRequiredViewAsType(source, R.id.tv_sv, "field 'tvSv'", TextView.class);
    target.ivSv = Utils.findRequiredViewAsType(source, R.id.iv_sv, "field 'ivSv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sv, "field 'llSv' and method 'onViewClicked'");
    target.llSv = Utils.castView(view, R.id.ll_sv, "field 'llSv'", LinearLayout.class);
    viewLlSv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.index_bot_list, "field 'listView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'");
    target.ivZhiding = Utils.castView(view, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    viewIvZhiding = view;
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
    OtherFrament target = this.target;
    // this.target is cleared before anything else, so a second unbind() fails here instead of
    // calling methods on views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    viewLlZh.setOnClickListener(null);
    viewLlZh = null;
    viewLlPrece.setOnClickListener(null);
    viewLlPrece = null;
    viewLlSv.setOnClickListener(null);
    viewLlSv = null;
    viewIvZhiding.setOnClickListener(null);
    viewIvZhiding = null;
  }
}
