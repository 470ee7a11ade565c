/*
 * Plain public-field holder grouping an id, a name and url.
 */
package com.dalrono.proplayertv.model;

public class Tvg {
    public String id;
    public String name;
    public String url;
}
