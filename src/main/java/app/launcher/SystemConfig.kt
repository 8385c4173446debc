/*
 * Holds the system Resources configuration, captured when this object first initializes.
 */
package app.launcher

import android.content.res.Configuration
import android.content.res.Resources

object SystemConfig {
    val configuration: Configuration = Resources.getSystem().configuration
}
