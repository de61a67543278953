/*
 * Status object whose toString reads the code: 0 prints IN_PROGRESS, and any other value,
 * negatives included, prints SUCCESS.
 */
package unnamed;

public final class TaskStatus extends IoScheduler {

   public final int code;

   public TaskStatus(int code) {
      super();
      this.code = code;
   }

   @Override
   public final String toString() {
      int code = this.code;
      String name;
      if(code != 0) {
         name = "SUCCESS";
      } else {
         name = "IN_PROGRESS";
      }

      return name;
   }
}
