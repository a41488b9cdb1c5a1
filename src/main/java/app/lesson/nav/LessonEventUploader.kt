/*
 * Sends a lesson event's JSON to the API's submitCoursePoint call on an IO coroutine and returns
 * at once.
 */
package app.lesson.nav

import app.api.getApiService

import app.util.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

fun uploadLessonEvent(lessonId: String, json: String) {
    GlobalScope.launch(Dispatchers.IO) {
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        try {
            // The response is not read, and lessonId appears only in the error logs.
            getApiService().submitCoursePoint(body)

        } catch (e: Exception) {
            Logger.log("==UploadLessonEventService=error=>$lessonId")
            Logger.log("==UploadLessonEventService=errorMessage==>${e.localizedMessage}")
        }
    }
}
