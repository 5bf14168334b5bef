package permission

import app.model.Item

object PermissionItems {

    /**
     * One Item per permission name, in the order given.
     */
    fun of(vararg names: String): Array<Item> {
        return names.map { Item(it) }.toTypedArray()
    }
}
