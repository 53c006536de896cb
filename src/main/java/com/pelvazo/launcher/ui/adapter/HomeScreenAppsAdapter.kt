/*
 * Supplies home-screen cells for an AdapterView, one per AppInfo in appsList, each a vertical,
 * centered stack of a 60 dp icon and a white label. Each call to getView builds a new layout in
 * code and ignores convertView, so no view is reused. Assigning appsList notifies observers.
 * getCount is zero while appsList is null, though getItem requires it to be set.
 */
package com.pelvazo.launcher.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelvazo.launcher.R
import com.pelvazo.launcher.data.model.AppInfo

class HomeScreenAppsAdapter(
    private val context: Context,
) :
    BaseAdapter() {

    var appsList: List<AppInfo>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = appsList?.size ?: 0

    override fun getItem(position: Int): Any = appsList!![position]

    /**
     * The position doubles as the id, so an id follows the slot rather than the app when the list
     * changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val app = getItem(position) as AppInfo

        // Create a LinearLayout container
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
        }

        // ImageView for the app icon
        val iconView = ImageView(context).apply {
            setImageDrawable(app.icon)
            layoutParams = ViewGroup.LayoutParams(dpToPx(60), dpToPx(60))
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        layout.addView(iconView)

        // TextView for the app label
        val labelView = TextView(context).apply {
            text = app.label
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setTextColor(ContextCompat.getColor(context, R.color.white))
            gravity = Gravity.CENTER
        }
        layout.addView(labelView)

        return layout
    }

    // Helper function to convert dp to pixels
    private fun dpToPx(dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
