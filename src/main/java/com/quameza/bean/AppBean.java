/*
 * Plain data holder with five public string fields, no behaviour.
 */
package com.quameza.bean;

public class AppBean {

    public String id;

    public String tital;

    public String description;

    public String icon;

    public String pck;

}
