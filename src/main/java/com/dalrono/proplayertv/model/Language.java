/*
 * Plain data holder pairing a language's code with its name.
 */
package com.dalrono.proplayertv.model;

public class Language {
    public String code;
    public String name;
}
