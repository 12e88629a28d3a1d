package unnamed;

/** Stand-in for the ads SDK's mediation adapter creator: this build has no mediation adapters. */
public final class AdapterCreator {
}
