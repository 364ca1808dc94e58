/*
 * Declares one GET call that takes its URL per request and returns a deferred body.
 */
package app.network.http

import retrofit2.http.Url
import retrofit2.http.GET
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody

interface ApiService {
    @GET
    fun fetchResource(@Url url: String): Deferred<ResponseBody?>
}
