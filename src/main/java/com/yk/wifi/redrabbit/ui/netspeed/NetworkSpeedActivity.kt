/*
 * Drives a network speed test screen. A start click checks connectivity, switches the start label
 * to a busy text and asks the SpeedViewModel to start. An observer on its speedData then turns
 * each typed SpeedSample into text on the reading views and into figures kept in a fresh
 * SpeedStats. A type 6 sample schedules a finish step half a second later, which builds a
 * NetSpeedBean from the shown readings, stores it through NetSpeedHistoryUtils, resets the screen
 * and opens NetSpeedFinishActivity with the bean.
 */
package com.yk.wifi.redrabbit.ui.netspeed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.speed.viewmodel.SpeedViewModel
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.util.DateUtils
import com.yk.wifi.redrabbit.util.DeviceUtils
import com.yk.wifi.redrabbit.util.RxUtils
import com.yk.wifi.redrabbit.util.StatusBarUtil
import com.yk.wifi.redrabbit.util.ToastUtils
import com.yk.wifi.redrabbit.util.isInternetAvailable
import com.yk.wifi.redrabbit.view.NumberAnimTextView
import settings.AppSettings
import stats.SpeedStats
import speedtest.SpeedFormatter
import speedtest.SpeedSample
import java.util.Date

class NetworkSpeedActivity : BaseActivity() {

    /**
     * Stays null until the first test starts, then is fetched again at each start.
     */
    private var mSpeedViewModel: SpeedViewModel? = null
    /**
     * Replaced with a new SpeedStats at each start, so figures from one run never carry into the
     * next.
     */
    private var mSpeedInfo: SpeedStats? = null

    /**
     * Holds the delayed finish step, which runs on the thread that created the activity.
     */
    private val handler = Handler()

