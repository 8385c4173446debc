/*
 * Collects unrelated static helpers in the companion of a class that, as a Gson object
 * constructor, yields an empty TreeMap for each object it builds. One group packs and unpacks JVM
 * stack-map verification types: a tag in the low byte and, for object types, a constant-pool index
 * above it, reached by reflection on the pool object. Another group supports Compose:
 * ConstraintLayout measuring, Material card colours and elevations, saved state and string lookup.
 * The JSON helpers decode polymorphic values by reading the class discriminator from the decoded
 * tree and calling internal kotlinx.serialization classes by reflection. The rest are standalone
 * text, hex, bit-packing, range and coroutine checks with no state shared between calls.
 */
package app.media.drm

import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintLayoutTagParentData
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.state.State as SolverState
import androidx.core.view.ViewCompat
import androidx.media3.common.ParserException
import cn.hutool.core.codec.Base16Codec
import cn.hutool.core.exceptions.UtilException
import cn.hutool.core.text.CharSequenceUtil
import cn.hutool.core.util.CharUtil
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.gson.internal.ObjectConstructor
import io.github.rosemoe.sora.lang.styling.CodeBlock
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.findPolymorphicSerializer
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Each construct call returns a new, empty TreeMap with natural key ordering, so keys put into it
 * must be mutually comparable or the map throws ClassCastException.
 */
class CompositionUtils : ObjectConstructor<Any> {
    override fun construct(): Any = TreeMap<Any?, Any?>()

    companion object {
        // Reverses encodeObjectTypeFromIndex: the unsigned shift drops the tag byte, so 0x507
        // yields pool index 5, whose constant data is returned as a String; the cast throws
        // ClassCastException if that entry holds anything else.
        @JvmStatic
        fun readObjectTypeName(type: Int, cp: Any): String {
            // Only the object tag 7 is accepted in the low byte. The bits above it are the index
            // passed to ConstantPool.getConstantData, which Rhino keeps package-private.
            require((type and 0xff) == 7) { "expecting object type" }
            val getConstantData = cp.javaClass.getDeclaredMethod("getConstantData", Int::class.java)
            getConstantData.isAccessible = true
            return getConstantData.invoke(cp, type ushr 8) as String
        }

        // Names a verification type by its low byte alone; only tag 7 reads the pool object, so cp
        // is ignored for the other tags, and a tag above 8 throws IllegalArgumentException. For
        // example 1 gives "int" and 0x507 gives the name stored at pool index 5.
        @JvmStatic
        fun typeName(type: Int, cp: Any): String {
            val tag = type and 0xff
            return when (tag) {
                0 -> "top"
                1 -> "int"
                2 -> "float"
                3 -> "double"
                4 -> "long"
                5 -> "null"
                6 -> "uninitialized_this"
                7 -> readObjectTypeName(type, cp)
                8 -> "uninitialized"
                else -> throw IllegalArgumentException("bad type")
            }
        }

        // Shifts code blocks in place after an edit at line location by delta lines. Each end
        // moves only if it lies at or after location, so a block spanning the edit grows or
        // shrinks. A block whose start is no longer before its end is removed through the
        // iterator, which keeps the walk valid. Example: location 10, delta -8; block 5..11
        // becomes 5..3 and is dropped, while block 12..20 becomes 4..12.
        @JvmStatic
        fun shiftRanges(location: Int, delta: Int, ranges: MutableList<CodeBlock>) {
            // A zero delta returns before the walk, so blocks that already end at or before their
            // start are left in place.
            if (delta == 0) return

            val iterator = ranges.iterator()
            while (iterator.hasNext()) {
                val block = iterator.next()

                if (block.startLine >= location) block.startLine += delta

                if (block.endLine >= location) block.endLine += delta

                if (block.startLine >= block.endLine) iterator.remove()
            }
        }

        // Keeps only the low 16 bits of the index, which also undoes sign extension of a Short:
        // index 5 gives (5 shl 8) or 7 = 0x507, and a Short of -1 gives 0xFFFF07.
        @JvmStatic
        fun encodeObjectTypeFromIndex(poolIndex: Int): Int = ((poolIndex and 0xffff) shl 8) or 7

        // Turns a field descriptor into a verification type. Single-character primitive
        // descriptors map to fixed tags, with byte, char, short and boolean all widened to the int
        // tag 1 as the JVM verifier treats them; anything longer, such as "Ljava/lang/String;" or
        // "[I", is registered in the pool and returned as an object type. An unknown single
        // character, 'V' included, throws IllegalArgumentException.
        @JvmStatic
        fun typeOfDescriptor(desc: String, cp: Any): Int {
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
                // A longer descriptor becomes tag 7 with addClass(desc) packed above it, so it reads
                // back through readObjectTypeName. addClass is package-private in Rhino.
                val addClass = cp.javaClass.getDeclaredMethod("addClass", String::class.java)
                addClass.isAccessible = true
                // addClass returns the pool index as a Short, so indices above 32767 arrive
                // negative and rely on the mask in encodeObjectTypeFromIndex.
                return encodeObjectTypeFromIndex(poolIndex = (addClass.invoke(cp, desc) as Short).toInt())
            }
        }

