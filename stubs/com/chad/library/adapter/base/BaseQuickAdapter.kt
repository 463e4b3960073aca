// Stand-in for BaseRecyclerViewAdapterHelper's adapter (no registry here serves it): a
// RecyclerView adapter over a list, each row inflated from one layout and bound by convert.
package com.chad.library.adapter.base

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

abstract class BaseQuickAdapter<T, VH : RecyclerView.ViewHolder>(private val layoutResId: Int) :
    RecyclerView.Adapter<VH>() {
    val data = ArrayList<T>()
    lateinit var context: Context
        private set
    private var onItemClickListener: ((BaseQuickAdapter<T, VH>, View, Int) -> Unit)? = null

    protected abstract fun convert(holder: VH, item: T)

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: Collection<T>?) {
        data.clear()
        list?.let(data::addAll)
        notifyDataSetChanged()
    }

    fun getItemPosition(item: T) = data.indexOf(item)

    fun setOnItemClickListener(listener: (BaseQuickAdapter<T, VH>, View, Int) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Counts only data rows; BRVAH adds header, footer and empty rows.
     */
    override fun getItemCount() = data.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        context = recyclerView.context
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = BaseDataBindingHolder<Any>(view, layoutResId)
        // A tap with no position passes -1 here; BRVAH ignores it.
        view.setOnClickListener { onItemClickListener?.invoke(this, it, holder.bindingAdapterPosition) }
        return holder as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, data[position])
}
