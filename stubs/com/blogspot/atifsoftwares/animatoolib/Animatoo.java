// Stand-in for Animatoo (com.blogspot.atifsoftwares.animatoolib): screen changes go without a transition animation.
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {
    public static void animateSlideLeft(Context context) {
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public static void animateSlideRight(Context context) {
        ((Activity) context).overridePendingTransition(0, 0);
    }
}
