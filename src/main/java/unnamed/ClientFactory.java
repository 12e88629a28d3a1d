/*
 * Builds one ClientContext from an Android Context, SDK version info, a string and options. It
 * then creates ClientCall objects that all share that context, each with its own string and its
 * own input and output converters.
 */
package unnamed;

import android.content.Context;

public final class ClientFactory {
    public static final ExtensionRegistry sharedHelper = new ExtensionRegistry();
    public static final ChannelHelper sharedRegistry = new ChannelHelper();
    public final ClientContext client;

    public final ClientCall create(String str, InputConverter inputConverter, OutputConverter outputConverter) {
        return new ClientCall(this.client, str, inputConverter, outputConverter);
    }

    public ClientFactory(Context context, SdkVersionInfo sdkVersionInfo, String str, ClientOptions clientOptions) {
        this.client = new ClientContext(context, sdkVersionInfo, str, clientOptions);
    }
}
