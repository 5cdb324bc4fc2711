/*
 * Bundles several unrelated deferred calls into one function object. The mode picks a branch in
 * invoke, and arg1 and arg2 are cast to that branch's types only when invoke runs, so a mismatched
 * argument fails then with a ClassCastException rather than at construction. Each branch either
 * forwards both arguments to another call and returns its result, or performs a side effect and
 * returns Unit. Any mode outside 0 to 7 takes the final else branch.
 */
package app.config

import android.content.Intent
import androidx.compose.runtime.MutableState
import app.util.WebUtils
import com.web2native.AppAutoLaunchUtil
import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

class DeferredAction(
    val mode: Int,
    val arg1: Any?,
    val arg2: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> { return AppAutoLaunchUtil.launchWithIntent(arg1 as AppAutoLaunchUtil, arg2 as Intent) }
            1 -> { return AppAutoLaunchUtil.handleAppsTopLevelAction(arg1 as AppAutoLaunchUtil, arg2 as kotlin.jvm.internal.u_2) }
            2 -> {
                val link = arg1 as ActionItem
                val dataObject = arg2 as WebViewHost
                val url = link.url
                // Nothing loads when the item has no url, when the url check rejects it, or when
                // the host has no web view; Unit is returned in every case.
                if (url != null && WebUtils.shouldLoadUrl(dataObject, url)) {
                    val wv = dataObject.webView
                    wv?.loadUrl(url)
                }
                return Unit
            }
            3 -> { return W7.l.D(Pair(arg1 as K2.f_2, arg2 as KClass<*>)) }
            // The state is set to false only after the callback returns; if the callback throws,
            // the state keeps its old value.
            4 -> {
                (arg1 as () -> Any?).invoke()
                (arg2 as MutableState<Any?>).value = false
                return Unit
            }
            5 -> {
                val descriptor = arg1 as SerialDescriptor
                val json = arg2 as Json
                // Maps each alternative JSON name to the index of the element that declares it, so
                // a name claimed twice is caught. Example: element 0 lists a and b, and element 1
                // lists b; the map gets a=0 and b=0, then b from element 1 throws, naming both
                // elements.
                val linked = LinkedHashMap<String, Int>()
                M7.e_2.h(descriptor, json)
                val elementsCount = descriptor.elementsCount
                var n = 0
                while (n < elementsCount) {
                    val annotations = descriptor.getElementAnnotations(n)
                    val elementNames = ArrayList<Any?>()
                    for (next in annotations) {
                        if (next is JsonNames) {
                            elementNames.add(next)
                        }
                    }
                    // An element counts only when it carries exactly one JsonNames annotation;
                    // with none, or with more than one, its names are skipped.
                    val serialNamesAtIndex = (if (elementNames.size == 1) elementNames.get(0) else null) as JsonNames?
                    if (serialNamesAtIndex != null) {
                        val names = serialNamesAtIndex.names
                        if (names != null) {
                            for (next2 in names) {
                                val kind = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                                if (linked.containsKey(next2)) {
                                    throw SerializationException("The suggested name '$next2' for $kind ${descriptor.getElementName(n)} is already one of the names for $kind ${descriptor.getElementName(linked.getValue(next2))} in ${descriptor}")
                                }
                                linked.put(next2, n)
                            }
                        }
                    }
                    n++
                }
                // An empty result returns the shared empty map instead of the new map.
                return if (linked.isEmpty()) emptyMap<String, Int>() else linked
            }
            6 -> {
                (arg1 as (Any?) -> Any?).invoke((arg2 as ActionItem).url)
                return Unit
            }
            7 -> {
                (arg1 as Q6.j_2).d(arg2 as String)
                return Unit
            }
            else -> {
                (arg1 as X1.r_2).e(arg2 as W1.d_2, false)
                return Unit
            }
        }
    }
}
