package com.adcolony.sdk;

/** The app's view bindings of several small layouts (dialogs, panels) under one name. */
public class j3_2 {
}
