/*
 * Binds BaseResult's type parameter to String, giving a concrete class for String-typed results.
 */
package com.android.jinvovocni.http.beans;

import com.android.jinvovocni.http.BaseResult;

public class BaseResultString extends BaseResult<String> {
}
