package com.cyratra.tv

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.InputDeviceBuilder
import org.robolectric.shadows.ShadowChoreographer

/**
 * Start the app and look at its screen:
 *   mvn -q test -Dtest=StartApp -Dkeys=DOWN,DOWN,CENTER
 * Options: -Dactivity=<FQCN> (com.cyratra.tv.MainActivity)  -Dshots=<dir> (target/shots)
 *          -Dsettle=<ms> clock advance after start and after each key (500)
 *          -Dcapture=pixelcopy|draw (pixelcopy = Robolectric's HardwareRenderer path)
 * keys: KeyEvent names without KEYCODE_ / DPAD_ (UP DOWN LEFT RIGHT CENTER ENTER BACK MENU MEDIA_PLAY_PAUSE ...),
 *       a pause such as 2000ms, typed text as text:some words (spaces allowed, no commas), or hold:KEY (a long press).
 *       Keys come from a D-pad remote (SOURCE_DPAD), so DOWN/UP move the focus out of a text field as on a TV.
 *       Each step writes NN-STEP.png (pixels) and NN-STEP.txt (Compose semantics).
 * Not matched by surefire's default includes (*Test, Test*), so a plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class StartApp {
    private val keys = System.getProperty("keys", "").split(',').map { it.trimStart() }.filter { it.isNotBlank() }
    private val out = File(System.getProperty("shots", "target/shots"))
    private val settle = Duration.ofMillis(System.getProperty("settle", "500").toLong())
    private val capture = System.getProperty("capture", "pixelcopy")
    private val main = shadowOf(Looper.getMainLooper())
    private val remote = InputDeviceBuilder.newBuilder().setId(1).setName("D-pad remote")
        .setSources(InputDevice.SOURCE_DPAD or InputDevice.SOURCE_KEYBOARD).build()

    @Test
    fun run() {
        val cls = Class.forName(System.getProperty("activity", "com.cyratra.tv.MainActivity"))
        // NATIVE graphics starts the window in touch mode; Compose buttons are then not focusable and DPAD does nothing.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // Frames follow the clock: an endless focus animation would otherwise never let the looper go idle.
        ShadowChoreographer.setPaused(true)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(cls as Class<Activity>).setup().get()
        out.deleteRecursively(); out.mkdirs()
        main.idleFor(settle)
        snap(activity, "00-START")
        keys.forEachIndexed { i, k ->
            val step = "%02d-%s".format(i + 1, k.uppercase().replace(Regex("[^A-Z0-9_:]"), "_"))
            val pause = Regex("(\\d+)ms").matchEntire(k.lowercase())
            // A pause passes in real time too, so network loads on background threads can finish.
            if (pause != null) repeat((pause.groupValues[1].toInt() / 50).coerceAtLeast(1)) {
                Thread.sleep(50); main.idleFor(Duration.ofMillis(50))
            }
            else if (k.startsWith("text:")) {
                KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(k.removePrefix("text:").toCharArray())
                    .forEach { top(activity).dispatchKeyEvent(it); main.idle() }
                main.idleFor(settle)
            } else {
                val code = keyCode(k.removePrefix("hold:"))
                val target = top(activity)
                // hold:KEY keeps the key down for five repeats (a long press), as a held remote button does.
                val repeats = if (k.startsWith("hold:")) 5 else 1
                for (r in 0 until repeats) {
                    target.dispatchKeyEvent(remoteKey(KeyEvent.ACTION_DOWN, code, r))
                    if (repeats > 1) main.idleFor(Duration.ofMillis(100)) else main.idle()
                }
                target.dispatchKeyEvent(remoteKey(KeyEvent.ACTION_UP, code, 0))
                main.idleFor(settle)
            }
            snap(activity, step)
        }
        println("StartApp: ${keys.size} steps -> ${out.absolutePath}")
    }

    // Compose's text fields move the focus on DPAD keys only when the event's device (a real one, not virtual)
    // has SOURCE_DPAD; under Robolectric KeyEvent.getDevice() is what the event's shadow holds.
    private fun remoteKey(action: Int, code: Int, repeat: Int) =
        KeyEvent(0L, 0L, action, code, repeat, 0, remote.id, 0, 0, InputDevice.SOURCE_DPAD).also { shadowOf(it).setDevice(remote) }

    private fun keyCode(k: String): Int = listOf("KEYCODE_DPAD_", "KEYCODE_").firstNotNullOfOrNull {
        KeyEvent.keyCodeFromString(it + k.uppercase()).takeIf { c -> c > 0 }
    } ?: error("unknown key '$k'")

    // Dialogs and popups are windows of their own above the activity's: keys go to the topmost one, and the
    // shot and the dump show each of them over the activity.
    private fun windows(activity: Activity): List<View> {
        val field = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = (field.get(WindowManagerGlobal.getInstance()) as List<View>).toList()
        val decor = activity.window.decorView
        return listOf(decor) + views.filter { it !== decor && it.isAttachedToWindow && it.isShown }
    }

    private fun top(activity: Activity): View = windows(activity).last()

    private fun snap(activity: Activity, name: String) {
        File(out, "$name.png").outputStream().use { screenshot(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "$name.txt").writeText(dump(activity, name))
    }

    private fun screenshot(activity: Activity): Bitmap {
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        if (capture == "draw") decor.draw(Canvas(bmp)) else {
            var result = -1
            PixelCopy.request(activity.window, bmp, { result = it }, Handler(Looper.getMainLooper()))
            main.idle()
            check(result == PixelCopy.SUCCESS) { "PixelCopy failed: $result" }
        }
        windows(activity).drop(1).forEach { v ->
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            val canvas = Canvas(bmp)
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            v.draw(canvas)
        }
        return bmp
    }

    private fun composeRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun dump(activity: Activity, step: String): String = buildString {
        val decor = activity.window.decorView
        appendLine("step $step  ${activity.javaClass.simpleName}  window ${decor.width}x${decor.height}px" +
            " density ${decor.resources.displayMetrics.density}  touchMode ${decor.isInTouchMode}" +
            "  finishing ${activity.isFinishing}  viewFocus ${decor.findFocus()?.javaClass?.simpleName}")
        val focused = mutableListOf<String>()
        windows(activity).forEachIndexed { i, w ->
        if (i > 0) appendLine("window ${i + 1} (dialog or popup) ${w.width}x${w.height}px")
        val root = composeRoot(w) ?: run { appendLine("(no Compose view)"); return@forEachIndexed }
        fun walk(n: SemanticsNode, depth: Int) {
            val c = n.config
            val b = n.boundsInRoot
            val line = buildString {
                append("#${n.id}")
                c.getOrNull(SemanticsProperties.Role)?.let { append(" $it") }
                c.getOrNull(SemanticsProperties.Text)?.let { t -> append(" text=" + t.joinToString("|") { "\"$it\"" }) }
                c.getOrNull(SemanticsProperties.ContentDescription)?.let { append(" desc=" + it.joinToString("|") { "\"$it\"" }) }
                c.getOrNull(SemanticsProperties.TestTag)?.let { append(" tag=$it") }
                if (c.contains(SemanticsActions.OnClick)) append(" clickable")
                if (c.getOrNull(SemanticsProperties.Focused) == true) append(" FOCUSED").also { focused += toString() }
                append(" [${b.left.toInt()},${b.top.toInt()} ${b.width.toInt()}x${b.height.toInt()}]")
            }
            appendLine("  ".repeat(depth) + line)
            n.children.forEach { walk(it, depth + 1) }
        }
        walk(root.semanticsOwner.rootSemanticsNode, 0)
        }
        appendLine("focused: " + focused.joinToString("; ").ifEmpty { "none" })
    }
}
