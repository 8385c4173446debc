/*
 * Converts values to hutool's Pair through its PairConverter, always targeting Pair.class.
 */
package app.convert.impl;

public final class PairConverter extends DelegatingConverter {
    public PairConverter() {
        super(new cn.hutool.core.convert.impl.PairConverter(cn.hutool.core.lang.Pair.class), cn.hutool.core.lang.Pair.class);
    }
}
