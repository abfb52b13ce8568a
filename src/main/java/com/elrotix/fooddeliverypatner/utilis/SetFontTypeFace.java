/*
 * Loads typefaces from font files in the app's assets, with one static method per weight, each
 * using the given Context's AssetManager. Each method passes a fixed asset path to
 * Typeface.createFromAsset; the medium and semi-bold methods name the same file.
 */
package com.elrotix.fooddeliverypatner.utilis;

import android.content.Context;
import android.graphics.Typeface;

public class SetFontTypeFace {
    public static Typeface setSFProTextRegular(Context mContext) {
        Typeface face;
        face = Typeface.createFromAsset(mContext.getAssets(), "fonts/gtrestidisplayregular.ttf");

        return face;
    }

    public static Typeface setSFProTextMedium(Context mContext) {
        Typeface face;
        face = Typeface.createFromAsset(mContext.getAssets(), "fonts/gt_eesti_display_medium.ttf");

        return face;
    }

    public static Typeface setSFProTextSemiBold(Context mContext) {
        Typeface face;
        face = Typeface.createFromAsset(mContext.getAssets(), "fonts/gt_eesti_display_medium.ttf");

        return face;
    }
    public static Typeface setSFProTextBold(Context mContext) {
        Typeface face;
        face = Typeface.createFromAsset(mContext.getAssets(), "fonts/gt_eesti_pro_display_bold.otf");

        return face;
    }

}
