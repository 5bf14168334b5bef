/*
 * Sends a FeedbackBean through the repository on the IO dispatcher and publishes a successful
 * result string in feedbackData for observers.
 */
package com.yk.wifi.redrabbit.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yk.wifi.redrabbit.model.FeedbackBean
import com.yk.wifi.redrabbit.model.base.ResultData
import com.yk.wifi.redrabbit.viewmodel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.FeedbackRepository

class FeedbackViewModel(private val feedbackRepository: FeedbackRepository) : BaseViewModel() {
    val feedbackData = MutableLiveData<String>()

    fun fetchFeedback(bean: FeedbackBean) = launchUI{

        // The repository call runs on Dispatchers.IO, and withContext suspends until it returns,
        // then passes its ResultData to the let block below.
        withContext(Dispatchers.IO){
            feedbackRepository.sendFeedback(bean)
        }.let {
            when(it){
                is ResultData.Success->{
                    feedbackData.value = it.data
                }
                is ResultData.Error->{
                }
            }
        }
    }
}
