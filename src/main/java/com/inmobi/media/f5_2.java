package com.inmobi.media;

/** The receiver of Ka results that s_2 hands over. */
public class f5_2 {
}
