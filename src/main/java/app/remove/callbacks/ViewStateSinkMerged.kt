/*
 * Forwards each value a flow emits to one target, with kind choosing how. It can store the first
 * value in a Ref and stop collecting, send values into a channel, overwrite a state's value,
 * submit paging data to one of four picker screens, or refresh EditBackgroundFragment's buttons.
 * The secondary constructor fixes kind 5, so a collector built from a SendChannel relays every
 * value into it. Each branch casts target and value to its own types, so a mismatched pair fails
 * with ClassCastException. A kind with no branch ignores the value.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.remove.callbacks

import database.dao.ButtonAction
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import androidx.appcompat.widget.b3_2
import androidx.lifecycle.viewModelScope
import app.image.AppConfig
import iq.e_2
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import n7.a1_2
import n7.c3_2
import n7.l2_2
import n7.s_2
import restyle.RestyleUiState
import app.setting.ui.SettingClickListener
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.SimpleImagePickerActivity
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.screen.video.picker.VideoPickerActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment
import ui.StyleModelsCallback
import utils.BannerVisibilityCheck
import app.async.GradientTextSpan
import utils.isLoggedIn
import utils.orFalse

/** The collectors the shrinker merged into ViewStateSink that no caller in the build uses (kinds 0, 1, 14 and the settings branch are built), moved here verbatim */
class ViewStateSinkMerged(
    private val target: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Kind 5 is the channel branch of emit, so emitting suspends whenever send on that channel
     * suspends.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 5)

    override suspend fun emit(value: Any?) {
        when (this.kind) {
            // Only the first value is kept: the exception thrown right after storing it ends the
            // collection, so later values never reach the Ref.
            2 -> {
                this.target as Ref.ObjectRef<Any?>
                target.element = value
                throw AbortFlowException(this)
            }

            3 -> {
                this.target as l0.t_2
                // The call runs only on API level 34 (UPSIDE_DOWN_CAKE) and above; on older
                // devices each value passes without effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) l0.h_2.a.a(
                    this.target.j(),
                    this.target.b as View
                )
            }

            // The same value goes first to emit on d and then to z on c, in that order; a
            // suspension in the first delays the second.
            4 -> {
                this.target as r9.x2_2
                value as an.c0_2
                (
                        this.target.d as jq.j1_2
                        ).emit(value)
                (
                        this.target.c as androidx.compose.foundation.lazy.layout.j1_2
                        ).z(value)
            }

            5 -> (this.target as SendChannel<Any?>).send(value)

            6 -> {
                this.target as c3_2

                // An iq.p_2 thrown while handling the value is swallowed, so collection continues
                // with the next emission.
                try {
                    this.target.a.a(value as a1_2)
                } catch (e: iq.p_2) {
                }
            }

            7 -> (this.target as e_2).k(value)

            8 -> {
                (this.target as o7.b_2).d.value = value as s_2
            }

            // Kinds 9, 10, 12 and 13 hand the same paging value to a picker controller; they
            // differ only in the screen type cast and how its controller is reached.
            9 -> {
                value as l2_2
                (this.target as ImagePickerActivity).imagePickerController.submitData(value)
            }

            10 -> {
                value as l2_2
                (this.target as SimpleImagePickerActivity).imagePickerController.submitData(value)
            }

            // Every emission triggers updateButtonStates, whatever number it carries.
            11 -> {
                (value as Number).toInt()

                (this.target as EditBackgroundFragment).updateButtonStates()
            }

            12 -> {
                value as l2_2
                (this.target as VideoPickerActivity).getPickerController().submitData(value)
            }

            13 -> {
                value as l2_2
                (this.target as GalleryFragment).imagePickerController.submitData(value)
            }

        }
    }
}
