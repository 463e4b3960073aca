// Stand-in for the ad SDK's application base (an ad service, not rebuilt here): it starts Koin
// with the Application bound, lets the app initialise, and starts ads only once the privacy
// agreement is stored.
package com.ahzy.common

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

abstract class AhzyApplication : Application(), IAhzyParamsProvider {
    override fun onCreate() {
        super.onCreate()
        // The host may create more than one Application in a process, as Robolectric does.
        stopKoin()
        startKoin { modules(module { single<Application> { this@AhzyApplication } }) }
        initialize()
        if (getSharedPreferences(packageName, MODE_PRIVATE).getBoolean("sp_is_agreement", false)) {
            initAdvertising {}
        }
    }

    open fun initialize() {}

    open fun initAdvertising(adOptionLoadedCallback: suspend () -> Unit) {
        CoroutineScope(Dispatchers.Main.immediate).launch { adOptionLoadedCallback() }
    }

    abstract fun prepareSdks()

    abstract fun prepareExtras()
}
