// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, play-services-ads), which is not served here.
// It loads no ad: every load reports "no fill" through the callbacks, as the SDK does when no ad is available.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
