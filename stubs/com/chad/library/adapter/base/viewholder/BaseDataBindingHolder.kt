// Stand-in for BaseRecyclerViewAdapterHelper's data-binding holder (no registry here serves it):
// the row's binding is the app's hand-written <Layout>Binding class, found by the layout's name as
// data binding names it.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseDataBindingHolder<B>(view: View, layoutResId: Int) : RecyclerView.ViewHolder(view) {
    val dataBinding: B? = bind(view, layoutResId)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <B> bind(view: View, layoutResId: Int): B? = runCatching {
            val name = view.resources.getResourceEntryName(layoutResId).split('_')
                .joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
            Class.forName("${view.context.packageName}.databinding.${name}Binding")
                .getConstructor(View::class.java).newInstance(view) as B
        }.getOrNull()
    }
}
