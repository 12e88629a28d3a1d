/*
 * Each get call builds a new ComponentBundle from one value per injected provider plus a fixed
 * default thumbnail model, in the constructor's argument order. Six providers are read through get
 * and cast to the type the bundle needs. The other two are cast to concrete module types and asked
 * directly, so those slots must hold a ContextModule and a VersionInfoModule. The factory keeps no
 * result between calls.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ComponentFactory implements ProviderFactory {

    public ComponentFactory(ValueProvider settingsProvider, ValueProvider contextProvider, ValueProvider userProvider, ValueProvider playerProvider, ValueProvider executorProvider, ValueProvider cacheProvider, ValueProvider accountProvider, ValueProvider playerFactoryProvider) {
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.playerProvider = playerProvider;
        this.executorProvider = executorProvider;
        this.cacheProvider = cacheProvider;
        this.accountProvider = accountProvider;
        this.playerFactoryProvider = playerFactoryProvider;
    }

    public final ValueProvider settingsProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider userProvider;
    public final ValueProvider playerProvider;
    public final ValueProvider executorProvider;
    public final ValueProvider cacheProvider;
    public final ValueProvider accountProvider;
    public final ValueProvider playerFactoryProvider;

    @Override
    public final Object get() {
        AppSettings appComponent = (AppSettings) this.settingsProvider.get();
        // This cast is on the provider itself, not on its value, so any other ValueProvider here
        // throws ClassCastException.
        Context context = ((ContextModule) this.contextProvider).provideContext();
        UserSession user = (UserSession) this.userProvider.get();
        // The field names do not match what they yield: playerProvider gives AccountData,
        // cacheProvider gives AudioController, accountProvider gives AuthData and
        // playerFactoryProvider gives SdkVersionInfo.
        AccountData accountResponse = (AccountData) this.playerProvider.get();
        // The thumbnail model comes from no provider, and every bundle gets the same
        // ThumbnailDefaults.DEFAULT after it passes ParcelUtils.checkProvided.
        ThumbnailUrls thumbnailUrlsModel = ThumbnailDefaults.DEFAULT;
        ParcelUtils.checkProvided(thumbnailUrlsModel);
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.executorProvider.get();
        AudioController audioManager = (AudioController) this.cacheProvider.get();
        AuthData authenticationDataV11 = (AuthData) this.accountProvider.get();
        SdkVersionInfo sdkVersionInfo = ((VersionInfoModule) this.playerFactoryProvider).provideVersionInfo();

        // The arguments must stay in this order to match the ComponentBundle constructor.
        Object obj = new ComponentBundle(appComponent, context, user, accountResponse, thumbnailUrlsModel, scheduledExecutorService, audioManager, authenticationDataV11, sdkVersionInfo);

        return (ComponentBundle) obj;
    }
}
