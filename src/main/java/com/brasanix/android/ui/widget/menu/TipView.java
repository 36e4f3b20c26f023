/*
 * Shows a short message in a parent ViewGroup, inflated from the alert layout for type 0 and from
 * the tip layout otherwise. show adds it under the tag BRASANIX_TIP_ALERT_TAG, bounces it in and
 * attaches ScheduleTipDismissListener to the slide-in; hide shrinks and fades it and hands the end
 * of that animation to RemoveTipAnimationListener. A click on the view goes to
 * DismissTipClickListener, and TipHideRunnable reaches hide through ScheduleTipDismissListener.
 * The tag lets show find a tip already in the parent, even one from another TipView.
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
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.animation.BounceInterpolator;
import com.brasanix.android.ui.animation.EaseMode;

public final class TipView {
    private LayoutInflater inflater;
    private int type;
    /**
     * Package-visible for the listeners in this package; the handler constructor sets it to 5.
     */
    int duration;
    ViewGroup parent;
    private View tipView;
    private TextView textView;
    private Context context;
    /**
     * Created in the first constructor on the constructing thread's looper, or supplied by the
     * caller in the second.
     */
    Handler handler;
    private String text;

    public TipView(Context context, String tip, int type, int duration, ViewGroup parent) {
        this.context = context;
        this.text = tip;
        this.type = type;
        this.duration = duration;
        this.handler = new Handler();
        inflater = LayoutInflater.from(this.context);
        this.parent = parent;

        initView();
    }

    /**
     * Defaults to type 1, so the tip layout, and duration 5; the handler comes from the caller
     * instead of being created here.
     */
    public TipView(Context context, String tip, ViewGroup parent, Handler handler) {
        this.context = context;
        this.text = tip;
        this.type = 1;
        this.duration = 5;
        this.handler = handler;
        inflater = LayoutInflater.from(this.context);
        this.parent = parent;
        
        initView();
    }
    
    private void initView() {
        // type 0 shows an alert, any other type a plain tip
        if (type == 0) {
            tipView = this.inflater.inflate(R.layout.brasanix_alert, null);
        } else {
            tipView = this.inflater.inflate(R.layout.brasanix_tip, null);

        }

        // get a reference to the subviews
        textView = (TextView) tipView.findViewById(R.id.tipText);
        textView.setText(this.text);

        // tag the view and dismiss it on click
        tipView.setTag("BRASANIX_TIP_ALERT_TAG");
        tipView.setOnClickListener(new DismissTipClickListener(this));
    }
    
    public final void show() {
        // tips can't stack in the same view tree,
        // so dismiss instead of adding while a tip is shown
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (v.getTag() != null && v.getTag() instanceof String) {
                String tag = (String) v.getTag();
                if (tag.equals("BRASANIX_TIP_ALERT_TAG")) {
                    // Taking over the found view lets hide animate the tip that is actually
                    // attached, even when it was built by another TipView.
                    tipView = v;
                    hide();
                    return;
                }
            }
        }

        // Add the view to the parents tree
        parent.addView(this.tipView);

        // Slide the tip down into view
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_in_down);
        anim.setInterpolator(new BounceInterpolator(EaseMode.OUT));
        tipView.startAnimation(anim);
        anim.setFillAfter(true);
        anim.setAnimationListener(new ScheduleTipDismissListener(this));
    }

    public final void hide() {

        Animation anim = AnimationUtils.loadAnimation(context,
                R.anim.shrink_fade_to_middle);
        anim.setInterpolator(new AccelerateInterpolator());
        // Sets the duration to 200 ms, replacing any duration from the animation resource.
        anim.setDuration(200);
        anim.setFillAfter(true);
        anim.setAnimationListener(new RemoveTipAnimationListener(this));

        if (tipView != null) {
            // start the animation
            tipView.startAnimation(anim);
        }
    }
}
