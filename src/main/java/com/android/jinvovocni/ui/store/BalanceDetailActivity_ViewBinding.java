/*
 * Generated ButterKnife binding that fills BalanceDetailActivity's @BindView fields by looking up
 * each id under a root view, and hooks the message area's click to onViewClicked. The constructor
 * does all the lookups. unbind nulls those fields again and detaches the click listener.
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

public class BalanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private BalanceDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it added.
   */
  private View rlMessageView;

  @UiThread
  public BalanceDetailActivity_ViewBinding(BalanceDetailActivity target) {
    // With no root given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailActivity_ViewBinding(final BalanceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    // findRequiredView throws when the id is absent. The description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    // ButterKnife's debouncing listener drops taps that come too quickly after one another before
    // onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    BalanceDetailActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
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

    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
  }
}
