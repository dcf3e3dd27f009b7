/*
 * Fixes BaseResult's type parameter to PvGradeBean, giving a concrete, non-generic result type.
 */
package com.android.jinvovocni.http.result;

import com.android.jinvovocni.http.BaseResult;
import com.android.jinvovocni.http.beans.PvGradeBean;

public class PvGradeResult extends BaseResult<PvGradeBean> {
}
