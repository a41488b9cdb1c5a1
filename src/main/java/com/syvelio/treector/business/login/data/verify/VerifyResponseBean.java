package com.syvelio.treector.business.login.data.verify;

/**
 * Reply of getvalidate; the app reads nothing from it.
 */
public class VerifyResponseBean {
}
