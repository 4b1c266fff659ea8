// Stands in for TedPermission's PermissionListener (com.gun0912.tedpermission).
// A small replacement written from this app's callers. Java, so Kotlin callers may override
// onPermissionDenied with List<String> or MutableList<String>.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
