/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.android.jinvovocni.plugin;

public class PluginMarker {
}
