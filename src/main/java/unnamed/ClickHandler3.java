/*
 * Handles clicks for a photo fragment and picks the action by actionType. Type 0 flags a pending
 * navigation in AppState and asks Navigator2 to remove the PhotoFragment from the host activity.
 * Any other type passes the banner's current item to the fragment's onItemSelected callback and
 * then marks that position as selected.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import android.view.View;

import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;

public final class ClickHandler3 implements View.OnClickListener {
   public final int actionType;
   public final PhotoFragment fragment;

   public ClickHandler3(PhotoFragment fragment, int actionType) {
      this.actionType = actionType;
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      PhotoFragment fragment = this.fragment;
      BannerHolder binding;
      switch(this.actionType) {
      case 0:
         String tag = PhotoFragment.TAG;
         AppState.navigationRequested = true;
         HostActivity activity = (HostActivity)fragment.getActivity();
         Navigator2.removeFragment(activity, PhotoFragment.class);
         return;
      default:
         binding = fragment.binding;
         // A null binding means the fragment's views are not set up yet, so the click throws
         // instead of going on.
         if (binding == null) {
            String name = Strings.concat("", "");
            Intrinsics.throwUninitializedPropertyAccessException(name);
            throw null;
         } else {
            int position = ((BannerViewPager)binding.banner).getCurrentItem();
            if (position >= 0) {
               ArrayList items = fragment.items;
               // Positions outside the list, including any position when the list is empty, skip
               // both the callback and the selection update.
               if (position < items.size()) {
                  Function1 callback = fragment.onItemSelected;
                  if (callback != null) {
                     callback.invoke(items.get(position));
                  }

                  fragment.updateSelection(position, true);
               }
            }

         }
      }
   }
}
