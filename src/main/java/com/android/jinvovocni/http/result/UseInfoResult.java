/*
 * Fixes BaseResult's type parameter to UseInfoBean, giving a concrete, non-generic result type.
 */
package com.android.jinvovocni.http.result;

import com.android.jinvovocni.http.BaseResult;
import com.android.jinvovocni.http.beans.UseInfoBean;

public class UseInfoResult extends BaseResult<UseInfoBean> {
}
