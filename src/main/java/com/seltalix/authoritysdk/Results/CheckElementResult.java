/*
 * Binds BaseResult to CheckElementBean as its type argument and adds no members.
 */
package com.seltalix.authoritysdk.Results;

import com.seltalix.authoritysdk.ResultBean.CheckElementBean;

public class CheckElementResult extends BaseResult<CheckElementBean> {

}
