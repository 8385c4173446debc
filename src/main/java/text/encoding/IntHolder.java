package text.encoding;

// a primitive pojo
public final class IntHolder {
    public IntHolder() {
        return;
    }
    /**
     * value stays 0 until a caller sets it.
     */
    public int value;
}
