// Stand-in for SoulPermission (com.qw:soulpermission is not served): its listener for a group.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {

    /**
     * Every requested permission is granted.
     */
    void onAllPermissionOk(Permission[] allPermissions);

    /**
     * The permissions the user did not grant.
     */
    void onPermissionDenied(Permission[] refusedPermissions);

}
