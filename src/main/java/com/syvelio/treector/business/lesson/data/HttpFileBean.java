/*
 * Pairs a file's url with its file name.
 */
package com.syvelio.treector.business.lesson.data;

public class HttpFileBean {
    public String url;
    public String filename;
}
