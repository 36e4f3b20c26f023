/*
 * Shows a one-off hint banner inside a parent ViewGroup, inflated from brasanix_suggest with a
 * text and a "never show" checkbox. show adds it and plays a bouncing slide-in; when that ends,
 * SuggestAutoHideListener schedules a callback after delay seconds. hide, reached by a click on
 * the banner, slides the attached tagged view up, and SuggestRemoveListener then detaches it. The
 * tag BRASANIX_SUGGEST_TAG is how show, hide and the remove listener find the banner in the
 * parent, so show never adds a second one.
 */
package com.brasanix.android.ui.widget.menu;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.animation.BounceInterpolator;
import com.brasanix.android.ui.animation.EaseMode;

public final class SuggestView {
    private LayoutInflater inflater;
    /**
     * Preference key that NeverShowCheckedListener writes to.
     */
    String key;
    /**
     * Seconds before the callback SuggestAutoHideListener schedules; 60 unless changed.
     */
    int delay;
    ViewGroup parent;
    private View suggestView;
    private TextView textView;
    private CheckBox neverShowBox;
    Context context;
    Handler handler;
    private String text;

    public SuggestView(Context context, String suggest, String key, ViewGroup parent) {
        this.context = context;
        this.text = suggest;
        this.key = key;
        this.delay = 60;
        // new Handler() binds to the looper of the thread running this constructor, so delayed
        // callbacks run on that thread.
        this.handler = new Handler();
        inflater = LayoutInflater.from(this.context);
        this.parent = parent;

        // Inflated without a parent; it is attached only when show runs.
        this.suggestView = inflater.inflate(R.layout.brasanix_suggest, null);
        textView = (TextView) suggestView.findViewById(R.id.suggestText);
        this.textView.setText(this.text);

        neverShowBox = (CheckBox) suggestView.findViewById(R.id.neverShow);
        neverShowBox.setOnCheckedChangeListener(new NeverShowCheckedListener(this));

        suggestView.setTag("BRASANIX_SUGGEST_TAG");
        suggestView.setOnClickListener(new SuggestClickListener(this));
    }

    public final void show() {

        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v.getTag() != null && v.getTag() instanceof String) {
                String tag = (String) v.getTag();
                if (tag.equals("BRASANIX_SUGGEST_TAG")) {
                    // Calling show while any suggestion is attached hides that one instead, so two
                    // calls in a row toggle it.
                    hide();
                    return;
                }
            }
        }

        parent.addView(this.suggestView);

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_in_down_suggest);
        anim.setInterpolator(new BounceInterpolator(EaseMode.OUT));
        // The slide begins 1000 ms after the view is added.
        anim.setStartOffset(1000);
        suggestView.startAnimation(anim);
        anim.setFillAfter(true);
        anim.setAnimationListener(new SuggestAutoHideListener(this));

    }

    public final void hide() {
        int i = 0;
        View v = null;

        while (i < parent.getChildCount()) {
            v = parent.getChildAt(i);
            if (v.getTag() == null || !(v.getTag() instanceof String)) {
                i++;
                continue;

            }
            String tag = (String) v.getTag();
            if (tag.equals("BRASANIX_SUGGEST_TAG"))
                break;
            i++;
        }
        if (i >= parent.getChildCount()) {
            // no suggestion view is attached
            v = null;
        }

        // Moves the view vertically from 4 px below its place to 100 px above it, 104 px in all,
        // over 200 ms, with no horizontal change.
        Animation anim = new TranslateAnimation(0, 0, 4, -100);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(200);
        anim.setFillAfter(true);
        anim.setAnimationListener(new SuggestRemoveListener(this));

        // With no tagged child found nothing animates and SuggestRemoveListener never runs, so
        // hide on a parent without a suggestion does nothing.
        if (v != null) {
            v.startAnimation(anim);
        }
    }
}
