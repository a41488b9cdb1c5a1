/*
 * Wraps a list of class entries in the field total.
 */
package com.syvelio.treector.business.home.data;

import java.util.List;

public class ClassListResponseListBean {
    public List<ClassListResponseBean> total;
}
