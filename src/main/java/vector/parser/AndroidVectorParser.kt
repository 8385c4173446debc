package vector.parser

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import androidx.core.content.res.TypedArrayUtils

internal class AndroidVectorParser(xmlParser: XmlResourceParser) {

    /**
     * A [XmlPullParser] delegate that is used to read element attributes.
     */
    val xmlParser: XmlPullParser = xmlParser

    /**
     * The accumulated configuration changing bitwise ORs. We will add
     * [android.content.res.TypedArray.getChangingConfigurations] to this
     * mask combination every time when we need to retrieve the attribute with TypedArray.
     */
    var config: Int = 0

    /**
     * Read a float attribute. If the xml file doesn't have this attribute, the return value will be
     * [defaultValue].
     *
     * @param array The array to read from.
     * @param name The name of the attribute to read.
     * @param index The index of the attribute to read.
     * @param defaultValue The default value for the attribute if it isn't set.
     *
     * @return The float value of the attribute.
     */
    fun readFloat(array: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        // getFloat is called only when the XML declares the attribute; otherwise defaultValue is
        // returned.
        val value = if (TypedArrayUtils.hasAttribute(xmlParser, name)) {
            array.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        // Merged even when the attribute is absent, so config reflects every TypedArray passed in.
        mergeConfig(array.changingConfigurations)
        return value
    }

    /**
     * Bitwise OR only adds bits and never clears them, so merging the same mask twice leaves
     * config unchanged.
     */
    fun mergeConfig(configs: Int) {
        config = config or configs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    /**
     * For example, a parser hash of 10 and config 3 give 10 * 31 + 3 = 313; overflow wraps
     * silently.
     */
    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
