package unnamed;

/** Stands in for a Play services binder type: the result receiver that IResultCallback takes. Nothing calls a member of it. */
public interface ResultSink {
}
