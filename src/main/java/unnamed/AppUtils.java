/*
 * Static helpers that share no state. They run a concatenated SQL statement, build empty lists,
 * color popup text, write debug logs, map a float linearly and supply the Android main-dispatcher
 * factory as a service iterator.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

import com.obvador.framework.widget.PlayerSettingPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;

import timber.log.Timber;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import org.greenrobot.greendao.database.Database;

public final class AppUtils {
    public static StringBuilder execAndBegin(String str, String str2, String str3, Database database, String str4) {
        // The three parts are joined with no separator, so callers must include any spaces. The
        // returned builder starts with str4 and has nothing to do with the SQL.
        database.execSQL(str + str2 + str3);

        return new StringBuilder().append(str4);
    }

    public static ArrayList newTreeList(Timber.Forest forest) {
        Objects.requireNonNull(forest);
        return new ArrayList();
    }

    /** A new empty list, the fallback when a query fails. */
    public static <T> java.util.List<T> emptyResult(Timber.Forest forest) {
        Objects.requireNonNull(forest);
        return new ArrayList<>();
    }

    public static void setPopupTextColor(PlayerSettingPopup popup, int color, TextView textView) {
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(popup.getContext(), color));
    }

    public static void logDebug(String str, int i, String str2) {
        // The tag is the third argument, and the message is str followed by i; for example,
        // "count" and 3 give "count3".
        Log.d(str2, str + i);
    }

    public static float lerp(float progress, float value, float range, float minValue) {
        // For example, progress 0.75, value 0.5, range 100 and minValue 10 give 0.25 * 100 + 10 =
        // 35.
        float result = (progress - value) * range + minValue;
        return result;
    }

    public static Iterator loadServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable cause) {
            // Any failure while building the list is rethrown as ServiceConfigurationError, the
            // error type java.util.ServiceLoader uses, with the original message and cause kept.
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }
}
