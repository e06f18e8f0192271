/*
 * Supplies a ReportHandler from the static ScrapModule.provideJobTrackingReporter. The factory has
 * no fields, so create() returns one holder instance that the JVM builds on first use. Each get()
 * asks the module again.
 */
package app.di;

import com.naver.android.techfinlib.scrap.tracker.ReportHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ScrapTrackerFactory implements Factory<ReportHandler> {
  @Override
  public ReportHandler get() {
    return provideTracker();
  }

  public static ScrapTrackerFactory create() {
    return ScrapTrackerHolder.getInstance();
  }

  /**
   * Throws rather than returning null when the module yields nothing.
   */
  public static ReportHandler provideTracker() {
    return Preconditions.checkNotNullFromProvides(ScrapModule.provideJobTrackingReporter());
  }

  public static final class ScrapTrackerHolder {
    public static final ScrapTrackerFactory INSTANCE = new ScrapTrackerFactory();

    public static ScrapTrackerFactory getInstance() {
      return INSTANCE;
    }
  }
}
