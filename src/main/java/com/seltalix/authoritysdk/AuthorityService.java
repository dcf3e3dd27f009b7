/*
 * Declares the backend's HTTP calls for Retrofit, each returning a Call built from its
 * annotations. The three-element and token calls send their map as query parameters. Auth, rand,
 * login and the heartbeat send a parameter object as the request body, and refreshToken passes the
 * token and Accept value as headers.
 */
package com.seltalix.authoritysdk;

import com.seltalix.authoritysdk.Results.BaseResult;
import com.seltalix.authoritysdk.Results.CheckElementResult;
import com.seltalix.authoritysdk.Results.HeartResult;
import com.seltalix.authoritysdk.Results.TokenResult;
import com.seltalix.authoritysdk.params.AuthParam;
import com.seltalix.authoritysdk.params.CheckThreeParam;
import com.seltalix.authoritysdk.params.HeartParam;
import com.seltalix.authoritysdk.params.LoginParam;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * Paths with a leading "/" resolve from the base URL's host root, while the others append to the
 * base URL's own path.
 */
public interface AuthorityService {


    /*
    * 判断有没有添加三方的手机信息
    * */
    @POST("cnc/check/three/elements")
    Call<CheckElementResult> checkThreeElements(@QueryMap Map<String, String> map);


    /*
    * 添加三方的手机信息
    * */
    @POST("cnc/add/three/elements")
    Call<BaseResult> addThreeElements(@QueryMap Map<String, String> map);


    /*
	* 修改三方的手机信息
	* */
    @PUT("cnc/upd/three/elements")
    Call<BaseResult> updThreeElements(@QueryMap Map<String, String> map);

    /*
     * 获取token
     * */
    @GET("/cnc/getToken")
    Call<BaseResult> getToken(@QueryMap Map<String, String> map);


    /*
   * 用户认证
   * */
    @POST("/cnc/oauth")
    Call<BaseResult> cncAuth(@Body AuthParam param);

    /*
* 上传rand
* */
    @POST("/cnc/rand")
    Call<BaseResult> cncRand(@Body CheckThreeParam param);


    @POST("api/user/loginByPassword")
    Call<BaseResult> login(@Body LoginParam param);

    /*
    * 刷新token
    * */
    @GET("api/user/refreshToken")
    Call<TokenResult> refreshToken(@Header("token") String token,
                                   @Header("Accept") String Accept);


    /*
    * 在线统计
    * */
    @POST("onlinHeart")
    Call<HeartResult> onlineHeart(@Body HeartParam param);
}