        // Returns a context that links a child composition, such as a subcomposition, to the
        // composition running now, so the child sees its composition locals.
        @OptIn(InternalComposeApi::class)
        @JvmStatic
        @Composable
        fun rememberCompositionContext(): CompositionContext = currentComposer.buildContext()

        /**
         * Remembers the inline constraint set and, keyed on 257, the measure policy
         * together with the callback that requests a remeasure.
         */
        @JvmStatic
        @Composable
        fun rememberConstraintLayoutMeasurePolicy(
            scope: ConstraintLayoutScope,
            remeasureRequesterState: MutableState<Unit>,
            measurer: Measurer
        ): Pair<MeasurePolicy, () -> Unit> {
            // Remembered without keys, so the same inline set lives as long as this call stays in
            // the composition; onChanged below flags it through knownDirty instead of building a
            // new one.
            val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
            // The constant key means the policy and callback are created once and reused on every
            // recomposition, so the measurer, state and inline set captured on the first call stay
            // in use afterwards.
            return remember(257) {
                val measurePolicy = MeasurePolicy { measurables, constraints ->
                    val layoutSize = measurer.performMeasure(
                        constraints, layoutDirection, constraintSet, measurables, 257, this
                    )
                    // Reading the state makes a change of it request a remeasure.
                    remeasureRequesterState.value
                    layout(layoutSize.width, layoutSize.height) {
                        with(measurer) { performLayout(measurables) }
                    }
                }
                // Each call writes the state that the policy reads during measure, which requests
                // a remeasure, and sets knownDirty on the remembered inline set.
                val onChanged = { remeasureRequesterState.value = Unit; constraintSet.knownDirty = true }
                Pair(measurePolicy, onChanged)
            }
        }

