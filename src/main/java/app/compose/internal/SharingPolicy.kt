/*
 * Collects stateless helpers in the companion of a SharingStarted policy whose command flow emits
 * a single START, so sharing begins at once and never stops on its own. The helpers cover array
 * slot edits, Parcel round-trip copies, binary searches over sorted text runs and byte segments,
 * Compose composition helpers, main-thread dispatch, bit packing and Java class lookup. The
 * companion holds no fields, so helpers share state only through their arguments, such as the
 * selection colors cached on the consumed layout state. The three run searches use one scheme: a
 * run counts as a match when the key falls in its half-open bounds, and forEachRunInRange builds
 * its walk on binarySearchRange. The Compose helpers must run inside composition and open and
 * close their replaceable groups in matching pairs on every path.
 */
package app.compose.internal

import app.media.compat.CoreUtils
import text.TextRun
import text.TextRangeKt
import app.lifecycle.TextSelectionColors
import app.lifecycle.LayoutColors
import app.lifecycle.LocalContentColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import unit.Density
import unit.FontScaleSwitch
import unit.LinearDensity
import fontscaling.FontScaleConverter
import fontscaling.FontScaleConverterFactory
import store.SizedValueStore
import store.ValueStore
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import graphics.Color
import library.model.LibraryInfo
import library.stable.StableLibrary
import okio.SegmentedByteString
import java.util.Arrays
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.ui.node.NodeCoordinator
import com.github.milerex.tts_server_android.R
import com.github.milerex.tts_server_android.model.speech.tts.TtsConfig
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * The mode value only matters to toString, where 5 selects the Eagerly label; command ignores it,
 * so every instance behaves the same way.
 */
public open class SharingPolicy(@JvmField public val mode: Int) : SharingStarted {

    public constructor() : this(3) {
        ValueStore<Any?>()
        SizedValueStore<Any?>(0)
    }

