/*
 * Hosts a Compose UI in a bottom sheet whose selection state all lives in
 * DecorationWalletViewModel; the sheet collects that state and sends each choice back to the view
 * model. The fragment itself owns only what needs an Android host: the camera and gallery
 * launchers, the camera permission request, and the Uri the camera writes to. That Uri is kept in
 * the saved state so it survives recreation. Tapping the add-photo cell opens a source sheet. The
 * camera path (permission, new Uri, TakePicture) and the gallery path (GetContent) both end in
 * addUserPhoto. Confirm runs saveDecoration and then dismisses the sheet, and onDestroy clears the
 * temporary image.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import coil3.compose.AsyncImage
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.permission.host.FragmentPermissionHost
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet where the user picks the color set and the background image (a template or an own
 * photo from the camera or the gallery) of the wallet balance card.
 */
class DecorationWalletBottomSheetFragment : DecorationWalletBottomSheetFragmentBase() {
    /**
     * Field-injected, and handed its permission host in onCreate; takePhoto relies on that host
     * being set before it requests the camera permission.
     */
    @Inject
    lateinit var permissionGranter: PermissionGranter

    private val viewModel: DecorationWalletViewModel by viewModels()

    /**
     * Holds the camera's target Uri from the moment the camera is launched until its result
     * arrives; Uri.EMPTY until then. It is written into the saved state because the result may
     * reach a recreated instance of this fragment.
     */
    private var cameraImageUri: Uri = Uri.EMPTY

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is started. A false result (cancelled or not saved) adds nothing.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) {
            viewModel.addUserPhoto(cameraImageUri)
        }
    }

    /**
     * GetContent returns null when the user backs out, and then nothing is added.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.addUserPhoto(it) }
    }

    override val bottomSheetType: WelriTecBottomSheetType = WelriTecBottomSheetType.Expandable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any permission request; takePhoto's request is the only one here and can
        // happen only after the view exists.
        permissionGranter.setPermissionHost(FragmentPermissionHost(this))
        // Restores the camera Uri only when saved state holds one; otherwise it stays Uri.EMPTY.
        savedInstanceState?.let { state ->
            BundleCompat.getParcelable(state, KEY_CAMERA_IMAGE_URI, Uri::class.java)?.let { cameraImageUri = it }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved even when no photo was taken, in which case it is Uri.EMPTY.
        outState.putParcelable(KEY_CAMERA_IMAGE_URI, cameraImageUri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view's lifecycle owner is destroyed, so it
            // never outlives the sheet's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { DecorationWalletContent() }
        }

    override fun onDestroy() {
        // A camera photo that was never saved is dropped with the sheet.
        viewModel.clearUserTempImage()
        super.onDestroy()
    }

    @Composable
    private fun DecorationWalletContent() {
        // Each flow is collected only while the lifecycle is at least STARTED, so the sheet stops
        // reacting while it is in the background.
        val colorSet by viewModel.colorSet.collectAsStateWithLifecycle()
        val selectedIndex by viewModel.selectedIndex.collectAsStateWithLifecycle()
        val imageList by viewModel.imageListState.collectAsStateWithLifecycle()
        val sheetVisible by viewModel.sheetVisible.collectAsStateWithLifecycle()
        val saveEnabled by viewModel.saveEnabled.collectAsStateWithLifecycle()

        Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
            Text(text = stringResource(R.string.decorateWalletTitle))
            Row(
                modifier = Modifier.padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Exactly the chip equal to the current colour set shows as selected; a tap only
                // asks the view model to change the set, and the highlight follows once colorSet
                // emits.
                viewModel.getColorSetOptions().forEach { option ->
                    FilterChip(
                        selected = option == colorSet,
                        onClick = { viewModel.selectColor(option) },
                        label = { Text(option.value) },
                    )
                }
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxWidth().height(360.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The cell's position serves both as the highlight test and as the value sent to
                // selectIndex. AddPhoto opens the source sheet and Progress ignores taps, so
                // neither position is ever selected from here.
                itemsIndexed(imageList.data) { index, item ->
                    TemplateCell(item, index == selectedIndex) {
                        when (item) {
                            DecorationBalanceCardTemplateType.AddPhoto -> viewModel.setSheetVisible(true)
                            DecorationBalanceCardTemplateType.Progress -> Unit
                            else -> viewModel.selectIndex(index)
                        }
                    }
                }
            }
            // Whether saving is allowed comes from the view model; the button itself applies no
            // rule.
            Button(
                onClick = { save() },
                enabled = saveEnabled,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) {
                Text(text = stringResource(R.string.confirm))
            }
        }
        // The source sheet stays composed as long as sheetVisible holds, and only its dismiss
        // callback sets it back to false.
        if (sheetVisible) {
            PhotoSourceBottomSheet(
                onClickCameraMode = { takePhoto() },
                onClickGalleryMode = { pickImage.launch("image/*") },
                onDismiss = { viewModel.setSheetVisible(false) },
            )
        }
    }

    @Composable
    private fun TemplateCell(item: DecorationBalanceCardTemplateType, selected: Boolean, onClick: () -> Unit) {
        // A selected cell gets a 2dp black border; an unselected cell gets a zero-width
        // transparent one. The square aspect ratio follows the grid's three fixed columns.
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .border(width = if (selected) 2.dp else 0.dp, color = if (selected) Color.Black else Color.Transparent)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            when (item) {
                // Placeholder cells draw a "+" or a spinner; every other template type shows its
                // thumbnailUri, cropped to the cell.
                DecorationBalanceCardTemplateType.AddPhoto -> Text(text = "+")
                DecorationBalanceCardTemplateType.Progress -> CircularProgressIndicator()
                else -> AsyncImage(
                    model = item.thumbnailUri,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }

    /**
     * Runs in lifecycleScope so the suspend permission request is cancelled with the fragment. If
     * any requested permission is denied, nothing else happens.
     */
    private fun takePhoto() {
        lifecycleScope.launch {
            if (permissionGranter.requestPermissions(arrayOf(Permission.CAMERA)).isAllGranted()) {
                // Stored before the launch so that both the result callback and
                // onSaveInstanceState see the Uri the camera writes to.
                cameraImageUri = viewModel.createUserPhotoUri()
                takePicture.launch(cameraImageUri)
            }
        }
    }

    /**
     * Dismissal runs in the same coroutine after saveDecoration, so the sheet closes only once
     * that call returns. dismissAllowingStateLoss avoids the exception a plain dismiss throws when
     * the state has already been saved.
     */
    private fun save() {
        lifecycleScope.launch {
            viewModel.saveDecoration()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG = "DecorationWalletBottomSheetFragment"
        private const val KEY_CAMERA_IMAGE_URI = "cameraImageUri"

        /**
         * A second call while a sheet with this tag is already in the manager shows nothing, so
         * repeated taps do not stack sheets.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            DecorationWalletBottomSheetFragment().show(fragmentManager, TAG)
        }
    }
}
