/*
 * Binds OpeningbankActivity's header views and list to its fields by id, sends clicks on
 * rl_message to its onViewClicked, and undoes both in unbind. The two-argument constructor
 * searches under the given root view, while the one-argument form uses the window's decor view; a
 * missing id or a wrong view type throws at bind time. Only rl_message gets a listener, so it
 * alone is kept in a field for unbind to detach.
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

public class OpeningbankActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second call is detected.
   */
  private OpeningbankActivity target;

  private View rlMessageClickView;

  @UiThread
  public OpeningbankActivity_ViewBinding(OpeningbankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpeningbankActivity_ViewBinding(final OpeningbankActivity target, View source) {
    this.target = target;

    View view;
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    // rlMessage is fetched untyped first so that the same view can both fill the field and take
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routes to the activity's onViewClicked, which finishes the activity for this id.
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
    OpeningbankActivity target = this.target;
    // Fields are nulled and the listener is removed only after this check passes, so the clearing
    // happens once.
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

    // The listener is removed through the saved view because the activity's rlMessage field is
    // already null at this point.
    rlMessageClickView.setOnClickListener(null);
    rlMessageClickView = null;
  }
}
