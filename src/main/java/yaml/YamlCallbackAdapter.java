package yaml;

import construct.BaseConstructor;
import construct.SafeConstructor;
import construct.YamlConstructor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import introspector.PropertyResolver;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import options.ResolverContext;

import app.ui.storage.PermissionRequestLambda;

import represent.Representer;
import represent.SafeRepresenter;

import resolve.Resolver;

import app.codeeditor.sync.MessageCheckAction;
import app.codeeditor.sync.ScriptSaveHandler;

import sync.PushCallback;

import elsatia.ScriptCodeSyncServerCallback;

import yamlnode.NodeKind;
import yamlnode.Tag;

/**
 * Forwards script code sync callbacks to handler functions. The no-argument constructor instead
 * sets up a YAML loader and keeps its constructor, loader options, resolver and name in the same
 * fields.
 */
public final class YamlCallbackAdapter implements ScriptCodeSyncServerCallback {
    /**
     * 1 for the sync-callback constructor and 0 for the YAML setup. toString switches on it, and
     * the four handler fields hold different types in each mode.
     */
    public final int kind;
    public final Object pullHandler;
    public final Object pushHandler;
    public final Object logHandler;
    public final Object actionHandler;

    /**
     * The parameter order differs from the field order. Each handler must fit the cast in the
     * method that calls it.
     */
    public YamlCallbackAdapter(MessageCheckAction logHandler, ScriptSaveHandler actionHandler, PermissionRequestLambda pullHandler, PushCallback pushHandler) {
        kind = 1;
        this.logHandler = logHandler;
        this.actionHandler = actionHandler;
        this.pullHandler = pullHandler;
        this.pushHandler = pushHandler;
    }

    @Override
    public String pull() {
        // The handler's result is cast to String, so any other type throws ClassCastException.
        return (String) ((Function0) pullHandler).invoke();
    }

    /**
     * A null script is passed on as an empty string, so the handler never sees null.
     */
    @Override
    public void push(String script) {
        ((Function1) pushHandler).invoke(script != null ? script : "");
    }

    /**
     * Nulls become "" and an empty byte array; a non-null array is handed to the handler as is.
     */
    @Override
    public void action(String type, byte[] identifier) {
        ((Function2) actionHandler).invoke(type != null ? type : "", identifier != null ? identifier : new byte[0]);
    }

    /**
     * A null message becomes "", and the level is passed through unchanged.
     */
    @Override
    public void log(int level, String message) {
        ((Function2) logHandler).invoke(level, message != null ? message : "");
    }

    @Override
    public String toString() {
        // In kind 0, actionHandler holds the "Yaml:" name string set at the end of the no-argument
        // constructor.
        switch (kind) {
            case 0:
                return (String) actionHandler;
            default:
                return super.toString();
        }
    }

