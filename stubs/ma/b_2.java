// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit-full), which Maven Central does not serve. There is no FFmpeg engine here.
// FFmpegKit's FFmpeg session, named as the app's code names it: the arguments of one FFmpeg run and its result
// (return code 0 when it completed, 1 with the reason when it failed).
package ma;

public final class b_2 {
    public final String[] arguments;
    public final int logRedirectionStrategy;
    /** Null until the session has run. */
    private Integer returnCode;
    private String failStackTrace;

    public b_2(String[] arguments, int logRedirectionStrategy) {
        this.arguments = arguments;
        this.logRedirectionStrategy = logRedirectionStrategy;
    }

    public void complete() {
        returnCode = 0;
    }

    public void fail(String reason) {
        returnCode = 1;
        failStackTrace = reason;
    }

    public Integer getReturnCode() {
        return returnCode;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }
}
