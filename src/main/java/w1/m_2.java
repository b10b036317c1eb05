package w1;

import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * The shrunk okio helpers that this code calls under w1.m_2, handed on to okio's own.
 */
public final class m_2 {
    private m_2() {
    }

    /** A source reading the stream. */
    public static Source l0(InputStream input) {
        return Okio.source(input);
    }

    /** A buffered source over source. */
    public static BufferedSource e(Source source) {
        return Okio.buffer(source);
    }
}
