/*
 * Pairs a config with a map of headers, both stored as given without checks.
 */
package unnamed;

import java.util.Map;

public final class ConfigWithHeaders {
	public final ConfigSpec config;
	public final Map headers;

	public ConfigWithHeaders(ConfigSpec config, Map headers) {
		this.config = config;
		this.headers = headers;
	}
}
