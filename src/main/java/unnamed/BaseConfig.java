package unnamed;

/**
 * Base of the app's static flag holders (see ConfigFlags).
 */
public class BaseConfig {
}
