/*
 * Both callbacks implemented here are final and only null-check their argument, throwing on null.
 * Subclasses cannot override them and must supply onTextChanged themselves.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.jvm.internal.Intrinsics;

/* TextWatcher that leaves only onTextChanged to subclasses. */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "");
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "");
    }
}
