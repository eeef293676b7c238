/*
 * A single-method interface, so registrations can pass lambdas, as the tests do.
 */
package app.transcode;

/**
 * Turns a resource of type Z into one of type R.
 */
public interface Transcoder<Z, R> {
    R transcode(Z toTranscode);
}
