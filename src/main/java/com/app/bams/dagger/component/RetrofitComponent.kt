/*
 * Dagger component that builds RetrofitModule's providers and exposes the resulting
 * RetrofitService.
 */
package com.app.bams.dagger.component

import com.app.bams.dagger.module.RetrofitModule
import com.renbemex.nepra.Retrofit.RetrofitService

import dagger.Component

@Component(modules = [RetrofitModule::class])
    interface RetrofitComponent
    {
        val retrofitService: RetrofitService
    }
