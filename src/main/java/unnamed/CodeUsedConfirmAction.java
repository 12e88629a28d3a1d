/*
 * On confirm the fragment shows its input dialog again, so another code can be entered; kind does
 * not affect the click.
 */
package unnamed;

import android.content.DialogInterface;

/** Confirm of the code-already-used notice: the code input is offered again. */
public final class CodeUsedConfirmAction implements DialogInterface.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public CodeUsedConfirmAction(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.showInputDialog();
    }
}
