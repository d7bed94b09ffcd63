/*
 * Runs a full-screen text editor in which the user types text and adjusts its font, colours,
 * stroke, shadow, spacing and alignment, then hands the result back to the caller. The starting
 * text and tab come from intent extras. Each control pushes its value into AddTextViewModel
 * through a setter, and the view model's font list is fed into a grid controller. Two tab rows set
 * view visibility: the top row picks which panel group is shown, and the style row picks which
 * sliders and lists inside it appear. Pressing done puts the edited text, the selected top tab and
 * the view model's style, merged onto the incoming style extra, into the activity result.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Layout
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.colorpicker.ColorPickerDialogFragment as ColorPickerDialog
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import databinding.DialogFragmentTextInputBinding
import util.dpToPx
import integrity.IntegrityChecker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.async.AppUtils
import ixvelio.app.remove.screen.editor.addtext.input.TextColorCallbacks
import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController
import androidx.core.view.WindowCompat as WindowUtils

/**
 * The activity is also the TextColorCallbacks for the main text-colour list: a typed colour goes
 * to setTextColor, and a clear request opens the colour picker dialog.
 */
class EditorTextInputActivity : AppCompatActivity(), TextColorCallbacks {

    /**
     * Assigned in onCreate right after the integrity check and before any view is touched; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFragmentTextInputBinding

    /**
     * Created on first access without synchronisation, so it must only be read on the main thread;
     * ViewModelProvider(this) keeps one instance per ViewModelStore and builds it through the
     * factory below.
     */
    val viewModel: AddTextViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AddTextViewModel::class.java]
    }

    /** The factory ViewModelProvider(this) asks: the app's Koin definition, with the intent's extras as saved state. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        /**
         * The getter builds a new factory on each read and resolves from Koin's global root scope,
         * so Koin must be started before the view model is first requested, or GlobalContext.get()
         * throws.
         */
        @OptIn(org.koin.core.annotation.KoinInternalApi::class) get() = org.koin.androidx.viewmodel.factory.KoinViewModelFactory(AddTextViewModel::class, org.koin.core.context.GlobalContext.get().scopeRegistry.rootScope)
    /**
     * Drives rvColor; passing the activity as callbacks sends its events to onTextEntered and
     * onClearRequested at the bottom of the class.
     */
    private val colorController by lazy {
        TextColorEpoxyController(
            this,
            callbacks = this
        )
    }
    /**
     * Drives rvShadowColor and forwards only typed colours, to setShadowColor; selection changes
     * and clear requests do nothing here.
     */
    private val shadowColorController by lazy {
        TextColorEpoxyController(
            this,
            callbacks = object : TextColorCallbacks {
                override fun onTextEntered(color: String) {
                    viewModel.setShadowColor(color)
                }

                override fun onSelectionChanged() {
                }

                override fun onClearRequested() {
                }
            }
        )
    }
    /**
     * Drives rvStrokeColor; like the shadow controller it forwards only typed colours, here to
     * setStrokeColor.
     */
    private val strokeColorController by lazy {
        TextColorEpoxyController(
            this,
            callbacks = object : TextColorCallbacks {
                override fun onTextEntered(color: String) {
                    viewModel.setStrokeColor(color)
                }

                override fun onSelectionChanged() {
                }

                override fun onClearRequested() {
                }
            }
        )
    }
    /**
     * Its callbacks are attached in onCreate before it is bound to rvFonts, and its data comes
     * from viewModel.fontsFlow.
     */
    private val fontController by lazy {
        FontEpoxyController()
    }

    /**
     * Setup order matters: binding must exist before any view is used, and the top tab listener is
     * registered before the tab from the extra is selected so that selecting it runs the
     * visibility branch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The check runs before super.onCreate; when verify returns false the process is exited
        // and nothing below runs.
        if (!IntegrityChecker.verify(this)) {
            System.exit(0)
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        // Turns off decor fitting so the content draws under the system bars; the insets listener
        // on tabContent then adds the padding back.
        WindowUtils.setDecorFitsSystemWindows(window, false)
        binding = DialogFragmentTextInputBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // A missing "text_value" extra becomes an empty string; the cursor is then placed after
        // the last character, for example at index 2 for "Hi".
        val initialText = intent.getStringExtra("text_value").orEmpty()
        binding.edtText.setText(initialText)
        binding.edtText.setSelection(intent.getStringExtra("text_value").orEmpty().length)

        binding.rvColor.setController(colorController)
        binding.rvColor.setItemSpacingDp(8)

        // extraBottomInset is only written by the layout listener below, so this sizing uses a
        // keyboard height measured while an earlier instance was open. When it is positive, the
        // tab panel becomes 16 dp converted to pixels plus that height, so for example a 700 px
        // keyboard at density 2 gives 32 + 700 = 732 px.
        if (extraBottomInset > 0) {
            binding.textStyleContainer.isVisible = true
            val lp = binding.tabContent.layoutParams as ConstraintLayout.LayoutParams
            lp.height = 16f.dpToPx() + extraBottomInset
            binding.tabContent.layoutParams = lp
        }

        val rootView: View = binding.rootView

        // Keyboard height, measured from the visible window frame.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            if (keypadHeight > screenHeight * 0.15) {
                extraBottomInset = keypadHeight
            }
        }

        // Pads left, top and right by the system-bar insets and leaves the bottom unpadded.
        // Returning CONSUMED keeps children from seeing the insets, and the elvis falls back to
        // the original insets where the compat object cannot produce platform WindowInsets.
        binding.tabContent.setOnApplyWindowInsetsListener { view, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(left = insets.left, top = insets.top, right = insets.right)
            WindowInsetsCompat.CONSUMED.toWindowInsets() ?: windowInsets
        }

        // Branches match the tab's text against the TextStyle enum names, so a tab label must
        // equal a name such as "FONT" exactly; a null tab or any other label leaves visibility
        // unchanged.
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.text?.toString()) {
                        TextStyle.FONT.name -> {
                            binding.alignLayout.isVisible = false
                            binding.tabContent.isVisible = true
                            binding.textStyleContainer.isVisible = false
                            binding.textLayout.isVisible = true
                            binding.strokeLayout.isVisible = false
                            binding.shadowLayout.isVisible = false
                        }

                        TextStyle.COLOR.name -> {
                            binding.alignLayout.isVisible = false
                            binding.tabContent.isVisible = true
                            binding.textStyleContainer.isVisible = true
                            binding.textLayout.isVisible = false
                            binding.strokeLayout.isVisible = false
                            binding.shadowLayout.isVisible = false
                        }

                        TextStyle.STYLE.name -> {
                            binding.alignLayout.isVisible = false
                            binding.tabContent.isVisible = true
                            binding.textStyleContainer.isVisible = true
                            binding.textLayout.isVisible = true
                            binding.strokeLayout.isVisible = false
                            binding.shadowLayout.isVisible = false
                        }

                        TextStyle.STROKE.name -> {
                            binding.alignLayout.isVisible = false
                            binding.tabContent.isVisible = true
                            binding.textStyleContainer.isVisible = true
                            binding.textLayout.isVisible = false
                            binding.strokeLayout.isVisible = true
                            binding.shadowLayout.isVisible = false
                        }

                        TextStyle.SHADOW.name -> {
                            binding.alignLayout.isVisible = false
                            binding.tabContent.isVisible = true
                            binding.textStyleContainer.isVisible = true
                            binding.textLayout.isVisible = false
                            binding.strokeLayout.isVisible = false
                            binding.shadowLayout.isVisible = true
                        }

                        // ALIGN is the only top-tab branch that hides tabContent; it shows only
                        // the alignment buttons.
                        TextStyle.ALIGN.name -> {
                            binding.alignLayout.isVisible = true
                            binding.tabContent.isVisible = false
                            binding.textStyleContainer.isVisible = true
                            binding.textLayout.isVisible = false
                            binding.strokeLayout.isVisible = false
                            binding.shadowLayout.isVisible = false
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }
        )

        // getTabAt returns null for a position out of range, and then nothing is selected. If the
        // position is the tab already selected, TabLayout reports a reselection, which is ignored,
        // so the layout's starting visibility stays.
        val extraPosition = intent.getIntExtra("tab_position", 0)
        binding.tabLayout.getTabAt(extraPosition)?.select()

        // A tapped font goes straight to the view model; the grid shows four fonts per row.
        fontController.setCallbacks(object : FontEpoxyController.EditorTextInputFontCallbacks {
            override fun onFontSelected(font: AddTextFont) {
                viewModel.setFont(font)
            }
        })
        val layoutManagerforFont = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        binding.rvFonts.setLayoutManager(layoutManagerforFont)
        binding.rvFonts.setItemSpacingDp(8)
        binding.rvFonts.setController(fontController)
        // Every branch sets the same fourteen views, so the result never depends on which style
        // tab was shown before. alignLayout is also toggled by the top tab row, so whichever
        // listener ran last decides its visibility.
        binding.textStyleTabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.text?.toString()) {
                        TextStyle.FONT.name -> {
                            binding.rvStrokeColor.isVisible = false
                            binding.rvShadowColor.isVisible = false
                            binding.strokeSizeSlider.isVisible = false
                            binding.strokeOpacitySlider.isVisible = false
                            binding.shadowOpacitySlider.isVisible = false
                            binding.shadowBlurSlider.isVisible = false
                            binding.shadowAngleSlider.isVisible = false
                            binding.shadowDistanceSlider.isVisible = false
                            binding.textOpacitySlider.isVisible = true
                            binding.spacingSlider.isVisible = true
                            binding.rvFonts.isVisible = true
                            binding.lineHeightSlider.isVisible = true
                            binding.alignLayout.isVisible = false
                            binding.rvColor.isVisible = false
                        }

                        TextStyle.COLOR.name -> {
                            binding.rvStrokeColor.isVisible = false
                            binding.rvShadowColor.isVisible = false
                            binding.strokeSizeSlider.isVisible = false
                            binding.strokeOpacitySlider.isVisible = false
                            binding.shadowOpacitySlider.isVisible = false
                            binding.shadowBlurSlider.isVisible = false
                            binding.shadowAngleSlider.isVisible = false
                            binding.shadowDistanceSlider.isVisible = false
                            binding.textOpacitySlider.isVisible = false
                            binding.spacingSlider.isVisible = false
                            binding.rvFonts.isVisible = false
                            binding.rvColor.isVisible = true
                            binding.lineHeightSlider.isVisible = true
                            binding.alignLayout.isVisible = false
                        }

                        TextStyle.STYLE.name -> {
                            binding.rvStrokeColor.isVisible = false
                            binding.rvShadowColor.isVisible = false
                            binding.strokeSizeSlider.isVisible = false
                            binding.strokeOpacitySlider.isVisible = false
                            binding.shadowOpacitySlider.isVisible = false
                            binding.shadowBlurSlider.isVisible = false
                            binding.shadowAngleSlider.isVisible = false
                            binding.shadowDistanceSlider.isVisible = false
                            binding.textOpacitySlider.isVisible = true
                            binding.spacingSlider.isVisible = true
                            binding.rvFonts.isVisible = false
                            binding.rvColor.isVisible = false
                            binding.lineHeightSlider.isVisible = true
                            binding.alignLayout.isVisible = false
                        }

                        TextStyle.STROKE.name -> {
                            binding.rvStrokeColor.isVisible = true
                            binding.rvShadowColor.isVisible = false
                            binding.strokeSizeSlider.isVisible = true
                            binding.strokeOpacitySlider.isVisible = true
                            binding.shadowOpacitySlider.isVisible = false
                            binding.shadowBlurSlider.isVisible = false
                            binding.shadowAngleSlider.isVisible = false
                            binding.shadowDistanceSlider.isVisible = false
                            binding.textOpacitySlider.isVisible = false
                            binding.spacingSlider.isVisible = false
                            binding.rvFonts.isVisible = false
                            binding.rvColor.isVisible = false
                            binding.lineHeightSlider.isVisible = false
                            binding.alignLayout.isVisible = false
                        }

                        TextStyle.SHADOW.name -> {
                            binding.rvStrokeColor.isVisible = false
                            binding.rvShadowColor.isVisible = true
                            binding.strokeSizeSlider.isVisible = false
                            binding.strokeOpacitySlider.isVisible = false
                            binding.shadowOpacitySlider.isVisible = true
                            binding.shadowBlurSlider.isVisible = true
                            binding.shadowAngleSlider.isVisible = true
                            binding.shadowDistanceSlider.isVisible = true
                            binding.textOpacitySlider.isVisible = false
                            binding.spacingSlider.isVisible = false
                            binding.rvFonts.isVisible = false
                            binding.rvColor.isVisible = false
                            binding.lineHeightSlider.isVisible = false
                            binding.alignLayout.isVisible = false
                        }

                        TextStyle.ALIGN.name -> {
                            binding.rvStrokeColor.isVisible = false
                            binding.rvShadowColor.isVisible = false
                            binding.strokeSizeSlider.isVisible = false
                            binding.strokeOpacitySlider.isVisible = false
                            binding.shadowOpacitySlider.isVisible = false
                            binding.shadowBlurSlider.isVisible = false
                            binding.shadowAngleSlider.isVisible = false
                            binding.shadowDistanceSlider.isVisible = false
                            binding.textOpacitySlider.isVisible = false
                            binding.spacingSlider.isVisible = false
                            binding.rvFonts.isVisible = false
                            binding.rvColor.isVisible = false
                            binding.lineHeightSlider.isVisible = false
                            binding.alignLayout.isVisible = true
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }
        )
        // Only the value at release reaches the view model; positions passed through during a drag
        // are not forwarded, and the same holds for every slider below.
        binding.spacingSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                viewModel.setLetterSpacing(slider.value)
            }
        })

        // The label truncates rather than rounds, so 120.7 shows as "120%"; the value sent on
        // release is truncated the same way.
        binding.lineHeightSlider.setLabelFormatter(
            LabelFormatter { value ->
                "${value.toInt()}%"
            }
        )
        binding.lineHeightSlider.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    viewModel.setLineHeight(slider.value.toInt())
                }

            }
        )

        // ALIGN_NORMAL and ALIGN_OPPOSITE follow the text direction, so they mean left and right
        // only for left-to-right text.
        binding.alignLeft.setOnClickListener {
            viewModel.setTextAlignment(Layout.Alignment.ALIGN_NORMAL)
        }
        binding.alignRight.setOnClickListener {
            viewModel.setTextAlignment(Layout.Alignment.ALIGN_OPPOSITE)
        }
        binding.alignCenter.setOnClickListener {
            viewModel.setTextAlignment(Layout.Alignment.ALIGN_CENTER)
        }

        binding.textOpacitySlider.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }
                override fun onStopTrackingTouch(slider: Slider) {
                    viewModel.setTextOpacity(slider.value.toInt())
                }

            }
        )
        // Each toggle reads the current flag from the view model and writes back its negation, so
        // the view model stays the only place that holds the state.
        binding.textBold.setOnClickListener {
            viewModel.setIsTextFontBold(!viewModel.getTextFontBold())
        }
        binding.textItalic.setOnClickListener {
            viewModel.setIsTextFontIsItalic(!viewModel.getTextFontIsItalic())
        }
        binding.textUnderLine.setOnClickListener {
            viewModel.setIsTextFontEnableUnderLine(!viewModel.getTextFontEnableUnderLine())
        }
        binding.textStrikeThrough.setOnClickListener {
            viewModel.setIsTextFontEnableStrikeThruLine(!viewModel.getTextFontEnableStrikeThruLine())
        }

        // Stroke colours use the same 8 dp spacing as the main colour list and are handled by the
        // stroke controller, which only forwards typed colours.
        binding.rvStrokeColor.setItemSpacingDp(8)

        binding.rvStrokeColor.setController(strokeColorController)

        // Stroke opacity is sent truncated to Int, while stroke width is sent as the raw Float.
        binding.strokeOpacitySlider.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }
                override fun onStopTrackingTouch(slider: Slider) {
                    viewModel.setStrokeOpacity(slider.value.toInt())
                }

            }
        )


        binding.strokeSizeSlider.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }
                override fun onStopTrackingTouch(slider: Slider) {
                    viewModel.setStrokeWidth(slider.value)
                }

            }
        )

        // Shadow colours are wired the same way, through the shadow controller.
        binding.rvShadowColor.setItemSpacingDp(8)

        binding.rvShadowColor.setController(shadowColorController)

        // All four shadow sliders pass their raw Float value, unlike the Int-truncated text and
        // stroke opacity.
        binding.shadowOpacitySlider.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }
                override fun onStopTrackingTouch(slider: Slider) {
                    viewModel.setShadowColorOpacity(slider.value)
                }

            }
        )
        binding.shadowBlurSlider.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }
                override fun onStopTrackingTouch(slider: Slider) {
                    viewModel.setShadowColorBlur(slider.value)
                }

            }
        )
        binding.shadowAngleSlider.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }
                override fun onStopTrackingTouch(slider: Slider) {
                    viewModel.setShadowInnerOffsetAngle(slider.value)
                }

            }
        )
        binding.shadowDistanceSlider.addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }
                override fun onStopTrackingTouch(slider: Slider) {
                    viewModel.setShadowInnerOffsetRadius(slider.value)
                }

            }
        )


        val item = intent.getIntExtra("tab_position", 0)

        // Runs in lifecycleScope until the activity is destroyed; each emitted font list replaces
        // the grid controller's data.
        lifecycleScope.launch {
            viewModel.fontsFlow.collect {
                fontController.setData(it)
            }
        }
        // The result carries the top tab row's position, not the style row's. The style extra from
        // the launching intent is read with !!, so a launch without "text_style" throws when done
        // is tapped; the current view model style is converted onto that incoming style.
        binding.btnDone.setOnClickListener {
            val intent = Intent()
            intent.putExtra("text_value", binding.edtText.text.toString())
            intent.putExtra("tab_position", binding.tabLayout.selectedTabPosition)
            intent.putExtra("text_style", viewModel.textStyle.value.toEditorTextStyle(this.intent.getParcelableExtra<EditorTextStyle>("text_style")!!))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }


        AppUtils.launchWithActivityLifecycle(this) {
            viewModel.textStyle.collectLatest {
            }
        }

        // Only events whose isAdded is false change a colour. The pendingTabPosition match is
        // checked first, so if it holds 1 or 2, that position sets the text colour instead of
        // shadow or stroke; with pendingTabPosition 0, position 1 sets shadow and 2 sets stroke.
        AppUtils.launchWithActivityLifecycle(this) {
            ColorPickerDialog.dialogClickEventFlow.collectLatest { item ->

                if (!item.isAdded) {
                    if (item.positions == pendingTabPosition) {
                        viewModel.setTextColor(item.colorHex)
                    } else if (item.positions == 1) {
                        viewModel.setShadowColor(item.colorHex)
                    } else if (item.positions == 2) {
                        viewModel.setStrokeColor(item.colorHex)
                    }
                }
            }
        }

    }


    /**
     * Lives in the companion so one value is shared by all instances in the process and carries a
     * keyboard height from one opening to the next; it returns to 0 when the process restarts.
     */
    companion object {
        @JvmField
        var extraBottomInset: Int = 0

    }

    /**
     * Compared with the position of each colour picker event to decide when the picked colour
     * becomes the text colour.
     */
    var pendingTabPosition: Int = 0
    /**
     * Registers the listener before showing the dialog, so a result sent under "color_picker"
     * reaches it; FragmentManager keeps one listener per key, so each clear request replaces the
     * earlier one, and it is bound to this activity's lifecycle.
     */
    override fun onClearRequested() {
        supportFragmentManager.setFragmentResultListener("color_picker", this) { _, bundle ->
            bundle.getString("bundle_color")?.let { viewModel.setTextColor(it) }
        }

        ColorPickerDialog().show(supportFragmentManager, null)
    }

    /**
     * Colours typed into the main list become the text colour directly, without the dialog.
     */
    override fun onTextEntered(color: String) {
        viewModel.setTextColor(color)
    }

    override fun onSelectionChanged() {
    }
}
