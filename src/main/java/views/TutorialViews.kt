package views

import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline

/**
 * The enhance screen's tutorial overlay views, bound one by one when its view stub inflates
 * (enhance.TutorialInflateListener); [kind] is the number the binder creates it with.
 */
class TutorialViews(@JvmField val kind: Int) {
    lateinit var root: ConstraintLayout
    lateinit var btnAction: Button
    lateinit var btnModel1: TextView
    lateinit var btnModel2: TextView
    lateinit var btnModel3: TextView
    lateinit var guidelineBottom: Guideline
    lateinit var groupModels: Group
    lateinit var groupSlider: Group
    lateinit var tvGuideline: TextView
}
