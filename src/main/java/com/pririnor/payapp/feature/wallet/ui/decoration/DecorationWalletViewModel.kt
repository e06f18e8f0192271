/*
 * Drives the wallet balance card decoration screen. On creation it loads the saved colour set and
 * builds the image grid: an add-photo cell, an optional user photo and the loaded templates. It
 * then tracks the chosen colour and grid index. On save it writes the colour, the image id and the
 * image, then pushes a new BalanceCardStyle to the shared style manager. All state sits in
 * MutableStateFlows exposed read-only, and saveEnabled is derived from five of them.
 */
package com.pririnor.payapp.feature.wallet.ui.decoration

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.common.support.SyncState
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.emitError
import com.pririnor.payapp.feature.wallet.core.domain.entity.DecorationWalletColorSet
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardColorUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetWalletBalanceCardImageIdUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.GetYouthBranoRelTemplateUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardColorUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardImageIdUseCase
import com.pririnor.payapp.feature.wallet.core.domain.usecase.SetWalletBalanceCardTemplateImageUseCase
import com.pririnor.payapp.feature.wallet.ui.common.WalletBalanceCardStyleManager
import com.pririnor.payapp.feature.wallet.ui.branorel.balance.card.BalanceCardStyle
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DecorationWalletViewModel @Inject constructor(
    private val getWalletBalanceCardColorUseCase: GetWalletBalanceCardColorUseCase,
    private val setWalletBalanceCardColorUseCase: SetWalletBalanceCardColorUseCase,
    private val getWalletBalanceCardImageIdUseCase: GetWalletBalanceCardImageIdUseCase,
    private val setWalletBalanceCardImageIdUseCase: SetWalletBalanceCardImageIdUseCase,
    private val setWalletBalanceCardTemplateImageUseCase: SetWalletBalanceCardTemplateImageUseCase,
    private val decorationWalletUserImageStore: DecorationWalletUserImageStore,
    private val walletBalanceCardStyleManager: WalletBalanceCardStyleManager,
    private val getYouthBranoRelTemplateUseCase: GetYouthBranoRelTemplateUseCase,
) : ViewModel() {

    /**
     * Starts at A until setInitialWalletBalanceCardColor replaces it; the saved baseline stays
     * null meanwhile, so no colour change is reported before loading.
     */
    private val mutableColorSet = MutableStateFlow(DecorationWalletColorSet.A)
    var colorSet = mutableColorSet.asStateFlow()

    /**
     * NO_SELECTION (-1) keeps the image part of saveEnabled false and makes getOrNull in
     * saveDecoration return null.
     */
    private val mutableSelectedIndex = MutableStateFlow(NO_SELECTION)
    var selectedIndex = mutableSelectedIndex.asStateFlow()

    /**
     * Empty and InProgress until the loader emits, so index checks see no images before then.
     */
    private val mutableImageList = MutableStateFlow(UiDataState<List<DecorationBalanceCardTemplateType>>(emptyList(), syncState = SyncState.InProgress))
    val imageListState = mutableImageList.asStateFlow()

    private val mutableSheetVisible = MutableStateFlow(false)
    var sheetVisible = mutableSheetVisible.asStateFlow()

    /** 초기 로딩된 저장 색상세트 — 저장 가능 여부 비교 기준점 */
    private val mutableSavedColorSet: MutableStateFlow<DecorationWalletColorSet?> = MutableStateFlow(null)

    /** 초기 로딩된 저장 이미지 uri — 저장 가능 여부 비교 기준점 */
    private val mutableSelectedImageId: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Eleven placeholders plus the AddPhoto cell give a twelve-cell grid while loading.
     */
    private val placeholderCount: Int = 11

    /** 로딩 중 그리드에 보여줄 목록: 사진 추가 + 플레이스홀더 */
    private val templateList: List<DecorationBalanceCardTemplateType> =
        listOf(DecorationBalanceCardTemplateType.AddPhoto) +
            List(placeholderCount) { DecorationBalanceCardTemplateType.Progress }

    /**
     * 5가지 상태를 조합해 저장 버튼 활성화 여부를 결정한다.
     *
     * 저장 활성화 조건:
     * 1. 선택된 색상세트가 저장 시작 기준과 다름
     * 2. 선택된 사진이 저장된 것과 다름
     */
    val saveEnabled: StateFlow<Boolean> = combine(
        colorSet,
        imageListState,
        selectedIndex,
        mutableSavedColorSet,
        mutableSelectedImageId,
    ) { c, imgState, idx, savedColor, savedImgId ->
        val imgs = imgState.data
        // A null baseline means the colour has not loaded yet. For example, with B saved, picking
        // C gives true and picking B again gives false.
        val savedColorChanged = savedColor != null && c != savedColor
        // Compares the selected item's thumbnail uri string with the baseline, which holds the
        // style manager's image uri string. If the baseline is null, any in-range index counts as
        // a change.
        val savedImgIdChanged = if (imgs.isNotEmpty() && idx >= 0) {
            imgs.getOrNull(idx)?.let { it.thumbnailUri.toString() != savedImgId } ?: false
        } else {
            false
        }

        (savedColorChanged || savedImgIdChanged)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Both calls launch coroutines on viewModelScope, so their completion order is not fixed.
     */
    init {
        setInitialWalletBalanceCardColor()
        updateWalletBalanceCardImageList()
    }

    fun selectIndex(idx: Int) {
        mutableSelectedIndex.value = idx
    }

    fun selectColor(color: DecorationWalletColorSet) {
        mutableColorSet.value = color
    }

    fun setSheetVisible(show: Boolean) {
        // MutableStateFlow.tryEmit never suspends and always succeeds, acting like a value
        // assignment.
        mutableSheetVisible.tryEmit(show)
    }

    fun setImageList(list: List<DecorationBalanceCardTemplateType>) {
        // Publishing a list marks it Idle, replacing any InProgress or Error state.
        mutableImageList.tryEmit(UiDataState(list, syncState = SyncState.Idle))
    }

    /**
     * Gives the camera a uri to write to; the store decides where it lives.
     */
    fun createUserPhotoUri(): Uri = decorationWalletUserImageStore.createCameraImageUri()

    fun addUserPhoto(uri: Uri) {
        // An empty uri leaves the list and selection unchanged.
        if (uri == Uri.EMPTY) return

        // Only one user photo cell is kept. An existing one is replaced in place; otherwise it is
        // inserted at index 1, right after AddPhoto, which needs the list to hold at least one
        // item.
        val exists = imageListState.value.data.any { it is DecorationBalanceCardTemplateType.UserPhoto }

        val list = imageListState.value.data.toMutableList()
        if (exists) {
            // The lookup matches by typeName, so it relies on UserPhoto reporting this exact
            // string.
            val index = indexOfTemplate("DecorationBalanceCardPTemplateTypeUserPhoto")
            list[index] = DecorationBalanceCardTemplateType.UserPhoto(uri)
            selectIndex(index)
        } else {
            list.add(1, DecorationBalanceCardTemplateType.UserPhoto(uri))
            selectIndex(1)
        }
        setImageList(list)
    }

    /**
     * Returns -1 when no item has that typeName.
     */
    fun indexOfTemplate(id: String): Int = imageListState.value.data.indexOfFirst { it.typeName == id }

    fun clearUserTempImage() {
        decorationWalletUserImageStore.clearTempDir()
    }

    /**
     * Each write is wrapped in runCatching, so a failing step is logged and the rest still run.
     */
    suspend fun saveDecoration() {
        // 선택된 색상 저장
        runCatching {
            setWalletBalanceCardColorUseCase.execute(SetWalletBalanceCardColorUseCase.Param(colorSet.value.value))
            // The baseline moves only after a successful write, which clears the colour part of
            // saveEnabled.
            mutableSavedColorSet.value = colorSet.value
        }.onFailure { Logger.alert(it, "Failed to save wallet balance card color") }

        // 선택된 이미지 저장
        val templates = imageListState.value.data
        val selectedIdx = selectedIndex.value
        val selectedTemplate = templates.getOrNull(selectedIdx)
        // The default image source is the selected item's original uri, or EMPTY when nothing is
        // selected.
        var finalImageSource: Uri = templates.getOrNull(selectedIdx)?.originalUri ?: Uri.EMPTY

        // With nothing or AddPhoto selected, no image id is written. If there is no saved image
        // baseline, the current style's image is reused; otherwise the default above stands.
        if (selectedTemplate == null || selectedTemplate is DecorationBalanceCardTemplateType.AddPhoto) {
            if (mutableSelectedImageId.value == null) {
                finalImageSource = walletBalanceCardStyleManager.style.value.imageUri
            }
        } else {
            runCatching {
                // The typeName stored here is what updateWalletBalanceCardImageList later matches
                // to restore the selection.
                setWalletBalanceCardImageIdUseCase.execute(SetWalletBalanceCardImageIdUseCase.Param(selectedTemplate.typeName))
            }.onFailure { Logger.alert(it, "Failed to save wallet balance card image id") }

            // A user photo is copied through saveFrom and its returned uri is used; if that fails,
            // its thumbnail uri is used instead.
            finalImageSource = if (selectedTemplate is DecorationBalanceCardTemplateType.UserPhoto && selectedTemplate.uri != Uri.EMPTY) {
                runCatching {
                    decorationWalletUserImageStore.saveFrom(selectedTemplate.uri)
                }.onFailure { Logger.alert(it, "Failed to persist user photo uri") }
                    .getOrElse { selectedTemplate.thumbnailUri }
            } else {
                // For a template, the thumbnail uri string is persisted, and the resulting source
                // is the template's thumbnail uri.
                runCatching {
                    setWalletBalanceCardTemplateImageUseCase.execute(
                        SetWalletBalanceCardTemplateImageUseCase.Param(selectedTemplate.thumbnailUri.toString()),
                    )
                }.onFailure { Logger.alert(it, "Failed to persist template image uri") }
                    .getOrElse { selectedTemplate.originalUri }
                    .let { selectedTemplate.thumbnailUri }
            }
        }
        // The style is pushed even when writes failed. Both flags are false when nothing or
        // AddPhoto is selected.
        walletBalanceCardStyleManager.updateStyle(
            BalanceCardStyle(
                colorSet.value,
                finalImageSource,
                selectedTemplate is DecorationBalanceCardTemplateType.UserPhoto,
                selectedTemplate is DecorationBalanceCardTemplateType.Template,
            ),
        )
    }

    /**
     * 저장된 카드 색상을 불러와 현재 색상과 저장 기준 색상으로 설정한다.
     * 실패하면 기본 색상(A)으로 초기화한다.
     */
    fun setInitialWalletBalanceCardColor() = viewModelScope.launch {
        // Current and baseline colour are always set together, so saveEnabled starts false for
        // colour. On failure both become A.
        runCatching {
            getWalletBalanceCardColorUseCase.execute()
        }.onSuccess { colorSet ->
            mutableColorSet.value = colorSet
            mutableSavedColorSet.value = colorSet
        }.onFailure {
            mutableColorSet.value = DecorationWalletColorSet.A
            mutableSavedColorSet.value = DecorationWalletColorSet.A
        }
    }

    /**
     * 그리드 이미지 리스트를 업데이트하는 함수.
     *
     * - templateList: 로딩 중에 보여주는 플레이스홀더 목록.
     */
    fun updateWalletBalanceCardImageList() = viewModelScope.launch {
        // Shows the AddPhoto plus placeholder grid until loading finishes.
        mutableImageList.tryEmit(UiDataState(templateList, syncState = SyncState.InProgress))

        val newWalletCardImageList = ArrayList<DecorationBalanceCardTemplateType>()
        newWalletCardImageList.add(DecorationBalanceCardTemplateType.AddPhoto)

        // A blank id, whether none is saved or the load failed, leaves the image baseline null. A
        // non-blank id sets it to the current style's image uri string.
        val selectedCardImageId = runCatching { getWalletBalanceCardImageIdUseCase.execute() }
            .onFailure { Logger.alert(it, "Failed to load selected card image id") }
            .getOrDefault("")
            .also {
                if (it.isNotBlank()) mutableSelectedImageId.value = walletBalanceCardStyleManager.style.value.imageUri.toString()
            }

        // A temporary camera photo, if present, takes precedence over the stored one.
        val userTempPhotoUri = runCatching { decorationWalletUserImageStore.getCameraImageUri() }
            .onFailure { Logger.alert(it, "Failed to load user temp photo uri") }
            .getOrDefault(Uri.EMPTY) ?: Uri.EMPTY

        // The stored photo is looked up only when the saved id is the user photo type name.
        val userPhotoUri = if (selectedCardImageId == "DecorationBalanceCardPTemplateTypeUserPhoto") {
            runCatching { decorationWalletUserImageStore.getUserImageUri() }
                .onFailure { Logger.alert(it, "Failed to load user photo uri") }
                .getOrDefault(Uri.EMPTY) ?: Uri.EMPTY
        } else {
            Uri.EMPTY
        }

        /** 임시 사진이 있으면 우선 사용하고, 없으면 저장된 사진을 사용한다. */
        val finalPhotoUri = if (userTempPhotoUri != Uri.EMPTY) userTempPhotoUri else userPhotoUri

        // Any user photo lands at index 1, after AddPhoto.
        if (finalPhotoUri != Uri.EMPTY) {
            newWalletCardImageList.add(DecorationBalanceCardTemplateType.UserPhoto(finalPhotoUri))
        }

        // The list and selection are published only after templates load; on failure the state
        // becomes an error and the placeholder grid is not replaced.
        runCatching { getYouthBranoRelTemplateUseCase.execute() }.onSuccess { templates ->
            newWalletCardImageList.addAll(templates.map { DecorationBalanceCardTemplateType.Template(it) })
            setImageList(newWalletCardImageList)

            // With a user photo, index 1 is selected. Otherwise the saved id is matched, giving -1
            // when none matches, which behaves as NO_SELECTION.
            val index = if (finalPhotoUri == Uri.EMPTY) newWalletCardImageList.indexOfFirst { it.typeName == selectedCardImageId } else 1
            selectIndex(index)
        }.onFailure {
            mutableImageList.emitError(it)
        }
    }

    /** Command code used when closing the decoration screen. */
    fun getCloseEventCode(): String = when (val currentState = imageListState.value.syncState) {
        is SyncState.Error -> if (currentState.throwable is IOException) "Mpayapp.youthmain/deco.networkclose" else "Mpayapp.youthmain/deco.apiclose"
        else -> "Mpayapp.youthmain/deco.close"
    }

    /** Color set options for the decoration UI. */
    fun getColorSetOptions(): List<DecorationWalletColorSet> {
        // Delegates to the enum's own option list.
        return DecorationWalletColorSet.options()
    }

    /**
     * NO_SELECTION is the initial index; USER_PHOTO_POSITION matches the index 1 used for user
     * photos.
     */
    companion object {
        const val NO_SELECTION = -1
        const val USER_PHOTO_POSITION = 1
    }
}
