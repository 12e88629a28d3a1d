/*
 * Thin static helpers over Configuration locales: applyLocale rewrites a Resources object's locale
 * in place, and refresh then copies the context's current locale into Locale.getDefault() so both
 * agree.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/** Reads and sets the locale of resources and configurations. */
object LocaleUtils {
    @JvmStatic
    fun getLocale(configuration: Configuration): Locale = configuration.locales[0]

    @JvmStatic
    fun getCurrentLocale(context: Context): Locale = getLocale(context.resources.configuration)

    @JvmStatic
    fun setLocale(configuration: Configuration, locale: Locale) {
        configuration.setLocale(locale)
    }

    /** Updates the resources in place so that they resolve in locale. */
    @JvmStatic
    fun applyLocale(resources: Resources, locale: Locale) {
        // Works on a copy, so the live configuration only changes through updateConfiguration
        // below.
        val configuration = Configuration(resources.configuration)
        setLocale(configuration, locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /** Makes the context's locale the process default, so formatting follows it too. */
    @JvmStatic
    fun refresh(context: Context) {
        Locale.setDefault(getCurrentLocale(context))
    }
}
