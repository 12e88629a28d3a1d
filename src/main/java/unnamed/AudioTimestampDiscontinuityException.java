package unnamed;

public final class AudioTimestampDiscontinuityException extends Exception {
    public AudioTimestampDiscontinuityException(long actual, long expected) {
        super(StringHelper.builderOf("Unexpected audio track timestamp discontinuity: expected ", expected, ", got ").append(actual).toString());
    }
}
