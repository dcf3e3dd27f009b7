/*
 * Runs in two steps: a constructor looks up eight views under the source view, stores them in the
 * activity's fields and forwards taps on rl_message to onViewClicked, and unbind later nulls those
 * fields and detaches that click listener. The one-argument constructor searches the activity's
 * whole window, so the activity's content must already be set when it runs.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

/**
 * Copies views from the layout into BalanceActivity fields and wires the message area click.
 * unbind() undoes both, and each binding may be unbound only once.
 */
public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * Kept apart from target.rlMessage so unbind can still detach the listener after the activity
   * field has been nulled.
   */
  private View rlMessageView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // getDecorView is the root of the window, so the lookups below cover the content view and
    // everything else attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    // The debouncing listener ignores a tap that follows too closely on an earlier debounced tap,
    // so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShoppingNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_number, "field 'tvShoppingNumber'", TextView.class);
    target.rlHeadshoppingcar = Utils.findRequiredViewAsType(source, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar'", RelativeLayout.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.indexBottomList = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'indexBottomList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.rlMessage = null;
    target.tvTitle = null;
    target.tvShoppingNumber = null;
    target.rlHeadshoppingcar = null;
    target.rlTabtitle = null;
    target.indexBottomList = null;

    // Removing the listener drops the anonymous class that holds the activity, so the message area
    // no longer keeps the activity reachable.
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
  }
}
