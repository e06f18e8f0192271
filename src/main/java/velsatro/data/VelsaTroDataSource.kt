/*
 * Loads a summary page and a list of member banners, both suspending.
 */
package velsatro.data

import app.mypage.model.Banner
import app.mypage.model.MyPage

interface VelsaTroDataSource {
    suspend fun loadSummary(): MyPage
    suspend fun loadMembers(): List<Banner>
}
