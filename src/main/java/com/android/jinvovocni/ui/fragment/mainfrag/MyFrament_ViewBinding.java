/*
 * Looks up every widget that MyFrament uses in the inflated layout `source`, stores each one in
 * the fragment's own fields, and routes taps on 32 views to the fragment's single
 * onViewClicked(View) method. The constructor does all the binding in one pass. unbind() reverses
 * it: it nulls each fragment field, detaches each listener and drops the saved view references.
 * The only state shared between the two is the target reference plus one saved View per listened
 * view. A binding is built once per inflated view, and calling unbind() a second time throws.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.android.jinvovocni.widget.XCRoundImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the views and click listeners of {@link MyFrament} and clears them again on unbind.
 */
public class MyFrament_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled in. It is non-null from construction until unbind(), and
   * its null state is what marks the binding as already cleared.
   */
  private MyFrament target;

  /**
   * Each of these 32 fields keeps the exact View that got a click listener, so unbind() can detach
   * it without looking the view up again. They are needed even where the fragment holds the same
   * view, because unbind() nulls the fragment's fields first. For ll_balanceNew,
   * ll_pending_entryNew, ll_wallet and tv_Qrcode they are the only reference kept at all.
   */
  private View llNewMengClickView;
  private View rlShoppingcarClickView;
  private View btnSignClickView;
  private View rlHeadClickView;
  private View rlOrderItemClickView;
  private View llTobePaidClickView;
  private View llReceivingGoodsClickView;
  private View llCompletedClickView;
  private View llStoreOrderClickView;
  private View llCustomerCentreClickView;
  private View llMntClickView;
  private View rlAccountClickView;
  private View llCqaccountClickView;
  private View llConsumptionClickView;
  private View llIntegralClickView;
  private View llPendingEntryClickView;
  private View llBalanceClickView;
  private View llMyptClickView;
  private View llPointsClickView;
  private View llAddressClickView;
  private View llMessageCenterClickView;
  private View llMyconcernClickView;
  private View llTaskClickView;
  private View llHelpClickView;
  private View llSettingClickView;
  private View llAboutClickView;
  private View tvMOrderClickView;
  private View llInvitorClickView;
  private View llBalanceNewClickView;
  private View llPendingEntryNewClickView;
  private View llWalletClickView;
  private View tvQrcodeClickView;

  /**
   * Must run on the main thread, because it touches views and sets listeners. `source` is the root
   * of the fragment's inflated layout and every lookup searches below it. Only required lookups
   * are used, so a layout missing any of these ids makes construction fail instead of leaving a
   * field null.
   */
  @UiThread
  public MyFrament_ViewBinding(MyFrament target, View source) {
    // Stored only so unbind() can reach and clear the fragment's fields. The listeners below never
    // read this field.
    this.target = target;

    // Scratch variable reused by every listened view. It holds the raw lookup result just long
    // enough to cast it, save it in a ...ClickView field and attach the listener.
    View view;
    // Plain fields are found and cast in one call. The quoted text is only used in the error
    // message when the id is missing or the view is not a LinearLayout. The fragment fields must
    // be at least package-visible, since they are assigned directly from this class.
    target.llLjsy = Utils.findRequiredViewAsType(source, R.id.ll_ljsy, "field 'llLjsy'", LinearLayout.class);
    target.ll_account = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'll_account'", LinearLayout.class);
    target.ll_oldAccount = Utils.findRequiredViewAsType(source, R.id.ll_oldAccount, "field 'll_oldAccount'", LinearLayout.class);
    // A view that is both a field and a click target is first looked up untyped. The same object
    // can then be cast for the field and also kept as the listener host, and the description names
    // both uses so a failure points at both.
    view = Utils.findRequiredView(source, R.id.ll_newMeng, "field 'll_newMeng' and method 'onViewClicked'");
    target.ll_newMeng = Utils.castView(view, R.id.ll_newMeng, "field 'll_newMeng'", LinearLayout.class);
    // Saved before the listener is set, so unbind() has the exact instance to detach.
    llNewMengClickView = view;
    // DebouncingOnClickListener passes a tap on to doClick only while no other debounced click is
    // pending. Its enabled flag is shared by all such listeners and is switched back on by a post
    // to the main thread. Two taps landing in the same main-loop turn, even on two different views
    // here, therefore give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All 32 listeners call this same method with the tapped view, so onViewClicked has to
        // tell the sources apart, for example by v.getId(). A tap on rl_shoppingcar arrives with v
        // being the RelativeLayout stored in rlShoppingcar. The anonymous class captures the
        // constructor parameter target, not the field, so it keeps the fragment reachable until
        // the listener is removed.
        target.onViewClicked(v);
      }
    });
    // llOpen, tvAboutmz and tvTopaid are display-only bindings: they fill fields but get no
    // listener.
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    target.tvAboutmz = Utils.findRequiredViewAsType(source, R.id.tv_aboutmz, "field 'tvAboutmz'", TextView.class);
    target.tvTopaid = Utils.findRequiredViewAsType(source, R.id.tv_topaid, "field 'tvTopaid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shoppingcar, "field 'rlShoppingcar' and method 'onViewClicked'");
    target.rlShoppingcar = Utils.castView(view, R.id.rl_shoppingcar, "field 'rlShoppingcar'", RelativeLayout.class);
    rlShoppingcarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as the custom XCRoundImageView type, so the layout must declare that class or a
    // subclass at civ_head, or the cast fails during construction.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", XCRoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    // Same pattern as ll_newMeng, but the field is typed Button. The cast checks the runtime
    // class, so a plain TextView at btn_sign would fail here before the listener is attached.
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    btnSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvAll is a plain field; the tappable part of this area is rl_order_item, bound next.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_item, "field 'rlOrderItem' and method 'onViewClicked'");
    target.rlOrderItem = Utils.castView(view, R.id.rl_order_item, "field 'rlOrderItem'", RelativeLayout.class);
    rlOrderItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The count label tvTobePaid and its container llTobePaid have separate ids, and only the
    // container gets a listener. A tap handled here therefore always reports the container as v,
    // never the label.
    target.tvTobePaid = Utils.findRequiredViewAsType(source, R.id.tv_tobe_paid, "field 'tvTobePaid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tobe_paid, "field 'llTobePaid' and method 'onViewClicked'");
    target.llTobePaid = Utils.castView(view, R.id.ll_tobe_paid, "field 'llTobePaid'", LinearLayout.class);
    llTobePaidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvReceivingGoods is read from id tv_receivgoods. Field and id names differ, so search by the
    // id, not the field name, when changing the layout.
    target.tvReceivingGoods = Utils.findRequiredViewAsType(source, R.id.tv_receivgoods, "field 'tvReceivingGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_receiving_goods, "field 'llReceivingGoods' and method 'onViewClicked'");
    target.llReceivingGoods = Utils.castView(view, R.id.ll_receiving_goods, "field 'llReceivingGoods'", LinearLayout.class);
    llReceivingGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_completed, "field 'llCompleted' and method 'onViewClicked'");
    target.llCompleted = Utils.castView(view, R.id.ll_completed, "field 'llCompleted'", LinearLayout.class);
    llCompletedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvAllOrder and llAllOder are bound without any listener, unlike the neighbouring order-state
    // containers before and after them.
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    target.llAllOder = Utils.findRequiredViewAsType(source, R.id.ll_all_oder, "field 'llAllOder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_store_order, "field 'llStoreOrder' and method 'onViewClicked'");
    target.llStoreOrder = Utils.castView(view, R.id.ll_store_order, "field 'llStoreOrder'", LinearLayout.class);
    llStoreOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The section containers rlMyorder, rlMyidentity, rlMyaccount, rlService and rlMyservice are
    // all bound without listeners. Only the rows inside them receive clicks through this class.
    target.rlMyorder = Utils.findRequiredViewAsType(source, R.id.rl_myorder, "field 'rlMyorder'", RelativeLayout.class);
    target.ivChuangke = Utils.findRequiredViewAsType(source, R.id.iv_chuangke, "field 'ivChuangke'", ImageView.class);
    target.tvChuang = Utils.findRequiredViewAsType(source, R.id.tv_chuang, "field 'tvChuang'", TextView.class);
    target.chuangContent = Utils.findRequiredViewAsType(source, R.id.chuang_content, "field 'chuangContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer_centre, "field 'llCustomerCentre' and method 'onViewClicked'");
    target.llCustomerCentre = Utils.castView(view, R.id.ll_customer_centre, "field 'llCustomerCentre'", LinearLayout.class);
    llCustomerCentreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDianpu = Utils.findRequiredViewAsType(source, R.id.iv_dianpu, "field 'ivDianpu'", ImageView.class);
    target.tvStoreMnt = Utils.findRequiredViewAsType(source, R.id.tv_store_mnt, "field 'tvStoreMnt'", TextView.class);
    target.storeMntContent = Utils.findRequiredViewAsType(source, R.id.store_mnt_content, "field 'storeMntContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mnt, "field 'llMnt' and method 'onViewClicked'");
    target.llMnt = Utils.castView(view, R.id.ll_mnt, "field 'llMnt'", LinearLayout.class);
    llMntClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMyidentity = Utils.findRequiredViewAsType(source, R.id.rl_myidentity, "field 'rlMyidentity'", RelativeLayout.class);
    target.tvBuaccount = Utils.findRequiredViewAsType(source, R.id.tv_buaccount, "field 'tvBuaccount'", TextView.class);
    // rlAccount is one of four RelativeLayout click targets, next to rlShoppingcar, rlHead and
    // rlOrderItem. Its field type must match the layout, or castView fails.
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onViewClicked'");
    target.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    rlAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCqaccount = Utils.findRequiredViewAsType(source, R.id.tv_cqaccount, "field 'tvCqaccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cqaccount, "field 'llCqaccount' and method 'onViewClicked'");
    target.llCqaccount = Utils.castView(view, R.id.ll_cqaccount, "field 'llCqaccount'", LinearLayout.class);
    llCqaccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvConsumption = Utils.findRequiredViewAsType(source, R.id.tv_consumption, "field 'tvConsumption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_consumption, "field 'llConsumption' and method 'onViewClicked'");
    target.llConsumption = Utils.castView(view, R.id.ll_consumption, "field 'llConsumption'", LinearLayout.class);
    llConsumptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Accumulated income is display-only: both its label and its container are bound, but neither
    // gets a listener, unlike pending entry and balance below.
    target.tvAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_income, "field 'tvAccumulatedIncome'", TextView.class);
    target.llAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.ll_accumulated_income, "field 'llAccumulatedIncome'", LinearLayout.class);
    target.tvPendingEntry = Utils.findRequiredViewAsType(source, R.id.tv_pending_entry, "field 'tvPendingEntry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pending_entry, "field 'llPendingEntry' and method 'onViewClicked'");
    target.llPendingEntry = Utils.castView(view, R.id.ll_pending_entry, "field 'llPendingEntry'", LinearLayout.class);
    llPendingEntryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Balance follows the same shape as pending entry: the label is a plain field and the
    // container is both a field and a click target.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMyaccount = Utils.findRequiredViewAsType(source, R.id.rl_myaccount, "field 'rlMyaccount'", RelativeLayout.class);
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    target.tvMypt = Utils.findRequiredViewAsType(source, R.id.tv_mypt, "field 'tvMypt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mypt, "field 'llMypt' and method 'onViewClicked'");
    target.llMypt = Utils.castView(view, R.id.ll_mypt, "field 'llMypt'", LinearLayout.class);
    llMyptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Points, address, message centre and concern each pair a label field with a tappable
    // container. Each container gets its own debounced listener but reports to the same
    // onViewClicked.
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_points, "field 'llPoints' and method 'onViewClicked'");
    target.llPoints = Utils.castView(view, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    llPointsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMessageCenter = Utils.findRequiredViewAsType(source, R.id.tv_message_center, "field 'tvMessageCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_message_center, "field 'llMessageCenter' and method 'onViewClicked'");
    target.llMessageCenter = Utils.castView(view, R.id.ll_message_center, "field 'llMessageCenter'", LinearLayout.class);
    llMessageCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyconcern = Utils.findRequiredViewAsType(source, R.id.tv_myconcern, "field 'tvMyconcern'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_myconcern, "field 'llMyconcern' and method 'onViewClicked'");
    target.llMyconcern = Utils.castView(view, R.id.ll_myconcern, "field 'llMyconcern'", LinearLayout.class);
    llMyconcernClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    // These four *_new text fields use underscore names and have no listeners. Taps on
    // ll_balanceNew and ll_pending_entryNew are wired further down through click-only bindings.
    target.tv_accumulated_income_new = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_income_new, "field 'tv_accumulated_income_new'", TextView.class);
    target.tv_pending_entry_new = Utils.findRequiredViewAsType(source, R.id.tv_pending_entry_new, "field 'tv_pending_entry_new'", TextView.class);
    target.tv_balance_new = Utils.findRequiredViewAsType(source, R.id.tv_balance_new, "field 'tv_balance_new'", TextView.class);
    target.tv_cqaccount_new = Utils.findRequiredViewAsType(source, R.id.tv_cqaccount_new, "field 'tv_cqaccount_new'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onViewClicked'");
    target.llTask = Utils.castView(view, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    llTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", LinearLayout.class);
    llHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Setting, help and about follow the label-plus-container pattern. Removing one of these ids
    // from the layout breaks the whole binding, not just that row.
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    llAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMyservice = Utils.findRequiredViewAsType(source, R.id.rl_myservice, "field 'rlMyservice'", RelativeLayout.class);
    // The pull-to-refresh frame is bound from an id whose name differs from the field name. The
    // layout must place a PtrClassicFrameLayout there, and no refresh handler is attached in this
    // class.
    target.ptrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'ptrFrame'", PtrClassicFrameLayout.class);
    // tv_mOrder is a TextView that is both a field and a click target. The id uses mixed case and
    // must match the layout's id exactly.
    view = Utils.findRequiredView(source, R.id.tv_mOrder, "field 'tv_mOrder' and method 'onViewClicked'");
    target.tv_mOrder = Utils.castView(view, R.id.tv_mOrder, "field 'tv_mOrder'", TextView.class);
    tvMOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_invitor is the last binding that both fills a fragment field and attaches a listener.
    view = Utils.findRequiredView(source, R.id.ll_invitor, "field 'll_invitor' and method 'onViewClicked'");
    target.ll_invitor = Utils.castView(view, R.id.ll_invitor, "field 'll_invitor'", LinearLayout.class);
    llInvitorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_holder is the last plain field. The four bindings after it are click-only.
    target.ll_holder = Utils.findRequiredViewAsType(source, R.id.ll_holder, "field 'll_holder'", LinearLayout.class);
    // Click-only binding: the view is looked up as a plain View, with no cast and no fragment
    // field, so any view type works at this id. llBalanceNewClickView is the only reference this
    // class keeps for removing the listener.
    view = Utils.findRequiredView(source, R.id.ll_balanceNew, "method 'onViewClicked'");
    llBalanceNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pending_entryNew, "method 'onViewClicked'");
    llPendingEntryNewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_wallet and tv_Qrcode use the same click-only pattern. The fragment has no bound field for
    // either, so onViewClicked can tell them apart only by the view's id.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Qrcode, "method 'onViewClicked'");
    tvQrcodeClickView = view;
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
    // Read into a local first, so the null check and the field clearing below work on one snapshot
    // after this.target is set to null.
    MyFrament target = this.target;
    // A second call ends here, because the first call set this.target to null. Calling unbind()
    // and then unbind() again throws IllegalStateException, instead of failing later with a
    // NullPointerException on the nulled click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later line throws, the binding still counts as
    // cleared and a retry reports the state error.
    this.target = null;

    // Nulls every fragment field the constructor assigned, in the same order. Fragment fields not
    // set in the constructor are left untouched. The listened views still carry their listeners at
    // this point, so the listeners are removed separately below.
    target.llLjsy = null;
    target.ll_account = null;
    target.ll_oldAccount = null;
    target.ll_newMeng = null;
    target.llOpen = null;
    target.tvAboutmz = null;
    target.tvTopaid = null;
    target.rlShoppingcar = null;
    target.civHead = null;
    target.tvName = null;
    target.ivGirl = null;
    target.tvAge = null;
    target.btnSign = null;
    target.rlHead = null;
    target.tvAll = null;
    target.rlOrderItem = null;
    target.tvTobePaid = null;
    target.llTobePaid = null;
    target.tvReceivingGoods = null;
    target.llReceivingGoods = null;
    target.tvCompleted = null;
    target.llCompleted = null;
    target.tvAllOrder = null;
    target.llAllOder = null;
    target.llStoreOrder = null;
    target.rlMyorder = null;
    target.ivChuangke = null;
    target.tvChuang = null;
    target.chuangContent = null;
    target.llCustomerCentre = null;
    target.ivDianpu = null;
    target.tvStoreMnt = null;
    target.storeMntContent = null;
    target.llMnt = null;
    target.rlMyidentity = null;
    target.tvBuaccount = null;
    target.rlAccount = null;
    target.tvCqaccount = null;
    target.llCqaccount = null;
    target.tvConsumption = null;
    target.llConsumption = null;
    target.tvIntegral = null;
    target.llIntegral = null;
    target.tvAccumulatedIncome = null;
    target.llAccumulatedIncome = null;
    target.tvPendingEntry = null;
    target.llPendingEntry = null;
    target.tvBalance = null;
    target.llBalance = null;
    target.rlMyaccount = null;
    target.rlService = null;
    target.tvMypt = null;
    target.llMypt = null;
    target.tvPoints = null;
    target.llPoints = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvMessageCenter = null;
    target.llMessageCenter = null;
    target.tvMyconcern = null;
    target.llMyconcern = null;
    target.tvTask = null;
    target.tv_accumulated_income_new = null;
    target.tv_pending_entry_new = null;
    target.tv_balance_new = null;
    target.tv_cqaccount_new = null;
    target.llTask = null;
    target.tvHelp = null;
    target.llHelp = null;
    target.tvSetting = null;
    target.llSetting = null;
    target.tvAbout = null;
    target.llAbout = null;
    target.rlMyservice = null;
    target.ptrFrame = null;
    target.tv_mOrder = null;
    target.ll_invitor = null;
    target.ll_holder = null;

    // Each listener is removed before its reference is dropped. The listeners capture the fragment
    // through the constructor parameter, not this.target, so nulling fields alone would leave
    // every listened view holding the fragment. The order of these 32 pairs does not matter, since
    // each pair touches only its own view.
    llNewMengClickView.setOnClickListener(null);
    llNewMengClickView = null;
    rlShoppingcarClickView.setOnClickListener(null);
    rlShoppingcarClickView = null;
    btnSignClickView.setOnClickListener(null);
    btnSignClickView = null;
    rlHeadClickView.setOnClickListener(null);
    rlHeadClickView = null;
    rlOrderItemClickView.setOnClickListener(null);
    rlOrderItemClickView = null;
    llTobePaidClickView.setOnClickListener(null);
    llTobePaidClickView = null;
    llReceivingGoodsClickView.setOnClickListener(null);
    llReceivingGoodsClickView = null;
    llCompletedClickView.setOnClickListener(null);
    llCompletedClickView = null;
    llStoreOrderClickView.setOnClickListener(null);
    llStoreOrderClickView = null;
    llCustomerCentreClickView.setOnClickListener(null);
    llCustomerCentreClickView = null;
    llMntClickView.setOnClickListener(null);
    llMntClickView = null;
    rlAccountClickView.setOnClickListener(null);
    rlAccountClickView = null;
    llCqaccountClickView.setOnClickListener(null);
    llCqaccountClickView = null;
    llConsumptionClickView.setOnClickListener(null);
    llConsumptionClickView = null;
    llIntegralClickView.setOnClickListener(null);
    llIntegralClickView = null;
    llPendingEntryClickView.setOnClickListener(null);
    llPendingEntryClickView = null;
    llBalanceClickView.setOnClickListener(null);
    llBalanceClickView = null;
    llMyptClickView.setOnClickListener(null);
    llMyptClickView = null;
    llPointsClickView.setOnClickListener(null);
    llPointsClickView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    llMessageCenterClickView.setOnClickListener(null);
    llMessageCenterClickView = null;
    llMyconcernClickView.setOnClickListener(null);
    llMyconcernClickView = null;
    llTaskClickView.setOnClickListener(null);
    llTaskClickView = null;
    llHelpClickView.setOnClickListener(null);
    llHelpClickView = null;
    llSettingClickView.setOnClickListener(null);
    llSettingClickView = null;
    llAboutClickView.setOnClickListener(null);
    llAboutClickView = null;
    tvMOrderClickView.setOnClickListener(null);
    tvMOrderClickView = null;
    llInvitorClickView.setOnClickListener(null);
    llInvitorClickView = null;
    llBalanceNewClickView.setOnClickListener(null);
    llBalanceNewClickView = null;
    llPendingEntryNewClickView.setOnClickListener(null);
    llPendingEntryNewClickView = null;
    llWalletClickView.setOnClickListener(null);
    llWalletClickView = null;
    // Last pair. After it, every field of this binding is null and the object holds no view and no
    // fragment.
    tvQrcodeClickView.setOnClickListener(null);
    tvQrcodeClickView = null;
  }
}
