/*
 * One stateless instance serves every type pair.
 */
package app.transcode;

/**
 * Hands the resource back as it is, for a source type that is already the result type.
 */
public class IdentityTranscoder<Z> implements Transcoder<Z, Z> {
    private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    @SuppressWarnings("unchecked")
    public static <Z, R> Transcoder<Z, R> get() {
        // The unchecked cast holds only when Z values are R values; otherwise a ClassCastException
        // appears where the result is used.
        return (Transcoder<Z, R>) INSTANCE;
    }

    @Override
    public Z transcode(Z toTranscode) {
        return toTranscode;
    }
}
