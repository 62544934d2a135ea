/*
 * Binds the app's holder type to BaseHolder without adding any members.
 */
package com.example.appboilerplate.utils;

import base.BaseHolder;

public class AppBaseHolder<T> extends BaseHolder<T> {
}
