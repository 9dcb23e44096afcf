/*
 * A request is Loading, Success with nullable data, or Error with a message.
 */
package com.renralio.bestofluck2.network

sealed class ApiState<out T> {
    data class Success<T>(val data: T?) : ApiState<T>()
    object Loading : ApiState<Nothing>()
    data class Error(val message: String?) : ApiState<Nothing>()
}
