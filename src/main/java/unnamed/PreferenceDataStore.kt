/*
 * Wraps another Preferences DataStore, passing reads through unchanged and converting every
 * updated result to read-only Preferences before it is stored.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class PreferenceDataStore(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.updateData { t ->
            // the stored result must no longer be mutable
            (transform(t) as MutablePreferences).toPreferences()
        }
    }

    override val data: Flow<Preferences>
        get() = delegate.data
}
