/*
 * Builds three independent OkHttp client and Retrofit pairs, each tagged by a qualifier, and
 * creates service interfaces from them as app-wide singletons. @Api parses JSON with Moshi;
 * @Download has no converter, no read or write timeout and a raised request cap; @TimeApi points
 * at its own fixed host. Each service asks for the Retrofit with its tag, which in turn asks for
 * the client with the same tag. Every client adds ErrorLoggingInterceptor, so failures arrive as
 * NetworkCallException.
 */
package org.calterio.danak.di

import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol

import org.calterio.danak.core.ServerSettings
import org.calterio.danak.core.asset.DownloadService
import org.calterio.danak.core.logger.ErrorLoggingInterceptor
import org.calterio.danak.di.qualifiers.Api
import org.calterio.danak.di.qualifiers.Download
import org.calterio.danak.di.qualifiers.TimeApi
import org.calterio.danak.feature.asset_management.data.data_source.remote.AssetApiService
import org.calterio.danak.feature.settings.data.data_source.remote.ReportProgressApiService
import org.calterio.danak.feature.startup.data.data_source.remote.AppVersionApiService
import org.calterio.danak.feature.startup.data.data_source.remote.CheckTimeApiService
import org.calterio.danak.feature.startup.data.data_source.remote.ProgressMonitoringApiService
import org.calterio.danak.feature.user_management.data.data_source.RecoveryUserService
import org.calterio.danak.feature.user_management.data.data_source.RegisterDeviceService

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    // @Api qualified OkHttpClient & Retrofit
    @Provides
    @Singleton
    @Api
    fun provideOkHttpClient(): OkHttpClient {
        // Only the interceptor is added, so OkHttp's default timeouts, dispatcher and protocols
        // apply to @Api calls.
        val builder = OkHttpClient.Builder()

        // Add interceptors
        builder.addInterceptor(ErrorLoggingInterceptor())

        return builder.build()
    }

        @Provides
        @Singleton
        @Api
        fun provideRetrofit(@Api client: OkHttpClient): Retrofit {
            val moshi = Moshi.Builder()
                .build()

            // The literal goes to ServerSettings.apiBaseUrl and its result becomes the base URL,
            // which Retrofit rejects unless it ends in a slash.
            return Retrofit.Builder()
                .baseUrl(ServerSettings.apiBaseUrl("https://api.learnapp.example/"))
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
        }


        @Provides
        @Singleton
        @Download
        fun provideDownloadOkHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()

            // Add interceptors
            builder.addInterceptor(ErrorLoggingInterceptor())

            // OkHttp requires HTTP/1.1 in this list; HTTP/2 is used when the server agrees to it
            // during the TLS handshake.
            builder.protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))

            // minRequests caps total concurrent calls at 100, above OkHttp's default of 64; the
            // per-host cap keeps its default.
            val minRequests = 100
            val dispatcher = Dispatcher().apply {
                maxRequests = minRequests
            }

            // A value of 0 disables the write and read timeouts so long transfers are never cut
            // off; the connect timeout keeps its default.
            builder.dispatcher(dispatcher)
                .writeTimeout(0, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)

            return builder.build()
        }

        @Provides
        @Singleton
        @Download
        fun provideDownloadRetrofit(
            @Download client: OkHttpClient
        ): Retrofit {
            // No converter factory is added, so services on this Retrofit can only use types
            // Retrofit handles built in, such as ResponseBody.
            return Retrofit.Builder()
                .baseUrl(ServerSettings.downloadBaseUrl("https://ftp-ir.learnapp.example/"))
                .client(client)
                .build()
        }

        // Services
        @Provides
        @Singleton
        @Api
        fun provideProgressMonitoringApiService(@Api retrofit: Retrofit): ProgressMonitoringApiService =
            retrofit.create(ProgressMonitoringApiService::class.java)

        /**
         * Services carry the qualifier of the Retrofit they come from, and injection sites must
         * repeat that qualifier to receive them.
         */
        @Provides
        @Singleton
        @Api
        fun provideAppVersionApiService(@Api retrofit: Retrofit): AppVersionApiService =
            retrofit.create(AppVersionApiService::class.java)

        @Provides
        @Singleton
        @Api
        fun provideAssetApiService(@Api retrofit: Retrofit): AssetApiService =
            retrofit.create(AssetApiService::class.java)

        @Provides
        @Singleton
        @Download
        fun provideDownloadService(@Download retrofit: Retrofit): DownloadService =
            retrofit.create(DownloadService::class.java)

        @Provides
        @Singleton
        @Api
        fun provideReportProgressApiService(@Api retrofit: Retrofit): ReportProgressApiService =
            retrofit.create(ReportProgressApiService::class.java)

        @Provides
        @Singleton
        @Api
        fun provideRegisterDeviceService(@Api retrofit: Retrofit): RegisterDeviceService =
            retrofit.create(RegisterDeviceService::class.java)

        @Provides
        @Singleton
        @Api
        fun provideRecoveryUserService(@Api retrofit: Retrofit): RecoveryUserService =
            retrofit.create(RecoveryUserService::class.java)

        // @TimeApi: the HTTP time check (GET {timeZone}); its factories are committed. Nothing injects
        // it and no code names its host, so the base URL is a placeholder.
        @Provides
        @Singleton
        @TimeApi
        fun provideTimeOkHttpClient(): OkHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(ErrorLoggingInterceptor())
                .build()

        /**
         * Unlike the other two, this base URL is fixed rather than passed through ServerSettings;
         * its trailing slash lets relative endpoint paths resolve beneath it.
         */
        @Provides
        @Singleton
        @TimeApi
        fun provideRetrofitForTime(@TimeApi client: OkHttpClient): Retrofit =
            Retrofit.Builder()
                .baseUrl("https://time.learnapp.example/api/timezone/")
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build()

        @Provides
        @Singleton
        @TimeApi
        fun provideTimeCheckApiService(@TimeApi retrofit: Retrofit): CheckTimeApiService =
            retrofit.create(CheckTimeApiService::class.java)
    }
