/*
 * Presents a ChunkIndex segment table as a DASH segment index whose times are shifted by a fixed
 * offset. A time is turned into a segment number by a floor binary search on the table's start
 * times. That number then reads a byte range, start time or duration from the same arrays, so
 * every number passed in must lie in 0..length-1. The segment set is fixed: both counts return the
 * table length and the first number is always 0.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.source.dash.DashSegmentIndex;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.util.Util;

public final class OffsetSegmentIndex implements DashSegmentIndex {
 public final   ChunkIndex segmentTable;
 public final   long offsetUs;

    public OffsetSegmentIndex(ChunkIndex segmentTable, long offsetUs) {
        this.segmentTable = segmentTable;
        this.offsetUs = offsetUs;
    }

    @Override
    public final long getFirstAvailableSegmentNum(long startTimeInPeriodUs, long periodDurationUs) {
        return 0L;
    }

    @Override
    public final long getSegmentNum(long timeUs, long periodDurationUs) {
        // Adds offsetUs to turn a period time into table time. With times {0, 2000000, 4000000},
        // offset 500000 and timeUs 1600000, the key 2100000 floors to segment 1. The flags make an
        // exact start time select its own segment and keep times before the first entry at 0.
        return Util.binarySearchFloor(segmentTable.timesUs, timeUs + offsetUs, true, true);
    }

    @Override
    public final RangedUri getSegmentUrl(long segmentNum) {
        RangedUri segmentInfo;
        // A null reference with the table's start offset and size describes a byte range of the
        // base resource, not a separate URI.
        segmentInfo = new RangedUri(null,
                segmentTable.offsets[(int) segmentNum],
                segmentTable.sizes[(int) segmentNum]);
        return segmentInfo;
    }

    @Override
    public final long getTimeUs(long segmentNum) {
        // This is the inverse of getSegmentNum: table time 2000000 with offset 500000 reports
        // 1500000.
        return segmentTable.timesUs[(int) segmentNum] - offsetUs;
    }

    @Override
    public final long getFirstSegmentNum() {
        return 0;
    }

    @Override
    public final long getDurationUs(long segmentNum, long periodDurationUs) {
        return segmentTable.durationsUs[(int) segmentNum];
    }

    @Override
    public final long getSegmentCount(long periodDurationUs) {
        return segmentTable.length;
    }

    @Override
    public final long getAvailableSegmentCount(long startTimeInPeriodUs, long periodDurationUs) {
        return segmentTable.length;
    }

    @Override
    public final long getNextSegmentAvailableTimeUs(long startTimeInPeriodUs, long periodDurationUs) {
        return -9223372036854775807L;
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }
}
