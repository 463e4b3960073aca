/*
 * Bindings here are driven by property changes: setting any bound property runs invalidate, which
 * replaces the observed LiveData with whatever watch() now returns and then applies the views at
 * once.
 */
package com.galvovia.remotefree.databinding

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.properties.Delegates

/**
 * The base of the layouts' bindings, written by hand as no data-binding compiler is here: a
 * binding holds its layout's views and variables, and applies the variables to the views whenever
 * one is set, or the LiveData it watches changes while lifecycleOwner is active.
 */
abstract class Binding(val root: View) {
    var lifecycleOwner: LifecycleOwner? by bound(null)
    private var watched: LiveData<*>? = null
    private val observer = Observer<Any?> { refresh() }

    /** The LiveData whose changes apply the variables again, if any. */
    protected open fun watch(): LiveData<*>? = null

    /** Applies the variables to the views. */
    protected open fun refresh() {}

    protected fun <T> bound(initial: T) = Delegates.observable(initial) { _, _, _ -> invalidate() }

    /**
     * The old observer is removed first, so a binding reused for another row never goes on
     * refreshing from the previous row's LiveData. With no lifecycleOwner set, nothing is observed
     * and only the immediate refresh runs.
     */
    private fun invalidate() {
        watched?.removeObserver(observer)
        watched = watch()
        lifecycleOwner?.let { owner -> watched?.observe(owner, observer) }
        refresh()
    }
}
