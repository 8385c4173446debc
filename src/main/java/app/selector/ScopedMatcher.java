/*
 * Pairs a parsed compound matcher with its priority: -1 for L:, 1 for R:, otherwise 0.
 */
package app.selector;

public final class ScopedMatcher<T> {
    public final ListMatcher<T> matcher;
    public final int priority;

    public ScopedMatcher(AllOfMatcher matcher, int priority) {
        this.matcher = matcher;
        this.priority = priority;
    }
}
