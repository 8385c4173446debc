/*
 * Pairs a class with its tag and optional supertype, and resolves properties by name. A named
 * substitute is tried first, and otherwise the lookup goes to the assigned PropertyUtils. The
 * first lookup binds every substitute's delegate through that resolver once.
 */
package yaml;

import org.yaml.snakeyaml.introspector.PropertySubstitute;
import org.yaml.snakeyaml.introspector.Property;
import org.yaml.snakeyaml.introspector.PropertyUtils;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.yaml.snakeyaml.error.YAMLException;

import org.yaml.snakeyaml.nodes.Tag;

/** Describes a type for YAML mapping. */
public final class TypeDescription {
  /**
   * Becomes true after the first getProperty, so delegates are bound once; a resolver assigned
   * later does not re-bind them.
   */
  public transient boolean propertiesCached;

  public static final Logger LOGGER =
      Logger.getLogger(TypeDescription.class.getPackage().getName());

  public final Class<? extends Object> type;

  public final Tag tag;

  public transient PropertyUtils typeResolver;

  public Class<?> superType;

  /**
   * Always an empty map, so the binding loop does nothing and every lookup goes to the resolver.
   */
  public final Map<String, PropertySubstitute> properties = Collections.emptyMap();

  public final Set<String> excludedProperties = Collections.emptySet();

  public TypeDescription(Class<? extends Object> clazz, Tag tag, Class<?> superType) {
    this.type = clazz;
    this.tag = tag;
    this.superType = superType;
  }

  @Override
  public String toString() {
    return "TypeDescription for " + this.type + " (tag='" + this.tag + "')";
  }

  public Property getProperty(String propertyName) {
    if (!this.propertiesCached) {
      for (PropertySubstitute property : this.properties.values()) {
        try {
          final String name = property.getName();
          final PropertyUtils typeResolver = this.typeResolver;
          // Without a resolver the substitute's delegate is set to null.
          property.setDelegate(typeResolver != null ? typeResolver.getProperty(type, name) : null);
        } catch (YAMLException e) {
          // Go on.
        }
      }
      // Set even when some substitutes failed to bind; a YAMLException only skips that one.
      this.propertiesCached = true;
    }
    if (this.properties.containsKey(propertyName)) {
      return this.properties.get(propertyName);
    } else {
      final PropertyUtils typeResolver = this.typeResolver;
      if (typeResolver != null) {
        return typeResolver.getProperty(type, propertyName);
      } else {
        // Returns null when no substitute matches and no resolver is assigned.
        return null;
      }
    }
  }

  /** Not usable; always throws. */
  public TypeDescription() {
    // Throwing null raises a NullPointerException.
    throw null;
  }
}
