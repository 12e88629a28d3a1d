/*
 * Holds one mutable banner choice that starts as BANNER. The field is neither volatile nor locked,
 * so it suits single-thread use.
 */
package unnamed;

/** Play-time ad layout state: which kind of banner the screens load. */
public final class AppPlayState {
    public static final AppPlayState INSTANCE = new AppPlayState();

    private FlexibleType flexiblePlay = FlexibleType.BANNER;

    private AppPlayState() {
    }

    public FlexibleType getFlexiblePlay() {
        return flexiblePlay;
    }

    public void setFlexiblePlay(FlexibleType type) {
        this.flexiblePlay = type;
    }
}
