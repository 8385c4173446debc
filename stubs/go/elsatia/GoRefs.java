// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The Go side's values, each under the refnum that its Java proxies carry. */
public final class GoRefs {
    private static final ConcurrentHashMap<Integer, Object> values = new ConcurrentHashMap<>();
    private static final AtomicInteger next = new AtomicInteger(1);

    private GoRefs() {
    }

    /** Keeps a new Go value and returns its refnum. */
    public static int put(Object value) {
        int refnum = next.getAndIncrement();
        values.put(refnum, value);
        return refnum;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(int refnum) {
        Object value = values.get(refnum);
        if (value == null) {
            throw new IllegalStateException("no Go value with refnum " + refnum);
        }
        return (T) value;
    }
}
