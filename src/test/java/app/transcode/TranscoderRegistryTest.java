/*
 * Pins the lookup rules of TranscoderRegistry: an assignable pair gets the identity transcoder,
 * the earliest matching registration wins, and an unmatched pair throws.
 */
package app.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class TranscoderRegistryTest {
    private final TranscoderRegistry registry = new TranscoderRegistry();

    @Test
    public void assignablePairGetsIdentity() {
        registry.register(Integer.class, Number.class, n -> -n);
        // The registered negation is ignored: 5 comes back as 5, not -5, because Integer is
        // already a Number.
        assertEquals(5, registry.getTranscoder(Integer.class, Number.class).transcode(5));
        assertEquals(List.of(Number.class), registry.getTranscodeTypes(Integer.class, Number.class));
    }

    @Test
    public void firstMatchingRegistrationWins() {
        registry.register(Number.class, String.class, n -> "first " + n);
        registry.register(Integer.class, String.class, n -> "second " + n);
        // Integer matches both registrations, and the one for Number, added first, is used.
        assertEquals("first 7", registry.getTranscoder(Integer.class, String.class).transcode(7));
    }

    @Test
    public void unmatchedPairThrowsAndHasNoTranscodeTypes() {
        registry.register(String.class, Integer.class, Integer::valueOf);
        // The reverse of a registered pair does not count as a match.
        assertThrows(IllegalArgumentException.class, () -> registry.getTranscoder(Integer.class, String.class));
        assertTrue(registry.getTranscodeTypes(Integer.class, String.class).isEmpty());
    }
}
