package com.inmobi.media;

/** An item shown in a d8_2 host; counts the taps it got. */
public class D7 {
    public int clicks;
}
