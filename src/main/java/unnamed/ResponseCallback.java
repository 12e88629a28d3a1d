package unnamed;

/**
 * An ApiCallback that names its data type through getResponseType().
 */
public abstract class ResponseCallback extends ApiCallback<Object> {
}
