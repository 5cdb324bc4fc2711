/*
 * Maps an integer id, fixed when the object is built, to one of many small behaviours behind a
 * single (Any?) -> Any? function. On each call, invoke casts the argument to the type that id's
 * branch expects and returns that branch's result. Branches run only for their effect return Unit.
 * An argument of the wrong type throws ClassCastException. Ids outside 0 to 28 fall through to a
 * nullable cast of the argument, which is returned as is.
 */
package app.config

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.impl.utils.PreferenceUtils
import app.web.screen.EffectDisposer
import kotlinx.serialization.json.JsonElement

// One function object standing for several small lambdas, selected by [id].
class ActionDispatcher(val id: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0, 1, 5 -> {
                (arg as L7.h).b = true
                Unit
            }
            2 -> {
                // An empty map makes first() throw NoSuchElementException instead of yielding
                // false.
                val map = arg as Map<*, *>
                // True only when the map's first key is "url".
                map.keys.first() == "url"
            }
            3 -> Unit
            4 -> EffectDisposer(0)
            6 -> {
                val builder = arg as I7.a_2
                // Registers five names in a fixed order, pairing them with DeferredFactory ids 14
                // to 18 in turn.
                I7.a_2.a(builder, "JsonPrimitive", L7.o_2(DeferredFactory(14)))
                I7.a_2.a(builder, "JsonNull", L7.o_2(DeferredFactory(15)))
                I7.a_2.a(builder, "JsonLiteral", L7.o_2(DeferredFactory(16)))
                I7.a_2.a(builder, "JsonObject", L7.o_2(DeferredFactory(17)))
                I7.a_2.a(builder, "JsonArray", L7.o_2(DeferredFactory(18)))
                Unit
            }
            7 -> {
                // The result is the key as M7.k.a writes it into the builder, then a colon, then
                // the value's toString.
                val (key, value) = arg as Map.Entry<String, JsonElement>
                val builder = StringBuilder()
                M7.k.a(builder, key)
                builder.append(':').append(value).toString()
            }
            8, 9 -> {
                val context = arg as Context
                // Unwraps a single level only, and any Context that is not a ContextWrapper yields
                // null.
                if (context is ContextWrapper) context.baseContext else null
            }
            10 -> W1.i_2()
            11 -> (arg as W1.p_2).k_2
            12 -> {
                val destination = arg as W1.p_2
                // Only W1.r_2 destinations produce a value; every other W1.p_2 gives null.
                if (destination is W1.r_2) {
                    val impl = destination.n
                    impl.n(impl.b)
                } else {
                    null
                }
            }
            13 -> X1.a_2((arg as CreationExtras).createSavedStateHandle())
            // Ids 14 and 16 build matching 700 millisecond fade in and fade out transitions.
            14 -> fadeIn(tween(700))
            15 -> {
                val destination = ((arg as x.l).b() as W1.d_2).j as X1.h
                val iterator = R3.a_2.H(destination).iterator()
                // The elements are drained without being used, and this branch always returns
                // null.
                while (iterator.hasNext()) {
                    iterator.next()
                }
                null
            }
            16 -> fadeOut(tween(700))
            17 -> (arg as W1.d_2).n
            18, 19 -> {
                // Each entry becomes one line indented by seven spaces, so key a with value b
                // gives "       a: b".
                val (key, value) = arg as Map.Entry<String, String>
                "       " + key + ": " + value
            }
            // Trims first, then indents by four spaces, so " x " becomes "    x".
            20 -> "    " + (arg as String).trim()
            21 -> Z1.b_2((arg as CreationExtras).createSavedStateHandle())
            22, 23 -> {
                val destination = arg as W1.p_2
                val parent = destination.k_2
                // The parent is returned only when its n.b equals this destination's j.a; a
                // missing parent or any mismatch gives null.
                if (parent != null && parent.n.b == destination.j.a) parent else null
            }
            24 -> (arg as W1.p_2).j.a
            25 -> PreferenceUtils.a(arg as Long?)
            26 -> C4.e_2.f((arg as c8.g_2).a)
            27 -> true
            28 -> Unit
            else -> arg as t2.g_2?
        }
    }
}
