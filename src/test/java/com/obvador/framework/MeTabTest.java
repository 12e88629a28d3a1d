package com.obvador.framework;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.databinding.FragmentMineBinding;
import com.obvador.framework.host.HostApp;
import com.obvador.framework.widget.gift.AppReviewPopup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.MineFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Issue 20: the Me tab of MainActivity shows the device user the server registers (LoadUserCoroutine). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MeTabTest {

    @Test
    public void meTabShowsTheRegisteredUsersCoinsAndName() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        MineFragment me = null;
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    me = (MineFragment) f;
                }
            }
            // a new device gets 20 coins from the server; the app's own default before it answers is 500
            if (me != null && "20".equals(((FragmentMineBinding) me.getBinding()).coinTv.getText().toString())) {
                break;
            }
            Thread.sleep(20);
        }
        assertNotNull("the Me tab was not shown", me);
        FragmentMineBinding binding = (FragmentMineBinding) me.getBinding();
        assertEquals("20", binding.coinTv.getText().toString());
        assertEquals(main.getString(R.string.guest_user), binding.nameTv.getText().toString());
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The rate row shows the review popup; five stars run Play's in-app review (no Play Store here: the store page opens). */
    @Test
    public void rateRowRunsTheInAppReview() throws Exception {
        HostApp.server().setSplashMode("watch");
        Activity main = StartTest.start(WelcomeActivity.class);
        ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        MineFragment me = null;
        AppReviewPopup popup = null;
        Intent opened = null;
        long end = System.currentTimeMillis() + 15000;
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (me == null && f instanceof MineFragment && f.getView() != null) {
                    me = (MineFragment) f;
                    me.clickItems(14);
                }
            }
            if (popup == null && (popup = find(main.getWindow().getDecorView(), AppReviewPopup.class)) != null) {
                RatingBar bar = find(popup, RatingBar.class);
                bar.getOnRatingBarChangeListener().onRatingChanged(bar, 5f, true);
            }
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("the review popup was not shown", popup);
        assertNotNull("the review flow opened nothing", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(popup.url, opened.getDataString());
    }
}
