package com.github.milerex.script_engine.core

import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.Function
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import org.mozilla.javascript.WrapFactory
import org.mozilla.javascript.Wrapper

/**
 * One JavaScript scope on Rhino, interpreted (no generated classes, as on Android) and in ES6 mode.
 * Java maps and lists handed to scripts read like JavaScript objects and arrays.
 */
class RhinoRuntime {

    private object Factory : ContextFactory() {
        override fun hasFeature(cx: Context, featureIndex: Int): Boolean =
            featureIndex == Context.FEATURE_ENABLE_JAVA_MAP_ACCESS || super.hasFeature(cx, featureIndex)

        override fun onContextCreated(cx: Context) {
            super.onContextCreated(cx)
            cx.optimizationLevel = -1
            cx.languageVersion = Context.VERSION_ES6
            cx.wrapFactory = WrapFactory().apply { isJavaPrimitiveWrap = false }
        }
    }

    private fun <R> enter(block: (Context) -> R): R {
        val cx = Factory.enterContext()
        try {
            return block(cx)
        } finally {
            Context.exit()
        }
    }

    private val scope: ScriptableObject = enter { it.initStandardObjects() }

    fun put(name: String, value: Any?) = enter { ScriptableObject.putProperty(scope, name, Context.javaToJS(value, scope)) }

    fun eval(code: String, sourceName: String): Any? = enter { toJava(it.evaluateString(scope, code, sourceName, 1, null)) }

    /** A global variable of the scope, or null when there is none. */
    fun get(name: String): Any? = toJava(ScriptableObject.getProperty(scope, name))

    /**
     * Calls the function [name] of [thiz] (of the scope when [thiz] is no script object), as
     * javax.script's Invocable does: when there is no such function it throws NoSuchMethodException.
     */
    fun invokeMethod(thiz: Any?, name: String, vararg args: Any?): Any? = enter { cx ->
        val target = thiz as? Scriptable ?: scope
        val function = ScriptableObject.getProperty(target, name) as? Function ?: throw NoSuchMethodException(name)
        toJava(function.call(cx, scope, target, Array(args.size) { Context.javaToJS(args[it], scope) }))
    }

    /** Script arrays and objects stay as they are (they are Java lists and maps); undefined is null. */
    private fun toJava(value: Any?): Any? = when {
        value is Wrapper -> value.unwrap()
        value === Undefined.instance || value === Scriptable.NOT_FOUND -> null
        else -> value
    }
}
