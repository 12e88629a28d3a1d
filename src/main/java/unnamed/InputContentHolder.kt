package unnamed

import androidx.core.view.inputmethod.InputContentInfoCompat

/** Holds the content info an input method committed. */
class InputContentHolder(@JvmField val impl: InputContentInfoCompat)
