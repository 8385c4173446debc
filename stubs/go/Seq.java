// Stands in for gomobile's go.Seq (golang.org/x/mobile/bind/java), the Java half of the Go bridge.
package go;

/**
 * There is no Go runtime to load or to keep references for: the Go side of elsatia is the Java
 * code in go.elsatia, which Robolectric shadows join to elsatia's native methods and which keeps
 * each Go value under its refnum (go.elsatia.GoRefs).
 */
public final class Seq {
    private Seq() {
    }

    /** Forces this class's initialisation; there is nothing else to set up. */
    public static void touch() {
    }

    /** A proxy now stands for the Go value refnum. */
    public static void trackGoRef(int refnum, GoObject obj) {
    }

    /** The Go value refnum is handed to Go once more by obj. */
    public static void incGoRef(int refnum, GoObject obj) {
    }

    /** A Java object that stands for a Go value. */
    public interface GoObject {
    }

    /** A Java proxy of a Go value, handed to Go by its refnum. */
    public interface Proxy extends GoObject {
        int incRefnum();
    }
}
