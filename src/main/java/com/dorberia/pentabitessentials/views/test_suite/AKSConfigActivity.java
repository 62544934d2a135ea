package com.dorberia.pentabitessentials.views.test_suite;

import androidx.appcompat.app.AppCompatActivity;

/** The SDK's configuration test screen, opened from the snackbar action of AdBaseActivity. */
public class AKSConfigActivity extends AppCompatActivity {
}
