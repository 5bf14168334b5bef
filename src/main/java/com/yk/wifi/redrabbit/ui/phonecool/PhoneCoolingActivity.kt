/*
 * Runs a timed, simulated cooling sequence driven by CountDownTimers. initView checks the time
 * last saved under "start_cooling_time". If that time is within 30 minutes, it shows an animation
 * and, after 3 s, opens PhoneColingFinshActivity with type 0. Otherwise getAppList shows the icons
 * of up to 24 non-system apps and, after 2 s, hands off to scanProces, which marks 14 steps done
 * one per second. At the end it saves the current time, sets result 301 and opens the finish
 * screen with type 1.
 */
package com.yk.wifi.redrabbit.ui.phonecool

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.util.MmkvUtil
import com.yk.wifi.redrabbit.util.StatusBarUtil
import com.yk.wifi.redrabbit.view.NumberAnimTextView

import java.util.Date

class PhoneCoolingActivity : BaseActivity() {

    /**
     * Holds only the most recently started timer, because each startTimer call overwrites it;
     * onDestroy cancels whatever it holds.
     */
    private var cdTimer: CountDownTimer? = null

    private var appIcons: MutableList<Drawable> = mutableListOf()
    private val mAdapter: CTAppListAdapter by lazy { CTAppListAdapter(this) }
    /**
     * Binds the adapter first, then loads icons one by one on the calling thread, notifying after
     * each add. It then starts a 2 s type-3 timer whose finish calls scanProces.
     */
    private fun getAppList() {
        findViewById<TextView>(R.id.tv_scan_tip).text = "正在扫描中"
        findViewById<RecyclerView>(R.id.ry_app).adapter = mAdapter
        mAdapter.setNewInstance(appIcons)
        val infoList =
            packageManager.getInstalledPackages(0)
        for (packageInfo in infoList) {
            val info = packageInfo.applicationInfo
            // Keeps apps whose FLAG_SYSTEM bit is clear; a set bit makes the AND non-zero and the
            // app is skipped.
            if ((info.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                val drawable = info.loadIcon(packageManager)
                // The check runs before the add, so the 25th qualifying app ends the loop and the
                // list never exceeds 24 icons.
                if (appIcons.size == 24) {
                    break
                } else {
                    appIcons.add(drawable)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        findViewById<TextView>(R.id.tv_scan_tip).text = "正在清理运行程序"
        findViewById<NumberAnimTextView>(R.id.tV_scan_progress).text = "20%"
        startTimer(2000, 3)


    }

    /**
     * Must hold exactly 14 entries, because the type-2 onTick indexes 0 to 13 against a 14000 ms
     * timer.
     */
    var cpus = mutableListOf<CTPhoneCpuScanBean>()

    /**
     * Swaps the app list for the step list and fills the steps; only the first starts as complete.
     * It then starts the 14 s type-2 timer that completes the rest.
     */
    internal fun scanProces() {
        findViewById<TextView>(R.id.tv_scan_tip).text = "手机CPU硬件降温"
        findViewById<RecyclerView>(R.id.ry_app).visibility = View.GONE

        findViewById<RecyclerView>(R.id.ry_phone_cpu).visibility = View.VISIBLE
        cpus.add(CTPhoneCpuScanBean("正在初始化手机内存控制程序", true))
        cpus.add(CTPhoneCpuScanBean("正在进行手机内存检测", false))
        cpus.add(CTPhoneCpuScanBean("The program began to work", false))
        cpus.add(CTPhoneCpuScanBean("phone menory performance test", false))
        cpus.add(CTPhoneCpuScanBean("Memory framents are finishing", false))
        cpus.add(CTPhoneCpuScanBean("Adjusting performance", false))
        cpus.add(CTPhoneCpuScanBean("Re acquisition memory data", false))
        cpus.add(CTPhoneCpuScanBean("正在初始化显示芯片散热程序", false))
        cpus.add(CTPhoneCpuScanBean("正在进行显示芯片检测", false))
        cpus.add(CTPhoneCpuScanBean("Display chip proofreading", false))
        cpus.add(CTPhoneCpuScanBean("Display chip performance test", false))
        cpus.add(CTPhoneCpuScanBean("Test are intelligent", false))
        cpus.add(CTPhoneCpuScanBean("The intelligent control", false))
        cpus.add(CTPhoneCpuScanBean("Re read the display chip data", false))
        findViewById<RecyclerView>(R.id.ry_phone_cpu).adapter = mPhohoCpuAdapter
        mPhohoCpuAdapter.setNewInstance(cpus)
        // A 14000 ms span with 1000 ms ticks gives about one tick per step.
        startTimer(14000, 2)


    }

    private val mPhohoCpuAdapter: CTPhohoCpuAdapter by lazy { CTPhohoCpuAdapter(this) }
    override fun setLayoutId(): Int {
        return R.layout.activity_phone_cooling
    }

    // type 1: recently cooled, 2: CPU cooling steps, 3: app scan done
    private fun startTimer(millisInFuture: Long, type: Int) {
        // Local to each timer; it starts at 30 and gains 10 on each tick past index 6.
        var progress: Int = 30
        cdTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onFinish() {
                // The timer runs on until onDestroy cancels it, so a finish after finish() must
                // not open a screen or scan.
                if (isFinishing) {
                    return
                }
                if (type == 3) {
                    scanProces()
                } else if (type == 2) {
                    // This is the time initView here and PhoneCoolingStartActivity compare against
                    // for their 30-minute window.
                    MmkvUtil.set("start_cooling_time", System.currentTimeMillis())
                    // Code 301 is the one result PhoneCoolingStartActivity reacts to by
                    // recolouring.
                    setResult(301, Intent())
                    startActivity(
                        Intent(this@PhoneCoolingActivity, PhoneColingFinshActivity::class.java).putExtra(
                            "type",
                            1
                        )
                    )
                    this@PhoneCoolingActivity.finish()
                } else if (type != 2) {
                    startActivity(
                        Intent(this@PhoneCoolingActivity, PhoneColingFinshActivity::class.java).putExtra(
                            "type",
                            0
                        )
                    )
                    this@PhoneCoolingActivity.finish()

                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (type == 2) {
                    // Maps the remaining time to a step, e.g. 13000 ms left gives 14 - 13 = 1, the
                    // second entry; integer division floors partial seconds.
                    val index = (14 - millisUntilFinished / 1000).toInt()
                    // Under 1000 ms left gives index 14, past the last entry, so that tick is
                    // skipped.
                    if (index < 14) {
                        cpus[index].isComplate = true
                        mPhohoCpuAdapter.notifyItemChanged(index)
                        findViewById<RecyclerView>(R.id.ry_phone_cpu).smoothScrollToPosition(index)
                        // If each index from 7 to 13 is hit once, the text climbs from 40% to
                        // 100%.
                        if (index == 3) {
                            findViewById<NumberAnimTextView>(R.id.tV_scan_progress).text = "25%"
                        } else if (index == 6) {
                            findViewById<NumberAnimTextView>(R.id.tV_scan_progress).text = "30%"
                        } else if (index > 6) {
                            progress += 10
                            findViewById<NumberAnimTextView>(R.id.tV_scan_progress).text = "$progress%"
                        }
                    }
                }
            }
        }.apply {
            start()
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        cdTimer?.cancel()
    }

    /**
     * Empty and without a super call, so Back does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    override fun initView(saveInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_cooling))
        // cooled within the last 30 minutes
        if (Date().time - MmkvUtil.getLong("start_cooling_time") < 1000 * 60 * 30) {
            findViewById<RelativeLayout>(R.id.al_scan).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.lav_cooling).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_cooling_one).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_cooling_two).visibility = View.VISIBLE
            startTimer(3000, 1)


        } else {
            findViewById<RelativeLayout>(R.id.al_scan).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.lav_cooling).visibility = View.GONE
            findViewById<TextView>(R.id.tv_cooling_one).visibility = View.GONE
            findViewById<TextView>(R.id.tv_cooling_two).visibility = View.GONE
            // Starts the chain getAppList, then scanProces, then the finish screen.
            getAppList()
        }
    }
}
