/*
 * Immutable pairing of a text label with an integer value.
 */
package com.example.appboilerplate.model;

public final class NameIndexModel {
    public final String label;
    public final int value;

    public NameIndexModel(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
