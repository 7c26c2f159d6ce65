/*
 * Builds its two children in code, so a layout needs only the TitleBar tag; callers then set the
 * title text and the button's click action.
 */
package com.quatatia.kaw.wzjzn.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar: a left button, then the title.
 */
public class TitleBar extends LinearLayout {
    private final Button leftButton;
    private final TextView title;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftButton = new Button(context);
        // The button label is fixed here; only its click listener can be changed from outside.
        leftButton.setText("返回");
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        // 18 is in scaled pixels, the default unit of setTextSize, so it follows the user's font
        // size setting.
        title.setTextSize(18);
        // setPadding takes raw pixels, so this 24 px gap after the button looks narrower on denser
        // screens.
        title.setPadding(24, 0, 0, 0);
        addView(leftButton);
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }
}
