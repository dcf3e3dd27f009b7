/*
 * Package-private, non-serializable wrapper holding a public list of GetBannersInfo.
 */
package com.android.jinvovocni.bean;

import java.util.List;

class GetBanners{

    public List<GetBannersInfo> datas;


}
