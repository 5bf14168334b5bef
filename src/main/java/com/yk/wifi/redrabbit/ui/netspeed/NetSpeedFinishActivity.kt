/*
 * Result screen for one speed test. It reads a NetSpeedBean from the "netspeetbean" Intent extra
 * and fills the Wi-Fi name, speed, NDS, time and device text views. A back icon closes the screen.
 * initView does all the setup, and initData does nothing.
 */
package com.yk.wifi.redrabbit.ui.netspeed

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.util.StatusBarUtil
import com.yk.wifi.redrabbit.view.NumberAnimTextView

import java.io.Serializable

class NetSpeedFinishActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_net_speed_finish
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pads the top bar so it sits below the status bar; statusBarDarkFont(false) keeps the
        // status-bar icons light.
        StatusBarUtil.setPaddingSmart(this, findViewById<LinearLayout>(R.id.rl_new_speed_result_top))
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
        }.init()
        reStart(intent.getSerializableExtra("netspeetbean"))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }


    private fun reStart(serializable: Serializable?) {
        // If the extra is missing, the views keep their layout text; any other Serializable type
        // fails the cast.
        serializable?.let {
            val bean = it as NetSpeedBean
            findViewById<TextView>(R.id.tv_wifi_name).text = bean.wifiName
            findViewById<NumberAnimTextView>(R.id.tv_down_speed)
                .text = bean.upSpeed
            findViewById<NumberAnimTextView>(R.id.tv_up_speed)
                .text = bean.downSpeed
            findViewById<NumberAnimTextView>(R.id.tv_nds)
                .text = bean.nds
            findViewById<TextView>(R.id.tv_create_time).text = bean.createTime
            findViewById<TextView>(R.id.tv_device_model).text = bean.deviceName
        }
    }

    override fun initData() {

    }

}
