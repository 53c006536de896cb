/*
 * Lists apps as rows with icon, name, a preview marker and an approval tick, and lets a search
 * query narrow what is shown. appsList holds the full set, while filteredList is what the adapter
 * counts and binds. filteredList is reset to a copy of the full set on each assignment and rebuilt
 * by filter. Tapping a row passes its App to the callback.
 */
package com.pelvazo.launcher.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvazo.launcher.R
import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.utils.Helper
import java.util.Locale

class AllowedApplicationsAdapter(
    private val onItemClick: (App) -> Unit
) : RecyclerView.Adapter<AllowedApplicationsAdapter.ViewHolder>() {
    /**
     * Taken from the parent in onCreateViewHolder, so it is only set once a view holder has been
     * created. onBindViewHolder relies on it to decode icons.
     */
    lateinit var context: Context
    var appsList: List<App>? = null
        set(value) {
            field = value
            filteredList = value?.toMutableList() ?: mutableListOf()
            notifyDataSetChanged()
        }

    private var filteredList: List<App> = mutableListOf()

    /**
     * Matching is a case-insensitive substring test on the label using Locale.ROOT, e.g. query
     * "CaM" keeps "Camera". An empty query restores the whole list, and a null appsList gives an
     * empty one.
     */
    fun filter(query: String) {
        filteredList = if (query.isEmpty()) {
            appsList?.toMutableList() ?: mutableListOf()
        } else {
            appsList?.filter {
                val label = it.label.lowercase(Locale.ROOT)

                label.contains(query.lowercase(Locale.ROOT))
            }?.toMutableList() ?: mutableListOf()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_row_view, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = filteredList[position]
        val appName = item.label
        val pkg = item.packageName
        // Each bound App must carry icon bytes, which Helper converts to a drawable for the row.
        val appIcon = item.icon!!
        holder.textView.text = appName
        holder.img.setImageDrawable(Helper.byteArrayToDrawable(context,appIcon))
        if (item.show) {
            holder.viewIcon.visibility = View.VISIBLE
        } else {
            holder.viewIcon.visibility = View.GONE
        }
        if (item.approved) {
            holder.tickIcon.visibility = View.VISIBLE
        } else {
            holder.tickIcon.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }

    }

    /**
     * Counts the filtered rows, not appsList, so positions index into filteredList.
     */
    override fun getItemCount(): Int = filteredList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById<TextView>(R.id.tv_app_name)
        var img: ImageView = itemView.findViewById<ImageView>(R.id.app_icon)
        var tickIcon: ImageView = itemView.findViewById<ImageView>(R.id.tickIcon)
        var viewIcon: ImageView = itemView.findViewById<ImageView>(R.id.previewIcon)
    }
}
