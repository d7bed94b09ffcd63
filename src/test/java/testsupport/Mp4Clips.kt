package testsupport

import java.awt.image.BufferedImage
import java.io.File

/** MP4 files that a player can open, written by the stub backend's writer (stubs/backend/mp4video.py). */
object Mp4Clips {
    private const val SCRIPT = "import struct, sys; sys.path.insert(0, 'stubs/backend'); import mp4video; from PIL import Image\n" +
        "w, h, fps, key_every, sound = map(int, sys.argv[1:6]); data = sys.stdin.buffer.read(); n = w * h * 3\n" +
        "frames = [Image.frombytes('RGB', (w, h), data[i:i + n]) for i in range(0, len(data), n)]\n" +
        "k = sound * len(frames) * mp4video.SOUND_RATE // fps; ramp = struct.pack('<%dH' % k, *(i % 65536 for i in range(k)))\n" +
        "open(sys.argv[6], 'wb').write(mp4video.mp4_bytes(frames, fps, key_every, ramp))"

    /**
     * Writes [frames] (one size, even sides) at [fps] frames a second, a key frame every [keyEvery]th, to [file];
     * with [sound], a PCM sound track as long (8000 samples a second, the nth sample's value n, modulo 65536).
     */
    fun write(file: File, frames: List<BufferedImage>, fps: Int, keyEvery: Int = 1, sound: Boolean = false): File {
        val (width, height) = frames.first().run { width to height }
        val process = ProcessBuilder("/usr/bin/python3", "-c", SCRIPT, "$width", "$height", "$fps", "$keyEvery", "${if (sound) 1 else 0}", file.path)
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        process.outputStream.use { out ->
            for (frame in frames) for (y in 0 until height) for (x in 0 until width) {
                val rgb = frame.getRGB(x, y)
                out.write(rgb shr 16 and 0xff); out.write(rgb shr 8 and 0xff); out.write(rgb and 0xff)
            }
        }
        check(process.waitFor() == 0) { "the MP4 writer failed" }
        return file
    }
}
