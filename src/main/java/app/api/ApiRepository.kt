/*
 * Wraps calls on a lazily built Retrofit service so view models get loading indicators, error
 * handling, and either a Flow or a plain response. flowRequest and flowStringRequest show loading
 * when called, run the caller's block on Dispatchers.IO, and in onCompletion hide loading and
 * rethrow any failure after handleException has processed it. runRequest does the same work
 * eagerly, returning a response that carries the exception instead of throwing. The service is
 * cached in one top-level variable until resetApiService clears it, so a new host takes effect
 * only on the next build. saveFile streams a response body to disk and reports percent progress on
 * the main thread.
 */
package app.api

import app.util.Logger
import app.util.ToastUtils
import app.util.cache.AppConfigCache
import com.telvavio.lib_common.base.BaseViewModel
import com.telvavio.lib_common.http.APIException
import com.telvavio.lib_common.http.BaseResponse
import com.telvavio.lib_common.http.HandlerException
import com.telvavio.lib_common.http.HttpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException

/**
 * Shared by every request helper; null means the next getApiService call builds the service again.
 */
private var apiService: ApiService? = null
/**
 * The block only observes upstream failures: catch consumes them, so the flow then completes
 * normally instead of rethrowing.
 */
fun <T> Flow<T>.catchFlow(block: (Throwable) -> Unit) = this.catch {
    block(it)
}

/**
 * Cancellation is returned unchanged so it is not shown to the user. Any other error is converted
 * by HandlerException; an APIException goes to the view model's handler, and other kinds show
 * their message in a toast.
 */
fun handleException(vm: BaseViewModel, e: Throwable): Throwable {
    e.printStackTrace()
    Logger.log("http==Exception==>${e.localizedMessage}")
    if (e is CancellationException) return e
    val baseException = HandlerException.handlerException(e)
    baseException?.run {
        when (this) {
            is APIException -> {
                vm.handleApiException(this)
            }
            else -> ToastUtils.showShort(this.localizedMessage)
        }
    }
    return baseException
}


/**
 * Loading is shown when this is called, before anything collects the flow; hideLoading runs only
 * when the flow completes.
 */
suspend fun <T : Any> BaseViewModel.flowRequest(
    showLoading: Boolean = true,
    block: suspend ApiService.(ApiService) -> BaseResponse<T>?
): Flow<BaseResponse<T>> {
    if (showLoading) {
        showLoadingState()
    }

    return flow {
        // A null response becomes an IllegalArgumentException, which reaches onCompletion like any
        // other failure.
        val response =
            getApiService().let { it.block(it) } ?: throw IllegalArgumentException("数据非法，获取响应数据为空")
        // throwAPIException runs before emit, so a response it rejects is never emitted.
        response.throwAPIException()
        emit(response)
    }
        .flowOn(Dispatchers.IO)
        .onCompletion {
            // Loading ends on success and on failure; only failures are rethrown
            hideLoading()
            // Rethrowing the handled exception means collectors still see the failure;
            // cancellation passes through unchanged.
            if (it != null) throw handleException(this@flowRequest, it)
        }
}

suspend fun BaseViewModel.flowStringRequest(
    showLoading: Boolean = true,
    block: suspend ApiService.(ApiService) -> ResponseBody?
): Flow<String> {
    if (showLoading) {
        showLoadingState()
    }

    return flow {
        val response =
            getApiService().let { it.block(it) } ?: throw IllegalArgumentException("数据非法，获取响应数据为空")
        // string() reads the whole body into memory, still on the IO dispatcher.
        val str = response.string()
        emit(str)
    }
        .flowOn(Dispatchers.IO)
        .onCompletion {
            // Loading ends on success and on failure; only failures are rethrown
            hideLoading()
            if (it != null) throw handleException(this@flowStringRequest, it)
        }
}



/**
 * The host and header interceptor are registered before Retrofit is created, and both are read
 * only when the cache is empty.
 */
fun getApiService(): ApiService {
    if (apiService == null) {
        HttpManager.initApiBaseHost(getBaseUrl())
        HttpManager.addHeadInterceptor(DeviceHeaderInterceptor())
        apiService = HttpManager.getInstance().getRetrofit().create(ApiService::class.java)
    }
    return apiService!!
}

/**
 * The API host that the server switch stored (UserCache.switchEnvironment), else the given one.
 */
fun getBaseUrl(): String {
    // A missing or empty stored value both fall back to the default host.
    return AppConfigCache.getInstance().getString(API_HOST_KEY).takeUnless { it.isNullOrEmpty() }
        ?: "https://api.service.example"
}

/**
 * The upgrade check's absolute URL: the one stored under UPGRADE_URL_KEY, else the given one.
 */
fun getUpgradeUrl(): String {
    return AppConfigCache.getInstance().getString(UPGRADE_URL_KEY).takeUnless { it.isNullOrEmpty() }
        ?: "https://www.pgyer.com/apiv2/app/check"
}

const val API_HOST_KEY = "API_HOST"
const val UPGRADE_URL_KEY = "UPGRADE_URL"

