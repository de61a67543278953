/*
 * Builds and shows a modal card-style dialog with a header (icon, title, tappable label), a body
 * text panel, a tappable help label and two footer buttons, all styled with rounded
 * GradientDrawable backgrounds. animateApp assembles the views top to bottom, wires the click
 * listeners, shows the dialog and then sizes its window. Tapping the help label or the header
 * label builds a fresh secondary dialog on the same pattern: one scrolls a description, the other
 * scrolls a list of cards made by createAppCard. Each dialog's close handlers share a one-element
 * boolean flag, so only the first tap starts animateOut, whose end action dismisses the dialog.
 * The public Object-typed wrappers at the end reach the private helpers only when SDK delta values
 * returned by helper classes pass their checks.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Has only static methods and no fields, so all dialog state lives in locals and in the lambdas
 * captured inside animateApp.
 */
public class WidgetMenuLayout {
    // =========================
    // WIDGET MENU (REKOMENDASI)
    // =========================
    public static void animateApp(final Activity a){
        // The no-title feature is requested before any content is set, because Android accepts
        // window feature requests only before setContentView, which runs near the end of this
        // method.
        final Dialog d=new Dialog(a);LayoutUtils.requestWindowFeature(d, Window.FEATURE_NO_TITLE);
        // The dialog can't be canceled by back press or an outside touch, so it closes only
        // through the two footer buttons and their shared isClosing flag.
        WindowHelper.setCancelable(d,false);LayoutUtils.setCanceledOnTouchOutside(d, false);
        final LinearLayout o=new LinearLayout(a);ResourceUtils.setOrientation(o, LinearLayout.VERTICAL);
        // One 16 dp value is computed once and used for all four sides of the outer container.
        int pad=ResourceUtils.dpToPx(a,16);ResourceUtils.setAllPadding(o, pad,pad,pad,pad);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants: full parent width, height
        // fitted to the children.
        LayoutUtils.applyLayoutParams(o, new LinearLayout.LayoutParams(-1,-2));
        // A top-to-bottom two-color gradient; the body panel repeats the same colors and stroke so
        // both panels match, with corner radii of 26 dp here and 16 dp there.
        GradientDrawable bg=new GradientDrawable(ViewUtils.getTopBottomOrientation(),
            new int[]{WindowHelper.parseColor(LayoutUtils.getGradientStart()),
                      WindowHelper.parseColor(ViewUtils.getGradientEnd())});
        ViewUtils.setCornerRadius(bg, ResourceUtils.dpToPx(a,26)); WindowHelper.setStroke(bg, ResourceUtils.dpToPx(a,1),
        WindowHelper.parseColor(LayoutUtils.getStrokeColor()));
        WindowHelper.setViewBackground(o, bg);
        // All three typefaces are loaded once here and captured by the listeners below; tfM is
        // used only by the titles of the two secondary dialogs.
        Typeface tfB=WindowHelper.loadTypeface(WindowHelper.getAssets(a),ResourceUtils.getFontNameBold());
        Typeface tfM=WindowHelper.loadTypeface(WindowHelper.getAssets(a),ResourceUtils.getFontNameMedium());
        Typeface tfR=WindowHelper.loadTypeface(WindowHelper.getAssets(a),ViewUtils.getFontNameRegular());
        // HEADER
        LinearLayout header=new LinearLayout(a); ResourceUtils.setOrientation(header, LinearLayout.HORIZONTAL); ResourceUtils.setGravityValue(header, Gravity.CENTER_VERTICAL);
        LayoutUtils.applyLayoutParams(header, new LinearLayout.LayoutParams(-1,-2));
        // The header icon is a fixed 60 dp square with a 10 dp right margin that separates it from
        // the title.
        ImageView icon=new ImageView(a); int iconSize=ResourceUtils.dpToPx(a,60);
        LinearLayout.LayoutParams ip=new LinearLayout.LayoutParams(iconSize,iconSize); LayoutUtils.setMargins(ip, 0,0,ResourceUtils.dpToPx(a,10),0); LayoutUtils.setImageLayoutParams(icon, ip);
        // try-with-resources closes the asset stream. An IOException is logged and the icon is
        // left empty, so the dialog is still built and shown.
        try(InputStream is=WindowHelper.openAsset(WindowHelper.getAssets(a),LayoutUtils.getIconAsset())){ WindowHelper.setImageBitmap(icon, WindowHelper.decodeStream(is)); } catch(IOException e){WindowHelper.logError(e);}
        TextView tvApp=new TextView(a); ResourceUtils.setText(tvApp, ResourceUtils.getTitleText()); ViewUtils.setTypeface(tvApp, tfB); ViewUtils.setTextSize(tvApp, TypedValue.COMPLEX_UNIT_SP,20); ViewUtils.setTextColor(tvApp, Color.WHITE);
        // Width 0 with weight 1 lets the title take all the space left between the icon and
        // tvCurha, which pushes tvCurha to the right end of the header.
        ViewUtils.setLayoutParamsOf(tvApp, new LinearLayout.LayoutParams(0,-2,1));
        TextView tvCurha=new TextView(a); ResourceUtils.setText(tvCurha, ResourceUtils.getButtonText()); ViewUtils.setTextSize(tvCurha, TypedValue.COMPLEX_UNIT_SP,15);
        ViewUtils.setCompoundDrawable(tvCurha, ResourceUtils.getIconResource(), 0); LayoutUtils.setPadding(tvCurha, ResourceUtils.dpToPx(a,12),ResourceUtils.dpToPx(a,8),ResourceUtils.dpToPx(a,12),ResourceUtils.dpToPx(a,8));
        ViewUtils.setTextColor(tvCurha, Color.WHITE); ViewUtils.setTypeface(tvCurha, tfR);
        // tvCurha gets a 12 dp rounded fill with a 1 dp stroke in the secondary color; tvHelp
        // below uses the same style so the two tappable labels look alike.
        GradientDrawable curhaBg=new GradientDrawable(); ViewUtils.setCornerRadius(curhaBg, ResourceUtils.dpToPx(a,12));
        WindowHelper.setDrawableColor(curhaBg, WindowHelper.parseColor(ResourceUtils.getButtonColorName())); WindowHelper.setStroke(curhaBg, ResourceUtils.dpToPx(a,1), WindowHelper.parseColor(WindowHelper.getSecondaryColorName()));
        LayoutUtils.setBackground(tvCurha, curhaBg);
        // The order of these addView calls sets the left-to-right order of icon, title and label,
        // and the header becomes the first child of o.
        LayoutUtils.addView(header, icon); LayoutUtils.addView(header, tvApp); LayoutUtils.addView(header, tvCurha); LayoutUtils.addView(o, header);
        // BODY
        LinearLayout body=new LinearLayout(a); ResourceUtils.setOrientation(body, LinearLayout.VERTICAL);
        LinearLayout.LayoutParams bp=new LinearLayout.LayoutParams(-1,-2);
        // A 20 dp top margin and a 16 dp bottom margin separate the body panel from the header
        // above and the help label below.
        LayoutUtils.setMargins(bp,0,ResourceUtils.dpToPx(a,20),0,ResourceUtils.dpToPx(a,16));
        LayoutUtils.applyLayoutParams(body, bp); ResourceUtils.setAllPadding(body,ResourceUtils.dpToPx(a,12),ResourceUtils.dpToPx(a,12),ResourceUtils.dpToPx(a,12),ResourceUtils.dpToPx(a,12));
        GradientDrawable bodyBg=new GradientDrawable(ViewUtils.getTopBottomOrientation(),
            new int[]{WindowHelper.parseColor(LayoutUtils.getGradientStart()), WindowHelper.parseColor(ViewUtils.getGradientEnd())});
        ViewUtils.setCornerRadius(bodyBg, ResourceUtils.dpToPx(a,16)); WindowHelper.setStroke(bodyBg, ResourceUtils.dpToPx(a,1), WindowHelper.parseColor(LayoutUtils.getStrokeColor()));
        WindowHelper.setViewBackground(body, bodyBg);
        TextView tvBody=new TextView(a); ResourceUtils.setText(tvBody, ResourceUtils.getBodyText());
        ViewUtils.setTextSize(tvBody, TypedValue.COMPLEX_UNIT_SP,14); ViewUtils.setTypeface(tvBody, tfR); ViewUtils.setTextColor(tvBody, Color.WHITE); ViewUtils.setLineSpacing(tvBody, 0,1.2f); LayoutUtils.setPadding(tvBody, ResourceUtils.dpToPx(a,6),ResourceUtils.dpToPx(a,6),ResourceUtils.dpToPx(a,6),ResourceUtils.dpToPx(a,6));
        LayoutUtils.addView(body, tvBody); LayoutUtils.addView(o, body);
        // TOMBOL BANTUAN
        TextView tvHelp=new TextView(a); ResourceUtils.setText(tvHelp, LayoutUtils.getFooterText());
        ViewUtils.setTypeface(tvHelp, tfR); ViewUtils.setTextSize(tvHelp, TypedValue.COMPLEX_UNIT_SP,15); ViewUtils.setTextColor(tvHelp, Color.WHITE);
        LayoutUtils.setPadding(tvHelp, ResourceUtils.dpToPx(a,12),ResourceUtils.dpToPx(a,8),ResourceUtils.dpToPx(a,12),ResourceUtils.dpToPx(a,8));
        GradientDrawable helpBg=new GradientDrawable(); ViewUtils.setCornerRadius(helpBg, ResourceUtils.dpToPx(a,12)); WindowHelper.setDrawableColor(helpBg, WindowHelper.parseColor(ResourceUtils.getButtonColorName()));
        WindowHelper.setStroke(helpBg, ResourceUtils.dpToPx(a,1), WindowHelper.parseColor(WindowHelper.getSecondaryColorName())); LayoutUtils.setBackground(tvHelp, helpBg);
        // The help label wraps its text and has no gravity of its own, so it sits at the start
        // edge of o with a 20 dp gap above the footer.
        LinearLayout.LayoutParams kp=new LinearLayout.LayoutParams(-2,-2); LayoutUtils.setMargins(kp,0,0,0,ResourceUtils.dpToPx(a,20)); ViewUtils.setLayoutParamsOf(tvHelp, kp);
        LayoutUtils.addView(o, tvHelp);
        // FOOTER BUTTONS
        LinearLayout footer=new LinearLayout(a); ResourceUtils.setOrientation(footer, LinearLayout.HORIZONTAL); ResourceUtils.setGravityValue(footer, Gravity.CENTER);
        LayoutUtils.applyLayoutParams(footer, new LinearLayout.LayoutParams(-1,-2)); Button btnClose=new Button(a);
        ResourceUtils.setButtonText(btnClose, ViewUtils.getCloseText()); ResourceUtils.setButtonTypeface(btnClose, tfR);
        ViewUtils.setAllCaps(btnClose, false); ResourceUtils.setButtonTextSize(btnClose, TypedValue.COMPLEX_UNIT_SP,16);
        LayoutUtils.setButtonTextColor(btnClose, Color.WHITE); int tombolHeight=ResourceUtils.dpToPx(a,50);
        // Both footer buttons are 50 dp tall with width 0 and weight 1, so they split the row
        // evenly; the 10 dp right margin on Close is the gap between them.
        LinearLayout.LayoutParams closeParams=new LinearLayout.LayoutParams(0,tombolHeight,1);
        LayoutUtils.setMargins(closeParams,0,0,ResourceUtils.dpToPx(a,10),0); ResourceUtils.setButtonLayoutParams(btnClose, closeParams);
        GradientDrawable closeBg=new GradientDrawable(); ViewUtils.setCornerRadius(closeBg, ResourceUtils.dpToPx(a,20)); WindowHelper.setDrawableColor(closeBg, WindowHelper.parseColor(ResourceUtils.getButtonColorName()));
        ViewUtils.setButtonBackground(btnClose, closeBg);
        Button btnOk=new Button(a); ResourceUtils.setButtonText(btnOk, LayoutUtils.getOkText()); ViewUtils.setAllCaps(btnOk, false); ResourceUtils.setButtonTypeface(btnOk, tfR);
        ResourceUtils.setButtonTextSize(btnOk, TypedValue.COMPLEX_UNIT_SP,16); LayoutUtils.setButtonTextColor(btnOk, Color.WHITE); int okHeight=ResourceUtils.dpToPx(a,50);
        LinearLayout.LayoutParams okParams=new LinearLayout.LayoutParams(0,okHeight,1);
        // Unlike Close, which has a solid fill, OK gets a left-to-right gradient from the accent
        // start color to the stroke color.
        ResourceUtils.setButtonLayoutParams(btnOk, okParams); GradientDrawable okBg=new GradientDrawable(LayoutUtils.getLeftRightOrientation(),
            new int[]{WindowHelper.parseColor(LayoutUtils.getAccentStart()), WindowHelper.parseColor(LayoutUtils.getStrokeColor())});
        ViewUtils.setCornerRadius(okBg, ResourceUtils.dpToPx(a,20)); ViewUtils.setButtonBackground(btnOk, okBg);
        // isClosing is a one-element array because a lambda can only capture an effectively final
        // local. Both buttons share it, so a second tap on either one during the 200 ms exit
        // animation returns at once. On the Close path prepareDialogClose runs before the
        // animation starts, and dismissDialog runs only after it ends.
        final boolean[] isClosing={false}; ResourceUtils.setOnClickListener(btnClose, v->{if(isClosing[0])return;isClosing[0]=true;WindowHelper.prepareDialogClose(d);animateOut(o,()->WindowHelper.dismissDialog(d));});
        // After the exit animation, the OK path closes the dialog and then launches an Intent with
        // ViewUtils.getViewAction() and the parsed link through startActivitySafely, using the
        // Activity a as the context.
        ResourceUtils.setOnClickListener(btnOk, v->{if(isClosing[0])return;isClosing[0]=true;animateOut(o,()->{WindowHelper.closeDialog(d);WindowHelper.startActivitySafely(a,new Intent(ViewUtils.getViewAction(),WindowHelper.parseUri(ResourceUtils.getOkLink())));});});
        LayoutUtils.addView(footer, btnClose); LayoutUtils.addView(footer, btnOk); LayoutUtils.addView(o, footer); LayoutUtils.setContentView(d, o);

        // The dismiss listener passes o to detachFromParent, whichever close path dismissed the
        // dialog.
        LayoutUtils.setOnDismissListener(d, dialog -> WindowHelper.detachFromParent(o));

        // A transparent window background lets only the rounded gradient of o show. The current
        // window attributes are copied into new params so that only the height changes to
        // WRAP_CONTENT.
        if(ResourceUtils.getWindow(d)!=null){ ViewUtils.setWindowBackgroundResource(ResourceUtils.getWindow(d),android.R.color.transparent); WindowManager.LayoutParams lp=new WindowManager.LayoutParams(); WindowHelper.copyLayoutParams(lp, ResourceUtils.getAttributes(ResourceUtils.getWindow(d))); lp.height=WindowManager.LayoutParams.WRAP_CONTENT; LayoutUtils.setWindowAttributes(ResourceUtils.getWindow(d), lp); }
        // The dialog is shown before its width is set; the width is applied through the window in
        // the block that follows.
        ResourceUtils.showDialog(d);

        // Lebar dialog dinamis dengan batas minimal dan maksimal
        if(ResourceUtils.getWindow(d)!=null){
        // The width is 88% of the display width plus 4 dp. For example, a 1080 px display with 4
        // dp as 11 px gives (int)950.4 + 11 = 961.
        Display display=ResourceUtils.getDefaultDisplay(LayoutUtils.getWindowManager(a)); int width=(int)(LayoutUtils.getDisplayWidth(display)*0.88f)+ResourceUtils.dpToPx(a,4);
        // The width is clamped to between 300 dp and 720 dp. For example, on a 600 px display, if
        // dpToPx gives 8 for 4 dp and 600 for 300 dp, then 528 + 8 = 536 is raised to 600.
        int minWidth=ResourceUtils.dpToPx(a,300); int maxWidth=ResourceUtils.dpToPx(a,720); if(width<minWidth) width=minWidth; if(width>maxWidth) width=maxWidth;
        ViewUtils.setWindowLayout(ResourceUtils.getWindow(d), width, WindowManager.LayoutParams.WRAP_CONTENT); }

        // =========================
        // DIALOG DETAIL + DAFTAR APLIKASI
        // =========================
        LayoutUtils.setOnClickListener(tvHelp, v -> {
            // Every tap on tvHelp builds a new dialog and view tree from scratch; nothing is
            // cached between taps.
            final Dialog fullDialog = new Dialog(a);
            LayoutUtils.requestWindowFeature(fullDialog, Window.FEATURE_NO_TITLE);
            // Unlike the main dialog, this one is cancelable, so back press dismisses it directly
            // without the exit animation and without setting isClosingFull.
            fullDialog.setCancelable(true);

            LinearLayout fullOuter = new LinearLayout(a);
            ResourceUtils.setOrientation(fullOuter, LinearLayout.VERTICAL);
            int fullOuterPad = ResourceUtils.dpToPx(a, 16);
            ResourceUtils.setAllPadding(fullOuter, fullOuterPad, fullOuterPad, fullOuterPad, fullOuterPad);

            // A solid primary-color fill replaces the gradient used by the main dialog, while the
            // 26 dp radius and stroke stay the same.
            GradientDrawable fullOuterBg = new GradientDrawable();
            WindowHelper.setDrawableColor(fullOuterBg, WindowHelper.parseColor(WindowHelper.getPrimaryColorName()));
            ViewUtils.setCornerRadius(fullOuterBg, ResourceUtils.dpToPx(a, 26));
            WindowHelper.setStroke(fullOuterBg, ResourceUtils.dpToPx(a, 1), WindowHelper.parseColor(LayoutUtils.getStrokeColor()));
            WindowHelper.setViewBackground(fullOuter, fullOuterBg);

            TextView fullTitle = new TextView(a);
            ResourceUtils.setText(fullTitle, LayoutUtils.getFullTitle());
            ViewUtils.setTypeface(fullTitle, tfM);
            ViewUtils.setTextSize(fullTitle, TypedValue.COMPLEX_UNIT_SP, 18);
            ViewUtils.setTextColor(fullTitle, Color.WHITE);
            WindowHelper.setTextGravity(fullTitle, Gravity.CENTER);
            LayoutUtils.setPadding(fullTitle, 0, 0, 0, ResourceUtils.dpToPx(a, 12));
            LayoutUtils.addView(fullOuter, fullTitle);

            ScrollView fullScroll = new ScrollView(a);
            // The scroll area has a fixed 340 dp height, so a longer description scrolls inside it
            // while the dialog's height stays bounded.
            LinearLayout.LayoutParams fsp = new LinearLayout.LayoutParams(-1, ResourceUtils.dpToPx(a, 340));
            ResourceUtils.setLayoutParams(fullScroll, fsp);

            TextView fullDesc = new TextView(a);
            ResourceUtils.setText(fullDesc, LayoutUtils.getFullDescription());
            ViewUtils.setTextSize(fullDesc, TypedValue.COMPLEX_UNIT_SP, 14);
            ViewUtils.setTextColor(fullDesc, Color.WHITE);
            ViewUtils.setTypeface(fullDesc, tfR);
            ViewUtils.setLineSpacing(fullDesc, 0, 1.2f);
            // fullDesc is the ScrollView's only child, which is the one direct child a ScrollView
            // allows.
            ViewUtils.addView(fullScroll, fullDesc);
            LayoutUtils.addView(fullOuter, fullScroll);

            TextView fullClose = new TextView(a);
            ResourceUtils.setText(fullClose, ViewUtils.getCloseText());
            ViewUtils.setTypeface(fullClose, tfR);
            ViewUtils.setTextSize(fullClose, TypedValue.COMPLEX_UNIT_SP, 16);
            ViewUtils.setTextColor(fullClose, Color.WHITE);
            WindowHelper.setTextGravity(fullClose, Gravity.CENTER);
            LayoutUtils.setPadding(fullClose, ResourceUtils.dpToPx(a, 14), ResourceUtils.dpToPx(a, 10), ResourceUtils.dpToPx(a, 14), ResourceUtils.dpToPx(a, 10));
            GradientDrawable fullCloseBg = new GradientDrawable();
            ViewUtils.setCornerRadius(fullCloseBg, ResourceUtils.dpToPx(a, 14));
            WindowHelper.setDrawableColor(fullCloseBg, WindowHelper.parseColor(ResourceUtils.getButtonColorName()));
            WindowHelper.setStroke(fullCloseBg, ResourceUtils.dpToPx(a, 1), WindowHelper.parseColor(ResourceUtils.getDividerColorName()));
            LayoutUtils.setBackground(fullClose, fullCloseBg);

            LinearLayout.LayoutParams fcp = new LinearLayout.LayoutParams(-2, -2);
            // gravity on the layout params centers the wrap-sized close label horizontally inside
            // the vertical fullOuter.
            fcp.gravity = Gravity.CENTER;
            LayoutUtils.setMargins(fcp, 0, ResourceUtils.dpToPx(a, 16), 0, 0);
            ViewUtils.setLayoutParamsOf(fullClose, fcp);

            // This flag is separate from isClosing, so closing this dialog does not block the main
            // dialog's footer buttons, which stay under it.
            final boolean[] isClosingFull = {false};
            LayoutUtils.setOnClickListener(fullClose, x -> {
                if (isClosingFull[0]) return;
                isClosingFull[0] = true;
                WindowHelper.prepareDialogClose(fullDialog);
                // dismissDialog runs only from the animation's end action, so the dialog stays
                // visible for the 200 ms fade and shrink.
                animateOut(fullOuter, () -> WindowHelper.dismissDialog(fullDialog));
            });
            LayoutUtils.addView(fullOuter, fullClose);

            LayoutUtils.setContentView(fullDialog, fullOuter);
            // As in the main dialog, dismissal by any path hands fullOuter to detachFromParent.
            LayoutUtils.setOnDismissListener(fullDialog, dialog -> WindowHelper.detachFromParent(fullOuter));

            if (ResourceUtils.getWindow(fullDialog) != null) {
                ViewUtils.setWindowBackgroundResource(ResourceUtils.getWindow(fullDialog), android.R.color.transparent);
                WindowManager.LayoutParams flp = new WindowManager.LayoutParams();
                WindowHelper.copyLayoutParams(flp, ResourceUtils.getAttributes(ResourceUtils.getWindow(fullDialog)));
                flp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                LayoutUtils.setWindowAttributes(ResourceUtils.getWindow(fullDialog), flp);

                Display fd = ResourceUtils.getDefaultDisplay(LayoutUtils.getWindowManager(a));
                // This width is 88% of the display plus 4 dp with no 300 dp or 720 dp clamp. For
                // example, a 600 px display with 4 dp as 8 px gives 528 + 8 = 536.
                int fwidth = (int)(LayoutUtils.getDisplayWidth(fd) * 0.88f) + ResourceUtils.dpToPx(a, 4);
                ViewUtils.setWindowLayout(ResourceUtils.getWindow(fullDialog), fwidth, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            // The window attributes and width are set before show here, unlike the main dialog,
            // where the width is set after show.
            ResourceUtils.showDialog(fullDialog);
        });

        LayoutUtils.setOnClickListener(tvCurha, v -> {
            // Built like the help dialog, but its scroll area holds a list of cards instead of a
            // description; a new dialog is built on every tap of tvCurha.
            final Dialog curhatDialog = new Dialog(a);
            LayoutUtils.requestWindowFeature(curhatDialog, Window.FEATURE_NO_TITLE);
            curhatDialog.setCancelable(true);

            LinearLayout outer = new LinearLayout(a);
            ResourceUtils.setOrientation(outer, LinearLayout.VERTICAL);
            int outerPad = ResourceUtils.dpToPx(a, 16);
            ResourceUtils.setAllPadding(outer, outerPad, outerPad, outerPad, outerPad);

            GradientDrawable outerBg = new GradientDrawable();
            WindowHelper.setDrawableColor(outerBg, WindowHelper.parseColor(WindowHelper.getPrimaryColorName()));
            ViewUtils.setCornerRadius(outerBg, ResourceUtils.dpToPx(a, 26));
            WindowHelper.setStroke(outerBg, ResourceUtils.dpToPx(a, 1), WindowHelper.parseColor(LayoutUtils.getStrokeColor()));
            WindowHelper.setViewBackground(outer, outerBg);

            TextView curhatTitle = new TextView(a);
            ResourceUtils.setText(curhatTitle, ViewUtils.getCardsTitle());
            ViewUtils.setTextSize(curhatTitle, TypedValue.COMPLEX_UNIT_SP, 18);
            ViewUtils.setTypeface(curhatTitle, tfM);
            ViewUtils.setTextColor(curhatTitle, Color.WHITE);
            WindowHelper.setTextGravity(curhatTitle, Gravity.CENTER);
            LayoutUtils.setPadding(curhatTitle, 0, 0, 0, ResourceUtils.dpToPx(a, 12));
            LayoutUtils.addView(outer, curhatTitle);

            ScrollView listScroll = new ScrollView(a);
            LinearLayout.LayoutParams lsp = new LinearLayout.LayoutParams(-1, ResourceUtils.dpToPx(a, 340));
            ResourceUtils.setLayoutParams(listScroll, lsp);

            LinearLayout listContainer = new LinearLayout(a);
            ResourceUtils.setOrientation(listContainer, LinearLayout.VERTICAL);
            // CENTER_HORIZONTAL centers each fixed 300 dp card inside the full-width list
            // container.
            ResourceUtils.setGravityValue(listContainer, Gravity.CENTER_HORIZONTAL);
            ResourceUtils.setAllPadding(listContainer, 0, 0, 0, 0);

            // Eight rows of three strings; each row's values go in order into createAppCard as its
            // iconAsset, appName and url parameters.
            String[][] apps = {
                {LayoutUtils.getAppName1(),LayoutUtils.getAppId1(),ResourceUtils.getAppId2()},
                {LayoutUtils.getAppName2(),ResourceUtils.getAppId3(),ResourceUtils.getAppId4()},
                {LayoutUtils.getAppName3(),ResourceUtils.getAppId5(),ViewUtils.getAppId6()},
                {ResourceUtils.getAppName4(),ResourceUtils.getAppId7(),ViewUtils.getAppId8()},
                {LayoutUtils.getAppName5(),LayoutUtils.getAppId9(),WindowHelper.getAppId10()},
                {ResourceUtils.getAppName6(),LayoutUtils.getAppId11(),ResourceUtils.getAppId12()},
                {LayoutUtils.getAppName7(),LayoutUtils.getAppId13(),WindowHelper.getAppId14()},
                {ResourceUtils.getAppName8(),LayoutUtils.getAppId15(),LayoutUtils.getAppId16()},
            };
            for (String[] info : apps) {
                LinearLayout card = createAppCard(a, info[0], info[1], info[2]);
                // createAppCard built a LinearLayout.LayoutParams and passed it to
                // applyLayoutParams, and this cast relies on getLayoutParamsOf returning that
                // object.
                LinearLayout.LayoutParams cp = (LinearLayout.LayoutParams) ViewUtils.getLayoutParamsOf(card);
                // These margins replace the card's own, leaving a 12 dp bottom gap between cards
                // and a right margin of 0.
                LayoutUtils.setMargins(cp, 0, 0, 0, ResourceUtils.dpToPx(a, 12));
                LayoutUtils.applyLayoutParams(card, cp);
                LayoutUtils.addView(listContainer, card);
            }
            // listContainer is the single direct child of listScroll, so all eight cards scroll
            // together within the 340 dp height.
            ViewUtils.addView(listScroll, listContainer);
            LayoutUtils.addView(outer, listScroll);

            TextView curhatClose = new TextView(a);
            ResourceUtils.setText(curhatClose, ViewUtils.getCloseText());
            ViewUtils.setTypeface(curhatClose, tfR);
            ViewUtils.setTextSize(curhatClose, TypedValue.COMPLEX_UNIT_SP, 16);
            ViewUtils.setTextColor(curhatClose, Color.WHITE);
            WindowHelper.setTextGravity(curhatClose, Gravity.CENTER);
            LayoutUtils.setPadding(curhatClose, ResourceUtils.dpToPx(a, 14), ResourceUtils.dpToPx(a, 10), ResourceUtils.dpToPx(a, 14), ResourceUtils.dpToPx(a, 10));
            GradientDrawable curhatBg = new GradientDrawable();
            ViewUtils.setCornerRadius(curhatBg, ResourceUtils.dpToPx(a, 14));
            WindowHelper.setDrawableColor(curhatBg, WindowHelper.parseColor(ResourceUtils.getButtonColorName()));
            WindowHelper.setStroke(curhatBg, ResourceUtils.dpToPx(a, 1), WindowHelper.parseColor(ResourceUtils.getDividerColorName()));
            LayoutUtils.setBackground(curhatClose, curhatBg);

            LinearLayout.LayoutParams ccp = new LinearLayout.LayoutParams(-2, -2);
            ccp.gravity = Gravity.CENTER;
            LayoutUtils.setMargins(ccp, 0, ResourceUtils.dpToPx(a, 16), 0, 0);
            ViewUtils.setLayoutParamsOf(curhatClose, ccp);

            // A per-dialog guard, as in the help dialog, so repeated taps on curhatClose start
            // only one exit animation.
            final boolean[] isClosingCurhat = {false};
            LayoutUtils.setOnClickListener(curhatClose, x -> {
                if (isClosingCurhat[0]) return;
                isClosingCurhat[0] = true;
                WindowHelper.prepareDialogClose(curhatDialog);
                animateOut(outer, () -> WindowHelper.dismissDialog(curhatDialog));
            });
            LayoutUtils.addView(outer, curhatClose);
            LayoutUtils.setContentView(curhatDialog, outer);
            // Dismissal by back press or by the close label both hand outer to detachFromParent.
            LayoutUtils.setOnDismissListener(curhatDialog, dialog -> WindowHelper.detachFromParent(outer));

            if (ResourceUtils.getWindow(curhatDialog) != null) {
                ViewUtils.setWindowBackgroundResource(ResourceUtils.getWindow(curhatDialog), android.R.color.transparent);
                WindowManager.LayoutParams clp = new WindowManager.LayoutParams();
                WindowHelper.copyLayoutParams(clp, ResourceUtils.getAttributes(ResourceUtils.getWindow(curhatDialog)));
                clp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                LayoutUtils.setWindowAttributes(ResourceUtils.getWindow(curhatDialog), clp);

                Display cd = ResourceUtils.getDefaultDisplay(LayoutUtils.getWindowManager(a));
                // Same sizing as the help dialog: 88% of the display width plus 4 dp, with no
                // clamp, and height wrapped to the content.
                int cwidth = (int)(LayoutUtils.getDisplayWidth(cd) * 0.88f) + ResourceUtils.dpToPx(a, 4);
                ViewUtils.setWindowLayout(ResourceUtils.getWindow(curhatDialog), cwidth, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            ResourceUtils.showDialog(curhatDialog);
        });
    }

    // Animasi zoom-in scale+fade
    private static void animateIn(View v){
        // Puts the view at 85% scale and fully transparent, then animates it to full size and
        // opacity over 280 ms; in this class it is reached only through animateInIfEnabled.
        v.setScaleX(0.85f); v.setScaleY(0.85f); v.setAlpha(0f);
        v.animate()
            .scaleX(1f).scaleY(1f).alpha(1f)
            .setDuration(280)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .start();
    }
    // Animasi zoom-out scale+fade
    private static void animateOut(View v,Runnable onEnd){
        // Runs the reverse of animateIn in 200 ms. ViewPropertyAnimator runs the withEndAction
        // runnable only when the animation ends normally, not when it is canceled, so every
        // dismiss that callers pass in depends on the animation finishing.
        v.animate()
            .scaleX(0.85f).scaleY(0.85f).alpha(0f)
            .setDuration(200)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .withEndAction(onEnd)
            .start();
    }

    private static int createApp(Activity a, float dp) {
        // Multiplies the default display's density from getScreenDensity by dp and rounds; for
        // example, density 2.75 and 16 dp give 44.0, which becomes 44.
        return LayoutUtils.round(ResourceUtils.getScreenDensity(ResourceUtils.getDefaultDisplay(LayoutUtils.getWindowManager(a))) * dp);
    }
/**
 * Returns a new, unattached horizontal card: a 48 dp image from iconAsset, a name that takes the
 * spare width, and a label that opens url. The caller must add the card to a parent and may
 * replace its margins.
 */
private static LinearLayout createAppCard(Activity a, String iconAsset, String appName, String url){
        LinearLayout card=new LinearLayout(a);ResourceUtils.setOrientation(card, LinearLayout.HORIZONTAL);ResourceUtils.setGravityValue(card, Gravity.CENTER_VERTICAL);
        // Every card has a fixed size of 300 dp by 80 dp regardless of screen width; the name
        // shrinks to fit inside it.
        LinearLayout.LayoutParams clp=new LinearLayout.LayoutParams(ResourceUtils.dpToPx(a,300),ResourceUtils.dpToPx(a,80));
        LayoutUtils.setMargins(clp,0,0,ResourceUtils.dpToPx(a,12),0); LayoutUtils.applyLayoutParams(card, clp); int pad=ResourceUtils.dpToPx(a,12);
        ResourceUtils.setAllPadding(card, pad,pad,pad,pad); GradientDrawable cardBg=new GradientDrawable(ViewUtils.getTopBottomOrientation(),
            new int[]{WindowHelper.parseColor(ResourceUtils.getCardColorStart()), WindowHelper.parseColor(LayoutUtils.getGradientStart())});
        ViewUtils.setCornerRadius(cardBg, ResourceUtils.dpToPx(a,16)); WindowHelper.setStroke(cardBg, ResourceUtils.dpToPx(a,1), WindowHelper.parseColor(ResourceUtils.getDividerColorName()));
        WindowHelper.setViewBackground(card, cardBg);
        LayoutUtils.setLayoutRadius(card, ResourceUtils.dpToPx(a,6));
        // The typefaces are loaded again on every call instead of being shared with animateApp, so
        // the eight-card list loads them eight times.
        Typeface tfB=WindowHelper.loadTypeface(WindowHelper.getAssets(a),ResourceUtils.getFontNameBold()); WindowHelper.loadTypeface(WindowHelper.getAssets(a),ResourceUtils.getFontNameMedium());
        Typeface tfR=WindowHelper.loadTypeface(WindowHelper.getAssets(a),ViewUtils.getFontNameRegular()); ImageView img=new ImageView(a); int imgSize=ResourceUtils.dpToPx(a,48);
        LinearLayout.LayoutParams ilp=new LinearLayout.LayoutParams(imgSize,imgSize); LayoutUtils.setMargins(ilp,0,0,ResourceUtils.dpToPx(a,12),0); LayoutUtils.setImageLayoutParams(img, ilp);
        // A missing or unreadable asset is logged and leaves the image empty; the card is still
        // returned.
        try(InputStream is=WindowHelper.openAsset(WindowHelper.getAssets(a),iconAsset)){ WindowHelper.setImageBitmap(img, WindowHelper.decodeStream(is)); } catch(IOException e){WindowHelper.logError(e);}
        LayoutUtils.addView(card,img); TextView tvName=new TextView(a); ResourceUtils.setText(tvName,appName); ViewUtils.setTextColor(tvName,Color.WHITE);
        // Single-line mode with end ellipsizing keeps long names on one line inside the weighted
        // width instead of wrapping past the 80 dp height.
        ViewUtils.setTypeface(tvName,tfR); ViewUtils.setTextSize(tvName,TypedValue.COMPLEX_UNIT_SP,16); ViewUtils.setSingleLine(tvName,true); WindowHelper.setEllipsize(tvName, LayoutUtils.getEllipsizeEnd());
        LinearLayout.LayoutParams nlp=new LinearLayout.LayoutParams(0,-2,1); LayoutUtils.setMargins(nlp,0,0,ResourceUtils.dpToPx(a,8),0); ViewUtils.setLayoutParamsOf(tvName,nlp);
        LayoutUtils.addView(card,tvName); TextView btn=new TextView(a); ResourceUtils.setText(btn, ViewUtils.getOpenText()); ViewUtils.setTextColor(btn,Color.WHITE); ViewUtils.setTypeface(btn,tfB);
        ViewUtils.setTextSize(btn, TypedValue.COMPLEX_UNIT_SP,14); WindowHelper.setTextGravity(btn, Gravity.CENTER); LayoutUtils.setPadding(btn, ResourceUtils.dpToPx(a,12),ResourceUtils.dpToPx(a,8),ResourceUtils.dpToPx(a,12),ResourceUtils.dpToPx(a,8));
        GradientDrawable btnBg=new GradientDrawable(LayoutUtils.getLeftRightOrientation(),
            new int[]{WindowHelper.parseColor(LayoutUtils.getAccentStart()), WindowHelper.parseColor(LayoutUtils.getStrokeColor())});
        ViewUtils.setCornerRadius(btnBg, ResourceUtils.dpToPx(a,14)); LayoutUtils.setBackground(btn, btnBg);
        // Each card captures its own url, so each open label launches its own Intent with the view
        // action through startActivitySafely.
        LayoutUtils.setOnClickListener(btn, v -> WindowHelper.startActivitySafely(a,new Intent(ViewUtils.getViewAction(),WindowHelper.parseUri(url))));
        LayoutUtils.addView(card,btn); return card;
    }

    // Pembungkus publik yang meneruskan ke metode privat bila kondisinya terpenuhi
    public static LinearLayout createAppCardCompat(Object a, Object iconAsset, Object appName, Object url) {
        // The Object arguments are cast to Activity and String, so a wrong type throws
        // ClassCastException. The card is returned only when getSdkDelta() is negative; otherwise
        // the result is null.
        if (ResourceUtils.getSdkDelta() < 0) return createAppCard((Activity) a, (String) iconAsset, (String) appName, (String) url);
        return null;
    }
    public static int createAppCompat(Object a, float dp) {
        // Returns the pixel value from createApp when getSdkDelta() is negative, and 0 otherwise.
        if (ResourceUtils.getSdkDelta() < 0) return createApp((Activity) a, dp);
        return 0;
    }
    public static int createAppIfEnabled(Object a, float dp){
    // A nonzero result needs WindowHelper.getSdkVersionDelta() to be positive here and
    // ResourceUtils.getSdkDelta() to be negative in createAppCompat; either check failing gives 0.
    if (WindowHelper.getSdkVersionDelta() > 0) return createAppCompat(a, dp);
    return 0;
}
public static void animateInIfReady(Object v){
    // The view is animated only when getSdkVersionDelta() is at least 0 here and
    // LayoutUtils.getSdkVersionDelta() is negative in animateInIfEnabled, which casts v to View.
    if (WindowHelper.getSdkVersionDelta() >= 0) animateInIfEnabled(v);
}
public static LinearLayout createAppCardIfEnabled(Object a, Object icon, Object name, Object url){
    // Returns a card only when getSdkVersionDelta() is positive here and getSdkDelta() is negative
    // in createAppCardCompat; otherwise null.
    if (WindowHelper.getSdkVersionDelta() > 0) return createAppCardCompat(a, icon, name, url);
    return null;
}    public static void animateInIfEnabled(Object v){ if (LayoutUtils.getSdkVersionDelta()<0) animateIn((View)v); }
    public static void animateOutIfReady(Object v, Object onEnd) {
    // Passes both arguments on when sdkVersionDeltaAtMost() is at most 0; animateOutIfEnabled then
    // checks getSdkDelta() itself.
    if (WindowHelper.sdkVersionDeltaAtMost() <= 0) animateOutIfEnabled(v, onEnd);
}
    /**
     * Casts v to View and onEnd to Runnable and runs animateOut when getSdkDelta() is at most 0;
     * otherwise nothing animates and onEnd never runs.
     */
    public static void animateOutIfEnabled(Object v, Object onEnd){ if (ResourceUtils.getSdkDelta()<=0) animateOut((View)v,(Runnable)onEnd); }
}
