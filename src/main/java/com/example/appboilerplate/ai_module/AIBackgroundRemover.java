package com.example.appboilerplate.ai_module;

import com.example.appboilerplate.activities.AdBaseActivity;

/**
 * Background remover: erases the photo's background by hand or automatically (segmentation), puts a
 * background behind it and saves the result.
 */
public class AIBackgroundRemover extends AdBaseActivity {
    public static int defaultIndex;
    public static final int DEFAULT_INT = 0;
    public static final boolean DEFAULT_FLAG_VALUE = false;

    @Override
    public int getScreenId() {
        return 18;
    }
}
