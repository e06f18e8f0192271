/*
 * Draws the coupon page's loading placeholder: a full-width column on the progress background
 * colour, a 24dp top gap, then a padded lazy list of ten identical skeleton rows. The row body
 * comes from CouponProgressScreenSingletons. The screen takes no parameters, so it can also render
 * as a preview.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import resources.R

/**
 * 쿠폰 페이지 로딩 화면
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun CouponProgressScreen() {
  Column(
    modifier = Modifier.fillMaxWidth().background(colorResource(R.color.coupon_progress_background)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Spacer(modifier = Modifier.height(24.dp))
    // 프로그래스 아이템을 10개 보여줌.
    val itemCount = 10
    // Rows are spaced 10dp apart and inset 20dp on each side. items(10) invokes the shared lambda
    // for indices 0 to 9.
    LazyColumn(
      modifier = Modifier.padding(horizontal = 20.dp),
      verticalArrangement = Arrangement.spacedBy(10.dp)
    ) { items(itemCount, itemContent = CouponProgressScreenSingletons.lambda1) }
  }
}
