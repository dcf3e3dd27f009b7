/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.seltalix.authoritysdk.params;

public class AuthParam {

}
