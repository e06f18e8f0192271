/*
 * Draws a fixed skeleton of the membership screen: the real header, then ten rounded placeholder
 * bars in a padded lazy list, over the loading background color. It takes no parameters and holds
 * no state, so it renders the same every time it is called.
 */
package app.membership.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pririnor.payapp.common.compose.RoundedCornerSkeletonBasic
import com.pririnor.payapp.common.compose.ScreenHeader
import resources.AppResources
import resources.R

@Composable
fun LoadingMembershipScreen() {
    // Fills the available height so the loading background covers the whole screen even when the
    // rows are shorter.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(colorResource(R.color.loadingBackground)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // HEADER
        ScreenHeader(
            title = R.string.membershipTitle
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Padding insets the rows by 20dp on each side; spacedBy puts 10dp only between rows, so
        // ten 70dp rows take 790dp.
        LazyColumn(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = {
                // Placeholder rows shown while the membership list loads
                items(10) {
                    RoundedCornerSkeletonBasic(
                        width = Dp.Unspecified,
                        height = 70.dp,
                        radius = 12.dp
                    )
                }
            }
        )
    }

}
