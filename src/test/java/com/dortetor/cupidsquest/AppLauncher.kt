package com.dortetor.cupidsquest

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.OpenableColumns
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Checkable
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import com.google.firebase.messaging.FirebaseMessaging
import java.io.BufferedReader
import java.io.File
import java.io.ByteArrayOutputStream
import java.io.StringReader
import stubserver.StubServers
import java.io.InputStreamReader
import java.io.PrintStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start: the app's host under Robolectric. NOT a test (surefire excludes it, see pom.xml).
 *
 * Starts the stub servers (stubs/server), then the manifest's launcher activity (SplashActivity),
 * prints the screen, then reads steps from stdin, one per line:
 *   show | tap TEXT | tap #N | type TEXT | clear | swipe left|right | drag #N to #M | back | wait SECONDS | quit
 *   (# starts a comment)
 * (`type` also drags the tapped slider to a value, and picks a day in a date picker: `type 1995-03-05`)
 * It plays only the host's part (activity manager + window manager + a finger, and the device's
 * answers: permissions granted, a camera photo, a picked file, an account picker): it follows
 * startActivity() calls, drops finished activities, delivers results and pushes, reads windows and
 * their Compose semantics / classic Views. It never touches the app's view models or repositories.
 * The tests walk jobs through [walk] the same way.
 *
 * Run:  mvn -B -q test -Plaunch -DskipTests < steps.txt     (README)
 * System properties: launcher.activity=fully.qualified.Activity (default: the manifest's LAUNCHER)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xhdpi", shadows = [HostGeocoder::class])
@LooperMode(LooperMode.Mode.PAUSED)
class AppLauncher {
    private var out: PrintStream = System.out
    private val pushes = java.util.concurrent.ConcurrentLinkedQueue<Map<String, String>>()
    private var permissionsAsked: Any? = null
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** One started activity; [caller]/[requestCode] for delivering a result when it finishes. */
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent,
                        val caller: Activity?, val requestCode: Int) {
        val activity: Activity get() = controller.get()
    }

    private val stack = ArrayList<Entry>()
    private var toastsSeen = 0
    private var spokenSeen = ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).spokenTextList.size } ?: 0
    private var elements: List<Element> = emptyList()
    private var modalWindow = 0   // index of the topmost dialog window: nothing below it can be reached

    @Test
    fun run() {
        StubServers.start()
        walk(BufferedReader(InputStreamReader(System.`in`)), interactive = System.console() != null)
        close()
        out.flush()
    }

    /** For the tests: runs [steps] (one a line) as a person at the terminal would and returns what the host
     *  printed. The first call starts the app; the app stays open between calls. */
    fun walk(steps: String): String {
        val buffer = ByteArrayOutputStream()
        out = PrintStream(buffer, true)
        walk(BufferedReader(StringReader(steps)), interactive = false)
        out.flush()
        return buffer.toString()
    }

    /** Closes what is open, as when the app's process ends. */
    fun close() {
        for (e in stack.asReversed()) runCatching { e.controller.close() }
        stack.clear()
        // the frame asked for last still comes, or Compose, waiting for it, would ask for none in the next start
        repeat(10) {
            if (ShadowChoreographer.getNextVsyncTimeNanos() > SystemClock.uptimeNanos()) looper.idleFor(ShadowChoreographer.getFrameDelay())
        }
    }

    private fun startApp() {
        startProviders()
        StubServers.onPush { to, data -> if (to == FirebaseMessaging.tokenOf(app)) pushes.add(data) }
        val launch = System.getProperty("launcher.activity")?.takeIf { it.isNotBlank() }?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no LAUNCHER activity in the manifest; pass -Dlauncher.activity=...")
        launch.addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.setupContentProvider(HostGallery::class.java, HostGallery.AUTHORITY)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)  // a finger, not a d-pad
        ShadowChoreographer.setPaused(true)  // frames come with the clock, so an endless animation cannot hold up a step
        startActivity(launch, caller = null, requestCode = -1)
        settle()
        followActivities()
        printScreen()
    }

    /** The process starts: the manifest's content providers are created (androidx.startup runs its initializers,
     *  WorkManager among them). WorkManager's singleton of an earlier start in this JVM is dropped first, as a new
     *  process would not have it; what it stored (its database) stays. */
    private fun startProviders() {
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val providers = app.packageManager.getPackageInfo(app.packageName,
            PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers ?: return
        for (p in providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p)
        }
    }

    private fun walk(input: BufferedReader, interactive: Boolean) {
        if (stack.isEmpty()) startApp()
        while (true) {
            if (interactive) { out.print("> "); out.flush() }
            val line = input.readLine() ?: break
            val step = line.trim()
            if (step.isEmpty() || step.startsWith("#")) continue
            if (!interactive) out.println("> $step")
            // one space separates the step from its argument; `type` keeps further spaces ("type  Lovelace")
            val raw = line.trimStart().trimEnd('\r', '\n')
            val cmd = raw.substringBefore(' ').lowercase()
            val arg = raw.substringAfter(' ', "").let { if (cmd == "type") it else it.trim() }
            try {
                when (cmd) {
                    "show" -> {}
                    "tap", "click" -> tap(arg)
                    "type" -> type(arg)
                    "clear" -> clear()
                    "swipe" -> swipe(arg)
                    "drag" -> drag(arg)
                    "back" -> back()
                    "wait" -> advance(((arg.toDoubleOrNull() ?: 1.0) * 1000).toLong())
                    "quit", "exit" -> break
                    else -> { out.println("?? unknown step '$cmd' (show, tap TEXT, type TEXT, clear, swipe left|right, drag #N to #M, back, wait SECONDS, quit)"); continue }
                }
            } catch (e: StepFailed) {
                out.println("!! ${e.message}")
            }
            settle()
            followActivities()
            if (stack.isEmpty()) { out.println("(no activity left: the app has closed)"); break }
            printScreen()
        }
    }

    private class StepFailed(msg: String) : Exception(msg)

    // ---------------------------------------------------------------- time

    /** Runs what is due, then frame by frame while something is due within a second (bounded), as a person
     *  waits for a screen's short animations before the next step. */
    private fun settle(maxMs: Long = 3000) {
        looper.idle()
        layoutCompose()
        var spent = 0L
        while (spent < maxMs) {
            val task = looper.nextScheduledTaskTime.toMillis().takeIf { it > 0 } ?: Long.MAX_VALUE
            val frame = ShadowChoreographer.getNextVsyncTimeNanos().let { if (it == 0L) Long.MAX_VALUE else it / 1_000_000 }
            val next = minOf(task, frame)
            if (next == Long.MAX_VALUE) break
            val delta = next - SystemClock.uptimeMillis()
            if (delta > 1000) break           // only long timers left (delays, timeouts): `wait` runs them
            val step = delta.coerceIn(1, 16)
            looper.idleFor(Duration.ofMillis(step))
            layoutCompose()
            spent += step
        }
    }

    /** What drawing does on a device, which Robolectric leaves out: Compose measures and places what changed
     *  (a lazy list composes its items, a panel that grew shows its content). */
    private fun layoutCompose() {
        fun visit(v: View) {
            if (v is RootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        rootViews().filter { it.isAttachedToWindow }.forEach { visit(it) }
        looper.idle()
    }

    /** `wait S`: advance the main looper's clock in frame-sized steps, giving the app's background threads
     *  (network, database) real time too: a quarter of the waited time. */
    private fun advance(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(16L, left)
            looper.idleFor(Duration.ofMillis(step))
            layoutCompose()
            Thread.sleep(step / 4)
            left -= step
        }
    }

    // ---------------------------------------------------------------- activities

    private fun startActivity(intent: Intent, caller: Activity?, requestCode: Int) {
        val cls = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (cls == null) { deviceAnswers(intent, caller, requestCode); return }
        @Suppress("UNCHECKED_CAST")
        val klass = Class.forName(cls, true, javaClass.classLoader) as Class<out Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {   // the new task replaces the old one
            for (e in stack.asReversed()) {
                out.println("[host] finished ${e.activity.javaClass.simpleName} (task cleared)")
                runCatching { e.controller.close() }
            }
            stack.clear()
        }
        val below = stack.lastOrNull()
        below?.controller?.pause()
        val controller = Robolectric.buildActivity(klass, Intent(intent).setClassName(app, cls)).setup()
        below?.controller?.stop()
        stack.add(Entry(controller, intent, caller, requestCode))
    }

    /** Starts what the app asked to start; drops finished activities (delivering results); repeats until stable. */
    private fun followActivities() {
        val instr = shadowOf(app)
        repeat(20) {
            var changed = false
            // every start is recorded in both lists, newest last; take them oldest first
            val started = generateSequence { shadowOf(stack.lastOrNull()?.activity ?: return@generateSequence null)
                .nextStartedActivityForResult }.toList().asReversed()
            while (instr.nextStartedActivity != null) { /* drain the plain list too */ }
            val caller = stack.lastOrNull()?.activity
            for (s in started) {
                out.println("[host] startActivity ${s.intent.component?.shortClassName ?: s.intent}")
                startActivity(s.intent, caller, s.requestCode)
                changed = true
            }
            // finished ones, top first
            for (e in stack.toList().asReversed()) {
                if (!e.activity.isFinishing) continue
                val wasTop = e === stack.last()
                val shadow = shadowOf(e.activity)
                out.println("[host] finished ${e.activity.javaClass.simpleName}")
                e.controller.close()
                stack.remove(e)
                if (e.caller != null && e.requestCode >= 0 && stack.any { it.activity === e.caller }) {
                    shadowOf(e.caller).receiveResult(e.intent, shadow.resultCode, shadow.resultIntent)
                }
                if (wasTop) stack.lastOrNull()?.controller?.restart()?.resume()?.topActivityResumed(true)
                changed = true
            }
            if (answerPermissions() || deliverPushes() || deliverLocation()) changed = true
            settle()
            if (!changed) return
        }
    }

    /** What the device does for an intent that no activity of the app handles: the camera takes a photo, the
     *  file picker picks a picture, an account picker or anything else answers OK. */
    private fun deviceAnswers(intent: Intent, caller: Activity?, requestCode: Int) {
        val picked = (if (intent.action == Intent.ACTION_CHOOSER)
            intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) else intent) ?: intent
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 60, 90)) }
        val data = when (picked.action) {
            MediaStore.ACTION_IMAGE_CAPTURE -> Intent().putExtra("data", photo)
            Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, Intent.ACTION_OPEN_DOCUMENT -> {
                // the user picks a picture, or a (tiny) video when the system property launcher.pick is "video"
                val video = System.getProperty("launcher.pick") == "video"
                val file = File(HostGallery.dir(app), "picked_${SystemClock.uptimeMillis()}.${if (video) "mp4" else "png"}")
                if (video) file.writeBytes(byteArrayOf(0, 0, 0, 20) + "ftypisom".toByteArray() + ByteArray(4) + "isom".toByteArray())
                else file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
                val uri = Uri.parse("content://${HostGallery.AUTHORITY}/${file.name}")
                shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
                Intent().setData(uri)
            }
            // the permission dialog: the user allows all (the answer carries the names and results, as the platform's)
            PackageManager.ACTION_REQUEST_PERMISSIONS -> {
                val names = picked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: emptyArray()
                shadowOf(app).grantPermissions(*names)
                caller?.let { permissionsAsked = shadowOf(it).lastRequestedPermission }
                out.println("[host] allowed ${names.joinToString { it.substringAfterLast('.') }}")
                Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
            }
            else -> Intent()
        }
        if (picked.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
            if (caller != null && requestCode >= 0) shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, data)
            return
        }
        out.println("[host] the device answers ${picked.action ?: picked.component?.shortClassName ?: "an intent"}")
        if (caller != null && requestCode >= 0) shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, data)
    }

    /** The user allows every permission the top activity asks for. */
    private fun answerPermissions(): Boolean {
        val a = stack.lastOrNull()?.activity ?: return false
        val asked = shadowOf(a).lastRequestedPermission ?: return false
        if (asked === permissionsAsked) return false
        permissionsAsked = asked
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        out.println("[host] allowed ${asked.requestedPermissions.joinToString { it.substringAfterLast('.') }}")
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        return true
    }

    /** The device has a location fix ([HostLocation]): an app that asks for location updates gets it. */
    private fun deliverLocation(): Boolean {
        val manager = app.getSystemService(LocationManager::class.java)!!
        val lm = shadowOf(manager)
        var any = false
        for (provider in manager.allProviders) {
            val listeners = lm.getLocationUpdateListeners(provider)
            if (listeners.isEmpty() || listeners.all { it in locationAnswered }) continue
            locationAnswered.addAll(listeners)
            out.println("[host] the device's location fix reaches the app ($provider)")
            lm.simulateLocation(provider, HostLocation.fix(provider))
            any = true
        }
        return any
    }
    private val locationAnswered = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())

    /** Push messages the stub FCM server was asked to send reach the app's messaging service. */
    private fun deliverPushes(): Boolean {
        var any = false
        while (true) {
            val data = pushes.poll() ?: return any
            FirebaseMessaging.deliver(app, data)
            any = true
        }
    }

    // ---------------------------------------------------------------- windows

    /** Root views of WindowManagerGlobal, bottom to top. */
    private fun rootViews(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val global = wmg.getMethod("getInstance").invoke(null)
        val f = wmg.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return ArrayList(f.get(global) as List<View>)
    }

    private fun ownerOf(root: View): Activity? {
        stack.firstOrNull { it.activity.window?.peekDecorView() === root }?.let { return it.activity }
        var c = root.context
        while (c is ContextWrapper) { if (c is Activity) return c; c = c.baseContext }
        return null
    }

    /** Windows of the top activity (its own window first, then dialogs/popups in z-order) and owner-less ones. */
    private fun visibleWindows(): List<Pair<String, View>> {
        val top = stack.lastOrNull()?.activity ?: return emptyList()
        return rootViews().filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
            .mapNotNull { root ->
                val owner = ownerOf(root)
                when {
                    owner === top && root === top.window.peekDecorView() -> "activity ${top.javaClass.name}" to root
                    owner === top -> "${windowKind(root)} over ${top.javaClass.simpleName}" to root
                    owner == null -> "window ${root.javaClass.simpleName}" to root
                    else -> null  // windows of activities below the top one
                }
            }
            .sortedBy { if (it.first.startsWith("activity")) 0 else 1 }
    }

    private fun windowKind(root: View): String {
        val type = (root.layoutParams as? WindowManager.LayoutParams)?.type ?: return "window"
        return when (type) {
            WindowManager.LayoutParams.TYPE_APPLICATION -> "dialog"
            in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW -> "popup"
            else -> "window type $type"
        }
    }

    // ---------------------------------------------------------------- screen model

    /** One thing on screen: what it says, and how a finger or keyboard acts on it. */
    private class Element(
        val window: Int, val depth: Int, val texts: List<String>, val label: String,
        val click: (() -> Boolean)?, val input: ((String) -> Boolean)?, val focused: Boolean,
        val disabled: Boolean, val kind: String?, val touch: (() -> Boolean)? = null,
        val clear: (() -> Boolean)? = null, val view: View? = null,
    ) { var number = 0 }

    private fun collect(): List<Pair<String, List<Element>>> {
        val result = ArrayList<Pair<String, List<Element>>>()
        visibleWindows().forEachIndexed { w, (title, root) ->
            val list = ArrayList<Element>()
            walkView(w, root, 0, list)
            result += title to list
        }
        var n = 0
        for ((_, list) in result) for (e in list) if (e.kind != null || e.input != null) e.number = ++n
        elements = result.flatMap { it.second }
        modalWindow = result.indexOfLast { it.first.startsWith("dialog") }.coerceAtLeast(0)
        return result
    }

    private fun walkView(w: Int, v: View, depth: Int, out: MutableList<Element>) {
        if (v.visibility != View.VISIBLE) return
        if (v is WebView) {
            out += Element(w, depth, listOfNotNull(v.url), "web page ${v.url}", click = null, input = null,
                focused = false, disabled = false, kind = null)
            return
        }
        if (v is DatePicker) {
            // a person picks the day on the calendar; here `type YYYY-MM-DD` picks it (days outside the picker's
            // min/max dates cannot be picked)
            val shown = "%04d-%02d-%02d".format(v.year, v.month + 1, v.dayOfMonth)
            out += Element(w, depth, listOf(shown), "date: $shown", click = null, input = { s ->
                val d = runCatching { java.time.LocalDate.parse(s.trim()) }.getOrNull() ?: throw StepFailed("type a date as YYYY-MM-DD")
                val ms = d.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
                if (ms > v.maxDate || ms + 86_400_000 <= v.minDate) throw StepFailed("the picker does not offer $d " +
                    "(days from ${java.time.Instant.ofEpochMilli(v.minDate).atZone(java.time.ZoneId.systemDefault()).toLocalDate()} " +
                    "to ${java.time.Instant.ofEpochMilli(v.maxDate).atZone(java.time.ZoneId.systemDefault()).toLocalDate()})")
                v.updateDate(d.year, d.monthValue - 1, d.dayOfMonth); true
            }, focused = false, disabled = false, kind = "edit")
            return
        }
        if (v is RootForTest) {
            walkSemantics(w, v, v.semanticsOwner.rootSemanticsNode, depth, out)
        } else if (v is TextView) {
            val text = v.text?.toString().orEmpty()
            val hint = v.hint?.toString().orEmpty()
            if (v is EditText) {
                out += Element(w, depth, listOf(text, hint), if (hint.isNotEmpty()) "$hint: $text" else text,
                    click = { v.performClick() }, input = { s -> v.requestFocus(); v.text.insert(v.selectionEnd.coerceAtLeast(0), s); true },
                    focused = v.isFocused, disabled = !v.isEnabled, kind = "edit", clear = { v.requestFocus(); v.text.clear(); true })
            } else if (text.isNotEmpty() || v.isClickable) {
                val kind = when { v is Checkable -> if ((v as Checkable).isChecked) "checked" else "unchecked"; v.isClickable -> "view-button"; else -> null }
                out += Element(w, depth, listOf(text), text, click = clickOfView(v), input = null,
                    focused = v.isFocused, disabled = !v.isEnabled, kind = kind)
            }
        } else if (v !is ViewGroup && (v.isClickable || v.contentDescription != null)) {
            val cd = v.contentDescription?.toString().orEmpty()
            out += Element(w, depth, listOf(cd), cd.ifEmpty { v.javaClass.simpleName }, click = clickOfView(v), input = null,
                focused = v.isFocused, disabled = !v.isEnabled, kind = "view", view = v)
        }
        // children: also the Views that Compose hosts (AndroidView) under an AndroidComposeView
        if (v is ViewGroup) for (i in 0 until v.childCount) walkView(w, v.getChildAt(i), depth + 1, out)
    }

    private fun clickOfView(v: View): (() -> Boolean)? {
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        val target = c ?: return null
        return { target.performClick() }
    }

    private fun walkSemantics(w: Int, root: View, node: SemanticsNode, depth: Int, out: MutableList<Element>) {
        val c = node.config
        if (c.getOrNull(SemanticsProperties.InvisibleToUser) != null) return
        val texts = ArrayList<String>()
        c.getOrNull(SemanticsProperties.ContentDescription)?.let { texts += it }
        c.getOrNull(SemanticsProperties.Text)?.let { l -> texts += l.map { it.text } }
        val editable = c.getOrNull(SemanticsProperties.EditableText)?.text
        val onClick = c.getOrNull(SemanticsActions.OnClick)?.action
        val setText = c.getOrNull(SemanticsActions.SetText)?.action
        val insert = c.getOrNull(SemanticsActions.InsertTextAtCursor)?.action
        val focus = c.getOrNull(SemanticsActions.RequestFocus)?.action
        val toggle = c.getOrNull(SemanticsProperties.ToggleableState)
        val selected = c.getOrNull(SemanticsProperties.Selected)
        val password = c.getOrNull(SemanticsProperties.Password) != null
        // a slider: a finger drags its thumb; here `tap` it, then `type` the value it is dragged to
        val setProgress = c.getOrNull(SemanticsActions.SetProgress)?.action
        val range = c.getOrNull(SemanticsProperties.ProgressBarRangeInfo)
        val slider = setProgress != null && range != null
        val isEdit = setText != null || editable != null
        val shown = if (password && editable != null) "•".repeat(editable.length) else editable
        val label = when {
            isEdit -> (if (texts.isNotEmpty()) texts.joinToString(" ") + ": " else "") + (shown ?: "")
            slider -> (if (texts.isNotEmpty()) texts.joinToString(" ") + ": " else "") +
                "%.0f (%.0f..%.0f)".format(range!!.current, range.range.start, range.range.endInclusive)
            range == ProgressBarRangeInfo.Indeterminate -> "(busy)"   // a spinning progress indicator
            else -> texts.joinToString(" ")
        }
        val kind = when {
            isEdit -> "edit"
            slider -> "slider"
            toggle != null -> toggle.name.lowercase()
            selected != null -> if (selected) "selected" else "unselected"
            onClick != null -> c.getOrNull(SemanticsProperties.Role)?.toString()?.lowercase() ?: "clickable"
            else -> null
        }
        if (slider) {
            out += Element(w, depth, texts, label, click = { focus?.invoke() ?: false }, input = { s ->
                val v = s.trim().toFloatOrNull() ?: throw StepFailed("type a number")
                if (c.getOrNull(SemanticsProperties.Focused) != true) { focus?.invoke(); settle() }
                setProgress!!(v)
            }, focused = c.getOrNull(SemanticsProperties.Focused) == true,
                disabled = c.getOrNull(SemanticsProperties.Disabled) != null, kind = kind)
        } else if (label.isNotEmpty() || onClick != null || isEdit) {
            val click: (() -> Boolean) = onClick ?: { touch(root, node) }
            val input: ((String) -> Boolean)? = if (!isEdit) null else { s ->
                if (c.getOrNull(SemanticsProperties.Focused) != true) { focus?.invoke(); settle() }
                when {
                    insert != null -> insert(AnnotatedString(s))
                    setText != null -> setText(AnnotatedString((editable ?: "") + s))
                    else -> false
                }
            }
            out += Element(w, depth, texts + listOfNotNull(editable), label,
                click = if (onClick != null || texts.isNotEmpty() || isEdit) click else null, input = input,
                focused = c.getOrNull(SemanticsProperties.Focused) == true,
                disabled = c.getOrNull(SemanticsProperties.Disabled) != null, kind = kind,
                touch = { touch(root, node) }, clear = setText?.let { { focus?.invoke(); settle(); it(AnnotatedString("")) } })
        }
        // in the merged tree a merging node (Button, TextField...) already carries its descendants' text
        // (but not a clickable nested in it: that one stays a target of its own)
        if (c.isMergingSemanticsOfDescendants && node.mergingEnabled) { nestedTargets(w, root, node, depth, out); return }
        for (child in node.children) walkSemantics(w, root, child, depth + 1, out)
    }

    private fun nestedTargets(w: Int, root: View, node: SemanticsNode, depth: Int, out: MutableList<Element>) {
        for (child in node.children) {
            if (child.config.isMergingSemanticsOfDescendants) walkSemantics(w, root, child, depth + 1, out)
            else nestedTargets(w, root, child, depth + 1, out)
        }
    }

    /** A finger tap at the node's centre (for nodes that react to pointer input but expose no OnClick). */
    private fun touch(root: View, node: SemanticsNode): Boolean {
        val b = node.boundsInRoot
        if (b.width <= 0f || b.height <= 0f) return false
        val x = (b.left + b.right) / 2; val y = (b.top + b.bottom) / 2
        val t = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)
        val up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0)
        val ok = root.dispatchTouchEvent(down)
        looper.idleFor(Duration.ofMillis(50))
        root.dispatchTouchEvent(up)
        down.recycle(); up.recycle()
        return ok
    }

    // ---------------------------------------------------------------- steps

    private fun tap(what: String) {
        if (what.isEmpty()) throw StepFailed("tap what?")
        collect()
        val e = find(what) ?: throw StepFailed("nothing on screen says '$what'" +
            if (modalWindow > 0) " (in the dialog; what is under it cannot be tapped)" else "")
        if (e.disabled) {
            // a finger still lands on it: a disabled field may sit inside something that takes taps
            if (e.touch?.invoke() == true) { out.println("[host] '${e.label}' is disabled; touched it"); return }
            throw StepFailed("'${e.label}' is disabled")
        }
        val click = e.click ?: throw StepFailed("'${e.label}' cannot be tapped")
        if (!click()) out.println("[host] tap on '${e.label}' was not handled")
    }

    /** Topmost window first; exact text, then case-insensitive, then substring; clickable ones preferred. */
    private fun find(what: String): Element? {
        what.removePrefix("#").toIntOrNull()?.takeIf { what.startsWith("#") }?.let { n ->
            return elements.firstOrNull { it.number == n && it.window >= modalWindow }
        }
        val byWindow = elements.filter { it.window >= modalWindow }.groupBy { it.window }.toSortedMap(reverseOrder()).values
        val tests: List<(Element) -> Boolean> = listOf(
            { e -> e.label == what || e.texts.any { it == what } },
            { e -> e.label.equals(what, true) || e.texts.any { it.equals(what, true) } },
            { e -> e.label.contains(what, true) },
        )
        for (list in byWindow) for (t in tests) {
            val hits = list.filter(t)
            (hits.firstOrNull { it.click != null } ?: hits.firstOrNull())?.let { return it }
        }
        return null
    }

    private fun type(text: String) {
        val f = field()
        if (!f.input!!(text)) throw StepFailed("'${f.label}' did not take the text")
    }

    /** The user empties the focused (or first) text field of the top window. */
    private fun clear() {
        val f = field()
        if (f.clear?.invoke() != true) throw StepFailed("'${f.label}' could not be emptied")
    }

    private fun field(): Element {
        collect()
        val top = elements.maxOfOrNull { it.window } ?: throw StepFailed("no window")
        val fields = elements.filter { it.input != null && it.window == top }.ifEmpty { elements.filter { it.input != null } }
        return fields.firstOrNull { it.focused } ?: fields.firstOrNull() ?: throw StepFailed("no text field on screen")
    }

    /** A finger drags across the topmost stack view (a card stack) of the top window, left or right. */
    private fun swipe(direction: String) {
        val sign = when (direction.lowercase()) { "left" -> -1; "right" -> 1; else -> throw StepFailed("swipe left or right?") }
        val (_, root) = visibleWindows().lastOrNull() ?: throw StepFailed("no window")
        fun stacks(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList() else
            listOfNotNull(v.takeIf { it.javaClass.simpleName.contains("Stack") && it.width > 0 }) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { stacks(v.getChildAt(it)) } else emptyList())
        val target = stacks(root).lastOrNull() ?: throw StepFailed("no stack view to swipe on screen")
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f; val y = at[1] + target.height / 2f
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, dx: Float, ms: Long) {
            val e = MotionEvent.obtain(t, t + ms, action, x + dx, y, 0)
            root.dispatchTouchEvent(e); e.recycle()
            looper.idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, 0f, 0)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, sign * target.width * 0.08f * i, 16L * i)
        send(MotionEvent.ACTION_UP, sign * target.width * 0.8f, 176)
    }

    /** A finger presses a view (a photo of a grid) long, drags it over another one and lets go. */
    private fun drag(arg: String) {
        val (from, to) = arg.split(" to ").map { it.trim() }.takeIf { it.size == 2 } ?: throw StepFailed("drag #N to #M?")
        collect()
        val (a, b) = listOf(from, to).map { find(it)?.view ?: throw StepFailed("'$it' is no view that can be dragged") }
        val root = a.rootView
        fun centre(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { floatArrayOf(it[0] + v.width / 2f, it[1] + v.height / 2f) }
        // the finger ends a little past the other one's centre, as a drag onto it does
        val (x0, y0) = centre(a).toList(); val (x1, y1) = centre(b).toList().let { (x, y) -> listOf(x + (x - x0) * 0.3f, y + (y - y0) * 0.3f) }
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, f: Float) {
            val e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0)
            root.dispatchTouchEvent(e); e.recycle()
            looper.idleFor(Duration.ofMillis(16)); layoutCompose()
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        looper.idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, i / 10f)
        send(MotionEvent.ACTION_UP, 1f)
    }

    private fun back() {
        val (title, root) = visibleWindows().lastOrNull() ?: throw StepFailed("no window")
        val t = SystemClock.uptimeMillis()
        val handled = root.dispatchKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0)) or
            root.dispatchKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
        if (!handled) {
            out.println("[host] BACK key not handled by $title; using OnBackPressedDispatcher")
            when (val a = stack.last().activity) {
                is ComponentActivity -> a.onBackPressedDispatcher.onBackPressed()
                else -> @Suppress("DEPRECATION") a.onBackPressed()
            }
        }
    }

    // ---------------------------------------------------------------- printing

    private fun printScreen() {
        val windows = collect()
        out.println("┌─ screen " + "─".repeat(50))
        for ((title, list) in windows) {
            out.println("│ [$title]")
            for (e in list) {
                val tags = listOfNotNull(e.kind, "focused".takeIf { e.focused }, "disabled".takeIf { e.disabled })
                val num = if (e.number > 0) "#${e.number} " else ""
                val body = when {
                    e.input != null -> "$num[${e.label}]"
                    e.kind != null -> "$num(${e.label})"
                    else -> e.label
                }
                // a text of several lines keeps the frame on each of its lines
                out.println("│   ${body.replace("\n", "\n│     ")}" + if (tags.isNotEmpty()) "  <${tags.joinToString(",")}>" else "")
            }
        }
        val spoken = ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).spokenTextList }.orEmpty()
        for (text in spoken.drop(spokenSeen)) out.println("│ speaks: \"$text\"")
        spokenSeen = spoken.size
        val count = ShadowToast.shownToastCount()
        if (count > toastsSeen) {
            out.println("│ toast: \"${ShadowToast.getTextOfLatestToast()}\"" + if (count - toastsSeen > 1) " (+${count - toastsSeen - 1} earlier)" else "")
            toastsSeen = count
        }
        out.println("└─ stack: " + stack.joinToString(" > ") { it.activity.javaClass.simpleName })
        out.flush()
    }

    companion object {
        /** `java -cp ... com.dortetor.cupidsquest.AppLauncher`: runs the one @Test without JUnitCore's banner. */
        @JvmStatic fun main(args: Array<String>) {
            val r = JUnitCore().run(AppLauncher::class.java)
            r.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (r.wasSuccessful()) 0 else 1)
        }
    }
}