/**
 * Build multipart body for file upload
 * @param path Path to the file
 * @return Built multipart body
 */
fun buildMultipartBody(path: String?, lessonId: String?): RequestBody {
    // path must not be null or this throws. A null lessonId is sent as an empty form field.
    val file = File(path!!)
    val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    return MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("lessonId", lessonId ?: "")
        .addFormDataPart("file", file.name, requestFile)
        .build()
}

/**
 * Java-friendly overloads that take the view model as a parameter and only delegate.
 */
@JvmName("flowRequestFor")
suspend fun <T : Any> flowRequest(
    vm: BaseViewModel,
    showLoading: Boolean = true,
    block: suspend ApiService.(ApiService) -> BaseResponse<T>?
): Flow<BaseResponse<T>> = vm.flowRequest(showLoading, block)

@JvmName("flowStringRequestFor")
suspend fun flowStringRequest(
    vm: BaseViewModel,
    showLoading: Boolean = true,
    block: suspend ApiService.(ApiService) -> ResponseBody?
): Flow<String> = vm.flowStringRequest(showLoading, block)

@JvmName("runRequestFor")
suspend fun <T : Any> runRequest(
    vm: BaseViewModel,
    showState: Boolean = true,
    block: suspend ApiService.(ApiService) -> BaseResponse<T>?
): BaseResponse<T> = vm.runRequest(showState, block)

@JvmName("collectFlowOf")
suspend fun <T> collectFlow(flow: Flow<T>, block: suspend (T) -> Unit) = flow.collectFlow(block)

/**
 * Collect flow data
 */
suspend fun <T> Flow<T>.collectFlow(block: suspend (T) -> Unit) {
    // The empty catch swallows every upstream error, so collection ends quietly. The request flows
    // have already run handleException before rethrowing.
    this.catchFlow { }.collect { data ->
        block(data)
    }
}

/**
 * ApiErrorHandler receives a null first argument. If it reports the error as handled, the
 * exception is published on errorState and no toast is shown.
 */
fun BaseViewModel.handleApiException(exception: APIException) {
    // 使用错误处理器处理异常
    val handled = ApiErrorHandler.handleApiException(null, exception)
    if (handled) {
        // 设置错误状态
        this.errorState.value = exception
        return
    }

    // 默认处理
    ToastUtils.showShort(exception.localizedMessage)
}

/**
 * 清除API服务实例，强制重新创建
 */
fun resetApiService() {
    // Forces the next getApiService call to reread the base URL.
    apiService = null
}


/**
 * 运行请求并处理状态，返回API响应
 */
suspend fun <T : Any> BaseViewModel.runRequest(
    showLoading: Boolean = true,
    block: suspend ApiService.(ApiService) -> BaseResponse<T>?
): BaseResponse<T> {
    // Errors never escape. Any Exception, including CancellationException, yields a fresh
    // BaseResponse holding handleException's result. hideLoading runs even when showLoading is
    // false.
    var response: BaseResponse<T>
    try {
        if (showLoading) {
            showLoadingState()
        }
        response = runSimpleRequest(block)
    } catch (e: Exception) {
        response = BaseResponse<T>()
        response.exception = handleException(this, e)
    } finally {
        hideLoading()
    }
return response
}

/**
 * 运行请求
 */
suspend fun <T : Any> runSimpleRequest(
    block: suspend ApiService.(ApiService) -> BaseResponse<T>?
): BaseResponse<T> {
    // No loading or error handling here: null and rejected responses throw to the caller.
    val response = getApiService().let { it.block(it) } ?: throw IllegalArgumentException("数据非法，获取响应数据为空")
    response.throwAPIException()
return response
}


suspend fun saveFile(
    body: ResponseBody,
    path: String,
    name: String,
    onProgressUpdate: (Int) -> Unit
) {
    var input: InputStream? = null
    var output: FileOutputStream? = null
    try {
        val buf = ByteArray(2048)
        var total: Long = 0
        input = body.byteStream()
        val contentLength = body.contentLength()
        var count: Int
        val dir = File(path)
        // Missing parent directories are created, and an existing file with the same name is
        // overwritten.
        if (!dir.exists())
            dir.mkdirs()
        val file = File(path, name)
        output = FileOutputStream(file)

        do {
            count = input!!.read(buf)
            if (count == -1) break
            output.write(buf, 0, count)
            total += count.toLong()
            // 切换到主线程; with no length given (chunked or empty) the progress stays 0
            val progress = if (contentLength > 0) (100 * total / contentLength).toInt() else 0
            // The callback runs after every read of up to 2048 bytes, so the same percentage can
            // be reported several times.
            withContext(Dispatchers.Main) {
                onProgressUpdate(progress)
            }
        } while (count != -1)
        output.flush()
    } catch (e: IOException) {
        e.printStackTrace()
        // a broken download leaves no file that would pass for a finished one, and the caller
        // hears of the failure
        File(path, name).delete()
        throw e
    } finally {
        // Each stream is closed in its own try, so a failure closing the input still lets the
        // output close.
        try {
            input?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            output?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
