/*
 * Binds the fields of OtherFrament.ViewHolder to views inside a header layout and later clears
 * them again. The constructor looks up each view by resource id in the source view, casts it to
 * the field's declared type and keeps the holder so that unbind can find it. unbind nulls every
 * field it set, so the holder stops referencing those views. It is meant to be called once after
 * construction.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.youth.banner.Banner;

public class OtherFrament$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance fills. It stays non-null until unbind runs, and the null
   * that unbind writes marks the bindings as released.
   */
  private OtherFrament.ViewHolder target;

  @UiThread
  public OtherFrament$ViewHolder_ViewBinding(OtherFrament.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is a required one. A missing id, or a view of another type, makes the call throw
    // with the quoted field name in its message instead of leaving the field null.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerItemlst = Utils.findRequiredViewAsType(source, R.id.recycler_itemlst, "field 'recyclerItemlst'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivJiage = Utils.findRequiredViewAsType(source, R.id.iv_jiage, "field 'ivJiage'", ImageView.class);
    target.llPrece = Utils.findRequiredViewAsType(source, R.id.ll_prece, "field 'llPrece'", LinearLayout.class);
    target.tvSv = Utils.findRequiredViewAsType(source, R.id.tv_sv, "field 'tvSv'", TextView.class);
    target.ivSv = Utils.findRequiredViewAsType(source, R.id.iv_sv, "field 'ivSv'", ImageView.class);
    target.llSv = Utils.findRequiredViewAsType(source, R.id.ll_sv, "field 'llSv'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.llZh = Utils.findRequiredViewAsType(source, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
    target.llShoppingmall = Utils.findRequiredViewAsType(source, R.id.ll_shoppingmall, "field 'llShoppingmall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFrament.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so a double
    // release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerItemlst = null;
    target.tvPrice = null;
    target.ivJiage = null;
    target.llPrece = null;
    target.tvSv = null;
    target.ivSv = null;
    target.llSv = null;
    target.llOther = null;
    target.llZh = null;
    target.llShoppingmall = null;
  }
}
