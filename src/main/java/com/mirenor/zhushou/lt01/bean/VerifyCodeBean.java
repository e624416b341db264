/*
 * Holds a code, a message, a mobile and a validate string as public fields.
 */
package com.mirenor.zhushou.lt01.bean;

public class VerifyCodeBean {
    public int code;
    public String message;
    public String mobile;
    public String validate;
}
