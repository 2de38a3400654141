/*
 * Reads float attributes from a vector resource's XML while ORing each array's
 * changing-configuration flags into config. Equality and hashing use only the parser and config.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser

import org.xmlpull.v1.XmlPullParser

import androidx.compose.ui.graphics.vector.PathParser

internal class AndroidVectorParser(
    xmlParser: XmlResourceParser
) {

    /**
     * The constructor's parser is kept under its XmlPullParser type.
     */
    val xmlParser: XmlPullParser = xmlParser

    var config = 0
    val nodeStack = PathParser()

    /**
     * When `TypedArrayUtils.hasAttribute` reports the attribute absent, `index` is never read and the default is
     * returned. Changing configurations are merged in either case.
     */
    fun TypedArray.readFloat(
        name: String,
        index: Int,
        defaultValue: Float
    ): Float {
        val value =
            if (androidx.core.content.res.TypedArrayUtils.hasAttribute(
                    xmlParser,
                    name
                )
            ) getFloat(
                index,
                defaultValue
            ) else defaultValue
        addChangingConfigurations(changingConfigurations)
        return value
    }


    fun addChangingConfigurations(i: Int) {
        // Flags are ORed, so they accumulate and are never cleared.
        config = config or i
    }

    /**
     * nodeStack takes no part in equality.
     */
    override fun equals(
        any: Any?
    ) = this === any || any is AndroidVectorParser && xmlParser == any.xmlParser && config == any.config

    override fun hashCode() = 31 * xmlParser.hashCode() + config


    override fun toString() =
        "AndroidVectorParser(xmlParser=" + xmlParser + ", config=" + config + ')'
}
