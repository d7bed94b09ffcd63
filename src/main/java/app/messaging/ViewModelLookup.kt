/*
 * Supplies the VideoRepository as a no-argument function.
 */
package app.messaging

import com.bumptech.glide.e_2
import app.image.VideoRepository
import di.KoinScope
import kotlin.jvm.internal.Lambda

// Resolves the VideoRepository from the dependency container.
class VideoRepositoryLookup(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    /**
     * Looks it up by class only, passing null for both other arguments.
     */
    override fun invoke(): Any? =
            (e_2.z().b as KoinScope).registry.get(null, null, VideoRepository::class)
}
