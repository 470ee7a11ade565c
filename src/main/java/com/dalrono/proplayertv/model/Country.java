/*
 * Plain data holder pairing a country's code with its name.
 */
package com.dalrono.proplayertv.model;

public class Country {
    public String code;
    public String name;
}
