package unnamed;

/** The ad controller AppState.adController holds. */
public class AdController {
}
