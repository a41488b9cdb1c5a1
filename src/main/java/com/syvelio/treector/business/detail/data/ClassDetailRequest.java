/*
 * Carries the token, user id and lesson id of a request for one lesson's detail, as the sample
 * record below shows.
 */
package com.syvelio.treector.business.detail.data;

import c.i.a.a.k;

/**
 * 服务器指定返回数据封装的请求的实体类
 */
public class ClassDetailRequest extends k {

    /**
     * token : YOUR_TOKEN
     * userId : 100000000000001
     * lessonId : L1001
     */

    private String token;
    private String userid;
    /**
     * Same lesson id form as ClassDetailBean.lessonId, L1001 in both samples.
     */
    private String lessonId;

    public String getLessonId() {
        return lessonId;
    }

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
