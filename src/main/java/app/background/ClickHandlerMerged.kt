/*
 * Runs one of many click actions chosen by index: each instance pairs an index with an argument,
 * and onClick casts that argument to the type its branch expects before acting on it, so a
 * mismatched pair throws ClassCastException only when clicked. Indexes with no branch, such as 8,
 * 12, 22 or any above 28, fall to else and are handled as AddTextController clicks.
 */
package app.background

import android.text.method.PasswordTransformationMethod
import android.widget.PopupWindow
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.viewModelScope

import collage.LayoutMenuHandler

import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.i_2
import com.google.android.material.textfield.u_2
import com.inmobi.media.c7_2
import com.inmobi.media.p4
import com.inmobi.media.p8_2

import dialogs.OptionsDialog

import engine.PlayerEngine

import graphics.GraphicItemView

import kotlinx.coroutines.launch

import playerui.OverflowAnimator
import playerui.PlayerControlPanel
import playerui.SettingItemHolder
import playerui.TrackOptionAdapter

import removeobject.RemoveObjectDialog
import removeobject.ViewClickAction

import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView
import ixvelio.app.remove.screen.minebex.bottommenu.layout.LayoutMenuView
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationController
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextController
import tracks.TrackParameters
import tracks.TrackParametersBuilder
/** Click branches the shrinker merged into ClickHandler that no caller in the build uses, moved here verbatim. */
class ClickHandlerMerged (
	@JvmField val args: Any?,
	@JvmField val index: Int,
) : View.OnClickListener {

	override fun onClick(view: View?) {
		when (index) {
			0 -> c7_2.a(args as c7_2, view)
			1 -> p4.a(args as p4, view)
			2 -> p8_2.a(args as p8_2, view)
			3 -> (args as com.facebook.internal.v0_2).cancel()
			4 -> {
				val delegate = (args as c_2)
				// Nothing happens without an edit text; otherwise its text is cleared before q is
				// called.
				val editText = delegate.i
				if (editText != null) {
					editText.text?.clear()
					delegate.q()
				}
			}
			5 -> (args as i_2).u()
			// Switches between masked and plain text: an existing PasswordTransformationMethod is
			// removed, otherwise one is set. The cursor end is read before the swap and put back
			// afterwards when it is not negative, because replacing the transformation method
			// re-applies the text.
			6 -> (args as u_2).let {
				val text = it.f
				if (text != null) {
					val selectionEnd = text.selectionEnd
					val text2 = it.f
					if (text2?.transformationMethod is PasswordTransformationMethod) {
						it.f.transformationMethod = null
					} else {
						it.f.transformationMethod = PasswordTransformationMethod.getInstance()
					}
					if (selectionEnd >= 0) {
						it.f.setSelection(selectionEnd)
					}
					it.q()
				}
			}
			7 -> ClothController.handleClick(args as ClothController, view)
			9 -> (args as EditorBottomBar).let {
				// With no action listener set, the tap does nothing.
				val adjustAdapter = it.actionListener
				if (adjustAdapter != null) {
					adjustAdapter.onMainAction()
				}
			}

			// Any no-argument function works here; its result is ignored.
			10 -> (args as () -> Any?).invoke()
			11 -> (args as VelvaVelSwitchView).let {
				// A tap anywhere on the view toggles its inner switch, as a tap on the switch
				// itself would.
				val switchButton = (it.binding.switchButton) as SwitchCompat
				switchButton.performClick()
			}

			13 -> PlayerControlPanel.handleClick(args as PlayerControlPanel)
			14 -> (args as TrackOptionAdapter).let {
				// Acts only with a player present for which u0(29) is true; it resets type 1 in
				// the track parameters, enables it again, stores the new parameters, labels
				// settings row 1 with the automatic-selection string and closes the settings
				// window.
				val tracks = it.panel.player
				if (tracks != null) {
					if ((tracks as androidx.core.app.q0).u0(29)) {
						val parameters = (it.panel.player as PlayerEngine).getTrackParameters()
						val tracks2 = it.panel.player
						val builder = TrackParametersBuilder(parameters)
						builder.resetType(1)
						builder.enableType(1)
						val build = TrackParameters(builder)
						(tracks2 as PlayerEngine).setTrackParameters(build)
						val autoLabel = it.panel.resources.getString(R.string.exo_track_selection_auto)
						it.panel.settingsAdapter.subtexts[1] = autoLabel
						it.panel.settingsWindow.dismiss()
					}
				}
			}

			15 -> (args as SettingItemHolder).let {
				// Row 0 opens the primary submenu and row 1 the secondary one. Any other row,
				// including -1 for a holder no longer in the list, just closes the settings
				// window.
				val position = it.adapterPosition
				val panel = it.panel
				val anchor = panel.anchorView
				if (position == 0) {
					panel.displaySubmenu(panel.primaryAdapter, anchor)
				} else {
					if (position == 1) {
						panel.displaySubmenu(panel.secondaryAdapter, anchor)
					} else {
						panel.settingsWindow.dismiss()
					}
				}
			}

			16 -> (args as TrackOptionAdapter).let {
				// Same guard as index 14, but it resets type 3 and sets the selection flags mask
				// instead of enabling a type, and it leaves the subtexts unchanged.
				val tracks = it.panel.player
				if (tracks != null) {
					if ((tracks as androidx.core.app.q0).u0(29)) {
						val parameters = (it.panel.player as PlayerEngine).getTrackParameters()
						val tracks2 = it.panel.player
						val builder = TrackParametersBuilder(parameters)
						builder.resetType(3)
						builder.selectionFlagsMask = -3
						val build = TrackParameters(builder)
						(tracks2 as PlayerEngine).setTrackParameters(build)
						it.panel.settingsWindow.dismiss()
					}
				}
			}

			17 -> (args as OverflowAnimator).let {
				// Animations are prepared before either one runs. The clicked view must not be
				// null, and any id other than the show and hide buttons only prepares.
				it.prepareAnimation()
				val playbackController = view
				if (playbackController!!.id == R.id.exo_overflow_show) {
					it.showOverflowAnimator.start()
				} else {
					if (playbackController.id == R.id.exo_overflow_hide) {
						it.hideOverflowAnimator.start()
					}
				}
			}

			18 -> (args as GraphicItemView).let {
				// The click is forwarded only when a listener is set, and that listener must be an
				// EditorGraphicView.
				val graphic = it.listener
				if (graphic != null) {
					(graphic as EditorGraphicView).onGraphicClicked(it)
				}
			}

			19 -> (args as EditBackgroundView).let {
				val layerView = it.binding.layerImageView as SnapLayerImageView
				layerView.setSelectedState(false)
			}

			20 -> (args as OptionsDialog).dismiss()
			21 -> (args as PopupWindow).dismiss()
			23 -> (args as ViewClickAction).invoke(view)
			24 -> (args as RemoveObjectDialog).dismissAllowingStateLoss()
			25 -> (args as EditorGraphicView).onViewClicked()

			26 -> (args as TemplateMenuLoadingView).let {
				val listener = it.listener
				if (listener != null) {
					listener.onLoadingViewClicked()
				}
			}

			27 -> (args as LayoutMenuView).let {
				val listener = it.listener
				if (listener != null) {
					val viewModel = (listener as LayoutMenuHandler).owner.viewModel()
					// Launching in viewModelScope ties the call to the view model, so it is
					// cancelled if the view model is cleared first.
					viewModel.viewModelScope.launch {
						viewModel.onLayoutMenuClicked()
					}
				}
			}

			28 -> BackgroundGenerationController.handleClick(args as BackgroundGenerationController, view)

			else -> AddTextController.handleClick(args as AddTextController, view)
		}
	}


}
