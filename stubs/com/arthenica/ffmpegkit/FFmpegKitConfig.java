// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit-full), which Maven Central does not serve. There is no FFmpeg engine here.
// Named as the app's code names it: a is the count of sessions run, i the log redirection strategy new
// sessions take, b(session) runs a session: the stream copy of an MP4 that the app's trim asks for
// (-ss START -to END -i INPUT ... OUTPUT), done with org.mp4parser's muxer: the input is sought once, to the
// picture's (video track's) sync sample at or before START (a clip with no sync table: START), and every
// track is copied from that time up to END, so sound and picture start together; it ends with return code 0,
// or 1 and the reason when the command lacks those arguments or the input can't be read.
package com.arthenica.ffmpegkit;

import ma.b_2;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFmpegKitConfig {
    /** Log redirection strategy: print logs and statistics to the log when no callback is set. */
    public static final int i = 0;

    /** The number of sessions run so far. */
    public static int a;

    private FFmpegKitConfig() {
    }

    /**
     * Runs [session]: every track of the input from the time of the picture's sync sample at or before START
     * (-noaccurate_seek, -codec copy; no sync table: START) up to END, written to the output (the last argument) as an MP4.
     */
    public static synchronized void b(b_2 session) {
        a++;
        List<String> args = Arrays.asList(session.arguments);
        int ss = args.indexOf("-ss"), to = args.indexOf("-to"), in = args.indexOf("-i");
        if (ss < 0 || to < 0 || in < 0 || in + 2 >= args.size()) {
            session.fail("not a trim (-ss START -to END -i INPUT OUTPUT); arguments: " + String.join(" ", session.arguments));
            return;
        }
        try {
            double start = seconds(args.get(ss + 1)), end = seconds(args.get(to + 1));
            Movie movie = MovieCreator.build(args.get(in + 1));
            List<Track> tracks = movie.getTracks();
            movie.setTracks(new ArrayList<>());
            // The input is sought once: START becomes the time of the picture's sync sample at or before it.
            for (Track track : tracks) {
                long[] durations = track.getSampleDurations(), sync = track.getSyncSamples();
                if ("vide".equals(track.getHandler()) && sync != null) {
                    double scale = track.getTrackMetaData().getTimescale(), seek = 0;
                    long time = 0;
                    for (int n = 0; n < durations.length && time / scale <= start; time += durations[n++]) {
                        seek = Arrays.binarySearch(sync, n + 1) >= 0 ? time / scale : seek;
                    }
                    start = seek;
                }
            }
            for (Track track : tracks) {
                long[] durations = track.getSampleDurations(), sync = track.getSyncSamples();
                double scale = track.getTrackMetaData().getTimescale();
                int from = 0, until = 0;
                long time = 0;
                for (int n = 0; n < durations.length && time < end * scale; time += durations[n++], until = n) {
                    if (time / scale <= start && (sync == null || Arrays.binarySearch(sync, n + 1) >= 0)) {
                        from = n;
                    }
                }
                movie.addTrack(new ClippedTrack(track, from, until));
            }
            try (FileOutputStream out = new FileOutputStream(args.get(args.size() - 1))) {
                new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
            }
            for (Track track : tracks) {
                track.close();
            }
            session.complete();
        } catch (Exception e) {
            session.fail("cannot trim " + args.get(in + 1) + ": " + e);
        }
    }

    /** A time as FFmpeg reads it: [[hh:]mm:]ss[.fraction]. */
    private static double seconds(String time) {
        double seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return seconds;
    }
}
