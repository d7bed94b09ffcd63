package n9

import android.graphics.drawable.Drawable
import coil.target.Target

/**
 * The image loader's target under the name the shrinker gave it: [n] when a request starts,
 * [l] with the loaded drawable, [s] when it fails. Coil calls them through [Target].
 */
interface b_2 : Target {
    fun n(drawable: Drawable?)

    fun l(drawable: Drawable?)

    fun s(drawable: Drawable?)

    override fun onStart(placeholder: Drawable?) = n(placeholder)

    override fun onSuccess(result: Drawable) = l(result)

    override fun onError(error: Drawable?) = s(error)
}
