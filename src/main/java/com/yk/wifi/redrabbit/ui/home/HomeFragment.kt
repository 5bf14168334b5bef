/*
 * Shows the current Wi-Fi state on the home screen and sends taps on its tool entries to their
 * activities. WifiScanner reports to the wiFiObserver field, which saves the favorite network's
 * name and switches the status area between the closed view and a delayed read of
 * ConnectionStateReader. While Wi-Fi is off, wiFiSwitchPresenter waits for it to come back on and
 * then restarts monitoring with the same observer. wifiOpen and wifiLoca carry state between these
 * callbacks and the click handlers, and onDestroy releases the receiver and the scanner's observer
 * reference.
 */
package com.yk.wifi.redrabbit.ui.home

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.base.BaseFragment
import com.yk.wifi.redrabbit.ui.main.CTNowSpeedActivity
import com.yk.wifi.redrabbit.ui.mortgage.MortgageActivity
import com.yk.wifi.redrabbit.ui.netspeed.NetworkSpeedActivity
import com.yk.wifi.redrabbit.ui.phonecool.PhoneCoolingStartActivity
import com.yk.wifi.redrabbit.util.RxUtils
import com.yk.wifi.redrabbit.util.StatusBarUtil
import com.yk.wifi.redrabbit.util.ToastUtils
import com.yk.wifi.redrabbit.wfcode.WiFiSwitchPresenter
import com.yk.wifi.redrabbit.wfcode.WifiInfo
import callback.WiFiSwitchCallback
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.jetbrains.anko.startActivity
import settings.AppSettings
import app.wifi.ConnectionState
import app.wifi.ConnectionStateReader
import app.wifi.WiFiObserver
import app.wifi.WifiScanner

class HomeFragment : BaseFragment() {
    /**
     * Holds the last state from onWifiStateChange. setConnectInfo draws nothing while it is false,
     * so a delayed read that lands after Wi-Fi was reported off can't overwrite the closed view.
     */
    private var wifiOpen = false

    /**
     * Starts true and turns false only when the observer reports a denied location permission. The
     * speed-test tap then asks for the permission before opening NetworkSpeedActivity.
     */
    var wifiLoca = true

    private val wiFiObserver = object : WiFiObserver {

        override fun onWiFiListChange(list: MutableList<WifiInfo>?) {
            // Null or empty lists are ignored, so the stored name keeps its previous value instead
            // of falling back to 未知.
            if (!(list == null || list.size == 0)) {
                saveWifiName(list)
            }

        }

        fun onGpsStateChange(openOrClose: Boolean) {
        }

        override fun onWifiStateChange(openOrClose: Boolean) {
            Log.e("home", "onWifiStateChange" + openOrClose)
            wifiOpen = openOrClose
            if (wifiOpen) {
                showWifiOpen()
            } else {
                showWifiClose()
                // Listens while Wi-Fi is off, so switching it on refreshes the status.
                wiFiSwitchPresenter.registerReceiver(requireContext())
            }
        }

        override fun onLocationPermissionDeny() {
            wifiLoca = false
        }

        override fun onGpsPermissionDeny() {

        }
    }

    /**
     * The callback calls requireContext, so it needs the fragment attached. The receiver is
     * registered only from onWifiStateChange(false) and unregistered in onDestroy.
     */
    private val wiFiSwitchPresenter: WiFiSwitchPresenter = WiFiSwitchPresenter().apply {
        callback = object : WiFiSwitchCallback {
            override fun onWifiEnabled() {
                WifiScanner.startMonitoring(requireContext(), wiFiObserver)
            }
        }
    }

    /**
     * Takes the first entry marked favorite, and stores 未知 when there is none or its SSID is null
     * or empty. For example, entries [a (not favorite), b (favorite, ssid "Home")] save "Home".
     */
    private fun saveWifiName(list: List<WifiInfo>) {
        val s = list.firstOrNull {
            it.favorite
        }?.ssid?.takeIf { !it.isNullOrEmpty() } ?: "未知"
        AppSettings.getInstance().wifiName = s
    }

