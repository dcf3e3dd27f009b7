/*
 * ButterKnife binder for ServiceFrament: the constructor looks up the TabLayout and the ViewPager
 * in the source view and writes them into the fragment's fields, and unbind sets those fields back
 * to null.
 */
package com.android.jinvovocni.ui.store.fragment.storefrag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.google.android.material.tabs.TabLayout;

public class ServiceFrament_ViewBinding implements Unbinder {
  private ServiceFrament target;

  @UiThread
  public ServiceFrament_ViewBinding(ServiceFrament target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.service_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFrament target = this.target;
    // Guards against a second unbind; target is cleared first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
  }
}
