package app.epoxy.base

/** The charset the app reads streamed text with (the assistant's recommendations). */
object CharsetHolder {
    @JvmField val charset: java.nio.charset.Charset = Charsets.UTF_8
}
