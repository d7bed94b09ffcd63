/*
 * Response body built from a buffered source with a known length and a content type whose form
 * depends on kind. Kind 0 holds the type as a header string, parsed on each contentType call, and
 * any other kind holds a MediaType directly.
 */
package net.solsalio;

import java.util.regex.Pattern;

import io.BufferedSource;
import io.FlowSource;

import net.MediaType;
import net.MediaTypes;

public final class SourceResponseBody extends net.ResponseBody {

    public final int kind;
    public final Object mediaType;
    public final long length;
    public final BufferedSource bodySource;

    public SourceResponseBody(Object extra, long length, BufferedSource source, int type) {
        this.kind = type;
        this.mediaType = extra;
        this.length = length;
        this.bodySource = source;
    }

    @Override
    public final MediaType contentType() {
        switch (this.kind) {
            case 0:
                String contentType = (String) this.mediaType;
                MediaType type = null;
                if (contentType != null) {
                    String mediaTypeString = contentType;
                    // Reading the static field makes sure MediaType is initialized first.
                    Pattern pattern = MediaType.TYPE_PATTERN;
                    // An unparseable or null string yields a null content type rather than an
                    // error.
                    type = MediaTypes.parseOrNull(mediaTypeString);
                }
                return type;
            default:
                return (MediaType) this.mediaType;
        }
    }

    @Override
    public final BufferedSource source() {
        switch (this.kind) {
            case 0:
                // For kind 0 the source must be a FlowSource, otherwise the cast throws
                // ClassCastException.
                return (FlowSource) this.bodySource;
            default:
                return this.bodySource;
        }
    }

    @Override
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                // Both branches return the stored length, so kind has no effect here.
                return this.length;
            default:
                return this.length;
        }
    }
}
