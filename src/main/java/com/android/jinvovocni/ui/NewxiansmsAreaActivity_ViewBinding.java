/*
 * Connects NewxiansmsAreaActivity's annotated fields and click handlers to views, in the form
 * ButterKnife generates, and undoes that in unbind. The constructor finds each required view under
 * the source view and stores it in the target's field. Clicks on the message area and the cart
 * header go through debouncing listeners to onViewClicked. unbind clears those fields and
 * listeners and works only once.
 */
package com.android.jinvovocni.ui;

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

public class NewxiansmsAreaActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws IllegalStateException.
   */
  private NewxiansmsAreaActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View rlMessageView;

  private View rlHeadShoppingCarView;

  @UiThread
  public NewxiansmsAreaActivity_ViewBinding(NewxiansmsAreaActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewxiansmsAreaActivity_ViewBinding(final NewxiansmsAreaActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the description names the field in
    // that error.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // then calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indexBottomList = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'indexBottomList'", XRecyclerView.class);
    target.tvShoppingNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_number, "field 'tvShoppingNumber'", TextView.class);
    // The cart header gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.rl_headshoppingcar, "method 'onViewClicked'");
    rlHeadShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewxiansmsAreaActivity target = this.target;
    // Clears the target first, then each field and listener, so views are not held after
    // unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.tvTitle = null;
    target.rlMessage = null;
    target.indexBottomList = null;
    target.tvShoppingNumber = null;

    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlHeadShoppingCarView.setOnClickListener(null);
    rlHeadShoppingCarView = null;
  }
}
