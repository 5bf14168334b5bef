/*
 * Declares the Koin definitions that build the view models, the repositories and the network
 * service.
 */
package app.di

import com.yk.wifi.redrabbit.net.RetrofitClient
import com.yk.wifi.redrabbit.viewmodel.FeedbackViewModel
import com.yk.wifi.redrabbit.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.FeedbackRepository
import repository.MainRepository

/**
 * The app's Koin DI modules.
 */
object AppModules {

    /**
     * Each get() is resolved by type from the registered definitions when the view model is
     * created, not when the module is declared.
     */
    val viewModelModule = module {
        viewModel { FeedbackViewModel(get()) }
        viewModel { MainViewModel(get()) }
    }

    val appModule = module {
        // Only the service is registered, as one shared instance; the RetrofitClient around it
        // cannot be injected itself.
        single { RetrofitClient(1).service }
        single { FeedbackRepository(get()) }
        single { MainRepository(get()) }
    }

    /**
     * Listing both modules lets them be loaded together, so view model get() calls can find the
     * definitions in appModule.
     */
    val modules = listOf(viewModelModule, appModule)
}
