package com.yk.wifi.redrabbit.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel

/**
 * A [BaseActivity] whose [mViewModel] comes from [initVM] and is observed through [startObserve]
 * before the content view and initView.
 */
abstract class BaseVMActivity<VM : ViewModel> : BaseActivity() {

    protected lateinit var mViewModel: VM

    abstract fun initVM(): VM

    abstract fun startObserve()

    /**
     * startObserve runs before super.onCreate, so it must not touch views; none are inflated yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel = initVM()
        startObserve()
        super.onCreate(savedInstanceState)
    }
}
