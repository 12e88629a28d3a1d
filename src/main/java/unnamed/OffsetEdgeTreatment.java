/*
 * Wraps another edge treatment and shifts the interpolation it receives by a fixed offset, passing
 * everything else to the delegate.
 */
package unnamed;

public final class OffsetEdgeTreatment extends BaseEdgeTreatment {
    public final BaseEdgeTreatment delegate;
    public final float offset;

    @Override
    public final boolean requiresIntersection() {
        return delegate.requiresIntersection();
    }

    @Override
    public final void buildEdgePath(final float length, final float interpolation, final float height, final ShapePathBuilder shapePath) {
        // E.g. with offset 0.25, interpolation 1.0 reaches the delegate as 0.75; the result is not
        // clamped.
        delegate.buildEdgePath(length, interpolation - offset, height, shapePath);
    }

    public OffsetEdgeTreatment(final BaseEdgeTreatment delegate, final float offset) {
        this.delegate = delegate;
        this.offset = offset;
    }
}
