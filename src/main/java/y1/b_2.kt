/*
 * Holds a Flutter event sink so it can be handed on.
 */
package y1

import io.flutter.plugin.common.EventChannel

class b_2(@JvmField val a: EventChannel.EventSink)
