package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import java.util.Objects;

/** Base class for requests that carry an offset. */
public abstract class BaseRequest extends Chunk {

  /** The offset of this request, or -1 if it is unset. */
  public final long startOffset;

  public BaseRequest(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long startOffset) {
    super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
    Objects.requireNonNull(trackFormat);
    this.startOffset = startOffset;
  }

  /** Returns the offset plus one, or -1 if the offset is unset. */
  public long getElapsedTime() {
    long startOffset = this.startOffset;
    return startOffset != -1L ? 1L + startOffset : -1L;
  }

  /** Returns whether the request is complete. */
  public abstract boolean isComplete();
}
