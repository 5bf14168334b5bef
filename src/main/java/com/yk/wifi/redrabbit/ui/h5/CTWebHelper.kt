package com.yk.wifi.redrabbit.ui.h5

import android.content.Context
import android.content.Intent
import com.yk.wifi.redrabbit.R

object CTWebHelper {

    /** Opens the server's agreement page named key in CTWebActivity, titled title. */
    fun showWeb(context: Context, key: String, title: String) {
        val intent = Intent(context, CTWebActivity::class.java)
        intent.putExtra(CTWebActivity.EXTRA_TITLE, title)
        // For key "terms" this gives api_host + "agreement/terms.html", so api_host must end in
        // '/'.
        intent.putExtra(CTWebActivity.EXTRA_URL, context.getString(R.string.api_host) + "agreement/$key.html")
        context.startActivity(intent)
    }
}
