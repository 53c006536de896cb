package com.pelvazo.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.GridView
import com.pelvazo.launcher.data.db.entity.App
import com.pelvazo.launcher.data.model.AppInfo
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): the launcher in Robolectric with the stand-in agent and server, on its home
 * screen with two installed apps (one approved) and a stored setting. Prints what the home screen
 * shows and what the agent was told, and saves target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherStart : LauncherTest() {

    @Test
    fun start() {
        install("com.example.clock", "Clock")
        install("com.example.browser", "Browser")
        runBlocking {
            db.appsDao().insertAll(App(label = "Clock", packageName = "com.example.clock", approved = true, show = true, icon = ByteArray(0)))
            db.lockdownSettingsDao().insertAll(setting(wallPaper = "Telkom"))
        }
        val activity = launch().get()
        val grid = activity.findViewById<GridView>(R.id.gridView)
        await { grid.adapter.count > 0 && agent.data != null }
        val wallpaper = shadowOf(activity.findViewById<android.view.View>(R.id.root_layout).background).createdFromResId
        println("Wallpaper: ${app.resources.getResourceEntryName(wallpaper)}")
        println("Grid: " + (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as AppInfo).label })
        println("Agent told: NFC=${agent.nfc} GPS=${agent.gps} data=${agent.data} airplane=${agent.airplaneMode}")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/home.png")
    }
}
