/*
 * Bottom popup of share and page actions. The layout is inflated, the buttons the given type does
 * not need are hidden, and every action view gets the same click listener, so the caller tells
 * clicks apart by view id. Touches released above the panel, or outside the window, dismiss it.
 */
package com.android.jinvovocni.WebView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.utils.SharedPrefData;

/*
 * 网页分享弹窗，根据type隐藏部分按钮
 */
public class SelectWebPicPopupWindow extends PopupWindow {

	private View mMenuView;
	private Button dialog_sinaweibo, save_img;
	private Button jubao, jubao_zhanwei, jubao_zhanwei2;
	private LinearLayout share_web_lay;
	private TextView cancel;

	public SelectWebPicPopupWindow(final Activity context,
			android.view.View.OnClickListener itemsOnClick,int type) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.web_share_popuowindow, null);
		TextView tv_bu = (TextView) mMenuView.findViewById(R.id.tv_bu);
		// The label shows "10BU" when the stored isVuser value is above 0, otherwise "5BU"; a
		// missing value counts as 0.
		boolean isVuser = SharedPrefData.getInt("isVuser",0) > 0 ;
		if(isVuser){
			tv_bu.setText("10BU");
		}else{
			tv_bu.setText("5BU");
		}
		// Type 1 hides WeChat, Moments, QQ, save-image and the share notice; type 2 hides the same
		// set but keeps save-image; type 3 hides save-image, QQ and the share_web_lay row.
		if (type == 1) {
			mMenuView.findViewById(R.id.dialog_weixin).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.dialog_weixinmoments).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.dialog_qq).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.save_img).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.share_notice).setVisibility(View.GONE);
		}else if(type==2){
			mMenuView.findViewById(R.id.dialog_weixin).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.dialog_weixinmoments).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.dialog_qq).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.share_notice).setVisibility(View.GONE);
		}else if(type == 3){
			mMenuView.findViewById(R.id.save_img).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.dialog_qq).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.share_web_lay).setVisibility(View.GONE);
		}else if(type == 4){
			mMenuView.findViewById(R.id.dialog_qq).setVisibility(View.GONE);
		} else {
			// Any other type hides the same set as type 1.
			mMenuView.findViewById(R.id.dialog_weixin).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.dialog_weixinmoments).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.dialog_qq).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.save_img).setVisibility(View.GONE);
			mMenuView.findViewById(R.id.share_notice).setVisibility(View.GONE);
		}
		
		// Listeners are set even on hidden views; they only fire if a view becomes visible again.
		mMenuView.findViewById(R.id.dialog_weixin).setOnClickListener(
				itemsOnClick);
		mMenuView.findViewById(R.id.dialog_weixinmoments).setOnClickListener(
				itemsOnClick);
		mMenuView.findViewById(R.id.dialog_sinaweibo).setOnClickListener(
				itemsOnClick);
		mMenuView.findViewById(R.id.dialog_qq).setOnClickListener(
				itemsOnClick);
		mMenuView.findViewById(R.id.dialog_qone).setOnClickListener(
				itemsOnClick);
		mMenuView.findViewById(R.id.dialog_cancel_lay).setOnClickListener(
				itemsOnClick);
		mMenuView.findViewById(R.id.pop_layout).setOnClickListener(
				itemsOnClick);
		mMenuView.findViewById(R.id.jubao).setOnClickListener(
				itemsOnClick);
		mMenuView.findViewById(R.id.save_img).setOnClickListener(
				itemsOnClick);
		mMenuView.findViewById(R.id.web_shuxin).setOnClickListener(
				itemsOnClick);
		mMenuView.findViewById(R.id.back_home).setOnClickListener(
				itemsOnClick);
		
		
		// 设置SelectWebPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectWebPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectWebPicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置SelectWebPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置SelectWebPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 设置SelectWebPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(new BitmapDrawable());
		// 点击窗口外面
		this.setOutsideTouchable(true);
		// mMenuView fills the popup, so the gap above pop_layout is also inside it and has to be
		// handled here.
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// getTop is relative to mMenuView, the same space as event.getY, e.g. with a top
				// of 300 a release at y 120 dismisses the popup and one at y 400 does not.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes every touch that reaches mMenuView, including ones that
				// do not lead to dismissal.
				return true;
			}
		});

	}

}
