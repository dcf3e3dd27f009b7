/*
 * Binds StoreManagementAct's layout views to its fields and routes clicks on a set of those views
 * to the activity's single onViewClicked handler. The constructor looks up each view by resource
 * id under a source view and checks that it is the expected widget class. It then stores the view
 * on the target, and for each clickable view it also keeps the view in a field of this class and
 * attaches a debouncing listener. unbind reverses this: it nulls the target's view fields, then
 * detaches every stored listener and drops the stored views. The constructor must run after the
 * activity's content view exists, and unbind may run only once per instance.
 */
package com.android.jinvovocni.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.ViewPagerForScrollView;
import com.android.jinvovocni.widget.XCRoundImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the bound activity plus one View reference per click-bound id; those references are what
 * unbind uses to detach listeners, so each instance is good for a single bind and unbind cycle.
 */
public class StoreManagementAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, which sets it to null
   * and then treats that null as the already-unbound marker.
   */
  private StoreManagementAct target;

  /**
   * Each of these fields keeps the view that received a click listener, separate from the target's
   * own field, so unbind can still reach it after the target's fields have been nulled.
   */
  private View rlOpenstoreView;

  private View llShengjiView;

  private View ivTitleBackView;

  private View llStoreNameView;

  private View llTobePaidView;

  private View llReceivingGoodsView;

  private View llCompletedView;

  private View llAllOderView;

  private View llCmtView;

  private View llFansmtView;

  private View llServecemtView;

  private View llCustomermtView;

  private View llStoreMtView;

  private View btnNoviceStrategyView;

  private View btnApplicationReopensView;

  private View llRenwuView;

  private View tvZuorenwuView;

  private View imgPartnerView;

  /**
   * This and llBenyddView are the only click-bound views with no matching field on the target, so
   * this class holds the sole reference used to detach their listeners.
   */
  private View llJinrddView;

  private View llBenyddView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; calling this before the activity's content view is inflated makes the first required
   * lookup fail.
   */
  @UiThread
  public StoreManagementAct_ViewBinding(StoreManagementAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given source view, and each id must exist under it. Otherwise
   * Utils.findRequiredView throws an IllegalStateException whose message includes the description
   * string, e.g. "field 'rlOpenstore' and method 'onViewClicked'", so a layout edit that removes
   * an id fails here at bind time.
   */
  @UiThread
  public StoreManagementAct_ViewBinding(final StoreManagementAct target, View source) {
    this.target = target;

    // Reused holder for the view of each click-bound id: it is reassigned before each listener is
    // attached, and the anonymous listeners read only their clickedView parameter, never this
    // variable, so reuse does not mix up views.
    View view;
    // Click-bound ids go through findRequiredView and castView as two steps, because the raw View
    // is needed for the listener and for the field kept here, while the target field needs the
    // cast type.
    view = Utils.findRequiredView(source, R.id.rl_openstore, "field 'rlOpenstore' and method 'onViewClicked'");
    // castView throws IllegalStateException when the found view is not a RelativeLayout, so
    // changing the widget type in the layout also requires changing the field type on the
    // activity.
    target.rlOpenstore = Utils.castView(view, R.id.rl_openstore, "field 'rlOpenstore'", RelativeLayout.class);
    rlOpenstoreView = view;
    // DebouncingOnClickListener gates clicks with one flag shared by all its instances. After one
    // click is accepted, any further click on any of these views is dropped until the main thread
    // runs the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every click-bound view in this constructor forwards to the same onViewClicked with the
        // clicked view, so the activity has to tell the sources apart from the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    // Fields with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call; no reference is kept in this class because unbind has no listener to
    // detach from them.
    target.ivDengji = Utils.findRequiredViewAsType(source, R.id.iv_dengji, "field 'ivDengji'", ImageView.class);
    target.tvMengzu = Utils.findRequiredViewAsType(source, R.id.tv_mengzu, "field 'tvMengzu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shengji, "field 'llShengji' and method 'onViewClicked'");
    target.llShengji = Utils.castView(view, R.id.ll_shengji, "field 'llShengji'", LinearLayout.class);
    llShengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llstoreorder = Utils.findRequiredViewAsType(source, R.id.llstoreorder, "field 'llstoreorder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    // The cast type, not the field's prefix, decides what the view must be: the view for
    // iv_title_back has to be a LinearLayout in the layout or binding fails.
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", LinearLayout.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'tvLeftText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvSearch and tvAdd are checked as ImageView, so the layout widgets for these ids must be
    // ImageView or a subclass of it.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.ivStoreTitle = Utils.findRequiredViewAsType(source, R.id.iv_store_title, "field 'ivStoreTitle'", ImageView.class);
    // XCRoundImageView here and ViewPagerForScrollView below are the app's own widget classes; the
    // layout must declare these ids with those classes or subclasses for the cast to pass.
    target.ivStoreHead = Utils.findRequiredViewAsType(source, R.id.iv_store_head, "field 'ivStoreHead'", XCRoundImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_name, "field 'llStoreName' and method 'onViewClicked'");
    target.llStoreName = Utils.castView(view, R.id.ll_store_name, "field 'llStoreName'", LinearLayout.class);
    llStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvStoreId = Utils.findRequiredViewAsType(source, R.id.tv_store_id, "field 'tvStoreId'", TextView.class);
    target.storeAccount = Utils.findRequiredViewAsType(source, R.id.store_account, "field 'storeAccount'", RelativeLayout.class);
    target.tvStoreOrder = Utils.findRequiredViewAsType(source, R.id.tv_store_order, "field 'tvStoreOrder'", TextView.class);
    target.tvTobePaid = Utils.findRequiredViewAsType(source, R.id.tv_tobe_paid, "field 'tvTobePaid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tobe_paid, "field 'llTobePaid' and method 'onViewClicked'");
    target.llTobePaid = Utils.castView(view, R.id.ll_tobe_paid, "field 'llTobePaid'", LinearLayout.class);
    llTobePaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvReceivingGoods = Utils.findRequiredViewAsType(source, R.id.tv_receiving_goods, "field 'tvReceivingGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receiving_goods, "field 'llReceivingGoods' and method 'onViewClicked'");
    target.llReceivingGoods = Utils.castView(view, R.id.ll_receiving_goods, "field 'llReceivingGoods'", LinearLayout.class);
    llReceivingGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_completed, "field 'llCompleted' and method 'onViewClicked'");
    target.llCompleted = Utils.castView(view, R.id.ll_completed, "field 'llCompleted'", LinearLayout.class);
    llCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_oder, "field 'llAllOder' and method 'onViewClicked'");
    target.llAllOder = Utils.castView(view, R.id.ll_all_oder, "field 'llAllOder'", LinearLayout.class);
    llAllOderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llStoreOrder = Utils.findRequiredViewAsType(source, R.id.ll_store_order, "field 'llStoreOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cmt, "field 'llCmt' and method 'onViewClicked'");
    target.llCmt = Utils.castView(view, R.id.ll_cmt, "field 'llCmt'", LinearLayout.class);
    llCmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fansmt, "field 'llFansmt' and method 'onViewClicked'");
    target.llFansmt = Utils.castView(view, R.id.ll_fansmt, "field 'llFansmt'", LinearLayout.class);
    llFansmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_servecemt, "field 'llServecemt' and method 'onViewClicked'");
    target.llServecemt = Utils.castView(view, R.id.ll_servecemt, "field 'llServecemt'", LinearLayout.class);
    llServecemtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customermt, "field 'llCustomermt' and method 'onViewClicked'");
    target.llCustomermt = Utils.castView(view, R.id.ll_customermt, "field 'llCustomermt'", LinearLayout.class);
    llCustomermtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_mt, "field 'llStoreMt' and method 'onViewClicked'");
    target.llStoreMt = Utils.castView(view, R.id.ll_store_mt, "field 'llStoreMt'", LinearLayout.class);
    llStoreMtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_novice_strategy, "field 'btnNoviceStrategy' and method 'onViewClicked'");
    target.btnNoviceStrategy = Utils.castView(view, R.id.btn_novice_strategy, "field 'btnNoviceStrategy'", Button.class);
    btnNoviceStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSa = Utils.findRequiredViewAsType(source, R.id.tv_sa, "field 'tvSa'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.rlHomeQrcode = Utils.findRequiredViewAsType(source, R.id.rl_home_qrcode, "field 'rlHomeQrcode'", RelativeLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", ViewPagerForScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_application_reopens, "field 'btnApplicationReopens' and method 'onViewClicked'");
    target.btnApplicationReopens = Utils.castView(view, R.id.btn_application_reopens, "field 'btnApplicationReopens'", Button.class);
    btnApplicationReopensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlApplicationReopens = Utils.findRequiredViewAsType(source, R.id.rl_application_reopens, "field 'rlApplicationReopens'", RelativeLayout.class);
    // slStore is checked as the platform ScrollView, so a different scroll container for this id
    // would fail the cast.
    target.slStore = Utils.findRequiredViewAsType(source, R.id.sl_store, "field 'slStore'", ScrollView.class);
    target.tvByxiaofei = Utils.findRequiredViewAsType(source, R.id.tv_byxiaofei, "field 'tvByxiaofei'", TextView.class);
    target.tvWwc = Utils.findRequiredViewAsType(source, R.id.tv_wwc, "field 'tvWwc'", TextView.class);
    target.tvByxiaoshou = Utils.findRequiredViewAsType(source, R.id.tv_byxiaoshou, "field 'tvByxiaoshou'", TextView.class);
    target.tvJrorder = Utils.findRequiredViewAsType(source, R.id.tv_jrorder, "field 'tvJrorder'", TextView.class);
    target.tvByorder = Utils.findRequiredViewAsType(source, R.id.tv_byorder, "field 'tvByorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_renwu, "field 'llRenwu' and method 'onViewClicked'");
    target.llRenwu = Utils.castView(view, R.id.ll_renwu, "field 'llRenwu'", LinearLayout.class);
    llRenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSsearch = Utils.findRequiredViewAsType(source, R.id.ll_ssearch, "field 'llSsearch'", LinearLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.rlTabtitle = Utils.findRequiredViewAsType(source, R.id.rl_tabtitle, "field 'rlTabtitle'", RelativeLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.llBypv = Utils.findRequiredViewAsType(source, R.id.ll_bypv, "field 'llBypv'", LinearLayout.class);
    target.tvWcstate = Utils.findRequiredViewAsType(source, R.id.tv_wcstate, "field 'tvWcstate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zuorenwu, "field 'tvZuorenwu' and method 'onViewClicked'");
    target.tvZuorenwu = Utils.castView(view, R.id.tv_zuorenwu, "field 'tvZuorenwu'", TextView.class);
    tvZuorenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlStoreOrder = Utils.findRequiredViewAsType(source, R.id.rl_store_order, "field 'rlStoreOrder'", RelativeLayout.class);
    // llSa is checked as a RelativeLayout despite its prefix, so the layout element for ll_sa must
    // be a RelativeLayout.
    target.llSa = Utils.findRequiredViewAsType(source, R.id.ll_sa, "field 'llSa'", RelativeLayout.class);
    target.rlSalst = Utils.findRequiredViewAsType(source, R.id.rl_salst, "field 'rlSalst'", RelativeLayout.class);
    // The description uses the field's exact name 'img_partner', matching the target field, so an
    // error for this id names that field.
    view = Utils.findRequiredView(source, R.id.img_partner, "field 'img_partner' and method 'onViewClicked'");
    target.img_partner = Utils.castView(view, R.id.img_partner, "field 'img_partner'", ImageView.class);
    imgPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_jinrdd only gets a listener: its description names just the method, so a missing id
    // reports that onViewClicked could not be bound, and nothing is written to the target.
    view = Utils.findRequiredView(source, R.id.ll_jinrdd, "method 'onViewClicked'");
    llJinrddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_benydd, "method 'onViewClicked'");
    llBenyddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagementAct target = this.target;
    // A second call finds target already null and throws, so callers must make sure unbind runs
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the guard above trips on any later call even if a
    // step below throws.
    this.target = null;

    // Nulling the target's fields lets the view hierarchy be collected while the activity object
    // is still alive; reading these fields on the activity after unbind yields null.
    target.rlOpenstore = null;
    target.ivDengji = null;
    target.tvMengzu = null;
    target.llShengji = null;
    target.llstoreorder = null;
    target.ivTitleBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvSearch = null;
    target.tvAdd = null;
    target.tvRightText = null;
    target.ivStoreTitle = null;
    target.ivStoreHead = null;
    target.tvStoreName = null;
    target.llStoreName = null;
    target.tvStoreId = null;
    target.storeAccount = null;
    target.tvStoreOrder = null;
    target.tvTobePaid = null;
    target.llTobePaid = null;
    target.tvReceivingGoods = null;
    target.llReceivingGoods = null;
    target.tvCompleted = null;
    target.llCompleted = null;
    target.tvAllOrder = null;
    target.llAllOder = null;
    target.llStoreOrder = null;
    target.llCmt = null;
    target.llFansmt = null;
    target.llServecemt = null;
    target.llCustomermt = null;
    target.llStoreMt = null;
    target.btnNoviceStrategy = null;
    target.tvSa = null;
    target.tablayout = null;
    target.rlHomeQrcode = null;
    target.tabViewpager = null;
    target.btnApplicationReopens = null;
    target.rlApplicationReopens = null;
    target.slStore = null;
    target.tvByxiaofei = null;
    target.tvWwc = null;
    target.tvByxiaoshou = null;
    target.tvJrorder = null;
    target.tvByorder = null;
    target.llRenwu = null;
    target.llSsearch = null;
    target.llAdd = null;
    target.rlTabtitle = null;
    target.tvCancle = null;
    target.llBypv = null;
    target.tvWcstate = null;
    target.tvZuorenwu = null;
    target.rlStoreOrder = null;
    target.llSa = null;
    target.rlSalst = null;
    target.img_partner = null;

    // Each anonymous listener captures the final target parameter, so removing it from the view
    // drops the view's reference back to the activity. The views come from this class's own fields
    // because the target fields were just nulled.
    rlOpenstoreView.setOnClickListener(null);
    rlOpenstoreView = null;
    llShengjiView.setOnClickListener(null);
    llShengjiView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    llStoreNameView.setOnClickListener(null);
    llStoreNameView = null;
    llTobePaidView.setOnClickListener(null);
    llTobePaidView = null;
    llReceivingGoodsView.setOnClickListener(null);
    llReceivingGoodsView = null;
    llCompletedView.setOnClickListener(null);
    llCompletedView = null;
    llAllOderView.setOnClickListener(null);
    llAllOderView = null;
    llCmtView.setOnClickListener(null);
    llCmtView = null;
    llFansmtView.setOnClickListener(null);
    llFansmtView = null;
    llServecemtView.setOnClickListener(null);
    llServecemtView = null;
    llCustomermtView.setOnClickListener(null);
    llCustomermtView = null;
    llStoreMtView.setOnClickListener(null);
    llStoreMtView = null;
    btnNoviceStrategyView.setOnClickListener(null);
    btnNoviceStrategyView = null;
    btnApplicationReopensView.setOnClickListener(null);
    btnApplicationReopensView = null;
    llRenwuView.setOnClickListener(null);
    llRenwuView = null;
    tvZuorenwuView.setOnClickListener(null);
    tvZuorenwuView = null;
    imgPartnerView.setOnClickListener(null);
    imgPartnerView = null;
    // ll_jinrdd and ll_benydd have no target field, so these lines are the only place their
    // listeners are removed.
    llJinrddView.setOnClickListener(null);
    llJinrddView = null;
    llBenyddView.setOnClickListener(null);
    llBenyddView = null;
  }
}
