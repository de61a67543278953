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

public final class ViewBindingFactory implements Function1 {
    public final int kind;

    public ViewBindingFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object fragment) {
        switch (this.kind) {
            case 0: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.se;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(requireView, R.id.se);
                if (imageView != null) {
                    i = R.id.tn;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(requireView, R.id.tn);
                    if (imageView2 != null) {
                        i = R.id.a75;
                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(requireView, R.id.a75);
                        if (seekBar != null) {
                            i = R.id.acg;
                            TextView textView = (TextView) ViewBindings.findChildViewById(requireView, R.id.acg);
                            if (textView != null) {
                                i = R.id.ack;
                                if (((TextView) ViewBindings.findChildViewById(requireView, R.id.ack)) != null) {
                                    i = R.id.acl;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(requireView, R.id.acl);
                                    if (textView3 != null) {
                                        i = R.id.ae0;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(requireView, R.id.ae0);
                                        if (textView4 != null) {
                                            return new FragmentSelectiveBinding((LinearLayout) requireView, imageView, imageView2, seekBar, textView, textView3, textView4);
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
            case 1: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                ConstraintLayout constraintLayout = (ConstraintLayout) requireView;
                int i = R.id.uc;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(requireView, R.id.uc);
                if (imageView != null) {
                    i = R.id.a61;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.a61);
                    if (recyclerView != null) {
                        i = R.id.a68;
                        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.a68);
                        if (recyclerView2 != null) {
                            i = R.id.afv;
                            View findViewByIdRecursive = ViewBindings.findChildViewById(requireView, R.id.afv);
                            if (findViewByIdRecursive != null) {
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
                int i = R.id.oj;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(requireView, R.id.oj);
                if (frameLayout != null) {
                    i = R.id.a5y;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.a5y);
                    if (recyclerView != null) {
                        return new FrameRecyclerBinding((FrameLayout) requireView, frameLayout, recyclerView);
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 3: {
                RecyclerView recyclerView3 = (RecyclerView) FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                return new RecyclerBinding(recyclerView3, recyclerView3);
            }
            case 4: {
                Fragment NameFragment = (Fragment) fragment;
                NullChecks.checkParameter(NameFragment, "");
                View requireView = NameFragment.requireView();
                NullChecks.checkExpressionValue(requireView, "requireView(...)");
                return ScrollPanelBinder.bind(requireView);
            }
            case 5: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.cv;
                AnimationCompareView animationCompareView = (AnimationCompareView) ViewBindings.findChildViewById(requireView, R.id.cv);
                if (animationCompareView != null) {
                    i = R.id.dp;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(requireView, R.id.dp);
                    if (appCompatImageView != null) {
                        i = R.id.sr;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(requireView, R.id.sr);
                        if (imageView3 != null) {
                            i = R.id.a91;
                            FixedLottieAnimationView fixedLottieAnimationView = (FixedLottieAnimationView) ViewBindings.findChildViewById(requireView, R.id.a91);
                            if (fixedLottieAnimationView != null) {
                                i = R.id.ads;
                                if (((TextView) ViewBindings.findChildViewById(requireView, R.id.ads)) != null) {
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
                int i = R.id.ly;
                View findViewByIdRecursive2 = ViewBindings.findChildViewById(requireView, R.id.ly);
                if (findViewByIdRecursive2 != null) {
                    i = R.id.si;
                    if (((ImageView) ViewBindings.findChildViewById(requireView, R.id.si)) != null) {
                        i = R.id.x7;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(requireView, R.id.x7);
                        if (linearLayout != null) {
                            i = R.id.a4g;
                            RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.a4g);
                            if (recyclerView4 != null) {
                                i = R.id.ab5;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(requireView, R.id.ab5);
                                if (frameLayout2 != null) {
                                    i = R.id.ab7;
                                    if (((TextView) ViewBindings.findChildViewById(requireView, R.id.ab7)) != null) {
                                        i = R.id.aci;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(requireView, R.id.aci);
                                        if (textView7 != null) {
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
                Fragment NameFragment = (Fragment) fragment;
                NullChecks.checkParameter(NameFragment, "");
                View requireView = NameFragment.requireView();
                NullChecks.checkExpressionValue(requireView, "requireView(...)");
                return ToolbarPanelBinder.bind(requireView);
            }
            case 8: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.a4g);
                if (recyclerView5 == null) {
                    String resourceName = requireView.getResources().getResourceName(R.id.a4g);
                    throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
                }
                return new FrameRecyclerBinding2((FrameLayout) requireView, recyclerView5);
            }
            case 9: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.a4g;
                RecyclerView recyclerView6 = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.a4g);
                if (recyclerView6 != null) {
                    i = R.id.ab5;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(requireView, R.id.ab5);
                    if (frameLayout3 != null) {
                        i = R.id.ab7;
                        if (((TextView) ViewBindings.findChildViewById(requireView, R.id.ab7)) != null) {
                            return new FaceRefineBinding((FrameLayout) requireView, frameLayout3, recyclerView6);
                        }
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 10: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                ConstraintLayout constraintLayout2 = (ConstraintLayout) requireView;
                int i = R.id.ex;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.ex);
                if (constraintLayout3 != null) {
                    i = R.id.gv;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(requireView, R.id.gv);
                    if (linearLayout2 != null) {
                        i = R.id.gy;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(requireView, R.id.gy);
                        if (linearLayout3 != null) {
                            i = R.id.sc;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(requireView, R.id.sc);
                            if (appCompatImageView2 != null) {
                                i = R.id.sd;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(requireView, R.id.sd);
                                if (imageView5 != null) {
                                    i = R.id.tz;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(requireView, R.id.tz);
                                    if (appCompatImageView3 != null) {
                                        i = R.id.u2;
                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(requireView, R.id.u2);
                                        if (appCompatImageView4 != null) {
                                            i = R.id.v1;
                                            if (((LinearLayout) ViewBindings.findChildViewById(requireView, R.id.v1)) != null) {
                                                i = R.id.acf;
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(requireView, R.id.acf);
                                                if (textView9 != null) {
                                                    i = R.id.aee;
                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(requireView, R.id.aee);
                                                    if (textView10 != null) {
                                                        i = R.id.aef;
                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(requireView, R.id.aef);
                                                        if (textView11 != null) {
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
                Fragment NameFragment = (Fragment) fragment;
                NullChecks.checkParameter(NameFragment, "");
                View requireView = NameFragment.requireView();
                NullChecks.checkExpressionValue(requireView, "requireView(...)");
                return ToolbarPanelBinder.bind(requireView);
            }
            case 12: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                RecyclerView recyclerView7 = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.a4g);
                if (recyclerView7 == null) {
                    String resourceName = requireView.getResources().getResourceName(R.id.a4g);
                    throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
                }
                return new LayoutBinding((ConstraintLayout) requireView, recyclerView7);
            }
            case 13: {
                Fragment NameFragment = (Fragment) fragment;
                NullChecks.checkParameter(NameFragment, "");
                View requireView = NameFragment.requireView();
                NullChecks.checkExpressionValue(requireView, "requireView(...)");
                return ScrollPanelBinder.bind(requireView);
            }
            case 14: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.ec;
                FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(requireView, R.id.ec);
                if (frameLayout4 != null) {
                    i = R.id.rw;
                    EditText editText = (EditText) ViewBindings.findChildViewById(requireView, R.id.rw);
                    if (editText != null) {
                        i = R.id.ss;
                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(requireView, R.id.ss);
                        if (imageView6 != null) {
                            i = R.id.x_;
                            FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(requireView, R.id.x_);
                            if (frameLayout5 != null) {
                                i = R.id.a29;
                                FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(requireView, R.id.a29);
                                if (frameLayout6 != null) {
                                    i = R.id.a_d;
                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(requireView, R.id.a_d);
                                    if (tabLayout != null) {
                                        i = R.id.aau;
                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.aau);
                                        if (constraintLayout4 != null) {
                                            i = R.id.agc;
                                            View findViewByIdRecursive3 = ViewBindings.findChildViewById(requireView, R.id.agc);
                                            if (findViewByIdRecursive3 != null) {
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
                int i = R.id.st;
                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(requireView, R.id.st);
                if (imageView7 != null) {
                    i = R.id.u_;
                    if (((ImageView) ViewBindings.findChildViewById(requireView, R.id.u_)) != null) {
                        i = R.id.ua;
                        if (((ImageView) ViewBindings.findChildViewById(requireView, R.id.ua)) != null) {
                            i = R.id.ub;
                            if (((ImageView) ViewBindings.findChildViewById(requireView, R.id.ub)) != null) {
                                i = R.id.vj;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.vj);
                                if (constraintLayout5 != null) {
                                    i = R.id.vn;
                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.vn);
                                    if (constraintLayout6 != null) {
                                        i = R.id.y3;
                                        FixedLottieAnimationView fixedLottieAnimationView2 = (FixedLottieAnimationView) ViewBindings.findChildViewById(requireView, R.id.y3);
                                        if (fixedLottieAnimationView2 != null) {
                                            i = R.id.a2f;
                                            SubLoadingView subLoadingView = (SubLoadingView) ViewBindings.findChildViewById(requireView, R.id.a2f);
                                            if (subLoadingView != null) {
                                                i = R.id.a8k;
                                                if (((Space) ViewBindings.findChildViewById(requireView, R.id.a8k)) != null) {
                                                    i = R.id.aag;
                                                    if (((TextView) ViewBindings.findChildViewById(requireView, R.id.aag)) != null) {
                                                        i = R.id.acs;
                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(requireView, R.id.acs);
                                                        if (textView13 != null) {
                                                            i = R.id.adj;
                                                            GradientTextView2 gradientTextView2 = (GradientTextView2) ViewBindings.findChildViewById(requireView, R.id.adj);
                                                            if (gradientTextView2 != null) {
                                                                i = R.id.adk;
                                                                GradientTextView2 gradientTextView22 = (GradientTextView2) ViewBindings.findChildViewById(requireView, R.id.adk);
                                                                if (gradientTextView22 != null) {
                                                                    i = R.id.ady;
                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(requireView, R.id.ady);
                                                                    if (textView14 != null) {
                                                                        i = R.id.aes;
                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(requireView, R.id.aes);
                                                                        if (textView15 != null) {
                                                                            i = R.id.aex;
                                                                            if (((TextView) ViewBindings.findChildViewById(requireView, R.id.aex)) != null) {
                                                                                i = R.id.aey;
                                                                                if (((TextView) ViewBindings.findChildViewById(requireView, R.id.aey)) != null) {
                                                                                    i = R.id.aez;
                                                                                    if (((TextView) ViewBindings.findChildViewById(requireView, R.id.aez)) != null) {
                                                                                        i = R.id.af0;
                                                                                        if (((TextView) ViewBindings.findChildViewById(requireView, R.id.af0)) != null) {
                                                                                            i = R.id.af1;
                                                                                            if (((TextView) ViewBindings.findChildViewById(requireView, R.id.af1)) != null) {
                                                                                                i = R.id.af2;
                                                                                                TextView textView21 = (TextView) ViewBindings.findChildViewById(requireView, R.id.af2);
                                                                                                if (textView21 != null) {
                                                                                                    i = R.id.af_;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(requireView, R.id.af_)) != null) {
                                                                                                        i = R.id.ag7;
                                                                                                        View findViewByIdRecursive4 = ViewBindings.findChildViewById(requireView, R.id.ag7);
                                                                                                        if (findViewByIdRecursive4 != null) {
                                                                                                            i = R.id.ag8;
                                                                                                            View findViewByIdRecursive5 = ViewBindings.findChildViewById(requireView, R.id.ag8);
                                                                                                            if (findViewByIdRecursive5 != null) {
                                                                                                                i = R.id.ag9;
                                                                                                                View findViewByIdRecursive6 = ViewBindings.findChildViewById(requireView, R.id.ag9);
                                                                                                                if (findViewByIdRecursive6 != null) {
                                                                                                                    i = R.id.agh;
                                                                                                                    View findViewByIdRecursive7 = ViewBindings.findChildViewById(requireView, R.id.agh);
                                                                                                                    if (findViewByIdRecursive7 != null) {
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
                if (((ProgressBar) ViewBindings.findChildViewById(requireView, R.id.tr)) != null) {
                    i = R.id.ui;
                    FixedLottieAnimationView fixedLottieAnimationView3 = (FixedLottieAnimationView) ViewBindings.findChildViewById(requireView, R.id.ui);
                    if (fixedLottieAnimationView3 != null) {
                        i = R.id.vf;
                        if (((CardView) ViewBindings.findChildViewById(requireView, R.id.vf)) != null) {
                            i = R.id.adn;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(requireView, R.id.adn);
                            if (appCompatTextView != null) {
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
                View findViewByIdRecursive8 = ViewBindings.findChildViewById(requireView, R.id.e9);
                if (findViewByIdRecursive8 != null) {
                    i = R.id.ia;
                    if (((TextView) ViewBindings.findChildViewById(requireView, R.id.ia)) != null) {
                        i = R.id.jc;
                        ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(requireView, R.id.jc);
                        if (imageView11 != null) {
                            i = R.id.kz;
                            if (((TextView) ViewBindings.findChildViewById(requireView, R.id.kz)) != null) {
                                i = R.id.m0;
                                View findViewByIdRecursive9 = ViewBindings.findChildViewById(requireView, R.id.m0);
                                if (findViewByIdRecursive9 != null) {
                                    i = R.id.m1;
                                    View findViewByIdRecursive10 = ViewBindings.findChildViewById(requireView, R.id.m1);
                                    if (findViewByIdRecursive10 != null) {
                                        i = R.id.mf;
                                        TextView textView23 = (TextView) ViewBindings.findChildViewById(requireView, R.id.mf);
                                        if (textView23 != null) {
                                            i = R.id.mg;
                                            TextView textView24 = (TextView) ViewBindings.findChildViewById(requireView, R.id.mg);
                                            if (textView24 != null) {
                                                i = R.id.a2f;
                                                SubLoadingView subLoadingView2 = (SubLoadingView) ViewBindings.findChildViewById(requireView, R.id.a2f);
                                                if (subLoadingView2 != null) {
                                                    i = R.id.a34;
                                                    TextView textView25 = (TextView) ViewBindings.findChildViewById(requireView, R.id.a34);
                                                    if (textView25 != null) {
                                                        i = R.id.a_3;
                                                        TextView textView26 = (TextView) ViewBindings.findChildViewById(requireView, R.id.a_3);
                                                        if (textView26 != null) {
                                                            i = R.id.aa6;
                                                            TextView textView27 = (TextView) ViewBindings.findChildViewById(requireView, R.id.aa6);
                                                            if (textView27 != null) {
                                                                i = R.id.aba;
                                                                TextView textView28 = (TextView) ViewBindings.findChildViewById(requireView, R.id.aba);
                                                                if (textView28 != null) {
                                                                    i = R.id.abb;
                                                                    if (((TextView) ViewBindings.findChildViewById(requireView, R.id.abb)) != null) {
                                                                        i = R.id.abc;
                                                                        TextView textView29 = (TextView) ViewBindings.findChildViewById(requireView, R.id.abc);
                                                                        if (textView29 != null) {
                                                                            i = R.id.ady;
                                                                            TextView textView30 = (TextView) ViewBindings.findChildViewById(requireView, R.id.ady);
                                                                            if (textView30 != null) {
                                                                                i = R.id.ag1;
                                                                                SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(requireView, R.id.ag1);
                                                                                if (surfaceView != null) {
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
                View findViewByIdRecursive11 = ViewBindings.findChildViewById(requireView, R.id.e6);
                if (findViewByIdRecursive11 != null) {
                    i = R.id.e7;
                    View findViewByIdRecursive12 = ViewBindings.findChildViewById(requireView, R.id.e7);
                    if (findViewByIdRecursive12 != null) {
                        i = R.id.rt;
                        if (((IndicatorView) ViewBindings.findChildViewById(requireView, R.id.rt)) != null) {
                            i = R.id.acm;
                            TextView textView31 = (TextView) ViewBindings.findChildViewById(requireView, R.id.acm);
                            if (textView31 != null) {
                                i = R.id.ady;
                                TextView textView32 = (TextView) ViewBindings.findChildViewById(requireView, R.id.ady);
                                if (textView32 != null) {
                                    i = R.id.af_;
                                    TextView textView33 = (TextView) ViewBindings.findChildViewById(requireView, R.id.af_);
                                    if (textView33 != null) {
                                        i = R.id.afa;
                                        TextView textView34 = (TextView) ViewBindings.findChildViewById(requireView, R.id.afa);
                                        if (textView34 != null) {
                                            i = R.id.ag1;
                                            SurfaceView surfaceView2 = (SurfaceView) ViewBindings.findChildViewById(requireView, R.id.ag1);
                                            if (surfaceView2 != null) {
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
                TextView textView35 = (TextView) ViewBindings.findChildViewById(requireView, R.id.a2x);
                if (textView35 != null) {
                    i = R.id.a2y;
                    TextView textView36 = (TextView) ViewBindings.findChildViewById(requireView, R.id.a2y);
                    if (textView36 != null) {
                        i = R.id.a2z;
                        RecyclerView recyclerView8 = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.a2z);
                        if (recyclerView8 != null) {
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
                ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(requireView, R.id.fa);
                if (imageView12 != null) {
                    i = R.id.hb;
                    FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(requireView, R.id.hb);
                    if (frameLayout7 != null) {
                        i = R.id.v9;
                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.v9);
                        if (constraintLayout7 != null) {
                            i = R.id.y0;
                            if (((FixedLottieAnimationView) ViewBindings.findChildViewById(requireView, R.id.y0)) != null) {
                                i = R.id.a2f;
                                SubLoadingView subLoadingView3 = (SubLoadingView) ViewBindings.findChildViewById(requireView, R.id.a2f);
                                if (subLoadingView3 != null) {
                                    i = R.id.adt;
                                    if (((TextView) ViewBindings.findChildViewById(requireView, R.id.adt)) != null) {
                                        i = R.id.aeh;
                                        TextView textView37 = (TextView) ViewBindings.findChildViewById(requireView, R.id.aeh);
                                        if (textView37 != null) {
                                            i = R.id.aew;
                                            if (((TextView) ViewBindings.findChildViewById(requireView, R.id.aew)) != null) {
                                                i = R.id.afc;
                                                TextView textView38 = (TextView) ViewBindings.findChildViewById(requireView, R.id.afc);
                                                if (textView38 != null) {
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
                ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.e8);
                if (constraintLayout8 != null) {
                    i = R.id.e9;
                    View findViewByIdRecursive13 = ViewBindings.findChildViewById(requireView, R.id.e9);
                    if (findViewByIdRecursive13 != null) {
                        i = R.id.e_;
                        if (((LinearLayout) ViewBindings.findChildViewById(requireView, R.id.e_)) != null) {
                            i = R.id.ln;
                            ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(requireView, R.id.ln);
                            if (imageView13 != null) {
                                i = R.id.lo;
                                ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(requireView, R.id.lo);
                                if (imageView14 != null) {
                                    i = R.id.lp;
                                    TextView textView39 = (TextView) ViewBindings.findChildViewById(requireView, R.id.lp);
                                    if (textView39 != null) {
                                        i = R.id.lq;
                                        TextView textView40 = (TextView) ViewBindings.findChildViewById(requireView, R.id.lq);
                                        if (textView40 != null) {
                                            i = R.id.lr;
                                            DiscountCountDownView discountCountDownView = (DiscountCountDownView) ViewBindings.findChildViewById(requireView, R.id.lr);
                                            if (discountCountDownView != null) {
                                                i = R.id.ls;
                                                TextView textView41 = (TextView) ViewBindings.findChildViewById(requireView, R.id.ls);
                                                if (textView41 != null) {
                                                    i = R.id.xx;
                                                    FixedLottieAnimationView fixedLottieAnimationView4 = (FixedLottieAnimationView) ViewBindings.findChildViewById(requireView, R.id.xx);
                                                    if (fixedLottieAnimationView4 != null) {
                                                        i = R.id.a2f;
                                                        SubLoadingView subLoadingView4 = (SubLoadingView) ViewBindings.findChildViewById(requireView, R.id.a2f);
                                                        if (subLoadingView4 != null) {
                                                            i = R.id.a33;
                                                            TextView textView42 = (TextView) ViewBindings.findChildViewById(requireView, R.id.a33);
                                                            if (textView42 != null) {
                                                                i = R.id.aa5;
                                                                TextView textView43 = (TextView) ViewBindings.findChildViewById(requireView, R.id.aa5);
                                                                if (textView43 != null) {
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
                int i = R.id.n6;
                RecyclerView recyclerView9 = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.n6);
                if (recyclerView9 != null) {
                    i = R.id.n7;
                    TextView textView44 = (TextView) ViewBindings.findChildViewById(requireView, R.id.n7);
                    if (textView44 != null) {
                        return new EmptyListBinding((FrameLayout) requireView, recyclerView9, textView44);
                    }
                }
                String resourceName = requireView.getResources().getResourceName(i);
                throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
            }
            case 23: {
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.s9;
                if (((AppCompatImageView) ViewBindings.findChildViewById(requireView, R.id.s9)) != null) {
                    i = R.id.s_;
                    if (((ImageView) ViewBindings.findChildViewById(requireView, R.id.s_)) != null) {
                        i = R.id.vv;
                        ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.vv);
                        if (constraintLayout9 != null) {
                            i = R.id.vx;
                            ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.vx);
                            if (constraintLayout10 != null) {
                                i = R.id.ac9;
                                if (((TextView) ViewBindings.findChildViewById(requireView, R.id.ac9)) != null) {
                                    i = R.id.ac_;
                                    if (((TextView) ViewBindings.findChildViewById(requireView, R.id.ac_)) != null) {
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
                int i = R.id.rc;
                RingProgressView ringProgressView = (RingProgressView) ViewBindings.findChildViewById(requireView, R.id.rc);
                if (ringProgressView != null) {
                    i = R.id.s_;
                    if (((ImageView) ViewBindings.findChildViewById(requireView, R.id.s_)) != null) {
                        i = R.id.vu;
                        ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.vu);
                        if (constraintLayout11 != null) {
                            i = R.id.vv;
                            ConstraintLayout constraintLayout12 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.vv);
                            if (constraintLayout12 != null) {
                                i = R.id.vx;
                                ConstraintLayout constraintLayout13 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.vx);
                                if (constraintLayout13 != null) {
                                    i = R.id.ac9;
                                    if (((TextView) ViewBindings.findChildViewById(requireView, R.id.ac9)) != null) {
                                        i = R.id.ac_;
                                        if (((TextView) ViewBindings.findChildViewById(requireView, R.id.ac_)) != null) {
                                            i = R.id.aeg;
                                            TextView textView45 = (TextView) ViewBindings.findChildViewById(requireView, R.id.aeg);
                                            if (textView45 != null) {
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
                int i = R.id.l9;
                if (((TextView) ViewBindings.findChildViewById(requireView, R.id.l9)) != null) {
                    i = R.id.rc;
                    RingProgressView ringProgressView2 = (RingProgressView) ViewBindings.findChildViewById(requireView, R.id.rc);
                    if (ringProgressView2 != null) {
                        i = R.id.s_;
                        if (((ImageView) ViewBindings.findChildViewById(requireView, R.id.s_)) != null) {
                            i = R.id.vu;
                            ConstraintLayout constraintLayout14 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.vu);
                            if (constraintLayout14 != null) {
                                i = R.id.vv;
                                ConstraintLayout constraintLayout15 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.vv);
                                if (constraintLayout15 != null) {
                                    i = R.id.ac_;
                                    if (((TextView) ViewBindings.findChildViewById(requireView, R.id.ac_)) != null) {
                                        i = R.id.aeg;
                                        TextView textView46 = (TextView) ViewBindings.findChildViewById(requireView, R.id.aeg);
                                        if (textView46 != null) {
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
                View requireView3 = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.dh;
                if (((TextView) ViewBindings.findChildViewById(requireView3, R.id.dh)) != null) {
                    i = R.id.dr;
                    View findViewByIdRecursive14 = ViewBindings.findChildViewById(requireView3, R.id.dr);
                    if (findViewByIdRecursive14 != null) {
                        i = R.id.gm;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(requireView3, R.id.gm);
                        if (cardView != null) {
                            i = R.id.ir;
                            CardView cardView2 = (CardView) ViewBindings.findChildViewById(requireView3, R.id.ir);
                            if (cardView2 != null) {
                                i = R.id.ri;
                                if (((ImageView) ViewBindings.findChildViewById(requireView3, R.id.ri)) != null) {
                                    i = R.id.rj;
                                    if (((ImageView) ViewBindings.findChildViewById(requireView3, R.id.rj)) != null) {
                                        i = R.id.rk;
                                        if (((ImageView) ViewBindings.findChildViewById(requireView3, R.id.rk)) != null) {
                                            i = R.id.rl;
                                            if (((ImageView) ViewBindings.findChildViewById(requireView3, R.id.rl)) != null) {
                                                i = R.id.rm;
                                                if (((ImageView) ViewBindings.findChildViewById(requireView3, R.id.rm)) != null) {
                                                    i = R.id.rn;
                                                    if (((ImageView) ViewBindings.findChildViewById(requireView3, R.id.rn)) != null) {
                                                        i = R.id.u6;
                                                        ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(requireView3, R.id.u6);
                                                        if (imageView15 != null) {
                                                            i = R.id.vr;
                                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(requireView3, R.id.vr);
                                                            if (scrollView != null) {
                                                                i = R.id.xr;
                                                                if (((FixedLottieAnimationView) ViewBindings.findChildViewById(requireView3, R.id.xr)) != null) {
                                                                    i = R.id.xs;
                                                                    if (((FixedLottieAnimationView) ViewBindings.findChildViewById(requireView3, R.id.xs)) != null) {
                                                                        i = R.id.xt;
                                                                        if (((FixedLottieAnimationView) ViewBindings.findChildViewById(requireView3, R.id.xt)) != null) {
                                                                            i = R.id.xu;
                                                                            if (((FixedLottieAnimationView) ViewBindings.findChildViewById(requireView3, R.id.xu)) != null) {
                                                                                i = R.id.xv;
                                                                                if (((FixedLottieAnimationView) ViewBindings.findChildViewById(requireView3, R.id.xv)) != null) {
                                                                                    i = R.id.xw;
                                                                                    if (((FixedLottieAnimationView) ViewBindings.findChildViewById(requireView3, R.id.xw)) != null) {
                                                                                        i = R.id.a36;
                                                                                        ConstraintLayout constraintLayout16 = (ConstraintLayout) ViewBindings.findChildViewById(requireView3, R.id.a36);
                                                                                        if (constraintLayout16 != null) {
                                                                                            i = R.id.a39;
                                                                                            TextView textView47 = (TextView) ViewBindings.findChildViewById(requireView3, R.id.a39);
                                                                                            if (textView47 != null) {
                                                                                                i = R.id.a9p;
                                                                                                ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(requireView3, R.id.a9p);
                                                                                                if (imageView16 != null) {
                                                                                                    i = R.id.a9q;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(requireView3, R.id.a9q)) != null) {
                                                                                                        i = R.id.aaf;
                                                                                                        TextView textView48 = (TextView) ViewBindings.findChildViewById(requireView3, R.id.aaf);
                                                                                                        if (textView48 != null) {
                                                                                                            i = R.id.abr;
                                                                                                            View findViewByIdRecursive15 = ViewBindings.findChildViewById(requireView3, R.id.abr);
                                                                                                            if (findViewByIdRecursive15 != null) {
                                                                                                                i = R.id.ae4;
                                                                                                                TextView textView49 = (TextView) ViewBindings.findChildViewById(requireView3, R.id.ae4);
                                                                                                                if (textView49 != null) {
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
                int i = R.id.jq;
                RecyclerView recyclerView10 = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.jq);
                if (recyclerView10 != null) {
                    i = R.id.tg;
                    TextView textView50 = (TextView) ViewBindings.findChildViewById(requireView, R.id.tg);
                    if (textView50 != null) {
                        i = R.id.tm;
                        ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(requireView, R.id.tm);
                        if (imageView17 != null) {
                            i = R.id.uc;
                            ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(requireView, R.id.uc);
                            if (imageView18 != null) {
                                i = R.id.uo;
                                IndicatorSeekBar indicatorSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(requireView, R.id.uo);
                                if (indicatorSeekBar != null) {
                                    i = R.id.xd;
                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(requireView, R.id.xd);
                                    if (linearLayout5 != null) {
                                        i = R.id.afv;
                                        View findViewByIdRecursive16 = ViewBindings.findChildViewById(requireView, R.id.afv);
                                        if (findViewByIdRecursive16 != null) {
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
                int i = R.id.de;
                TextView textView51 = (TextView) ViewBindings.findChildViewById(requireView, R.id.de);
                if (textView51 != null) {
                    i = R.id.ed;
                    ConstraintLayout constraintLayout17 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.ed);
                    if (constraintLayout17 != null) {
                        i = R.id.fa;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(requireView, R.id.fa);
                        if (appCompatImageView5 != null) {
                            i = R.id.g5;
                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(requireView, R.id.g5);
                            if (appCompatImageView6 != null) {
                                i = R.id.nf;
                                TextView textView52 = (TextView) ViewBindings.findChildViewById(requireView, R.id.nf);
                                if (textView52 != null) {
                                    i = R.id.pc;
                                    FrameLayout frameLayout8 = (FrameLayout) ViewBindings.findChildViewById(requireView, R.id.pc);
                                    if (frameLayout8 != null) {
                                        i = R.id.pf;
                                        FrameLayout frameLayout9 = (FrameLayout) ViewBindings.findChildViewById(requireView, R.id.pf);
                                        if (frameLayout9 != null) {
                                            i = R.id.xn;
                                            ConstraintLayout constraintLayout18 = (ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.xn);
                                            if (constraintLayout18 != null) {
                                                i = R.id.a2f;
                                                SubLoadingView subLoadingView5 = (SubLoadingView) ViewBindings.findChildViewById(requireView, R.id.a2f);
                                                if (subLoadingView5 != null) {
                                                    i = R.id.a5x;
                                                    BannerViewPager bannerViewPager = (BannerViewPager) ViewBindings.findChildViewById(requireView, R.id.a5x);
                                                    if (bannerViewPager != null) {
                                                        i = R.id.abm;
                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(requireView, R.id.abm)) != null) {
                                                            i = R.id.acy;
                                                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(requireView, R.id.acy);
                                                            if (appCompatTextView2 != null) {
                                                                i = R.id.age;
                                                                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(requireView, R.id.age);
                                                                if (viewStub != null) {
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
                View requireView = FragmentViews.requireView((Fragment) fragment, "", "requireView(...)");
                int i = R.id.gj;
                FrameLayout frameLayout10 = (FrameLayout) ViewBindings.findChildViewById(requireView, R.id.gj);
                if (frameLayout10 != null) {
                    i = R.id.gu;
                    FrameLayout frameLayout11 = (FrameLayout) ViewBindings.findChildViewById(requireView, R.id.gu);
                    if (frameLayout11 != null) {
                        i = R.id.n7;
                        TextView textView53 = (TextView) ViewBindings.findChildViewById(requireView, R.id.n7);
                        if (textView53 != null) {
                            i = R.id.ty;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(requireView, R.id.ty)) != null) {
                                i = R.id.a4f;
                                RecyclerViewEmptySupport recyclerViewEmptySupport = (RecyclerViewEmptySupport) ViewBindings.findChildViewById(requireView, R.id.a4f);
                                if (recyclerViewEmptySupport != null) {
                                    i = R.id.a4k;
                                    RecyclerView recyclerView11 = (RecyclerView) ViewBindings.findChildViewById(requireView, R.id.a4k);
                                    if (recyclerView11 != null) {
                                        i = R.id.a_b;
                                        if (((LinearLayout) ViewBindings.findChildViewById(requireView, R.id.a_b)) != null) {
                                            i = R.id.afv;
                                            View findViewByIdRecursive17 = ViewBindings.findChildViewById(requireView, R.id.afv);
                                            if (findViewByIdRecursive17 != null) {
                                                return new EmptySupportBinding((LinearLayout) requireView, frameLayout10, frameLayout11, textView53, recyclerViewEmptySupport, recyclerView11, findViewByIdRecursive17);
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
        }
    }
}
