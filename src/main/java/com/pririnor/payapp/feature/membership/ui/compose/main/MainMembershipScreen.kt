/*
 * Renders the membership page: a header, a gap, an optional divider and a padded card list, with a
 * fade strip drawn over the list's bottom edge. The caller passes in the LazyListState, and the
 * same object goes to MembershipCardList, so the list's scroll position decides whether the
 * divider and the fade appear.
 */
package com.pririnor.payapp.feature.membership.ui.compose.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.ScreenHeader
import resources.AppResources
import theme.themeColor
import resources.R

/**
 * The caller owns lazyListState and so keeps the scroll position. Reading canScrollBackward and
 * canScrollForward here lets the divider and fade update as the list scrolls.
 */
@Composable
fun MainMembershipScreen(
    lazyListState: LazyListState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(themeColor(R.color.page_background)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenHeader(R.string.membership_title)
        Spacer(modifier = Modifier.height(24.dp))

        // Divider is only shown once the list has been scrolled
        if (lazyListState.canScrollBackward) {
            HorizontalDivider(
                thickness = 1.dp,
                color = themeColor(R.color.divider)
            )
        }

        // Content Area
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp)
        ) {
            // The card list gets the same lazyListState that the divider and fade checks read, so
            // scrolling it is what switches them on and off.
            MembershipCardList(lazyListState)

            // The fade shows only while content remains below the visible part of the list, and
            // disappears once the list reaches its end.
            if (lazyListState.canScrollForward) {
                // This Box sits inside the same parent Box and is aligned to BottomCenter, so it
                // covers the last 40dp of the list without taking layout space. Its gradient runs
                // from fully transparent white at the top to the bottom_fade colour at the bottom.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color(0x00FFFFFF),
                                    themeColor(R.color.bottom_fade)
                                )
                            )
                        )

                )
            }
        }
    }
}
