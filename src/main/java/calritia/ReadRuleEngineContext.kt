/*
 * Engine context whose name and engine id are both ReadRule.
 */
package calritia

import android.content.Context
import com.github.milerex.script_engine.core.BaseScriptEngineContext

class ReadRuleEngineContext(override val context: Context) : BaseScriptEngineContext(context, "ReadRule") {
    override val engineId: String = "ReadRule"
}
