package app.di

import api.ApiService
import com.yk.wifi.redrabbit.viewmodel.FeedbackViewModel
import com.yk.wifi.redrabbit.viewmodel.MainViewModel
import dsl.module
import repository.FeedbackRepository
import repository.MainRepository
import viewmodel.viewModel

/**
 * 앱의 Koin DI 모듈 정의
 */
object AppModules {

    val viewModelModule = module {
        viewModel { FeedbackViewModel(get()) }
        viewModel { MainViewModel(get()) }
    }

    /**
     * Singletons, so both repositories share one ApiService instance resolved by get().
     */
    val appModule = module {
        single { ApiService() }
        single { FeedbackRepository(get()) }
        single { MainRepository(get()) }
    }

    /**
     * Order is free here, since get() resolves definitions only when an instance is created.
     */
    val modules = listOf(viewModelModule, appModule)
}
