// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by any registry): written from this app's callers.
package com.tbruyelle.rxpermissions2;

/**
 * The answer for one permission.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /**
     * True when denied but the system would still ask again; false after "don't ask again".
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
