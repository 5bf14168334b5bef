package vmprovider

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

object VmProvider {

    /**
     * The owner's ViewModel of [clazz], kept in the owner's ViewModelStore; Koin makes it from its
     * viewModel definition the first time.
     */
    fun <VM : ViewModel> createViewModel(
        owner: ComponentActivity,
        clazz: KClass<VM>,
        qualifier: Qualifier?,
        parameters: (() -> ParametersHolder)?
    ): VM {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return owner.getKoin().get(clazz, qualifier, parameters)
            }
        }
        return ViewModelProvider(owner, factory).get(clazz.java)
    }
}
