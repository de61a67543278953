package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The shrinker's merged class of small "create a new instance" lambdas (lazy initializers) of several screens;
 * {@code kind} picks the one. 12, 13: BlurEditFragment's effect renderer and parameter list; 16: the body reshape
 * screen's list adapter (BodyShapeEditFragment). 15: its portrait-switch state. Kind 9 (FaceBeautyFragment) is still
 * to be written by its screen. Kind 14 (the body page's portrait switch, its onCancel slot) stays unwritten: it
 * captures nothing, so it reaches neither the page nor the switch, and nothing tells what it made.
 */
public final class InstanceFactory implements Function0<Object> {
    public final int kind;

    public InstanceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 12:
                return new EffectFilter();
            case 13:
                return new ParamAdapter();
            case 15:
                return new SwitchState();
            case 16:
                return new ShapeItemAdapter();
            default:
                throw new UnsupportedOperationException(String.valueOf(kind));
        }
    }
}
