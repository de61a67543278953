package unnamed;

public final class SettingsObserver extends BaseModel {
   public final TraceState traceState = new TraceState();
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
