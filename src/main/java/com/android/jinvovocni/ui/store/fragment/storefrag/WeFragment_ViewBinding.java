/*
 * ButterKnife binder for WeFragment: the constructor looks up the two ImageViews and the six
 * TextViews in the source view and writes them into the fragment's fields, and unbind sets all
 * eight fields back to null.
 */
package com.android.jinvovocni.ui.store.fragment.storefrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;

public class WeFragment_ViewBinding implements Unbinder {
  private WeFragment target;

  @UiThread
  public WeFragment_ViewBinding(WeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of another type makes
    // findRequiredViewAsType throw, naming the field in the given description.
    target.ivStoreTitle = Utils.findRequiredViewAsType(source, R.id.iv_store_title, "field 'ivStoreTitle'", ImageView.class);
    target.ivStoreHead = Utils.findRequiredViewAsType(source, R.id.iv_store_head, "field 'ivStoreHead'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreId = Utils.findRequiredViewAsType(source, R.id.tv_store_id, "field 'tvStoreId'", TextView.class);
    target.hopkeepersName = Utils.findRequiredViewAsType(source, R.id.hopkeepers_name, "field 'hopkeepersName'", TextView.class);
    target.tvHopkeepersname = Utils.findRequiredViewAsType(source, R.id.tv_hopkeepersname, "field 'tvHopkeepersname'", TextView.class);
    target.hopkeepersPhone = Utils.findRequiredViewAsType(source, R.id.hopkeepers_phone, "field 'hopkeepersPhone'", TextView.class);
    target.tvHopkeepersphone = Utils.findRequiredViewAsType(source, R.id.tv_hopkeepersphone, "field 'tvHopkeepersphone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeFragment target = this.target;
    // Target is cleared before the fields, so a second unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreTitle = null;
    target.ivStoreHead = null;
    target.tvStoreName = null;
    target.tvStoreId = null;
    target.hopkeepersName = null;
    target.tvHopkeepersname = null;
    target.hopkeepersPhone = null;
    target.tvHopkeepersphone = null;
  }
}
