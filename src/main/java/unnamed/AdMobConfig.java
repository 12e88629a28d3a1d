package unnamed;

/** AdMob's ads setup; the managers App puts in SecurityConfig do the loading and showing. */
public final class AdMobConfig extends AdConfig {
}
