/*
 * Adapts putAll's forEach to call KeyTransformingMap.put per entry, so each key passes through
 * mapKey.
 */
package app.cache;

import java.util.function.BiConsumer;

public final class MapPutConsumer implements BiConsumer {
    public final KeyTransformingMap map;

    public MapPutConsumer(KeyTransformingMap map) {
        this.map = map;
    }

    @Override
    public void accept(Object key, Object value) {
        map.put(key, value);
    }
}
