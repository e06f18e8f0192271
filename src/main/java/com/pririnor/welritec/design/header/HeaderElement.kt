package com.pririnor.welritec.design.header

/** The slots of WelriTecHeaderView: a title at the left or middle, and up to three icons. */
enum class HeaderElement {
    TITLE_LEFT,
    TITLE_MIDDLE,
    ICON_LEFT,
    ICON_MIDDLE,
    ICON_RIGHT,
}
