// Stand-in for SoulPermission (com.qw:soulpermission is not served): its Permission bean.
package com.qw.soul.permission.bean

/**
 * One runtime permission, held by its name, e.g. Manifest.permission.ACCESS_FINE_LOCATION.
 */
class Permission(val permissionName: String)
