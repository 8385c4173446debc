package app.layout

import color.ColorTransfer
import com.google.android.material.textfield.TextInputLayout
import events.EventSet
import grammar.GrammarSource
import loading.Loader
import media.LoadData
import media.LoadEvent
import org.xml.sax.Attributes
import pipeline.Stage
import playback.PlaybackListener
import sync.Session
import java.util.Locale
import kotlin.math.pow

/**
 * Callback for several listener interfaces; [mode] selects the branch taken
 * where the behaviour differs. The companion holds static helpers.
 */
class ConfigurableCallback : TextInputLayout.e_2, EventSet.Event<PlaybackListener>, Loader.ErrorListener, ColorTransfer, Stage.Binder, Session.Callback {

    /**
     * Tag identifying which branch the callbacks take.
     */
    val mode: Int

    constructor(mode: Int) {
        this.mode = mode
    }

    constructor(eventInfo: PlaybackListener.EventInfo) {
        this.mode = 14
    }

    constructor(eventInfo: PlaybackListener.EventInfo, value: Any?, mode: Int) {
        this.mode = mode
    }

    constructor(eventInfo: PlaybackListener.EventInfo, loadEvent: LoadEvent, loadData: LoadData) {
        this.mode = 13
    }

    override fun onError(url: String, error: Throwable) {
        when (mode) {
            16 -> error.printStackTrace()
            else -> error.printStackTrace()
        }
    }

    override fun bind(handler: Stage.Handler, stage: Stage) {
        handler.attach(stage)
    }

    /**
     * sRGB transfer function: maps an encoded value to linear light,
     * keeping the sign of [d].
     */
    override fun srgbToLinear(d: Double): Double {
        // Works on the magnitude so the curve is mirrored for negative input. The constants are
        // the sRGB ones: 1/1.055, 0.055/1.055 and 1/12.92, with the 0.04045 break point.
        val magnitude = if (d < 0.0) -d else d
        // Example: 0.5 gives ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.214.
        val v = if (magnitude >= 0.04045) {
            (0.9478672985781991 * magnitude + 0.05213270142180095).pow(2.4)
        } else {
            // Linear segment near zero. Example: 0.02 gives 0.02 / 12.92 ≈ 0.00155.
            magnitude * 0.07739938080495357
        }
        // Restores d's sign, so -0.5 maps to about -0.214.
        return Math.copySign(v, d)
    }

    override fun invoke(listener: PlaybackListener): Unit = when (mode) {
        10 -> Unit
        11 -> Unit
        12 -> Unit
        13 -> Unit
        else -> Unit
    }

    companion object {

        /**
         * Infers a [GrammarSource.ContentType] from the file extension in [s].
         */
        @JvmStatic
        fun fileTypeFromName(s: String): GrammarSource.ContentType {
            // Takes the text after the last dot, or the whole name when there is no dot because
            // lastIndexOf gives -1. Characters up to and including space are trimmed.
            // "Dark.tmTheme" yields "tmtheme" and "x.yaml-tmLanguage" yields "yaml-tmlanguage".
            val extension = s.substring(s.lastIndexOf('.') + 1).trim { it <= ' ' }
            // Anything not listed throws IllegalArgumentException, including an empty extension
            // from a name ending in a dot.
            return when (extension.lowercase(Locale.getDefault())) {
                "tmtheme", "xml", "plist", "tmlanguage" -> GrammarSource.ContentType.XML
                "yml", "yaml", "yaml-tmlanguage"        -> GrammarSource.ContentType.YAML
                "json"                                  -> GrammarSource.ContentType.JSON
                else -> throw IllegalArgumentException("Unsupported file type: $s")
            }
        }

        /**
         * Ordinal of the SVG attribute named by the local name at [index].
         */
        @JvmStatic
        fun lookupAttributeOrdinal(attributes: Attributes, index: Int): Int {
            val key = attributes.getLocalName(index)
            // Result is the enum constant's ordinal, so it depends on that enum's declaration
            // order.
            return com.caverock.androidsvg.e_2.f_2.a(key).ordinal
        }
    }
}
