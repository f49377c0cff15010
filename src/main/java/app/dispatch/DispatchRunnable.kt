/*
 * Runs one of twelve deferred actions on a single target object: the kind code picks the branch,
 * and run() casts target to what that branch needs. Kinds 0 to 10 have branches and any other
 * value calls notImplemented on a method-channel result. Branch 1 loads emoji font metadata and
 * reports success or failure to a callback, branch 3 dispatches pause and stop lifecycle events
 * from counters on the target, and branch 9 recreates an activity, using a reflective relaunch
 * path on older platform versions. The rest cast and forward to one call.
 */
package app.dispatch

import A1.f_2
import android.app.Activity
import android.os.Build
import android.os.Trace
import android.provider.FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE
import android.provider.FontsContract.Columns.RESULT_CODE_OK
import androidx.appcompat.widget.b0_2
import androidx.lifecycle.J_2
import androidx.lifecycle.Lifecycle
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.installations.FirebaseInstallations
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry

/**
 * The constructor takes target first and kind second, the reverse of ActionRunnable's argument
 * order.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) :
    Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // Run queued tasks until the queue is empty or one becomes active
                while (true) {
                    val runner = target as f_2
                    val tasks = runner.f
                    // The loop also stops as soon as runner.l is non-null, so a task that sets l
                    // halts the draining after it is removed.
                    if (tasks.isEmpty() || runner.l != null) {
                        return
                    }
                    // The head runs before it is removed, so if it throws it stays queued; for [A,
                    // B] with l null, A runs and is removed, then B, then the empty list returns.
                    tasks[0].a.run()
                    tasks.removeAt(0)
                }
            }

            1 -> {
                // Load the emoji font metadata and report the result to the callback
                val loader = target as R.q
                // The callback is checked under the lock d, and a missing callback ends the action
                // before any font is fetched.
                synchronized(loader.d) {
                    if (loader.h == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.d()
                    val resultCode = fontInfo.e
                    if (resultCode == RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized(loader.d) {}
                    }
                    // Any result code other than OK, including FONT_UNAVAILABLE, ends in the catch
                    // below and is passed to the callback as a failure.
                    if (resultCode != RESULT_CODE_OK) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Each beginSection is closed in a finally, so both trace sections end even
                    // when building the typeface or the repository throws.
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = y.i.a.c(loader.a, arrayOf(fontInfo), 0)
                        val buffer = x0.a_2.f(loader.a, fontInfo.a)
                        // A missing buffer or typeface throws, which routes to the catch and the
                        // failure callback.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            B1.a_2(typeface, a.a_2.L(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(loader.d) {
                        // The callback is read again under the lock, and if it has become null
                        // meanwhile the result is dropped.
                        loader.h?.q0(metadataRepo)
                    }
                    // loader.b() is called on the success path and again in the catch, so it runs
                    // whether loading worked or failed.
                    loader.b()
                } catch (throwable: Throwable) {
                    synchronized(loader.d) {
                        loader.h?.p0(throwable)
                    }
                    loader.b()
                }
            }

            2 -> {
                val owner = target as Y0.m_2
                owner.d.i(E1.a_2(owner, 6))
            }

            3 -> {
                val processOwner = target as J_2
                val resumed = processOwner.c
                val registry = processOwner.g
                // A zero c dispatches ON_PAUSE and sets d; ON_STOP follows only when b is zero and
                // d is set, e.g. c = 0 and b = 0 sends pause then stop in one run.
                if (resumed == 0) {
                    processOwner.d = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }
                if (processOwner.b == 0 && processOwner.d) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    processOwner.e = true
                }
            }

            4 ->
                FirebaseInstallations.d(target as FirebaseInstallations)

            5 -> {
                val dispatcher = target as d.k_2
                val pending = dispatcher.c
                // The pending runnable is cleared only after it returns, so if it throws, c keeps
                // it.
                if (pending != null) {
                    pending.run()
                    dispatcher.c = null
                }
            }

            6 ->
                d.o_2.a(target as d.o_2)

            7 ->
                PlatformViewsController.c(target as PlatformViewsController)

            8 ->
                FlutterFirebasePluginRegistry.a(target as TaskCompletionSource<Void>)

            9 -> {
                val activity = target as Activity
                if (activity.isFinishing) {
                    return
                }
                val sdk = Build.VERSION.SDK_INT
                // From Android 9 on the plain recreate() is used directly.
                if (sdk >= Build.VERSION_CODES.P) {
                    activity.recreate()
                    return
                }
                // On Android 8.0 and 8.1 the activity is relaunched through the main thread's
                // relaunch method; any failure falls back to recreate()
                val android8 = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                val requestRelaunch = v.i.f
                // On 8.x the relaunch method f must exist; on other versions below 9 it is not
                // needed; in both cases e or d must be non-null, or control falls to recreate() at
                // the end.
                if ((!android8 || requestRelaunch != null) && (v.i.e != null || v.i.d != null)) {
                    try {
                        val activityToken = v.i.c.get(activity)
                        // The main thread object is read only once a token was found; a null token
                        // or thread skips to the fallback.
                        val mainThread = if (activityToken != null) v.i.b.get(activity) else null
                        if (activityToken != null && mainThread != null) {
                            val application = activity.application
                            val callbacks = v.h_2(activity)
                            // The callbacks are registered and a runnable carrying them and the
                            // token is queued on handler g before the relaunch, and a cleanup
                            // runnable with the application and callbacks is queued in the finally
                            // even if the relaunch throws.
                            application.registerActivityLifecycleCallbacks(callbacks)
                            val handler = v.i.g
                            handler.post(D.a_2(3, callbacks, activityToken))
                            try {
                                if (android8) {
                                    requestRelaunch!!.invoke(
                                        mainThread,
                                        activityToken,
                                        null,
                                        null,
                                        0,
                                        false,
                                        null,
                                        null,
                                        false,
                                        false
                                    )
                                } else {
                                    activity.recreate()
                                }
                            } finally {
                                handler.post(D.a_2(4, application, callbacks))
                            }
                            // Returning here skips the fallback recreate(), so the activity is
                            // relaunched once.
                            return
                        }
                    } catch (throwable: Throwable) {
                    }
                }
                // Reached when the reflective path is unavailable, a token or thread is missing,
                // or any throwable was swallowed above.
                activity.recreate()
            }

            10 -> {
                // Only the receiver's type is checked
                target as b0_2
            }

            else ->
                (target as MethodChannel.Result).notImplemented()
        }
    }
}
