/*
 * Hosts an editor where a backdrop and a cloth are picked from two lists that share one list view,
 * while touch listeners act on two image views whose transforms are also captured. onCreate runs
 * the integrity check, sets the layout, sizes the preview to the template's aspect ratio and loads
 * the image from the intent's data URI. onSetupHook hands five view-model properties to their
 * handlers, and onPostCreateHook builds the tabs and the click handlers. getEditorState gathers
 * both selections and both transforms into one snapshot. onBackPressed compares that snapshot with
 * viewModel.initState, and launchSave passes it to startSave.
 */
package ixvelio.app.remove.norvitra.screen.editor

import com.google.android.material.tabs.TabLayout.Tab as TabItem
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener as TabSelectedListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.ActionCallback2
import bu.ImageTouchListener
import coil.Coil
import coil.request.ImageRequest
import com.bumptech.glide.c_2
import app.norvitra.NorviTraEditorState as EditState
import app.norvitra.EditorActivityAction
import app.norvitra.EditorResultHandler
import app.norvitra.ImageTouchCallback
import app.norvitra.backdropSelection
import app.norvitra.clothSelection
import app.norvitra.initState
import app.norvitra.listClothItem
import app.norvitra.listTabItem
import app.norvitra.startSave
import app.norvitra.state
import app.norvitra.NorviTraViewModel
import com.bumptech.glide.f_2.Companion.L as observeFlow
import app.remove.viewmodel.BaseActivity
import hr.DisplayUtils
import kotlinx.coroutines.launch
import mt.NorviTraEditorBinding
import mt.TabTitleBinding
import integrity.IntegrityChecker
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import u4.captureTransform
import analytics.AnalyticsProvider

class NorviTraEditorActivity : BaseActivity() {

