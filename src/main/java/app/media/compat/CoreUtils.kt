package app.media.compat

import android.icu.text.BreakIterator
import android.os.Build
import androidx.collection.SimpleArrayMap
import editor.LineTextSource
import editor.TextBuffer
import editor.TextLine
import editor.TextPosition
import editor.TextRange
import editor.lineRangeAt
import java.lang.reflect.Modifier
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Assorted static helpers. An instance also serves as an [f6.j_2] that creates concurrent maps.
 */
class CoreUtils : f6.j_2 {

    companion object {

        /**
         * Fills the given [Array] with `null` values.
         */
        @JvmStatic
        fun clear(array: Array<Any?>) {
            fillNulls(array, 0, array.size)
        }

        /**
         * Returns [lastKnownIndex] when it still holds [key], else the index [list] reports for [key],
         * falling back to [lastKnownIndex] when the key is null, the list is empty or the key is absent.
         */
        @JvmStatic
        fun indexOf(lastKnownIndex: Int, list: C.y_2, key: Any?): Int {
            // A null key or an empty list skips both lookups, so lastKnownIndex comes back
            // unchanged even if it is out of range.
            if (key != null && list.a() != 0) {
                // Checking the remembered slot first avoids the search through list.c when the key
                // has not moved.
                if (lastKnownIndex < list.a() && key == list.b(lastKnownIndex)) {
                    return lastKnownIndex
                }

                val index = list.c(key)
                if (index != -1) {
                    return index
                }
            }
            return lastKnownIndex
        }

        /**
         * Finds the word boundary at the given position.
         * If [backward] is true, the column first steps back by one and the scan moves left;
         * otherwise it moves right. The scan goes on while [J8.d_2.R] holds for the character.
         */
        @JvmStatic
        fun findWordBoundary(position: TextPosition, text: TextBuffer, backward: Boolean): TextRange {
            // Backward mode writes the decremented column back into the caller's position object.
            if (backward) {
                val column: Int = position.column - 1
                position.column = column
                // Stepping back from the start of a line that has one above yields an empty range
                // at the end of that previous line.
                if (column < 0 && position.line > 0 && backward) {
                    val previousLine: Int = position.line - 1
                    val start = TextPosition(previousLine, text.getLine(previousLine).length, -1)
                    return TextRange(start, start)
                }
            }
            // Moving forward from the end of any line but the last yields an empty range at column
            // 0 of the next line.
            if (text.getLine(position.line).length == position.column && position.line < text.lines.size - 1 && !backward) {
                val start = TextPosition(position.line + 1, 0, -1)
                return TextRange(start, start)
            }
            val currentLine: TextLine = text.getLine(position.line)
            var index: Int = position.column
            // The scan stops at the line end going forward, at index 0 going backward, or at the
            // first character where J8.d_2.R fails.
            while ((!backward || index >= 0) && (backward || index != currentLine.length)
                && J8.d_2.R(currentLine.charAt(index)) && (index != 0 || !backward)
            ) {
                index += if (backward) -1 else 1
            }
            // Word boundaries are not used here; the range comes from lineRangeAt around the index
            // where the scan stopped.
            return getSelectionRange(text, position.line, index, false)
        }

        /**
         * Follows [a8.e0_2] wrappers down to the wrapped descriptor; a [Y7.b_2] or anything else gives null.
         */
        @JvmStatic
        fun capturedKClass(descriptor: Y7.e_2): C7.c_2<*>? {
            return when (descriptor) {
                is Y7.b_2 -> {
                    null
                }

                is a8.e0_2 -> {
                    this.findSourceContinuation(descriptor.a)
                }

                else -> {
                    null
                }
            }
        }

        /**
         * Returns the runtime class of each argument: `Object` for null and null for [w3.e_2] values.
         */
        @JvmStatic
        fun typesOf(vararg args: Any?): Array<Class<*>?> {
            // A w3.e_2 argument leaves a null slot, while a null argument becomes Object, so only
            // w3.e_2 values give null entries.
            val types: Array<Class<*>?> = kotlin.arrayOfNulls(args.size)
            for (i in args.indices) {
                val arg: Any? = args[i]
                types[i] = if (arg is w3.e_2) {
                    null
                } else {
                    arg?.javaClass ?: Any::class.java
                }
            }
            return types
        }

        /**
         * Returns the default value for a given primitive class:
         * zero for numeric types, false for boolean, null for others.
         */
        @JvmStatic
        fun defaultValueOf(c: Class<*>): Any? {
            // Wrapper classes such as Integer are not the primitive types and fall through to
            // null.
            return when (c) {
                Long::class.javaPrimitiveType -> 0L
                Integer.TYPE -> 0
                java.lang.Short.TYPE -> 0.toShort()
                java.lang.Character.TYPE -> 0.toChar()
                java.lang.Byte.TYPE -> 0.toByte()
                java.lang.Double.TYPE -> 0.0
                java.lang.Float.TYPE -> 0.0f
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        }

        /**
         * Aligns the end of a range to the step boundary from the start.
         */
        @JvmStatic
        fun alignEndToStep(start: Int, end: Int, step: Int): Int {
            // The result is the last value reachable from start in whole steps without passing
            // end. Example: start 0, end 10, step 3 gives 9 (0, 3, 6, 9).
            var result = end
            if (step > 0) {
                // An empty or reversed range returns end unchanged.
                if (start >= end) return result

                // Kotlin's % keeps the sign of the dividend, so negative remainders are shifted
                // into the range 0 to step minus one.
                var endRemainder = end % step
                if (endRemainder < 0) {
                    endRemainder += step
                }

                var startRemainder = start % step
                if (startRemainder < 0) {
                    startRemainder += step
                }

                var difference = (endRemainder - startRemainder) % step
                if (difference < 0) {
                    difference += step
                }

                result = end - difference
            } else {
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }

                // With a negative step the range must run downward; otherwise end is returned
                // unchanged.
                if (start <= end) return result

                // Example: start 10, end 0, step -3 gives remainders 1 and 0, so the result is 1
                // (10, 7, 4, 1).
                val absStep = -step
                var startRemainder = start % absStep
                if (startRemainder < 0) {
                    startRemainder += absStep
                }

                var endRemainder = end % absStep
                if (endRemainder < 0) {
                    endRemainder += absStep
                }

                startRemainder = (startRemainder - endRemainder) % absStep
                if (startRemainder < 0) {
                    startRemainder += absStep
                }

                result = end + startRemainder
            }

            return result
        }

        /**
         * Traverses the exception chain and returns its last distinct element,
         * or null if the chain holds fewer than two throwables.
         */
        @JvmStatic
        fun getRootCause(e: Throwable): Throwable? {
            // Collect all throwables in the chain, avoiding circular references
            val chain = mutableListOf<Throwable>()
            var current: Throwable? = e
            // Membership is checked with equals, so a cause cycle ends the walk instead of looping
            // forever.
            while (current != null && chain.contains(current).not()) {
                chain.add(current)
                current = current.cause
            }
            // A throwable without a cause gives null rather than itself.
            return if (chain.size < 2) null else chain.last()
        }

        /**
         * Creates a US-locale SimpleDateFormat from DateFormat style constants.
         * @param dateStyle Date style (FULL, LONG, MEDIUM or SHORT)
         * @param timeStyle Time style (FULL, LONG, MEDIUM or SHORT)
         */
        @JvmStatic
        fun getDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            // The pattern is fixed to US style rather than taken from the device locale. Example:
            // MEDIUM and SHORT give "MMM d, yyyy h:mm a".
            val datePartString = when (dateStyle) {
                DateFormat.FULL -> "EEEE, MMMM d, yyyy"
                DateFormat.LONG -> "MMMM d, yyyy"
                DateFormat.MEDIUM -> "MMM d, yyyy"
                DateFormat.SHORT -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            val timePartString = when (timeStyle) {
                // FULL and LONG time styles produce the same pattern, both ending with the zone.
                DateFormat.FULL -> "h:mm:ss a z"
                DateFormat.LONG -> "h:mm:ss a z"
                DateFormat.MEDIUM -> "h:mm:ss a"
                DateFormat.SHORT -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            val pattern = "$datePartString $timePartString"
            return SimpleDateFormat(pattern, Locale.US)
        }

        /**
         * Gets the text selection range at the given position.
         * @param line The line index
         * @param column The column position
         * @param useWordBoundary If true, expands to the whole word
         */
        @JvmStatic
        fun getSelectionRange(text: TextBuffer, line: Int, column: Int, useWordBoundary: Boolean): TextRange {
            val currentLine = text.getLine(line)

            // Try to use word boundary if enabled (API 24+)
            val range = if (Build.VERSION.SDK_INT >= 24 && useWordBoundary) {
                val breakIterator = BreakIterator.getWordInstance()
                breakIterator.setText(LineTextSource(currentLine))
                // following returns the first boundary after column and previous then steps back
                // to the boundary before it, bracketing the word around column.
                val next = breakIterator.following(column)
                val prev = breakIterator.previous()

                // If following finds no boundary it reports -1, so this check fails and the
                // line-based range is used instead.
                if (column >= prev && column <= next) {
                    A.C0_2.H(prev, next)
                } else {
                    lineRangeAt(column, currentLine)
                }
            } else {
                lineRangeAt(column, currentLine)
            }

            // Extract start and end columns
            val startColumn = (range shr 32).toInt()
            val endColumn = (range and 0xFFFFFFFFL).toInt()

            // Resolve an empty range by widening it by one character or across a line break
            val startLine: Int
            val endLine: Int
            val finalStartColumn: Int
            val finalEndColumn: Int

            // An empty range is widened when the text allows: one character forward, else one
            // back, else across a line break.
            if (startColumn == endColumn) {
                when {
                    endColumn < currentLine.length -> {
                        startLine = line
                        endLine = line
                        finalStartColumn = startColumn
                        finalEndColumn = endColumn + 1
                    }

                    startColumn > 0 -> {
                        startLine = line
                        endLine = line
                        finalStartColumn = startColumn - 1
                        finalEndColumn = endColumn
                    }

                    line <= 0 -> {
                        startLine = line
                        finalStartColumn = startColumn
                        if (line < text.lines.size - 1) {
                            endLine = line + 1
                            finalEndColumn = 0
                        } else {
                            endLine = line
                            finalEndColumn = endColumn
                        }
                    }

                    else -> {
                        // An empty line below the first starts the selection at the end of the
                        // previous line, covering the line break.
                        startLine = line - 1
                        endLine = line
                        val prevLine = text.getLine(startLine)
                        finalStartColumn = prevLine.length
                        finalEndColumn = endColumn
                    }
                }
            } else {
                startLine = line
                endLine = line
                finalStartColumn = startColumn
                finalEndColumn = endColumn
            }

            // The third TextPosition argument keeps the column from the raw range before any
            // widening.
            return TextRange(TextPosition(startLine, finalStartColumn, startColumn), TextPosition(endLine, finalEndColumn, endColumn))
        }

        /**
         * Returns the intercepted form of [continuation] when it is an [n7.c_2], else [continuation] itself.
         */
        @JvmStatic
        fun resolveIntercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            val continuationImpl = continuation as? n7.c_2
            // Continuations that are not n7.c_2, and a null intercepted result, give back continuation
            // itself.
            return continuationImpl?.intercepted() ?: continuation
        }

        /**
         * Checks if one set of parameter types matches another,
         * treating a wrapper class and its primitive type as equal.
         */
        @JvmStatic
        fun parameterTypesMatch(types: Array<Class<*>?>?, otherTypes: Array<Class<*>?>?): Boolean {
            if (R3.a_2.o0(types) && R3.a_2.o0(otherTypes)) {
                return true
            }
            if (types != null) {
                if (types.size != otherTypes!!.size) {
                    return false
                }
                for (i in types.indices) {
                    var type: Class<*>? = types[i]
                    var otherType: Class<*>? = otherTypes[i]
                    // If either side is null or is neither primitive nor a key of B3.b_2.a,
                    // assignability decides, so a subclass in otherTypes matches its supertype in
                    // types.
                    if (type == null
                        || !type.isPrimitive && !B3.b_2.a.containsKey(type)
                        || otherType == null
                        || !otherType.isPrimitive && !B3.b_2.a.containsKey(otherType)
                    ) {
                        // A null slot, which typesOf leaves for a marker value, matches any reference type.
                        if (otherType == null) {
                            if (type!!.isPrimitive) return false
                            continue
                        }
                        if (!type!!.isAssignableFrom(otherType)) {
                            return false
                        }
                    } else {
                        // Types found in B3.b_2.a are replaced by the mapped class before the
                        // exact comparison, so a boxed and a primitive form can match.
                        if (!type.isPrimitive) {
                            val primitive = B3.b_2.a.get(type) as Class<*>?
                            if (primitive != null) {
                                type = primitive
                            }
                        }
                        if (!otherType.isPrimitive) {
                            val primitive = B3.b_2.a.get(otherType) as Class<*>?
                            if (primitive != null) {
                                otherType = primitive
                            }
                        }
                        if (type != otherType) {
                            return false
                        }
                    }
                }
                return true
            }
            // A null types array only matches when the first check succeeds.
            return false
        }

        /**
         * Checks if the given modifier flags indicate synthetic access.
         */
        @JvmStatic
        fun isSyntheticFlag(modifiers: Int): Boolean {
            // 4096 is the 0x1000 bit used for synthetic members in JVM access flags.
            return (modifiers and 4096) != 0
        }

        /**
         * Checks if the modifier indicates public access.
         */
        @JvmStatic
        fun isPublicFlag(modifiers: Int): Boolean {
            // Bit value 1 is the same as Modifier.PUBLIC.
            return (modifiers and Modifier.PUBLIC) != 0
        }

        /**
         * Checks if the given class is a concrete (non-abstract) class.
         */
        @JvmStatic
        fun isConcreteClass(c: Class<*>?): Boolean {
            return c != null
                    && !c.isInterface
                    && !Modifier.isAbstract(c.modifiers)
                    && !c.isEnum
                    && !c.isArray
                    && !c.isAnnotation
                    && !c.isSynthetic
                    && !c.isPrimitive
        }

        /**
         * Calls [Z0.n_2.a] with both offsets set to zero.
         */
        @JvmStatic
        fun applyZeroOffset(n: Z0.n_2, b: Z0.g_2.b_2) {
            n.a(b, 0, 0)
        }

        /**
         * Turns an [M7.r_2] into a failed [Result] holding its cause;
         * any other value is returned as a successful one.
         */
        @JvmStatic
        fun unwrapResult(value: Any?): Result<Any?> {
            if (value is M7.r_2) {
                return Result.failure(value.a)
            }

            return Result.success(value)
        }

        /**
         * Iterates over a map in chunks of 999 entries at a time.
         */
        @JvmStatic
        fun forEachInChunks(map: SimpleArrayMap<Any, Any>, action: (SimpleArrayMap<Any, Any>) -> Unit) {
            // The same batch instance is passed to every call and cleared afterwards, so action
            // must copy anything it wants to keep.
            val batch = SimpleArrayMap<Any, Any>(999)

            val size: Int = map.size()
            var count = 0

            var index = 0

            // Entries go out in index order. Example: 2000 entries give calls of 999, 999 and 2;
            // an empty map gives no call.
            while (index < size) {
                batch.put(map.keyAt(index), map.valueAt(index))
                count++
                index++
                if (count == 999) {
                    action.invoke(batch)
                    batch.clear()
                    count = 0
                }
            }

            // The last partial batch is passed without being cleared afterwards.
            if (count > 0) {
                action.invoke(batch)
            }
        }

        /**
         * Creates an identity string for an object in the format
         * "SimpleClassName@7charHexHash" (the full name for anonymous classes).
         */
        @JvmStatic
        fun toIdentityString(value: Any): String {
            // Anonymous classes have an empty simple name, so the full name is used. The hash is
            // zero-padded to at least seven hex digits; 255 becomes "00000ff".
            return "${if (value.javaClass.isAnonymousClass) value.javaClass.name else value.javaClass.simpleName}@${"%07x".format(System.identityHashCode(value))}"
        }

        /**
         * Parses an unsigned integer from a string, returning null on failure.
         */
        @JvmStatic
        fun parseUnsignedIntOrNull(s: String): UInt? {
            J8.d_2.w(10)
            val len: Int = s.length
            if (len == 0) {
                return null
            }
            // The accumulator holds an unsigned value in an Int; comparisons flip the sign bit so
            // they order values as unsigned.
            var acc = 0
            val first: Char = s[0]
            var index: Int
            // A first character below '0' must be a '+' followed by at least one more character; a
            // leading '-' gives null.
            if (first < '0') {
                index = 1
                if (len == 1 || first != '+') {
                    return null
                }
            } else {
                index = 0
            }

            // A value up to this limit can be multiplied by ten without overflow; when it is
            // exceeded the limit is raised once to 0xFFFFFFFF / 10 before giving up.
            var limit = 119304647

            while (index < len) {
                val digit: Int = Character.digit(s[index].code, 10)
                if (digit < 0) {
                    return null
                }

                val biased = acc xor Int.MIN_VALUE
                if (biased > (limit xor Int.MIN_VALUE)) {
                    if (limit != 119304647) {
                        return null
                    }

                    limit = (0xFFFFFFFFL / 10L).toInt()
                    if (biased > (limit xor Int.MIN_VALUE)) {
                        return null
                    }
                }

                val shifted: Int = acc * 10
                acc = shifted + digit
                // Adding the digit wrapped past the top if the sum is below the product. Example:
                // "4294967296" reaches 4294967290 + 6, wraps to 0 and returns null.
                if ((acc xor Int.MIN_VALUE) < (shifted xor Int.MIN_VALUE)) {
                    return null
                }

                index++
            }

            // "4294967295" is the largest accepted input; empty strings and non-digits return null
            // earlier.
            return acc.toUInt()
        }

        /**
         * Parses an unsigned long from a string, returning null on failure.
         */
        @JvmStatic
        fun parseUnsignedLongOrNull(s: String): ULong? {
            J8.d_2.w(10)
            val len: Int = s.length
            if (len != 0) {
                val first: Char = s[0]
                var increment = 1
                var index: Int
                if (first < '0') {
                    if (len == 1 || first != '+') {
                        return null
                    }

                    index = 1
                } else {
                    index = 0
                }

                val radix = 10L
                var acc = 0L
                // Same scheme as parseUnsignedIntOrNull with Long: a fast limit first, then one
                // raise before giving up.
                var limit = 512409557603043100L

                while (true) {
                    if (index >= len) {
                        return acc.toULong()
                    }
                    val digit: Int = Character.digit(s[index].code, 10)
                    if (digit < 0) {
                        break
                    }

                    val biased = acc xor Long.MIN_VALUE
                    if (biased > (limit xor Long.MIN_VALUE)) {
                        if (limit != 512409557603043100L) {
                            break
                        }

                        if (radix < 0L) {
                            limit = if (Long.MAX_VALUE < (radix xor Long.MIN_VALUE)) {
                                0L
                            } else {
                                1L
                            }
                        } else {
                            // shl binds looser than division, so quotient is (Long.MAX_VALUE / 10)
                            // * 2 = 1844674407370955160.
                            val quotient: Long = Long.MAX_VALUE / radix shl 1
                            // The leftover 2^64 - 1 - quotient * 10 is 15, not below 10, so
                            // increment stays 1 and limit becomes 1844674407370955161.
                            if (((-1L - quotient * radix) xor Long.MIN_VALUE) < (radix xor Long.MIN_VALUE)) {
                                increment = 0
                            }
                            limit = quotient + increment
                        }

                        if (biased > (limit xor Long.MIN_VALUE)) {
                            break
                        }
                    }

                    val shifted: Long = acc * radix
                    acc = (digit.toLong() and 0xffffffffL) + shifted
                    if ((acc xor Long.MIN_VALUE) < (shifted xor Long.MIN_VALUE)) {
                        break
                    }

                    index++
                    increment = 1
                }
            }
            // An empty string, a lone '+', a leading '-', any non-digit or an overflow ends here
            // with null.
            return null
        }

        /**
         * Converts a ULong value to Double, handling values > 2^63.
         */
        @JvmStatic
        fun unsignedLongToDouble(value: Long): Double {
            // The upper 53 bits and the low 11 bits convert to Double separately, so the sign bit
            // counts as 2^63 rather than as negative. Example: -1 gives 2047 + (2^53 - 1) * 2048,
            // about 1.8447e19.
            return ((0x7ffL and value).toDouble()) + (value ushr 11).toDouble() * 2048.0
        }

        /**
         * Packs two floats into a long (high bits << 32 | low bits).
         */
        @JvmStatic
        fun packFloatPair(first: Float, second: Float): Long {
            // The second value is masked so a negative bit pattern does not sign-extend over the
            // first. Example: packFloatPair(1f, 0f) is 0x3F80000000000000.
            return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        /**
         * Packs two floats into a long the same way as [packFloatPair].
         */
        @JvmStatic
        fun packFloatPairSecond(first: Float, second: Float): Long {
            return packFloatPair(first, second)
        }

        /**
         * Computes the bounding box [j0.d_2] from a float-pair position and size packed in two longs.
         */
        @JvmStatic
        fun boundsOf(offset: Long, size: Long): j0.d_2 {
            return j0.d_2(
                j0.c_2.d(offset),
                j0.c_2.e(offset),
                j0.c_2.d(offset) + j0.f_2.d(size),
                j0.c_2.e(offset) + j0.f_2.b(size)
            )
        }

        /**
         * Packs two non-negative integers into a packed long value.
         */
        @JvmStatic
        fun packRange(start: Int, end: Int): Long {
            // Negative values throw before packing. Example: packRange(3, 7) is
            // 0x0000000300000007.
            if (start < 0) {
                throw IllegalArgumentException("start cannot be negative. [start: $start, end: $end]".toString())
            } else if (end < 0) {
                throw IllegalArgumentException("end cannot be negative. [start: $start, end: $end]".toString())
            } else {
                return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
            }
        }

        /**
         * Computes the layout bounds for an item at the given index.
         */
        @JvmStatic
        fun computeLayoutBounds(layout: x0.G_2, index: Int, transformedText: N0.J_2, textLayout: H0.x_2?, mirrored: Boolean, width: Int): j0.d_2 {
            val disBounds = if (textLayout != null) {
                textLayout.c(transformedText.b.b(index))
            } else {
                j0.d_2.e
            }

            val offset = layout.p0(H.l0_2.b)
            val disOffset = disBounds.a

            // Mirroring measures from the right edge: width 100, disOffset 10 and offset 2 give 88
            // to 90 mirrored and 10 to 12 otherwise.
            return j0.d_2.a(disBounds, if (mirrored) width - disOffset - offset else disOffset, if (mirrored) width - disOffset else disOffset + offset, 0.0F, 10)
        }

        /**
         * Returns a [List] view backed by the given array.
         */
        @JvmStatic
        fun asList(array: Array<Any>): List<Any> {
            return array.asList()
        }

        /**
         * Checks if the bit at the given index is set in the mask.
         * Indices of 32 and above check bit 0.
         */
        @JvmStatic
        fun hasBit(mask: Int, index: Int): Boolean {
            // Example: hasBit(0b100, 2) is true; hasBit(1, 40) is also true because large indices
            // read bit 0.
            return (if (index < 32) mask and (1 shl index) else mask and 1) != 0
        }

        /**
         * Sets the bit at the given index in the mask.
         * Indices of 32 and above set bit 0.
         */
        @JvmStatic
        fun setBit(mask: Int, index: Int): Int {
            return if (index < 32) mask or (1 shl index) else mask or 1
        }

        /**
         * Clears or sets [bits] in [mask].
         *
         * @param mask The current mask.
         * @param bits The bits to apply.
         * @param clear If true, clears the bits; otherwise sets them.
         */
        @JvmStatic
        fun updateBits(mask: Int, bits: Int, clear: Boolean): Int {
            return if (clear) mask and bits.inv() else mask or bits
        }

        /**
         * Converts a duration value from [sourceUnit] to [targetUnit].
         */
        @JvmStatic
        fun convertDuration(value: Double, sourceUnit: F7.c_2, targetUnit: F7.c_2): Double {
            // factor is what one source unit converts to in target units; when that truncates to
            // 0, the value is divided by the reverse count instead, so fractions are kept.
            val factor: Long = targetUnit.a.convert(1L, sourceUnit.a)
            return if (factor > 0L) {
                value * factor
            } else {
                value / sourceUnit.a.convert(1L, targetUnit.a)
            }
        }

        /**
         * Copies an [IntArray] range from source to destination.
         */
        @JvmStatic
        fun copyInts(destinationOffset: Int, startIndex: Int, endIndex: Int, src: IntArray, destination: IntArray) {
            // System.arraycopy throws if either range lies outside its array or endIndex is below
            // startIndex.
            System.arraycopy(src, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Copies an [Array]<[Any]?> range from source to destination using System.arraycopy.
         *
         * @param destinationOffset The destination index.
         * @param startIndex The start index (source).
         * @param endIndex The end index (source).
         * @param os The source array.
         * @param destination The destination array.
         */
        @JvmStatic
        fun copyObjects(destinationOffset: Int, startIndex: Int, endIndex: Int, array: Array<Any?>, destination: Array<Any?>) {
            System.arraycopy(array, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Copies a [ByteArray] range from source to destination.
         */
        @JvmStatic
        fun copyBytes(bytes: ByteArray, destinationOffset: Int, destination: ByteArray, startIndex: Int, endIndex: Int) {
            System.arraycopy(bytes, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Copies a [CharArray] range from source to destination.
         */
        @JvmStatic
        fun copyChars(chars: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            System.arraycopy(chars, startIndex, destination, destinationOffset, endIndex - startIndex)
        }

        /**
         * Copies an object range to the start of the destination.
         *
         * @param startIndex Start index (source), replaced by 0 when bit 2 (value 4) of [flags] is set.
         * @param endIndex End index (source).
         * @param flags Default-argument bit flags.
         * @param array Source array.
         * @param destination Destination array.
         */
        @JvmStatic
        fun copyObjectsWithDefaults(startIndex: Int, endIndex: Int, flags: Int, array: Array<Any?>, destination: Array<Any?>) {
            copyObjects(0, if ((flags and 4) != 0) 0 else startIndex, endIndex, array, destination)
        }

        /**
         * Copies an integer range from the start of the source to the start of the destination.
         *
         * @param endIndex End index (source), replaced by the size of [src] when bit 3 (value 8) of [flags] is set.
         * @param flags Default-argument bit flags.
         * @param src Source array.
         * @param destination Destination array.
         */
        @JvmStatic
        fun copyIntsWithDefaults(endIndex: Int, flags: Int, src: IntArray, destination: IntArray) {
            copyInts(0, 0, if ((flags and 8) != 0) src.size else endIndex, src, destination)
        }

        /**
         * Copies a range of bytes, validating the end index against the array size.
         */
        @JvmStatic
        fun copyOfRangeBytes(bytes: ByteArray, fromIndex: Int, toIndex: Int): ByteArray {
            val size: Int = bytes.size
            // Arrays.copyOfRange pads with zeros when toIndex passes the end, so this check turns
            // that case into an exception instead.
            checkToIndex(toIndex, size)
            val copy: ByteArray = Arrays.copyOfRange(bytes, fromIndex, toIndex)
            return copy
        }

        /**
         * Copies a range of objects, validating the end index against the array size.
         *
         * @param array Source array.
         * @param fromIndex Start index.
         * @param toIndex End index.
         */
        @JvmStatic
        fun copyOfRangeObjects(array: Array<Any>, fromIndex: Int, toIndex: Int): Array<Any> {
            val size: Int = array.size
            // Without this check an end past the array would pad the copy with nulls.
            checkToIndex(toIndex, size)
            val copy: Array<Any> = Arrays.copyOfRange(array, fromIndex, toIndex)
            return copy
        }

        /**
         * Validates that [toIndex] does not exceed [size].
         *
         * @throws IndexOutOfBoundsException if [toIndex] > [size].
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Creates a coroutine that is not started yet. If [block] is an [n7.a_2], its `create` is used;
         * otherwise it is wrapped depending on whether the completion's context is empty.
         *
         * @param receiver The receiver passed to [block].
         * @param completion The completion continuation.
         * @param block The coroutine body to execute.
         */
        @JvmStatic
        fun createCoroutine(receiver: Any?, completion: Continuation<Any?>, block: (Any?, Continuation<Any?>) -> Any?): Continuation<Unit> {
            // A body that is already an n7.a_2 builds its own continuation, so no wrapper is
            // added.
            if (block is n7.a_2) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            // This is an identity comparison: only the EmptyCoroutineContext singleton takes the
            // m7.b_2 path.
            return if (context === EmptyCoroutineContext) {
                m7.b_2(receiver, completion, block)
            } else m7.c_2(completion, context, block, receiver)
        }

        /**
         * Compares two integers for equality.
         */
        @JvmStatic
        fun isIntEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Compares two integers for equality.
         */
        @JvmStatic
        fun isIntEqualAlt(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Formats [template] with [args]. When there are arguments and the template has no `{}`,
         * the template is put in front of the arguments and a space-separated `{}` list is used.
         * The formatted text is not printed.
         */
        @JvmStatic
        fun logWarning(template: String, vararg args: Any?) {
            // Example: template "oops" with two arguments becomes three placeholders, with "oops"
            // placed before the two arguments.
            if (!R3.a_2.o0(args) && !template.contains("{}")) {
                var remaining = args.size
                val count = remaining + 1
                val placeholders: String
                if (count > 0) {
                    // Capacity 2 * count covers the placeholders; separators may grow the builder.
                    val builder = StringBuilder(2 * count)
                    builder.append("{}")
                    val withSeparator = !O3.b_2.i(" ")
                    while (true) {
                        val next = remaining - 1
                        if (remaining <= 0) {
                            break
                        }
                        if (withSeparator) {
                            builder.append(" ")
                        }
                        builder.append("{}")
                        remaining = next
                    }
                    placeholders = builder.toString()
                } else {
                    placeholders = ""
                }
                val allArgs = R3.a_2.m0(0, args, template)
                O3.b_2.e(placeholders, *allArgs)
            } else {
                O3.b_2.e(template, *args)
            }
        }

        /**
         * Fills the given range of an [Array] with `null` values.
         */
        @JvmStatic
        fun fillNulls(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            array.fill(null, fromIndex, toIndex)
        }

        /**
         * Fills a [LongArray] with the sentinel value 0x8080808080808080.
         */
        @JvmStatic
        fun fillWithSentinel(longs: LongArray) {
            val size = longs.size
            // Every byte of each element becomes 0x80.
            longs.fill(-9187201950435737472L, 0, size)
        }
    }

    override fun k(): Any {
        // Each call returns a new, empty map.
        return ConcurrentHashMap<Any, Any>()
    }

    /**
     * Always throws [NullPointerException].
     */
    fun dispatchFling(target: M5.n_2, x: Float, y: Float) {
        throw NullPointerException()
    }
}
