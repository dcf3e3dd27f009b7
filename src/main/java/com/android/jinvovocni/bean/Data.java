/*
 * Package-private, non-serializable wrapper holding a public list of DatasItem.
 */
package com.android.jinvovocni.bean;

import java.util.List;

class Data{

	public List<DatasItem> datas;


}
