package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final ToneCurveFragment owner;



    public ClickHandler(ToneCurveFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ToneCurveFragment owner = this.owner;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                owner.onCurveButtonClick(view);
                return;
            case 1:
                Intrinsics.checkNotNull(view);
                owner.onCurveButtonClick(view);
                return;
            case 2:
                Intrinsics.checkNotNull(view);
                owner.onCurveButtonClick(view);
                return;
            case 3:
                Intrinsics.checkNotNull(view);
                owner.onCurveButtonClick(view);
                return;
            default:
                // 默认情况下执行的代码
                Intrinsics.checkNotNull(view);
                owner.onCurveButtonClick(view);
                return;
        }
    }
}
