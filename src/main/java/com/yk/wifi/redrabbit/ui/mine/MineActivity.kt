/*
 * Settings screen for the policy pages, a shared on/off switch and two account-removal flows that
 * end by shutting the app down. Account cancellation takes two confirmations: agreeing in the
 * first DeleteDialog (type 0) opens showUnRegistAccoutTwo's dialog (type 1). Agreeing there, or
 * confirming the single DeleteUserDialog, shows a toast and posts mGoUnlockTask on mHandler 3000
 * ms later. Each dialog is built on first use and reused, with its listener set again on every
 * click.
 */
package com.yk.wifi.redrabbit.ui.mine

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.umeng.analytics.MobclickAgent
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.dialog.DeleteDialog
import com.yk.wifi.redrabbit.dialog.DeleteUserDialog
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.ui.h5.CTWebHelper
import com.yk.wifi.redrabbit.util.ActivityUtil
import com.yk.wifi.redrabbit.util.MmkvUtil
import com.yk.wifi.redrabbit.util.RxUtils
import com.yk.wifi.redrabbit.util.StatusBarUtil

import settings.AppSettings
import session.UserSession

class MineActivity : BaseActivity() {

    private var deleteUserDialog: DeleteUserDialog? = null
    private var unRegistAccountDialog: DeleteDialog? = null
    private var unRegistAccountDialogTwo: DeleteDialog? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_mine
    }

    /**
     * Bound to the main looper, so the delayed exit task runs on the UI thread. Both removal flows
     * post to this one handler, so the exit task can clear everything queued on it.
     */
    val mHandler = Handler(Looper.getMainLooper())

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "setting")

        // Runs on every open of this screen, not only the first, so "isFirst" is true from then
        // on.
        MmkvUtil.set("isFirst", true)
        val rl_top = findViewById<RelativeLayout>(R.id.rl_top)
        StatusBarUtil.setPaddingSmart(this, rl_top)
        StatusBarUtil.darkMode(this)

        findViewById<TextView>(R.id.tv_title).text = "协议政策"

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        val rl_ys = findViewById<RelativeLayout>(R.id.rl_ys)
        RxUtils.doubleClick(rl_ys, object : RxUtils.OnEvent {
            override fun onEventClick() {
                CTWebHelper.showWeb(this@MineActivity, "privacy_agreement","隐私政策")
            }
        })

        val rl_user = findViewById<RelativeLayout>(R.id.rl_user)
        RxUtils.doubleClick(rl_user, object : RxUtils.OnEvent {
            override fun onEventClick() {
                CTWebHelper.showWeb(this@MineActivity, "user_agreement","用户协议")
            }
        })

        val rl_delete = findViewById<RelativeLayout>(R.id.rl_delete)
        RxUtils.doubleClick(rl_delete, object : RxUtils.OnEvent {
            override fun onEventClick() {
                if (unRegistAccountDialog == null) {
                    unRegistAccountDialog = DeleteDialog(this@MineActivity, 0)
                }
                // Set on every click, replacing the previous listener on the reused dialog.
                // Agreeing here does not exit; it only opens the second confirmation.
                unRegistAccountDialog!!.setSurekListen(object : DeleteDialog.OnClickListen {
                    override fun onClickAgree() {
                        showUnRegistAccoutTwo()
                    }
                })
                unRegistAccountDialog!!.show()
            }
        })

        val rl_delete_user = findViewById<RelativeLayout>(R.id.rl_delete_user)
        RxUtils.doubleClick(rl_delete_user, object : RxUtils.OnEvent {
            override fun onEventClick() {
                if (deleteUserDialog == null) {
                    deleteUserDialog = DeleteUserDialog(this@MineActivity)
                }
                deleteUserDialog!!.setSureListen(object : DeleteUserDialog.OnClickListen {
                    override fun onClickSure() {
                        Toast.makeText(this@MineActivity,"已撤销协议，3s后将自动退出应用",Toast.LENGTH_SHORT).show()
                        // Confirming more than once within the 3 s queues the task more than once;
                        // mGoUnlockTask clears the queue when it first runs.
                        mHandler.postDelayed(mGoUnlockTask,3000)
                    }
                })
                deleteUserDialog!!.show()
            }
        })

        // 开关状态监听实现
        findViewById<CheckBox>(R.id.cb_switch).isChecked = AppSettings.getInstance().isSwitchEnabled
        // Attached after the initial isChecked is set, so loading the stored value does not write
        // it back. Only later user toggles update the setting.
        findViewById<CheckBox>(R.id.cb_switch).setOnCheckedChangeListener { _, isChecked ->
            AppSettings.getInstance().isSwitchEnabled = isChecked
        }
    }

    /**
     * Second step of account cancellation, reached only from the first dialog's agree. Its agree
     * toasts and schedules the same delayed exit as the other removal flow.
     */
    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwo == null) {
            unRegistAccountDialogTwo = DeleteDialog(this, 1)
        }
        unRegistAccountDialogTwo!!.setSurekListen(object : DeleteDialog.OnClickListen {
            override fun onClickAgree() {
                Toast.makeText(this@MineActivity,"已注销，3s后将自动退出应用",Toast.LENGTH_SHORT).show()
                mHandler.postDelayed(mGoUnlockTask,3000)
            }
        })
        unRegistAccountDialogTwo!!.show()
    }

    // Resets the permission state, logs out and closes all activities
    val mGoUnlockTask = Runnable {
        // Removes every pending post on mHandler, including duplicate copies of this task, so the
        // shutdown steps run once.
        mHandler.removeCallbacksAndMessages(null)
        MmkvUtil.set("permission", 0)
        UserSession.setLoggedIn(false)
        ActivityUtil.getInstance().popAllActivity()
    }

    /**
     * Left empty: all setup and listeners are in initView.
     */
    override fun initData() {

    }
}
