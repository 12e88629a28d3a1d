/*
 * Hosts one of many full-screen fragments in a single activity, chosen by the integer "type" extra
 * of the launching intent. Launcher builds those intents: each starter puts a type and any
 * payload, such as a JSON-encoded movie or video, and then starts this activity. onCreate reads
 * the type into fragmentType and sets a matching title. On a fresh start it also adds the fragment
 * for that type to the container and makes it the primary navigation fragment. onBackPressed reads
 * fragmentType again, because type 9 ends the whole app instead of going back.
 */
package com.obvador.framework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obvador.framework.R;
import com.obvador.framework.databinding.ActivityCommonFragmentBinding;

import java.util.Objects;

import timber.log.Timber;

import unnamed.AllMovieSiteFragment;
import unnamed.AppState;
import unnamed.AppUtilities;
import unnamed.BaseActivity;
import unnamed.CoinsEarnFragment;
import unnamed.DateFormatter;
import unnamed.DoubanMovie;
import com.obvador.framework.fragment.douban.DoubanDetailFragment;
import unnamed.DownloadPagerAdapter;
import unnamed.GiftTimerFragment;
import unnamed.GroupFragment;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SearchResultFragment;
import unnamed.SmallVideoListFragment;
import kotlin.text.StringsKt;
import unnamed.Type10Fragment;
import unnamed.Type11Fragment;
import unnamed.Type12Fragment;
import unnamed.Type13Fragment;
import unnamed.Type16Fragment;
import unnamed.SysNoticeFragment;
import unnamed.Type1Fragment;
import unnamed.Type2Fragment;
import unnamed.Type3Fragment;
import unnamed.Type4Fragment;
import unnamed.Type5Fragment;
import unnamed.Type7Fragment;
import unnamed.Type9Fragment;
import unnamed.Video;
import unnamed.WebFavListFragment;
import unnamed.WebHistoryListFragment;

public final class CommonFragmentActivity extends BaseActivity {
    /**
     * One shared launcher; it holds no state, so a single instance serves every caller.
     */
    public static final Launcher LAUNCHER = new Launcher();
    /**
     * Type read from the intent in onCreate, defaulting to 1; onBackPressed depends on it having
     * been set there first.
     */
    public int fragmentType;

