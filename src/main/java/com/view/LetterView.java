/*
 * A vertical index strip built in code from 27 equal-weight text cells, an arrow on top and then
 * the letters A to Z, whose clicks go to a single CharacterClickListener set after construction.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 竖直字母索引：顶部箭头 + A-Z，点击字母回调 clickCharacter，点击箭头回调 clickArrow
 */
public class LetterView extends LinearLayout {

    /**
     * Stays null until setCharacterListener is called; clicks made before that are dropped.
     */
    private CharacterClickListener characterListener;

    public LetterView(Context context, AttributeSet attrs) {
        // The only constructor is the (Context, AttributeSet) one that layout inflation calls.
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        TextView arrow = buildTextView("↑");
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (characterListener != null) {
                    characterListener.clickArrow();
                }
            }
        });
        addView(arrow);

        for (char c = 'A'; c <= 'Z'; c++) {
            // A fresh final copy on each loop turn gives every letter's listener its own letter.
            final String character = String.valueOf(c);
            TextView letter = buildTextView(character);
            letter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (characterListener != null) {
                        characterListener.clickCharacter(character);
                    }
                }
            });
            addView(letter);
        }
    }

    private TextView buildTextView(String text) {
        TextView textView = new TextView(getContext());
        // Weight 1 on each cell shares the strip's spare height evenly across all 27 cells.
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        textView.setGravity(Gravity.CENTER);
        // The text size is in sp, while the padding of 10 below is raw pixels.
        textView.setTextSize(12);
        textView.setTextColor(Color.GRAY);
        textView.setPadding(10, 0, 10, 0);
        textView.setText(text);
        return textView;
    }

    public void setCharacterListener(CharacterClickListener listener) {
        characterListener = listener;
    }

    /**
     * Arrow clicks arrive through clickArrow, and letter clicks through clickCharacter with the
     * letter as a one-character upper-case string.
     */
    public interface CharacterClickListener {
        void clickCharacter(String character);

        void clickArrow();
    }
}
