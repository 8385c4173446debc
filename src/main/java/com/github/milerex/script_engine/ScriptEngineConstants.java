/*
 * Declares a constants holder that has no members and cannot be instantiated.
 */
package com.github.milerex.script_engine;

public final class ScriptEngineConstants {
    private ScriptEngineConstants() {
    }
}
