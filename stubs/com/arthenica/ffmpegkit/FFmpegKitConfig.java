// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit-full), which Maven Central does not serve. There is no FFmpeg engine here.
// Named as the app's code names it: a is the count of sessions run, i the log redirection strategy new
// sessions take, b(session) runs a session; with no engine every session fails with return code 1.
package com.arthenica.ffmpegkit;

import ma.b_2;

public final class FFmpegKitConfig {
    /** Log redirection strategy: print logs and statistics to the log when no callback is set. */
    public static final int i = 0;

    /** The number of sessions run so far. */
    public static int a;

    private FFmpegKitConfig() {
    }

    /** Runs [session]: no FFmpeg engine is available, so it fails. */
    public static synchronized void b(b_2 session) {
        a++;
        session.fail("FFmpeg is not available (stand-in); arguments: " + String.join(" ", session.arguments));
    }
}
