/*
 * Binds a list of Row values to a RecyclerView. Each row fills text1 and text2 of the given layout
 * and carries its own click and long-click actions. Setting rows replaces the whole list and
 * redraws everything, so callers build a fresh list for each state rather than editing items.
 */
package app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Rows of a title and a value (text1, text2 of the row layout), each with what a click and a long click do. */
class RowAdapter(private val layout: Int) : RecyclerView.Adapter<RowAdapter.Holder>() {
    class Row(val title: String, val value: String, val click: () -> Unit, val longClick: (() -> Unit)? = null)

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    var rows: List<Row> = emptyList()
        set(value) {
            field = value
            /**
             * Each assignment redraws every row. The lists here are short and are rebuilt whole
             * from each state.
             */
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1)!!.text = row.title
        // text1 is required, while text2 is optional, so a layout without a value view still
        // works.
        holder.itemView.findViewById<TextView>(android.R.id.text2)?.text = row.value
        // Listeners are set on every bind, because a recycled view must act for its new row, not
        // its old one.
        holder.itemView.setOnClickListener { row.click() }
        // A long click counts as handled only when the row has an action; otherwise it falls
        // through and the framework handles it.
        holder.itemView.setOnLongClickListener { row.longClick?.invoke(); row.longClick != null }
    }
}
