/*
 * Holds ROOT, a memberless marker instance that the parser stores and ScopeMatcher requires to be
 * non-null.
 */
package app.selector;

import java.util.List;

public interface SelectorConstants<T> {

    SelectorConstants<List<String>> ROOT = new SelectorConstants<List<String>>() {
    };

}
