/*
 * Serves two roles, chosen by the constructor and recorded in kind. The four-argument constructor
 * stores four Kotlin function objects, and each callback casts its field to Function0, Function1
 * or Function2 and invokes it, turning null strings into "" and a null byte array into an empty
 * one. The no-argument constructor builds a SnakeYAML Constructor, a Representer and a Resolver,
 * and stores the constructor, a LoaderOptions, the resolver and a "Yaml:" label in those same four
 * fields. Only toString reads kind.
 */
package org.yaml.snakeyaml.constructor;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.TypeDescription;
import org.yaml.snakeyaml.DumperOptions.FlowStyle;
import org.yaml.snakeyaml.DumperOptions.ScalarStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.yaml.snakeyaml.introspector.PropertyUtils;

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

import org.yaml.snakeyaml.LoaderOptions;

import app.ui.storage.PermissionRequestLambda;

import org.yaml.snakeyaml.representer.Representer;

import org.yaml.snakeyaml.resolver.Resolver;

import app.codeeditor.sync.MessageCheckAction;
import app.codeeditor.sync.ScriptSaveHandler;

import sync.PushCallback;

import elsatia.ScriptCodeSyncServerCallback;

import org.yaml.snakeyaml.nodes.NodeId;
import org.yaml.snakeyaml.nodes.Tag;

/**
 * Forwards script code sync callbacks to handler functions. The no-argument constructor instead
 * sets up a YAML loader and keeps its constructor, loader options, resolver and name in the same
 * fields.
 */
public final class YamlCallbackAdapter implements ScriptCodeSyncServerCallback {
    /**
     * Set to 1 by the four-argument constructor and to 0 by the no-argument one; toString is the
     * only reader.
     */
    public final int kind;
    /**
     * Holds a Function0 read by pull, or the YAML Constructor when built with no arguments.
     */
    public final Object pullHandler;
    public final Object pushHandler;
    public final Object logHandler;
    public final Object actionHandler;

    /**
     * Each argument must also implement the Kotlin function type its callback casts to: pull uses
     * Function0, push uses Function1, and action and log use Function2.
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
        // Whatever the handler returns is cast to String, so a result that is not a String throws
        // ClassCastException.
        return (String) ((Function0) pullHandler).invoke();
    }

    @Override
    public void push(String script) {
        ((Function1) pushHandler).invoke(script != null ? script : "");
    }

    @Override
    public void action(String type, byte[] identifier) {
        ((Function2) actionHandler).invoke(type != null ? type : "", identifier != null ? identifier : new byte[0]);
    }

    /**
     * The int level is boxed to an Integer before it reaches the handler; a null message becomes
     * "".
     */
    @Override
    public void log(int level, String message) {
        ((Function2) logHandler).invoke(level, message != null ? message : "");
    }

    @Override
    public String toString() {
        // For kind 0, actionHandler holds the label built at the end of the no-argument
        // constructor, for example "Yaml:" followed by the decimal identity hash.
        switch (kind) {
            case 0:
                return (String) actionHandler;
            default:
                return super.toString();
        }
    }

