/*
 * Lets the user choose a new aspect ratio and a FIT or FILL mode for an image, then returns both,
 * with the original ratio, to the caller. onCreate reads the ResizeData passed under "data" and
 * shows its background and image in the preview. It then fills ResizeController with the original
 * ratio, a recently saved custom size if there is one, and the configured non-custom templates.
 * Picking a template calls setAspectRatio, which reshapes the preview frame and size label, while
 * the fit and fill buttons call setResizeType. Apply packs the current choices into a ResizeResult
 * under "data" with RESULT_OK.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import app.remove.viewmodel.BaseActivity
import com.bumptech.glide.c_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.image.AppConfig
import databinding.LayerResizeBinding
import integrity.IntegrityChecker
import com.google.gson.Gson as JsonMapper
import kotlinx.parcelize.Parcelize
import logging.ErrorLogger as Logger
import app.async.getStringPref
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.melvovan.data.MelvoVanResizeCustomSize
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import templates.isCustom

class ResizeActivity : BaseActivity() {

    /**
     * Returned to the caller; type is the last value given to setResizeType, "FIT" or "FILL".
     */
    @Parcelize
    data class ResizeResult(
        val originalAspectRatio: AspectRatio,
        val newAspectRatio: AspectRatio,
        val type: String
    ) : Parcelable

    @Parcelize
    data class ResizeData(
        val aspectRatio: AspectRatio,
        val background: EditorMenuBackgroundItem,
        val preview: Uri,
    ) : Parcelable

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        LayerResizeBinding.inflate(layoutInflater)
    }
    private var resizeType: String? = null
    private var aspectRatio: AspectRatio? = null

    private val controller by lazy { ResizeController() }
    /**
     * Read again from the intent on every access; a launch without the "data" extra fails here
     * with a NullPointerException.
     */
    private val resizeData get() = intent.getParcelableExtra<ResizeData>("data")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Quit when the integrity check fails
        if (!IntegrityChecker.verifyIntegrity(this)) {
            System.exit(0)
            finish()
            return
        }

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        c_2.u(binding.cancel) {
            // Cancel sets RESULT_CANCELED explicitly; close below just finishes, leaving the
            // activity's default result.
            setResult(RESULT_CANCELED)
            finish()
        }
        c_2.u(binding.close) {
            finish()
        }
        c_2.u(binding.fill) {
            setResizeType("FILL")
        }
        c_2.u(binding.fit) {
            setResizeType("FIT")
        }
        c_2.u(binding.apply) {
            setResult(
                RESULT_OK, Intent().putExtra(
                    "data", ResizeResult(
                        originalAspectRatio = resizeData.aspectRatio,
                        newAspectRatio = aspectRatio!!,
                        type = resizeType!!,
                    )
                )
            )
            finish()
        }

        binding.preview.setBackground(resizeData.background)
        binding.preview.setConcept(resizeData.preview)
        setResizeType("FIT")

        val originalAspectRatio = resizeData.aspectRatio
        // The "Template_Original_Id" id is what ResizeController skips when it computes its shared
        // ratio label.
        val template = Template(
            id = "Template_Original_Id",
            titleIdName = "common_original",
            aspectRatio = originalAspectRatio,
            background = Background(color = "#ffffff"),
        )
        binding.list.setItemSpacingDp(12)
        run {
            val application = IxveLioApplication.instance
            // A missing or blank preference gives null, and unparseable JSON is logged and treated
            // the same way.
            val savedCustomSize = try {
                getStringPref(application, "RESIZE_CUSTOM_SIZE")
                    .takeIf { it.isNullOrBlank().not() }
                    ?.let { JsonMapper().fromJson(it, MelvoVanResizeCustomSize::class.java) }
            } catch (e: Exception) {
                Logger.logError(e)
                null
            }
            val resizeCustomTemplate =
                savedCustomSize?.takeIf { System.currentTimeMillis() - it.timestamp <= 24 * 60 * 60 * 1000 }
            val originalTemplates = AppConfig.getTemplates().filterNot { it.isCustom() }.toMutableList()
            if (resizeCustomTemplate != null) {
                originalTemplates.add(0, createCustomTemplate(resizeCustomTemplate.width, resizeCustomTemplate.height))
            }
            // Both inserts go to index 0, so the list ends up as original, then the custom size if
            // present, then the configured templates.
            originalTemplates.add(0, template)

            binding.list.setController(controller)
            controller.items = originalTemplates
            controller.callback = {
                setAspectRatio(it.aspectRatio)
            }
            controller.selectedTemplate = template
        }

        setAspectRatio(template.aspectRatio)

        Firebase.analytics.logEvent("SNAP_BG_RESIZE_LAUNCH", Bundle())
    }

    private fun setResizeType(type: String) {
        resizeType = type
        binding.fit.isSelected = type == "FIT"
        binding.fill.isSelected = type == "FILL"
        binding.preview.setResizeType(type)
    }

    private fun setAspectRatio(ar: AspectRatio) {
        aspectRatio = ar

        val layoutParams = binding.base.layoutParams as ConstraintLayout.LayoutParams
        // A 1080x1920 ratio gives "1080: 1920", making the base view's constrained dimension
        // follow that ratio.
        layoutParams.dimensionRatio = "${ar.width}: ${ar.height}"
        binding.base.layoutParams = layoutParams

        binding.sizeText.text = getString(
            R.string.dialog_template_custom_size_image_size_title,
            ar.width,
            ar.height
        )
        // Reapplies the background's stored transform each time the ratio changes.
        binding.preview.setTransformInfo(resizeData.background.transformInfo)
    }

    companion object {
        /**
         * A 1200x628 size yields id "template_custom_1200_628" and title "1200x628", with a white
         * background.
         */
        private fun createCustomTemplate(customWidth: Int, customHeight: Int): Template {
            return Template(
                id = "template_custom_${customWidth}_${customHeight}",
                thumbnailPath = "icons/icon-image.png",
                title = "${customWidth}x$customHeight",
                aspectRatio = AspectRatio(customWidth, customHeight),
                background = Background(color = "#FFFFFF"),
            )
        }
    }
}
