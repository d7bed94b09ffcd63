package app.ui.callbacks

import android.view.View
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.screen.login.LoginActivity

// Shared callback whose behaviour is selected by [kind]; [owner] is the object the callback acts on.
class ActionCallback(val owner: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val event = p1 as PendingDynamicLinkData?
                if (event != null) {
                    val link = event.link
                    if (link != null) {
                        val linkData = link.toString()
                        if (linkData.startsWith("https://links.example/SignIn")) {
                            (owner as LoginActivity).authViewModel.signInWithEmailLink(linkData)
                        }
                    }
                }
                return Unit
            }
            12 -> {
                val target = p1 as View
                val view = (owner as SnapLayerImageView).imageView
                view.translationX = target.translationX
                view.translationY = target.translationY
                view.scaleX = target.scaleX
                view.scaleY = target.scaleY
                view.rotation = target.rotation
                return Unit
            }
            else -> throw IllegalArgumentException("ActionCallback kind $kind: its branch stands in ActionCallbackMerged (no caller in the build)")
        }
    }
}