/** The device's gallery, whose pictures and videos the file picker hands out as content://host.gallery/NAME; like the
 *  media store it answers the asked columns of name, size, path (_data) and MIME type (the bytes are registered with
 *  the content resolver when a file is picked). */
class HostGallery : ContentProvider() {
    companion object {
        const val AUTHORITY = "host.gallery"
        fun dir(context: Context): File = File(context.filesDir.parentFile, "host-gallery").apply { mkdirs() }
    }
    private fun file(uri: Uri) = File(dir(context!!), uri.lastPathSegment!!)
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val values = mapOf(OpenableColumns.DISPLAY_NAME to uri.lastPathSegment, OpenableColumns.SIZE to file(uri).length(),
            MediaStore.MediaColumns.DATA to file(uri).path, MediaStore.MediaColumns.MIME_TYPE to getType(uri))
        val columns = projection ?: values.keys.toTypedArray()
        return MatrixCursor(columns).apply { addRow(columns.map { values[it] }.toTypedArray()) }
    }
    override fun getType(uri: Uri) = if (uri.lastPathSegment!!.endsWith(".mp4")) "video/mp4" else "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** Where the device is (system property launcher.location = "lat,lon,locality,country"; default central London):
 *  its location fix, and what its geocoder calls that place. */
object HostLocation {
    private val parts = (System.getProperty("launcher.location")?.takeIf { it.isNotBlank() }
        ?: "51.5072,-0.1276,London,United Kingdom").split(',').map { it.trim() }
    val latitude = parts[0].toDouble()
    val longitude = parts[1].toDouble()
    /** Whether the device's geocoder service cannot be reached (it then throws an IOException). */
    @Volatile var geocoderOffline = false
    fun fix(provider: String) = Location(provider).apply {
        latitude = this@HostLocation.latitude; longitude = this@HostLocation.longitude; accuracy = 20f
        time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }
    fun address() = Address(java.util.Locale.getDefault()).apply {
        latitude = this@HostLocation.latitude; longitude = this@HostLocation.longitude
        locality = parts[2]; countryName = parts[3]; setAddressLine(0, "${parts[2]}, ${parts[3]}")
    }
}

/** The device's geocoder: it names the place where the device is ([HostLocation]) and knows no other. */
@Implements(Geocoder::class)
class HostGeocoder {
    companion object {
        @JvmStatic @Implementation fun isPresent() = true
    }
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        if (HostLocation.geocoderOffline) throw java.io.IOException("the geocoder service is not reachable")
        val d = FloatArray(1)
        Location.distanceBetween(latitude, longitude, HostLocation.latitude, HostLocation.longitude, d)
        return if (d[0] < 1000 && maxResults > 0) listOf(HostLocation.address()) else emptyList()
    }
}
