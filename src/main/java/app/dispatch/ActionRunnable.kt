/*
 * Carries one of seventeen deferred actions inside a single Runnable: the constructor stores a
 * kind code plus two untyped objects, and run() switches on that code to cast target and data to
 * the types the chosen branch expects and hand them to one call. Kinds 0 to 15 each have a branch
 * and every other value goes to the else branch. Most branches only cast and forward, so their
 * behaviour lives in the called methods. The larger ones are kind 1, which moves a request between
 * collections under a lock, and kind 2, which converts a raw image plane into encoded bytes and
 * reports them to a task.
 */
package app.dispatch

import A1.g_2
import A1.i
import A1.l_2
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import androidx.appcompat.app.O_2
import androidx.appcompat.widget.b0_2
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.L_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import d.C_2
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.camera.media.ImageStreamReader
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.flutter.plugins.firebase.database.FirebaseDatabasePlugin
import io.flutter.plugins.firebase.database.TransactionExecutor
import io.flutter.plugins.webviewflutter.JavaScriptChannel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Serializable

/**
 * Nothing is checked at construction; a target or data that does not match what its kind expects
 * fails only when run() casts it, with a ClassCastException.
 */
class ActionRunnable(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val data: Any?) :
    Runnable {

    /**
     * Fixes kind 1 and swaps the roles of the arguments: req becomes target and the listener
     * becomes data, which is the order branch 1 casts them back in.
     */
    constructor(registrationListener: l_2, req: i) : this(1, req, registrationListener)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // call.b runs before call is stored in request.f, and request.e runs only after that
            // store, so e already sees the new f.
            0 -> {
                val request: i = target as i
                val call = data as g_2
                call.b.run()
                request.f = call
                request.e.run()
            }

            1 -> {
                val registrationListener: l_2 = data as l_2
                val req: i = target as i
                // Locking the listener keeps the moves between f, e and g and the f(...) calls
                // below atomic against other code that locks the same object.
                synchronized(registrationListener) {
                    // Snapshot the active entries before the request is moved into them
                    val snapshot = HashSet(registrationListener.e)
                    registrationListener.f.remove(req)
                    registrationListener.e.add(req)
                    val route = req.f?.a
                    // The entry in g is removed only when req.f or its a is null, or route.c.j()
                    // is false, and only if req.f?.a() itself is non-null.
                    if (route == null || !route.c.j()) {
                        if (req.f?.a() != null) {
                            registrationListener.g.remove(req.f?.a())
                        }
                    }
                    // req is passed to f first, then every entry that was in e before the add; if
                    // req was already in e it appears in the snapshot and is passed a second time.
                    registrationListener.f(req)
                    for (other in snapshot) {
                        registrationListener.f(other)
                    }
                }
            }

            2 -> {
                val context = data as Context
                val task = target as G0.c_2
                // Nine positional arguments are read by index; a shorter list or a differently
                // typed element throws before any work is done.
                val arguments = task.e.arguments as List<Any?>

                val bytes = arguments[0] as ByteArray
                val planeWidth = arguments[1] as Int
                val planeHeight = arguments[2] as Int
                val rowStride = arguments[3] as Int
                val pixelStride = arguments[4] as Int
                val adjustOrientation = arguments[5] as Boolean
                val format = arguments[6] as Int
                val lowQuality = arguments[7] as Boolean
                val quality = arguments[8] as Int

                // Stays 0 when orientation is not requested or the EXIF data cannot be read,
                // because the exception is swallowed.
                var orientation = 0
                if (adjustOrientation) {
                    try {
                        orientation = ExifInterface(ByteArrayInputStream(bytes)).rotationDegrees
                    } catch (e: Exception) {
                    }
                }

                val width: Int
                val height: Int
                // A quarter turn swaps the dimensions, e.g. a 640x480 plane with 90 degrees is
                // converted as width 480 and height 640; 0 and 180 keep them.
                if (orientation == 90 || orientation == 270) {
                    width = planeHeight
                    height = planeWidth
                } else {
                    width = planeWidth
                    height = planeHeight
                }

                val converter = J0.a_2.a.get(format)
                // An unknown format code ends the action with a null result instead of an
                // exception.
                if (converter == null) {
                    android.support.v4.media.session.a_2.u("No support format.")
                    task.a(null)
                    return
                }

                val adjustedPixelStride = pixelStride + orientation

                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    converter.b(
                        context,
                        bytes,
                        byteArrayOutputStream,
                        width,
                        height,
                        rowStride,
                        adjustedPixelStride,
                        lowQuality,
                        quality
                    )
                    // The task gets exactly one answer: the encoded bytes on success, or null when
                    // the converter throws, and the stream is closed on both paths.
                    task.a(byteArrayOutputStream.toByteArray())
                } catch (e: Exception) {
                    // The stack trace is printed only while F0.a_2.c is true.
                    if (F0.a_2.c) e.printStackTrace()
                    task.a(null)
                } finally {
                    byteArrayOutputStream.close()
                }
            }

            3 -> {
                // A null result object skips the reply, and a null data is sent as a null success
                // value.
                val result = target as MethodChannel.Result?
                result?.success(data as Serializable?)
            }

            4 -> {
                // Passing false to jobFinished tells the job scheduler the job does not need
                // rescheduling.
                val params = data as JobParameters
                (target as JobInfoSchedulerService).jobFinished(params, false)
            }

            5 -> {
                val runnable = data as Runnable
                val executor = target as O_2
                try {
                    // The finally block makes executor.a() run even when the runnable throws; the
                    // exception still propagates out of run().
                    runnable.run()
                } finally {
                    executor.a()
                }
            }

            6 -> {
                val listener = target as TokenProvider.TokenChangeListener
                val result: AppCheckTokenResult = data as AppCheckTokenResult
                AndroidAppCheckTokenProvider.f(listener, result)
            }

            7 -> {
                val listener = target as TokenProvider.TokenChangeListener
                val result: InternalTokenResult = data as InternalTokenResult
                AndroidAuthTokenProvider.c(listener, result)
            }

            8 -> {
                val dispatcher: L_2 = target as L_2
                val callback = data as C_2
                d.n_2.addObserverForBackInvoker(dispatcher, callback)
            }

            9 -> {
                val illegalStateException = data as IllegalStateException
                val eventSink = target as EventChannel.EventSink
                ImageStreamReader.a(eventSink, illegalStateException)
            }

            10 -> {
                val name = target as String
                val task = data as TaskCompletionSource<Map<String, Any>>
                FlutterFirebaseCorePlugin.g(task, name)
            }

            11 -> {
                val app = target as FirebaseApp
                val task = data as TaskCompletionSource<Map<String, Any?>>
                FlutterFirebasePluginRegistry.b(app, task)
            }

            12 -> {
                val plugin = target as FirebaseDatabasePlugin
                val task = data as TaskCompletionSource<Void>
                FirebaseDatabasePlugin.c(plugin, task)
            }

            13 -> {
                val executor = target as TransactionExecutor
                val result = data as Map<String, Any>
                TransactionExecutor.a(executor, result)
            }

            14 -> {
                val channel = target as JavaScriptChannel
                val message = data as String
                JavaScriptChannel.a(channel, message)
            }

            15 -> {
                val view = target as b0_2
                val typeface = data as Typeface
                view.b(typeface)
            }

            else -> {
                val eventSink = target as y1.b_2
                // Any kind outside 0 to 15, including negative values, lands here and forwards
                // data unchanged.
                eventSink.a.success(data)
            }
        }
    }
}
