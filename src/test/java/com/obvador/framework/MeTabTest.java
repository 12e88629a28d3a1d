package com.obvador.framework;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.databinding.FragmentMineBinding;
import com.obvador.framework.host.HostApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
}
