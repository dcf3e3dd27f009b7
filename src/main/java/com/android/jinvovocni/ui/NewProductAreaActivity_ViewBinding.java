/*
 * Binds eighteen of NewProductAreaActivity's views to its fields, and sends clicks on five of them
 * to the activity's onViewClicked(View). Lookups go through ButterKnife's Utils on a root view.
 * Each throws an exception naming the field or method when an id is absent or has the wrong type,
 * so a finished constructor leaves every field set. The five clickable views are also kept here so
 * that unbind can detach their listeners; unbind then clears all fields and may run only once per
 * instance.
 */
package com.android.jinvovocni.ui;

import android.view.View;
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
import com.android.jinvovocni.widget.xrecycleview.XRecyclerView;

public class NewProductAreaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and used as the already-unbound marker.
   */
  private NewProductAreaActivity target;

  /**
   * The five ...ClickView17 fields hold the views that got listeners, one per clickable view, so
   * unbind can remove them.
   */
  private View rlMessageClickView17;

  private View rlHeadshoppingcarClickView17;

  private View llAllclassClickView17;

  private View llPreceClickView17;

  private View ivZhidingClickView17;

  @UiThread
  public NewProductAreaActivity_ViewBinding(NewProductAreaActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductAreaActivity_ViewBinding(final NewProductAreaActivity target, View source) {
    this.target = target;

    // Holds each clickable view through its lookup, the cast into its field, saving for unbind and
    // the listener setup.
    View view;
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    rlMessageClickView17 = view;
    // All five listeners call the same onViewClicked(View) with the tapped view, so the activity
    // must tell them apart by id. The debouncing base drops a repeat tap that arrives before the
    // earlier one is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShoppingNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_number, "field 'tvShoppingNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar' and method 'onViewClicked'");
    target.rlHeadshoppingcar = Utils.castView(view, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar'", RelativeLayout.class);
    rlHeadshoppingcarClickView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.tvAllclass = Utils.findRequiredViewAsType(source, R.id.tv_allclass, "field 'tvAllclass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_allclass, "field 'llAllclass' and method 'onViewClicked'");
    target.llAllclass = Utils.castView(view, R.id.ll_allclass, "field 'llAllclass'", LinearLayout.class);
    llAllclassClickView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivJiage = Utils.findRequiredViewAsType(source, R.id.iv_jiage, "field 'ivJiage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_prece, "field 'llPrece' and method 'onViewClicked'");
    target.llPrece = Utils.castView(view, R.id.ll_prece, "field 'llPrece'", LinearLayout.class);
    llPreceClickView17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llClas = Utils.findRequiredViewAsType(source, R.id.ll_clas, "field 'llClas'", LinearLayout.class);
    // The field name recylerlst does not match the id, which is listView; renaming either side
    // means updating this lookup.
    target.recylerlst = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recylerlst'", RecyclerView.class);
    target.recyclerZilst = Utils.findRequiredViewAsType(source, R.id.recycler_zilst, "field 'recyclerZilst'", RecyclerView.class);
    target.rlAllcls = Utils.findRequiredViewAsType(source, R.id.rl_allcls, "field 'rlAllcls'", RelativeLayout.class);
    // Requires the view with this id to be an XRecyclerView, not a plain RecyclerView.
    target.indexBottomList = Utils.findRequiredViewAsType(source, R.id.index_bottom_list, "field 'indexBottomList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_zhiding, "field 'ivZhiding' and method 'onViewClicked'");
    target.ivZhiding = Utils.castView(view, R.id.iv_zhiding, "field 'ivZhiding'", ImageView.class);
    ivZhidingClickView17 = view;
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
    NewProductAreaActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field, clickable or not, is set to null, so the activity holds no view from this
    // binding.
    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.rlMessage = null;
    target.tvTitle = null;
    target.tvShoppingNumber = null;
    target.rlHeadshoppingcar = null;
    target.rlTabtitle = null;
    target.tvAllclass = null;
    target.llAllclass = null;
    target.tvPrice = null;
    target.ivJiage = null;
    target.llPrece = null;
    target.llClas = null;
    target.recylerlst = null;
    target.recyclerZilst = null;
    target.rlAllcls = null;
    target.indexBottomList = null;
    target.ivZhiding = null;

    // Removing each listener drops its captured reference to the activity. None of these views can
    // be null here, since the constructor would have thrown first.
    rlMessageClickView17.setOnClickListener(null);
    rlMessageClickView17 = null;
    rlHeadshoppingcarClickView17.setOnClickListener(null);
    rlHeadshoppingcarClickView17 = null;
    llAllclassClickView17.setOnClickListener(null);
    llAllclassClickView17 = null;
    llPreceClickView17.setOnClickListener(null);
    llPreceClickView17 = null;
    ivZhidingClickView17.setOnClickListener(null);
    ivZhidingClickView17 = null;
  }
}
