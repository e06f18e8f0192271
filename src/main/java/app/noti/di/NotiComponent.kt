/*
 * Entry point that exposes PayAppComponent's NaverNotiRepositoryImpl to code outside that
 * component, such as NotiDataLayerModule.
 */
package app.noti.di

import app.component.PayAppComponent
import com.pririnor.payapp.feature.noti.data.NaverNotiRepositoryImpl
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(PayAppComponent::class)
interface NotiComponent {
    val repository: NaverNotiRepositoryImpl
}
