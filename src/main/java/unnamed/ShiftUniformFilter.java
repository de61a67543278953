/*
 * GL filter with two float uniforms whose values come from three preset levels. onInit looks up
 * their locations once the base program exists, and setIntensity maps a level to a pair of values.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public final class ShiftUniformFilter extends AdjustableFilter {
    public int shiftXLocation;
    public int shiftYLocation;

    @Override
    public final void onInit() {
        super.onInit();
        // Must follow super.onInit, which provides programId.
        this.shiftXLocation = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        this.shiftYLocation = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
    }

    @Override
    public final void setIntensity(int i) {
        // Each level from 0 to 2 raises the first uniform by 1 and lowers the second by 1:
        // 0.75/5.0, 1.75/4.0, 2.75/3.0. Any other level leaves both unchanged.
        int level = ListUtils.levelOf(i);
        if (level == 0) {
            setFloatUniform(0.75f, this.shiftXLocation);
            setFloatUniform(5.0f, this.shiftYLocation);
        } else if (level == 1) {
            setFloatUniform(1.75f, this.shiftXLocation);
            setFloatUniform(4.0f, this.shiftYLocation);
        } else {
            if (level != 2) {
                return;
            }
            setFloatUniform(2.75f, this.shiftXLocation);
            setFloatUniform(3.0f, this.shiftYLocation);
        }
    }

    public ShiftUniformFilter(Context context, String str, String str2) {
        super(context, str, str2);
    }
}
