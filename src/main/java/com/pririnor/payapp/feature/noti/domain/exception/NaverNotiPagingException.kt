package com.pririnor.payapp.feature.noti.domain.exception

/** A page of the notification list could not be loaded, or there was none left. */
class NaverNotiPagingException(message: String) : RuntimeException(message)
