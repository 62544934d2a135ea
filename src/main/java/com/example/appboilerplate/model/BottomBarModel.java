/*
 * Holds a boxed Integer icon and a name, both final and set once in the constructor; toString
 * prints the icon under the label drawable and quotes the name.
 */
package com.example.appboilerplate.model;

public final class BottomBarModel {
    public final Integer icon;
    public final String name;

    public BottomBarModel(Integer icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("BottomBarModel{drawable=");
        m.append(this.icon);
        m.append(", name='");
        return m.append(this.name).append('\'').append('}').toString();
    }
}
