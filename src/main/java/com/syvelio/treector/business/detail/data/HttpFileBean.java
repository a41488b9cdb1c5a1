package com.syvelio.treector.business.detail.data;

/**
 * 从服务器下载当前路径的一个公共静态的的文件结构
 */

public class HttpFileBean {

    /**
     * url : http://files.example/upload/1001.jpg
     * filename : bg.jpg
     */

    public String url;
    /**
     * filename need not match the last path segment of the url, as the sample shows.
     */
    public String filename;
}
