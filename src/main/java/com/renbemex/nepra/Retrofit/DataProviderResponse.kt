/*
 * Callback that receives one parsed ServiceResponse from a data request.
 */
package com.renbemex.nepra.Retrofit

import com.renbemex.nepra.model.ServiceResponse

interface DataProviderResponse {

    fun onDataProviderResult(dataModel: ServiceResponse)

}
