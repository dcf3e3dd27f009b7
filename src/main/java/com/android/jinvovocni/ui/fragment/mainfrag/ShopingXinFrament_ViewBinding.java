/*
 * Connects a ShopingXinFrament to its inflated layout. The constructor copies views found in
 * source by id into the fragment's fields and attaches a debounced click listener to ten views.
 * Each of those listeners calls the fragment's single onViewClicked(View). Three of the clickable
 * views, ll_gd, ll_newMeng and ll_meng, get a listener but no field, so the fragment reaches them
 * only through the v passed to the handler. unbind() clears every field and listener. It must be
 * called once, after construction; a second call throws.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopingXinFrament_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; set to null by unbind(), which uses that null to
   * refuse a repeated call.
   */
  private ShopingXinFrament target;

  /**
   * The listener-bearing views are held here, independent of the fragment's fields. unbind() can
   * then detach all ten listeners, including the three views that have no field in the fragment.
   */
  private View viewRlMessage;

  private View viewRlHeadshoppingcar;

  private View viewIvLijiumeng;

  private View viewIvImage1;

  private View viewIvImage2;

  private View viewIvImage3;

  private View viewIvImage4;

  private View viewLlGd;

  private View viewLlNewMeng;

  private View viewLlMeng;

  /**
   * Views are looked up in order. The first id that is missing from source, or whose view has an
   * unexpected class, throws IllegalStateException naming the field or method. Views bound before
   * that point remain assigned.
   */
  @UiThread
  public ShopingXinFrament_ViewBinding(final ShopingXinFrament target, View source) {
    this.target = target;

    View view;
    // The icon and its count label are plain fields; clicks are taken by the enclosing rlMessage
    // container bound next.
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    viewRlMessage = view;
    // The debouncing listener drops a click that comes before the previous debounced click has
    // been handled on the main thread, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The ten listeners all call this one handler, which has only v to tell the views apart.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShoppingNumber = Utils.findRequiredViewAsType(source, R.id.tv_shopping_number, "field 'tvShoppingNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar' and method 'onViewClicked'");
    target.rlHeadshoppingcar = Utils.castView(view, R.id.rl_headshoppingcar, "field 'rlHeadshoppingcar'", RelativeLayout.class);
    viewRlHeadshoppingcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    // The banner, ivSellteq, ivMengzux, ivQsruz and ivShdabz are bound without listeners, so taps
    // on them do not reach onViewClicked through this class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_lijiumeng, "field 'ivLijiumeng' and method 'onViewClicked'");
    target.ivLijiumeng = Utils.castView(view, R.id.iv_lijiumeng, "field 'ivLijiumeng'", ImageView.class);
    viewIvLijiumeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSellteq = Utils.findRequiredViewAsType(source, R.id.iv_sellteq, "field 'ivSellteq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    viewIvImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    viewIvImage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'ivImage3' and method 'onViewClicked'");
    target.ivImage3 = Utils.castView(view, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    viewIvImage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image4, "field 'ivImage4' and method 'onViewClicked'");
    target.ivImage4 = Utils.castView(view, R.id.iv_image4, "field 'ivImage4'", ImageView.class);
    viewIvImage4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMengzux = Utils.findRequiredViewAsType(source, R.id.iv_mengzux, "field 'ivMengzux'", ImageView.class);
    // listView here is a plain RecyclerView bound to index_uxiang_list.
    target.listView = Utils.findRequiredViewAsType(source, R.id.index_uxiang_list, "field 'listView'", RecyclerView.class);
    target.ivQsruz = Utils.findRequiredViewAsType(source, R.id.iv_qsruz, "field 'ivQsruz'", ImageView.class);
    target.ivShdabz = Utils.findRequiredViewAsType(source, R.id.iv_shdabz, "field 'ivShdabz'", ImageView.class);
    // The pull-to-refresh frame and the outer ScrollView are bound only as fields.
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_header_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    target.sv_parent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'sv_parent'", ScrollView.class);
    // This lookup's description names only the method, because the fragment has no field for
    // ll_gd. A missing id still throws, and the view is kept only in viewLlGd so its listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.ll_gd, "method 'onViewClicked'");
    viewLlGd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as ll_gd: ll_newMeng is required and clickable but has no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ll_newMeng, "method 'onViewClicked'");
    viewLlNewMeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meng, "method 'onViewClicked'");
    viewLlMeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopingXinFrament target = this.target;
    // this.target is nulled before the fields are cleared, so a second unbind() fails at this
    // check rather than on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null, so the fragment keeps no views
    // after unbind.
    target.ivMessage = null;
    target.tvMessageNumber = null;
    target.rlMessage = null;
    target.tvTitle = null;
    target.tvShoppingNumber = null;
    target.rlHeadshoppingcar = null;
    target.rlTabtitle = null;
    target.banner = null;
    target.ivLijiumeng = null;
    target.ivSellteq = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.ivImage4 = null;
    target.ivMengzux = null;
    target.listView = null;
    target.ivQsruz = null;
    target.ivShdabz = null;
    target.ptrFrame = null;
    target.sv_parent = null;

    // Each listener is an anonymous class that captures target. Detaching it stops the views from
    // holding the fragment after unbind.
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewRlHeadshoppingcar.setOnClickListener(null);
    viewRlHeadshoppingcar = null;
    viewIvLijiumeng.setOnClickListener(null);
    viewIvLijiumeng = null;
    viewIvImage1.setOnClickListener(null);
    viewIvImage1 = null;
    viewIvImage2.setOnClickListener(null);
    viewIvImage2 = null;
    viewIvImage3.setOnClickListener(null);
    viewIvImage3 = null;
    viewIvImage4.setOnClickListener(null);
    viewIvImage4 = null;
    // Only these three references can reach ll_gd, ll_newMeng and ll_meng, because the fragment
    // holds no field for them; without them the listeners could not be removed.
    viewLlGd.setOnClickListener(null);
    viewLlGd = null;
    viewLlNewMeng.setOnClickListener(null);
    viewLlNewMeng = null;
    viewLlMeng.setOnClickListener(null);
    viewLlMeng = null;
  }
}
