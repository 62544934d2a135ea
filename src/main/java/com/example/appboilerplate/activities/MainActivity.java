package com.example.appboilerplate.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorberia.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

import app.logging.CodecLogger;

/**
 * The older main screen: its purchase restore collects the subscription and in-app purchases it is told of
 * (items, collectedItems, purchases) and refreshes the pro badge.
 */
public class MainActivity extends AdBaseActivity {
    public static int DEFAULT_MODE;
    public final List<Object> items = new ArrayList<>();
    public final List<Object> collectedItems = new ArrayList<>();
    public Object purchases;
    public Object productPurchases;
    public boolean silentRestore;

    @Override
    public int getScreenId() {
        return 12;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        refreshUi();
    }

    /** Shows whether the user is pro. */
    public void refreshUi() {
        TextView pro = findViewById(R.id.pro_badge);
        pro.setVisibility(CodecLogger.isProPurchased() ? View.VISIBLE : View.GONE);
    }
}
