/*
 * Dialog button listener that starts CommonFragmentActivity with type 8 from the fragment's
 * context. requireContext throws if the fragment is no longer attached when the button is pressed,
 * so the dialog must belong to an attached fragment.
 */
package unnamed;

import android.content.DialogInterface;

/** Confirm of the ad-block dialog: opens the no-ad page (CommonFragmentActivity type 8). */
public final class BlockConfirmAction implements DialogInterface.OnClickListener {
    public final MineFragment fragment;
    public final int kind;

    public BlockConfirmAction(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        android.content.Context context = fragment.requireContext();
        android.content.Intent intent = new android.content.Intent(context, com.obvador.framework.activity.CommonFragmentActivity.class);
        intent.putExtra("type", 8);
        context.startActivity(intent);
    }
}
