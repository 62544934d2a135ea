package com.example.appboilerplate.ai_module;

import com.example.appboilerplate.activities.AdBaseActivity;

/**
 * Home screen of the AI tools (screen AI_MAIN). Its app-settings dialog (ActionClickListener kind
 * 11) sends the user to this app's details page.
 */
public class AiMainActivity extends AdBaseActivity {
    public static final int DEFAULT_INT = 0;

    @Override
    public int getScreenId() {
        return 21;
    }
}
