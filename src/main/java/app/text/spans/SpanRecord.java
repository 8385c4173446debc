/*
 * Plain mutable holder for a span list, its count, a dirty flag and a provider.
 */
package app.text.spans;

import java.util.ArrayList;

public final class SpanRecord {
    public int count;
    public ArrayList spans;
    public boolean dirty;
    public SpanProvider provider;
}
