/*
 * Gallery tab of the editor's insert-layer menu: it lists image folders and their photos so the
 * user can pick one as a new layer. onCreateView binds the layout's views into a Holder, and
 * setupBackPress then connects the category list, the three-column photo grid and the camera
 * result launcher. Every method that reads binding or cameraPickResult depends on that order.
 * Permission checks split the work: onViewCreated shows the permission panel and requests access,
 * while each onResume, once access is granted, hides the panel and reloads the folders. The
 * fragment's own view model keeps the picker state, and a picked Uri goes to the activity-scoped
 * GraphicSelectionViewModel.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.bridge.Holder
import app.callbacks.DispatchingCallback
import com.airbnb.epoxy.EpoxyRecyclerView
import gq.g2_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerHelper
import ixvelio.app.remove.screen.picker.ImagePickerUiModel
import app.model.Album
import app.image.BitmapUtils
import app.ui.callback.BaseFragment
import app.async.AppUtils
import insertlayer.GraphicSelectionViewModel
import java.io.File
import java.io.IOException

class GalleryFragment : BaseFragment(), GalleryItemListener, GalleryPickerListener {

    /**
     * Scoped to this fragment, unlike pickerViewModel, which is shared with everything else in the
     * same activity.
     */
    override val viewModel: GalleryImagePickerModel by viewModel()
    private val pickerViewModel: GraphicSelectionViewModel by activityViewModel()
    lateinit var binding: Holder
    var loadAlbumJob: g2_2? = null

    /** The album's photo loading that GalleryImageLoader starts. */
    @JvmField
    var loadJob: kotlinx.coroutines.Job? = null

    /**
     * Built on first access and kept for the fragment's lifetime; both controllers hold a
     * reference back to this fragment.
     */
    val imagePickerController: GalleryImagePickerController by lazy {
        GalleryImagePickerController(this@GalleryFragment)
    }
    val categoryController: GalleryCategoryController by lazy {
        GalleryCategoryController(this@GalleryFragment)
    }
    /**
     * Lazy because requireActivity throws IllegalStateException until the fragment is attached, so
     * the first access has to come after attach.
     */
    private val permissionHelperLazy: ImagePickerHelper by lazy {
        ImagePickerHelper(requireActivity())
    }
    /**
     * Assigned in setupBackPress; calling openCamera before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraPickResult: ActivityResultLauncher<Intent>

    override fun observeState() {
        super.observeState()
        com.bumptech.glide.f_2.L(viewModel.pickerState, viewLifecycleOwner, GalleryActionHandler(this, 1))
    }

    override fun setupBackPress() {
        registerBackPress()
        (binding.tertiary as EpoxyRecyclerView).setItemSpacingDp(8)
        (binding.tertiary as EpoxyRecyclerView).setController(categoryController)
        (binding.quaternary as EpoxyRecyclerView).setController(imagePickerController)
        // Three columns, vertical scrolling and no reversed layout for the photo grid.
        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        (binding.quaternary as EpoxyRecyclerView).layoutManager = layoutManager
        com.bumptech.glide.c_2.u(binding.quinary as TextView, GalleryActionHandler(this, 2))
        // Fragment throws IllegalStateException when this is called after the fragment has moved
        // past CREATED, so this setup has to run early.
        cameraPickResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DispatchingCallback(this, 16)
        )
    }

    override fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Returns without doing anything when no app can handle the capture intent.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            var photoFile: File? = null
            try {
                val model = viewModel
                photoFile = BitmapUtils.createTempCameraFile()
                // The temp file is stored on the view model, which outlives this method and the
                // launched camera activity.
                model.cacheFile = photoFile
            } catch (e: IOException) {
                val log = kx.c_2.a
                log.i("LogService")
                log.d(
                    e,
                    "Unable to create camera temp file"
                )
            }

            if (photoFile != null) {
                // The camera app runs in another process, so it receives a content Uri from the
                // FileProvider and not the raw file path; EXTRA_OUTPUT makes it write the
                // full-size image to that file.
                val photoURI = AppUtils.getFileProviderUri(
                    requireContext(),
                    photoFile
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraPickResult.launch(intent)
            }
        }
    }

    override fun onAlbumSelected(album: Album) {
        // update retries the copy until no other writer has changed the state in between, and copy
        // keeps every other field; the cast throws if the state is not an ImagePickerUiModel.
        viewModel.pickerState.update { (it as ImagePickerUiModel).copy(selectedAlbum = album) }
    }

    override fun onImageSelected(uri: Uri, cameraCache: Boolean) {
        // trySend does not suspend; if the channel cannot accept the Uri, the failed result is
        // dropped.
        pickerViewModel.pickedUri.trySend(uri)
        Bundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params are not resolved against container.
        val root = inflater.inflate(R.layout.editor_sub_menu_gallery_fragment, null, false)
        // missingId always names the view currently being looked up, so the exception reports the
        // first view that is missing; for example, if rcv_list is absent, the message names
        // rcv_list.
        var missingId = R.id.ll_permission
        val secondary = ViewBindings.findChildViewById<LinearLayout>(root, R.id.ll_permission)
        if (secondary != null) {
            missingId = R.id.rcv_category
            val tertiary = ViewBindings.findChildViewById<EpoxyRecyclerView>(root, R.id.rcv_category)
            if (tertiary != null) {
                missingId = R.id.rcv_list
                val quaternary = ViewBindings.findChildViewById<EpoxyRecyclerView>(root, R.id.rcv_list)
                if (quaternary != null) {
                    missingId = R.id.tvPermission
                    val quinary = ViewBindings.findChildViewById<TextView>(root, R.id.tvPermission)
                    if (quinary != null) {
                        missingId = R.id.vGoSetting
                        val senary = ViewBindings.findChildViewById<TextView>(root, R.id.vGoSetting)
                        if (senary != null) {
                            val frame = root as FrameLayout
                            binding = Holder(frame, secondary, tertiary, quaternary, senary, 13)
                            return frame
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the no-permission case is handled here; the granted case is left to onResume, which
        // runs after this method.
        if (!permissionHelperLazy.hasAllPermissions()) {
            (binding.secondary as LinearLayout).visibility = View.VISIBLE
            permissionHelperLazy.requestPermissions(GalleryActionHandler(this, 0), false)
            // Launched in the fragment's lifecycleScope, so it is tied to the fragment itself and
            // not to its view.
            lifecycleScope.launch { LoadAlbumsCoroutine(this@GalleryFragment).run() }
        }
    }

    override fun onResume() {
        super<BaseFragment>.onResume()
        // Runs on every resume, so returning from settings with access granted hides the panel,
        // and each resume reloads the folders.
        if (permissionHelperLazy.hasAllPermissions()) {
            (binding.secondary as LinearLayout).visibility = View.GONE
            val model = viewModel
            model.viewModelScope.launch {
                // Folder scanning runs on the IO dispatcher; the state update afterwards happens
                // back in viewModelScope's context.
                val result = withContext(Dispatchers.IO) { app.image.ImageFolderLoader(model.repository5).load() }
                // first() throws NoSuchElementException when the loader returns no folders;
                // otherwise the first folder becomes the selected album.
                val defaultAlbum = result.first()
                model.pickerState.update { (it as ImagePickerUiModel).copy(allAlbums = result, selectedAlbum = defaultAlbum) }
            }
        }
    }

}
