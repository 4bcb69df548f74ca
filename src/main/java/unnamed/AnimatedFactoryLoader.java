/*
 * Creates the animated-image factory by looking up its implementation class by name at run time,
 * and keeps the result in static fields shared by all callers. The first successful call builds
 * the instance, and every later call returns that same instance.
 */
package unnamed;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.animated.factory.AnimatedFactory;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.image.CloseableImage;

public class AnimatedFactoryLoader {
  /**
   * Stays null until a construction succeeds, and every caller gets the same instance.
   */
  public static AnimatedFactory factory;
  /**
   * Set only after a non-null factory has been built, so a failed attempt is tried again on the
   * next call.
   */
  public static boolean loaded = false;

  public AnimatedFactoryLoader() {

  }

  /**
   * The arguments matter only until a factory has been built, and are ignored after that. The last
   * constructor argument is always false.
   */
  public static AnimatedFactory createAnimatedFactory(
          PlatformBitmapFactory bitmapPool,
          ExecutorSupplier executorSupplier,
          CountingMemoryCache<CacheKey, CloseableImage> bitmapSubject) {
    if (!loaded) {
      // Any Throwable, including a missing class or constructor, is swallowed and leaves factory
      // null, so the method then returns null.
      try {
        factory = (AnimatedFactory) Class.forName("com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl")
                .getConstructor(
                        PlatformBitmapFactory.class,
                        ExecutorSupplier.class,
                        CountingMemoryCache.class, boolean.class)
                .newInstance(
                        bitmapPool,
                        executorSupplier,
                        bitmapSubject, false);
      } catch (Throwable ignored) {
      }
      if (factory != null) {
        loaded = true;
      }
    }
    return factory;
  }
}
