// Stand-in for Anko's sdk27 view properties (org.jetbrains.anko is not served): only
// TextView.textColor, which FeedbackActivity sets.
package org.jetbrains.anko

import android.widget.TextView

/**
 * The colour of the view's text, as setTextColor sets it.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(color) = setTextColor(color)
