package unnamed;

/** A player value that can be saved as a bundle and rebuilt (the player API's value types implement it). */
public interface BundleSource {
}
