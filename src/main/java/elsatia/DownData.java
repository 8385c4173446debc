/*
 * Wraps a native record of a code and a message with the same shape and equality rules as
 * ApiResponse, but as a distinct type: a DownData never equals an ApiResponse holding the same
 * values, since equals checks instanceof.
 */
package elsatia;

import go.Seq;

import java.util.Arrays;

public final class DownData implements Seq.Proxy {
    static {
        Elsatia.touch();
    }

    private final int refnum;

    public DownData(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof DownData)) {
            return false;
        }
        DownData downData = (DownData) obj;
        if (getCode() != downData.getCode()) {
            return false;
        }
        String message = getMessage();
        String otherMessage = downData.getMessage();
        if (message != null) {
            if (!message.equals(otherMessage)) {
                return false;
            }
        } else if (otherMessage != null) {
            return false;
        }
        return true;
    }

    @Override // go.Seq.Proxy
    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    public String toString() {
        // Example output for code 200 and no message: DownData{Code:200,Message:null,}, with a
        // trailing comma before the brace.
        return "DownData{Code:" + getCode() + ",Message:" + getMessage() + ",}";
    }

    public DownData() {
        int newRefnum = __New();
        this.refnum = newRefnum;
        Seq.trackGoRef(newRefnum, this);
    }

    private static native int __New();

    public native long getCode();

    public native String getMessage();

    public native void setCode(long code);

    public native void setMessage(String message);

    public int hashCode() {
        // Boxes the code so Arrays.hashCode can combine it with the message; a null message
        // contributes 0.
        return Arrays.hashCode(new Object[]{Long.valueOf(getCode()), getMessage()});
    }
}
