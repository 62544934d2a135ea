/*
 * Static holder for an ApiService; both fields stay null until assigned.
 */
package com.example.appboilerplate.api;

public final class ApiServiceHolder {

    public static ApiServiceHolder instance;
    public ApiService apiService;
}
