/*
 * Converts values to the given reference class through hutool's ReferenceConverter.
 */
package app.convert.impl;

public final class ReferenceConverter extends DelegatingConverter {
    public ReferenceConverter(Class referenceClass) {
        super(new cn.hutool.core.convert.impl.ReferenceConverter(referenceClass), referenceClass);
    }
}