    override fun setLayoutResId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Both guards return silently: when there is no view, and when Wi-Fi is reported off.
     * Otherwise isConnected alone picks the connected or disconnected icon and text.
     */
    internal fun setConnectInfo(info: ConnectionState) {
        if (view?.findViewById<TextView>(R.id.tv_wifi_status) == null) return
        if (!wifiOpen) return
        if (info.isConnected) {
            // connected icon
            requireView().findViewById<ImageView>(R.id.iv_wifi_status).setImageResource(R.mipmap.icon_wf_connect)
            requireView().findViewById<TextView>(R.id.tv_wifi_status).setText("已连接")
        } else {
            // disconnected icon
            requireView().findViewById<ImageView>(R.id.iv_wifi_status).setImageResource(R.mipmap.icon_wf_close)
            requireView().findViewById<TextView>(R.id.tv_wifi_status).setText("WiFi未连接")

        }
    }

    override fun initData() {
    }

    override fun initView() {
        StatusBarUtil.setPaddingSmart(requireActivity(), requireView().findViewById(R.id.rl_home_top))
        // Monitoring starts here and starts again on each pull-to-refresh, each time with the same
        // observer.
        WifiScanner.startMonitoring(context!!, wiFiObserver)

        val refresh: SmartRefreshLayout = requireView().findViewById(R.id.refreshLayout)
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                WifiScanner.startMonitoring(context!!, wiFiObserver)
                // Ends the refresh animation at once, since the results arrive later through the
                // observer.
                refreshLayout.finishRefresh()
            }
        })
        // With location allowed, this opens the speed test directly. Otherwise it requests fine
        // location first and, once granted, refreshes the status and stored name before opening
        // it.
        RxUtils.doubleClick(requireView().findViewById(R.id.tv_mscs), object : RxUtils.OnEvent {
            override fun onEventClick() {
                if (!wifiLoca) {
                    SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(Manifest.permission.ACCESS_FINE_LOCATION),
                        object : CheckRequestPermissionsListener {
                            override fun onPermissionDenied(deniedList: Array<Permission?>?) {
                                ToastUtils.showShort("获取网络信息，需要给予相关的位置权限")
                            }

                            override fun onAllPermissionOk(allList: Array<Permission>?) {
                                wifiLoca = true

                                Handler(Looper.getMainLooper()).postDelayed({
                                    val info = ConnectionStateReader.getConnectionState()
                                    setConnectInfo(info)

                                    AppSettings.getInstance().wifiName = info.ssid?.takeIf { !it.isNullOrEmpty() } ?: "未知"

                                    // A fragment left within those 500 ms opens nothing.
                                    (activity ?: return@postDelayed).startActivity<NetworkSpeedActivity>()

                                }, 500)
                            }

                        }
                    )
                } else requireActivity().startActivity<NetworkSpeedActivity>()
            }
        })
        // The remaining entries open their activities with no checks, each click wrapped by
        // RxUtils.doubleClick.
        RxUtils.doubleClick(
            requireView().findViewById(R.id.tv_ljjs)!!,
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    requireActivity().startActivity<CTNowSpeedActivity>()
                }
            })
        RxUtils.doubleClick(
            requireView().findViewById(R.id.tv_msjw)!!,
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    requireActivity().startActivity<PhoneCoolingStartActivity>()
                }
            })
        RxUtils.doubleClick(
            requireView().findViewById(R.id.tv_fdjs)!!,
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    requireActivity().startActivity<MortgageActivity>()
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made when Wi-Fi was reported off.
        wiFiSwitchPresenter.unregisterReceiver()
        // WifiScanner keeps the last observer, which holds this fragment.
        WifiScanner.observer = null
    }

    fun showWifiClose() {
        // A callback that arrives while there is no view changes nothing.
        if (view?.findViewById<TextView>(R.id.tv_wifi_status) == null) return
        // disconnected icon
        requireView().findViewById<ImageView>(R.id.iv_wifi_status)
            .setImageResource(R.mipmap.icon_wf_close)
        requireView().findViewById<TextView>(R.id.tv_wifi_status).setText("WiFi已关闭")
    }

    fun showWifiOpen() {

        // Unlike showWifiClose, it reads the state after 500 ms on the main looper. The view and
        // wifiOpen checks in setConnectInfo run at that later time, but the SSID is saved even
        // when the view is gone, falling back to 未知 when it is null or empty.
        Handler(Looper.getMainLooper()).postDelayed({
            val info = ConnectionStateReader.getConnectionState()
            setConnectInfo(info)

            AppSettings.getInstance().wifiName = info.ssid?.takeIf { !it.isNullOrEmpty() } ?: "未知"

        }, 500)
    }
}
