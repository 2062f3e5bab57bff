/*
 * Dagger module that generates injectors for the three chat fragments and binds ChatViewModel into
 * the ViewModel map under its class key.
 */
package com.dalnebex.modules.chat

import androidx.lifecycle.ViewModel
import com.dalnebex.core.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ChatModule {

    @ContributesAndroidInjector
    abstract fun bindGroupChannelListFragment(): GroupChannelListFragment

    @ContributesAndroidInjector
    abstract fun bindGroupChatFragment(): GroupChatFragment

    @ContributesAndroidInjector
    abstract fun bindChatNew(): StartChatFragment

    /**
     * ViewModels
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel::class)
    abstract fun bindVMChats(vm: ChatViewModel): ViewModel

}
