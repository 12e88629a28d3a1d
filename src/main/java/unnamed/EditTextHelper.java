/*
 * Treats input type 0 (TYPE_NULL, no input class) as not editable; any other type counts as
 * editable.
 */
package unnamed;

import android.widget.EditText;

/** Edit text checks. */
public final class EditTextHelper {
    private EditTextHelper() {
    }

    /** A field is editable when it takes some kind of input. */
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != 0;
    }
}
