/*
 * Mutable state read by the ring drawing code. currentIndex selects an entry of spec.colors, and
 * shouldRedraw flags that a redraw is pending.
 */
package unnamed;

/**
 * State of an indeterminate ring animation that cycles through its spec's colours: the current
 * colour index and whether the ring must be redrawn.
 */
public class RingAnimator {
    public final Spec spec;
    /**
     * Starts at 0, the first colour; it must stay below colors.length to index the array.
     */
    public int currentIndex;
    public boolean shouldRedraw;

    public RingAnimator(Spec spec) {
        this.spec = spec;
    }

    /** The colours the ring cycles through. */
    public static final class Spec {
        public final int[] colors;

        public Spec(int[] colors) {
            // The array is stored as given, not copied, so later edits to it change the ring's
            // colours.
            this.colors = colors;
        }
    }
}
