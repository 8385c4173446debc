/*
 * Bridges Kotlin and a rule book's script: the engine runs the rule book's code in a ReadRule
 * engine context, and each method calls a function on the script object CalriTiaJS through rhino.
 * handleText regroups tag records into nested maps, passes them to the script with the text, and
 * turns each map the script returns into a TextWithTag. splitText returns the script's split as it
 * is. TagNameResolver asks the script for a tag name and falls back to the rule book's tag table.
 */
package calritia

import android.content.Context
import com.github.milerex.script_engine.core.BaseScriptEngine
import com.github.milerex.script_engine.core.Logger
import page.TagInfo
import rule.RuleBook

class CalriTiaEngine(
    val context: Context,
    val ruleBook: RuleBook,
    override var code: String = ruleBook.code,
    override val logger: Logger = Logger.global,
) : BaseScriptEngine(context = ReadRuleEngineContext(context)) {
    /**
     * One tagged piece of text returned by the script; id is 0 when the script's item has no id
     * key.
     */
    data class TextWithTag(val text: String, val tag: String, val id: Long)

    companion object {
        const val DEFAULT_VERSION = 0
    }

    // groupMap: tag -> (key -> list of {id, value})
    @Suppress("UNCHECKED_CAST")
    fun handleText(text: String, list: ArrayList<TagInfo>): ArrayList<TextWithTag> {
        // Example: TagInfo tag "t", id 3, tagData {"k": "v"} gives {"t": {"k": [{"id": "3",
        // "value": "v"}]}}; ids go in as strings.
        val groupMap = mutableMapOf<String, MutableMap<String, MutableList<Map<Any, Any>>>>()
        list.forEach {
            if (groupMap[it.tag] == null) groupMap[it.tag] = mutableMapOf()
            it.tagData.forEach { (k, v) ->
                if (groupMap[it.tag]!![k] == null)
                    groupMap[it.tag]!![k] = mutableListOf()

                groupMap[it.tag]!![k]!!.add(
                    mapOf(
                        "id" to it.id.toString(),
                        "value" to v
                    )
                )
            }
        }

        val result = ArrayList<TextWithTag>()
        // The script's result must be a List; entries that are not maps are skipped, and an id
        // that does not parse as a Long throws. A null result leaves the returned list empty.
        rhino.invokeMethod(findObject("CalriTiaJS"), "handleText", text, groupMap)?.let { res ->
            (res as List<*>).forEach { item ->
                if (item is Map<*, *>) {
                    result.add(
                        TextWithTag(
                            text = item["text"].toString(),
                            tag = item["tag"].toString(),
                            id = item.getOrDefault("id", 0).toString().toLong(),
                        )
                    )
                }
            }
        }

        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun splitText(text: String): List<CharSequence> {
        return rhino.invokeMethod(
            findObject("CalriTiaJS"),
            "splitText", text
        ) as List<CharSequence>
    }

    class TagNameResolver {
        companion object {
            fun resolveTagName(context: Context, ruleBook: RuleBook, info: TagInfo): String {
                // A new engine is created and evaluated on every call, so nothing is shared
                // between lookups.
                val engine = CalriTiaEngine(context = context, ruleBook = ruleBook)
                engine.eval()

                return try {
                    engine.rhino.invokeMethod(
                        engine.findObject("CalriTiaJS"),
                        "getTagName", info.tag, info.tagData,
                    ).toString()
                } catch (e: NoSuchMethodException) {
                    ruleBook.tags[info.tag] ?: ""
                }
            }
        }
    }
}
