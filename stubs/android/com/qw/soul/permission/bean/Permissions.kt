// Stand-in for SoulPermission (com.qw:soulpermission is not served): its Permissions group.
package com.qw.soul.permission.bean

class Permissions private constructor(val permissions: Array<Permission>) {

    companion object {
        /**
         * One Permission per name, in the order given.
         */
        @JvmStatic
        fun build(vararg names: String): Permissions {
            return Permissions(names.map { Permission(it) }.toTypedArray())
        }
    }
}
