/*
 * Shows a result screen whose content depends on the integer extra "from_statu", which picks one
 * of six cases. Each case sets the title bar, the headline and a summary line. Cases 1 to 4 build
 * the summary through SpanUtils, with a colour set after the figure, while cases 5 and 6 set plain
 * text. The figures come from AppSettings, except case 3, which uses the "net_speed" value that
 * CTNowSpeedActivity stores.
 */
package com.yk.wifi.redrabbit.ui.main

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.util.SPUtils
import com.yk.wifi.redrabbit.util.SpanUtils
import com.yk.wifi.redrabbit.util.StatusBarUtil
import settings.AppSettings

class CTFinishActivity : BaseActivity() {
    var pos: String? = null
    override fun setLayoutId(): Int {
        return R.layout.activity_ct_finish
    }

    override fun initData() {}
    /**
     * Any key event with the back code, whether down or up, closes the screen and is consumed.
     * Every other key goes to the default handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            true
        } else super.dispatchKeyEvent(event)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_com_title))
        // A missing extra defaults to 1, the cleaning result. A value outside 1 to 6 matches no
        // branch and leaves the layout's own text in place.
        when (intent.getIntExtra("from_statu", 1)) {
            1 -> {
                findViewById<TextView>(R.id.tv_common_title).text = "深度清理"
                findViewById<TextView>(R.id.tv_finish_context).text = "清理完成"
                // The cleaned size is appended as it is, followed by the unit text, with no
                // conversion here.
                SpanUtils.with(findViewById<TextView>(R.id.tv_style_ok))
                        .append("共清理了")
                        .append(AppSettings.getInstance().cleanedSize.toString())
                        .setForegroundColor(Color.parseColor("#FFDD56"))
                        .append("GB垃圾")
                        .create()
            }
            2 -> {
                findViewById<TextView>(R.id.tv_common_title).text = "手机降温"
                findViewById<TextView>(R.id.tv_finish_context).text = "降温完成"
                SpanUtils.with(findViewById<TextView>(R.id.tv_style_ok))
                        .append("当前电池温度")
                        .append(AppSettings.getInstance().temperature.toString() + "°C")
                        .setForegroundColor(Color.parseColor("#FFDD56"))
                        .create()
            }
            3 -> {
                findViewById<TextView>(R.id.tv_common_title).text = "立即加速"
                findViewById<TextView>(R.id.tv_finish_context).text = "加速完成"
                // CTNowSpeedActivity writes "net_speed" as 15 to 24 before its animation, so this
                // line reads between +15% and +24%. When that screen skips its animation, the
                // value is not rewritten and the last stored one shows.
                SpanUtils.with(findViewById<TextView>(R.id.tv_style_ok))
                        .append("优化后速度")
                        .append("+" + SPUtils.getInstance().getInt("net_speed") + "%")
                        .setForegroundColor(Color.parseColor("#FFDD56"))
                        .create()
            }
            4 -> {
                findViewById<TextView>(R.id.tv_common_title).text = "一键省电"
                findViewById<TextView>(R.id.tv_finish_context).text = "优化完成"
                SpanUtils.with(findViewById<TextView>(R.id.tv_style_ok))
                        .append("续航时间已延长")
                        .append(AppSettings.getInstance().batteryHours.toString())
                        .setForegroundColor(Color.parseColor("#FFDD56"))
                        .append("分钟")
                        .create()
            }
            5 -> {
                findViewById<TextView>(R.id.tv_common_title).text = "安全测试"
                findViewById<TextView>(R.id.tv_finish_context).text = "检测完成"
                findViewById<TextView>(R.id.tv_style_ok).text = "该网络未发生安全隐患"
            }
            6 -> {

                // Only this case recolours the headline, which here holds the measured speed
                // instead of a fixed phrase.
                findViewById<TextView>(R.id.tv_finish_context).setTextColor(resources.getColor(R.color.color_1495ea))
                findViewById<TextView>(R.id.tv_common_title).text = "网络测速"
                findViewById<TextView>(R.id.tv_finish_context).text = AppSettings.getInstance().downloadSpeed
                        .toString() + "MB/S"
                // Both this line and the headline read the same downloadSpeed. With a speed of 30,
                // the getter returns 200, so the line shows a bandwidth of 200.
                findViewById<TextView>(R.id.tv_style_ok).text = "相当于" + net + "MB带宽"
            }
        }
        // The back arrow in the title bar has the same effect as the back key.
        findViewById<ImageView>(R.id.iv_com_back).setOnClickListener { finish() }
    }

    /**
     * Maps the download speed to a nominal bandwidth. For example, 15 gives 100 and 60 gives 500.
     * Each bound belongs to the band above it; 0 or less and 150 or more fall through to 0.
     */
    private val net: Int
        get() {
            // The speed is read again on every access instead of being cached in the activity.
            val downloadSpeed = AppSettings.getInstance().downloadSpeed
            var network = 0
            if (downloadSpeed > 0 && downloadSpeed < 10) {
                // 50MB
                network = 50
            } else if (downloadSpeed >= 10 && downloadSpeed < 20) {
                // 100MB
                network = 100
            } else if (downloadSpeed >= 20 && downloadSpeed < 50) {
                // 200MB
                network = 200
            } else if (downloadSpeed >= 50 && downloadSpeed < 100) {
                // 500MB
                network = 500
            } else if (downloadSpeed >= 100 && downloadSpeed < 150) {
                // 1000MB
                network = 1000
            }
            return network
        }
}
