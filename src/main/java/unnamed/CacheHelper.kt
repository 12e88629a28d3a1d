/*
 * Bundles unrelated helpers behind one class: the instance methods satisfy several callback
 * interfaces, mostly as no-ops, while the companion holds static utilities. Those utilities parse
 * JSON leniently, gate logging on the shared mutable enableLogs flag, and resume a continuation
 * with a result drawn from a ResultHolder. They also validate positive arguments and move the
 * WorkManager database files into the no-backup directory.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.util.concurrent.Semaphore
import kotlin.Result
import kotlin.coroutines.Continuation
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import kotlinx.coroutines.channels.Channel
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import androidx.work.Logger as WorkLogger

class CacheHelper : ConfigProvider, LogSink, ResourceProvider, ChannelFactory {

    override fun onStart() {
    }
    override fun resolveName(first: String, second: String): String? {
        return null
    }

    /**
     * Both Int arguments are ignored; each call returns a new channel with unlimited capacity, so
     * send never suspends.
     */
    override fun createChannel(first: Int, second: Int): Channel<Any?> {
        return Channel<Any?>(Channel.UNLIMITED)
    }

    override fun onEvent(payload: EventPayload) {
    }

    /**
     * The cast throws ClassCastException for anything that is not a CancelToken.
     */
    override fun cancelRequest(request: Any) {
        (request as CancelToken).cancel()
    }

    override fun getDefaultConfig(): Any? {
        return ConfigRegistry.supplier.get().read()
    }

    companion object {
        @JvmField
        val attrResIds = intArrayOf(
            0x7f040075, 0x7f040076, 0x7f040077, 0x7f040078,
            0x7f040079, 0x7f04007a, 0x7f04007b, 0x7f04007c,
            0x7f04007d, 0x7f04007e, 0x7f04007f, 0x7f040080
        )
        /**
         * Read by logDebug and logError on every call; while false, both are silent.
         */
        @JvmField
        var enableLogs: Boolean = false

        /**
         * Forces lenient mode for the parse and wraps StackOverflowError and OutOfMemoryError,
         * which deeply nested or huge input can cause, in JsonParseException; other exceptions
         * pass through unchanged.
         */
        @JvmStatic
        fun parseJson(source: JsonReader): JsonElement {
            val strictness = source.isLenient
            source.isLenient = true
            try {
                return Streams.parse(source)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $source to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $source to Json", e)
            } finally {
                // Runs on success and failure alike, so the caller's reader keeps its original
                // leniency setting.
                source.isLenient = strictness
            }
        }
        @JvmStatic
        fun logDebug(message: String) {
            if (enableLogs) Log.d("VideoCache", message)
        }
        @JvmStatic
        fun logError(message: String) {
            if (enableLogs) Log.e("VideoCache", message)
        }

        /**
         * Builds a Result from the holder's state and resumes the continuation; when undispatched
         * is true it resumes the wrapped delegate directly on the current thread after installing
         * its context's thread elements.
         */
        @JvmStatic
        fun dispatchResume(task: ResultHolder, continuation: Continuation<Any?>, undispatched: Boolean) {
            // State is taken once, and that same snapshot feeds both the exception check and the
            // success value.
            val state = task.takeState()
            val ex = task.exceptionOf(state)
            val result = if (ex != null) Result.failure(ex) else Result.success(task.successValue(state))
            if (undispatched) {
                val dispatched = (continuation as DispatchedContinuation<Any?>)
                val coroutineContext = dispatched.delegate
                val oldValue = dispatched.value
                val context = coroutineContext.context
                val countOrElement = ThreadContextHelper.update(context, oldValue)
                // When update returns the noThreadElements marker there is no completion to
                // consult, so the finally block restores unconditionally.
                val undispatchedCompletion = if (countOrElement !== ThreadContextHelper.noThreadElements)
                    UndispatchedContext.updateCompletion(coroutineContext, context, countOrElement) else null
                try {
                    dispatched.delegate.resumeWith(result)
                } finally {
                    if ((undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()))
                        ThreadContextHelper.restore(context, countOrElement)
                }
            } else  continuation.resumeWith(result)
        }
        @JvmField
        val styleResIds = intArrayOf(
            0x7f04042d, 0x7f04042e, 0x7f04042f, 0x7f040430,
            0x7f040431, 0x7f040432, 0x7f040433, 0x7f040434
        )

        @JvmField
        val instanceA = CacheHelper()
        @JvmField
        val instanceB = CacheHelper()
        @JvmField
        val lock = Semaphore(1)
        @JvmField
        val instanceC = CacheHelper()
        @JvmField
        val instanceD = CacheHelper()

        /**
         * Example: requirePositive(0, "count") throws IllegalArgumentException with "count > 0
         * required but it was 0"; requirePositive(3, "count") returns 3.
         */
        @JvmStatic
        fun requirePositive(value: Int, name: String): Int {
            require(value > 0) { "$name > 0 required but it was $value" }
            return value
        }

        /**
         * Only resolves the path in the default database directory; the file is neither checked
         * nor created.
         */
        @JvmStatic
        fun getWorkDatabaseFile(context: Context): File {
            val databasePath: File = context.getDatabasePath("androidx.work.workdb")
            return databasePath
        }

        @JvmStatic
        fun isValidState(newState: Int): Boolean {
            return (newState == 1 || newState == 2)
        }

        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val databaseFile = getWorkDatabaseFile(context)
            // Without the main legacy file nothing is moved, even if suffixed files remain.
            if (databaseFile.exists()) {
                WorkLogger.get().debug(WorkNames.tag, "Migrating WorkDatabase to the no-backup directory")
                val currentDatabasePath = File(
                    context.noBackupFilesDir,
                    "androidx.work.workdb"
                )
                val schemaVersions = WorkNames.suffixes
                val migrations: MutableMap<File, File> = mutableMapOf()
                // For each suffix s, legacyPath + s maps to noBackupPath + s.
                for (schemaVersion in schemaVersions) {
                    migrations[File(databaseFile.path + schemaVersion)] =
                        File(currentDatabasePath.path + schemaVersion)
                }
                // mutableMapOf keeps insertion order, so the suffixed files are renamed before the
                // main database file.
                migrations[databaseFile] = currentDatabasePath
                for ((key, value) in migrations) {
                    if (key.exists()) {
                        if (value.exists()) {
                            WorkLogger.get().warning(WorkNames.tag, "Over-writing contents of $value")
                        }
                        // A failed rename is only logged; nothing is thrown and the loop continues
                        // with the next pair.
                        val message = if (key.renameTo(value)) "Migrated ${key}to $value"
                        else "Renaming $key to $value failed"
                        WorkLogger.get().debug(WorkNames.tag, message)
                    }
                }
            }
        }
    }

}
