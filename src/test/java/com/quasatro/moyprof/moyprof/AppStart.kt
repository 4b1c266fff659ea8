/*
 * Drives the app by hand under Robolectric, which records activity starts instead of performing
 * them. The loop takes each recorded start, builds that activity itself and keeps the newest one
 * as the activity on screen, until the set number of seconds has passed.
 */
package com.quasatro.moyprof.moyprof

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.quasatro.moyprof.moyprof.intro.FirstScreenActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.io.File

/**
 * The start command of the README (not part of the test run): the backend stand-in comes up, the
 * launcher activity starts, and each activity the app starts is started in turn while the main
 * looper runs. Prints the activity on screen and its texts, and draws it to target/screenshots/start.png.
 * -Dstart.phone=<10 digits> signs that member in first; -Dstart.seconds=N runs N seconds (8).
 */
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStart : AppTest() {
    @Test
    fun start() {
        System.getProperty("start.phone")?.let { signIn(it) }
        var activity: Activity = launch(FirstScreenActivity::class.java).get()
        // With the default of 8, the end is 8000 ms from now; a value that is not a number makes
        // toLong throw.
        val end = System.currentTimeMillis() + System.getProperty("start.seconds", "8").toLong() * 1000
        // The timeout is halved because waitFor adds it to the current time, and Long.MAX_VALUE
        // would overflow into a negative end and fail at once. The clock check below ends the run
        // instead.
        waitFor("the run", Long.MAX_VALUE / 2) {
            nextStarted()?.let {
                val cls = it.component?.className
                // An intent with no component, such as one that only names an action, cannot be
                // built here, so it is only printed.
                if (cls == null) println("asked Android for ${it.action} ${it.data ?: ""}") else {
                    @Suppress("UNCHECKED_CAST")
                    activity = Robolectric.buildActivity(Class.forName(cls) as Class<Activity>, it).setup().get()
                    println("started $cls")
                }
            }
            System.currentTimeMillis() > end
        }
        println("On screen: ${activity.javaClass.name}")
        texts(activity).filter { it.isNotBlank() }.forEach { println("  $it") }
        val root = activity.window.decorView
        // coerceAtLeast(1) is needed because createBitmap rejects a zero size, which a decor view
        // that was never laid out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${out.absolutePath}")
    }
}
