/*
 * Calls the app's sources directly, with no screen. App.getChannel gives a source's ChannelItem
 * and AppState.instance.getSourceConfig gives its config for searching and loading. collect drains
 * each returned Kotlin Flow into a list. The tests read home rows, category pages, searches and
 * play links for source 8 and the CMS sites 1101 and 1102. They also check source 9000's fallback
 * when loading media, and that a refused page ends the flow with ApiException.Failure. Results
 * feed each other: a search hit is loaded for its detail, and a detail's media is resolved to a
 * link.
 */
package com.obvador.framework;

import com.google.gson.Gson;
import com.obvador.anime.App;
import com.obvador.framework.host.HostApp;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ApiException;
import unnamed.AppState;
import unnamed.ChannelItem;
import unnamed.Episode;
import unnamed.Media;
import unnamed.Video;
import unnamed.VideoColumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The sources App.getChannel builds read their sites from the replacement server (stubs/server/sites.json). */
@RunWith(RobolectricTestRunner.class)
// The native p2p library Kkys starts is not on this machine: Robolectric instruments com.p2p, which
// makes its System.loadLibrary and native methods no-ops (the stand-in for the engine).
@Config(application = HostApp.class, instrumentedPackages = "com.p2p")
public class SourcesTest {

    @SuppressWarnings("unchecked")
    private static <T> List<T> collect(Flow<?> flow) throws InterruptedException {
        // runBlocking drives the coroutine from plain Java. FlowKt.toList adds every emission to
        // the fresh ArrayList, and runBlocking returns that list once the flow completes or
        // rethrows what the flow threw. The cast is unchecked, so a wrong element type only shows
        // up when an element is used.
        return (List<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.toList(flow, new ArrayList<>(), cont));
    }

    private static List<String> titles(List<Video> videos) {
        List<String> out = new ArrayList<>();
        for (Video v : videos) out.add(v.getTitle());
        return out;
    }

    /** Source 8, the home's default: feature rows, category pages, a search and the play link of an episode. */
    @Test
    public void homeCatalogueSearchAndPlayLinkComeFromTheSite() throws Exception {
        ChannelItem kkys = ((App) RuntimeEnvironment.getApplication()).getChannel(8L);

        // Page 1 of the home details yields the rows. Only the first three names are compared, so
        // more rows may follow.
        List<VideoColumn> rows = collect(kkys.loadVideoDetails(1, null));
        List<String> rowNames = new ArrayList<>();
        for (VideoColumn c : rows) rowNames.add(c.getName());
        assertEquals(List.of("推荐", "动漫", "电影"), rowNames.subList(0, 3));
        assertTrue(titles(rows.get(0).getVideos()).containsAll(List.of("Sky Castle", "Sky Runner", "Harbor Lights")));

        List<Episode> pages = collect(kkys.loadPage(0, null));
        assertTrue(pages.size() >= 2);
        assertEquals("动漫", pages.get(0).getTitle());

        // Search goes through the source config rather than the channel. The lowercase word must
        // still match the capitalised titles and leave out a title without it.
        List<Video> found = collect(AppState.instance.getSourceConfig(8L).search(1, "sky", null));
        assertEquals(List.of("Sky Castle", "Sky Runner"), titles(found).subList(0, 2));
        assertTrue(!titles(found).contains("Harbor Lights"));
        // The same word finds the other source's video too.
        assertTrue(titles(collect(AppState.instance.getSourceConfig(5L).search(1, "Sky", null))).contains("Blue Sky Diary"));

        // The first hit is loaded for its detail, which must carry two medias. The first media is
        // then resolved to a playable link under the server's base URL.
        Video detail = (Video) collect(kkys.loadVideoStreamDirect(found.get(0), null)).get(0);
        assertEquals(2, detail.getMedias().size());
        Media played = (Media) collect(kkys.loadMedia(detail.getMedias().get(0), null)).get(0);
        assertEquals(HostApp.server().baseUrl() + "media/ep1.m3u8", played.getUrl());
    }

    /** The CMS sites (1101 Yinghua, 1102): home rows, a category page, a search and an episode's play page link. */
    @Test
    public void cmsSitesListSearchAndLinkEpisodes() throws Exception {
        ChannelItem yinghua = ((App) RuntimeEnvironment.getApplication()).getChannel(1101L);
        List<VideoColumn> rows = collect(yinghua.loadVideoDetails(1, null));
        assertEquals("推荐", rows.get(0).getName());
        assertEquals(List.of("Moon Lantern", "Sky Kite"), titles(rows.get(0).getVideos()));
        List<Episode> themes = collect(yinghua.loadPage(0, null));
        assertEquals("电影", themes.get(1).getTitle());
        // loadVideosBy takes a category Episode from loadPage, here the second one, and must list
        // only that category's title.
        assertEquals(List.of("Sky Kite"), titles(collect(yinghua.loadVideosBy(1, themes.get(1), null))));
        List<Video> found = collect(AppState.instance.getSourceConfig(1101L).search(1, "moon", null));
        assertEquals(List.of("Moon Lantern"), titles(found));
        Video detail = (Video) collect(yinghua.loadVideoStream(found.get(0), null)).get(0);
        // The second media of the detail keeps the site-relative play page path as its ext, not a
        // resolved stream link.
        assertEquals("/play/1111-1-2.html", detail.getMedias().get(1).getExt());

        ChannelItem qdm = ((App) RuntimeEnvironment.getApplication()).getChannel(1102L);
        assertEquals(List.of("River Song", "Sky Tea House", "Paper Boat"), titles(((VideoColumn) collect(qdm.loadVideoDetails(1, null)).get(0)).getVideos()));
        assertEquals(List.of("Sky Tea House"), titles(collect(AppState.instance.getSourceConfig(1102L).search(1, "tea", null))));
    }

    /** A link whose host does not answer is fetched through the source's next candidate (Pixelbay's mirror). */
    @Test
    public void failingCandidateFallsBackToTheMirror() throws Exception {
        Media media = new Media();
        // Nothing normally listens on port 1 of the loopback address, so this first candidate
        // fails. The load must then go through the mirror and return the clip under the server's
        // base URL.
        media.setExt("http://127.0.0.1:1/pixelbay/zh/videos/901/");
        Media loaded = (Media) collect(AppState.instance.getSourceConfig(9000L).loadMedia(media, null)).get(0);
        assertEquals(HostApp.server().baseUrl() + "media/clip.mp4", loaded.getUrl());
    }

    /** A page the site refuses (4xx) ends the source's flow with its error. */
    @Test
    public void refusedPageYieldsTheSourceError() throws Exception {
        // Gson builds a minimal Video for source 5, whose page the site refuses.
        Video gone = new Gson().fromJson("{\"id\":\"599\",\"title\":\"Gone\",\"source\":5,\"ext\":\"1\"}", Video.class);
        try {
            collect(AppState.instance.getSourceConfig(5L).loadVideoStream(gone, null));
            // Reaching this line means the flow completed without the expected error.
            fail("no error");
        } catch (ApiException.Failure expected) {
            // The failure comes out of collect because runBlocking rethrows what the flow threw,
            // and its message must mention the failure.
            assertTrue(expected.getMessage().contains("failed"));
        }
    }
}
