// Stand-in for the dialog library's bound dialog (no registry here serves it): a DialogFragment
// that shows layout D, hands its binding and dialog to the binder C, and sizes its window.
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CommonBindDialog<B> : DialogFragment() {
    /** The layout. */
    var D = 0
    /** The window width in pixels, or 0 to leave it. */
    var s = 0
    /** Kept as given. */
    var z = 0
    /** Binds the layout once the dialog exists. */
    var C: ((B, Dialog?) -> Unit)? = null
    private var outsideCancels = false
    private var dim = 0.5f

    /** Whether a touch outside the dialog cancels it. */
    fun g(cancel: Boolean) {
        outsideCancels = cancel
    }

    /** The dim behind the dialog. */
    fun h(amount: Float) {
        dim = amount
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(D, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        BaseDataBindingHolder.bind<B>(view, D)?.let { C?.invoke(it, dialog) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(outsideCancels)
        dialog?.window?.run {
            setDimAmount(dim)
            if (s > 0) setLayout(s, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