        /**
         * Copies each measurable into the constraint state and records its tag, if any.
         */
        @JvmStatic
        fun registerMeasurables(state: State, measurables: List<Measurable>) {
            // An empty list returns at once; otherwise the loop visits indices 0 through lastIndex
            // in order and exits after the last one.
            val lastIndex = measurables.size - 1
            if (lastIndex < 0) return
            var index = 0
            while (true) {
                val next = index + 1
                val measurable = measurables[index]
                // Without a layout id or constraint id, a fresh object serves as a unique id
                val id: Any = measurable.layoutId
                    ?: (measurable.parentData as? ConstraintLayoutTagParentData)?.constraintLayoutId
                    ?: Any()
                // A fresh Any() id is a new key on every call, so a measurable without a layout id
                // or constraint id is never matched to a reference from an earlier call.
                val reference = state.constraints(id)
                if (reference is ConstraintReference) {
                    reference.view = measurable
                }
                val layoutData = measurable.parentData as? ConstraintLayoutTagParentData
                val tag: String? = layoutData?.constraintLayoutTag
                // Tags are only recorded for String ids, so a measurable that falls back to a
                // fresh Any() id is never tagged.
                if (tag != null && id is String) {
                    val tagged = state.constraints(id)
                    if (tagged is ConstraintReference) {
                        // mTags is package-private in constraintlayout-core: reflection reads it.
                        val mTags = SolverState::class.java.getDeclaredField("mTags")
                        mTags.isAccessible = true
                        val tags = mTags.get(state) as HashMap<String, ArrayList<String>>
                        val list: ArrayList<String>
                        // The tags map groups ids by tag: the first id with a tag creates its list
                        // and later ones append, so measurables "a" and "b" both tagged "row" give
                        // ["a", "b"] under "row"; an id is appended again each time this runs for
                        // it.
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

        // Decodes hex into bytes, two digits per byte, in either letter case. Null or empty input
        // returns null; blank characters anywhere are removed first, and an odd count gets a
        // leading zero, so "a1b" is read as "0a1b" and yields 0x0A, 0x1B, and "0a 1b" yields 0x0A,
        // 0x1B too. An invalid digit throws UtilException naming the character and its index in
        // the cleaned, padded string rather than in the input.
        @JvmStatic
        fun hexToBytes(hex: String?): ByteArray? {
            if (CharSequenceUtil.isEmpty(hex)) return null

            // 二字符合并为一个byte
            val hexString = hex?.filterNot { CharUtil.isBlankChar(it) } ?: CharSequenceUtil.cleanBlank(hex)
            var len = hexString.length
            // 奇数位前补0
            var data = hexString
            if (len and 1 != 0) {
                data = "0$data"
                len = data.length
            }
            // len is even here, so the output holds exactly len / 2 bytes and j never runs past
            // its end.
            val out = ByteArray(len shr 1)

            // 两位一组，表示一个字节,将每个字符转换为int对应的二进制
            var i = 0
            var j = 0
            // i advances by 2 on each pass, and with an even len data[i + 1] always exists.
            while (i < len) {
                val char = data[i]
                val digit = Character.digit(char, 16)
                if (digit < 0) {
                    throw UtilException(
                        "Illegal hexadecimal character {} at index {}",
                        char,
                        i
                    )
                }
                val high = digit shl 4
                val nextIndex = i + 1
                val nextChar = data[nextIndex]
                val low = Character.digit(nextChar, 16)
                if (low < 0) {
                    throw UtilException(
                        "Illegal hexadecimal character {} at index {}",
                        nextChar,
                        nextIndex
                    )
                }
                i += 2
                // 两个字符表示的十六进制
                out[j] = ((high or low) and 0xff).toByte()
                j++
            }
            return out
        }

        // Encodes with lowercase digits, two per byte, so the result is twice as long as the input
        // and hexToBytes reads it back: bytes 0x0A, 0xFF give "0aff".
        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val codec = Base16Codec.CODEC_LOWER
            return String(codec.encode(bytes))
        }

        @JvmStatic
        @Composable
        fun rememberStateHolder(): SaveableStateHolder {
            return rememberSaveableStateHolder()
        }

        // Draws nothing and takes only the space that the modifier gives it.
        @JvmStatic
        @Composable
        fun EmptyLayout(modifier: Modifier) {
            Spacer(modifier)
        }

        // Returns true for code points that take part in emoji sequences, the variation selectors
        // 0xFE0E and 0xFE0F included, for any surrogate value below 0x10000, and for the seven
        // listed ASCII punctuation characters; letters, digits and spaces return false. For
        // example 0x1F600 and '>' return true, while 'a' returns false.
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

        // Puts x in the upper 32 bits and y in the lower 32; masking y stops its sign bits from
        // filling the upper half, so packInts(1, -1) is 0x00000001FFFFFFFF.
        @JvmStatic
        fun packInts(x: Int, y: Int): Long =
            (x.toLong() and 0xFFFFFFFFL shl 32) or (y.toLong() and 0xFFFFFFFFL)

        // Packs the raw IEEE 754 bits the same way, x high and y low; the shift pushes x's sign
        // extension out and the mask strips y's, so packFloats(1f, -1f) is 0x3F800000BF800000.
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xFFFFFFFFL) or (xBits shl 32)
        }

        // Returns a copy of style whose unset attributes are filled with defaults, with text
        // direction resolved against layoutDirection.
        @JvmStatic
        fun mergeTextStyle(
            style: TextStyle,
            layoutDirection: LayoutDirection
        ): TextStyle = resolveDefaults(style, layoutDirection)

        @JvmStatic
        @Composable
        fun cardColors(): CardColors = MaterialTheme.colorScheme.let {
            // M3's filled-card colours (tokens: SurfaceVariant, disabled at elevation 0). The
            // library's cache in the scheme is internal, so the colours are built on each call.
            CardColors(
                it.surfaceVariant,
                it.contentColorFor(it.surfaceVariant),
                it.surfaceVariant.copy(alpha = 0.38f).compositeOver(it.surfaceColorAtElevation(0.dp)),
                it.contentColorFor(it.surfaceVariant).copy(alpha = 0.38f)
            )
        }

        @JvmStatic
        @Composable
        fun elevatedCardColors(): CardColors = MaterialTheme.colorScheme.let {
            // M3's elevated-card colours (tokens: Surface, disabled at elevation 1), built the same way.
            CardColors(
                it.surface,
                it.contentColorFor(it.surface),
                it.surface.copy(alpha = 0.38f).compositeOver(it.surfaceColorAtElevation(1.dp)),
                it.contentColorFor(it.surface).copy(alpha = 0.38f)
            )
        }

        // Sums the elevation of each View ancestor up to the first parent that is not a View, such
        // as the view root, so a view inside parents at 2 and 4 gets 6 as the drawable's parent
        // elevation.
        @JvmStatic
        fun updateParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
            // Without an enabled elevation overlay the ancestors are not walked at all.
            if (drawable.isElevationOverlayEnabled) {
                var totalTranslationZ = 0.0f
                var parent = view.parent

                while (parent is View) {
                    totalTranslationZ += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }

                // The drawable updates its z only when the summed elevation actually changed.
                if (drawable.parentAbsoluteElevation != totalTranslationZ) {
                    drawable.parentAbsoluteElevation = totalTranslationZ
                }
            }
        }

