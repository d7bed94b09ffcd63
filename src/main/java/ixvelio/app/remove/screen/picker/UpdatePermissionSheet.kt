/*
 * Bottom sheet that offers two ways forward: picking more photos through the system photo picker,
 * or asking for media permission again. Each button dismisses the sheet first, then launches
 * through a launcher taken from the host activity. The host must therefore implement
 * PickerSourceCallbacks, or the cast throws.
 */
package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sheet.BottomSheetBaseFragment
import ixvelio.app.remove.databinding.BottomSheetUpdatePermissionBinding

class UpdatePermissionSheet : BottomSheetBaseFragment() {
    /**
     * Set in onCreateView; the click handlers read it through requireNotNull, which throws if it
     * is still null.
     */
    private var binding: BottomSheetUpdatePermissionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            BottomSheetUpdatePermissionBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireNotNull(binding).selectMorePhoto.setOnClickListener {
            dismiss()
            // ACTION_PICK_IMAGES opens the system photo picker, and its result returns through the
            // host's imagePickerLauncher.
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
            (requireActivity() as PickerSourceCallbacks).imagePickerLauncher.launch(
                intent
            )
        }
        requireNotNull(binding).updatePermission.setOnClickListener {
            // Dismissal happens before the permission request, so the sheet is gone when the
            // permission dialog appears.
            dismiss()
            (requireActivity() as PickerSourceCallbacks).requestMediaPermissionLauncher.launch(
                MediaPermission
            )
        }
    }
}
