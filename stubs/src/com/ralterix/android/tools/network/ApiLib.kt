// Stand-in for the maker's tools library network layer (com.ralterix.android.tools.network: getApiLib, BaseResponse): Retrofit calls to the app's backend, POST api/<methodName> with a JSON body and the user's token.
package com.ralterix.android.tools.network

import com.ralterix.android.tools.common.Tools
import com.ralterix.android.tools.network.model.CarveUpPointInfo
import com.ralterix.android.tools.network.model.RedPacketCoinData
import com.ralterix.android.tools.network.model.ShakeInfo
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** Every answer of the server: code 200 means success, msg explains a refusal, data is the payload. */
class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
)

interface ApiLib {
    @POST("api/getShakeInfo")
    suspend fun getShakeInfo(@Body map: HashMap<String, String>): BaseResponse<ShakeInfo>

    @POST("api/addShakeCount")
    suspend fun addShakeCount(@Body map: HashMap<String, String>): BaseResponse<Any?>

    @POST("api/getRedPacketReward")
    suspend fun getRedPacketReward(@Body map: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    @POST("api/getDoubleCoin")
    suspend fun getDoubleCoin(@Body map: HashMap<String, String>): BaseResponse<RedPacketCoinData>

    @POST("api/getCarveUpPointInfo")
    suspend fun getCarveUpPointInfo(@Body map: HashMap<String, String>): BaseResponse<CarveUpPointInfo?>

    @POST("api/getCarveUpPointSeeVideo")
    suspend fun getCarveUpPointSeeVideo(@Body map: HashMap<String, String>): BaseResponse<CarveUpPointInfo?>
}

/** Services for the current host (Koin property "host"), rebuilt when the host changes. */
private val services = HashMap<Pair<String, Class<*>>, Any>()

/** A Retrofit service of the library on the app's backend, sending the token Tools holds. */
@Synchronized
fun <T> libService(service: Class<T>): T {
    val host = GlobalContext.get().getProperty("host", "")
    @Suppress("UNCHECKED_CAST")
    services[host to service]?.let { return it as T }
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("token", Tools.token).build())
        }
        .build()
    val created = Retrofit.Builder()
        .baseUrl(host)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
    services[host to service] = created as Any
    return created
}

fun getApiLib(): ApiLib = libService(ApiLib::class.java)
