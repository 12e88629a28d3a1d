/*
 * Static helpers for the image picker: one reads a theme attribute's raw data, one tests text for
 * being null or all whitespace, and one reads the path column of a content provider row. The class
 * has no instances and no shared state.
 */
package com.app.imagepickerlibrary.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.TypedValue;

/**
 * The image picker's own helpers (theme values, blank text, a media row's file path). The app's
 * unnamed.CommonUtils holds copies of them among library internals that do not compile here.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static int resolveThemeInt(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // The true flag resolves references through to the final value; if the attribute is
        // absent, data keeps the TypedValue default of 0.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    public static boolean isEmptyOrBlank(String text) {
        if (text == null) {
            return true;
        }
        // The first non-whitespace character ends the scan with false; an empty string never
        // enters the loop and counts as blank.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The "_data" column (file path) of the row at uri, or null. */
    public static String getDataColumnPath(Context context, Uri uri) {
        // try-with-resources closes the cursor on every return path and accepts a null cursor from
        // query.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int columnIndex = cursor.getColumnIndex("_data");
            // getColumnIndex gives -1 when the provider has no _data column, and that case maps to
            // null.
            return columnIndex < 0 ? null : cursor.getString(columnIndex);
        }
    }
}
