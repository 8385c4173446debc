/*
 * Chooses hutool's Character or String converter by kind.
 */
package app.convert.impl;

/** kind 0: Character, 1: String (and CharSequence). */
public final class CharacterStringConverter extends DelegatingConverter {
    public CharacterStringConverter(int kind) {
        // Only kind 0 gives Character; 1, 5 or -1 all give String.
        super(kind == 0 ? new cn.hutool.core.convert.impl.CharacterConverter()
                        : new cn.hutool.core.convert.impl.StringConverter(),
                kind == 0 ? Character.class : String.class);
    }
}
