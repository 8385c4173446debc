package app.decoder;

import app.serial.ValueWriter;

import app.media.BottomSheetState;

import app.serial.descriptor.TypeDescriptor;

import app.serial.decoding.ValueDecoder;

import app.serial.internal.NullableElementDescriptor;
import app.serial.internal.ElementsDescriptor;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import app.common.Checks;

import app.style.StyleSpec;

import app.decoding.DecoderHost;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializationException;

import app.state.StateEntry;

import app.runtime.ReflectionUtil;
import app.runtime.ComparisonUtil;

/**
 * Untyped reads (string, float, double, boolean, char) always throw SerializationException, so a
 * subclass must override every read its format needs. Only toString looks at classId.
 */
public abstract class TaggedValueDecoder implements ValueDecoder, app.serial.decoding.CompositeValueDecoder {
    public static StateEntry shared;
    public final int classId;

    public TaggedValueDecoder(int i) {
        this.classId = i;
    }

    /**
     * Keeps the low 24 bits of i and puts i2 in the top byte, e.g. 0xFF112233 with 0x80 gives
     * 0x80112233. Only the low 8 bits of i2 survive the shift, so 256 yields alpha 0.
     */
    public static int withAlpha(int i, int i2) {
        return (i & 16777215) | (i2 << 24);
    }

    /**
     * Element reads check the descriptor for null and ignore index, so values arrive in whatever
     * order the subclass's primitive reads produce them.
     */
    @Override
    public int readIntElement(TypeDescriptor descriptor, int index) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        return readInt();
    }

    @Override
    public Object readNullableElement(NullableElementDescriptor descriptor, int index, app.serial.ValueSerializer deserializer, Object obj) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        ComparisonUtil.checkNotNull(deserializer, "deserializer");
        // readNotNullMark returns true here, so null comes back only for a non-nullable serializer
        // when a subclass overrides it to return false.
        if (deserializer.descriptor().isNullable() || readNotNullMark()) {
            return readValue(deserializer);
        }
        return null;
    }

    @Override
    public String readString() {
        // throwUntypedError always throws; throw null lets the method end without a return value.
        throwUntypedError();
        throw null;
    }

    @Override
    public float readFloat() {
        throwUntypedError();
        throw null;
    }

    @Override
    public Object readElement(TypeDescriptor descriptor, int index, app.serial.ValueReader deserializer, Object obj) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        ComparisonUtil.checkNotNull(deserializer, "deserializer");
        return readValue(deserializer);
    }

    @Override
    public String readStringElement(TypeDescriptor descriptor, int index) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        return readString();
    }

    @Override
    public double readDouble() {
        throwUntypedError();
        throw null;
    }

    public BottomSheetState decodeFromInputBuffer(TimedInputBuffer inputBuffer) {
        ByteBuffer byteBuffer = inputBuffer.d;
        // A null buffer throws NullPointerException here.
        byteBuffer.getClass();
        // Decoding requires the data to start at position 0 and be array-backed with array offset
        // 0; otherwise checkArgument throws before decodeByteBuffer runs.
        Checks.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return decodeByteBuffer(inputBuffer, byteBuffer);
    }

    @Override
    public abstract long readLong();

    @Override
    public abstract short readShort();

    @Override
    public abstract int readInt();

    @Override
    public abstract byte readByte();

    public void throwUntypedError() {
        // The message names the Kotlin class of the concrete subclass, not this base class.
        throw new SerializationException(ReflectionUtil.kotlinClass(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public void endComposite(TypeDescriptor descriptor) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
    }

    @Override
    public app.serial.decoding.CompositeValueDecoder beginComposite(TypeDescriptor descriptor) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        return this;
    }

    @Override
    public char readCharElement(ElementsDescriptor descriptor, int index) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        return readChar();
    }

    @Override
    public byte readByteElement(ElementsDescriptor descriptor, int index) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        return readByte();
    }

    @Override
    public boolean readBoolean() {
        throwUntypedError();
        throw null;
    }

    @Override
    public boolean readNotNullMark() {
        return true;
    }

    @Override
    public short readShortElement(ElementsDescriptor descriptor, int index) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        return readShort();
    }

    @Override
    public char readChar() {
        throwUntypedError();
        throw null;
    }

    @Override
    public long readLongElement(TypeDescriptor descriptor, int index) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        return readLong();
    }

    @Override
    public Object readValue(app.serial.ValueReader deserializer) {
        ComparisonUtil.checkNotNull(deserializer, "deserializer");
        return deserializer.read(this);
    }

    @Override
    public ValueDecoder inlineDecoder(TypeDescriptor descriptor) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        return this;
    }

    @Override
    public boolean readBooleanElement(TypeDescriptor descriptor, int index) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        return readBoolean();
    }

    @Override
    public double readDoubleElement(ElementsDescriptor descriptor, int index) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        return readDouble();
    }

    @Override
    public String toString() {
        // Id 6 requires this to be a DecoderHost.Delegating; any other subclass built with id 6
        // throws ClassCastException.
        switch (this.classId) {
            case 6:
                return ((DecoderHost.Delegating) this).delegate.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public ValueDecoder inlineElementDecoder(ElementsDescriptor descriptor, int index) {
        // Resolves the element's own descriptor by index before asking for an inline decoder.
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        return inlineDecoder(descriptor.elementAt(index));
    }

    @Override
    public float readFloatElement(TypeDescriptor descriptor, int index) {
        ComparisonUtil.checkNotNull(descriptor, "descriptor");
        return readFloat();
    }

    public abstract BottomSheetState decodeByteBuffer(TimedInputBuffer inputBuffer, ByteBuffer byteBuffer);

    public abstract ValueWriter polymorphicWriter(app.reflect.TypeClass expected, Object value);

    public abstract app.serial.ValueSerializer serializerFor(app.reflect.TypeClass kClass, List list);

    public abstract app.serial.ValueReader polymorphicReader(app.reflect.TypeClass baseClass, String str);

    public abstract void onFailed(int i);

    public abstract void onCleared();

    public abstract void onValue(Object obj);

    public abstract void onTypefaceLoaded(Typeface typeface, boolean z);

    public abstract View findView(int i);

    public abstract Path createPath(float f, float f2, float f3, float f4);

    public abstract boolean hasView();

    public abstract void applyStyle(StyleSpec style);

    public abstract Object load(app.model.UrlRequest url);

    public abstract ArrayList mergeList(ArrayList arrayList);

    public abstract boolean accepts(app.model.Order order);
}
