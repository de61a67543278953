/*
 * Binder endpoint that receives table-invalidation requests over IPC and hands them to a
 * TablesRepository. onTransact checks the caller's interface token, reads a string array for
 * transaction 1, and calls invalidateTables. invalidateTables starts the work on the repository's
 * coroutine scope and returns without waiting, so no reply data is written.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteTablesStub extends Binder implements TablesService {
   public final TablesRepository service;

   public RemoteTablesStub(TablesRepository service) {
      this.service = service;
      // Registering itself under the descriptor lets a queryLocalInterface call in the same
      // process return this object directly.
      this.attachInterface(this, TablesService.DESCRIPTOR);
   }

   public final void invalidateTables(String[] tables) {
      Intrinsics.checkNotNullParameter(tables, "tables");
      TablesRepository repository = this.service;
      Strings.launch(repository.coroutineScope, null, null, new TablesInvalidation(tables, repository, null), 3);
   }

   public final IBinder asBinder() {
      return this;
   }

   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = TablesService.DESCRIPTOR;
      if (1 <= code && code < 16777216) {
         // Only user-defined codes carry the interface token; system codes such as the descriptor
         // query skip the check.
         data.enforceInterface(descriptor);
      }

      // Interface descriptor query.
      if (code == 1598968902) {
         reply.writeString(descriptor);
         return true;
      } else if (code == 1) {
         this.invalidateTables(data.createStringArray());
         return true;
      } else {
         return super.onTransact(code, data, reply, flags);
      }
   }
}
