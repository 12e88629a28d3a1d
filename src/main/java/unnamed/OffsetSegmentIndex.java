package unnamed;

public final class OffsetSegmentIndex implements SegmentIndex {
 public final   SegmentTable segmentTable;
 public final   long offsetUs;

    public OffsetSegmentIndex(SegmentTable segmentTable, long offsetUs) {
        this.segmentTable = segmentTable;
        this.offsetUs = offsetUs;
    }

    @Override
    public final long getFirstSegmentNum(long startTimeInPeriodUs, long periodDurationUs) {
        return 0L;
    }

    @Override
    public final long getSegmentNum(long timeUs, long periodDurationUs) {
        return BinarySearch.floorIndex(segmentTable.timesUs, timeUs + offsetUs, true);
    }

    @Override
    public final SegmentInfo getSegmentInfo(long segmentNum) {
        SegmentInfo segmentInfo;
        segmentInfo = new SegmentInfo(null,
                segmentTable.offsets[(int) segmentNum],
                segmentTable.sizes[(int) segmentNum]);
        return segmentInfo;
    }

    @Override
    public final long getTimeUs(long segmentNum) {
        return segmentTable.timesUs[(int) segmentNum] - offsetUs;
    }

    @Override
    public final long getFirstAvailableSegmentNum() {
        return 0;
    }

    @Override
    public final long getDurationUs(long segmentNum, long periodDurationUs) {
        return segmentTable.durationsUs[(int) segmentNum];
    }

    @Override
    public final long getSegmentCount(long periodDurationUs) {
        return segmentTable.segmentCount;
    }

    @Override
    public final long getTotalSegmentCount(long startTimeInPeriodUs, long periodDurationUs) {
        return segmentTable.segmentCount;
    }

    @Override
    public final long getNextDiscontinuityUs(long startTimeInPeriodUs, long periodDurationUs) {
        return -9223372036854775807L;
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }
}
