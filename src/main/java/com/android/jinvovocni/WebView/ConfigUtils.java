/*
 * Lazily builds and caches two shared Universal Image Loader display options, both stretching to
 * the exact view size with RGB_565 bitmaps and no memory or disk cache.
 */
package com.android.jinvovocni.WebView;

import android.graphics.Bitmap;

import com.android.jinvovocni.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ConfigUtils {

	public static DisplayImageOptions options_common = null;
	public static DisplayImageOptions options_head = null;

	public static DisplayImageOptions getImageOptions() {
		// Built only while the public field is null; an externally assigned value is returned as
		// is.
		if (null == options_common) {
			options_common = new DisplayImageOptions.Builder()
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.cacheInMemory(false).cacheOnDisk(false)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return options_common;
	}

	public static DisplayImageOptions getOptionsHead() {
		if (null == options_head) {
			options_head = new DisplayImageOptions.Builder()
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.cacheInMemory(false).cacheOnDisk(false)
					.showImageForEmptyUri(R.mipmap.deafult_head)
					.showImageOnFail(R.mipmap.deafult_head)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return options_head;

	}
}
