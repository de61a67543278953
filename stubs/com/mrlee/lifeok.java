// Stand-in for the maker's library class com.mrlee.lifeok (not served by any registry): the Application base class.
package com.mrlee;

import android.app.Application;

/** The base Application of the app; the int names the variant (the app passes 0). */
public class lifeok extends Application {
    public final int variant;

    public lifeok(int variant) {
        this.variant = variant;
    }
}
