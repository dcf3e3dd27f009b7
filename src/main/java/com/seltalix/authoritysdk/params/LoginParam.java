/*
 * Stores a mobile and a password passed to its constructor; neither field has any accessor.
 */
package com.seltalix.authoritysdk.params;

public class LoginParam {

    private String mobile;
    private String password;

    public LoginParam(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
