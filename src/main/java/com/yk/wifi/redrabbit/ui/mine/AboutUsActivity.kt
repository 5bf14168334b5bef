/*
 * Shows the about screen with a fixed title and the app's version name prefixed with "V". The top
 * bar is padded for the status bar, and StatusBarUtil.darkMode is applied.
 */
package com.yk.wifi.redrabbit.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.util.AppUtils
import com.yk.wifi.redrabbit.util.StatusBarUtil

class AboutUsActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initData() {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        StatusBarUtil.darkMode(this)
        findViewById<TextView>(R.id.tv_title).text = "关于我们"
        findViewById<TextView>(R.id.tv_version).text = "V" + AppUtils.getAppVersionName()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The back arrow only closes the screen and returns nothing to the caller.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { view: View? -> finish() }
    }
}