        // The text is inserted as given, without escaping, so any markup inside it stays markup.
        @JvmStatic
        fun wrapBold(text: String): String = "<b>$text</b>"

        /**
         * 添加中括号
         */
        @JvmStatic
        fun wrapInBrackets(deviceToken: String): String = buildString {
            val trimmed = deviceToken.trim().removeSuffix(",")
            if (!deviceToken.startsWith("[")) {
                append("[")
            }
            append(trimmed)
            if (!deviceToken.endsWith("]")) {
                append("]")
            }
        }

        // Throws a ParserException flagged as a malformed container, with the given message and no
        // cause, whenever condition is false; a true condition returns with no effect.
        @JvmStatic
        @Throws(ParserException::class)
        fun checkParserCondition(
            errorMessage: String?,
            condition: Boolean
        ) {
            if (!condition) {
                throw ParserException.createForMalformedContainer(errorMessage, null)
            }
        }

        @JvmStatic
        fun areIntsEqual(a: Int, b: Int): Boolean = a == b

        // Identity is checked first, so two nulls are equal; a null first argument against a
        // non-null second gives false without calling equals, and otherwise first.equals(second)
        // decides.
        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean =
            first === second || (first != null && first == second)

        // Throws the job's cancellation exception once the job in context is no longer active,
        // which covers completed as well as cancelled jobs; a context without a Job never throws.
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun ensureActive(
            context: CoroutineContext
        ) {
            context[Job]?.let {
                if (!it.isActive) {
                    throw it.getCancellationException()
                }
            }
        }

        // initCause(null) fixes the cause as null, so any later initCause on this exception throws
        // IllegalStateException; the message may be null.
        @JvmStatic
        fun cancelJob(job: Job, message: String?) {
            val exception = CancellationException(message)
            exception.initCause(null)
            job.cancel(exception)
        }

        /**
         * 获取标记
         * 获取类前面的注解[JsonClassDiscriminator]
         */
        @JvmStatic
        fun getJsonClassDiscriminator(
            descriptor: SerialDescriptor,
            json: Json
        ): String {
            // The first matching annotation wins. Without one, the configured discriminator is used.
            descriptor.annotations.forEach { annotation ->
                if (annotation is JsonClassDiscriminator) {
                    // This return leaves getJsonClassDiscriminator itself from inside the inline
                    // forEach lambda.
                    return annotation.discriminator
                }
            }
            return json.configuration.classDiscriminator
        }

        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun findPolymorphicSerializer(
            serializer: AbstractPolymorphicSerializer<*>,
            encoder: Encoder,
            value: Any
        ):
            SerializationStrategy<*> {
            // The cast lets value go in as Any; the lookup searches the encoder's serializers
            // module for a serializer of value's runtime class under baseClass.
            val matchingSerializer =
                (serializer as AbstractPolymorphicSerializer<Any>).findPolymorphicSerializerOrNull(encoder, value)

            if (matchingSerializer == null) {
                val type = value::class
                val baseClass = serializer.baseClass
                val typeClassName = type.simpleName
                ?: type.toString()

                // The public lookup fails the same way and throws the library's own error.
                serializer.findPolymorphicSerializer(encoder, value)
                throw NullPointerException()
            }

            return matchingSerializer
        }

