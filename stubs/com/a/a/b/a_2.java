// Stand-in for the obfuscated request library the offer wall SDK carries (no registry serves it),
// written from OfView's calls: a form field, name and value.
package com.a.a.b;

public class a_2 {
    public final String name;
    public final String value;

    public a_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
