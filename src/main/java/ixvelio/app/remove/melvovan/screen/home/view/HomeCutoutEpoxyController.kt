/*
 * Extends the home list with two leading rows: a top action row that is always added, and a
 * background-generation row that is added only when the home config's aiBGEnabled flag reads true
 * and cutoutUri is set. buildModels adds these rows before calling the inherited build, so they
 * come ahead of the category titles and carousels. Clicks on both rows reach the nullable view
 * callbacks, either from the model lambdas or through the static hooks.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.net.Uri
import android.view.View
import app.image.AppConfig
import extensions.booleanOrFalse
import ixvelio.app.remove.melvovan.screen.home.view.backgroundView as generateBackground
import ixvelio.app.remove.melvovan.screen.home.view.homeTopActionView as topAction

class HomeCutoutEpoxyController : BaseHomeEpoxyController() {

    var cutoutUri: Uri? by HomeCutoutCallbackDelegate(this, 0)
    var generateBackgroundCallback: ((View) -> Unit)? by HomeCutoutCallbackDelegate(this, 1)
    var topActionCallback: ((View) -> Unit)? by HomeCutoutCallbackDelegate(this, 2)

    override fun buildModels() {
        homeTopActionView()
        homeGenerateBackgroundView()
        super.buildModels()
    }

    private fun homeGenerateBackgroundView() {
        if (AppConfig.getMelvoVanHomeConfig().aiBGEnabled.booleanOrFalse()) {
            // With no cutout image this row is left out, even when the flag is on.
            cutoutUri?.let {
                generateBackground {
                    id("HomeGenerateBackground")
                    uri(it)
                    clickListener { view ->
                        this@HomeCutoutEpoxyController.generateBackgroundCallback?.invoke(view)
                    }
                }
            }
        }
    }

    private fun homeTopActionView() {
        topAction {
            id("HomeTopAction")
            clickListener { view ->
                this@HomeCutoutEpoxyController.topActionCallback?.invoke(view)
            }
        }
    }

    companion object {
        // The click entry points of BackgroundClickListener: the models' click lambdas above.
        @JvmStatic
        fun onGenerateBackgroundClick(controller: HomeCutoutEpoxyController, view: View) {
            controller.generateBackgroundCallback?.invoke(view)
        }

        @JvmStatic
        fun onTopActionClick(controller: HomeCutoutEpoxyController, view: View) {
            controller.topActionCallback?.invoke(view)
        }
    }
}
