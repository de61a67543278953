/*
 * Fragment that shows a tab layout tied through TabLayoutMediator to a ViewPager2 that cannot be
 * swiped. Its view binding is resolved lazily through a delegate, keyed by the single property
 * reference built in the static block. onResume disables the tab at index 4 and recolors its label
 * while the current text sticker has a style image, and re-enables it otherwise. It opts out of
 * auto-hidden menus, banners and both preview settings.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class TabsFragment extends BaseMvpFragment<MvpView, TabsPresenter> {

    public static final ConfigMarker[] delegatedProperties;
    public final LazyBinding bindingDelegate = new LazyBinding(new BindingFactory(2), null);

    static {
        // The property reference built here is the only entry in delegatedProperties and is what
        // getBinding passes to the delegate.
        KTypeReference property = new KTypeReference(TabsFragment.class, Strings.decode("", ""), Strings.decode("", ""));
        kotlin.jvm.internal.Reflection.property1(property);
        delegatedProperties = new ConfigMarker[]{property};
    }

    public final TabsBinding getBinding() {
        ConfigMarker property = delegatedProperties[0];
        return (TabsBinding) bindingDelegate.getValue(this, property);
    }

    @Override 
    public final String getScreenName() {
        return Strings.decode("", "");
    }

    @Override 
    public final int getLayoutId() {
        return R.layout.e3;
    }

    @Override 
    public final Presenter createPresenter() {
        return new TabsPresenter();
    }

    @Override 
    public final boolean shouldAutoHideMenu() {
        return false;
    }

    @Override 
    public final boolean isBannerAllowed() {
        return false;
    }

    @Override 
    public final boolean hasPreviewSize() {
        return false;
    }

    @Override 
    public final boolean usesPreviewLayout() {
        return false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        TextSticker sticker = EditorUtils.currentTextSession();
        // With no current text session, the tab keeps whatever state it had.
        if (sticker != null) {
            TabLayout.Tab tab = getBinding().tabLayout.getTabAt(4);
            if (tab != null) {
                // Tab 4 accepts clicks only while the sticker has no style image.
                tab.view.setClickable(!sticker.hasStyleImage());
                // Child 1 of the tab view counts as its label only if it is a TextView; otherwise
                // the color changes are skipped.
                View childAt = tab.view.getChildAt(1);
                TextView textView = childAt instanceof TextView ? (TextView) childAt : null;
                if (sticker.hasStyleImage()) {
                    // While the tab is disabled, a DropdownTouchListener of kind 22 takes its
                    // touches.
                    tab.view.setOnTouchListener(new DropdownTouchListener(this, 22));
                    if (textView != null) {
                        textView.setTextColor(ColorCompat.getColor(requireContext(), R.color.cn));
                        return;
                    }
                    return;
                }
                if (textView != null) {
                    textView.setTextColor(androidx.core.content.ContextCompat.getColorStateList(requireContext(), R.color.a0y));
                }
                // Clearing the touch listener returns the tab to normal touch handling.
                tab.view.setOnTouchListener(null);
            }
        }
    }

    @Override 
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNull(view, "view");
        super.onViewCreated(view, bundle);
        Strings.decode("", "");
        TabsPagerAdapter adapter = new TabsPagerAdapter(this);
        getBinding().viewPager.setAdapter(adapter);
        // One page is kept on each side of the current one, and swiping is turned off so pages
        // change only through the tabs.
        getBinding().viewPager.setOffscreenPageLimit(1);
        getBinding().viewPager.setUserInputEnabled(false);
        TabsBinding binding = getBinding();
        TabsBinding binding2 = getBinding();
        ClickListenerHost listener = new ClickListenerHost(this, 29);
        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager2 = binding2.viewPager;
        // attach links the tabs to the pages, with listener kind 29 as the strategy that
        // configures each tab.
        new TabLayoutMediator(tabLayout, viewPager2, listener).attach();
    }
}
