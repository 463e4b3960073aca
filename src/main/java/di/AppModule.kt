/*
 * Koin module that declares the two view models as singles, so every inject gets the same object.
 */
package di

import com.galvovia.remotefree.viewmodel.ClassifyViewModel
import com.galvovia.remotefree.viewmodel.HomeViewModel
import org.koin.dsl.module

/** The screens' view models, one each for the app's life. */
val appModule = module {
    single { HomeViewModel() }
    single { ClassifyViewModel() }
}
