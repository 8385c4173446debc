package com.github.milerex.script_engine.core

import android.content.Context

/** Where a script engine runs: the Android [context] and the [engineId] its scripts run under. */
open class BaseScriptEngineContext(open val context: Context, open val engineId: String)
