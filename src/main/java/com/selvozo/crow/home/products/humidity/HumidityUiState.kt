/*
 * Three screen states: Loading with no data, Success with the property's humidity data, and Error
 * with the API error.
 */
package com.selvozo.crow.home.products.humidity

import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.PropertyHumidityDTO

internal sealed interface HumidityUiState {

    data object Loading : HumidityUiState

    data class Success(val data: PropertyHumidityDTO) : HumidityUiState

    data class Error(val apiError: ApiError) : HumidityUiState

}
