/*
 * A ViewModel whose constructor takes the ad manager from the shared ResourceRepository as
 * response, registers a PurchaseUpdateListener2 bound to itself and then asks the repository to
 * initialise its lists.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SettingsObserver extends ViewModel {
   /**
    * Created without an initial value.
    */
   public final MutableLiveData traceState = new MutableLiveData();
   public final ApiResponse response;

   public SettingsObserver() {
      ResourceRepository repository = ResourceRepository.getInstance();
      ApiResponse adManager = repository.adManager;
      this.response = adManager;
      repository.addCallback(new PurchaseUpdateListener2(this));
      repository.initLists();
   }

   @Override
   public final void onCleared() {
   }
}
