/*
 * Maps a Fragment's current root view to a typed binding object, with the kind given to the
 * constructor choosing one of thirty switch branches, each written for a single layout. An
 * instance can be passed wherever Kotlin code expects a Function1 from fragment to binding, and
 * invoke must run while the fragment has a view. Most branches fetch the root view and then look
 * up child ids one after another through MiscUtils, which forwards to
 * ViewBindings.findChildViewById. The first lookup that yields null stops the chain and throws a
 * NullPointerException naming that id. Four branches hand the root to another class's bind method
 * instead, and kind is the only state an instance holds.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import ltd.hardstone.baseutils.utils.RecyclerViewEmptySupport;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.AnimationCompareView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.DiscountCountDownView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.FixedLottieAnimationView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.GradientTextView2;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.RingProgressView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.SubLoadingView;

/**
 * Function1 is used raw, so invoke takes and returns Object. The caller must cast the result to
 * the binding class that matches the kind it chose. If the argument is not a Fragment, the first
 * cast in every branch throws ClassCastException before any lookup runs.
 */
public final class ViewBindingFactory implements Function1 {
    /**
     * Chooses the switch branch in invoke. Kinds 0 through 28 each have their own branch, and
     * every other value, negative ones included, goes to the default branch. The value is never
     * validated, so a wrong kind binds against the wrong layout. That usually shows up as a
     * ClassCastException on a view cast or as the missing-id NullPointerException.
     */
    public final int kind;

    /**
     * The constructor only stores kind, and invoke keeps no per-call state. One instance per
     * layout can therefore be reused across fragments and across repeated calls.
     */
    public ViewBindingFactory(int kind) {
        this.kind = kind;
    }

