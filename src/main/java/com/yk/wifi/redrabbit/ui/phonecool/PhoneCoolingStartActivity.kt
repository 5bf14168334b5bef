/*
 * Shows the phone temperature from AppSettings and styles the screen by whether a cooling ran
 * within the last 30 minutes. It reads the same "start_cooling_time" key as PhoneCoolingActivity.
 * Its button opens PhoneCoolingActivity for a result under request code 300. A returned 301
 * reapplies the styling so the new cooling time shows without recreating the screen.
 */
package com.yk.wifi.redrabbit.ui.phonecool

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.util.MmkvUtil
import com.yk.wifi.redrabbit.util.RxUtils
import com.yk.wifi.redrabbit.util.StatusBarUtil

import java.util.Date

import settings.AppSettings

class PhoneCoolingStartActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_phone_cool_start
    }

    override fun initData() {
    }

    /**
     * Uses the same key and 30-minute test as PhoneCoolingActivity, so both screens agree on
     * whether cooling is recent.
     */
    private fun refreshUi() {
        // cooled within the last 30 minutes
        if (Date().time - MmkvUtil.getLong("start_cooling_time") < 1000 * 60 * 30) {
            findViewById<CircleProgressView>(R.id.circle_progress).setBackgroundCircleColor(resources.getColor(R.color.color_EFF0FF))
            findViewById<CircleProgressView>(R.id.circle_progress).setProgressColor(resources.getColor(R.color.color_6570FF))
            findViewById<ImageView>(R.id.iv_tem).setImageResource(R.mipmap.ic_tem_label_green)
            findViewById<TextView>(R.id.tv_temp_one).setTextColor(resources.getColor(R.color.color_6570FF))
            findViewById<TextView>(R.id.tv_temp_c).setTextColor(resources.getColor(R.color.color_6570FF))
            findViewById<TextView>(R.id.tv_to_cooling).setBackgroundResource(R.drawable.shape_btn_wifi_open)


        } else {
            // Outside the window, or with no recent cooling, the warm colour set and the
            // cool-button background apply.
            findViewById<CircleProgressView>(R.id.circle_progress).setBackgroundCircleColor(resources.getColor(R.color.color_FFF6EB))
            findViewById<CircleProgressView>(R.id.circle_progress).setProgressColor(resources.getColor(R.color.color_FFAC3C))
            findViewById<ImageView>(R.id.iv_tem).setImageResource(R.mipmap.ic_tem_label)
            findViewById<TextView>(R.id.tv_temp_one).setTextColor(resources.getColor(R.color.color_FFAC3C))
            findViewById<TextView>(R.id.tv_temp_c).setTextColor(resources.getColor(R.color.color_FFAC3C))
            findViewById<TextView>(R.id.tv_to_cooling).setBackgroundResource(R.drawable.shape_btn_cool)


        }
    }

    /**
     * Reads the temperature three times; toInt truncates, so 36.8 shows as "36" while the circle
     * gets 36.8 * 2 = 73.6.
     */
    private fun showData() {
        findViewById<TextView>(R.id.tv_temp_one).text = AppSettings.getInstance().getTemperature().toInt().toString()
        findViewById<CircleProgressView>(R.id.circle_progress).setProgress(AppSettings.getInstance().getTemperature().toFloat() * 2, true)
        findViewById<TextView>(R.id.tv_tem_tip).text = "当前手机温度" + AppSettings.getInstance().getTemperature().toInt() + "°，降温可缓解手机发热"
    }

    override fun initView(saveInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<LinearLayout>(R.id.rl_phone_cool_start_top))

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        showData()
        RxUtils.doubleClick(findViewById<TextView>(R.id.tv_to_cooling), object : RxUtils.OnEvent {
            override fun onEventClick() {
                // Request code 300 is what onActivityResult matches below.
                startActivityForResult(
                    Intent(
                        this@PhoneCoolingStartActivity,
                        PhoneCoolingActivity::class.java
                    ), 300
                )

            }
        })
        // Runs after showData on each creation; later updates come only through onActivityResult.
        refreshUi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            300 -> {
                // Only PhoneCoolingActivity's step-list path sets 301, so returning from the
                // recently-cooled path leaves the styling as it was.
                if (resultCode == 301) {
                    refreshUi()
                }
            }
        }
    }

}
