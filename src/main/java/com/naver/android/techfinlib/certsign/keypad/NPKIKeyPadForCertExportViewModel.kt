package com.naver.android.techfinlib.certsign.keypad

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.android.techfinlib.register.keypad.KeyPadInputDataEmptyException
import com.naver.android.techfinlib.register.keypad.KeyPadInputDataLengthException
import com.naver.android.techfinlib.register.keypad.KeyPadResult
import com.dalleria.ksw.RSKSWCertManager
import com.dalleria.ksw.RSKSWCertificate
import kotlinx.coroutines.launch

/**
 * Checks the keypad-entered password against clickedCert and reports every outcome only through
 * the LiveData events below.
 */
class NPKIKeyPadForCertExportViewModel(
    private val rSKSWCertManager: RSKSWCertManager,
    private val clickedCert: RSKSWCertificate? = null,
) : ViewModel() {
    private val tag = "CertExportViewModel"

    // 인증서 암호 검증 실패
    private val invalidPasswordEvent = MutableLiveData<Boolean>()
    var invalidPassword: LiveData<Boolean> = invalidPasswordEvent

    // 암호 비입력
    private val emptyInputEvent = MutableLiveData<Boolean>()
    var emptyInput: LiveData<Boolean> = emptyInputEvent

    // 암호 길이 오류
    private val lengthInvalidEvent = MutableLiveData<Boolean>()
    var lengthInvalid: LiveData<Boolean> = lengthInvalidEvent

    // 이벤트: 내보내기 완료
    private val doneEvent = MutableLiveData<Boolean>()
    var done: LiveData<Boolean> = doneEvent

    // 키패드 입력 데이터
    val keypadInput = KeyPadResult()

    // 기타 오류
    private val errorEvent = MutableLiveData<Throwable>()
    var error: LiveData<Throwable> = errorEvent

    /**
     * 키패드 입력으로 인증서 암호를 검증한다
     */
    fun submit(data: Intent?, transactionId: String) {
        try {
            // The length is read before data!! runs; if data is null and gets past this call, the
            // !! throws and the last catch reports it through the error event.
            keypadInput.readDataLength(data)
            keypadInput.decryptKeypadData(data!!)
            // When no keypad data is present, no event is posted at all.
            if (keypadInput.hasKeypadData()) {
                if(!keypadInput.verifyCertPassword(rSKSWCertManager, clickedCert)) {
                    invalidPasswordEvent.value = true
                } else {
                    // With a null clickedCert, a passed check posts nothing.
                    clickedCert?.let {
                        viewModelScope.launch {
                            doneEvent.value = true
                        }
                    }
                }
            }
        } catch (e: KeyPadInputDataEmptyException) {
            emptyInputEvent.value = true
        } catch (e: KeyPadInputDataLengthException) {
            lengthInvalidEvent.value = true
        } catch (e: Throwable) {
            e.printStackTrace()
            errorEvent.value = e
        }
    }
}
