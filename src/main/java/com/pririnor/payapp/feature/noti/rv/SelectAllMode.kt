package com.pririnor.payapp.feature.noti.rv

/** What the header's select-all toggle does next: select every unread item, or clear the selection. */
enum class SelectAllMode { Select, Unselect }
