/*
 * Resolves the app locale once. The cached selectedLocale wins; otherwise a stored language (with
 * its stored country, or none) applies, else the system default, and the result is cached.
 */
package unnamed

import android.content.Context
import java.util.Locale

/**
 * The app language the user chose. It is kept in the "language_setting" preferences
 * (key_language, key_country) and cached in selectedLocale; with no choice the system locale
 * applies.
 */
object LanguageSettings {
    @JvmStatic
    var selectedLocale: Locale? = null

    @JvmStatic
    fun getSelectedLocale(context: Context?): Locale {
        // Once a locale is cached, context is ignored, so a changed preference takes effect only
        // after selectedLocale is set back to null.
        selectedLocale?.let { return it }
        // A null context skips the preferences and falls back to the system default, which is then
        // cached as well.
        val preferences = context?.getSharedPreferences("language_setting", Context.MODE_PRIVATE)
        val language = preferences?.getString("key_language", null)
        val locale = if (language.isNullOrEmpty()) {
            Locale.getDefault()
        } else {
            Locale(language, preferences.getString("key_country", null) ?: "")
        }
        selectedLocale = locale
        return locale
    }
}
