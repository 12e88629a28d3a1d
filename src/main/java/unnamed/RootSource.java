/*
 * BaseSource of Payload that only forwards its wrapped source to the superclass.
 */
package unnamed;

public final class RootSource extends BaseSource<Payload> {
    public RootSource(BaseSource<Payload> baseSource) {
        super(baseSource);
    }
}
