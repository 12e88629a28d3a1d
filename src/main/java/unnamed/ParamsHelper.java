/*
 * Three unrelated static helpers: one sets the status bar colour, one puts the version name into a
 * map, and one runs built SQL through greenDAO's Database.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import java.util.Map;

/** Small helpers for screen set-up and event parameters. */
public final class ParamsHelper {
    private ParamsHelper() {}

    /** Lets the activity draw under a transparent status bar. */
    public static void setup(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            // A colour of 0 is fully transparent ARGB. A null window is left alone.
            window.setStatusBarColor(0);
        }
    }

    /** Puts the app's version name into the event parameters under key. */
    public static void putVersionName(Context context, String expression, Map<String, String> params, String key) {
        // Overwrites any value already stored under key.
        params.put(key, VersionHelper.getVersionName(context));
    }

    /** Appends two more pieces to a statement being built and runs it on the database. */
    public static void appendAndExec(StringBuilder sql, String part, String rest, org.greenrobot.greendao.database.Database db) {
        // The caller's builder is changed in place and still holds the appended text after the
        // call.
        sql.append(part);
        sql.append(rest);
        db.execSQL(sql.toString());
    }
}
