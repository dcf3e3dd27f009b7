/*
 * Fills a HomeFrament.ViewHolder's fields with views found by id in source, and empties them again
 * in unbind(). It attaches no click listeners, so binding and unbinding only touch the holder's
 * fields. Construction belongs on the UI thread, and unbind() is allowed once per instance.
 */
package com.android.jinvovocni.ui.fragment.mainfrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.jinvovocni.R;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class HomeFrament$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is non-null from construction until unbind() sets it to null.
     */
    private HomeFrament.ViewHolder target;

    /**
     * Every findRequiredViewAsType call throws when source lacks the id or the view is of a
     * different class, naming the field from its description string, so a layout mismatch fails at
     * bind time.
     */
    @UiThread
    public HomeFrament$ViewHolder_ViewBinding(HomeFrament.ViewHolder target, View source) {
        this.target = target;

        // Requires the Banner widget class at this id.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The ids, names and classes bound here match those in FirstFrament.ViewHolder's binding
        // one for one.
        target.recyclerItemlst = Utils.findRequiredViewAsType(source, R.id.recycler_itemlst, "field 'recyclerItemlst'", RecyclerView.class);
        target.gvXinszq = Utils.findRequiredViewAsType(source, R.id.gv_xinszq, "field 'gvXinszq'", RecyclerView.class);
        target.llXinszq = Utils.findRequiredViewAsType(source, R.id.ll_xinszq, "field 'llXinszq'", LinearLayout.class);
        target.gvXiansm = Utils.findRequiredViewAsType(source, R.id.gv_xiansm, "field 'gvXiansm'", RecyclerView.class);
        target.llXiansms = Utils.findRequiredViewAsType(source, R.id.ll_xiansms, "field 'llXiansms'", LinearLayout.class);
        // Like the other gv-prefixed fields, this one is checked as a RecyclerView.
        target.gvHotsaleProduct = Utils.findRequiredViewAsType(source, R.id.gv_hotsale_product, "field 'gvHotsaleProduct'", RecyclerView.class);
        target.llShoppingmall = Utils.findRequiredViewAsType(source, R.id.ll_shoppingmall, "field 'llShoppingmall'", LinearLayout.class);
        target.llGg = Utils.findRequiredViewAsType(source, R.id.ll_gg, "field 'llGg'", LinearLayout.class);
        target.ivGuanggao1 = Utils.findRequiredViewAsType(source, R.id.iv_guanggao1, "field 'ivGuanggao1'", ImageView.class);
        target.ivGuanggao2 = Utils.findRequiredViewAsType(source, R.id.iv_guanggao2, "field 'ivGuanggao2'", ImageView.class);
        target.ivMajorsuit = Utils.findRequiredViewAsType(source, R.id.iv_majorsuit, "field 'ivMajorsuit'", ImageView.class);
        // Bound as a RelativeLayout. Changing the view's class in the layout without changing this
        // field's type makes the lookup throw.
        target.tvNewproduct = Utils.findRequiredViewAsType(source, R.id.tv_newproduct, "field 'tvNewproduct'", RelativeLayout.class);
        target.ivGg = Utils.findRequiredViewAsType(source, R.id.iv_gg, "field 'ivGg'", ImageView.class);
        target.ivGuangg = Utils.findRequiredViewAsType(source, R.id.iv_guangg, "field 'ivGuangg'", ImageView.class);
        target.tvXiaoshi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshi, "field 'tvXiaoshi'", TextView.class);
        target.tvFengz = Utils.findRequiredViewAsType(source, R.id.tv_fengz, "field 'tvFengz'", TextView.class);
        target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tvMiao'", TextView.class);
        target.llXiansmslst = Utils.findRequiredViewAsType(source, R.id.ll_xiansmslst, "field 'llXiansmslst'", LinearLayout.class);
        // Looked up inside source only, so it is this holder's own TabLayout.
        target.tlTablayout = Utils.findRequiredViewAsType(source, R.id.tl_tablayout, "field 'tlTablayout'", TabLayout.class);
        target.llXszqms = Utils.findRequiredViewAsType(source, R.id.ll_xszqms, "field 'llXszqms'", LinearLayout.class);
        target.tvMscontent = Utils.findRequiredViewAsType(source, R.id.tv_mscontent, "field 'tvMscontent'", TextView.class);
        target.tvXs = Utils.findRequiredViewAsType(source, R.id.tv_xs, "field 'tvXs'", TextView.class);
        target.tvFz = Utils.findRequiredViewAsType(source, R.id.tv_fz, "field 'tvFz'", TextView.class);
        target.tvHm = Utils.findRequiredViewAsType(source, R.id.tv_hm, "field 'tvHm'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.llDtgg = Utils.findRequiredViewAsType(source, R.id.ll_dtgg, "field 'llDtgg'", LinearLayout.class);
        // This is the last lookup. If any earlier one throws, the fields already assigned on
        // target stay set and this binding is never returned.
        target.llXihd = Utils.findRequiredViewAsType(source, R.id.ll_xihd, "field 'llXihd'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFrament.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first lets a later unbind() detect the cleared state and throw.
        this.target = null;

        // After these assignments the holder keeps no reference to the bound views. Code using the
        // holder must not read them until it is bound again.
        target.banner = null;
        target.recyclerItemlst = null;
        target.gvXinszq = null;
        target.llXinszq = null;
        target.gvXiansm = null;
        target.llXiansms = null;
        target.gvHotsaleProduct = null;
        target.llShoppingmall = null;
        target.llGg = null;
        target.ivGuanggao1 = null;
        target.ivGuanggao2 = null;
        target.ivMajorsuit = null;
        target.tvNewproduct = null;
        target.ivGg = null;
        target.ivGuangg = null;
        target.tvXiaoshi = null;
        target.tvFengz = null;
        target.tvMiao = null;
        target.llXiansmslst = null;
        target.tlTablayout = null;
        target.llXszqms = null;
        target.tvMscontent = null;
        target.tvXs = null;
        target.tvFz = null;
        target.tvHm = null;
        target.llTime = null;
        target.llDtgg = null;
        target.llXihd = null;
    }
}
