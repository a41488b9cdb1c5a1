/*
 * Maps each suspend function to one HTTP request through Retrofit annotations. Most calls post a
 * RequestBody the caller has already built and get back a BaseResponse whose data is typed by a
 * bean that Retrofit's converter fills from the reply. Calls without a body are GETs that carry
 * their input in the query string: lessonId for the little-teacher and report calls, and the
 * caller's map for the upgrade check. One path serves two calls, a GET to fetch the little-teacher
 * file and a POST to submit it. The product list and account cancellation take no arguments.
 */
package app.api

import com.telvavio.lib_common.http.BaseResponse
import com.syvelio.treector.business.home.data.AppUpgradeBean
import com.syvelio.treector.business.home.data.ClassListResponseListBean
import com.syvelio.treector.business.lesson.data.ClassDetailBean
import com.syvelio.treector.business.lesson.data.HttpFileBean
import com.syvelio.treector.business.lesson.data.LearnReportBean
import com.syvelio.treector.business.login.data.login.LoginResponseBean
import com.syvelio.treector.business.login.data.verify.VerifyResponseBean
import com.syvelio.treector.business.pay.data.OrderPayProductBean
import com.syvelio.treector.business.usercenter.data.UserInfoBean

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Suspend functions, so call them from coroutines. Paths begin with "/", so Retrofit resolves them
 * against the base URL's host and drops any path the base URL carries. The order endpoints return a
 * raw ResponseBody instead of BaseResponse, so their callers parse the body themselves. The upgrade
 * check takes its absolute URL (getUpgradeUrl) and ignores the base URL.
 */
interface ApiService {
    //验证/短信
    @POST("/api2/sms")
    suspend fun sendSmsCode(@Body body: RequestBody): BaseResponse<Any>
    //验证/校验验证码
    @POST("/api/tr/getvalidate")
    suspend fun getValidateCode(@Body param: RequestBody): BaseResponse<VerifyResponseBean>
    //登录
    @POST("/api/tr/login")
    suspend fun login(@Body body: RequestBody): BaseResponse<LoginResponseBean>
    //课程/课程列表
    @POST("/api/tr/getlessonlist")
    suspend fun getLessonList(@Body param: RequestBody): BaseResponse<ClassListResponseListBean>
    //课程/课程详情
    @POST("/api/tr/getlesson")
    suspend fun getLessonDetail(@Body param: RequestBody): BaseResponse<ClassDetailBean>
    //我的/获取用户信息
    @POST("/api/tr/getuserinfo")
    suspend fun getUserInfo(@Body param: RequestBody): BaseResponse<UserInfoBean>
    //注册/提交
    @POST("/api/tr/adduserinfo")
    suspend fun addUserInfo(@Body param: RequestBody): BaseResponse<Any>
    //注册/地址提交
    @POST("/api/tr/addrsubmit")
    suspend fun submitAddress(@Body param: RequestBody): BaseResponse<Any>
    //关注/标签提交
    @POST("/api/tr/labelsubmit")
    suspend fun submitLabel(@Body param: RequestBody): BaseResponse<Any>
    //动作提交
    @POST("/api/tr/actionsubmit")
    suspend fun submitAction(@Body param: RequestBody): BaseResponse<Any>
    //产品列表
    @GET("/api2/product")
    suspend fun getProductList(): BaseResponse<List<OrderPayProductBean>>

    //课程/点位提交
    @POST("/api2/course/point")
    suspend fun submitCoursePoint(@Body param: RequestBody): BaseResponse<Any>
    //订单/提交订单
    @POST("/api/order/ordercommit.json")
    suspend fun commitOrder(@Body param: RequestBody): ResponseBody
    //订单/支付接口
    @POST("/api/pay/topay.json")
    suspend fun payOrder(@Body param: RequestBody): ResponseBody
    ///订单列表
    @POST("/api/order/orderlist.json")
    suspend fun getOrderList(@Body param: RequestBody): ResponseBody
    //小老师
    @GET("/api2/course/littleTeacher")
    suspend fun getLittleTeacher(@Query("lessonId") lessonId: String): BaseResponse<HttpFileBean>
    //学习报告
    @GET("/api2/course/report")
    suspend fun getLearnReport(@Query("lessonId") lessonId: String): BaseResponse<LearnReportBean>
    //小老师提交
    @POST("/api2/course/littleTeacher")
    suspend fun submitLittleTeacher(@Body param: RequestBody): BaseResponse<Any>
    //更新接口
    @GET
    suspend fun checkAppUpgrade(@Url url: String, @QueryMap parameters: HashMap<String, String>): BaseResponse<AppUpgradeBean>
    /**
     * Posts to a caller-supplied URL. A relative value resolves against the base URL and an
     * absolute one replaces it. The reply must still match the BaseResponse shape.
     */
    @POST
    suspend fun postUrl(@Url url: String, @Body body: RequestBody): BaseResponse<Any>
    @GET
    @Streaming
    suspend fun downloadUrl(@Url url: String): ResponseBody
    //注销
    @GET("/api2/user/cancel")
    suspend fun cancelAccount(): BaseResponse<Any>
}
