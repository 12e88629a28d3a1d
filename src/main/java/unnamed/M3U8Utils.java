/*
 * Parses HLS text into M3U8 and writes it back. bestVariant reduces a master playlist to one media
 * playlist URL; parse carries tag values forward until each URI line turns them into a segment.
 * The downloader writes a remote copy with absolute URLs and a base-URL line, read back by
 * parseLocalM3U8File, and a local copy naming index-based segment files and downloaded keys.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Reads and writes HLS playlists for the downloader. */
public final class M3U8Utils {
    public static final String REMOTE_FILE = "remote.m3u8";

    private M3U8Utils() {
    }

    /** Resolves a playlist entry against the playlist URL. */
    public static String resolve(String base, String line) {
        // Absolute http(s) entries are returned untouched; anything else goes through URI
        // resolution.
        if (line.startsWith("http://") || line.startsWith("https://")) {
            return line;
        }
        try {
            return URI.create(base).resolve(line.replace(" ", "%20")).toString();
        } catch (Exception e) {
            return line;
        }
    }

    /** True for a master playlist (variant streams only). */
    public static boolean isMasterPlaylist(String text) {
        return text.contains("#EXT-X-STREAM-INF");
    }

    /** The URL of the variant with the highest bandwidth in a master playlist, or null. */
    public static String bestVariant(String baseUrl, String text) {
        String best = null;
        // Starts below any real bandwidth, so even a variant read as 0 gets picked.
        long bestBandwidth = -1;
        String[] lines = text.split("\\r?\\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                long bandwidth = 0;
                // Case-insensitive search for the first BANDWIDTH= in the tag line; 10 below is
                // that key's length, and only the digits right after it are read.
                int at = line.toUpperCase(Locale.US).indexOf("BANDWIDTH=");
                if (at >= 0) {
                    String rest = line.substring(at + 10);
                    int end = 0;
                    while (end < rest.length() && Character.isDigit(rest.charAt(end))) end++;
                    try {
                        // No digits or an overflowing number throws here and leaves bandwidth at
                        // 0.
                        bandwidth = Long.parseLong(rest.substring(0, end));
                    } catch (Exception ignored) {
                    }
                }
                // The variant's URI is the next line that is neither blank nor a tag; a stream tag
                // with none after it is ignored.
                for (int j = i + 1; j < lines.length; j++) {
                    String next = lines[j].trim();
                    if (next.isEmpty() || next.startsWith("#")) continue;
                    // Strictly greater, so on equal bandwidth the earlier variant wins: 800000
                    // then 800000 keeps the first.
                    if (bandwidth > bestBandwidth) {
                        bestBandwidth = bandwidth;
                        best = resolve(baseUrl, next);
                    }
                    i = j;
                    break;
                }
            }
        }
        // Null when no stream tag is followed by a URI line.
        return best;
    }

    /** Parses a media playlist; segment URLs are resolved against baseUrl. */
    public static M3U8 parse(String baseUrl, String text) throws IOException {
        // Leading whitespace before the header is allowed; any other start is rejected.
        if (!text.trim().startsWith("#EXTM3U")) {
            throw new IOException("not an m3u8 playlist");
        }
        M3U8 m3u8 = new M3U8(baseUrl);
        // Pending tag state for the next URI line: duration and discontinuity reset after each
        // segment, key values stay until the next key tag.
        float duration = 0f;
        boolean discontinuity = false;
        String keyMethod = null, keyUri = null, keyIv = null;
        int index = 0;
        for (String raw : text.split("\\r?\\n")) {
            String line = raw.trim();
            if (line.isEmpty()) continue;
            if (line.startsWith("#EXTINF:")) {
                // 8 is the length of #EXTINF:; the title after the comma is dropped, so
                // #EXTINF:9.009,intro gives 9.009.
                String value = line.substring(8);
                int comma = value.indexOf(',');
                if (comma >= 0) value = value.substring(0, comma);
                try {
                    duration = Float.parseFloat(value.trim());
                } catch (Exception e) {
                    duration = 0f;
                }
            } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                try {
                    // Prefix lengths are 22 here and for MEDIA-SEQUENCE, 15 for VERSION; an
                    // unparsable number keeps the field's previous value.
                    m3u8.targetDuration = Float.parseFloat(line.substring(22).trim());
                } catch (Exception ignored) {
                }
            } else if (line.startsWith("#EXT-X-VERSION:")) {
                try {
                    m3u8.version = Integer.parseInt(line.substring(15).trim());
                } catch (Exception ignored) {
                }
            } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                try {
                    m3u8.sequence = Integer.parseInt(line.substring(22).trim());
                } catch (Exception ignored) {
                }
            } else if (line.startsWith("#EXT-X-DISCONTINUITY")) {
                discontinuity = true;
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                m3u8.hasEndList = true;
            } else if (line.startsWith("#EXT-X-KEY:")) {
                String attrs = line.substring(11);
                keyMethod = attribute(attrs, "METHOD");
                String uri = attribute(attrs, "URI");
                // Key URIs are resolved like segment URIs, against the playlist URL.
                keyUri = uri == null ? null : resolve(baseUrl, uri);
                keyIv = attribute(attrs, "IV");
                // METHOD=NONE ends encryption for the segments that follow.
                if ("NONE".equals(keyMethod)) {
                    keyMethod = null;
                    keyUri = null;
                    keyIv = null;
                }
            } else if (!line.startsWith("#")) {
                M3U8Seg seg = new M3U8Seg();
                seg.url = resolve(baseUrl, line);
                seg.duration = duration;
                seg.index = index++;
                seg.discontinuity = discontinuity;
                seg.keyMethod = keyMethod;
                seg.keyUri = keyUri;
                seg.keyIv = keyIv;
                m3u8.segments.add(seg);
                // A segment with no EXTINF of its own therefore gets 0.
                duration = 0f;
                discontinuity = false;
            }
        }
        return m3u8;
    }

    private static String attribute(String attrs, String name) {
        // Finds the first NAME= anywhere in the list. Quoted values run to the closing quote,
        // others to the next comma: METHOD=AES-128,URI="k.key" gives AES-128 and k.key.
        int at = attrs.indexOf(name + "=");
        if (at < 0) return null;
        String rest = attrs.substring(at + name.length() + 1);
        if (rest.startsWith("\"")) {
            int end = rest.indexOf('"', 1);
            return end > 0 ? rest.substring(1, end) : rest.substring(1);
        }
        int end = rest.indexOf(',');
        return end >= 0 ? rest.substring(0, end) : rest;
    }

    /** Reads the saved remote playlist (absolute segment URLs) of an earlier run. */
    public static M3U8 parseLocalM3U8File(File file) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        }
        String text = sb.toString();
        String base = null;
        // The last base-URL line wins; parse skips the tag itself as an unknown one.
        for (String line : text.split("\n")) {
            if (line.startsWith("#EXT-X-BASE-URL:")) {
                base = line.substring(16).trim();
            }
        }
        // Without a base line, relative entries resolve against the file's own URI.
        return parse(base == null ? file.toURI().toString() : base, text);
    }

    /** Saves the playlist with absolute segment URLs, so a later run can resume from it. */
    public static void writeRemoteM3U8(M3U8 m3u8, File file) throws IOException {
        write(m3u8, file, true);
    }

    /** Writes the playable local playlist pointing at the downloaded segment files. */
    public static void writeLocalM3U8(M3U8 m3u8, File file) throws IOException {
        write(m3u8, file, false);
    }

    private static void write(M3U8 m3u8, File file, boolean remote) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            w.write("#EXTM3U\n");
            w.write("#EXT-X-VERSION:" + m3u8.version + "\n");
            w.write("#EXT-X-MEDIA-SEQUENCE:" + m3u8.sequence + "\n");
            // Rounded up to whole seconds: 9.5 is written as 10.
            w.write("#EXT-X-TARGETDURATION:" + (int) Math.ceil(m3u8.targetDuration) + "\n");
            // Only the remote copy records the base URL that parseLocalM3U8File looks for.
            if (remote && m3u8.url != null) {
                w.write("#EXT-X-BASE-URL:" + m3u8.url + "\n");
            }
            String lastKey = null;
            for (M3U8Seg seg : m3u8.segments) {
                if (seg.discontinuity) {
                    w.write("#EXT-X-DISCONTINUITY\n");
                }
                if (seg.keyMethod != null) {
                    // The local copy points at the downloaded key file when there is one; the
                    // remote copy keeps the original key URI.
                    String key = "#EXT-X-KEY:METHOD=" + seg.keyMethod
                            + (seg.keyUri != null ? ",URI=\"" + (remote || seg.localKey == null ? seg.keyUri : seg.localKey) + "\"" : "")
                            + (seg.keyIv != null ? ",IV=" + seg.keyIv : "");
                    // The remote copy writes a key line only when it differs from the last one
                    // built; the local copy repeats it before every encrypted segment.
                    if (!remote || !key.equals(lastKey)) {
                        w.write(key + "\n");
                    }
                    lastKey = key;
                }
                // Locale.US keeps a dot as decimal separator; three decimals, e.g. 9.009.
                w.write("#EXTINF:" + String.format(Locale.US, "%.3f", seg.duration) + ",\n");
                // Local entries are bare file names, so the local playlist must sit in the same
                // dir as the segments.
                w.write((remote ? seg.url : seg.getLocalName()) + "\n");
            }
            w.write("#EXT-X-ENDLIST\n");
        }
    }
}
