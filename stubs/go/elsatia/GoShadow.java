// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import java.lang.reflect.Field;

import org.robolectric.annotation.RealObject;

/** Base of the shadows of elsatia's proxies: the Go value behind a proxy is found by its refnum. */
public abstract class GoShadow {
    @RealObject
    protected Object realObject;

    /** The Go value of this proxy. */
    protected final <T> T go() {
        try {
            Field field = realObject.getClass().getDeclaredField("refnum");
            field.setAccessible(true);
            return GoRefs.get(field.getInt(realObject));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The Go struct of this proxy. */
    protected final GoStruct s() {
        return go();
    }

    protected static int newStruct() {
        return GoRefs.put(new GoStruct());
    }
}
