/*
 * Holds a language's name, code and icon number in public mutable fields; toString quotes name and
 * code but not icon.
 */
package com.example.appboilerplate.model;

public final class LanguagesModel {
    public String name;
    public String code;
    public int icon;

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("LanguagesModel{name='");
        m.append(this.name);
        m.append("', code='");
        m.append(this.code);
        m.append("', icon=");
        return m.append(this.icon).append('}').toString();
    }
}
