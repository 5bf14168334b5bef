// Stand-in for Anko's sdk27 coroutine listeners (org.jetbrains.anko is not served): only
// RadioGroup.onCheckedChange, which MortgageActivity calls.
package org.jetbrains.anko.sdk27.coroutines

import android.widget.RadioGroup
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Sets the group's checked-change listener; each change launches [handler] on [context]
 * (the main thread by default).
 */
@OptIn(DelicateCoroutinesApi::class)
fun RadioGroup.onCheckedChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(group: RadioGroup?, checkedId: Int) -> Unit
) {
    setOnCheckedChangeListener { group, checkedId ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) {
            handler(group, checkedId)
        }
    }
}
