/*
 * Robolectric tests that drive the Me tab, the login screen, the profile and the favourites list
 * against HostApp's local server, then check both the screens and the account the server stores.
 * The account tests start the app through StartTest, switch the pager to the Me tab, and log in by
 * tapping the user row and filling in the LoginActivity the app starts. waitFor polls a condition
 * while it advances the paused main looper, so network answers and posted UI work get to run.
 * Server state is read back through HostApp.server().account with the account id the tests share.
 */
package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.obvador.framework.activity.LoginActivity;
import com.obvador.framework.activity.MetaListActivity;
import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.databinding.FragmentMineBinding;
import com.obvador.framework.host.HostApp;
import com.obvador.framework.widget.ChangeNickNamePop;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AppState;
import unnamed.FavoriteItem;
import unnamed.FavoriteRequest;
import unnamed.MineFragment;
import unnamed.ProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone login from the Me tab, the profile's nickname, the cloud favourites list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AccountTest {

    /**
     * Polls for up to 15 s of real time. Each round advances the paused main looper by 100 ms, so
     * posted and delayed tasks run, then sleeps 20 ms so background threads such as server calls
     * can progress. On timeout the message includes the latest toast, which carries any error the
     * app showed.
     */
    private static void waitFor(String what, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out: " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Takes and removes the next activity intent the application started; it returns null when
     * none is queued.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Only a fragment whose view exists counts, so one that is added but not yet created reads as
     * absent and waitFor keeps polling.
     */
    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static LoginActivity typeLogin(Intent intent, String phone, String password) {
        // The login screen is built from the intent the app started, so it gets the same extras
        // the app passed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.binding.edtTel.setText(phone);
        login.binding.edtCode.setText(password);
        // the button drops clicks within a second of the (paused) clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // a disabled button takes no tap (performClick would still send the request, whose answer could come last)
        if (login.binding.btnLogin.isEnabled()) {
            login.binding.btnLogin.performClick();
        }
        return login;
    }

    /**
     * Page index 2 of the main pager is the Me tab, and false switches to it without the scroll
     * animation.
     */
    private static Activity mainOnMeTab() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        waitFor("the Me tab", () -> fragment(main, MineFragment.class) != null);
        return main;
    }

    private static void logIn(Activity main) throws Exception {
        MineFragment me = fragment(main, MineFragment.class);
        ((FragmentMineBinding) me.getBinding()).lyUser.performClick();
        // Tapping the user row while logged out starts LoginActivity, and that started intent is
        // what typeLogin builds.
        LoginActivity login = typeLogin(nextStarted(), "13800000001", "123456");
        // A successful login finishes the login screen; a failed one leaves it open, and the wait
        // times out showing the last toast.
        waitFor("login", login::isFinishing);
    }

    @Test
    public void phoneLoginShowsTheAccountAndTheProfileRenamesIt() throws Exception {
        Activity main = mainOnMeTab();
        logIn(main);
        FragmentMineBinding me = (FragmentMineBinding) fragment(main, MineFragment.class).getBinding();
        ViewPager2 tabs = main.findViewById(R.id.viewpager);
        tabs.setCurrentItem(0, false);
        tabs.setCurrentItem(2, false); // the Me tab draws the account when it shows again
        // The name shown is the one the test server returns for the logged-in account.
        waitFor("the account's name on the Me tab", () -> "Demo".equals(me.nameTv.getText().toString()));

        // With a logged-in user, the same row now starts the profile instead of the login screen.
        me.lyUser.performClick();
        // The controller is kept so the same profile screen can be recreated later, as a rotation
        // does.
        org.robolectric.android.controller.ActivityController<com.obvador.framework.activity.ProfileActivity> profileController =
                Robolectric.buildActivity(com.obvador.framework.activity.ProfileActivity.class, nextStarted()).setup();
        Activity profileScreen = profileController.get();
        waitFor("the profile", () -> fragment(profileScreen, ProfileFragment.class) != null);
        ProfileFragment profile = fragment(profileScreen, ProfileFragment.class);
        // The row shows the name followed by " >".
        assertEquals("Demo >", profile.realnameView.getText().toString());

        ((View) profile.realnameView.getParent()).performClick();
        // Tapping the row that holds the name opens the nickname popup inside the window's view
        // tree.
        waitFor("the nickname popup", () -> StartTest.find(profileScreen.getWindow().getDecorView(), ChangeNickNamePop.class) != null);
        ChangeNickNamePop pop = StartTest.find(profileScreen.getWindow().getDecorView(), ChangeNickNamePop.class);
        // The popup binds its fields after it appears, so they can still be null right after it is
        // found.
        waitFor("the popup's views", () -> pop.nameEdit != null);
        pop.nameEdit.setText("Neo");
        pop.confirmButton.performClick();
        // The rename is checked at the server first and then in the row, so both the request and
        // the screen update are covered.
        waitFor("the new name at the server",
                () -> "Neo".equals(HostApp.server().account("1001").get("realname").getAsString()));
        waitFor("the new name in the row", () -> "Neo >".equals(profile.realnameView.getText().toString()));

        // turned, the screen shows the profile it restored
        Activity turned = profileController.recreate().get();
        // Attachment to a window proves the restored fragment's view is really on the new screen,
        // not only created.
        waitFor("the restored profile on screen", () -> {
            ProfileFragment restored = fragment(turned, ProfileFragment.class);
            return restored != null && restored.getView() != null && restored.getView().isAttachedToWindow();
        });
    }

    @Test
    public void avatarPickedInTheProfileIsUploadedAndBecomesTheUsersAvatar() throws Exception {
        Activity main = mainOnMeTab();
        logIn(main);
        ((FragmentMineBinding) fragment(main, MineFragment.class).getBinding()).lyUser.performClick();
        Activity profileScreen = Robolectric.buildActivity(
                com.obvador.framework.activity.ProfileActivity.class, nextStarted()).setup().get();
        waitFor("the profile", () -> fragment(profileScreen, ProfileFragment.class) != null);
        ProfileFragment profile = fragment(profileScreen, ProfileFragment.class);

        // The avatar row asks for a file through a GET_CONTENT request started for a result.
        profile.requireView().findViewById(R.id.avatar_ly).performClick();
        Intent picker = shadowOf(profileScreen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        java.io.File image = new java.io.File(profileScreen.getCacheDir(), "picked.jpg");
        // Eight known bytes are written to the cache directory; the test only checks that they
        // come back unchanged from the uploaded URL.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        java.nio.file.Files.write(image.toPath(), bytes);
        // Returns the file's URI as the picker's result, the way a file chooser would.
        shadowOf(profileScreen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));

        // The server stores the upload and sets the account's avatar to a URL under its upload/
        // path.
        waitFor("the uploaded avatar at the server",
                () -> HostApp.server().account("1001").get("avatar").getAsString().startsWith(HostApp.server().baseUrl() + "upload/"));
        String url = HostApp.server().account("1001").get("avatar").getAsString();
        // Downloading that URL must give back exactly the bytes that were written.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(java.util.Arrays.equals(bytes, in.readAllBytes()));
        }
        // The app's cached login user must also carry the new URL, so the change reached local
        // state as well as the server.
        waitFor("the profile's user with the new avatar",
                () -> url.equals(AppState.instance.getLoginEntity().getSysUser().getAvatar()));
    }

    @Test
    public void emptyPhoneIsRefusedAndAWrongPasswordShowsTheServersError() throws Exception {
        LoginActivity empty = typeLogin(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), "", "123456");
        // An empty phone number leaves the login button disabled, so typeLogin sends no request.
        assertFalse(empty.binding.btnLogin.isEnabled());
        LoginActivity login = typeLogin(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class),
                "13800000001", "999999");
        // The toast shows the server's error text as it came.
        waitFor("the error", () -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login keeps the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void likedTitleIsInTheCloudFavouritesAndClears() throws Exception {
        Activity main = mainOnMeTab();
        logIn(main);
        FavoriteRequest liked = new FavoriteRequest();
        liked.setObjectId("v2");
        liked.setSource(8);
        liked.setTitle("Sample Series");
        // The favourite is added straight through the API client; the empty callback ignores the
        // answer.
        ApiClient.instance.addFavorite(liked, (FragmentActivity) main, new ApiCallback<Object>() {
        });
        // A server count of 1 proves the add landed before the list is opened.
        waitFor("the favourite at the server", () -> HostApp.server().account("1001").get("favourites").getAsInt() == 1);

        // Item 2 of the Me tab's list starts the favourites list screen.
        fragment(main, MineFragment.class).clickItems(2);
        MetaListActivity list = Robolectric.buildActivity(MetaListActivity.class, nextStarted()).setup().get();
        waitFor("the favourites list", () -> !list.items.isEmpty());
        assertEquals("Sample Series", ((FavoriteItem) list.items.get(0)).getTitle());

        assertEquals("Favorites", list.getSupportActionBar().getTitle());
        // The first action-menu item view in the window is the toolbar's Clear action.
        androidx.appcompat.view.menu.ActionMenuItemView clear = StartTest.find(list.getWindow().getDecorView(),
                androidx.appcompat.view.menu.ActionMenuItemView.class);
        assertEquals("Clear", clear.getText().toString());
        assertTrue(clear.performClick());
        // Clearing must empty both the list on screen and the server's favourites count.
        waitFor("the cleared favourites", () -> list.items.isEmpty()
                && HostApp.server().account("1001").get("favourites").getAsInt() == 0);
    }
}
