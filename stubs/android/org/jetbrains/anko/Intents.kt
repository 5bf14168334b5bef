// Stand-in for Anko's intent helpers (org.jetbrains.anko is not served): only
// Context.startActivity without extras, which HomeFragment calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Opens the activity [T] from this context.
 */
inline fun <reified T : Activity> Context.startActivity() {
    startActivity(Intent(this, T::class.java))
}
