package app.export.menu

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.savedstate.read
import kotlin.jvm.internal.Lambda

// One callback class shared by several call sites; kind selects the behaviour
class SwitchLambda(private val kind: Int, private val target: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val p: Any? = p1
        // Each kind casts both p1 and target to its own types, so a kind paired with the wrong
        // target throws ClassCastException.
        when (kind) {
            0 -> {
                val receiver: SemanticsPropertyReceiver = p as SemanticsPropertyReceiver
                receiver[SemanticsProperties.Role] = target as Role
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
                val holder: SemanticsModifierNode = target as SemanticsModifierNode
                // The text node keeps its substitution private: its own semantics action sets it (an
                // unchanged text is left as it is) and invalidates the node.
                val config = SemanticsConfiguration()
                with(holder) { config.applySemantics() }
                config[SemanticsActions.SetTextSubstitution].action?.invoke(info)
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
                holder.dispatchOnBackProgressed(ev)
                return Unit
            }

            else -> {
                val route: NavDestination = p as NavDestination
                val routes: NavController = target as NavController
                // Returns true only when route.id is not already a key of the controller's back-stack
                // map; the map is private, and the controller's saved state lists its keys.
                return routes.saveState()?.read { getIntArrayOrNull("android-support-nav:controller:backStackDestIds") }?.contains(route.id) != true
            }
        }
    }
}
