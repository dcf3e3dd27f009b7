/*
 * Shows a full-width popup that slides up from the bottom with a product card (name banner, title,
 * prices, optional summary, discount and market price, two copies of the product image and a QR
 * code) and a row of action buttons. The constructor inflates the layout, sends clicks on the save
 * view and the four link and picture views to the caller's listener, makes the cancel area dismiss
 * the popup, and caches the card's views in fields. setShopInfo later writes the product data into
 * those cached views. getLay returns the card's container layout.
 */
package com.android.jinvovocni.WebView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.utils.QRCodeUtil;
import com.android.jinvovocni.utils.SharedPrefData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class SelectWebPicPopupWindow2 extends PopupWindow {
    private View mMenuView;
    private Activity activity;


    private ImageView iv_icon,iv_shop,iv_qrcode;
    private TextView tv_name,tv_shop_title,tv_salePrice,tv_discount,tv_marketPrice,tv_summary,tv_title,tv_price;



    /**
     * The caller's listener receives clicks from five views (iv_save, tv_lianjie_f, tv_lianjie_p,
     * tv_pic_f, tv_pic_p), so it has to tell them apart by view id; only the cancel area is
     * handled here.
     */
    public SelectWebPicPopupWindow2(Activity context, View.OnClickListener itemsOnClickf, int param) {
        super(context);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dailog_share_new, null);


        //保存图片
        mMenuView.findViewById(R.id.iv_save).setOnClickListener(itemsOnClickf);
        //取消
        mMenuView.findViewById(R.id.dialog_cancel_lay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mMenuView.findViewById(R.id.tv_lianjie_f).setOnClickListener(itemsOnClickf);
        mMenuView.findViewById(R.id.tv_lianjie_p).setOnClickListener(itemsOnClickf);
        mMenuView.findViewById(R.id.tv_pic_f).setOnClickListener(itemsOnClickf);
        mMenuView.findViewById(R.id.tv_pic_p).setOnClickListener(itemsOnClickf);

        // The views are looked up once here, and setShopInfo writes to these fields.
        iv_icon = mMenuView.findViewById(R.id.iv_icon);
        tv_name = mMenuView.findViewById(R.id.tv_name);
        iv_shop = mMenuView.findViewById(R.id.iv_shop);
        iv_qrcode = mMenuView.findViewById(R.id.iv_qrcode);
        tv_shop_title = mMenuView.findViewById(R.id.tv_shop_title);
        tv_salePrice = mMenuView.findViewById(R.id.tv_salePrice);
        tv_discount = mMenuView.findViewById(R.id.tv_discount);
        tv_marketPrice = mMenuView.findViewById(R.id.tv_marketPrice);
        tv_summary = mMenuView.findViewById(R.id.tv_summary);
        tv_title = mMenuView.findViewById(R.id.tv_title);
        tv_price = mMenuView.findViewById(R.id.tv_price);


        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Together with focusable and the non-null background set next, this lets a touch outside
        // the popup close it.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
    }

    /**
     * Fills the cached card views from the given strings, so each call replaces text set by an
     * earlier call.
     */
    public void setShopInfo(String title, String summary, String salePrice,String marketPrice,String discount,String imgurl,String qrUrl, String bu) {
        tv_name.setText(title);
        tv_shop_title.setText(title);
        tv_title.setText(title);

        Log.i("setShopInfo","setShopInfo: "+ SharedPrefData.getString("nickName", ""));
        // This overwrites the title set on tv_name three lines above, so tv_name ends up showing
        // the nickname banner, not the title.
        tv_name.setText("【"+ SharedPrefData.getString("nickName", "CNI1115")+"】" + "种草好物，推荐给你！");

        // With bu present both prices read "¥" + salePrice + "+" + bu + "BU", e.g. "99" and "10"
        // give "¥99+10BU".
        if(TextUtils.isEmpty(bu)){
            tv_price.setText("¥"+salePrice);
            tv_salePrice.setText("¥"+salePrice);
        }else{
            tv_salePrice.setText("¥"+salePrice+"+"+bu+"BU");
            tv_price.setText("¥"+salePrice+"+"+bu+"BU");
        }

        // Empty text and the literal string "null" both hide the view rather than print it; the
        // same rule applies to discount and market price below.
        if(!TextUtils.isEmpty(summary)&&!"null".equals(summary)){
            tv_summary.setText(summary);
        }else{
            // The method only ever hides these views, so a later call with real text sets it on a
            // view that stays hidden.
            tv_summary.setVisibility(View.GONE);
        }


        if(!TextUtils.isEmpty(discount)&&!"null".equals(discount)){
            // A discount of "8.5" is shown as "8.5折".
            tv_discount.setText(discount+ "折");
        }else{
            tv_discount.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(marketPrice)&&!"null".equals(marketPrice)){
            tv_marketPrice.setText("市场价:"+marketPrice);
        }else{
            tv_marketPrice.setVisibility(View.GONE);
        }


        // The same image URL is loaded twice: unchanged into iv_shop, and with 6-pixel rounded
        // corners into iv_icon; Glide ties both requests to the activity's lifecycle.
        Glide.with(activity).load(imgurl).into(iv_shop);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
        Glide.with(activity).load(imgurl).apply(options).into(iv_icon);



        // A null qrUrl leaves iv_qrcode with whatever image it already had, while an empty string
        // is still passed to the encoder.
        if (qrUrl != null) {

            Bitmap bitmap = QRCodeUtil.getInstance().encodeTransactionString(qrUrl, 700);
            iv_qrcode.setImageBitmap(bitmap);
        }
    }

    /**
     * The view is looked up again on every call; findViewById returns null if the layout has no
     * ll_lay.
     */
    public LinearLayout getLay() {
        return mMenuView.findViewById(R.id.ll_lay);
    }
}
