/*
 * Binds the six header view fields of ShopingFrament.ViewHolder to views found by id under a given
 * root view, and clears them again on unbind. The constructor looks up each id through ButterKnife
 * and fails if a view is missing or has the wrong type. unbind may run only once, because it nulls
 * the stored target before clearing the fields.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.youth.banner.Banner;

public class ShopingFrament$ViewHolder_ViewBinding implements Unbinder {
  private ShopingFrament.ViewHolder target;

  @UiThread
  public ShopingFrament$ViewHolder_ViewBinding(ShopingFrament.ViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llUmeng = Utils.findRequiredViewAsType(source, R.id.ll_umeng, "field 'llUmeng'", LinearLayout.class);
    target.llXinmeng = Utils.findRequiredViewAsType(source, R.id.ll_xinmeng, "field 'llXinmeng'", LinearLayout.class);
    target.ivShopingCwmz = Utils.findRequiredViewAsType(source, R.id.iv_shoping_cwmz, "field 'ivShopingCwmz'", ImageView.class);
    target.ivShopingXinmz = Utils.findRequiredViewAsType(source, R.id.iv_shoping_xinmz, "field 'ivShopingXinmz'", ImageView.class);
    target.llShoping = Utils.findRequiredViewAsType(source, R.id.ll_shoping, "field 'llShoping'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopingFrament.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails with an exception instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.llUmeng = null;
    target.llXinmeng = null;
    target.ivShopingCwmz = null;
    target.ivShopingXinmz = null;
    target.llShoping = null;
  }
}
