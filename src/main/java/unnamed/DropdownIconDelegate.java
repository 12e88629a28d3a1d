/*
 * Pairs a dropdown field with its end icon button; both fields are public and mutable, so holders
 * can replace either after construction.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

import com.google.android.material.internal.CheckableImageButton;

/** The end icon of a dropdown text field: the field and its icon button. */
public class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public CheckableImageButton endIconView;

    public DropdownIconDelegate(AutoCompleteTextView autoCompleteTextView, CheckableImageButton endIconView) {
        this.autoCompleteTextView = autoCompleteTextView;
        this.endIconView = endIconView;
    }
}
