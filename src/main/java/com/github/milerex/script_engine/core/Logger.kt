package com.github.milerex.script_engine.core

import android.util.Log

/** The log that scripts write to through their `logger` variable. */
open class Logger(val tag: String = "ScriptEngine") {
    open fun log(level: Int, msg: Any?) {
        Log.println(level, tag, msg.toString())
    }

    fun d(msg: Any?) = log(Log.DEBUG, msg)

    fun i(msg: Any?) = log(Log.INFO, msg)

    fun w(msg: Any?) = log(Log.WARN, msg)

    fun e(msg: Any?) = log(Log.ERROR, msg)

    companion object {
        /** The log shared by engines that are given none. */
        @JvmStatic
        val global = Logger()
    }
}
