/*
 * Shows a list of admin setting rows, each with a label, description and icon, and reports the
 * tapped row's action string to the callback given at construction. Assigning settingsList or
 * selectedAppList redraws every row. The item count follows settingsList and is zero while it is
 * null.
 */
package com.pelvazo.launcher.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvazo.launcher.R
import com.pelvazo.launcher.data.model.AdminSettingItem

class AdminSettingsAdapter (
    private val onItemClick: (String) -> Unit

)  : RecyclerView.Adapter<AdminSettingsAdapter.ViewHolder>(){
    var settingsList: List< AdminSettingItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
       var selectedAppList: List<String>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_admin_setting, parent, false)
        return ViewHolder(view)
    }

    /**
     * Label and description are turned into text with toString, so any value type shows. The click
     * handler captures this row's item rather than its position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = settingsList!![position]
        val label = item.label.toString()
        val desc = item.description.toString()
        val img = item.icon

        holder.labelView.text = label
        holder.descriptionView.text = desc
       holder.img.setImageDrawable(img)
        holder.itemView.setOnClickListener {
            // The item's action must be set, or the click throws.
            onItemClick(item.action!!)
        }
    }

    override fun getItemCount(): Int {
        return settingsList?.size ?: 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var labelView : TextView = itemView.findViewById(R.id.tv_label)
        var descriptionView: TextView = itemView.findViewById(R.id.tv_desc)
        var img: ImageView = itemView.findViewById(R.id.app_icon)
    }
}
