/*
 * Package-private, non-serializable wrapper holding a public list of GettimegoodsInfo.
 */
package com.android.jinvovocni.bean;

import java.util.List;

class Gettimegoods{

    public List<GettimegoodsInfo> datas;


}
