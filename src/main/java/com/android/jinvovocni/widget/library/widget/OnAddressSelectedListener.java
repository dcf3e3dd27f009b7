package com.android.jinvovocni.widget.library.widget;

import com.android.jinvovocni.widget.library.bean.City;
import com.android.jinvovocni.widget.library.bean.County;
import com.android.jinvovocni.widget.library.bean.Province;

/**
 * Told the province, city and county picked in the address picker (a level without entries is
 * null).
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county);
}
