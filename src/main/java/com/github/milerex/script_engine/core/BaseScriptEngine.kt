/*
 * Base for script engines: subclasses supply the code and the logger. eval binds the logger into a
 * per-engine RhinoRuntime and runs the code, and findObject then reads the globals it left behind.
 * eval must therefore run before findObject can see anything the code defines.
 */
package com.github.milerex.script_engine.core

/**
 * Runs a script's [code] in one JavaScript scope ([rhino]); its objects are then found with
 * [findObject] and their functions called through [rhino].
 */
abstract class BaseScriptEngine(context: BaseScriptEngineContext) {
    val engineContext: BaseScriptEngineContext = context

    abstract var code: String

    abstract val logger: Logger

    /**
     * Created with each engine instance, so separate engines hold separate runtimes.
     */
    val rhino = RhinoRuntime()

    /** Evaluates [code] under the engine id, with [logger] bound as `logger`. */
    open fun eval(): Any? {
        // Bound before every eval, so the code always sees the engine's current logger.
        rhino.put("logger", logger)
        return rhino.eval(code, engineContext.engineId)
    }

    /** A global object that the evaluated code defined, or null. */
    fun findObject(name: String): Any? = rhino.get(name)
}
