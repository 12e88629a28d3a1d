package unnamed

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.InitializerApi

/**
 * Runs the given data migrations through the initializer api.
 */
internal class MigrationInitializerAction(
    private val migrations: List<DataMigration<Any>>,
) {
    /**
     * Runs every migration in the list against the api, in the order the list holds them.
     */
    suspend operator fun invoke(api: InitializerApi<Any>) {
        DataMigrationInitializer.runMigrations(migrations, api)
    }
}
