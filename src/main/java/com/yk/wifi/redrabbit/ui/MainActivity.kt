/*
 * Hosts a two-tab screen in which the home and mine fragments share one container. initView adds
 * the home fragment and highlights tab one. Each tab click hides every fragment that exists,
 * resets both tabs through updateDefault, then shows or lazily adds its own fragment and
 * highlights its tab. The selected state of ll_one and ll_two records which tab is current, so
 * clicking the current tab does nothing. Back needs two presses within two seconds to finish.
 */
package com.yk.wifi.redrabbit.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import com.yk.wifi.redrabbit.R
import com.yk.wifi.redrabbit.ui.base.BaseActivity
import com.yk.wifi.redrabbit.ui.home.HomeFragment
import com.yk.wifi.redrabbit.ui.mine.MineFragment
import kotlinx.android.synthetic.main.activity_main.*
import com.gyf.immersionbar.ImmersionBar

class MainActivity : BaseActivity() {
    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private var firstTime: Long = 0

    var isbz: Boolean = false

    val handler: Handler = Handler()

    /**
     * Each tab fragment stays null until first shown, then is kept so later switches hide and show
     * it instead of building a new one.
     */
    private var homeFragment: HomeFragment? = null
    private var mineFragment: MineFragment? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Saved fragments are not restored: initView adds a new home tab, and restored ones would
        // show under it.
        super.onCreate(null)
        dealPushResponse(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        dealPushResponse(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // setDefaultFragment dereferences homeFragment with !!, so it must be set before that
        // call.
        if (homeFragment == null) {
            homeFragment = HomeFragment()
        }

        setDefaultFragment()

        //视图未被销毁之前 无需要重新new
        ll_one.setOnClickListener {
            // Without this guard, a second click on the current tab would rerun the transaction
            // and add or show its fragment again.
            if (!ll_one.isSelected) {
                val transaction = supportFragmentManager.beginTransaction()
                hideFragment(transaction)

                // The reset must run before the highlight below, or it would undo the new tab's
                // colors.
                updateDefault()
                ImmersionBar.with(this).statusBarDarkFont(false).init()
                // initView has already set homeFragment, so in practice this takes the show
                // branch.
                if (homeFragment == null) {
                    homeFragment = HomeFragment()
                    transaction.add(R.id.fl_fragment_container, homeFragment!!)
                } else {
                    transaction.show(homeFragment!!)
                }

                tv_one.setTextColor(resources.getColor(R.color.blue))
                iv_one.setImageResource(R.mipmap.tab_home_active)
                ll_one.setBackgroundResource(R.drawable.tab_bg_selected)

                ll_one.isSelected = true
                transaction.commit()
            }

        }

        ll_two.setOnClickListener {


            if (!ll_two.isSelected) {
                val transaction = supportFragmentManager.beginTransaction()
                hideFragment(transaction)

                updateDefault()
                ImmersionBar.with(this).statusBarDarkFont(false).init()

                // The first click on tab two creates and adds MineFragment; later clicks only show
                // the same instance.
                if (mineFragment == null) {
                    mineFragment = MineFragment()
                    transaction.add(R.id.fl_fragment_container, mineFragment!!)
                } else {
                    transaction.show(mineFragment!!)
                }

                tv_two.setTextColor(resources.getColor(R.color.blue))
                iv_two.setImageResource(R.mipmap.tab_my_active)
                ll_two.setBackgroundResource(R.drawable.tab_bg_selected)

                ll_two.isSelected = true
                transaction.commit()
            }

        }





    }

    /**
     * 隐藏fragment
     */
    private fun hideFragment(fragmentTransaction: FragmentTransaction) {
        // Hiding instead of removing keeps each fragment's view and state alive across tab
        // switches.
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment!!)
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment!!)
        }

    }

    private fun setDefaultFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        transaction.add(R.id.fl_fragment_container, homeFragment!!).commit()

        tv_one.setTextColor(resources.getColor(R.color.blue))
        iv_one.setImageResource(R.mipmap.tab_home_active)
        ll_one.setBackgroundResource(R.drawable.tab_bg_selected)
        ll_one.isSelected = true


    }

    /**
     * Returns both tabs to the unselected look; callers then highlight exactly one tab.
     */
    private fun updateDefault() {

        ll_one.isSelected = false
        ll_two.isSelected = false

        ll_one.setBackgroundResource(R.drawable.tab_bg)
        ll_two.setBackgroundResource(R.drawable.tab_bg)

        tv_one.setTextColor(resources.getColor(R.color.color4))
        tv_two.setTextColor(resources.getColor(R.color.color4))

        iv_one.setImageResource(R.mipmap.tab_home)
        iv_two.setImageResource(R.mipmap.tab_my)
    }


    override fun initData() {

    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Example: a press at 10000 ms with firstTime 0 gives a gap over 2000, so it shows the toast
     * and stores 10000; a press at 11500 gives 1500, so it finishes. A gap of exactly 2000 also
     * finishes.
     */
    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, "请再按一次退出程序", Toast.LENGTH_SHORT).show()
            firstTime = secondTime
        } else {
            finish()
        }
    }


    private fun dealPushResponse(intent: Intent?) {

    }


}
