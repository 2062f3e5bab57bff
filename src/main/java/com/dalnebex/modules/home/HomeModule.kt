/*
 * Dagger module that wires the home area's activities, fragments and view models into dependency
 * injection. Each @ContributesAndroidInjector method makes Dagger generate an injector
 * subcomponent for the returned activity or fragment type, so that type can later ask
 * dagger.android to fill its @Inject fields. Each @Binds @IntoMap method adds one entry to a
 * multibound map from a ViewModel class to that view model, with the key taken from ViewModelKey.
 * No method has a body; Dagger reads these signatures at compile time and generates the code from
 * them.
 */
package com.dalnebex.modules.home

import androidx.lifecycle.ViewModel

import com.dalnebex.core.di.ViewModelKey
import com.dalnebex.modules.camera.CameraActivity
import com.dalnebex.modules.camera.CameraViewModel
import com.dalnebex.modules.dashboard.FeedViewModel
import com.dalnebex.modules.dashboard.PostsFragment
import com.dalnebex.modules.dashboard.TagDetailFragment
import com.dalnebex.modules.dashboard.TagResultFragment
import com.dalnebex.modules.follower_likes.LikesUserFragment
import com.dalnebex.modules.main.MainActivity
import com.dalnebex.modules.profile.ProfileEditFragment
import com.dalnebex.modules.profile.ProfileFragment
import com.dalnebex.modules.profile.ProfileViewModel
import com.dalnebex.modules.profile.RequestVipFragment
import com.dalnebex.modules.profile.SettingsFragment
import com.dalnebex.modules.profile.SettingsViewModel
import com.dalnebex.modules.profile.VerifyPhoneFragment
import com.dalnebex.modules.search.SearchFragment
import com.dalnebex.modules.search.SearchViewModel
import com.dalnebex.modules.search.people.PeopleFragment
import com.dalnebex.modules.search.tags.TagsFragment
import com.dalnebex.modules.stories.CameraStoriesActivity
import com.dalnebex.modules.upload.UploadViewModel
import com.dalnebex.modules.wallet.QRPayFragment
import com.dalnebex.modules.wallet.QRPayViewModel
import com.dalnebex.modules.wallet.WalletActivity
import com.dalnebex.modules.wallet.WalletFragment
import com.dalnebex.modules.wallet.WalletViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Declared abstract because Dagger only reads these declarations and never creates an instance of
 * the module.
 */
@Module
abstract class HomeModule {

    /**
     * The return type alone selects the injection target; the method name plays no part in the
     * generated code.
     */
    @ContributesAndroidInjector
    abstract fun bindProfile(): ProfileFragment

    @ContributesAndroidInjector
    abstract fun bindProfileEdit(): ProfileEditFragment

    @ContributesAndroidInjector
    abstract fun bindSettings(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun bindVerifyPhone(): VerifyPhoneFragment

    /**
     * Activities are handled the same way as the fragments, each getting its own injector
     * subcomponent keyed by its class.
     */
    @ContributesAndroidInjector
    abstract fun bindCamera(): CameraActivity

    @ContributesAndroidInjector
    abstract fun bindCameraStroies(): CameraStoriesActivity

    @ContributesAndroidInjector
    abstract fun bindRequestVip(): RequestVipFragment

    @ContributesAndroidInjector
    abstract fun bindMain(): MainActivity

    @ContributesAndroidInjector
    abstract fun bindPosts(): PostsFragment

    @ContributesAndroidInjector
    abstract fun bindLikesUser(): LikesUserFragment

    @ContributesAndroidInjector
    abstract fun bindHome(): HomeActivity

    @ContributesAndroidInjector
    abstract fun bindTagResult(): TagResultFragment

    @ContributesAndroidInjector
    abstract fun bindSearch(): SearchFragment

    @ContributesAndroidInjector
    abstract fun bindSearchPeople(): PeopleFragment

    @ContributesAndroidInjector
    abstract fun bindSearchTags(): TagsFragment

    @ContributesAndroidInjector
    abstract fun bindSearchTagDetail(): TagDetailFragment

    @ContributesAndroidInjector
    abstract fun bindWallet(): WalletActivity

    @ContributesAndroidInjector
    abstract fun bindWalletFragment(): WalletFragment

    @ContributesAndroidInjector
    abstract fun bindQrPay(): QRPayFragment

    @Binds
    @IntoMap
    @ViewModelKey(FeedViewModel::class)
    abstract fun bindVMDashboard(vm: FeedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CameraViewModel::class)
    abstract fun bindVMCamera(vm: CameraViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindVMProfile(vm: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WalletViewModel::class)
    abstract fun bindVMWallet(vm: WalletViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QRPayViewModel::class)
    abstract fun bindVMQRPaySetting(vm: QRPayViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UploadViewModel::class)
    abstract fun bindVMUpload(vm: UploadViewModel): ViewModel

    /**
     * The map key is SettingsViewModel, taken from ViewModelKey; the method name has no effect on
     * which entry is added.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindVMWatchAdSetting(vm: SettingsViewModel): ViewModel

    /**
     * Another binding with this same key anywhere in the graph fails Dagger's compile-time check
     * for duplicate map keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun bindVMSearch(vm: SearchViewModel): ViewModel
}
