/*
 * Package-private holder of an int code and a String message.
 */
package com.android.jinvovocni.bean;

class ExampleModelName{

	public int code;

	public String message;

}
