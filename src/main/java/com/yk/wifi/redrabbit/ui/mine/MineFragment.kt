/*
 * Builds the "mine" settings screen. initView looks up each menu row in the inflated layout and
 * registers a click handler through RxUtils.doubleClick; the handler opens an activity, opens a
 * web page through CTWebHelper, or runs checkupdate. checkupdate sends an UpdateRequest through
 * RetrofitClient inside a main-dispatcher coroutine and decodes the returned configValue JSON into
 * UpdateInfoBean. It shows UpdateDialog when AppSizeUtils.isUpdata reports a newer version. Nearly
 * every other outcome ends in the same "already latest" toast.
 */
package com.yk.wifi.redrabbit.ui.mine

import android.content.Intent
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.gson.Gson
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.dialog.UpdateDialog
import com.yk.wifi.redrabbit.model.UpdateInfoBean
import com.yk.wifi.redrabbit.model.UpdateRequest
import com.yk.wifi.redrabbit.net.RetrofitClient
import com.yk.wifi.redrabbit.ui.base.BaseFragment
import com.yk.wifi.redrabbit.ui.h5.CTWebHelper
import com.yk.wifi.redrabbit.util.AppSizeUtils
import com.yk.wifi.redrabbit.util.AppUtils
import com.yk.wifi.redrabbit.util.ChannelUtil
import com.yk.wifi.redrabbit.util.RxUtils
import com.yk.wifi.redrabbit.util.StatusBarUtil
import com.yk.wifi.redrabbit.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineFragment : BaseFragment() {

    /**
     * A non-200 code, missing data, empty configValue, a status other than 1 or any exception all
     * produce the same toast, so only one path opens the dialog.
     */
    private fun checkupdate() {
        val request = UpdateRequest()
        request.appSource = "ctwfC"
        request.channelName = ChannelUtil.getChannel(requireContext())
        request.configKey = "version_message_info"

        // Launching on the main dispatcher lets UpdateDialog and ToastUtils be called directly
        // once the response returns.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val service = RetrofitClient(1).service
                val updateResult = service.getUpdate(request)
                // The server's code 200 is the only success value checked; the update details
                // arrive as a JSON string in configValue, not as typed fields.
                if (updateResult.code == 200) {
                    val updateBean = updateResult.data
                    if (updateBean != null && !updateBean.configValue.isNullOrEmpty()) {
                        val info = Gson().fromJson(
                            updateBean.configValue,
                            UpdateInfoBean::class.java
                        )
                        // Status 1 enables the prompt; any other status is treated as no update
                        // available.
                        if (updateBean.status == 1) {
                            // This branch has no else, so a null info or versionId ends silently
                            // with neither dialog nor toast.
                            if (info != null && info.versionId != null) {
                                // 检查版本更新
                                if (AppSizeUtils.isUpdata(
                                        AppUtils.getAppVersionName(),
                                        info.versionId!!
                                    )
                                ) {
                                    // The remaining fields are unwrapped with !!, so a null in any
                                    // of them throws here and ends in the catch block's toast
                                    // instead of a dialog.
                                    UpdateDialog(
                                        requireActivity(),
                                        info.versionId!!,
                                        info.versionBody!!,
                                        info.downloadUrl!!,
                                        info.mustUpdate!!
                                    ).show()
                                } else {
                                    ToastUtils.showShort("您已是最新版本")
                                }
                            }
                        } else {
                            ToastUtils.showShort("您已是最新版本")
                        }
                    } else {
                        ToastUtils.showShort("您已是最新版本")
                    }
                } else {
                    ToastUtils.showShort("您已是最新版本")
                }
            } catch (e: Exception) {
                ToastUtils.showShort("您已是最新版本")
            }
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {

        // 设置顶部布局距离顶部距离
        StatusBarUtil.setPaddingSmart(
            activity!!,
            requireView().findViewById<RelativeLayout>(R.id.rl_mine_top)
        )


        // Each row follows one pattern: find the LinearLayout by id, then pass an OnEvent whose
        // onEventClick does that row's action.
        RxUtils.doubleClick(requireView().findViewById<LinearLayout>(R.id.rl_xyzc), object : RxUtils.OnEvent {
            override fun onEventClick() {
                requireActivity().startActivity(Intent(requireActivity(), MineActivity::class.java))
            }
        })

        RxUtils.doubleClick(requireView().findViewById<LinearLayout>(R.id.rl_sdk), object : RxUtils.OnEvent {
            override fun onEventClick() {
                // showWeb receives a page key and the title to display.
                CTWebHelper.showWeb(requireActivity(), "sdk_list_agreement", "第三方SDK列表")
            }
        })


        RxUtils.doubleClick(requireView().findViewById<LinearLayout>(R.id.rl_gywm), object : RxUtils.OnEvent {
            override fun onEventClick() {
                requireActivity().startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
            }
        })

        RxUtils.doubleClick(
            requireView().findViewById<LinearLayout>(R.id.rl_yjfk_mine),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    requireActivity().startActivity(Intent(requireActivity(), FeedbackActivity::class.java))
                }
            })

        RxUtils.doubleClick(requireView().findViewById<LinearLayout>(R.id.rl_update), object : RxUtils.OnEvent {
            override fun onEventClick() {
                // Each click launches a new coroutine and a new request.
                checkupdate()

            }
        })

        RxUtils.doubleClick(
            requireView().findViewById<LinearLayout>(R.id.rl_detailed),
            object : RxUtils.OnEvent {
                override fun onEventClick() {
                    CTWebHelper.showWeb(
                        requireActivity(),
                        "detailed_list_agreement",
                        "收集个人信息明示清单"
                    )
                }
            })
    }

    /**
     * Nothing is loaded up front; the only remote data is fetched on demand by checkupdate.
     */
    override fun initData() {

    }
}
