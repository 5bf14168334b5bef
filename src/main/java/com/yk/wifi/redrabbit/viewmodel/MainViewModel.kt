/*
 * Holds an observable UpdateBean slot alongside MainRepository, though no method in this class
 * sets its value.
 */
package com.yk.wifi.redrabbit.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yk.wifi.redrabbit.model.UpdateBean
import com.yk.wifi.redrabbit.viewmodel.base.BaseViewModel
import repository.MainRepository

class MainViewModel(private val mainRepository: MainRepository) : BaseViewModel() {
    val updateData = MutableLiveData<UpdateBean>()
}
