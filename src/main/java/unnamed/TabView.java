/*
 * A tab cell for CustomTabLayout: a vertical, centred, clickable LinearLayout that shows either
 * the tab's custom view or an inflated default icon and text pair styled from the layout's
 * settings. update() rebuilds the content from the current tab and then syncs selection with the
 * parent's selected position. setSelected passes selection and bold styling on to the child views.
 * onMeasure caps the width and picks the text size and line count. performClick selects the tab in
 * its parent. tab must be assigned before update is called, and when tab is present its parent
 * must be set, or update and performClick throw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.PointerIcon;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.WeakHashMap;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CustomTabLayout;

public final class TabView extends LinearLayout implements View.OnLongClickListener {

    public CustomTab tab;
    public int maxLines = 2;

    public TextView defaultTextView;
    public ImageView defaultIconView;

    public View customView;
    public TextView customTextView;
    public ImageView customIconView;

    public final CustomTabLayout tabLayout;

    /**
     * The background is applied only for a non-zero resource id. Padding comes from the layout as
     * start and end values, so it mirrors in right-to-left layouts. A hand pointer icon is set for
     * mouse hover.
     */
    public TabView(CustomTabLayout layout, Context context) {
        super(context);
        tabLayout = layout;
        if (layout.tabBackgroundResId != 0) {
            Drawable originalDrawable = DescriptorFactory.getDrawable(context, layout.tabBackgroundResId);
            WeakHashMap viewMap = ViewCompatState.VIEW_MAP;
            setBackground(originalDrawable);
        }
        WeakHashMap viewMap = ViewCompatState.VIEW_MAP;
        setPaddingRelative(layout.tabPaddingStart, layout.tabPaddingTop, layout.tabPaddingEnd, layout.tabPaddingBottom);

        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        setClickable(true);
        PointerIconHelper.setPointerIcon(this, PointerIcon.getSystemIcon(getContext(), PointerIcon.TYPE_HAND));
    }

    public final void update() {
        final CustomTab tab = this.tab;
        View custom = tab != null ? tab.customView : null;
        if (custom != null) {
            ViewParent customParent = custom.getParent();
            // A view that already has another parent is removed from it first, because addView
            // throws IllegalStateException for a view that has a parent.
            if (customParent != this) {
                if (customParent != null) {
                    ((ViewGroup) customParent).removeView(custom);
                }
                addView(custom);
            }
            customView = custom;
            // The default views are hidden rather than removed, so switching back to the default
            // layout reuses them without inflating again.
            if (this.defaultTextView != null) {
                this.defaultTextView.setVisibility(View.GONE);
            }
            if (this.defaultIconView != null) {
                this.defaultIconView.setVisibility(View.GONE);
                this.defaultIconView.setImageDrawable(null);
            }

            // A custom view takes part in text, icon and selection updates only through children
            // with the ids android.R.id.text1 and android.R.id.icon. The line limit follows the
            // custom text view when it has one.
            customTextView = custom.findViewById(android.R.id.text1);
            if (customTextView != null) {
                this.maxLines = customTextView.getMaxLines();
            }

            customIconView = custom.findViewById(android.R.id.icon);
            
        } else {
            // We do not have a custom view. Remove one if it already exists
            if (customView != null) {
                removeView(customView);
                customView = null;
            }
            // Clears the lookups so that setSelected and updateTextAndIcon no longer touch
            // children of a removed custom view.
            customTextView = null;
            customIconView = null;
        }

        if (customView == null) {
            if (this.defaultIconView == null) {
                final ImageView iconView =
                        (ImageView)
                                LayoutInflater.from(getContext())
                                        .inflate(R.layout.b1, this, false);
                // The icon goes in at index 0, so in this vertical layout it sits above the text,
                // which is appended after it.
                addView(iconView, 0);
                this.defaultIconView = iconView;
            }
            if (this.defaultTextView == null) {
                final TextView textView =
                        (TextView)
                                LayoutInflater.from(getContext())
                                        .inflate(R.layout.b2, this, false);
                addView(textView);
                this.defaultTextView = textView;
                // maxLines starts from the inflated layout's own limit, and onMeasure may lower it
                // later.
                this.maxLines = textView.getMaxLines();
            }
            // The text appearance is set again on every update, and tabTextColors is applied after
            // it, so when present the colors override the appearance's colors.
            this.defaultTextView.setTextAppearance(tabLayout.tabTextAppearance);

            if (tabLayout.tabTextColors != null) {
                this.defaultTextView.setTextColor(tabLayout.tabTextColors);
            }
            updateTextAndIcon(this.defaultTextView, this.defaultIconView);
        } else {
            // Else, we'll see if there is a TextView or ImageView present and update them
            if (customTextView != null || customIconView != null ) {
                updateTextAndIcon(customTextView, customIconView);
            }
        }

        // Finally update our selected state
        boolean isSelected = false;
		if (tab != null) {
		    // A tab counts as selected when its position equals the parent's selected position. A
		    // tab without a parent throws.
		    CustomTabLayout tabLayout = tab.parent;
		    if (tabLayout == null) {
		        throw new IllegalArgumentException(StringDecoder.decode("", ""));
		    }
		    int selectedTabPosition = tabLayout.getSelectedTabPosition();
		    int tabPosition = tab.position;
		    if (selectedTabPosition == tabPosition) {
		        isSelected = true;
		    }
		}
		// Called even when selection has not changed, so bold styling and child selection are
		// applied again after each rebuild.
		setSelected(isSelected);
    }

	/**
	 * The icon is hidden and cleared on every call, and the text is shown only when the tab has
	 * non-empty text. Empty or null text hides the view and sets its text to null.
	 */
	public final void updateTextAndIcon(final TextView textView, final ImageView iconView) {
    	if (tab != null) {
            tab.getClass();
        }
        final CharSequence text = tab != null ? tab.text : null;
    	if (tab != null) {
            tab.getClass();
        }
        if (iconView != null) {
            iconView.setVisibility(GONE);
            iconView.setImageDrawable(null);
            iconView.setContentDescription(null);
        }

        final boolean hasText = !TextUtils.isEmpty(text);
        if (textView != null) {
            if (hasText) {
                textView.setText(text);
                textView.setVisibility(VISIBLE);
                // Visible text also makes the whole tab visible.
                setVisibility(VISIBLE);
            } else {
                textView.setVisibility(GONE);
                textView.setText(null);
            }
            textView.setContentDescription(null);
        }

        if (iconView != null) {
            final MarginLayoutParams lp = (MarginLayoutParams) iconView.getLayoutParams();
            int bottomMargin = 0;
            // An 8dp gap below the icon is kept only when text and a visible icon are both
            // present. Since the icon was hidden above, the margin resolves to 0 here.
            if (hasText && iconView.getVisibility() == VISIBLE) {
                bottomMargin = tabLayout.dpToPx(8);
            }
            // requestLayout is called only when the margin actually changes, which avoids an extra
            // layout pass.
            if (bottomMargin != lp.bottomMargin) {
                lp.bottomMargin = bottomMargin;
                iconView.requestLayout();
            }
        }

        // No content description is ever set, so the long-click hint stays disabled
        if (!hasText && !TextUtils.isEmpty(null)) {
            setOnLongClickListener(this);
        } else {
            // Removing the listener and the long-clickable flag keeps the framework from calling
            // onLongClick for this tab.
            setOnLongClickListener(null);
            setLongClickable(false);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(final AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Accessibility events report CurveInterpolator's class name instead of LinearLayout's.
        event.setClassName(CurveInterpolator.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Node info reports the same class name as the accessibility events above.
        info.setClassName(CurveInterpolator.class.getName());
    }

    @Override
    public final boolean onLongClick(View v) {
        // Positions a short toast next to the tab, using the tab's screen position and the visible
        // window frame.
        final int[] screenPos = new int[2];
        final Rect toastRect = new Rect();
        getLocationOnScreen(screenPos);
        getWindowVisibleDisplayFrame(toastRect);

        final Context context = getContext();
        final int width = getWidth();
        final int height = getHeight();

        final int midY = screenPos[1] + height / 2;
        int xOffset = screenPos[0] + width / 2;
        WeakHashMap viewMap = ViewCompatState.VIEW_MAP;
        // For left-to-right layouts, the centre x is turned into a distance from the right edge to
        // match END gravity. For example, with a screen 1080 px wide and a centre at 200, xOffset
        // becomes 880.
        if (v.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            xOffset = context.getResources().getDisplayMetrics().widthPixels - xOffset;
        }

        // A null tab throws NullPointerException here, before any toast is built.
        tab.getClass();
        int defaultValue = BaseToast.defaultValue;
        String text = null;
    	
    	final  Toast cheatSheet = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // When the tab's vertical centre lies within the visible frame's height, the toast goes
        // just below the tab at the top and end. Otherwise it is centred at the bottom, raised by
        // the tab's height.
        if (midY < toastRect.height()) {
            cheatSheet.setGravity(Gravity.TOP | Gravity.END, xOffset, screenPos[1] + height - toastRect.top);
        } else {
            cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
        }
        cheatSheet.show();
        return true;
    }

    @Override
    public final void onMeasure(final int origWidthMeasureSpec, final int origHeightMeasureSpec) {
        // Keeps the tab within the layout's maximum width, then adjusts the text to fit and
        // measures again if anything changed.
        final int specWidthSize = MeasureSpec.getSize(origWidthMeasureSpec);
        final int specWidthMode = MeasureSpec.getMode(origWidthMeasureSpec);
        int widthMeasureSpec = origWidthMeasureSpec;
	   
        final int tabMaxWidth = tabLayout.getTabMaxWidth();
        // The width is capped only when a positive maximum exists and the spec is unbounded or
        // wider than it. For example, a maximum of 300 with an EXACTLY 500 spec becomes AT_MOST
        // requestedTabMaxWidth.
        if (tabMaxWidth > 0 && (specWidthMode == MeasureSpec.UNSPECIFIED || specWidthSize > tabMaxWidth)) {
        	widthMeasureSpec = MeasureSpec.makeMeasureSpec(tabLayout.requestedTabMaxWidth, MeasureSpec.AT_MOST);
        }
        
        // This first pass gives the text view a layout, a line count and a measured width, which
        // the checks below read.
        super.onMeasure(widthMeasureSpec, origHeightMeasureSpec);

        if (defaultTextView != null) {
            getResources();
            float textSize = tabLayout.tabTextSize;
            int maxLines = this.maxLines;
            ImageView textIcon = defaultIconView;

     		// A visible icon limits the text to one line. Text that already wraps uses the
     		// layout's multi-line size instead.
     		if (textIcon != null && textIcon.getVisibility() == VISIBLE) {
                // If the icon is being used, we can only show 1 line of text
                maxLines = 1;
            } else if (defaultTextView != null && defaultTextView.getLineCount() > 1) {
                // Otherwise, if an icon isn't being shown and the text spans several lines, use the multi-line size
                textSize = tabLayout.tabTextMultiLineSize;
            }
 
            final float curTextSize = defaultTextView.getTextSize();
            final int curLineCount = defaultTextView.getLineCount();
            final int curMaxLines = defaultTextView.getMaxLines();

            // A negative current maxLines skips the line-limit comparison, so only a size change
            // triggers the update.
            if (textSize != curTextSize
                    || (curMaxLines >= 0 && maxLines != curMaxLines)) {
              if (tabLayout.mode == 1 && textSize > curTextSize && curLineCount == 1) {
                  final Layout layout = defaultTextView.getLayout();
                  // Check if the text is unable to be drawn with it's current size
                  if (layout == null || approximateLineWidth(layout, 0, textSize)
                          > getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) {
                      return;
                  }
              }

              defaultTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
              defaultTextView.setMaxLines(maxLines);
              // Measures again so that the new text size and line limit are reflected in this
              // view's size.
              super.onMeasure(widthMeasureSpec, origHeightMeasureSpec);
          }
      }
  }
    
    /**
     * Scales the measured width of the line by the ratio of the target text size to the current
     * paint size. For example, 100 px at 14 px estimates 200 px at 28 px.
     */
    private float approximateLineWidth(
            Layout layout, int line, float textSize) {
        return layout.getLineWidth(line)
                * (textSize / layout.getPaint().getTextSize());
    }

    @Override
    public final boolean performClick() {
        // When ClickGuard refuses the click, nothing runs and the method returns false, so no
        // listener fires and no tab is selected.
        if (!ClickGuard.isClickAllowed(StringDecoder.decode("", ""))) {
            return false;
        }
        final boolean handled = super.performClick();
        if (this.tab != null) {
            // The click sound plays here only if no click listener handled the click, so it never
            // plays twice.
            if (!handled) {
                playSoundEffect(SoundEffectConstants.CLICK);
            }
            CustomTab tab = this.tab;
            CustomTabLayout parent = tab.parent;
            if (parent == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", ""));
            }
            // A bound tab is always selected in its parent and reported as handled. A tab without
            // a parent throws.
            parent.selectTab(tab, true, true);
            return true;
        }
        return handled;
    }

	@Override
	public final void setSelected(final boolean selected) {
	    final boolean wasSelected = isSelected();
	    super.setSelected(selected);
	    // Bold changes are made only inside this block, so the custom text view's typeface changes
	    // only when a default text view also exists.
	    if (defaultTextView != null) {
	        defaultTextView.setSelected(selected);
	        if (tabLayout.boldOnSelect) {
	            if (selected) {
	                // Bold is applied on top of the current typeface. Deselecting creates a NORMAL
	                // variant from the current typeface, because setTypeface alone does not remove
	                // an existing bold style.
	                defaultTextView.setTypeface(defaultTextView.getTypeface(), Typeface.BOLD);
	                if (customTextView != null)
	                    customTextView.setTypeface(customTextView.getTypeface(), Typeface.BOLD);
	            } else {
	                defaultTextView.setTypeface(
	                        Typeface.create(defaultTextView.getTypeface(), Typeface.NORMAL),
	                        Typeface.NORMAL);
	                if (customTextView != null)
	                    customTextView.setTypeface(
	                            Typeface.create(customTextView.getTypeface(), Typeface.NORMAL),
	                            Typeface.NORMAL);
	            }
	        }
	    }
	    if (defaultIconView != null) {
	        defaultIconView.setSelected(selected);
	    }
	    if (customView != null) {
	        customView.setSelected(selected);
	        if (customTextView != null) {
	            customTextView.setSelected(selected);
	        }
	        // Other direct children of a custom view group follow selection too. Text views other
	        // than customTextView take the layout's selected or unselected typeface when
	        // boldOnSelect is set.
	        if (customView instanceof ViewGroup) {
	            ViewGroup customViewGroup = (ViewGroup) customView;
	            for (int i = 0; i < customViewGroup.getChildCount(); i++) {
	                View childView = customViewGroup.getChildAt(i);
	                if (childView instanceof ImageView) {
	                    childView.setSelected(selected);
	                } else if (childView instanceof TextView) {
	                    TextView childTextView = (TextView) childView;
	                    if (childView != customTextView) {
	                        childTextView.setSelected(selected);
	                        if (tabLayout.boldOnSelect) {
	                            childTextView.setTypeface(
	                                    selected ? tabLayout.selectedTypeface : tabLayout.unselectedTypeface);
	                        }
	                    }
	                }
	            }
	        }
	    }
	}
}