    /**
     * Each starter builds an explicit intent for CommonFragmentActivity and fixes the "type" that
     * onCreate switches on; any extras it adds must use the same keys onCreate reads back.
     */
    public static final class Launcher {
        /**
         * Type 14: the movie travels as a Gson JSON string under "douban_movie" and is parsed back
         * into a DoubanMovie in onCreate. A null movie serializes to "null", which parses back to
         * null, so onCreate shows the error toast and finishes.
         */
        public final void startDoubanMovie(Context context, DoubanMovie doubanMovie) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, CommonFragmentActivity.class);
            intent.putExtra("type", 14);
            intent.putExtra("douban_movie", new Gson().toJson(doubanMovie).toString());
            context.startActivity(intent);
        }

        /**
         * Type 6 is titled with the downloading string and filled by DownloadPagerAdapter.
         */
        public final void startType6(Context context) {
            Intent intent = new Intent(context, CommonFragmentActivity.class);
            intent.putExtra("type", 6);
            context.startActivity(intent);
        }

        /**
         * Type 22: the boolean goes under "sign" and is passed to
         * CoinsEarnFragment.COMPANION.create in onCreate; if that call throws, create is called
         * again with false.
         */
        public final void startWithSign(Context context, boolean z) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, CommonFragmentActivity.class);
            intent.putExtra("type", 22);
            intent.putExtra("sign", z);
            context.startActivity(intent);
        }

        /**
         * Type 11 is titled with entry 1 of the menu_home_type array.
         */
        public final void startType11(Context context) {
            Intent intent = new Intent(context, CommonFragmentActivity.class);
            intent.putExtra("type", 11);
            context.startActivity(intent);
        }

        /**
         * Type 18: the video is sent as Gson JSON under "video" and passed on unparsed to
         * SearchResultFragment. A searchType of 0 keeps fragment type 0, and any other value, e.g.
         * 2, becomes fragment type 1.
         */
        public final void startVideo(Context context, Video video2, int i) {
            Intrinsics.checkNotNullParameter(video2, "video");
            Intent intent = new Intent(context, CommonFragmentActivity.class);
            intent.putExtra("type", 18);
            intent.putExtra("video", new Gson().toJson(video2));
            intent.putExtra("searchType", i);
            context.startActivity(intent);
        }

        /**
         * Type 3 is titled with entry 2 of menu_home_type.
         */
        public final void startType3(Context context) {
            Intent intent = new Intent(context, CommonFragmentActivity.class);
            intent.putExtra("type", 3);
            context.startActivity(intent);
        }

        /**
         * Type 2 is titled with entry 3 of menu_home_type.
         */
        public final void startType2(Context context) {
            Intent intent = new Intent(context, CommonFragmentActivity.class);
            intent.putExtra("type", 2);
            context.startActivity(intent);
        }

        /**
         * Type 17 gets no title from onCreate and shows GiftTimerFragment with no arguments.
         */
        public final void startType17(Context context) {
            Intent intent = new Intent(context, CommonFragmentActivity.class);
            intent.putExtra("type", 17);
            context.startActivity(intent);
        }

        /**
         * Type 15: a null or blank group name, such as "  ", is left out of the intent. onCreate
         * repeats the same blank check, so GroupFragment then gets no arguments at all.
         */
        public final void startGroup(Context context, String str) {
            Intent intent = new Intent(context, CommonFragmentActivity.class);
            intent.putExtra("type", 15);
            if (!(str == null || StringsKt.isBlank(str))) {
                intent.putExtra("groupName", str);
            }
            context.startActivity(intent);
        }

        // Further names callers use for the starters above.
        public final void startDownloads(Context context) {
            startType6(context);
        }

        /** The coins/task page (type 22); the VIP plan is earned there. */
        public final void startVipPlan(Context context) {
            startWithSign(context, false);
        }

        /**
         * Same intent as startWithSign; the boolean is passed through unchanged as "sign".
         */
        public final void startOptionsPage(Context context, boolean z) {
            startWithSign(context, z);
        }

        public final void launch(Context context, boolean z) {
            startWithSign(context, z);
        }

        /**
         * Same intent as startDoubanMovie, offered as an overload of launch.
         */
        public final void launch(Context context, DoubanMovie doubanMovie) {
            startDoubanMovie(context, doubanMovie);
        }

        public final void start(Context context, DoubanMovie doubanMovie) {
            startDoubanMovie(context, doubanMovie);
        }
    }

    /** The launcher under the name Kotlin callers use. */
    public static final Launcher Companion = LAUNCHER;

    @Override // unnamed.BaseActivity
    public final View createContentView() {
        ActivityCommonFragmentBinding inflate = ActivityCommonFragmentBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        // Type 9 finishes every activity held in AppState.activities and then ends the process.
        // The catch still exits if finishing any activity throws, so the process ends either way.
        if (this.fragmentType == 9) {
            try {
                for (Activity activity : AppState.activities) {
                    activity.finish();
                }
                System.exit(0);
            } catch (Exception e) {
                System.exit(0);
            }
        }
        // Reached for every type other than 9, which get the normal back behaviour.
        super.onBackPressed();
    }

    @Override // unnamed.BaseActivity
    public final void onCreate(Bundle bundle) {
        FragmentManager fragmentManager;
        Fragment type12Fragment;
        CoinsEarnFragment coinsEarnFragment;
        super.onCreate(bundle);
        // A missing extra gives 1, so an intent without "type" opens Type1Fragment.
        int intExtra = getIntent().getIntExtra("type", 1);
        this.fragmentType = intExtra;
        // This first switch only sets the title. Types 9, 14 to 18 and any unknown value set no
        // title here.
        switch (intExtra) {
            case 1:
                // Type 1 takes its own string rather than an entry of the menu array.
                setTitle(getString(R.string.home_type_1));
                break;
            case 2:
                // menu_home_type indexes do not follow the type numbers: type 2 uses entry 3, type
                // 3 entry 2, type 4 entry 4 and type 11 entry 1. An array with fewer than five
                // entries would throw here for type 4.
                setTitle(getResources().getStringArray(R.array.menu_home_type)[3]);
                break;
            case 3:
                setTitle(getResources().getStringArray(R.array.menu_home_type)[2]);
                break;
            case 4:
                setTitle(getResources().getStringArray(R.array.menu_home_type)[4]);
                break;
            case 5:
                setTitle(getString(R.string.str_sleep));
                break;
            case 6:
                setTitle(getString(R.string.downloading));
                break;
            case 7:
                setTitle(getString(R.string.str_scan_setting));
                break;
            case 8:
                setTitle(getString(R.string.str_no_ad));
                break;
            case 9:
            default:
                break;
            case 10:
                setTitle(getString(R.string.help));
                break;
            case 11:
                setTitle(getResources().getStringArray(R.array.menu_home_type)[1]);
                break;
            case 12:
                setTitle(getString(R.string.str_video2_website));
                break;
            case 13:
                // Type 13 takes entry 3 of a different array, menu_douban_type.
                setTitle(getResources().getStringArray(R.array.menu_douban_type)[3]);
                break;
            case 19:
                setTitle(getString(R.string.recent));
                break;
            case 20:
                setTitle(getString(R.string.web_bm));
                break;
            case 21:
                setTitle(getString(R.string.web_history));
                break;
            case 22:
                setTitle(getString(R.string.str_task_header));
                break;
            case 23:
                setTitle(getString(R.string.smallvideo));
                break;
        }
        // A recreated activity already has its fragment restored by the fragment manager.
        if (bundle != null) {
            return;
        }
        // Each case creates a new fragment, adds it to the container and makes it the primary
        // navigation fragment, so its child fragment manager is popped first on back. commit is
        // asynchronous, so the fragment is attached only after onCreate returns.
        switch (this.fragmentType) {
            case 1:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                Type1Fragment type1Fragment = new Type1Fragment();
                // The fragment is added with a null tag, so findFragmentByTag cannot locate it; it
                // is reachable through the container id or as the primary navigation fragment.
                beginTransaction.add(com.just.agentweb.R.id.container, type1Fragment, null);
                beginTransaction.setPrimaryNavigationFragment(type1Fragment);
                beginTransaction.commit();
                return;
            case 2:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction2 = fragmentManager.beginTransaction();
                Type2Fragment type2Fragment = new Type2Fragment();
                beginTransaction2.add(com.just.agentweb.R.id.container, type2Fragment, null);
                beginTransaction2.setPrimaryNavigationFragment(type2Fragment);
                beginTransaction2.commit();
                return;
            case 3:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction3 = fragmentManager.beginTransaction();
                Type3Fragment type3Fragment = new Type3Fragment();
                beginTransaction3.add(com.just.agentweb.R.id.container, type3Fragment, null);
                beginTransaction3.setPrimaryNavigationFragment(type3Fragment);
                beginTransaction3.commit();
                return;
            case 4:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction4 = fragmentManager.beginTransaction();
                Type4Fragment type4Fragment = new Type4Fragment();
                beginTransaction4.add(com.just.agentweb.R.id.container, type4Fragment, null);
                beginTransaction4.setPrimaryNavigationFragment(type4Fragment);
                beginTransaction4.commit();
                return;
            case 5:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction5 = fragmentManager.beginTransaction();
                Type5Fragment type5Fragment = new Type5Fragment();
                beginTransaction5.add(com.just.agentweb.R.id.container, type5Fragment, null);
                beginTransaction5.setPrimaryNavigationFragment(type5Fragment);
                beginTransaction5.commit();
                return;
            case 6:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction6 = fragmentManager.beginTransaction();
                // Type 6 adds DownloadPagerAdapter directly as the hosted fragment.
                DownloadPagerAdapter downloadPagerAdapter = new DownloadPagerAdapter();
                beginTransaction6.add(com.just.agentweb.R.id.container, downloadPagerAdapter, null);
                beginTransaction6.setPrimaryNavigationFragment(downloadPagerAdapter);
                beginTransaction6.commit();
                return;
            case 7:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction7 = fragmentManager.beginTransaction();
                Type7Fragment type7Fragment = new Type7Fragment();
                beginTransaction7.add(com.just.agentweb.R.id.container, type7Fragment, null);
                beginTransaction7.setPrimaryNavigationFragment(type7Fragment);
                beginTransaction7.commit();
                return;
            case 8:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction8 = fragmentManager.beginTransaction();
                AllMovieSiteFragment allMovieSiteFragment = new AllMovieSiteFragment();
                beginTransaction8.add(com.just.agentweb.R.id.container, allMovieSiteFragment, null);
                beginTransaction8.setPrimaryNavigationFragment(allMovieSiteFragment);
                beginTransaction8.commit();
                return;
            // Type 9 shows Type9Fragment; this type also switches onBackPressed to ending the app.
            case 9:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction9 = fragmentManager.beginTransaction();
                Type9Fragment type9Fragment = new Type9Fragment();
                beginTransaction9.add(com.just.agentweb.R.id.container, type9Fragment, null);
                beginTransaction9.setPrimaryNavigationFragment(type9Fragment);
                beginTransaction9.commit();
                return;
            case 10:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction10 = fragmentManager.beginTransaction();
                Type10Fragment type10Fragment = new Type10Fragment();
                beginTransaction10.add(com.just.agentweb.R.id.container, type10Fragment, null);
                beginTransaction10.setPrimaryNavigationFragment(type10Fragment);
                beginTransaction10.commit();
                return;
            case 11:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction11 = fragmentManager.beginTransaction();
                Type11Fragment type11Fragment = new Type11Fragment();
                beginTransaction11.add(com.just.agentweb.R.id.container, type11Fragment, null);
                beginTransaction11.setPrimaryNavigationFragment(type11Fragment);
                beginTransaction11.commit();
                return;
            case 12:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction12 = fragmentManager.beginTransaction();
                // Cases 12, 13, 16 and 17 reuse the one Fragment variable for different fragment
                // classes.
                type12Fragment = new Type12Fragment();
                beginTransaction12.add(com.just.agentweb.R.id.container, type12Fragment, null);
                beginTransaction12.setPrimaryNavigationFragment(type12Fragment);
                beginTransaction12.commit();
                return;
            case 13:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction13 = fragmentManager.beginTransaction();
                type12Fragment = new Type13Fragment();
                beginTransaction13.add(com.just.agentweb.R.id.container, type12Fragment, null);
                beginTransaction13.setPrimaryNavigationFragment(type12Fragment);
                beginTransaction13.commit();
                return;
            case 14:
                // Cases 14 to 18 run inside try blocks. Any exception while reading extras or
                // building the fragment shows the error_ui toast and finishes the activity, rather
                // than leaving an empty screen.
                try {
                    String stringExtra = getIntent().getStringExtra("douban_movie");
                    // Gson returns null for a null or "null" string, e.g. when the extra is
                    // missing. The not-null check below then throws, and the catch closes the
                    // screen.
                    DoubanMovie doubanMovie = new Gson().fromJson(stringExtra, DoubanMovie.class);
                    fragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    androidx.fragment.app.FragmentTransaction aVar = fragmentManager.beginTransaction();
                    DoubanDetailFragment.Companion companion = DoubanDetailFragment.Companion;
                    Intrinsics.checkNotNullExpressionValue(doubanMovie, "mDoubanMovie");
                    // newInstance receives this activity as well as the parsed movie.
                    DoubanDetailFragment doubanMovieFragment = companion.newInstance(this, doubanMovie);
                    aVar.add(com.just.agentweb.R.id.container, doubanMovieFragment, null);
                    aVar.setPrimaryNavigationFragment(doubanMovieFragment);
                    aVar.commit();
                    return;
                } catch (Exception e) {
                    AppUtilities.showLongResourceToast(R.string.error_ui);
                    finish();
                    return;
                }
            case 15:
                try {
                    String stringExtra2 = getIntent().getStringExtra("groupName");
                    fragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    androidx.fragment.app.FragmentTransaction aVar2 = fragmentManager.beginTransaction();
                    GroupFragment.Companion companion2 = GroupFragment.COMPANION;
                    GroupFragment groupFragment = new GroupFragment();
                    // Arguments are set only for a non-blank name, matching startGroup; otherwise
                    // GroupFragment.getArguments() stays null.
                    if (!(stringExtra2 == null || StringsKt.isBlank(stringExtra2))) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putSerializable("groupName", stringExtra2);
                        groupFragment.setArguments(bundle3);
                    }
                    aVar2.add(com.just.agentweb.R.id.container, groupFragment, null);
                    aVar2.setPrimaryNavigationFragment(groupFragment);
                    aVar2.commit();
                    return;
                } catch (Exception e) {
                    AppUtilities.showLongResourceToast(R.string.error_ui);
                    finish();
                    return;
                }
            case 16:
                try {
                    fragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    androidx.fragment.app.FragmentTransaction aVar3 = fragmentManager.beginTransaction();
                    type12Fragment = new Type16Fragment();
                    Bundle bundle5 = new Bundle();
                    // Launcher has no starter for type 16. The "site" extra is copied into the
                    // arguments as it is, null included.
                    bundle5.putString("site", getIntent().getStringExtra("site"));
                    type12Fragment.setArguments(bundle5);
                    aVar3.add(com.just.agentweb.R.id.container, type12Fragment, null);
                    aVar3.setPrimaryNavigationFragment(type12Fragment);
                    aVar3.commit();
                    return;
                } catch (Exception e) {
                    AppUtilities.showLongResourceToast(R.string.error_ui);
                    finish();
                    return;
                }
            case 17:
                try {
                    fragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    androidx.fragment.app.FragmentTransaction aVar4 = fragmentManager.beginTransaction();
                    type12Fragment = new GiftTimerFragment();
                    aVar4.add(com.just.agentweb.R.id.container, type12Fragment, null);
                    aVar4.setPrimaryNavigationFragment(type12Fragment);
                    aVar4.commit();
                    return;
                } catch (Exception e) {
                    AppUtilities.showLongResourceToast(R.string.error_ui);
                    finish();
                    return;
                }
            case 18:
                try {
                    String stringExtra3 = getIntent().getStringExtra("video");
                    // searchType defaults to 0 when the extra is absent.
                    int intExtra2 = getIntent().getIntExtra("searchType", 0);
                    fragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    androidx.fragment.app.FragmentTransaction aVar5 = fragmentManager.beginTransaction();
                    Fragment searchResultFragment;
                    // Both branches build the same arguments and differ only in the "type" value,
                    // 0 or 1.
                    if (intExtra2 == 0) {
                        SearchResultFragment.Companion companion3 = SearchResultFragment.COMPANION;
                        // A missing "video" extra throws here and falls into the catch below.
                        Intrinsics.checkNotNull(stringExtra3);
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("type", 0);
                        bundle4.putString("video", stringExtra3);
                        searchResultFragment = new SearchResultFragment();
                        searchResultFragment.setArguments(bundle4);
                    } else {
                        SearchResultFragment.Companion companion4 = SearchResultFragment.COMPANION;
                        Intrinsics.checkNotNull(stringExtra3);
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("type", 1);
                        bundle4.putString("video", stringExtra3);
                        searchResultFragment = new SearchResultFragment();
                        searchResultFragment.setArguments(bundle4);
                    }
                    aVar5.add(com.just.agentweb.R.id.container, searchResultFragment, null);
                    aVar5.setPrimaryNavigationFragment(searchResultFragment);
                    aVar5.commit();
                    return;
                } catch (Exception e) {
                    AppUtilities.showLongResourceToast(R.string.error_ui);
                    finish();
                    return;
                }
            case 19:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction14 = fragmentManager.beginTransaction();
                SysNoticeFragment type19Fragment = new SysNoticeFragment();
                beginTransaction14.add(com.just.agentweb.R.id.container, type19Fragment, null);
                beginTransaction14.setPrimaryNavigationFragment(type19Fragment);
                beginTransaction14.commit();
                return;
            case 20:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction15 = fragmentManager.beginTransaction();
                WebFavListFragment webFavListFragment = new WebFavListFragment();
                beginTransaction15.add(com.just.agentweb.R.id.container, webFavListFragment, null);
                beginTransaction15.setPrimaryNavigationFragment(webFavListFragment);
                beginTransaction15.commit();
                return;
            case 21:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction16 = fragmentManager.beginTransaction();
                WebHistoryListFragment webHistoryListFragment = new WebHistoryListFragment();
                beginTransaction16.add(com.just.agentweb.R.id.container, webHistoryListFragment, null);
                beginTransaction16.setPrimaryNavigationFragment(webHistoryListFragment);
                beginTransaction16.commit();
                return;
            case 22:
                fragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                androidx.fragment.app.FragmentTransaction aVar6 = fragmentManager.beginTransaction();
                // Only the create call is guarded. If it throws with the passed flag, a second
                // fragment is created with sign false, and that fallback call is not guarded.
                try {
                    // The "sign" flag defaults to false when the extra is absent.
                    coinsEarnFragment = CoinsEarnFragment.COMPANION.create(getIntent().getBooleanExtra("sign", false));
                } catch (Exception e) {
                    Objects.requireNonNull(Timber.Forest);
                    coinsEarnFragment = CoinsEarnFragment.COMPANION.create(false);
                }
                aVar6.add(com.just.agentweb.R.id.container, coinsEarnFragment, null);
                aVar6.setPrimaryNavigationFragment(coinsEarnFragment);
                aVar6.commit();
                return;
            case 23:
                fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction17 = fragmentManager.beginTransaction();
                SmallVideoListFragment.Companion companion5 = SmallVideoListFragment.COMPANION;
                SmallVideoListFragment smallVideoListFragment = new SmallVideoListFragment();
                beginTransaction17.add(com.just.agentweb.R.id.container, smallVideoListFragment, null);
                beginTransaction17.setPrimaryNavigationFragment(smallVideoListFragment);
                beginTransaction17.commit();
                return;
            // Any other type, e.g. 0 or 24, shows the error as an info toast and closes the
            // activity.
            default:
                AppUtilities.showInfoToast(getString(R.string.error_ui));
                finish();
                return;
        }
    }
}
