/*
 * Request object built on AppRequest that carries a lesson id, token and user id. The setters
 * store values unchecked, and an unset field stays null.
 */
package com.syvelio.treector.business.lesson.data;

import app.api.AppRequest;

public class LessonListRequest extends AppRequest {

    private String lessonId;
    private String token;
    private String userid;

    public String getLessonId() {
        return lessonId;
    }

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }

    public void setLessonId( String lessonId ) {
        this.lessonId = lessonId;
    }

    public void setToken( String token ) {
        this.token = token;
    }

    public void setUserid( String userid ) {
        this.userid = userid;
    }
}
