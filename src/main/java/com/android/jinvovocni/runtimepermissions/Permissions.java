/*
 * Package-private enum with three states: granted, denied and not found.
 */
package com.android.jinvovocni.runtimepermissions;

enum Permissions {
    GRANTED,

    DENIED,

    NOT_FOUND
}
