/*
 * Full-screen image browser. It reads a list of image URLs and a start index from the launching
 * intent and shows each image in a zoomable view inside a swipeable pager. A "page/total" title
 * follows the scrolling. An optional delete button removes the shown URL from the same list the
 * adapter reads. If anything was removed, both the return button and the back key hand the
 * shortened list back to the caller as the activity result.
 */
package com.android.jinvovocni.WebView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.jinvovocni.R;
import com.android.jinvovocni.utils.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 *类描述：商圈里面看大图
 */

public class ImgCirclePagerActivity extends Activity implements
		View.OnClickListener {
	private ImgBrowerPagerAdapter adapter;
	private ViewPager mViewPager;
	/** 当前页面的索引 */
	private int mCurrentPage;
	List<String> list;
	private TextView title;
	/**
	 * Read from the showDownBtn extra; false hides the delete button, which defaults to shown.
	 */
	private boolean isShowDown = true;
	private TextView down;
	/**
	 * Becomes true after the first deletion and decides whether the list is sent back as the
	 * result.
	 */
	private boolean changed = false;
	private LinearLayout layoutRetrun, layoutContent;
	private ProgressBar pb;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		// init finishes the activity when the extra is missing, and in that case the views were
		// never looked up, so listeners must not be attached.
		if (list == null) {
			return;
		}
		setListener();
	}


	/**
	 * 设置界面标题内容
	 * 
	 * @param page
	 */
	private void setTitleContent( int total,int page) {
		// Callers pass a 1-based page, e.g. index 2 of 5 images shows "3/5".
		this.title.setText(page+"/"+total);
	}

	public void init() {
		Intent intent = getIntent();
		/** 从传递过来的集合里面取出需要展示的图片 */
		list = (List<String>) intent.getSerializableExtra("o2olist");
		// A missing extra leaves list null; the activity shows an error toast, closes and sets up
		// no layout.
		if (list == null) {
			ToastUtil.showToast(this, "参数错误", Toast.LENGTH_LONG);
			finish();
			return;
		}
		/** 获取当前需要显示的条目 */
		mCurrentPage = intent.getIntExtra("position", 0);
		isShowDown = intent.getBooleanExtra("showDownBtn", true);

		setContentView(R.layout.activity_image_shop);
		layoutContent = (LinearLayout) findViewById(R.id.layout_img_brower_content);
		title = (TextView) findViewById(R.id.message_title);
		down = (TextView) findViewById(R.id.text_img_brower_pager_delete);
		if (isShowDown) {
			down.setVisibility(View.VISIBLE);
		} else {
			down.setVisibility(View.GONE);
		}
		layoutRetrun = (LinearLayout) findViewById(R.id.layout_return);
		pb = (ProgressBar) findViewById(R.id.pb_img_brower_loading);
		pb.setVisibility(View.GONE);
		/** 添加一个viewpager对象到容器中 */
		mViewPager = new HackyViewPager(this);
		// The pager is built in code and added to the content container instead of being inflated
		// from the layout.
		layoutContent.addView(mViewPager);
		adapter = new ImgBrowerPagerAdapter(list);
		mViewPager.setAdapter(adapter);
		mViewPager.setCurrentItem(mCurrentPage);
		// The title is set directly here because the scroll listener that normally updates it is
		// attached later, in setListener.
		setTitleContent(list.size(),mCurrentPage+1);
		// One placeholder serves for loading, an empty URI and failure; images are cached in
		// memory and on disk, decoded as RGB_565 and faded in over 20 ms.
		opt = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.mipmap.bg_tpjz_icon)
		.showImageForEmptyUri(R.mipmap.bg_tpjz_icon)
		.showImageOnFail(R.mipmap.bg_tpjz_icon).cacheInMemory(true)
		.cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(20)).build();
	}

	/**
	 * Static, so it is shared by all instances and rebuilt by each init.
	 */
	private static DisplayImageOptions opt;

	/**
	 * Holds a reference to the activity's list, so removing an entry from list also shrinks
	 * getCount; a null list becomes an empty one.
	 */
	class ImgBrowerPagerAdapter extends PagerAdapter {
		List<String> urls;
		public ImgBrowerPagerAdapter(List<String> urls) {
			this.urls= urls;
			if(this.urls == null){
				this.urls = new ArrayList<String>();
			}
		}
		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			PhotoView imgView = new PhotoView(container.getContext());
			imgView.setBackgroundColor(Color.rgb(0, 0, 0));
			// The loader needs a configuration before displayImage can run; this call is repeated
			// for every page created.
			imageLoader.init(ImageLoaderConfiguration.createDefault(ImgCirclePagerActivity.this));
			imageLoader.displayImage(urls.get(position), imgView, opt, new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					
				}
				
				// Once the bitmap arrives, the view switches to CENTER_INSIDE so the whole image
				// fits inside the page.
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					/** 图片加载完成,切换图片的缩放模式 */
					((PhotoView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				}
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					
				}
			});
			container.addView(imgView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			return imgView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Pages are the PhotoView objects themselves, so the key returned by instantiateItem
			// is the view to remove.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	public void setListener() {
		layoutRetrun.setOnClickListener(this);
		down.setOnClickListener(this);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// Runs on every scroll callback, not only on page selection; position here is the
				// index of the first visible page.
				mCurrentPage = position;

				setTitleContent(list.size(),mCurrentPage+1);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		down.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_return:
			if (changed) {
				Intent data = new Intent();
				data.putExtra("o2olist", (Serializable) list);
				setResult(RESULT_OK, data);
			}
			finish();
			break;
		case R.id.text_img_brower_pager_delete:
			// Removing the current entry and setting the same adapter again makes the pager
			// rebuild its pages from the shortened list.
			int currentItem = mViewPager.getCurrentItem();
			if (list.isEmpty()) {
				break;
			}
			list.remove(currentItem);
			mViewPager.setAdapter(adapter);
			changed = true;
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// With no deletion no result is set, so the caller receives the default RESULT_CANCELED.
		if (changed) {
			Intent data = new Intent();
			data.putExtra("o2olist", (Serializable) list);
			setResult(RESULT_OK, data);
		}
		super.onBackPressed();
	}

}
