/*
 * Dagger module that builds the HTTP stack. A lenient Gson and a logging interceptor feed an
 * OkHttpClient. That client and the Gson build a Retrofit instance, which together with Gson
 * produces the RetrofitService. Dagger supplies each provider's parameters from the other
 * providers, so the order of the methods doesn't matter. None of the providers is scoped, so each
 * request gets fresh instances.
 */
package com.app.bams.dagger.module

import com.renbemex.nepra.Retrofit.RetrofitService
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RetrofitModule {
    @Provides
    fun provideGson(): Gson {
        // Lenient mode lets Gson accept some malformed JSON instead of throwing.
        return GsonBuilder()
            .setLenient()
            .create()
    }
    @Provides
    fun httpLoggingInterceptor(): HttpLoggingInterceptor {

        val httpLoggingInterceptor = HttpLoggingInterceptor()
            // NONE keeps headers and request and response bodies out of the log.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        return httpLoggingInterceptor
    }
    @Provides
    fun okHttpClient(interceptor: HttpLoggingInterceptor): OkHttpClient {

        // Connecting, reading and writing each get up to 60 seconds before the call fails with a
        // timeout.
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
    }

    @Provides
    fun providerRetrofit(gson: Gson, client: OkHttpClient): Retrofit {
        // The Rx adapter lets service methods return RxJava 2 types, and the converter parses
        // bodies with the lenient Gson from provideGson.
        return Retrofit.Builder()
            // The backend's address is a setting (system property nepra.baseUrl); runs and tests point it at the replacement.
            .baseUrl(System.getProperty("nepra.baseUrl", "https://api.backend.example/"))
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    fun providerAPIService(gson: Gson,retrofit: Retrofit):RetrofitService{
        return RetrofitService(gson,retrofit)
    }

}
