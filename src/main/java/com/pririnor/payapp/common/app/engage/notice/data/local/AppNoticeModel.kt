package com.pririnor.payapp.common.app.engage.notice.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * App 공지사항 Entity.
 *
 *  - noticeId 값은 특정 공지사항을 식별하는 고유 ID 값
 */
@Entity(tableName = "app_notice")
public data class AppNoticeModel(
  /** 공지사항 고유 ID */
  @PrimaryKey
  public val noticeId: String,
  /** 유저가 공지사항을 확인한 시점 */
  public val userViewedTime: Long,
  /** 해당 시간 동안은 해당 공지사항 노출 하지 않기 */
  public val hideUntilTime: Long,
  /** 사용자가 암묵적으로 공지사항을 거부했는지 여부 (true 인 공지사항은 일괄 삭제 대상) */
  public val isDeniedImplicitlyByUser: Boolean,
)
