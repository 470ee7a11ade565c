/*
 * Public-field holder for one station: languages, logo, category, country, name, url and Tvg
 * record.
 */
package com.dalrono.proplayertv.model;

import java.util.List;

public class IptvStation {
    public List<Language> language;
    public String logo;
    public String category;
    public Country country;
    public String name;
    public String url;
    public Tvg tvg;

}
