/*
 * Declares no fields or methods, so every instance carries no data.
 */
package com.syvelio.treector.business.login.data.register;

public class RegisterResponseBean {
}
