/*
 * Shows a bottom sheet with two buttons that let the user widen video access. The view binding is
 * inflated and stored in onCreateView so that onViewCreated can reach the buttons. Each button
 * gets an UpdatePermissionClickListener for this sheet, with code 0 for the select-more button and
 * 1 for the update button.
 */
package ixvelio.app.remove.screen.video.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BottomSheetBaseFragment
import databinding.BottomSheetVideoUpdatePermissionBinding

internal class UpdatePermissionBottomSheet : BottomSheetBaseFragment() {

    /**
     * Stays null until onCreateView runs. After that it holds the inflated views.
     */
    private var binding: BottomSheetVideoUpdatePermissionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetVideoUpdatePermissionBinding.inflate(inflater, container, false)
        // The binding is stored before the root is returned, so it is set by the time
        // onViewCreated reads it.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireNotNull throws IllegalArgumentException if the binding was never set.
        requireNotNull(binding).selectMorePhoto.setOnClickListener(
            UpdatePermissionClickListener(this, 0)
        )
        requireNotNull(binding).updatePermission.setOnClickListener(
            UpdatePermissionClickListener(this, 1)
        )
    }

}
