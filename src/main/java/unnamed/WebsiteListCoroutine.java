package unnamed;

import kotlin.coroutines.Continuation;

/** Websites entry of the profile tab: the stored list of app_websites, offered as FollowUsListCoroutine does. */
public final class WebsiteListCoroutine extends FollowUsListCoroutine {
    public WebsiteListCoroutine(String list, MineFragment fragment, Continuation<? super WebsiteListCoroutine> step) {
        super(list, fragment, 10, step);
    }
}
