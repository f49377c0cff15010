// Stand-in for the Flutter engine's platform views controller.
package io.flutter.plugin.platform

class PlatformViewsController {
    @JvmField
    val platformViews = ArrayList<Any>()

    companion object {
        /** Drops all platform views. */
        @JvmStatic
        fun c(controller: PlatformViewsController) {
            controller.platformViews.clear()
        }
    }
}
