package app.media.drm

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.ParserException
import cn.hutool.core.exceptions.UtilException
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

class CompositionUtils : f6.j_2 {
    /**
     * Each call returns a new, empty TreeMap, so its keys stay sorted and must be mutually
     * comparable.
     */
    override fun k(): Any = TreeMap<Any?, Any?>()

    companion object {
        @JvmStatic
        fun readObjectTypeName(i: Int, cp: V8.c_2): String {
            // Only the object tag 7 is accepted in the low byte. The bits above it are the index
            // passed to cp.i.getObject.
            require((i and 0xff) == 7) { "expecting object type" }
            return cp.i.getObject(i ushr 8) as String
        }

        @JvmStatic
        fun encodeObjectType(i: Int, cp: V8.c_2): String {
            // The low byte is the type tag. Only tag 7 uses the upper bits, and any tag above 8
            // throws.
            val tag = i and 0xff
            return when (tag) {
                0 -> "top"
                1 -> "int"
                2 -> "float"
                3 -> "double"
                4 -> "long"
                5 -> "null"
                6 -> "uninitialized_this"
                7 -> readObjectTypeName(i, cp)
                8 -> "uninitialized"
                else -> throw IllegalArgumentException("bad type")
            }
        }

        @JvmStatic
        fun shiftRanges(location: Int, delta: Int, ranges: MutableList<A6.c_2>) {
            // A zero delta returns before the loop, so ranges that are already empty are not
            // removed in that case.
            if (delta == 0) return

            val iterator = ranges.iterator()
            while (iterator.hasNext()) {
                val p = iterator.next()

                // Each endpoint at or after location moves independently. An endpoint before it
                // stays put.
                if (p.a >= location) p.a += delta

                if (p.b >= location) p.b += delta

                // A range that became empty or inverted is dropped. With location 10 and delta -5,
                // (8, 12) becomes (8, 7) and is removed.
                if (p.a >= p.b) iterator.remove()
            }
        }

        @JvmStatic
        fun encodeObjectTypeFromSize(size: Int): Int = ((size and 0xffff) shl 8) or 7

        @JvmStatic
        fun getDescriptorSize(desc: String, cp: V8.c_2): Int {
            if (desc.length == 1) {
                return when (desc[0]) {
                    'D' -> 3
                    'J' -> 4
                    'S', 'Z', 'I' -> 1
                    'F' -> 2
                    'B', 'C' -> 1
                    else -> throw IllegalArgumentException("bad type")
                }
            } else { // object or array
                // Any longer descriptor becomes tag 7 with cp.a(desc) packed above it, so it reads
                // back through readObjectTypeName.
                return encodeObjectTypeFromSize(size = cp.a(desc))
            }
        }

        @OptIn(InternalComposeApi::class)
        @JvmStatic
        @Composable
        fun rememberCompositionScope(): CompositionContext = currentComposer.buildContext()

        /**
         * Remembers the inline constraint set and, keyed on 257, the measure policy
         * together with the callback that requests a remeasure.
         */
        @JvmStatic
        @Composable
        fun rememberConstraintLayoutMeasurePolicy(
            scope: Z0.k_2,
            remeasureRequesterState: S.b0_2<Unit>,
            measurer: Z0.r_2
        ): Pair<Z0.h_2, Z0.i_2> {
            // This is remembered first and on its own, so the measure policy and the change
            // callback built below capture the same instance.
            val constraintSet = remember { Z0.m_2(scope) }
            // Because the key is constant, the pair is built once for this call site and is not
            // rebuilt when the arguments change.
            return remember(257) {
                val measurePolicy = Z0.h_2(measurer, constraintSet, remeasureRequesterState)
                val onChanged = Z0.i_2(remeasureRequesterState, 0, constraintSet)
                Pair(measurePolicy, onChanged)
            }
        }

        /**
         * Copies each measurable into the constraint state and records its tag, if any.
         */
        @JvmStatic
        fun registerMeasurables(state: Z0.s_2, measurables: List<x0.D_2>) {
            val lastIndex = measurables.size - 1
            // An empty list returns here, before measurables[0] would be read.
            if (lastIndex < 0) return
            var index = 0
            while (true) {
                val next = index + 1
                val measurable = measurables[index]
                // Without a layout id or constraint id, a fresh object serves as a unique id
                val id: Any = androidx.compose.ui.layout.a_2.a(measurable)
                    ?: (measurable.n() as? Z0.l_2)?.b()
                    ?: ComposeSupport()
                // The measurable is stored on the reference and on its widget, if one exists, so
                // later measuring finds it through either.
                val reference = state.a(id)
                if (reference is d1.a_2) {
                    reference.J = measurable
                    val widget = reference.K
                    if (widget != null) {
                        widget.i0 = measurable
                    }
                }
                val layoutData = measurable.n() as? Z0.l_2
                val tag: String? = layoutData?.a()
                // Tags are only recorded for String ids, so a measurable that falls back to a
                // fresh ComposeSupport id is never tagged.
                if (tag != null && id is String) {
                    val tagged = state.a(id)
                    if (tagged is d1.a_2) {
                        val tags = state.c
                        val list: ArrayList<String>
                        // The list for a tag is created on first use. A repeated id is added again
                        // rather than deduplicated.
                        if (!tags.containsKey(tag)) {
                            list = ArrayList()
                            tags[tag] = list
                        } else {
                            list = tags[tag]!!
                        }
                        list.add(id)
                    }
                }
                if (next > lastIndex) return
                index = next
            }
        }

        @JvmStatic
        fun hexToBytes(hex: String?): ByteArray? {
            if (O3.b_2.i(hex)) return null

            // 二字符合并为一个byte
            val hexString = hex?.filterNot { J8.f_2.y(it) } ?: O3.b_2.n(hex)
            var len = hexString.length
            // 奇数位前补0
            var data = hexString
            // Odd-length input gets a leading zero, so "abc" decodes as "0abc", giving 0x0a and
            // 0xbc.
            if (len and 1 != 0) {
                data = "0$data"
                len = data.length
            }
            val out = ByteArray(len shr 1)

            // 两位一组，表示一个字节,将每个字符转换为int对应的二进制
            var i = 0
            var j = 0
            while (i < len) {
                val char = data[i]
                val digit = Character.digit(char, 16)
                // The index reported refers to the padded string. For odd input it is one higher
                // than the position in the caller's text.
                if (digit < 0) {
                    throw UtilException(
                        "Illegal hexadecimal character {} at index {}",
                        char,
                        i
                    )
                }
                val f = digit shl 4
                val nextIndex = i + 1
                val nextChar = data[nextIndex]
                val f2 = Character.digit(nextChar, 16)
                if (f2 < 0) {
                    throw UtilException(
                        "Illegal hexadecimal character {} at index {}",
                        nextChar,
                        nextIndex
                    )
                }
                i += 2
                // 两个字符表示的十六进制
                out[j] = ((f or f2) and 0xff).toByte()
                j++
            }
            return out
        }

        @JvmStatic
        fun bytesToHex(bys: ByteArray): String {
            val codec = z3.b_2.b
            // The output is always twice as long as the input, with the high nibble first.
            val out = CharArray(bys.size shl 1)
            var j = 0
            for (b in bys) {
                val digits = codec.a
                // Masking with 0xf0 and 0xf keeps negative bytes from sign-extending. Byte -1 uses
                // index 15 for both characters.
                out[j] = digits[(b.toInt() and 0xf0) ushr 4]
                out[j + 1] = digits[b.toInt() and 0xf]
                j += 2
            }
            return String(out)
        }

        @JvmStatic
        @Composable
        fun rememberLocalizedState(): b0.e_2 {
            val a = rememberSaveable(saver = b0.e_2.d, init = b0.g_2.a)
            a.c = b0.j_2.a_5.current
            return a
        }

        @JvmStatic
        @Composable
        fun EmptyLayout(modifier: Modifier) {
            Layout(modifier = modifier, measurePolicy = EmptyLayoutMeasurePolicy)
        }

        @JvmStatic
        fun isEmojiOrSymbol(codePoint: Int): Boolean {
            return codePoint == 0xFE0E || codePoint == 0xFE0F ||
                // fitzpatrick skin tone modifiers
                (codePoint in 0x1F3FB..0x1F3FF) ||
                // zero-width joiner
                (codePoint == 0x200D) ||
                // zero-width non-joiner
                (codePoint == 0x200C) ||
                // emoji and pictograph blocks
                (codePoint in 0x1F000..0x1FAFF) ||
                // lone surrogate halves
                (Character.charCount(codePoint) == 1 && codePoint.toChar().isSurrogate()) ||
                // treat special chars as emojis
                (codePoint == '.'.code) ||
                (codePoint == '/'.code) ||
                (codePoint == '!'.code) ||
                (codePoint == '='.code) ||
                (codePoint == '>'.code) ||
                (codePoint == '<'.code) ||
                (codePoint == '-'.code)
        }

        // x goes in the high 32 bits and y in the low 32. The mask keeps a negative y from
        // overwriting x, so packInts(1, -1) is 0x00000001FFFFFFFF.
        @JvmStatic
        fun packInts(x: Int, y: Int): Long =
            (x.toLong() and 0xFFFFFFFFL shl 32) or (y.toLong() and 0xFFFFFFFFL)

        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            // Raw bits are used, so NaN payloads and -0.0f survive packing unchanged.
            val xBits = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xFFFFFFFFL) or (xBits shl 32)
        }

        @JvmStatic
        fun mergeTextStyle(
            style: H0.z_2,
            layoutDirection: T0.m_2
        ): H0.z_2 {
            val spanStyle = style.a
            val mergedSpanStyle =
                H0.t_2(
                    spanStyle.a.b(H0.u_2.a),
                    if (J8.f_2.C(spanStyle.b)) H0.v_2.a else spanStyle.b,
                    spanStyle.c ?: M0.l_2.d,
                    M0.j_2(spanStyle.d?.a ?: 0),
                    M0.k_2(spanStyle.e?.a ?: 1),
                    spanStyle.f ?: M0.d_2.a,
                    spanStyle.g ?: "",
                    if (J8.f_2.C(spanStyle.h)) H0.v_2.b else spanStyle.h,
                    S0.a_2(spanStyle.i?.a ?: 0.0f),
                    spanStyle.j ?: S0.n_2.c,
                    spanStyle.k ?: O0.f_2.a.a(),
                    if (spanStyle.l == k0.t_2.h) H0.v_2.c else spanStyle.l,
                    spanStyle.m ?: S0.i_2.b,
                    spanStyle.n ?: k0.L_2.d,
                    spanStyle.o,
                    spanStyle.p ?: m0.i_2.a
                )
            val paragraphStyle = style.b
            val mergedParagraphStyle =
                H0.n_2(
                    if (S0.h_2.a(paragraphStyle.a, Int.MIN_VALUE)) 5 else paragraphStyle.a,
                    when {
                        // For b, the values 3 and Int.MIN_VALUE depend on layoutDirection. Ordinal
                        // 0 gives 4 and 1, ordinal 1 gives 5 and 2, and any other ordinal throws.
                        S0.j_2.a(paragraphStyle.b, 3) -> when (layoutDirection.ordinal) {
                            0 -> 4
                            1 -> 5
                            else -> throw NoWhenBranchMatchedException()
                        }

                        S0.j_2.a(paragraphStyle.b, Int.MIN_VALUE) -> when (layoutDirection.ordinal) {
                            0 -> 1
                            1 -> 2
                            else -> throw NoWhenBranchMatchedException()
                        }

                        else -> paragraphStyle.b
                    },
                    if (J8.f_2.C(paragraphStyle.c)) H0.o_2.a else paragraphStyle.c,
                    paragraphStyle.d ?: S0.o_2.c,
                    paragraphStyle.e,
                    paragraphStyle.f,
                    if (paragraphStyle.g == 0) S0.e_2.b else paragraphStyle.g,
                    if (S0.d_2.a(paragraphStyle.h, Int.MIN_VALUE)) 1 else paragraphStyle.h,
                    paragraphStyle.i ?: S0.p_2.c
                )

            return H0.z_2(
                mergedSpanStyle,
                mergedParagraphStyle,
                style.c
            )
        }

        @JvmStatic
        @Composable
        fun surfaceVariantColors(): O.X_2 = O.m0_2.a_5.current.let {
            // The result is cached in it.O on first use, and later calls return the cached colors
            // even if the palette changes.
            it.O ?: O.X_2(
                O.m0_2.d(
                    it,
                    R.e_2.SurfaceVariant
                ),
                O.m0_2.a(
                    it,
                    O.m0_2.d(
                        it,
                        R.e_2.SurfaceVariant
                    )
                ),
                ComposeSupport.compositeOver(
                    k0.t_2.b(
                        0.38f,
                        O.m0_2.d(
                            it,
                            R.o_2.c
                        )
                    ),
                    O.m0_2.g(
                        it,
                        R.o_2.d
                    )
                ),
                k0.t_2.b(
                    0.38f,
                    O.m0_2.a(
                        it,
                        O.m0_2.d(
                            it,
                            R.e_2.SurfaceVariant
                        )
                    )
                )
            ).also { x -> it.O = x }
        }

        @JvmStatic
        @Composable
        fun primarySurfaceColors(): O.X_2 = O.m0_2.a_5.current.let {
            // The result is cached in it.P the same way the variant colors are cached in it.O.
            it.P ?: O.X_2(
                O.m0_2.d(
                    it,
                    R.e_2.Surface
                ),
                O.m0_2.a(
                    it,
                    O.m0_2.d(
                        it,
                        R.e_2.Surface
                    )
                ),
                ComposeSupport.compositeOver(
                    k0.t_2.b(
                        0.38f,
                        O.m0_2.d(
                            it,
                            R.h_2.c
                        )
                    ),
                    O.m0_2.g(
                        it,
                        R.h_2.d
                    )
                ),
                k0.t_2.b(
                    0.38f,
                    O.m0_2.a(
                        it,
                        O.m0_2.d(
                            it,
                            R.e_2.Surface
                        )
                    )
                )
            ).also { x -> it.P = x }
        }

        @JvmStatic
        fun updateTranslationZ(view: View, anim: M5.g_2) {
            // A null anim.a.b counts as false, and the ancestors are not walked at all.
            if (anim.a.b?.a == true) {
                var totalTranslationZ = 0.0f
                var parent = view.parent

                // The walk stops at the first parent that is not a View, such as the view root.
                while (parent is View) {
                    totalTranslationZ += y1.F_2.d_2.i(parent)
                    parent = parent.parent
                }

                // anim.q() runs only when the summed elevation actually changed.
                if (anim.a.m != totalTranslationZ) {
                    anim.a.m = totalTranslationZ
                    anim.q()
                }
            }
        }

        @JvmStatic
        fun wrapBold(text: String): String = "<b>$text</b>"

        /**
         * 添加中括号
         */
        @JvmStatic
        fun wrapInBrackets(deviceToken: String): String = buildString {
            val strId = E7.m_2.w0(deviceToken.trim(), ",")
            // The bracket checks use deviceToken as given, not the trimmed text, so surrounding
            // whitespace causes brackets to be added.
            if (!deviceToken.startsWith("[")) {
                append("[")
            }
            append(strId)
            if (!deviceToken.endsWith("]")) {
                append("]")
            }
        }

        @JvmStatic
        @Throws(ParserException::class)
        fun checkParserCondition(
            errorMessage: String?,
            condition: Boolean
        ) {
            if (!condition) {
                throw ParserException.a(null, errorMessage)
            }
        }

        @JvmStatic
        fun areIntsEqual(a: Int, b: Int): Boolean = a == b

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean =
            first === second || (first != null && first == second)

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun ensureActive(
            context: CoroutineContext
        ) {
            // A context without a Job never throws.
            context[Job]?.let {
                if (!it.isActive) {
                    throw it.getCancellationException()
                }
            }
        }

        @JvmStatic
        fun cancelJob(job: Job, message: String?) {
            val exception = CancellationException(message)
            // This sets the cause to null once, so getCause returns null and any later initCause
            // call throws.
            exception.initCause(null)
            job.cancel(exception)
        }

        /**
         * 获取标记
         * 获取类前面的注解[b8.e_2]
         */
        @JvmStatic
        fun getJsonClassDiscriminator(
            descriptor: Y7.e_2,
            json: b8.a_2
        ): String {
            // The first matching annotation wins. Without one, the value from json.a.j is used.
            descriptor.annotations.forEach { annotation ->
                if (annotation is b8.e_2) {
                    return annotation.discriminator
                }
            }
            return json.a.j
        }

        @JvmStatic
        fun findPolymorphicSerializer(
            builder: a8.b_2<*>,
            encoder: Z7.d_2,
            value: Any
        ):
            W7.g_2<*> {
            val matchingSerializer = builder.f(encoder, value)

            if (matchingSerializer == null) {
                val type = value::class
                val baseClass = builder.g()
                // simpleName is null for anonymous and local classes, so the full toString is used
                // instead.
                val typeClassName = type.simpleName
                ?: type.toString()

                a8.Y_2.a(baseClass, typeClassName)
                throw NullPointerException()
            }

            return matchingSerializer
        }

        @JvmStatic
        fun b8.g_2.decodePolymorphic(
            deserializer: W7.a_2<*>
        ): Any? {
            // Decoding goes straight to the given deserializer when it is not an a8.b_2 or when
            // r().a.i is set.
            if (deserializer !is a8.b_2<*> || r().a.i) {
                return deserializer.b(this)
            }

            val discriminator =
                getJsonClassDiscriminator(deserializer.a(), r())

            val jsonTree = t()
            val descriptor = deserializer.a()

            // The discriminator can only be read from an object tree, so any other element is
            // rejected.
            if (jsonTree !is b8.y_2) {
                throw A0.T0_2.f(
                    -1,
                    "Expected ${b8.y_2::class} as the serialized body of ${descriptor.b()}, " +
                    "but had ${jsonTree::class}"
                )
            }

            // A missing discriminator gives a null type, which is still passed to deserializer.e.
            val type = jsonTree[discriminator]?.let {
                val primitive = it as? b8.A_2
                    ?: throw IllegalArgumentException("Element ${it::class} is not a JsonPrimitive")
                primitive.b()
            }

            val actualSerializer = deserializer.e(this, type)
                ?: throw A0.T0_2.e(
                    -1,
                    jsonTree.toString(),
                    "Polymorphic serializer was not found for " +
                        (if (type == null) "missing class discriminator ('null')" else "class discriminator '$type'")
                )

            // Decoding repeats with the resolved serializer over the same tree and discriminator.
            return c8.r_2(
                r(),
                jsonTree,
                discriminator,
                actualSerializer.a()
            ).decodePolymorphic(actualSerializer)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAll(reader: Reader): String {
            val writer = StringWriter()
            val buffer = CharArray(DEFAULT_BUFFER_SIZE)

            var bytesRead = reader.read(buffer)
            // A read of 0 chars keeps looping, and only -1 ends it. The reader is not closed.
            while (bytesRead >= 0) {
                writer.write(buffer, 0, bytesRead)
                bytesRead = reader.read(buffer)
            }

            return writer.toString()
        }

        @JvmStatic
        fun isTagThreeOrFour(tag: Int): Boolean = (tag == 3 || tag == 4)

        /**
         * 判断该矩形是否为均匀圆角
         * 即四个角的 x 和 y 都相同
         */
        @JvmStatic
        fun isUniformCornerRadius(
            corner: RoundRect
        ) =
            corner.topLeftCornerRadius.x == corner.topLeftCornerRadius.y &&
            corner.topLeftCornerRadius.x == corner.topRightCornerRadius.x &&
            corner.topLeftCornerRadius.x == corner.topRightCornerRadius.y &&
            corner.topLeftCornerRadius.x == corner.bottomRightCornerRadius.x &&
            corner.topLeftCornerRadius.x == corner.bottomRightCornerRadius.y &&
            corner.topLeftCornerRadius.x == corner.bottomLeftCornerRadius.x &&
            corner.topLeftCornerRadius.x == corner.bottomLeftCornerRadius.y

        @JvmStatic
        fun isJobActive(context: CoroutineContext): Boolean =
            context[Job]?.isActive ?: true

        @JvmStatic
        fun requireJob(
            context: CoroutineContext
        ): Job = checkNotNull(context[Job]) {
            val m = "Current context doesn't contain Job in it: $context"
            m.toString()
        }

        @JvmStatic
        fun createLayoutStrategy(index: Int): A0.P0_2 = when (index) {
            0 -> M5.j_2()
            1 -> M5.d_2()
            else -> M5.j_2()
        }

        @JvmStatic
        fun createDpValue(value: Float): S.f0_2 {
            return S.f0_2(value)
        }

        /**
         * Moves the target range to account for a deleted range.
         */
        @JvmStatic
        fun adjustRangeAfterDelete(target: Long, deleted: Long): Long {
            var start = H0.y_2.e(target)
            var end = H0.y_2.d(target)
            // The ranges overlap only when each starts before the other ends, so ranges that
            // merely touch do not count as overlapping.
            if (H0.y_2.e(deleted) < H0.y_2.d(target) && H0.y_2.e(target) < H0.y_2.d(deleted)) {
                // A target lying wholly inside the deleted range collapses to an empty range at
                // the deleted range's start.
                if (H0.y_2.e(deleted) <= H0.y_2.e(target) && H0.y_2.d(target) <= H0.y_2.d(deleted)) {
                    start = H0.y_2.e(deleted)
                    end = start
                } else if (H0.y_2.e(target) <= H0.y_2.e(deleted) && H0.y_2.d(deleted) <= H0.y_2.d(target)) {
                    end -= H0.y_2.c(deleted)
                } else {
                    val deletedStart = H0.y_2.e(deleted)
                    if (start >= H0.y_2.d(deleted) || deletedStart > start) {
                        end = H0.y_2.e(deleted)
                    } else {
                        start = H0.y_2.e(deleted)
                        end -= H0.y_2.c(deleted)
                    }
                }
            } else if (end > H0.y_2.e(deleted)) {
                start -= H0.y_2.c(deleted)
                end -= H0.y_2.c(deleted)
            }
            return A0.P0_2.d(start, end)
        }

        @JvmStatic
        fun appendPlaceholders(builder: StringBuilder, count: Int) {
            // A count of 3 appends "?,?,?". A count of zero or less appends nothing.
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun buildSetOrEmpty(set: j7.g_2<*>): j7.g_2<*> {
            val backing = set.a
            // backing.c() runs before the check. When backing.i is zero or less, the shared
            // j7.g_2.b is returned instead of set.
            backing.c()
            return if (backing.i <= 0) j7.g_2.b else set
        }

        @JvmStatic
        @Composable
        @ReadOnlyComposable
        fun getStringResource(resourceId: Int): String {
            // Reading the configuration here makes callers recompose and re-read the string when
            // the configuration changes.
            LocalConfiguration.current
            val context = LocalContext.current
            return context.resources.getString(resourceId)
        }

        /**
         * 提取字符串中的数字并转换为Int
         */
        @JvmStatic
        fun extractIntDigits(value: String): Int = Pattern
            .compile("[^0-9]")
            .matcher(value)
            .replaceAll("")
            .toIntOrNull() ?: 0

        /**
         * 提取二进制第[k]位起的5位数
         */
        @JvmStatic
        fun extractBits(i: Int, k: Int) = (i shr k) and 0x1F

        @JvmStatic
        @Composable
        fun createCornerShapes(): O.a0_2 = O.a0_2(
            R.o_2.a,
            R.o_2.h,
            R.o_2.f,
            R.o_2.g,
            R.o_2.e,
            R.o_2.d
        )

        @JvmStatic
        @Composable
        fun primaryCornerShapes(): O.a0_2 {
            return O.a0_2(
                R.h_2.a,
                R.h_2.h,
                R.h_2.f,
                R.h_2.g,
                R.h_2.e,
                R.h_2.d
            )
        }

        @JvmStatic
        fun throwInvalidApplier() {
            error("Invalid applier")
        }
    }
}