        // Decodes one polymorphic value: the whole value is read as a tree, the class name is
        // taken from the discriminator key, and the chosen serializer then reads the same object
        // through a tree decoder. With discriminator "type", {"type":"circle","r":2} selects the
        // serializer registered as "circle". A body that is not an object, a discriminator that is
        // not a primitive, or a name with no serializer each throws.
        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun JsonDecoder.decodePolymorphic(
            deserializer: DeserializationStrategy<*>
        ): Any? {
            // Decoding goes straight to the given deserializer when it is not polymorphic or when
            // useArrayPolymorphism is set.
            if (deserializer !is AbstractPolymorphicSerializer<*> || json.configuration.useArrayPolymorphism) {
                return deserializer.deserialize(this)
            }

            val discriminator =
                getJsonClassDiscriminator(deserializer.descriptor, json)

            val jsonTree = decodeJsonElement()
            val descriptor = deserializer.descriptor

            if (jsonTree !is JsonObject) {
                throw jsonDecodingException(
                    -1,
                    "Expected ${JsonObject::class} as the serialized body of ${descriptor.serialName}, " +
                    "but had ${jsonTree::class}"
                )
            }

            // A missing discriminator gives a null type, which is still passed to the lookup below.
            val type = jsonTree[discriminator]?.let {
                // JsonNull is also a JsonPrimitive, so "type": null looks up the name "null"
                // rather than a missing one, and a number such as 1 looks up "1".
                val primitive = it as? JsonPrimitive
                    ?: throw IllegalArgumentException("Element ${it::class} is not a JsonPrimitive")
                primitive.content
            }

            val actualSerializer = deserializer.findPolymorphicSerializerOrNull(this, type)
                ?: throw jsonDecodingException(
                    -1,
                    jsonTree.toString(),
                    "Polymorphic serializer was not found for " +
                        (if (type == null) "missing class discriminator ('null')" else "class discriminator '$type'")
                )

            // The discriminator name and the concrete descriptor go to a new tree decoder over the
            // same object; the recursive call deserializes directly unless the found serializer is
            // itself polymorphic, in which case the lookup repeats one level down.
            return jsonTreeDecoder(
                json,
                jsonTree,
                discriminator,
                actualSerializer.descriptor
            ).decodePolymorphic(actualSerializer)
        }

        // kotlinx.serialization.json keeps JsonDecodingException (with its factories) and
        // JsonTreeDecoder internal, so decodePolymorphic reaches them by reflection.
        private fun jsonDecodingException(offset: Int, message: String): Throwable =
            Class.forName("kotlinx.serialization.json.internal.JsonExceptionsKt")
                .getMethod("JsonDecodingException", Int::class.java, String::class.java)
                .invoke(null, offset, message) as Throwable

        // The reflected factory takes offset, message and then input, so the arguments are passed
        // in a different order from this method's parameters.
        private fun jsonDecodingException(offset: Int, input: CharSequence, message: String): Throwable =
            Class.forName("kotlinx.serialization.json.internal.JsonExceptionsKt")
                .getMethod("JsonDecodingException", Int::class.java, String::class.java, CharSequence::class.java)
                .invoke(null, offset, message, input) as Throwable

        // getDeclaredConstructor needs the exact parameter types, so a change to that internal
        // constructor's signature shows up here as NoSuchMethodException at run time.
        private fun jsonTreeDecoder(
            json: Json,
            value: JsonObject,
            discriminator: String,
            descriptor: SerialDescriptor
        ): JsonDecoder {
            val constructor = Class.forName("kotlinx.serialization.json.internal.JsonTreeDecoder")
                .getDeclaredConstructor(Json::class.java, JsonObject::class.java, String::class.java, SerialDescriptor::class.java)
            constructor.isAccessible = true
            return constructor.newInstance(json, value, discriminator, descriptor) as JsonDecoder
        }

        // Copies the reader to its end through a buffer of Kotlin's default size; a read of zero
        // characters just loops again, and only -1 ends it. The reader is not closed here, and an
        // IOException from read propagates with the text read so far discarded.
        @JvmStatic
        @Throws(IOException::class)
        fun readAll(reader: Reader): String {
            val writer = StringWriter()
            val buffer = CharArray(DEFAULT_BUFFER_SIZE)

            var charsRead = reader.read(buffer)
            while (charsRead >= 0) {
                writer.write(buffer, 0, charsRead)
                charsRead = reader.read(buffer)
            }

            return writer.toString()
        }

