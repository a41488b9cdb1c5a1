package app.api;

import com.telvavio.lib_common.http.BaseResponse;
import com.syvelio.treector.business.home.data.AppUpgradeBean;
import com.syvelio.treector.business.home.data.ClassListResponseListBean;
import com.syvelio.treector.business.lesson.data.ClassDetailBean;
import com.syvelio.treector.business.lesson.data.HttpFileBean;
import com.syvelio.treector.business.lesson.data.LearnReportBean;
import com.syvelio.treector.business.login.data.login.LoginResponseBean;
import com.syvelio.treector.business.login.data.verify.VerifyResponseBean;
import com.syvelio.treector.business.pay.data.OrderPayProductBean;
import com.syvelio.treector.business.usercenter.data.UserInfoBean;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.HashMap;
import java.util.List;

/**
 * Each method takes a Continuation last and returns Object, which is how Kotlin suspend functions
 * appear, so call them from coroutines. Paths begin with "/", so Retrofit resolves them against
 * the base URL's host and drops any path the base URL carries. The order endpoints return a raw
 * ResponseBody instead of BaseResponse, so their callers parse the body themselves. The upgrade
 * check uses an absolute URL and ignores the base URL.
 */
public interface ApiService {
    //验证/短信
    @POST("/api2/sms")
    Object sendSmsCode(@Body RequestBody body, Continuation<? super BaseResponse<Object>> continuation);
    //验证/校验验证码
    @POST("/api/tr/getvalidate")
    Object getValidateCode(@Body RequestBody param, Continuation<? super BaseResponse<VerifyResponseBean>> continuation);
    //登录
    @POST("/api/tr/login")
    Object login(@Body RequestBody body, Continuation<? super BaseResponse<LoginResponseBean>> continuation);
    //课程/课程列表
    @POST("/api/tr/getlessonlist")
    Object getLessonList(@Body RequestBody param, Continuation<? super BaseResponse<ClassListResponseListBean>> continuation);
    //课程/课程详情
    @POST("/api/tr/getlesson")
    Object getLessonDetail(@Body RequestBody param, Continuation<? super BaseResponse<ClassDetailBean>> continuation);
    //我的/获取用户信息
    @POST("/api/tr/getuserinfo")
    Object getUserInfo(@Body RequestBody param, Continuation<? super BaseResponse<UserInfoBean>> continuation);
    //注册/提交
    @POST("/api/tr/adduserinfo")
    Object addUserInfo(@Body RequestBody param, Continuation<? super BaseResponse<Object>> continuation);
    //注册/地址提交
    @POST("/api/tr/addrsubmit")
    Object submitAddress(@Body RequestBody param, Continuation<? super BaseResponse<Object>> continuation);
    //关注/标签提交
    @POST("/api/tr/labelsubmit")
    Object submitLabel(@Body RequestBody param, Continuation<? super BaseResponse<Object>> continuation);
    //动作提交
    @POST("/api/tr/actionsubmit")
    Object submitAction(@Body RequestBody param, Continuation<? super BaseResponse<Object>> continuation);
    //产品列表
    @GET("/api2/product")
    Object getProductList(Continuation<? super BaseResponse<List<OrderPayProductBean>>> continuation);

    //课程/点位提交
    @POST("/api2/course/point")
    Object submitCoursePoint(@Body RequestBody param, Continuation<? super BaseResponse<Object>> continuation);
    //订单/提交订单
    @POST("/api/order/ordercommit.json")
    Object commitOrder(@Body RequestBody param, Continuation<? super ResponseBody> continuation);
    //订单/支付接口
    @POST("/api/pay/topay.json")
    Object payOrder(@Body RequestBody param, Continuation<? super ResponseBody> continuation);
    ///订单列表
    @POST("/api/order/orderlist.json")
    Object getOrderList(@Body RequestBody param, Continuation<? super ResponseBody> continuation);
    //小老师
    @GET("/api2/course/littleTeacher")
    Object getLittleTeacher(@Query("lessonId") String lessonId, Continuation<? super BaseResponse<HttpFileBean>> continuation);
    //学习报告
    @GET("/api2/course/report")
    Object getLearnReport(@Query("lessonId") String lessonId, Continuation<? super BaseResponse<LearnReportBean>> continuation);
    //小老师提交
    @POST("/api2/course/littleTeacher")
    Object submitLittleTeacher(@Body RequestBody param, Continuation<? super BaseResponse<Object>> continuation);
    //更新接口
    @GET("https://www.pgyer.com/apiv2/app/check")
    Object checkAppUpgrade(@QueryMap HashMap<String, String> parameters, Continuation<? super BaseResponse<AppUpgradeBean>> continuation);
    /**
     * Posts to a caller-supplied URL. A relative value resolves against the base URL and an
     * absolute one replaces it. The reply must still match the BaseResponse shape.
     */
    @POST
    Object postUrl(@Url String url, @Body RequestBody requestBody, Continuation<? super BaseResponse<Object>> continuation);
    @GET
    @Streaming
    Object downloadUrl(@Url String url, Continuation<? super ResponseBody> continuation);
    //注销
    @GET("/api2/user/cancel")
    Object cancelAccount(Continuation<? super BaseResponse<Object>> continuation);
}
