/*
 * Binds the list header's views onto a NewProductAreaActivity.ViewHolder and clears them again.
 * The constructor looks up each view by id under the given root and stores it in the matching
 * holder field. unbind nulls the same eight fields and works only once per binding.
 */
package com.android.jinvovocni.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.youth.banner.Banner;

public class NewProductAreaActivity$ViewHolder_ViewBinding implements Unbinder {
  private NewProductAreaActivity.ViewHolder target;

  @UiThread
  public NewProductAreaActivity$ViewHolder_ViewBinding(NewProductAreaActivity.ViewHolder target,
      View source) {
    // Kept so unbind can reach the holder; null afterwards marks the binding as cleared.
    this.target = target;

    // Each lookup fails with an exception whose message names the field when the id is absent
    // under source or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvAllclass = Utils.findRequiredViewAsType(source, R.id.tv_allclass, "field 'tvAllclass'", TextView.class);
    target.llAllclass = Utils.findRequiredViewAsType(source, R.id.ll_allclass, "field 'llAllclass'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrece = Utils.findRequiredViewAsType(source, R.id.ll_prece, "field 'llPrece'", LinearLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.llclas = Utils.findRequiredViewAsType(source, R.id.ll_clas, "field 'llclas'", LinearLayout.class);
    target.ivJiage = Utils.findRequiredViewAsType(source, R.id.iv_jiage, "field 'ivJiage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductAreaActivity.ViewHolder target = this.target;
    // A second call throws here instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvAllclass = null;
    target.llAllclass = null;
    target.tvPrice = null;
    target.llPrece = null;
    target.llBanner = null;
    target.llclas = null;
    target.ivJiage = null;
  }
}
