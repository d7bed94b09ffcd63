/*
 * Coroutine block that cuts the span from startMs to endMs out of inputPath into outputPath by
 * running FFmpeg. It fills a command template with the two formatted times and the double-quoted
 * paths, taking the template from the app's video enhancer configuration or a built-in default
 * when that is null or blank. It then splits the command into arguments, honouring quotes the way
 * a shell does, and hands the array to FFmpegKitConfig.b. The output path is then returned parsed
 * as a Uri.
 */
package app.video.trim;

import android.net.Uri;

import app.image.AppConfig;

import com.arthenica.ffmpegkit.FFmpegKitConfig;

import kotlin.coroutines.Continuation;

import kotlin.text.StringsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TrimVideoAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long startMs;
    public final long endMs;
    public final String inputPath;
    public final String outputPath;

    public TrimVideoAction(
            long startMs, long endMs, String inputPath, String outputPath, Continuation $completion) {

        super(2, $completion);
        this.startMs = startMs;
        this.endMs = endMs;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        // Copies all four captured values into a new instance bound to the given completion, so
        // each run starts from fresh state.
        TrimVideoAction copy = new TrimVideoAction(startMs, endMs, inputPath, outputPath, completion);
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TrimVideoAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object $result) {

        kotlin.ResultKt.throwOnFailure($result);
        // formatTime turns both millisecond bounds into the text placed in the first two %s slots.
        String startTime = TrimOutputFilesKt.formatTime(startMs);
        String endTime = TrimOutputFilesKt.formatTime(endMs);

        AppConfig config = AppConfig.INSTANCE;
        String template = config.getVideoEnhancerConfig().getTrimCommand();
        // A configured template takes its four %s slots in the order start, end, input, output;
        // String.format throws MissingFormatArgumentException if the template has more slots than
        // these four values.
        if (template == null || StringsKt.isBlank(template)) {
            template = "-y -ss %s -to %s -noaccurate_seek -i %s -c:v libx264 -codec copy -avoid_negative_ts 1 %s";
        }
        // Paths are wrapped in double quotes so that spaces in them survive splitting; the
        // splitter removes these quotes again.
        String command = String.format(template, Arrays.copyOf
                                                       (new Object[]{
                        startTime, endTime, "\"" + inputPath + "\"", "\"" + outputPath + "\""
                },
                        4));

        int configState = FFmpegKitConfig.a;
        // Split the command into arguments; quoted parts keep their spaces
        ArrayList arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inSingleQuotes = false;
        boolean inDoubleQuotes = false;
        // Worked example: -i "/a b.mp4" out splits into -i, /a b.mp4 and out, and runs of spaces
        // outside quotes produce no empty arguments.
        for (int index = 0; index < command.length(); index++) {
            Character previous;
            if (index > 0) {
                previous = command.charAt(index - 1);
            } else {
                previous = null;
            }
            char currentChar = command.charAt(index);
            if (currentChar == ' ') {
                if (!inSingleQuotes && !inDoubleQuotes) {
                    if (current.length() > 0) {
                        arguments.add(current.toString());
                        current = new StringBuilder();
                    }
                } else {
                    current.append(currentChar);
                }
            } else if (currentChar == '\'' && (previous == null || previous.charValue() != '\\')) {
                if (inSingleQuotes) {
                    inSingleQuotes = false;
                } else if (inDoubleQuotes) {
                    // A single quote inside double quotes is literal text, and likewise below for
                    // a double quote inside single quotes.
                    current.append(currentChar);
                } else {
                    inSingleQuotes = true;
                }
            } else if (currentChar == '"' && (previous == null || previous.charValue() != '\\')) {
                if (inDoubleQuotes) {
                    inDoubleQuotes = false;
                } else if (inSingleQuotes) {
                    current.append(currentChar);
                } else {
                    inDoubleQuotes = true;
                }
            } else {
                current.append(currentChar);
            }
        }
        // Flushes the last argument, since the command ends without a trailing space.
        if (current.length() > 0) {
            arguments.add(current.toString());
        }
        String[] argumentArray = (String[]) arguments.toArray(new String[0]);
        FFmpegKitConfig.b(new ma.b_2(argumentArray, FFmpegKitConfig.i));

        // The Uri is built from outputPath as given, without the quotes added for the command.
        return Uri.parse(outputPath);
    }
}
