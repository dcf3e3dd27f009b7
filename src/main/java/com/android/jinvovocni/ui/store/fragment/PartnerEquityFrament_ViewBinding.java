/*
 * Binds and releases PartnerEquityFrament's two text views: the constructor looks up txt_phone and
 * id_tv_loadingmsg in the source view as TextView and assigns them to mTxtPhone and
 * idTvLoadingmsg, and unbind nulls both and throws if it is called a second time.
 */
package com.android.jinvovocni.ui.store.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class PartnerEquityFrament_ViewBinding implements Unbinder {
  private PartnerEquityFrament target;

  @UiThread
  public PartnerEquityFrament_ViewBinding(PartnerEquityFrament target, View source) {
    this.target = target;

    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    target.idTvLoadingmsg = Utils.findRequiredViewAsType(source, R.id.id_tv_loadingmsg, "field 'idTvLoadingmsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerEquityFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPhone = null;
    target.idTvLoadingmsg = null;
  }
}
