/*
 * Plain config holder: the fields are public, so unset flags read false and aboutUrl reads null.
 */
package unnamed;

/** The VIP part of the app's base config: whether VIP exists, whether later episodes need it, and the about page. */
public class VipConfig {
    public boolean playIndexNeedVip;
    public boolean isVipFunction;
    public String aboutUrl;

    public String getAboutUrl() {
        return aboutUrl;
    }
}
