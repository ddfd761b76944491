/*
 * Launches the app under Robolectric with native graphics, prints the opening count, the saved
 * room names and the texts of the screen it settles on, then saves that screen as a PNG.
 * AppRun.launch follows each activity the app starts, so the screen reported is the last one
 * started.
 */
package com.teldebex.remotecontrol

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the app as Android does, under Robolectric (the start, not a test; see README). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Started ${app.javaClass.name}: opening number ${AppPreference.numberOpenApp}")
        val activity = AppRun.launch()
        println("Rooms: ${DataBaseManager.getListRoom().map { it.nameRoom }}")
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}, texts: ${texts(root)}")
        // A view not laid out has width or height 0, and createBitmap rejects a zero size, so each
        // side is raised to at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and parent folders are made before
        // writing.
        val png = File("target/start/${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${png.absolutePath}")
    }

    /**
     * Walks depth-first in child order; a hidden view drops its whole subtree, and blank texts are
     * left out.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
