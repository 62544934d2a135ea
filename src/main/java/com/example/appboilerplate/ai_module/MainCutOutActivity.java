package com.example.appboilerplate.ai_module;

import com.example.appboilerplate.activities.AdBaseActivity;

/**
 * Cut-out editor: cuts the person out of the picked photo (pen remover = automatic segmentation, eraser = by
 * hand), puts a background behind it and saves the result.
 */
public class MainCutOutActivity extends AdBaseActivity {
    public static int defaultIndex;
    public static final int DEFAULT_INDEX = 0;
    public static final boolean DEFAULT_FLAG_VALUE = false;

    @Override
    public int getScreenId() {
        return 15;
    }
}
