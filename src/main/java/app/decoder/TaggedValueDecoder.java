/*
 * Base kotlinx.serialization decoder. Each element method checks that the descriptor is non-null
 * and then delegates to the matching decodeXxx call. beginStructure and decodeInline return this
 * same decoder, and decodeSerializableValue hands it to the deserializer. Subclasses must
 * implement long, short, int and byte decoding; string, float, double, boolean and char throw a
 * SerializationException through throwUntypedError unless overridden. The class also declares
 * abstract hooks for media metadata, views, typefaces, paths and lists, plus
 * decodeFromInputBuffer, which checks the buffer layout before calling decodeByteBuffer.
 */
package app.decoder;

import kotlinx.serialization.SerializationStrategy;

import androidx.media3.common.Metadata;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.DeserializationStrategy;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import androidx.media3.common.util.Assertions;

import kotlinx.serialization.KSerializer;


import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializationException;



import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public abstract class TaggedValueDecoder implements Decoder, CompositeDecoder {
    /**
     * Set by the constructor and read only by toString, where every value falls back to
     * Object.toString.
     */
    public final int classId;

    public TaggedValueDecoder(int classId) {
        this.classId = classId;
    }

    /**
     * Keeps the low 24 bits of color and puts alpha in the top byte, e.g. 0xFF112233 with 0x80
     * gives 0x80112233. Only the low 8 bits of alpha survive the shift, so 256 yields alpha 0.
     */
    public static int withAlpha(int color, int alpha) {
        return (color & 16777215) | (alpha << 24);
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        // The index is not consulted: each element read consumes the next value through decodeInt,
        // so which value is returned depends only on call order.
        return decodeInt();
    }

    @Override
    public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        Intrinsics.checkNotNull(deserializer, "deserializer");
        // decodeNotNullMark returns true here, so null comes back only for a non-nullable serializer
        // when a subclass overrides it to return false.
        if (deserializer.getDescriptor().isNullable() || decodeNotNullMark()) {
            return decodeSerializableValue(deserializer);
        }
        return null;
    }

    @Override
    public String decodeString() {
        // throwUntypedError always throws, so decodeString can return normally only in a subclass
        // that overrides it; the same holds for the other untyped decoders here.
        throwUntypedError();
        throw null;
    }

    @Override
    public float decodeFloat() {
        throwUntypedError();
        throw null;
    }

    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        Intrinsics.checkNotNull(deserializer, "deserializer");
        // previousValue is ignored, so the element is decoded afresh rather than merged into an
        // earlier value.
        return decodeSerializableValue(deserializer);
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        return decodeString();
    }

    @Override
    public double decodeDouble() {
        throwUntypedError();
        throw null;
    }

    public Metadata decodeFromInputBuffer(TimedInputBuffer inputBuffer) {
        ByteBuffer byteBuffer = inputBuffer.data;
        // Dereferencing data first makes a null buffer fail with NullPointerException before the
        // layout assertion runs.
        byteBuffer.getClass();
        // The data must start at position 0 in an accessible backing array with zero offset, so
        // array indices match buffer positions for decodeByteBuffer; otherwise checkArgument
        // throws IllegalArgumentException.
        Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return decodeByteBuffer(inputBuffer, byteBuffer);
    }

    @Override
    public abstract long decodeLong();

    @Override
    public abstract short decodeShort();

    @Override
    public abstract int decodeInt();

    @Override
    public abstract byte decodeByte();

    public void throwUntypedError() {
        // The message names the concrete subclass through its Kotlin class rather than this base
        // class.
        throw new SerializationException(Reflection.getOrCreateKotlinClass(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        // Nothing to close, since beginStructure opened no nested decoder or state.
        Intrinsics.checkNotNull(descriptor, "descriptor");
    }

    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        // Nested structures reuse this decoder, so their fields are read from the same source in
        // sequence.
        return this;
    }

    @Override
    public char decodeCharElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        return decodeChar();
    }

    @Override
    public byte decodeByteElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        return decodeByte();
    }

    @Override
    public boolean decodeBoolean() {
        throwUntypedError();
        throw null;
    }

    @Override
    public boolean decodeNotNullMark() {
        // Returning true means non-nullable elements in decodeNullableSerializableElement are
        // always decoded, never read as null.
        return true;
    }

    @Override
    public short decodeShortElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        return decodeShort();
    }

    @Override
    public char decodeChar() {
        throwUntypedError();
        throw null;
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        return decodeLong();
    }

    @Override
    public Object decodeSerializableValue(DeserializationStrategy deserializer) {
        Intrinsics.checkNotNull(deserializer, "deserializer");
        return deserializer.deserialize(this);
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        // The inline descriptor is ignored; inline values are read with this decoder's own
        // decodeXxx methods.
        return this;
    }

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        return decodeBoolean();
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        return decodeDouble();
    }

    @Override
    public String toString() {
        switch (this.classId) {
            case 6:
            default:
                return super.toString();
        }
    }

    @Override
    public Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        // The element's own descriptor is looked up first, so a bad index fails in
        // getElementDescriptor before decodeInline is reached.
        return decodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public float decodeFloatElement(SerialDescriptor descriptor, int index) {
        Intrinsics.checkNotNull(descriptor, "descriptor");
        return decodeFloat();
    }

    public abstract Metadata decodeByteBuffer(TimedInputBuffer inputBuffer, ByteBuffer byteBuffer);

    public abstract SerializationStrategy polymorphicWriter(kotlin.reflect.KClass expected, Object value);

    public abstract KSerializer serializerFor(kotlin.reflect.KClass kClass, List typeArgumentsSerializers);

    public abstract DeserializationStrategy polymorphicReader(kotlin.reflect.KClass baseClass, String serializedClassName);

    public abstract void onFailed(int reason);

    public abstract void onCleared();

    public abstract void onValue(Object value);

    public abstract void onTypefaceLoaded(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract View findView(int id);

    public abstract Path createPath(float startX, float startY, float endX, float endY);

    public abstract boolean hasView();




    public abstract ArrayList mergeList(ArrayList list);

}
