package com.yk.wifi.redrabbit.ui.h5

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.util.StatusBarUtil

/**
 * Shows a web page under a title bar; CTWebHelper passes the title and the address.
 */
class CTWebActivity : BaseActivity() {
    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
    }

    override fun setLayoutId(): Int {
        return R.layout.tt_app_web_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The padding keeps the title bar's content below the status bar.
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        StatusBarUtil.darkMode(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        // A missing title extra leaves the title empty.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(EXTRA_TITLE)
        val webView = findViewById<WebView>(R.id.web_view)
        // Links open in this view rather than in a browser.
        webView.webViewClient = WebViewClient()
        // The url extra must be set, or this throws. JavaScript stays off, the WebView default.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL)!!)
    }
}
