/*
 * One Function1 class serves two ReshapeFragment callbacks, chosen by kind. Kind 0 takes a
 * TaskEvent and closes the fragment. Any other kind takes an Integer and passes it as the protect
 * state to the fragment's texture view, when there is one. Both return Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView;

public final class ReshapeCallback implements Function1 {
	public final int kind;
	public final ReshapeFragment fragment;
	
	public ReshapeCallback(ReshapeFragment reshapeFragment, int kind) {
		this.kind = kind;
		this.fragment = reshapeFragment;
	}
	
	@Override
	public final Object invoke(Object obj) {
		int level;
		Unit unit = Unit.INSTANCE;
		ReshapeFragment fragment = this.fragment;
		switch (this.kind) {
			case 0:
				TaskEvent event = (TaskEvent) obj;
				String str = ReshapeFragment.TAG7;
				fragment.close();
				return unit;
			default:
				// obj must be a non-null Integer here, or unboxing throws.
				level = ((Integer) obj).intValue();
				// 更新保护状态
				ReshapeTextureView textureView = fragment.textureView;
				if (textureView != null) {
					textureView.setProtectState(level);
				}
				return unit;
		}
	}
}
