package app.selector;

import java.util.ArrayList;

/**
 * A matcher that checks if a list of strings (scope names) matches a certain condition.
 */
@FunctionalInterface
public interface ListMatcher<T> {

    /**
     * Returns whether this matcher accepts the given list of scope names.
     */
    boolean matches(ArrayList path);
}
