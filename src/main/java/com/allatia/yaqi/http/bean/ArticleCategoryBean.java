/*
 * Holds a category name and an integer id; toString quotes the name but not the id.
 */
package com.allatia.yaqi.http.bean;

/**
 * id
 * name
 */
public class ArticleCategoryBean {

    public String name;
    public int id;

    @Override
    public String toString() {
        return "ArticleCategoryBean{" +
                "name='" + name + '\'' +
                ", id=" + id +
                '}';
    }
}