        // Tags 3 and 4 are double and long, the verification types that take two local-variable or
        // stack slots in the JVM.
        @JvmStatic
        fun isTwoWordType(tag: Int): Boolean = (tag == 3 || tag == 4)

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

        // A context with no Job counts as active, which matches ensureActive never throwing for
        // such a context.
        @JvmStatic
        fun isJobActive(context: CoroutineContext): Boolean =
            context[Job]?.isActive ?: true

        // Returns the Job from context or throws IllegalStateException whose message includes the
        // context's string form.
        @JvmStatic
        fun requireJob(
            context: CoroutineContext
        ): Job = checkNotNull(context[Job]) {
            val message = "Current context doesn't contain Job in it: $context"
            message.toString()
        }

        // Index 1 selects a cut corner and any other index, negative ones included, a rounded one;
        // each call returns a new treatment.
        @JvmStatic
        fun createCornerTreatment(index: Int): CornerTreatment = when (index) {
            0 -> RoundedCornerTreatment()
            1 -> CutCornerTreatment()
            else -> RoundedCornerTreatment()
        }

        // The state holds an unboxed Float, so reads and writes avoid boxing while snapshot reads
        // still trigger recomposition.
        @JvmStatic
        fun createFloatState(value: Float): MutableFloatState {
            return mutableFloatStateOf(value)
        }

        /**
         * Moves the target range to account for a deleted range.
         */
        @JvmStatic
        fun adjustRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
            // Works on min and max, so a reversed target comes back in forward order; ranges that
            // only touch at an edge do not count as overlapping.
            var start = target.min
            var end = target.max
            // If the deletion covers the target, the target collapses to the deletion start:
            // target 3..5 with 2..6 deleted gives 2..2. If the target covers the deletion, only
            // its end moves back: target 2..8 with 4..6 deleted gives 2..6.
            if (deleted.min < target.max && target.min < deleted.max) {
                if (deleted.min <= target.min && target.max <= deleted.max) {
                    start = deleted.min
                    end = start
                } else if (target.min <= deleted.min && deleted.max <= target.max) {
                    end -= deleted.length
                } else {
                    val deletedStart = deleted.min
                    // Partial overlap, where the deletion start decides: deleting 4..8 from target
                    // 2..6 cuts the tail and gives 2..4, while deleting 2..6 from target 4..8 cuts
                    // the head and gives 2..4.
                    if (start >= deleted.max || deletedStart > start) {
                        end = deleted.min
                    } else {
                        start = deleted.min
                        end -= deleted.length
                    }
                }
            } else if (end > deleted.min) {
                start -= deleted.length
                end -= deleted.length
            }
            return TextRange(start, end)
        }

        // Writes count question marks separated by commas, so 3 gives "?,?,?"; a count of zero or
        // less appends nothing.
        @JvmStatic
        fun appendPlaceholders(builder: StringBuilder, count: Int) {
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun buildSetOrEmpty(set: MutableSet<*>): Set<*> {
            // kotlin.collections.builders.SetBuilder is internal to the stdlib, so its build() is
            // called by reflection: it seals the backing map and returns the shared empty set when
            // nothing was added, otherwise set itself.
            return set.javaClass.getMethod("build").invoke(set) as Set<*>
        }

        @JvmStatic
        @Composable
        @ReadOnlyComposable
        fun getStringResource(resourceId: Int): String {
            // Reading LocalConfiguration subscribes this call to configuration changes, so the
            // string is looked up again when, for example, the locale changes.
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

        // Explicit values keep the filled card at 0 dp in every state except hover at 1 dp and
        // drag at 6 dp, whatever the library defaults are.
        @JvmStatic
        @Composable
        fun cardElevation(): CardElevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 1.dp,
            draggedElevation = 6.dp,
            disabledElevation = 0.dp
        )

        // The elevated variant rests at 1 dp and keeps it when pressed, focused or disabled,
        // rising only for hover and drag.
        @JvmStatic
        @Composable
        fun elevatedCardElevation(): CardElevation {
            return CardDefaults.elevatedCardElevation(
                defaultElevation = 1.dp,
                pressedElevation = 1.dp,
                focusedElevation = 1.dp,
                hoveredElevation = 3.dp,
                draggedElevation = 8.dp,
                disabledElevation = 1.dp
            )
        }

        // Always throws IllegalStateException with the message "Invalid applier" and never returns
        // normally.
        @JvmStatic
        fun throwInvalidApplier() {
            error("Invalid applier")
        }
    }
}
