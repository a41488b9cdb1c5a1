package com.syvelio.treector.api

import app.api.ApiErrorHandler
import app.api.runRequest
import app.api.saveFile
import app.util.cache.UserCache
import com.syvelio.treector.AppTestSupport
import com.syvelio.treector.business.lesson.data.LessonListRequest
import com.syvelio.treector.business.login.data.login.LoginRequest
import com.syvelio.treector.business.login.data.verify.VerifyRequest
import com.syvelio.treector.business.usercenter.data.UserInfoRequest
import com.telvavio.lib_common.base.BaseViewModel
import com.telvavio.lib_common.http.APIException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files

/** The app's API layer (ApiRepository over ApiService, as the view models call it) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiLayerTest : AppTestSupport() {
    private val vm = BaseViewModel()

    private suspend fun logIn(phone: String) {
        vm.runRequest { getValidateCode(VerifyRequest().apply { tel = phone }.requestBody) }
        val login = vm.runRequest { login(LoginRequest(phone, server.codeFor(phone)).requestBody) }
        assertNull(login.exception)
        UserCache.getInstance().saveLoginInfo(login.content, phone)
    }

    @Test
    fun logsInAndReadsALessonBack() = runBlocking {
        logIn("13900000001")
        val info = UserCache.getInstance().loginInfo
        assertTrue(UserCache.getInstance().isLogin)
        val lesson = vm.runRequest {
            getLessonDetail(LessonListRequest().apply {
                lessonId = "L101"
                token = info.userToken
                userid = info.userId
            }.requestBody)
        }
        assertNull(lesson.exception)
        assertEquals("L101", lesson.content.lessonId)
        assertFalse(lesson.content.labelList.isEmpty())
    }

    @Test
    fun serverErrorsComeBackAsApiExceptionsWithTheServersCode() = runBlocking {
        val phone = "13900000002"
        vm.runRequest { getValidateCode(VerifyRequest().apply { tel = phone }.requestBody) }
        val wrongCode = vm.runRequest { login(LoginRequest(phone, "000000x").requestBody) }
        assertEquals(1002, (wrongCode.exception as APIException).code)
        assertNull(vm.errorState.value)

        // a wrong token: 2001, which the error handler takes (session invalid) and publishes
        val wrongToken = vm.runRequest {
            getUserInfo(UserInfoRequest().apply { token = "nope"; userid = "1" }.requestBody)
        }
        val e = wrongToken.exception as APIException
        assertEquals(2001, e.code)
        assertTrue(ApiErrorHandler.handleApiException(null, e))
        assertSame(e, vm.errorState.value)
    }

    /** A download that breaks off fails, and leaves no file that would pass for a finished one. */
    @Test
    fun aBrokenDownloadLeavesNoFile() = runBlocking {
        val dir = Files.createTempDirectory("download").toFile()
        val broken = object : InputStream() {
            override fun read(): Int = throw IOException("connection reset")
        }
        val body = broken.source().buffer().asResponseBody(null, 100)
        val failure = runCatching { saveFile(body, dir.path, "say.wav") {} }.exceptionOrNull()
        assertTrue(failure is IOException)
        assertFalse(File(dir, "say.wav").exists())
    }
}
