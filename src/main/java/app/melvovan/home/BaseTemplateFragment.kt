/*
 * Routes template taps either to a custom-size dialog or straight to the layer editor, and hands a
 * "uri" intent extra on to the host activity. The lazily built home view model is both the editor
 * view model and the source of the uiState collected for the view. Subclasses supply
 * showTemplates, and openEditor launches the editor through a launcher registered when the
 * fragment is built.
 */
package app.melvovan.home

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.a1_2
import app.ui.callback.BaseFragment
import com.bumptech.glide.f_2
import app.sheet.CustomSizeDialogFragment
import initializers.ViewModelInitializer
import listeners.FragmentResultHandler
import observers.StateCollector
import providers.OwnerProvider
import app.ui.helpers.ComposeHelpers.Companion.isWhiteCustomTemplate as isCustomSize
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import tv.nXP.UeNSjLS
import app.remove.viewmodel.EditorViewModel
import viewmodel.UriReceiver
import kotlin.Lazy as i_2
import kotlin.LazyThreadSafetyMode as j

abstract class BaseTemplateFragment : BaseFragment() {
    /**
     * Built with LazyThreadSafetyMode.NONE, so it has no locking and must be read from one thread.
     * getHomeViewModel casts it to Lazy and reads its value.
     */
    private val viewModel3 = v8.f_2.X(j.NONE, ViewModelInitializer(4, this, OwnerProvider(this, 12)))
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created. openEditor launches through it.
     */
    private val imagePickerLauncher = registerForActivityResult(a1_2(2), TemplateResultCallback(this, 1))

    override fun setupBackPress() {
        super.setupBackPress()
        registerForActivityResult(a1_2(2), TemplateResultCallback(this, 0))
    }

    override val viewModel: EditorViewModel get() = getHomeViewModel()

    override fun observeState() {
        super.observeState()
        // getViewLifecycleOwner throws before the view exists, so this must run only after view
        // creation.
        f_2.L(getHomeViewModel().uiState, getViewLifecycleOwner(), StateCollector(this, 7))
    }

    open fun getHomeViewModel(): BaseController = (viewModel3 as i_2<*>).value as BaseController

    abstract fun showTemplates(templates: List<MelvoVanHomeTemplateCategory>)

    /**
     * Does nothing if the intent is null, it has no "uri" extra, or the activity does not
     * implement UriReceiver.
     */
    open fun parserIntent(intent: Intent?) {
        if (intent != null) {
            val uri = intent.getParcelableExtra<Uri>("uri")
            if (uri != null) {
                (activity as? UriReceiver)?.receiveUri(uri, UeNSjLS.kemXtDljUHOCA)
            }
        }
    }

    fun handleTemplateClick(template: Template) {
        if (isCustomSize(template)) {
            // The result listener is set on childFragmentManager before the dialog is shown, so
            // its "CustomSizeDialogFragment" result reaches the handler, which holds the template.
            childFragmentManager.setFragmentResultListener(
                "CustomSizeDialogFragment",
                viewLifecycleOwner,
                FragmentResultHandler(4, this, template)
            )
            (CustomSizeDialogFragment().apply {
                source = "TEMPLATE"
            }).show(childFragmentManager, null)
        } else {
            // Other templates open directly with both flags false.
            openEditor(template, false, false)
        }
    }

    open fun openEditor(template: Template, isEnhance: Boolean, isFromQuickView: Boolean) {
        val intent = Intent(requireContext(), LayerEditorActivity::class.java)
            .putExtra("data", template)
            .putExtra("ARG_BACKGROUND_SELECTED", isEnhance)
            .putExtra("ARG_BACKGROUND_STOCK_OPEN", isFromQuickView)
        // LayerEditorActivity's result comes back through the callback registered with
        // imagePickerLauncher.
        imagePickerLauncher.launch(intent)
    }
}