    /**
     * Later puts under the same key replace earlier ones, so the fallback entries registered here
     * only hold until they are overwritten further down.
     */
    public YamlCallbackAdapter() {
        kind = 0;
        // Loading options for the constructor only; pushHandler later gets a separate, fresh
        // instance.
        ResolverContext loadingConfig = new ResolverContext();
        Object logger = TypeDescription.LOGGER;
        Class<Object> rootClass = Object.class;
        Object yamlTag = Tag.YAML;
        Tag rootTag = new Tag(Object.class);
        TypeDescription rootDescription = new TypeDescription(rootClass, rootTag, null);
        YamlConstructor constructor = new YamlConstructor(loadingConfig);
        HashMap tagConstructors = constructor.tagConstructors;
        Tag nullTag = Tag.NULL;
        tagConstructors.put(nullTag, new SafeConstructor.ConstructYamlNull(constructor));
        Tag boolTag = Tag.BOOL;
        tagConstructors.put(boolTag, new SafeConstructor.ConstructYamlBool(constructor));
        Tag intTag = Tag.INT;
        tagConstructors.put(intTag, new SafeConstructor.ConstructYamlInt(constructor));
        Tag floatTag = Tag.FLOAT;
        tagConstructors.put(floatTag, new SafeConstructor.ConstructYamlFloat(constructor));
        tagConstructors.put(Tag.BINARY, new SafeConstructor.ConstructYamlBinary(constructor));
        Tag timestampTag = Tag.TIMESTAMP;
        tagConstructors.put(timestampTag, new SafeConstructor.ConstructYamlTimestamp());
        tagConstructors.put(Tag.OMAP, new SafeConstructor.ConstructYamlOmap(constructor));
        tagConstructors.put(Tag.PAIRS, new SafeConstructor.ConstructYamlPairs(constructor));
        tagConstructors.put(Tag.SET, new SafeConstructor.ConstructYamlSet(constructor));
        tagConstructors.put(Tag.STR, new SafeConstructor.ConstructYamlStr(constructor));
        tagConstructors.put(Tag.SEQ, new SafeConstructor.ConstructYamlSeq(constructor));
        tagConstructors.put(Tag.MAP, new SafeConstructor.ConstructYamlMap(constructor));
        SafeConstructor.ConstructUndefined undefined = SafeConstructor.UNDEFINED;
        // Replaced below by ConstructYamlObject; only the last put under the null key remains.
        tagConstructors.put(null, undefined);
        EnumMap kindConstructors = constructor.kindConstructors;
        NodeKind scalar = NodeKind.scalar;
        // These three placeholders are all overwritten by the scalar, mapping and sequence
        // constructors below.
        kindConstructors.put(scalar, undefined);
        NodeKind sequence = NodeKind.sequence;
        kindConstructors.put(sequence, undefined);
        NodeKind mapping = NodeKind.mapping;
        kindConstructors.put(mapping, undefined);
        tagConstructors.put(null, constructor.new ConstructYamlObject());
        Class<Object> objectClass = Object.class;
        Class rootType = rootDescription.type;
        // rootType is Object.class here, so this branch does not run.
        if (!objectClass.equals(rootType)) {
            new Tag(rootType);
        }
        kindConstructors.put(scalar, constructor.new ConstructScalar());
        kindConstructors.put(mapping, constructor.new ConstructMapping());
        kindConstructors.put(sequence, constructor.new ConstructSequence());
        constructor.typeTags.put(rootDescription.tag, rootType);
        // Created only when missing, then shared with the root description.
        if (constructor.propertyResolver == null) {
            constructor.propertyResolver = new PropertyResolver();
        }
        rootDescription.typeResolver = constructor.propertyResolver;
        HashMap typeDescriptions = constructor.typeDescriptions;
        typeDescriptions.put(rootType, rootDescription);
        Representer representer = new Representer();
        HashMap representers = representer.representers;
        representers.put(String.class, new SafeRepresenter.RepresentString());
        representers.put(Boolean.class, new SafeRepresenter.RepresentBoolean());
        // Character values reuse the String representer.
        representers.put(Character.class, new SafeRepresenter.RepresentString());
        representers.put(UUID.class, new SafeRepresenter.RepresentUuid());
        SafeRepresenter.RepresentByteArray byteArrayRepresenter = new SafeRepresenter.RepresentByteArray();
        representers.put(byte[].class, byteArrayRepresenter);
        // One shared instance serves the seven primitive array types other than byte[], which has
        // its own representer.
        SafeRepresenter.RepresentPrimitiveArray primitiveArrayRepresenter = new SafeRepresenter.RepresentPrimitiveArray();
        representers.put(short[].class, primitiveArrayRepresenter);
        representers.put(int[].class, primitiveArrayRepresenter);
        representers.put(long[].class, primitiveArrayRepresenter);
        representers.put(float[].class, primitiveArrayRepresenter);
        representers.put(double[].class, primitiveArrayRepresenter);
        representers.put(char[].class, primitiveArrayRepresenter);
        representers.put(boolean[].class, primitiveArrayRepresenter);
        Map multiRepresenters = representer.multiRepresenters;
        multiRepresenters.put(Number.class, new SafeRepresenter.RepresentNumber());
        multiRepresenters.put(List.class, new SafeRepresenter.RepresentList());
        multiRepresenters.put(Map.class, new SafeRepresenter.RepresentMap());
        multiRepresenters.put(Set.class, new SafeRepresenter.RepresentSet());
        multiRepresenters.put(Iterator.class, new SafeRepresenter.RepresentIterator());
        // new Object[0].getClass() is Object[].class.
        multiRepresenters.put(new Object[0].getClass(), new SafeRepresenter.RepresentArray());
        multiRepresenters.put(Date.class, new SafeRepresenter.RepresentDate());
        multiRepresenters.put(Enum.class, new SafeRepresenter.RepresentEnum());
        multiRepresenters.put(Calendar.class, new SafeRepresenter.RepresentDate());
        new HashMap<>();
        // Empty and immutable, so the resolver-sharing branch below finds no representer
        // descriptions to update.
        Map representerDescriptions = representer.typeDescriptions = Collections.emptyMap();
        representers.put(null, new Representer.RepresentBean());
        ScalarStyle scalarStyle = ScalarStyle.PLAIN;
        FlowStyle flowStyle = representer.defaultFlowStyle;
        if (flowStyle == null) {
            throw new NullPointerException("Use FlowStyle enum.");
        }
        // A null default scalar style falls back to PLAIN.
        ScalarStyle configuredScalarStyle = representer.defaultScalarStyle;
        if (configuredScalarStyle != null) {
            scalarStyle = configuredScalarStyle;
        }
        if (representer.propertyResolver == null) {
            representer.propertyResolver = new PropertyResolver();
        }
        // Read before the resolvers are shared, so the flag can be reapplied to whichever resolver
        // the representer ends up with.
        boolean allowReadOnly = representer.propertyResolver.allowReadOnly;
        ResolverContext loaderOptions = new ResolverContext();
        Resolver resolver = new Resolver();
        // A new map replaces any entries the Resolver constructor put there, so only the resolvers
        // added below apply.
        resolver.implicitResolvers = new HashMap<>();
        resolver.addImplicitResolver(boolTag, Resolver.BOOL, "yYnNtTfFoO", 10);
        resolver.addImplicitResolver(intTag, Resolver.INT, "-+0123456789", 1024);
        resolver.addImplicitResolver(floatTag, Resolver.FLOAT, "-+0123456789.", 1024);
        resolver.addImplicitResolver(Tag.MERGE, Resolver.MERGE, "<", 10);
        resolver.addImplicitResolver(nullTag, Resolver.NULL, "~nN\0", 10);
        resolver.addImplicitResolver(nullTag, Resolver.EMPTY, null, 10);
        resolver.addImplicitResolver(timestampTag, Resolver.TIMESTAMP, "0123456789", 50);
        resolver.addImplicitResolver(Tag.YAML, Resolver.YAML, "!&*", 10);
        // Constructor and representer share one property resolver.
        if (!constructor.explicitPropertyResolver) {
            // The constructor had no explicit resolver, so it adopts the representer's, and every
            // constructor description, the root included, is pointed at it.
            if (representer.propertyResolver == null) {
                representer.propertyResolver = new PropertyResolver();
            }
            PropertyResolver shared = constructor.propertyResolver = representer.propertyResolver;
            constructor.explicitPropertyResolver = true;
            Iterator iterator = typeDescriptions.values().iterator();
            while (iterator.hasNext()) {
                ((TypeDescription) iterator.next()).typeResolver = shared;
            }
        } else if (!representer.explicitPropertyResolver) {
            // Reached only when the constructor's resolver was already explicit; the representer
            // then adopts the constructor's resolver.
            if (constructor.propertyResolver == null) {
                constructor.propertyResolver = new PropertyResolver();
            }
            PropertyResolver shared = representer.propertyResolver = constructor.propertyResolver;
            representer.explicitPropertyResolver = true;
            Iterator iterator = representerDescriptions.values().iterator();
            while (iterator.hasNext()) {
                ((TypeDescription) iterator.next()).typeResolver = shared;
            }
        }
        // In this mode pullHandler holds the constructor, with allowDuplicateKeys on and
        // wrapToRootException off.
        this.pullHandler = constructor;
        ((BaseConstructor) this.pullHandler).allowDuplicateKeys = true;
        ((BaseConstructor) this.pullHandler).wrapToRootException = false;
        // Writes back the checked flow style and the resolved scalar style, which is PLAIN when
        // none was configured.
        representer.defaultFlowStyle = flowStyle;
        representer.defaultScalarStyle = scalarStyle;
        if (representer.propertyResolver == null) {
            representer.propertyResolver = new PropertyResolver();
        }
        PropertyResolver propertyResolver = representer.propertyResolver;
        // The cache is cleared only when the flag changes, so no properties cached under the old
        // setting remain.
        if (propertyResolver.allowReadOnly != allowReadOnly) {
            propertyResolver.allowReadOnly = allowReadOnly;
            propertyResolver.cache.clear();
        }
        this.pushHandler = loaderOptions;
        this.logHandler = resolver;
        // Uses this adapter's identity hash code: 12345 gives "Yaml:12345".
        this.actionHandler = "Yaml:" + System.identityHashCode(this);
    }
}
