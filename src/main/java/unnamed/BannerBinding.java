/*
 * Holds the views of the pro unlock page for the code that shows it: the root ConstraintLayout,
 * the banner pager and its text, the close, restore and privilege controls, the payment and
 * content loading views, the title and a content ViewStub. The constructor only stores references,
 * so every field is exactly the view that was passed in, and getRoot returns the first one.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zhpan.bannerview.BannerViewPager;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.SubLoadingView;

import androidx.viewbinding.ViewBinding;

/** View binding of the pro unlock page (banner pager, buttons, loading views, content stub): the views the binding factory found, the first being the root. */
public final class BannerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView bannerText;
    public final ConstraintLayout purchaseView;
    public final AppCompatImageView closeButton;
    public final AppCompatImageView closeProgress;
    public final TextView restoreButton;
    public final FrameLayout payLoading;
    public final FrameLayout privilegeButton;
    public final ConstraintLayout contentLayout;
    public final SubLoadingView loadingView;
    /**
     * The banner pager library's pager; its pages and adapter are set by the page code, not here.
     */
    public final BannerViewPager bannerViewPager;
    public final AppCompatTextView titleView;
    /**
     * A ViewStub is replaced in the hierarchy once inflated, so after inflation this field no
     * longer refers to a view on screen.
     */
    public final ViewStub contentStub;

    public BannerBinding(ConstraintLayout root, TextView bannerText, ConstraintLayout purchaseView, AppCompatImageView closeButton, AppCompatImageView closeProgress, TextView restoreButton, FrameLayout payLoading, FrameLayout privilegeButton, ConstraintLayout contentLayout, SubLoadingView loadingView, BannerViewPager bannerViewPager, AppCompatTextView titleView, ViewStub contentStub) {
        this.root = root;
        this.bannerText = bannerText;
        this.purchaseView = purchaseView;
        this.closeButton = closeButton;
        this.closeProgress = closeProgress;
        this.restoreButton = restoreButton;
        this.payLoading = payLoading;
        this.privilegeButton = privilegeButton;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.bannerViewPager = bannerViewPager;
        this.titleView = titleView;
        this.contentStub = contentStub;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
