package com.seltalix.authoritysdk.Results;

/**
 * Answer of the online-heart report (onlinHeart); its payload is kept as whatever JSON the
 * service sends.
 */
public class HeartResult extends BaseResult<Object> {

}
