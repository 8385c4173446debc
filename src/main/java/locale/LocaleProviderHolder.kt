/*
 * Chooses one LocaleProvider when the object is initialised: the caching LocaleListProvider from
 * API 24 on, otherwise one wrapping the default Locale's tag.
 */
package locale

import android.os.Build
import java.util.Locale
import androidx.compose.ui.text.intl.LocaleList

object LocaleProviderHolder {
    val PROVIDER: LocaleProvider =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) LocaleListProvider()
        else object : LocaleProvider {
            override fun currentLocales(): LocaleList =
                LocaleList(Locale.getDefault().toLanguageTag())
        }
}
