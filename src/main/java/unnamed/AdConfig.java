package unnamed;

/** The ads setup of one ad network, registered with AdManager under its platform value. */
public abstract class AdConfig {
}
