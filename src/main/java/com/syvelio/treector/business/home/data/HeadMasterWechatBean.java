/*
 * Plain holder of a need flag and a weixinId string.
 */
package com.syvelio.treector.business.home.data;

public class HeadMasterWechatBean {
    public boolean need;
    public String weixinId;
}
