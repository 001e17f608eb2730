/*
 * Pairs a title string with a url string, with no methods.
 */
package com.allatia.yaqi.http.bean;

public class ArticleBean {

    public String title;
    public String url;
}
