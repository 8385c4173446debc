package app.export.menu

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// One callback class shared by several call sites; kind selects the behaviour
class SwitchLambda(private val kind: Int, private val target: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val p: Any? = p1
        // Each kind casts both p1 and target to its own types, so a kind paired with the wrong
        // target throws ClassCastException.
        when (kind) {
            0 -> {
                val receiver: SemanticsPropertyReceiver = p as SemanticsPropertyReceiver
                receiver[Z0.t_2.b] = target as Z0.r_2
                return Unit
            }

            1 -> {
                // The text is never inspected; any call sets the flag to true.
                val event: String = p as String
                val holder: MutableState<Boolean> = target as MutableState<Boolean>
                holder.value = true
                return Unit
            }

            2 -> {
                val bytes: Int = (p as Number).toInt()
                val channelList: List<Any?> = target as List<Any?>
                val channel: Any? = channelList[bytes]
                return null
            }

            3 -> {
                val info: AnnotatedString = p as AnnotatedString
                val holder: I.l_2 = target as I.l_2
                var entry: I.l_2.a_2? = holder.p1()
                val pending: I.e_2?
                if (entry != null) {
                    // When the text is unchanged, nothing is rewritten and the pending fields keep
                    // their values.
                    if (info != entry!!.b) {
                        entry!!.b = info
                        if (entry!!.d != null) {
                            pending = entry!!.d
                            val arg0 = holder.o
                            val arg1 = holder.p
                            val rank = holder.r
                            val flag = holder.s
                            val arg4 = holder.t
                            val arg5 = holder.u
                            val arg6 = holder.v
                            pending!!.a = info
                            pending!!.b = arg0
                            pending!!.c = arg1
                            pending!!.d = rank
                            pending!!.e = flag
                            pending!!.f = arg4
                            pending!!.g = arg5
                            pending!!.h = arg6
                            pending!!.l = null
                            pending!!.n = null
                            pending!!.p = -1
                            pending!!.o = -1
                        }
                    }
                } else {
                    // The first call creates the entry and publishes it through holder.C, so later
                    // calls take the update branch.
                    entry = I.l_2.a_2(holder.n, info)
                    pending = I.e_2(info, holder.o, holder.p, holder.r, holder.s, holder.t, holder.u, holder.v)
                    pending.c(holder.n1().k)
                    entry!!.d = pending
                    val aux: MutableState<I.l_2.a_2?> = holder.C
                    aux.value = entry
                }
                // This runs after either branch, including when the text was unchanged.
                z0.i_2.e(holder).G()
                return true
            }

            4 -> {
                val ev1: Density? = p as Density?
                val anchor: () -> Offset = target as () -> Offset
                // The density is ignored, and the offset is read from anchor on each call.
                val ev2: Offset = anchor()
                return ev2
            }

            5 -> {
                val ev: BackEventCompat = p as BackEventCompat
                val holder: OnBackPressedDispatcher = target as OnBackPressedDispatcher
                if (holder.d == null) {
                    val list: ArrayDeque<OnBackPressedCallback> = holder.c_4
                    val iter = list.listIterator(list.size)
                    var callback: OnBackPressedCallback? = null
                    while (iter.hasPrevious()) {
                        val prev: OnBackPressedCallback = iter.previous()
                        if (prev.isEnabled) {
                            callback = prev
                            break
                        }
                    }
                }
                return Unit
            }

            6 -> {
                val route: c3.u_2 = p as c3.u_2
                val routes: c3.h_2 = target as c3.h_2
                // Returns true only when route.g is not already a key in routes.m.
                return !routes.m.containsKey(route.g)
            }

            else -> {
                val event: u0.o_2 = p as u0.o_2
                // The event is stored only when p and q are both set, and the lambda returns true
                // either way.
                if (event.p && event.q) {
                    val holder: Ref.ObjectRef<u0.o_2> = target as Ref.ObjectRef<u0.o_2>
                    holder.element = event
                }
                return true
            }
        }
    }
}
