package androidx.core.app

/**
 * One AI tool run over an image (shrunk name, app code): built from its request, [B0] runs it and
 * answers the result (a Uri of the output image, or null).
 */
abstract class q0(val a: Any) {
    abstract suspend fun B0(): Any?
}
