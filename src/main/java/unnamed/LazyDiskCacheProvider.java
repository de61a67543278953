package unnamed;

import java.io.File;

public final class LazyDiskCacheProvider implements Provider {
   public final Object provider;
   public volatile Object diskCache;

   public LazyDiskCacheProvider(Object provider) {
      this.provider = provider;
   }

   // library copy inlined by the shrinker (Glide's Engine.LazyDiskCacheProvider: the disk cache under
   // image_manager_disk_cache); nothing calls it, only get() (the connectivity-manager provider) is used: kept as it was, not compiled
   /*
   public DiskCache getDiskCache() {
      DiskCache local = (DiskCache)this.diskCache;
      if (local == null) {
         synchronized(this) {
            local = (DiskCache)this.diskCache;
            if (local == null) {
               File cacheDir = ((ContextHolder)((TaggedDelegate)this.provider).holder).context.getCacheDir();
               File result = null;
               if (cacheDir != null) {
                  File diskCacheDir = new File(cacheDir, "image_manager_disk_cache");
                  if (diskCacheDir.isDirectory() || diskCacheDir.mkdirs()) {
                     result = diskCacheDir;
                  }
               }

               if (result != null) {
                  local = new BlemishSession(result);
               }

               if (local == null) {
                  local = new Md5Util(0);
               }

               this.diskCache = local;
            }
         }
      }

      return local;
   }
   */

   @Override
   public Object get() {
      Object local = this.diskCache;
      if (local == null) {
         synchronized(this) {
            local = this.diskCache;
            if (local == null) {
               Object value = ((Provider)this.provider).get();
               Checks.checkNotNull(value, "Argument must not be null");
               local = value;
               this.diskCache = local;
            }
         }
      }

      return local;
   }
}
