/*
 * Keeps an ordered list of transcoders, each registered for a source and a result class, and finds
 * one for a requested pair. When the source class already is the result type, the identity
 * transcoder is returned; otherwise the first entry that accepts the source and yields a subtype
 * of the result wins. Every method locks on the registry, so registration and lookups don't
 * interleave.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    private final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    public synchronized <Z, R> Transcoder<Z, R> getTranscoder(Class<Z> sourceClass, Class<R> resultClass) {
        if (resultClass.isAssignableFrom(sourceClass)) {
            return IdentityTranscoder.get();
        }

        // Entries are scanned in registration order, so an earlier broad entry wins over a later,
        // narrower one.
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(sourceClass, resultClass)) {
                @SuppressWarnings("unchecked")
                Transcoder<Z, R> transcoder = (Transcoder<Z, R>) entry.transcoder;
                return transcoder;
            }
        }

        throw new IllegalArgumentException(
                "No transcoder registered to transcode from " + sourceClass + " to " + resultClass);
    }

    /**
     * Returns the distinct result classes of all matching entries, in registration order; when
     * nothing matches the list is empty, whereas getTranscoder throws.
     */
    public synchronized <Z, R> List<Class<R>> getTranscodeTypes(Class<Z> sourceClass, Class<R> resultClass) {
        List<Class<R>> result = new ArrayList<>();
        if (resultClass.isAssignableFrom(sourceClass)) {
            result.add(resultClass);
            return result;
        }

        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(sourceClass, resultClass) && !result.contains(entry.resultType)) {
                @SuppressWarnings("unchecked")
                Class<R> matchedType = (Class<R>) entry.resultType;
                result.add(matchedType);
            }
        }
        return result;
    }

    public <Z, R> void register(
            Class<Z> sourceClass, Class<R> resultClass, Transcoder<Z, R> transcoder) {
        synchronized (this) {
            transcoders.add(new TranscoderEntry<>(sourceClass, resultClass, transcoder));
        }
    }

    private static final class TranscoderEntry<Z, R> {
        final Class<Z> sourceType;
        final Class<R> resultType;
        final Transcoder<Z, R> transcoder;

        TranscoderEntry(Class<Z> sourceType, Class<R> resultType, Transcoder<Z, R> transcoder) {
            this.sourceType = sourceType;
            this.resultType = resultType;
            this.transcoder = transcoder;
        }

        /**
         * Example: an entry from Object to String matches a request from Integer to CharSequence,
         * because Integer is an Object and String is a CharSequence.
         */
        public boolean matches(Class<?> otherSourceType, Class<?> otherResultType) {
            return sourceType.isAssignableFrom(otherSourceType)
                    && otherResultType.isAssignableFrom(resultType);
        }
    }
}
