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
        // Each kind casts both p1 and target to its own types, so a kind paired with the wrong
        // target throws ClassCastException.
        when (kind) {
            0 -> {
                val receiver: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                receiver[SemanticsProperties.Role] = target as Role
                return Unit
            }

            1 -> {
                // The text is never inspected; any call sets the flag to true.
                val text: String = p1 as String
                val flag: MutableState<Boolean> = target as MutableState<Boolean>
                flag.value = true
                return Unit
            }

            2 -> {
                val index: Int = (p1 as Number).toInt()
                val list: List<Any?> = target as List<Any?>
                val item: Any? = list[index]
                return null
            }

            3 -> {
                val substitution: AnnotatedString = p1 as AnnotatedString
                val node: SemanticsModifierNode = target as SemanticsModifierNode
                // The text node keeps its substitution private: its own semantics action sets it (an
                // unchanged text is left as it is) and invalidates the node.
                val config = SemanticsConfiguration()
                with(node) { config.applySemantics() }
                config[SemanticsActions.SetTextSubstitution].action?.invoke(substitution)
                return true
            }

            4 -> {
                val density: Density? = p1 as Density?
                val anchor: () -> Offset = target as () -> Offset
                // The density is ignored, and the offset is read from anchor on each call.
                val offset: Offset = anchor()
                return offset
            }

            5 -> {
                val backEvent: BackEventCompat = p1 as BackEventCompat
                val dispatcher: OnBackPressedDispatcher = target as OnBackPressedDispatcher
                dispatcher.dispatchOnBackProgressed(backEvent)
                return Unit
            }

            else -> {
                val destination: NavDestination = p1 as NavDestination
                val controller: NavController = target as NavController
                // Returns true only when destination.id is not already a key of the controller's back-stack
                // map; the map is private, and the controller's saved state lists its keys.
                return controller.saveState()?.read { getIntArrayOrNull("android-support-nav:controller:backStackDestIds") }?.contains(destination.id) != true
            }
        }
    }
}
