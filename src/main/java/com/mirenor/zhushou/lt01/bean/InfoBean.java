/*
 * Holds only an int code.
 */
package com.mirenor.zhushou.lt01.bean;

public class InfoBean {

    public int code;
}
