/*
 * Fields are public and filled from JSON, and the getters return them as they are with no defaults
 * of their own. A key missing from the JSON therefore reads as null for text and false for a
 * switch.
 */
package unnamed;

/** The app's built-in base config (server addresses and feature switches), read from JSON at start. */
public final class AppBaseConfig extends VipConfig {
    /**
     * AppState.getBaseUrl uses this as the fallback when no "expi101" value is stored.
     */
    public String baseUrl;
    public String configUrl;
    /**
     * AppState.getConfigUrl picks configUrlBack, under its own stored key, whenever the channel is
     * blank.
     */
    public String configUrlBack;
    public String updateUrl;
    public String website;
    public String channelUrl;
    public String helpUrl;
    public String appPublishBaseUrl;
    public String agreementUrl;
    /**
     * Read by AppState.isVipRequired: the speed switch for code 0, download for 2, download coin
     * for 3 and HD play for 4.
     */
    public boolean speedNeedVip;
    public boolean downloadNeedVip;
    public boolean hdPlayNeedVip;
    public boolean downloadNeedCoin;
    /**
     * hasYouguo and hasOtherSource have no getters here, so callers read the fields directly.
     */
    public boolean hasYouguo;
    public boolean hasOtherSource;

    public String getBaseUrl() { return baseUrl; }
    public String getConfigUrl() { return configUrl; }
    public String getConfigUrlBack() { return configUrlBack; }
    public String getUpdateUrl() { return updateUrl; }
    public String getWebsite() { return website; }
    public String getChannelUrl() { return channelUrl; }
    public String getHelpUrl() { return helpUrl; }
    public String getAppPublishBaseUrl() { return appPublishBaseUrl; }
    public boolean getSpeedNeedVip() { return speedNeedVip; }
    public boolean getDownloadNeedVip() { return downloadNeedVip; }
    public boolean getHdPlayNeedVip() { return hdPlayNeedVip; }
    public boolean getDownloadNeedCoin() { return downloadNeedCoin; }
}
