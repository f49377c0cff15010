/*
 * Gathers reflective handles to hidden Activity fields and ActivityThread methods, plus a
 * main-thread handler, and a lifecycle callbacks class that carries a token during a relaunch. All
 * handles are resolved once, when object i is first touched: a missing field throws and fails that
 * initialization, while a missing method leaves its handle null. h_2 does nothing on any lifecycle
 * event; D.a_2's job 3 sets its token and job 4 unregisters it.
 */
package v

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

/** Reflective handles for relaunching an activity before SDK 28. */
object i {
    /**
     * Class.forName throws if the class is absent, failing the whole object's initialization.
     */
    private val activityThread = Class.forName("android.app.ActivityThread")

    @JvmField
    val b: Field = field("mMainThread")

    @JvmField
    val c: Field = field("mToken")

    /**
     * The two performStopActivity overloads differ only in parameter count, so each gets its own
     * handle.
     */
    @JvmField
    val d: Method? = method("performStopActivity", 3)

    @JvmField
    val e: Method? = method("performStopActivity", 2)

    @JvmField
    val f: Method? = method("requestRelaunchActivity", 9)

    @JvmField
    val g = Handler(Looper.getMainLooper())

    private fun field(name: String): Field =
        Activity::class.java.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Matches by name and parameter count alone; when several methods share both, the first one
     * listed wins.
     */
    private fun method(name: String, parameters: Int): Method? =
        activityThread.declaredMethods
            .firstOrNull { it.name == name && it.parameterTypes.size == parameters }
            ?.apply { isAccessible = true }
}

/** The callbacks registered while [activity] is relaunched with its [token]. */
class h_2(activity: Activity) : Application.ActivityLifecycleCallbacks {
    /**
     * Set by D.a_2 job 3.
     */
    @JvmField
    var token: Any? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
