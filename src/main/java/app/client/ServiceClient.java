package app.client;

import app.media.compat.Compat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import core.Bridge;
import core.Defaults;

/**
 * entries, registry, extras and options are set only here; extras and options are the builder's
 * own lists, not copies.
 */
public final class ServiceClient {
    public final ArrayList entries;
    public final Registry registry;
    public final ArrayList extras;
    public final ArrayList options;

    public ServiceClient(Builder builder) {
        // entries holds baseItems first, then one classMap lookup per class, in the set's
        // iteration order (insertion order for a LinkedHashSet).
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(builder.baseItems);
        for (Class clazz : (Set<Class>) builder.classes) {
            arrayList.add(Defaults.classMap.get(clazz));
        }
        this.entries = arrayList;
        this.registry = new Registry();
        this.extras = builder.extras;
        this.options = builder.options;
        new Bridge(new Compat(this.options, 2, Collections.emptyMap()));
    }

    public static final class Builder {
        public final ArrayList baseItems;
        public final ArrayList extras;
        public final LinkedHashSet classes;

        public final ArrayList options;

        public Builder() {
            this.baseItems = new ArrayList();
            this.options = new ArrayList();
            this.extras = new ArrayList();
            // This is the Defaults.defaultSet instance itself, so adding to classes changes that
            // shared set for every builder.
            this.classes = Defaults.defaultSet;
        }
    }
}
