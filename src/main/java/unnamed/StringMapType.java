package unnamed;

import java.util.HashMap;

/**
 * Type token for parsing a string-to-string map.
 */
public final class StringMapType extends xv4<HashMap<String, String>> {
}
