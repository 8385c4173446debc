// Part of the stand-in for the missing Go library behind elsatia (its Go side, written in Java).
package go.elsatia;

import java.util.HashMap;

/**
 * A Go struct: its exported fields by name. An unset field reads as Go's zero value, and a Go
 * string is never nil, so null strings are kept as "".
 */
public final class GoStruct extends HashMap<String, Object> {
    public String str(String field) {
        Object v = get(field);
        return v == null ? "" : (String) v;
    }

    public void setStr(String field, String v) {
        put(field, v == null ? "" : v);
    }

    public long lng(String field) {
        Object v = get(field);
        return v == null ? 0L : ((Number) v).longValue();
    }

    public int integer(String field) {
        return (int) lng(field);
    }

    public byte byt(String field) {
        return (byte) lng(field);
    }

    public float flt(String field) {
        Object v = get(field);
        return v == null ? 0f : ((Number) v).floatValue();
    }

    public boolean bool(String field) {
        return Boolean.TRUE.equals(get(field));
    }
}
