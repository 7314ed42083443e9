/*
 * Drives the whole app under Robolectric as a manual run rather than a check. It may start a stub
 * server by reflection, then launches the launcher activity. Its own stack of activity controllers
 * follows the activities the app starts and finishes. After the launch and after each tap, settle
 * idles the main looper until the screen texts stop changing. Then report draws the top activity
 * and its top shown dialog into a numbered PNG and prints their texts. Taps come from the "taps"
 * system property and are matched by a view's id name or its text.
 */
package com.jallenia.teltarix

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Starts the app (not a test; surefire's default includes leave it out): see README, "Start the app".
 * `mvn -B test -Dtest=StartApp -Dtaps="agree,我的"`: starts the stand-in server when it is on the class path,
 * launches the manifest's launcher activity, follows each activity the app starts, and for each screen writes
 * target/screens/NN-<activity>.png and prints its texts; then clicks each tap (a view's id name or its text).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers of the live activities with the top one last; open pushes onto it and settle
     * drops finished ones.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val dir = File("target/screens")
    /**
     * Counter for the two-digit prefix of screenshot names, so the files sort in capture order.
     */
    private var shots = 0

    @Test
    fun start() {
        // The server class is looked up by name so the run still works when it is not on the class
        // path; it is started on port 18080.
        val server = runCatching { Class.forName("stubserver.StubServer") }.getOrNull()
        server?.getMethod("start", Int::class.javaPrimitiveType)?.invoke(null, 18080)
        println(if (server != null) "stand-in server on 127.0.0.1:18080" else "no stand-in server on the class path")
        try {
            // Screenshots from an earlier run are deleted so the numbering starts clean.
            dir.mkdirs(); dir.listFiles()?.forEach { it.delete() }
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no MAIN/LAUNCHER activity in the manifest")
            open(launch)
            settle()
            // Each comma-separated tap is trimmed and empty entries are skipped, so "agree,我的"
            // gives two taps; the loop stops when no activity is left.
            for (tap in System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
                val a = stack.lastOrNull()?.get() ?: break
                // A shown dialog of the top activity is searched first, since it lies over the
                // activity's views.
                val view = topDialog(a)?.window?.decorView?.let { find(it, tap) } ?: find(a.window.decorView, tap)
                    ?: error("tap \"$tap\": no shown view with that id or text")
                // The match may be a plain label inside a clickable row. The click goes to the
                // nearest of the view and its ancestors that is clickable or has a listener, or
                // else to the view itself.
                val target = generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() || it.isClickable } ?: view
                println("tap \"$tap\"")
                target.performClick()
                settle()
            }
            println(if (stack.isEmpty()) "the app closed" else "end")
        } finally {
            server?.getMethod("stop")?.invoke(null)
        }
    }

    private fun open(intent: android.content.Intent) {
        // An intent whose component is missing or whose class cannot be loaded is printed and not
        // followed.
        @Suppress("UNCHECKED_CAST")
        val cls = runCatching { Class.forName(intent.component!!.className) as Class<Activity> }.getOrNull()
            ?: return println("started outside the app: $intent")
        val prev = stack.lastOrNull()
        // The current top is reported before it is paused, so each screen gets a shot before the
        // next one covers it. It is stopped only after the new activity is set up.
        prev?.let { report(it.get()); it.pause() }
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        prev?.stop()
    }

    /** Idles the main looper (clock and network) until the screen stays the same, following started and finished activities. */
    private fun settle() {
        // Settling ends after ten unchanged 500 ms idles in a row, or after 20 seconds of wall
        // time, whichever comes first.
        val end = System.currentTimeMillis() + 20_000
        var last = ""
        var quiet = 0
        while (quiet < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // Every activity the app started during the idle is opened, in the order it was
            // started.
            while (true) open(shadowOf(app).nextStartedActivity ?: break)
            val top = stack.lastOrNull()
            // Finished controllers are destroyed and removed; the top one is first paused and
            // stopped, since it was still resumed.
            stack.filter { it.get().isFinishing }.forEach { if (it === top) it.pause().stop(); stack.remove(it.destroy()) }
            // When the top was removed, the new top is restarted and resumed, as when the user
            // returns from a finished screen.
            if (top != null && top !== stack.lastOrNull()) stack.lastOrNull()?.restart()?.resume()
            // An empty stack means the app has closed, so settling stops without a report.
            val a = stack.lastOrNull()?.get() ?: return
            // The screen's signature is the activity, its texts and its top dialog's texts; an
            // unchanged signature counts as one quiet step.
            val now = "$a ${texts(a.window.decorView)} ${topDialog(a)?.window?.decorView?.let { texts(it) }}"
            if (now == last) quiet++ else { quiet = 0; last = now }
            Thread.sleep(120)
        }
        stack.lastOrNull()?.let { report(it.get()) }
    }

    /**
     * Picks the last shown dialog whose context chain reaches this activity, or reaches no
     * activity at all.
     */
    private fun topDialog(a: Activity): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { d ->
        d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }.let { it == null || it == a }
    }

    private fun report(a: Activity) {
        val d = topDialog(a)
        val file = File(dir, "%02d-%s.png".format(++shots, a.javaClass.simpleName))
        val m = a.resources.displayMetrics
        val root = a.window.decorView
        // A window that was never laid out is measured at the full screen size, so that it has a
        // size to draw at.
        if (root.width == 0) lay(root, m.widthPixels, m.heightPixels, MeasureSpec.EXACTLY)
        val bitmap = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        d?.window?.let { w ->
            val dv = w.decorView
            // The dialog is measured at most screen size and drawn over a translucent black layer,
            // centred horizontally.
            if (dv.width == 0) lay(dv, m.widthPixels, m.heightPixels, MeasureSpec.AT_MOST)
            canvas.drawColor(0x99000000.toInt())
            val g = w.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK
            // Vertical placement follows the window gravity; for the 1280-pixel-high screen of the
            // xhdpi config and a 400-pixel dialog with no vertical gravity, y = (1280 - 400) / 2 =
            // 440.
            val y = when (g) { Gravity.TOP -> 0; Gravity.BOTTOM -> m.heightPixels - dv.height; else -> (m.heightPixels - dv.height) / 2 }
            canvas.translate((m.widthPixels - dv.width) / 2f, y.toFloat())
            dv.draw(canvas)
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${a.javaClass.name} -> $file")
        println("   texts: ${texts(root).joinToString(" | ")}")
        d?.let { println("   dialog ${it.javaClass.name}: ${texts(it.window!!.decorView).joinToString(" | ")}") }
    }

    private fun lay(v: View, w: Int, h: Int, mode: Int) {
        v.measure(MeasureSpec.makeMeasureSpec(w, mode), MeasureSpec.makeMeasureSpec(h, mode))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }

    /**
     * A view with no positive id, or with an id that has no resource name, gives null.
     */
    private fun idName(v: View) = if (v.id <= 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** Shown texts and clickable ids: `"text" #id`. */
    private fun texts(v: View): List<String> {
        if (!onScreen(v)) return emptyList()
        // A group adds its own "#id" entry only when it is clickable and has an id name, followed
        // by its children's entries in order.
        if (v is ViewGroup) return (idItem(v)?.let { listOf(it) } ?: emptyList()) + (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        val text = (v as? TextView)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        // A leaf gives its trimmed text plus any #id. A leaf with no text appears only when it is
        // clickable and has an id name.
        return listOfNotNull(if (text == null) idItem(v) else "\"$text\"" + (idName(v)?.let { " #$it" } ?: ""))
    }

    private fun idItem(v: View) = if (v.hasOnClickListeners() || v.isClickable) idName(v)?.let { "#$it" } else null

    /** Shown, and inside the screen (a ViewPager2's other pages lie beside it). */
    private fun onScreen(v: View) = v.isShown && v.getGlobalVisibleRect(android.graphics.Rect())

    /**
     * Depth-first search that returns the first match in child order; an off-screen group hides
     * all of its children from the search.
     */
    private fun find(v: View, key: String): View? {
        if (!onScreen(v)) return null
        if (idName(v) == key || (v as? TextView)?.text?.toString()?.trim() == key) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), key)?.let { return it }
        return null
    }
}