    public YamlCallbackAdapter() {
        kind = 0;
        LoaderOptions loadingConfig = new LoaderOptions();
        Class<Object> rootClass = Object.class;
        Object yamlTag = Tag.YAML;
        // The root description is for Object, uses the tag built from Object's class and has no
        // supertype.
        Tag rootTag = new Tag(Object.class);
        TypeDescription rootDescription = new TypeDescription(rootClass, rootTag, null);
        Constructor constructor = new Constructor(loadingConfig);
        // Maps each standard YAML tag to the construct step that builds its value.
        Map tagConstructors = constructor.yamlConstructors;
        Tag nullTag = Tag.NULL;
        tagConstructors.put(nullTag, constructor.new ConstructYamlNull());
        Tag boolTag = Tag.BOOL;
        tagConstructors.put(boolTag, constructor.new ConstructYamlBool());
        Tag intTag = Tag.INT;
        tagConstructors.put(intTag, constructor.new ConstructYamlInt());
        Tag floatTag = Tag.FLOAT;
        tagConstructors.put(floatTag, constructor.new ConstructYamlFloat());
        tagConstructors.put(Tag.BINARY, constructor.new ConstructYamlBinary());
        Tag timestampTag = Tag.TIMESTAMP;
        // ConstructYamlTimestamp is a static nested class, so it is created without the outer
        // constructor instance, unlike its neighbours.
        tagConstructors.put(timestampTag, new SafeConstructor.ConstructYamlTimestamp());
        tagConstructors.put(Tag.OMAP, constructor.new ConstructYamlOmap());
        tagConstructors.put(Tag.PAIRS, constructor.new ConstructYamlPairs());
        tagConstructors.put(Tag.SET, constructor.new ConstructYamlSet());
        tagConstructors.put(Tag.STR, constructor.new ConstructYamlStr());
        tagConstructors.put(Tag.SEQ, constructor.new ConstructYamlSeq());
        tagConstructors.put(Tag.MAP, constructor.new ConstructYamlMap());
        SafeConstructor.ConstructUndefined undefined = SafeConstructor.undefinedConstructor;
        // The null key is the entry for tags that have no constructor of their own; it starts as
        // the undefined constructor.
        tagConstructors.put(null, undefined);
        Map kindConstructors = constructor.yamlClassConstructors;
        NodeId scalar = NodeId.scalar;
        // Each node kind also starts with the undefined constructor before the real ones are put
        // in below.
        kindConstructors.put(scalar, undefined);
        NodeId sequence = NodeId.sequence;
        kindConstructors.put(sequence, undefined);
        NodeId mapping = NodeId.mapping;
        kindConstructors.put(mapping, undefined);
        // Replaces the undefined entry under the null key, so only this later put takes effect.
        tagConstructors.put(null, constructor.new ConstructYamlObject());
        Class<Object> objectClass = Object.class;
        Class rootType = rootDescription.getType();
        if (!objectClass.equals(rootType)) {
            new Tag(rootType);
        }
        // These three puts override the undefined entries for scalar, mapping and sequence nodes.
        kindConstructors.put(scalar, constructor.new ConstructScalar());
        kindConstructors.put(mapping, constructor.new ConstructMapping());
        kindConstructors.put(sequence, constructor.new ConstructSequence());
        constructor.typeTags.put(rootDescription.getTag(), rootType);
        // This assignment is overwritten by the sharing step further down when the constructor
        // lacks explicit property utils.
        rootDescription.setPropertyUtils(constructor.getPropertyUtils());
        Map typeDescriptions = constructor.typeDefinitions;
        typeDescriptions.put(rootType, rootDescription);
        // The real constructor registers SafeRepresenter's and Representer's own representers.
        Representer representer = new Representer(new DumperOptions());
        new HashMap<>();
        // This map is empty, so the representer-side loop further down never sets anything.
        Map representerDescriptions = Collections.emptyMap();
        // PLAIN is kept unless the representer reports a non-null default scalar style.
        ScalarStyle scalarStyle = ScalarStyle.PLAIN;
        FlowStyle flowStyle = representer.getDefaultFlowStyle();
        // A null default flow style aborts construction with this NullPointerException.
        if (flowStyle == null) {
            throw new NullPointerException("Use FlowStyle enum.");
        }
        ScalarStyle configuredScalarStyle = representer.getDefaultScalarStyle();
        if (configuredScalarStyle != null) {
            scalarStyle = configuredScalarStyle;
        }
        // Captured before the property utils may be swapped, so it can be reapplied at the end.
        boolean allowReadOnly = representer.getPropertyUtils().isAllowReadOnlyProperties();
        // A separate LoaderOptions instance from the one handed to the Constructor; this one is
        // stored in pushHandler.
        LoaderOptions loaderOptions = new LoaderOptions();
        Resolver resolver = new Resolver();
        // new Resolver() has added these same resolvers already; the copies below resolve alike.
        resolver.addImplicitResolver(boolTag, Resolver.BOOL, "yYnNtTfFoO", 10);
        resolver.addImplicitResolver(intTag, Resolver.INT, "-+0123456789", 1024);
        resolver.addImplicitResolver(floatTag, Resolver.FLOAT, "-+0123456789.", 1024);
        resolver.addImplicitResolver(Tag.MERGE, Resolver.MERGE, "<", 10);
        resolver.addImplicitResolver(nullTag, Resolver.NULL, "~nN\0", 10);
        resolver.addImplicitResolver(nullTag, Resolver.EMPTY, null, 10);
        resolver.addImplicitResolver(timestampTag, Resolver.TIMESTAMP, "0123456789", 50);
        resolver.addImplicitResolver(Tag.YAML, Resolver.YAML, "!&*", 10);
        // Constructor and representer share one property resolver.
        if (!constructor.isExplicitPropertyUtils()) {
            PropertyUtils shared = representer.getPropertyUtils();
            constructor.setPropertyUtils(shared);
            // Every registered description, including the root one, is given the shared instance.
            Iterator iterator = typeDescriptions.values().iterator();
            while (iterator.hasNext()) {
                ((TypeDescription) iterator.next()).setPropertyUtils(shared);
            }
        } else if (!representer.isExplicitPropertyUtils()) {
            PropertyUtils shared = constructor.getPropertyUtils();
            representer.setPropertyUtils(shared);
            Iterator iterator = representerDescriptions.values().iterator();
            while (iterator.hasNext()) {
                ((TypeDescription) iterator.next()).setPropertyUtils(shared);
            }
        }
        // pullHandler holds the Constructor, which is why the next two calls cast it to
        // BaseConstructor.
        this.pullHandler = constructor;
        ((BaseConstructor) this.pullHandler).setAllowDuplicateKeys(true);
        ((BaseConstructor) this.pullHandler).setWrappedToRootException(false);
        // Reapplies the flow and scalar styles chosen above to the representer.
        representer.setDefaultFlowStyle(flowStyle);
        representer.setDefaultScalarStyle(scalarStyle);
        PropertyUtils propertyResolver = representer.getPropertyUtils();
        // Restores the read-only setting captured earlier, in case the shared property utils
        // differ.
        if (propertyResolver.isAllowReadOnlyProperties() != allowReadOnly) {
            propertyResolver.setAllowReadOnlyProperties(allowReadOnly);
        }
        this.pushHandler = loaderOptions;
        this.logHandler = resolver;
        // The label stored here is what toString returns for kind 0.
        this.actionHandler = "Yaml:" + System.identityHashCode(this);
    }
}
