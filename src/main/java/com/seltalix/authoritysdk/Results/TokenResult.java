/*
 * Binds BaseResult to TokenBean as its type argument and adds no members.
 */
package com.seltalix.authoritysdk.Results;

import com.seltalix.authoritysdk.ResultBean.TokenBean;

public class TokenResult extends BaseResult<TokenBean> {

}
