/*
 * Connects each view field of an OpenStoreDetailAdapter.MyViewHolder to its view in the inflated
 * order row, and releases those references again. The constructor looks up eighteen views by
 * resource id under the row's root view and assigns them straight into the holder's
 * package-visible fields. unbind() then nulls the same fields and the stored target. Construction
 * must come first, and unbind() can succeed only once per instance.
 */
package com.android.jinvovocni.ui.store.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release all of the holder's view references
 * with a single unbind() call.
 */
public class OpenStoreDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. It becomes null after unbind(), which is how a second
   * unbind() is detected.
   */
  private OpenStoreDetailAdapter.MyViewHolder target;

  @UiThread
  public OpenStoreDetailAdapter$MyViewHolder_ViewBinding(OpenStoreDetailAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvShr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tvShr'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreState = Utils.findRequiredViewAsType(source, R.id.tv_store_state, "field 'tvStoreState'", TextView.class);
    // viewLine and viewLine1 are plain View fields, so they use findRequiredView, which does no
    // type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recyclerCommodity = Utils.findRequiredViewAsType(source, R.id.recycler_commodity, "field 'recyclerCommodity'", RecyclerView.class);
    target.rlLst = Utils.findRequiredViewAsType(source, R.id.rl_lst, "field 'rlLst'", RelativeLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.tvPvnumber = Utils.findRequiredViewAsType(source, R.id.tv_pvnumber, "field 'tvPvnumber'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.llPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'llPj'", LinearLayout.class);
    target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    target.rlItemHead = Utils.findRequiredViewAsType(source, R.id.rl_item_head, "field 'rlItemHead'", RelativeLayout.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenStoreDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target is what makes a later call hit the guard above and throw.
    this.target = null;

    target.tvShr = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlHead = null;
    target.tvStoreName = null;
    target.tvStoreState = null;
    target.viewLine = null;
    target.recyclerCommodity = null;
    target.rlLst = null;
    target.viewLine1 = null;
    target.tvPvnumber = null;
    target.tvJine = null;
    target.llPj = null;
    target.tvWuliu = null;
    target.rlItemHead = null;
    target.createTime = null;
    target.tv_state = null;
    target.tv_time = null;
  }
}
