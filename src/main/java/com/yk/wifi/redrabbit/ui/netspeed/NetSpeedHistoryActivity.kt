/*
 * Lists the saved speed-test results from NetSpeedHistoryUtils, newest first, and lets the user
 * clear them. The delete icon opens DeleteNetSpeedDialog. Confirming wipes the stored history and
 * calls getDataList again, which reloads the adapter and hides the icon because the history is now
 * empty. The icon is visible only while at least one record exists.
 */
package com.yk.wifi.redrabbit.ui.netspeed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.util.RxUtils
import com.yk.wifi.redrabbit.util.StatusBarUtil

class NetSpeedHistoryActivity : BaseActivity() {
    private var adapter: NetSpeedHistoryAdapter? = null
    override fun setLayoutId(): Int {
        return R.layout.activity_net_speed_history
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<LinearLayout>(R.id.rl_main_top))
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
        }.init()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The delete click goes through RxUtils.doubleClick rather than a plain listener, and each
        // click builds a new dialog.
        RxUtils.doubleClick(findViewById<ImageView>(R.id.iv_delete), object : RxUtils.OnEvent {
            override fun onEventClick() {
                val deleteDialog = DeleteNetSpeedDialog(this@NetSpeedHistoryActivity)
                deleteDialog.setOnSelectButtonListener(object : DeleteNetSpeedDialog.OnSelectButtonListener{
                    override fun sure() {
                        NetSpeedHistoryUtils.removeAll()
                        getDataList()
                    }
                })
                deleteDialog.show()
            }
        })
        adapter = NetSpeedHistoryAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // The empty layout takes the place of rows whenever the loaded list is empty, for example
        // right after clearing.
        adapter!!.setEmptyView(R.layout.empty_history_message)
        getDataList()
    }

    /**
     * Runs at start-up and after each clear, so the icon visibility and the rows both match the
     * stored history.
     */
    internal fun getDataList(){
        val list = NetSpeedHistoryUtils.getHistoryList()
        if (list == null || list.isEmpty()){
            findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
        }else{
            findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
        }
        adapter?.setNewInstance(list)
    }

    override fun initData() {

    }

}
