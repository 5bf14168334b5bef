package app.model

/**
 * One runtime permission, held by its name, e.g. Manifest.permission.ACCESS_FINE_LOCATION.
 */
class Item(val name: String)