    /**
     * Ignores the subscription count and emits START once, so the upstream keeps running even
     * after subscribers drop to zero.
     */
    public override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        val start = SharingCommand.START
        return flowOf(start)
    }

    public override fun toString(): String {
        return when (mode) {
            5 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }

    public companion object {

        @JvmStatic
        public fun createDensity(context: Context): Density {
            val fontScale = context.resources.configuration.fontScale
            val converter: FontScaleConverter = if (FontScaleSwitch.linearScaling.value as Boolean) {
                LinearDensity(fontScale)
            } else {
                FontScaleConverterFactory.forScale(fontScale) ?: LinearDensity(fontScale)
            }
            return Density(context.resources.displayMetrics.density, fontScale, converter)
        }

        @JvmStatic
        public fun insertPair(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size + 2)
            CoreUtils.copyObjectsWithDefaults(0, index, 6, array, result)
            CoreUtils.copyObjects(index + 2, index, array.size, array, result)
            result[index] = first
            result[index + 1] = second
            return result
        }

        @JvmStatic
        public fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 2)
            CoreUtils.copyObjectsWithDefaults(0, index, 6, array, result)
            CoreUtils.copyObjects(index, index + 2, array.size, array, result)
            return result
        }

        @JvmStatic
        public fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 1)
            CoreUtils.copyObjectsWithDefaults(0, index, 6, array, result)
            CoreUtils.copyObjects(index, index + 1, array.size, array, result)
            return result
        }

        @JvmStatic
        public fun copyParcelable(tts: TtsConfig?): Parcelable? {
            val parcel = Parcel.obtain()
            parcel.writeValue(tts)
            parcel.setDataPosition(0)
            val parcelable = parcel.readValue(tts!!.javaClass.classLoader) as Parcelable?
            parcel.recycle()
            return parcelable
        }

        // Finds the run containing the character index, or -(insertion point + 1)
        @JvmStatic
        public fun binarySearchRange(index: Int, list: ArrayList<TextRun>): Int {
            var high = list.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val run = list[mid]
                val comparison = if (run.startIndex > index) {
                    1
                } else if (run.endIndex <= index) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        // Finds the run containing the line index, or -(insertion point + 1)
        @JvmStatic
        public fun searchByBounds(lineIndex: Int, list: ArrayList<TextRun>): Int {
            var high = list.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val run = list[mid]
                val comparison = if (run.startLineIndex > lineIndex) {
                    1
                } else if (run.endLineIndex <= lineIndex) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        // Finds the run containing the vertical position, or -(insertion point + 1)
        @JvmStatic
        public fun binarySearchFloat(list: ArrayList<TextRun>, y: Float): Int {
            var high = list.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val run = list[mid]
                val comparison = if (run.top > y) {
                    1
                } else if (run.bottom <= y) {
                    -1
                } else {
                    0
                }
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        // Invokes the action for every non-empty run that overlaps the packed text range
        @JvmStatic
        public fun forEachRunInRange(list: ArrayList<TextRun>, range: Long, action: (TextRun) -> Unit) {
            var index = binarySearchRange(TextRangeKt.min(range), list)
            val size = list.size
            while (index < size) {
                val run = list[index]
                if (run.startIndex >= TextRangeKt.max(range)) {
                    break
                }
                if (run.startIndex != run.endIndex) {
                    action(run)
                }
                index++
            }
        }

        @JvmStatic
        public fun getInnerCoordinatorRoot(coordinator: NodeCoordinator): NodeCoordinator {
            var root = coordinator.layoutNode.i
            while (root.parent?.c != null) {
                root.parent?.c!!
                root = root.parent!!.c!!
            }
            return root.y.c.Q0()!!
        }

        @JvmStatic
        public fun toStableList(list: List<LibraryInfo>): ImmutableList<StableLibrary> {
            val stableList = list.map { StableLibrary(it) }
            return stableList as? ImmutableList<StableLibrary>
                ?: stableList as? PersistentList<StableLibrary>
                ?: (stableList as? PersistentList.Builder<StableLibrary>)?.build()
                ?: persistentListOf<StableLibrary>().addAll(stableList)
        }

        @JvmStatic
        @OptIn(InternalComposeApi::class)
        public fun defaultSelectionColors(composer: Composer): TextSelectionColors {
            composer.startReplaceableGroup(-1519621781)
            val state = composer.consume(LayoutColors.localState)
            composer.startReplaceableGroup(1437915677)
            var colors = state.cachedSelectionColors
            if (colors == null) {
                val contentColor = composer.consume(LocalContentColor.local).value
                val transparent = Color.TRANSPARENT
                colors = TextSelectionColors(transparent, contentColor, transparent, Color.withAlpha(0.38f, contentColor))
                state.cachedSelectionColors = colors
            }
            composer.endReplaceableGroup()
            val contentColor = composer.consume(LocalContentColor.local).value
            val cachedContent = colors.contentColor
            if (Color.isSame(cachedContent, contentColor)) {
                composer.endReplaceableGroup()
                return colors
            }
            val disabledContent = Color.withAlpha(0.38f, contentColor)
            val unspecified = Color.UNSPECIFIED
            val content = if (contentColor != unspecified) contentColor else cachedContent
            val disabled = if (disabledContent == unspecified) colors.disabledContentColor else disabledContent
            val updated = TextSelectionColors(colors.backgroundColor, content, colors.disabledBackgroundColor, disabled)
            composer.endReplaceableGroup()
            return updated
        }

        @JvmStatic
        public fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        @JvmStatic
        public fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            return ((stop - start).toDouble() * fraction).roundToInt() + start
        }

        // Holds a single element directly and switches to a list once a second one arrives
        @JvmStatic
        public fun accumulate(current: Any?, element: Any?): Any? {
            var result = current
            if (result == null) {
                result = element
            } else if (result is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                (result as ArrayList<Any?>).add(element)
            } else {
                val list = ArrayList<Any?>(4)
                list.add(result)
                list.add(element)
                result = list
            }
            return result
        }

        @JvmStatic
        @OptIn(InternalComposeApi::class)
        public fun rememberSavedValue(
            inputs: Array<Any?>,
            saver: Saver<*, *>?,
            init: () -> Any?,
            composer: Composer,
            defaults: Int
        ): Any? {
            composer.startReplaceableGroup(441892779)
            var stateSaver = saver
            if ((defaults and 2) != 0) {
                stateSaver = autoSaver<Any?>()
            }
            val key = composer.compoundKeyHash.toString(36)
            @Suppress("UNCHECKED_CAST")
            val typedSaver = stateSaver as Saver<Any?, Any>
            val registry = composer.consume(LocalSaveableStateRegistry)
            composer.startReplaceableGroup(-492369756)
            var remembered = composer.rememberedValue()
            // Only on first composition: a value saved under the key is restored through the
            // saver, and init runs only when nothing was restored.
            if (remembered === Composer.Empty) {
                val restored = registry?.consumeRestored(key)?.let { typedSaver.restore(it) }
                val initial = restored ?: init()
                remembered = SaveableHolder(typedSaver, registry, key, initial, inputs)
                composer.updateRememberedValue(remembered)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val holder = remembered as SaveableHolder<Any?>
            var value: Any? = null
            // Changed inputs discard the held value and call init again, as does a null held
            // value. The holder is updated in a side effect, so the new value is recorded only
            // after the composition is applied.
            if (Arrays.equals(inputs, holder.inputs)) {
                value = holder.value
            }
            if (value == null) {
                value = init()
            }
            val currentValue = value
            composer.recordSideEffect { holder.update(typedSaver, registry, key, currentValue, inputs) }
            composer.endReplaceableGroup()
            return value
        }

        @JvmStatic
        public fun runOnMainThread(block: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                block()
            } else {
                Handler(Looper.getMainLooper()).post { block() }
            }
        }

        // Index of the segment that holds the byte at the given position
        @JvmStatic
        public fun segmentIndexOf(string: SegmentedByteString, pos: Int): Int {
            val directory = string.directory
            val target = pos + 1
            var high = string.segments.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val value = directory[mid]
                if (value < target) {
                    low = mid + 1
                } else if (value > target) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            // Low is never negative here, so the insertion value is always negative and inv
            // returns low, the first segment ending past the target.
            val insertion = -low - 1
            return if (insertion < 0) insertion.inv() else insertion
        }

        @JvmStatic
        public fun setBackPressedOwner(view: View, onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
            view.setTag(R.id.tag_on_back_press_dispatcher_owner, onBackPressedDispatcherOwner)
        }

        // In every 3-bit group, merges the high bit down into the low bit
        @JvmStatic
        public fun normalizeFlags(flags: Int): Int {
            val lowBits = 0x12492492 and flags
            val highBits = 0x24924924 and flags
            return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
        }

        @JvmStatic
        public suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T {
            return withContext(Dispatchers.Main, block)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        public fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> {
            // The cast requires a KClass that implements ClassBasedDeclarationContainer; any other
            // implementation throws ClassCastException.
            return (kClass as ClassBasedDeclarationContainer).jClass as Class<T>
        }

        // Maps primitive classes to their boxed counterparts
        @JvmStatic
        public fun getJavaObjectType(kClass: KClass<*>): Class<*> {
            var javaClass: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
            if (!javaClass.isPrimitive) {
                return javaClass
            }
            when (javaClass.name) {
                "double" -> javaClass = java.lang.Double::class.java
                "int" -> javaClass = java.lang.Integer::class.java
                "byte" -> javaClass = java.lang.Byte::class.java
                "char" -> javaClass = java.lang.Character::class.java
                "long" -> javaClass = java.lang.Long::class.java
                "void" -> javaClass = java.lang.Void::class.java
                "boolean" -> javaClass = java.lang.Boolean::class.java
                "float" -> javaClass = java.lang.Float::class.java
                "short" -> javaClass = java.lang.Short::class.java
                else -> {}
            }
            return javaClass
        }

        // Extracts the 5-bit segment of the value at the given shift
        @JvmStatic
        public fun indexSegment(value: Int, shift: Int): Int {
            return (value shr shift) and 0x1f
        }
    }
}
