package unnamed;

public class AnimatedFactoryLoader {
  public static AnimatedFactory factory;
  public static boolean loaded = false;

  public AnimatedFactoryLoader() {

  }

  public static AnimatedFactory createAnimatedFactory(
          PlatformBitmapFactory bitmapPool,
          ExecutorSupplier executorSupplier,
          CountingMemoryCache<CacheKey, CloseableImage> bitmapSubject) {
    if (!loaded) {
      try {
        factory = (AnimatedFactory) Class.forName("com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl")
                .getConstructor(
                        PlatformBitmapFactory.class,
                        ExecutorSupplier.class,
                        CountingMemoryCache.class)
                .newInstance(
                        bitmapPool,
                        executorSupplier,
                        bitmapSubject);
      } catch (Throwable ignored) {
      }
      if (factory != null) {
        loaded = true;
      }
    }
    return factory;
  }
}