    /**
     * There are four possible outcomes: a binding for the selected layout, a ClassCastException
     * when the fragment, the root or a found child has an unexpected type, a NullPointerException
     * naming the first required id that is absent, or whatever the requireView step throws when
     * the fragment has no view. Each call walks the hierarchy again, so it must not run before the
     * view is created or after it is destroyed.
     */
    @Override
    public final Object invoke(Object fragment) {
        // Each case is self-contained and returns or throws, so no case falls through into the
        // next. The order of id probes inside a case decides which id the error message names when
        // several are missing at once.
        switch (this.kind) {
            case 0: {
                // The root comes from the fragment through FragmentViews.requireView, together
                // with the label "requireView(...)". Cases 4, 7, 11 and 13 perform this step
                // inline with NullChecks instead.
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // i always holds the id currently being probed. Each successful check assigns the
                // next id to i before looking it up, so when the nesting falls through, i names
                // the first missing child. Example: if se and tn are found but a75 is not, control
                // leaves the nest with i equal to R.id.a75, and the exception names a75.
                int i = R.id.se;
                // findChildViewById returns null when the root is not a ViewGroup, and it searches
                // only beneath the root, so the root's own id is never matched. The cast is not
                // guarded: a view with this id but of another type throws ClassCastException
                // instead of reaching the missing-id message.
                ImageView imageView = (ImageView) MiscUtils.findViewByIdRecursive(R.id.se, requireView);
                if (imageView != null) {
                    i = R.id.tn;
                    ImageView imageView2 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.tn, requireView);
                    if (imageView2 != null) {
                        i = R.id.a75;
                        SeekBar seekBar = (SeekBar) MiscUtils.findViewByIdRecursive(R.id.a75, requireView);
                        if (seekBar != null) {
                            i = R.id.acg;
                            TextView textView = (TextView) MiscUtils.findViewByIdRecursive(R.id.acg, requireView);
                            if (textView != null) {
                                i = R.id.ack;
                                // The result of this lookup is discarded. The view with id ack
                                // must exist for the binding to succeed, yet it is not handed to
                                // the binding, so removing it from the layout breaks this branch
                                // even though nothing here uses it.
                                if (((TextView) MiscUtils.findViewByIdRecursive(R.id.ack, requireView)) != null) {
                                    i = R.id.acl;
                                    TextView textView3 = (TextView) MiscUtils.findViewByIdRecursive(R.id.acl, requireView);
                                    if (textView3 != null) {
                                        i = R.id.ae0;
                                        TextView textView4 = (TextView) MiscUtils.findViewByIdRecursive(R.id.ae0, requireView);
                                        if (textView4 != null) {
                                            // The root is cast to LinearLayout only after all
                                            // seven probes pass, so a layout whose root type
                                            // changed still reports missing ids first. Six of the
                                            // seven probed views are passed in lookup order, with
                                            // ack left out. Any reordering must follow the
                                            // parameter order of FragmentSelectiveBinding.
                                            return new FragmentSelectiveBinding((LinearLayout) requireView, imageView, imageView2, seekBar, textView, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the id held in i back into its resource name. It throws
                // Resources.NotFoundException for an id that is not a resource, but every value i
                // can hold here is an R.id constant.
                String resourceName = requireView.getResources().getResourceName(i);
                // The message is the resource name appended to whatever Strings.resolve returns.
                // Android resource names have the form package:id/entry, so a missing a75 is
                // reported by that full name.
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 1: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // Unlike most branches, this one casts the root to ConstraintLayout before any
                // probe. A root of another type therefore fails with ClassCastException before any
                // id is checked, and the same object is later passed twice to CropBinding.
                ConstraintLayout constraintLayout = (ConstraintLayout) requireView;
                // The probe order is uc, a61, a68, then afv, and i tracks it in that order. Two
                // distinct RecyclerViews are required, and swapping the ids a61 and a68 in the
                // layout would swap which list each binding field refers to.
                int i = R.id.uc;
                ImageView imageView = (ImageView) MiscUtils.findViewByIdRecursive(R.id.uc, requireView);
                if (imageView != null) {
                    i = R.id.a61;
                    RecyclerView recyclerView = (RecyclerView) MiscUtils.findViewByIdRecursive(R.id.a61, requireView);
                    if (recyclerView != null) {
                        i = R.id.a68;
                        RecyclerView recyclerView2 = (RecyclerView) MiscUtils.findViewByIdRecursive(R.id.a68, requireView);
                        if (recyclerView2 != null) {
                            i = R.id.afv;
                            // afv is fetched as a plain View without a cast, so any view type
                            // carrying that id satisfies the check. The same id is looked up this
                            // way in case 27 and in the default branch.
                            View findViewByIdRecursive = MiscUtils.findViewByIdRecursive(R.id.afv, requireView);
                            if (findViewByIdRecursive != null) {
                                // The root appears as both the first and second constructor
                                // argument, so CropBinding receives it both as its root and as a
                                // separate named field.
                                return new CropBinding(constraintLayout, constraintLayout, imageView, recyclerView, recyclerView2, findViewByIdRecursive);
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 2: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // Two probes: oj must be a FrameLayout nested inside a root that is itself cast to
                // FrameLayout at the end. Because findChildViewById skips the root, oj cannot be
                // the root's own id.
                int i = R.id.oj;
                FrameLayout frameLayout = (FrameLayout) MiscUtils.findViewByIdRecursive(R.id.oj, requireView);
                if (frameLayout != null) {
                    i = R.id.a5y;
                    RecyclerView recyclerView = (RecyclerView) MiscUtils.findViewByIdRecursive(R.id.a5y, requireView);
                    if (recyclerView != null) {
                        // The root cast happens here, after both lookups succeed, so a
                        // non-FrameLayout root still reports missing children first. Only then
                        // does it throw ClassCastException.
                        return new FrameRecyclerBinding((FrameLayout) requireView, frameLayout, recyclerView);
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 3: {
                // The whole layout is a single RecyclerView with no children to probe, so this
                // branch has no missing-id path. A root of any other type throws
                // ClassCastException from this cast.
                RecyclerView recyclerView3 = (RecyclerView) FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // The one RecyclerView is passed twice, serving as the binding's root and as its
                // list field.
                return new RecyclerBinding(recyclerView3, recyclerView3);
            }
            case 4: {
                // Here the null checks are spelled out instead of going through FragmentViews.
                // checkParameter runs on the cast fragment, and its label argument is empty.
                Fragment NameFragment = (Fragment) fragment;
                NullChecks.checkParameter(NameFragment, "");
                // Fragment.requireView throws IllegalStateException when the fragment has no view
                // yet or no longer has one. This is the failure a caller sees for a call made
                // outside the view's lifetime.
                View requireView = NameFragment.requireView();
                NullChecks.checkExpressionValue(requireView, "requireView(...)");
                // Any child lookup and error reporting are left to CaBinding.bind. Unlike the
                // other branches, nothing in this method probes ids for kind 4.
                return CaBinding.bind(requireView);
            }
            case 5: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.cv;
                // The first probe expects the custom AnimationCompareView. A plain View with id cv
                // would be found but then rejected by this cast with ClassCastException.
                AnimationCompareView animationCompareView = (AnimationCompareView) MiscUtils.findViewByIdRecursive(R.id.cv, requireView);
                if (animationCompareView != null) {
                    i = R.id.dp;
                    // dp is cast to AppCompatImageView, which is narrower than ImageView. A plain
                    // ImageView placed under this id would fail the cast even though it would
                    // satisfy sr below.
                    AppCompatImageView appCompatImageView = (AppCompatImageView) MiscUtils.findViewByIdRecursive(R.id.dp, requireView);
                    if (appCompatImageView != null) {
                        i = R.id.sr;
                        ImageView imageView3 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.sr, requireView);
                        if (imageView3 != null) {
                            i = R.id.a91;
                            FixedLottieAnimationView fixedLottieAnimationView = (FixedLottieAnimationView) MiscUtils.findViewByIdRecursive(R.id.a91, requireView);
                            if (fixedLottieAnimationView != null) {
                                i = R.id.ads;
                                // ads is the last probe and is checked for presence only, so it is
                                // required but absent from ConstraintCardBinding.
                                if (((TextView) MiscUtils.findViewByIdRecursive(R.id.ads, requireView)) != null) {
                                    // The root must be a ConstraintLayout, and the four stored
                                    // children are passed in lookup order. The ads TextView
                                    // checked just above is not among them.
                                    return new ConstraintCardBinding((ConstraintLayout) requireView, animationCompareView, appCompatImageView, imageView3, fixedLottieAnimationView);
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 6: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // This branch probes seven ids: ly, si, x7, a4g, ab5, ab7 and aci. si and ab7 are
                // presence-only, and the other five are stored.
                int i = R.id.ly;
                // ly is kept as an untyped View, so its concrete class in the layout can change
                // without touching this code. ListPanelBinding still receives it as a View.
                View findViewByIdRecursive2 = MiscUtils.findViewByIdRecursive(R.id.ly, requireView);
                if (findViewByIdRecursive2 != null) {
                    i = R.id.si;
                    if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.si, requireView)) != null) {
                        i = R.id.x7;
                        LinearLayout linearLayout = (LinearLayout) MiscUtils.findViewByIdRecursive(R.id.x7, requireView);
                        if (linearLayout != null) {
                            i = R.id.a4g;
                            // a4g is the same id looked up in cases 8, 9 and 12. Each branch
                            // searches only under its own fragment's root, so the shared id never
                            // collides across layouts.
                            RecyclerView recyclerView4 = (RecyclerView) MiscUtils.findViewByIdRecursive(R.id.a4g, requireView);
                            if (recyclerView4 != null) {
                                i = R.id.ab5;
                                // ab5 followed by ab7 also appears in case 9, in the same order. A
                                // layout edit that drops ab7 breaks both branches even though
                                // neither stores it.
                                FrameLayout frameLayout2 = (FrameLayout) MiscUtils.findViewByIdRecursive(R.id.ab5, requireView);
                                if (frameLayout2 != null) {
                                    i = R.id.ab7;
                                    if (((TextView) MiscUtils.findViewByIdRecursive(R.id.ab7, requireView)) != null) {
                                        i = R.id.aci;
                                        TextView textView7 = (TextView) MiscUtils.findViewByIdRecursive(R.id.aci, requireView);
                                        if (textView7 != null) {
                                            // The root is cast to ConstraintLayout at the end.
                                            // Five children are passed, and si and ab7 are left
                                            // out.
                                            return new ListPanelBinding((ConstraintLayout) requireView, findViewByIdRecursive2, linearLayout, recyclerView4, frameLayout2, textView7);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 7: {
                // This branch does the same inline null-check sequence as case 4. The binding
                // itself comes from ToolbarPanelBinder.bind.
                Fragment NameFragment = (Fragment) fragment;
                NullChecks.checkParameter(NameFragment, "");
                View requireView = NameFragment.requireView();
                NullChecks.checkExpressionValue(requireView, "requireView(...)");
                // Kind 11 runs the identical steps, so kinds 7 and 11 produce their binding
                // through the same call. Changing one without the other makes the two kinds
                // diverge.
                return ToolbarPanelBinder.bind(requireView);
            }
            case 8: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // This is a single-probe form without the tracking variable i. On failure the
                // message names R.id.a4g directly, so the id written in the lookup and the one in
                // the message must be kept the same by hand.
                RecyclerView recyclerView5 = (RecyclerView) MiscUtils.findViewByIdRecursive(R.id.a4g, requireView);
                if (recyclerView5 == null) {
                    String resourceName = requireView.getResources().getResourceName(R.id.a4g);
                    throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
                }
                // Root cast to FrameLayout with the list as the only child field. Case 12 performs
                // the same lookup but expects a ConstraintLayout root and builds a different
                // binding class.
                return new FrameRecyclerBinding2((FrameLayout) requireView, recyclerView5);
            }
            case 9: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // Three probes follow: a4g as a RecyclerView, ab5 as a FrameLayout and ab7 as a
                // TextView checked only for presence. If a4g and ab5 are both missing, i reports
                // a4g because it is probed first.
                int i = R.id.a4g;
                RecyclerView recyclerView6 = (RecyclerView) MiscUtils.findViewByIdRecursive(R.id.a4g, requireView);
                if (recyclerView6 != null) {
                    i = R.id.ab5;
                    FrameLayout frameLayout3 = (FrameLayout) MiscUtils.findViewByIdRecursive(R.id.ab5, requireView);
                    if (frameLayout3 != null) {
                        i = R.id.ab7;
                        if (((TextView) MiscUtils.findViewByIdRecursive(R.id.ab7, requireView)) != null) {
                            // FaceRefineBinding takes the FrameLayout before the RecyclerView,
                            // which is the reverse of the lookup order. Any edit here has to match
                            // the constructor's parameter order, not the order of the probes.
                            return new FaceRefineBinding((FrameLayout) requireView, frameLayout3, recyclerView6);
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 10: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // The root is cast to ConstraintLayout up front, so a mismatched root fails before
                // any id is probed. The same reference is then passed as the binding's first
                // argument.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) requireView;
                // This branch probes eleven ids in the order ex, gv, gy, sc, sd, tz, u2, v1, acf,
                // aee, aef. Only v1 is presence-only, and the other ten reach SettingsFormBinding.
                int i = R.id.ex;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.ex, requireView);
                if (constraintLayout3 != null) {
                    i = R.id.gv;
                    LinearLayout linearLayout2 = (LinearLayout) MiscUtils.findViewByIdRecursive(R.id.gv, requireView);
                    if (linearLayout2 != null) {
                        i = R.id.gy;
                        LinearLayout linearLayout3 = (LinearLayout) MiscUtils.findViewByIdRecursive(R.id.gy, requireView);
                        if (linearLayout3 != null) {
                            i = R.id.sc;
                            // sc, tz and u2 are cast to AppCompatImageView while sd is cast to
                            // ImageView. Swapping a widget type in the layout has to respect which
                            // cast each id receives.
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) MiscUtils.findViewByIdRecursive(R.id.sc, requireView);
                            if (appCompatImageView2 != null) {
                                i = R.id.sd;
                                ImageView imageView5 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.sd, requireView);
                                if (imageView5 != null) {
                                    i = R.id.tz;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) MiscUtils.findViewByIdRecursive(R.id.tz, requireView);
                                    if (appCompatImageView3 != null) {
                                        i = R.id.u2;
                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) MiscUtils.findViewByIdRecursive(R.id.u2, requireView);
                                        if (appCompatImageView4 != null) {
                                            i = R.id.v1;
                                            // v1 must be a LinearLayout. It is checked only for
                                            // existence and is not passed to the binding.
                                            if (((LinearLayout) MiscUtils.findViewByIdRecursive(R.id.v1, requireView)) != null) {
                                                i = R.id.acf;
                                                TextView textView9 = (TextView) MiscUtils.findViewByIdRecursive(R.id.acf, requireView);
                                                if (textView9 != null) {
                                                    i = R.id.aee;
                                                    TextView textView10 = (TextView) MiscUtils.findViewByIdRecursive(R.id.aee, requireView);
                                                    if (textView10 != null) {
                                                        i = R.id.aef;
                                                        TextView textView11 = (TextView) MiscUtils.findViewByIdRecursive(R.id.aef, requireView);
                                                        if (textView11 != null) {
                                                            // The arguments follow lookup order after the root,
                                                            // skipping v1. Reading from the tail: if only aef
                                                            // were missing, i would equal R.id.aef when the nest
                                                            // exits, and it would be named in the message.
                                                            return new SettingsFormBinding(constraintLayout2, constraintLayout3, linearLayout2, linearLayout3, appCompatImageView2, imageView5, appCompatImageView3, appCompatImageView4, textView9, textView10, textView11);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 11: {
                // This branch repeats case 7 exactly, with inline null checks and the same
                // ToolbarPanelBinder.bind. Kinds 7 and 11 are interchangeable as far as this
                // method is concerned.
                Fragment NameFragment = (Fragment) fragment;
                NullChecks.checkParameter(NameFragment, "");
                View requireView = NameFragment.requireView();
                NullChecks.checkExpressionValue(requireView, "requireView(...)");
                return ToolbarPanelBinder.bind(requireView);
            }
            case 12: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // The probe is the same as case 8, on the same id a4g. Only the expected root type
                // and the binding class differ.
                RecyclerView recyclerView7 = (RecyclerView) MiscUtils.findViewByIdRecursive(R.id.a4g, requireView);
                if (recyclerView7 == null) {
                    // As in case 8, the failing id is written out directly rather than carried in
                    // a variable, so the id in the lookup and the id in the message must be
                    // updated together.
                    String resourceName = requireView.getResources().getResourceName(R.id.a4g);
                    throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
                }
                // This root must be a ConstraintLayout. If the fragment's layout has a FrameLayout
                // root, kind 8 is the matching choice.
                return new LayoutBinding((ConstraintLayout) requireView, recyclerView7);
            }
            case 13: {
                // Inline null checks as in cases 4, 7 and 11. Here ScrollPanelBinder.bind does
                // whatever child binding is needed.
                Fragment NameFragment = (Fragment) fragment;
                NullChecks.checkParameter(NameFragment, "");
                View requireView = NameFragment.requireView();
                NullChecks.checkExpressionValue(requireView, "requireView(...)");
                return ScrollPanelBinder.bind(requireView);
            }
            case 14: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // Eight probes, all kept: ec, rw, ss, x_, a29, a_d, aau and agc. No presence-only
                // checks appear in this branch.
                int i = R.id.ec;
                FrameLayout frameLayout4 = (FrameLayout) MiscUtils.findViewByIdRecursive(R.id.ec, requireView);
                if (frameLayout4 != null) {
                    i = R.id.rw;
                    // rw must be an EditText, a_d a TabLayout, and agc may be any View. These
                    // casts run only after each lookup returns non-null.
                    EditText editText = (EditText) MiscUtils.findViewByIdRecursive(R.id.rw, requireView);
                    if (editText != null) {
                        i = R.id.ss;
                        ImageView imageView6 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.ss, requireView);
                        if (imageView6 != null) {
                            i = R.id.x_;
                            FrameLayout frameLayout5 = (FrameLayout) MiscUtils.findViewByIdRecursive(R.id.x_, requireView);
                            if (frameLayout5 != null) {
                                i = R.id.a29;
                                FrameLayout frameLayout6 = (FrameLayout) MiscUtils.findViewByIdRecursive(R.id.a29, requireView);
                                if (frameLayout6 != null) {
                                    i = R.id.a_d;
                                    TabLayout tabLayout = (TabLayout) MiscUtils.findViewByIdRecursive(R.id.a_d, requireView);
                                    if (tabLayout != null) {
                                        i = R.id.aau;
                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.aau, requireView);
                                        if (constraintLayout4 != null) {
                                            i = R.id.agc;
                                            View findViewByIdRecursive3 = MiscUtils.findViewByIdRecursive(R.id.agc, requireView);
                                            if (findViewByIdRecursive3 != null) {
                                                // This is the only branch whose root is cast to
                                                // CoordinatorLayout. The eight children are passed
                                                // in lookup order after the root.
                                                return new EditorPanelBinding((CoordinatorLayout) requireView, frameLayout4, editText, imageView6, frameLayout5, frameLayout6, tabLayout, constraintLayout4, findViewByIdRecursive3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 15: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // This is the longest chain: it probes twenty-six ids, and eleven of them are
                // presence-only (u_, ua, ub, a8k, aag, aex, aey, aez, af0, af1, af_). The
                // remaining fifteen are passed to ExportPanelBinding.
                int i = R.id.st;
                ImageView imageView7 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.st, requireView);
                if (imageView7 != null) {
                    i = R.id.u_;
                    // u_, ua and ub are three consecutive ImageView existence checks. Removing any
                    // one of them from the layout fails this branch with that id's name, even
                    // though none is stored.
                    if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.u_, requireView)) != null) {
                        i = R.id.ua;
                        if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.ua, requireView)) != null) {
                            i = R.id.ub;
                            if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.ub, requireView)) != null) {
                                i = R.id.vj;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.vj, requireView);
                                if (constraintLayout5 != null) {
                                    i = R.id.vn;
                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.vn, requireView);
                                    if (constraintLayout6 != null) {
                                        i = R.id.y3;
                                        // y3 must be the custom FixedLottieAnimationView. A stock
                                        // Lottie view under this id would be found, then rejected
                                        // by the cast.
                                        FixedLottieAnimationView fixedLottieAnimationView2 = (FixedLottieAnimationView) MiscUtils.findViewByIdRecursive(R.id.y3, requireView);
                                        if (fixedLottieAnimationView2 != null) {
                                            i = R.id.a2f;
                                            // a2f as a SubLoadingView is also required in cases
                                            // 17, 20, 21 and 28. Each of those layouts must
                                            // contain this id with this exact view type.
                                            SubLoadingView subLoadingView = (SubLoadingView) MiscUtils.findViewByIdRecursive(R.id.a2f, requireView);
                                            if (subLoadingView != null) {
                                                i = R.id.a8k;
                                                // a8k is checked as a Space and discarded. An id
                                                // present on a different widget type would throw
                                                // ClassCastException here instead of being reported
                                                // as missing.
                                                if (((Space) MiscUtils.findViewByIdRecursive(R.id.a8k, requireView)) != null) {
                                                    i = R.id.aag;
                                                    if (((TextView) MiscUtils.findViewByIdRecursive(R.id.aag, requireView)) != null) {
                                                        i = R.id.acs;
                                                        TextView textView13 = (TextView) MiscUtils.findViewByIdRecursive(R.id.acs, requireView);
                                                        if (textView13 != null) {
                                                            i = R.id.adj;
                                                            // adj and adk are both GradientTextView2 and are
                                                            // passed as adjacent arguments. Swapping their ids
                                                            // in the layout would swap which text each binding
                                                            // field controls.
                                                            GradientTextView2 gradientTextView2 = (GradientTextView2) MiscUtils.findViewByIdRecursive(R.id.adj, requireView);
                                                            if (gradientTextView2 != null) {
                                                                i = R.id.adk;
                                                                GradientTextView2 gradientTextView22 = (GradientTextView2) MiscUtils.findViewByIdRecursive(R.id.adk, requireView);
                                                                if (gradientTextView22 != null) {
                                                                    i = R.id.ady;
                                                                    TextView textView14 = (TextView) MiscUtils.findViewByIdRecursive(R.id.ady, requireView);
                                                                    if (textView14 != null) {
                                                                        i = R.id.aes;
                                                                        TextView textView15 = (TextView) MiscUtils.findViewByIdRecursive(R.id.aes, requireView);
                                                                        if (textView15 != null) {
                                                                            i = R.id.aex;
                                                                            // aex through af1 form five consecutive
                                                                            // presence-only TextView checks. af2 between them
                                                                            // and af_ is the one of that run that is kept.
                                                                            if (((TextView) MiscUtils.findViewByIdRecursive(R.id.aex, requireView)) != null) {
                                                                                i = R.id.aey;
                                                                                if (((TextView) MiscUtils.findViewByIdRecursive(R.id.aey, requireView)) != null) {
                                                                                    i = R.id.aez;
                                                                                    if (((TextView) MiscUtils.findViewByIdRecursive(R.id.aez, requireView)) != null) {
                                                                                        i = R.id.af0;
                                                                                        if (((TextView) MiscUtils.findViewByIdRecursive(R.id.af0, requireView)) != null) {
                                                                                            i = R.id.af1;
                                                                                            if (((TextView) MiscUtils.findViewByIdRecursive(R.id.af1, requireView)) != null) {
                                                                                                i = R.id.af2;
                                                                                                TextView textView21 = (TextView) MiscUtils.findViewByIdRecursive(R.id.af2, requireView);
                                                                                                if (textView21 != null) {
                                                                                                    i = R.id.af_;
                                                                                                    if (((TextView) MiscUtils.findViewByIdRecursive(R.id.af_, requireView)) != null) {
                                                                                                        i = R.id.ag7;
                                                                                                        // ag7, ag8, ag9 and agh are untyped views fetched
                                                                                                        // last. They are stored without any cast, so they
                                                                                                        // only need to exist.
                                                                                                        View findViewByIdRecursive4 = MiscUtils.findViewByIdRecursive(R.id.ag7, requireView);
                                                                                                        if (findViewByIdRecursive4 != null) {
                                                                                                            i = R.id.ag8;
                                                                                                            View findViewByIdRecursive5 = MiscUtils.findViewByIdRecursive(R.id.ag8, requireView);
                                                                                                            if (findViewByIdRecursive5 != null) {
                                                                                                                i = R.id.ag9;
                                                                                                                View findViewByIdRecursive6 = MiscUtils.findViewByIdRecursive(R.id.ag9, requireView);
                                                                                                                if (findViewByIdRecursive6 != null) {
                                                                                                                    i = R.id.agh;
                                                                                                                    View findViewByIdRecursive7 = MiscUtils.findViewByIdRecursive(R.id.agh, requireView);
                                                                                                                    if (findViewByIdRecursive7 != null) {
                                                                                                                        // The root is cast to FrameLayout only after all
                                                                                                                        // twenty-six probes pass. The fifteen stored views
                                                                                                                        // follow lookup order, which must match
                                                                                                                        // ExportPanelBinding's constructor.
                                                                                                                        return new ExportPanelBinding((FrameLayout) requireView, imageView7, constraintLayout5, constraintLayout6, fixedLottieAnimationView2, subLoadingView, textView13, gradientTextView2, gradientTextView22, textView14, textView15, textView21, findViewByIdRecursive4, findViewByIdRecursive5, findViewByIdRecursive6, findViewByIdRecursive7);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 16: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.tr;
                // tr must exist as a ProgressBar but is not kept. This branch probes four ids: tr,
                // ui, vf and adn.
                if (((ProgressBar) MiscUtils.findViewByIdRecursive(R.id.tr, requireView)) != null) {
                    i = R.id.ui;
                    FixedLottieAnimationView fixedLottieAnimationView3 = (FixedLottieAnimationView) MiscUtils.findViewByIdRecursive(R.id.ui, requireView);
                    if (fixedLottieAnimationView3 != null) {
                        i = R.id.vf;
                        // vf is a CardView checked only for existence, so it is required but never
                        // reaches LoadingBinding.
                        if (((CardView) MiscUtils.findViewByIdRecursive(R.id.vf, requireView)) != null) {
                            i = R.id.adn;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) MiscUtils.findViewByIdRecursive(R.id.adn, requireView);
                            if (appCompatTextView != null) {
                                // The root must be a ConstraintLayout, and only the Lottie view
                                // and the AppCompatTextView are passed. tr and vf are enforced but
                                // dropped.
                                return new LoadingBinding((ConstraintLayout) requireView, fixedLottieAnimationView3, appCompatTextView);
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 17: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.e9;
                // Seventeen probes with three presence-only (ia, kz, abb), leaving fourteen
                // stored. e9 is also looked up as an untyped View in case 21.
                View findViewByIdRecursive8 = MiscUtils.findViewByIdRecursive(R.id.e9, requireView);
                if (findViewByIdRecursive8 != null) {
                    i = R.id.ia;
                    if (((TextView) MiscUtils.findViewByIdRecursive(R.id.ia, requireView)) != null) {
                        i = R.id.jc;
                        ImageView imageView11 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.jc, requireView);
                        if (imageView11 != null) {
                            i = R.id.kz;
                            if (((TextView) MiscUtils.findViewByIdRecursive(R.id.kz, requireView)) != null) {
                                i = R.id.m0;
                                // m0 and m1 are untyped views fetched one after the other. Both
                                // become separate binding fields, next to each other in the
                                // argument list.
                                View findViewByIdRecursive9 = MiscUtils.findViewByIdRecursive(R.id.m0, requireView);
                                if (findViewByIdRecursive9 != null) {
                                    i = R.id.m1;
                                    View findViewByIdRecursive10 = MiscUtils.findViewByIdRecursive(R.id.m1, requireView);
                                    if (findViewByIdRecursive10 != null) {
                                        i = R.id.mf;
                                        TextView textView23 = (TextView) MiscUtils.findViewByIdRecursive(R.id.mf, requireView);
                                        if (textView23 != null) {
                                            i = R.id.mg;
                                            TextView textView24 = (TextView) MiscUtils.findViewByIdRecursive(R.id.mg, requireView);
                                            if (textView24 != null) {
                                                i = R.id.a2f;
                                                SubLoadingView subLoadingView2 = (SubLoadingView) MiscUtils.findViewByIdRecursive(R.id.a2f, requireView);
                                                if (subLoadingView2 != null) {
                                                    i = R.id.a34;
                                                    TextView textView25 = (TextView) MiscUtils.findViewByIdRecursive(R.id.a34, requireView);
                                                    if (textView25 != null) {
                                                        i = R.id.a_3;
                                                        TextView textView26 = (TextView) MiscUtils.findViewByIdRecursive(R.id.a_3, requireView);
                                                        if (textView26 != null) {
                                                            i = R.id.aa6;
                                                            TextView textView27 = (TextView) MiscUtils.findViewByIdRecursive(R.id.aa6, requireView);
                                                            if (textView27 != null) {
                                                                i = R.id.aba;
                                                                TextView textView28 = (TextView) MiscUtils.findViewByIdRecursive(R.id.aba, requireView);
                                                                if (textView28 != null) {
                                                                    i = R.id.abb;
                                                                    if (((TextView) MiscUtils.findViewByIdRecursive(R.id.abb, requireView)) != null) {
                                                                        i = R.id.abc;
                                                                        TextView textView29 = (TextView) MiscUtils.findViewByIdRecursive(R.id.abc, requireView);
                                                                        if (textView29 != null) {
                                                                            i = R.id.ady;
                                                                            // ady is a TextView here and also in cases 15 and
                                                                            // 18. Each of those layouts must use a TextView, or
                                                                            // a subclass of it, under that id.
                                                                            TextView textView30 = (TextView) MiscUtils.findViewByIdRecursive(R.id.ady, requireView);
                                                                            if (textView30 != null) {
                                                                                i = R.id.ag1;
                                                                                // ag1 must be a SurfaceView, as in case 18. Because
                                                                                // findChildViewById searches by id, the SurfaceView
                                                                                // may sit at any depth below the root.
                                                                                SurfaceView surfaceView = (SurfaceView) MiscUtils.findViewByIdRecursive(R.id.ag1, requireView);
                                                                                if (surfaceView != null) {
                                                                                    // The root is cast to ConstraintLayout, and all
                                                                                    // fourteen kept views are passed in lookup order.
                                                                                    // The presence-only ia, kz and abb are omitted.
                                                                                    return new CameraOverlayBinding((ConstraintLayout) requireView, findViewByIdRecursive8, imageView11, findViewByIdRecursive9, findViewByIdRecursive10, textView23, textView24, subLoadingView2, textView25, textView26, textView27, textView28, textView29, textView30, surfaceView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 18: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.e6;
                // Eight probes in the order e6, e7, rt, acm, ady, af_, afa, ag1. rt is the only
                // presence-only one.
                View findViewByIdRecursive11 = MiscUtils.findViewByIdRecursive(R.id.e6, requireView);
                if (findViewByIdRecursive11 != null) {
                    i = R.id.e7;
                    View findViewByIdRecursive12 = MiscUtils.findViewByIdRecursive(R.id.e7, requireView);
                    if (findViewByIdRecursive12 != null) {
                        i = R.id.rt;
                        // rt must be an IndicatorView from the indicator library. It is required
                        // but not passed on.
                        if (((IndicatorView) MiscUtils.findViewByIdRecursive(R.id.rt, requireView)) != null) {
                            i = R.id.acm;
                            TextView textView31 = (TextView) MiscUtils.findViewByIdRecursive(R.id.acm, requireView);
                            if (textView31 != null) {
                                i = R.id.ady;
                                TextView textView32 = (TextView) MiscUtils.findViewByIdRecursive(R.id.ady, requireView);
                                if (textView32 != null) {
                                    i = R.id.af_;
                                    // af_ is stored in this binding but was only checked for
                                    // presence in case 15. The same id can therefore be
                                    // required-only in one layout and a kept field in another.
                                    TextView textView33 = (TextView) MiscUtils.findViewByIdRecursive(R.id.af_, requireView);
                                    if (textView33 != null) {
                                        i = R.id.afa;
                                        TextView textView34 = (TextView) MiscUtils.findViewByIdRecursive(R.id.afa, requireView);
                                        if (textView34 != null) {
                                            i = R.id.ag1;
                                            SurfaceView surfaceView2 = (SurfaceView) MiscUtils.findViewByIdRecursive(R.id.ag1, requireView);
                                            if (surfaceView2 != null) {
                                                // SurfaceOverlayBinding gets seven children after a
                                                // ConstraintLayout root: two untyped views, four
                                                // TextViews and the SurfaceView.
                                                return new SurfaceOverlayBinding((ConstraintLayout) requireView, findViewByIdRecursive11, findViewByIdRecursive12, textView31, textView32, textView33, textView34, surfaceView2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 19: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.a2x;
                // Three probes, all kept: a2x and a2y as TextViews, then a2z as a RecyclerView. If
                // a2y is missing, i reports it and a2z is never looked up.
                TextView textView35 = (TextView) MiscUtils.findViewByIdRecursive(R.id.a2x, requireView);
                if (textView35 != null) {
                    i = R.id.a2y;
                    TextView textView36 = (TextView) MiscUtils.findViewByIdRecursive(R.id.a2y, requireView);
                    if (textView36 != null) {
                        i = R.id.a2z;
                        RecyclerView recyclerView8 = (RecyclerView) MiscUtils.findViewByIdRecursive(R.id.a2z, requireView);
                        if (recyclerView8 != null) {
                            // The root must be a ConstraintLayout. The two TextViews precede the
                            // list in the constructor arguments, matching lookup order.
                            return new DualTextListBinding((ConstraintLayout) requireView, textView35, textView36, recyclerView8);
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 20: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.fa;
                // fa is cast to ImageView here but to AppCompatImageView in case 28. A plain
                // ImageView under fa satisfies this branch but would fail the narrower cast in
                // case 28.
                ImageView imageView12 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.fa, requireView);
                if (imageView12 != null) {
                    i = R.id.hb;
                    FrameLayout frameLayout7 = (FrameLayout) MiscUtils.findViewByIdRecursive(R.id.hb, requireView);
                    if (frameLayout7 != null) {
                        i = R.id.v9;
                        ConstraintLayout constraintLayout7 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.v9, requireView);
                        if (constraintLayout7 != null) {
                            i = R.id.y0;
                            // y0 must be a FixedLottieAnimationView but is checked for existence
                            // only. Three of the nine probes here are presence-only: y0, adt and
                            // aew.
                            if (((FixedLottieAnimationView) MiscUtils.findViewByIdRecursive(R.id.y0, requireView)) != null) {
                                i = R.id.a2f;
                                SubLoadingView subLoadingView3 = (SubLoadingView) MiscUtils.findViewByIdRecursive(R.id.a2f, requireView);
                                if (subLoadingView3 != null) {
                                    i = R.id.adt;
                                    if (((TextView) MiscUtils.findViewByIdRecursive(R.id.adt, requireView)) != null) {
                                        i = R.id.aeh;
                                        TextView textView37 = (TextView) MiscUtils.findViewByIdRecursive(R.id.aeh, requireView);
                                        if (textView37 != null) {
                                            i = R.id.aew;
                                            if (((TextView) MiscUtils.findViewByIdRecursive(R.id.aew, requireView)) != null) {
                                                i = R.id.afc;
                                                TextView textView38 = (TextView) MiscUtils.findViewByIdRecursive(R.id.afc, requireView);
                                                if (textView38 != null) {
                                                    // PromptBinding receives six children after the
                                                    // ConstraintLayout root, with y0, adt and aew left
                                                    // out. The last probe, afc, is also the last
                                                    // argument.
                                                    return new PromptBinding((ConstraintLayout) requireView, imageView12, frameLayout7, constraintLayout7, subLoadingView3, textView37, textView38);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 21: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.e8;
                // Thirteen probes, of which only e_ is presence-only. e8 must be a
                // ConstraintLayout nested inside a ConstraintLayout root.
                ConstraintLayout constraintLayout8 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.e8, requireView);
                if (constraintLayout8 != null) {
                    i = R.id.e9;
                    View findViewByIdRecursive13 = MiscUtils.findViewByIdRecursive(R.id.e9, requireView);
                    if (findViewByIdRecursive13 != null) {
                        i = R.id.e_;
                        if (((LinearLayout) MiscUtils.findViewByIdRecursive(R.id.e_, requireView)) != null) {
                            i = R.id.ln;
                            ImageView imageView13 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.ln, requireView);
                            if (imageView13 != null) {
                                i = R.id.lo;
                                ImageView imageView14 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.lo, requireView);
                                if (imageView14 != null) {
                                    i = R.id.lp;
                                    TextView textView39 = (TextView) MiscUtils.findViewByIdRecursive(R.id.lp, requireView);
                                    if (textView39 != null) {
                                        i = R.id.lq;
                                        TextView textView40 = (TextView) MiscUtils.findViewByIdRecursive(R.id.lq, requireView);
                                        if (textView40 != null) {
                                            i = R.id.lr;
                                            // lr must be the custom DiscountCountDownView. It sits
                                            // in the middle of the chain, so if lr is missing, the
                                            // TextViews probed after it are never looked up.
                                            DiscountCountDownView discountCountDownView = (DiscountCountDownView) MiscUtils.findViewByIdRecursive(R.id.lr, requireView);
                                            if (discountCountDownView != null) {
                                                i = R.id.ls;
                                                TextView textView41 = (TextView) MiscUtils.findViewByIdRecursive(R.id.ls, requireView);
                                                if (textView41 != null) {
                                                    i = R.id.xx;
                                                    FixedLottieAnimationView fixedLottieAnimationView4 = (FixedLottieAnimationView) MiscUtils.findViewByIdRecursive(R.id.xx, requireView);
                                                    if (fixedLottieAnimationView4 != null) {
                                                        i = R.id.a2f;
                                                        SubLoadingView subLoadingView4 = (SubLoadingView) MiscUtils.findViewByIdRecursive(R.id.a2f, requireView);
                                                        if (subLoadingView4 != null) {
                                                            i = R.id.a33;
                                                            TextView textView42 = (TextView) MiscUtils.findViewByIdRecursive(R.id.a33, requireView);
                                                            if (textView42 != null) {
                                                                i = R.id.aa5;
                                                                TextView textView43 = (TextView) MiscUtils.findViewByIdRecursive(R.id.aa5, requireView);
                                                                if (textView43 != null) {
                                                                    // DiscountBinding takes twelve children in lookup
                                                                    // order, skipping e_. If ln and lo were swapped in
                                                                    // the layout, the two image fields would silently
                                                                    // trade views.
                                                                    return new DiscountBinding((ConstraintLayout) requireView, constraintLayout8, findViewByIdRecursive13, imageView13, imageView14, textView39, textView40, discountCountDownView, textView41, fixedLottieAnimationView4, subLoadingView4, textView42, textView43);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 22: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // Two probes: n6 as a RecyclerView and n7 as a TextView. n7 is also probed as a
                // TextView in the default branch.
                int i = R.id.n6;
                RecyclerView recyclerView9 = (RecyclerView) MiscUtils.findViewByIdRecursive(R.id.n6, requireView);
                if (recyclerView9 != null) {
                    i = R.id.n7;
                    TextView textView44 = (TextView) MiscUtils.findViewByIdRecursive(R.id.n7, requireView);
                    if (textView44 != null) {
                        // The root must be a FrameLayout. Only the list and the text are stored.
                        return new EmptyListBinding((FrameLayout) requireView, recyclerView9, textView44);
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 23: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // Six probes, of which s9, s_, ac9 and ac_ are presence-only, so only vv and vx
                // are kept. Cases 24 and 25 probe several of the same ids under different roots.
                int i = R.id.s9;
                // s9 must be an AppCompatImageView, while s_ just below only needs to be an
                // ImageView. The cast on s9 is the stricter of the two.
                if (((AppCompatImageView) MiscUtils.findViewByIdRecursive(R.id.s9, requireView)) != null) {
                    i = R.id.s_;
                    if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.s_, requireView)) != null) {
                        i = R.id.vv;
                        ConstraintLayout constraintLayout9 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.vv, requireView);
                        if (constraintLayout9 != null) {
                            i = R.id.vx;
                            ConstraintLayout constraintLayout10 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.vx, requireView);
                            if (constraintLayout10 != null) {
                                i = R.id.ac9;
                                if (((TextView) MiscUtils.findViewByIdRecursive(R.id.ac9, requireView)) != null) {
                                    i = R.id.ac_;
                                    if (((TextView) MiscUtils.findViewByIdRecursive(R.id.ac_, requireView)) != null) {
                                        // The root is cast to LinearLayout, and WindowBinding
                                        // receives just the two ConstraintLayouts vv and vx. The
                                        // four presence-only probes before it must still succeed.
                                        return new WindowBinding((LinearLayout) requireView, constraintLayout9, constraintLayout10);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 24: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // Eight probes: rc, s_, vu, vv, vx, ac9, ac_ and aeg. s_, ac9 and ac_ are
                // presence-only, so five views are stored.
                int i = R.id.rc;
                // rc must be the custom RingProgressView, as in case 25. It is the first probe
                // here, so its absence is reported before any other id.
                RingProgressView ringProgressView = (RingProgressView) MiscUtils.findViewByIdRecursive(R.id.rc, requireView);
                if (ringProgressView != null) {
                    i = R.id.s_;
                    if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.s_, requireView)) != null) {
                        i = R.id.vu;
                        ConstraintLayout constraintLayout11 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.vu, requireView);
                        if (constraintLayout11 != null) {
                            i = R.id.vv;
                            ConstraintLayout constraintLayout12 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.vv, requireView);
                            if (constraintLayout12 != null) {
                                i = R.id.vx;
                                ConstraintLayout constraintLayout13 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.vx, requireView);
                                if (constraintLayout13 != null) {
                                    i = R.id.ac9;
                                    if (((TextView) MiscUtils.findViewByIdRecursive(R.id.ac9, requireView)) != null) {
                                        i = R.id.ac_;
                                        if (((TextView) MiscUtils.findViewByIdRecursive(R.id.ac_, requireView)) != null) {
                                            i = R.id.aeg;
                                            TextView textView45 = (TextView) MiscUtils.findViewByIdRecursive(R.id.aeg, requireView);
                                            if (textView45 != null) {
                                                // RingProgressBinding takes a LinearLayout root, the
                                                // ring, three ConstraintLayouts and the aeg
                                                // TextView, in lookup order.
                                                return new RingProgressBinding((LinearLayout) requireView, ringProgressView, constraintLayout11, constraintLayout12, constraintLayout13, textView45);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 25: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // Seven probes. l9, s_ and ac_ are presence-only. Compared with case 24, this
                // branch adds l9 and drops vx and ac9.
                int i = R.id.l9;
                if (((TextView) MiscUtils.findViewByIdRecursive(R.id.l9, requireView)) != null) {
                    i = R.id.rc;
                    RingProgressView ringProgressView2 = (RingProgressView) MiscUtils.findViewByIdRecursive(R.id.rc, requireView);
                    if (ringProgressView2 != null) {
                        i = R.id.s_;
                        if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.s_, requireView)) != null) {
                            i = R.id.vu;
                            ConstraintLayout constraintLayout14 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.vu, requireView);
                            if (constraintLayout14 != null) {
                                i = R.id.vv;
                                ConstraintLayout constraintLayout15 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.vv, requireView);
                                if (constraintLayout15 != null) {
                                    i = R.id.ac_;
                                    if (((TextView) MiscUtils.findViewByIdRecursive(R.id.ac_, requireView)) != null) {
                                        i = R.id.aeg;
                                        TextView textView46 = (TextView) MiscUtils.findViewByIdRecursive(R.id.aeg, requireView);
                                        if (textView46 != null) {
                                            // RingBinding receives four children after a
                                            // LinearLayout root. Kinds 24 and 25 are not
                                            // interchangeable, because each requires ids the other
                                            // layout need not have.
                                            return new RingBinding((LinearLayout) requireView, ringProgressView2, constraintLayout14, constraintLayout15, textView46);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 26: {
                // The root variable has a different name here, but the steps are the same as
                // elsewhere. Twenty-five ids are probed, fourteen of them presence-only, and
                // eleven views are kept.
                View requireView3 = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.dh;
                if (((TextView) MiscUtils.findViewByIdRecursive(R.id.dh, requireView3)) != null) {
                    i = R.id.dr;
                    View findViewByIdRecursive14 = MiscUtils.findViewByIdRecursive(R.id.dr, requireView3);
                    if (findViewByIdRecursive14 != null) {
                        i = R.id.gm;
                        CardView cardView = (CardView) MiscUtils.findViewByIdRecursive(R.id.gm, requireView3);
                        if (cardView != null) {
                            i = R.id.ir;
                            CardView cardView2 = (CardView) MiscUtils.findViewByIdRecursive(R.id.ir, requireView3);
                            if (cardView2 != null) {
                                i = R.id.ri;
                                // ri through rn are six consecutive presence-only ImageView
                                // checks. Each one must exist, so removing any of them fails this
                                // branch with that id's name.
                                if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.ri, requireView3)) != null) {
                                    i = R.id.rj;
                                    if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.rj, requireView3)) != null) {
                                        i = R.id.rk;
                                        if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.rk, requireView3)) != null) {
                                            i = R.id.rl;
                                            if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.rl, requireView3)) != null) {
                                                i = R.id.rm;
                                                if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.rm, requireView3)) != null) {
                                                    i = R.id.rn;
                                                    if (((ImageView) MiscUtils.findViewByIdRecursive(R.id.rn, requireView3)) != null) {
                                                        i = R.id.u6;
                                                        ImageView imageView15 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.u6, requireView3);
                                                        if (imageView15 != null) {
                                                            i = R.id.vr;
                                                            // vr must be a ScrollView, and that ScrollView is
                                                            // kept in the binding.
                                                            ScrollView scrollView = (ScrollView) MiscUtils.findViewByIdRecursive(R.id.vr, requireView3);
                                                            if (scrollView != null) {
                                                                i = R.id.xr;
                                                                // xr through xw are six presence-only
                                                                // FixedLottieAnimationView checks. Any of these ids
                                                                // on a stock view type would throw
                                                                // ClassCastException rather than report a missing
                                                                // id.
                                                                if (((FixedLottieAnimationView) MiscUtils.findViewByIdRecursive(R.id.xr, requireView3)) != null) {
                                                                    i = R.id.xs;
                                                                    if (((FixedLottieAnimationView) MiscUtils.findViewByIdRecursive(R.id.xs, requireView3)) != null) {
                                                                        i = R.id.xt;
                                                                        if (((FixedLottieAnimationView) MiscUtils.findViewByIdRecursive(R.id.xt, requireView3)) != null) {
                                                                            i = R.id.xu;
                                                                            if (((FixedLottieAnimationView) MiscUtils.findViewByIdRecursive(R.id.xu, requireView3)) != null) {
                                                                                i = R.id.xv;
                                                                                if (((FixedLottieAnimationView) MiscUtils.findViewByIdRecursive(R.id.xv, requireView3)) != null) {
                                                                                    i = R.id.xw;
                                                                                    if (((FixedLottieAnimationView) MiscUtils.findViewByIdRecursive(R.id.xw, requireView3)) != null) {
                                                                                        i = R.id.a36;
                                                                                        ConstraintLayout constraintLayout16 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.a36, requireView3);
                                                                                        if (constraintLayout16 != null) {
                                                                                            i = R.id.a39;
                                                                                            TextView textView47 = (TextView) MiscUtils.findViewByIdRecursive(R.id.a39, requireView3);
                                                                                            if (textView47 != null) {
                                                                                                i = R.id.a9p;
                                                                                                ImageView imageView16 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.a9p, requireView3);
                                                                                                if (imageView16 != null) {
                                                                                                    i = R.id.a9q;
                                                                                                    if (((TextView) MiscUtils.findViewByIdRecursive(R.id.a9q, requireView3)) != null) {
                                                                                                        i = R.id.aaf;
                                                                                                        TextView textView48 = (TextView) MiscUtils.findViewByIdRecursive(R.id.aaf, requireView3);
                                                                                                        if (textView48 != null) {
                                                                                                            i = R.id.abr;
                                                                                                            View findViewByIdRecursive15 = MiscUtils.findViewByIdRecursive(R.id.abr, requireView3);
                                                                                                            if (findViewByIdRecursive15 != null) {
                                                                                                                i = R.id.ae4;
                                                                                                                TextView textView49 = (TextView) MiscUtils.findViewByIdRecursive(R.id.ae4, requireView3);
                                                                                                                if (textView49 != null) {
                                                                                                                    // The root is cast to FrameLayout only after all
                                                                                                                    // twenty-five probes pass. Of the probed ids, dr,
                                                                                                                    // gm, ir, u6, vr, a36, a39, a9p, aaf, abr and ae4
                                                                                                                    // are passed, in that order.
                                                                                                                    return new ScrollFormBinding((FrameLayout) requireView3, findViewByIdRecursive14, cardView, cardView2, imageView15, scrollView, constraintLayout16, textView47, imageView16, textView48, findViewByIdRecursive15, textView49);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView3.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 27: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // Seven probes, all kept: jq, tg, tm, uc, uo, xd and afv. uc is also probed as an
                // ImageView in case 1.
                int i = R.id.jq;
                RecyclerView recyclerView10 = (RecyclerView) MiscUtils.findViewByIdRecursive(R.id.jq, requireView);
                if (recyclerView10 != null) {
                    i = R.id.tg;
                    TextView textView50 = (TextView) MiscUtils.findViewByIdRecursive(R.id.tg, requireView);
                    if (textView50 != null) {
                        i = R.id.tm;
                        ImageView imageView17 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.tm, requireView);
                        if (imageView17 != null) {
                            i = R.id.uc;
                            ImageView imageView18 = (ImageView) MiscUtils.findViewByIdRecursive(R.id.uc, requireView);
                            if (imageView18 != null) {
                                i = R.id.uo;
                                // uo must be the custom IndicatorSeekBar, not a plain SeekBar. A
                                // stock SeekBar under this id fails this cast.
                                IndicatorSeekBar indicatorSeekBar = (IndicatorSeekBar) MiscUtils.findViewByIdRecursive(R.id.uo, requireView);
                                if (indicatorSeekBar != null) {
                                    i = R.id.xd;
                                    LinearLayout linearLayout5 = (LinearLayout) MiscUtils.findViewByIdRecursive(R.id.xd, requireView);
                                    if (linearLayout5 != null) {
                                        i = R.id.afv;
                                        View findViewByIdRecursive16 = MiscUtils.findViewByIdRecursive(R.id.afv, requireView);
                                        if (findViewByIdRecursive16 != null) {
                                            // The root must be a ConstraintLayout. The seven
                                            // children follow in lookup order, ending with the
                                            // untyped afv view.
                                            return new SeekListBinding((ConstraintLayout) requireView, recyclerView10, textView50, imageView17, imageView18, indicatorSeekBar, linearLayout5, findViewByIdRecursive16);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 28: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // Thirteen probes, with only abm presence-only. a2f appears again as a
                // SubLoadingView.
                int i = R.id.de;
                TextView textView51 = (TextView) MiscUtils.findViewByIdRecursive(R.id.de, requireView);
                if (textView51 != null) {
                    i = R.id.ed;
                    ConstraintLayout constraintLayout17 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.ed, requireView);
                    if (constraintLayout17 != null) {
                        i = R.id.fa;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) MiscUtils.findViewByIdRecursive(R.id.fa, requireView);
                        if (appCompatImageView5 != null) {
                            i = R.id.g5;
                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) MiscUtils.findViewByIdRecursive(R.id.g5, requireView);
                            if (appCompatImageView6 != null) {
                                i = R.id.nf;
                                TextView textView52 = (TextView) MiscUtils.findViewByIdRecursive(R.id.nf, requireView);
                                if (textView52 != null) {
                                    i = R.id.pc;
                                    FrameLayout frameLayout8 = (FrameLayout) MiscUtils.findViewByIdRecursive(R.id.pc, requireView);
                                    if (frameLayout8 != null) {
                                        i = R.id.pf;
                                        FrameLayout frameLayout9 = (FrameLayout) MiscUtils.findViewByIdRecursive(R.id.pf, requireView);
                                        if (frameLayout9 != null) {
                                            i = R.id.xn;
                                            ConstraintLayout constraintLayout18 = (ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.xn, requireView);
                                            if (constraintLayout18 != null) {
                                                i = R.id.a2f;
                                                SubLoadingView subLoadingView5 = (SubLoadingView) MiscUtils.findViewByIdRecursive(R.id.a2f, requireView);
                                                if (subLoadingView5 != null) {
                                                    i = R.id.a5x;
                                                    // a5x must be a BannerViewPager from the banner
                                                    // library. It is kept so callers can drive the
                                                    // banner through the binding.
                                                    BannerViewPager bannerViewPager = (BannerViewPager) MiscUtils.findViewByIdRecursive(R.id.a5x, requireView);
                                                    if (bannerViewPager != null) {
                                                        i = R.id.abm;
                                                        if (((ConstraintLayout) MiscUtils.findViewByIdRecursive(R.id.abm, requireView)) != null) {
                                                            i = R.id.acy;
                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) MiscUtils.findViewByIdRecursive(R.id.acy, requireView);
                                                            if (appCompatTextView2 != null) {
                                                                i = R.id.age;
                                                                // age is found as a ViewStub, and ViewStub.inflate
                                                                // removes the stub from its parent. A call made
                                                                // after the stub has been inflated would find no
                                                                // view under age unless the inflated view carries
                                                                // that id, and would then throw.
                                                                ViewStub viewStub = (ViewStub) MiscUtils.findViewByIdRecursive(R.id.age, requireView);
                                                                if (viewStub != null) {
                                                                    // BannerBinding takes a ConstraintLayout root and
                                                                    // twelve children in lookup order. The ViewStub is
                                                                    // the last argument.
                                                                    return new BannerBinding((ConstraintLayout) requireView, textView51, constraintLayout17, appCompatImageView5, appCompatImageView6, textView52, frameLayout8, frameLayout9, constraintLayout18, subLoadingView5, bannerViewPager, appCompatTextView2, viewStub);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            default: {
                // Every kind outside 0 to 28 lands here, including negative values. A wrong kind
                // therefore binds against this layout and fails on its first missing id or its
                // root cast.
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                // Eight probes in the order gj, gu, n7, ty, a4f, a4k, a_b, afv. ty and a_b are
                // presence-only, and six views are kept.
                int i = R.id.gj;
                FrameLayout frameLayout10 = (FrameLayout) MiscUtils.findViewByIdRecursive(R.id.gj, requireView);
                if (frameLayout10 != null) {
                    i = R.id.gu;
                    FrameLayout frameLayout11 = (FrameLayout) MiscUtils.findViewByIdRecursive(R.id.gu, requireView);
                    if (frameLayout11 != null) {
                        i = R.id.n7;
                        TextView textView53 = (TextView) MiscUtils.findViewByIdRecursive(R.id.n7, requireView);
                        if (textView53 != null) {
                            i = R.id.ty;
                            if (((AppCompatImageView) MiscUtils.findViewByIdRecursive(R.id.ty, requireView)) != null) {
                                i = R.id.a4f;
                                // a4f must be the RecyclerViewEmptySupport subclass, while a4k
                                // below accepts any RecyclerView. The two lists are cast
                                // differently, so exchanging their ids in the layout would break
                                // the a4f cast.
                                RecyclerViewEmptySupport recyclerViewEmptySupport = (RecyclerViewEmptySupport) MiscUtils.findViewByIdRecursive(R.id.a4f, requireView);
                                if (recyclerViewEmptySupport != null) {
                                    i = R.id.a4k;
                                    RecyclerView recyclerView11 = (RecyclerView) MiscUtils.findViewByIdRecursive(R.id.a4k, requireView);
                                    if (recyclerView11 != null) {
                                        i = R.id.a_b;
                                        if (((LinearLayout) MiscUtils.findViewByIdRecursive(R.id.a_b, requireView)) != null) {
                                            i = R.id.afv;
                                            View findViewByIdRecursive17 = MiscUtils.findViewByIdRecursive(R.id.afv, requireView);
                                            if (findViewByIdRecursive17 != null) {
                                                // The root is cast to LinearLayout.
                                                // EmptySupportBinding receives both FrameLayouts,
                                                // the n7 TextView, both lists and afv, in lookup
                                                // order.
                                                return new EmptySupportBinding((LinearLayout) requireView, frameLayout10, frameLayout11, textView53, recyclerViewEmptySupport, recyclerView11, findViewByIdRecursive17);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in every other branch, i still holds the first id that failed. If gj alone
                // were missing, i would keep its initial value R.id.gj, and that id would be
                // named.
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
        }
    }

    /** Here findViewByIdRecursive(id, root) is androidx ViewBindings.findChildViewById(root, id), which R8 copied into MiscUtils. */
    private static final class MiscUtils {
        /**
         * The parameter order is id first, then root, which is the reverse of findChildViewById.
         * The call walks the root's direct children in order and returns the first match found
         * beneath them, or null when there is none or the root has no children.
         */
        static View findViewByIdRecursive(int id, View rootView) {
            return ViewBindings.findChildViewById(rootView, id);
        }
    }
}
