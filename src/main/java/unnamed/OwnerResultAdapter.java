/*
 * Passes each LoadResult to its ResultOwner's target after casting that target to ResultTarget. A
 * target of any other type fails with ClassCastException.
 */
package unnamed;

public final class OwnerResultAdapter extends ResultListenerBase {

    public final ResultOwner owner;

    public OwnerResultAdapter(ResultOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(LoadResult result) {
        ((ResultTarget) this.owner.target).deliverResult(result);
    }
}
