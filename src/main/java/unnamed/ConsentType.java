/*
 * Two consent categories, each holding its lowercase string key in value. VALUES lists them in
 * declaration order.
 */
package unnamed;

public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public final String value;

    ConsentType(String str) {
        String str2 = str;
        this.value = str2;
    }
    public static final ConsentType[] VALUES = new ConsentType[]{AD_STORAGE, ANALYTICS_STORAGE};

}
