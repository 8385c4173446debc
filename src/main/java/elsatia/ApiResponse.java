/*
 * Wraps a native-side record of a numeric code and a message, reading and writing both fields
 * through native accessors keyed by refnum. Either constructor registers the wrapper with Seq.
 * equals, hashCode and toString read live field values, so their results follow the latest
 * setters.
 */
package elsatia;

import go.Seq;

import java.util.Arrays;

public final class ApiResponse implements Seq.Proxy {
    static {
        // Forces Elsatia to initialise, so the native side is set up before any native
        // method here runs.
        Elsatia.touch();
    }

    /**
     * Handle that identifies the native object; every native method here acts on it.
     */
    private final int refnum;

    public ApiResponse(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof ApiResponse)) {
            return false;
        }
        ApiResponse apiResponse = (ApiResponse) obj;
        if (getCode() != apiResponse.getCode()) {
            return false;
        }
        String message = getMessage();
        String otherMessage = apiResponse.getMessage();
        // Null-safe comparison: two null messages match, one null against a value does not.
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
        return "ApiResponse{Code:" + getCode() + ",Message:" + getMessage() + ",}";
    }

    public ApiResponse() {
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
        // Example: code 0 and a null message give 31*(31*1+0)+0 = 961, built from the same two
        // fields that equals compares.
        return Arrays.hashCode(new Object[]{Long.valueOf(getCode()), getMessage()});
    }
}
