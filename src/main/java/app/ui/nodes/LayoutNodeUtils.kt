@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.nodes

import androidx.compose.ui.unit.Density
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner

object LayoutNodeUtils {
    // Float bits in the upper 32 bits, flag in the lower bits.
    @JvmStatic
    fun packFloatAndFlag(value: Float, flag: Boolean): Long {
        // Example: 1f with true gives 0x3F80000000000001, because 1f has bits 0x3F800000. The
        // shift drops any sign extension from toLong.
        return ((if (flag) 1L else 0L) and 0xFFFFFFFFL) or (value.toBits().toLong() shl 32)
    }

    @JvmStatic
    fun requireOwner(node: LayoutNode): Owner {
        // Throws when node.owner is null, so callers get a non-null owner.
        return node.owner
            ?: throw IllegalStateException("LayoutNode should be attached to an owner")
    }

    @JvmField
    val UnitScale = Density(1f, 1f)
}
