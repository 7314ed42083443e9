package com.jallenia.base.data.net

import app.session.UserCache
import com.jallenia.teltarix.App
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The service for the current host (Koin property "host"); rebuilt only when the host changes.
 */
private var service: Pair<String, ApiService>? = null

fun getApi(): ApiService {
    val host = GlobalContext.getOrNull()?.getProperty("host", "") ?: ""
    service?.takeIf { it.first == host }?.let { return it.second }
    val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            // 每个请求都带上当前用户的 token（登录前为空）
            val token = App.appContextOrNull()?.let { UserCache.getToken(it) } ?: ""
            chain.proceed(chain.request().newBuilder().header("token", token).build())
        }
        .build()
    val retrofit = Retrofit.Builder()
        .baseUrl(host)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
    // Retrofit refuses a null @Body: a null parameter map goes out as an empty one.
    val api = Proxy.newProxyInstance(
        ApiService::class.java.classLoader,
        arrayOf(ApiService::class.java)
    ) { _, method, args ->
        val filled = args?.mapIndexed { i, arg ->
            if (arg == null && Map::class.java.isAssignableFrom(method.parameterTypes[i])) emptyMap<String, Any>() else arg
        }?.toTypedArray() ?: emptyArray()
        try {
            method.invoke(retrofit, *filled)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    } as ApiService
    service = host to api
    return api
}

val api: ApiService
    @JvmName("api")
    get() = getApi()

/**
 * Runs a request: code 200 gives Result.Success with the data, any other code Result.Failure with
 * the server's message. Exceptions reach the caller.
 */
suspend fun <T> execute(block: suspend () -> BaseResponse<T>): Result<T> {
    val response = block()
    return if (response.code == 200) {
        Result.Success(response.data)
    } else {
        Result.Failure(response.msg ?: "", response.code)
    }
}

/**
 * Runs block on the IO dispatcher; its result goes to onSuccess, a thrown exception to onError,
 * both on this scope's (main) thread.
 */
fun <T> CoroutineScope.launchRequest(
    block: suspend () -> Result<T>,
    onSuccess: suspend (Result<T>) -> Unit,
    onError: suspend (Throwable) -> Unit
): Job = launch {
    val result = try {
        withContext(Dispatchers.IO) { block() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        onError(e)
        return@launch
    }
    onSuccess(result)
}
