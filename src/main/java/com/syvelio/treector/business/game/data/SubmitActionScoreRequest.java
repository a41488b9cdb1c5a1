/*
 * Request extending AppRequest with string fields for score, lesson, action and label ids, token
 * and user id.
 */
package com.syvelio.treector.business.game.data;

import app.api.AppRequest;

public class SubmitActionScoreRequest extends AppRequest {

    public String score;
    public String lessonId;
    public String actionId;

    public String token;
    public String userid;
    public String labelId;

}
