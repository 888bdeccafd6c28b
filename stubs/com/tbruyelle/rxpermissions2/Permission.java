// Stand-in for RxPermissions 0.10 (not served by any registry): only the members this app calls.
package com.tbruyelle.rxpermissions2;

/**
 * The state of one permission, as requestEach emits it.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
