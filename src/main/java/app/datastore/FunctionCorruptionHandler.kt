package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * DataStore 손상 시 새 데이터를 생성하는 Corruption Handler
 *
 * DataStore 파일이 손상되었을 때 호출되어 복구 가능한 새 데이터 객체를 생성한다.
 * 예외를 전파하지 않고 새 데이터를 반환하여 정상 사용이 가능하게 한다.
 *
 * @param T DataStore가 관리하는 데이터 타입
 * @property produceNewData 손상 예외를 받아 새 데이터 객체를 반환하는 함수
 */
internal class FunctionCorruptionHandler<T>(
    val produceNewData: (CorruptionException) -> T,
) : CorruptionHandler<T> {
    /**
     * DataStore writes the returned value in place of the corrupt data. If produceNewData throws,
     * that exception reaches the reader.
     */
    override suspend fun handleCorruption(
        ex: CorruptionException,
    ): T = produceNewData(ex)
}
