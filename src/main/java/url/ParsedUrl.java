/*
 * Fixed snapshot of a j1_2: host, port and scheme are read once from its fields d, b and c, and
 * equality, hashing and toString all use its toString text.
 */
package url;

import androidx.compose.foundation.lazy.layout.j1_2;

public final class ParsedUrl {
    public final String host;
    public final int port;
    public final String url;

    public ParsedUrl(final j1_2 scheme) {
        final String host2 = (String) scheme.d;
        this.host = host2;
        final int port = scheme.b;
        final String scheme2 = (String) scheme.c;
        // An unset port (-1) falls back to the scheme's default port.
        final int mapped = port == -1 ? (scheme2.equals("http") ? 80 :
                (scheme2.equals("https") ? 443 : -1)) : port;
        // For example, port -1 with scheme https gives 443, while with ftp it stays -1; scheme2 is
        // only dereferenced when the port is -1.
        this.port = mapped;
        this.url = scheme.toString();
    }

    public final String getHost() {
        return this.host;
    }

    public final int getPort() {
        return this.port;
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj instanceof ParsedUrl && ((ParsedUrl) obj).url.equals(this.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return this.url;
    }

    /**
     * Returns 0 to 15, for example 'c' is 99 - 87 = 12, or -1 for a non-hex character.
     */
    public static int hexDigitValue(final char ch) {
        return ch >= '0' && ch <= '9'
                ? ch - 48 : (ch >= 'a' && ch <= 'f'
                ? ch - 87 : (ch >= 'A' && ch <= 'F' ? ch - 55 : -1));
    }
}