    override fun setLayoutId(): Int {
        return R.layout.activity_network_speed
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<LinearLayout>(R.id.ll_net_speed_top))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        RxUtils.doubleClick(findViewById<TextView>(R.id.tv_start), object : RxUtils.OnEvent {
            override fun onEventClick() {
                // With no network the test does not start and the label is left unchanged, so the
                // user can try again.
                if (!isInternetAvailable()) {
                    ToastUtils.showLong("当前无网络，请连接网络")
                    return
                }
                // The label text acts as the running flag. Only the exact text that reStart sets
                // lets a test start, so clicks during a run are ignored until reStart puts that
                // text back.
                if (findViewById<TextView>(R.id.tv_start).text == "开始测速") {
                    findViewById<TextView>(R.id.tv_start).text = "测速中..."
                    startSpeed()
                }
            }
        })
        RxUtils.doubleClick(findViewById<ImageView>(R.id.iv_history), object : RxUtils.OnEvent {
            override fun onEventClick() {
                startActivity(Intent(this@NetworkSpeedActivity, NetSpeedHistoryActivity::class.java))
            }
        })
        // This resets every reading to "0" and puts the label in the state that the start click accepts,
        // so the first click can start a test.
        reStart()
    }

    private fun reStart() {
        findViewById<TextView>(R.id.tv_wifi_name).text = AppSettings.getInstance().getWifiName()
        findViewById<TextView>(R.id.tv_speed).text = "0"
        findViewById<NumberAnimTextView>(R.id.tv_down_speed).text = "0"
        findViewById<NumberAnimTextView>(R.id.tv_up_speed).text = "0"
        findViewById<NumberAnimTextView>(R.id.tv_nds).text = "0"
        findViewById<TextView>(R.id.tv_start).text = "开始测速"
    }

    private fun startSpeed() {
        findViewById<NumberAnimTextView>(R.id.tv_nds).setRange("10", "20")
        findViewById<NumberAnimTextView>(R.id.tv_nds).duration = 2000
        findViewById<NumberAnimTextView>(R.id.tv_up_speed).setRange("1.00", "20.00")
        findViewById<NumberAnimTextView>(R.id.tv_up_speed).duration = 2000
        findViewById<NumberAnimTextView>(R.id.tv_down_speed).setRange("1", "20")
        findViewById<NumberAnimTextView>(R.id.tv_down_speed).duration = 2000
        // ViewModelProviders returns the same instance for this activity on every call, so
        // repeated starts reuse one view model.
        mSpeedViewModel = ViewModelProviders.of(this).get(SpeedViewModel::class.java)
        mSpeedViewModel!!.start()

        mSpeedInfo = SpeedStats()
        // The last run's observer goes first, so each sample is handled once.
        mSpeedViewModel!!.speedData.removeObservers(this)
        mSpeedViewModel!!.speedData.observe(this, androidx.lifecycle.Observer<SpeedSample?> { sample ->
            if (sample != null) {
                val type: Int = sample.getType()
                val sampleValue: Int = sample.getValue()
                when (type) {
                    4 -> findViewById<NumberAnimTextView>(R.id.tv_down_speed).text =
                        "" + SpeedFormatter.format(SpeedFormatter.toSizeValue(sampleValue.toLong()).value)
                    // A non-positive value is shown as "0.00" and recorded as -1 rather than as
                    // the raw number.
                    3 -> if (sampleValue > 0) {
                        findViewById<NumberAnimTextView>(R.id.tv_nds).text = "" + sampleValue
                        mSpeedInfo!!.recordNds(sampleValue)
                    } else {
                        findViewById<NumberAnimTextView>(R.id.tv_nds).text = "0.00"
                        mSpeedInfo!!.recordNds(-1)
                    }
                    5 -> {
                        val sizeValue: SpeedFormatter.SizeValue = SpeedFormatter.toSizeValue(sampleValue.toLong())
                        findViewById<TextView>(R.id.tv_speed).text = SpeedFormatter.format(sizeValue.value)
                        findViewById<NumberAnimTextView>(R.id.tv_up_speed).text = "" + SpeedFormatter.format(sizeValue.value)
                        // peakSpeed only ever rises: samples of 300 then 200 leave it at 300.
                        if (sampleValue > mSpeedInfo!!.peakSpeed) {
                            mSpeedInfo!!.peakSpeed = sampleValue
                        }
                        // The stored value is the formatted text parsed back into a float, so it
                        // keeps the formatter's rounding.
                        AppSettings.getInstance().setDownloadSpeed(SpeedFormatter.format(sizeValue.value).toFloat())
                    }
                    6 -> {
                        mSpeedInfo!!.recordDown(sampleValue)

                        handler.postDelayed({
                            // Each type 6 sample that arrives within the 500 ms window posts its
                            // own step. The first step to run clears the rest, so one result is
                            // stored and one finish screen opens.
                            handler.removeCallbacksAndMessages(null)
                            ToastUtils.showLong("测速完成")

                            val bean = NetSpeedBean().apply {
                                wifiName = findViewById<TextView>(R.id.tv_wifi_name).text.toString()
                                downSpeed = findViewById<NumberAnimTextView>(R.id.tv_up_speed).text.toString()
                                upSpeed = findViewById<NumberAnimTextView>(R.id.tv_down_speed).text.toString()
                                nds = findViewById<NumberAnimTextView>(R.id.tv_nds).text.toString()
                                deviceName = DeviceUtils.getModel()
                                createTime = DateUtils.dateToStr(Date(), "yyyy-MM-dd HH:mm")
                            }
                            NetSpeedHistoryUtils.addNetSpeed(bean)

                            // The reset comes after the bean has read the views, because reStart
                            // sets them back to "0".
                            reStart()

                            val intent = Intent(this, NetSpeedFinishActivity::class.java)
                            intent.putExtra("netspeetbean", bean)
                            startActivity(intent)
                        }, 500)
                    }
                }
            }
        })
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops any pending finish step, so it cannot read views or start an activity after the
        // screen is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
