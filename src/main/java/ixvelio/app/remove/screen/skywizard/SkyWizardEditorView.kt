package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The sky screen's editor panel (editor_view in activity_sky_wizard), as its binding holds it. */
class SkyWizardEditorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
