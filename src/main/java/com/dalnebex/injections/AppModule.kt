/*
 * Dagger module, including CoreModule, that provides the singleton request interceptor and Room
 * database, plus named strings for the app version and the API base URL.
 */
package com.dalnebex.injections

import android.app.Application
import androidx.room.Room
import com.dalnebex.core.di.CoreModule
import com.dalnebex.models.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import retrofit.RequestInterceptor

@Module(includes = [(CoreModule::class)])
class AppModule {
    @Provides
    @Singleton
    fun provideRequestInterceptor(@Named("appVersion") appVersion: String): RequestInterceptor {
        return UserAgentRequestInterceptor
    }

    @Provides
    @Singleton
    fun provideDatabase(application: Application): AppDatabase {
        // When the schema version changes without a matching migration, Room drops and recreates
        // the tables, so stored data is lost. Queries may also run on the main thread.
        return Room
                .databaseBuilder(application, AppDatabase::class.java, "AppDB.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
    }

    @Provides
    @Named("appVersion")
    fun provideAppVersion(): String = "1.0.33"

    @Provides
    @Named("baseUrl")
    @Singleton
    fun provideBaseUrl(): String {
        return "https://api.service.example/api/v2/"
    }
}
