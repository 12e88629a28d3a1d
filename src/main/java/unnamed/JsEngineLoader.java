/*
 * Plays two unrelated roles chosen by constructor. As a load listener it installs a newly loaded
 * JS engine in its manager. As a database function it queues a write on the writer's executor. The
 * three Object fields change types with the role, so accept works only on an instance from the
 * first constructor and apply only on one from the second. Otherwise the casts throw
 * ClassCastException.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class JsEngineLoader implements EngineLoadListener, DatabaseFunction {

    public JsEngineLoader(JsEngineManager manager, JsEngine engine, LoadEvent event) {
        key = manager;
        target = engine;
        helper = event;
    }

    public JsEngineLoader(DatabaseWriter writer, WriteRequest request, String name) {
        target = writer;
        helper = request;
        key = name;
    }
    public final Object key;
    public final Object target;
    public final Object helper;

    @Override
    public final Object apply(Object value) {
        DatabaseWriter writer = (DatabaseWriter) target;
        SQLiteDatabase database = (SQLiteDatabase) value;
        WriteRequest request = (WriteRequest) helper;
        String name = (String) key;
        // The write runs on writer.executor, and apply returns null at once without waiting for
        // it.
        writer.executor.execute(new DatabaseWriteTask(database, name, request));
        return null;
    }

    @Override
    public final void accept(Object value) {
        // Every change to the manager's state happens under its lock, so code that takes the same
        // lock sees loadState, currentEngine and reporting change together.
        synchronized (((JsEngineManager) key).lock) {
            ((JsEngineManager) key).loadState = 0;
            // The previous engine is marked destroyable only when one exists and differs from the
            // one just loaded. Loading the same engine again leaves it alone.
            if (((JsEngineManager) key).currentEngine != null && target != ((JsEngineManager) key).currentEngine) {
                AdLog.debug("New JS engine is loaded, marking previous one as destroyable.");
                ((JsEngineManager) key).currentEngine.markDestroyable();
            }
            JsEngineManager manager = (JsEngineManager) key;
            JsEngine engine = (JsEngine) target;
            manager.currentEngine = engine;
            // Success is reported only when the engineLoadReporting flag is true and the manager
            // has a reporter.
            if (((Boolean) AdFlags.engineLoadReporting.getValue()).booleanValue()) {
                LoadReporter reporter = ((JsEngineManager) key).loadReporter;
                if (reporter != null) {
                    LoadEvent valueCallback = (LoadEvent) helper;
                    valueCallback.setSuccess(true);
                    reporter.report(valueCallback.build());
                }
            }
        }
    }
}
