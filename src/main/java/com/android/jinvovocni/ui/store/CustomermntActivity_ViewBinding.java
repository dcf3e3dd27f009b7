/*
 * Connects CustomermntActivity's eight view fields to views in its layout, and sends taps on
 * rl_message to onViewClicked. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor looks up each id, casts it to the field's type and throws if
 * a view is missing or of another type. unbind nulls every field and removes the click listener,
 * and it throws if called a second time.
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

public class CustomermntActivity_ViewBinding implements Unbinder {
  private CustomermntActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View rlMessageView;

  @UiThread
  public CustomermntActivity_ViewBinding(CustomermntActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomermntActivity_ViewBinding(final CustomermntActivity target, View source) {
    this.target = target;

    View view;
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    // Fetched untyped first because the one view is both cast into rlMessage and given the click
    // listener; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the click to
    // onViewClicked.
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
    CustomermntActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.rlMessage = null;
    target.tvTitle = null;
    target.tvShoppingNumber = null;
    target.rlHeadshoppingcar = null;
    target.rlTabtitle = null;
    target.indexBottomList = null;

    // rlMessageView is always set by the constructor, so the listener can be detached here before
    // the reference is dropped.
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
  }
}