    /**
     * Created on first access and scoped to this activity by ViewModelProvider, so the same
     * instance survives configuration changes. The NONE lazy mode relies on access from the main
     * thread only.
     */
    override val viewModel: NorviTraViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(NorviTraViewModel::class.java)
    }

    val binding: NorviTraEditorBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        NorviTraEditorBinding.inflate(layoutInflater)
    }

    /**
     * On first access, whatever EditorActivityAction with code 5 returns is cast to
     * BackdropController, and any other type throws ClassCastException here. clothController works
     * the same way with code 6.
     */
    val backdropController by lazy { EditorActivityAction(this, 5)() as BackdropController }

    val clothController by lazy { EditorActivityAction(this, 6)() as ClothController }

    override fun onSetupHook() {
        // Each of the five view-model properties gets its own EditorResultHandler code, so each
        // one is handled separately.
        observeFlow(viewModel.listTabItem, this, EditorResultHandler(this, 2))

        observeFlow(viewModel.backdropSelection, this, EditorResultHandler(this, 3))

        observeFlow(viewModel.listClothItem, this, EditorResultHandler(this, 4))

        observeFlow(viewModel.clothSelection, this, EditorResultHandler(this, 5))

        observeFlow(viewModel.state, this, EditorResultHandler(this, 6))
    }

    override fun onPostCreateHook() {
        val viewGroup = binding.j
        // Tabs 0 and 1 get an inflated title view with the backdrop and clothes strings. If either
        // index has no tab, ?.let skips it.
        viewGroup.getTabAt(0)?.let { tab ->
            val title = getString(R.string.common_backdrop)
            val titleView = TabTitleBinding.inflate(LayoutInflater.from(this)).root
            titleView.text = title
            tab.customView = titleView
        }

        viewGroup.getTabAt(1)?.let { tab ->
            val title = getString(R.string.clothes)
            val titleView = TabTitleBinding.inflate(LayoutInflater.from(this)).root
            titleView.text = title
            tab.customView = titleView
        }

        binding.j.addOnTabSelectedListener(object : TabSelectedListener {
            override fun onTabReselected(tab: TabItem) {
            }

            override fun onTabUnselected(tab: TabItem) {
            }

            override fun onTabSelected(tab: TabItem) {
                // Position 0 shows backdrop items in binding.i and every other position shows
                // clothes. Each controller keeps its own selectedItem, so switching tabs does not
                // lose a pick.
                if (tab.position == 0) {
                    binding.i.setController(backdropController)
                } else {
                    binding.i.setController(clothController)
                }
            }
        })

        // Calling select() on a tab that is already selected reports a reselection, which this
        // listener ignores. That is why the backdrop controller is also set directly on the next
        // line.
        binding.j.getTabAt(0)?.select()

        binding.i.setController(backdropController)

        // Each view gets its own ImageTouchCallback. The transforms of these two views (binding.f
        // and binding.e) are what getEditorState records.
        binding.f.setOnTouchListener(ImageTouchListener(this, ImageTouchCallback()))

        binding.e.setOnTouchListener(ImageTouchListener(this, ImageTouchCallback()))

        binding.i.setItemSpacingDp(8)

        // Each call to readTemplate parses the KEY_TEMPLATE extra again.
        binding.l.text = readTemplate().documentType
        binding.k.text = readTemplate().sizeText

        c_2.u(binding.g, EditorResultHandler(this, 7))

        c_2.u(binding.c, EditorResultHandler(this, 8))

        c_2.u(binding.d, EditorResultHandler(this, 0))
    }

    /**
     * Holds the current selectedItem of both controllers (the clothes one is null when the none
     * entry is chosen) and the transforms of binding.f and binding.e.
     */
    fun getEditorState(): EditState {
        return EditState(
            backdropController.selectedItem,
            clothController.selectedItem,
            binding.f.captureTransform(),
            binding.e.captureTransform()
        )
    }

    fun readTemplate(): PassportTemplate {
        // Every caller needs this extra. If it is missing, !! throws NullPointerException, and
        // because onCreate calls this before any view setup, that happens at launch.
        return intent.getParcelableExtra<PassportTemplate>("KEY_TEMPLATE")!!
    }

    fun launchSave() {
        // The coroutine runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        // drawToBitmap throws IllegalStateException if binding.h has not been laid out yet.
        lifecycleScope.launch {
            viewModel.startSave(
                getEditorState(),
                binding.h.drawToBitmap(),
                applicationContext,
                readTemplate()
            )
        }
    }

    override fun openHome() {
        val intent = Intent(this, NorviTraHomeComposeActivity::class.java)
            .putExtra("KEY_FROM_ONBOARDING", false)
        startActivity(intent)
        // Finishing after starting home removes the editor from the back stack.
        finish()
    }

    override fun onBackPressed() {
        AnalyticsProvider.instance().logEvent("PASSPORT_MAKER_EDITOR_CLICK_BACK", Bundle())
        val editorState = getEditorState()
        // Nothing changed since the initial state: leave without asking
        if (viewModel.initState.contains(editorState)) {
            finish()
        } else {
            val title = getString(R.string.popup_back_title)
            val message = getString(R.string.popup_back_body)
            val primaryButtonText = getString(R.string.common_ok)
            val secondaryButtonText = getString(R.string.common_cancel)
            // The secondary (cancel) text is passed before the primary (OK) text. The confirm
            // action is EditorActivityAction code 1.
            showConfirmDialog(
                title,
                message,
                secondaryButtonText,
                primaryButtonText,
                EditorActivityAction(this, 1),
                ActionCallback2(4)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val isInValid: Boolean =
            IntegrityChecker.isValid(this)

        // When the check returns false, the process exits and the return prevents super.onCreate
        // and all view setup.
        if (!isInValid) {
            System.exit(0)
            finish()
            return
        }

        super.onCreate(savedInstanceState)
        DisplayUtils.setStatusBarColor(this, R.color.ink100, true)


        // This is the first access to binding, so the layout is inflated here.
        setContentView(binding.root)

        val template = readTemplate()

        binding.h.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // For example, width 35 and height 45 give "35:45", and binding.h is laid out at that
            // width-to-height ratio.
            dimensionRatio = "${template.width}:${template.height}"
        }

        val imageView = binding.f


        val uri  = intent?.data

        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(uri)
            .target(imageView)
            .build()

        // Coil loads the URI from the intent's data into binding.f asynchronously, so the image
        // may appear after onCreate returns.
        imageLoader.enqueue(request)

        AnalyticsProvider.instance().logEvent("PASSPORT_MAKER_EDITOR_LAUNCH", Bundle())
    }
}
